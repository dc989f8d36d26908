/*
 * Lists ArchivesCruxList records as numbered rows. Each row shows a 1-based index, a description
 * built by ArchivesCruxParse.parseName and the test date as yyyy-MM-dd. A "new" marker appears
 * when the record's isNew flag is 1. Two divider views alternate, so the last row uses a different
 * divider from the rows above it. Calling setArchivesCruxLists swaps the data and redraws the
 * list.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.textParse.ArchivesCruxParse;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardCruxListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<ArchivesCruxList> archivesCruxLists;

    public CardCruxListAdapter(Context context, List<ArchivesCruxList> archivesCruxLists) {
        this.context = context;
        this.archivesCruxLists = archivesCruxLists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no getView calls follow.
        return archivesCruxLists == null ? 0 : archivesCruxLists.size();
    }

    @Override
    public Object getItem(int position) {
        return archivesCruxLists == null ? null : archivesCruxLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_crux_list_item_layout, null);
        }
        ArchivesCruxList archivesCruxList = archivesCruxLists.get(position);
        TextView num = ViewHolder.get(convertView, R.id.num);
        TextView desc = ViewHolder.get(convertView, R.id.desc);
        TextView date = ViewHolder.get(convertView, R.id.date);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);
        View new_message = ViewHolder.get(convertView, R.id.tvNewMessage);
        // Only the value 1 shows the marker; both branches set visibility, so recycled rows drop a
        // stale marker.
        if(archivesCruxList.getIsNew() == 1){
            new_message.setVisibility(View.VISIBLE);
        } else {
            new_message.setVisibility(View.GONE);
        }
        // Numbering follows list order, not any field of the record: position 0 is shown as "1".
        num.setText(String.valueOf(position + 1));
        desc.setText(ArchivesCruxParse.parseName(archivesCruxList));
        date.setText(DateUtils.getStringByFormat(archivesCruxList.getTestDate(), "yyyy-MM-dd"));
        // The last row shows line2 and hides line1, and every other row does the reverse, so
        // exactly one divider is visible per row.
        if (position == archivesCruxLists.size() - 1) {
            line2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public List<ArchivesCruxList> getArchivesCruxLists() {
        return archivesCruxLists;
    }

    /**
     * The list is replaced by reference rather than copied, and notifyDataSetChanged makes the
     * view re-query getCount and rebind the visible rows.
     */
    public void setArchivesCruxLists(List<ArchivesCruxList> archivesCruxLists) {
        this.archivesCruxLists = archivesCruxLists;
        notifyDataSetChanged();
    }
}
