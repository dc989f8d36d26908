/*
 * Shows grouped risk factors: each Classify row shows its name above a nested list of that group's
 * risk factor names. The nested list comes from a new CardRiskFactorHistoryLeftItemAdapter created
 * on every bind.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.Classify;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class CardRiskFactorHistoryLeftAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Classify> classifies;

    public CardRiskFactorHistoryLeftAdapter(Context context, List<Classify> classifies) {
        this.context = context;
        this.classifies = classifies;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return classifies == null ? 0 : classifies.size();
    }

    @Override
    public Object getItem(int position) {
        return classifies == null ? null : classifies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_risk_factor_history_left_item_layout, null);
        }
        TextView itemName = (TextView) ViewHolder.get(convertView, R.id.itemName);
        ExpandListView listView = (ExpandListView) ViewHolder.get(convertView, R.id.listView);
        Classify classify = classifies.get(position);
        itemName.setText(classify.getClassifyName());
        // A null risk factor list is acceptable here, because the item adapter's getCount treats
        // null as zero rows.
        listView.setAdapter(new CardRiskFactorHistoryLeftItemAdapter(context, classify.getRiskFactorList()));
        return convertView;
    }
}
