/*
 * Renders a training plan's sections, each as a title with its step count above a horizontal
 * RecyclerView of that section's steps. Type 2 sections feed their aerobic steps to
 * TrainMotionPlanDetailAerobicAdapter. Types 0, 1 and unknown types feed their step data to
 * TrainMotionPlanDetailStepAdapter and register a click listener that opens MotionDetailActivity
 * for the tapped step. The section list is held by reference and passed whole as an extra on every
 * step click; setSections replaces it and triggers a redraw.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailSection;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionDetailActivity;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.ArrayList;

public class TrainMotionPlanDetailSectionAdapter extends BaseAdapter {

	/**
	 * Held as a FragmentActivity rather than a plain Context because the step click handler calls
	 * overridePendingTransition on it after startActivity.
	 */
	private FragmentActivity context;
	private LayoutInflater inflater;
	private ArrayList<RxDetailSection> sections;

	/**
	 * A null context makes the constructor return at once, leaving context, sections and inflater
	 * null.
	 */
	public TrainMotionPlanDetailSectionAdapter(FragmentActivity context, ArrayList<RxDetailSection> sections) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the title, adapter, layout manager and spacer are all reassigned
		// on every bind.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.train_motion_plan_detail_train_section_layout, null);
		}
		TextView name = ViewHolder.get(convertView, R.id.name);
		final RecyclerView listView = ViewHolder.get(convertView, R.id.listView);
		listView.setFocusable(false);
		View spaceItem = ViewHolder.get(convertView, R.id.spaceItem);
		final RxDetailSection rxDetailSection = sections.get(position);
		if(rxDetailSection != null){
			// A new horizontal layout manager is built on every bind, so the steps scroll sideways
			// within each section row.
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			listView.setLayoutManager(linearLayoutManager);
			switch (rxDetailSection.getType()) {
				case 2:
					if(rxDetailSection.getAerobicSteps() != null){
						// The title appends the step count in parentheses: a section named Warm-up
						// with 4 aerobic steps shows Warm-up(4个动作), and a null list shows a count
						// of 0.
						name.setText(rxDetailSection.getName() + "("+ rxDetailSection.getAerobicSteps().size() +"个动作)");
					}else {
						name.setText(rxDetailSection.getName() + "(0个动作)");
					}
					// No item click listener is set for aerobic steps, so tapping them opens
					// nothing.
					listView.setAdapter(new TrainMotionPlanDetailAerobicAdapter(context,rxDetailSection.getAerobicSteps()));
					break;
				case 1:
					if(rxDetailSection.getStepDatas() != null){
						name.setText(rxDetailSection.getName()+  "("+ rxDetailSection.getStepDatas().size() +"个动作)");
					}else {
						name.setText(rxDetailSection.getName()+  "(0个动作)");
					}
					final TrainMotionPlanDetailStepAdapter trainMotionPlanDetailStepAdapter = new TrainMotionPlanDetailStepAdapter(context,rxDetailSection.getStepDatas());
					listView.setAdapter(trainMotionPlanDetailStepAdapter);
					// The listener receives the tapped step's index p within this section and
					// reads that step's id from the same getStepDatas list that backs the adapter.
					trainMotionPlanDetailStepAdapter.setItemClickListener(new TrainMotionPlanDetailStepAdapter.ItemClickListener() {
						@Override
						public void onItemClickListener(int p) {
							if(rxDetailSection.getType() != 2){
								Intent intent = new Intent(context,MotionDetailActivity.class);
								intent.putExtra("STEP_id", rxDetailSection.getStepDatas().get(p).getId());
								// Passes the entire section list, not just this section, together
								// with the tapped step's id.
								intent.putExtra("step_data",sections);
								context.startActivity(intent);
								// Comes right after startActivity so the custom open animation
								// applies to that launch.
								context.overridePendingTransition(R.anim.motion_detial_open, R.anim.fade_out);
							}
						}
					});
					break;
				case 0:
				default:
					if(rxDetailSection.getStepDatas() != null){
						name.setText(rxDetailSection.getName() + "("+ rxDetailSection.getStepDatas().size() +"个动作)");
					}else {
						name.setText(rxDetailSection.getName() + "(0个动作)");
					}
					final TrainMotionPlanDetailStepAdapter trainMotionPlanDetailStepAdapter2 = new TrainMotionPlanDetailStepAdapter(context,rxDetailSection.getStepDatas());
					listView.setAdapter(trainMotionPlanDetailStepAdapter2);
					trainMotionPlanDetailStepAdapter2.setItemClickListener(new TrainMotionPlanDetailStepAdapter.ItemClickListener() {
						@Override
						public void onItemClickListener(int p) {
							if(rxDetailSection.getType() != 2){
								Intent intent = new Intent(context,MotionDetailActivity.class);
								intent.putExtra("STEP_id", rxDetailSection.getStepDatas().get(p).getId());
								intent.putExtra("step_data",sections);
								context.startActivity(intent);
								context.overridePendingTransition(R.anim.motion_detial_open, R.anim.fade_out);
							}
						}
					});
					break;

			}
			// The spacer appears below every section except the last: with 3 sections, positions 0
			// and 1 show it and position 2 hides it.
			if(position == sections.size() - 1){
				spaceItem.setVisibility(View.GONE);
			}else {
				spaceItem.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Replaces the list reference and asks the host list to rebind every row.
	 */
	public void setSections(ArrayList<RxDetailSection> sections) {
		this.sections = sections;
		notifyDataSetChanged();
	}
}
