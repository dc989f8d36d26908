/*
 * Builds the request body for the user's notification settings. It holds six on/off switches, each
 * meant to be OPEN or CLOSE, and a daily reminder time in the nested RemindTimeBean. Because it
 * extends UserRequest, it also carries a user id, which initUserId copies from the app's stored
 * HTTP preferences.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.io.Serializable;

public class MessageConfigInfoBean extends UserRequest implements Serializable {

    /**
     * These are the values for the six int switches below, but the setters accept any int, so
     * other values are stored unchanged.
     */
    public static final int OPEN = 1;
    public static final int CLOSE = 0;

    private int dietFeedbackMessage;     //饮食计划反馈消息提醒(1：打开   0：关闭
    private int dietCommentMessage;      //饮食点评消息提醒(1：打开   0：关闭
    private int planMessage;             //方案通知提醒(1：打开   0：
    private int archiveMessage;          //档案通知提醒(1：打开   0：
    private int trainFeedbackMessage;    //运动计划反馈消息提醒(1：打开   0：关闭
    private int trainMessage;            //运动通知消息提醒(1：打开   0：关闭

    private RemindTimeBean remindTime;    //每日提醒时间


    /**
     * Call this before the bean is sent if a user id is needed. Until then the id is whatever
     * UserRequest already holds, and the preference is read again on each call.
     */
    public void initUserId() {
        setUserId(CuApplication.getHttpDataPreference().getUserId());
    }

    public int getArchiveMessage() {
        return archiveMessage;
    }

    public void setArchiveMessage(int archiveMessage) {
        this.archiveMessage = archiveMessage;
    }

    public int getDietCommentMessage() {
        return dietCommentMessage;
    }

    public void setDietCommentMessage(int dietCommentMessage) {
        this.dietCommentMessage = dietCommentMessage;
    }

    public int getDietFeedbackMessage() {
        return dietFeedbackMessage;
    }

    public void setDietFeedbackMessage(int dietFeedbackMessage) {
        this.dietFeedbackMessage = dietFeedbackMessage;
    }

    public int getPlanMessage() {
        return planMessage;
    }

    public void setPlanMessage(int planMessage) {
        this.planMessage = planMessage;
    }

    public int getTrainFeedbackMessage() {
        return trainFeedbackMessage;
    }

    public void setTrainFeedbackMessage(int trainFeedbackMessage) {
        this.trainFeedbackMessage = trainFeedbackMessage;
    }

    public int getTrainMessage() {
        return trainMessage;
    }

    public void setTrainMessage(int trainMessage) {
        this.trainMessage = trainMessage;
    }

    public RemindTimeBean getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(RemindTimeBean remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * Hour and minute are plain ints with no range check, so a value such as hour 25 is stored as
     * given. The fields are package-private, so code in this package can also write them directly.
     */
    public static class RemindTimeBean implements Serializable {
        int hour;
        int minute;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }
    }
}
