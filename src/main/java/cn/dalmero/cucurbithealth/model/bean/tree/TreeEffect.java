/*
 * One entry of an effect list: user id, name, picture path, stage and an attention flag.
 * TreeEffectList holds these.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

public class TreeEffect {

    private String userId;
    private String name;
    private String picPath;
    /**
     * Stage as an int; no range is checked here.
     */
    private int stage;
    private int isAttention;//1=已关注

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
