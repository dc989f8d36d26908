/*
 * Builds a fixed three-row list of health monitoring tasks for the hosting TreeMonitorActivity:
 * weight, blood pressure and blood sugar, each with an icon, title, subtitle, done marker and
 * action button. The TaskMonitor passed in decides the state of each row. A flag equal to 1 shows
 * the marker and hides the button. Any other value, or a null TaskMonitor, hides the marker and
 * shows the button. The button's click handler reads the same flags: it opens the record screen
 * when the flag is 1, and otherwise starts the add flow.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskMonitor;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeMonitorActivity;

import com.dalmero.library.utils.common.ViewHolder;

public class TreeMonitorAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Typed as TreeMonitorActivity rather than a plain Context because the weight row's add flow
     * calls its showWeightAdd method.
     */
    private TreeMonitorActivity context;
    /**
     * May be null; every check below treats null exactly like a flag that is not 1, so a null task
     * shows all three rows as not done.
     */
    private TaskMonitor taskMonitor;

    public TreeMonitorAdapter(TreeMonitorActivity context, TaskMonitor taskMonitor) {
        this.context = context;
        this.taskMonitor = taskMonitor;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // Row count is fixed at three, and positions 0, 1 and 2 map to the cases of both switches
        // in getView, so adding a row means changing this count and both switches together.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        // Rows have no backing item; a row's content comes only from its position and taskMonitor,
        // so callers should not rely on getItem.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view keeps the previous row's state, so each case below sets the icon, all
        // texts and both visibilities to overwrite it.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.tree_monitor_item_layout, null);
        }
        ImageView picIconView = ViewHolder.get(convertView, R.id.picIcon);
        TextView titleView = ViewHolder.get(convertView, R.id.title);
        TextView titleSubView = ViewHolder.get(convertView, R.id.titleSub);
        ImageView picFlagView = ViewHolder.get(convertView, R.id.picFlag);
        TextView gotoNextView = ViewHolder.get(convertView, R.id.gotoNext);
        // A new listener is attached on every bind and replaces the one a recycled view carried
        // from its old position. It captures position, which is why the parameter is final, and it
        // reads taskMonitor when clicked rather than at bind time.
        gotoNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position){
                    case 0://体重监测
                        if (taskMonitor != null && taskMonitor.getWeight() == 1) {
                            Intent intent = new Intent(context, WeightActivity.class);
                            context.startActivity(intent);
                        } else {
                            // Unlike the other two rows, adding a weight entry is handled inside
                            // the activity instead of by starting a separate add activity.
                            context.showWeightAdd();
                        }
                        break;
                    case 1://血压监测
                        // For example, getBloodPressure() returning 0 takes the else branch and
                        // opens BloodPressureAddActivity.
                        if (taskMonitor != null && taskMonitor.getBloodPressure() == 1) {
                            Intent intent = new Intent(context, BloodPressureActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, BloodPressureAddActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                    case 2://血糖监测
                        if (taskMonitor != null && taskMonitor.getBloodSugar() == 1) {
                            Intent intent = new Intent(context, BloodSugarActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, BloodSugarAddActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        });
        switch (position){
            case 0://体重监测
                picIconView.setImageResource(R.drawable.lifetree_task_monitor_weight);
                gotoNextView.setText("去添加");
                titleSubView.setText("及时了解自己的体重变化");
                titleView.setText("体重监测");
                // The same test as the click handler uses: for example, getWeight() returning 1
                // makes the marker VISIBLE and the button GONE, while 0 does the reverse.
                if (taskMonitor != null && taskMonitor.getWeight() == 1) {
                    picFlagView.setVisibility(View.VISIBLE);
                    gotoNextView.setVisibility(View.GONE);
                } else {
                    picFlagView.setVisibility(View.GONE);
                    gotoNextView.setVisibility(View.VISIBLE);
                }
                break;
            case 1://血压监测
                picIconView.setImageResource(R.drawable.lifetree_task_monitor_blood);
                gotoNextView.setText("去添加");
                titleSubView.setText("及时了解自己的血压变化");
                titleView.setText("血压监测");
                // Every case sets both views in each branch, so no combination from a previously
                // bound row can survive recycling.
                if (taskMonitor != null && taskMonitor.getBloodPressure() == 1) {
                    picFlagView.setVisibility(View.VISIBLE);
                    gotoNextView.setVisibility(View.GONE);
                } else {
                    picFlagView.setVisibility(View.GONE);
                    gotoNextView.setVisibility(View.VISIBLE);
                }
                break;
            case 2://血糖监测
                picIconView.setImageResource(R.drawable.lifetree_task_monitor_sugar);
                gotoNextView.setText("去添加");
                titleSubView.setText("及时了解自己的血糖变化");
                titleView.setText("血糖监测");
                // Same rule for blood sugar, driven by getBloodSugar().
                if (taskMonitor != null && taskMonitor.getBloodSugar() == 1) {
                    picFlagView.setVisibility(View.VISIBLE);
                    gotoNextView.setVisibility(View.GONE);
                } else {
                    picFlagView.setVisibility(View.GONE);
                    gotoNextView.setVisibility(View.VISIBLE);
                }
                break;
        }
        return convertView;
    }

}
