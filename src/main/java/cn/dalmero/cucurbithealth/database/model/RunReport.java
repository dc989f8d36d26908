/*
 * Persists one outdoor, treadmill, walking or cycling session in table run_train_report, with its
 * totals, target settings, feedback and picture name. Its pace, track, heart-rate and train-result
 * rows are exposed as ORMLite foreign collections. Fields without DatabaseField, such as hrRecord,
 * runStepList, feedbackList and picture, live only in memory and serialization. Transient fields
 * are stored in the table but left out of serialization. getMaxPace scans a pace list for its
 * extremes, and getHrRecordData lazily derives a RunHeartRateRecord from hrList plus the user's
 * stored aerobic info, falling back to an age formula.
 */
package cn.dalmero.cucurbithealth.database.model;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalmero.library.utils.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "run_train_report")
public class RunReport implements Serializable {

    /**
     * 户外跑步
     */
    public static final int RUNTYPE_OUTSIDE = 1;
    /**
     * 跑步机跑步
     */
    public static final int RUNTYPE_INSIDE = 2;
    /**
     * 徒步
     */
    public static final int RUNTYPE_WALK = 3;
    /**
     * 自行车
     */
    public static final int RUNTYPE_BIKE = 4;

    /**
     * Database-assigned key; being transient, it is absent from serialized copies, which come back
     * with id 0.
     */
    @DatabaseField(generatedId = true)
    private transient int id;

    /**
     * 用户id
     */
    @DatabaseField(columnName = "userId")
    private String userId;

    /**
     * 跑步类型
     */
    @DatabaseField(columnName = "runType")
    private int runType;

    /**
     * 训练档期id
     */
    @DatabaseField(columnName = "scheduleId")
    private String scheduleId;

    /**
     * 训练模板id
     */
    @DatabaseField(columnName = "templateId")
    private String templateId;

    /**
     * 训练类型
     */
    @DatabaseField(columnName = "trainType")
    private int trainType;

    /**
     * 效果状态
     */
    @DatabaseField(columnName = "effectStatus")
    private Integer effectStatus;

    /**
     * 模块排序
     */
    @DatabaseField(columnName = "moduleSortNo")
    private Integer moduleSortNo;

    /**
     * 模块名称
     */
    @DatabaseField(columnName = "moduleName")
    private String moduleName;

    /**
     * 训练开始时间
     */
    @DatabaseField(columnName = "startTime")
    private long startTime;

    /**
     * 训练结束时间
     */
    @DatabaseField(columnName = "endTime")
    private long endTime;

    /**
     * 训练时长
     */
    @DatabaseField(columnName = "duration")
    private int duration;

    /**
     * 消耗卡路里
     */
    @DatabaseField(columnName = "calorie")
    private int calorie;

    /**
     * 运动距离
     */
    @DatabaseField(columnName = "distance")
    private int distance;

    /**
     * 运动平均配速
     */
    @DatabaseField(columnName = "avgPace")
    private int avgPace;

    /**
     * 运动平均速度
     */
    @DatabaseField(columnName = "avgSpeed")
    private int avgSpeed;

    /**
     * 平均步频
     */
    @DatabaseField(columnName = "cadence")
    private int cadence;

    /**
     * 平均步幅
     */
    @DatabaseField(columnName = "stride")
    private int stride;

    /**
     * 总步数
     */
    @DatabaseField(columnName = "stepNumber")
    private int stepNumber;

    /**
     * 跑步目标
     */
    @DatabaseField(columnName = "runTarget")
    private Integer runTarget;
    /**
     * 目标类型
     */
    @DatabaseField(columnName = "targetType")
    private int targetType;

    /**
     * 是否以时间目标完成
     */
    @DatabaseField(columnName = "targetDuration")
    private transient boolean targetDuration;

    /**
     * 是否以距离目标完成
     */
    @DatabaseField(columnName = "targetDistance")
    private transient boolean targetDistance;

    /**
     * Child RunPace rows linked to this report; getMaxPace works on its own list argument rather
     * than reading this field.
     */
    @ForeignCollectionField
    private Collection<RunPace> paceList;
    /**
     * Child RunTrack rows linked to this report.
     */
    @ForeignCollectionField
    private Collection<RunTrack> trailList;
    /**
     * Child RunHeartRate rows, linked through their trainReportId column; getHrRecordData reads
     * these samples.
     */
    @ForeignCollectionField
    private Collection<RunHeartRate> hrList;

