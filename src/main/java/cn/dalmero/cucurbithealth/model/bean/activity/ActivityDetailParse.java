/*
 * Plain bean of activity fields, read and written only through its getters and setters. It holds
 * no logic. Every int and long field defaults to 0 and every String to null when not supplied.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

/**
 * 广告图 ext 中的活动信息
 */
public class ActivityDetailParse {

    /**
     * activityId is a String, unlike the int id fields of the other beans in this package.
     */
    private String activityId;
    private String name;
    /**
     * status, classify, form, joinType and type are int codes with no meaning fixed in this class.
     */
    private int status;
    private String reportUrl;
    private int classify;
    private int form;
    /**
     * A normal and a big poster picture are kept separately; neither falls back to the other here.
     */
    private String posterPicture;
    private String bigPosterPicture;
    /**
     * startTime and endTime are stored as given; this class imposes no order between them.
     */
    private long startTime;
    private long endTime;
    private String addr;
    private int joinType;
    private int type;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public String getPosterPicture() {
        return posterPicture;
    }

    public void setPosterPicture(String posterPicture) {
        this.posterPicture = posterPicture;
    }

    public String getBigPosterPicture() {
        return bigPosterPicture;
    }

    public void setBigPosterPicture(String bigPosterPicture) {
        this.bigPosterPicture = bigPosterPicture;
    }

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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
