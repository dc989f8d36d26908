/*
 * Lays out two parallel risk lists as two side-by-side columns, one row per index: risks1 drives
 * the row count and fills the first column, and risks2, when present, supplies the second column
 * at the same index. Each column shows a risk factor's name and, when the risk exists and has a
 * question answer, that answer in parentheses; a risk that does not exist shows "--". Because rows
 * are recycled, getView resets texts, layout visibility and the flag images in each branch.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.Risk;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardStageSummaryDetailAdapter3 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Risk> risks1;
    /**
     * Optional second column, read at the same index as risks1, so when non-null it needs an entry
     * at every index that risks1 has.
     */
    private List<Risk> risks2;

    public CardStageSummaryDetailAdapter3(Context context, List<Risk> risks1, List<Risk> risks2) {
        this.context = context;
        this.risks1 = risks1;
        this.risks2 = risks2;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Only risks1 counts toward rows; entries in risks2 past the size of risks1 are never
        // shown.
        return risks1 == null ? 0 : risks1.size();
    }

    @Override
    public Object getItem(int position) {
        return risks1 == null ? null : risks1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_item3_layout, null);
        }
        TextView subRight1 = ViewHolder.get(convertView, R.id.itemName1);
        TextView currentVal1 = ViewHolder.get(convertView, R.id.itemNameSub1);
        ImageView flag = ViewHolder.get(convertView, R.id.itemFlag1);
        LinearLayout linearLayout = ViewHolder.get(convertView, R.id.itemNameLayout1);

        TextView subRight2 = ViewHolder.get(convertView, R.id.itemName2);
        TextView currentVal2 = ViewHolder.get(convertView, R.id.itemNameSub2);
        ImageView flag2 = ViewHolder.get(convertView, R.id.itemFlag2);
        LinearLayout linearLayout2 = ViewHolder.get(convertView, R.id.itemNameLayout2);

        Risk risk1 = risks1.get(position);
        Risk risk2 = null;
        // With no risks2 the whole second column falls to the last branch below, which fills it
        // with "--".
        if (risks2 != null) {
            risk2 = risks2.get(position);
        }

        // Two columns side by side; "--" marks a column whose risk factor doesn't exist
        if (risk2 != null) {
            // Both risks exist: each column shows its name and, if answered, the answer; both name
            // layouts show and both flags hide, undoing the one-sided state a recycled row may
            // carry.
            if (risk1.getIsExist() == 1 && risk2.getIsExist() == 1) {
                subRight1.setText(risk1.getRiskFactorName());
                if (!StringUtils.isEmpty(risk1.getQuestionAnswer())) {
                    currentVal1.setText("(" + risk1.getQuestionAnswer() + ")");
                    currentVal1.setVisibility(View.VISIBLE);
                } else {
                    currentVal1.setText("");
                    currentVal1.setVisibility(View.GONE);
                }

                subRight2.setText(risk2.getRiskFactorName());
                if (!StringUtils.isEmpty(risk2.getQuestionAnswer())) {
                    currentVal2.setText("(" + risk2.getQuestionAnswer() + ")");
                    currentVal2.setVisibility(View.VISIBLE);
                } else {
                    currentVal2.setText("");
                    currentVal2.setVisibility(View.GONE);
                }

                linearLayout.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.VISIBLE);
                flag.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
            } else if (risk1.getIsExist() == 1) {
                subRight1.setText(risk1.getRiskFactorName());
                subRight2.setText("--");

                if (!StringUtils.isEmpty(risk1.getQuestionAnswer())) {
                    currentVal1.setText("(" + risk1.getQuestionAnswer() + ")");
                    currentVal1.setVisibility(View.VISIBLE);
                } else {
                    currentVal1.setText("");
                    currentVal1.setVisibility(View.GONE);
                }
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                flag.setVisibility(View.GONE);
                flag2.setVisibility(View.VISIBLE);
            } else {
                subRight1.setText("--");
                subRight2.setText(risk2.getIsExist() == 1 ? risk2.getRiskFactorName() : "--");
                if (risk2.getIsExist() == 1 && !StringUtils.isEmpty(risk2.getQuestionAnswer())) {
                    currentVal2.setText("(" + risk2.getQuestionAnswer() + ")");
                    currentVal2.setVisibility(View.VISIBLE);
                } else {
                    currentVal2.setText("");
                    currentVal2.setVisibility(View.GONE);
                }
                currentVal1.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.VISIBLE);
                flag.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
            }
        } else {
            // No second list: only the first column reflects data, while the second is forced to
            // "--" with its answer hidden; both layouts stay visible and both flags hidden,
            // matching the two-column look of the other branches.
            if (risk1.getIsExist() == 1) {
                subRight1.setText(risk1.getRiskFactorName());
                if (!StringUtils.isEmpty(risk1.getQuestionAnswer())) {
                    currentVal1.setText("(" + risk1.getQuestionAnswer() + ")");
                    currentVal1.setVisibility(View.VISIBLE);
                } else {
                    currentVal1.setText("");
                    currentVal1.setVisibility(View.GONE);
                }
            } else {
                subRight1.setText("--");
                currentVal1.setVisibility(View.GONE);
            }
            subRight2.setText("--");
            currentVal2.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.VISIBLE);
            flag.setVisibility(View.GONE);
            flag2.setVisibility(View.GONE);
        }

        return convertView;
    }
}
