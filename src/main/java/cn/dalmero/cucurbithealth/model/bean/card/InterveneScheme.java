/*
 * Holds a matters text and a list of Intervene entries in a serializable bean. Serializing it
 * walks the list, so the list implementation and each element must be serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class InterveneScheme implements Serializable {

    private String matters;//注意事项
    private List<Intervene> interveneList;

    public String getMatters() {
        return matters;
    }

    public void setMatters(String matters) {
        this.matters = matters;
    }

    public List<Intervene> getInterveneList() {
        return interveneList;
    }

    public void setInterveneList(List<Intervene> interveneList) {
        this.interveneList = interveneList;
    }
}
