/*
 * Binds message setting rows, each with a title, an optional description and a switch. convert
 * shows the switch as selected when the bean is open. A tap on the row reports the switch view,
 * not the row, to the listener, together with the position and the bean looked up again from
 * dataList.
 */
package cn.dalmero.cucurbithealth.ui.adapter.message;

import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.message.MessageSettingBean;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class MessageSettingRVAdapter extends MyBaseRAdapter<MessageSettingBean> {


    public MessageSettingRVAdapter(List<MessageSettingBean> dataList, int itemLayoutId) {
        super(dataList, itemLayoutId);
    }

    @Override
    protected void convert(BaseHolder holder, final MessageSettingBean item, final int position) {
        holder.setText(R.id.iMessageSettingTvTitle, item.getTitle())
                .setVisibility(R.id.iMessageSettingTvDesc, !StringUtils.isEmpty(item.getDesc()))
                .setText(R.id.iMessageSettingTvDesc, item.getDesc());
        final View openView = holder.getItemView(R.id.iMessageSettingIvSwitch);
        openView.setSelected(item.isOpen());
        // The row handler is attached only if the listener was set before this row was bound.
        if(listener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(openView, position, dataList.get(position));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        convert(holder, dataList.get(position), position);
    }
}
