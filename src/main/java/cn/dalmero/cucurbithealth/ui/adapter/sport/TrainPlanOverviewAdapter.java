/*
 * Backs a calendar-style grid of plan days from MotionPlanDate items, each cell being a single
 * day-number TextView. getView labels a cell 今 for the current date, or the two-digit day of month
 * otherwise. It shows the label only when status is 1 and marks training days with a filled circle
 * and white text. setMotionPlanDates swaps the list and asks the grid to redraw.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanDate;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TrainPlanOverviewAdapter extends BaseAdapter{
    private Context context;
    private List<MotionPlanDate> motionPlanDates;
    private LayoutInflater layoutInflater;

    /**
     * A null context leaves every field unset, so getCount reports 0.
     */
    public TrainPlanOverviewAdapter(Context context, List<MotionPlanDate> motionPlanDates) {
        if(context == null){
            return;
        }
        this.context = context;
        this.motionPlanDates = motionPlanDates;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return motionPlanDates == null ? 0 : motionPlanDates.size();
    }

    @Override
    public Object getItem(int position) {
        return motionPlanDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.train_plan_overview_item_layout, null);
        }
        TextView dayText = ViewHolder.get(convertView, R.id.day);
        MotionPlanDate date = motionPlanDates.get(position);
        // Dates are compared as yyyy-MM-dd strings, so the time of day is ignored.
        if(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd").equals(
                DateUtils.getStringByFormat(date.getDate(), "yyyy-MM-dd"))) {
            dayText.setText("今");
        }
        else{
            // Days below 10 get a leading zero so every cell shows two digits: day 7 becomes 07,
            // day 12 stays 12.
            if(date.getDay() < 10) {
                dayText.setText("0" + String.valueOf(date.getDay()));
            }
            else{
                dayText.setText(String.valueOf(date.getDay()));
            }
        }
        // INVISIBLE rather than GONE keeps the cell's size, so hidden days still hold their grid
        // slot.
        if(date.getStatus() == 1){
            dayText.setVisibility(View.VISIBLE);
        }
        else{
            dayText.setVisibility(View.INVISIBLE);
        }
        // Both branches set the background and text color, because a recycled cell may still carry
        // the training style of its previous item.
        if(date.isTrain()){
            dayText.setBackgroundResource(R.drawable.calendar_circle_decorator_data);
            dayText.setTextColor(Color.WHITE);
        }
        else{
            dayText.setBackgroundResource(R.color.transparent);
            dayText.setTextColor(Color.parseColor("#b0afc8"));
        }
        return convertView;
    }

    /**
     * The new list is stored by reference and the grid redraws; a null list makes getCount return
     * 0.
     */
    public void setMotionPlanDates(List<MotionPlanDate> motionPlanDates) {
        this.motionPlanDates = motionPlanDates;
        notifyDataSetChanged();
    }
}
