/*
 * Feeds team ranking entries into a list view, one row per ActivityTeamRank showing the team's
 * banner image, its nickname or name, and reward text. getView reuses or inflates a row of the
 * same layout the individual "over" list uses, then fills it from the entry. The top row is
 * highlighted only when its id matches the teamInfo given at construction and its rank is 0 or
 * above 3. Every rank value receives the same border colour and badge background, and the badge is
 * hidden in all cases. setRankDetails swaps in a new list and redraws.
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

import java.util.List;

public class ActivityTeamPartDetailOverTeamAdapter extends BaseAdapter {

    private Context context;
    private List<ActivityTeamRank> rankDetails;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;
    /**
     * The team compared against each row's id for highlighting; it may be null, and then no row is
     * highlighted.
     */
    private ActivityTeamInfo teamInfo;

    /**
     * With a null context the constructor returns before assigning anything, so rankDetails and
     * teamInfo stay null and getCount reports 0 rows.
     */
    public ActivityTeamPartDetailOverTeamAdapter(Context context, List<ActivityTeamRank> rankDetails, List<UnitBean> unitBeanList, ActivityTeamInfo teamInfo) {
        if(context == null){
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
        this.teamInfo = teamInfo;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty list, giving zero rows.
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null check here, so callers must pass a position below getCount().
        return rankDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when setRankDetails replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old content, so every view below is reassigned whenever the
        // entry is non-null.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.activity_team_detail_over_fragement_single_item_layout, null);
        }
        CircularImageView headImage = ViewHolder.get(convertView, R.id.headPic);
        TextView nameView = ViewHolder.get(convertView, R.id.name);
        TextView scoreView = ViewHolder.get(convertView, R.id.score);
        TextView rankView = ViewHolder.get(convertView, R.id.rank);
        TextView rewardView = ViewHolder.get(convertView, R.id.reward);
        RelativeLayout itemLayout = ViewHolder.get(convertView, R.id.itemLyaout);
        View line1View = ViewHolder.get(convertView, R.id.line1);
        View line2View = ViewHolder.get(convertView, R.id.line2);

        // A null entry skips all binding and the row is returned as it was.
        final ActivityTeamRank rank = rankDetails.get(position);
        if(rank != null){
            // The highlight requires position 0, a non-null teamInfo with the same id, and a rank
            // of 0 or above 3. For example, the user's team ranked 5 at the top gets
            // rank_mine_item_bg, while the same team ranked 1 gets the normal background.
            if(position == 0 && teamInfo != null && teamInfo.getId() == rank.getId() && (rank.getRank() == 0 || rank.getRank() > 3)){
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_normal_item_bg));
            }

            // The nickname is shown when present; an empty nickname falls back to the team name.
            if(!StringUtils.isEmpty(rank.getNick())){
                nameView.setText(rank.getNick());
            }else{
                nameView.setText(rank.getName());
            }
            rewardView.setText(rank.getReward());
            scoreView.setVisibility(View.GONE);

            // The head image shows the team banner through the team-picture loader instead of a
            // personal avatar.
            PicUtils.showTeamPic(rank.getGuidon(), headImage);
            // The "No.N" text is still set, although every branch below hides the badge.
            rankView.setText("No." + rank.getRank());
            // All five branches apply rank_mine_color, rank_mine_bg and a hidden badge. For
            // example, rank 1 and rank 8 look alike here, so rank only matters for the highlight
            // check above.
            if(rank.getRank() == 0){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }else if(rank.getRank() == 1){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }else if(rank.getRank() == 2){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }else if(rank.getRank() == 3){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }else {
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }

            // Only the final position shows line2 instead of line1; with 3 entries that is
            // position 2.
            if(position == rankDetails.size() - 1){
                line1View.setVisibility(View.GONE);
                line2View.setVisibility(View.VISIBLE);
            }else{
                line1View.setVisibility(View.VISIBLE);
                line2View.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public List<ActivityTeamRank> getRankDetails() {
        return rankDetails;
    }

    /**
     * The new list reference is stored as given, and notifyDataSetChanged makes the list view
     * rebuild its rows.
     */
    public void setRankDetails(List<ActivityTeamRank> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
