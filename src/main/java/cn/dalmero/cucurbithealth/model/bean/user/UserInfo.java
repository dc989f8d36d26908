/*
 * Serializable user profile: user and real names, phone, picture path, a sex code, a birthday as a
 * long, height, weight and waistline as floats, and a custom type code.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String userName;
    private String realName;
    private String phone;
    private String picPath;
    /**
     * Int code, 0 by default, with no values defined in this class.
     */
    private int sex;
    /**
     * Long value with no unit enforced here; 0 when unset.
     */
    private long birthday;
    /**
     * Height, weight and waistline are float measures whose units are not stated here; all three
     * default to 0.0f.
     */
    private float height;
    private float weight;
    private float waistline;
    /**
     * Int code whose values are defined outside this class.
     */
    private int customType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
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

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }
}