    /**
     * Not a column. getHrRecordData builds it on demand and does nothing once it is non-null, so a
     * record set beforehand is kept as is.
     */
    private RunHeartRateRecord hrRecord;

    /**
     * Child RunTrainResult rows for this report.
     */
    @ForeignCollectionField
    private Collection<RunTrainResult> trainResultList;

    /**
     * Not a column, so step data is carried in serialization but never stored in or loaded from
     * the table.
     */
    private List<RunStep> runStepList;

    /**
     * 训练自我感觉
     */
    @DatabaseField(columnName = "rpe")
    private int rpe;

    /**
     * 训练反馈
     */
    @DatabaseField(columnName = "feedback")
    private String feedback;

    /**
     * 训练反馈标签
     */
    private List<TrainFeedback> feedbackList;

    /**
     * 图片名
     */
    @DatabaseField(columnName = "pictureName")
    private String pictureName;

    /**
     * 图片url
     */
    private String picture;

    /**
     * 运动记录海报 本地路径
     */
    @DatabaseField(columnName = "localPicPath")
    private transient String localPicPath;

    /**
     * 训练数据类型
     */
    @DatabaseField(columnName = "runDataType")
    private transient int runDataType;

    /**
     * 是否为本地数据
     */
    @DatabaseField(columnName = "isLocal")
    private transient boolean isLocal;

    /**
     * 心率来源
     */
    @DatabaseField(columnName = "rateSource")
    private int rateSource;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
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

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Integer getModuleSortNo() {
        return moduleSortNo;
    }

