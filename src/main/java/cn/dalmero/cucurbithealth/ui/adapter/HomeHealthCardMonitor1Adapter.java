/*
 * A RecyclerView adapter over a list of BloodPressure records. onCreateViewHolder inflates one row
 * layout and wraps it in a StepViewHolder, which looks up three TextViews once. onBindViewHolder
 * fetches the record at the bound position, and getItemCount treats a null list as empty. A click
 * listener can be stored and read back through its getter and setter.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;

import java.util.List;

public class HomeHealthCardMonitor1Adapter extends RecyclerView.Adapter<HomeHealthCardMonitor1Adapter.StepViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<BloodPressure> bloodPressureList;
    private ItemClickListener itemClickListener;

    public HomeHealthCardMonitor1Adapter(Context context, List<BloodPressure> bloodPressureList) {
        this.context = context;
        this.bloodPressureList = bloodPressureList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params;
        // RecyclerView attaches the row itself later.
        return new StepViewHolder(inflater.inflate(R.layout.main_health_card_monitor1_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final StepViewHolder holder, final int position) {
        BloodPressure bloodPressure = bloodPressureList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so an adapter built without data shows nothing.
        return bloodPressureList == null ? 0 : bloodPressureList.size();
    }

    public class StepViewHolder extends RecyclerView.ViewHolder{

        /**
         * The three views are found once per holder, so rebinding a recycled row skips the
         * findViewById lookups.
         */
        TextView weightValue1, weightUnit1, weightDate1;

        public StepViewHolder(View itemView) {
            super(itemView);
            weightValue1 = (TextView) itemView.findViewById(R.id.weightValue1);
            weightUnit1 = (TextView) itemView.findViewById(R.id.weightUnit1);
            weightDate1 = (TextView) itemView.findViewById(R.id.weightDate1);
        }
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The callback receives the adapter position of the item.
     */
    public interface ItemClickListener{
        public void onItemClickListener(int position);
    }

}
