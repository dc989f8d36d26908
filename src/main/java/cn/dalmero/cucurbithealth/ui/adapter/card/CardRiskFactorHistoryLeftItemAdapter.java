/*
 * The innermost list of the grouped risk factor view, showing one risk factor name per row.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResponse;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardRiskFactorHistoryLeftItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RiskFactorResponse> responses;

    public CardRiskFactorHistoryLeftItemAdapter(Context context, List<RiskFactorResponse> responses) {
        this.context = context;
        this.responses = responses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which lets the parent pass a Classify that has no risk
        // factors.
        return responses == null ? 0 : responses.size();
    }

    @Override
    public Object getItem(int position) {
        return responses == null ? null : responses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_risk_factor_history_left_item_item_layout, null);
        }
        TextView itemName = (TextView) ViewHolder.get(convertView, R.id.itemName);
        // Only the name is bound. The row view is reused as-is, so the layout must hold nothing
        // else that needs resetting.
        itemName.setText(responses.get(position).getRiskFactorName());

        return convertView;
    }
}
