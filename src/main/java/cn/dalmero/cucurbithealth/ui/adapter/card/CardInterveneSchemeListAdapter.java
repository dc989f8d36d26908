/*
 * Lists intervention schemes as numbered rows. Each row shows the joined names of the scheme's
 * demands and a start-to-end date range, with connector lines chosen by position. setSchemeResults
 * replaces the backing list and calls notifyDataSetChanged so the list redraws. getSchemeResults
 * returns the same list reference the adapter reads.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.Demand;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeResult;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardInterveneSchemeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<InterveneSchemeResult> schemeResults;

    public CardInterveneSchemeListAdapter(Context context, List<InterveneSchemeResult> schemeResults) {
        this.context = context;
        this.schemeResults = schemeResults;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return schemeResults == null ? 0 : schemeResults.size();
    }

    @Override
    public Object getItem(int position) {
        return schemeResults == null ? null : schemeResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.card_crux_list_item_layout, null);
        }
        InterveneSchemeResult data = schemeResults.get(position);
        TextView num = (TextView) ViewHolder.get(convertView, R.id.num);
        TextView desc = (TextView)ViewHolder.get(convertView, R.id.desc);
        TextView date = (TextView)ViewHolder.get(convertView, R.id.date);
        ImageView picIcon = (ImageView) ViewHolder.get(convertView, R.id.picIcon);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);

        // Numbering is 1-based, so position 0 shows "1".
        num.setText(String.valueOf(position + 1));

        // A null demand list leaves titles empty, so there are no names to join. Two demands named
        // A and B join to "A/B".
        List<String> titles = new ArrayList<>();
        if(data.getDemandList() != null){
            for (Demand demand : data.getDemandList()) {
                titles.add(demand.getName());
            }
        }
        String desc1 = StringUtils.join(titles, "/");
        desc.setText(desc1);
        // Both dates are formatted as yyyy-MM-dd and joined with the character meaning "to",
        // giving a start-to-end range.
        date.setText(DateUtils.getStringByFormat(data.getStartTime(), "yyyy-MM-dd") + "至" +
                DateUtils.getStringByFormat(data.getEndTime(), "yyyy-MM-dd"));
        picIcon.setImageResource(R.drawable.hfile_plan_list);

        // The last row shows line2 and hides line1, and every other row does the reverse. Both
        // lines are set in each branch so recycled rows don't keep stale visibility.
        if(position == schemeResults.size() - 1) {
            line2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public List<InterveneSchemeResult> getSchemeResults() {
        return schemeResults;
    }

    /**
     * Swapping the list alone would not redraw the view; the notify call makes the list re-query
     * getCount and getView.
     */
    public void setSchemeResults(List<InterveneSchemeResult> schemeResults) {
        this.schemeResults = schemeResults;
        notifyDataSetChanged();
    }
}
