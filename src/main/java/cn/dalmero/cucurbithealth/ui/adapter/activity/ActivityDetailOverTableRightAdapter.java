/*
 * Fills one value column of the ranking table, giving each entry of rankDetails, in list order, a
 * check mark or a text value chosen by activityType. Types 1 to 4 show sign-ins, steps, duration
 * and distance. Type 100 shows the score, 101 the reward, and any other type a blank cell.
 * rankType matters only for type 1: the day ranking shows whether the user signed in, and the
 * total ranking shows the sign-in count.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ActivityDetailOverTableRightAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityDetailRankDetail> rankDetails;
    /**
     * Chooses which value every row of this column shows, through the switch in getView.
     */
    private int activityType;
    private int rankType; // 排名榜类型 0-日排名榜 1-总排行榜

    public ActivityDetailOverTableRightAdapter(Context context, List<ActivityDetailRankDetail> rankDetails, int activityType, int rankType) {

        // A null context leaves the list null, so getCount returns zero.
        if (context == null) {
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        inflater = LayoutInflater.from(context);
        this.activityType = activityType;
        this.rankType = rankType;
    }

    @Override
    public int getCount() {
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_detail_over_fragment_table_right_item_layout, parent, false);
        }
        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        ImageView mark = ViewHolder.get(convertView, R.id.mark);
        TextView content = ViewHolder.get(convertView, R.id.content);
        // Every branch sets both the mark and content visibility, since a recycled row may come
        // from a different state.
        switch (activityType) {
            case 1: // 次数
                // Day ranking shows the mark only, visible when isSign is 1, and hides the text.
                if (rankType == 0){
                    if (rankDetail.getIsSign() == 1) {
                        mark.setVisibility(View.VISIBLE);
                    } else {
                        mark.setVisibility(View.GONE);
                    }
                    content.setVisibility(View.GONE);
                }else {
                    // Total ranking shows the sign-in count as text instead.
                    mark.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    content.setText(String.valueOf(rankDetail.getSignNum()));
                }
                break;
            case 2: // 步数
                mark.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                content.setText(String.valueOf(rankDetail.getSteps()));
                break;
            case 3: // 时长
                mark.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                // The int argument is rounding mode 0, ROUND_UP, applied in the dividend's scale,
                // so a whole duration of 90 shows 2.
                content.setText(String.valueOf(new BigDecimal(rankDetail.getDuration()).divide(new BigDecimal(60),0)));
                break;
            case 4: // 距离
                mark.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                // Kilometres with two decimals, rounded half up: 1234 shows 1.23, 1235 shows 1.24
                // and 1200 shows 1.20, since the BigDecimal text keeps scale 2.
                // ActivityDetailOverAdapter rounds the same 1234 up to 1.24.
                content.setText(String.valueOf(new BigDecimal(rankDetail.getDistance()).divide(new BigDecimal(1000),2, BigDecimal.ROUND_HALF_UP)));
                break;
            case 100:
                mark.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                content.setText(String.valueOf(rankDetail.getScore()));
                break;
            case 101:
                mark.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                // An empty reward shows "--" rather than a blank cell.
                if (!StringUtils.isEmpty(rankDetail.getReward())){
                    content.setText(rankDetail.getReward());
                }else {
                    content.setText("--");
                }
                break;
            default:
                // Unknown types hide the mark and blank the text.
                mark.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                content.setText("");
        }
        return convertView;
    }

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        this.notifyDataSetChanged();
    }
}
