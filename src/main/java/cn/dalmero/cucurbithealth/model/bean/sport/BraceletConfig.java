/*
 * Holds wristband settings as a plain bean: morning and evening reminder times, a sedentary
 * reminder interval and its switch, a reminder window and weekdays, min/max limits, per-source
 * message switches and a do-not-disturb window. Times are kept as strings and switches as ints,
 * and no setter parses or range-checks its value. getMessageFlag is the only derived value and is
 * recomputed on each call.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

public class BraceletConfig {

    private String remindAMTime;                             //早晨提醒时间（HH:mm）

    private String remindPMTime;                             //晚上提醒时间（HH:mm）

    private int handRemind;                                   //是否抬手         1 是  0 否

    private int showSetting;                                  //BP/SpO2 是否显示设置

    /**
     * A new object starts with splitTime at 30 and activityRemind at 1. Every other int starts at
     * 0, and every String and the array start at null.
     */
    private int splitTime = 30;                                   //久坐提醒

    private int activityRemind = 1;                               //久坐提醒开关

    private String remindStartTime;                          //间隔提醒开始时间

    private String remindEndTime;                            //间隔提醒结束时间

    /**
     * Stored by reference, with no copy and no check on its length or values. It is null until
     * set.
     */
    private int[] remindWeek;                                //提醒周几

    /**
     * The min and max pairs are set independently, and nothing enforces that min does not exceed
     * max.
     */
    private int minHr;

    private int maxHr;

    private int minHrControl;

    private int maxHrControl;


    //消息提醒
    private int messageRemind;                               //接收消息震动开关

    private int qqMsgRemind;                                 //qq

    private int wchatMsgRemind;                              //wechat

    private int shortMsgRemind;                              //短信

    private int appMsgRemind;                                //其他APP

    private int incomeRemind;                                //来电短信默认值

    //手环勿扰设置
    private int dndMode;                                      //是否开启勿扰模式

    /**
     * The start and end are never compared, so any pair of strings can be stored.
     */
    private String dndStartTime;                             //开始时间

    private String dndEndTime;                               //结束时间


    public String getRemindAMTime() {
        return remindAMTime;
    }

    /**
     * The HH:mm format is documented but not checked, so any string is accepted.
     */
    public void setRemindAMTime(String remindAMTime) {
        this.remindAMTime = remindAMTime;
    }

    public String getRemindPMTime() {
        return remindPMTime;
    }

    public void setRemindPMTime(String remindPMTime) {
        this.remindPMTime = remindPMTime;
    }

    public int getSplitTime() {
        return splitTime;
    }

    public void setSplitTime(int splitTime) {
        this.splitTime = splitTime;
    }

    public int getActivityRemind() {
        return activityRemind;
    }

    public void setActivityRemind(int activityRemind) {
        this.activityRemind = activityRemind;
    }

    public String getRemindStartTime() {
        return remindStartTime;
    }

    public void setRemindStartTime(String remindStartTime) {
        this.remindStartTime = remindStartTime;
    }

    public String getRemindEndTime() {
        return remindEndTime;
    }

    public void setRemindEndTime(String remindEndTime) {
        this.remindEndTime = remindEndTime;
    }

    public int[] getRemindWeek() {
        return remindWeek;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show up here.
     */
    public void setRemindWeek(int[] remindWeek) {
        this.remindWeek = remindWeek;
    }

    public int getMessageRemind() {
        return messageRemind;
    }

    public void setMessageRemind(int messageRemind) {
        this.messageRemind = messageRemind;
    }

    public int getQqMsgRemind() {
        return qqMsgRemind;
    }

    public void setQqMsgRemind(int qqMsgRemind) {
        this.qqMsgRemind = qqMsgRemind;
    }

    public int getWchatMsgRemind() {
        return wchatMsgRemind;
    }

    public void setWchatMsgRemind(int wchatMsgRemind) {
        this.wchatMsgRemind = wchatMsgRemind;
    }

    public int getShortMsgRemind() {
        return shortMsgRemind;
    }

    public void setShortMsgRemind(int shortMsgRemind) {
        this.shortMsgRemind = shortMsgRemind;
    }

    public int getAppMsgRemind() {
        return appMsgRemind;
    }

    public void setAppMsgRemind(int appMsgRemind) {
        this.appMsgRemind = appMsgRemind;
    }

    public int getDndMode() {
        return dndMode;
    }

    public void setDndMode(int dndMode) {
        this.dndMode = dndMode;
    }

    public int getIncomeRemind() {
        return incomeRemind;
    }

    public void setIncomeRemind(int incomeRemind) {
        this.incomeRemind = incomeRemind;
    }

    public String getDndStartTime() {
        return dndStartTime;
    }

    public void setDndStartTime(String dndStartTime) {
        this.dndStartTime = dndStartTime;
    }

    public String getDndEndTime() {
        return dndEndTime;
    }

    public void setDndEndTime(String dndEndTime) {
        this.dndEndTime = dndEndTime;
    }

    /**
     * True when the QQ or WeChat switch equals exactly 1. shortMsgRemind, appMsgRemind and
     * messageRemind are not consulted, and any other value, such as 2, counts as off. Example: qq
     * 0 and wchat 1 give true, and both at 0 give false.
     */
    public boolean getMessageFlag() {
        return getQqMsgRemind() == 1 || getWchatMsgRemind() == 1;
    }

    public int getHandRemind() {
        return handRemind;
    }

    public void setHandRemind(int handRemind) {
        this.handRemind = handRemind;
    }

    public int getShowSetting() {
        return showSetting;
    }

    public void setShowSetting(int showSetting) {
        this.showSetting = showSetting;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHrControl() {
        return minHrControl;
    }

    public void setMinHrControl(int minHrControl) {
        this.minHrControl = minHrControl;
    }

    public int getMaxHrControl() {
        return maxHrControl;
    }

    public void setMaxHrControl(int maxHrControl) {
        this.maxHrControl = maxHrControl;
    }
}
