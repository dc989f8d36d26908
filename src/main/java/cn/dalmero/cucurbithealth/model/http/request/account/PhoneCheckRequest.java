/*
 * Pairs a phone number with an int type for a phone check; type stays 0 if never set.
 */
package cn.dalmero.cucurbithealth.model.http.request.account;

import java.io.Serializable;

/**
 * 手机号校验
 */
public class PhoneCheckRequest implements Serializable {

    private String phone;
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
