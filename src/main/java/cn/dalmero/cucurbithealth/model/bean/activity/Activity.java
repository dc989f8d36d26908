/*
 * Holds one activity's listing data as a serializable bean. Every field is private and is read and
 * written only through its own getter and setter pair, with no logic between them. Fields are
 * plain ints, longs and Strings, so a newly constructed instance has 0 for every number and null
 * for every String until a setter runs. Nothing here checks any value, so callers cannot rely on
 * the class to keep times in order or counts within limits.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

/**
 * 活动
 */
public class Activity implements Serializable {

    /**
     * activityId
     */
    private String activityId;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 标语
     */
    private String slogan;

    /**
     * 活动形式
     */
    private int form;

    /**
     * 参加方式
     */
    private int joinType;

    /**
     * 活动开始时间
     */
    private long startTime;

    /**
     * 活动结束时间
     */
    private long endTime;

    /**
     * 报名开始时间
     */
    private long joinStartTime;

    /**
     * 报名结束时间
     */
    private long joinEndTime;

    /**
     * 活动海报
     */
    private String posterPicture;

    /**
     * 活动地点
     */
    private String addr;

    /**
     * 限制人数
     */
    private int personLimit;

    /**
     * 当前人数
     */
    private int currentNum;

    /**
     * 活动状态
     */
    private int status;

    /**
     * 系统当前时间
     */
    private long nowTime;

    /**
     * 活动分类
     */
    private int classify;

    /**
     * 战队规模
     */
    private int teamNum;

    /**
     * 是否私密
     */
    private int isPrivate;

    /**
     * 活动类型
     */
    private int type;

    /**
     * 子分类
     */
    private int subType;

    /**
     * 大 海报图片
     */
    private String bigPosterPicture;

    /**
     * activityId is a String that is null on a fresh instance; the setter stores whatever it is
     * given without trimming or checking it.
     */
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * form, joinType, status and classify are raw int codes; the class declares no constants for
     * them and accepts any int.
     */
    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    /**
     * The four time fields are independent longs: setEndTime accepts a value earlier than
     * startTime, and setJoinEndTime a value later than endTime, and each is stored as given.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getJoinStartTime() {
        return joinStartTime;
    }

    public void setJoinStartTime(long joinStartTime) {
        this.joinStartTime = joinStartTime;
    }

    public long getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(long joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    public String getPosterPicture() {
        return posterPicture;
    }

    public void setPosterPicture(String posterPicture) {
        this.posterPicture = posterPicture;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * personLimit and currentNum are set separately and never compared here, so currentNum may
     * exceed personLimit; any cap has to be checked by the caller reading both getters.
     */
    public int getPersonLimit() {
        return personLimit;
    }

    public void setPersonLimit(int personLimit) {
        this.personLimit = personLimit;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * nowTime is not filled from the device clock by this class; it stays 0 until setNowTime is
     * called.
     */
    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    /**
     * The flag is an int rather than a boolean, so any int is accepted and returned unchanged; a
     * fresh instance reports 0.
     */
    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * subType is an int here, while ActivityDetail keeps its subType as a String, so copying
     * between the two classes needs a conversion.
     */
    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getBigPosterPicture() {
        return bigPosterPicture;
    }

    public void setBigPosterPicture(String bigPosterPicture) {
        this.bigPosterPicture = bigPosterPicture;
    }
}
