/*
 * Shows each content string of a stage scheme section in a single text view, inside the nested
 * list built by StageISContentAdapter.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;

import java.util.List;

public class StageISContentItemAdapter extends MyBaseRAdapter<String>{

    public StageISContentItemAdapter(List<String> dataList, int rs) {
        super(dataList, rs);
    }

    @Override
    protected void convert(BaseHolder holder, String data, int pos) {
        holder.setText(R.id.stageISICITv, data);
        // Rows at odd positions (the second, fourth and so on) get a fixed ARGB background color.
        if (pos % 2 == 1) {
            holder.getItemView(R.id.stageISICITv).setBackgroundColor(0xfffff6f7);
        }
    }
}
