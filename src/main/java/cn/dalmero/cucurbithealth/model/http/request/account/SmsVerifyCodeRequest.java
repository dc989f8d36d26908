/*
 * Holds the phone, an optional invitation code and an int type for requesting an SMS verify code,
 * outside the UserRequest hierarchy.
 */
package cn.dalmero.cucurbithealth.model.http.request.account;

import java.io.Serializable;

/**
 * 获取短信验证码
 */
public class SmsVerifyCodeRequest implements Serializable {

    private String phone;
    private String inviteCode;
    /**
     * Plain int, so it is 0 when the caller forgets to set it.
     */
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
