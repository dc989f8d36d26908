/*
 * Binds individual ranking entries to list rows, each showing an avatar, a user name, a station
 * name, one metric and a rank badge. Entries come from either constructor or from setRankDetails,
 * which also triggers a redraw, and getCount and getView read them by position. The map info picks
 * the metric and its unit. The signed-in user's id from the application preferences decides
 * whether the first row is tinted. Unlike ActivityMapRankOverSingleAdapter, rows have no reward
 * panel, so the metric is always shown.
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
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.CircularImageView;

import java.util.List;

/**
 * 个人排行进行中
 */
public class ActivityMapRankRankSingleAdapter extends BaseAdapter{
    private Context context;
    private List<ActivityDetailRankDetail> rankDetails;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;
    /**
     * When null, rows show the score instead of a metric chosen by map type.
     */
    private ActivityMapInfo mapInfo;

    public ActivityMapRankRankSingleAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList, ActivityMapInfo mapInfo){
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
     * Same as the four-argument constructor but without a unit list parameter.
     */
    public ActivityMapRankRankSingleAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, ActivityMapInfo mapInfo){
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
     * A null list counts as zero rows.
     */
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
     * The position doubles as the id, so ids are not stable across setRankDetails.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each widget is set in both branches of every choice because a recycled convertView keeps the
     * previous row's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView == null){
            view = this.inflater.inflate(R.layout.activity_map_rank_rank_fragement_single_item_layout, null);
        }else {
            view = convertView;
        }
        CircularImageView headPic = ViewHolder.get(view, R.id.headPic);
        TextView name = ViewHolder.get(view, R.id.name);
        TextView teamName = ViewHolder.get(view, R.id.teamName);
        TextView rank = ViewHolder.get(view, R.id.rank);
        TextView goldNum = ViewHolder.get(view, R.id.goldNum);
        RelativeLayout itemLayout = ViewHolder.get(view, R.id.itemLyaout);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        // Rows whose entry is null are returned without binding.
        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        if(rankDetail != null){
            // Tints only position 0, and only for the current user's own entry with rank 0 or a
            // rank greater than 3. For example, rank 0 or rank 9 at the top is tinted, while rank
            // 1 at the top is not.
            if(position == 0 && rankDetail.getUserId() != null && rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (rankDetail.getRank() > 3 || rankDetail.getRank() == 0)){
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            name.setText(rankDetail.getUserName());
            teamName.setText(rankDetail.getStationName());

            // Type 4 shows distance and type 5 cycle distance, both through DataUtils.getKm2 with
            // 公里. Any other type shows the step count with 步, and with no map info the score is
            // shown with 分.
            if(mapInfo != null){
                switch (mapInfo.getType()){
                    case 4:
                        goldNum.setText(DataUtils.getKm2(rankDetail.getDistance()) + "公里");
                        break;
                    case 5:
                        goldNum.setText(DataUtils.getKm2(rankDetail.getCycleDistance()) + "公里");
                        break;
                    default:
                        goldNum.setText(rankDetail.getSteps() + "步");
                        break;
                }
            }else {
                goldNum.setText(rankDetail.getScore() + "分");
            }
            PicUtils.showPersonPic(rankDetail.getPicPath(), headPic);
            // The text is set before the branch, so even a hidden rank-0 badge holds No.0.
            rank.setText("No." + rankDetail.getRank());
            // Ranks 1, 2 and 3 get their own border colour and badge. Rank 0 and every rank above
            // 3 share the mine style, but rank 0 hides the badge.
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
            // Only the last row swaps line1 for line2; for a list of three, that is position 2.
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
     * Swaps in a new list and redraws at once.
     */
    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
