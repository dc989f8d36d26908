/*
 * Records one finished training session (time, duration, calories, RPE score, sections, feedback,
 * and upload and selection flags) and turns a raw heart-rate list into a RunHeartRateRecord
 * summary. getHrRecordData builds that summary lazily. Only when hrRecord is still null does it
 * take the min and max from the list, set three zone thresholds from the user's stored aerobic
 * info or from an age-based default, and then copy in the rate source and the list. rateSource
 * must therefore be set before getHrRecordData runs, because its value is copied once at that
 * point.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunHeartRateRecord;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.google.gson.Gson;
import com.dalmero.library.utils.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainResult implements Serializable {

    private String trainId;
    // 是否上传到服务器
    private boolean uploadFlag;
    private boolean isSelect;
    // 锻炼时间
    private long trainTime;
    // 训练用时
    private int duration;
    // 卡路里
    private float calorie;
    // 主观疲劳度
    private int rpe;
    // 训练部位
    private List<TrainResultSection> sections;
    // 心率(需要处理的数据)
    private RunHeartRateRecord hrRecord;
    // 自助方案名称
    private String templateName;
    // 动作数量
    private int actionNum;
    // 反馈
    private List<TrainFeedback> feedbackList;
    // 心率来源
    private int rateSource;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public boolean isUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(long trainTime) {
        this.trainTime = trainTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getRpe() {
        return rpe;
    }

    public void setRpe(int rpe) {
        this.rpe = rpe;
    }

    public List<TrainResultSection> getSections() {
        return sections;
    }

    public void setSections(List<TrainResultSection> sections) {
        this.sections = sections;
    }

    /**
     * Null until setHrRecord or getHrRecordData assigns it; once it is assigned, getHrRecordData
     * leaves it untouched.
     */
    public RunHeartRateRecord getHrRecord() {
        return hrRecord;
    }

    public void setHrRecord(RunHeartRateRecord hrRecord) {
        this.hrRecord = hrRecord;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getActionNum() {
        return actionNum;
    }

    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public List<TrainFeedback> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<TrainFeedback> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public int getRateSource() {
        return rateSource;
    }

    public void setRateSource(int rateSource) {
        this.rateSource = rateSource;
    }

    // 计算心率的范围等问题
    public void getHrRecordData(List<RunHeartRate> hrList) {
        // This guard makes the method take effect once: any later call, even with a different
        // list, returns without change. If hrList is null or empty, hrRecord becomes an empty new
        // record, which also blocks later calls.
        if (hrRecord == null) {
            hrRecord = new RunHeartRateRecord();
            if (hrList != null && hrList.size() > 0) {
                // Copies the list so that later changes to the caller's list do not alter the
                // stored one; the RunHeartRate elements themselves are shared.
                List<RunHeartRate> data = new ArrayList<>(hrList);
                // Seeds both extremes from the first sample so the loop compares against a real
                // reading; for readings 92, 130 and 85, the result is max 130 and min 85.
                hrRecord.setMaxHr(data.get(0).getHr());
                hrRecord.setMinHr(data.get(0).getHr());
                for (RunHeartRate hr : data) {
                    if (hr.getHr() > hrRecord.getMaxHr()) {
                        hrRecord.setMaxHr(hr.getHr());
                    }
                    if (hr.getHr() < hrRecord.getMinHr()) {
                        hrRecord.setMinHr(hr.getHr());
                    }
                }
                // 设置三个区域的心率
                String aerobicInfoString = CuApplication.getUserInfoDataProvider().getAerobicInfo();
                if (!StringUtils.isEmpty(aerobicInfoString)) {
                    Gson gson = new Gson();
                    // Malformed JSON makes Gson throw, and that is not caught here; JSON that
                    // parses to null falls through to the default branch below.
                    AerobicInfoResponse aerobicInfo = gson.fromJson(aerobicInfoString, AerobicInfoResponse.class);
                    if (aerobicInfo != null) {
                        hrRecord.setThrUpper(aerobicInfo.getMaxHr());
                        hrRecord.setThrLower(aerobicInfo.getMinHr());
                        hrRecord.setSafeHr(aerobicInfo.getSafeHr());
                    } else {
                        // 默认值
                        double defaultMaxHr = 206.9 -0.67 * DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday());
                        // The default maximum heart rate above comes from age. For age 30, 206.9 -
                        // 0.67 × 30 = 186.8, which gives an upper threshold of 141, a lower
                        // threshold of 119 and a safe rate of 158 after the int casts drop the
                        // fractions.
                        hrRecord.setThrUpper((int)(defaultMaxHr * 0.76));
                        hrRecord.setThrLower((int)(defaultMaxHr * 0.64));
                        hrRecord.setSafeHr((int)(defaultMaxHr * 0.85));
                    }
                } else {
                    // 默认值
                    double defaultMaxHr = 206.9 -0.67 * DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday());
                    // Uses the same age-based default as above, here when no aerobic info string
                    // is stored at all.
                    hrRecord.setThrUpper((int)(defaultMaxHr * 0.76));
                    hrRecord.setThrLower((int)(defaultMaxHr * 0.64));
                    hrRecord.setSafeHr((int)(defaultMaxHr * 0.85));
                }
                hrRecord.setRateSource(getRateSource());
                hrRecord.setHrList(data);
            }
        }
    }

}
