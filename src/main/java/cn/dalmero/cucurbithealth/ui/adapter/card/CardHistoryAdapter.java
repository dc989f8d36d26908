/*
 * Binds CardHistory records into list rows through MyBaseRAdapter's convert callback. Each row
 * shows the card name, a status label, start and effect dates as yyyy/MM/dd, and the day count.
 * Status codes 0, 1 and 2 map to fixed labels, and only status 1 marks the status view as
 * selected. Any other code shows a fallback label and raises a toast with the raw code.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.CardHistory;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ToastUtil;

import java.util.List;

public class CardHistoryAdapter extends MyBaseRAdapter<CardHistory> {

    public CardHistoryAdapter(List<CardHistory> datas, int itemLayoutId) {
        super(datas, itemLayoutId);
    }

    @Override
    protected void convert(BaseHolder holder, CardHistory data, int position) {
        holder.setText(R.id.iCardHistoryTvCardName, data.getName());
        int status = data.getStatus();
        String statusStr;
        // This is reset on every bind, so a recycled row only stays selected when the current
        // record is in progress.
        boolean isActive = false;
        switch (status) {
            case 0:
                statusStr = "未开始";
                break;
            case 1:
                statusStr = "进行中";
                isActive = true;
                break;
            case 2:
                statusStr = "已到期";
                break;
            // An unknown status, for example 5, shows 状态异常 and toasts "card state:5" each time the
            // row is bound.
            default:
                statusStr = "状态异常";
                ToastUtil.showToast(holder.itemView.getContext(), "card state:" + data.getStatus());
                break;
        }
        holder.setText(R.id.iCardHistoryTvState, statusStr);
        // The status view's selected state carries the active look; only status 1 sets it to true.
        holder.getItemView(R.id.iCardHistoryTvState).setSelected(isActive);
        holder.setText(R.id.iCardHistoryTvStartTime, DateUtils.getStringByFormat(data.getStartTime(), "yyyy/MM/dd"));
        holder.setText(R.id.iCardHistoryTvEndTime, DateUtils.getStringByFormat(data.getEffectTime(), "yyyy/MM/dd"));
        // The day count is an int and goes through String.valueOf.
        holder.setText(R.id.iCardHistoryTvDay, String.valueOf(data.getDays()));
    }


}
