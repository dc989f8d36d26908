/*
 * Extends the user request with the id of another user as a String, which stays null until
 * setAttentionUserId is called.
 */
package cn.dalmero.cucurbithealth.model.http.request.tree;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class PayAttentionRequest extends UserRequest{
    private String attentionUserId;

    public String getAttentionUserId() {
        return attentionUserId;
    }

    public void setAttentionUserId(String attentionUserId) {
        this.attentionUserId = attentionUserId;
    }
}
