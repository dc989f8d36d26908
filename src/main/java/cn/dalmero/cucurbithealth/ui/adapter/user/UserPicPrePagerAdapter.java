/*
 * Feeds a picture preview ViewPager with one UserPrePicFragment per PhotoBean. The list is held by
 * reference, so remove also deletes from the caller's list. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt on notifyDataSetChanged, which keeps pages in line after a
 * removal or a list swap.
 */
package cn.dalmero.cucurbithealth.ui.adapter.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.fragment.user.UserPrePicFragment;

import java.util.ArrayList;

public class UserPicPrePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PhotoBean> photoBeanlist;

    private int mChildCount = 0;

    /**
     * This constructor sets no list, so notifylistchanged must supply one before the pager asks
     * for its count.
     */
    public UserPicPrePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public UserPicPrePagerAdapter(FragmentManager fragmentManager, ArrayList<PhotoBean> photoBeanlist) {
        super(fragmentManager);
        //拿到图片列表
        this.photoBeanlist = photoBeanlist;
    }


    @Override
    public Fragment getItem(int position) {
        return UserPrePicFragment.newInstance(photoBeanlist.get(position));
    }

    @Override
    public int getCount() {
        return photoBeanlist.size();
    }

    public void remove(int index) {

        photoBeanlist.remove(index);

        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast only narrows the fragment the superclass returns.
        return (UserPrePicFragment) super.instantiateItem(container, position);
    }


    public void notifylistchanged(ArrayList<PhotoBean> photoBeanlist) {

        this.photoBeanlist = photoBeanlist;
        notifyDataSetChanged();
    }

}
