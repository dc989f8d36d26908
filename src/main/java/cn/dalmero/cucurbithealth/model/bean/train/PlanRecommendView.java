/*
 * Holds a recommended plan template with its dated schedule entries, and turns those entries into
 * two day-by-day lists. getMotionPlanDates and getScheduleListMore both find the earliest and
 * latest trainDate with getMinTimes and getMaxTimes, then walk every day in that span, matching
 * entries by their yyyy-MM-dd string. Both set status 1 on matched ScheduleDetail objects in
 * place, and getScheduleListMore also rewrites their actionNum, so either call changes the stored
 * scheduleList. scheduleList must be non-null and non-empty first, since getMinTimes reads element
 * 0.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanRecommendView implements Serializable {
    private String templateId;
    private String name;
    private int days;
    private int trainDays;
    private int trainDuration;
    private List<ScheduleDetail> scheduleList;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getTrainDays() {
        return trainDays;
    }

    public void setTrainDays(int trainDays) {
        this.trainDays = trainDays;
    }

    public int getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(int trainDuration) {
        this.trainDuration = trainDuration;
    }

    public List<ScheduleDetail> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleDetail> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * Builds a calendar grid: leading placeholders, then one entry per day from min to max with
     * status 1 and train set where a schedule entry falls, then trailing placeholders. Example:
     * weekMinDay 2, getOffectDay 3 and weekMaxDay 3 give 2 + 4 + 3 = 9 entries.
     */
    public List<MotionPlanDate> getMotionPlanDates(){
        long minDate = getMinTimes(getScheduleList());
        long maxDate = getMaxTimes(getScheduleList());
        int weekMinDay = DateUtils.getWeekDay(minDate);
        int weekMaxDay = DateUtils.getWeekDay(maxDate);
        List<MotionPlanDate> datas = new ArrayList<>();
        // Adds one entry for each offset from -weekMinDay up to -1, oldest first; these keep
        // MotionPlanDate's default status and train values, and a weekMinDay of 0 or less adds
        // none.
        for (int i=weekMinDay ;i>0 ;i--){
            MotionPlanDate motionPlanDate = new MotionPlanDate();
            motionPlanDate.setDay(DateUtils.getCountDay(minDate, -i));
            motionPlanDate.setDate(DateUtils.getCountDate(minDate,-i));
            datas.add(motionPlanDate);
        }
        // The bound includes the last day, so an offset of 0 still yields one entry.
        for (int i=0;i<=DateUtils.getOffectDay(minDate, maxDate);i++){
            MotionPlanDate motionPlanDate = new MotionPlanDate();
            motionPlanDate.setDay(DateUtils.getCountDay(minDate, i));
            motionPlanDate.setDate(DateUtils.getCountDate(minDate,i));
            motionPlanDate.setStatus(1);

            // Only the first schedule entry on a day is matched, and comparing formatted dates
            // ignores time of day; the status is set on the stored entry itself.
            for (ScheduleDetail scheduleDetail : getScheduleList()){
                if (DateUtils.getStringByFormat(motionPlanDate.getDate(), "yyyy-MM-dd")
                        .equals(DateUtils.getStringByFormat(scheduleDetail.getTrainDate(), "yyyy-MM-dd"))){
                    motionPlanDate.setTrain(true);
                    scheduleDetail.setStatus(1);
                    break;
                }
            }
            datas.add(motionPlanDate);
        }
        // Adds 6 - weekMaxDay entries after maxDate at offsets 1 upward; a weekMaxDay of 6 or more
        // adds none.
        for (int i=1;i<7-weekMaxDay;i++){
            MotionPlanDate motionPlanDate = new MotionPlanDate();
            motionPlanDate.setDay(DateUtils.getCountDay(maxDate, i));
            motionPlanDate.setDate(DateUtils.getCountDate(maxDate,i));
            datas.add(motionPlanDate);
        }
        return datas;
    }

    /**
     * Returns one ScheduleDetail per day from min to max: a new placeholder with status 0 on days
     * without training, or the stored entry with status 1 on days that have one. Each result gets
     * actionNum i + 1, its 1-based day number. Example: entries on day 0 and day 2 give [stored
     * #1, placeholder #2, stored #3].
     */
    public List<ScheduleDetail> getScheduleListMore(){
        long minDate = getMinTimes(getScheduleList());
        long maxDate = getMaxTimes(getScheduleList());
        List<ScheduleDetail> datas = new ArrayList<>();
        for (int i = 0; i<=DateUtils.getOffectDay(minDate, maxDate); i++){
            ScheduleDetail scheduleDetail = new ScheduleDetail();
            scheduleDetail.setTrainDate(DateUtils.getCountDate(minDate,i));
            scheduleDetail.setStatus(0);
            for (ScheduleDetail scheduleDetail2 : getScheduleList()){
                if (DateUtils.getStringByFormat(scheduleDetail.getTrainDate(), "yyyy-MM-dd").equals(DateUtils.getStringByFormat(scheduleDetail2.getTrainDate(), "yyyy-MM-dd"))){
                    // The stored object is used rather than a copy, so the returned list and
                    // scheduleList share it, and the actionNum set below lands on it.
                    scheduleDetail = scheduleDetail2;
                    scheduleDetail.setStatus(1);
                    break;
                }
            }

            scheduleDetail.setActionNum(i+1);
            datas.add(scheduleDetail);
        }
        return datas;
    }

    /**
     * Linear scan from element 0; an empty list throws IndexOutOfBoundsException and a null one
     * NullPointerException.
     */
    public long getMinTimes(List<ScheduleDetail> scheduleDetailList){
        long rxDate = scheduleDetailList.get(0).getTrainDate();
        for (ScheduleDetail scheduleDetail: scheduleDetailList){
            if (scheduleDetail.getTrainDate()<rxDate){
                rxDate = scheduleDetail.getTrainDate();
            }
        }
        return rxDate;
    }

    /**
     * Mirror of getMinTimes that keeps the largest trainDate, with the same non-empty
     * precondition.
     */
    public long getMaxTimes(List<ScheduleDetail> scheduleDetailList){
        long rxDate = scheduleDetailList.get(0).getTrainDate();
        for (ScheduleDetail scheduleDetail: scheduleDetailList){
            if (scheduleDetail.getTrainDate()>rxDate){
                rxDate = scheduleDetail.getTrainDate();
            }
        }
        return rxDate;
    }

}
