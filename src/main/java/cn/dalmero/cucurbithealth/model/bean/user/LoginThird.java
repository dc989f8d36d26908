/*
 * Adds an id string and an int status to the fields inherited from LoginOauth.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import cn.dalmero.cucurbithealth.model.bean.account.LoginOauth;

/**
 * 第三方登录返回的信息
 */
public class LoginThird extends LoginOauth {

    private String id;//第三方账号绑定id
    /**
     * A new object starts at 0, the same as the listed code, so an unset status cannot be told
     * apart from that code.
     */
    private int status;//0=未绑定手机

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
