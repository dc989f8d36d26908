/*
 * Lays out one RecyclerView item per UnitBean, each holding an ExpandListView whose rows come from
 * a new ActivityDetailOverTableRightAdapter. Every item shares the same rankDetails and rankType
 * and differs only in unit type. Each item therefore shows one kind of value for all ranked users,
 * in the same row order. Either setter redraws all items, which rebuilds each inner adapter from
 * the current fields.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;

import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class ActivityDetailOverTableContentAdapter extends RecyclerView.Adapter<ActivityDetailOverTableContentAdapter.ContentViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<UnitBean> unitBeanList;
    private List<ActivityDetailRankDetail> rankDetails;
    private int rankType; // 排名榜类型 0-日排名榜 1-总排行榜

    public ActivityDetailOverTableContentAdapter(Context context, List<UnitBean> unitBeanList, List<ActivityDetailRankDetail> rankDetails, int rankType) {

        // A null context leaves unitBeanList null, so no items are shown.
        if (context == null) {
            return;
        }
        this.context = context;
        this.unitBeanList = unitBeanList;
        this.rankDetails = rankDetails;
        inflater = LayoutInflater.from(context);
        this.rankType = rankType;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(inflater.inflate(R.layout.activity_detail_over_fragment_table_content_item_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // position indexes unitBeanList, not rankDetails, and the inner list gets every rank
        // entry.
        UnitBean unitBean = unitBeanList.get(position);
        // A fresh inner adapter on each bind is what carries list or unit changes into recycled
        // items.
        holder.rightListView.setAdapter(new ActivityDetailOverTableRightAdapter(context, rankDetails, unitBean.getType(), rankType));
    }

    @Override
    public int getItemCount() {
        return unitBeanList == null ? 0 : unitBeanList.size();
    }

    public List<UnitBean> getUnitBeanList() {
        return unitBeanList;
    }

    public void setUnitBeanList(List<UnitBean> unitBeanList) {
        this.unitBeanList = unitBeanList;
        this.notifyDataSetChanged();
    }

    public List<ActivityDetailRankDetail> getRankDetails() {
        return rankDetails;
    }

    public void setRankDetails(List<ActivityDetailRankDetail> rankDetails) {
        this.rankDetails = rankDetails;
        this.notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        ExpandListView rightListView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            rightListView = (ExpandListView) itemView.findViewById(R.id.rightListView);
        }
    }
}
