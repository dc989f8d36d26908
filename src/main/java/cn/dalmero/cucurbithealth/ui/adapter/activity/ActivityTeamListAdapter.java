/*
 * Binds team info entries to list rows showing the team picture, name, an optional nick in
 * parentheses, the member count, a slogan and a flag driven by getIsMyTeam. Data comes in through
 * the constructor or setActivityTeamInfos, which triggers a redraw. getView fills each row from
 * the entry at its position.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

public class ActivityTeamListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityTeamInfo> activityTeamInfos;

    public ActivityTeamListAdapter(Context context, List<ActivityTeamInfo> activityTeamInfos){
        this.context = context;
        this.activityTeamInfos = activityTeamInfos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activityTeamInfos == null ? 0 : activityTeamInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null here rather than an exception.
        return activityTeamInfos == null ? null : activityTeamInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, which is why each text and visibility below is set on both
        // branches.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.activity_team_list_item_layout, null);
        }
        CircularImageView pic = ViewHolder.get(convertView, R.id.pic);
        TextView teamName = ViewHolder.get(convertView, R.id.teamName);
        TextView teamNick = ViewHolder.get(convertView, R.id.teamNick);
        TextView num = ViewHolder.get(convertView, R.id.num);
        TextView flag = ViewHolder.get(convertView, R.id.flag);
        TextView slogan = ViewHolder.get(convertView, R.id.slogan);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);

        ActivityTeamInfo teamInfo = activityTeamInfos.get(position);
        PicUtils.showTeamPic(teamInfo.getGuidon(), pic);
        teamName.setText(teamInfo.getName());
        // The nick is wrapped in parentheses; the empty-text branch clears a nick left over in a
        // recycled row.
        if(!StringUtils.isEmpty(teamInfo.getNick())){
            teamNick.setText("(" + teamInfo.getNick() + ")");
        } else{
            teamNick.setText("");
        }
        num.setText(teamInfo.getNum() + "人");

        // An empty slogan is replaced with a fixed placeholder text.
        if(!StringUtils.isEmpty(teamInfo.getSlogan())) {
            slogan.setText(teamInfo.getSlogan());
        } else {
            slogan.setText("该团队很懒，还没有口号");
        }

        // Only 0 hides the flag; any other value shows it.
        if(teamInfo.getIsMyTeam() == 0) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setVisibility(View.VISIBLE);
        }

        // The last row uses line2 instead of line1 as its divider.
        if(position == activityTeamInfos.size() - 1){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }

        return convertView;
    }

    public List<ActivityTeamInfo> getActivityTeamInfos() {
        return activityTeamInfos;
    }

    /**
     * Replaces the list reference and redraws.
     */
    public void setActivityTeamInfos(List<ActivityTeamInfo> activityTeamInfos) {
        this.activityTeamInfos = activityTeamInfos;
        notifyDataSetChanged();
    }
}
