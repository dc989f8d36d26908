/*
 * Lists DemandTarget entries as numbered blocks. Each block shows a name, an optional remark and a
 * nested list of targets. For every row, getView builds a new CardISDetailProblemAdapter22 over
 * that entry's target list and sets it on the row's ExpandListView, so the nested rows always
 * follow the current entry.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.DemandTarget;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class CardISDetailProblemAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DemandTarget> demandTargets;

    public CardISDetailProblemAdapter2(Context context, List<DemandTarget> demandTargets) {
        this.context = context;
        this.demandTargets = demandTargets;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return demandTargets == null ? 0 : demandTargets.size();
    }

    @Override
    public Object getItem(int position) {
        return demandTargets == null ? null : demandTargets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_is_detail_problem_item1_layout, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        ExpandListView listView = ViewHolder.get(convertView, R.id.listView);
        TextView remark = ViewHolder.get(convertView, R.id.remark);
        TextView markFlag = ViewHolder.get(convertView, R.id.markFlag);
        DemandTarget demandTarget = demandTargets.get(position);
        name.setText(demandTarget.getName());
        ViewGroup layoutRemark = ViewHolder.get(convertView, R.id.layoutRemark);
        // An empty remark hides the whole remark area, not just the text; both branches set
        // visibility, so a recycled row never shows an old remark.
        if(!StringUtils.isEmpty(demandTarget.getRemark())){
            layoutRemark.setVisibility(View.VISIBLE);
            remark.setText(demandTarget.getRemark());
        } else {
            layoutRemark.setVisibility(View.GONE);
        }
        // The marker is 1-based by position; the first entry is labeled "1".
        markFlag.setText(String.valueOf(position + 1));
        // A new inner adapter is made on each bind rather than reused, which ties the nested list
        // to this position's targets even when the outer row is recycled.
        listView.setAdapter(new CardISDetailProblemAdapter22(context, demandTarget.getTargetList()));
        return convertView;
    }
}
