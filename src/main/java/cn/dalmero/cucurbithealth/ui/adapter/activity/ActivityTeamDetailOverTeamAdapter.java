/*
 * Feeds team ranking entries into an AdapterView, reusing the same row layout as the per-user over
 * adapter. The list given to the constructor or to setRankDetails drives getCount, getItem and
 * getView by position. The stored team info is read only to decide whether the first row is the
 * viewer's team. getView fills in the display name, reward, score with a points suffix, team
 * picture and a "No.N" badge, then applies rank-based border, badge and divider styling.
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

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamRank;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 赛事详情
 */

public class ActivityTeamDetailOverTeamAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<ActivityTeamRank> rankDetails;
    private List<UnitBean> unitBeanList;
    private ActivityTeamInfo teamInfo;
    public ActivityTeamDetailOverTeamAdapter(Context context, List<ActivityTeamRank> rankDetails, List<UnitBean> unitBeanList, ActivityTeamInfo tteamInfo) {
        // With a null context nothing is stored, so rankDetails stays null and the list shows zero
        // rows.
        if(context == null){
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
        this.teamInfo = tteamInfo;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws from List.get for any position outside the current list.
        return rankDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Only a missing row is inflated; recycled rows keep their old state, so each field below
        // is overwritten on every call.
        if(view == null){
            view = inflater.inflate(R.layout.activity_team_detail_over_fragement_single_item_layout,null);
        }
        CircularImageView headPic = (CircularImageView)ViewHolder.get(view, R.id.headPic);
        TextView name = (TextView)ViewHolder.get(view,R.id.name);
        TextView score = (TextView)ViewHolder.get(view,R.id.score);
        TextView rank = (TextView)ViewHolder.get(view,R.id.rank);
        TextView reward = (TextView)ViewHolder.get(view,R.id.reward);
        RelativeLayout itemLyaout = (RelativeLayout)ViewHolder.get(view,R.id.itemLyaout);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view,R.id.line2);
        ActivityTeamRank rankDetail = rankDetails.get(position);
        if(rankDetail!=null){
            // The first row is highlighted only when team info was supplied, its id matches the
            // row's id by ==, and the rank is 0 or above 3. Without teamInfo every row keeps the
            // normal background.
            if (position == 0 && teamInfo != null
                    && teamInfo.getId() == rankDetail.getId() && (rankDetail.getRank() == 0 || rankDetail.getRank() > 3)) {
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context,R.color.rank_mine_item_bg));
            }else{
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context,R.color.rank_normal_item_bg));
            }
            // Shows the nick, falling back to the name whenever StringUtils.isEmpty reports the
            // nick as empty.
            if(!StringUtils.isEmpty(rankDetail.getNick())){
                name.setText(rankDetail.getNick());
            }else{
                name.setText(rankDetail.getName());
            }
            reward.setText(rankDetail.getReward());
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // The score is concatenated as it stands with the points suffix, so it appears exactly
            // as its string form renders it.
            score.setText(rankDetail.getScore()+"分");
            // Team rows use the team picture loader with the guidon path instead of the personal
            // portrait loader.
            PicUtils.showTeamPic(rankDetail.getGuidon(),headPic);
            rank.setText("No." + rankDetail.getRank());
            // Rank 0 hides the badge, ranks 1 to 3 each get their own border colour and badge
            // drawable, and every other rank gets the mine styling with a visible badge.
            if(rankDetail.getRank() == 0){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.GONE);
            }else{
                if (rankDetail.getRank() == 1) {
                    headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_one_color));
                    rank.setBackgroundResource(R.drawable.rank_one_bg);
                    rank.setVisibility(View.VISIBLE);
                } else if (rankDetail.getRank() == 2) {
                    headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_two_color));
                    rank.setBackgroundResource(R.drawable.rank_two_bg);
                    rank.setVisibility(View.VISIBLE);
                } else if (rankDetail.getRank() == 3) {
                    headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_three_color));
                    rank.setBackgroundResource(R.drawable.rank_three_bg);
                    rank.setVisibility(View.VISIBLE);
                } else {
                    headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_mine_color));
                    rank.setBackgroundResource(R.drawable.rank_mine_bg);
                    rank.setVisibility(View.VISIBLE);
                }
            }
            // Only the final position shows line2; every other row shows line1, and both are reset
            // so a recycled row cannot carry the wrong divider.
            if(position == rankDetails.size()-1){
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            }else{
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }

        return view;
    }

    public List<ActivityTeamRank> getRankDetails() {
        return rankDetails;
    }

    public void setRankDetails(List<ActivityTeamRank> rankDetails) {
        this.rankDetails = rankDetails;
        // The new list takes effect only after notifyDataSetChanged makes the AdapterView re-query
        // count and rows.
        this.notifyDataSetChanged();
    }
}
