/*
 * Adds four fields to those inherited from BaseInfo: an int existence flag, a nick name, a picture
 * path and a strategy url.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

/**
 * 树的信息
 */
public class TreeInfo extends BaseInfo {

    /**
     * An int flag, not a boolean, so test it by value; a new object starts at 0.
     */
    private int isExist;//是否已种树
    private String nickName;
    private String picPath;
    private String strategyUrl;//攻略地址

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getStrategyUrl() {
        return strategyUrl;
    }

    public void setStrategyUrl(String strategyUrl) {
        this.strategyUrl = strategyUrl;
    }
}
