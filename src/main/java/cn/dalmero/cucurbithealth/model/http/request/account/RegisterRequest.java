/*
 * Collects the phone, password, invitation code and SMS verify code for registration as a plain
 * Serializable bean, without the inherited UserRequest fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.account;

import java.io.Serializable;

/**
 * 注册
 */
public class RegisterRequest implements Serializable {

    private String phone;
    private String password;
    /**
     * Nothing here requires it, so it stays null when no invitation code is given.
     */
    private String inviteCode;
    private String verifyCode;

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
}
