/*
 * Login methods, each tied to a fixed int code: phone is 0 and the three third parties are 1 to 3.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

/**
 * 登录方式，code 即存储的序号
 */
public enum LoginType {

    PHONE(0), WECHAT(1), QQ(2), WEIBO(3);

    private final int code;

    LoginType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
