/*
 * Binds a scrollable table of KinectFitness results, one row per test. Each row shows the test
 * date and seven scores; every score carries a rating suffix, or shows "--" when the score is
 * null. Every row after the first also compares each score with the same score in the list's first
 * entry, not with the row above it. A higher score gets a 升 badge in the up colour, a lower one a
 * 降 badge in the down colour, and equal or missing scores hide the badge. Every branch sets every
 * text and badge, so a recycled holder never keeps values or badges from the row it showed before.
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
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.KinectFitness;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class CardStageSummaryDetailMore5RightAdapter extends RecyclerView.Adapter<CardStageSummaryDetailMore5RightAdapter.ViewHolder> {

    private Context context;
    /**
     * The rows in display order; element 0 is the baseline that all other rows are compared with.
     */
    private List<KinectFitness> tableBeanList;
    private int measuredHeight;

    public CardStageSummaryDetailMore5RightAdapter(Context context, List<KinectFitness> tableBeanList) {
        this.context = context;
        this.tableBeanList = tableBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the layout params are resolved, but does not attach the
        // view, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_stage_summary_detail_more5_right_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        KinectFitness kinectFitness = tableBeanList.get(position);
        // Shows the test date with a two-digit year, followed by month and day.
        holder.date.setText(DateUtils.getStringByFormat(kinectFitness.getTestDate(), "yy-MM-dd"));
        // The total score is shown with the text returned by getStringValueSybol for its
        // evaluation appended. A null score shows "--" regardless of the evaluation.
        if(kinectFitness.getScore() != null){
            holder.itemValue1.setText(kinectFitness.getScore() + StringUtils.getStringValueSybol(kinectFitness.getEvaluation(), ""));
        }else{
            holder.itemValue1.setText("--");
        }
        // The cardiovascular, flexibility, reaction, hand, muscular and balance columns each
        // follow the same pattern: the score plus its rating text, or "--" when the score is null.
        if (kinectFitness.getCardiovascularScore() != null) {
            holder.itemValue2.setText(kinectFitness.getCardiovascularScore() + StringUtils.getStringValueSybol(kinectFitness.getCardiovascularRating(),""));
        } else {
            holder.itemValue2.setText("--");
        }
        if (kinectFitness.getFlexibilityScore() != null) {
            holder.itemValue3.setText( kinectFitness.getFlexibilityScore() + StringUtils.getStringValueSybol(kinectFitness.getFlexibilityRating(),""));
        } else {
            holder.itemValue3.setText("--");
        }
        if (kinectFitness.getReactionScore() != null ) {
            holder.itemValue4.setText(kinectFitness.getReactionScore() + StringUtils.getStringValueSybol(kinectFitness.getReactionRating(),""));
        } else {
            holder.itemValue4.setText("--");
        }
        if (kinectFitness.getHandScore() != null) {
            holder.itemValue5.setText(kinectFitness.getHandScore() + StringUtils.getStringValueSybol(kinectFitness.getHandRating(),""));
        } else {
            holder.itemValue5.setText("--");
        }
        // Column 6 uses the muscular score and its rating.
        if (kinectFitness.getMuscularScore() != null) {
            holder.itemValue6.setText(kinectFitness.getMuscularScore() + StringUtils.getStringValueSybol(kinectFitness.getMuscularRating(),""));
        } else {
            holder.itemValue6.setText("--");
        }
        // Column 7 uses the balance score and its rating.
        if (kinectFitness.getBalanceScore() != null) {
            holder.itemValue7.setText(kinectFitness.getBalanceScore() + StringUtils.getStringValueSybol(kinectFitness.getBalanceRating(),""));
        } else {
            holder.itemValue7.setText("--");
        }

        // The first row is the baseline itself, so all seven badges are hidden there.
        if(position == 0){
            holder.itemFlag1.setVisibility(View.GONE);
            holder.itemFlag2.setVisibility(View.GONE);
            holder.itemFlag3.setVisibility(View.GONE);
            holder.itemFlag4.setVisibility(View.GONE);
            holder.itemFlag5.setVisibility(View.GONE);
            holder.itemFlag6.setVisibility(View.GONE);
            holder.itemFlag7.setVisibility(View.GONE);
        }else{
            // Every later row is compared with element 0, not with the previous row. Example:
            // scores of 70, 75 and 72 give row 1 a 升, and row 2 also a 升 because 72 is above 70,
            // even though it dropped from 75.
            KinectFitness lastInfo = tableBeanList.get(0);
            // The total score is compared after intValue(), so fractional parts are dropped.
            // Example: 80.6 against 80.2 compares 80 with 80, and the badge stays hidden.
            if(lastInfo.getScore() != null && kinectFitness.getScore() != null){
                if (lastInfo.getScore().intValue() > kinectFitness.getScore().intValue()) {
                    // 减少
                    GradientDrawable background = (GradientDrawable) holder.itemFlag1.getBackground().mutate();
                    holder.itemFlag1.setText("降");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag1.setVisibility(View.VISIBLE);
                } else if (lastInfo.getScore().intValue() < kinectFitness.getScore().intValue()) {
                    // 增加
                    GradientDrawable background = (GradientDrawable) holder.itemFlag1.getBackground().mutate();
                    holder.itemFlag1.setText("升");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag1.setVisibility(View.VISIBLE);
                } else {
                    // 不变
                    holder.itemFlag1.setVisibility(View.GONE);
                }

            }else{
                // Either score is missing, so no trend can be shown.
                holder.itemFlag1.setVisibility(View.GONE);
            }
            // The cardiovascular score is also compared after intValue() truncation, the same way
            // as the total score.
            if(lastInfo.getCardiovascularScore() != null && kinectFitness.getCardiovascularScore() != null){
                if (lastInfo.getCardiovascularScore().intValue() > kinectFitness.getCardiovascularScore().intValue()) {
                    // 减少
                    GradientDrawable background = (GradientDrawable) holder.itemFlag2.getBackground().mutate();
                    holder.itemFlag2.setText("降");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag2.setVisibility(View.VISIBLE);
                } else if (lastInfo.getCardiovascularScore().intValue() < kinectFitness.getCardiovascularScore().intValue()) {
                    // 增加
                    GradientDrawable background = (GradientDrawable) holder.itemFlag2.getBackground().mutate();
                    holder.itemFlag2.setText("升");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag2.setVisibility(View.VISIBLE);
                } else {
                    // 不变
                    holder.itemFlag2.setVisibility(View.GONE);
                }
            }else{
                holder.itemFlag2.setVisibility(View.GONE);
            }

            // Flexibility is compared by unboxing the values directly, without the intValue()
            // step, so any fractional difference the type holds can change the badge.
            if(lastInfo.getFlexibilityScore() != null && kinectFitness.getFlexibilityScore() != null){
                if (lastInfo.getFlexibilityScore() > kinectFitness.getFlexibilityScore()) {
                    // 减少
                    GradientDrawable background = (GradientDrawable) holder.itemFlag3.getBackground().mutate();
                    holder.itemFlag3.setText("降");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag3.setVisibility(View.VISIBLE);
                } else if (lastInfo.getFlexibilityScore() < kinectFitness.getFlexibilityScore()) {
                    // 增加
                    GradientDrawable background = (GradientDrawable) holder.itemFlag3.getBackground().mutate();
                    holder.itemFlag3.setText("升");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag3.setVisibility(View.VISIBLE);
                } else {
                    // 不变
                    holder.itemFlag3.setVisibility(View.GONE);
                }
            }else{
                holder.itemFlag3.setVisibility(View.GONE);
            }

            // Reaction is compared by unboxing directly, like flexibility.
            if(lastInfo.getReactionScore() != null && kinectFitness.getReactionScore() != null){
                if (lastInfo.getReactionScore() > kinectFitness.getReactionScore()) {
                    // 减少
                    GradientDrawable background = (GradientDrawable) holder.itemFlag4.getBackground().mutate();
                    holder.itemFlag4.setText("降");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag4.setVisibility(View.VISIBLE);
                } else if (lastInfo.getReactionScore() < kinectFitness.getReactionScore()) {
                    // 增加
                    GradientDrawable background = (GradientDrawable) holder.itemFlag4.getBackground().mutate();
                    holder.itemFlag4.setText("升");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag4.setVisibility(View.VISIBLE);
                } else {
                    // 不变
                    holder.itemFlag4.setVisibility(View.GONE);
                }
            }else{
                holder.itemFlag4.setVisibility(View.GONE);
            }

            // Hand is compared by unboxing directly, like flexibility.
            if(lastInfo.getHandScore() != null && kinectFitness.getHandScore() != null){
                if (lastInfo.getHandScore() > kinectFitness.getHandScore()) {
                    // 减少
                    GradientDrawable background = (GradientDrawable) holder.itemFlag5.getBackground().mutate();
                    holder.itemFlag5.setText("降");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag5.setVisibility(View.VISIBLE);
                } else if (lastInfo.getHandScore() < kinectFitness.getHandScore()) {
                    // 增加
                    GradientDrawable background = (GradientDrawable) holder.itemFlag5.getBackground().mutate();
                    holder.itemFlag5.setText("升");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag5.setVisibility(View.VISIBLE);
                } else {
                    // 不变
                    holder.itemFlag5.setVisibility(View.GONE);
                }
            }else{
                holder.itemFlag5.setVisibility(View.GONE);
            }

            // Muscular is compared after intValue() truncation, like the total and cardiovascular
            // scores.
            if(lastInfo.getMuscularScore() != null && kinectFitness.getMuscularScore() != null){
                if (lastInfo.getMuscularScore().intValue() > kinectFitness.getMuscularScore().intValue()) {
                    // 减少
                    GradientDrawable background = (GradientDrawable) holder.itemFlag6.getBackground().mutate();
                    holder.itemFlag6.setText("降");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag6.setVisibility(View.VISIBLE);
                } else if (lastInfo.getMuscularScore().intValue() < kinectFitness.getMuscularScore().intValue()) {
                    // 增加
                    GradientDrawable background = (GradientDrawable) holder.itemFlag6.getBackground().mutate();
                    holder.itemFlag6.setText("升");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag6.setVisibility(View.VISIBLE);
                } else {
                    // 不变
                    holder.itemFlag6.setVisibility(View.GONE);
                }
            }else{
                holder.itemFlag6.setVisibility(View.GONE);
            }

            // Balance is compared by unboxing directly, like flexibility.
            if(lastInfo.getBalanceScore() != null && kinectFitness.getBalanceScore() != null){
                if (lastInfo.getBalanceScore() > kinectFitness.getBalanceScore()) {
                    // 减少
                    GradientDrawable background = (GradientDrawable) holder.itemFlag7.getBackground().mutate();
                    holder.itemFlag7.setText("降");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    holder.itemFlag7.setVisibility(View.VISIBLE);
                } else if (lastInfo.getBalanceScore() < kinectFitness.getBalanceScore()) {
                    // 增加
                    GradientDrawable background = (GradientDrawable) holder.itemFlag7.getBackground().mutate();
                    holder.itemFlag7.setText("升");
                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    holder.itemFlag7.setVisibility(View.VISIBLE);
                } else {
                    // 不变
                    holder.itemFlag7.setVisibility(View.GONE);
                }
            }else{
                // Either balance score is missing, so its badge is hidden.
                holder.itemFlag7.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder never reads from it.
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    /**
     * Holds the date view and the seven value and badge pairs. Each pair's number matches its
     * score column, from the total score (1) to balance (7).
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
        private TextView itemValue7;
        private TextView itemFlag7;

        /**
         * Looks up all fifteen views once per holder, so binding a row does no view searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            itemValue1 = (TextView) itemView.findViewById(R.id.itemValue1);
            itemFlag1 = (TextView) itemView.findViewById(R.id.itemFlag1);
            itemValue2 = (TextView) itemView.findViewById(R.id.itemValue2);
            itemFlag2 = (TextView) itemView.findViewById(R.id.itemFlag2);
            itemValue3 = (TextView) itemView.findViewById(R.id.itemValue3);
            itemFlag3 = (TextView) itemView.findViewById(R.id.itemFlag3);
            itemValue4 = (TextView) itemView.findViewById(R.id.itemValue4);
            itemFlag4 = (TextView) itemView.findViewById(R.id.itemFlag4);
            itemValue5 = (TextView) itemView.findViewById(R.id.itemValue5);
            itemFlag5 = (TextView) itemView.findViewById(R.id.itemFlag5);
            itemValue6 = (TextView) itemView.findViewById(R.id.itemValue6);
            itemFlag6 = (TextView) itemView.findViewById(R.id.itemFlag6);
            itemValue7 = (TextView) itemView.findViewById(R.id.itemValue7);
            itemFlag7 = (TextView) itemView.findViewById(R.id.itemFlag7);
        }
    }
}
