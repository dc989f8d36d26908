/*
 * One entry of an attention list: user id, name, picture path, stage, energy and effect count.
 * TreeAttentionList holds these.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

public class TreeAttention {

    private String userId;
    private String name;
    private String picPath;
    /**
     * Stage as an int; no range is checked here.
     */
    private int stage;
    private int energy;
    /**
     * Count as an int, 0 when not set.
     */
    private int effectNum;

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

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getEffectNum() {
        return effectNum;
    }

    public void setEffectNum(int effectNum) {
        this.effectNum = effectNum;
    }
}
