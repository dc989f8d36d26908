/*
 * Asks for an exercise prescription template's details by templateId; same shape as
 * PlanSureRequest but a distinct type.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 运动处方详情
 */
public class RxTemplateDetailRequest extends UserRequest {

    private String templateId;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
