/*
 * Fills the ranking rows of an activity with avatar, name, score line, rank label and reward text
 * for each entry of rankDetails. The second part of the score line depends on the type of the
 * third entry of unitBeanList. The rank value picks the avatar border colour and the rank label
 * style. The first row gets a highlighted background when it belongs to the logged-in user, whose
 * id comes from the application's preference data.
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

public class ActivityDetailOverAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityDetailRankDetail> rankDetails;
    private List<UnitBean> unitBeanList;

    public ActivityDetailOverAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, List<UnitBean> unitBeanList) {
        // A null context leaves every field null, so getCount returns zero.
        if (context == null) {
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_detail_over_fragement_item_layout, null);
        }
        CircularImageView headPic = ViewHolder.get(convertView, R.id.headPic);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView score = ViewHolder.get(convertView, R.id.score);
        TextView rank = ViewHolder.get(convertView, R.id.rank);
        TextView goldNum = ViewHolder.get(convertView, R.id.goldNum);
        RelativeLayout itemLyaout = ViewHolder.get(convertView, R.id.itemLyaout);
        View line1View = ViewHolder.get(convertView, R.id.line1);
        View line2View = ViewHolder.get(convertView, R.id.line2);
        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        if (rankDetail != null) {
            // Only position 0 is compared with the logged-in user's id, so the highlight appears
            // only when that user's entry is first. Other rows get the normal background, which
            // also clears a highlight left on a recycled view.
            if (position == 0 && rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_mine_item_bg));
            }else {
                itemLyaout.setBackgroundColor(ContextCompat.getColor(context, R.color.rank_normal_item_bg));
            }
            name.setText(rankDetail.getUserName());
            // The unit type is read from index 2 only. With two or fewer units, or a null list,
            // the line shows just the score.
            if(unitBeanList != null && unitBeanList.size() > 2){
                switch (unitBeanList.get(2).getType()) {
                    case 1: // 次数
                        score.setText(rankDetail.getScore() + "分" + " | " + rankDetail.getSignNum() + "天");
                        break;
                    case 2: // 步数
                        score.setText(rankDetail.getScore() + "分" + " | " + rankDetail.getSteps() + "步");
                        break;
                    case 4: // 距离
                        // Distance is divided by 1000 for kilometres and rounded up to two
                        // decimals. For example, 1234 becomes 1.24, and 1200 becomes 1.2 after
                        // floatValue.
                        score.setText(rankDetail.getScore() + "分" + " | " + new BigDecimal(rankDetail.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_UP).floatValue() + "公里");
                        break;
                    case 3: // 时长
                        // divide with a single int argument uses it as the rounding mode, and 0 is
                        // ROUND_UP in the dividend's scale. For a whole-number duration, 61 gives
                        // 2 minutes and 60 gives 1.
                        score.setText(rankDetail.getScore() + "分" + " | " + "训练" + new BigDecimal(rankDetail.getDuration()).divide(new BigDecimal(60), 0).intValue() + "分钟");
                        break;
                    default:
                        score.setText(rankDetail.getScore() + "分");
                        break;
                }
            }else {
                score.setText(rankDetail.getScore() + "分");
            }

            PicUtils.showPersonPic(rankDetail.getPicPath(), headPic);
            rank.setText("No." + rankDetail.getRank());
            goldNum.setText(rankDetail.getReward());
            // Rank 0 hides the label and uses the same border and background as ranks above 3,
            // while ranks 1 to 3 each get their own colour and background. Each branch sets
            // border, background and visibility so no recycled row keeps another rank's look.
            if (rankDetail.getRank() == 0) {
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.GONE);
            } else if (rankDetail.getRank() == 1) {
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_first_color));
                rank.setBackgroundResource(R.drawable.rank_first_bg);
                rank.setVisibility(View.VISIBLE);
            } else if (rankDetail.getRank() == 2) {
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_second_color));
                rank.setBackgroundResource(R.drawable.rank_second_bg);
                rank.setVisibility(View.VISIBLE);
            } else if (rankDetail.getRank() == 3) {
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_third_color));
                rank.setBackgroundResource(R.drawable.rank_third_bg);
                rank.setVisibility(View.VISIBLE);
            } else {
                headPic.setBorderColor(ContextCompat.getColor(context, R.color.rank_mine_color));
                rank.setBackgroundResource(R.drawable.rank_mine_bg);
                rank.setVisibility(View.VISIBLE);
            }
            // The last row swaps the first divider for the second, as in the members list.
            if (position == rankDetails.size() - 1) {
                line1View.setVisibility(View.GONE);
                line2View.setVisibility(View.VISIBLE);
            } else {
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
     * Replaces the rows without touching unitBeanList, so the score suffix keeps following the
     * units given at construction.
     */
    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        this.notifyDataSetChanged();
    }
}
