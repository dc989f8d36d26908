/*
 * Serializable record of a template category: a string id, a display name, a picture reference and
 * a recommend value.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class RxTemplateClassType implements Serializable {

    private String typeId;
    private String typeName;
    private String picture;
    /**
     * An integer rather than a boolean, with no codes defined in this class; it is 0 when not set.
     */
    private int recommend;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }
}
