/*
 * Supplies a pager of two FeedBackFragment pages, the first built from the feedback list and the
 * second from the notice list, with fixed tab titles. Both fragments are created once in the
 * constructor, and getItem always returns those same instances. refreshDate therefore pushes new
 * lists into them through changeData instead of replacing them.
 */
package cn.dalmero.cucurbithealth.ui.adapter.message;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.ui.fragment.message.FeedBackFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMessageVPAdapter extends FragmentPagerAdapter {


    private List<FeedBackFragment> list = new ArrayList<>();
    private String[] tabs = new String[]{"点评与反馈","通知消息"};
    private int PAGE_COUNT = 2;
    public MyMessageVPAdapter(FragmentManager fm, ArrayList<MessageNewestList.MessageAllTypeListBean> feedBackList, ArrayList<MessageNewestList.MessageAllTypeListBean> noticeList) {
        super(fm);
        list.add(FeedBackFragment.getNewInstance(feedBackList));
        list.add(FeedBackFragment.getNewInstance(noticeList));
        PAGE_COUNT = 2;
    }

    public void refreshDate(ArrayList<MessageNewestList.MessageAllTypeListBean> feedBackList, ArrayList<MessageNewestList.MessageAllTypeListBean> noticeList){
        // Makes sure both pages exist before indexes 0 and 1 are used.
        if(list.size() != PAGE_COUNT){
            return;
        }
        list.get(0).changeData(feedBackList);
        list.get(1).changeData(noticeList);
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside the tabs array get a null title instead of an out-of-bounds exception.
        return (position >= 0 && position <= tabs.length - 1) ? tabs[position] : null;
    }
}
