/*
 * Keeps three nullable Integer values for upperBody, lowerBody and muscleStrength in a
 * serializable bean. The setters take any value, null included, and the getters return it
 * unchanged.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 身体力量，各项为等级
 */
public class BodyStrength implements Serializable {

    private Integer upperBody;
    private Integer lowerBody;
    private Integer muscleStrength;

    public Integer getUpperBody() {
        return upperBody;
    }

    public void setUpperBody(Integer upperBody) {
        this.upperBody = upperBody;
    }

    public Integer getLowerBody() {
        return lowerBody;
    }

    public void setLowerBody(Integer lowerBody) {
        this.lowerBody = lowerBody;
    }

    public Integer getMuscleStrength() {
        return muscleStrength;
    }

    public void setMuscleStrength(Integer muscleStrength) {
        this.muscleStrength = muscleStrength;
    }
}
