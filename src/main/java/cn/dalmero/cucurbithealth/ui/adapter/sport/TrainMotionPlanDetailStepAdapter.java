/*
 * Binds the steps of one plan section to horizontal RecyclerView cards. Each card shows a
 * thumbnail, a name, a sets-by-value text with a seconds or times unit, and an optional rest time,
 * and the last card has a spacer. Taps on a card's detail area are forwarded to an
 * ItemClickListener with the card's position. TrainMotionPlanDetailSectionAdapter builds one of
 * these per section and supplies the listener after setAdapter; this works because the listener
 * field is read only when a tap happens.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class TrainMotionPlanDetailStepAdapter extends RecyclerView.Adapter<TrainMotionPlanDetailStepAdapter.StepViewHolder> {

	private Context context;
	private LayoutInflater inflater;
	private List<RxDetailStep> steps;

	/**
	 * Null until setItemClickListener is called, and taps are ignored while it is null.
	 */
	private ItemClickListener itemClickListener;

	public TrainMotionPlanDetailStepAdapter(Context context, List<RxDetailStep>  steps) {
		this.context = context;
		this.steps = steps;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates against the parent with attachToRoot false, because RecyclerView attaches the
		// item view itself.
		return new StepViewHolder(inflater.inflate(R.layout.train_motion_plan_detail_train_step_layout2, parent, false));
	}

	@Override
	public void onBindViewHolder(StepViewHolder holder, final int position) {

		RxDetailStep rxDetailStep = steps.get(position);
		if(rxDetailStep != null){
			holder.name.setText(rxDetailStep.getName());
			// The placeholder is set first so a recycled card never keeps the previous step's
			// thumbnail. It is replaced only when the action has at least one video and the first
			// video's thumbnail is not empty.
			PicUtils.showPic(R.drawable.loading_bg_logo, holder.pic);
			if(rxDetailStep.getAction() != null && rxDetailStep.getAction().getVideoList() != null &&
					rxDetailStep.getAction().getVideoList().size() > 0 ){
				if(!StringUtils.isEmpty(rxDetailStep.getAction().getVideoList().get(0).getThumbnail())){
					PicUtils.showPic(rxDetailStep.getAction().getVideoList().get(0).getThumbnail(),holder.pic);
				}
			}
			// Unit 1 appends the seconds string and any other unit appends the times string after
			// groupNum x groupValue. For example, 3 groups of 30 with unit 1 gives 3x30 followed
			// by the seconds text.
			if(rxDetailStep.getUnit() ==  1){ //时间单位
				if(rxDetailStep.getAction() != null && rxDetailStep.getAction().getExerciseType() == 2){
					holder.timeNum.setText(String.valueOf(rxDetailStep.getGroupNum()) + "x" + String.valueOf(rxDetailStep.getGroupValue()) + context.getString(R.string.unit_second_text));
				}else {
					holder.timeNum.setText(String.valueOf(rxDetailStep.getGroupNum()) + "x" + String.valueOf(rxDetailStep.getGroupValue()) + context.getString(R.string.unit_second_text));
				}
			}else {
				if(rxDetailStep.getAction() != null && rxDetailStep.getAction().getExerciseType() == 2){
					holder.timeNum.setText(String.valueOf(rxDetailStep.getGroupNum()) + "x" + String.valueOf(rxDetailStep.getGroupValue()) + context.getString(R.string.unit_times_text) );
				}else {
					holder.timeNum.setText(String.valueOf(rxDetailStep.getGroupNum()) + "x" + String.valueOf(rxDetailStep.getGroupValue()) + context.getString(R.string.unit_times_text));
				}
			}
			if(rxDetailStep.getRestTime() > 0){//是否有休息时间
				// Rest time is shown as the bare number followed by a double-quote mark, so 45
				// becomes 45 plus that mark.
				holder.restTime.setText(String.valueOf(rxDetailStep.getRestTime()) + "\"");
				holder.restItem.setVisibility(View.VISIBLE);
			}else {
				holder.restItem.setVisibility(View.GONE);
			}
			// Only the last card shows the spacer, and the others hide it explicitly because cards
			// are recycled.
			if(position == steps.size() - 1){
				holder.spaceItem.setVisibility(View.VISIBLE);
			}else {
				holder.spaceItem.setVisibility(View.GONE);
			}
			// A new listener is attached on each bind and captures that bind's position, which the
			// section adapter uses to index into its step list.
			holder.gotoDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(itemClickListener != null){
						itemClickListener.onItemClickListener(position);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return this.steps == null ? 0 : this.steps.size();
	}


	/**
	 * Looks up every child view once, when the card is created, so binding does not search the
	 * view hierarchy again.
	 */
	public class StepViewHolder extends RecyclerView.ViewHolder{
		ImageView pic;
		TextView name;
		View spaceItem;
		TextView timeNum;
		TextView restTime;
		LinearLayout restItem;
		LinearLayout gotoDetail;
		public StepViewHolder(View itemView) {
			super(itemView);
			pic = (ImageView) itemView.findViewById(R.id.pic);
			name = (TextView) itemView.findViewById(R.id.name);
			spaceItem = itemView.findViewById(R.id.spaceItem);
			timeNum = (TextView) itemView.findViewById(R.id.timeNum);
			restTime = (TextView) itemView.findViewById(R.id.restTime);
			restItem = (LinearLayout) itemView.findViewById(R.id.restItem);
			gotoDetail = (LinearLayout) itemView.findViewById(R.id.gotoDetail);
		}
	}

	/**
	 * Callback for taps on a card's detail area, where position is the card's index in the steps
	 * list.
	 */
	public interface ItemClickListener{
		public void onItemClickListener(int position);
	}

	public ItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
