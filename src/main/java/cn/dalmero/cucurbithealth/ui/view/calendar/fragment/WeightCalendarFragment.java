/*
 * Shows one month of a weight calendar as a grid page, choosing the month from the page's position
 * among a total count of pages. newInstance puts the position and total in the arguments and sets
 * the shared WeightCalendar. onCreateView works out the month and wires up the grid, then
 * onViewCreated fills it through refreshDays. refreshDays finds the first date the grid shows,
 * which may fall in the previous month, and setData builds or reuses one decorator entry per cell,
 * flagging dates found in the calendar's decorator map. Tapping a date before now marks it, passes
 * its events to the WeightCalendar and its listener, and redraws the grid.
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
import cn.dalmero.cucurbithealth.ui.view.calendar.Singleton;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.adapter.CalendarWeightGridviewAdapter;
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
import java.util.List;
import java.util.Map;

public class WeightCalendarFragment extends Fragment {

    /**
     * First day of the shown month; mCalendar is this same object, so setNextMonth and
     * setPreviousMonth also move what refreshDays draws.
     */
    private GregorianCalendar month;// calendar instance.
    /**
     * Working copy that getmMaxP moves to the previous month to read that month's length.
     */
    private GregorianCalendar mPMonth;
    /**
     * First date shown in the grid; setData advances it one day per cell, so refreshDays must
     * reset it before each fill.
     */
    private GregorianCalendar mPMonthMaxSet;


    private CalendarWeightGridviewAdapter mCalendarGridviewAdapter;
    private DateFormat mDateFormat;

    private Calendar mCalendar;
    /**
     * Cell count: the month's weeks times seven.
     */
    private int mMonthLength;

    /**
     * Static, so each newInstance call replaces it for every page of this class.
     */
    private static WeightCalendar mActionCalendar;


    private boolean flagMaxMin = false;

    private ExpandGridView mGridview;
    private LinearLayout mLlDayList;
    private ViewGroup rootView;

    private List<CalendarDecoratorDao> dayList = new ArrayList<CalendarDecoratorDao>();
    private TextView title;

    private static final String TAG = "WeightCalendarFragment";

    /**
     * Page index and page count from the arguments; position total-1 shows the current month.
     */
    private int position;
    private int total;

    public static String currentDateSelected;

    /**
     * Position and total go into the argument bundle, while the WeightCalendar goes only into the
     * static field.
     */
    public static WeightCalendarFragment newInstance(WeightCalendar action, int total, int position) {
        WeightCalendarFragment fragment = new WeightCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        fragment.setArguments(bundle);
        fragment.setCalendar(action);
        return fragment;
    }

    private void setCalendar(WeightCalendar action) {
        mActionCalendar = action;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.calendar_action_fragement_layout, container,
                false);
        // These must be read before initCurrentMonthInGridview, which uses them to pick the month.
        position = getArguments().getInt("position");
        total = getArguments().getInt("total");
        initCurrentMonthInGridview();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initCurrentMonthInGridview has set mCalendar, the adapter and the views that
        // refreshDays and setData use.
        refreshDays();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initCurrentMonthInGridview() {
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Outside January, the code counts back total-position-1 months and relies on the lenient
        // calendar to cross years: March with an offset of 3 becomes month -1, which becomes
        // December of last year.
        int cur = month.get(Calendar.MONTH);
        // January is handled on its own: with total 12, position 10 gives y 0, so December of last
        // year, and position 0 gives y 10, so February of last year.
        if (cur == month.getActualMinimum(Calendar.MONTH)) {
            if (total == position + 1) {
                month.set(month.get(Calendar.YEAR), month.getActualMinimum(Calendar.MONTH), 1);
            } else {
                int y = total - position - 2;
                month.set(month.get(Calendar.YEAR) - (y / 12 + 1), 11 - y % 12, 1);
            }
        } else
            month.set(Calendar.MONTH, month.get(Calendar.MONTH) - (total - position - 1));

        mLlDayList = (LinearLayout) rootView.findViewById(R.id.llDayList);
        mCalendarGridviewAdapter = new CalendarWeightGridviewAdapter(getActivity(), dayList, month);

        // This refers to month rather than copying it, so the day and first-day-of-week settings
        // apply to month too.
        mCalendar = month;
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // With Sunday-first weeks, getActualMaximum(WEEK_OF_MONTH) in refreshDays counts the
        // grid's rows.
        mCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        mDateFormat = CalendarUtils.getCalendarDBFormat();

        mGridview = (ExpandGridView) rootView.findViewById(R.id.gvCurrentMonthDayList); // get
        // reference
        // to
        // the
        // grid

        mGridview.setAdapter(mCalendarGridviewAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped cell's date comes from the adapter's current list; it is parsed as
                // yyyy-MM-dd, and dates at or after now are ignored.
                String selectedGridDate = mCalendarGridviewAdapter.getDayList().get(position).getDate();
                // only past dates can be selected
                if (DateUtils.parseDateMill(selectedGridDate, "yyyy-MM-dd") < System.currentTimeMillis()) {
                    ((CalendarWeightGridviewAdapter) parent.getAdapter()).setSelected((TextView) view.findViewById(R.id.date), selectedGridDate, position);
                    // Events are passed on before the grid is redrawn.
                    fetchEvents(selectedGridDate);
                    refreshCalendar();
                }
            }
        });
    }

    public void fetchEvents(String date) {

        // Linear scan: if several entries match the date, ignoring case, the last one wins.
        boolean flag = false;
        int position = 0;
        for (int i = 0; i < Singleton.getInstance().getEventManager().size(); i++) {
            if (Singleton.getInstance().getEventManager().get(i).getDate().equalsIgnoreCase(date)) {
                flag = true;
                position = i;
            }
        }
        // With no match, or null event data, an empty list is passed on instead.
        ArrayList<EventData> temp = new ArrayList<EventData>();
        if (flag) {

            if (Singleton.getInstance().getEventManager().get(position).getEventData() != null)
                temp = Singleton.getInstance().getEventManager().get(position).getEventData();
        }

        // The listener is told only after the selection data has been set.
        if (mActionCalendar != null) {
            mActionCalendar.setDateSelectionData(temp);
            if (mActionCalendar.getListener() != null) {
                mActionCalendar.getListener().onSelectDateComplete(date);
            }
        }
    }

    public void refreshCalendar() {
        // Publishes this page's month to the Singleton before redrawing.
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
        // A clone, so getmMaxP can move it without changing mCalendar.
        mPMonth = (GregorianCalendar) mCalendar.clone();
        // first day of month
        mCalendarGridviewAdapter.setFirstDay(mCalendar.get(Calendar.DAY_OF_WEEK));
        // max number of cells
        mMonthLength = mCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH) * 7;
        // days in previous month; moves mPMonth to the previous month
        int maxP = getmMaxP();
        int mlastDay = mCalendarGridviewAdapter.getFirstDay() - 1;

        // If the month starts on a Wednesday (DAY_OF_WEEK 4) and the previous month has 31 days,
        // mlastDay is 3, dates is 28, and the grid starts on day 29; a Sunday start gives day
        // maxP+1, which the lenient calendar turns into the 1st of this month.
        int dates = maxP - mlastDay;
        mPMonthMaxSet = (GregorianCalendar) mPMonth.clone();
        mPMonthMaxSet.set(Calendar.DAY_OF_MONTH, dates + 1);

        setData(getCalendarData());
    }

    /**
     * Packs the Singleton's start month, end month and event list; setData tests only the event
     * list, for null.
     */
    private CalendarResponse getCalendarData() {
        CalendarResponse mData = new CalendarResponse();
        mData.setStartmonth(Singleton.getInstance().getStartMonth());
        mData.setEndmonth(Singleton.getInstance().getEndMonth());
        mData.setMonthdata(Singleton.getInstance().getEventManager());
        return mData;
    }

    private void setData(CalendarResponse mData) {
        mLlDayList.setVisibility(View.VISIBLE);
        mGridview.setVisibility(View.VISIBLE);

        // Nothing is filled when the event list is null or no WeightCalendar is set.
        if (mData.getMonthdata() != null) {
            if(mActionCalendar == null){
                return;
            }

            // The key is month in the month save format, so each month has its own cached list.
            String key = android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthSaveFormat(), month).toString();
            List<CalendarDecoratorDao> list = mActionCalendar.getCalendarDecoratorDao().get(key);
            Boolean loadflag = mActionCalendar.getLoadFlag().get(key);
            // A cached list is reused only when it is non-empty and its load flag is true;
            // otherwise one entry per cell is rebuilt from mPMonthMaxSet.
            if (list == null || list.size() <= 0 || loadflag == null || loadflag == false) {
                list = new ArrayList<CalendarDecoratorDao>();
                Map<String, CalendarDecoratorDao> calendarDaoList = mActionCalendar.getCalendarDecoratorDaoMap();
                for (int i = 0; i < mMonthLength; i++) {
                    // Formatted in the DB date format, the same form used as keys in the decorator
                    // map.
                    String date = mDateFormat.format(mPMonthMaxSet.getTime());
                    mPMonthMaxSet.add(Calendar.DAY_OF_MONTH, 1);
                    //0 --- none event decorator
                    //1 --- event decorator
                    if(calendarDaoList != null){
                        if (calendarDaoList.get(date) != null) {
                            list.add(new CalendarDecoratorDao(date, 1));
                        } else {
                            list.add(new CalendarDecoratorDao(date, 0));
                        }
                    }else {
                        list.add(new CalendarDecoratorDao(date, 0));
                    }
                }
                // Stores the new list under the same key; the load flag is left unchanged here.
                mActionCalendar.getCalendarDecoratorDao().put(android.text.format.DateFormat.format(CalendarUtils.getCalendarMonthSaveFormat(), month).toString(), list);
            }
            mCalendarGridviewAdapter.setDayList(list);
            if (!flagMaxMin) {
                flagMaxMin = true;
            }
        }
    }


    /**
     * Moves only month, and so mCalendar, and the Singleton; the grid changes only when
     * refreshDays next runs. December rolls over to January of the next year.
     */
    public void setNextMonth() {
        if (month.get(Calendar.MONTH) == month.getActualMaximum(
                Calendar.MONTH)) {
            month.set(
                    (month.get(Calendar.YEAR) + 1),
                    month.getActualMinimum(Calendar.MONTH), 1);
            Singleton.getInstance().setMonth(month);
        } else {
            month.set(Calendar.MONTH,
                    month.get(Calendar.MONTH) + 1);
            Singleton.getInstance().setMonth(month);
        }
    }

    /**
     * Mirror of setNextMonth: January goes back to December of the previous year.
     */
    public void setPreviousMonth() {
        if (month.get(Calendar.MONTH) == month
                .getActualMinimum(Calendar.MONTH)) {
            month.set(
                    (month.get(Calendar.YEAR) - 1),
                    month.getActualMaximum(Calendar.MONTH), 1);
            Singleton.getInstance().setMonth(month);
        } else {
            month.set(Calendar.MONTH,
                    month.get(Calendar.MONTH) - 1);
            Singleton.getInstance().setMonth(month);
        }
    }

    private int getmMaxP() {
        int maxP;
        // mPMonth is a clone at day 1 from refreshDays, so changing its month cannot overflow the
        // day; January goes to December of the previous year.
        if (mCalendar.get(Calendar.MONTH) == mCalendar
                .getActualMinimum(Calendar.MONTH)) {
            mPMonth.set(
                    (mCalendar.get(Calendar.YEAR) - 1),
                    mCalendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            mPMonth.set(Calendar.MONTH,
                    mCalendar.get(Calendar.MONTH) - 1);
        }
        // Length of the previous month, for example 29 for a leap-year February.
        maxP = mPMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        return maxP;
    }
}
