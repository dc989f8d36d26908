/*
 * Serializable record with a type code, a picture string and an extra data string.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

/**
 * 首页弹出的广告图
 */
public class AdPicture implements Serializable {

    private int type;//1=活动
    private String picture;
    /**
     * Kept as raw text; nothing in this class parses or validates it, so reading it is left to the
     * caller.
     */
    private String ext;//附加数据（json）

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
