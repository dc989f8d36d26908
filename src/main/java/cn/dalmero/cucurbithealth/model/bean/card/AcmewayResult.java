/*
 * Holds one set of body and fitness results as plain values, most numeric readings paired with a
 * String verdict, such as reaction with reactionEvaluation or whr with whrEvaluate. Nothing is
 * computed here. Each setter stores exactly the reference it is given, and each getter returns
 * that reference, so values are filled in by whatever builds the object and read back unchanged.
 * All fields are boxed Integer or Float, or String, so any value never set reads as null rather
 * than zero. Unlike the Serializable beans beside it, the class does not implement Serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

/**
 * The getter and setter pairs follow the JavaBean get/set naming, so a bean-based mapper takes its
 * property names from the accessor names, including names such as flexility and the mixed
 * Evaluation and Evaluate suffixes; renaming an accessor renames that property.
 */
public class AcmewayResult {
    /**
     * score and the other readings in this first block are whole numbers, except reaction, which
     * is a Float; unboxing getScore() into an int throws NullPointerException when score was never
     * set.
     */
    private Integer score;
    private String evaluation;
    private Integer flexility;
    private String flexilityEvaluation;
    private Integer balance;
    private String balanceEvaluation;
    private Float reaction;
    private String reactionEvaluation;
    private Integer muscular;
    private String muscularEvaluation;
    /**
     * bodyWater has no matching verdict field, unlike the readings around it, so it carries only
     * the number.
     */
    private Float bodyWater;

    /**
     * basalMetabolism and totalMetabolism have no verdict field. bfp, targetWeight and
     * weightControl are declared at the end, apart from their verdicts bfpEvaluate,
     * targetWeightEvaluate and weightControlEvaluate higher up; no accessor depends on that order.
     */
    private Integer basalMetabolism;
    private String bfpEvaluate;
    private Float bmi;
    private String bmiEvaluate;
    private Float boneMass;
    private String boneMassEvaluate;
    private Float cardiac;
    private String cardiacEvaluation;
    private Float fatControl;
    private String fatControlEvaluate;
    private Float fm;
    private String fmEvaluate;
    private Float height;
    private String heightEvaluate;
    private Float muscleControl;
    private String muscleControlEvaluate;
    private Float muscleVolume;
    private String muscleVolumeEvaluate;
    private Float weight;
    private String weightEvaluate;
    private String weightControlEvaluate;
    private Float whr;
    private String whrEvaluate;
    private String targetWeightEvaluate;
    /**
     * bfp is an Integer while fm, muscleVolume and the other body readings here are Float, so a
     * fractional value must be converted by whoever calls setBfp.
     */
    private Integer bfp;
    private Integer totalMetabolism;
    private Float targetWeight;
    private Float weightControl;

    /**
     * The accessors below come in get/set pairs in an order unrelated to the fields. Each one only
     * reads or replaces one field with no validation, so null, negative or out-of-range numbers
     * are stored as given.
     */
    public Integer getFlexility() {
        return flexility;
    }

