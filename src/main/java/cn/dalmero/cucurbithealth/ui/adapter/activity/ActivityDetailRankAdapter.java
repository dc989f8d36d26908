/*
 * Fills a ListView with ranking rows, each made of an avatar, a name, points suffixed with "分",
 * one activity metric and a rank badge. The metric depends on the type of the second UnitBean, and
 * the unit list is only read, never changed. The row background is highlighted only when the
 * current user's own entry sits first and is outside the top three. setRankDetails swaps in a new
 * list and refreshes, so callers update the rows through it rather than by changing the list they
 * passed in.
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

import java.math.BigDecimal;
import java.util.List;

public class ActivityDetailRankAdapter extends BaseAdapter {
    private Context context;
    private List<ActivityDetailRankDetail> rankDetails;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;

    /**
     * With a null context the constructor returns early, leaving rankDetails null, so getCount
     * reports zero and getView is never reached.
     */
    public ActivityDetailRankAdapter(Context context,List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList){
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

        if(convertView == null){
            // The layout is inflated only when the ListView offers no recycled row; every view
            // below is reset on each call so a reused row never shows a previous user's data.
            convertView = inflater.inflate(R.layout.activity_detail_over_fragement_item_layout,null);
        }

        CircularImageView headPic= ViewHolder.get(convertView,R.id.headPic);
        TextView name= ViewHolder.get(convertView,R.id.name);
        TextView score= ViewHolder.get(convertView,R.id.score);
        TextView rank= ViewHolder.get(convertView,R.id.rank);
        TextView goldNum = ViewHolder.get(convertView,R.id.goldNum);
        RelativeLayout itemLyaout= ViewHolder.get(convertView,R.id.itemLyaout);
        View line1= ViewHolder.get(convertView,R.id.line1);
        View line2= ViewHolder.get(convertView,R.id.line2);

        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        if(rankDetail != null){
            // The highlight needs all three conditions; for example, the user's own row at
            // position 0 with rank 5 or rank 0 gets rank_mine_item_bg, while the same row with
            // rank 2 stays transparent because top-three rows already get their own badge colours.
            if(position == 0 && rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (rankDetail.getRank() == 0 || rankDetail.getRank() > 3)){
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context,R.color.rank_mine_item_bg));
            } else {
                // Resetting to transparent is required, since a recycled highlighted row would
                // otherwise carry its background to another user.
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
            }


            name.setText(rankDetail.getUserName());
            goldNum.setText(rankDetail.getScore() + "分");
            // The metric type is read from index 1, so at least two units are needed, otherwise
            // "未知" is shown; type 3 divides duration by 60 rounding up (61 gives 1.0167, shown as
            // 2 分钟), and type 4 divides distance by 1000 to two places half-up (1235 gives 1.24
            // 公里).
            if(unitBeanList != null && unitBeanList.size() > 1){
                switch (unitBeanList.get(1).getType()){
                    case 1: score.setText(rankDetail.getSignNum() + "天");break;
                    case 2: score.setText(rankDetail.getSteps() + "步");break;
                    case 3: score.setText(new BigDecimal(rankDetail.getDuration()).divide(new BigDecimal(60), BigDecimal.ROUND_UP).intValue() + "分钟");break;
                    case 4: score.setText(new BigDecimal(rankDetail.getDistance()).divide(new BigDecimal(1000),2, BigDecimal.ROUND_HALF_UP).floatValue() + "公里");break;
                    default: score.setText("未知");break;
                }
            } else {
                score.setText("未知");
            }


            PicUtils.showPersonPic(rankDetail.getPicPath(), headPic);

            //如果是自己的话，不用显示前三名
            rank.setText("No." + rankDetail.getRank());
            // Rank 0 keeps the "mine" colours but hides the badge; ranks 1 to 3 each get their own
            // border colour and badge background, and any higher rank falls back to the "mine"
            // style with the badge visible.
            if(rankDetail.getRank() == 0) {
                headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.GONE);
            } else if(rankDetail.getRank() == 1){
                headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_first_color));
                rank.setBackgroundResource(R.drawable.rank_first_bg);
                rank.setVisibility(View.VISIBLE);
            } else if(rankDetail.getRank() == 2){
                headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_second_color));
                rank.setBackgroundResource(R.drawable.rank_second_bg);
                rank.setVisibility(View.VISIBLE);
            } else if(rankDetail.getRank() == 3){
                headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_third_color));
                rank.setBackgroundResource(R.drawable.rank_third_bg);
                rank.setVisibility(View.VISIBLE);
            } else {
                headPic.setBorderColor(ContextCompat.getColor(context,R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.VISIBLE);
            }

            // Only the last row swaps line1 for line2, and both lines are set on every call so
            // recycled rows get the right divider; a one-item list shows only line2.
            if(position == rankDetails.size() -1){
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            } else {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    /**
     * The new list replaces the reference outright, and notifyDataSetChanged makes the ListView
     * call getCount and getView again.
     */
    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        notifyDataSetChanged();
    }
}
