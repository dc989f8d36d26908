/*
 * Shows each RiskFactor's name in one row, using the same single-text layout as the other card
 * lists. The list is fixed at construction, since no setter exists.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.RiskFactor;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * A plain list of risk factor names, one text row each.
 */
public class CardISDetailProblemAdapter3 extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RiskFactor> riskFactors;

    public CardISDetailProblemAdapter3(Context context, List<RiskFactor> riskFactors) {
        this.riskFactors = riskFactors;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return riskFactors == null ? 0 : riskFactors.size();
    }

    @Override
    public Object getItem(int position) {
        return riskFactors == null ? null : riskFactors.get(position);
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
        // The row reads the list directly by position. The list is held by reference, so changes
        // to it need a notifyDataSetChanged before they show.
        content.setText(riskFactors.get(position).getRiskFactorName());
        return convertView;
    }
}
