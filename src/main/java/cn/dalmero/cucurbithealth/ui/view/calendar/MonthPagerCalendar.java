/*
 * Base for the month-paging calendars. A ViewPager holds one fragment page per month, with
 * position monthCount − 1 as the current month. Subclasses supply the adapter, page lookup, page
 * refresh and month label. initPager, or ensurePager through the activity, must run before
 * anything shows. Until then adapter is null and showMonthOf and refreshPages do nothing.
 * buildPages records the shown month range in the shared Singleton and opens the page of the
 * selected date. Singleton's current date is the state shared with the pages. Each page change
 * redraws the built pages and reports the new month.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.EventData;
import cn.dalmero.cucurbithealth.ui.view.calendar.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 按月翻页的日历：一页一个月，最后一页是本月，往前每页早一个月。
 * Picking a day tells the OnSelectListener (date "yyyy-MM-dd"); turning to a month tells the
 * OnPageChangeListener (the month as {@link #formatMonth} gives it). The pages are fragments of
 * the given FragmentManager, or of the activity's.
 */
public abstract class MonthPagerCalendar extends LinearLayout {

    public interface OnSelectListener {
        void onSelectDateComplete(String date);
    }

    public interface OnPageChangeListener {
        void onPageChange(String month);
    }

    private final ViewPager viewPager;
    private FragmentManager fragmentManager;
    private FragmentPagerAdapter adapter;
    private int monthCount;
    private OnSelectListener listener;
    private OnPageChangeListener pageChangeListener;
    /**
     * Only stored here; setDateSelectionData replaces the list and does not copy it.
     */
    private ArrayList<EventData> dateSelectionData = new ArrayList<>();

    public MonthPagerCalendar(Context context, AttributeSet attrs, int monthCount) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // At least one page, so monthAt and positionOf always have a valid last position.
        this.monthCount = Math.max(1, monthCount);
        // a fixed id, so that pages the FragmentManager restores find their pager again
        viewPager = (ViewPager) LayoutInflater.from(context).inflate(R.layout.calendar_pager_layout, this, false);
        // Pages next to the new one were built earlier and may hold an old selection, so they are
        // redrawn before the listener hears of the change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshPages();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(formatMonth(monthAt(position)));
                }
            }
        });
        addView(viewPager);
    }

    /**
     * Called by buildPages each time the pages are rebuilt, with the current count. The subclass
     * keeps the returned adapter for its getPage.
     */
    protected abstract FragmentPagerAdapter createAdapter(FragmentManager fm, int count);

    /** the page fragment at position, or null when it is not built */
    protected abstract Fragment getPage(int position);

    /** rebuilds a page's grid from the calendar's current data */
    protected abstract void refreshPage(Fragment page);

    /** the month as the OnPageChangeListener gets it */
    protected abstract String formatMonth(GregorianCalendar month);

    /**
     * Builds the pages with this FragmentManager (e.g. a fragment's child manager).
     */
    protected void initPager(FragmentManager fm) {
        // Sets the manager for every later rebuild; calling it again rebuilds the pages with the
        // new manager.
        fragmentManager = fm;
        buildPages();
    }

    /**
     * Builds the pages with the activity's FragmentManager, once.
     */
    protected void ensurePager() {
        // A manager set earlier, for example by initPager, is kept.
        if (fragmentManager != null) {
            return;
        }
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a themed context from layout inflation, until the
        // activity is reached.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof FragmentActivity) {
            initPager(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    /**
     * Changes how many months are shown; the pages are built anew.
     */
    protected void setMonthCount(int count) {
        count = Math.max(1, count);
        if (count == monthCount) {
            return;
        }
        monthCount = count;
        // Before the pager is built, only the count changes; the first build then uses it.
        if (adapter != null) {
            buildPages();
        }
    }

    private void buildPages() {
        // Read before the rebuild, so the new pages open at the same selected month.
        String selected = Singleton.getInstance().getCurrentDate();
        if (adapter != null) {
            viewPager.setAdapter(null);
            // pages of the old count would come back with the wrong months
            String tagPrefix = "android:switcher:" + viewPager.getId() + ":";
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null && fragment.getTag() != null && fragment.getTag().startsWith(tagPrefix)) {
                    transaction.remove(fragment);
                }
            }
            // Runs at once, so the old fragments are gone before the new adapter looks them up by
            // tag.
            transaction.commitNowAllowingStateLoss();
        }
        GregorianCalendar first = monthAt(0);
        // Both ends of the range in the save format ("yyyyMM"), whatever format the subclass
        // reports page changes in.
        Singleton.getInstance().setMonthRange(formatMonth(first, CalendarUtils.getCalendarMonthSaveFormat()),
                formatMonth(monthAt(monthCount - 1), CalendarUtils.getCalendarMonthSaveFormat()));
        adapter = createAdapter(fragmentManager, monthCount);
        viewPager.setAdapter(adapter);
        // Opens without animation at the selected day's month, clamped into range.
        viewPager.setCurrentItem(positionOf(selected), false);
    }

    /**
     * Selects the day of this time and turns to its month.
     */
    public void setCurrentView(long time) {
        // The day is stored as "yyyy-MM-dd", the format positionOf reads.
        String date = CalendarUtils.getCalendarDBFormat().format(new Date(time));
        Singleton.getInstance().setCurrentDate(date);
        showMonthOf(date);
    }

    /**
     * Turns to the month of the selected day.
     */
    protected void showMonthOf(String date) {
        if (adapter == null) {
            return;
        }
        int position = positionOf(date);
        // Setting the current item to the page already shown fires no onPageSelected, so the pages
        // are redrawn here to show the new selection.
        if (position == viewPager.getCurrentItem()) {
            refreshPages();
        } else {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Rebuilds the pages that are built (the shown month and its neighbours).
     */
    protected void refreshPages() {
        if (adapter == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // The current page and one page on each side, which ViewPager keeps built by default.
        for (int i = current - 1; i <= current + 1; i++) {
            Fragment page = i >= 0 && i < monthCount ? getPage(i) : null;
            // A fragment without a view has not drawn its grid yet; it will read the current data
            // when it does.
            if (page != null && page.getView() != null) {
                refreshPage(page);
            }
        }
    }

    /**
     * The first day of the month shown at this position.
     */
    protected GregorianCalendar monthAt(int position) {
        GregorianCalendar month = new GregorianCalendar();
        // The day is set to 1 first, so the result is always the 1st of a month and the month
        // shift starts from a fixed day. With 60 months, position 59 gives this month and position
        // 0 gives 59 months back.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position - (monthCount - 1));
        return month;
    }

    /**
     * The position of the month of a "yyyy-MM-dd" date, kept within the pages.
     */
    protected int positionOf(String date) {
        GregorianCalendar now = new GregorianCalendar();
        // The date must start with "yyyy-MM"; a shorter or non-numeric string throws.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7)) - 1;
        int monthsBack = (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) - (year * 12 + month);
        // With 60 months, a date three months back gives 56. A future month gives a negative
        // monthsBack and is clamped to 59, and one older than the range is clamped to 0.
        return Math.max(0, Math.min(monthCount - 1, monthCount - 1 - monthsBack));
    }

    protected static String formatMonth(GregorianCalendar month, String format) {
        // Uses Android's DateFormat patterns, in the device locale and default time zone.
        return android.text.format.DateFormat.format(format, month).toString();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public OnSelectListener getListener() {
        return listener;
    }

    public void setPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * The events of the day just picked.
     */
    public void setDateSelectionData(ArrayList<EventData> dateSelectionData) {
        this.dateSelectionData = dateSelectionData;
    }
}
