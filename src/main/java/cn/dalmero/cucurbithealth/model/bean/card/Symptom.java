/*
 * Serializable set of three strings for position, angle and direction. Everything is stored as
 * text, so an angle such as "12" is not parsed, and unset fields stay null.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Symptom implements Serializable {

    private String position;
    private String angle;
    private String direction;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
