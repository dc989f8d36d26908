/*
 * Fills the right-hand table of a stage summary with InBody records: each row shows a yy-MM-dd
 * test date and six numbers, with "--" for any that are null. Each row after the first compares
 * its six numbers with row 0 of the list, not with the row above. A badge then reads "降" on the
 * down colour when row 0 is larger, "升" on the up colour when it is smaller, and is hidden when
 * they are equal or either is null. Badge backgrounds are mutated where they are recoloured,
 * inside onBindViewHolder.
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
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.InBody;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.List;

public class CardStageSummaryDetailMore7RightAdapter extends RecyclerView.Adapter<CardStageSummaryDetailMore7RightAdapter.ViewHolder> {

    /**
     * Rows in display order; index 0 is the baseline for every badge. A null list is reported as
     * an empty table by getItemCount.
     */
    private List<InBody> tableBeanList;
    /**
     * Used to inflate rows and to look up the badge colours.
     */
    private Context context;

    private int measuredHeight;

    /**
     * The list reference is stored as given, so the caller's later edits to it are what the
     * adapter shows after a notify.
     */
    public CardStageSummaryDetailMore7RightAdapter(Context context, List<InBody> tableBeanList) {
        this.context = context;
        this.tableBeanList = tableBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // the parent still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.card_stage_summary_detail_more7_right_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only reached when getItemCount was positive, so the list is non-null here.
        final InBody tableBean = tableBeanList.get(position);
        // DateUtils formats the test date with the pattern yy-MM-dd.
        holder.date.setText(DateUtils.getStringByFormat(tableBean.getTestDate(), "yy-MM-dd"));

        //项目值
        if(tableBean.getScore() != null){
            // Appending "" hands setText a String. If the getter returns a boxed Integer, passing
            // it alone would unbox into setText(int), which treats the number as a resource id.
            holder.itemValue1.setText(tableBean.getScore() + "");
        }else {
            // Null shows "--". Both branches set text so a recycled holder never keeps another
            // row's number.
            holder.itemValue1.setText("--");
        }
        if(tableBean.getBmr() != null){
            holder.itemValue2.setText(tableBean.getBmr() + "");
        }else {
            holder.itemValue2.setText("--");
        }
        if(tableBean.getPbf() != null) {
            holder.itemValue3.setText(tableBean.getPbf() + "");
        }else {
            holder.itemValue3.setText("--");
        }
        if(tableBean.getSmm() != null) {
            holder.itemValue4.setText(tableBean.getSmm() + "");
        }else {
            holder.itemValue4.setText("--");
        }
        if(tableBean.getBfm() != null) {
            holder.itemValue5.setText(tableBean.getBfm() + "");
        }else {
            holder.itemValue5.setText("--");
        }
        if(tableBean.getTbw() != null) {
            holder.itemValue6.setText(tableBean.getTbw() + "");
        }else {
            holder.itemValue6.setText("--");
        }

        //项目排位标志
        if(position == 0){
            // The baseline row gets no badges. All six are hidden because this holder may have
            // shown them while bound to another position.
            holder.itemFlag1.setVisibility(View.GONE);
            holder.itemFlag2.setVisibility(View.GONE);
            holder.itemFlag3.setVisibility(View.GONE);
            holder.itemFlag4.setVisibility(View.GONE);
            holder.itemFlag5.setVisibility(View.GONE);
            holder.itemFlag6.setVisibility(View.GONE);
        }else {
            // Every later row compares with this first entry. With scores 70, 72 and 68, row two
            // shows 升 and row three 降, both relative to 70.
            InBody inBody1 = tableBeanList.get(0);
            //1
            if(inBody1.getScore() != null && tableBean.getScore() != null){
                // Score goes through intValue(), which drops any fractional part, so scores that
                // truncate to the same whole number count as equal.
                if(inBody1.getScore().intValue() > tableBean.getScore().intValue()){
                    // mutate() detaches this badge's GradientDrawable from state shared with other
                    // views using the same background, so setColor tints only this badge. On later
                    // binds the drawable is already mutable and mutate() has no further effect.
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag1.getBackground().mutate();
                    holder.itemFlag1.setText("降");
                    // The baseline is larger, so this row has gone down and gets the down colour.
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag1.setVisibility(View.VISIBLE);
                }else if(inBody1.getScore().intValue() < tableBean.getScore().intValue()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag1.getBackground().mutate();
                    holder.itemFlag1.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag1.setVisibility(View.VISIBLE);
                }else {
                    // Equal values hide the badge.
                    holder.itemFlag1.setVisibility(View.GONE);
                }
            }else {
                // A missing value on either side means no comparison, so the badge is hidden.
                holder.itemFlag1.setVisibility(View.GONE);
            }
            //2
            if(inBody1.getBmr() != null && tableBean.getBmr() != null){
                // The remaining fields are unboxed and compared directly with > and <. The null
                // checks above are what keep that unboxing from throwing.
                if(inBody1.getBmr() > tableBean.getBmr()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag2.getBackground().mutate();
                    holder.itemFlag2.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag2.setVisibility(View.VISIBLE);
                }else if(inBody1.getBmr() < tableBean.getBmr()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag2.getBackground().mutate();
                    holder.itemFlag2.setText("升");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag2.setVisibility(View.VISIBLE);
                }else {
                    holder.itemFlag2.setVisibility(View.GONE);
                }
            }else {
                holder.itemFlag2.setVisibility(View.GONE);
            }
            //3
            if(inBody1.getPbf() != null && tableBean.getPbf() != null){
                // Same rule applied to the third value pair.
                if(inBody1.getPbf() > tableBean.getPbf()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag3.getBackground().mutate();
                    holder.itemFlag3.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag3.setVisibility(View.VISIBLE);
                }else if(inBody1.getPbf() < tableBean.getPbf()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag3.getBackground().mutate();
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
            if(inBody1.getSmm() != null && tableBean.getSmm() != null){
                // Same rule applied to the fourth value pair.
                if(inBody1.getSmm() > tableBean.getSmm()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag4.getBackground().mutate();
                    holder.itemFlag4.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag4.setVisibility(View.VISIBLE);
                }else if(inBody1.getSmm() < tableBean.getSmm()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag4.getBackground().mutate();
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
            if(inBody1.getBfm() != null && tableBean.getBfm() != null){
                // Same rule applied to the fifth value pair.
                if(inBody1.getBfm() > tableBean.getBfm()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag5.getBackground().mutate();
                    holder.itemFlag5.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag5.setVisibility(View.VISIBLE);
                }else if(inBody1.getBfm() < tableBean.getBfm()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag5.getBackground().mutate();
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
            if(inBody1.getTbw() != null && tableBean.getTbw() != null){
                // Same rule applied to the sixth value pair.
                if(inBody1.getTbw() > tableBean.getTbw()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag6.getBackground().mutate();
                    holder.itemFlag6.setText("降");
                    myGrad.setColor(ContextCompat.getColor(context,R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag6.setVisibility(View.VISIBLE);
                }else if(inBody1.getTbw() < tableBean.getTbw()){
                    GradientDrawable myGrad = (GradientDrawable)holder.itemFlag6.getBackground().mutate();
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
        // A null list means zero rows.
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    /**
     * Caches the date cell and six value/badge pairs. Unlike the ViewHolder of the fitness table,
     * it leaves the backgrounds untouched and relies on the mutate() calls in onBindViewHolder.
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
            // Every id must be present in card_stage_summary_detail_more7_right_layout, because
            // binding writes to each field without a null check.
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
        }
    }
}
