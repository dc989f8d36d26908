/*
 * Supplies one row per risk-factor classification: each row shows the classification name with its
 * count and hosts a nested list of that classification's factors. On every bind, getView filters
 * the factors down to those with status 1 and hands them to a new CardRiskFactorListItemAdapter.
 * The outer list is held by reference; setClassifies swaps it and notifies the list view, while
 * getCount and getItem treat a null list as empty.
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
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResponse;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

public class CardRiskFactorListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<Classify> classifies;

    public CardRiskFactorListAdapter(Context context, List<Classify> classifies) {
        this.context = context;
        this.classifies = classifies;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks getView for a row while the
        // list is null.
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
            convertView = inflater.inflate(R.layout.card_risk_factor_list_item_layout,null);
        }
        TextView typeName = ViewHolder.get(convertView,R.id.typeName);
        ExpandListView listView = ViewHolder.get(convertView,R.id.listView);

        Classify classify = classifies.get(position);
        // The number shown comes from getRiskFactorNum, not from how many factors pass the status
        // filter below; a classification named "Diet" with a count of 3 gets the title "Diet(3个)".
        int riskFactorCount = classify.getRiskFactorNum();
        typeName.setText(classify.getClassifyName()+"("+riskFactorCount+"个"+")");

        // Only risk factors with status 1 are listed
        List<RiskFactorResponse> responseList = new ArrayList<>();
        // A null factor list is iterated as an empty list and null entries are skipped, so the
        // nested list may be empty but never receives a null item.
        for (RiskFactorResponse responses : classify.getRiskFactorList() == null
                ? new ArrayList<RiskFactorResponse>() : classify.getRiskFactorList()){
            if (responses == null){
                continue;
            }
            if (responses.getStatus().intValue() == 1){
                responseList.add(responses);
            }
        }
        // A new item adapter is set on each bind, so a recycled row never keeps the previous
        // classification's factors.
        CardRiskFactorListItemAdapter itemAdapter = new CardRiskFactorListItemAdapter(context,responseList);
        listView.setAdapter(itemAdapter);
        
        return convertView;
    }

    public List<Classify> getClassifies() {
        return classifies;
    }

    public void setClassifies(List<Classify> classifies) {
        this.classifies = classifies;
        notifyDataSetChanged();
    }
}
