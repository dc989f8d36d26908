/*
 * Serializable data handed to the bind page: the third-party id, that party's raw returned data
 * and a login type code, all fixed at construction.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

import java.io.Serializable;

/**
 * 第三方登录未绑定手机时带到绑定页的数据
 */
public class LoginBind implements Serializable {

    private String id;
    private String jsonData;//第三方返回的原始数据
    private int loginType;//1=微信，2=QQ，3=微博

    public LoginBind(String id, String jsonData, int loginType) {
        this.id = id;
        this.jsonData = jsonData;
        this.loginType = loginType;
    }

    public String getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public int getLoginType() {
        return loginType;
    }
}
