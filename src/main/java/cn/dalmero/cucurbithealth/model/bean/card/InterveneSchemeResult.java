/*
 * Describes a scheme with a String id, start and end times, an isNew flag, a Demand list and a
 * list of InterveneStageSchemeList stages. Each stage carries its own times and flag.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

/**
 * Not Serializable, while InterveneStageSchemeList is, so the stages can be serialized on their
 * own but writeObject on this wrapper throws.
 */
public class InterveneSchemeResult {

    private String interveneSchemeId;
    /**
     * The outer times are stored independently of the stages' times, so nothing keeps the stages
     * inside this range.
     */
    private long startTime;
    private long endTime;
    private int isNew;
    private List<Demand> demandList;
    private List<InterveneStageSchemeList> stageInterveneSchemeList;

    public String getInterveneSchemeId() {
        return interveneSchemeId;
    }

    public void setInterveneSchemeId(String interveneSchemeId) {
        this.interveneSchemeId = interveneSchemeId;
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

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public List<Demand> getDemandList() {
        return demandList;
    }

    public void setDemandList(List<Demand> demandList) {
        this.demandList = demandList;
    }

    public List<InterveneStageSchemeList> getStageInterveneSchemeList() {
        return stageInterveneSchemeList;
    }

    public void setStageInterveneSchemeList(List<InterveneStageSchemeList> stageInterveneSchemeList) {
        this.stageInterveneSchemeList = stageInterveneSchemeList;
    }
}
