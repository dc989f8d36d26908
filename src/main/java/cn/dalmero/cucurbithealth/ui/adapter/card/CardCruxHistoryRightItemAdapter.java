/*
 * Fills a column of cells for a list of CruIndexItemModel entries; each row is one cell, and every
 * model is read only at its own position. Row 0 shows that model's test date and row 1 its agency
 * name, both styled as header cells. Every later row shows an index value, colored and flagged by
 * its illness status, with a separate rule for BMI. A divider under the cell is shown only on the
 * last row.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.CruIndexItemModel;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardCruxHistoryRightItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Each position reads its own entry: entry 0 supplies the date, entry 1 the agency name, and
     * entries from 2 onward supply index values.
     */
    private List<CruIndexItemModel> indexItemModels;

    public CardCruxHistoryRightItemAdapter(Context context, List<CruIndexItemModel> indexItemModels) {
        this.context = context;
        this.indexItemModels = indexItemModels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        return indexItemModels == null ? 0 : indexItemModels.size();
    }

    @Override
    public Object getItem(int position) {
        return indexItemModels == null ? null : indexItemModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every branch below sets background, text color and flag visibility
        // itself; otherwise a recycled row would keep another cell's styling.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_crux_index_history_left_item_layout, null);
        }
        LinearLayout layout = ViewHolder.get(convertView, R.id.itemBg);
        TextView name = ViewHolder.get(convertView, R.id.itemName);
        TextView flag = ViewHolder.get(convertView, R.id.itemFlag);
        View line = ViewHolder.get(convertView, R.id.line);
        CruIndexItemModel indexItemModel = indexItemModels.get(position);
        // The date header uses the table background and middle text color, and it never shows a
        // status flag.
        if (position == 0) {
            //日期
            name.setText(DateUtils.getStringByFormat(indexItemModel.getTestDate(), "yyyy-MM-dd"));
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.table_bg_color));
            flag.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(context, R.color.text_middle_color));
        } else if (position == 1) {
            // A missing or empty agency name is shown as "--" so the header cell is never blank.
            String agencyName = indexItemModel.getAgencyName();
            //单位
            name.setText(StringUtils.isEmpty(agencyName) ? "--" : agencyName);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color));
            flag.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
        } else {
            // Value cells all share the plain background; their text and flag depend on the value
            // and status below.
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color));
            // An empty value shows "--" with no flag, whatever the status is, and it skips the BMI
            // and status handling.
            if (StringUtils.isEmpty(indexItemModel.getIndexValue())) {
                name.setText("--");
                name.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
                flag.setVisibility(View.GONE);
            } else {
                // Status 1 uses the normal color with no flag. Status 0 shows the flag as 低 and
                // status 2 as 高, each tinted in its down or up color. Any other code falls back to
                // the normal color with no flag.
                switch (indexItemModel.getIllStatus()) {
                    case 1://正常
                        flag.setVisibility(View.GONE);
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
                        break;
                    case 0://偏低
                        flag.setVisibility(View.VISIBLE);
                        // mutate() gives this view its own copy of the drawable's state, so
                        // setting its color does not recolor the flag background of other rows
                        // that share the same drawable.
                        GradientDrawable down = (GradientDrawable) flag.getBackground().mutate();
                        name.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                        flag.setText("低");
                        down.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));

                        break;
                    case 2://偏高
                        flag.setVisibility(View.VISIBLE);
                        GradientDrawable up = (GradientDrawable) flag.getBackground().mutate();
                        name.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                        flag.setText("高");
                        up.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                        break;
                    default:
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
                        flag.setVisibility(View.GONE);
                        break;
                }
                // The name is upper-cased first, so "bmi" or "Bmi" also matches. BMI cells never
                // show the flag, even after the switch has shown it.
                if ("BMI".equals(indexItemModel.getIndexName().toUpperCase())) {
                    if (indexItemModel.getIllStatus() == 1) {
                        name.setText(indexItemModel.getIndexValue());
                    } else {
                        // For a non-normal BMI the illness name goes on a second line; value 26.1
                        // with ill name X is shown as "26.1" followed by a line "(X)".
                        name.setText(indexItemModel.getIndexValue() + "\n(" + indexItemModel.getIllName() + ")");
                    }
                    flag.setVisibility(View.GONE);
                } else {
                    // Values are shown whole, whatever their length, e.g. "123.45".
                    if (!StringUtils.isEmpty(indexItemModel.getIndexValue()) && indexItemModel.getIndexValue().length() > 4) {
                        name.setText(indexItemModel.getIndexValue());
                    } else {
                        name.setText(indexItemModel.getIndexValue());
                    }
                    // For values other than BMI, this visibility overrides what the switch set:
                    // any status other than 1, including codes the switch did not list, leaves the
                    // flag visible.
                    if (indexItemModel.getIllStatus() == 1) {
                        flag.setVisibility(View.GONE);
                    } else {
                        flag.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Only the last cell gets the bottom divider; every other row hides it, which also clears
        // a divider left on a recycled view.
        if (position == indexItemModels.size() - 1) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        return convertView;
    }
}
