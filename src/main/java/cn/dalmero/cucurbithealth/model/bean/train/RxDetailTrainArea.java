/*
 * Serializable holder for one name string, which is null until setName is called.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class RxDetailTrainArea implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
