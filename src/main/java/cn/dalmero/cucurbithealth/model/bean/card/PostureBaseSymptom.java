/*
 * Serializable record of five strings describing one posture symptom entry. Every value is held as
 * text, so parsing or formatting of angle and distance is left to callers.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class PostureBaseSymptom implements Serializable {

    private String name;
    private String symptomName;
    /**
     * Kept as a String, so an angle such as "5.2" is neither checked nor converted here.
     */
    private String angle;
    private String directionName;
    private String distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
