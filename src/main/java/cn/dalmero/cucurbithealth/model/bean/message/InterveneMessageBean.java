/*
 * Carries the intervention part of a message: a scheme name, a string scheme id, an integer stage
 * scheme id, and start and end times, all held as plain serializable fields with accessors. The
 * two ids differ in type: the stage id is an int and the overall scheme id is a string. Nothing
 * here checks that the start time comes before the end time.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class InterveneMessageBean implements Serializable{
    private String interveneName;
    private long interveneEndTime;
    private long interveneStartTime;
    private String interveneSchemeId;
    private int stageInterveneSchemeId;

    public long getInterveneEndTime() {
        return interveneEndTime;
    }

    public void setInterveneEndTime(long interveneEndTime) {
        this.interveneEndTime = interveneEndTime;
    }

    public String getInterveneName() {
        return interveneName;
    }

    public void setInterveneName(String interveneName) {
        this.interveneName = interveneName;
    }

    public String getInterveneSchemeId() {
        return interveneSchemeId;
    }

    public void setInterveneSchemeId(String interveneSchemeId) {
        this.interveneSchemeId = interveneSchemeId;
    }

    public long getInterveneStartTime() {
        return interveneStartTime;
    }

    public void setInterveneStartTime(long interveneStartTime) {
        this.interveneStartTime = interveneStartTime;
    }

    public int getStageInterveneSchemeId() {
        return stageInterveneSchemeId;
    }

    public void setStageInterveneSchemeId(int stageInterveneSchemeId) {
        this.stageInterveneSchemeId = stageInterveneSchemeId;
    }
}
