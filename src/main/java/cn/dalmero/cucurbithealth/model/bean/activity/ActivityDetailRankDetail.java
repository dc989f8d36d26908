/*
 * Describes one ranking entry as a serializable bean: identity and picture Strings, many int
 * counters with matching contribution counters, display flags, map coordinates and a nested list
 * of entries of the same type. Apart from getData, which picks one counter by a type code, every
 * method only reads or writes a single field. Some numbers are boxed Integer fields that can be
 * null, while praiseNum is a primitive behind Integer accessors.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;
import java.util.List;

/**
 * 排行详情
 */
public class ActivityDetailRankDetail implements Serializable {

    private Integer isUploadDiet;

    private Integer isPraise;

    /**
     * isPraise and isUploadDiet are boxed Integers, so they read null rather than 0 until set and
     * must be null-checked before unboxing.
     */
    public Integer getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * 战队名称
     */
    private String teamName;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 图像路径
     */
    private String picPath;

    /**
     * 排行
     */
    private int rank;

    /**
     * 战队Id
     */
    private int teamId;

    /**
     * 得分
     */
    private int score;

    /**
     * 步数
     */
    private int steps;

    /**
     * 序列
     */
    private int index;

    /**
     * 合并序列
     */
    private int mergeIndex;

    /**
     * The stepDays field is declared further down, after these accessors, which Java allows; being
     * an Integer it returns null until setStepDays runs.
     */
    public Integer getStepDays() {
        return stepDays;
    }

    public void setStepDays(Integer stepDays) {
        this.stepDays = stepDays;
    }

    /**
     * 标记
     */
    private int isSign;

    /**
     * 标记数
     */
    private int signNum;

    /**
     * 时长
     */
    private int duration;

    /**
     * 距离
     */
    private int distance;

    /**
     * 活跃天数
     */
    private int activeDay;

    /**
     * 步数贡献
     */
    private int stepsContribution;

    /**
     * 时长贡献
     */
    private int durationContribution;

    /**
     * 距离贡献
     */
    private int distanceContribution;

    /**
     * 骑行距离
     */
    private int cycleDistance;

    /**
     * 骑行距离贡献
     */
    private int cycleDistanceContribution;

    /**
     * 完成度
     */
    private float completeRate;

    /**
     * 跑步的天数
     */
    private int runDays;

    /**
     * 训练天数
     */
    private int trainDays;

    /**
     * 骑行的天数
     */
    private int cycleDays;

    /**
     * 饮食的天数
     */
    private int dietDays;



    private Integer stepDays;

    /**
     * 节点名称
     */
    private String stationName;

    /**
     * 节点数目
     */
    private int stationNum;

    /**
     * 是否我自己
     */
    private boolean isMe;

    /**
     * 是否需要显示
     */
    private boolean isShow = true;

    /**
     * 是否需要标记
     */
    private boolean isAddMap = true;

    /**
     * 是否合并
     */
    private boolean isMerge;

    /**
     * 坐标点
     */
    private double xPoint;

    private double yPoint;

    /**
     * 显示列表
     */
    private List<ActivityDetailRankDetail> showList;

    /**
     * 图片存放路径
     */
    private String savePicPath;


    private String reward;

    private int praiseNum;

