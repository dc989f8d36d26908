/*
 * Lists run settings as toggle rows. Each row's label comes from the config's type and its
 * selected state from the config's status. The last row swaps which divider view is visible.
 * setConfigs replaces the list and redraws.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoConfig;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class RunSettingAdapter extends BaseAdapter {
    private Context context;
    private List<AerobicInfoConfig> configs;
    private LayoutInflater inflater;

    public RunSettingAdapter(Context context, List<AerobicInfoConfig> configs){
        this.context = context;
        this.configs = configs;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return configs == null ? 0 : configs.size();
    }

    @Override
    public Object getItem(int position) {
        return configs == null ? null : configs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every bind sets the text, the selected state and both dividers
        // again.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.run_setting_item_layout, null);
        }
        TextView switchVoiceBroadcast = ViewHolder.get(convertView, R.id.switchVoiceBroadcast);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);
        AerobicInfoConfig aerobicInfoConfig = configs.get(position);
        // Type 1 is labelled voice broadcast, type 2 keep the screen on during exercise, and any
        // other type unknown.
        if(aerobicInfoConfig.getConfigType() == 1){
            switchVoiceBroadcast.setText("语音播报");
        } else if(aerobicInfoConfig.getConfigType() == 2){
            switchVoiceBroadcast.setText("运动时保持屏幕常亮");
        } else {
            switchVoiceBroadcast.setText("未知");
        }
        // Status 0 shows the toggle as off; any other value, including negatives, shows it as on.
        if(aerobicInfoConfig.getStatus() == 0){
            switchVoiceBroadcast.setSelected(false);
        } else {
            switchVoiceBroadcast.setSelected(true);
        }
        // The last row hides line1 and shows line2 instead; every other row does the reverse.
        if(position == configs.size() -1){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<AerobicInfoConfig> getConfigs() {
        return configs;
    }

    /**
     * Replaces the list reference and asks the list view to redraw every row.
     */
    public void setConfigs(List<AerobicInfoConfig> configs) {
        this.configs = configs;
        notifyDataSetChanged();
    }
}
