/*
 * Lists cycling records grouped by month, giving each record two list positions: an even position
 * for a month header and the next odd position for the record row. Position p maps to record p /
 * 2, so getCount doubles the record count, and getItemViewType, getItem and getView all use that
 * mapping. A header shows the month label and that month's total distance from monthDistancesMap
 * only when its record starts a new month. Otherwise the header collapses to a divider line.
 * Invalid records use a row layout with a delete button that reports its position to the
 * DeleteListener.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunCycleRecordAdapter extends BaseAdapter {

    private Context context;
    private List<RunRecordResultItem> runRecordResultItems;
    private LayoutInflater inflater;
    /**
     * Keys are months formatted as "yyyy-MM". Values are distances that the header divides by 1000
     * to show kilometres.
     */
    private Map<String, Integer> monthDistancesMap;
    /**
     * Set only through setDeleteListener. While unset, delete taps do nothing.
     */
    private DeleteListener deleteListener;

    public static final int TYPE_RUN_NORMAL = 0;// 正常数据
    public static final int TYPE_RUN_NORMAL_INVALID = 1;// 无效的数据
    public static final int TYPE_RUN_TITLE = 2;// 目录

    public interface DeleteListener {
        void onDelete(int position);
    }

    public RunCycleRecordAdapter(Context context, Map<String, Integer> monthDistancesMap, List<RunRecordResultItem> runRecordResultItems) {
        // With a null context every field stays null, so getCount reports 0 and no row is ever
        // built.
        if (context == null) {
            return;
        }
        this.context = context;
        this.monthDistancesMap = monthDistancesMap;
        this.runRecordResultItems = runRecordResultItems;
        new HashMap<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // There are three types so headers, normal rows and invalid rows are each recycled only
        // into views of their own layout.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are always headers. For odd positions, record p / 2 decides the type; for
        // example, position 5 reads record 2.
        if (position % 2 == 0) {
            return TYPE_RUN_TITLE;
        }
        RunRecordResultItem item = runRecordResultItems.get(position / 2);
        if (item != null) {
            // A record counts as invalid only when it has no run report and its effect status is
            // exactly 0. A null status, or any report present, keeps it normal.
            if (item.getRunReport() == null && item.getEffectStatus() != null && item.getEffectStatus() == 0) {
                return TYPE_RUN_NORMAL_INVALID;
            }
        }
        return TYPE_RUN_NORMAL;
    }

    @Override
    public int getCount() {
        // Each record takes two positions, so 3 records give 6 rows.
        return this.runRecordResultItems == null ? 0 : this.runRecordResultItems.size() * 2;
    }

    @Override
    public Object getItem(int position) {
        // Header positions return an empty string instead of a record.
        if (position % 2 == 0) {
            return "";
        }
        return this.runRecordResultItems == null ? null : this.runRecordResultItems.get(position / 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Header branch. It reads the record that follows the header, because both positions share
        // the index p / 2.
        if (position % 2 == 0) {
            if (view == null) {
                view = inflater.inflate(R.layout.run_record_title_item_layout, null);
            }

            RelativeLayout totalItem = ViewHolder.get(view, R.id.totalItem);
            TextView runMonth = ViewHolder.get(view, R.id.runMonth);
            TextView runMonthDinstance = ViewHolder.get(view, R.id.runMonthDinstance);
            View line = ViewHolder.get(view, R.id.line);

            RunRecordResultItem runRecordResultItem = runRecordResultItems.get(position / 2);
            // Formats to two decimals. For example, a total of 12345 metres divides, rounding
            // half-up, to 12.35 and prints "12.35" before the km unit.
            DecimalFormat df = new DecimalFormat("#0.00");
            // The map must be non-null here. When it is empty, every header hides its total block
            // and shows only the divider.
            if (!this.monthDistancesMap.isEmpty()) {
                // The first header always shows its month, because there is no earlier record to
                // compare with.
                if (position == 0) {
                    totalItem.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);

                    Integer distances = this.monthDistancesMap.get(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy-MM"));
                    if (distances != null) {
                        runMonthDinstance.setText(df.format(new BigDecimal(distances).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + context.getString(R.string.unit_km_text));
                    } else {
                        // A month missing from the map shows 0.00.
                        runMonthDinstance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + context.getString(R.string.unit_km_text));
                    }

                    // The label shows only the month for records from the current calendar year,
                    // and year plus month otherwise.
                    if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(runRecordResultItem.getStartTime())) {
                        runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "MM月"));
                    } else {
                        runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy年MM月"));
                    }
                } else {
                    // Compares this record's year and month with those of the previous record
                    // (index p / 2 - 1). A new group opens only when they differ, so headers group
                    // correctly only when each month's records sit next to each other.
                    if (!DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy年MM月").equals(DateUtils.getStringByFormat(runRecordResultItems.get((position / 2) - 1).getStartTime(), "yyyy年MM月"))) {
                        totalItem.setVisibility(View.VISIBLE);
                        line.setVisibility(View.GONE);

                        Integer distances = this.monthDistancesMap.get(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy-MM"));
                        if (distances != null) {
                            runMonthDinstance.setText(df.format(new BigDecimal(distances).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + context.getString(R.string.unit_km_text));
                        } else {
                            runMonthDinstance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + context.getString(R.string.unit_km_text));
                        }

                        if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(runRecordResultItem.getStartTime())) {
                            runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "MM月"));
                        } else {
                            runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy年MM月"));
                        }
                    } else {
                        // Same month as the previous record, so only the divider line shows.
                        totalItem.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                totalItem.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            }
        } else {
            // The row layout follows the same invalid test as getItemViewType, so a recycled
            // convertView always matches the layout it is given.
            if (getItemViewType(position) == TYPE_RUN_NORMAL) {
                if (view == null) {
                    view = inflater.inflate(R.layout.run_record_item_layout, null);
                }
            } else {
                if (view == null) {
                    view = inflater.inflate(R.layout.run_record_item_delete_layout, null);
                }

                TextView btnDelete = ViewHolder.get(view, R.id.btnDelete);
                // The listener is reattached on every bind so a recycled delete row reports its
                // current position. That value is a list position (2 × record index + 1), not a
                // record index; for example, the row for record 3 reports 7.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDelete(position);
                        }
                    }
                });
            }

            // Both layouts hold the same record views: the day, the distance in km (as the month
            // totals), the duration and the calories.
            RunRecordResultItem item = runRecordResultItems.get(position / 2);
            ImageView picIcon = ViewHolder.get(view, R.id.picIcon);
            TextView time = ViewHolder.get(view, R.id.time);
            TextView value = ViewHolder.get(view, R.id.value);
            TextView unit = ViewHolder.get(view, R.id.unit);
            ImageView icon1 = ViewHolder.get(view, R.id.icon1);
            TextView name1 = ViewHolder.get(view, R.id.name1);
            ImageView icon2 = ViewHolder.get(view, R.id.icon2);
            TextView name2 = ViewHolder.get(view, R.id.name2);
            picIcon.setImageResource(R.drawable.srecord_classify_pcar);
            time.setText(DateUtils.getStringByFormat(item.getStartTime(), "dd日"));
            // Distance is in metres, rounded half-up to two decimals, so 5005 shows as 5.01.
            value.setText(new DecimalFormat("#0.00").format(new BigDecimal(item.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            unit.setText("公里");
            icon1.setImageResource(R.drawable.srecord_sub_time);
            name1.setText(DateUtils.formatLongToTimeStr(item.getDuration()));
            icon2.setImageResource(R.drawable.srecord_sub_kcal);
            // Calories are shown as-is with a kilocalorie suffix.
            name2.setText(item.getCalorie() + "千卡");
        }
        return view;
    }

    /**
     * Replaces the month totals and the records together and redraws. They belong as a pair,
     * because headers look up totals by each record's month.
     */
    public void setData(Map<String, Integer> monthDistancesMap, List<RunRecordResultItem> runRecordResultItems) {
        this.monthDistancesMap = monthDistancesMap;
        this.runRecordResultItems = runRecordResultItems;
        notifyDataSetChanged();
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
