/*
 * Shows the answer options of a map question, each as "value.content", and marks the selected
 * ones. Selection is read from each ActivityMapDataAnswer's select flag and never changed here, so
 * a caller updates the flags and then calls setAnswers or notifyDataSetChanged to repaint.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapDataAnswer;

import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ActivityMapQuestionAdapter extends BaseAdapter {
    private Context context;
    private List<ActivityMapDataAnswer> answers;
    private LayoutInflater inflater;

    public ActivityMapQuestionAdapter(Context context,List<ActivityMapDataAnswer> answers){
        this.context = context;
        this.answers = answers;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is only called for positions that exist.
        return answers == null ? 0 : answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers == null ? null : answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.activity_map_question_item_layout,null);
        }
        RoundedImageView flagView = (RoundedImageView) ViewHolder.get(convertView,R.id.flag);
        TextView contentView = (TextView) ViewHolder.get(convertView,R.id.content);
        RelativeLayout itemLayout = (RelativeLayout) ViewHolder.get(convertView,R.id.itemLayout);
        ActivityMapDataAnswer answer = answers.get(position);

        // The value and content are joined with a dot, so an answer with value "A" and content
        // "走路" reads "A.走路".
        contentView.setText(answer.getAnswerValue() + "." + answer.getAnswerContent());
        // Both branches set the background, text colour and flag visibility, so a recycled row
        // that was selected is fully reset when it shows an unselected answer.
        if(answer.isSelectFlag()){
            itemLayout.setBackgroundResource(R.drawable.activity_map_answer_select_bg);
            contentView.setTextColor(Color.parseColor("#5ac7f4"));
            flagView.setVisibility(View.VISIBLE);
        } else {
            itemLayout.setBackgroundResource(R.drawable.activity_map_answer_unselect_bg);

            contentView.setTextColor(ContextCompat.getColor(context, R.color.text_middle_color));
            flagView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<ActivityMapDataAnswer> getAnswers() {
        return answers;
    }

    /**
     * The list reference is replaced, then notifyDataSetChanged makes the ListView rebuild every
     * row from the new data.
     */
    public void setAnswers(List<ActivityMapDataAnswer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }
}
