/*
 * Supplies the fixed left column of the key-index history screen. There is one row per
 * CruxIndexInfoHistory showing its index name, and the first row gets a different background from
 * the rest. The list is held by reference and read on each getView call; the adapter never
 * modifies it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.CruxIndexInfoHistory;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
  * 关键指标历史数据左边ListView适配器
  */

public class CardCruxHistoryLeftAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    public CardCruxHistoryLeftAdapter(Context context, List<CruxIndexInfoHistory> historyList) {
        this.context = context;
        this.historyList = historyList;
        this.inflater = LayoutInflater.from(context);
    }

    private List<CruxIndexInfoHistory> historyList;

    @Override
    public int getCount() {
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public Object getItem(int i) {
        return historyList == null ? null : historyList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused; otherwise the row layout is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_crux_index_history_left_item_layout, null);
        }
        LinearLayout ll_left_item_bg = ViewHolder.get(convertView, R.id.itemBg);
        TextView itemName = ViewHolder.get(convertView, R.id.itemName);
        // Row 0 gets table_bg_color and all other rows bg_color. Both branches set the color
        // because a recycled row can move between position 0 and the others.
        if (position == 0) {
            ll_left_item_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.table_bg_color));
        } else {
            ll_left_item_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color));
        }
        CruxIndexInfoHistory cruxIndexHistory = historyList.get(position);
        // Text color is set on every bind for the same reason.
        itemName.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
        itemName.setText(cruxIndexHistory.getIndexName());
        return convertView;
    }
}
