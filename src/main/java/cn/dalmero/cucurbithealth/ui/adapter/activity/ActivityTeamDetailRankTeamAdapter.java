/*
 * Binds a list of team ranking entries to rows showing a team picture, a display name, a score
 * with a progress bar and a rank badge. The list arrives through the constructor or through
 * setRankDetails, which redraws the list. getView reads the entry at each position together with
 * the team info passed to the constructor. That team info decides both whether the first row is
 * tinted and what maximum the progress bar uses.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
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

import java.util.List;

public class ActivityTeamDetailRankTeamAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityTeamRank> rankDetails;
    private List<UnitBean> unitBeanList;
    private ActivityTeamInfo teamInfo;

    /**
     * With a null context the constructor returns before any field is set, so every field stays
     * null and getCount reports 0.
     */
    public ActivityTeamDetailRankTeamAdapter(Context context, List<ActivityTeamRank> rankDetails, List<UnitBean> unitBeanList, ActivityTeamInfo teamInfo){
        if(context == null)
            return;
        this.context = context;
        this.rankDetails = rankDetails;
        this.inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
        this.teamInfo = teamInfo;
    }

    @Override
    public int getCount() {
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return rankDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old view state, so every branch below sets each view's state
        // again rather than relying on layout defaults.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.activity_team_detail_rank_fragement_team_item_layout, null);
        }
        CircularImageView headPic = ViewHolder.get(convertView, R.id.headPic);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView score = ViewHolder.get(convertView, R.id.score);
        TextView rank = ViewHolder.get(convertView, R.id.rank);
        RelativeLayout itemLyaout = ViewHolder.get(convertView, R.id.itemLyaout);
        ProgressBar progressBar = ViewHolder.get(convertView, R.id.progressBar);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);

        ActivityTeamRank rankDetail = rankDetails.get(position);
        if(rankDetail != null){
            // The first row is tinted only when it is the given team's own entry and its rank is 0
            // or above 3. For example, a matching id with rank 7 gets the tint, while rank 2 stays
            // transparent because ranks 1 to 3 get their own colors below.
            if(position == 0 && teamInfo != null && teamInfo.getId() == rankDetail.getId() && (rankDetail.getRank() == 0 || rankDetail.getRank() > 3)){
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else{
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }

            // A non-empty nick is shown; otherwise the plain name is used.
            if(!StringUtils.isEmpty(rankDetail.getNick())){
                name.setText(rankDetail.getNick());
            }else{
                name.setText(rankDetail.getName());
            }
            score.setText(rankDetail.getScore() + "分");

            // The bar's maximum falls back to 100 unless the team info carries a positive maximum
            // score.
            int maxScore = 100;
            if(teamInfo != null && teamInfo.getMaxScore() > 0){
                maxScore = teamInfo.getMaxScore();
            }
            progressBar.setMax(maxScore);
            progressBar.setProgress(rankDetail.getScore());
            // Secondary progress holds only the excess over the maximum. With max 100 and score
            // 130, ProgressBar caps the primary bar at 100 and the secondary value is 30. With
            // score 80, or exactly 100, the secondary value is 0.
            int secondPro = maxScore - rankDetail.getScore();
            if(secondPro > 0){
                progressBar.setSecondaryProgress(0);
            }else{
                progressBar.setSecondaryProgress(rankDetail.getScore() - maxScore);
            }

            PicUtils.showTeamPic(rankDetail.getGuidon(), headPic);
            rank.setText("No." + rankDetail.getRank());

            // Rank 0 hides the badge, and ranks 1, 2 and 3 each get their own border color and
            // badge background. Any other rank reuses the rank 0 styling but keeps the badge
            // visible.
            if(rankDetail.getRank() == 0){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.GONE);
            }else if(rankDetail.getRank() == 1){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_one_color));
                rank.setBackgroundResource(R.drawable.rank_one_bg);
                rank.setVisibility(View.VISIBLE);
            } else if(rankDetail.getRank() == 2){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_two_color));
                rank.setBackgroundResource(R.drawable.rank_two_bg);
                rank.setVisibility(View.VISIBLE);
            } else if(rankDetail.getRank() == 3){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_three_color));
                rank.setBackgroundResource(R.drawable.rank_three_bg);
                rank.setVisibility(View.VISIBLE);
            } else{
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.VISIBLE);
            }

            // The last row shows line2 in place of line1 as its divider.
            if(position == rankDetails.size() - 1){
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            } else {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public List<ActivityTeamRank> getRankDetails() {
        return rankDetails;
    }

    /**
     * Stores the given list reference as is and redraws through notifyDataSetChanged.
     */
    public void setRankDetails(List<ActivityTeamRank> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
