/*
 * Holds one banner's detail together with the action it links to: ids, the action name, content
 * text, a count, an image address and an added flag. It is a plain Serializable bean with paired
 * getters and setters and no logic, so values are stored and returned unchanged.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

public class BannerDetailResponse implements Serializable{
    private Integer bannerId;
    private Integer microActionId;
    private String microActionName;
    private String content;
    private Integer num;
    /**
     * The field is spelt ImageUrl while its accessors use imageUrl. The setter works without this.
     * only because the parameter differs in case. If the field were renamed to imageUrl without
     * adding this., the assignment would become a self-assignment and the field would stay null.
     */
    private String ImageUrl;
    /**
     * Integer, so it is null until set, and unboxing getIsAdd() into an int would then throw
     * NullPointerException.
     */
    private Integer isAdd;//1-已经添加该运动，0-未添加该运动

    public Integer getBannerId() {
        return bannerId;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }

    public Integer getMicroActionId() {
        return microActionId;
    }

    public void setMicroActionId(Integer microActionId) {
        this.microActionId = microActionId;
    }

    public String getMicroActionName() {
        return microActionName;
    }

    public void setMicroActionName(String microActionName) {
        this.microActionName = microActionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public Integer getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }
}
