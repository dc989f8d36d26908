/*
 * Turns a list of MicroActPlanList records into history rows. Each row shows a date range followed
 * by the action name, the icon, a subtitle, a status label, serial/target text, a circular
 * percentage and a line with the streak and total counts. Row views are recycled through
 * convertView, and ViewHolder.get finds their child views. The list is kept by reference:
 * setActLists replaces it and loadMore appends to it, and both call notifyDataSetChanged so the
 * list view asks getCount and getView again.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * 我的微态度历史
 */
public class ActionHabitHistoyListAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied; a null list makes getCount report 0 rows, so getView is never
     * asked for one.
     */
    private List<MicroActPlanList> actLists;
    private LayoutInflater inflater;
    private Context context;

    public ActionHabitHistoyListAdapter(Context context, List<MicroActPlanList> actLists) {
        this.context = context;
        this.actLists = actLists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return actLists == null ? 0 : actLists.size();
    }

    @Override
    public Object getItem(int position) {
        return actLists == null ? null : actLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled row is offered, so every field below is set
        // again on each call to overwrite the previous item's data.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.action_habit_history_list_item_layout, null);
        }
        MicroActPlanList microActPlanList = actLists.get(position);

        ImageView picIcon = ViewHolder.get(convertView, R.id.picIcon);
        TextView titleTxt = ViewHolder.get(convertView, R.id.title);
        TextView titleSubTxt = ViewHolder.get(convertView, R.id.titleSub);
        TextView descTxt = ViewHolder.get(convertView, R.id.desc);
        CircleTextProgressbar progressCircle = ViewHolder.get(convertView, R.id.progressView);
        TextView stateTxt = ViewHolder.get(convertView, R.id.state);
        TextView progressTxtTxt = ViewHolder.get(convertView, R.id.progressTxt);

        StringBuffer titleBuffer = new StringBuffer();
        String startYear = DateUtils.smartYear(microActPlanList.getStartTime());
        String endYear = DateUtils.smartYear(microActPlanList.getEndTime());
        // A non-empty smartYear result gets a dot so it joins directly onto the MM.dd text; an
        // empty result adds nothing.
        if (!StringUtils.isEmpty(startYear)) {
            startYear = startYear + ".";
        }
        if (!StringUtils.isEmpty(endYear)) {
            endYear = endYear + ".";
        }
        // An end time of zero or less counts as still open, so the range ends at today's date, and
        // the end reuses the start's year prefix. With start 03.01, no end and today 03.09, the
        // title is "<prefix>03.01-<prefix>03.09  name".
        if (microActPlanList.getEndTime() > 0) {
            titleBuffer.append(startYear + DateUtils.getStringByFormat(microActPlanList.getStartTime(), "MM.dd") +
                    "-" + endYear + DateUtils.getStringByFormat(microActPlanList.getEndTime(), "MM.dd") + "  ");
        } else {
            titleBuffer.append(startYear + DateUtils.getStringByFormat(microActPlanList.getStartTime(), "MM.dd") +
                    "-" + startYear +
                            DateUtils.getStringByFormat(System.currentTimeMillis(), "MM.dd") + "  ");
        }
        // The name follows the range after two spaces.
        titleTxt.setText(titleBuffer.append(microActPlanList.getMicroActionName()).toString());

        PicUtils.showPic(microActPlanList.getIconUrl(), picIcon);
        PicUtils.showPic(microActPlanList.getIconUrl(), picIcon);
        // The subtitle falls back to the main action name when there is no sub-action name.
        titleSubTxt.setText(microActPlanList.getSubMicroActionName() == null ?
                microActPlanList.getMicroActionName() : microActPlanList.getSubMicroActionName());

        // Only statuses 1, 2 and -1 set a label, mapping to in progress, completed and not
        // completed.
        switch (microActPlanList.getStatus()) {
            case 1:
                stateTxt.setText("进行中");
                break;
            case 2:
                stateTxt.setText("已完成");
                break;
            case -1:
                stateTxt.setText("未完成");
                break;
        }
        progressTxtTxt.setText(microActPlanList.getSerialDay() + "/" + microActPlanList.getTargetDay());

        if (microActPlanList.getTargetDay() != 0) {
            // Integer percentage, truncated: 3 serial days of a 7-day target gives 300 / 7 = 42.
            // The zero check avoids dividing by zero.
            progressCircle.setProgress((microActPlanList.getSerialDay() * 100) / microActPlanList.getTargetDay());
        } else {
            progressCircle.setProgress(0);
        }
        descTxt.setText("连续完成" + microActPlanList.getSerialDay() + "次，累计完成" +
                microActPlanList.getTotaltDay() + "次");
        return convertView;
    }

    public List<MicroActPlanList> getActLists() {
        return actLists;
    }

    public void setActLists(List<MicroActPlanList> actLists) {
        this.actLists = actLists;
        notifyDataSetChanged();
    }
    /**
     * Adds the page into the list already held, which is the caller's own list object; when no
     * list has been set nothing is added, but the view is still notified.
     */
    public void loadMore(List<MicroActPlanList> actLists) {
        if (this.actLists != null) {
            this.actLists.addAll(actLists);
        }
        notifyDataSetChanged();
    }
}
