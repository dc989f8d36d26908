/*
 * Serializable result of checking a phone number: the number, a type flag and a status.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

import java.io.Serializable;

public class PhoneCheck implements Serializable {

    private String phone;
    private int type;//1=已注册
    /**
     * status is never set here, so it defaults to 0 until a setter is called.
     */
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
