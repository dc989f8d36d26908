/*
 * Shows a list of energy records, each row with an icon, a name, the energy as a "+" value, and a
 * description of a relative time from DateUtils.actionHistory followed by the entry's content. The
 * list can be replaced with setEnergyLists or extended with setMore for paged loading, and both
 * refresh the view through notifyDataSetChanged.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.tree.EnergyList;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TreeUserEnergyAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so setMore appends into the list object that was passed to the
     * constructor or to setEnergyLists.
     */
    private List<EnergyList> energyLists;

    public TreeUserEnergyAdapter(Context context, List<EnergyList> energyLists) {
        this.context = context;
        this.energyLists = energyLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return energyLists == null ? 0 : energyLists.size();
    }

    @Override
    public Object getItem(int position) {
        return energyLists == null ? null : energyLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.tree_user_fragment_energy_item_layout, null);
        }
        RoundedImageView iconView = ViewHolder.get(convertView, R.id.picIcon);
        TextView nameView = ViewHolder.get(convertView, R.id.name);
        TextView descView = ViewHolder.get(convertView, R.id.desc);
        TextView valueView = ViewHolder.get(convertView, R.id.value);
        View line1View = ViewHolder.get(convertView, R.id.line1);
        View line2View = ViewHolder.get(convertView, R.id.line2);
        // Reads the list without a null check; this relies on getCount returning 0 for a null
        // list, so no row is requested then.
        EnergyList list = energyLists.get(position);
        nameView.setText(list.getName());
        // For example, an energy of 5 is shown as "+5".
        valueView.setText("+" + list.getEnergy());
        descView.setText(DateUtils.actionHistory(list.getGetTime()) + " " + list.getContent());
        PicUtils.showPic(list.getIconUrl(), iconView);
        // The last row shows line1 and hides line2, and every other row does the reverse, so the
        // end of the list gets a different divider. Both are set each time because views are
        // recycled.
        if (position == energyLists.size() - 1) {
            line1View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.GONE);
        } else {
            line1View.setVisibility(View.GONE);
            line2View.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public List<EnergyList> getEnergyLists() {
        return energyLists;
    }

    public void setEnergyLists(List<EnergyList> energyLists) {
        this.energyLists = energyLists;
        // The refresh makes the list view re-read getCount and rebind its visible rows against the
        // new list.
        this.notifyDataSetChanged();
    }

    public void setMore(List<EnergyList> energyLists) {
        // When the current list is null, the new entries are not kept and only the refresh runs;
        // otherwise they are appended to the end.
        if (this.energyLists != null) {
            this.energyLists.addAll(energyLists);
        }
        this.notifyDataSetChanged();
    }
}
