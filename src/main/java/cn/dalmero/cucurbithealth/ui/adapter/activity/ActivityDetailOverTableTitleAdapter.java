/*
 * Supplies a RecyclerView with one title cell per UnitBean, each showing the bean's name and, when
 * the unit is not empty, the unit wrapped in parentheses.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class ActivityDetailOverTableTitleAdapter extends RecyclerView.Adapter<ActivityDetailOverTableTitleAdapter.TitleViewHold>{

    private Context context;

    private List<UnitBean> unitBeanList;

    private LayoutInflater inflater;

    /**
     * A null context makes the constructor return before anything is stored, so the list stays
     * null and getItemCount reports zero rows.
     */
    public ActivityDetailOverTableTitleAdapter(Context context, List<UnitBean> unitBeanList){
        if(context == null){
            return;
        }
        this.context = context;
        this.unitBeanList = unitBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TitleViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row, while the
        // parent's layout params still shape the inflated root.
        return new TitleViewHold(inflater.inflate(R.layout.activity_detail_over_fragment_table_title_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(TitleViewHold holder, int position) {
        UnitBean unitBean = unitBeanList.get(position);
        holder.name.setText(unitBean.getName());
        // Both branches set visibility because a recycled holder keeps whatever state its last row
        // left; a unit of "步" is shown as "(步)", an empty unit hides the view entirely.
        if(StringUtils.isEmpty(unitBean.getUnit())){
            holder.unit.setVisibility(View.GONE);
        } else {
            holder.unit.setVisibility(View.VISIBLE);
            holder.unit.setText("("+ unitBean.getUnit() +")");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also covers the null-context constructor path.
        return unitBeanList == null ? 0 : unitBeanList.size();
    }

    public class TitleViewHold extends RecyclerView.ViewHolder {

        TextView name;

        TextView unit;

        public TitleViewHold(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.name);
            unit = (TextView)itemView.findViewById(R.id.unit);
        }
    }

}
