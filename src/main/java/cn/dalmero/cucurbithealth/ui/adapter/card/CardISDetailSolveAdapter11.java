/*
 * Shows each string as it is in one row of the shared single-text layout. The list is fixed at
 * construction, since no setter exists.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * A plain list of texts, one row each (the measures of one intervention).
 */
public class CardISDetailSolveAdapter11 extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> items;

    public CardISDetailSolveAdapter11(Context context, List<String> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so layout attributes on the row's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.card_is_detail_solve_item3_layout, null);
        }
        TextView content = ViewHolder.get(convertView, R.id.content);
        // The string is shown unchanged. The list is held by reference, so later changes to it
        // need a notifyDataSetChanged before they show.
        content.setText(items.get(position));
        return convertView;
    }
}
