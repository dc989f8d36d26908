/*
 * Renders a timeline of SignIn records, one row each, showing the date, action name, completion
 * count, picture, mood and finished state. Connector line views change with position: the first
 * row hides the connector above it, and the last row hides the ones below it. setSignIns replaces
 * the list. loadMore appends further records to the current list in place for paging.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.SignIn;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class ActionHabitHistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SignIn> signIns;

    public ActionHabitHistoryAdapter(Context context, List<SignIn> signIns) {
        this.context = context;
        this.signIns = signIns;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return signIns == null ? 0 : signIns.size();
    }

    @Override
    public Object getItem(int position) {
        return signIns == null ? null : signIns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.action_habit_history_item_layout, null);
        }
        TextView date = ViewHolder.get(view, R.id.date);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        View line = ViewHolder.get(view, R.id.line);
        ImageView picIcon = ViewHolder.get(view, R.id.picIcon);
        TextView title = ViewHolder.get(view, R.id.title);
        TextView timeNum = ViewHolder.get(view, R.id.timeNum);
        TextView feelContent = ViewHolder.get(view, R.id.feelContent);
        LinearLayout successLayout = ViewHolder.get(view, R.id.successLayout);
        TextView failLayout = ViewHolder.get(view, R.id.failLayout);
        FrameLayout picBg = ViewHolder.get(view, R.id.picBg);
        SignIn signIn = signIns.get(position);
        // The date text is the smartYear part plus a hyphen, followed by the actionHistory part.
        // When smartYear returns an empty string, no hyphen is added and only the actionHistory
        // part shows.
        String yearStr = DateUtils.smartYear(signIn.getSignTime());
        if(!StringUtils.isEmpty(yearStr)){
            yearStr += "-";
        }
        date.setText(yearStr + DateUtils.actionHistory(signIn.getSignTime()));
        // The sub-action name is preferred, and the micro action name is used when it is empty.
        if(StringUtils.isEmpty(signIn.getSubMicroActionName())){
            title.setText(signIn.getMicroActionName());
        }else{
            title.setText(signIn.getSubMicroActionName());
        }
        timeNum.setText(String.valueOf(signIn.getCompleteNum()));
        PicUtils.showPic(signIn.getImageUrl(), picIcon);
        // Only an isFinish value of 0 counts as unfinished. Any other value gets the finished
        // background and the success layout.
        if(signIn.getIsFinish() == 0){
            picBg.setBackgroundResource(R.drawable.action_history_item_unfinish_bg);
            failLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        }else{
            picBg.setBackgroundResource(R.drawable.action_history_item_finish_bg);
            failLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
        }

        // Rows without a mood hide the text view entirely, so it takes no space.
        if (!StringUtils.isEmpty(signIn.getMood())) {
            feelContent.setText(signIn.getMood());
            feelContent.setVisibility(View.VISIBLE);
        } else {
            feelContent.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps line1's space, so the first row lines up with the
        // others while showing no connector above it.
        if (position == 0) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        // The last row removes the separator and hides line2. For example, with three records,
        // position 0 hides line1, position 1 shows every line, and position 2 hides line and
        // line2. A single record hides line1, line and line2.
        if (position == signIns.size() - 1) {
            line.setVisibility(View.GONE);
            line2.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setSignIns(List<SignIn> signIns) {
        this.signIns = signIns;
        notifyDataSetChanged();
    }

    /**
     * Adds the records to the existing list object, so the list given to the constructor or
     * setSignIns grows as well. When no list is held, nothing is added, but the adapter still
     * redraws.
     */
    public void loadMore(List<SignIn> moreSignIns) {
        if(signIns != null){
            signIns.addAll(moreSignIns);
        }
        notifyDataSetChanged();
    }
}
