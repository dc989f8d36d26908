/*
 * Serializable holder for five Float values: vfa, bmr, and an ecwtbRatio together with upper and
 * lower bounds for that ratio.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Others implements Serializable {

    private Float vfa;
    private Float ecwtbRatio;
    private Float bmr;
    /**
     * The bounds are carried next to the value but never checked here; a ratio outside them, or a
     * lower bound above the upper one, is stored as given, and any field may be null.
     */
    private Float ecwtbRatioUpper;
    private Float ecwtbRatioLower;

    public Float getVfa() {
        return vfa;
    }

    public void setVfa(Float vfa) {
        this.vfa = vfa;
    }

    public Float getEcwtbRatio() {
        return ecwtbRatio;
    }

    public void setEcwtbRatio(Float ecwtbRatio) {
        this.ecwtbRatio = ecwtbRatio;
    }

    public Float getBmr() {
        return bmr;
    }

    public void setBmr(Float bmr) {
        this.bmr = bmr;
    }

    public Float getEcwtbRatioUpper() {
        return ecwtbRatioUpper;
    }

    public void setEcwtbRatioUpper(Float ecwtbRatioUpper) {
        this.ecwtbRatioUpper = ecwtbRatioUpper;
    }

    public Float getEcwtbRatioLower() {
        return ecwtbRatioLower;
    }

    public void setEcwtbRatioLower(Float ecwtbRatioLower) {
        this.ecwtbRatioLower = ecwtbRatioLower;
    }
}
