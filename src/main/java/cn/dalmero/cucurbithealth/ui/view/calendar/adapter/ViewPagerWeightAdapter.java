/*
 * Pages weight calendar fragments for a fixed page count. getItem builds each page from the shared
 * WeightCalendar, the total count and its position. Pages are tracked by position between
 * instantiateItem and destroyItem, so getRegisteredFragment can return a page that is currently
 * live.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.fragment.WeightCalendarFragment;

public class ViewPagerWeightAdapter extends FragmentPagerAdapter {

    private int mCount;
    private WeightCalendar mCalendar;
    /**
     * Maps position to its live fragment; an entry is added in instantiateItem and removed in
     * destroyItem.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public ViewPagerWeightAdapter(FragmentManager fm, int count, WeightCalendar calendar) {
        super(fm);
        mCount = count;
        mCalendar = calendar;
    }

    @Override
    public Fragment getItem(int position) {
        // Invoked only for positions that have no existing fragment.
        return WeightCalendarFragment.newInstance(mCalendar, getCount(), position);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position){
        if(registeredFragments != null && registeredFragments.size() > 0){
            // Yields null when nothing is registered or when this position has been destroyed.
            return registeredFragments.get(position);
        }
        return null;
    }

}
