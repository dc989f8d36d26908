/*
 * Binds TaskList items to rows of tree_main_task_item_layout inside a Dialog's list. Each row
 * shows a name, a remark, an energy value and an icon, plus an action label whose text depends on
 * type and status, and a colour scheme and flag image chosen by type. Tapping the action label
 * first dismisses the Dialog passed to the constructor, then starts an activity chosen by the same
 * type. The HealthSportPlan from the constructor is attached only for type 1. The list, dialog and
 * plan are held by reference for the adapter's life.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskList;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeHabitActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeMonitorActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeSportActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportStepActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportVitalityActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TreeMainTaskAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<TaskList> taskLists;
    /**
     * Dismissed on every tap of an action label, whatever the type, so it has to be non-null
     * whenever rows can be clicked.
     */
    private Dialog dialog;
    /**
     * Passed unchanged as the PLAN_DATA extra to TreeSportActivity for type 1 tasks. No other type
     * uses it.
     */
    private HealthSportPlan sportPlan;

    public TreeMainTaskAdapter(Context context, List<TaskList> taskLists, Dialog dialog, HealthSportPlan sportPlan) {
        this.context = context;
        this.taskLists = taskLists;
        this.dialog = dialog;
        this.sportPlan = sportPlan;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which indexes taskLists directly, is only
        // called while a list is present.
        return taskLists == null ? 0 : taskLists.size();
    }

    @Override
    public Object getItem(int position) {
        return taskLists == null ? null : taskLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given one. Every child below is reset for the current task
        // because the recycled row still holds the previous task's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tree_main_task_item_layout, null);
        }

        RelativeLayout itemLayout = ViewHolder.get(convertView, R.id.itemLayout);
        RoundedImageView picIcon = ViewHolder.get(convertView, R.id.picIcon);
        TextView nameText = ViewHolder.get(convertView, R.id.name);
        TextView contentText = ViewHolder.get(convertView, R.id.content);
        TextView gotoNextText = ViewHolder.get(convertView, R.id.gotoNext);
        TextView addText = ViewHolder.get(convertView, R.id.add);
        ImageView flag = ViewHolder.get(convertView, R.id.flag);
        TextView value = ViewHolder.get(convertView, R.id.value);

        View line1View = ViewHolder.get(convertView, R.id.line1);
        View line2View = ViewHolder.get(convertView, R.id.line2);

        // The first row shows line1 and the last row shows line2, and each is hidden otherwise so
        // recycled rows reset. With a single task both lines are visible, because position 0 is
        // also size - 1.
        if (position == 0) {
            line1View.setVisibility(View.VISIBLE);
        } else {
            line1View.setVisibility(View.GONE);
        }

        if (position == taskLists.size() - 1) {
            line2View.setVisibility(View.VISIBLE);
        } else {
            line2View.setVisibility(View.GONE);
        }
        final TaskList taskList = taskLists.get(position);
        nameText.setText(taskList.getName());
        contentText.setText(taskList.getRemark());
        // The energy is converted with String.valueOf so that setText receives text.
        value.setText(String.valueOf(taskList.getEnergy()));
        PicUtils.showPic(taskList.getIconUrl(), picIcon);

        // Status 1 shows the finished label on a transparent background. Any other status shows an
        // action label on the button drawable. Types 3 and 4 use a different action text from
        // types 1, 2, 5 and 6. Other types leave the label text and background as the recycled row
        // had them.
        switch (taskList.getType()) {
            case 1:
            case 2:
            case 5:
            case 6:
                if (taskList.getStatus() == 1) {
                    gotoNextText.setText("已完成");
                    gotoNextText.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    gotoNextText.setText("去完成");
                    gotoNextText.setBackgroundResource(R.drawable.tree_main_energy_item_btn);
                }
                break;
            case 3:
            case 4:
                if (taskList.getStatus() == 1) {
                    gotoNextText.setText("已完成");
                    gotoNextText.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    gotoNextText.setText("详情");
                    gotoNextText.setBackgroundResource(R.drawable.tree_main_energy_item_btn);
                }
                break;
            default: break;
        }

        // Styles repeat in a cycle of three: 1 and 4 use bg1 with the red flag, 2 and 5 use bg2
        // with the blue flag, and 3 and 6 use bg3 with the green flag. For example, type 4 is
        // styled exactly like type 1. The name, add label and value share one colour, and the
        // content and action label share another.
        switch (taskList.getType()) {
            case 1:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg1);
                nameText.setTextColor(Color.parseColor("#ba2e0e"));
                addText.setTextColor(Color.parseColor("#ba2e0e"));
                value.setTextColor(Color.parseColor("#ba2e0e"));
                contentText.setTextColor(Color.parseColor("#e67f6e"));
                gotoNextText.setTextColor(Color.parseColor("#e67f6e"));
                flag.setImageResource(R.drawable.lifetree_task_energy_red);
                break;
            case 2:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg2);
                nameText.setTextColor(Color.parseColor("#264d7f"));
                addText.setTextColor(Color.parseColor("#264d7f"));
                value.setTextColor(Color.parseColor("#264d7f"));
                contentText.setTextColor(Color.parseColor("#8da1bd"));
                gotoNextText.setTextColor(Color.parseColor("#8da1bd"));
                flag.setImageResource(R.drawable.lifetree_task_energy_blue);
                break;
            case 3:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg3);
                nameText.setTextColor(Color.parseColor("#127a4f"));
                addText.setTextColor(Color.parseColor("#127a4f"));
                value.setTextColor(Color.parseColor("#127a4f"));
                contentText.setTextColor(Color.parseColor("#68ad9b"));
                gotoNextText.setTextColor(Color.parseColor("#68ad9b"));
                flag.setImageResource(R.drawable.lifetree_task_energy_green);
                break;
            case 4:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg1);
                nameText.setTextColor(Color.parseColor("#ba2e0e"));
                addText.setTextColor(Color.parseColor("#ba2e0e"));
                value.setTextColor(Color.parseColor("#ba2e0e"));
                contentText.setTextColor(Color.parseColor("#e67f6e"));
                gotoNextText.setTextColor(Color.parseColor("#e67f6e"));
                flag.setImageResource(R.drawable.lifetree_task_energy_red);
                break;
            case 5:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg2);
                nameText.setTextColor(Color.parseColor("#264d7f"));
                addText.setTextColor(Color.parseColor("#264d7f"));
                value.setTextColor(Color.parseColor("#264d7f"));
                contentText.setTextColor(Color.parseColor("#8da1bd"));
                gotoNextText.setTextColor(Color.parseColor("#8da1bd"));
                flag.setImageResource(R.drawable.lifetree_task_energy_blue);
                break;
            case 6:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg3);
                nameText.setTextColor(Color.parseColor("#127a4f"));
                addText.setTextColor(Color.parseColor("#127a4f"));
                value.setTextColor(Color.parseColor("#127a4f"));
                contentText.setTextColor(Color.parseColor("#68ad9b"));
                gotoNextText.setTextColor(Color.parseColor("#68ad9b"));
                flag.setImageResource(R.drawable.lifetree_task_energy_green);
                break;
            default: break;
        }
        // A new listener is attached on each bind, so taskList is the task now shown. The dialog
        // is dismissed before any activity starts, including for types the switch below ignores.
        gotoNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each type maps to one activity class. For types 3, 4 and 5 both status branches
                // start the same class, so the status does not change where the tap leads.
                switch (taskList.getType()) {
                    case 1: // 运动
                        // Only this branch adds an extra. Every other activity is started with a
                        // bare intent.
                        Intent sportIntent = new Intent(context, TreeSportActivity.class);
                        sportIntent.putExtra("PLAN_DATA", sportPlan);
                        context.startActivity(sportIntent);
                        break;
                    case 2: // 习惯
                        Intent habitIntent = new Intent(context, TreeHabitActivity.class);
                        context.startActivity(habitIntent);
                        break;
                    case 3:
                        if (taskList.getStatus() == 1) {
                            Intent setpReportIntent = new Intent(context, ReportStepActivity.class);
                            context.startActivity(setpReportIntent);
                        } else {
                            Intent stepIndicatorIntent = new Intent(context, ReportStepActivity.class);
                            context.startActivity(stepIndicatorIntent);
                        }
                        break;
                    case 4:
                        if (taskList.getStatus() == 1) {
                            Intent reportVitalityIntent = new Intent(context, ReportVitalityActivity.class);
                            context.startActivity(reportVitalityIntent);
                        } else {
                            Intent vitalityIntent = new Intent(context, ReportVitalityActivity.class);
                            context.startActivity(vitalityIntent);
                        }
                        break;
                    case 5: // 测量监测
                        if (taskList.getStatus() == 1) {
                            Intent monitorIntent = new Intent(context, TreeMonitorActivity.class);
                            context.startActivity(monitorIntent);
                        } else {
                            Intent treeMonitorIntent = new Intent(context, TreeMonitorActivity.class);
                            context.startActivity(treeMonitorIntent);
                        }
                        break;
                    case 6: // 饮食
                        Intent dietIntent = new Intent(context, DietHistoryActivity.class);
                        context.startActivity(dietIntent);
                        break;
                    default: break;
                }
            }
        });
        return convertView;
    }
}