    public void setFlexility(Integer flexility) {
        this.flexility = flexility;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Float getReaction() {
        return reaction;
    }

    public void setReaction(Float reaction) {
        this.reaction = reaction;
    }

    public Integer getMuscular() {
        return muscular;
    }

    public void setMuscular(Integer muscular) {
        this.muscular = muscular;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * cardiac's verdict is named cardiacEvaluation, with the Evaluation suffix of the first block
     * rather than the Evaluate suffix its second-block neighbours use, so callers must match the
     * exact accessor name.
     */
    public Float getCardiac() {
        return cardiac;
    }

    public void setCardiac(Float cardiac) {
        this.cardiac = cardiac;
    }

    public String getCardiacEvaluation() {
        return cardiacEvaluation;
    }

    public void setCardiacEvaluation(String cardiacEvaluation) {
        this.cardiacEvaluation = cardiacEvaluation;
    }

    public String getFlexilityEvaluation() {
        return flexilityEvaluation;
    }

    public void setFlexilityEvaluation(String flexilityEvaluation) {
        this.flexilityEvaluation = flexilityEvaluation;
    }

    public String getBalanceEvaluation() {
        return balanceEvaluation;
    }

    public void setBalanceEvaluation(String balanceEvaluation) {
        this.balanceEvaluation = balanceEvaluation;
    }

    public String getReactionEvaluation() {
        return reactionEvaluation;
    }

    public void setReactionEvaluation(String reactionEvaluation) {
        this.reactionEvaluation = reactionEvaluation;
    }

    public String getMuscularEvaluation() {
        return muscularEvaluation;
    }

    public void setMuscularEvaluation(String muscularEvaluation) {
        this.muscularEvaluation = muscularEvaluation;
    }

    public Integer getBasalMetabolism() {
        return basalMetabolism;
    }

    public void setBasalMetabolism(Integer basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public Integer getBfp() {
        return bfp;
    }

    public void setBfp(Integer bfp) {
        this.bfp = bfp;
    }

    public Integer getTotalMetabolism() {
        return totalMetabolism;
    }

    public void setTotalMetabolism(Integer totalMetabolism) {
        this.totalMetabolism = totalMetabolism;
    }

    public Float getMuscleVolume() {
        return muscleVolume;
    }

    public void setMuscleVolume(Float muscleVolume) {
        this.muscleVolume = muscleVolume;
    }

    public Float getFm() {
        return fm;
    }

    public void setFm(Float fm) {
        this.fm = fm;
    }

    public Float getBodyWater() {
        return bodyWater;
    }

    public void setBodyWater(Float bodyWater) {
        this.bodyWater = bodyWater;
    }

    public String getBfpEvaluate() {
        return bfpEvaluate;
    }

    public void setBfpEvaluate(String bfpEvaluate) {
        this.bfpEvaluate = bfpEvaluate;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(Float boneMass) {
        this.boneMass = boneMass;
    }

    public Float getBmi() {
        return bmi;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public String getBmiEvaluate() {
        return bmiEvaluate;
    }

    public void setBmiEvaluate(String bmiEvaluate) {
        this.bmiEvaluate = bmiEvaluate;
    }

    public Float getWhr() {
        return whr;
    }

    public void setWhr(Float whr) {
        this.whr = whr;
    }

    public String getWhrEvaluate() {
        return whrEvaluate;
    }

    public void setWhrEvaluate(String whrEvaluate) {
        this.whrEvaluate = whrEvaluate;
    }

    /**
     * targetWeight, fatControl, weightControl and muscleControl are plain stored Floats; nothing
     * here derives them from weight or any other field, so setting weight leaves them unchanged.
     */
    public Float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(Float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public Float getFatControl() {
        return fatControl;
    }

    public void setFatControl(Float fatControl) {
        this.fatControl = fatControl;
    }

    public Float getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(Float weightControl) {
        this.weightControl = weightControl;
    }

    public Float getMuscleControl() {
        return muscleControl;
    }

    public void setMuscleControl(Float muscleControl) {
        this.muscleControl = muscleControl;
    }

    public String getHeightEvaluate() {
        return heightEvaluate;
    }

    public void setHeightEvaluate(String heightEvaluate) {
        this.heightEvaluate = heightEvaluate;
    }

    public String getWeightEvaluate() {
        return weightEvaluate;
    }

    public void setWeightEvaluate(String weightEvaluate) {
        this.weightEvaluate = weightEvaluate;
    }

    public String getBoneMassEvaluate() {
        return boneMassEvaluate;
    }

    public void setBoneMassEvaluate(String boneMassEvaluate) {
        this.boneMassEvaluate = boneMassEvaluate;
    }

    public String getTargetWeightEvaluate() {
        return targetWeightEvaluate;
    }

    public void setTargetWeightEvaluate(String targetWeightEvaluate) {
        this.targetWeightEvaluate = targetWeightEvaluate;
    }

    public String getFatControlEvaluate() {
        return fatControlEvaluate;
    }

    public void setFatControlEvaluate(String fatControlEvaluate) {
        this.fatControlEvaluate = fatControlEvaluate;
    }

    public String getWeightControlEvaluate() {
        return weightControlEvaluate;
    }

    public void setWeightControlEvaluate(String weightControlEvaluate) {
        this.weightControlEvaluate = weightControlEvaluate;
    }

    public String getMuscleControlEvaluate() {
        return muscleControlEvaluate;
    }

    public void setMuscleControlEvaluate(String muscleControlEvaluate) {
        this.muscleControlEvaluate = muscleControlEvaluate;
    }

    public String getMuscleVolumeEvaluate() {
        return muscleVolumeEvaluate;
    }

    public void setMuscleVolumeEvaluate(String muscleVolumeEvaluate) {
        this.muscleVolumeEvaluate = muscleVolumeEvaluate;
    }

    /**
     * fm's verdict is the last pair; as with every String field here, an unset verdict reads back
     * as null.
     */
    public String getFmEvaluate() {
        return fmEvaluate;
    }

    public void setFmEvaluate(String fmEvaluate) {
        this.fmEvaluate = fmEvaluate;
    }
}
