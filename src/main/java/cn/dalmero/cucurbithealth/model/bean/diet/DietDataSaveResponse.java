/*
 * Pairs a diet id string with an int vitality value; the id stays null and the value 0 until set.
 */
package cn.dalmero.cucurbithealth.model.bean.diet;

public class DietDataSaveResponse {

    private String dietId;
    private int vitalityValue;

    public int getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(int vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }
}
