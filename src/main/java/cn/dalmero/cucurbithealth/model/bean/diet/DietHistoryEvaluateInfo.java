/*
 * Holds an evaluation attached to a DietHistory. It stores who gave it and a picture string for
 * them, the evaluation text, and two string lists held under improves and goods. evaluateTime is a
 * boxed Long, so it can be null when no time was given. The getters return the stored list objects
 * themselves, so a caller that edits a returned list changes this object. It is Serializable so it
 * can go along with the DietHistory that refers to it.
 */
package cn.dalmero.cucurbithealth.model.bean.diet;

import java.io.Serializable;
import java.util.List;

public class DietHistoryEvaluateInfo implements Serializable {

    private String valuer;
    private Long evaluateTime;
    private String evaluate;
    private List<String> improves;
    private List<String> goods;
    private String valuerPicture;

    public String getValuer() {
        return valuer;
    }

    public void setValuer(String valuer) {
        this.valuer = valuer;
    }

    public Long getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(Long evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public List<String> getImproves() {
        return improves;
    }

    public void setImproves(List<String> improves) {
        this.improves = improves;
    }

    public List<String> getGoods() {
        return goods;
    }

    public void setGoods(List<String> goods) {
        this.goods = goods;
    }

    public String getValuerPicture() {
        return valuerPicture;
    }

    public void setValuerPicture(String valuerPicture) {
        this.valuerPicture = valuerPicture;
    }
}
