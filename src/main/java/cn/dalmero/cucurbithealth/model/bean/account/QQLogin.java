/*
 * Bean for a QQ login result holding openid, an access token and the expiry. The field and
 * accessor names keep their snake_case spelling.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

public class QQLogin {

    private String openid;
    private String access_token;
    /**
     * expires_in is kept as a String, so callers must parse it before doing any arithmetic with
     * it.
     */
    private String expires_in;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
