/*
 * Builds one row per DemandTarget with a title, an optional remark and a nested table of index
 * values. On every bind, getView turns the demand's Target entries into new IndexValue objects and
 * gives them to a new CardStageSummaryDetailAdapter2Adapter on the row's ExpandListView, so the
 * nested list is rebuilt from scratch each time. getCount and getItem treat a null list as empty.
 * getView reads the list directly, which holds because it is only asked for positions below
 * getCount.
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
import cn.dalmero.cucurbithealth.model.bean.card.Target;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.IndexValue;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

public class CardISDetailProblemAdapter2_c extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<DemandTarget> demandTargets;

    public CardISDetailProblemAdapter2_c(Context context, List<DemandTarget> demandTargets) {
        this.context = context;
        this.demandTargets = demandTargets;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // Rows are recycled, so every view touched below is set on both branches of its
            // condition; otherwise a reused row would keep an older row's state.
            convertView = inflater.inflate(R.layout.card_is_detail_problem_item1_layout_c, null);
        }
        DemandTarget data = demandTargets.get(position);
        TextView title = (TextView)ViewHolder.get(convertView, R.id.title);
        TextView desc = (TextView)ViewHolder.get(convertView, R.id.desc);
        ExpandListView listView = (ExpandListView) ViewHolder.get(convertView, R.id.listView22);
        title.setText(data.getName());


        View space1 = ViewHolder.get(convertView, R.id.space1);
        // The spacer is hidden only for the first row, so gaps appear between rows but not above
        // the list.
        if(position == 0) {
            space1.setVisibility(View.GONE);
        } else {
            space1.setVisibility(View.VISIBLE);
        }

        // An empty remark hides the description line entirely instead of showing a blank line.
        if(StringUtils.isEmpty(data.getRemark())) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
        desc.setText(data.getRemark());
        }

        final List<IndexValue> indexValues = new ArrayList<>();
        // getTargetList is iterated without a null check, so each DemandTarget must carry a list;
        // an empty list gives an empty nested table.
        for (Target target : data.getTargetList()) {
            IndexValue indexValue = new IndexValue();

            indexValue.setIndexUnit(target.getIndexUnit());
            indexValue.setIndexName(target.getIndex());
            // The measured value is stored in the target-value slot, and "-" stands in when it is
            // empty.
            if(StringUtils.isEmpty(target.getCurrentValue())) {
                indexValue.setTargetValue("-");
            } else {
                indexValue.setTargetValue(target.getCurrentValue());
            }
            // The expected range is stored in the current-value slot. A lower bound of 3.9 and an
            // upper bound of 6.1 give "3.9-6.1". When either side is empty, the two sides are
            // concatenated through getStringValue with an empty-string default, so only a lower
            // bound of 3.9 gives "3.9".
            if(!StringUtils.isEmpty(target.getExpectIndexLower()) && !StringUtils.isEmpty(target.getExpectIndexUp())){
                indexValue.setCurrentValue(target.getExpectIndexLower() + "-" + target.getExpectIndexUp());
            } else {
                indexValue.setCurrentValue(StringUtils.getStringValue(target.getExpectIndexLower(), "")
                        + StringUtils.getStringValue(target.getExpectIndexUp(), ""));
            }
            indexValues.add(indexValue);
        }
        // A new nested adapter is set on every bind and replaces whatever the recycled row showed
        // before.
        CardStageSummaryDetailAdapter2Adapter adapter = new CardStageSummaryDetailAdapter2Adapter(context, indexValues);
        listView.setAdapter(adapter);

        return convertView;
    }
}
