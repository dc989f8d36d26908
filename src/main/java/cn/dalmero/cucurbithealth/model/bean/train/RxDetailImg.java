/*
 * Serializable holder for a single image URL string, which is null until set.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class RxDetailImg implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
