/*
 * Shows one sentence per MonitorConfig, stating how many times a week a measurement should be
 * taken and recorded. The sentence is chosen by the config's monitor type.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.MonitorConfig;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardISDetailSolveAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MonitorConfig> monitorConfigs;

    public CardISDetailSolveAdapter2(Context context, List<MonitorConfig> monitorConfigs) {
        this.context = context;
        this.monitorConfigs = monitorConfigs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return monitorConfigs == null ? 0 : monitorConfigs.size();
    }

    @Override
    public Object getItem(int position) {
        return monitorConfigs == null ? null : monitorConfigs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.card_is_detail_solve_item2_layout, null);
        }
        TextView title = (TextView)ViewHolder.get(convertView, R.id.title);
        MonitorConfig data = monitorConfigs.get(position);
        // Types 1, 2 and 3 select the blood pressure, body weight and blood glucose sentences. The
        // glucose one counts readings before meals and two hours after meals. Each sentence
        // splices in getMonitorTimes, so a count of 3 puts 3 in the text. Any other type sets no
        // text in this method.
        switch (data.getMonitorType()){
            case 1:
                title.setText("血压：每周监测血压" + data.getMonitorTimes() + "次，并记录；");
                break;
            case 2:
                title.setText("体重：每周监测体重" + data.getMonitorTimes() + "次，并记录；");
                break;
            case 3:
                title.setText("血糖：每周餐前及餐后2小时末梢血糖各" + data.getMonitorTimes() + "次，并记录；");
                break;
        }
        return convertView;
    }
}
