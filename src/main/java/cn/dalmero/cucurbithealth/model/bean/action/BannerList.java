/*
 * Serializable bean holding only an Integer id, which stays null when never set, unlike an int.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

public class BannerList implements Serializable {

    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
