/*
 * Renders one IndexValue per row in three text columns: the index name with its unit, the target
 * value, and the current value. It is the nested adapter inside each demand row of
 * CardStageSummaryDetailAdapter2, which passes the demand's list straight through, so a null list
 * gives zero rows.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.IndexValue;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardStageSummaryDetailAdapter2Adapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<IndexValue> indexValueList;

    public CardStageSummaryDetailAdapter2Adapter(Context context, List<IndexValue> indexValueList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.indexValueList = indexValueList;
    }

    @Override
    public int getCount() {
        return indexValueList == null ? 0 : indexValueList.size();
    }

    @Override
    public Object getItem(int position) {
        return indexValueList == null ? null : indexValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_item22_item_layout,null);
        }
        TextView name = ViewHolder.get(convertView,R.id.name);
        TextView valueTarget = ViewHolder.get(convertView,R.id.valueTarget);
        TextView valueNew = ViewHolder.get(convertView,R.id.valueNew);

        IndexValue indexValue = indexValueList.get(position);
        // The unit is appended in parentheses only when present; a name "Weight" with unit "kg"
        // shows as "Weight(kg)", and with no unit as just "Weight".
        if (!StringUtils.isEmpty(indexValue.getIndexUnit())){
            name.setText(indexValue.getIndexName() + "(" + indexValue.getIndexUnit() + ")");
        }else {
            name.setText(indexValue.getIndexName());
        }
        valueTarget.setText(indexValue.getTargetValue());
        // An empty current value is written as "" instead of being skipped, so a recycled row
        // never shows the previous index's current value; the target value has no such check and
        // is set directly.
        if (!StringUtils.isEmpty(indexValue.getCurrentValue())){
            valueNew.setText(indexValue.getCurrentValue());
        }else {
            valueNew.setText("");
        }

        return convertView;
    }
}
