/*
 * Stores one training session's report in ORMLite table video_data, along with an uploadFlag
 * boolean. setData copies the scalar fields of a TrainResultReportRequest. It appends, as clones,
 * only the per-item results beyond the ones the local list already holds. getUpdateCount then
 * reports how many results were added since its previous call, using the persisted beforCount as
 * its marker. getTrainDuration recomputes duration as the sum of those results. The row also links
 * back to a CrashPlanData.
 */
package cn.dalmero.cucurbithealth.database.model;

import cn.dalmero.cucurbithealth.model.http.request.sport.TrainResultReportRequest;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "video_data")
public class CrashPlayData implements Serializable {

    @DatabaseField(generatedId = true)
    private transient int id;

    /**
     * 用户id
     **/
    @DatabaseField(columnName = "userId")
    private String userId;

    /**
     * 计划id
     **/
    @DatabaseField(columnName = "scheduleId")
    private String scheduleId;

    /**
     * 模板id
     **/
    @DatabaseField(columnName = "templateId")
    private String templateId;
    /**
     * Template name; setData does not fill this one.
     */
    @DatabaseField(columnName = "templateName")
    private String templateName;

    /**
     * 训练类型
     **/
    @DatabaseField(columnName = "trainType")
    private Integer trainType;

    /**
     * 状态
     **/
    @DatabaseField(columnName = "status")
    private Integer status;

    /**
     * 运动时间
     **/
    @DatabaseField(columnName = "duration")
    private int duration;

    /**
     * 开始时间
     **/
    @DatabaseField(columnName = "startTime")
    private long startTime;

    /**
     * 结束时间
     **/
    @DatabaseField(columnName = "endTime")
    private long endTime;

    /**
     * 消耗卡路里
     **/
    @DatabaseField(columnName = "calorie")
    private int calorie;

    /**
     * 本次训练的总次数
     */
    @DatabaseField(columnName = "trainNum")
    private int trainNum;
    /**
     * 心率来源
     */
    @DatabaseField(columnName = "rateSource")
    private int rateSource;

    /**
     * Child TrainResultRequest rows that point back to this one. setData creates an ArrayList in
     * its place while it is still null, and setTrainResultRequestList replaces it outright.
     */
    @ForeignCollectionField
    private Collection<TrainResultRequest> trainResultList;

    /**
     * Not a column: without a DatabaseField annotation ORMLite neither stores nor reloads it, so a
     * row read from the database has it null; it lives only in memory and serialization.
     */
    private Collection<RunHeartRate> hrList;


    @DatabaseField(columnName = "uploadFlag")
    private boolean uploadFlag;
    /**
     * Back-reference to the plan row, stored as that row's id and refreshed on load.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private CrashPlanData crashPlanData;
    /**
     * Size of trainResultList at the last counting call of getUpdateCount; being a column, the
     * marker survives reloading the row.
     */
    @DatabaseField
    private int beforCount = 0;

    public CrashPlayData() {
    }

    /**
     * trainResultList is still null here, so setData starts it as an empty ArrayList, and
     * updateNum equals the full incoming size. Every incoming result is therefore cloned in.
     */
    public CrashPlayData(TrainResultReportRequest trainResultReportRequest) {
        setData(trainResultReportRequest);
    }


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

