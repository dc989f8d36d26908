/*
 * Confirms a plan built from a template, sending only the templateId string alongside
 * UserRequest's fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 确认计划
 */
public class PlanSureRequest extends UserRequest {

    private String templateId;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
