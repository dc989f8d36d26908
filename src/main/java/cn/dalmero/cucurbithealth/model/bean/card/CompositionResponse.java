/*
 * Groups the sections of one composition report into a Serializable container: an agency name, a
 * report time and references to section objects, each set and read on its own. Reference fields
 * start null, so any section may be absent.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class CompositionResponse implements Serializable {
    private String agencyName;
    private BodyBalance bodyBalance;
    /**
     * The bodyComposition section uses the CompositionAnalysis type. Serializing this object with
     * a non-null section whose class does not implement Serializable throws
     * NotSerializableException.
     */
    private CompositionAnalysis bodyComposition;
    private BodyStrength bodyStrength;
    private Client client;
    private Fat fat;
    private FatAnalysis fatAnalysis;
    private MuscleBalance muscleBalance;

    private Others others;
    private OverallCommentComposition overallComment;
    /**
     * This is a primitive long, so an unset report time reads as 0 rather than null. Callers
     * cannot tell "not set" from a stored 0.
     */
    private long reportGenTime;
    private WeightControl weightControl;

    /**
     * Returns the stored long unchanged. No time unit or epoch is applied or checked here.
     */
    public long getReportGenTime() {
        return reportGenTime;
    }

    public void setReportGenTime(long reportGenTime) {
        this.reportGenTime = reportGenTime;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public OverallCommentComposition getOverallComment() {
        return overallComment;
    }

    public void setOverallComment(OverallCommentComposition overallComment) {
        this.overallComment = overallComment;
    }

    public CompositionAnalysis getBodyComposition() {
        return bodyComposition;
    }

    public void setBodyComposition(CompositionAnalysis bodyComposition) {
        this.bodyComposition = bodyComposition;
    }

    public WeightControl getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(WeightControl weightControl) {
        this.weightControl = weightControl;
    }

    public Fat getFat() {
        return fat;
    }

    public void setFat(Fat fat) {
        this.fat = fat;
    }

    public MuscleBalance getMuscleBalance() {
        return muscleBalance;
    }

    public void setMuscleBalance(MuscleBalance muscleBalance) {
        this.muscleBalance = muscleBalance;
    }

    public BodyBalance getBodyBalance() {
        return bodyBalance;
    }

    public void setBodyBalance(BodyBalance bodyBalance) {
        this.bodyBalance = bodyBalance;
    }

    public BodyStrength getBodyStrength() {
        return bodyStrength;
    }

    public void setBodyStrength(BodyStrength bodyStrength) {
        this.bodyStrength = bodyStrength;
    }

    public Others getOthers() {
        return others;
    }

    public void setOthers(Others others) {
        this.others = others;
    }

    public FatAnalysis getFatAnalysis() {
        return fatAnalysis;
    }

    public void setFatAnalysis(FatAnalysis fatAnalysis) {
        this.fatAnalysis = fatAnalysis;
    }
}
