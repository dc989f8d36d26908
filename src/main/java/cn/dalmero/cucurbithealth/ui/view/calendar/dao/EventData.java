package cn.dalmero.cucurbithealth.ui.view.calendar.dao;

/**
 * One item of a day's events; the list of a picked day is handed to the calendar.
 */
public class EventData {
}
