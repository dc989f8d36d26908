/*
 * Binds each stage scheme content section as a title, a remark block and a nested vertical list of
 * the section's content strings, rendered by StageISContentItemAdapter.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.StageInterveneSchemeContentItemBean;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;

import java.util.List;

/**
 * 阶段干预方案 适配器
 */
public class StageISContentAdapter extends MyBaseRAdapter<StageInterveneSchemeContentItemBean> {

    private Context context;
    public StageISContentAdapter(Context context, List<StageInterveneSchemeContentItemBean> dataList, int rs) {
        super(dataList, rs);
        this.context = context;
    }

    @Override
    protected void convert(BaseHolder holder, StageInterveneSchemeContentItemBean data, int pos) {
        holder.setText(R.id.stageISItemContentTvTitle, data.getTitle());
        View layoutRemark = holder.getItemView(R.id.stageISItemContentLayoutRemark);
        // Only a null remark hides the block; an empty string still shows it, with blank text.
        if(data.getRemark() == null){
            layoutRemark.setVisibility(View.GONE);
        }else{
            layoutRemark.setVisibility(View.VISIBLE);
            holder.setText(R.id.stageISItemContentTvRemark, data.getRemark());
        }
        List<String> contentItems = data.getContent();
        RecyclerView rv = (RecyclerView) holder.getItemView(R.id.stageISItemContentRv);
        // A fresh StageISContentItemAdapter and LinearLayoutManager are attached on each bind, so
        // a recycled row shows the current section's strings rather than the previous ones. Scroll
        // bars are turned off for the nested list.
        rv.setAdapter(new StageISContentItemAdapter(contentItems, R.layout.card_stage_intervene_scheme_item_content_item));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setVerticalScrollBarEnabled(false);
    }
}
