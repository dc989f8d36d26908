/*
 * Presents MicroActTarget choices inside HabitAddActivity as a single-choice list. A row is drawn
 * selected when its own flag is set or its id equals the activity's current target id. Tapping a
 * row clears every item's flag and marks the tapped item. It then writes the item's id to the
 * activity, updates the add button from checkBtn, and rebinds all rows. The items' flags and the
 * activity's target id together hold the selection.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActTarget;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitAddActivity;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class ActionAddTargetDurationAdapter extends BaseAdapter {

    private HabitAddActivity activity;
    private LayoutInflater inflater;
    private List<MicroActTarget> microActTargets;

    public ActionAddTargetDurationAdapter(HabitAddActivity context, List<MicroActTarget> microActTargets) {
        this.activity = context;
        this.microActTargets = microActTargets;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return microActTargets == null ? 0 : microActTargets.size();
    }

    @Override
    public Object getItem(int position) {
        return microActTargets == null ? null : microActTargets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.action_habit_add_target_item_layout, null);
        }
        final TextView textView = ViewHolder.get(convertView, R.id.title);
        final MicroActTarget microActTarget = microActTargets.get(position);
        textView.setText(microActTarget.getName());
        // Either source is enough to select a row, so a target id already set on the activity
        // highlights its row before any tap sets a flag.
        if(microActTarget.isSelectFlag() || activity.getTargetId() == microActTarget.getId()){
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first leaves at most one item flagged after the tap.
                for(MicroActTarget microActTarget : microActTargets){
                    microActTarget.setSelectFlag(false);
                }
                // Here microActTarget again means the item bound to this row, captured from
                // getView, not the loop variable above.
                microActTarget.setSelectFlag(true);
                activity.setTargetId(microActTarget.getId());
                // The add button's selected state follows what checkBtn reports now that the
                // target id has changed.
                if(activity.checkBtn()){
                    activity.getBtnAdd().setSelected(true);
                }else{
                    activity.getBtnAdd().setSelected(false);
                }
                // Rebinding redraws every row. The previously chosen item loses its highlight
                // because its flag was cleared and its id no longer matches the target id.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public List<MicroActTarget> getMicroActTargets() {
        return microActTargets;
    }

    public void setMicroActTargets(List<MicroActTarget> microActTargets) {
        this.microActTargets = microActTargets;
        notifyDataSetChanged();
    }
}
