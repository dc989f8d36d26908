/*
 * Feeds team ranking entries into a list view with completion progress, one row per
 * ActivityTeamRank. Each row shows the team banner, its nickname or name, a percentage label and a
 * progress bar. The whole-number rate fills the bar up to 100, and any excess goes into secondary
 * progress. The row background ends up transparent, and the rank badge is hidden for every rank
 * value. Only the badge's background drawable varies for ranks 1 to 3. setRankDetails swaps in a
 * new list and redraws.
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
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

public class ActivityTeamPartDetailRankTeamAdapter extends BaseAdapter {

    private Context context;
    private List<ActivityTeamRank> rankDetails;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;
    /**
     * The team whose id is compared with the top row's id; it may be null.
     */
    private ActivityTeamInfo teamInfo;

    /**
     * With a null context the constructor returns before assigning anything, so rankDetails stays
     * null and getCount reports 0 rows.
     */
    public ActivityTeamPartDetailRankTeamAdapter(Context context, List<ActivityTeamRank> rankDetails, List<UnitBean> unitBeanList, ActivityTeamInfo teamInfo) {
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
        // The position is used as the id, so ids change meaning after setRankDetails.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous team's content until the non-null branch below
        // overwrites it.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.activity_team_detail_rank_fragement_team_item_layout, null);
        }
        CircularImageView headImage = ViewHolder.get(convertView, R.id.headPic);
        TextView nameView = ViewHolder.get(convertView, R.id.name);
        TextView scoreView = ViewHolder.get(convertView, R.id.score);
        TextView rankView = ViewHolder.get(convertView, R.id.rank);
        RelativeLayout itemLayout = ViewHolder.get(convertView, R.id.itemLyaout);
        ProgressBar progressBar = ViewHolder.get(convertView, R.id.progressBar);
        View line1View = ViewHolder.get(convertView, R.id.line1);
        View line2View = ViewHolder.get(convertView, R.id.line2);

        // A null entry skips all binding and returns the row as it was.
        final ActivityTeamRank rank = rankDetails.get(position);
        if(rank != null){
            if(position == 0 && teamInfo != null && teamInfo.getId() == rank.getId() && (rank.getRank() == 0 || rank.getRank() > 3)){
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }

            // The nickname is shown when present, and an empty nickname falls back to the team
            // name.
            if(!StringUtils.isEmpty(rank.getNick())){
                nameView.setText(rank.getNick());
            }else{
                nameView.setText(rank.getName());
            }
            // The completion rate becomes a whole-number percentage for both the label and the
            // bar. For example, 60 shows "60%" and fills 60 of 100.
            int rate = DataUtils.getFloatData(rank.getCompleteRate());
            scoreView.setText(rate + "%");
            // A maximum of 100 makes progress a direct percentage; rates above 100 are clamped to
            // a full bar by ProgressBar.
            progressBar.setMax(100);
            progressBar.setProgress(rate);
            // the part above 100% is shown as secondary progress
            if(rate - 100 > 0){
                // For example, a rate of 145 gives secondary progress 45, while 90 gives 0. The
                // reset clears overflow left by a recycled row.
                progressBar.setSecondaryProgress(rate - 100);
            }else{
                progressBar.setSecondaryProgress(0);
            }

            // The team banner is loaded through the team-picture loader instead of a personal
            // avatar.
            PicUtils.showTeamPic(rank.getGuidon(), headImage);
            rankView.setText("No." + rank.getRank());
            // Every branch uses rank_mine_color and hides the badge. The background still varies:
            // rank 1 gets rank_one_bg, rank 2 rank_two_bg, rank 3 rank_three_bg, and 0 or above 3
            // gets rank_mine_bg.
            if(rank.getRank() == 0){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }else if(rank.getRank() == 1){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_one_bg);
                rankView.setVisibility(View.GONE);
            }else if(rank.getRank() == 2){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_two_bg);
                rankView.setVisibility(View.GONE);
            }else if(rank.getRank() == 3){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_three_bg);
                rankView.setVisibility(View.GONE);
            }else {
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }

            // Only the final position shows line2 in place of line1; with 2 entries that is
            // position 1.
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
     * The list reference is stored as given, and notifyDataSetChanged makes the list view rebuild
     * its rows.
     */
    public void setRankDetails(List<ActivityTeamRank> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
