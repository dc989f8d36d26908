/*
 * Locked rest state: backgrounding pauses playback and the rest countdown while staying in this
 * state, resuming restarts both, and pause clicks are ignored so the countdown keeps running.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.event.PlayCountChangeEvent;
import cn.dalmero.cucurbithealth.training.helper.StateHelper;

import de.greenrobot.event.EventBus;

/**
 * 休息中（已锁定）：锁定时点击暂停不停住倒计时；其余与未锁定相同。
 */
public class RestLockState extends AccompanyState {

    public RestLockState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityResume() {
        resumeRest();
    }

    @Override
    public void onActivityPause() {
        pausePlay();
        EventBus.getDefault().post(new PlayCountChangeEvent.RestPauseEvent());
    }
}
