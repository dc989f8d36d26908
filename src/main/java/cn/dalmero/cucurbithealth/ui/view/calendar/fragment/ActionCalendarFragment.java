/*
 * Shows one month of a paged sign-in calendar as a day grid. The month comes from the pager
 * arguments total and position: the last position is the current month, and each earlier position
 * is one month further back. Once the view is inflated, refreshDays works out the first visible
 * cell and the cell count. setData then builds one decorator per cell from the shared calendar's
 * sign-in map, or reuses a cached list for that month, and hands it to the grid adapter.
 * setNextMonth and setPreviousMonth only move the month and publish it to Singleton; the grid
 * changes only when refreshDays runs.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.SignIn;
import cn.dalmero.cucurbithealth.ui.view.calendar.ActionCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.Singleton;
import cn.dalmero.cucurbithealth.ui.view.calendar.adapter.CalendarActionGridviewAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarResponse;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.Event;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.EventData;
import cn.dalmero.cucurbithealth.ui.view.calendar.utils.CalendarUtils;

import com.dalmero.library.view.ExpandGridView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class ActionCalendarFragment extends Fragment {

    private static final String TAG = "ActionCalendarFragment";
    public static String currentDateSelected;
    private ViewGroup rootView;
    private TextView title;
    /**
     * month is the displayed month, and mCalendar is set to the same object, so moving one moves
     * the other. mPMonth is a scratch copy moved to the previous month. mPMonthMaxSet is the date
     * of the current grid cell and is advanced one day per cell in setData.
     */
    private GregorianCalendar month, mPMonth, mPMonthMaxSet;
    private CalendarActionGridviewAdapter mCalendarGridviewAdapter;
    private ExpandGridView mGridview;
    /**
     * Number of grid cells: whole weeks of the month times 7.
     */
    private int mMonthLength;
    private Calendar mCalendar;
    private DateFormat mDateFormat;
    private boolean flagMaxMin = false;
    /**
     * Given to the adapter at construction and cleared on each refresh; setData passes the adapter
     * a separate list through setDayList.
     */
    private List<CalendarDecoratorDao> dayList = new ArrayList<CalendarDecoratorDao>();
    private LinearLayout mLlDayList;

    //位置
    private int position;
    private int total;

    //日历
    private static ActionCalendar mActionCalendar;

    public ActionCalendarFragment() {
    }

    /**
     * position and total go into the argument bundle and are read back in onCreateView; the
     * calendar goes into the static field instead.
     */
    public static ActionCalendarFragment newInstance(ActionCalendar calendar, int total, int position) {
        ActionCalendarFragment fragmentFirst = new ActionCalendarFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("total", total);
        fragmentFirst.setArguments(args);
        fragmentFirst.setCalendar(calendar);
        return fragmentFirst;
    }

    private void setCalendar(ActionCalendar calendar){
        mActionCalendar = calendar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.calendar_action_fragement_layout, container, false);
        // Needs the arguments set by newInstance; a fragment made with the bare constructor has no
        // argument bundle.
        position = getArguments().getInt("position");
        total = getArguments().getInt("total");
        // Must run before onViewCreated, because refreshDays uses the adapter, calendar, format
        // and views set up here.
        initCurrentMonthInGridview();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshDays();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets month to day 1 of the month this page shows, which is total - position - 1 months
     * before the current one, then wires the adapter and grid.
     */
    private void initCurrentMonthInGridview() {
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        // In January, pages other than the last are counted back from December of the previous
        // year, using offset total - position - 2. Example: total 12, position 9 gives offset 1,
        // so one year back and month 11 - 1 = 10, which is November, two months before January.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            if (total == position + 1) {
                month.set(month.get(GregorianCalendar.YEAR), month.getActualMinimum(GregorianCalendar.MONTH), 1);
            } else {
                int yearFabulous = total - position - 2;
                int extraMonth = yearFabulous / 12;
                int remainMonth = yearFabulous % 12;
                month.set(month.get(GregorianCalendar.YEAR) - (extraMonth + 1), 11 - remainMonth, 1);
            }
        } else {
            // The subtraction can go below zero, and the lenient GregorianCalendar rolls it into
            // earlier years. Example: March (2) minus 5 gives -3, which normalises to October of
            // the previous year.
            month.set(month.get(GregorianCalendar.YEAR), month.get(GregorianCalendar.MONTH) - (total - position - 1), 1);
        }

        mLlDayList = (LinearLayout) rootView.findViewById(R.id.llDayList);
        mCalendarGridviewAdapter = new CalendarActionGridviewAdapter(getActivity(),dayList, month);
        // mCalendar and month are the same object, so setting day 1 and the first day of the week
        // also applies to month. Later changes to month are seen by refreshDays.
        mCalendar = month;
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // A Sunday first day keeps the WEEK_OF_MONTH count in refreshDays in step with a grid
        // whose first column is DAY_OF_WEEK 1 (Sunday).
        mCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        mDateFormat = CalendarUtils.getCalendarDBFormat();

        mGridview = (ExpandGridView) rootView.findViewById(R.id.gvCurrentMonthDayList);
        mGridview.setAdapter(mCalendarGridviewAdapter);

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
    }

    /**
     * Looks up the shared event list by date, ignoring case; if several entries match, the last
     * one wins. With no match or null event data it passes an empty list, so the calendar gets a
     * non-null list before its listener, if any, receives onSelectDateComplete.
     */
    public void fetchEvents(String dateString) {

        boolean checker = false;
        // This local shadows the position field and holds the index of the matching event.
        int position = 0;
        for (int j = 0; j < Singleton
                .getInstance().getEventManager().size(); j++) {
            if (Singleton
                    .getInstance().getEventManager().get(j)
                    .getDate()
                    .equalsIgnoreCase(dateString)) {
                checker = true;
                position = j;
            }
        }

        ArrayList<EventData> result;
        if (checker) {
            if (Singleton
                    .getInstance().getEventManager()
                    .get(position).getEventData() != null) {
                result = Singleton
                        .getInstance().getEventManager().get(position)
                        .getEventData();
            } else {
                result = new ArrayList<EventData>();
            }
        } else {
            result = new ArrayList<EventData>();
        }

        if (mActionCalendar != null) {
            mActionCalendar.setDateSelectionData(result);
            if (mActionCalendar.getListener() != null){
                mActionCalendar.getListener().onSelectDateComplete(dateString);
            }
        }
    }

    public void refreshCalendar() {
        // Publishes month to Singleton before redrawing, so other readers of Singleton see this
        // page's month.
        Singleton.getInstance().setMonth(month);
        refreshDays();
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public void refreshDays() {

        // clear items
        dayList.clear();

        // The clone must be made before getmMaxP, which moves mPMonth to the first of the previous
        // month.
        mPMonth = (GregorianCalendar) mCalendar.clone();
        // month start day. ie; sun, mon, etc
        mCalendarGridviewAdapter.setFirstDay(mCalendar.get(GregorianCalendar.DAY_OF_WEEK));
        // number of cells: weeks in the month times 7
        mMonthLength = mCalendar.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH) * 7;
        // day of the previous month shown in the first cell
        int mMaxP = (getmMaxP() - (mCalendarGridviewAdapter.getFirstDay() - 1));

        // Example: if the 1st is a Wednesday (DAY_OF_WEEK 4) and the previous month has 30 days,
        // mMaxP is 30 - 3 = 27. Cells then start on day 28: 28 Sun, 29 Mon, 30 Tue, then the 1st
        // on Wednesday.
        mPMonthMaxSet = (GregorianCalendar) mPMonth.clone();
        // When the 1st is a Sunday, mMaxP + 1 is one past the previous month's last day. Leniency
        // rolls it to the 1st of this month, so no previous-month cells appear.
        mPMonthMaxSet.set(GregorianCalendar.DAY_OF_MONTH, mMaxP + 1);

        setData(getCalendarData());
    }

    /**
     * Wraps Singleton's start month, end month and event list; setData only checks the event list
     * for null.
     */
    private CalendarResponse getCalendarData() {
        CalendarResponse response = new CalendarResponse();
        response.setStartmonth(Singleton.getInstance().getStartMonth());
        response.setEndmonth(Singleton.getInstance().getEndMonth());
        response.setMonthdata(Singleton.getInstance().getEventManager());
        return response;
    }

    private void setData(CalendarResponse response) {
        mLlDayList.setVisibility(View.VISIBLE);
        mGridview.setVisibility(View.VISIBLE);

        // Cells are built only when the event list is non-null and a calendar is attached;
        // otherwise the adapter keeps its previous list.
        if (response.getMonthdata() != null && mActionCalendar != null) {
            // month key of the cached day list
            String cacheKey = android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthSaveFormat(), month).toString();
            List<CalendarDecoratorDao> calendarDecatorDao = mActionCalendar.getCalendarDecoratorDao().get(cacheKey);

            Boolean loadFlag = mActionCalendar.getLoadFlag().get(cacheKey);

            List<CalendarDecoratorDao> decoratorList;
            // A cached list is reused only when it is non-empty and the calendar's load flag for
            // the same month key is true; this method writes the cache but never the flag.
            if (calendarDecatorDao != null && calendarDecatorDao.size() > 0 && loadFlag != null && loadFlag){
                decoratorList = calendarDecatorDao;
            } else {
                decoratorList = new ArrayList<CalendarDecoratorDao>();
                Map<String, List<SignIn>> signInMaps = mActionCalendar.getSignInMaps();
                for (int d = 0; d < mMonthLength; d++) {
                    String itemvalue;
                    // The date is formatted before the day is advanced, so the first cell uses the
                    // start date computed in refreshDays.
                    itemvalue = mDateFormat.format(mPMonthMaxSet.getTime());
                    mPMonthMaxSet.add(GregorianCalendar.DATE, 1);

                    if (signInMaps != null) {
                        // Only the first sign-in of the day supplies the isFinish value, with
                        // marker 1. Days with a missing or empty sign-in list, or no map at all,
                        // get 0 and 0.
                        if (signInMaps.get(itemvalue) != null && signInMaps.get(itemvalue).size() > 0) {
                            int isFinis = signInMaps.get(itemvalue).get(0).getIsFinish();
                            CalendarDecoratorDao dao = new CalendarDecoratorDao(itemvalue, isFinis, 1);
                            decoratorList.add(dao);
                        } else {
                            CalendarDecoratorDao dao = new CalendarDecoratorDao(itemvalue, 0, 0);
                            decoratorList.add(dao);
                        }
                    } else {
                        CalendarDecoratorDao dao = new CalendarDecoratorDao(itemvalue, 0, 0);
                        decoratorList.add(dao);
                    }
                }
                // Stored under the same month key read above, replacing any earlier list for that
                // month.
                mActionCalendar.getCalendarDecoratorDao()
                        .put(android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthSaveFormat(), month).toString(),
                                decoratorList);
            }

            mCalendarGridviewAdapter.setDayList(decoratorList);

            if (!flagMaxMin)
                flagMaxMin = true;

        }
    }

    /**
     * move the month back to show next month's events 将月份后移以显示下个月
     */
    public void setNextMonth() {
        // December wraps to January 1 of the next year. Otherwise only MONTH changes, and the day
        // stays at 1 as set in initCurrentMonthInGridview. Neither branch redraws; refreshDays or
        // refreshCalendar must follow.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1),
                    month.getActualMinimum(GregorianCalendar.MONTH), 1);
            Singleton.getInstance().setMonth(month);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) + 1);
            Singleton.getInstance().setMonth(month);
        }
    }

    /**
     * move the month forward to show previous month's events
     * 将月份前移以显示上个月
     */
    public void setPreviousMonth() {
        // Mirror of setNextMonth: January wraps to December 1 of the previous year, and other
        // months step back one. There is no redraw.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
            Singleton.getInstance().setMonth(month);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
            Singleton.getInstance().setMonth(month);
        }

    }

    /**
     * Moves mPMonth to the first of the month before mCalendar and returns that month's length.
     * Example: with mCalendar in January, it steps back to December of the previous year and
     * returns 31. mPMonth must be a fresh clone of mCalendar, as refreshDays makes it.
     */
    private int getmMaxP() {
        int maxP;
        if (mCalendar.get(GregorianCalendar.MONTH) == mCalendar.getActualMinimum(GregorianCalendar.MONTH)) {
            mPMonth.set((mCalendar.get(GregorianCalendar.YEAR) - 1),
                    mCalendar.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            mPMonth.set(GregorianCalendar.MONTH,
                    mCalendar.get(GregorianCalendar.MONTH) - 1);
        }
        maxP = mPMonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

        return maxP;
    }
}
