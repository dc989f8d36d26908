/*
 * Binds a list of messages of one category to the rows of a RecyclerView. convert turns each
 * MessageOneTypeListBean into a MessageInfo through initData. initData fills the fields every
 * category shares, then lets setMessageInfo pick an icon, a title and up to three value lines from
 * the sub-bean that matches the messageType fixed at construction. convert writes these into the
 * row, hides any text whose value is empty, loads the optional content image and wires the image
 * and row click handlers. loadMoreData appends later pages to the same dataList and notifies only
 * the inserted range.
 */
package cn.dalmero.cucurbithealth.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.message.CruxMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.DietMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.FitnessMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.InterveneMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.MessageOneTypeListBean;
import cn.dalmero.cucurbithealth.model.bean.message.PlanMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.RiskMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.SummaryMessageBean;
import cn.dalmero.cucurbithealth.model.bean.message.TrainMessageBean;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class MessageListRvAdapter extends MyBaseRAdapter<MessageOneTypeListBean>{

    /**
     * Category selector passed to setMessageInfo for every row, so one adapter instance shows a
     * single category; values 1 to 9 have cases there.
     */
    private int messageType = 0;


    public MessageListRvAdapter(List<MessageOneTypeListBean> dataList, int messageType, int itemLayoutId) {
        super(dataList, itemLayoutId);
        this.messageType = messageType;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Binds straight through convert, so every rebind rebuilds the MessageInfo from the bean
        // at that position.
        convert(holder, dataList.get(position), position);
    }

    @Override
    protected void convert(BaseHolder holder, final MessageOneTypeListBean bean, final int position) {
        MessageInfo item = initData(bean);
        // Each value TextView is shown only when its string is non-empty by StringUtils.isEmpty,
        // so a category that leaves value2 and value3 null shows just the title and value1; the
        // title is set without any visibility check.
        holder.setText(R.id.iMessageHistoryListTvDate, item.date)
                .setVisibility(R.id.iMessageHistoryListIvUnread, item.unread)
                .setVisibility(R.id.iMessageHistoryListTvHR, item.hasHr)
                .setVisibility(R.id.iMessageHistoryListTvContent, !StringUtils.isEmpty(item.content))
                .setText(R.id.iMessageHistoryListTvContent, item.content)
                .setVisibility(R.id.iMessageHistoryListIvContent, !StringUtils.isEmpty(item.contentImageUrl))

                .setText(R.id.iMessageHistoryListTvTitle, item.title)
                .setVisibility(R.id.iMessageHistoryListTvValue1, !StringUtils.isEmpty(item.value1))
                .setText(R.id.iMessageHistoryListTvValue1, item.value1)
                .setVisibility(R.id.iMessageHistoryListTvValue2, !StringUtils.isEmpty(item.value2))
                .setText(R.id.iMessageHistoryListTvValue2, item.value2)
                .setVisibility(R.id.iMessageHistoryListTvValue3, !StringUtils.isEmpty(item.value3))
                .setText(R.id.iMessageHistoryListTvValue3, item.value3);

        // The image view gets a picture and a click handler only when the bean carries an image
        // URL. The handler reads mImageClickListener at click time, so a listener set after
        // binding still receives clicks.
        if (!StringUtils.isEmpty(item.contentImageUrl)) {
            ImageView contentView = holder.getItemView(R.id.iMessageHistoryListIvContent);
            if (contentView != null) {
                PicUtils.showPic(item.contentImageUrl, contentView);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mImageClickListener != null){
                            mImageClickListener.click(v, position, bean);
                        }
                    }
                });
            }
        }

        // -1 marks a training message of an unhandled sub-type, and in that case the icon view is
        // left untouched.
        if(item.imageId != -1){
            holder.setIamgeResource(R.id.iMessageHistoryListIvIcon, item.imageId);
        }

        // Unlike the image handler, the row handler is attached only if the listener already
        // exists at bind time. setOnItemClickListener must therefore be called before rows are
        // bound for those rows to respond.
        if(listener != null){
            View layoutItemV = holder.getItemView(R.id.iMessageHistoryListLayoutItem);
            if(layoutItemV != null){
                layoutItemV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is fetched again from dataList with the captured position
                        // instead of using the bean passed to convert.
                        listener.click(v, position, dataList.get(position));
                    }
                });
            }
        }

    }

    /**
     * Status 0 counts as unread, and sendTime is shown as year-month-day hour:minute; the
     * category-specific fields are filled afterwards by setMessageInfo.
     */
    private MessageInfo initData(MessageOneTypeListBean bean){
        MessageInfo info = new MessageInfo();
        info.unread = bean.getStatus() == 0;
        info.date = DateUtils.getStringByFormat(bean.getSendTime(), "yyyy-MM-dd HH:mm");
        info.content = bean.getContent();
        info.contentImageUrl = bean.getImage();
        info.setMessageInfo(bean, messageType);
        return info;
    }

    /**
     * Adds a page after the current last row and notifies only that range. For example, 20
     * existing rows plus 10 loaded ones give an insert of 10 starting at position 20. Nothing
     * happens if either list is null.
     */
    public void loadMoreData(List<MessageOneTypeListBean> loadDataList){
        if(dataList != null && loadDataList != null){
            int start = dataList.size();
            dataList.addAll(loadDataList);
            notifyItemRangeInserted(start, loadDataList.size());
        }
    }

    /**
     * Receives clicks on the content image together with the row position and that row's bean.
     */
    private OnItemClickListener<MessageOneTypeListBean> mImageClickListener;
    /**
     * 设置item监听和图片监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener<MessageOneTypeListBean> listener, OnItemClickListener<MessageOneTypeListBean> imageListener) {
        // The image listener is kept in this class, while the item listener is handed to the base
        // adapter.
        this.mImageClickListener = imageListener;
        super.setOnItemClickListener(listener);
    }

    /**
     * Returns the list the adapter binds from rather than a copy, so changes made through it only
     * appear after a notify call.
     */
    public List<MessageOneTypeListBean> getDataList() {
        return this.dataList;
    }

    /**
     * Display model for one row, built fresh on each bind. Fields left unset stay null, and
     * convert turns null values into hidden views.
     */
    private static class MessageInfo{
        String content;
        String contentImageUrl;
        boolean unread;
        String date;

        String title;
        String value1;
        String value2;
        String value3;
        // 显示item前面的icon
        int imageId;
        // 显示心率
        boolean hasHr;

        /**
         * When the matching sub-bean is null, only the icon is set, so the row shows no title or
         * values. Cases 1 and 2 differ only in their icon.
         */
        void setMessageInfo(MessageOneTypeListBean bean,int messageType){
            switch (messageType){
                case 1:
                    imageId = R.drawable.mine_message_feedback_dietr;
                    DietMessageBean dietMessageBeanR = bean.getDietMessage();
                    if (dietMessageBeanR != null) {
                        title = DateUtils.getStringByFormat(dietMessageBeanR.getDietDate(), "yyyy年M月d日") + "饮食";
                        value1 = "点击查看更多";
                    }
                    break;
                case 2:
                    imageId = R.drawable.mine_message_feedback_dietf;
                    DietMessageBean dietMessageBeanF = bean.getDietMessage();
                    if (dietMessageBeanF != null) {
                        title = DateUtils.getStringByFormat(dietMessageBeanF.getDietDate(), "yyyy年M月d日") + "饮食";
                        value1 = "点击查看更多";
                    }
                    break;
                case 3:
                    TrainMessageBean trainMessageBean = bean.getTrainMessage();
                    int duration = 0;
                    double distance = 0;
                    DecimalFormat format = new DecimalFormat("#0.00");
                    String durationM = "0分钟";
                    String distanceKM = "0.00分钟";
                    
                    if(trainMessageBean != null){
                        duration = trainMessageBean.getDuration();
                        // Minutes are rounded up: 125 seconds gives 2 plus 1, shown as "3分钟",
                        // while 120 seconds gives exactly 2.
                        durationM = ((duration % 60 == 0 ? 0 : 1) + duration / 60) + "分钟";
                        // The distance is divided by 1000 with half-up rounding to two places, so
                        // 1235 gives 1.24, which the format prints as "1.24公里".
                        distance = (new BigDecimal(trainMessageBean.getDistance())).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        distanceKM = format.format(distance) + "公里";
                        value1 =  DateUtils.getStringByFormat(trainMessageBean.getTrainTime(), "MM-dd");
                        value2 = trainMessageBean.getName();
                        value3 = trainMessageBean.getCalorie() + "千卡";
                        hasHr = trainMessageBean.getHasHr() == 1;
                    }

                    // Sub-type 3 overwrites the three values set above with the date, the
                    // formatted duration and the pace but keeps hasHr. Its icon and title come
                    // from trainType.
                    if(bean.getMessageSubType() == 3 && trainMessageBean != null){
                        value1 =  DateUtils.getStringByFormat(trainMessageBean.getTrainTime(), "MM-dd");
                        value2 = DateUtils.formatLongToTimeStr(trainMessageBean.getDuration());
                        // avgPace is split into minutes and seconds, each padded to two digits:
                        // 305 gives 5 and 5, shown as 05'05".
                        int minute = trainMessageBean.getAvgPace() / 60;
                        int second = trainMessageBean.getAvgPace() % 60;
                        value3 = (minute < 10 ? "0" + minute : minute) + "'" + (second < 10 ? "0" + second : second) + "\"";
                        switch (trainMessageBean.getTrainType()){
                            case 1:
                                imageId = R.drawable.srecord_classify_run;
                                title = "户外跑步" + distanceKM;
                                break;
                            case 2:
                                imageId = R.drawable.srecord_classify_run_indoor;
                                title = "室内跑步" + distanceKM;
                                break;
                            case 3:
                                imageId = R.drawable.srecord_classify_walk;
                                title = "健走" + distanceKM;
                                break;
                            case 4:
                                imageId = R.drawable.srecord_classify_riding;
                                title = "骑行" + distanceKM;
                                break;
                            // Train types other than 1 to 4 get the generic icon and no title.
                            default:
                                imageId = R.drawable.srecord_classify_train;
                                break;
                        }
                    }else if(bean.getMessageSubType() == 2){
                        imageId = R.drawable.srecord_classify_train;
                        title = "自选方案" + durationM;
                    }else if(bean.getMessageSubType() == 1){
                        imageId = R.drawable.srecord_classify_train;
                        title = "运动计划" + durationM;
                    }else{
                        imageId = -1;
                    }
                    break;
                case 4: // 运动计划
                    imageId = R.drawable.mine_message_inform_motor;
                    PlanMessageBean planMessageBean = bean.getPlanMessage();
                    if (planMessageBean != null) {
                        // A null scheduleId marks a whole plan, shown with its date range.
                        // Otherwise a single schedule is shown with its action count, duration and
                        // calories.
                        if (planMessageBean.getScheduleId() == null) {
                            title = planMessageBean.getPlanName();
                            value1 = DateUtils.getStringByFormat(planMessageBean.getPlanStartTime(), "yyyy-MM-dd") + "至"
                                    + DateUtils.getStringByFormat(planMessageBean.getPlanEndTime(), "yyyy-MM-dd");
                        } else {
                            title = planMessageBean.getScheduleName();
                            value1 = planMessageBean.getActionNum() + "个动作";
                            // Here the minutes are truncated, so 125 seconds shows as 2, unlike
                            // the rounding up in case 3.
                            value2 = (planMessageBean.getDuration() / 60) + "分钟";
                            value3 = planMessageBean.getCalorie() + "千卡";
                        }
                    }
                    break;
                case 5: // 干预方案
                    imageId = R.drawable.mine_message_inform_plan;
                    InterveneMessageBean interveneMessageBean = bean.getInterveneMessage();
                    if(interveneMessageBean != null){
                        title = interveneMessageBean.getInterveneName();
                        value1 = DateUtils.getStringByFormat(interveneMessageBean.getInterveneStartTime(), "yyyy-MM-dd") + "至"
                                + DateUtils.getStringByFormat(interveneMessageBean.getInterveneEndTime(), "yyyy-MM-dd");
                    }
                    break;
                case 6: // 阶段小结
                    imageId = R.drawable.mine_message_inform_level;
                    SummaryMessageBean summaryMessageBean = bean.getSummaryMessage();
                    if(summaryMessageBean != null){
                        title = summaryMessageBean.getSummaryName();
                        value1 = DateUtils.getStringByFormat(summaryMessageBean.getSummaryStartTime(), "yyyy-MM-dd") + "至"
                                + DateUtils.getStringByFormat(summaryMessageBean.getSummaryEndTime(), "yyyy-MM-dd");
                    }
                    break;
                case 7: // 体能报告
                    imageId = R.drawable.mine_message_inform_fitness;
                    FitnessMessageBean fitnessMessageBean = bean.getFitnessMessage();
                    if(fitnessMessageBean != null){
                        title = fitnessMessageBean.getName();
                        value1 = DateUtils.getStringByFormat(fitnessMessageBean.getFitnessTestDate(), "yyyy-MM-dd");
                    }
                    break;
                case 8: // 体检报告
                    imageId = R.drawable.mine_message_inform_report;
                    CruxMessageBean cruxMessageBean = bean.getCruxMessage();
                    if(cruxMessageBean != null){
                        // The title is prefixed with the year that DateUtils.getYear takes from
                        // the report time.
                        title = DateUtils.getYear(cruxMessageBean.getCruxReportTime()) + cruxMessageBean.getCruxName();
                        value1 = DateUtils.getStringByFormat(cruxMessageBean.getCruxReportTime(), "yyyy-MM-dd");
                    }
                    break;
                case 9: // 危险因素
                    imageId = R.drawable.mine_message_inform_hazards;
                    RiskMessageBean riskMessageBean = bean.getRiskMessage();
                    if(riskMessageBean != null){
                        title = riskMessageBean.getRiskName();
                        value1 = DateUtils.getStringByFormat(riskMessageBean.getRiskDate(), "yyyy-MM-dd");
                    }
                    break;
            }
        }
    }
}
