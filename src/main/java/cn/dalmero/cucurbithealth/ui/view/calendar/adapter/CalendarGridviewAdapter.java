/*
 * Adapter for one month grid of the report calendar. Each cell is a CalendarDecoratorDao built by
 * the page. getView hides cells from the neighbouring months and styles the rest: the selected
 * date first, then days with a count of 1, then plain days, with today's label replaced by "今".
 * Selection is read from and written to the shared Singleton. setSelected restyles one cell at
 * once and stores the date both there and in CalendarFragment's static field.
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
import cn.dalmero.cucurbithealth.ui.view.calendar.fragment.CalendarFragment;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Month grid adapter of the report calendar (CustomCalendar). Cells of the neighbouring months
 * are hidden, marked days get the data circle, the selected day the selected circle, and today
 * reads "今".
 */
public class CalendarGridviewAdapter extends BaseAdapter {

    /**
     * Day of the week of the month's 1st (Sunday 1 .. Saturday 7); the cells before it belong to
     * the previous month. Set by the page before it fills the grid.
     */
    public static int firstDay;

    private final ArrayList<CalendarDecoratorDao> dayList;
    /**
     * Day of the week of the month given to the constructor, read as Sunday 1 .. Saturday 7. It
     * matches the 1st only when that calendar is set to the 1st.
     */
    private final int monthFirstDay;
    private final Context mContext;
    private final LayoutInflater inflater;

    public CalendarGridviewAdapter(Context context, ArrayList<CalendarDecoratorDao> dayList, GregorianCalendar month) {
        this.mContext = context;
        this.dayList = dayList;
        this.inflater = LayoutInflater.from(context);
        this.monthFirstDay = month.get(GregorianCalendar.DAY_OF_WEEK);
        // The static copy is shared by every instance, so it holds the value of the last adapter
        // created.
        firstDay = monthFirstDay;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid, but getItem would throw on it.
        return dayList == null ? 0 : dayList.size();
    }

    @Override
    public CalendarDecoratorDao getItem(int position) {
        return dayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.calendar_action_item, parent, false);
        }
        TextView textView = ViewHolder.get(convertView, R.id.date);
        CalendarDecoratorDao cell = getItem(position);
        // Writes the grid position back into the cell each time it is drawn.
        cell.setPosition(position);
        // The day must be a plain number string, or parseInt throws.
        int day = Integer.parseInt(cell.getDay());
        // leading cells of the previous month and trailing cells of the next month
        boolean otherMonth = (day > 1 && position < monthFirstDay) || (day < 7 && position > 28);
        textView.setVisibility(otherMonth ? View.INVISIBLE : View.VISIBLE);

        boolean today = cell.getDate().equals(Singleton.getInstance().getTodayDate());
        // The selected circle wins over the data circle, and the data circle over today's colour.
        if (cell.getDate().equals(Singleton.getInstance().getCurrentDate())) {
            textView.setBackgroundResource(R.drawable.calendar_circle_selected);
            textView.setTextColor(Color.WHITE);
        } else if (cell.getCount() == 1) {
            textView.setBackgroundResource(R.drawable.calendar_circle_decorator_data);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.color.transparent);
            textView.setTextColor(ContextCompat.getColor(mContext,
                    today ? R.color.calendar_circle_bg : R.color.calendar_text_color));
        }
        // Today's label replaces the number whatever its background.
        textView.setText(today ? "今" : cell.getDay());
        return convertView;
    }

    /**
     * Makes the given date the selected one and marks its cell.
     */
    public void setSelected(View view, String date) {
        // Only this cell is restyled here; other cells pick up the new selection when getView
        // draws them again.
        TextView textView = view.findViewById(R.id.date);
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.calendar_circle_selected);
            textView.setTextColor(Color.WHITE);
        }
        Singleton.getInstance().setCurrentDate(date);
        // The page reads the selection from its own static field as well, so both stores are set
        // together.
        CalendarFragment.currentDateSelected = date;
    }
}
