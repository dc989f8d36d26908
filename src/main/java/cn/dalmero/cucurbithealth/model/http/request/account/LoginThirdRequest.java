/*
 * Holds the fields for a third-party login: an int type, a code and a uid; type is 0 and both
 * strings are null until set, and it stands outside the UserRequest hierarchy.
 */
package cn.dalmero.cucurbithealth.model.http.request.account;

import java.io.Serializable;

/**
 * 第三方登录
 */
public class LoginThirdRequest implements Serializable {

    private int type;
    private String code;
    private String uid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
