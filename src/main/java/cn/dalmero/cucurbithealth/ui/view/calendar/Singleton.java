/*
 * Shared calendar state read and written by the calendar views, their grid adapters and pages,
 * held in one lazily created instance. It keeps the selected date, which falls back to today while
 * unset, a copy of a month calendar, the month range set by the last built MonthPagerCalendar, and
 * a list of events. All calendars share one instance, so a range or selection set by one calendar
 * is what the others see.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import cn.dalmero.cucurbithealth.ui.view.calendar.dao.Event;
import cn.dalmero.cucurbithealth.ui.view.calendar.utils.CalendarUtils;

/**
 * 日历共享状态：选中的日期、最近显示的月份、日历的月份范围和事件列表。
 * Dates are "yyyy-MM-dd", months "yyyyMM". With no date picked, today counts as selected.
 */
public class Singleton {

    private static Singleton instance;

    private final ArrayList<Event> eventManager = new ArrayList<>();
    private String currentDate;
    private GregorianCalendar month;
    private String startMonth;
    private String endMonth;

    private Singleton() {
    }

    /**
     * Synchronized, so two threads calling this at once still get one instance.
     */
    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    /**
     * Returns the live list; callers change it in place.
     */
    public ArrayList<Event> getEventManager() {
        return eventManager;
    }

    public String getCurrentDate() {
        // Today is computed on every call, so an unset selection follows the clock.
        return currentDate == null ? getTodayDate() : currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getTodayDate() {
        return CalendarUtils.getCalendarDBFormat().format(new Date());
    }

    public void setMonth(GregorianCalendar month) {
        // Copied, so later changes to the caller's calendar do not move the stored month.
        this.month = (GregorianCalendar) month.clone();
    }

    /**
     * The first and last month a calendar shows.
     */
    void setMonthRange(String startMonth, String endMonth) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public String getEndMonth() {
        return endMonth;
    }
}
