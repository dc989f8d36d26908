/*
 * Lays out run records as pairs of rows: for record i, position 2i is a month header and position
 * 2i+1 is the record itself, so getCount is twice the list size. Records are sorted newest first
 * by start time in the constructor, setRunRecordResultItems and loadMore. The header logic depends
 * on that order, because a header is shown only when its record's month differs from the record
 * before it. Month totals come from the activity, which must implement MonthDurations, while isCyc
 * and isPower change how headers and rows are worded. Record rows use one of two layouts, and the
 * one with a delete button forwards taps to the DeleteListener.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.app.Activity;
import android.text.Html;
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
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RunRecordAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType. They must stay within 0 to 2 because
     * getViewTypeCount reports 3, and the list view recycles rows only between positions of the
     * same type.
     */
    public static final int TYPE_RUN_NORMAL = 0;
    public static final int TYPE_RUN_NORMAL_INVALID = 1;
    public static final int TYPE_RUN_TITLE = 2;


    private LayoutInflater inflater;
    private Activity activity;
    private List<RunRecordResultItem> runRecordResultItems;
    private DeleteListener deleteListener;
    /**
     * Both flags are read on each getView call; the setters below don't redraw, so rows already on
     * screen keep their old look until the list refreshes.
     */
    boolean isCyc = false;
    boolean isPower = false;

    /**
     * A null activity returns at once, leaving every field unset, including the inflater.
     */
    public RunRecordAdapter(Activity activity, List<RunRecordResultItem> runRecordResultItems) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.runRecordResultItems = runRecordResultItems;
        inflater = LayoutInflater.from(activity);
        // Sorting is skipped for null or single-item lists; otherwise the given list itself is
        // reordered in place.
        if(this.runRecordResultItems != null && this.runRecordResultItems.size() > 1) {
            Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
                @Override
                public int compare(RunRecordResultItem obj1, RunRecordResultItem obj2) {
                    // Gives descending order, so a later start time sorts first; e.g. 2000 comes
                    // before 1000.
                    if (obj1.getStartTime() > obj2.getStartTime()) {
                        return -1;
                    } else if (obj1.getStartTime() == obj2.getStartTime()) {
                        return 0;
                    } else if (obj1.getStartTime() < obj2.getStartTime()) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are month headers. An odd position is a record row, and it gets the
        // invalid type only when that record has no run report and an effect status of exactly 0;
        // e.g. position 3 checks item 1.
        if (position%2 == 0) {
            return TYPE_RUN_TITLE;
        } else {
            RunRecordResultItem item = runRecordResultItems.get(position/2);
            if (item != null) {
                if (item.getRunReport() == null) {
                    if (item.getEffectStatus() != null) {
                        if (item.getEffectStatus().intValue() == 0) {
                            return TYPE_RUN_NORMAL_INVALID;
                        }
                    }
                }
            }
        }
        return TYPE_RUN_NORMAL;
    }

    @Override
    public int getCount() {
        // Each record takes two positions; e.g. 5 records give 10 rows.
        return runRecordResultItems == null ? 0 : runRecordResultItems.size()*2;
    }

    @Override
    public Object getItem(int position) {
        // Header positions return an empty string rather than a record.
        if (position % 2 == 0) {
            return "";
        }
        return runRecordResultItems == null ? null : runRecordResultItems.get(position/2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        // In the header branch, the header belongs to record position/2; e.g. position 4 belongs
        // to item 2.
        if (position % 2 == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.run_record_title_item_layout, null);
            }
            view = convertView;

            RelativeLayout listTitle = ViewHolder.get(convertView, R.id.totalItem);
            TextView runMonth = ViewHolder.get(convertView, R.id.runMonth);
            TextView runMonthDinstance = ViewHolder.get(convertView, R.id.runMonthDinstance);

            RunRecordResultItem runRecordResultItem = runRecordResultItems.get(position/2);

            DecimalFormat df = new DecimalFormat("#0.00");
            //判断显示月份信息
            if (!((MonthDurations) activity).getMonthDurations().isEmpty()) {
                if (position == 0) {
                    // 第一项
                    listTitle.setVisibility(View.VISIBLE);
                    // The total is looked up by the record's "yyyy-MM" key, and a missing key is
                    // shown as 0.
                    Integer duration = ((MonthDurations) activity).getMonthDurations().get(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy-MM"));
                    // With isCyc set, the total is shown as a minute count. Otherwise it is
                    // divided by 1000 and rounded half-up to two places; e.g. 12345 becomes
                    // "12.35" followed by the km unit string.
                    if (isCyc) {
                        if (duration == null) {
                            runMonthDinstance.setText("0分钟");
                        } else {
                            runMonthDinstance.setText(duration+"分钟");
                        }
                    } else {
                        if (duration == null) {
                            runMonthDinstance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + activity.getString(R.string.unit_km_text));
                        } else {
                            runMonthDinstance.setText(df.format(new BigDecimal(duration).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + activity.getString(R.string.unit_km_text));
                        }
                    }
                    // Records from the current year show only the month; records from earlier
                    // years also show the year.
                    if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(runRecordResultItem.getStartTime())) {
                        runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "MM月"));
                    } else {
                        runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy年MM月"));
                    }
                } else {
                    // Later headers compare their record's "yyyy年MM月" with the record before it.
                    // Because the list is newest first, only the first record of each month keeps
                    // its header; e.g. for two March records in a row, the second header is
                    // hidden.
                    String currentTime = DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy年MM月");
                    String lastTime = DateUtils.getStringByFormat(runRecordResultItems.get(position/2 - 1).getStartTime(), "yyyy年MM月");
                    if (currentTime.equals(lastTime)) {
                        // 同一个月，隐藏
                        listTitle.setVisibility(View.GONE);
                    } else {
                        // 不是同一个月，显示
                        listTitle.setVisibility(View.VISIBLE);
                        Integer duration = ((MonthDurations) activity).getMonthDurations().get(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy-MM"));
                        if (isCyc) {
                            if (duration == null) {
                                runMonthDinstance.setText("0分钟");
                            } else {
                                runMonthDinstance.setText(duration+"分钟");
                            }
                        } else {
                            if (duration == null) {
                                runMonthDinstance.setText(df.format(new BigDecimal(0).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + activity.getString(R.string.unit_km_text));
                            } else {
                                runMonthDinstance.setText(df.format(new BigDecimal(duration).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + activity.getString(R.string.unit_km_text));
                            }
                        }
                        if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear(runRecordResultItem.getStartTime())) {
                            runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "MM月"));
                        } else {
                            runMonth.setText(DateUtils.getStringByFormat(runRecordResultItem.getStartTime(), "yyyy年MM月"));
                        }
                    }
                }
            } else {
                listTitle.setVisibility(View.GONE);
            }

        } else {
            // The layout follows getItemViewType, so the recycled view handed in always has the
            // layout this type expects.
            if (getItemViewType(position) == TYPE_RUN_NORMAL) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.run_record_item_layout, null);
                }
                view = convertView;
            } else {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.run_record_item_delete_layout, null);
                }
                view = convertView;

                TextView btnDelete = ViewHolder.get(convertView, R.id.btnDelete);
                // The listener receives the adapter position, not the record index; the record is
                // at position/2, e.g. position 5 is record 2.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDelete(position);
                        }
                    }
                });

            }
            // 数字处理
            DecimalFormat df2 = new DecimalFormat("#0.00");

            // The same view ids are looked up in both record layouts, so both must contain all of
            // them.
            ImageView resultIcon = ViewHolder.get(convertView, R.id.picIcon);
            TextView date = ViewHolder.get(convertView, R.id.time);
            TextView value = ViewHolder.get(convertView, R.id.value);
            TextView unit = ViewHolder.get(convertView, R.id.unit);
            ImageView heartFlag = ViewHolder.get(convertView, R.id.heartFlag);
            ImageView icon1 = ViewHolder.get(convertView, R.id.icon1);
            TextView name1 = ViewHolder.get(convertView, R.id.name1);
            ImageView icon2 = ViewHolder.get(convertView, R.id.icon2);
            TextView name2 = ViewHolder.get(convertView, R.id.name2);
            View line1 = ViewHolder.get(convertView, R.id.line1);
            View line2 = ViewHolder.get(convertView, R.id.line2);
            TextView uploadFlag = ViewHolder.get(convertView, R.id.uploadFlag);
            TextView invalidFlag = ViewHolder.get(convertView, R.id.invalidFlag);


            // This is true only for the last record row; e.g. with 3 records, position 5 gives
            // (5+1)/2 = 3.
            if ((position+1)/2 == runRecordResultItems.size()) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            } else {
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            }

            if (isCyc) {
                icon1.setImageResource(R.drawable.srecord_sub_item);
            } else {
                icon1.setImageResource(R.drawable.srecord_sub_time);
            }

            RunRecordResultItem item = runRecordResultItems.get(position/2);
            // Distance is divided by 1000 and kept to two decimals, rounded half-up; e.g. 5678
            // becomes 5.68. For runType 0 these texts are overwritten just below.
            double distance = new BigDecimal(item.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            value.setText(df2.format(distance));
            name1.setText(DateUtils.formatLongToTimeStr(item.getDuration()));
            unit.setText("公里");
            if (item.getRunType() == 0) {
                // 力量训练
                icon2.setImageResource(R.drawable.srecord_sub_kcal);
                name2.setText(item.getCalorie() + "千卡");
                // The duration is turned into a count rounded up to whole multiples of 60; e.g.
                // (61+59)/60 = 2 and (60+59)/60 = 1.
                value.setText("" + (item.getDuration()+59)/60);
                unit.setText("分钟");
                name1.setText("" + item.getSchemeName());

                if (isPower) {
                    // 力量训练记录不显示千卡
                    icon2.setVisibility(View.GONE);
                    name2.setVisibility(View.GONE);
                } else {
                    icon2.setVisibility(View.VISIBLE);
                    name2.setVisibility(View.VISIBLE);
                }
            } else {
                // 有氧训练
                icon2.setImageResource(R.drawable.srecord_sub_speed);
                // speedOneKilo splits the average pace into two parts, which are joined through
                // Html.fromHtml entities; e.g. parts "5" and "30" display as 5'30".
                String[] speed = FormatUtils.speedOneKilo(item.getAvgPace());
                name2.setText(Html.fromHtml(speed[0]+"&apos;"+speed[1]+"&quot;"));
            }
            // Only the day of the month is shown, since the header above carries the month and
            // year.
            date.setText(DateUtils.getStringByFormat(item.getStartTime(), "dd日"));

            // Types 1 to 4 pick their own icon; 0 and any other value fall to the default icon.
            switch (item.getRunType()) {
                case 1:
                    resultIcon.setImageResource(R.drawable.srecord_classify_run);
                    break;
                case 2:
                    resultIcon.setImageResource(R.drawable.srecord_classify_run_indoor);
                    break;
                case 3:
                    resultIcon.setImageResource(R.drawable.srecord_classify_walk);
                    break;
                case 4:
                    resultIcon.setImageResource(R.drawable.srecord_classify_riding);
                    break;
                default:
                    resultIcon.setImageResource(R.drawable.srecord_classify_pcar);
                    break;
            }

            // 是否含有心率
            if ((item.getIsHr() == 1 || item.getRunType() == 0) && !isPower) {
                heartFlag.setVisibility(View.VISIBLE);
            } else {
                heartFlag.setVisibility(View.GONE);
            }
            // 是否上传
            if (item.getRunReport() == null) {
                // Without a run report, only an effect status of exactly 0 marks the record
                // invalid, matching TYPE_RUN_NORMAL_INVALID in getItemViewType. A null or any
                // other status shows neither flag.
                if (item.getEffectStatus() == null || item.getEffectStatus() != 0) {
                    // 不显示状态（状态为空或非0）
                    invalidFlag.setVisibility(View.GONE);
                    uploadFlag.setVisibility(View.GONE);
                } else {
                    // 显示状态
                    invalidFlag.setVisibility(View.VISIBLE);
                    uploadFlag.setVisibility(View.GONE);

                    // The invalid label names the kind of activity for types 1 to 4; for any other
                    // type setText is not called here.
                    switch (item.getRunType()) {
                        case 1:
                        case 2:
                            invalidFlag.setText(activity.getString(R.string.invalid_run_text, "跑步"));
                            break;
                        case 3:
                            invalidFlag.setText(activity.getString(R.string.invalid_run_text, "健走"));
                            break;
                        case 4:
                            invalidFlag.setText(activity.getString(R.string.invalid_run_text, "骑行"));
                            break;
                    }
                }
            } else {
                invalidFlag.setVisibility(View.GONE);
                // When there is a run report, the invalid flag is hidden and the upload flag
                // appears only when isUploadFlag is false.
                if (item.isUploadFlag()) {
                    uploadFlag.setVisibility(View.GONE);
                } else {
                    uploadFlag.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    public List<RunRecordResultItem> getRunRecordResultItems() {
        return runRecordResultItems;
    }

    /**
     * Stores the given list itself, sorts it in place newest first and then redraws.
     */
    public void setRunRecordResultItems(List<RunRecordResultItem> runRecordResultItems) {
        this.runRecordResultItems = runRecordResultItems;
        Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem obj1, RunRecordResultItem obj2) {
                if (obj1.getStartTime() > obj2.getStartTime()) {
                    return -1;
                } else if (obj1.getStartTime() == obj2.getStartTime()) {
                    return 0;
                } else if (obj1.getStartTime() < obj2.getStartTime()) {
                    return 1;
                }
                return 0;
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Appends the new records into the current list when one exists, or otherwise adopts the given
     * list. It then re-sorts everything newest first so that month headers stay grouped after a
     * page is merged.
     */
    public void loadMore(List<RunRecordResultItem> runRecordResultItems) {
        if(this.runRecordResultItems != null) {
            this.runRecordResultItems.addAll(runRecordResultItems);
        } else {
            this.runRecordResultItems = runRecordResultItems;
        }
        Collections.sort(this.runRecordResultItems, new Comparator<RunRecordResultItem>() {
            @Override
            public int compare(RunRecordResultItem obj1, RunRecordResultItem obj2) {
                if (obj1.getStartTime() > obj2.getStartTime()) {
                    return -1;
                } else if (obj1.getStartTime() == obj2.getStartTime()) {
                    return 0;
                } else if (obj1.getStartTime() < obj2.getStartTime()) {
                    return 1;
                }
                return 0;
            }
        });
        notifyDataSetChanged();
    }


    /**
     * Called with the adapter position of the tapped delete button, which is always an odd
     * position.
     */
    public interface DeleteListener {
        void onDelete(int position);
    }

    /**
     * The screen passed to the constructor holds the month totals that the headers show, keyed by
     * "yyyy-MM".
     */
    public interface MonthDurations {
        Map<String, Integer> getMonthDurations();
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public boolean isCyc() {
        return isCyc;
    }

    public void setCyc(boolean cyc) {
        isCyc = cyc;
    }


    public boolean isPower() {
        return isPower;
    }

    public void setPower(boolean power) {
        isPower = power;
    }


}
