/*
 * Carries the diet part of a message as a serializable pair of a string diet id and a long diet
 * date, each set and read through plain accessors.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class DietMessageBean implements Serializable{

    private String dietId;
    private long dietDate;

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public long getDietDate() {
        return dietDate;
    }

    public void setDietDate(long dietDate) {
        this.dietDate = dietDate;
    }
}