    public void setStartTime(long startTime) {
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
     * Sums getDuration over the stored results and also writes the sum into duration, replacing
     * what setData copied from the report. With results of 30 and 45 it returns and stores 75;
     * with none it stores 0.
     */
    public int getTrainDuration() {
        int duration = 0;
        if (trainResultList != null && trainResultList.size() > 0) {
            for (TrainResultRequest trainResult : trainResultList) {
                duration += trainResult.getDuration();
            }
        }
        this.duration = duration;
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

    public Collection<TrainResultRequest> getTrainResultRequestList() {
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

    /**
     * Returns the stored collection cast to List, or null when none is set.
     */
    public List<RunHeartRate> getHrList() {
        List<RunHeartRate> hrList = null;
        if (this.hrList != null) {
            hrList = (List<RunHeartRate>) this.hrList;
        }
        return hrList;
    }

    public void setHrList(List<RunHeartRate> hrList) {
        this.hrList = hrList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns how many results were added since the previous call and advances beforCount to the
     * current size.
     */
    public int getUpdateCount() {
        return getUpdateCount(true);
    }

    /**
     * With count false it computes the same difference but leaves beforCount untouched.
     */
    private int getUpdateCount(boolean count) {
        int difNum = 0;
        // A null or empty list yields 0. When counting, it also clears the marker, so later
        // results are all treated as new.
        if (trainResultList == null || trainResultList.size() == 0) {
            if (count) {
                beforCount = 0;
            }
            return 0;
        }
        int thisNum = trainResultList.size();
        int beforNum = beforCount;
        difNum = thisNum - beforNum;
        // The marker moves before the sign check, so the negative case below can still overwrite
        // it.
        if (count) {
            beforCount = thisNum;
        }
        // If the list shrank below the marker, the result is clamped to 0 and the marker reset to
        // 0. For example, marker 5 and size 2 gives -3 and returns 0, and a next call with size 3
        // returns 3. In the usual case, marker 3 and size 5 returns 2 and sets the marker to 5.
        if (difNum < 0) {
            difNum = 0;
            if (count) {
                beforCount = 0;
            }
        }
        return difNum;
    }

    /**
     * Overwrites ids, trainType, times, duration, status, calorie, trainNum, rateSource and hrList
     * from the request, but not templateName, uploadFlag or beforCount. Results are only ever
     * appended, so repeated calls with a growing request list add just the new tail.
     */
    public void setData(TrainResultReportRequest trainResultReportRequest) {
        this.templateId = trainResultReportRequest.getTemplateId();
        this.trainNum = trainResultReportRequest.getTrainNum();
        this.userId = trainResultReportRequest.getUserId();
        this.trainType = trainResultReportRequest.getTrainType();
        this.scheduleId = trainResultReportRequest.getScheduleId();
        this.startTime = trainResultReportRequest.getStartTime();
        this.endTime = trainResultReportRequest.getEndTime();
        this.duration = trainResultReportRequest.getDuration();
        this.status = trainResultReportRequest.getStatus();
        this.calorie = trainResultReportRequest.getCalorie();
        if (trainResultList == null) {
            trainResultList = new ArrayList<>();
        }
        List<TrainResultRequest> trainResultRequests = trainResultReportRequest.getTrainResultRequestList();
        if (trainResultRequests != null) {
            // Entries are matched by position only. With 3 stored and 5 incoming, updateNum is 2,
            // and indices 3 and 4 are cloned and appended. With 6 stored and 5 incoming it clamps
            // to 0 and nothing is added.
            int updateNum = trainResultRequests.size() - trainResultList.size();
            if (updateNum < 0) {
                updateNum = 0;
            }
            if (trainResultRequests.size() >= updateNum) {
                for (int i = (trainResultRequests.size() - updateNum); i < trainResultRequests.size(); i++) {
                    TrainResultRequest trainResult = trainResultRequests.get(i).clone();
                    // A null clone is skipped rather than added.
                    if (trainResult != null) {
                        trainResultList.add(trainResult);
                    }
                }
            }
        }
        this.rateSource = trainResultReportRequest.getRateSource();
        // Replaces any earlier heart-rate list with the request's, even when that is null.
        this.hrList = trainResultReportRequest.getHrList();
    }

    public CrashPlanData getCrashPlanData() {
        return crashPlanData;
    }

    public void setCrashPlanData(CrashPlanData crashPlanData) {
        this.crashPlanData = crashPlanData;
    }

    public int getBeforCount() {
        return beforCount;
    }

    public void setBeforCount(int beforCount) {
        this.beforCount = beforCount;
    }
}
