/*
 * Groups four text values, name, typeName, desc and picture, in a bean with plain accessors, and
 * every field starts as null. Unlike the Serializable beans beside it, this class cannot be
 * written with Java object serialization as it stands.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

public class StoryInfo {

    private String name;
    private String typeName;
    private String desc;
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
