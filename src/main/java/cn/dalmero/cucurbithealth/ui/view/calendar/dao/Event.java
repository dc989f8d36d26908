/*
 * Pairs a day's date with the list of its events; both fields are only read here, with no setter
 * or constructor that fills them.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar.dao;

import java.util.ArrayList;

/**
 * The events of one day ("yyyy-MM-dd").
 */
public class Event {

    private String date;
    private ArrayList<EventData> eventData;

    public String getDate() {
        return date;
    }

    public ArrayList<EventData> getEventData() {
        return eventData;
    }
}
