/*
 * Carries the data for a month page: the calendar's first and last months, which can only be set
 * here, and the per-day event list, which can be set and read back.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar.dao;

import java.util.List;

/**
 * What a month page is built from: the calendar's range of months and the events held.
 */
public class CalendarResponse {

    private String startmonth;
    private String endmonth;
    private List<Event> monthdata;

    public void setStartmonth(String startmonth) {
        this.startmonth = startmonth;
    }

    public void setEndmonth(String endmonth) {
        this.endmonth = endmonth;
    }

    public List<Event> getMonthdata() {
        return monthdata;
    }

    public void setMonthdata(List<Event> monthdata) {
        this.monthdata = monthdata;
    }
}
