/*
 * Pages a ViewPager through weeks, one page per MotionPlanWeekDate, each showing up to seven day
 * cells. Each cell shows the day number, or "今" for today's date, and its colour and enabled state
 * come from the date's status and selected flag; a flag icon shows when the date has training.
 * Tapping an enabled day moves the single selection across all weeks, pushes the new dates to
 * DietHistoryActivity and redraws. The overridden notifyDataSetChanged and getItemPosition work as
 * a pair so that this redraw rebuilds pages that already exist.
 */
package cn.dalmero.cucurbithealth.ui.adapter.diet;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanDate;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanWeekDate;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DietHistoryWeekAdapter extends PagerAdapter {

    private DietHistoryActivity activity;
    private List<MotionPlanWeekDate> motionPlanWeekDates;
    private LayoutInflater inflater;

    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE. It is set by
     * notifyDataSetChanged and counted down to zero.
     */
    private int mChildCount = 0;    // 输入的总数

    public DietHistoryWeekAdapter(DietHistoryActivity activity, List<MotionPlanWeekDate> motionPlanWeekDates) {
        // With a null activity the constructor stops before storing anything, so the list stays
        // null and getCount returns 0.
        if (activity == null) return;
        this.activity = activity;
        this.motionPlanWeekDates = motionPlanWeekDates;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return motionPlanWeekDates == null ? 0 : motionPlanWeekDates.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated week view itself, returned from instantiateItem.
        return view == object;
    }

    /**
     * A ViewPager normally keeps existing pages on notify. Arming mChildCount with the page count
     * makes the next getItemPosition calls report POSITION_NONE, so the pager destroys and
     * re-instantiates those pages with fresh data. For example, with 3 weeks the next 3 queries
     * return NONE and later ones fall back to the default.
     */
    @Override
    public void notifyDataSetChanged() {
        //mChilden的目的是将要显示的View数目赋给过渡变量，在在后面的getitemPosition中减1
        //从而返回none，这样就可以更新数据
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Day cells are gathered in the order day7, day1 … day6. Index 0 in every list is the day7
        // cell, which matches getWeekTex mapping 0 to "日".
        View weekItem = inflater.inflate(R.layout.diet_history_week_item_layout, null);
        final List<TextView> dayTexts = new ArrayList<>();
        final List<TextView> dayNumbers = new ArrayList<>();
        final List<LinearLayout> dayItems = new ArrayList<>();
        final List<ImageView> todayFlags = new ArrayList<>();
        TextView dayTex7 = (TextView) weekItem.findViewById(R.id.dayTex7);
        TextView dayTex1 = (TextView) weekItem.findViewById(R.id.dayTex1);
        TextView dayTex2 = (TextView) weekItem.findViewById(R.id.dayTex2);
        TextView dayTex3 = (TextView) weekItem.findViewById(R.id.dayTex3);
        TextView dayTex4 = (TextView) weekItem.findViewById(R.id.dayTex4);
        TextView dayTex5 = (TextView) weekItem.findViewById(R.id.dayTex5);
        TextView dayTex6 = (TextView) weekItem.findViewById(R.id.dayTex6);
        dayTexts.add(dayTex7);
        dayTexts.add(dayTex1);
        dayTexts.add(dayTex2);
        dayTexts.add(dayTex3);
        dayTexts.add(dayTex4);
        dayTexts.add(dayTex5);
        dayTexts.add(dayTex6);

        TextView day7 = (TextView) weekItem.findViewById(R.id.day7);
        TextView day1 = (TextView) weekItem.findViewById(R.id.day1);
        TextView day2 = (TextView) weekItem.findViewById(R.id.day2);
        TextView day3 = (TextView) weekItem.findViewById(R.id.day3);
        TextView day4 = (TextView) weekItem.findViewById(R.id.day4);
        TextView day5 = (TextView) weekItem.findViewById(R.id.day5);
        TextView day6 = (TextView) weekItem.findViewById(R.id.day6);
        dayNumbers.add(day7);
        dayNumbers.add(day1);
        dayNumbers.add(day2);
        dayNumbers.add(day3);
        dayNumbers.add(day4);
        dayNumbers.add(day5);
        dayNumbers.add(day6);

        final LinearLayout day7Item = (LinearLayout) weekItem.findViewById(R.id.day7Item);
        final LinearLayout day1Item = (LinearLayout) weekItem.findViewById(R.id.day1Item);
        final LinearLayout day2Item = (LinearLayout) weekItem.findViewById(R.id.day2Item);
        final LinearLayout day3Item = (LinearLayout) weekItem.findViewById(R.id.day3Item);
        final LinearLayout day4Item = (LinearLayout) weekItem.findViewById(R.id.day4Item);
        final LinearLayout day5Item = (LinearLayout) weekItem.findViewById(R.id.day5Item);
        final LinearLayout day6Item = (LinearLayout) weekItem.findViewById(R.id.day6Item);
        // Each cell's tag equals its list index, so the click handler can map a clicked view back
        // to the date at the same index in this week's list.
        day7Item.setTag(0);
        day1Item.setTag(1);
        day2Item.setTag(2);
        day3Item.setTag(3);
        day4Item.setTag(4);
        day5Item.setTag(5);
        day6Item.setTag(6);
        dayItems.add(day7Item);
        dayItems.add(day1Item);
        dayItems.add(day2Item);
        dayItems.add(day3Item);
        dayItems.add(day4Item);
        dayItems.add(day5Item);
        dayItems.add(day6Item);

        ImageView todayFlag7 = (ImageView) weekItem.findViewById(R.id.todayFlag7);
        ImageView todayFlag1 = (ImageView) weekItem.findViewById(R.id.todayFlag1);
        ImageView todayFlag2 = (ImageView) weekItem.findViewById(R.id.todayFlag2);
        ImageView todayFlag3 = (ImageView) weekItem.findViewById(R.id.todayFlag3);
        ImageView todayFlag4 = (ImageView) weekItem.findViewById(R.id.todayFlag4);
        ImageView todayFlag5 = (ImageView) weekItem.findViewById(R.id.todayFlag5);
        ImageView todayFlag6 = (ImageView) weekItem.findViewById(R.id.todayFlag6);
        todayFlags.add(todayFlag7);
        todayFlags.add(todayFlag1);
        todayFlags.add(todayFlag2);
        todayFlags.add(todayFlag3);
        todayFlags.add(todayFlag4);
        todayFlags.add(todayFlag5);
        todayFlags.add(todayFlag6);

        MotionPlanWeekDate motionPlanWeekDate = motionPlanWeekDates.get(position);
        List<MotionPlanDate> motionPlanDates = motionPlanWeekDate.getMotionPlanDates();
        // Dates are matched to cells by index, so a week may hold at most seven dates; an eighth
        // would index past the seven-entry lists.
        for(int i = 0 ; i < motionPlanDates.size(); i++) {
            final MotionPlanDate motionPlanDate = motionPlanDates.get(i);
            // Today is found by comparing both times formatted as "yyyy-MM-dd", which ignores the
            // time of day.
            if(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd").equals(
                    DateUtils.getStringByFormat(motionPlanDate.getDate(), "yyyy-MM-dd"))) {
                dayNumbers.get(i).setText("今");
            } else {
                dayNumbers.get(i).setText(String.valueOf(motionPlanDate.getDay()));
            }

            // Status 0 marks a day that cannot be picked: faded text, no training flag, and the
            // cell disabled.
            if(motionPlanDate.getStatus() == 0) {
                dayNumbers.get(i).setTextColor(Color.parseColor("#a7e0ff"));
                dayNumbers.get(i).setBackgroundResource(R.drawable.transparent);
                todayFlags.get(i).setVisibility(View.INVISIBLE);
                dayItems.get(i).setEnabled(false);   // 不可点击
            } else {
                // The selected day is also disabled, so tapping it again does nothing.
                if(motionPlanDate.isSelected()) {
                    dayNumbers.get(i).setTextColor(Color.parseColor("#5ac7f4"));
                    dayNumbers.get(i).setBackgroundResource(R.drawable.diet_history_week_selected_bg);
                    dayItems.get(i).setEnabled(false);  // 不可点击
                } else {
                    dayNumbers.get(i).setTextColor(Color.parseColor("#ffffff"));
                    dayNumbers.get(i).setBackgroundResource(R.drawable.transparent);
                    dayItems.get(i).setEnabled(true);   // 可以点击
                }
                if(motionPlanDate.isTrain()) {
                    todayFlags.get(i).setVisibility(View.VISIBLE);
                } else {
                    todayFlags.get(i).setVisibility(View.INVISIBLE);
                }
            }

            // Listeners close over position and the captured date, and they read state again from
            // the shared list at click time.
            dayItems.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean select = motionPlanWeekDates.get(position).getMotionPlanDates().get((int)v.getTag()).isSelected();
                    int status = motionPlanWeekDates.get(position).getMotionPlanDates().get((int)v.getTag()).getStatus();
                    // A second guard besides setEnabled: a selected or status-0 day is ignored
                    // even if a click arrives.
                    if(select || status == 0) {
                        return;
                    }
                    // Searches every week for the currently selected date and moves the selection
                    // only when one is found. If no date is selected anywhere, the click changes
                    // nothing.
                    for(MotionPlanWeekDate date: motionPlanWeekDates) {
                        for(MotionPlanDate subDate: date.getMotionPlanDates()) {
                            if(subDate.isSelected()) {
                                subDate.setSelected(false);
                                MotionPlanDate selectedDate = motionPlanWeekDates.get(position).getMotionPlanDates().get((int)v.getTag());
                                selectedDate.setSelected(true);
                                // Because a cell's tag equals the loop index, motionPlanDate here
                                // is the same entry as selectedDate.
                                activity.setCurrentDate(motionPlanDate.getDate());  // 设置当前日期
                                activity.setCurrentSelect(selectedDate.getDate());  // 设置选中日期
                                // The activity's "today" button is shown only while a day other
                                // than today is selected.
                                if(selectedDate.isToday()) {
                                    activity.getBtnToday().setVisibility(View.GONE);
                                } else {
                                    activity.getBtnToday().setVisibility(View.VISIBLE);
                                }
                                // Triggers the rebuild described at notifyDataSetChanged, so every
                                // page repaints with the new selection.
                                notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            });
        }

        container.addView(weekItem);
        return weekItem;
    }

    /**
     * Swaps in a new week list reference and forces all pages to be rebuilt.
     */
    public void setMotionPlanWeekDates(List<MotionPlanWeekDate> motionPlanWeekDates) {
        this.motionPlanWeekDates = motionPlanWeekDates;
        notifyDataSetChanged();
    }

    /**
     * Maps 0 to 6 onto weekday characters starting from "日" at 0, the same order as the cell
     * lists. Any other value gives an empty string.
     */
    private String getWeekTex(int week) {
        switch (week) {
            case 0:
                return "日";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
        }
        return "";
    }
}
