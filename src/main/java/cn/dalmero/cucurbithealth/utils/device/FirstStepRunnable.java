/*
 * Runnable that takes the first list entry, casts it to StepUploadRequest.Step, and hands its step
 * count to the manager's mStepCallBack through the single-count onStep. The callback must be set
 * when it runs.
 */
package cn.dalmero.cucurbithealth.utils.device;

import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;

import java.util.List;

class FirstStepRunnable implements Runnable {
    final DeviceManager deviceManager;
    final List stepList;

    FirstStepRunnable(DeviceManager deviceManager, List list) {
        this.deviceManager = deviceManager;
        this.stepList = list;
    }

    @Override
    public void run() {
        deviceManager.mStepCallBack.onStep(((StepUploadRequest.Step) stepList.get(0)).getStep());
    }
}
