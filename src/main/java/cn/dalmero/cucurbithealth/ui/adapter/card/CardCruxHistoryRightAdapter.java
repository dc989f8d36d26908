/*
 * Supplies the right side of the key-index history screen as a RecyclerView. Each item holds an
 * ExpandListView filled by a CardCruxHistoryRightItemAdapter. Each outer item takes one inner list
 * of CruIndexItemModel, and setData swaps the whole outer list and rebinds every item.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.CruIndexItemModel;

import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

/**
  * 关键指标历史数据右侧列表适配器
  */

public class CardCruxHistoryRightAdapter extends RecyclerView.Adapter<CardCruxHistoryRightAdapter.ViewHolder> {

    private List<List<CruIndexItemModel>> tableBeanList;

    private Context context;
    private int measuredHeight;

    public CardCruxHistoryRightAdapter(Context context, List<List<CruIndexItemModel>> tableBeanList) {
        this.context = context;
        this.tableBeanList = tableBeanList;
    }

    @Override
    public CardCruxHistoryRightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.card_crux_index_history_right_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final CardCruxHistoryRightAdapter.ViewHolder holder, final int position) {
        // The inner list gets two extra copies of the column's first item ahead of the full
        // column. A column of 5 items becomes 7 rows, with item 0 at rows 0, 1 and 2. Each column
        // must hold at least one item, since get(0) is read.
        List<CruIndexItemModel> list = new ArrayList<>();
        list.add(tableBeanList.get(position).get(0));
        list.add(tableBeanList.get(position).get(0));
        list.addAll(tableBeanList.get(position));
        // A new inner adapter is built on every bind, so nothing carries over from the previous
        // position.
        CardCruxHistoryRightItemAdapter cardCruxHistoryRightItemAdapter = new CardCruxHistoryRightItemAdapter(context, list);
        holder.listView.setAdapter(cardCruxHistoryRightItemAdapter);
    }

    @Override
    public int getItemCount() {
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    /**
     * Replaces the reference without copying, so later changes to the given list show up at the
     * next rebind.
     */
    public void setData(List<List<CruIndexItemModel>> tableObj) {
        tableBeanList = tableObj;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ExpandListView listView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.listView = (ExpandListView) itemView.findViewById(R.id.listView);
        }
    }
}
