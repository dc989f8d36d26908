/*
 * Habit check-in calendar built on MonthPagerCalendar. It creates its pages through
 * ViewPagerActionAdapter and the activity's FragmentManager. It starts with a single month, and
 * setmStartMonth widens it to run from the start month to the current one. The sign-in map, the
 * per-month mark cache and the per-month load flags are held here and handed out live to the page
 * fragments. New sign-ins drop the cache and redraw the pages that are built.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;

import cn.dalmero.cucurbithealth.model.bean.action.SignIn;
import cn.dalmero.cucurbithealth.ui.view.calendar.adapter.ViewPagerActionAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.calendar.fragment.ActionCalendarFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.utils.CalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 习惯打卡日历：从开始月份到本月，每页一个月，打过卡的日子按完成状态标记。
 * Sign-ins are keyed by day ("yyyy-MM-dd"); a month's marks are cached under "yyyyMM" and the
 * cache is used once that month is flagged as loaded. Page changes report "yyyyMM".
 */
public class ActionCalendar extends MonthPagerCalendar {

    /**
     * Built marks per month ("yyyyMM"). It is cleared whenever new sign-ins arrive, so no month
     * keeps marks from old data.
     */
    private final Map<String, List<CalendarDecoratorDao>> calendarDecoratorDao = new HashMap<>();
    /**
     * Per-month "already loaded" flags; setSignInMaps does not reset them.
     */
    private final Map<String, Boolean> loadFlag = new HashMap<>();
    private Map<String, List<SignIn>> signInMaps;
    private ViewPagerActionAdapter adapter;

    public ActionCalendar(Context context) {
        this(context, null);
    }

    public ActionCalendar(Context context, AttributeSet attrs) {
        // One month until setmStartMonth widens the range.
        super(context, attrs, 1);
        // Builds the pages right away with the activity's FragmentManager; this does nothing when
        // the context is not a FragmentActivity.
        ensurePager();
    }

    @Override
    protected FragmentPagerAdapter createAdapter(FragmentManager fm, int count) {
        adapter = new ViewPagerActionAdapter(fm, count, this);
        return adapter;
    }

    @Override
    protected Fragment getPage(int position) {
        // Null before the adapter exists or while the page is not built; refreshPages skips it
        // either way.
        return adapter == null ? null : adapter.getRegisteredFragment(position);
    }

    @Override
    protected void refreshPage(Fragment page) {
        ((ActionCalendarFragment) page).refreshCalendar();
    }

    @Override
    protected String formatMonth(GregorianCalendar month) {
        // Page changes report the month in the save format ("yyyyMM").
        return formatMonth(month, CalendarUtils.getCalendarMonthSaveFormat());
    }

    /**
     * The first month to show, as "MM, yyyy"; the calendar then runs from it to this month.
     */
    public void setmStartMonth(String startMonth) {
        try {
            Calendar start = Calendar.getInstance();
            start.setTime(new SimpleDateFormat("MM, yyyy", Locale.CHINA).parse(startMonth));
            Calendar now = Calendar.getInstance();
            // Counts whole months between the two year-month pairs and ignores days. A start in
            // May of one year, seen in February of the next, gives 13 + 1 − 4 = 10 months back, so
            // 11 pages. A start month in the future gives a negative count, which setMonthCount
            // raises to 1.
            int months = (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH))
                    - (start.get(Calendar.YEAR) * 12 + start.get(Calendar.MONTH));
            setMonthCount(months + 1);
        } catch (ParseException e) {
            // an unreadable month keeps the months shown
        }
    }

    public void setSignInMaps(Map<String, List<SignIn>> signInMaps) {
        this.signInMaps = signInMaps;
        // the marks are built again from the new sign-ins
        calendarDecoratorDao.clear();
        refreshPages();
    }

    /**
     * Returns the live map, so pages read exactly what was last set.
     */
    public Map<String, List<SignIn>> getSignInMaps() {
        return signInMaps;
    }

    /**
     * The live cache map; pages fill it and read it.
     */
    public Map<String, List<CalendarDecoratorDao>> getCalendarDecoratorDao() {
        return calendarDecoratorDao;
    }

    public void setLoadFlag(String month, boolean loaded) {
        loadFlag.put(month, loaded);
    }

    public Map<String, Boolean> getLoadFlag() {
        return loadFlag;
    }
}
