/*
 * Lists a plan's days from ScheduleDetail items as a vertical timeline in a ListView. For each
 * row, getView shows the training panel when status is 1 and the rest panel otherwise. It fills
 * the name, day label and rounded-down minutes, and hides the upper connector lines on the first
 * row. The list is taken once in the constructor and cannot be replaced.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.ScheduleDetail;
import cn.dalmero.cucurbithealth.utils.DataUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TrainPlanOverviewListAdapter extends BaseAdapter{
    private Context context;
    private List<ScheduleDetail> motionPlanDates;
    private LayoutInflater layoutInflater;

    /**
     * A null context leaves every field unset, so getCount reports 0.
     */
    public TrainPlanOverviewListAdapter(Context context, List<ScheduleDetail> motionPlanDates) {
        if(context == null){
            return;
        }
        this.context = context;
        this.motionPlanDates = motionPlanDates;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return motionPlanDates == null ? 0 : motionPlanDates.size();
    }

    @Override
    public Object getItem(int position) {
        return motionPlanDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.train_plan_overview_list_item_layout, null);
        }

        TextView nameText = ViewHolder.get(convertView, R.id.name);
        TextView dayNumText = ViewHolder.get(convertView, R.id.dayNum);
        TextView dayNumSubText = ViewHolder.get(convertView, R.id.dayNumSub);
        TextView durationText = ViewHolder.get(convertView, R.id.duration);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line3 = ViewHolder.get(convertView, R.id.line3);
        LinearLayout trainLayout = ViewHolder.get(convertView, R.id.trainLayout);
        LinearLayout restLayout = ViewHolder.get(convertView, R.id.restLayout);
        ScheduleDetail detail = motionPlanDates.get(position);
        // Only status 1 shows the training panel; every other value, including unknown ones, shows
        // the rest panel.
        if(detail.getStatus() == 1){
            restLayout.setVisibility(View.GONE);
            trainLayout.setVisibility(View.VISIBLE);
        }
        else{
            restLayout.setVisibility(View.VISIBLE);
            trainLayout.setVisibility(View.GONE);
        }
        nameText.setText(detail.getName());
        // The day label is built from getActionNum, not from the row position, and both day views
        // get the same text so it reads the same in either panel; actionNum 3 gives 第3天.
        dayNumText.setText("第" + detail.getActionNum() + "天");
        dayNumSubText.setText("第" + detail.getActionNum() + "天");
        // line1 and line3 are hidden on the first row so nothing is drawn above day one; both are
        // reset to visible otherwise because rows are recycled.
        if(position == 0){
            line1.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.INVISIBLE);
        }
        else{
            line1.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }
        // Duration is rounded down to whole minutes by DataUtils.getMinuteDown before the 分钟
        // suffix is added.
        durationText.setText(DataUtils.getMinuteDown(detail.getDuration()) + "分钟");
        return convertView;
    }
}
