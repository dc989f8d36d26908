/*
 * Feeds a ListView with one row per day of a training plan, built from a list of ScheduleDetail
 * items. getView labels the day and date, then uses the item's status to show one of three panels:
 * the completed/locked card, the rest text, or the start-training card. It then fills that panel's
 * texts and picture. Each row also gets three click handlers. Two open PlanScheduleDetailActivity
 * to view or start the day. The third opens a single training record or a record list, depending
 * on how many records it finds. The list is held by reference from the constructor, not copied.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.ScheduleDetail;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanRecordListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanScheduleDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.google.gson.Gson;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrainPlanDetailAdapter extends BaseAdapter{
    private Context context;
    /**
     * Row position n maps to index n of this list, and the day label shown for it is n + 1.
     */
    private List<ScheduleDetail> motionPlanDates;
    private LayoutInflater layoutInflater;

    /**
     * With a null context the constructor returns before storing anything, so the list stays null
     * and getCount reports 0 rows.
     */
    public TrainPlanDetailAdapter(Context context, List<ScheduleDetail> motionPlanDates) {
        if(context == null){
            return;
        }
        this.context = context;
        this.motionPlanDates = motionPlanDates;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return motionPlanDates == null ? 0 : motionPlanDates.size();
    }

    @Override
    public Object getItem(int position) {
        return motionPlanDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and a reused convertView keeps the visibility and text of its last
        // item; that is why every status branch below sets all four panels' visibility explicitly.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.train_plan_detail_item_layout, null);
        }
        final RelativeLayout historyLayout = ViewHolder.get(convertView, R.id.gotoTrainHistory);
        final TextView dayNumText = ViewHolder.get(convertView, R.id.dayNum);
        TextView dateText = ViewHolder.get(convertView, R.id.date);
        TextView trainNextText = ViewHolder.get(convertView, R.id.trainNext);
        //完成状态
        RelativeLayout trainedLayout = ViewHolder.get(convertView, R.id.trainedLayout);
        RoundedImageView projectBgSubImage = ViewHolder.get(convertView, R.id.projectBgSub);
        TextView projectNameSubText = ViewHolder.get(convertView, R.id.projectNameSub);
        TextView trainStateText = ViewHolder.get(convertView, R.id.trainState);
        TextView trainDurationText = ViewHolder.get(convertView, R.id.trainDuration);
        //休息状态
        TextView restText = ViewHolder.get(convertView, R.id.restLayout);
        //训练状态
        FrameLayout trainLayout = ViewHolder.get(convertView, R.id.trainLayout);
        RoundedImageView projectBgImage = ViewHolder.get(convertView, R.id.projectBg);
        TextView projectNameText = ViewHolder.get(convertView, R.id.projectName);
        TextView projectDescText = ViewHolder.get(convertView, R.id.projectDesc);
        TextView gotoStartView = ViewHolder.get(convertView, R.id.gotoStart);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        ViewHolder.get(convertView, R.id.line2);
        // Final so the anonymous click listeners below capture the item bound in this call.
        final ScheduleDetail motionPlanDate = motionPlanDates.get(position);
        // Both timestamps are formatted to yyyy-MM-dd and compared as strings, so any time on the
        // current calendar day counts as today: a schedule at 23:59 today shows 今天, one at 00:00
        // tomorrow shows its date.
        if(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd").equals(
                DateUtils.getStringByFormat(motionPlanDate.getScheduleDate(), "yyyy-MM-dd"))) {
            dateText.setText("今天");
        }
        else{
            dateText.setText(DateUtils.getStringByFormat(motionPlanDate.getScheduleDate(), "yyyy-MM-dd"));
        }
        // The day number comes from the row position, not from the item: the first row reads 第1天,
        // the fifth 第5天.
        dayNumText.setText("第" + (position +1) + "天");
        // trainStateText is set in every case, even when its panel is hidden, so a recycled row
        // never shows a stale label if it later switches panels.
        switch (motionPlanDate.getStatus()){
            case 1://休息
                trainedLayout.setVisibility(View.GONE);
                restText.setVisibility(View.VISIBLE);
                trainLayout.setVisibility(View.GONE);
                trainNextText.setVisibility(View.GONE);

                // Statuses 1 and 4 both use the rest panel and differ only in their labels: 1
                // shows 偷懒日 and 未训练, 4 shows 休息日 in both views.
                trainStateText.setText("未训练");
                restText.setText("偷懒日");
                trainStateText.setBackgroundResource(R.drawable.train_plan_train_finish);
                break;
            case 2://已完成
                trainedLayout.setVisibility(View.VISIBLE);
                restText.setVisibility(View.GONE);
                trainLayout.setVisibility(View.GONE);
                // trainNextText is shown only for completed days.
                trainNextText.setVisibility(View.VISIBLE);

                trainStateText.setText("已完成");
                trainStateText.setBackgroundResource(R.drawable.train_plan_train_finish);
                // Completed and locked days draw into the small card image projectBgSub, while the
                // training case draws into projectBg.
                PicUtils.showPic(motionPlanDate.getPicture(), projectBgSubImage);
                break;
            case 3://训练
                trainedLayout.setVisibility(View.GONE);
                restText.setVisibility(View.GONE);
                trainLayout.setVisibility(View.VISIBLE);
                trainNextText.setVisibility(View.GONE);

                trainStateText.setText("待训练");
                trainStateText.setBackgroundResource(R.drawable.train_plan_train_finish);
                PicUtils.showPic(motionPlanDate.getPicture(), projectBgImage);
                break;
            case 4://休息
                trainedLayout.setVisibility(View.GONE);
                restText.setVisibility(View.VISIBLE);
                trainLayout.setVisibility(View.GONE);
                trainNextText.setVisibility(View.GONE);

                trainStateText.setText("休息日");
                restText.setText("休息日");
                trainStateText.setBackgroundResource(R.drawable.train_plan_train_finish);
                break;
            case 5://锁定
                trainedLayout.setVisibility(View.VISIBLE);
                restText.setVisibility(View.GONE);
                trainLayout.setVisibility(View.GONE);
                trainNextText.setVisibility(View.GONE);

                trainStateText.setText("未解锁");
                // A locked day reuses the completed card with the lock background, but its click
                // handler ignores taps because the status is not 2.
                trainStateText.setBackgroundResource(R.drawable.train_plan_train_lock);
                PicUtils.showPic(motionPlanDate.getPicture(), projectBgSubImage);
                break;
            default://未知
                // Any status outside 1–5 falls back to the rest panel with an unknown-state label.
                trainedLayout.setVisibility(View.GONE);
                restText.setVisibility(View.VISIBLE);
                trainLayout.setVisibility(View.GONE);
                trainNextText.setVisibility(View.GONE);

                trainStateText.setText("未知状态");
                restText.setText("未知状态");
                trainStateText.setBackgroundResource(R.drawable.train_plan_train_finish);
                break;
        }
        // Both name views are filled whichever panel is visible, so a recycled row that switches
        // panels needs no extra work.
        projectNameText.setText(motionPlanDate.getName());
        projectNameSubText.setText(motionPlanDate.getName());
        // The top connector line is hidden on the first row so the timeline starts at day one; it
        // is reset to visible otherwise because rows are recycled.
        if(position == 0){
            line1.setVisibility(View.INVISIBLE);
        }
        else{
            line1.setVisibility(View.VISIBLE);
        }
        // Duration goes through DataUtils.getMinuteDown before display; calories are printed as
        // stored.
        trainDurationText.setText(DataUtils.getMinuteDown(motionPlanDate.getDuration()) + "分钟  " + motionPlanDate.getCalorie() + "千卡");
        projectDescText.setText(motionPlanDate.getActionNum() + "个动作  " + DataUtils.getMinuteDown(motionPlanDate.getDuration())
                + "分钟  " + motionPlanDate.getCalorie() + "千卡");
        // Listeners are replaced on every bind, so each one refers to the item currently shown in
        // this row; only status 2 reacts here.
        trainedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(motionPlanDate.getStatus() == 2) {
                    Intent intent = new Intent(context, PlanScheduleDetailActivity.class);
                    intent.putExtra("scheduleId", motionPlanDate.getScheduleId());
                    intent.putExtra("data", motionPlanDate);
                    context.startActivity(intent);
                }
            }
        });
        // This handler has no status check. It passes the schedule id and the whole ScheduleDetail
        // as extras, which putExtra accepts only for Serializable or Parcelable values.
        gotoStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanScheduleDetailActivity.class);
                intent.putExtra("scheduleId", motionPlanDate.getScheduleId());
                intent.putExtra("data", motionPlanDate);
                context.startActivity(intent);
            }
        });
        // History opens only for a completed day with at least one train id; every other tap is
        // ignored.
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(motionPlanDate.getStatus() == 2
                        && motionPlanDate.getTrainIds() != null
                        && motionPlanDate.getTrainIds().size() > 0){
                    //仅有一条训练记录
                    if(motionPlanDate.getTrainIds().size() <= 1){
                        // This branch has exactly one train id, so trainCount starts at 1 and each
                        // counted cached upload below raises it.
                        int trainCount = motionPlanDate.getTrainIds().size();
                        //从缓存中查找带有计划ID的训练记录
                        Map<String, String> trainDatas = CuApplication.getTrainDataProvider().getTrainResult().getItems();
                        // Each cached value is parsed as a TrainUploadRequest JSON and counts when
                        // it carries a non-empty schedule id. For example, one train id plus two
                        // such entries gives trainCount 3, and the list screen opens.
                        if(trainDatas.size() > 0){
                            Iterator iter = trainDatas.entrySet().iterator();
                            while (iter.hasNext()){
                                Map.Entry<String, String> map = (Map.Entry<String, String>) iter.next();
                                String val = map.getValue();
                                TrainUploadRequest upLoad = new Gson().fromJson(val, TrainUploadRequest.class);
                                if(upLoad != null && upLoad.getTrainResult() != null && !StringUtils.isEmpty(upLoad.getTrainResult().getScheduleId())
                                        ){
                                    trainCount++;
                                }
                            }
                        }
                        //查找结束
                        if(trainCount <= 1) {
                            // With no counted cache entries trainCount stays 1, and the single
                            // record opens directly by its only train id.
                            Intent intent = new Intent(context, SchemeRecordActivity.class);
                            intent.putExtra("train_id", motionPlanDate.getTrainIds().get(0));
                            context.startActivity(intent);
                        }
                        else{
                            // When the cache adds entries the count exceeds one, so the plan's
                            // record list opens, keyed by schedule id under the extra name id.
                            Intent intent = new Intent(context, PlanRecordListActivity.class);
                            intent.putExtra("id", motionPlanDate.getScheduleId());
                            context.startActivity(intent);
                        }
                    }
                    //多条训练记录
                    else{
                        // Two or more train ids go straight to the record list without reading the
                        // cache.
                        Intent intent = new Intent(context, PlanRecordListActivity.class);
                        intent.putExtra("id", motionPlanDate.getScheduleId());
                        context.startActivity(intent);
                    }
                }
            }
        });

        return convertView;
    }
}
