/*
 * Carries the same dataList shape as StepUploadRequest. Here the elements are StepData from the
 * database model package instead of a nested request type.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.util.List;

public class UserStepsReportRequest extends UserRequest {
    private List<StepData> dataList;

    public List<StepData> getDataList() {
        return dataList;
    }

    public void setDataList(List<StepData> dataList) {
        this.dataList = dataList;
    }
}
