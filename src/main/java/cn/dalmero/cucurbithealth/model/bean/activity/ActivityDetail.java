/*
 * Carries the full view of a single activity as a serializable bean: the listing fields also found
 * on Activity plus further ints, Strings and nested objects for ranking, team, person and map
 * data. Data enters only through setters and leaves through getters; no method computes or checks
 * anything. Two non-static inner classes, JoinUser (three Strings) and Challenge (a mix of ints,
 * an Integer and a long), hang off this class, and each of their instances is tied to an enclosing
 * ActivityDetail.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityDetail implements Serializable {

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
     * 是否参加
     */
    private int hasJoin;

    /**
     * 说明
     */
    private String detail;

    /**
     * 排行信息
     */
    private ActivityDetailRank rankInfo;


    /**
     * 活动类型
     */
    private String activityTypes;

    /**
     * 大海报图片
     */
    private String bigPosterPicture;

    /**
     * 分类
     */
    private int classify;

    /**
     * 报告页面地址
     */
    private String reportUrl;

    /**
     * 战队规模
     */
    private int teamNum;

    private Challenge challenge;
    
    private ActivityTeamInfo teamInfo;

    private ActivityPersonInfo personInfo;

    private ActivityMapInfo mapInfo;

    /**
     * 是否私密
     */
    private Integer IsPrivate;

    /**
     * 子分类
     */
    private String subType;

    /**
     * 活动参与人
     */
    private List<JoinUser> joinUserList;

    /**
     * 私密的key
     */
    private  String privateKey;

    /**
     * 分享路径
     */
    private String sharePath;

    /**
     * 发布人ID
     */
    private String publisherId;

    /**
     * 发布人名称
     */
    private String publisherName;

    /**
     * 发布人头像
     */
    private String publisherPicture;

    /**
     * 页面分享路径
     */
    private String shareUrl;

    /**
     * 是否弹出报告
     */
    private int isAlertReport;

    /**
     * 是否弹出完成
     */
    private int isAlertComplete;

    private boolean isEx;

    /**
     * The accessors follow the JavaBean boolean pattern isEx()/setEx(boolean), so tools that map
     * by accessor name see a property called ex rather than isEx; the field is false until set.
     */
    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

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
     * As in Activity, the four time fields are set independently and never compared with each
     * other or with nowTime.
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

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public void setHasJoin(int hasJoin) {
        this.hasJoin = hasJoin;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * rankInfo, like challenge, teamInfo, personInfo and mapInfo, is a nested object held by
     * reference and null until its setter runs, so callers reading sub-values must check for null
     * first.
     */
    public ActivityDetailRank getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(ActivityDetailRank rankInfo) {
        this.rankInfo = rankInfo;
    }

    public String getActivityTypes() {
        return activityTypes;
    }

    public void setActivityTypes(String activityTypes) {
        this.activityTypes = activityTypes;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getBigPosterPicture() {
        return bigPosterPicture;
    }

    public void setBigPosterPicture(String bigPosterPicture) {
        this.bigPosterPicture = bigPosterPicture;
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

    public ActivityTeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(ActivityTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public ActivityPersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(ActivityPersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public ActivityMapInfo getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(ActivityMapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherPicture() {
        return publisherPicture;
    }

    public void setPublisherPicture(String publisherPicture) {
        this.publisherPicture = publisherPicture;
    }

    /**
     * Unlike the other flags, IsPrivate is a boxed Integer: it is null on a fresh instance, so
     * unboxing the result into an int throws NullPointerException until setIsPrivate has been
     * given a value. Activity keeps the same flag as a primitive int.
     */
    public Integer getIsPrivate() {
        return IsPrivate;
    }

    public void setIsPrivate(Integer isPrivate) {
        IsPrivate = isPrivate;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Challenge getChallenge() {
        return challenge;
    }

    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    /**
     * The list is held by reference, not copied, and is null until set; its JoinUser elements can
     * only be created through an ActivityDetail instance, as in detail.new JoinUser().
     */
    public List<JoinUser> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<JoinUser> joinUserList) {
        this.joinUserList = joinUserList;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * isAlertReport and isAlertComplete are int flags, not booleans; both read 0 on a fresh
     * instance and any int is accepted.
     */
    public int getIsAlertReport() {
        return isAlertReport;
    }

    public void setIsAlertReport(int isAlertReport) {
        this.isAlertReport = isAlertReport;
    }

    public int getIsAlertComplete() {
        return isAlertComplete;
    }

    public void setIsAlertComplete(int isAlertComplete) {
        this.isAlertComplete = isAlertComplete;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to the ActivityDetail that
     * created it, so serializing a JoinUser also serializes that enclosing object. Its three
     * String fields start as null.
     */
    public class JoinUser implements Serializable {
        private String userId;
        private String userName;
        private String picPath;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }
    }

    /**
     * Also a non-static inner class, so it needs an enclosing ActivityDetail to construct and
     * carries it along when serialized. It mixes primitive and boxed types: target is a nullable
     * Integer, while type, days and complete are ints reached through Integer accessors that box
     * and unbox them.
     */
    public class Challenge implements Serializable {

        private int type;

        private Integer target;

        private  int days;

        private int complete;

        private long completeTime;

        /**
         * Returns int while setType takes Integer; passing null to setType throws
         * NullPointerException when the value is unboxed into the int field.
         */
        public int getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * target is the only boxed field in Challenge, so this returns null before setTarget runs.
         */
        public Integer getTarget() {
            return target;
        }

        public void setTarget(Integer target) {
            this.target = target;
        }

        /**
         * Boxes the int field, so the result is never null; a fresh instance returns 0.
         */
        public Integer getDays() {
            return days;
        }

        /**
         * Overloaded with setDays(int) below: an int argument binds to the int version and an
         * Integer argument binds here, where null throws NullPointerException on unboxing. For
         * example setDays(7) uses the int overload and setDays(Integer.valueOf(7)) this one; both
         * store 7.
         */
        public void setDays(Integer days) {
            this.days = days;
        }

        public Integer getComplete() {
            return complete;
        }

        /**
         * Same overload pair as setDays: setComplete(1) binds to the int version, while an Integer
         * argument binds here and null throws NullPointerException on unboxing.
         */
        public void setComplete(Integer complete) {
            this.complete = complete;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        /**
         * completeTime is a long with no link to complete; setting one does not change the other.
         */
        public long getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(long completeTime) {
            this.completeTime = completeTime;
        }
    }
}
