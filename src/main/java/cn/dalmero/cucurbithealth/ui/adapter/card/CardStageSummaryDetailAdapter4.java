/*
 * Backs a list of paired measurement rows: each row shows an entry from the first list beside the
 * entry at the same position in the second list. Each value gets a low, high or normal flag from
 * its bounds, and an arrow appears when both values are numeric and differ. The constructor copies
 * both lists and then drops positions where both values count as empty, so the two lists stay
 * aligned before any row is drawn. The row count comes from the first list, and a shorter second
 * list leaves later rows without a second value.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.Index;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardStageSummaryDetailAdapter4 extends BaseAdapter {

    private Context context;

    /**
     * Only these copies are pruned and read when rows are drawn, so removals never touch the lists
     * the caller passed in.
     */
    private List<Index> indices1 = new ArrayList<Index>();
    private List<Index> indices2 = new ArrayList<Index>();

    private LayoutInflater inflater;

    public CardStageSummaryDetailAdapter4(Context context, List<Index> indices1, List<Index> indices2) {
        this.context = context;

        this.indices1.clear();
        this.indices2.clear();
        if (indices1 != null) {
            this.indices1.addAll(indices1);
        }
        if (indices2 != null) {
            this.indices2.addAll(indices2);
        }

        checkEmpty(this.indices1, this.indices2);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Entries in the second list beyond the first list's length are never shown.
        return indices1 == null ? 0 : indices1.size();
    }

    @Override
    public Object getItem(int position) {
        return indices1 == null ? null : indices1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        if(convertView == null){
            v = inflater.inflate(R.layout.card_stage_summary_detail_item4_layout, null);
        }else{
            v = convertView;
        }
        View line1 = ViewHolder.get(v, R.id.line1);
        View line2 = ViewHolder.get(v, R.id.line2);

        TextView flag41 = ViewHolder.get(v, R.id.flag41);
        TextView flag42 = ViewHolder.get(v, R.id.flag42);
        TextView flag43 = ViewHolder.get(v, R.id.flag43);
        TextView flag44 = ViewHolder.get(v, R.id.flag44);

        TextView value41 = ViewHolder.get(v, R.id.value41);
        TextView value42 = ViewHolder.get(v, R.id.value42);

        TextView name41 = ViewHolder.get(v, R.id.name41);
        TextView name42 = ViewHolder.get(v, R.id.name42);
        TextView name43 = ViewHolder.get(v, R.id.name43);

        // index2 is null when the second list is shorter than this position, and every later
        // branch handles that case.
        final Index index = this.indices1.get(position);
        Index index2;
        if (indices2 != null && position < indices2.size()) {
            index2 = indices2.get(position);
        } else {
            index2 = null;
        }

        name41.setText(index.getIndexName());

        // Every visibility is set on each call because a recycled row keeps the state left by
        // whatever position it showed before.
        name41.setVisibility(View.VISIBLE);
        name42.setVisibility(View.GONE);
        name43.setVisibility(View.GONE);

        // Long names show the unit on its own line, short names inline
        if (!StringUtils.isEmpty(index.getIndexUnit())
                && !StringUtils.isEmpty(index.getIndexName())) {
            // A name of seven or more characters puts the bracketed unit in name42. A
            // three-character name puts it in name43 instead.
            if (index.getIndexName().length() >= 7) {
                name42.setText("(" + index.getIndexUnit() + ")");
                name42.setVisibility(View.VISIBLE);
            } else {
                name43.setText("(" + index.getIndexUnit() + ")");
                name43.setVisibility(View.VISIBLE);
            }
        }

        // A value that is not present or is empty shows "--" with no flag.
        if (index.getIsExist() != 1 || StringUtils.isEmpty(index.getIndexValue())) {
            value41.setText(String.valueOf("--"));
            flag41.setVisibility(View.GONE);

        } else if ((index.getIndexLower() == null && index.getIndexUpper() == null)
                || index.getIndexValueType() != 1
                || index.getIndexValue().contains(",")
                || index.getIndexValue().contains("%")) {

            // Values with no bounds, a value type other than 1, or a comma or percent sign are
            // shown as plain text and never parsed. The flag text set here stays hidden.
            flag41.setText("正常");
            flag41.setBackgroundResource(R.drawable.card_stage_summary_state_zhengchang);
            flag41.setVisibility(View.GONE);
            value41.setText(String.valueOf(index.getIndexValue()));

        } else {
            // Bounds are strict, so a value equal to a bound counts as normal. With lower 3.5 and
            // upper 5.5, "5.5" is normal and "5.6" is high. A string that is not a float makes
            // Float.valueOf throw NumberFormatException.
            float floatValue1 = Float.valueOf(index.getIndexValue());
            if (index.getIndexLower() != null && floatValue1 < index.getIndexLower()) {
                flag41.setText("偏低");
                flag41.setBackgroundResource(R.drawable.card_stage_summary_state_piandi);
            } else if (index.getIndexUpper() != null && floatValue1 > index.getIndexUpper()) {
                flag41.setText("偏高");
                flag41.setBackgroundResource(R.drawable.card_stage_summary_state_piangao);
            } else {
                flag41.setText("正常");
                flag41.setBackgroundResource(R.drawable.card_stage_summary_state_zhengchang);
            }

            flag41.setVisibility(View.VISIBLE);
            value41.setText(String.valueOf(index.getIndexValue()));
        }

        if (index2 == null || index2.getIsExist() != 1 || StringUtils.isEmpty(index2.getIndexValue())) {
            // "--" means there is no second entry at all, while an empty string means the entry
            // exists but has no usable value.
            value42.setText(index2 == null ? String.valueOf("--") : String.valueOf(""));
            flag42.setVisibility(View.GONE);

        } else if ((index2.getIndexLower() == null && index2.getIndexUpper() == null)
                || index2.getIndexValueType() != 1
                || index2.getIndexValue().contains(",")
                || index2.getIndexValue().contains("%")) {

            flag42.setText("正常");
            flag42.setBackgroundResource(R.drawable.card_stage_summary_state_zhengchang);
            flag42.setVisibility(View.GONE);
            value42.setText(String.valueOf(index2.getIndexValue()));

        } else {
            float floatValue2 = Float.valueOf(index2.getIndexValue());
            if (index2.getIndexLower() != null && floatValue2 < index2.getIndexLower()) {
                flag42.setText("偏低");
                flag42.setBackgroundResource(R.drawable.card_stage_summary_state_piandi);
            } else if (index2.getIndexUpper() != null && floatValue2 > index2.getIndexUpper()) {
                flag42.setText("偏高");
                flag42.setBackgroundResource(R.drawable.card_stage_summary_state_piangao);
            } else {
                flag42.setText("正常");
                flag42.setBackgroundResource(R.drawable.card_stage_summary_state_zhengchang);
            }

            flag42.setVisibility(View.VISIBLE);
            value42.setText(String.valueOf(index2.getIndexValue()));
        }

        // Trend arrows comparing the two values
        if (index == null || index.getIsExist() != 1 || index2 == null
                || index2.getIsExist() != 1
                || index.getIndexValueType() != 1
                || index2.getIndexValueType() != 1
                || StringUtils.isEmpty(index.getIndexValue())
                || StringUtils.isEmpty(index2.getIndexValue())
                || index.getIndexValue().contains(",")
                || index.getIndexValue().contains("%")
                || index2.getIndexValue().contains(",")
                || index2.getIndexValue().contains("%")) {

            flag43.setVisibility(View.GONE);
            flag44.setVisibility(View.GONE);

        } else {
            // Both values are known here to be present, of type 1 and free of commas and percent
            // signs. flag44 shows when the first value is larger and flag43 when it is smaller, so
            // 6.1 against 5.8 shows flag44. Equal values show neither.
            float floatValue41 = Float.valueOf(index.getIndexValue());
            float floatValue42 = Float.valueOf(index2.getIndexValue());
            if (floatValue41 > floatValue42) {
                flag43.setVisibility(View.GONE);
                flag44.setVisibility(View.VISIBLE);
            } else if (floatValue41 < floatValue42) {
                flag43.setVisibility(View.VISIBLE);
                flag44.setVisibility(View.GONE);
            } else {
                flag43.setVisibility(View.GONE);
                flag44.setVisibility(View.GONE);
            }
        }

        // Only the first row shows line1, and every other row shows line2.
        if (position == 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }

        return v;
    }

    // Removes rows whose values are empty in both lists
    private void checkEmpty(List<Index> indices1, List<Index> indices2) {
        // Each position up to the longer list's length is checked. When both entries there count
        // as empty, that position is removed from each list that has it. For values ["0",""] and
        // ["","7"], position 0 is removed, leaving [""] and ["7"]. Position 0 is then checked
        // again and kept, because "7" is not empty.
        int l1 = indices1 == null ? 0 : indices1.size();
        int l2 = indices2 == null ? 0 : indices2.size();
        int imax = Math.max(l1, l2);
        int i = 0;
        while (i < imax) {
            Index index1 = i < (indices1 == null ? 0 : indices1.size()) ?
                    indices1.get(i) : null;
            Index index2 = i < (indices2 == null ? 0 : indices2.size()) ?
                    indices2.get(i) : null;

            if (checkEmpty(index1, index2)) {
                if (i < (indices1 == null ? 0 : indices1.size())) {
                    indices1.remove(i);
                }
                if (i < (indices2 == null ? 0 : indices2.size())) {
                    indices2.remove(i);
                }
                // After a removal the next element slides into index i, so stepping back rechecks
                // i. Shrinking imax stops the loop from reading past the shortened lists.
                i --;
                imax --;
            }
            i ++;
        }

    }

    /**
     * A missing entry counts as empty. So a position that only one list reaches is removed when
     * that list's value is empty, and two null entries are always removed.
     */
    private boolean checkEmpty(Index index1, Index index2) {
        if (index1 == null) {
            return index2 == null || isEmptyValue(index2.getIndexValue());
        } else {
            if (index2 == null) {
                return isEmptyValue(index1.getIndexValue());
            } else {
                return isEmptyValue(index2.getIndexValue()) && isEmptyValue(index1.getIndexValue());
            }
        }
    }

    public static boolean isEmptyValue(String value) {
        // Empty means null, only whitespace, or exactly "0" after trimming. So "0.0" or "00" count
        // as real values and keep their row.
        return value == null || value.trim().length() == 0 || value.trim().equals("0");
    }
}
