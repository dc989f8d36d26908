/*
 * Wraps one name string, null until set, in a non-serializable bean.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class Demand {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
