/*
 * Serializable base for request bodies that stamp the current user's id, copied from the HTTP data
 * preference each time an instance is constructed.
 */
package cn.dalmero.cucurbithealth.model.http.request;

import cn.dalmero.cucurbithealth.CuApplication;

import java.io.Serializable;

public class UserRequest implements Serializable{

    private String userId;

    public UserRequest() {
        userId = CuApplication.getHttpDataPreference().getUserId();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
