/*
 * Binds one month of day cells to a grid for the weight calendar. getView reuses a cell, and
 * setDay hides padding cells outside the month. setSelectedView then styles the cell by selection,
 * data count and whether it is today, and shows 今 on today. Selection is shared state: the
 * Singleton current date is compared against each cell, and setSelected writes the chosen date
 * back there and into WeightCalendarFragment.currentDateSelected.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.calendar.Singleton;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.calendar.fragment.WeightCalendarFragment;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.GregorianCalendar;
import java.util.List;

public class CalendarWeightGridviewAdapter extends BaseAdapter {

    /**
     * Cells in grid order; setDay's position checks and setSelected(day, date, position) both
     * index into this list.
     */
    private List<CalendarDecoratorDao> dayList;
    private Context mContext;
    /**
     * GregorianCalendar day of week, Sunday 1 to Saturday 7; setDay hides day numbers above 1 at
     * positions below it.
     */
    public int firstDay;
    private LayoutInflater inflater;

    public CalendarWeightGridviewAdapter(Context context, List<CalendarDecoratorDao> dayList, GregorianCalendar gregorianCalendar) {
        this.dayList = dayList;
        this.mContext = context;
        firstDay = gregorianCalendar.get(GregorianCalendar.DAY_OF_WEEK);//星期天=1  星期1-6对应2-7
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dayList == null ? 0 : dayList.size();
    }

    @Override
    public CalendarDecoratorDao getItem(int position) {
        return dayList == null ? null : dayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //重用
        if (convertView == null) {
            // This adapter inflates the same item layout as the action calendar; recycled cells
            // are fully restyled below.
            convertView = inflater.inflate(R.layout.calendar_action_item, null);
        }
        TextView textView = ViewHolder.get(convertView, R.id.date);

        CalendarDecoratorDao calendarItemDao = getItem(position);
        // The grid index is stored before setDay reads it back through getPosition.
        calendarItemDao.setPosition(position);
        //设置显示规则
        setDay(textView, calendarItemDao);
        //先把选中的日期勾勒出来
        setSelectedView(textView, calendarItemDao, position);

        return convertView;
    }

    private void setDay(TextView gridday, CalendarDecoratorDao gridcell) {
        // If getDay is not a plain integer, Integer.parseInt throws. With firstDay 3, positions 0
        // to 2 holding days above 1 are hidden, and day 1 at position 2 stays visible.
        String dayNumberStr = gridcell.getDay();
        // 设置显示规则
        if (Integer.parseInt(dayNumberStr) > 1 && gridcell.getPosition() < firstDay) {//周日是数字1
            gridday.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
            gridday.setVisibility(View.INVISIBLE);
        } else if (Integer.parseInt(dayNumberStr) < 7 && gridcell.getPosition() > 28) {
            gridday.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
            gridday.setVisibility(View.INVISIBLE);
        } else {
            gridday.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
            gridday.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置选中的模式
     */
    public void setSelected(TextView day, String tempSelected, int position) {
        // The style comes from the list item at this position, not from the cell passed to
        // setSelectedView. Any count above 0 gets the filled background with white text; 0 or
        // below gets the no-data background with the normal text color.
        if (dayList.get(position).getCount() > 0) {
            day.setBackgroundResource(R.drawable.calendar_weight_select_bg);
            day.setTextColor(Color.WHITE);
        } else {
            day.setBackgroundResource(R.drawable.calendar_weight_nodata_select_bg);
            day.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
        }
        Singleton.getInstance().setCurrentDate(tempSelected);
        WeightCalendarFragment.currentDateSelected = tempSelected;
    }

    /**
     * Applies the filled selected style whatever the data count is, and records the date in the
     * same two shared places.
     */
    public void setSelected(TextView day, String tempSelected) {
        day.setBackgroundResource(R.drawable.calendar_weight_select_bg);
        day.setTextColor(Color.WHITE);
        Singleton.getInstance().setCurrentDate(tempSelected);
        WeightCalendarFragment.currentDateSelected = tempSelected;
    }

    public void setSelectedView(TextView textView, CalendarDecoratorDao gridcell, int position) {
        String dayNumberStr = gridcell.getDay();
        String tempDate = gridcell.getDate();
        // Only the cell whose date string equals the singleton's current date takes the selected
        // style.
        if (tempDate.equals(Singleton.getInstance().getCurrentDate())) {//设置当前日期
            setSelected(textView, Singleton.getInstance().getCurrentDate(), position);

            if (gridcell.getDate().equals(Singleton.getInstance().getTodayDate())) {
                textView.setText("今");
            } else {
                textView.setText(dayNumberStr);
            }

        } else {
            // Unselected cells: count exactly 1 gets the data circle even on today, today without
            // it gets the today background with white text, and the rest are transparent.
            if (gridcell.getCount() == 1) {
                textView.setBackgroundResource(R.drawable.calendar_circle_decorator_data);
                textView.setTextColor(Color.WHITE);
            } else if (gridcell.getDate().equals(Singleton.getInstance().getTodayDate())) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                textView.setBackgroundResource(R.drawable.calendar_weight_today_selected);
            } else {
                textView.setBackgroundResource(R.color.transparent);
            }

            // This text rule is separate from the background choice above, so a decorated today
            // cell still reads 今.
            if (gridcell.getDate().equals(Singleton.getInstance().getTodayDate())) {
                textView.setText("今");
            } else {
                textView.setText(dayNumberStr);
            }
        }
    }

    /**
     * Replaces the cells and redraws; the new list must be in grid order, because positions come
     * from its indices.
     */
    public void setDayList(List<CalendarDecoratorDao> dayList) {
        this.dayList = dayList;
        notifyDataSetChanged();
    }

    public List<CalendarDecoratorDao> getDayList() {
        return this.dayList;
    }

    /**
     * Does not redraw; the new value is used the next time cells are bound.
     */
    public void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    public int getFirstDay() {
        return this.firstDay;
    }
}
