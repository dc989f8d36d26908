/*
 * RecyclerView adapter in which each RiskFactorResult becomes a card showing its test date, a
 * count in parentheses and a nested list. The nested list is built by a new
 * CardRiskFactorHistoryRightItemAdapter for that result. It uses RecyclerView's own holder
 * pattern, so the views are looked up once per holder instead of on every bind.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResult;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class CardRiskFactorHistoryRightAdapter extends RecyclerView.Adapter<CardRiskFactorHistoryRightAdapter.ViewHolder> {
    private Context context;
    private List<RiskFactorResult> tableBeanList;
    private int measuredHeight;

    public CardRiskFactorHistoryRightAdapter(Context context, List<RiskFactorResult> tableBeanList) {
        this.context = context;
        this.tableBeanList = tableBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView stays in charge of attaching it.
        View view = LayoutInflater.from(context).inflate(R.layout.card_risk_factor_history_right_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RiskFactorResult result = tableBeanList.get(position);
        holder.listView.setAdapter(new CardRiskFactorHistoryRightItemAdapter(context, result));
        // A null total counts as zero, so the label reads "(0个)". A total of 5 reads "(5个)".
        int totalNum = result.getTotalNum() == null ? 0 : result.getTotalNum().intValue();
        holder.itemNum.setText("(" + totalNum + "个)");
        holder.itemName.setText(DateUtils.getStringByFormat(result.getTestDate(), "yyyy-MM-dd"));
    }

    @Override
    public int getItemCount() {
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    /**
     * Caches the three child views when the holder is created, so binds only set content on them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ExpandListView listView;
        private TextView itemName;
        private TextView itemNum;

        public ViewHolder(View itemView) {
            super(itemView);
            listView = (ExpandListView) itemView.findViewById(R.id.listView);
            itemName = (TextView) itemView.findViewById(R.id.itemName);
            itemNum = (TextView) itemView.findViewById(R.id.itemNum);
        }
    }

}
