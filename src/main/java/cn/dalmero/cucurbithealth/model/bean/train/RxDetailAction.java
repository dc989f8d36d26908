/*
 * Describes one exercise action: difficulty, intensity, audio, media, equipment and target-area
 * lists, plus timestamps. clone() relies on Cloneable and returns Object.clone's shallow copy.
 * Primitive and String fields are duplicated, but the clone shares the same List objects, so
 * adding to or editing an element of videoList, imgList, instrument or trainArea on one copy shows
 * on the other.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class RxDetailAction implements Serializable,Cloneable {

    private String actionId;
    private String actionName;
    private int diffLevel; //动作难度
    private float strength; //强度

    private String audio; //音频
    private long audioCrc32;

    private int exerciseType; //动作类型（运动与运动部位）

    /**
     * Under Java serialization, every element type in these lists must be Serializable too, or
     * writing fails with NotSerializableException.
     */
    private List<RxDetailVideo> videoList; //视频

    private List<RxDetailImg> imgList; //图片

    private List<RxDetailInstrument> instrument; //器械

    private List<RxDetailTrainArea> trainArea; //训练部位

    private String sportRemark; //运动备注

    private long updateTime; //更新

    private long createTime;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getDiffLevel() {
        return diffLevel;
    }

    public void setDiffLevel(int diffLevel) {
        this.diffLevel = diffLevel;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public long getAudioCrc32() {
        return audioCrc32;
    }

    public void setAudioCrc32(long audioCrc32) {
        this.audioCrc32 = audioCrc32;
    }

    public List<RxDetailVideo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<RxDetailVideo> videoList) {
        this.videoList = videoList;
    }

    public List<RxDetailImg> getImgList() {
        return imgList;
    }

    public void setImgList(List<RxDetailImg> imgList) {
        this.imgList = imgList;
    }

    public List<RxDetailTrainArea> getTrainArea() {
        return trainArea;
    }

    public void setTrainArea(List<RxDetailTrainArea> trainArea) {
        this.trainArea = trainArea;
    }

    public List<RxDetailInstrument> getInstrument() {
        return instrument;
    }

    public void setInstrument(List<RxDetailInstrument> instrument) {
        this.instrument = instrument;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSportRemark() {
        return sportRemark;
    }

    public void setSportRemark(String sportRemark) {
        this.sportRemark = sportRemark;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    /**
     * Stays protected, so only this package and subclasses can call it; the Cloneable marker is
     * what keeps Object.clone from throwing CloneNotSupportedException.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
