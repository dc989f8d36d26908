/*
 * Monitoring record calendar built on MonthPagerCalendar, with a fixed 60 pages ending at the
 * current month. Unlike the other calendars it builds nothing on construction: the pages appear
 * only when initView gives it a FragmentManager. setCalendarDecoratorDaoMap takes the recorded
 * days, drops the per-month mark cache and redraws the built pages. The pages reach the maps
 * through the getters.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;

import cn.dalmero.cucurbithealth.ui.view.calendar.adapter.ViewPagerWeightAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.calendar.fragment.WeightCalendarFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.utils.CalendarUtils;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监测记录日历（体重、血压、血糖、静息心率）：最近 60 个月，每页一个月，有记录的日子做标记，
 * 可选今天及以前的日子。Marked days are the keys ("yyyy-MM-dd") of the map given; page changes
 * report "yyyyMM". initView must be called with the FragmentManager that holds the pages.
 */
public class WeightCalendar extends MonthPagerCalendar {

    private static final int MONTHS = 60;

    /**
     * Built marks per month; emptied whenever the day map is replaced, so no month shows marks
     * from old records.
     */
    private final Map<String, List<CalendarDecoratorDao>> calendarDecoratorDao = new HashMap<>();
    /**
     * Live per-month flags, handed to pages that read and fill them.
     */
    private final Map<String, Boolean> loadFlag = new HashMap<>();
    private Map<String, CalendarDecoratorDao> calendarDecoratorDaoMap;
    private ViewPagerWeightAdapter adapter;

    public WeightCalendar(Context context) {
        this(context, null);
    }

    public WeightCalendar(Context context, AttributeSet attrs) {
        // No ensurePager here; until initView is called the adapter is null and refreshes and
        // month changes do nothing.
        super(context, attrs, MONTHS);
    }

    public void initView(FragmentManager fragmentManager) {
        // Passing a manager again rebuilds the pages with it.
        initPager(fragmentManager);
    }

    @Override
    protected FragmentPagerAdapter createAdapter(FragmentManager fm, int count) {
        adapter = new ViewPagerWeightAdapter(fm, count, this);
        return adapter;
    }

    @Override
    protected Fragment getPage(int position) {
        // Null before initView or while the page is not built.
        return adapter == null ? null : adapter.getRegisteredFragment(position);
    }

    @Override
    protected void refreshPage(Fragment page) {
        ((WeightCalendarFragment) page).refreshCalendar();
    }

    @Override
    protected String formatMonth(GregorianCalendar month) {
        return formatMonth(month, CalendarUtils.getCalendarMonthSaveFormat());
    }

    /**
     * The days with records, keyed by "yyyy-MM-dd"; the shown months are marked again.
     */
    public void setCalendarDecoratorDaoMap(Map<String, CalendarDecoratorDao> calendarDecoratorDaoMap) {
        this.calendarDecoratorDaoMap = calendarDecoratorDaoMap;
        // Cleared before the refresh, so the redrawn pages rebuild their marks from the new map.
        calendarDecoratorDao.clear();
        refreshPages();
    }

    public Map<String, CalendarDecoratorDao> getCalendarDecoratorDaoMap() {
        return calendarDecoratorDaoMap;
    }

    public Map<String, List<CalendarDecoratorDao>> getCalendarDecoratorDao() {
        return calendarDecoratorDao;
    }

    public Map<String, Boolean> getLoadFlag() {
        return loadFlag;
    }
}
