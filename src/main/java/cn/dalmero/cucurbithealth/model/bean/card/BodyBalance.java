/*
 * Keeps three nullable Integer values for upperBody, lowerBody and upperLowerBody in a
 * serializable bean. The setters accept any value, null included, without range checks, and the
 * getters return it unchanged.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 身体均衡，各项为等级
 */
public class BodyBalance implements Serializable {

    private Integer upperBody;
    private Integer lowerBody;
    private Integer upperLowerBody;

    public Integer getUpperBody() {
        return upperBody;
    }

    public void setUpperBody(Integer upperBody) {
        this.upperBody = upperBody;
    }

    public Integer getLowerBody() {
        return lowerBody;
    }

    public void setLowerBody(Integer lowerBody) {
        this.lowerBody = lowerBody;
    }

    public Integer getUpperLowerBody() {
        return upperLowerBody;
    }

    public void setUpperLowerBody(Integer upperLowerBody) {
        this.upperLowerBody = upperLowerBody;
    }
}
