/*
 * Lists team members as rows with a name, a picture, a flag marker and a divider. getView inflates
 * a row or reuses a recycled one, fills it from the ActivityTeamCustomer at that position, and
 * sets every visibility explicitly so that recycled rows don't keep old state.
 * setActivityTeamCustomers swaps the list and calls notifyDataSetChanged to redraw.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamCustomer;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

public class ActivityTeamDetailInfoItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityTeamCustomer> activityTeamCustomers;

    public ActivityTeamDetailInfoItemAdapter(Context context, List<ActivityTeamCustomer> activityTeamCustomers) {
        this.context = context;
        this.activityTeamCustomers = activityTeamCustomers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.activityTeamCustomers == null ? 0 : activityTeamCustomers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set; otherwise position must be below getCount.
        return activityTeamCustomers == null ? null : activityTeamCustomers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null){
            view = inflater.inflate(R.layout.activity_team_detail_info_fragment_item_layout, null);
        } else {
            view = convertView;
        }
        // The entry is used without a null check, so every element of the list must be non-null.
        ActivityTeamCustomer activityTeamMember = activityTeamCustomers.get(position);
        CircularImageView pic = ViewHolder.get(view, R.id.pic);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView flag = ViewHolder.get(view, R.id.flag);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        // The user name wins when it is non-empty. If getUserName is empty, the row shows
        // getCustomName instead.
        if (!StringUtils.isEmpty(activityTeamMember.getUserName())){
            name.setText(activityTeamMember.getUserName());
        } else {
            name.setText(activityTeamMember.getCustomName());
        }
        PicUtils.showPersonPic(activityTeamMember.getPicPath(), pic);
        // The flag view is shown only for members with an empty user id, and hidden otherwise.
        if (StringUtils.isEmpty(activityTeamMember.getUserId())){
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }
        // Only the last row shows line2. With 3 members, position 2 gets line2 and positions 0 and
        // 1 get line1.
        if (position == activityTeamCustomers.size() - 1){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
        return view;
    }

    public List<ActivityTeamCustomer> getActivityTeamCustomers() {
        return activityTeamCustomers;
    }

    public void setActivityTeamCustomers(List<ActivityTeamCustomer> activityTeamCustomers) {
        // The list is stored as given, and notifyDataSetChanged makes the list view request its
        // rows again.
        this.activityTeamCustomers = activityTeamCustomers;
        notifyDataSetChanged();
    }
}
