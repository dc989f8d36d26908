/*
 * Holds a training prescription: descriptive fields, flat pools of steps and aerobic steps, and a
 * list of sections that refer into those pools. setSectionData links them: for each section it
 * resolves the step ids (or, for type 2, the moduleSortNo) against a pool and stores the matched
 * objects on the section. The matched steps are the pool objects themselves, not copies, so they
 * are shared, and the section that claims a step rewrites its sectionName.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RxDetail implements Serializable {
    private String name; //名称
    private String scheduleId;//记录日程的Id
    private String templateId;
    private float calorie; //总卡路里

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    private String picture; //训练图片

    private int actionNum;

    private String description; //描述

    private String remark;

    /**
     * Nested object; under Java serialization its class must be Serializable too.
     */
    private RxDetailDownloadPacket downloadPacket;

    private long modifyTime;
    private long createTime;

    /**
     * Typed as ArrayList in both accessors; setSectionData walks it and returns this same list
     * after filling each section.
     */
    private ArrayList<RxDetailSection> sections;

    /**
     * Pool that sections pick from by id in setSectionData.
     */
    private List<RxDetailStep> steps;

    private float duration ;

    private int isHeartRate ; //是否需要心率检测

    /**
     * Pool that type-2 sections pick from by matching moduleSortNo.
     */
    private List<RxAerobicStep> aerobicSteps;

    public List<RxAerobicStep> getAerobicSteps() {
        return aerobicSteps;
    }

    public void setAerobicSteps(List<RxAerobicStep> aerobicSteps) {
        this.aerobicSteps = aerobicSteps;
    }

    private List<RxDetailTrainArea> trainArea;

    private List<RxDetailInstrument> instrument;
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public int getIsHeartRate() {
        return isHeartRate;
    }

    public void setIsHeartRate(int isHeartRate) {
        this.isHeartRate = isHeartRate;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    private int suitStage;

    public int getSuitStage() {
        return suitStage;
    }

    public void setSuitStage(int suitStage) {
        this.suitStage = suitStage;
    }

    public int getActionNum() {
        return actionNum;
    }

    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RxDetailDownloadPacket getDownloadPacket() {
        return downloadPacket;
    }

    public void setDownloadPacket(RxDetailDownloadPacket downloadPacket) {
        this.downloadPacket = downloadPacket;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<RxDetailInstrument> getInstrument() {
        return instrument;
    }

    public void setInstrument(List<RxDetailInstrument> instrument) {
        this.instrument = instrument;
    }

    public List<RxDetailTrainArea> getTrainArea() {
        return trainArea;
    }

    public void setTrainArea(List<RxDetailTrainArea> trainArea) {
        this.trainArea = trainArea;
    }

    public ArrayList<RxDetailSection> getSections() {
        return sections;
    }

    public void setSections(ArrayList<RxDetailSection> sections) {
        this.sections = sections;
    }

    public List<RxDetailStep> getSteps() {
        return steps;
    }

    public void setSteps(List<RxDetailStep> steps) {
        this.steps = steps;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * An int flag; this class never reads it beyond the accessors.
     */
    private int isScheme;

    public int getIsScheme() {
        return isScheme;
    }

    public void setIsScheme(int isScheme) {
        this.isScheme = isScheme;
    }

    private int trainNum; //同步训练次数

    public int getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(int trainNum) {
        this.trainNum = trainNum;
    }

    /**
     * sections must be non-null. For any section whose type is not 2, its id list must also be
     * non-null whenever the step pool is non-null, or the loop throws NullPointerException. A null
     * pool gives the section an empty list instead. The returned list is the one from getSections,
     * changed in place.
     */
    public List<RxDetailSection> setSectionData(){
        for (RxDetailSection section : getSections()){
            switch (section.getType()){
                case 1: {
                    List<RxDetailStep> datas = new ArrayList<>();
                    if (getSteps() != null){
                        // Output follows the section's id order, not the pool's. An id repeated in
                        // the section adds the step twice, and an id with no match adds nothing.
                        // Example: ids [5, 3] against pool order [3, 5] yield [step 5, step 3].
                        for (Integer stepId : section.getSteps()){
                            for (RxDetailStep step : getSteps()){
                                if (stepId == step.getId()){
                                    // If two sections list the same id, the section handled later
                                    // leaves its name on the shared step.
                                    step.setSectionName(section.getName());
                                    datas.add(step);
                                    // Overwritten on each match, so the section ends with the
                                    // sectionId of its last matched step, and it keeps its old
                                    // value if nothing matches.
                                    section.setSectionId(step.getSectionId());
                                }
                            }
                        }
                    }
                    section.setStepDatas(datas);
                    break;
                }

                case 2:{
                    List<RxAerobicStep> datas = new ArrayList<>();
                    if (getAerobicSteps() != null){
                        for (RxAerobicStep step : getAerobicSteps()){
                            // Keeps pool order; every aerobic step with an equal moduleSortNo
                            // joins this section, so one step can join several sections that share
                            // the number.
                            if (section.getModuleSortNo() == step.getModuleSortNo()){
                                datas.add(step);
                            }
                        }
                    }
                    section.setAerobicSteps(datas);
                    break;
                }

                // Same matching as case 1, so any type other than 2 is handled as a step section.
                default:{
                    List<RxDetailStep> datas = new ArrayList<>();
                    if (getSteps() != null){
                        for (Integer stepId : section.getSteps()){
                            for (RxDetailStep step : getSteps()){
                                if (stepId == step.getId()){
                                    step.setSectionName(section.getName());
                                    datas.add(step);
                                    section.setSectionId(step.getSectionId());
                                }
                            }
                        }
                    }
                    section.setStepDatas(datas);
                    break;
                }
            }
        }
        return getSections();
    }
}
