/*
 * Shows each Target as a name beside its expected range and unit. When both bounds are present
 * they are joined with a hyphen; otherwise whichever values there are are concatenated. The unit
 * is added in both cases.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.Target;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardISDetailProblemAdapter22 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<Target> targets;

    public CardISDetailProblemAdapter22(Context context, List<Target> targets) {
        this.context = context;
        this.targets = targets;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a DemandTarget without targets shows an empty nested
        // list.
        return targets == null ? 0 : targets.size();
    }

    @Override
    public Object getItem(int position) {
        return targets == null ? null : targets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_is_detail_problem_item11_layout, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView value = ViewHolder.get(convertView, R.id.value);
        Target target = targets.get(position);
        name.setText(target.getIndex());
        // Both bounds must be non-empty for the hyphen form; for example, lower "3.9" and upper
        // "6.1" give "3.9-6.1" followed by the unit text.
        if (!StringUtils.isEmpty(target.getExpectIndexLower()) && !StringUtils.isEmpty(target.getExpectIndexUp())) {
            value.setText(target.getExpectIndexLower() + "-" + target.getExpectIndexUp() + StringUtils.getStringValue(target.getIndexUnit(), ""));
        } else {
            // With one bound missing, each part goes through getStringValue with "" as its
            // default, and the parts are joined with no separator.
            value.setText(StringUtils.getStringValue(target.getExpectIndexLower(), "") + StringUtils.getStringValue(target.getExpectIndexUp(), "") + StringUtils.getStringValue(target.getIndexUnit(), ""));
        }
        return convertView;
    }
}
