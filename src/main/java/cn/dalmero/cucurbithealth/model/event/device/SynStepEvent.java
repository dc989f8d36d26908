/*
 * Carries a list of StepUploadRequest.Step entries and a boolean showFlag; both are stored as
 * given and can be replaced through setters.
 */
package cn.dalmero.cucurbithealth.model.event.device;

import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;

import java.util.List;

public class SynStepEvent {
    private List<StepUploadRequest.Step> stepList;
    private boolean showFlag;

    public SynStepEvent(List<StepUploadRequest.Step> stepList, boolean showFlag) {
        this.stepList = stepList;
        this.showFlag = showFlag;
    }

    /**
     * Leaves showFlag at its default false; pass true through the two-argument constructor or
     * setShowFlag when it is needed.
     */
    public SynStepEvent(List<StepUploadRequest.Step> stepList) {
        this.stepList = stepList;
    }

    public List<StepUploadRequest.Step> getStepList() {
        return stepList;
    }

    public void setStepList(List<StepUploadRequest.Step> stepList) {
        this.stepList = stepList;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }
}
