/*
 * Extends ListRequest with an isFinish filter; as a primitive int it holds 0 unless set.
 */
package cn.dalmero.cucurbithealth.model.http.request.activity;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

public class AcitivityListRequest extends ListRequest {

    private int isFinish;

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
