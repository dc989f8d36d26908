/*
 * Binds a list of individual ranking entries to the rows of a list widget. Each row shows an
 * avatar, a user name, a station name, a rank badge, and either an activity metric or a reward
 * panel. Entries come from the constructor or from setRankDetails, which also asks the list to
 * redraw, and getCount and getView then read them by position. The optional map info decides which
 * metric and unit a row shows. The signed-in user's id, read from the application preferences,
 * decides whether the top row is tinted.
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

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

/**
 * 个人排行结束
 */
public class ActivityMapRankOverSingleAdapter extends BaseAdapter {
    /**
     * Used to resolve colour resources while binding rows.
     */
    private Context context;
    /**
     * Entries in display order; a null list gives an empty adapter.
     */
    private List<ActivityDetailRankDetail> rankDetails;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;
    /**
     * Chooses the metric each row shows; when null, rows show the score instead.
     */
    private ActivityMapInfo mapInfo;

    public ActivityMapRankOverSingleAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList, ActivityMapInfo mapInfo){
        if(context == null){
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        this.inflater = LayoutInflater.from(context);
        this.unitBeanList = unitBeanList;
        this.mapInfo = mapInfo;
    }

    /**
     * A null list reports zero rows, so the list widget has no positions to ask getView for.
     */
    @Override
    public int getCount() {
        return this.rankDetails == null ? 0 : this.rankDetails.size();
    }

    /**
     * Reads the list directly, so only positions from 0 to getCount() minus one are valid.
     */
    @Override
    public Object getItem(int position) {
        return this.rankDetails.get(position);
    }

    /**
     * The id is just the position, so an id does not follow its entry when setRankDetails replaces
     * or reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every widget is set in both branches of each choice because a recycled convertView still
     * carries the previous row's background, visibility and text.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView == null){
            view = this.inflater.inflate(R.layout.activity_map_rank_over_fragement_single_item_layout, null);
        }else {
            view = convertView;
        }
        CircularImageView headPic = ViewHolder.get(view, R.id.headPic);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView teamName = ViewHolder.get(view, R.id.teamName);
        TextView rank = ViewHolder.get(view, R.id.rank);
        TextView goldNum = ViewHolder.get(view, R.id.goldNum);
        TextView goldNumSub = ViewHolder.get(view, R.id.goldNumSub);
        RelativeLayout itemLayout = ViewHolder.get(view, R.id.itemLyaout);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        LinearLayout rightItem = ViewHolder.get(view, R.id.rightItem);
        TextView reward = ViewHolder.get(view, R.id.reward);
        // Rows whose entry is null are returned without any binding.
        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        if(rankDetail != null){
            // Tints only the first row, and only when it is the current user's own entry ranked 0
            // or above 3. For example, the user at rank 7 in position 0 is tinted, the user at
            // rank 2 in position 0 is not, and any other position is set transparent.
            if(position == 0 && rankDetail.getUserId() != null &&
                    (rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())
                            && (rankDetail.getRank() > 3 || rankDetail.getRank() == 0))){
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            // With no reward text the plain metric shows; with a reward, the right-hand reward
            // panel replaces it.
            if(StringUtils.isEmpty(rankDetail.getReward())){
                goldNum.setVisibility(View.VISIBLE);
                rightItem.setVisibility(View.GONE);
            }else {
                goldNum.setVisibility(View.GONE);
                rightItem.setVisibility(View.VISIBLE);
                reward.setText(rankDetail.getReward());
            }
            name.setText(rankDetail.getUserName());
            teamName.setText(rankDetail.getStationName());
            // Type 4 shows distance and type 5 cycle distance, both passed through
            // DataUtils.getKm2 with a 公里 suffix, and any other type shows steps with 步. goldNum
            // and goldNumSub always receive the same text.
            if(mapInfo != null){
                switch (mapInfo.getType()){
                    case 4:
                        goldNum.setText(DataUtils.getKm2(rankDetail.getDistance()) + "公里");
                        goldNumSub.setText(DataUtils.getKm2(rankDetail.getDistance()) + "公里");
                        break;
                    case 5:
                        goldNum.setText(DataUtils.getKm2(rankDetail.getCycleDistance()) + "公里");
                        goldNumSub.setText(DataUtils.getKm2(rankDetail.getCycleDistance()) + "公里");
                        break;
                    default:
                        goldNum.setText(rankDetail.getSteps() + "步");
                        goldNumSub.setText(rankDetail.getSteps() + "步");
                        break;
                }
            }else {
                // With no map info, the score is shown with a 分 suffix.
                goldNum.setText(rankDetail.getScore() + "分");
                goldNumSub.setText(rankDetail.getScore() + "分");
            }
            PicUtils.showPersonPic(rankDetail.getPicPath(), headPic);
            // The badge text is always set, so rank 12 gives No.12, even when the branch below
            // hides the badge.
            rank.setText("No." + rankDetail.getRank());
            // Ranks 1, 2 and 3 each get their own border colour and badge. Rank 0 and every rank
            // above 3 share the mine style, but only rank 0 hides the badge.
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
            // Only the last row shows line2 instead of line1; with five entries, that is position
            // 4.
            if(position == rankDetails.size()-1){
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            }else {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    /**
     * Replaces the whole list and triggers a redraw, so callers need no separate notify.
     */
    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
