/*
 * Lists demands; each row shows the demand's title, an optional remark, and a nested list of its
 * index values rendered by CardStageSummaryDetailAdapter2Adapter. getView builds that inner
 * adapter on every bind from the demand's index value list, which may be null because the inner
 * adapter counts a null list as empty.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.Demand;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.IndexValue;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class CardStageSummaryDetailAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Demand> demandList;

    public CardStageSummaryDetailAdapter2(Context context, List<Demand> demandList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.demandList = demandList;
    }

    @Override
    public int getCount() {
        return demandList == null ? 0 : demandList.size();
    }

    @Override
    public Object getItem(int position) {
        return demandList == null ? null : demandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_item22_layout,null);
        }

        TextView title = ViewHolder.get(convertView,R.id.title);
        TextView desc = ViewHolder.get(convertView,R.id.desc);
        ExpandListView listView = ViewHolder.get(convertView,R.id.listView22);

        Demand demand = demandList.get(position);
        title.setText(demand.getDemand());

        // Visibility is set in both branches because rows are recycled; without the GONE branch, a
        // row that last showed a remark could keep an empty desc view taking space for the next
        // demand.
        if (!StringUtils.isEmpty(demand.getRemark())){
            desc.setVisibility(View.VISIBLE);
        }else {
            desc.setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden, which clears any remark left over from the
        // view's previous item.
        desc.setText(demand.getRemark());

        List<IndexValue> indexValueList = demand.getIndexValueList();
        // A new inner adapter per bind ties the nested list to this demand; keeping the old one
        // would show the previous demand's index values in a recycled row.
        CardStageSummaryDetailAdapter2Adapter adapter2Adapter = new CardStageSummaryDetailAdapter2Adapter(context,indexValueList);
        listView.setAdapter(adapter2Adapter);

        return convertView;
    }
}
