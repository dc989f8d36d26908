/*
 * Lists SubMicroAct items by name, with a marker image beside each item whose select flag is set.
 * A divider line appears under every row except the last. Selection state lives in the items, and
 * the adapter only reads it. Callers change the flags, then call setSubMicroActs or
 * notifyDataSetChanged to redraw.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.SubMicroAct;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class ActionAddTargetAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SubMicroAct> subMicroActs;

    public ActionAddTargetAdapter(Context context, List<SubMicroAct> subMicroActs) {
        this.context = context;
        this.subMicroActs = subMicroActs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return subMicroActs == null ? 0 : subMicroActs.size();
    }

    @Override
    public Object getItem(int position) {
        return subMicroActs == null ? null : subMicroActs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.action_habit_add_target_dialog_item_layout, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        ImageView selcectFlag = ViewHolder.get(convertView, R.id.selectFlag);
        View line = ViewHolder.get(convertView, R.id.line);
        SubMicroAct subMicroAct = subMicroActs.get(position);
        title.setText(subMicroAct.getName());
        // Both branches set the marker's visibility, so a recycled row never keeps the previous
        // item's marker.
        if(subMicroAct.isSelectFlag()){
            selcectFlag.setVisibility(View.VISIBLE);
        }else{
            selcectFlag.setVisibility(View.GONE);
        }
        // The last row hides its divider. For example, with three items only position 2 has no
        // line.
        if(position == subMicroActs.size() - 1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public List<SubMicroAct> getSubMicroActs() {
        return subMicroActs;
    }

    /**
     * Stores the given list reference and redraws every row.
     */
    public void setSubMicroActs(List<SubMicroAct> subMicroActs) {
        this.subMicroActs = subMicroActs;
        notifyDataSetChanged();
    }
}
