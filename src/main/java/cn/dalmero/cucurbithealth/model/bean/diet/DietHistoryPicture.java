/*
 * Serializable pair of a boxed Integer id and a picture URL string. Both stay null until set, and
 * the URL is not checked.
 */
package cn.dalmero.cucurbithealth.model.bean.diet;

import java.io.Serializable;

public class DietHistoryPicture implements Serializable {

    private Integer id;
    private String pictureUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
