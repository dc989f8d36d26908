/*
 * Posture and fitness assessment result. It holds a score, a category string and a comment, a list
 * of PostureResult entries, and symptom lists for the back, front and side views, each paired with
 * a picture string. It also holds a muscle list with short and long picture strings. Unlike the
 * sibling beans, it does not implement Serializable, so Java serialization cannot write it.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

//体态和体适能评估
public class PostureFitnessResult {
    /**
     * Boxed Integer, so an absent score is null rather than 0.
     */
    private Integer score;//评分
    private String evaluation;//分类
    private String comment;
    private List<PostureResult> postureResult;

    /**
     * Each view list pairs with the picture field that follows it; the two are set separately, and
     * nothing checks that both are present.
     */
    private List<Symptom> back;
    private String backPic;
    private List<Symptom> front;
    private String frontPic;
    private List<Symptom> side;
    private String sidePic;

    /**
     * muscleShortPic and muscleLongPic belong with this list but are set independently of it.
     */
    private List<MuscleList> muscleList;
    private String muscleShortPic;
    private String muscleLongPic;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<PostureResult> getPostureResult() {
        return postureResult;
    }

    public void setPostureResult(List<PostureResult> postureResult) {
        this.postureResult = postureResult;
    }

    public List<MuscleList> getMuscleList() {
        return muscleList;
    }

    public void setMuscleList(List<MuscleList> muscleList) {
        this.muscleList = muscleList;
    }

    public String getMuscleShortPic() {
        return muscleShortPic;
    }

    public void setMuscleShortPic(String muscleShortPic) {
        this.muscleShortPic = muscleShortPic;
    }

    public String getMuscleLongPic() {
        return muscleLongPic;
    }

    public void setMuscleLongPic(String muscleLongPic) {
        this.muscleLongPic = muscleLongPic;
    }

    public List<Symptom> getFront() {
        return front;
    }

    public void setFront(List<Symptom> front) {
        this.front = front;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public List<Symptom> getSide() {
        return side;
    }

    public void setSide(List<Symptom> side) {
        this.side = side;
    }

    public String getSidePic() {
        return sidePic;
    }

    public void setSidePic(String sidePic) {
        this.sidePic = sidePic;
    }

    public List<Symptom> getBack() {
        return back;
    }

    public void setBack(List<Symptom> back) {
        this.back = back;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }
}
