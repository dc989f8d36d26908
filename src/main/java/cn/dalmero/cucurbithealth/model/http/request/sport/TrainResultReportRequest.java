/*
 * Collects the outcome of one training session for reporting: identifiers, start and end times,
 * status, calorie count, per-item results and heart-rate samples. It can be filled field by field
 * through setters or copied in one step from a CrashPlayData record through setData. Two members
 * keep their own rules: setStartTime only takes the first nonzero value, and getTrainDuration
 * recomputes the stored duration from the result list on every call. Because the class is
 * Serializable, Java serialization of it also requires its list contents to be serializable.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.database.model.CrashPlayData;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainResultReportRequest implements Serializable {
    /**
     * Leaves every field at its default: numeric fields 0, Integer fields and lists null,
     * uploadFlag false.
     */
    public TrainResultReportRequest() {

    }


    private String templateId;

    /**
     * 操练序号
     */
    private int trainNum;

    private String userId;

    /**
     *  训练类型
     */
    private Integer trainType;
    /**
     * 方案序号ID
     */
    private String scheduleId;

    private long startTime;

    private long endTime;
    /**
     * 时长
     */
    private int duration;
    /**
     * 操练状态
     */
    private Integer status;
    /*
    训练结果列表
     */
    private List<TrainResultRequest> trainResultList;
    /**
     * 消耗卡路里
     */
    private int calorie;
    /**
     * 模板名称
     */
    private String templateName;
    private boolean uploadFlag;
    /**
     * 心率来源
     */
    private int rateSource;
    /**
     * 心率集合
     */
    private List<RunHeartRate> hrList;

    public boolean isUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public int getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(int trainNum) {
        this.trainNum = trainNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getTrainType() {
        return trainType;
    }

    public void setTrainType(Integer trainType) {
        this.trainType = trainType;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Because the guard tests for 0, a start time of 0 never locks the field; for example setting
     * 500 and then 900 keeps 500. setData writes the field directly and bypasses this guard.
     */
    public void setStartTime(long startTime) {
        // 只保留第一次设置的开始时间
        if (getStartTime() != 0) return;
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Sums getDuration over the result list, overwrites the stored duration with that sum and
     * returns it; for example results of 30 and 45 give 75. A null or empty list resets it to 0,
     * so a value given through setDuration or setData is lost once this runs.
     */
    public int getTrainDuration() {
        if (trainResultList != null && trainResultList.size() > 0) {
            int duration = 0;
            for (TrainResultRequest result : trainResultList) {
                duration += result.getDuration();
            }
            this.duration = duration;
        } else {
            this.duration = 0;
        }
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The list is returned as is, not copied, so changes made by the caller alter this request.
     */
    public List<TrainResultRequest> getTrainResultRequestList() {
        return trainResultList;
    }

    public void setTrainResultRequestList(List<TrainResultRequest> trainResultRequestList) {
        this.trainResultList = trainResultRequestList;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getRateSource() {
        return rateSource;
    }

    public void setRateSource(int rateSource) {
        this.rateSource = rateSource;
    }

    public List<RunHeartRate> getHrList() {
        return hrList;
    }

    public void setHrList(List<RunHeartRate> hrList) {
        this.hrList = hrList;
    }

    /**
     * A null data leaves this object unchanged. Result entries are cloned one by one and appended,
     * not replaced, so calling it twice doubles the list; clones that come back null are skipped.
     * The result list of data must not be null, since the loop iterates it directly. The
     * heart-rate list is shared by reference, and uploadFlag and templateName are not touched.
     */
    public void setData(CrashPlayData data) {
        if (data == null) return;
        this.templateId = data.getTemplateId();
        this.trainNum = data.getTrainNum();
        this.userId = data.getUserId();
        this.trainType = data.getTrainType();
        this.scheduleId = data.getScheduleId();
        // Direct assignment, so unlike setStartTime this replaces a start time that is already
        // set.
        this.startTime = data.getStartTime();
        this.endTime = data.getEndTime();
        this.duration = data.getDuration();
        this.status = data.getStatus();
        this.calorie = data.getCalorie();
        // The list is created only when absent, so existing entries are kept and the clones are
        // added after them.
        if (trainResultList == null) {
            trainResultList = new ArrayList<>();
        }
        for (TrainResultRequest trainResult : data.getTrainResultRequestList()) {
            TrainResultRequest clone = trainResult.clone();
            if (clone != null) trainResultList.add(clone);
        }
        this.rateSource = data.getRateSource();
        this.hrList = data.getHrList();
    }
}