    public void setModuleSortNo(Integer moduleSortNo) {
        this.moduleSortNo = moduleSortNo;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public Collection<RunPace> getPaceList() {
        return paceList;
    }

    public void setPaceList(Collection<RunPace> paceList) {
        this.paceList = paceList;
    }

    public Collection<RunTrack> getTrailList() {
        return trailList;
    }

    public void setTrailList(Collection<RunTrack> trailList) {
        this.trailList = trailList;
    }

    public Collection<RunTrainResult> getTrainResultList() {
        return trainResultList;
    }

    public void setTrainResultList(Collection<RunTrainResult> trainResultList) {
        this.trainResultList = trainResultList;
    }

    public int getRpe() {
        return rpe;
    }

    public void setRpe(int rpe) {
        this.rpe = rpe;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    /**
     * picture has no DatabaseField, so only pictureName is stored, and a report read from the
     * database has picture null.
     */
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * localPicPath is kept in the table but, being transient, dropped when the report is
     * serialized. The same holds for runDataType, isLocal, targetDuration and targetDistance.
     */
    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public int getRunDataType() {
        return runDataType;
    }

    public void setRunDataType(int runDataType) {
        this.runDataType = runDataType;
    }

    /**
     * Boxes the stored int, so this never returns null, unlike getRunTarget.
     */
    public Integer getTargetType() {
        return targetType;
    }

    public Integer getRunTarget() {
        return runTarget;
    }

    public void setRunTarget(Integer runTarget) {
        this.runTarget = runTarget;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public boolean isTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(boolean targetDuration) {
        this.targetDuration = targetDuration;
    }

    public boolean isTargetDistance() {
        return targetDistance;
    }

    public void setTargetDistance(boolean targetDistance) {
        this.targetDistance = targetDistance;
    }

    /**
     * Returns the ORMLite collection itself; getHrRecordData copies it into a list before reading
     * by index.
     */
    public Collection<RunHeartRate> getHrList() {
        return hrList;
    }

    public void setHrList(Collection<RunHeartRate> hrList) {
        this.hrList = hrList;
    }

    public RunHeartRateRecord getHrRecord() {
        return hrRecord;
    }

    public void setHrRecord(RunHeartRateRecord hrRecord) {
        this.hrRecord = hrRecord;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * effectStatus, moduleSortNo and runTarget are Integer columns and may be null, while
     * targetType is a primitive int.
     */
    public Integer getEffectStatus() {
        return effectStatus;
    }

    public void setEffectStatus(Integer effectStatus) {
        this.effectStatus = effectStatus;
    }

    public int getRunType() {
        return runType;
    }

    public void setRunType(int runType) {
        this.runType = runType;
    }

    public int getRateSource() {
        return rateSource;
    }

    public void setRateSource(int rateSource) {
        this.rateSource = rateSource;
    }

    /**
     * feedbackList is not persisted; only the feedback string is a column.
     */
    public List<TrainFeedback> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<TrainFeedback> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public List<RunStep> getRunStepList() {
        return runStepList;
    }

    public void setRunStepList(List<RunStep> runStepList) {
        this.runStepList = runStepList;
    }

    /**
     * 获取最小配速、最大配速及最小配速所在位置
     */

    public int[] getMaxPace(List<RunPace> paceList){
        // Returns {minimum pace, maximum pace, index of the first minimum}, and a null or empty
        // list gives {0, 0, 0}. For paces 360, 330, 345, 330 it returns {330, 360, 1}, because a
        // later equal value does not move the index.
        int maxPace = 0;
        int minPace = 0;
        int index = 0;
        int[] pace = new int[3];
        if(paceList != null && paceList.size() > 0){
            int i = 0;
            for (RunPace runPace : paceList){
                // The first entry seeds both extremes, and index stays 0 unless a strictly smaller
                // pace appears.
                if(i == 0){
                    minPace = runPace.getPace();
                    maxPace = runPace.getPace();
                } else {
                    if(minPace > runPace.getPace()){
                        minPace = runPace.getPace();
                        index = i;
                    }
                    // The maximum's position is not recorded.
                    if(maxPace < runPace.getPace()){
                        maxPace = runPace.getPace();
                    }
                }
                i++;
            }
            pace[0] = minPace;
            pace[1] = maxPace;
            pace[2] = index;
        }
        return pace;
    }

    /**
     * 获取心率信息
     */

    public void getHrRecordData(){
        // Derives values only while no record exists yet. With a null or empty hrList it still
        // leaves a fresh record holding zeros and a null sample list.
        if(hrRecord == null){
            hrRecord = new RunHeartRateRecord();
            if(hrList != null && hrList.size() > 0){
                // Copies the collection into a list so the first sample can be read by index to
                // seed both extremes; this list is also the one the record keeps.
                List<RunHeartRate> heartRates = new ArrayList<>(hrList);
                hrRecord.setMaxHr(heartRates.get(0).getHr());
                hrRecord.setMinHr(heartRates.get(0).getHr());
                // The loop revisits the first sample, which cannot change either extreme.
                for(RunHeartRate heartRate : heartRates){
                    if(heartRate.getHr() > hrRecord.getMaxHr()){
                        hrRecord.setMaxHr(heartRate.getHr());
                    }
                    if(heartRate.getHr() < hrRecord.getMinHr()){
                        hrRecord.setMinHr(heartRate.getHr());
                    }
                }
                // Target values come from the aerobic info string of the user-info provider, which
                // Gson parses as JSON into AerobicInfoResponse when it is non-empty.
                String aerobicInfoStr = CuApplication.getUserInfoDataProvider().getAerobicInfo();
                if(!StringUtils.isEmpty(aerobicInfoStr)){
                    AerobicInfoResponse aerobicInfoResponse = new Gson().fromJson(aerobicInfoStr, AerobicInfoResponse.class);
                    // Parsed values set upper, lower, safe and resting heart rate directly.
                    if(aerobicInfoResponse != null){
                        hrRecord.setThrUpper(aerobicInfoResponse.getMaxHr());
                        hrRecord.setThrLower(aerobicInfoResponse.getMinHr());
                        hrRecord.setSafeHr(aerobicInfoResponse.getSafeHr());
                        hrRecord.setRestHr(aerobicInfoResponse.getRestHr());
                    } else {
                        // Fallback when parsing yields null: basicHr = 206.9 - 0.67 × age, and the
                        // int casts truncate. For age 30, basicHr is 186.8, giving upper 141,
                        // lower 119 and safe 158; restHr is not set here.
                        double basicHr = 206.9 - (0.67 * DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday()));
                        hrRecord.setThrUpper((int) (basicHr*0.76));
                        hrRecord.setThrLower((int) (basicHr*0.64));
                        hrRecord.setSafeHr((int) (basicHr*0.85));
                    }
                } else {
                    // Same age-based fallback when no aerobic info string is stored.
                    double basicHr = 206.9 - (0.67 * DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday()));
                    hrRecord.setThrUpper((int) (basicHr*0.76));
                    hrRecord.setThrLower((int) (basicHr*0.64));
                    hrRecord.setSafeHr((int) (basicHr*0.85));
                }
                // Source and sample list are attached only in this non-empty branch.
                hrRecord.setRateSource(getRateSource());
                hrRecord.setHrList(heartRates);
            }
        }
    }
}
