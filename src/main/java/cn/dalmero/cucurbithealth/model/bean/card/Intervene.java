/*
 * Pairs a name with a list of strings in intervenes. getIntervenes returns the stored list itself,
 * so changes made through it alter the bean.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class Intervene implements Serializable {

    private String name;
    private List<String> intervenes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getIntervenes() {
        return intervenes;
    }

    public void setIntervenes(List<String> intervenes) {
        this.intervenes = intervenes;
    }
}
