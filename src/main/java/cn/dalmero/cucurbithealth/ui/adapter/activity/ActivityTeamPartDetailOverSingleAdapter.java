/*
 * Feeds a list of individual ranking entries into a list view, one row per
 * ActivityDetailRankDetail showing an avatar, a name, reward text and a "No.N" badge. getView
 * inflates a row or reuses a recycled one, then styles it from the entry's rank value. Ranks 1 to
 * 3 get their own border colour and badge background, other ranks share one style, and rank 0
 * hides the badge. The first row is highlighted when it belongs to the signed-in user and that
 * user ranks outside the top three. setRankDetails swaps in a new list and triggers a redraw.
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
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

public class ActivityTeamPartDetailOverSingleAdapter extends BaseAdapter{

    private Context context;
    private List<ActivityDetailRankDetail> rankDetails;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;

    /**
     * With a null context the constructor returns before assigning anything, so rankDetails stays
     * null and getCount reports 0 rows.
     */
    public ActivityTeamPartDetailOverSingleAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList) {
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
        // A null list counts as an empty list, giving zero rows.
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount there is no null check here, so callers must pass a position below
        // getCount().
        return rankDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id refers to a different entry once
        // setRankDetails replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its previous entry, so every view below is reassigned
        // whenever the new entry is non-null.
        if(convertView == null){
            // Inflating with a null parent means the layout root's own layout parameters are not
            // resolved against the list.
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

        // A null entry skips all binding and returns the row as it was, inflated or recycled.
        final ActivityDetailRankDetail rank = rankDetails.get(position);
        if(rank != null){
            // The highlight needs three things: the current user's entry is at position 0, and its
            // rank is 0 or above 3. For example, rank 7 at the top gets rank_mine_item_bg, while
            // rank 2 at the top gets the normal background.
            if(position == 0 && rank.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (rank.getRank() == 0 || rank.getRank() > 3)){
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_normal_item_bg));
            }

            nameView.setText(rank.getUserName());
            rewardView.setText(rank.getReward());
            // The score view is hidden on every bound row of this adapter.
            scoreView.setVisibility(View.GONE);

            PicUtils.showPersonPic(rank.getPicPath(), headImage);
            // The badge text is set even for rank 0, where the branch below hides the badge.
            rankView.setText("No." + rank.getRank());
            // Each branch sets border colour, badge background and visibility together. For
            // example, rank 2 gives rank_two_color, rank_two_bg and a visible badge, rank 9 falls
            // to the last branch with the "mine" style, and rank 0 uses the same style with the
            // badge hidden.
            if(rank.getRank() == 0){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.GONE);
            }else if(rank.getRank() == 1){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_one_color));
                rankView.setBackgroundResource(R.drawable.rank_one_bg);
                rankView.setVisibility(View.VISIBLE);
            }else if(rank.getRank() == 2){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_two_color));
                rankView.setBackgroundResource(R.drawable.rank_two_bg);
                rankView.setVisibility(View.VISIBLE);
            }else if(rank.getRank() == 3){
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_three_color));
                rankView.setBackgroundResource(R.drawable.rank_three_bg);
                rankView.setVisibility(View.VISIBLE);
            }else {
                headImage.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rankView.setBackgroundResource(R.drawable.rank_mine_bg);
                rankView.setVisibility(View.VISIBLE);
            }

            // The last row shows line2 instead of line1; with 5 entries only position 4 does. Both
            // lines are set each time so a recycled row gets the right divider.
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

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    /**
     * The list reference itself is stored, and notifyDataSetChanged makes the list view query
     * getCount and getView again.
     */
    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
