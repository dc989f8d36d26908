/*
 * Lists the members who joined an activity as rows of avatar and user name, read straight from the
 * list passed in or set later. setActivityDetailMembers swaps that list and refreshes the rows.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailMember;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

/**
 * 活动参与人员列表
 */

public class ActivityDetailMembersAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityDetailMember> activityDetailMembers;

    public ActivityDetailMembersAdapter(Context context, List<ActivityDetailMember> activityDetailMembers) {
        // With no context the inflater and the list stay null, so getCount reports zero rows.
        if (context == null) {
            return;
        }
        this.context = context;
        this.activityDetailMembers = activityDetailMembers;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return activityDetailMembers == null ? 0 : activityDetailMembers.size();
    }

    @Override
    public Object getItem(int position) {
        return activityDetailMembers == null ? null : activityDetailMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. Recycled rows skip this step and are refilled below.
            convertView = inflater.inflate(R.layout.activity_detial_members_item_layout, null);
        }
        ActivityDetailMember activityDetailMember = activityDetailMembers.get(position);
        CircularImageView pic = ViewHolder.get(convertView, R.id.pic);
        TextView name = ViewHolder.get(convertView, R.id.name);
        View line1View = ViewHolder.get(convertView, R.id.line1);
        View line2View = ViewHolder.get(convertView, R.id.line2);
        name.setText(activityDetailMember.getUserName());
        PicUtils.showPersonPic(activityDetailMember.getPicPath(), pic);
        // Only the last row shows the second divider and hides the first. Both are set on every
        // call because a recycled row may carry either state. For example, with 3 members position
        // 2 gets line2, and positions 0 and 1 get line1.
        if (position == activityDetailMembers.size() - 1) {
            line1View.setVisibility(View.GONE);
            line2View.setVisibility(View.VISIBLE);
        } else {
            line1View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<ActivityDetailMember> getActivityDetailMembers() {
        return activityDetailMembers;
    }

    /**
     * Stores the caller's list as is and redraws. A null list empties the view.
     */
    public void setActivityDetailMembers(List<ActivityDetailMember> activityDetailMembers) {
        this.activityDetailMembers = activityDetailMembers;
        this.notifyDataSetChanged();
    }
}
