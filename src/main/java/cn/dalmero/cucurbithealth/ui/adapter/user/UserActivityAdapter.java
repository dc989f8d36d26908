/*
 * Renders activity segments (ActivityDataDetail) as a timeline list. Each row shows two clock
 * times, an icon and a label chosen by activity type, and for types 3 and up a steps and calorie
 * line. Row height grows with the segment's duration, the first row also shows a header block, and
 * connector lines are hidden at the two ends. The list is set in the constructor or replaced with
 * setActivityDataDetails.
 */
package cn.dalmero.cucurbithealth.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.ActivityDataDetail;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class UserActivityAdapter extends BaseAdapter {

	private Context context;
	private List<ActivityDataDetail> activityDataDetails;
	private LayoutInflater inflater;
	
/**
 * A null context returns before any field is set; the list then stays null, so getCount reports
 * zero rows and getView is never called.
 */
public UserActivityAdapter(Context context, List<ActivityDataDetail> activityDataDetails){
		
		if (context == null) {
			return;
		}
		
		this.context = context;
		this.activityDataDetails = activityDataDetails;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activityDataDetails == null ? 0:activityDataDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return activityDataDetails == null ? null:activityDataDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		if (view == null) {
			view = inflater.inflate(R.layout.user_activity_data_item_layout, null);
		}
		
		LinearLayout firstLayout = ViewHolder.get(view, R.id.firstItem);
		View firstLineView = ViewHolder.get(view, R.id.firstItemLine);
		View thridItemLine = ViewHolder.get(view, R.id.thridItemLine);
		
		// The firstItem block appears only on row 0, whose upper connector is made INVISIBLE so
		// the row keeps its layout space.
		if (position == 0) {
			firstLayout.setVisibility(View.VISIBLE);
			firstLineView.setVisibility(View.INVISIBLE);
		}else {
			firstLayout.setVisibility(View.GONE);
			firstLineView.setVisibility(View.VISIBLE);
		}
		
		// Only the last row hides its lower connector; a one-item list is both first and last, so
		// both ends are hidden.
		if (position == activityDataDetails.size()-1) {
			thridItemLine.setVisibility(View.INVISIBLE);
		}else {
			thridItemLine.setVisibility(View.VISIBLE);
		}
		
		ActivityDataDetail detail = activityDataDetails.get(position);
		
		//默认78Dp
		int wordHeight = 78;
		
		// Height in dp is 78 while getDuration()/60000 is at most 10 and 148 once it exceeds 150.
		// Otherwise it is 78 plus 5 for each whole 600000 in the duration. For example, 1,800,000
		// gives 30 after dividing by 60000, so the height is 78 + 5 × 3 = 93 dp; 9,600,000 gives
		// 160 and the fixed 148.
		if (detail.getDuration()/60000 > 10) {
			
			if(detail.getDuration()/60000 > 150){
				wordHeight = 148;
			}else {
				wordHeight = wordHeight + 5 *(detail.getDuration()/600000) ;
			}
		}
		
		// Params are set on every bind because a recycled row keeps the height of the segment it
		// showed before; DisplayUtil.dip2px converts the dp value for this context.
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, wordHeight)));
		
		TextView startTime = ViewHolder.get(view, R.id.startTime);
		TextView endTime = ViewHolder.get(view, R.id.endTime);
		TextView type = ViewHolder.get(view, R.id.activityContent);
		TextView other = ViewHolder.get(view, R.id.activityContentSub);
		ImageView iconPic = ViewHolder.get(view, R.id.sportType);
		
		endTime.setText(DateUtils.getStringByFormat(detail.getStartTime(), "HH:mm"));
		startTime.setText(DateUtils.getStringByFormat(detail.getEndTime(), "HH:mm"));
		
		// Types 1 and 2 show only the label and hide the sub-line, while types 3 to 8 show it with
		// steps and calories. Any other type falls to default and is drawn the same as type 8.
		switch (detail.getType()) {
		case 1:
			//摘下
			iconPic.setImageResource(R.drawable.mine_health_status_pick);
			// Every branch sets this visibility because a recycled row may have shown or hidden
			// the sub-line for its previous item.
			other.setVisibility(View.GONE);
			type.setText("摘下"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			break;
		case 2:
			//充电
			iconPic.setImageResource(R.drawable.mine_health_status_charge);
			other.setVisibility(View.GONE);
			type.setText("充电"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			break;
		case 3:
			//静
			other.setVisibility(View.VISIBLE);
			iconPic.setImageResource(R.drawable.mine_health_status_stay);
			type.setText("静"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			other.setText("步数"+ detail.getSteps() + "步" +" "+"能量消耗"+ detail.getCalorie() + "千卡");
			break;
		case 4:
			other.setVisibility(View.VISIBLE);
			iconPic.setImageResource(R.drawable.mine_health_status_activity);
			type.setText("活动"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			other.setText("步数"+ detail.getSteps() + "步" +" "+"能量消耗"+ detail.getCalorie() + "千卡");
			break;
		case 5:
			other.setVisibility(View.VISIBLE);
			iconPic.setImageResource(R.drawable.mine_health_status_walk);
			type.setText("散步"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			other.setText("步数"+ detail.getSteps() + "步" +" "+"能量消耗"+ detail.getCalorie() + "千卡");
			break;
		case 6:
			other.setVisibility(View.VISIBLE);
			iconPic.setImageResource(R.drawable.mine_health_status_run);
			type.setText("跑步"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			other.setText("步数"+ detail.getSteps() + "步" +" "+"能量消耗"+ detail.getCalorie() + "千卡");
			break;
		case 7:
			other.setVisibility(View.VISIBLE);
			iconPic.setImageResource(R.drawable.mine_health_status_fitness);
			type.setText("健身"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			other.setText("步数"+ detail.getSteps() + "步" +" "+"能量消耗"+ detail.getCalorie() + "千卡");
			break;
		case 8:
			other.setVisibility(View.VISIBLE);
			iconPic.setImageResource(R.drawable.mine_health_status_exercise);
			type.setText("运动"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			other.setText("步数"+ detail.getSteps() + "步" +" "+"能量消耗"+ detail.getCalorie() + "千卡");
			break;
		default:
			other.setVisibility(View.VISIBLE);
			iconPic.setImageResource(R.drawable.mine_health_status_exercise);
			type.setText("运动"+ DateUtils.getStringTimeByMinute(detail.getDuration()));
			other.setText("步数"+ detail.getSteps() + "步" +" "+"能量消耗"+ detail.getCalorie() + "千卡");
			break;
		}
		
		return view;
	}

	public List<ActivityDataDetail> getActivityDataDetails() {
		return activityDataDetails;
	}

	/**
	 * Replaces the reference and redraws; a null list shows no rows.
	 */
	public void setActivityDataDetails(List<ActivityDataDetail> activityDataDetails) {
		this.activityDataDetails = activityDataDetails;
		this.notifyDataSetChanged();
	}
	
	
}
