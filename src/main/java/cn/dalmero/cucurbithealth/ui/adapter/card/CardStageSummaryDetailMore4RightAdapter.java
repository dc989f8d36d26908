/*
 * Lays out one column per CruxIndex record in a RecyclerView. Each column is headed by the
 * record's test date as yy-MM-dd and holds an ExpandListView that lists the record's values
 * through CardStageSummaryDetailMore4RightItemAdapter. Column 0 gets that item adapter without the
 * full list, while every other column gets the full list and its own position. All columns share
 * the same remark string.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.CruxIndex;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class CardStageSummaryDetailMore4RightAdapter extends RecyclerView.Adapter<CardStageSummaryDetailMore4RightAdapter.ViewHolder> {
    private Context context;
    private List<CruxIndex> tableBeanList;
    private int measuredHeight;
    private String maxLenghtRemark;

    public CardStageSummaryDetailMore4RightAdapter(Context context, List<CruxIndex> tableBeanList, String maxLenghtRemark) {
        this.context = context;
        this.tableBeanList = tableBeanList;
        this.maxLenghtRemark = maxLenghtRemark;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_stage_summary_detail_more4_right_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A new item adapter is made on every bind, so a recycled holder never keeps the previous
        // column's adapter.
        CruxIndex infoBean = tableBeanList.get(position);
        if (position == 0) {
            holder.listView.setAdapter(new CardStageSummaryDetailMore4RightItemAdapter(context, infoBean, null, maxLenghtRemark));
        } else {
            holder.listView.setAdapter(new CardStageSummaryDetailMore4RightItemAdapter(context, infoBean, tableBeanList, position, maxLenghtRemark));
        }

        holder.itemName.setText(DateUtils.getStringByFormat(infoBean.getTestDate(), "yy-MM-dd"));
    }

    @Override
    public int getItemCount() {
        // A null list shows no columns.
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    /**
     * Replaces the list held by reference and rebinds every column.
     */
    public void setData(List<CruxIndex> tableBeanList) {
        this.tableBeanList = tableBeanList;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;
        private ExpandListView listView;

        public ViewHolder(View view) {
            super(view);
            listView = (ExpandListView) view.findViewById(R.id.listView);
            itemName = (TextView) view.findViewById(R.id.itemName);
        }
    }
}
