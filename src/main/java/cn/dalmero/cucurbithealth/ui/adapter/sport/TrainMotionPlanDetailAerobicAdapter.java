/*
 * Lists the steps of an aerobic plan in a RecyclerView, one row per step. Each row shows the
 * activity picture and a name with its heart-rate range, chosen by step type. It also shows a
 * distance or time target and an optional rest time, and a spacer appears only on the last row. A
 * tap on a row's detail area passes the row position to an optional listener that can be set at
 * any time.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;
import cn.dalmero.cucurbithealth.utils.file.UnitUtils;

import java.util.List;

public class TrainMotionPlanDetailAerobicAdapter extends RecyclerView.Adapter<TrainMotionPlanDetailAerobicAdapter.StepViewHolder> {

    private Context context;
    private List<RxAerobicStep> steps;
    private LayoutInflater inflater;
    /**
     * The listener is read when a click happens, not when the row is bound. It can therefore be
     * set after binding, and clicks are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public TrainMotionPlanDetailAerobicAdapter(Context context, List<RxAerobicStep> steps) {
        this.context = context;
        this.steps = steps;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row RecyclerView layout params
        // while leaving attachment to RecyclerView.
        return new StepViewHolder(inflater.inflate(R.layout.train_motion_plan_detail_train_step_layout2, parent, false));
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, final int position) {
        RxAerobicStep step = steps.get(position);
        // A null step skips all binding, so the holder keeps whatever it showed before.
        if (step != null) {
            // Type 1 is running, 2 is walking and 3 is cycling, each with its own picture. Any
            // other type falls back to the running text and picture. A step with a minimum of 120
            // and a maximum of 150 shows "跑步(120-150次/分)".
            switch (step.getType()) {
                case 1:
                    holder.name.setText("跑步("+step.getMinHeartRate()+"-"+step.getMaxHeartRate()+"次/分)");
                    holder.pic.setImageResource(R.drawable.eplan_detail_pic_outdoor);
                    break;
                case 2:
                    holder.name.setText("健走("+step.getMinHeartRate()+"-"+step.getMaxHeartRate()+"次/分)");
                    holder.pic.setImageResource(R.drawable.eplan_detail_pic_walking);
                    break;
                case 3:
                    holder.name.setText("骑行("+step.getMinHeartRate()+"-"+step.getMaxHeartRate()+"次/分)");
                    holder.pic.setImageResource(R.drawable.eplan_detail_pic_cycling);
                    break;
                default:
                    holder.name.setText("跑步("+step.getMinHeartRate()+"-"+step.getMaxHeartRate()+"次/分)");
                    holder.pic.setImageResource(R.drawable.eplan_detail_pic_outdoor);
                    break;
            }
            // Target type 1 passes the target to UnitUtils.getKmFromM and shows the result with
            // 公里. Any other target type shows the raw target as minutes, so 30 becomes "1x30分钟".
            if (step.getTargetType() == 1) {
                holder.timeNum.setText("1x"+ UnitUtils.getKmFromM(step.getTarget())+"公里");
            } else {
                holder.timeNum.setText("1x"+step.getTarget()+"分钟");
            }

            // A positive rest time is shown with a trailing double quote, so 30 shows as 30". A
            // rest time of zero or less hides the whole rest row.
            if (step.getRestTime() > 0) {
                holder.restTime.setText(String.valueOf(step.getRestTime())+"\"");
                holder.restItem.setVisibility(View.VISIBLE);
            } else {
                holder.restItem.setVisibility(View.GONE);
            }
            // Only the final row shows the spacer, and the other rows hide it explicitly so
            // recycled holders reset.
            if (position == steps.size() -1) {
                holder.spaceItem.setVisibility(View.VISIBLE);
            } else {
                holder.spaceItem.setVisibility(View.GONE);
            }
            // Each bind installs a new listener that captures this bind's position. If items move
            // without a rebind, the click reports the old position.
            holder.gotoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickListener(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder is never reached with it.
        return steps == null ? 0 : steps.size();
    }

    /**
     * The row's views are looked up once when the holder is created, and each bind reuses those
     * references.
     */
    public class StepViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        View spaceItem;
        TextView timeNum;
        TextView restTime;
        LinearLayout restItem;
        LinearLayout gotoDetail;


        public StepViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            spaceItem = itemView.findViewById(R.id.spaceItem);
            timeNum = (TextView) itemView.findViewById(R.id.timeNum);
            restTime = (TextView) itemView.findViewById(R.id.restTime);
            restItem = (LinearLayout) itemView.findViewById(R.id.restItem);
            gotoDetail = (LinearLayout) itemView.findViewById(R.id.gotoDetail);
        }
    }

    /**
     * Receives the adapter position of the row whose detail area was tapped.
     */
    public interface ItemClickListener {
        void onItemClickListener(int postion);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
