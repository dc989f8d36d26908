/*
 * Shows a plan's training records in a ListView, newest first, reusing the sport record row
 * layout. The constructor and setPlanRecords sort the supplied list in place by descending start
 * time, so the caller's own list is reordered too. getView fixes the row's icons and unit, then
 * fills in several fields: day of month, rounded-up minutes, template name, calories, and the
 * heart-rate and upload flags. The last row gets a different bottom line.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecord;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrainPlanRecordListAdapter extends BaseAdapter{

	private Context activity;
	private List<PlanRecord> planRecords;
	private LayoutInflater inflater;
	
	/**
	 * Sorting happens only here and in setPlanRecords; items later added to the same list are not
	 * re-sorted.
	 */
	public TrainPlanRecordListAdapter(Context activity, List<PlanRecord> planRecords){
		this.activity = activity;
		this.planRecords = planRecords;
		this.inflater = LayoutInflater.from(activity);
		//降序排列
		Collections.sort(this.planRecords, new Comparator<PlanRecord>() {
			@Override
			public int compare(PlanRecord lhs, PlanRecord rhs) {
				if(lhs.getStartTime() > rhs.getStartTime()){
					return -1;
				}
				else if(lhs.getStartTime() == rhs.getStartTime()){
					return 0;
				}
				else{
					return 1;
				}
			}
		});
	}
	
	@Override
	public int getCount() {
		return planRecords == null ? 0 : planRecords.size();
	}

	@Override
	public Object getItem(int position) {
		return planRecords == null ? null : planRecords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		if(view==null){
			view = inflater.inflate(R.layout.sport_record_list_item_layout, null);
		}
		RelativeLayout dateLayout = ViewHolder.get(view, R.id.dateLayout);
		ImageView picIcon = ViewHolder.get(view, R.id.picIcon);
		TextView time = ViewHolder.get(view, R.id.time);
		TextView value = ViewHolder.get(view, R.id.value);
		TextView unit = ViewHolder.get(view, R.id.unit);
		ImageView heartFlagImage = ViewHolder.get(view, R.id.heartFlag);
		ImageView icon1 = ViewHolder.get(view, R.id.icon1);
		TextView name1 = ViewHolder.get(view, R.id.name1);
		ImageView icon2 = ViewHolder.get(view, R.id.icon2);
		TextView name2 = ViewHolder.get(view, R.id.name2);
		View line1 = ViewHolder.get(view, R.id.line1);
		View line2 = ViewHolder.get(view, R.id.line2);
		TextView uploadFlagText = ViewHolder.get(view, R.id.uploadFlag);
		TextView invalidFlagText = ViewHolder.get(view, R.id.invalidFlag);

		PlanRecord planRecord = planRecords.get(position);
		// The date header, invalid flag, fixed icons and unit are set on every bind, so a recycled
		// row from the shared layout always looks like a plan record.
		dateLayout.setVisibility(View.GONE);
		picIcon.setImageResource(R.drawable.srecord_classify_train);
		unit.setText("分钟");
		icon1.setImageResource(R.drawable.srecord_sub_item);
		icon2.setImageResource(R.drawable.srecord_sub_kcal);
		// The heart flag appears only when isHr equals exactly 1.
		if(planRecord.getIsHr() == 1){
			heartFlagImage.setVisibility(View.VISIBLE);
		}
		else{
			heartFlagImage.setVisibility(View.GONE);
		}
		// Only the day of month is shown, with 日 appended.
		time.setText(DateUtils.getDay(planRecord.getStartTime()) + "日");
		// Duration is rounded up to minutes with getMinuteUp; the empty-string prefix turns the
		// number into text.
		value.setText("" + DataUtils.getMinuteUp(planRecord.getDuration()));
		name1.setText(planRecord.getTemplateName());
		name2.setText(planRecord.getCalorie() + "千卡");
		invalidFlagText.setVisibility(View.GONE);
		if(!planRecord.isUploadFlag()){
			uploadFlagText.setVisibility(View.GONE);
		}
		else{
			uploadFlagText.setVisibility(View.VISIBLE);
		}
		// The last row shows line1 and hides line2, and every other row does the reverse; with
		// three records, only position 2 gets line1.
		if(position == planRecords.size() - 1){
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
		}
		else{
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.VISIBLE);
		}

		return view;

	}

	/**
	 * Returns the adapter's own list, which is the sorted list the caller passed in.
	 */
	public List<PlanRecord> getPlanRecords() {
		return planRecords;
	}

	/**
	 * The new list is stored by reference, sorted in place newest first, and only then is a redraw
	 * requested, so rows always appear in sorted order.
	 */
	public void setPlanRecords(List<PlanRecord> planRecords) {
		this.planRecords = planRecords;
		//降序排列
		Collections.sort(this.planRecords, new Comparator<PlanRecord>() {
			@Override
			public int compare(PlanRecord lhs, PlanRecord rhs) {
				if(lhs.getStartTime() > rhs.getStartTime()){
					return -1;
				}
				else if(lhs.getStartTime() == rhs.getStartTime()){
					return 0;
				}
				else{
					return 1;
				}
			}
		});
		notifyDataSetChanged();
	}
}
