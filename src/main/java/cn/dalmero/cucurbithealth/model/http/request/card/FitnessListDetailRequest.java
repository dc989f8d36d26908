/*
 * Adds an int record id to the UserRequest fields for fetching one fitness assessment.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 体能评估详情
 */
public class FitnessListDetailRequest extends UserRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
