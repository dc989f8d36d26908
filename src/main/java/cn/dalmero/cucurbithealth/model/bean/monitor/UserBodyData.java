/*
 * Groups nine measurement series for one user, each a list of CompositionInfo, and BodyDataType
 * reaches them through these getters. Setters keep the list reference they are given and getters
 * return it unchanged, so a change made to the list outside this object shows up here too. Any
 * list may be null until it is set.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.util.List;

public class UserBodyData {
    /**
     * Every list starts null. BodyDataType.hasData treats null and empty alike, so both an unset
     * series and one set to an empty list count as having no data.
     */
    private List<CompositionInfo> weightList;
    private List<CompositionInfo> bmiList;
    private List<CompositionInfo> waistlineList;
    private List<CompositionInfo> systolicList;
    private List<CompositionInfo> diastolicList;
    private List<CompositionInfo> bloodSugarList;
    /**
     * The bloodSugar2, hrHeartList and bloodSugarLast lists back the BLOODSUGAR2, HRREST and
     * BLOODSUGARLAST constants.
     */
    private List<CompositionInfo> bloodSugar2;
    private List<CompositionInfo> hrHeartList;
    private List<CompositionInfo> bloodSugarLast;
    public List<CompositionInfo> getHrHeartList() {
        return hrHeartList;
    }

    public void setHrHeartList(List<CompositionInfo> hrHeartList) {
        this.hrHeartList = hrHeartList;
    }

    public List<CompositionInfo> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<CompositionInfo> weightList) {
        this.weightList = weightList;
    }

    public List<CompositionInfo> getWaistlineList() {
        return waistlineList;
    }

    public void setWaistlineList(List<CompositionInfo> waistlineList) {
        this.waistlineList = waistlineList;
    }

    public List<CompositionInfo> getBmiList() {
        return bmiList;
    }

    public void setBmiList(List<CompositionInfo> bmiList) {
        this.bmiList = bmiList;
    }

    public List<CompositionInfo> getDiastolicList() {
        return diastolicList;
    }

    public void setDiastolicList(List<CompositionInfo> diastolicList) {
        this.diastolicList = diastolicList;
    }

    public List<CompositionInfo> getSystolicList() {
        return systolicList;
    }

    public void setSystolicList(List<CompositionInfo> systolicList) {
        this.systolicList = systolicList;
    }

    public List<CompositionInfo> getBloodSugarList() {
        return bloodSugarList;
    }

    public void setBloodSugarList(List<CompositionInfo> bloodSugarList) {
        this.bloodSugarList = bloodSugarList;
    }

    public List<CompositionInfo> getBloodSugar2() {
        return bloodSugar2;
    }

    public void setBloodSugar2(List<CompositionInfo> bloodSugar2) {
        this.bloodSugar2 = bloodSugar2;
    }

    public List<CompositionInfo> getBloodSugarLast() {
        return bloodSugarLast;
    }

    public void setBloodSugarLast(List<CompositionInfo> bloodSugarLast) {
        this.bloodSugarLast = bloodSugarLast;
    }
    
}