    /**
     * praiseNum is an int, so this boxes it and never returns null; a fresh entry gives 0.
     */
    public Integer getPraiseNum() {
        return praiseNum;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException instead
     * of clearing the value.
     */
    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * 是否有我自己
     */
    private boolean hasMine;

    /**
     * myValue
     */
    private String myValue;

    public String getMyValue() {
        return myValue;
    }

    public void setMyValue(String myValue) {
        this.myValue = myValue;
    }

    /**
     * JavaBean tools map this pair to a property named hasMine; the field is false until set.
     */
    public boolean isHasMine() {
        return hasMine;
    }



    public void setHasMine(boolean hasMine) {
        this.hasMine = hasMine;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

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

    /**
     * rank, index and mergeIndex are plain ints set by callers; nothing here derives one from
     * another or from a position in a list.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSteps() {
        return steps;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * isSign is an int flag and signNum a separate int count; the class does not keep signNum in
     * step with isSign.
     */
    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getActiveDay() {
        return activeDay;
    }

    public void setActiveDay(int activeDay) {
        this.activeDay = activeDay;
    }

    /**
     * Each contribution counter is stored apart from its base counter: setting steps does not
     * update stepsContribution, and the same holds for duration, distance and cycleDistance.
     */
    public int getStepsContribution() {
        return stepsContribution;
    }

    public void setStepsContribution(int stepsContribution) {
        this.stepsContribution = stepsContribution;
    }

    public int getDurationContribution() {
        return durationContribution;
    }

    public void setDurationContribution(int durationContribution) {
        this.durationContribution = durationContribution;
    }

    public int getDistanceContribution() {
        return distanceContribution;
    }

    public void setDistanceContribution(int distanceContribution) {
        this.distanceContribution = distanceContribution;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }

    public int getCycleDistanceContribution() {
        return cycleDistanceContribution;
    }

    public void setCycleDistanceContribution(int cycleDistanceContribution) {
        this.cycleDistanceContribution = cycleDistanceContribution;
    }

    /**
     * completeRate is the only float counter; it is stored as given with no range check.
     */
    public float getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(float completeRate) {
        this.completeRate = completeRate;
    }

    /**
     * runDays, trainDays, cycleDays and dietDays are independent int counters that getData never
     * reads, so only steps, distance and cycleDistance can be selected by a type code.
     */
    public int getRunDays() {
        return runDays;
    }

    public void setRunDays(int runDays) {
        this.runDays = runDays;
    }

    public int getTrainDays() {
        return trainDays;
    }

    public void setTrainDays(int trainDays) {
        this.trainDays = trainDays;
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public void setCycleDays(int cycleDays) {
        this.cycleDays = cycleDays;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getStationNum() {
        return stationNum;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    /**
     * Boolean setters drop the is prefix (setMe, setShow, setAddMap, setMerge), so bean-based
     * mappers see properties named me, show, addMap and merge.
     */
    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    /**
     * isShow and isAddMap start as true through their field initialisers when an entry is built
     * with new, unlike the other booleans, which start false.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * xPoint and yPoint are doubles with no bounds check; both read 0.0 until set.
     */
    public double getxPoint() {
        return xPoint;
    }

    public void setxPoint(double xPoint) {
        this.xPoint = xPoint;
    }

    public double getyPoint() {
        return yPoint;
    }

    public void setyPoint(double yPoint) {
        this.yPoint = yPoint;
    }

    /**
     * An entry can hold a list of entries of its own type; the list is kept by reference, not
     * copied, and is null until set.
     */
    public List<ActivityDetailRankDetail> getShowList() {
        return showList;
    }

    public void setShowList(List<ActivityDetailRankDetail> showList) {
        this.showList = showList;
    }

    public String getSavePicPath() {
        return savePicPath;
    }

    public void setSavePicPath(String savePicPath) {
        this.savePicPath = savePicPath;
    }

    public boolean isAddMap() {
        return isAddMap;
    }

    public void setAddMap(boolean addMap) {
        isAddMap = addMap;
    }

    public boolean isMerge() {
        return isMerge;
    }

    public void setMerge(boolean merge) {
        isMerge = merge;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMergeIndex() {
        return mergeIndex;
    }

    public void setMergeIndex(int mergeIndex) {
        this.mergeIndex = mergeIndex;
    }


    public Integer getIsUploadDiet() {
        return isUploadDiet;
    }

    public void setIsUploadDiet(Integer isUploadDiet) {
        this.isUploadDiet = isUploadDiet;
    }

    public int getDietDays() {
        return dietDays;
    }

    public void setDietDays(int dietDays) {
        this.dietDays = dietDays;
    }

    /**
     * 4 取距离，5 取骑行距离，其余取步数
     */
    public int getData(int type) {
        // For example an entry with steps 8000, distance 5200 and cycleDistance 15000 returns 5200
        // for type 4, 15000 for type 5, and 8000 for type 1, 0 or any other code. The initial 0 is
        // always overwritten, because the default branch covers every remaining type.
        int result = 0;
        switch (type) {
            case 4:
                result = getDistance();
                break;
            case 5:
                result = getCycleDistance();
                break;
            default:
                result = getSteps();
                break;
        }
        return result;
    }
}
