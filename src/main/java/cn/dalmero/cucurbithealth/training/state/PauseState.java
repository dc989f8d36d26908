/*
 * Paused state: a resume switches to unlocked play and always posts PauseFinishEvent, without the
 * paused check used by resumeIfPaused; pause clicks and backgrounding do nothing here.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.event.PauseFinishEvent;
import cn.dalmero.cucurbithealth.training.helper.StateHelper;

import de.greenrobot.event.EventBus;

/**
 * 暂停：继续（或回到前台）时切回播放（未锁定）并恢复播放。暂停不记得之前是否锁定。
 */
public class PauseState extends AccompanyState {

    public PauseState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityResume() {
        stateHelper.switchToPlayUnlock();
        EventBus.getDefault().post(new PauseFinishEvent());
    }
}
