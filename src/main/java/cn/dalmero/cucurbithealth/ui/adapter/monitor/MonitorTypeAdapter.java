/*
 * Shows measuring periods (MicroActTarget items) as a single-choice list inside
 * BloodSugarAddActivity. A row's title appears selected when its item's select flag is set.
 * Tapping a title clears every flag, flags the tapped item, passes its id to the activity through
 * setType and redraws. When built with clickEnable false, titles are disabled and tapping a row
 * only shows an error toast saying that the measuring period of edited data cannot be changed.
 */
package cn.dalmero.cucurbithealth.ui.adapter.monitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActTarget;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class MonitorTypeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MicroActTarget> microActTargets;
    private BloodSugarAddActivity activity;
    /**
     * Stays true with the two-argument constructor. Only the three-argument constructor can turn
     * selection off, and no setter changes it later.
     */
    private boolean clickEnable = true;

    public MonitorTypeAdapter(BloodSugarAddActivity activity, List<MicroActTarget> microActTargets) {
        this.activity = activity;
        this.microActTargets = microActTargets;
        inflater = LayoutInflater.from(activity);
    }

    public MonitorTypeAdapter(BloodSugarAddActivity activity, List<MicroActTarget> microActTargets, boolean clickEnable) {
        this.microActTargets = microActTargets;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.clickEnable = clickEnable;

    }

    @Override
    public int getCount() {
        if (microActTargets == null)
            return 0;
        return microActTargets.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws from List.get.
        return microActTargets == null ? null : microActTargets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.action_habit_add_target_item_layout, null);
        }
        TextView title = ViewHolder.get(view, R.id.title);
        final MicroActTarget microActList = microActTargets.get(position);
        title.setText(microActList.getName());
        // The selected state is set both ways on every bind so a recycled view does not keep the
        // previous row's highlight.
        if (microActList.isSelectFlag()) {
            title.setSelected(true);
        } else {
            title.setSelected(false);
        }

        // clickEnable is fixed for the adapter, so every row gets the same kind of listener.
        if (!clickEnable) {
            title.setEnabled(false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showErrorToast(activity,"编辑的数据不可以修改测量时段哦");
                }
            });
        } else {
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clearing all flags before setting the tapped one leaves exactly one item
                    // flagged. For example, tapping row 2 while row 0 was flagged leaves only row
                    // 2 highlighted after notifyDataSetChanged rebinds.
                    for (MicroActTarget target : microActTargets){
                        target.setSelectFlag(false);
                    }
                    microActList.setSelectFlag(true);
                    // The activity learns the chosen period only through this id. The flags in the
                    // list mirror the choice for display.
                    activity.setType(microActList.getId());
                    notifyDataSetChanged();
                }
            });
        }

        return view;
    }

    public List<MicroActTarget> getMicroActTargets() {
        return microActTargets;
    }

    /**
     * Replaces the list and redraws. Selection now comes from the new items' own flags.
     */
    public void setMicroActTargets(List<MicroActTarget> microActTargets) {
        this.microActTargets = microActTargets;
        notifyDataSetChanged();
    }
}
