/*
 * Adapts a list of risk-factor responses to single-line rows that show only each factor's name;
 * CardRiskFactorListAdapter creates one per classification row with a list it has already filtered
 * by status. The list is kept by reference, a null list counts as empty, and
 * setRiskFactorResponses replaces it and tells the attached list view to redraw.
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

public class CardRiskFactorListItemAdapter extends BaseAdapter {

    private Context context;
    private List<RiskFactorResponse> riskFactorResponses;
    private LayoutInflater inflater;

    public CardRiskFactorListItemAdapter(Context context, List<RiskFactorResponse> riskFactorResponses) {
        this.context = context;
        this.riskFactorResponses = riskFactorResponses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returning zero for a null list keeps getView from being called, since getView reads the
        // list directly.
        return riskFactorResponses == null ? 0 : riskFactorResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return riskFactorResponses == null ? null : riskFactorResponses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only the title text is overwritten, so every bind must
        // set it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_risk_factor_list_item_item_layout, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        title.setText(riskFactorResponses.get(position).getRiskFactorName());
        return convertView;
    }

    public List<RiskFactorResponse> getRiskFactorResponses() {
        return riskFactorResponses;
    }

    public void setRiskFactorResponses(List<RiskFactorResponse> riskFactorResponses) {
        this.riskFactorResponses = riskFactorResponses;
        notifyDataSetChanged();
    }
}
