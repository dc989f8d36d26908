/*
 * Binds a third-party account to a phone number, carrying the account id, phone, password, invite
 * and verification codes, nickname, picture path and sex. Unlike the other requests it implements
 * Serializable directly instead of extending UserRequest, so it carries none of UserRequest's
 * fields and must supply everything itself.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import java.io.Serializable;

/**
 * 第三方账号绑定手机号
 */
public class UserBindRequest implements Serializable {

    private String id;
    private String phone;
    private String password;
    private String inviteCode;
    private String verifyCode;
    private String nickName;
    private String picPath;
    /**
     * A primitive int defaulting to 0, whereas UserBaseSaveRequset holds sex as a nullable
     * Integer.
     */
    private int sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
