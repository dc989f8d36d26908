/*
 * Shows SeedRecord entries as a vertical timeline, one row each with a formatted date and the
 * record's remark. Connector lines and spacer views are toggled per row so the timeline begins at
 * the first row and ends at the last. The list is held by reference: setSeedRecords replaces it
 * and setMore appends to it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.tree.SeedRecord;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TreeUserSeedAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<SeedRecord> seedRecords;

    public TreeUserSeedAdapter(Context context, List<SeedRecord> seedRecords) {
        this.context = context;
        this.seedRecords = seedRecords;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so getView is never asked for one.
        return seedRecords == null ? 0 : seedRecords.size();
    }

    @Override
    public Object getItem(int i) {
        return seedRecords == null ? null : seedRecords.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.tree_user_fragment_seed_item_layout, null);
        }
        TextView date = ViewHolder.get(view, R.id.date);
        TextView content = ViewHolder.get(view, R.id.content);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        View space1 = ViewHolder.get(view, R.id.space1);
        View space2 = ViewHolder.get(view, R.id.space2);
        SeedRecord record = seedRecords.get(position);
        date.setText(DateUtils.getStringByFormat(record.getDataTime(), "yyyy年MM月dd号"));
        content.setText(record.getRemark());
        // The first row hides line1 with INVISIBLE, which keeps its space, and shows space1. The
        // last row mirrors this with line2 and space2, and middle rows show both lines. With a
        // single record, position 0 is also the last, but only the first-row branch runs.
        if (position == 0) {
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.VISIBLE);
            space1.setVisibility(View.VISIBLE);
            space2.setVisibility(View.GONE);
        } else if (position == seedRecords.size() - 1) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
            space1.setVisibility(View.GONE);
            space2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            space1.setVisibility(View.GONE);
            space2.setVisibility(View.GONE);
        }
        return view;
    }

    public List<SeedRecord> getSeedRecords() {
        return seedRecords;
    }

    public void setSeedRecords(List<SeedRecord> seedRecords) {
        this.seedRecords = seedRecords;
        notifyDataSetChanged();
    }

    /**
     * Adds to the existing list in place; if there is no list yet the new records are dropped,
     * though observers are still notified.
     */
    public void setMore(List<SeedRecord> seedRecords) {
        if (this.seedRecords != null) {
            this.seedRecords.addAll(seedRecords);
        }
        notifyDataSetChanged();
    }
}
