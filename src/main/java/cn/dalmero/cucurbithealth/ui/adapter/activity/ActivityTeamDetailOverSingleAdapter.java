/*
 * Feeds a list of per-user ranking entries into an AdapterView, one recycled row per entry. The
 * list comes from the constructor or from setRankDetails, and getCount, getItem and getView all
 * read that same list by position. getView fills in the name, reward, distance with a kilometre
 * suffix, portrait and a "No.N" badge. It then styles the row from the rank and from whether the
 * first row belongs to the logged-in user.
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

/**
 * 赛事详情
 */

public class ActivityTeamDetailOverSingleAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<ActivityDetailRankDetail> rankDetails;

    private List<UnitBean> unitBeanList;
    public ActivityTeamDetailOverSingleAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList) {
        // With a null context the constructor returns before setting any field, so rankDetails
        // stays null and getCount reports zero rows.
        if(context == null){
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing, so the AdapterView never asks getItem or
        // getView for a position.
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes straight into the list, so a position outside 0 to size-1 throws from List.get.
        return rankDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after setRankDetails the same id can refer to a
        // different entry.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated only when no recycled view is handed in, which is why every
        // branch below sets both colour and visibility instead of relying on layout defaults.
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
        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        if(rankDetail!=null){
            // Only the first row can be highlighted, and only when it is the logged-in user's
            // entry with rank 0 or above 3. For example, rank 5 at position 0 for the current user
            // gets the mine background, while rank 2 there keeps the normal background and gets
            // the rank-two border below. The null check keeps equals from being called on a
            // missing user id.
            if (position == 0 && rankDetail.getUserId() != null
                    && rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (rankDetail.getRank() == 0 || rankDetail.getRank() > 3)) {
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context,R.color.rank_mine_item_bg));
            }else{
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context,R.color.rank_normal_item_bg));
            }
            name.setText(rankDetail.getUserName());
            reward.setText(rankDetail.getReward());
            score.setText(DataUtils.getKm2(rankDetail.getDistance())+"公里");
            PicUtils.showPersonPic(rankDetail.getPicPath(),headPic);
            // The badge text is set for every rank, including 0, but the rank-0 branch below hides
            // the badge.
            rank.setText("No." + rankDetail.getRank());
            // Rank 0 gets the mine border and background with the badge gone. Ranks 1 to 3 get
            // their own colour and drawable. Any other value, negatives included, falls to the
            // mine styling with the badge shown.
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
            // The last row swaps divider line1 for line2; for example, with 4 entries only
            // position 3 shows line2. Both dividers are set each time so a recycled view does not
            // keep another row's divider.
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

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        // Replacing the list and notifying makes the AdapterView call getCount and getView again
        // for the new entries.
        this.notifyDataSetChanged();
    }
}
