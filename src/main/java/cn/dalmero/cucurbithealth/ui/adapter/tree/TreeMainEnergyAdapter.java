/*
 * Binds a list of EnergyList items to rows of tree_main_energy_item_layout for an AdapterView.
 * getView fills each row with an icon, a name, a time-plus-content line and a claim label. It
 * picks a background and text colours from the item's type and wires the claim label to the
 * optional ClickListener, which receives the item's id. setEnergyLists swaps the backing list by
 * reference and calls notifyDataSetChanged so the AdapterView binds again.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.tree.EnergyList;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TreeMainEnergyAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<EnergyList> energyLists;
    /**
     * Optional. It is read when the label is tapped rather than when the row is bound, so a
     * listener set after the rows are drawn still receives clicks.
     */
    private ClickListener listener;

    public TreeMainEnergyAdapter(Context context, List<EnergyList> energyLists) {
        this.context = context;
        this.energyLists = energyLists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView never asks getView for a row, and the
        // direct get in getView is only reached when a list is present.
        return energyLists == null ? 0 : energyLists.size();
    }

    @Override
    public Object getItem(int position) {
        return energyLists == null ? null : energyLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. Every child below is reset for the current
        // item because the recycled row still shows the previous item's data.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tree_main_energy_item_layout, null);
        }

        RelativeLayout itemLayout = ViewHolder.get(convertView, R.id.itemLayout);
        RoundedImageView picIcon = ViewHolder.get(convertView, R.id.picIcon);
        TextView nameText = ViewHolder.get(convertView, R.id.name);
        TextView contentText = ViewHolder.get(convertView, R.id.content);
        TextView gotoNextText = ViewHolder.get(convertView, R.id.gotoNext);
        View lineView = ViewHolder.get(convertView, R.id.line);
        // Only the first row shows its line view. The else branch is needed to hide the line again
        // when the first row's view is recycled for a later position.
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        final EnergyList energyList = energyLists.get(position);

        gotoNextText.setText("领取" + energyList.getEnergy());
        nameText.setText(energyList.getName());
        // The content line is the getTime value formatted by DateUtils.treeEnergy, then two
        // spaces, then the item's content text.
        contentText.setText(DateUtils.treeEnergy(energyList.getGetTime()) + "  " + energyList.getContent());
        PicUtils.showPic(energyList.getIconUrl(), picIcon);
        // A new listener is attached on each bind, so the tap reports the id of the item now shown
        // rather than the one the row was first built for.
        gotoNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(energyList.getId());
                }
            }
        });
        // Types repeat three styles in a cycle of three: 1, 4 and 7 use bg1, 2, 5 and 8 use bg2,
        // and 3 and 6 use bg3. For example, type 5 gets bg2 with the same colours as type 2. Any
        // other type sets no style, so a recycled row keeps the background and colours of the item
        // it showed before.
        switch (energyList.getType()) {
            case 1:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg1);
                nameText.setTextColor(Color.parseColor("#ba2e0e"));
                contentText.setTextColor(Color.parseColor("#e67f6e"));
                gotoNextText.setTextColor(Color.parseColor("#e67f6e"));
                break;
            case 2:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg2);
                nameText.setTextColor(Color.parseColor("#264d7f"));
                contentText.setTextColor(Color.parseColor("#8da1bd"));
                gotoNextText.setTextColor(Color.parseColor("#8da1bd"));
                break;
            case 3:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg3);
                nameText.setTextColor(Color.parseColor("#127a4f"));
                contentText.setTextColor(Color.parseColor("#68ad9b"));
                gotoNextText.setTextColor(Color.parseColor("#68ad9b"));
                break;
            case 4:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg1);
                nameText.setTextColor(Color.parseColor("#ba2e0e"));
                contentText.setTextColor(Color.parseColor("#e67f6e"));
                gotoNextText.setTextColor(Color.parseColor("#e67f6e"));
                break;
            case 5:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg2);
                nameText.setTextColor(Color.parseColor("#264d7f"));
                contentText.setTextColor(Color.parseColor("#8da1bd"));
                gotoNextText.setTextColor(Color.parseColor("#8da1bd"));
                break;
            case 6:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg3);
                nameText.setTextColor(Color.parseColor("#127a4f"));
                contentText.setTextColor(Color.parseColor("#68ad9b"));
                gotoNextText.setTextColor(Color.parseColor("#68ad9b"));
                break;
            case 7:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg1);
                nameText.setTextColor(Color.parseColor("#ba2e0e"));
                contentText.setTextColor(Color.parseColor("#e67f6e"));
                gotoNextText.setTextColor(Color.parseColor("#e67f6e"));
                break;
            case 8:
                itemLayout.setBackgroundResource(R.drawable.tree_main_energy_item_bg2);
                nameText.setTextColor(Color.parseColor("#264d7f"));
                contentText.setTextColor(Color.parseColor("#8da1bd"));
                gotoNextText.setTextColor(Color.parseColor("#8da1bd"));
                break;
            default: break;
        }
        return convertView;
    }

    public List<EnergyList> getEnergyLists() {
        return energyLists;
    }

    /**
     * Replaces the list by reference and asks the AdapterView to bind again. Passing null shows an
     * empty list, because getCount treats null as zero rows.
     */
    public void setEnergyLists(List<EnergyList> energyLists) {
        this.energyLists = energyLists;
        notifyDataSetChanged();
    }

    /**
     * Callback for the claim label. It receives EnergyList.getId() of the tapped row and is only
     * called when a listener has been set.
     */
    public interface ClickListener {
        void onClick(int id);
    }

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
