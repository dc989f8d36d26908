/*
 * Shows the days of a motion plan as ListView cells of zero-padded day numbers and lets the user
 * pick one day. Days with a positive status are enabled and show their selected flag, and the rest
 * are disabled and drawn unselected. Tapping an unselected day moves the selection to it, calls
 * startDateView on the owning MotionSelfPlanActivity and then redraws the list. The activity and
 * adapter share the selected state held in the same MotionPlanDate objects.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanDate;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSelfPlanActivity;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TrainMotionSelfPlanAdapter extends BaseAdapter {

    private MotionSelfPlanActivity context;
    private List<MotionPlanDate> motionPlanDates;
    private LayoutInflater layoutInflater;

    /**
     * Takes the concrete activity type because taps call its startDateView; a null activity leaves
     * all fields null and getCount at 0.
     */
    public TrainMotionSelfPlanAdapter(MotionSelfPlanActivity context, List<MotionPlanDate> motionPlanDates) {
        if(context == null) {
            return;
        }
        this.context = context;
        this.motionPlanDates = motionPlanDates;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return motionPlanDates == null ? 0 : motionPlanDates.size();
    }

    @Override
    public Object getItem(final int position) {
        return motionPlanDates.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if(convertView == null) {
            convertView = layoutInflater.inflate(R.layout.train_plan_overview_item_layout, null);
        }
        TextView itemDay = (TextView)ViewHolder.get(convertView, R.id.day);
        MotionPlanDate motionPlanDate = motionPlanDates.get(position);
        // Single-digit days get a leading zero: 7 shows as "07" while 12 stays "12".
        if(motionPlanDate.getDay() < 10) {
            itemDay.setText("0" + String.valueOf(motionPlanDate.getDay()));
        } else {
            itemDay.setText(String.valueOf(motionPlanDate.getDay()));
        }
        // The selected look appears only on enabled days; a disabled day is drawn unselected even
        // if its model says otherwise.
        if(motionPlanDate.getStatus() > 0) {
            itemDay.setEnabled(true);
            itemDay.setSelected(motionPlanDate.isSelected());
        } else {
            itemDay.setSelected(false);
            itemDay.setEnabled(false);
        }
        itemDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled cells do not deliver clicks, and tapping the day already selected does
                // nothing, so startDateView is not called again for it.
                if(!motionPlanDates.get(position).isSelected()) {
                    // Only one day can be selected at a time
                    for (MotionPlanDate motionPlanDate : motionPlanDates) {
                        // Stops at the first selected day, since at most one day is kept selected.
                        if(motionPlanDate.isSelected()) {
                            motionPlanDate.setSelected(false);
                            break;
                        }
                    }
                    // The model changes before startDateView runs, so the activity already sees
                    // the new day as selected.
                    motionPlanDates.get(position).setSelected(true);
                    context.startDateView();
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }


    /**
     * Replaces the list and redraws, taking selection state from the new list's objects.
     */
    public void setMotionPlanDates(List<MotionPlanDate> motionPlanDates) {
        this.motionPlanDates = motionPlanDates;
        notifyDataSetChanged();
    }
}
