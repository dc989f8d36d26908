/*
 * Unlocked rest state that never switches state itself: backgrounding pauses playback and the
 * countdown, a pause click stops only the countdown, and resuming restarts both.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.event.PlayCountChangeEvent;
import cn.dalmero.cucurbithealth.training.helper.StateHelper;

import de.greenrobot.event.EventBus;

/**
 * 休息中（未锁定）：暂停时停住休息倒计时（仍在休息状态），继续时恢复播放和倒计时；
 * 进入后台时暂停播放并停住倒计时。
 */
public class RestUnlockState extends AccompanyState {

    public RestUnlockState(StateHelper stateHelper) {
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

    @Override
    public void onPauseClick() {
        // Playback is not paused by this state here; the page has already posted PauseOpenEvent
        // before calling onPauseClick.
        EventBus.getDefault().post(new PlayCountChangeEvent.RestPauseEvent());
    }
}
