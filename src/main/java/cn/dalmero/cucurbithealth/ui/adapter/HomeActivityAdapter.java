/*
 * Binds a list of Activity records to ListView rows. Each row gets a poster or fallback icon, a
 * name, a participant count, a type label, a status badge and time texts chosen by the record's
 * status code. getView reuses convertView and finds children through ViewHolder.get, so every view
 * it touches is set again on each bind to clear state left by the previous row. setActivities
 * swaps the backing list and calls notifyDataSetChanged so the list redraws. Countdowns are the
 * difference between a target time and the record's own nowTime, and DateUtils formats them.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.ui.view.JZADScoreTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class HomeActivityAdapter extends BaseAdapter {

    private Context context;
    private List<Activity> activities;
    private LayoutInflater inflater;
    private boolean isHotStyle;

    /**
     * A null context returns before any field is set, so the list stays null and getCount reports
     * 0.
     */
    public HomeActivityAdapter(Context context, List<Activity> activities){
        if(context == null) return;
        this.context = context;
        this.activities = activities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activities == null ? 0 : activities.size();
    }

    @Override
    public Object getItem(int i) {
        // Only the null list is guarded; an index outside the list still goes straight to
        // List.get.
        return activities == null ? null : activities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow a record when setActivities reorders
        // or replaces the list.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A row is inflated only when there is no recycled one; otherwise the old row is rebound
        // in place.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.home_fragment_activity_item_layout, null);
        }
        ImageView pic = ViewHolder.get(convertView, R.id.pic);
        TextView activityNameView = ViewHolder.get(convertView, R.id.activityName);
        TextView activityTime = ViewHolder.get(convertView, R.id.activityTime);
        TextView joinTime = ViewHolder.get(convertView, R.id.joinTime);
        TextView distanceTime = ViewHolder.get(convertView, R.id.distanceTime);
        TextView distanceDesc = ViewHolder.get(convertView, R.id.distanceDesc);
        TextView currentNum = ViewHolder.get(convertView, R.id.currentNum);

        JZADScoreTextView stateView = ViewHolder.get(convertView, R.id.state);
        View lineView1 = ViewHolder.get(convertView, R.id.line1);
        View lineView2 = ViewHolder.get(convertView, R.id.line2);

        TextView activityType = ViewHolder.get(convertView, R.id.actvityType);

        final Activity activity = activities.get(position);

        // Classify 2 gets the team label and the team count; 1 and every other value fall back to
        // the personal label and the current count. When form is 3, the label set here is replaced
        // further down.
        if(activity.getClassify() == 1){
            activityType.setText("个人");
            // The count is concatenated with an empty string so it reaches the string resource as
            // a text argument.
            currentNum.setText(context.getString(R.string.activity_current_num_sub_text, activity.getCurrentNum()+""));
        }else if(activity.getClassify() == 2){
            activityType.setText("团队");
            currentNum.setText(context.getString(R.string.activity_team_num_sub_text, activity.getTeamNum()+""));
        }else{
            activityType.setText("个人");
            currentNum.setText(context.getString(R.string.activity_current_num_sub_text, activity.getCurrentNum()+""));
        }

        // Only the last row swaps the first divider for the second. Both are set on every bind
        // because a recycled row may have been last before.
        if(position == activities.size() - 1){
            lineView1.setVisibility(View.GONE);
            lineView2.setVisibility(View.VISIBLE);
        }else{
            lineView1.setVisibility(View.VISIBLE);
            lineView2.setVisibility(View.GONE);
        }

        // Form 3 picks a fallback drawable and a label from the type. For example, type 4 with
        // subType 2 gives the walk icon, and type 4 with any other subType gives the run icon.
        // Types other than 2, 4, 5 and 6 land in the default branch.
        if(activity.getForm() == 3){
            // These starting values are replaced in every branch of the switch below.
            String str = "";
            int resId = R.drawable.event_list_run;
            switch (activity.getType()){
                case 2:
                    resId = R.drawable.event_list_step;
                    str = "步数";
                    break;
                case 4:
                    if(activity.getSubType() == 1){
                        resId = R.drawable.event_list_run;
                        str = "跑步";
                    }else if(activity.getSubType() == 2){
                        resId = R.drawable.event_list_walk;
                        str = "健走";
                    }else{
                        resId = R.drawable.event_list_run;
                        str = "跑步";
                    }
                    break;
                case 5:
                    resId = R.drawable.event_list_ride;
                    str = "骑行";
                    break;
                case 6:
                    resId = R.drawable.event_list_diet;
                    str = "饮食";
                    break;
                default:
                    resId = R.drawable.event_list_step;
                    str = "签到";
                    break;
            }
            // The poster is preferred; the type icon is used only when the poster URL is empty.
            if(StringUtils.isEmpty(activity.getPosterPicture())){
                pic.setImageResource(resId);
            }else{
                PicUtils.showPic(activity.getPosterPicture(), pic);
            }
            // Replaces the personal or team label chosen earlier with the sport or diet label for
            // form 3 records.
            activityType.setText(str);
        }else{
            // Other forms always go through PicUtils, even when the poster URL is empty.
            PicUtils.showPic(activity.getPosterPicture(), pic);
        }

        activityNameView.setText(activity.getActivityName());

        // Every branch sets the badge background and text, the visibility of joinTime, currentNum
        // and distanceTime, and the distanceDesc text, so a recycled row never keeps another
        // status's layout.
        switch (activity.getStatus()){
            case 1: //未发布
                stateView.setBackgroundResource(R.drawable.activity_mark_green);
                stateView.setText("未发布");
                joinTime.setVisibility(View.VISIBLE);
                currentNum.setVisibility(View.GONE);
                distanceDesc.setText("活动即将发布");
                distanceTime.setVisibility(View.GONE);
                activityTime.setText(context.getString(R.string.activity_start_time_sub_text,
                        DateUtils.getStringByFormat(activity.getStartTime(), "yyyy.MM.dd HH:mm")));
                joinTime.setText(context.getString(R.string.join_in_start_time_sub_text,
                        DateUtils.getStringByFormat(activity.getJoinStartTime(), "yyyy.MM.dd HH:mm")));
                break;
            case 2: //"未开始"
                stateView.setBackgroundResource(R.drawable.activity_mark_green);
                stateView.setText("未开始");
                // With joinType 1 the row shows the join start time instead of a countdown. Other
                // join types show a countdown to the activity start and the participant count.
                if(activity.getJoinType() == 1){
                    joinTime.setVisibility(View.VISIBLE);
                    currentNum.setVisibility(View.GONE);
                    distanceDesc.setText(R.string.activity_will_start_text);
                    distanceTime.setVisibility(View.GONE);
                    activityTime.setText(context.getString(R.string.activity_start_time_sub_text,
                            DateUtils.getStringByFormat(activity.getStartTime(), "yyyy.MM.dd HH:mm")));
                    joinTime.setText(context.getString(R.string.join_in_start_time_sub_text,
                            DateUtils.getStringByFormat(activity.getJoinStartTime(), "yyyy.MM.dd HH:mm")));
                }else{
                    joinTime.setVisibility(View.GONE);
                    currentNum.setVisibility(View.VISIBLE);
                    distanceDesc.setText(R.string.activity_distance_start_text);
                    distanceTime.setVisibility(View.VISIBLE);
                    // The countdown is startTime minus nowTime, both taken from the record. For
                    // example, a start 3600 units after nowTime passes 3600 to the formatter, and
                    // a start already past passes a negative value.
                    distanceTime.setText(DateUtils.getStringTimeByAcitivity(activity.getStartTime() - activity.getNowTime()));
                    activityTime.setText(context.getString(R.string.activity_start_time_sub_text,
                            DateUtils.getStringByFormat(activity.getStartTime(), "yyyy.MM.dd HH:mm")));
                    joinTime.setText(context.getString(R.string.join_in_start_time_sub_text,
                            DateUtils.getStringByFormat(activity.getJoinStartTime(), "yyyy.MM.dd HH:mm")));
                }
                break;
            case 3: //3: "报名中",
                stateView.setBackgroundResource(R.drawable.activity_mark_green);
                stateView.setText("报名中");
                joinTime.setVisibility(View.GONE);
                currentNum.setVisibility(View.VISIBLE);
                distanceDesc.setText(R.string.activity_join_in_distance_end_text);
                distanceTime.setVisibility(View.VISIBLE);
                // While signup is open, the countdown runs to joinEndTime rather than to the
                // start.
                distanceTime.setText(DateUtils.getStringTimeByAcitivity(activity.getJoinEndTime() - activity.getNowTime()));
                activityTime.setText(context.getString(R.string.activity_start_time_sub_text,
                        DateUtils.getStringByFormat(activity.getStartTime(), "yyyy.MM.dd HH:mm")));
                joinTime.setText(context.getString(R.string.join_in_end_time_sub_text,
                        DateUtils.getStringByFormat(activity.getJoinStartTime(), "yyyy.MM.dd HH:mm")));
                break;
            case 4: //4: "报名完",
                stateView.setBackgroundResource(R.drawable.activity_mark_green);
                stateView.setText("报名完");
                joinTime.setVisibility(View.GONE);
                currentNum.setVisibility(View.VISIBLE);
                distanceDesc.setText(R.string.activity_distance_start_text);
                distanceTime.setVisibility(View.VISIBLE);
                distanceTime.setText(DateUtils.getStringTimeByAcitivity(activity.getStartTime() - activity.getNowTime()));
                activityTime.setText(context.getString(R.string.activity_start_time_sub_text,
                        DateUtils.getStringByFormat(activity.getStartTime(), "yyyy.MM.dd HH:mm")));
                break;
            case 5: //"进行中"
                stateView.setBackgroundResource(R.drawable.activity_mark_green);
                stateView.setText("进行中");
                joinTime.setVisibility(View.GONE);
                currentNum.setVisibility(View.VISIBLE);
                distanceDesc.setText(R.string.activity_distance_end_text);
                distanceTime.setVisibility(View.VISIBLE);
                // Once the activity is running, both the countdown and the time line switch from
                // the start time to the end time.
                distanceTime.setText(DateUtils.getStringTimeByAcitivity(activity.getEndTime() - activity.getNowTime()));
                activityTime.setText(context.getString(R.string.activity_end_time_sub_text,
                        DateUtils.getStringByFormat(activity.getEndTime(), "yyyy.MM.dd HH:mm")));
                break;
            case 6: //"已结束"
                // Ended, cancelled and unknown statuses use the gray badge; codes 1 to 5 use the
                // green one.
                stateView.setBackgroundResource(R.drawable.activity_mark_gray);
                stateView.setText("已结束");
                joinTime.setVisibility(View.GONE);
                currentNum.setVisibility(View.VISIBLE);
                distanceDesc.setText(R.string.activity_finish_text);
                distanceTime.setVisibility(View.GONE);
                activityTime.setText(context.getString(R.string.activity_end_time_sub_text,
                        DateUtils.getStringByFormat(activity.getEndTime(), "yyyy.MM.dd HH:mm")));
                break;
            case 7:     //7: "已取消",
                stateView.setBackgroundResource(R.drawable.activity_mark_gray);
                stateView.setText("已取消");
                joinTime.setVisibility(View.GONE);
                currentNum.setVisibility(View.VISIBLE);
                distanceDesc.setText(R.string.activity_cancel_text);
                distanceTime.setVisibility(View.GONE);
                activityTime.setText(context.getString(R.string.activity_start_time_sub_text,
                        DateUtils.getStringByFormat(activity.getStartTime(), "yyyy.MM.dd HH:mm")));
                break;
            // Any status outside 1 to 7 lands here and shows the fallback badge and description.
            default:
                stateView.setBackgroundResource(R.drawable.activity_mark_gray);
                stateView.setText("异常");
                joinTime.setVisibility(View.VISIBLE);
                currentNum.setVisibility(View.GONE);
                distanceDesc.setText("异常");
                distanceTime.setVisibility(View.GONE);
                activityTime.setText(context.getString(R.string.activity_start_time_sub_text,
                        DateUtils.getStringByFormat(activity.getStartTime(), "yyyy.MM.dd HH:mm")));
                break;

        }

        return convertView;
    }

    public List<Activity> getActivities() {
        // Returns the adapter's own list reference, not a copy.
        return activities;
    }

    /**
     * The list is stored as given. Later changes the caller makes to it appear only after another
     * notifyDataSetChanged.
     */
    public void setActivities(List<Activity> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    public void setIsHotStyle(boolean isHotStyle) {
        this.isHotStyle = isHotStyle;
    }
}
