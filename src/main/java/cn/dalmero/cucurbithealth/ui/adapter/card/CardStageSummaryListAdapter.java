/*
 * Backs a list of stage summaries for an AdapterView. Each row shows a 1-based index, the summary
 * name, the start and end dates with a day count, a fixed icon, a new-message marker and one of
 * two divider lines. Rows are reused through convertView, so getView sets every view's content and
 * visibility on each call. setStageSummaryResults swaps the list and triggers a redraw.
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
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryResult;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardStageSummaryListAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<StageSummaryResult> stageSummaryResults;
	
	public CardStageSummaryListAdapter(Context context, List<StageSummaryResult> stageSummaryResults){
		this.context = context;
		this.stageSummaryResults = stageSummaryResults;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list shows as an empty list.
		return stageSummaryResults == null ? 0 : stageSummaryResults.size();
	}

	@Override
	public Object getItem(int position) {
		return stageSummaryResults == null ? null : stageSummaryResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// A row is inflated only when there is no recycled view to reuse.
			convertView = inflater.inflate(R.layout.card_crux_list_item_layout, null);
		}
		StageSummaryResult stageSummaryResult = stageSummaryResults.get(position);
		TextView num = ViewHolder.get(convertView, R.id.num);
		TextView desc = ViewHolder.get(convertView, R.id.desc);
		TextView date = ViewHolder.get(convertView, R.id.date);
		TextView newMessage = ViewHolder.get(convertView, R.id.tvNewMessage);
		ImageView picIcon = ViewHolder.get(convertView, R.id.picIcon);
		View line1 = ViewHolder.get(convertView, R.id.line1);
		View line2 = ViewHolder.get(convertView, R.id.line2);

		// The number is 1-based: position 0 shows "1".
		num.setText(String.valueOf((position + 1)));
		desc.setText(stageSummaryResult.getSummaryName());
		// A null day count is shown as 0, so a row reads like "startDate至endDate(0天)" with both
		// dates in yyyy-MM-dd.
		int days = stageSummaryResult.getDays() == null ? 0:stageSummaryResult.getDays();
		date.setText(DateUtils.getStringByFormat(stageSummaryResult.getStartTime(), "yyyy-MM-dd") + "至" +
				DateUtils.getStringByFormat(stageSummaryResult.getEndTime(), "yyyy-MM-dd") + "(" + days + "天)");
		picIcon.setImageResource(R.drawable.hfile_sum_list);
		// Only the value 1 shows the new marker; any other value hides it, which also clears a
		// marker left by a recycled row.
		if(stageSummaryResult.getIsNew() == 1){
			newMessage.setVisibility(View.VISIBLE);
		}else {
			newMessage.setVisibility(View.GONE);
		}
		// The last row shows line2 and every other row shows line1. For a three-item list,
		// positions 0 and 1 get line1 and position 2 gets line2.
		if (position == stageSummaryResults.size() - 1){
			line2.setVisibility(View.VISIBLE);
			line1.setVisibility(View.GONE);
		}else {
			line2.setVisibility(View.GONE);
			line1.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public List<StageSummaryResult> getStageSummaryResults() {
		return stageSummaryResults;
	}

	/**
	 * Replaces the backing list and calls notifyDataSetChanged so the attached view re-reads
	 * counts and rows.
	 */
	public void setStageSummaryResults(List<StageSummaryResult> stageSummaryResults) {
		this.stageSummaryResults = stageSummaryResults;
		this.notifyDataSetChanged();
	}
}
