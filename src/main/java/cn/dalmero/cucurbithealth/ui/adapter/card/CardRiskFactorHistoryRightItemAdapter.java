/*
 * Middle level of the risk factor history view. It iterates the classifications of one
 * RiskFactorResult and gives each row a nested CardRiskFactorHistoryRightItemSubAdapter holding
 * that classification's risk factors. All rows read from the single result passed to the
 * constructor.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.Classify;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResult;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class CardRiskFactorHistoryRightItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private RiskFactorResult riskFactorResult;

    public CardRiskFactorHistoryRightItemAdapter(Context context, RiskFactorResult riskFactorResult) {
        this.context = context;
        this.riskFactorResult = riskFactorResult;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // riskFactorResult is dereferenced here without a check, so the constructor must receive a
        // non-null result. A null classification list gives zero rows.
        return riskFactorResult.getClassifyList() == null ? 0 : riskFactorResult.getClassifyList().size();
    }

    @Override
    public Object getItem(int position) {
        return riskFactorResult.getClassifyList() == null ? null : riskFactorResult.getClassifyList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_risk_factor_history_right_item_layout, null);
        }
        ExpandListView listView = (ExpandListView) ViewHolder.get(convertView, R.id.listView);
        // A null classification at this position still gets a sub-adapter, with a null list, so
        // the nested list shows no rows instead of keeping a recycled row's entries.
        if(riskFactorResult != null && riskFactorResult.getClassifyList() != null && riskFactorResult.getClassifyList().get(position) != null) {
            listView.setAdapter(new CardRiskFactorHistoryRightItemSubAdapter(context, riskFactorResult.getClassifyList() == null ? null : riskFactorResult.getClassifyList().get(position).getRiskFactorList()));
        } else {
            listView.setAdapter(new CardRiskFactorHistoryRightItemSubAdapter(context, null));
        }
        return convertView;
    }
}
