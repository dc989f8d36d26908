/*
 * Fills the name column of the ranking table with each entry's user name, in list order, plus
 * either a medal image or a rank number. Rows are indexed by position like the value columns, so
 * the columns line up when given the same list. setRankDetails swaps the list and redraws.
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

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class ActivityDetailOverTableLeftAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityDetailRankDetail> rankDetails;

    public ActivityDetailOverTableLeftAdapter(Context context, List<ActivityDetailRankDetail> rankDetails) {

        // With a null context nothing is stored and the count is zero.
        if (context == null) {
            return;
        }
        this.context = context;
        this.rankDetails = rankDetails;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rankDetails == null ? 0 : rankDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so entries are reachable only through getRankDetails.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_detail_over_fragment_table_left_item_layout, parent, false);
        }
        ActivityDetailRankDetail rankDetail = rankDetails.get(position);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView rank = ViewHolder.get(convertView, R.id.rank);
        ImageView mark = ViewHolder.get(convertView, R.id.mark);
        name.setText(rankDetail.getUserName());
        // Ranks 1, 2 and 3 hide the number and show the gold, silver and bronze images in that
        // order.
        if (rankDetail.getRank() == 1) {
            rank.setVisibility(View.GONE);
            mark.setVisibility(View.VISIBLE);
            mark.setImageResource(R.drawable.activity_detail_gold);
        } else if (rankDetail.getRank() == 2) {
            rank.setVisibility(View.GONE);
            mark.setVisibility(View.VISIBLE);
            mark.setImageResource(R.drawable.activity_detail_silver);
        } else if (rankDetail.getRank() == 3) {
            rank.setVisibility(View.GONE);
            mark.setVisibility(View.VISIBLE);
            mark.setImageResource(R.drawable.activity_detail_bronze);
        } else {
            // Any other rank shows the number and hides the medal. Both views are set so a
            // recycled medal row is reset.
            rank.setVisibility(View.VISIBLE);
            mark.setVisibility(View.GONE);
            // Rank 0 leaves the number blank. For example, rank 0 shows nothing while rank 4 shows
            // "4".
            if (rankDetail.getRank() == 0){
                rank.setText("");
            }else {
                rank.setText(String.valueOf(rankDetail.getRank()));
            }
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
