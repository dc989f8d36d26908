/*
 * Saves a user's basic profile: user name, real name, sex, birthday, height and weight. Only sex
 * is boxed, so it alone can be left null; the long birthday and the float height and weight read 0
 * when never set, indistinguishable from a real 0.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 保存用户基本信息
 */
public class UserBaseSaveRequset extends UserRequest {

    private String userName;
    private String realName;
    private Integer sex;
    private long birthday;
    /**
     * Height and weight are floats here, while PlanRecommendViewRequest takes height as an int.
     */
    private float height;
    private float weight;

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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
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
}
