/*
 * Shows one month of a paged diet and activity calendar as a day grid, under a header that names
 * this month and its neighbours. The month comes from the pager arguments total and position: the
 * last position is the current month, and each earlier position is one month further back.
 * refreshDays works out the first visible cell and the cell count. setData then appends day
 * entries to the list the adapter was built with, flagged by whether the shared calendar's diet or
 * activity maps hold detail records for that date. Tapping a past day selects it, passes that
 * date's events to the shared calendar and its listener, and redraws the grid.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;
import cn.dalmero.cucurbithealth.model.bean.user.ActivityData;
import cn.dalmero.cucurbithealth.ui.view.calendar.CustomCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.Singleton;
import cn.dalmero.cucurbithealth.ui.view.calendar.adapter.CalendarGridviewAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarResponse;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.Event;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.EventData;
import cn.dalmero.cucurbithealth.ui.view.calendar.utils.CalendarUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.view.ExpandGridView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

public class CalendarFragment extends Fragment {

    private static final String TAG = "CalendarFragment";
    public static String currentDateSelected;
    private ViewGroup rootView;
    private TextView title;
    /**
     * month is the displayed month, and mCalendar is set to the same object, so moving one moves
     * the other. mPMonth is a scratch copy moved to the previous month. mPMonthMaxSet is the date
     * of the current grid cell and is advanced one day per cell in setData.
     */
    private GregorianCalendar month, mPMonth, mPMonthMaxSet;
    private CalendarGridviewAdapter mCalendarGridviewAdapter;
    private ExpandGridView mGridview;
    private int mMonthLength;
    private Calendar mCalendar;
    private DateFormat mDateFormat;
    private boolean flagMaxMin = false;
    /**
     * The same list object the adapter was given. setData fills it in place, and the click handler
     * looks up cell dates in it by grid position.
     */
    private ArrayList<CalendarDecoratorDao> dayList = new ArrayList();
    private LinearLayout mLlDayList;
    private RelativeLayout mRlHeader;

    //位置
    private int position;
    private int total;

    //日历
    private static CustomCalendar mCustomCalendar;

    public CalendarFragment() {
    }

    /**
     * position and total go into the argument bundle and are read back in onCreateView; the
     * calendar goes into the static field instead.
     */
    public static CalendarFragment newInstance(CustomCalendar calendar, int total, int position) {
        CalendarFragment fragmentFirst = new CalendarFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("total", total);
        fragmentFirst.setArguments(args);
        fragmentFirst.setCalendar(calendar);
        return fragmentFirst;
    }

    private void setCalendar(CustomCalendar calendar){
        mCustomCalendar = calendar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.calendar_fragement_layout, container, false);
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
     * before the current one, then wires the adapter, header labels and click handling.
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
        mRlHeader = (RelativeLayout) rootView.findViewById(R.id.rlMonthTitle);
        mCalendarGridviewAdapter = new CalendarGridviewAdapter(getActivity(),dayList, month);
        // mCalendar and month are the same object, so setting day 1 and Sunday as first day also
        // applies to month. Later changes to month are seen by refreshDays.
        mCalendar = month;
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        mDateFormat = CalendarUtils.getCalendarDBFormat();

        mGridview = (ExpandGridView) rootView.findViewById(R.id.gvCurrentMonthDayList);
        mGridview.setAdapter(mCalendarGridviewAdapter);

        TextView titleTop = (TextView) rootView.findViewById(R.id.title);
        TextView titleNext = (TextView) rootView.findViewById(R.id.nextMonth);
        TextView titlePre = (TextView) rootView.findViewById(R.id.preMonth);

        // The header labels are filled by moving month back one, then forward two, then back one
        // again. That leaves month where it started; because mCalendar is the same object,
        // dropping the last step would shift the grid by a month.
        titleTop.setText(android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthTitleFormat(), month));
        month.add(GregorianCalendar.MONTH, -1) ;
        titlePre.setText(android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthTitleFormat(), month));
        month.add(GregorianCalendar.MONTH, 2);
        titleNext.setText(android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthTitleFormat(), month));

        // The previous-month label is hidden on the first page and the next-month label on the
        // last, since there is no page beyond either end.
        if(position == 0){
            titlePre.setVisibility(View.GONE);
        }else{
            titlePre.setVisibility(View.VISIBLE);
        }

        if(position == total - 1){
            titleNext.setVisibility(View.GONE);
        }else{
            titleNext.setVisibility(View.VISIBLE);
        }

        month.add(GregorianCalendar.MONTH, -1) ;


        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a date that parses as yyyy-MM-dd to a time before now is acted on, so
                // future days cannot be selected.
                String date = dayList.get(position).getDate();
                if(DateUtils.parseDateMill(date,"yyyy-MM-dd") < System.currentTimeMillis()) {
                    ((CalendarGridviewAdapter) parent.getAdapter()).setSelected(view, date);
                    fetchEvents(date);
                    refreshCalendar();
                }
            }

        });
    }

    /**
     * Looks up the shared event list by date, ignoring case; if several entries match, the last
     * one wins. With no match or null event data it passes an empty list before the listener, if
     * any, receives onSelectDateComplete.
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

        if (mCustomCalendar != null) {
            mCustomCalendar.setDateSelectionData(result);
            if (mCustomCalendar.getListener() != null){
                mCustomCalendar.getListener().onSelectDateComplete(dateString);
            }
        }
    }

    /**
     * Looks up the title view on each call, rebuilds the grid, then shows month in the title
     * format. Unlike the navigation methods, it does not publish the month to Singleton.
     */
    public void refreshCalendar() {
        title = (TextView) rootView
                .findViewById(R.id.title);
        refreshDays();
        title.setText(android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthTitleFormat(), month));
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
        // month. The adapter's firstDay is a static field, so every adapter shares the last value
        // set here.
        mPMonth = (GregorianCalendar) mCalendar.clone();
        // month start day. ie; sun, mon, etc
        CalendarGridviewAdapter.firstDay = mCalendar.get(GregorianCalendar.DAY_OF_WEEK);
        // number of cells: weeks in the month times 7
        mMonthLength = mCalendar.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH) * 7;
        // day of the previous month shown in the first cell
        int mMaxP = (getmMaxP() - (CalendarGridviewAdapter.firstDay - 1));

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
        mRlHeader.setVisibility(View.VISIBLE);
        mGridview.setVisibility(View.VISIBLE);
        // Cells are built only when the event list is non-null and a calendar is attached;
        // otherwise dayList stays empty after the clear in refreshDays.
        if (response.getMonthdata() != null && mCustomCalendar != null) {
            Map<String,DietHistory> dietMaps = mCustomCalendar.getDietMaps();
            Map<String,ActivityData> activityDataMaps = mCustomCalendar.getActivityDataMaps();
            // For each of mMonthLength dates, each non-null map appends one entry, flagged 1 when
            // that map's record for the date has a non-empty detail list and 0 otherwise. With
            // both maps set, each date yields two consecutive entries: diet first, then activity.
            for (int d = 0; d < mMonthLength; d++) {
                String itemvalue;
                // The date is formatted before the day is advanced, so the first cell uses the
                // start date computed in refreshDays.
                itemvalue = mDateFormat.format(mPMonthMaxSet.getTime());
                mPMonthMaxSet.add(GregorianCalendar.DATE, 1);

                if (dietMaps != null) {
                    if (dietMaps.get(itemvalue) != null && dietMaps.get(itemvalue).getDietDetail()!= null && dietMaps.get(itemvalue).getDietDetail().size() > 0) {
                        CalendarDecoratorDao dao = new CalendarDecoratorDao(itemvalue, 1);
                        dayList.add(dao);
                    }else{
                        CalendarDecoratorDao dao = new CalendarDecoratorDao(itemvalue, 0);
                        dayList.add(dao);
                    }
                }

                if (activityDataMaps != null) {
                    if (activityDataMaps.get(itemvalue) != null && activityDataMaps.get(itemvalue).getDetailList()!= null && activityDataMaps.get(itemvalue).getDetailList().size() > 0) {
                        CalendarDecoratorDao dao = new CalendarDecoratorDao(itemvalue, 1);
                        dayList.add(dao);
                    }else{
                        CalendarDecoratorDao dao = new CalendarDecoratorDao(itemvalue, 0);
                        dayList.add(dao);
                    }
                }
            }

            // Needed because dayList is changed in place rather than handed to the adapter.
            mCalendarGridviewAdapter.notifyDataSetChanged();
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
