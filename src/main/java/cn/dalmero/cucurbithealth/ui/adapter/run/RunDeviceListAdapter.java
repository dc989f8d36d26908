/*
 * Feeds a ListView of DeviceBlue entries, one row per entry, showing the entry's name and choosing
 * the divider and status views from its position and flags. The caller passes the list at
 * construction and can swap it later with setDeviceBlues. getCount reports zero while the list is
 * null, so getView only runs when entries exist.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class RunDeviceListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<DeviceBlue> deviceBlues;

    public RunDeviceListAdapter(Context context, List<DeviceBlue> deviceBlues){
        this.context = context;
        this.deviceBlues = deviceBlues;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return deviceBlues == null ? 0 : deviceBlues.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceBlues == null ? null : deviceBlues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            // A null convertView means there is no recycled row, so a new one is inflated;
            // otherwise the row passed in is rebound in full below.
            convertView = inflater.inflate(R.layout.run_device_list_item_layout, null);
        }

        TextView tvName = ViewHolder.get(convertView, R.id.name);
        TextView tvCheckbox = ViewHolder.get(convertView, R.id.checkbox);
        TextView tvDesc = ViewHolder.get(convertView, R.id.desc);
        View viewLine1 = ViewHolder.get(convertView, R.id.line1);
        View viewLine2 = ViewHolder.get(convertView, R.id.line2);

        final DeviceBlue deviceBlue = deviceBlues.get(position);
        tvName.setText(deviceBlue.getName());

        // The final row shows line2 and hides line1, and every other row does the reverse; e.g.
        // with three entries only position 2 gets line2.
        if (position == deviceBlues.size() - 1){
            viewLine1.setVisibility(View.GONE);
            viewLine2.setVisibility(View.VISIBLE);
        } else {
            viewLine1.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.GONE);
        }

        // While isChecking is true the checkbox view replaces the description; otherwise the
        // checkbox is hidden and the description shows only for an entry whose isLast is true.
        if(deviceBlue.isChecking()){
            tvCheckbox.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.GONE);
        } else {
            if(deviceBlue.isLast()) {
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            tvCheckbox.setVisibility(View.GONE);
        }

        return convertView;
    }

    public List<DeviceBlue> getDeviceBlues() {
        return deviceBlues;
    }

    /**
     * Keeps the given list reference without copying entries, then asks the list view to redraw.
     */
    public void setDeviceBlues(List<DeviceBlue> deviceBlues) {
        this.deviceBlues = deviceBlues;
        notifyDataSetChanged();
    }
}
