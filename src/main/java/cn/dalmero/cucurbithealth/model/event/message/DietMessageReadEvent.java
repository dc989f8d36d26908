/*
 * Carries one String dietId, stored as passed, with no null or empty check.
 */
package cn.dalmero.cucurbithealth.model.event.message;

public class DietMessageReadEvent {

    private String dietId;

    public DietMessageReadEvent(String dietId) {
        this.dietId = dietId;
    }

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }
}
