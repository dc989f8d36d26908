/*
 * Feeds a ListView with training records, keeping them sorted newest first by start time. The
 * constructor, setSchemeHistories and loadMore each re-sort the list in place before the rows are
 * drawn. For type 5, getView groups rows by calendar month. It opens a header on a row only when
 * that row's month differs from the row above, and it fills the header with a monthly minute total
 * read from the owning activity's getMonthDurations map. Every row also toggles two divider lines
 * depending on whether it is the last one.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeHistory;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SportRecordListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The owning activity supplies the month-duration map read during getView, keyed by "yyyy-MM"
	 * strings.
	 */
	private SportRecordListActivity activity;
	private List<SchemeHistory> schemeHistories;
	
	/**
	 * Only type 5 fills the record fields in getView. For any other type, only the divider lines
	 * are set on the row.
	 */
	private int type;

	public SportRecordListAdapter(SportRecordListActivity activity, List<SchemeHistory> schemeHistories, int type) {
		super();
		this.activity = activity;
		this.schemeHistories = schemeHistories;
		this.inflater = LayoutInflater.from(activity);
		this.type = type;
		//排序（降序）
		Collections.sort(this.schemeHistories,new Comparator<SchemeHistory>() {
			// Comparing with > and == instead of subtracting the two long start times avoids
			// overflow. Because Collections.sort is stable, records with equal start times keep
			// their previous relative order.
			@Override
			public int compare(SchemeHistory lhs, SchemeHistory rhs) {
				if (lhs.getStartTime() > rhs.getStartTime()) {
					return -1;
				} else if (lhs.getStartTime() == rhs.getStartTime()) {
					return 0;
				}
				return 1;
			}
		});
	}

	@Override
	public int getCount() {
		return schemeHistories == null ? 0 : schemeHistories.size();
	}

	@Override
	public Object getItem(int schemeNo) {
		// A null list gives null here, but an index outside the list still throws from List.get.
		return schemeHistories == null ? null : schemeHistories.get(schemeNo);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int tagPosition, View tagView, ViewGroup tagGroup) {
		View view;
		if(tagView == null)
			view = inflater.inflate(R.layout.sport_record_list_item_layout, null);
		else
			view = tagView;
		RelativeLayout dateLayout = ViewHolder.get(view, R.id.dateLayout);
		TextView month = ViewHolder.get(view, R.id.month);
		TextView totalDuration = ViewHolder.get(view, R.id.totalDuration);
		ImageView pic = ViewHolder.get(view, R.id.picIcon);
		TextView time = ViewHolder.get(view, R.id.time);
		TextView value = ViewHolder.get(view, R.id.value);
		TextView unit = ViewHolder.get(view, R.id.unit);
		ImageView heartFlag = ViewHolder.get(view, R.id.heartFlag);
		ImageView icon1 = ViewHolder.get(view, R.id.icon1);
		TextView name1 = ViewHolder.get(view, R.id.name1);
		ImageView icon2 = ViewHolder.get(view, R.id.icon2);
		TextView name2 = ViewHolder.get(view, R.id.name2);
		View line1 = ViewHolder.get(view, R.id.line1);
		View line2 = ViewHolder.get(view, R.id.line2);
		TextView uploadFlag = ViewHolder.get(view, R.id.uploadFlag);
		TextView invalidFlag = ViewHolder.get(view, R.id.invalidFlag);
		// In this branch the list must already be sorted newest first, which all three entry
		// points ensure.
		if (type == 5) {
			SchemeHistory schemeHistory = schemeHistories.get(tagPosition);
			// The "yyyy-MM" string serves two purposes: it is the grouping key compared against
			// the previous row, and it is the lookup key into the activity's month durations.
			String yearMonthStr = DateUtils.getStringByFormat(schemeHistory.getStartTime(), "yyyy-MM");
			// The first row always opens a month header because it has no previous row to compare
			// with.
			if (tagPosition == 0) {
				dateLayout.setVisibility(View.VISIBLE);
				// Records from the current year show only the month with 月. Records from other
				// years also get the year and 年 as a prefix.
				if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(schemeHistory.getStartTime())) {
					month.setText(DateUtils.getStringByFormat(schemeHistory.getStartTime(), "MM月"));
				} else {
					month.setText(DateUtils.getStringByFormat(schemeHistory.getStartTime(), "yyyy年MM月"));
				}
				// A month missing from the map shows "0分钟" rather than "null分钟".
				totalDuration.setText( activity.getMonthDurations().get(yearMonthStr) == null ? "0"+"分钟" : activity.getMonthDurations().get(yearMonthStr)+"分钟");
			} else {
				// Sorting keeps each month's records adjacent, so checking only the row above
				// hides the header on every row of a month except its first.
				String preYearMonthStr = DateUtils.getStringByFormat(schemeHistories.get(tagPosition-1).getStartTime(), "yyyy-MM");
				if (yearMonthStr.equals(preYearMonthStr)) {
					dateLayout.setVisibility(View.GONE);
				} else {
					dateLayout.setVisibility(View.VISIBLE);
					if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(schemeHistory.getStartTime())) {
						month.setText(DateUtils.getStringByFormat(schemeHistory.getStartTime(), "MM月"));
					} else {
						month.setText(DateUtils.getStringByFormat(schemeHistory.getStartTime(), "yyyy年MM月"));
					}
					totalDuration.setText( activity.getMonthDurations().get(yearMonthStr) == null ? "0"+"分钟" : activity.getMonthDurations().get(yearMonthStr)+"分钟");
				}
			}
			pic.setImageResource(R.drawable.srecord_classify_train);
			unit.setText("分钟");
			icon1.setImageResource(R.drawable.srecord_sub_item);
			icon2.setImageResource(R.drawable.srecord_sub_kcal);
			// The heart flag appears only when isHr is exactly 1; any other value hides it.
			if (schemeHistory.getIsHr() == 1) {
				heartFlag.setVisibility(View.VISIBLE);
			} else {
				heartFlag.setVisibility(View.GONE);
			}
			time.setText(DateUtils.getDay(schemeHistory.getStartTime()) + "日");
			value.setText(String.valueOf(schemeHistory.getDuration()));
			name1.setText(schemeHistory.getTemplateName());
			name2.setText(schemeHistory.getCalorie() + "千卡");
			invalidFlag.setVisibility(View.GONE);
			if (!schemeHistory.isUploadFlag()) {
				uploadFlag.setVisibility(View.GONE);
			} else {
				uploadFlag.setVisibility(View.VISIBLE);
			}
		}
		// Both lines are set on every path, so a recycled view never keeps the previous row's
		// divider. The last row shows line1, and all other rows show line2.
		if (tagPosition == schemeHistories.size() - 1) {
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
		} else {
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.VISIBLE);
		}
		return view;
	}

	public List<SchemeHistory> getSchemeHistories() {
		return schemeHistories;
	}

	/**
	 * The given list itself is reordered in place, so a caller holding it sees the new order too.
	 */
	public void setSchemeHistories(List<SchemeHistory> schemeHistories) {
		this.schemeHistories = schemeHistories;
		Collections.sort(this.schemeHistories,new Comparator<SchemeHistory>() {
			@Override
			public int compare(SchemeHistory lhs, SchemeHistory rhs) {
				if (lhs.getStartTime() > rhs.getStartTime()) {
					return -1;
				} else if (lhs.getStartTime() == rhs.getStartTime()) {
					return 0;
				}
				return 1;
			}
		});
		notifyDataSetChanged();
	}

	/**
	 * New records are appended into the current list, or the given list is adopted when none
	 * exists. The whole list is then re-sorted, so a page that overlaps earlier dates interleaves
	 * by start time instead of staying at the end.
	 */
	public void loadMore(List<SchemeHistory> loadSchemeHistories) {
		if (this.schemeHistories != null)
			this.schemeHistories.addAll(loadSchemeHistories);
		else
			this.schemeHistories = loadSchemeHistories;
		Collections.sort(this.schemeHistories,new Comparator<SchemeHistory>() {
			@Override
			public int compare(SchemeHistory lhs, SchemeHistory rhs) {
				if (lhs.getStartTime() > rhs.getStartTime()) {
					return -1;
				} else if (lhs.getStartTime() == rhs.getStartTime()) {
					return 0;
				}
				return 1;
			}
		});
		notifyDataSetChanged();
	}
}
