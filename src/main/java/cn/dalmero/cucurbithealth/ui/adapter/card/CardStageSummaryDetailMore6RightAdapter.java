/*
 * Fills the right-hand table of a stage summary with MachineFitness records, one row per record,
 * showing a yy-MM-dd test date and six measured values, each followed by its evaluation text. Each
 * row after the first also compares its six values with row 0 of the list, not with the row above.
 * A badge then reads "降" on the down colour when row 0 is larger, "升" on the up colour when it is
 * smaller, and is hidden when the values are equal or either is null. ViewHolder mutates each
 * badge background once so that onBindViewHolder can recolour it per row.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.MachineFitness;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class CardStageSummaryDetailMore6RightAdapter extends RecyclerView.Adapter<CardStageSummaryDetailMore6RightAdapter.ViewHolder> {

    /**
     * Rows in display order; index 0 is the baseline every later row is measured against. A null
     * list is reported as an empty table by getItemCount.
     */
    private List<MachineFitness> tableBeanList;
    /**
     * Used both to inflate rows and to resolve the two badge colours.
     */
    private Context context;
    private int measuredHeight;

    /**
     * Keeps the caller's list reference as given, so changes the caller makes to that list show up
     * once the adapter is notified.
     */
    public CardStageSummaryDetailMore6RightAdapter(Context context, List<MachineFitness> tableBeanList) {
        this.context = context;
        this.tableBeanList = tableBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_stage_summary_detail_more6_right_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding only happens when getItemCount returned more than zero, so the list is non-null
        // here.
        final MachineFitness tableBean = tableBeanList.get(position);
        // DateUtils formats the test date with the two-digit-year pattern yy-MM-dd.
        holder.date.setText(DateUtils.getStringByFormat(tableBean.getTestDate(), "yy-MM-dd"));

        //项目值
        if(tableBean.getScore() != null){
            // The number is concatenated with whatever getStringValueSybol returns for its
            // evaluation field, called with "" as its second argument, so the cell text is a
            // String.
            holder.itemValue1.setText(tableBean.getScore() + StringUtils.getStringValueSybol(tableBean.getEvaluation(),""));
        }else {
            // A null value shows "--". Both branches set text because a recycled holder would
            // otherwise keep the previous row's value.
            holder.itemValue1.setText("--");
        }
        // Each of the six cells pairs a value getter with its own evaluation getter, so itemValueN
        // and its suffix must stay matched when fields are added or reordered.
        if(tableBean.getCardiac() != null){
            holder.itemValue2.setText(tableBean.getCardiac()  + StringUtils.getStringValueSybol(tableBean.getCardiacFunction(),""));
        }else {
            holder.itemValue2.setText("--");
        }
        if(tableBean.getGrip() != null) {
            holder.itemValue3.setText(tableBean.getGrip()  + StringUtils.getStringValueSybol(tableBean.getGripEvaluate(),""));
        }else {
            holder.itemValue3.setText("--");
        }
        if(tableBean.getEcasls() != null) {
            holder.itemValue4.setText(tableBean.getEcasls()  + StringUtils.getStringValueSybol(tableBean.getEcaslsEvaluate(),""));
        }else {
            holder.itemValue4.setText("--");
        }
        if(tableBean.getSitAndReach() != null) {
            holder.itemValue5.setText(tableBean.getSitAndReach() + StringUtils.getStringValueSybol(tableBean.getSitAReachEvaluate(), ""));
        }else {
            holder.itemValue5.setText("--");
        }
        if(tableBean.getSelectiveReaction() != null) {
            holder.itemValue6.setText(tableBean.getSelectiveReaction()  + StringUtils.getStringValueSybol(tableBean.getSelReactionEvaluate(),""));
        }else {
            holder.itemValue6.setText("--");
        }

        //项目排位标志
        if(position == 0){
            // Row 0 is the baseline, so it never shows a badge. All six are hidden explicitly
            // because this holder may have shown badges while bound to a later row.
            holder.itemFlag1.setVisibility(View.GONE);
            holder.itemFlag2.setVisibility(View.GONE);
            holder.itemFlag3.setVisibility(View.GONE);
            holder.itemFlag4.setVisibility(View.GONE);
            holder.itemFlag5.setVisibility(View.GONE);
            holder.itemFlag6.setVisibility(View.GONE);
        }else {
            // The comparison is always against the first entry. With scores 80, 75 and 85, the
            // second row shows 降 and the third 升, both measured from 80.
            MachineFitness machineFitness1 = tableBeanList.get(0);
            //1
            if(machineFitness1.getScore() != null && tableBean.getScore() != null){
                // Score is compared through intValue(), which drops any fractional part, so two
                // scores that truncate to the same whole number count as equal and hide the badge.
                if(machineFitness1.getScore().intValue() > tableBean.getScore().intValue()){
                    // The cast needs the badge background in the layout to be a GradientDrawable.
                    // This is the drawable already mutated in the ViewHolder constructor, so
                    // setColor recolours this badge alone.
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag1.getBackground();
                    holder.itemFlag1.setText("降");
                    // The baseline is higher, so this row has fallen and gets the down colour.
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag1.setVisibility(View.VISIBLE);
                }else if(machineFitness1.getScore().intValue() < tableBean.getScore().intValue()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag1.getBackground();
                    holder.itemFlag1.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag1.setVisibility(View.VISIBLE);
                }else {
                    // Equal values hide the badge rather than leaving an earlier state visible.
                    holder.itemFlag1.setVisibility(View.GONE);
                }
            }else {
                // When either value is missing there is nothing to compare, so the badge is
                // hidden.
                holder.itemFlag1.setVisibility(View.GONE);
            }
            //2
            if(machineFitness1.getCardiac() != null && tableBean.getCardiac() != null){
                // The other five fields are compared as unboxed numbers with > and <. The null
                // checks just above keep that unboxing from throwing.
                if(machineFitness1.getCardiac() > tableBean.getCardiac()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag2.getBackground();
                    holder.itemFlag2.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag2.setVisibility(View.VISIBLE);
                }else if(machineFitness1.getCardiac() < tableBean.getCardiac()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag2.getBackground();
                    holder.itemFlag2.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag2.setVisibility(View.VISIBLE);
                }else {
                    // Same rule as for score: equal values mean no badge.
                    holder.itemFlag2.setVisibility(View.GONE);
                }
            }else {
                holder.itemFlag2.setVisibility(View.GONE);
            }
            //3
            if(machineFitness1.getGrip() != null && tableBean.getGrip() != null){
                // Same baseline-versus-row rule as above, applied to grip.
                if(machineFitness1.getGrip() > tableBean.getGrip()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag3.getBackground();
                    holder.itemFlag3.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag3.setVisibility(View.VISIBLE);
                }else if(machineFitness1.getGrip() < tableBean.getGrip()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag3.getBackground();
                    holder.itemFlag3.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag3.setVisibility(View.VISIBLE);
                }else {
                    holder.itemFlag3.setVisibility(View.GONE);
                }
            }else {
                holder.itemFlag3.setVisibility(View.GONE);
            }
            //4
            if(machineFitness1.getEcasls() != null && tableBean.getEcasls() != null){
                // Same baseline-versus-row rule, applied to the fourth value pair.
                if(machineFitness1.getEcasls() > tableBean.getEcasls()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag4.getBackground();
                    holder.itemFlag4.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag4.setVisibility(View.VISIBLE);
                }else if(machineFitness1.getEcasls() < tableBean.getEcasls()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag4.getBackground();
                    holder.itemFlag4.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag4.setVisibility(View.VISIBLE);
                }else {
                    holder.itemFlag4.setVisibility(View.GONE);
                }
            }else {
                holder.itemFlag4.setVisibility(View.GONE);
            }
            //5
            if(machineFitness1.getSitAndReach() != null && tableBean.getSitAndReach() != null){
                // Same rule, applied to sit-and-reach.
                if(machineFitness1.getSitAndReach() > tableBean.getSitAndReach()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag5.getBackground();
                    holder.itemFlag5.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag5.setVisibility(View.VISIBLE);
                }else if(machineFitness1.getSitAndReach() < tableBean.getSitAndReach()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag5.getBackground();
                    holder.itemFlag5.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag5.setVisibility(View.VISIBLE);
                }else {
                    holder.itemFlag5.setVisibility(View.GONE);
                }
            }else {
                holder.itemFlag5.setVisibility(View.GONE);
            }
            //6
            if(machineFitness1.getSelectiveReaction() != null && tableBean.getSelectiveReaction() != null){
                // Same rule, applied to the sixth value pair; no fractional truncation happens
                // here, unlike for score.
                if(machineFitness1.getSelectiveReaction() > tableBean.getSelectiveReaction()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag6.getBackground();
                    holder.itemFlag6.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag6.setVisibility(View.VISIBLE);
                }else if(machineFitness1.getSelectiveReaction() < tableBean.getSelectiveReaction()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag6.getBackground();
                    holder.itemFlag6.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag6.setVisibility(View.VISIBLE);
                }else {
                    holder.itemFlag6.setVisibility(View.GONE);
                }
            }else {
                holder.itemFlag6.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    /**
     * Holds the date cell and six value/badge pairs. Each badge pairs with the value cell of the
     * same number.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView date;
        private TextView itemValue1;
        private TextView itemFlag1;
        private TextView itemValue2;
        private TextView itemFlag2;
        private TextView itemValue3;
        private TextView itemFlag3;
        private TextView itemValue4;
        private TextView itemFlag4;
        private TextView itemValue5;
        private TextView itemFlag5;
        private TextView itemValue6;
        private TextView itemFlag6;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids must exist in card_stage_summary_detail_more6_right_layout, because
            // onBindViewHolder writes to every field unconditionally.
            date = itemView.findViewById(R.id.date);
            itemValue1 = itemView.findViewById(R.id.itemValue1);
            itemFlag1 = itemView.findViewById(R.id.itemFlag1);
            itemValue2 = itemView.findViewById(R.id.itemValue2);
            itemFlag2 = itemView.findViewById(R.id.itemFlag2);
            itemValue3 = itemView.findViewById(R.id.itemValue3);
            itemFlag3 = itemView.findViewById(R.id.itemFlag3);
            itemValue4 = itemView.findViewById(R.id.itemValue4);
            itemFlag4 = itemView.findViewById(R.id.itemFlag4);
            itemValue5 = itemView.findViewById(R.id.itemValue5);
            itemFlag5 = itemView.findViewById(R.id.itemFlag5);
            itemValue6 = itemView.findViewById(R.id.itemValue6);
            itemFlag6 = itemView.findViewById(R.id.itemFlag6);
            // mutate() gives each badge background its own drawable state. Later setColor calls
            // then recolour only this badge instead of every view that shares the same background
            // resource. Doing this once per holder lets onBindViewHolder use plain
            // getBackground().
            itemFlag1.getBackground().mutate();
            itemFlag2.getBackground().mutate();
            itemFlag3.getBackground().mutate();
            itemFlag4.getBackground().mutate();
            itemFlag5.getBackground().mutate();
            itemFlag6.getBackground().mutate();
        }
    }
}
