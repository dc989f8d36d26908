/*
 * Lists run, walk and ride records newest first, using one of two row layouts per record. The
 * constructor, setRunRecordResultItems and loadMore each sort the held list in place by descending
 * start time and then hand it to the list view. getItemViewType picks the layout with a delete
 * button for records that have no run report and an effect status of 0. getView fills the same set
 * of views in either layout. Delete taps are passed on by row position to whatever DeleteListener
 * was set through setDeleteListener.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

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

/**
 * 跑步记录详情适配器
 */
public class TrainRunRecordAdapter extends BaseAdapter {

    /**
     * View type values must stay within 0 to getViewTypeCount() - 1, because the list view keeps a
     * separate pool of recycled rows for each type.
     */
    public static final int TYPE_RUN_NORMAL = 0;
    public static final int TYPE_RUN_NORMAL_INVALID = 1;

    /**
     * May be null, in which case taps on the delete button do nothing.
     */
    private DeleteListener deleteListener;

    private LayoutInflater inflater;
    private List<RunRecordResultItem> runRecordResultItems;
    private Context activity;

    /**
     * With a null context the constructor returns before storing the list or the inflater, so
     * getCount reports 0. Otherwise the caller's own list is reordered, because Collections.sort
     * sorts it in place, and that list must therefore be mutable.
     */
    public TrainRunRecordAdapter(Context activity, List<RunRecordResultItem> runRecordResultItems){
        if(activity == null){
            return;
        }
        this.activity = activity;
        this.runRecordResultItems = runRecordResultItems;
        inflater = LayoutInflater.from(this.activity);
        // Lists with zero or one element are already in order, so the sort is skipped for them.
        if(this.runRecordResultItems != null && this.runRecordResultItems.size() > 1){
            Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
                @Override
                public int compare(RunRecordResultItem runRecordResultItem, RunRecordResultItem t1) {
                    // Returning -1 when the first start time is larger puts later records first.
                    // For example, start times 200, 100 and 300 end up as 300, 200, 100, and equal
                    // times compare as 0.
                    if(runRecordResultItem.getStartTime() > t1.getStartTime()){
                        return -1;
                    } else if(runRecordResultItem.getStartTime() == t1.getStartTime()){
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching TYPE_RUN_NORMAL and TYPE_RUN_NORMAL_INVALID.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        RunRecordResultItem runRecordResultItem = runRecordResultItems.get(position);
        // All of these must hold for the delete layout: a non-null item, a null run report, and a
        // non-null effect status equal to 0. The null check comes before the comparison so a
        // missing status is never unboxed. A null status falls through to the normal layout.
        if(runRecordResultItem != null && runRecordResultItem.getRunReport() == null && runRecordResultItem.getEffectStatus() != null && runRecordResultItem.getEffectStatus() == 0){
            return TYPE_RUN_NORMAL_INVALID;
        } else {
            return TYPE_RUN_NORMAL;
        }
    }

    @Override
    public int getCount() {
        return runRecordResultItems == null ? 0 : runRecordResultItems.size();
    }

    @Override
    public Object getItem(int i) {
        return runRecordResultItems == null ? null : runRecordResultItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if(getItemViewType(position) == TYPE_RUN_NORMAL){
            if(view == null){
                view = inflater.inflate(R.layout.run_record_item_layout, null);
            }
        } else {
            if(view == null){
                view = inflater.inflate(R.layout.run_record_item_delete_layout, null);
            }
            // The click listener is set again on every bind, so a recycled row reports the
            // position it currently shows rather than the one it was first built for.
            TextView btnDelete = (TextView) ViewHolder.get(view, R.id.btnDelete);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deleteListener != null){
                        deleteListener.onDelete(position);
                    }
                }
            });
        }
        // These ids are looked up in both layouts, so each layout file must contain all of them.
        ImageView picIcon = (ImageView) ViewHolder.get(view, R.id.picIcon);
        TextView time = (TextView) ViewHolder.get(view, R.id.time);
        TextView value = (TextView) ViewHolder.get(view, R.id.value);
        TextView unit = (TextView) ViewHolder.get(view, R.id.unit);
        ImageView heartFlag = (ImageView) ViewHolder.get(view, R.id.heartFlag);
        ImageView icon1 = (ImageView) ViewHolder.get(view, R.id.icon1);
        TextView name1 = (TextView) ViewHolder.get(view, R.id.name1);
        ImageView icon2 = (ImageView) ViewHolder.get(view, R.id.icon2);
        TextView name2 = (TextView) ViewHolder.get(view, R.id.name2);
        View line1 = ViewHolder.get(view, R.id.line1);
        View line2 = ViewHolder.get(view, R.id.line2);
        TextView uploadFlagView = (TextView) ViewHolder.get(view, R.id.uploadFlag);
        TextView invalidFlagView = (TextView) ViewHolder.get(view, R.id.invalidFlag);

