/*
 * Lists run records in a ListView, newest first. The constructor, setRunRecordResultItems and
 * loadMore all sort the held list in place by descending start time, so the caller's list is
 * reordered too. getView turns each RunRecordResultItem into one row: date, sport icon and label,
 * a main value with unit, and two sub-values. Run type 0 rows show minutes, scheme name and
 * calories; other types show kilometres, duration and average pace. The isCyc and isPower flags
 * change icons and hide markers, and they are read each time a row is bound.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<RunRecordResultItem> runRecordResultItems;

    /**
     * When true, the first sub-value uses the srecord_sub_item icon instead of the time icon.
     */
    boolean isCyc = false;
    /**
     * When true, hides the calorie sub-value of type 0 rows and the heart marker.
     */
    boolean isPower=false;

    public DeviceRecordAdapter(Context context, List<RunRecordResultItem> runRecordResultItems) {
        super();
        if (context == null) {
            return;
        }
        this.runRecordResultItems = runRecordResultItems;
        this.inflater = LayoutInflater.from(context);
        // Lists of zero or one item are left as they are, since there is nothing to order.
        if (this.runRecordResultItems  != null && this.runRecordResultItems .size()>1) {
            Collections.sort(this.runRecordResultItems , new Comparator<RunRecordResultItem>() {
                @Override
                public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                    // The explicit comparison keeps the sign right for any pair of start times,
                    // and larger start times come first.
                    if (o1.getStartTime() > o2.getStartTime()){
                        return -1;
                    }else if (o1.getStartTime() == o2.getStartTime()){
                        return 0;
                    }
                    return 1;
                }
            });
        }
    }



    @Override
    public int getCount() {
        return runRecordResultItems == null ? 0 : runRecordResultItems.size();
    }

    @Override
    public Object getItem(int position) {
        return runRecordResultItems == null ? null : runRecordResultItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // A recycled row keeps all its old settings, so every view changed below must be set on
        // every path, as the visibility branches do.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.device_record_item_layout, null);
        }
        ImageView picIconView = ViewHolder.get(rowView, R.id.picIcon);
        TextView timeView = ViewHolder.get(rowView, R.id.time);
        TextView valueView = ViewHolder.get(rowView, R.id.value);
        TextView unitView = ViewHolder.get(rowView, R.id.unit);
        ImageView heartFlagView = ViewHolder.get(rowView, R.id.heartFlag);
        ImageView icon1View = ViewHolder.get(rowView, R.id.icon1);
        TextView name1View = ViewHolder.get(rowView, R.id.name1);
        ImageView icon2View = ViewHolder.get(rowView, R.id.icon2);
        TextView name2View = ViewHolder.get(rowView, R.id.name2);
        View line2View = ViewHolder.get(rowView, R.id.line2);
        TextView uploadFlagView = ViewHolder.get(rowView, R.id.uploadFlag);
        TextView invalidFlagView = ViewHolder.get(rowView, R.id.invalidFlag);
        TextView sportTypeView = ViewHolder.get(rowView, R.id.sportType);
        line2View.setVisibility(View.VISIBLE);
        if(isCyc){
            icon1View.setImageResource(R.drawable.srecord_sub_item);
        }else {
            icon1View.setImageResource(R.drawable.srecord_sub_time);
        }

        RunRecordResultItem item = runRecordResultItems.get(position);
        /** 距离，米转换为公里*/
        double distance = new BigDecimal(item.getDistance()).divide(new BigDecimal(1000),2,BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("#0.00");
        valueView.setText(df.format(distance));

        // These distance-row texts are defaults. The run type 0 branch overwrites the value, unit
        // and first sub-value.
        name1View.setText(DateUtils.formatLongToTimeStr(item.getDuration()));
        unitView.setText("公里");
        if(item.getRunType() == 0){
            icon2View.setImageResource(R.drawable.srecord_sub_kcal);
            name2View.setText(item.getCalorie() + "千卡");
            // Adding 59 before the integer division rounds up, so a duration of 61 gives 2 and 60
            // gives 1.
            valueView.setText("" + (item.getDuration() + 59) / 60);
            unitView.setText("分钟");
            name1View.setText(""+item.getSchemeName());
            if(isPower){
                icon2View.setVisibility(View.GONE);
                name2View.setVisibility(View.GONE);
            }else{
                icon2View.setVisibility(View.VISIBLE);
                name2View.setVisibility(View.VISIBLE);
            }

        }else{
            icon2View.setImageResource(R.drawable.srecord_sub_speed);
            //平均配速，显示为 分'秒"
            String[] paceTimeStr = FormatUtils.speedOneKilo(item.getAvgPace());
            // Html.fromHtml turns &apos; and &quot; into ' and ", so a pace shows as
            // minutes'seconds".
            name2View.setText(Html.fromHtml(paceTimeStr[0] + "&apos;" + paceTimeStr[1] + "&quot;"));
        }

        // Only the day of month is shown, such as "05日" from the "dd日" pattern.
        timeView.setText(DateUtils.getStringByFormat(item.getStartTime(), "dd日"));
        // Type 0 and any unlisted type take the default branch: the srecord_classify_pcar icon
        // with the same label as type 4.
        switch (item.getRunType()){
            case 1:
                picIconView.setImageResource(R.drawable.srecord_classify_run);
                sportTypeView.setText("户外跑步");
                break;
            case 2:
                picIconView.setImageResource(R.drawable.srecord_classify_run_indoor);
                sportTypeView.setText("室内跑步");
                break;
            case 3:
                picIconView.setImageResource(R.drawable.srecord_classify_walk);
                sportTypeView.setText("快走");
                break;
            case 4:
                picIconView.setImageResource(R.drawable.srecord_classify_riding);
                sportTypeView.setText("骑行");
                break;
            default:
                picIconView.setImageResource(R.drawable.srecord_classify_pcar);
                sportTypeView.setText("骑行");
                break;
        }


        // The heart marker appears for records whose getIsHr() is 1 and for every type 0 record,
        // unless isPower hides it.
        if(item.getIsHr() == 1 || item.getRunType() == 0){
            if(isPower){
                heartFlagView.setVisibility(View.GONE);
            }else{
                heartFlagView.setVisibility(View.VISIBLE);
            }
        }else{
            heartFlagView.setVisibility(View.GONE);
        }

        return rowView;
    }

    public List<RunRecordResultItem> getRunRecordResultItems() {
        return runRecordResultItems;
    }

    /**
     * Keeps the given list object, sorts it in place, then asks the ListView to rebind its rows.
     */
    public void setRunRecordResultItems(List<RunRecordResultItem> runRecordResultItems) {
        this.runRecordResultItems = runRecordResultItems;
        Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                if (o1.getStartTime() > o2.getStartTime()){
                    return -1;
                }else if (o1.getStartTime() == o2.getStartTime()){
                    return 0;
                }
                return 1;
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Appends the page to the held list, or adopts the page itself when nothing is held. It then
     * re-sorts everything, so earlier and later pages interleave by start time.
     */
    public void loadMore(List<RunRecordResultItem> runRecordResultItems) {
        if (this.runRecordResultItems != null) {
            this.runRecordResultItems.addAll(runRecordResultItems);
        } else {
            this.runRecordResultItems = runRecordResultItems;
        }
        Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem o1, RunRecordResultItem o2) {
                if (o1.getStartTime() > o2.getStartTime()){
                    return -1;
                }else if (o1.getStartTime() == o2.getStartTime()){
                    return 0;
                }
                return 1;
            }
        });
        notifyDataSetChanged();
    }


    public boolean isCyc() {
        return isCyc;
    }

    /**
     * Takes effect when rows are next bound, because the setter does not refresh the list.
     */
    public void setCyc(boolean isCyc) {
        this.isCyc = isCyc;
    }

    public boolean isPower() {
        return isPower;
    }

    public void setPower(boolean power) {
        isPower = power;
    }
}
