/*
 * Lists the people shown on an activity map, with an avatar, name, team name, rank badge and a
 * "自己" or "队友" tag for each person. The same ActivityDetail decides both the teammate tag, through
 * its classify and team info, and which metric the row shows, through its map info type. Rows are
 * recycled, so each visual property is set on every call to getView.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

public class ActivityMapPeopleListAdapter extends BaseAdapter {
    private Context context;
    private List<ActivityDetailRankDetail> rankDetails;
    private ActivityDetail activityDetail;
    private LayoutInflater inflater;
    /**
     * No null check is made here; getView reads activityDetail for every row that is not the
     * current user, so it must be non-null whenever such rows exist.
     */
    public ActivityMapPeopleListAdapter(Context context,List<ActivityDetailRankDetail> rankDetails,ActivityDetail activityDetail){
        this.context = context;
        this.rankDetails = rankDetails;
        this.activityDetail = activityDetail;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null instead of throwing, matching getCount, which reports zero in
        // that case.
        return rankDetails == null ? null : rankDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.activity_map_people_list_item_layout,null);
        }
        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        CircularImageView headView = (CircularImageView) ViewHolder.get(convertView,R.id.head);
        TextView descView = (TextView) ViewHolder.get(convertView,R.id.desc);
        TextView teamNameView = (TextView) ViewHolder.get(convertView,R.id.teamName);
        TextView nameView = (TextView) ViewHolder.get(convertView,R.id.name);
        TextView stepNumView = (TextView) ViewHolder.get(convertView,R.id.stepNum);
        TextView rankView = (TextView) ViewHolder.get(convertView,R.id.rank);
        PicUtils.showPersonPic(rankDetail.getPicPath(),headView);
        // The current user's row is tagged "自己" before any team check, so a user is never labelled
        // as their own teammate; for a classify 2 activity the team info must be present for other
        // users' rows.
        if(rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
            descView.setVisibility(View.VISIBLE);
            descView.setText("自己");
        } else {
            // classify 2: team activity
            if(activityDetail.getClassify() == 2
                    && activityDetail.getTeamInfo().getId() == rankDetail.getTeamId()){
                descView.setVisibility(View.VISIBLE);
                descView.setText("队友");
            } else{
                // The tag is hidden explicitly so a recycled row that last showed "自己" or "队友"
                // does not keep it.
                descView.setVisibility(View.GONE);
            }
        }

        // An empty name is written as "" rather than skipped, which clears any name left on a
        // recycled row.
        if(StringUtils.isEmpty(rankDetail.getUserName())){
            nameView.setText("");
        } else {
            nameView.setText(String.valueOf(rankDetail.getUserName()));
        }

        rankView.setText("No." + rankDetail.getRank());
        // The team name view is hidden when the name is empty and shown again otherwise, since
        // recycling can bring a row in either state.
        if(StringUtils.isEmpty(rankDetail.getTeamName())){
            teamNameView.setVisibility(View.GONE);
        } else {
            teamNameView.setVisibility(View.VISIBLE);
            teamNameView.setText(rankDetail.getTeamName());
        }


        // Rank 0 hides the badge; ranks 1 to 3 use the rank_one, rank_two and rank_three
        // resources, and every other rank uses the "mine" style with the badge visible.
        if(rankDetail.getRank() == 0) {
            headView.setBorderColor(ContextCompat.getColor(context,R.color.rank_mine_color));
            rankView.setBackgroundResource(R.drawable.rank_mine_bg);
            rankView.setVisibility(View.GONE);
        } else if(rankDetail.getRank() == 1){
            headView.setBorderColor(ContextCompat.getColor(context,R.color.rank_one_color));
            rankView.setBackgroundResource(R.drawable.rank_one_bg);
            rankView.setVisibility(View.VISIBLE);
        } else if(rankDetail.getRank() == 2){
            headView.setBorderColor(ContextCompat.getColor(context,R.color.rank_two_color));
            rankView.setBackgroundResource(R.drawable.rank_two_bg);
            rankView.setVisibility(View.VISIBLE);
        } else if(rankDetail.getRank() == 3){
            headView.setBorderColor(ContextCompat.getColor(context,R.color.rank_three_color));
            rankView.setBackgroundResource(R.drawable.rank_three_bg);
            rankView.setVisibility(View.VISIBLE);
        } else {
            headView.setBorderColor(ContextCompat.getColor(context,R.color.rank_mine_color));
            rankView.setBackgroundResource(R.drawable.rank_mine_bg);
            rankView.setVisibility(View.VISIBLE);
        }

        // Map type 4 shows walking distance and type 5 shows cycle distance, both converted by
        // DataUtils.getKm2 and suffixed "公里"; every other type shows steps, and missing map info
        // blanks the field.
        if(activityDetail.getMapInfo() != null){
            switch (activityDetail.getMapInfo().getType()){
                case 4:
                    stepNumView.setText(DataUtils.getKm2(rankDetail.getDistance()) + "公里");
                    break ;
                case 5:
                    stepNumView.setText(DataUtils.getKm2(rankDetail.getCycleDistance()) + "公里");
                    break ;
                default:
                    stepNumView.setText(rankDetail.getSteps() + "步");
                    break ;
            }
        } else {
            stepNumView.setText("");
        }

        return convertView;
    }
}
