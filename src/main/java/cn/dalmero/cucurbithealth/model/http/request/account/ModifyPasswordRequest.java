/*
 * Groups the phone, SMS verify code and new password for a password reset; as a standalone
 * Serializable bean it carries no UserRequest fields, only these three values.
 */
package cn.dalmero.cucurbithealth.model.http.request.account;

import java.io.Serializable;

/**
 * 找回密码
 */
public class ModifyPasswordRequest implements Serializable {

    private String phone;
    private String verifyCode;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
