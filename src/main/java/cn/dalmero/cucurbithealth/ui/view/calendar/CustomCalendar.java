/*
 * Activity report calendar built on MonthPagerCalendar. It has a fixed 60 pages ending at the
 * current month, built on construction with the activity's FragmentManager. Its own
 * FragmentPagerAdapter remembers each built CalendarFragment by position, so refreshPages can
 * reach the shown month and its neighbours. setActivityDataMaps stores the activity records that
 * those pages read back through getActivityDataMaps, and then redraws them. Page changes report
 * the month in the title format.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;
import cn.dalmero.cucurbithealth.model.bean.user.ActivityData;
import cn.dalmero.cucurbithealth.ui.view.calendar.fragment.CalendarFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.utils.CalendarUtils;

import java.util.GregorianCalendar;
import java.util.Map;

/**
 * 活动报告日历：最近 60 个月，每页一个月（带上月/下月标题），有活动明细的日子做标记，
 * 可选今天及以前的日子。Page changes report the month title ("yyyy年MM月").
 */
public class CustomCalendar extends MonthPagerCalendar {

    /**
     * The number of pages, so the earliest page is 59 months before the current one.
     */
    private static final int MONTHS = 60;

    private Map<String, ActivityData> activityDataMaps;
    private Map<String, DietHistory> dietMaps;
    /**
     * Kept as the subclass type so getPage can reach its table of built pages.
     */
    private PagerAdapter adapter;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs, MONTHS);
        // Does nothing when no FragmentActivity is found through the context; the pager then stays
        // empty.
        ensurePager();
    }

    @Override
    protected FragmentPagerAdapter createAdapter(FragmentManager fm, int count) {
        adapter = new PagerAdapter(fm, count);
        return adapter;
    }

    @Override
    protected Fragment getPage(int position) {
        // SparseArray.get gives null for a page not built yet.
        return adapter == null ? null : adapter.pages.get(position);
    }

    @Override
    protected void refreshPage(Fragment page) {
        ((CalendarFragment) page).refreshCalendar();
    }

    @Override
    protected String formatMonth(GregorianCalendar month) {
        return formatMonth(month, CalendarUtils.getCalendarMonthTitleFormat());
    }

    /**
     * Turns to the month of the selected day.
     */
    public void setCurrentPosView() {
        // Reads the selected date from Singleton, which falls back to today when none is set.
        showMonthOf(Singleton.getInstance().getCurrentDate());
    }

    /**
     * The activity records by day ("yyyy-MM-dd"); days with details are marked.
     */
    public void setActivityDataMaps(Map<String, ActivityData> activityDataMaps) {
        this.activityDataMaps = activityDataMaps;
        // Only the current page and its neighbours are redrawn; pages built later read the new map
        // when they are created.
        refreshPages();
    }

    public Map<String, ActivityData> getActivityDataMaps() {
        return activityDataMaps;
    }

    public Map<String, DietHistory> getDietMaps() {
        return dietMaps;
    }

    /**
     * Remembers the fragment at each position, because FragmentPagerAdapter itself keeps no such
     * table.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private final int count;
        private final SparseArray<Fragment> pages = new SparseArray<>();

        PagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the calendar, the page count and its position, which together fix its
            // month.
            return CalendarFragment.newInstance(CustomCalendar.this, count, position);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // instantiateItem also returns fragments the FragmentManager already holds, where
            // getItem is not called, so registering here covers those as well.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            pages.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropped before the superclass detaches it, so getPage never returns a page that is
            // going away.
            pages.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
