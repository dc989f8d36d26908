/*
 * Renders one month of day cells in a grid. getView binds each CalendarDecoratorDao to a cell.
 * setDay then hides padding cells that fall outside the month, and setSelectedView paints the
 * background and text for the selected, decorated and today cells. The selected date is shared
 * state: it is read from Singleton's current date, and setSelected writes it back there and into
 * ActionCalendarFragment.currentDateSelected.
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
import cn.dalmero.cucurbithealth.ui.view.calendar.fragment.ActionCalendarFragment;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.GregorianCalendar;
import java.util.List;

public class CalendarActionGridviewAdapter extends BaseAdapter {
    /**
     * Cells in grid order; the index in this list is the position that setDay tests against
     * firstDay and 28.
     */
    private List<CalendarDecoratorDao> dayList;
    private Context mContext;
    /**
     * GregorianCalendar day of week, where Sunday is 1 and Saturday is 7; it can also be changed
     * through setFirstDay.
     */
    public int firstDay;
    private LayoutInflater inflater;

    public CalendarActionGridviewAdapter(Context context, List<CalendarDecoratorDao> dayList, GregorianCalendar gregorianCalendar) {
        this.dayList = dayList;
        mContext = context;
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
            // Only a fresh cell is inflated; a recycled convertView still has its old styling,
            // which setDay and setSelectedView overwrite every time.
            convertView = inflater.inflate(R.layout.calendar_action_item, null);
        }

        TextView textView = ViewHolder.get(convertView, R.id.date);

        CalendarDecoratorDao calendarItemDao = getItem(position);
        // The grid index is stored on the item before setDay reads it back; setDay runs first, so
        // its text color is the default that setSelectedView may replace.
        calendarItemDao.setPosition(position);
        //设置显示规则
        setDay(textView, calendarItemDao);
        //先把选中的日期勾勒出来
        setSelectedView(textView, calendarItemDao);

        return convertView;
    }

    private void setDay(TextView gridDay, CalendarDecoratorDao gridcell) {

        // With firstDay 4, cells at positions 0 to 3 whose day is above 1 are hidden, so day 1 at
        // position 3 stays visible; INVISIBLE keeps the space so columns don't shift.
        String dayNumberStr = gridcell.getDay();

        // 设置显示规则
        if (Integer.parseInt(dayNumberStr) > 1 && gridcell.getPosition() < firstDay) {//周日是数字1
            gridDay.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
            gridDay.setVisibility(View.INVISIBLE);
        } else if (Integer.parseInt(dayNumberStr) < 7 && gridcell.getPosition() > 28) {
            gridDay.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
            gridDay.setVisibility(View.INVISIBLE);
        } else {
            gridDay.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_text_color));
            gridDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置选中的模式
     */
    public void setSelected(TextView day, String tempSelected, CalendarDecoratorDao gridcell) {
        // Count 1 with state 1 gets the data circle, and count 1 with any other state gets the
        // selected circle; any other count clears to transparent.
        if (gridcell.getCount() == 1) {
            if (gridcell.getState() == 1) {
                day.setBackgroundResource(R.drawable.calendar_circle_decorator_data);
                day.setTextColor(Color.WHITE);
            } else {
                day.setBackgroundResource(R.drawable.calendar_circle_selected);
                day.setTextColor(Color.WHITE);
            }
        } else {
            day.setBackgroundResource(R.color.transparent);
            day.setTextColor(Color.parseColor("#646e91"));
        }
        // Both the singleton and the fragment's static field are set, so readers of either see the
        // same date.
        Singleton.getInstance().setCurrentDate(tempSelected);
        ActionCalendarFragment.currentDateSelected = tempSelected;
    }

    public void setSelectedView(TextView textView, CalendarDecoratorDao gridcell) {
        String dayNumberStr = gridcell.getDay();
        String tempDate = gridcell.getDate();

        // Exact string comparison, so the cell date and the singleton's dates must share one
        // format.
        if (tempDate.equals(Singleton.getInstance().getCurrentDate())) {//设置当前日期
            setSelected(textView, Singleton.getInstance().getCurrentDate(), gridcell);

            if (gridcell.getDate().equals(Singleton.getInstance().getTodayDate())) {//如果是今天 显示为“今”
                textView.setText("今");
            } else {//选择的日期不是今天
                textView.setText(dayNumberStr);
            }
        } else {
            if (gridcell.getCount() == 1) {
                if (gridcell.getState() == 1) {
                    textView.setBackgroundResource(R.drawable.calendar_circle_decorator_data);
                    textView.setTextColor(Color.WHITE);
                } else {
                    textView.setBackgroundResource(R.drawable.calendar_circle_selected);
                    textView.setTextColor(Color.WHITE);
                }
            } else {
                textView.setBackgroundResource(R.color.transparent);
            }

            if (gridcell.getDate().equals(Singleton.getInstance().getTodayDate())) {
                // An unselected today cell keeps its decoration background but gets this text
                // color, replacing the white set above.
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.calendar_circle_bg));
                textView.setText("今");
            } else {
                textView.setText(dayNumberStr);
            }
        }
    }

    public void setDayList(List<CalendarDecoratorDao> dayList) {
        this.dayList = dayList;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the value is used the next time cells are bound, for example after
     * setDayList.
     */
    public void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    public int getFirstDay() {
        return this.firstDay;
    }
}
