/*
 * Serializable grouping of a position and a comment with the PositionSymptom list for that
 * position. Fields start null, and setters store whatever reference they receive.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class PostureResult implements Serializable {

    private String position;
    private String comment;
    /**
     * Same reference as passed to setSymptom, so later changes to the caller's list show through
     * here.
     */
    private List<PositionSymptom> symptom;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<PositionSymptom> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<PositionSymptom> symptom) {
        this.symptom = symptom;
    }
}
