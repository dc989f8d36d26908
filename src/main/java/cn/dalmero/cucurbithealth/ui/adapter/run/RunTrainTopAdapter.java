/*
 * Shows the steps of a training plan as a RecyclerView strip. Each step renders a work block with
 * its target and heart-rate range, and a rest block when the step has rest time. The four flags on
 * each step pick in-progress or normal backgrounds and show or hide the marker icons. The first
 * item alone shows a leading spacer. setSteps replaces the data and redraws every item.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;

import java.math.BigDecimal;
import java.util.List;

public class RunTrainTopAdapter extends RecyclerView.Adapter<RunTrainTopAdapter.StepViewHolder> {
    private Context context;
    private List<RxAerobicStep> steps;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    public RunTrainTopAdapter(Context context, List<RxAerobicStep> steps){
        this.context = context;
        this.steps = steps;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StepViewHolder(inflater.inflate(R.layout.run_train_top_item_layout, parent, false));
    }

    /**
     * A null step skips all content binding; only the leading spacer's visibility is set for it.
     */
    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        RxAerobicStep step = steps.get(position);
        if(step != null){
            // The rest block shows only when rest time is positive, with a double quote appended,
            // e.g. 30 shows as 30".
            if(step.getRestTime() > 0){
                holder.restItem.setVisibility(View.VISIBLE);
                holder.restTime.setText(String.valueOf(step.getRestTime()) + "\"");
            } else {
                holder.restItem.setVisibility(View.GONE);
            }
            // The heart-rate range is shown as minimum-maximum, in beats per minute.
            holder.heartScope.setText("心率"+String.valueOf(step.getMinHeartRate())+"-"+String.valueOf(step.getMaxHeartRate())+"次/分");
            // Target type 1 treats target as metres shown in kilometres; any other type shows
            // target as minutes.
            if(step.getTargetType() == 1){
                // Whole kilometres print as an integer: 5000 shows as 5公里.
                if(step.getTarget() % 1000 == 0){
                    holder.duration.setText((step.getTarget()/1000) + "公里");
                } else {
                    // Other distances are divided by 1000 and rounded up to two decimals, so 1234
                    // shows as 1.24 and 2500 as 2.5.
                    holder.duration.setText(new BigDecimal(step.getTarget()).divide(new BigDecimal(1000), 2 , BigDecimal.ROUND_UP).floatValue() + "公里");
                }
            } else {
                holder.duration.setText(step.getTarget() + "分钟");
            }
            // An in-progress step gets the active background and loses its bottom bar; otherwise
            // the normal background and bar are restored, which matters for recycled holders.
            if(step.isUnderwayFlag()){
                holder.contentItem.setBackgroundResource(R.drawable.run_train_top_item_ing_bg);
                holder.contentBottom.setVisibility(View.GONE);
            } else {
                holder.contentItem.setBackgroundResource(R.drawable.run_train_top_item_normal_bg);
                holder.contentBottom.setVisibility(View.VISIBLE);
            }
            if(step.isTargetFlag()){
                holder.contentFlag.setVisibility(View.VISIBLE);
            } else {
                holder.contentFlag.setVisibility(View.GONE);
            }
            // The rest block uses its own in-progress flag, so work and rest can be highlighted
            // separately.
            if(step.isUnderwayRestFlag()){
                holder.restItem.setBackgroundResource(R.drawable.run_train_top_item_ing_bg);
                holder.restBottom.setVisibility(View.GONE);
            } else {
                holder.restItem.setBackgroundResource(R.drawable.run_train_top_item_normal_bg);
                holder.restBottom.setVisibility(View.VISIBLE);
            }
            if(step.isRestFlag()){
                holder.restFlag.setVisibility(View.VISIBLE);
            } else {
                holder.restFlag.setVisibility(View.GONE);
            }
        }
        // Only the first item shows the leading spacer, so the strip starts with a gap.
        if(position == 0){
            holder.spaceItem1.setVisibility(View.VISIBLE);
        } else {
            holder.spaceItem1.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    /**
     * Callback type taking a view id; the adapter keeps one through the getter and setter.
     */
    public static interface ItemClickListener {
        void onItemClickListener(int viewId);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the item's child views once per inflated layout, so binding does no lookups.
     */
    public class StepViewHolder extends RecyclerView.ViewHolder {

        View spaceItem1;
        View spaceItem2;
        TextView duration;
        TextView heartScope;
        TextView restTime;
        FrameLayout restItem;
        View contentBottom;
        ImageView contentFlag;
        View restBottom;
        ImageView restFlag;
        FrameLayout contentItem;

        public StepViewHolder(View itemView) {
            super(itemView);

            spaceItem1 = itemView.findViewById(R.id.spaceItem1);
            spaceItem2 = itemView.findViewById(R.id.spaceItem2);
            duration = (TextView) itemView.findViewById(R.id.duration);
            heartScope = (TextView) itemView.findViewById(R.id.heartScope);
            restTime = (TextView) itemView.findViewById(R.id.restTime);
            restItem = (FrameLayout) itemView.findViewById(R.id.restItem);
            contentBottom = itemView.findViewById(R.id.contentBottom);
            contentFlag = (ImageView) itemView.findViewById(R.id.contentFlag);
            restBottom = itemView.findViewById(R.id.restBottom);
            restFlag = (ImageView) itemView.findViewById(R.id.restFlag);
            contentItem = (FrameLayout) itemView.findViewById(R.id.contentItem);
        }
    }

    public List<RxAerobicStep> getSteps() {
        return steps;
    }

    /**
     * Swaps the list reference and redraws all items; the caller's list is used directly, not
     * copied.
     */
    public void setSteps(List<RxAerobicStep> steps) {
        this.steps = steps;
        notifyDataSetChanged();
    }
}
