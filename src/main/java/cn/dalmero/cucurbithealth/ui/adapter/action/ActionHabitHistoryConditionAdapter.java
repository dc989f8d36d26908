/*
 * Lists MicroActHistoryList entries by micro action name as selectable rows. Each title is drawn
 * selected when its entry's select flag is set. The flags belong to the entries, so whoever
 * changes them must call setMicActHistoryLists or notifyDataSetChanged for the rows to update.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActHistoryList;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class ActionHabitHistoryConditionAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MicroActHistoryList> micActHistoryLists;

    public ActionHabitHistoryConditionAdapter(Context context, List<MicroActHistoryList> micActHistoryLists) {
        this.context = context;
        this.micActHistoryLists = micActHistoryLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return micActHistoryLists == null ? 0 : micActHistoryLists.size();
    }

    @Override
    public Object getItem(int position) {
        return micActHistoryLists == null ? null : micActHistoryLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.action_habit_history_condition_item_layout, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.title);
        MicroActHistoryList microActHistoryList = micActHistoryLists.get(position);
        title.setText(microActHistoryList.getMicroActionName());
        // Set on every bind, so a recycled row shows the current entry's state instead of the
        // previous one's.
        title.setSelected(microActHistoryList.isSelectFlag());
        return convertView;
    }

    public List<MicroActHistoryList> getMicActHistoryLists() {
        return micActHistoryLists;
    }

    /**
     * Keeps the given list reference and rebinds all rows.
     */
    public void setMicActHistoryLists(List<MicroActHistoryList> micActHistoryLists) {
        this.micActHistoryLists = micActHistoryLists;
        notifyDataSetChanged();
    }
}
