/*
 * Runnable that passes one step entry's count to the manager's mStepCallBack through the int
 * onStep. The callback must be set before it runs.
 */
package cn.dalmero.cucurbithealth.utils.device;

import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;

class SingleStepRunnable implements Runnable {
    final DeviceManager deviceManager;
    final StepUploadRequest.Step step;

    SingleStepRunnable(DeviceManager deviceManager, StepUploadRequest.Step step) {
        this.deviceManager = deviceManager;
        this.step = step;
    }

    @Override
    public void run() {
        deviceManager.mStepCallBack.onStep(step.getStep());
    }
}
