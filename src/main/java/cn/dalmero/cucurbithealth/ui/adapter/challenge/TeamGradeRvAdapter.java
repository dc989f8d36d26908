/*
 * Binds one ranking entry per row: avatar, rank badge, value, user name and praise count. Taps on
 * the praise count are passed on to a listener the caller sets. MyBaseRAdapter calls convert for
 * each row, and every shown value comes from the ActivityDetailRankDetail item for that row. The
 * only other state is the listener field. It is read when the tap happens, so it can be set before
 * or after rows are bound.
 */
package cn.dalmero.cucurbithealth.ui.adapter.challenge;

import android.view.View;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class TeamGradeRvAdapter extends MyBaseRAdapter<ActivityDetailRankDetail>{

    /**
     * Stays null until setLikeClickListener is called, and taps on the praise count do nothing
     * while it is null.
     */
    private LikeClickListener likeClickListener;

    public TeamGradeRvAdapter(List<ActivityDetailRankDetail> data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    protected void convert(BaseHolder holder, final ActivityDetailRankDetail item, int position) {

        PicUtils.showPersonPicCircle2(item.getPicPath(), (ImageView) holder.getItemView(R.id.challenge_itg_iv_head));
        // The text is set even for rank 0, but the visibility step below hides it. INVISIBLE
        // rather than GONE keeps the view's space, so the other parts of the row stay in place.
        holder.setText(R.id.challenge_itg_tv_rank, "No." + item.getRank());
        if (item.getRank() == 0) {
            holder.setVisibility(R.id.challenge_itg_tv_rank, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.challenge_itg_tv_rank, View.VISIBLE);
        }
        // The value text is written only when it is non-empty; otherwise the view is left
        // untouched.
        if (!StringUtils.isEmpty(item.getMyValue())) {
            holder.setText(R.id.challenge_itg_tv_value, item.getMyValue());
        }
        holder.setText(R.id.challenge_itg_tv_name, item.getUserName());
        holder.setText(R.id.challenge_itg_tv_like, "" + item.getPraiseNum());

        View itemLike = holder.getItemView(R.id.challenge_itg_tv_like);
        if (itemLike != null) {
            // The selected state marks the row as praised, and only isPraise equal to 1 counts as
            // praised.
            itemLike.setSelected(item.getIsPraise() == 1);
            // A new listener is made on each bind and captures this row's item, so a reused row
            // view reports the item it shows now.
            itemLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickListener != null) {
                        likeClickListener.lickClick(v, item);
                    }
                }
            });
        }

        View itemRank = holder.getItemView(R.id.challenge_itg_tv_rank);
        if (itemRank != null) {
            int rank = item.getRank();
            // Ranks 1, 2 and 3 each get their own badge background, and every other rank,
            // including 0, gets rank_mine_bg.
            switch (rank) {
                case 1:
                    itemRank.setBackgroundResource(R.drawable.rank_one_bg);
                    break;
                case 2:
                    itemRank.setBackgroundResource(R.drawable.rank_two_bg);
                    break;
                case 3:
                    itemRank.setBackgroundResource(R.drawable.rank_three_bg);
                    break;
                default:
                    itemRank.setBackgroundResource(R.drawable.rank_mine_bg);
                    break;
            }
        }

        // With 5 items, position 4 shows line2 and hides line1, and positions 0 to 3 do the
        // reverse.
        if (position == getItemCount() - 1) {
            holder.setVisibility(R.id.line1, View.GONE);
            holder.setVisibility(R.id.line2, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.line1, View.VISIBLE);
            holder.setVisibility(R.id.line2, View.GONE);
        }
    }

    public void setLikeClickListener(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    public interface LikeClickListener {
        /**
         * Receives the tapped praise view and the item of its row.
         */
        void lickClick(View view, ActivityDetailRankDetail rankDetail);
    }
}
