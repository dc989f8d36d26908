/*
 * Bean for the user info returned on login, with no logic beyond its getters and setters.
 * ModifyPassword and Register extend it to reuse the same fields for their own responses.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

/**
 * 登录返回的用户信息
 */
public class LoginOauth {

    private int isConfirm;//个人信息是否确认 0=未确认
    private int customType;
    /**
     * height, weight and waistline are floats that default to 0 when never set, which cannot be
     * told apart from a real 0.
     */
    private float height;
    private float weight;
    private float waistline;
    private String realName;
    private int sex;
    /**
     * birthday and registerTime are held as raw long values, with no conversion in this class.
     */
    private long birthday;
    private long registerTime;
    private String picPath;
    /**
     * oauthToken and userId, like the other String fields, stay null until set.
     */
    private String oauthToken;
    private String userId;

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getWaistline() {
        return waistline;
    }

    public void setWaistline(float waistline) {
        this.waistline = waistline;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
