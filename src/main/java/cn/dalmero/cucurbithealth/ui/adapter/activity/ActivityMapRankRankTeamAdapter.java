/*
 * Binds team ranking entries to list rows. Each row shows the team's flag image, a display name, a
 * score and a rank badge, and a reward panel takes the score's place when a reward is present. The
 * list comes from the constructor or from setRankDetails, which redraws, and getView reads entries
 * by position. The top row is tinted by matching the entry id against the map info id rather than
 * the signed-in user. The score is used whatever the map type.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamRank;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

/**
 * 团队排行进行中
 */
public class ActivityMapRankRankTeamAdapter extends BaseAdapter {
    private Context context;
    /**
     * Team entries in display order; a null list yields zero rows.
     */
    private List<ActivityTeamRank> rankDetails;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;
    /**
     * Its id marks the team whose top row gets the tint; when null, no row is tinted.
     */
    private ActivityMapInfo mapInfo;

    public ActivityMapRankRankTeamAdapter(Context context, List<ActivityTeamRank> rankDetails, List<UnitBean> unitBeanList, ActivityMapInfo mapInfo){
        if(context == null){
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        this.inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
        this.mapInfo = mapInfo;
    }

    @Override
    public int getCount() {
        return this.rankDetails == null ? 0 : this.rankDetails.size();
    }

    /**
     * Indexes the list directly; valid only for positions below getCount().
     */
    @Override
    public Object getItem(int position) {
        return this.rankDetails.get(position);
    }

    /**
     * The position is the id, so ids change when the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every widget is reset on each call because recycled rows keep their old state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView == null){
            view = this.inflater.inflate(R.layout.activity_map_rank_rank_fragement_team_item_layout, null);
        }else {
            view = convertView;
        }

        // 初始化
        CircularImageView headPic = ViewHolder.get(view, R.id.headPic);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView score = ViewHolder.get(view, R.id.score);
        TextView rank = ViewHolder.get(view, R.id.rank);
        RelativeLayout itemLayout = ViewHolder.get(view, R.id.itemLyaout);
        LinearLayout rightItem = ViewHolder.get(view, R.id.rightItem);
        TextView reward = ViewHolder.get(view, R.id.reward);
        TextView scoreSub = ViewHolder.get(view, R.id.scoreSub);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        ActivityTeamRank rankDetail = rankDetails.get(position);
        if(rankDetail != null){
            // 判断背景，首条自己
            if(position == 0 && mapInfo != null && mapInfo.getId() == rankDetail.getId() && (rankDetail.getRank() == 0 || rankDetail.getRank() > 3)){
                // Reached only for position 0, with map info whose id equals the entry id and a
                // rank of 0 or above 3. For example, a matching entry ranked 5 is tinted and one
                // ranked 2 is not; every other row is set transparent.
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            // 名称
            if(!StringUtils.isEmpty(rankDetail.getNick())){
                // A non-empty nick is preferred; otherwise the name is shown.
                name.setText(rankDetail.getNick());
            }else {
                name.setText(rankDetail.getName());
            }
            // 奖励
            if(!StringUtils.isEmpty(rankDetail.getReward())){
                // A non-empty reward shows the reward panel and hides the score; otherwise the
                // reverse.
                rightItem.setVisibility(View.VISIBLE);
                score.setVisibility(View.GONE);
            }else {
                rightItem.setVisibility(View.GONE);
                score.setVisibility(View.VISIBLE);
            }
            // The reward text is set even when its panel is hidden.
            reward.setText(rankDetail.getReward());

            // 分数
            score.setText(rankDetail.getScore() + "分");
            // score and scoreSub carry the same text, so the value is there whichever view is
            // visible.
            scoreSub.setText(rankDetail.getScore() + "分");
            // 头像
            PicUtils.showTeamPic(rankDetail.getGuidon(), headPic);
            // 排名
            rank.setText("No." + rankDetail.getRank());
            // Ranks 1 to 3 get distinct colours and badges. Rank 0 and ranks above 3 share the
            // mine style, and rank 0 also hides its No.0 badge.
            if(rankDetail.getRank() == 0){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.GONE);
            }else if(rankDetail.getRank() == 1){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_one_color));
                rank.setBackgroundResource(R.drawable.rank_one_bg);
                rank.setVisibility(View.VISIBLE);
            }else if(rankDetail.getRank() == 2){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_two_color));
                rank.setBackgroundResource(R.drawable.rank_two_bg);
                rank.setVisibility(View.VISIBLE);
            }else if(rankDetail.getRank() == 3){
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_three_color));
                rank.setBackgroundResource(R.drawable.rank_three_bg);
                rank.setVisibility(View.VISIBLE);
            }else {
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.VISIBLE);
            }
            // 分割线
            if(position == rankDetails.size()-1){
                // Reached only for the last row, which shows line2 in place of line1.
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            }else {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public List<ActivityTeamRank> getRankDetails() {
        return rankDetails;
    }

    /**
     * Replaces the list and redraws.
     */
    public void setRankDetails(List<ActivityTeamRank> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
