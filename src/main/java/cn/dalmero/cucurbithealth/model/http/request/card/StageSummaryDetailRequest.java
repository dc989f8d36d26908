/*
 * Carries the inherited user id plus a String summary id, null until setSummaryId is called.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class StageSummaryDetailRequest extends UserRequest {
    private String summaryId;

    public String getSummaryId() {
        return summaryId;
    }

    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }
}
