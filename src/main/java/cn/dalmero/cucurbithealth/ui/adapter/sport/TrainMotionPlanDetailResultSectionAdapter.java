/*
 * Renders a list of training-result sections, each as a name header plus a nested ExpandListView
 * whose adapter depends on the section's type. Types 0, 1 and any unknown type show the section's
 * actions through TrainMotionPlanDetailResultStepAdapter. Type 2 shows the section's single run
 * record through TrainRunRecordAdapter, and tapping it opens RunRecordDetailActivity. The section
 * list is held by reference, and setSections replaces it and triggers a redraw.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultSection;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

public class TrainMotionPlanDetailResultSectionAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TrainResultSection> sections;
	
	
	/**
	 * A null context makes the constructor return at once, so context, sections and inflater all
	 * stay null.
	 */
	public TrainMotionPlanDetailResultSectionAdapter(Context context, List<TrainResultSection>  sections) {
		if(context == null){
			return;
		}
		this.context = context;
		this.sections = sections;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.sections == null ? 0 : this.sections.size();
	}

	@Override
	public Object getItem(int position) {
		return this.sections == null ? null : sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are, so every visibility and listener below is set in
		// each branch to overwrite the previous row's state.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.train_motion_plan_detail_result_section_layout, null);
		}
		View spaceItem = ViewHolder.get(convertView, R.id.spaceItem1);
		View spaceItem2 = ViewHolder.get(convertView, R.id.spaceItem2);
		TextView name = ViewHolder.get(convertView, R.id.name);
		final ExpandListView listView = ViewHolder.get(convertView, R.id.listView);
		listView.setFocusable(false);
		final TrainResultSection section = sections.get(position);
		if(section != null){
			name.setText(section.getModuleName());
			// Type 1 hides both spacers. Other types hide the top spacer only on the first row: a
			// type 0 section at position 0 shows only spaceItem2, while at position 3 it shows
			// both.
			if(section.getType() == 1) {
				spaceItem.setVisibility(View.GONE);
				spaceItem2.setVisibility(View.GONE);
			}else {
				if(position == 0){
					spaceItem.setVisibility(View.GONE);
				}else {
					spaceItem.setVisibility(View.VISIBLE);
				}
				spaceItem2.setVisibility(View.VISIBLE);
			}
			// Cleared first because a recycled row that last showed a type 2 section would
			// otherwise keep its run-record click handler.
			listView.setOnItemClickListener(null);
			switch (section.getType()) {
				case 2:
					// A run section holds one record, so the nested list gets a one-element list,
					// or an empty list when getRunTrain is null.
					List<RunRecordResultItem> runRecordResultItems = new ArrayList<RunRecordResultItem>();
					if(section.getRunTrain() != null) {
						runRecordResultItems.add(section.getRunTrain());
					}
					listView.setAdapter(new TrainRunRecordAdapter(context, runRecordResultItems));
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Reads the record from the captured section at click time and passes
							// its train id and the record itself as extras.
							if(section.getRunTrain() != null) {
								Intent intent = new Intent(context, RunRecordDetailActivity.class);
								intent.putExtra("train_id", section.getRunTrain().getTrainId());
								intent.putExtra("run_record_data", section.getRunTrain());
								context.startActivity(intent);
							}
						}
					});
					break;
				case 1:
					TrainMotionPlanDetailResultStepAdapter trainMotionPlanDetailResultAdapter = new TrainMotionPlanDetailResultStepAdapter(context, section.getActions());
					listView.setAdapter(trainMotionPlanDetailResultAdapter);
					break;
				case 0:
				default:
					TrainMotionPlanDetailResultStepAdapter trainMotionPlanDetailResultStepAdapter = new TrainMotionPlanDetailResultStepAdapter(context, section.getActions());
					listView.setAdapter(trainMotionPlanDetailResultStepAdapter);
					break;

			}

		}
		return convertView;
	}
	
	/**
	 * Replaces the list reference and asks the host view to rebind all rows.
	 */
	public void setSections(List<TrainResultSection> sections) {
		this.sections = sections;
		notifyDataSetChanged();
	}
}
