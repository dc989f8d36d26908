/*
 * Request body pairing the inherited user id with a banner id; bannerId stays null until
 * setBannerId is called.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class BannerDetailRequest extends UserRequest {

    private Integer bannerId;

    public Integer getBannerId() {
        return bannerId;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }
}
