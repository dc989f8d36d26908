/*
 * Adds an int type to the UserRequest fields for listing fitness assessment history.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 体能评估历史记录列表
 */
public class FitnessListRequest extends UserRequest {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
