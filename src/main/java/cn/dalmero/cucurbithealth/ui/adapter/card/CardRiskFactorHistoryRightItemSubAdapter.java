/*
 * Leaf rows of the risk factor history view. Each response toggles between a name text view and a
 * flag image depending on its status.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResponse;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardRiskFactorHistoryRightItemSubAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RiskFactorResponse> responses;

    public CardRiskFactorHistoryRightItemSubAdapter(Context context, List<RiskFactorResponse> responses) {
        this.context = context;
        this.responses = responses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
            convertView = inflater.inflate(R.layout.card_risk_factor_history_right_item_sub_item_layout, null);
        }
        TextView itemName = (TextView) ViewHolder.get(convertView, R.id.itemName);
        ImageView itemFlag = (ImageView) ViewHolder.get(convertView, R.id.itemFlag);
        // status 1 shows the flag icon instead of the name
        if(responses.get(position).getStatus().intValue() == 1) {
            itemName.setVisibility(View.GONE);
            itemFlag.setVisibility(View.VISIBLE);
        } else {
            itemName.setVisibility(View.VISIBLE);
            itemFlag.setVisibility(View.GONE);
        }
        return convertView;
    }
}
