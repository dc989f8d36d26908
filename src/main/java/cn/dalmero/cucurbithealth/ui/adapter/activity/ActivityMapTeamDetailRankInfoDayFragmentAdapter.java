/*
 * Binds a list of ActivityDetailRankDetail entries to ranking rows for a list view. getView
 * inflates a row or reuses a recycled one, finds its child views through ViewHolder.get, and then
 * fills in the name, picture, rank badge and one metric chosen by index: distance, cycling
 * distance or steps. Row 0 is highlighted when it belongs to the logged-in user and that user's
 * rank is 0 or greater than 3. setRankDetails swaps the list and calls notifyDataSetChanged so the
 * rows redraw, and a null list shows no rows.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

public class ActivityMapTeamDetailRankInfoDayFragmentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityDetailRankDetail> rankDetails;
    private List<UnitBean> unitBeanList;
    private int index = 0; // 4: distance, 5: cycling distance, otherwise steps

    /**
     * With a null context the constructor returns early and leaves inflater and rankDetails unset.
     * getCount then reports 0, so no rows are requested from this adapter.
     */
    public ActivityMapTeamDetailRankInfoDayFragmentAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList, int index) {
        if (context == null){
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        this.inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
        this.index = index;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount there is no null check here, so position must be below getCount.
        return rankDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when setRankDetails
        // supplies a reordered list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row keeps every property set on it for an earlier entry. For that reason each
        // branch below sets background, badge, visibility and divider state explicitly instead of
        // relying on layout defaults.
        if (convertView == null){
            view = inflater.inflate(R.layout.activity_team_detail_rank_info_day_fragment_item_layout, null);
        } else {
            view = convertView;
        }
        // Undoes the GONE set for a null entry, in case this view was recycled from such a row.
        view.setVisibility(View.VISIBLE);
        CircularImageView headPicView = ViewHolder.get(view, R.id.headPic);
        TextView disdView = ViewHolder.get(view, R.id.name);
        TextView discView = ViewHolder.get(view, R.id.disc);
        TextView rankView = ViewHolder.get(view, R.id.rank);
        TextView distanceView = ViewHolder.get(view, R.id.distance);
        RelativeLayout itemLyaout = ViewHolder.get(view, R.id.itemLyaout);
        View lineView1 = ViewHolder.get(view, R.id.line1);
        View lineView2 = ViewHolder.get(view, R.id.line2);
        // Entries may be null. A null entry takes the else branch and its row is hidden.
        ActivityDetailRankDetail activityDetailTeamRankDetail = rankDetails.get(position);
        if (activityDetailTeamRankDetail != null){
            // The highlight needs both position 0 and a matching user id. For example, the current
            // user's entry at position 0 with rank 7 or rank 0 gets rank_mine_item_bg, while the
            // same entry with rank 2 stays transparent. getUserId must be non-null here because
            // equals is called on it.
            if (position == 0 && activityDetailTeamRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (activityDetailTeamRankDetail.getRank() > 3 || activityDetailTeamRankDetail.getRank() == 0)){
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            } else {
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            disdView.setText(activityDetailTeamRankDetail.getUserName());
            // The main value and the contribution line use the same source field in each case, so
            // both lines of a row always show the same unit. Cases 4 and 5 pass the value through
            // DataUtils.getKm2, and steps are shown raw.
            switch (index){
                case 4:
                    distanceView.setText(DataUtils.getKm2(activityDetailTeamRankDetail.getDistance()) + "公里");
                    discView.setText("团队贡献" + DataUtils.getKm2(activityDetailTeamRankDetail.getDistanceContribution()) + "公里");
                    break;
                case 5:
                    distanceView.setText(DataUtils.getKm2(activityDetailTeamRankDetail.getCycleDistance()) + "公里");
                    discView.setText("团队贡献" + DataUtils.getKm2(activityDetailTeamRankDetail.getCycleDistanceContribution()) + "公里");
                    break;
                default:
                    distanceView.setText(activityDetailTeamRankDetail.getSteps() + "步");
                    discView.setText("团队贡献" + activityDetailTeamRankDetail.getStepsContribution() + "步");
                    break;
            }
            PicUtils.showPersonPic(activityDetailTeamRankDetail.getPicPath(), headPicView);
            // The text is set even for rank 0, where the badge is then hidden.
            rankView.setText("No." + activityDetailTeamRankDetail.getRank());
            // Rank 0 gets the mine colours and a hidden badge, and ranks 1 to 3 each get their own
            // colour and background. Any other rank, such as 12, gets the mine colours with a
            // visible "No.12" badge.
            if (activityDetailTeamRankDetail.getRank() == 0){
                headPicView.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            } else if(activityDetailTeamRankDetail.getRank() == 1){
                headPicView.setBorderColor(ContextCompat.getColor(context, R.color.rank_one_color));
                rankView.setBackgroundResource(R.drawable.rank_one_bg);
                rankView.setVisibility(View.VISIBLE);
            } else if(activityDetailTeamRankDetail.getRank() == 2){
                headPicView.setBorderColor(ContextCompat.getColor(context, R.color.rank_two_color));
                rankView.setBackgroundResource(R.drawable.rank_two_bg);
                rankView.setVisibility(View.VISIBLE);
            } else if(activityDetailTeamRankDetail.getRank() == 3){
                headPicView.setBorderColor(ContextCompat.getColor(context, R.color.rank_three_color));
                rankView.setBackgroundResource(R.drawable.rank_three_bg);
                rankView.setVisibility(View.VISIBLE);
            } else {
                headPicView.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.VISIBLE);
            }
            // Only the last row shows line2 instead of line1. With 5 entries, position 4 gets
            // line2 and positions 0 to 3 get line1.
            if (position == rankDetails.size() - 1){
                lineView1.setVisibility(View.GONE);
                lineView2.setVisibility(View.VISIBLE);
            } else {
                lineView1.setVisibility(View.VISIBLE);
                lineView2.setVisibility(View.GONE);
            }
        } else {
            // The hidden row still counts in getCount and keeps its slot in the list.
            view.setVisibility(View.GONE);
        }
        return view;
    }

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    /**
     * The list reference is stored as given, and notifyDataSetChanged makes the list view request
     * rows again.
     */
    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }

}
