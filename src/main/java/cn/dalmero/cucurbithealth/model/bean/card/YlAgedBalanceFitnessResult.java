/*
 * Carries the outcome of a fitness assessment: an overall score and evaluation text, lists of
 * comments and standards, and four parallel groups of score, rating, grade and age under the
 * prefixes utg, cr, fr and mr. It only stores what callers set, and no field is computed from
 * another. Keeping the overall score consistent with the four groups is left to whoever fills it.
 * Unlike WeightControl and Ymca, it does not implement Serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

public class YlAgedBalanceFitnessResult {
    private Integer score;
    private String evaluation;
    private List<YlAdultAllComment> commentList;
    /**
     * Declared without an access modifier, so code in the same package can read or replace this
     * list directly, without going through getStandards or setStandards.
     */
    List<AdultFitnessStandards> standards;

    /**
     * Score and grade in each group are Integer, so an unset value is null and unboxing it into an
     * int throws NullPointerException. The rating is free text.
     */
    private Integer utgScore;
    private String utgRating;
    private Integer utgGrade;
    private Integer utgAge;

    private Integer crScore;
    private String crRating;
    private Integer crGrade;
    /**
     * The age field of this group is spelled crgAge, with accessors getCrgAge and setCrgAge.
     * Property-name based binding therefore sees crgAge rather than crAge, and renaming it changes
     * that external name.
     */
    private Integer crgAge;

    private Integer frScore;
    private String frRating;
    private Integer frGrade;
    private Integer frAge;

    private Integer mrScore;
    private String mrRating;
    private Integer mrGrade;
    private Integer mrAge;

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

    public List<YlAdultAllComment> getCommentList() {
        return commentList;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list, or to the one
     * returned by getCommentList, show up in this object.
     */
    public void setCommentList(List<YlAdultAllComment> commentList) {
        this.commentList = commentList;
    }

    public List<AdultFitnessStandards> getStandards() {
        return standards;
    }

    public void setStandards(List<AdultFitnessStandards> standards) {
        this.standards = standards;
    }

    public Integer getUtgScore() {
        return utgScore;
    }

    public void setUtgScore(Integer utgScore) {
        this.utgScore = utgScore;
    }

    public String getUtgRating() {
        return utgRating;
    }

    public void setUtgRating(String utgRating) {
        this.utgRating = utgRating;
    }

    public Integer getUtgGrade() {
        return utgGrade;
    }

    public void setUtgGrade(Integer utgGrade) {
        this.utgGrade = utgGrade;
    }

    public Integer getUtgAge() {
        return utgAge;
    }

    public void setUtgAge(Integer utgAge) {
        this.utgAge = utgAge;
    }

    public Integer getCrScore() {
        return crScore;
    }

    public void setCrScore(Integer crScore) {
        this.crScore = crScore;
    }

    public String getCrRating() {
        return crRating;
    }

    public void setCrRating(String crRating) {
        this.crRating = crRating;
    }

    public Integer getCrGrade() {
        return crGrade;
    }

    public void setCrGrade(Integer crGrade) {
        this.crGrade = crGrade;
    }

    public Integer getCrgAge() {
        return crgAge;
    }

    public void setCrgAge(Integer crgAge) {
        this.crgAge = crgAge;
    }

    public Integer getFrScore() {
        return frScore;
    }

    public void setFrScore(Integer frScore) {
        this.frScore = frScore;
    }

    public String getFrRating() {
        return frRating;
    }

    public void setFrRating(String frRating) {
        this.frRating = frRating;
    }

    public Integer getFrGrade() {
        return frGrade;
    }

    public void setFrGrade(Integer frGrade) {
        this.frGrade = frGrade;
    }

    public Integer getFrAge() {
        return frAge;
    }

    public void setFrAge(Integer frAge) {
        this.frAge = frAge;
    }

    public Integer getMrScore() {
        return mrScore;
    }

    public void setMrScore(Integer mrScore) {
        this.mrScore = mrScore;
    }

    public String getMrRating() {
        return mrRating;
    }

    public void setMrRating(String mrRating) {
        this.mrRating = mrRating;
    }

    public Integer getMrGrade() {
        return mrGrade;
    }

    public void setMrGrade(Integer mrGrade) {
        this.mrGrade = mrGrade;
    }

    public Integer getMrAge() {
        return mrAge;
    }

    public void setMrAge(Integer mrAge) {
        this.mrAge = mrAge;
    }
}
