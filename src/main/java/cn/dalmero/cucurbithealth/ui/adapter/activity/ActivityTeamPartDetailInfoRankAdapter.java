/*
 * Binds a list of per-user ranking entries to rows showing a head picture, the user name, run and
 * training day counts, a completion rate and a rank badge. The list is set through the constructor
 * or setRankDetails, which redraws. getView compares the first entry's user id with the id held in
 * the application's HTTP data preference to decide whether that row is tinted. Null entries
 * collapse their row.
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

public class ActivityTeamPartDetailInfoRankAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityDetailRankDetail> rankDetails;
    private List<UnitBean> unitBeanList;

    /**
     * With a null context every field stays null and getCount reports 0.
     */
    public ActivityTeamPartDetailInfoRankAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList){
        if(context == null)
            return;
        this.context = context;
        this.rankDetails = rankDetails;
        this.inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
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
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.activity_team_detail_rank_info_day_fragment_item_layout, null);
        }
        // A recycled row may have been hidden by the null-entry branch below, so visibility is
        // restored first.
        convertView.setVisibility(View.VISIBLE);
        CircularImageView headPic = ViewHolder.get(convertView, R.id.headPic);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView disc = ViewHolder.get(convertView, R.id.disc);
        TextView rank = ViewHolder.get(convertView, R.id.rank);
        TextView distance = ViewHolder.get(convertView, R.id.distance);
        RelativeLayout itemLyaout = ViewHolder.get(convertView, R.id.itemLyaout);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);

        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        if(rankDetail != null){

            // All three conditions must hold: the row is first, its user id equals the stored user
            // id, and its rank is 0 or above 3. A user ranked 2 at the top stays transparent
            // because the top three have their own colors.
            if(position == 0 && rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())
                    && (rankDetail.getRank() > 3 || rankDetail.getRank() == 0)){
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else{
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }

            name.setText(rankDetail.getUserName());
            // Fills a fixed text pattern with the run day count and the training day count.
            disc.setText("跑步" + rankDetail.getRunDays() + "天 | 训练" + rankDetail.getTrainDays() + "天");
            // The completion rate is formatted by DataUtils.getFloatData and gets a percent sign
            // appended.
            distance.setText(String.valueOf(DataUtils.getFloatData(rankDetail.getCompleteRate())) + "%");

            PicUtils.showPersonPic(rankDetail.getPicPath(), headPic);
            rank.setText("No." + rankDetail.getRank());

            // Uses the same rank styling as the team ranking adapter. Rank 0 hides the badge,
            // ranks 1 to 3 get their own colors, and higher ranks reuse the rank 0 look with the
            // badge shown.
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

            // The last row shows line2 in place of line1.
            if(position == rankDetails.size() - 1){
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            } else {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }else{
            // A null entry collapses the row to GONE instead of showing content left over from a
            // recycled row.
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    /**
     * Replaces the list reference and redraws.
     */
    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
