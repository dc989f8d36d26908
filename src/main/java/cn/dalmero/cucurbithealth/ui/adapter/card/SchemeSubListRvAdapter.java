/*
 * Binds one stage scheme row of the nested list inside SchemeListRVAdapter: its name, a yyyy-MM-dd
 * date range joined by 至, and a new-item badge.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneStageSchemeList;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.List;

public class SchemeSubListRvAdapter extends MyBaseRAdapter<InterveneStageSchemeList> {

    public SchemeSubListRvAdapter(List<InterveneStageSchemeList> dataList, int rs) {
        super(dataList, rs);
    }

    @Override
    protected void convert(BaseHolder holder, InterveneStageSchemeList data, int pos) {
        holder.setText(R.id.desc, data.getName());
        holder.setText(R.id.date, DateUtils.getStringByFormat(data.getStartTime(), "yyyy-MM-dd") + "至"
                + DateUtils.getStringByFormat(data.getEndTime(), "yyyy-MM-dd"));
        // Only an isNew of exactly 1 shows the badge. The click handler in SchemeListRVAdapter
        // sets it to 0 and rebinds the row to hide it.
        holder.setVisibility(R.id.tvNewMessage, data.getIsNew() == 1);
    }
}
