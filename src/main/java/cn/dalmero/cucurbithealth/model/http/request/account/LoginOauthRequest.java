/*
 * Carries the phone and password for a password login; it implements Serializable directly instead
 * of extending UserRequest, so only these two fields travel.
 */
package cn.dalmero.cucurbithealth.model.http.request.account;

import java.io.Serializable;

/**
 * 账号密码登录
 */
public class LoginOauthRequest implements Serializable {

    private String phone;
    private String password;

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
}
