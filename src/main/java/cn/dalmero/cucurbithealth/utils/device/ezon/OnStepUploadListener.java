/*
 * Callback pair for handing over a batch of step records or reporting a failure.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.database.model.StepData;

import java.util.List;

public interface OnStepUploadListener {
    void upload(List<StepData> stepDatas);
    void onFailure();
}
