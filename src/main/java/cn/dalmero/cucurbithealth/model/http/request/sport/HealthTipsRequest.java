/*
 * Requests health tips with a single int num, which reads 0 when never set.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 健康小贴士
 */
public class HealthTipsRequest extends UserRequest {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
