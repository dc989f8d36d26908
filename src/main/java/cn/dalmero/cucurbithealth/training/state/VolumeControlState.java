/*
 * Volume adjustment state: resuming posts VolumeFinishEvent and leaves the switch back to play to
 * whoever handles that event, a pause click switches to pause, and backgrounding does nothing.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.event.VolumeFinishEvent;
import cn.dalmero.cucurbithealth.training.helper.StateHelper;

import de.greenrobot.event.EventBus;

/**
 * 调节音量中：继续（或回到前台）时结束调节，页面收到 VolumeFinishEvent 后切回播放并恢复；
 * 点击暂停进入暂停状态。
 */
public class VolumeControlState extends AccompanyState {

    public VolumeControlState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityResume() {
        EventBus.getDefault().post(new VolumeFinishEvent());
    }

    @Override
    public void onPauseClick() {
        stateHelper.switchToPause();
    }
}
