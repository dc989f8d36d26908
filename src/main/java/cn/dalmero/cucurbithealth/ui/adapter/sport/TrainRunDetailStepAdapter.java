/*
 * Lists the steps of a training prescription as ListView rows from RxDetailStep items. getView
 * shows each step's name and a thumbnail taken from its action's first video when one exists. It
 * also shows a count made of the group number times the group value, followed by a seconds or
 * times unit. Spacer and connector-line visibility depends on whether the row is first or last.
 * setSteps replaces the list and redraws.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TrainRunDetailStepAdapter extends BaseAdapter{
    private Context context;
    private List<RxDetailStep> steps;
    private LayoutInflater inflater;

    /**
     * A null context leaves every field unset, so getCount reports 0.
     */
    public TrainRunDetailStepAdapter(Context context, List<RxDetailStep> steps) {
        if(context == null){
            return;
        }
        this.context = context;
        this.steps = steps;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps == null ? null : steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.train_motion_plan_detail_train_step_layout, null);
        }
        TextView nameText = ViewHolder.get(convertView, R.id.name);
        ImageView picImage = ViewHolder.get(convertView, R.id.pic);
        TextView timeNumText = ViewHolder.get(convertView, R.id.timeNum);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);
        View spaceItem1 = ViewHolder.get(convertView, R.id.spaceItem1);
        View spaceItem2 = ViewHolder.get(convertView, R.id.spaceItem2);
        RxDetailStep step = steps.get(position);
        // Null entries skip the content fill, but the spacer and line rules below still run.
        if(step != null){
            nameText.setText(step.getName());
            // A placeholder is set first so a recycled row never keeps the previous step's
            // picture; a non-empty thumbnail then replaces it.
            PicUtils.showPic(R.drawable.loading_bg_logo, picImage);
            // Each link of the chain is checked because the action, video list or thumbnail may be
            // absent; only the first video is used.
            if(step.getAction() != null && step.getAction().getVideoList() != null
                    && step.getAction().getVideoList().size() > 0){
                if(!StringUtils.isEmpty(step.getAction().getVideoList().get(0).getThumbnail())){
                    PicUtils.showPic(step.getAction().getVideoList().get(0).getThumbnail(), picImage);
                }
            }
            // Unit 1 appends unit_second_text and any other value appends unit_times_text;
            // groupNum 3, groupValue 30 and unit 1 give 3x30 plus the seconds text.
            if(step.getUnit() == 1){
                timeNumText.setText(String.valueOf(step.getGroupNum()) + "x" + String.valueOf(step.getGroupValue()) + context.getString(R.string.unit_second_text));
            }
            else{
                timeNumText.setText(String.valueOf(step.getGroupNum()) + "x" + String.valueOf(step.getGroupValue()) + context.getString(R.string.unit_times_text));
            }
        }
        // The first row drops the top spacer; spaceItem2 is visible on every row.
        if(position == 0){
            spaceItem1.setVisibility(View.GONE);
            spaceItem2.setVisibility(View.VISIBLE);
        }
        else{
            spaceItem1.setVisibility(View.VISIBLE);
            spaceItem2.setVisibility(View.VISIBLE);
        }
        // The last row swaps line1 for line2; in a one-step list the single row is both first and
        // last, so it gets neither the top spacer nor line1.
        if(position == steps.size() - 1){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
        else{
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The new list is stored by reference and the view redraws; a null list makes getCount return
     * 0.
     */
    public void setSteps(List<RxDetailStep> steps) {
        this.steps = steps;
        notifyDataSetChanged();
    }
}