        if((position + 1)/2 == runRecordResultItems.size()){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        icon1.setImageResource(R.drawable.srecord_sub_time);
        icon2.setImageResource(R.drawable.srecord_sub_speed);

        RunRecordResultItem item = runRecordResultItems.get(position);
        //保留两位小数时
        double precision = new BigDecimal(item.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String str = decimalFormat.format(precision);
        value.setText(str);
        name1.setText(DateUtils.formatLongToTimeStr(item.getDuration()));
        unit.setText("公里");
        // Only the first two elements of the returned array are used. They are joined with HTML
        // apostrophe and quote entities, so ["5","30"] is shown as 5'30".
        String[] data = FormatUtils.speedOneKilo(item.getAvgPace());
        name2.setText(Html.fromHtml(data[0] + "&apos;" + data[1] + "&quot;"));
        // Only the day of the month from the start time is shown, followed by the 日 suffix.
        time.setText(DateUtils.getStringByFormat(item.getStartTime(), "dd日"));

        // Run types 1 to 4 each choose their own category icon. Any other value falls back to the
        // icon used for type 1.
        switch (item.getRunType()){
            case 1:
                picIcon.setImageResource(R.drawable.srecord_classify_run);
                break;
            case 2:
                picIcon.setImageResource(R.drawable.srecord_classify_run_indoor);
                break;
            case 3:
                picIcon.setImageResource(R.drawable.srecord_classify_walk);
                break;
            case 4:
                picIcon.setImageResource(R.drawable.srecord_classify_riding);
                break;
            default:
                picIcon.setImageResource(R.drawable.srecord_classify_run);
                break;
        }

        // The heart-rate marker appears only when isHr is exactly 1.
        if(item.getIsHr() == 1){
            heartFlag.setVisibility(View.VISIBLE);
        } else {
            heartFlag.setVisibility(View.GONE);
        }

        // With no run report, the invalid label appears only for effect status 0, and its text
        // names the activity by run type (types 1 and 2 share one wording). In every other
        // no-report case both labels are hidden.
        if(item.getRunReport() == null){
            if(item.getEffectStatus() != null && item.getEffectStatus() == 0){
                invalidFlagView.setVisibility(View.VISIBLE);
                uploadFlagView.setVisibility(View.GONE);
                switch (item.getRunType()){
                    case 1:
                    case 2:
                        invalidFlagView.setText(activity.getString(R.string.invalid_run_text, "跑步"));
                        break;
                    case 3:
                        invalidFlagView.setText(activity.getString(R.string.invalid_run_text, "健走"));
                        break;
                    case 4:
                        invalidFlagView.setText(activity.getString(R.string.invalid_run_text, "骑行"));
                        break;
                }
            } else {
                invalidFlagView.setVisibility(View.GONE);
                uploadFlagView.setVisibility(View.GONE);
            }
        } else {
            // When a report exists, the upload label is shown only for records not yet uploaded,
            // and the invalid label is always hidden.
            if(item.isUploadFlag()){
                uploadFlagView.setVisibility(View.GONE);
            } else {
                uploadFlagView.setVisibility(View.VISIBLE);
            }
            invalidFlagView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns the adapter's own list in its current sorted order, which is the order delete
     * positions refer to.
     */
    public List<RunRecordResultItem> getRunRecordResultItems() {
        return runRecordResultItems;
    }

    /**
     * The new list must be non-null and mutable, because it is sorted in place before the view is
     * refreshed.
     */
    public void setRunRecordResultItems(List<RunRecordResultItem> runRecordResultItems) {
        this.runRecordResultItems = runRecordResultItems;
        Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem runRecordResultItem, RunRecordResultItem t1) {
                if(runRecordResultItem.getStartTime() > t1.getStartTime()){
                    return -1;
                } else if(runRecordResultItem.getStartTime() == t1.getStartTime()){
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * New items are appended to the current list, or become the list if none is held yet. The
     * whole list is then sorted again, so a loaded page mixes into place by start time instead of
     * simply sitting at the end.
     */
    public void loadMore(List<RunRecordResultItem> runRecordResultItems) {
        if(this.runRecordResultItems != null){
            this.runRecordResultItems.addAll(runRecordResultItems);
        } else {
            this.runRecordResultItems = runRecordResultItems;
        }
        Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem runRecordResultItem, RunRecordResultItem t1) {
                if(runRecordResultItem.getStartTime() > t1.getStartTime()){
                    return -1;
                } else if(runRecordResultItem.getStartTime() == t1.getStartTime()){
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        notifyDataSetChanged();
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The position passed in is the row's index in the sorted list.
     */
    public interface DeleteListener {
        void onDelete(int position);
    }
}
