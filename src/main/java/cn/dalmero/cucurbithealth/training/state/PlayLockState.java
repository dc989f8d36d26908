/*
 * Locked play state: like unlocked play it resumes only if paused and pauses when backgrounded,
 * but it leaves onPauseClick as a no-op, so a pause click changes no state.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.helper.StateHelper;

/**
 * 播放中（已锁定）：锁定时点击暂停不切换状态（保持锁定，播放由继续恢复）；
 * 其余与未锁定相同。
 */
public class PlayLockState extends AccompanyState {

    public PlayLockState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityResume() {
        resumeIfPaused();
    }

    @Override
    public void onActivityPause() {
        pausePlay();
        stateHelper.switchToPause();
    }
}
