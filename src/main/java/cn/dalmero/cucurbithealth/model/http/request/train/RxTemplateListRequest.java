/*
 * Extends ListRequest with three optional filters, a name, a stage and a type id, all left null
 * unless set.
 */
package cn.dalmero.cucurbithealth.model.http.request.train;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

/**
 * 描述：获取运动处方参考列表
 */

public class RxTemplateListRequest extends ListRequest {
    private String rxName;
    /**
     * Integer rather than int, so an unset stage stays null instead of defaulting to 0.
     */
    private Integer suitStage;
    private String typeId;

    public String getRxName() {
        return rxName;
    }

    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    public Integer getSuitStage() {
        return suitStage;
    }

    public void setSuitStage(Integer suitStage) {
        this.suitStage = suitStage;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
