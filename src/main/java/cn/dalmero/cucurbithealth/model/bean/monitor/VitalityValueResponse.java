/*
 * Carries one integer vitality value, which is 0 until setVitalityValue stores one.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

public class VitalityValueResponse {
    private int vitalityValue;

    public int getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(int vitalityValue) {
        this.vitalityValue = vitalityValue;
    }
}
