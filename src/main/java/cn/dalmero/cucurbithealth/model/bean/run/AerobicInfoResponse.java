/*
 * Holds aerobic-exercise settings as a serializable bean: several hr values, four per-activity
 * distances, a last type code, two template id strings, an average stride and a list of
 * AerobicInfoConfig entries. Each field has a bare getter/setter pair with no checks, so the
 * object is only as consistent as whatever filled it. Int fields start at 0 and references at
 * null, so an unset value reads the same as an explicit 0.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.io.Serializable;
import java.util.List;

public class AerobicInfoResponse implements Serializable {

    /**
     * Nothing relates maxHr, minHr, safeHr and restHr to one another, so any combination can be
     * stored.
     */
    private int maxHr;
    private int minHr;
    private int safeHr;
    private int outdoorRunDistance;
    private int indoorRunDistance;
    private int walkDistance;
    private int cycleDistance;
    private int lastType;

    private String warmUpTemplateId;
    private int restHr;
    private String stretchTemplateId;
    /**
     * Held by reference: getConfigList hands back this same list, so edits through it change this
     * object. Java serialization of this bean also needs the list and each of its elements to be
     * serializable.
     */
    private List<AerobicInfoConfig> configList;
    private int avgStride;

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getSafeHr() {
        return safeHr;
    }

    public void setSafeHr(int safeHr) {
        this.safeHr = safeHr;
    }

    public int getOutdoorRunDistance() {
        return outdoorRunDistance;
    }

    public void setOutdoorRunDistance(int outdoorRunDistance) {
        this.outdoorRunDistance = outdoorRunDistance;
    }

    public int getIndoorRunDistance() {
        return indoorRunDistance;
    }

    public void setIndoorRunDistance(int indoorRunDistance) {
        this.indoorRunDistance = indoorRunDistance;
    }

    public int getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(int walkDistance) {
        this.walkDistance = walkDistance;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }

    public int getLastType() {
        return lastType;
    }

    public void setLastType(int lastType) {
        this.lastType = lastType;
    }

    public String getWarmUpTemplateId() {
        return warmUpTemplateId;
    }

    public void setWarmUpTemplateId(String warmUpTemplateId) {
        this.warmUpTemplateId = warmUpTemplateId;
    }

    public int getRestHr() {
        return restHr;
    }

    public void setRestHr(int restHr) {
        this.restHr = restHr;
    }

    public String getStretchTemplateId() {
        return stretchTemplateId;
    }

    public void setStretchTemplateId(String stretchTemplateId) {
        this.stretchTemplateId = stretchTemplateId;
    }

    public List<AerobicInfoConfig> getConfigList() {
        return configList;
    }

    /**
     * Stores the argument as given, null included, without taking a copy.
     */
    public void setConfigList(List<AerobicInfoConfig> configList) {
        this.configList = configList;
    }

    public int getAvgStride() {
        return avgStride;
    }

    public void setAvgStride(int avgStride) {
        this.avgStride = avgStride;
    }
}
