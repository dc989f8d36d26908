/*
 * Immutable event that carries the WeChat authorization code, set once at construction and never
 * changed.
 */
package cn.dalmero.cucurbithealth.model.event.account;

/**
 * 微信授权登录返回的 code
 */
public class WxLoginEvent {

    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
