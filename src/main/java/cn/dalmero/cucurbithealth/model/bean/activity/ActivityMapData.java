/*
 * Serializable bean for one map station: its texts, photo, position, the values needed to reach it
 * and the next, lock state and an optional quiz held in the nested Question. Question is
 * Serializable as well, so serializing a station also writes its quiz.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;
import java.util.List;

/**
 * 地图活动的站点
 */
public class ActivityMapData implements Serializable {

    private int id;
    private String name;
    private String title;
    private String remark;
    private String photo;
    private int stationNum;//第几站
    private int arriveValue;//到达该站需要的累计值
    /**
     * arriveValue is cumulative while nextValue is only the gap ahead. If the data agree, a
     * station at 5000 with nextValue 3000 puts the next station at 8000.
     */
    private int nextValue;//到下一站的距离
    /**
     * The getters are spelled getxPoint and getyPoint, while the setters are setXPoint and
     * setYPoint. Keep both spellings when renaming, since bean tools pair accessors by name.
     */
    private double xPoint;
    private double yPoint;
    /**
     * lock holds the int from the data, while lockFlag is a separate boolean; this class never
     * keeps the two in step.
     */
    private int lock;//0=已解锁
    private long breakTime;//解锁时间
    /**
     * question stays null until set, so callers must check it before use.
     */
    private Question question;
    private boolean lockFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getStationNum() {
        return stationNum;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public int getArriveValue() {
        return arriveValue;
    }

    public void setArriveValue(int arriveValue) {
        this.arriveValue = arriveValue;
    }

    public int getNextValue() {
        return nextValue;
    }

    public void setNextValue(int nextValue) {
        this.nextValue = nextValue;
    }

    public double getxPoint() {
        return xPoint;
    }

    public void setXPoint(double xPoint) {
        this.xPoint = xPoint;
    }

    public double getyPoint() {
        return yPoint;
    }

    public void setYPoint(double yPoint) {
        this.yPoint = yPoint;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public long getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public boolean isLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(boolean lockFlag) {
        this.lockFlag = lockFlag;
    }

    /**
     * Quiz attached to a station: its text, two counts and a list of answer options.
     */
    public static class Question implements Serializable {

        private String questionName;
        private int answerNum;
        private int correctNum;
        /**
         * questionAnswer is held by reference as given and may be null.
         */
        private List<ActivityMapDataAnswer> questionAnswer;

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public int getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(int correctNum) {
            this.correctNum = correctNum;
        }

        public List<ActivityMapDataAnswer> getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(List<ActivityMapDataAnswer> questionAnswer) {
            this.questionAnswer = questionAnswer;
        }
    }
}
