/*
 * Renders the actions of one training-result section as rows. Each row has a name, a formatted
 * duration, an optional effort rating shown as a face icon and label, and the last row has a
 * spacer. TrainMotionPlanDetailResultSectionAdapter creates one of these for each section of type
 * 0, 1 or unknown type. The action list is held by reference until setActions replaces it and
 * triggers a redraw.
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
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultAction;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TrainMotionPlanDetailResultStepAdapter  extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TrainResultAction> actions;
	
	
	/**
	 * A null context makes the constructor return at once, leaving every field null.
	 */
	public TrainMotionPlanDetailResultStepAdapter(Context context, List<TrainResultAction>  actions) {
		if(context == null){
			return;
		}
		this.context = context;
		this.actions = actions;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.actions == null ? 0 : this.actions.size();
	}

	@Override
	public Object getItem(int position) {
		return this.actions == null ? 0 : actions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so each visibility below is set explicitly in both directions rather
		// than only when it changes.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.train_motion_plan_detail_result_step_layout, null);
		}
		TextView nameView = ViewHolder.get(convertView, R.id.name);
		TextView durationView = ViewHolder.get(convertView, R.id.duration);
		RelativeLayout rpeItem = ViewHolder.get(convertView, R.id.rpeItem);
		ImageView rpePic = ViewHolder.get(convertView, R.id.rpePic);
		TextView rpeTxt = ViewHolder.get(convertView, R.id.rpeTxt);
		View spaceItem = ViewHolder.get(convertView, R.id.spaceItem);
		TrainResultAction action = actions.get(position);
		if(action != null){
			nameView.setText(action.getActionName());
			// The stored duration is multiplied by 1000 before DateUtils.getStringTime formats it,
			// so a duration of 90 is passed as 90000.
			durationView.setText(DateUtils.getStringTime(action.getDuration()*1000));
            // A rating of zero or below hides the whole rating row. Ratings 1 to 5 each get their
            // own face and label. Any other positive value falls back to the rating-3 face and
            // label, so a rating of 7 displays like 3.
            if (action.getRpe()>0){
                rpeItem.setVisibility(View.VISIBLE);
                switch (action.getRpe()) {
                    case 1:
                        rpePic.setImageResource(R.drawable.train_face_vtired_s);
                        rpeTxt.setText(R.string.smiles1_text);
                        break;
                    case 2:
                        rpePic.setImageResource(R.drawable.train_face_stired_s);
                        rpeTxt.setText(R.string.smiles2_text);
                        break;
                    case 3:
                        rpePic.setImageResource(R.drawable.train_face_ok_s);
                        rpeTxt.setText(R.string.smiles3_text);
                        break;
                    case 4:
                        rpePic.setImageResource(R.drawable.train_face_easy_s);
                        rpeTxt.setText(R.string.smiles4_text);
                        break;
                    case 5:
                        rpePic.setImageResource(R.drawable.train_face_best_s);
                        rpeTxt.setText(R.string.smiles5_text);
                        break;
                    default:
                        rpePic.setImageResource(R.drawable.train_face_ok_s);
                        rpeTxt.setText(R.string.smiles3_text);
                        break;
                }
            }else {
                rpeItem.setVisibility(View.GONE);
            }
			// Only the final row shows the spacer. It is hidden on the others because a recycled
			// row may have been the last row earlier.
			if(position == actions.size() - 1){
				spaceItem.setVisibility(View.VISIBLE);
			}else {
				spaceItem.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * Replaces the list reference and asks the host list to rebind every row.
	 */
	public void setActions(List<TrainResultAction> actions) {
		this.actions = actions;
		notifyDataSetChanged();
	}
}
