/*
 * Builds a fixed four-row list of sport tasks, namely training, running, walking and cycling. Each
 * row shows a title with the target, a "current/target" text with a completion percentage, a
 * progress bar, and either a done marker or a button. The percentage comes from the TaskSport's
 * current value and target and is capped at 100, and a row counts as complete only when it reaches
 * 100. The duration rows convert through DataUtils minute helpers and use plain arithmetic. The
 * distance rows convert through DataUtils.getChKmF and divide with BigDecimal, rounding half-up to
 * one decimal place. A null TaskSport shows zeros on every row with the button visible.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskSport;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanScheduleDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeSportsActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeTrainActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.math.BigDecimal;

public class TreeSportAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null; each case below then falls into its else branch and shows placeholder zero
     * texts.
     */
    private TaskSport taskSport;
    /**
     * Read only by the training row's click handler to choose between TreeTrainActivity and the
     * plan's schedule detail.
     */
    private HealthSportPlan sportPlan;

    public TreeSportAdapter(Context context, TaskSport taskSport, HealthSportPlan sportPlan) {
        this.context = context;
        this.taskSport = taskSport;
        this.sportPlan = sportPlan;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // Fixed at four rows; positions 0 to 3 must match the cases of both switches in getView.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.tree_sport_item_layout, null);
        }
        ImageView picIconView = ViewHolder.get(convertView, R.id.picIcon);
        TextView titleView = ViewHolder.get(convertView, R.id.title);
        TextView progressTextView = ViewHolder.get(convertView, R.id.progressTex);
        ProgressBar progressBar = ViewHolder.get(convertView, R.id.progressBar);
        ImageView picFlagView = ViewHolder.get(convertView, R.id.picFlag);
        TextView gotoNextView = ViewHolder.get(convertView, R.id.gotoNext);
        // Re-attached on every bind so that a recycled view always acts for its current position;
        // position is captured, which is why it is final.
        gotoNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                        // Short-circuit evaluation means getScheduleId and getPicture below are
                        // only reached with a non-null plan whose status is not 2.
                        if (sportPlan == null || sportPlan.getStatus() == 2) {
                            Intent intent = new Intent(context, TreeTrainActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PlanScheduleDetailActivity.class);
                            intent.putExtra("scheduleId", sportPlan.getScheduleId());
                            // The extra key is the literal "pictrue" as written, so the receiving
                            // activity must read that same key.
                            intent.putExtra("pictrue", sportPlan.getPicture());
                            context.startActivity(intent);
                        }
                        break;
                    case 1:
                        // The intent variable declared in this case stays in scope for the later
                        // cases, because all cases of a switch share one block; cases 2 and 3
                        // reassign it rather than redeclare it. Rows 1, 2 and 3 send type values
                        // 1, 3 and 4 respectively.
                        Intent intent = new Intent(context, TreeSportsActivity.class);
                        intent.putExtra("type", 1);
                        context.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, TreeSportsActivity.class);
                        intent.putExtra("type", 3);
                        context.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(context, TreeSportsActivity.class);
                        intent.putExtra("type", 4);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        // A percentage from 0 to 100 after capping, assigned on every path that later reads it.
        float progress;
        switch (position){
            case 0://训练
                picIconView.setImageResource(R.drawable.lifetree_task_sport_train);
                gotoNextView.setText("去训练");
                if (taskSport != null) {
                    // A target of zero or less gives 0% instead of dividing by zero. For example,
                    // converted values of 15 and 30 give 15*100/30 = 50.
                    if (taskSport.getTrainDurationTarget() > 0) {
                        progress = (DataUtils.getMinuteUp(taskSport.getTrainDuration()) * 100) / DataUtils.getMinuteUp(taskSport.getTrainDurationTarget());
                    } else {
                        progress = 0;
                    }
                    // Caps over-achievement so the bar and the text never pass full; for example,
                    // 45 of 30 minutes gives 150, which becomes 100.
                    if (progress > 100) {
                        progress = 100;
                    }
                    titleView.setText("训练" + DataUtils.getMinuteUp(taskSport.getTrainDurationTarget()) + "分钟");
                    // progress is a float, so the text shows a decimal, for example
                    // "15/30分钟(完成50.0%)".
                    progressTextView.setText(DataUtils.getMinuteUp(taskSport.getTrainDuration()) + "/" + DataUtils.getMinuteUp(taskSport.getTrainDurationTarget())  + "分钟(完成" + progress+ "%)");
                    // The cast drops the fraction, so 66.7 fills the bar to 66.
                    progressBar.setProgress((int) progress);
                    // After the cap, this is true only when progress is exactly 100, which means
                    // the target has been met or exceeded.
                    if (progress >= 100) {
                        picFlagView.setVisibility(View.VISIBLE);
                        gotoNextView.setVisibility(View.GONE);
                    } else {
                        picFlagView.setVisibility(View.GONE);
                        gotoNextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Placeholder shown when there is no task data at all; it matches the zero
                    // texts of the other rows.
                    titleView.setText("训练0分钟");
                    progressTextView.setText("0/0分钟(完成0%)");
                    progressBar.setProgress(0);
                    picFlagView.setVisibility(View.GONE);
                    gotoNextView.setVisibility(View.VISIBLE);
                }
                break;
            case 1://跑步
                picIconView.setImageResource(R.drawable.lifetree_task_sport_run);
                gotoNextView.setText("去跑步");
                if (taskSport != null) {
                    // The test uses the raw target, and the division below uses the converted
                    // target.
                    if (taskSport.getRunDistanceTarget() > 0) {
                        // BigDecimal's double constructor keeps the double's exact binary value.
                        // The divide below then rounds half-up to one decimal place, so 1 of 3 km
                        // gives 100/3 = 33.333…, which becomes 33.3, and 3 of 5 gives 60.0.
                        BigDecimal runTargetRate = new BigDecimal(DataUtils.getChKmF(taskSport.getRunDistance()) * 100.0);
                        progress = runTargetRate.divide(new BigDecimal(DataUtils.getChKmF(taskSport.getRunDistanceTarget())), 1, BigDecimal.ROUND_HALF_UP).floatValue();
                    } else {
                        progress = 0;
                    }
                    if (progress > 100) {
                        progress = 100;
                    }
                    // Title and progress text both use the getChKmF-converted distances, the same
                    // values used in the division.
                    titleView.setText("跑步" + DataUtils.getChKmF(taskSport.getRunDistanceTarget()) + "公里");
                    progressTextView.setText(DataUtils.getChKmF(taskSport.getRunDistance()) + "/" + DataUtils.getChKmF(taskSport.getRunDistanceTarget()) + "公里(完成" + progress + "%)");
                    progressBar.setProgress((int) progress);
                    if (progress >= 100) {
                        picFlagView.setVisibility(View.VISIBLE);
                        gotoNextView.setVisibility(View.GONE);
                    } else {
                        picFlagView.setVisibility(View.GONE);
                        gotoNextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleView.setText("跑步0公里");
                    progressTextView.setText("0/0公里(完成0%)");
                    progressBar.setProgress(0);
                    picFlagView.setVisibility(View.GONE);
                    gotoNextView.setVisibility(View.VISIBLE);
                }
                break;
            case 2://健走
                picIconView.setImageResource(R.drawable.lifetree_task_sport_walk);
                gotoNextView.setText("去健走");
                if (taskSport != null) {
                    if (taskSport.getWalkDurationTarget() > 0) {
                        // The current walking time is converted with getMinuteDown and the target
                        // with getMinuteUp, the same pair the progress text below shows.
                        progress = (DataUtils.getMinuteDown(taskSport.getWalkDuration()) * 100) / DataUtils.getMinuteUp(taskSport.getWalkDurationTarget());
                    } else {
                        progress = 0;
                    }
                    // Same cap as the training row; for example, 40 of 20 minutes gives 200, which
                    // becomes 100.
                    if (progress > 100) {
                        progress = 100;
                    }
                    titleView.setText("健走" + DataUtils.getMinuteUp(taskSport.getWalkDurationTarget()) + "分钟");
                    progressTextView.setText(DataUtils.getMinuteDown(taskSport.getWalkDuration()) + "/" + DataUtils.getMinuteUp(taskSport.getWalkDurationTarget())  + "分钟(完成" + progress + "%)");
                    progressBar.setProgress((int) progress);
                    // The walking row is complete only when the capped value is exactly 100.
                    if (progress >= 100) {
                        picFlagView.setVisibility(View.VISIBLE);
                        gotoNextView.setVisibility(View.GONE);
                    } else {
                        picFlagView.setVisibility(View.GONE);
                        gotoNextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleView.setText("健走0分钟");
                    progressTextView.setText("0/0分钟(完成0%)");
                    progressBar.setProgress(0);
                    picFlagView.setVisibility(View.GONE);
                    gotoNextView.setVisibility(View.VISIBLE);
                }
                break;
            case 3://骑行
                picIconView.setImageResource(R.drawable.lifetree_task_sport_ride);
                gotoNextView.setText("去骑行");
                if (taskSport != null) {
                    if(taskSport.getCycleDistanceTarget() > 0) {
                        BigDecimal cycleTargetRate = new BigDecimal(DataUtils.getChKmF(taskSport.getCycleDistance() * 100));
                        // Uses the same one-decimal half-up rounding as the running row, and the
                        // result is then capped below.
                        progress = cycleTargetRate.divide(new BigDecimal(DataUtils.getChKmF(taskSport.getCycleDistanceTarget())), 1, BigDecimal.ROUND_HALF_UP).floatValue();
                    } else {
                        progress = 0;
                    }
                    if (progress > 100) {
                        progress = 100;
                    }
                    // Title and text show the converted cycling target and current distance.
                    titleView.setText("骑行" + DataUtils.getChKmF(taskSport.getCycleDistanceTarget()) + "公里");
                    progressTextView.setText(DataUtils.getChKmF(taskSport.getCycleDistance()) + "/" + DataUtils.getChKmF(taskSport.getCycleDistanceTarget()) + "公里(完成" + progress + "%)");
                    progressBar.setProgress((int) progress);
                    // Like the other rows, the marker replaces the button only at 100.
                    if (progress >= 100) {
                        picFlagView.setVisibility(View.VISIBLE);
                        gotoNextView.setVisibility(View.GONE);
                    } else {
                        picFlagView.setVisibility(View.GONE);
                        gotoNextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Placeholder for the cycling row when taskSport is null.
                    titleView.setText("骑行0公里");
                    progressTextView.setText("0/0公里(完成0%)");
                    progressBar.setProgress(0);
                    picFlagView.setVisibility(View.GONE);
                    gotoNextView.setVisibility(View.VISIBLE);
                }
                break;
        }
        return convertView;
    }

}
