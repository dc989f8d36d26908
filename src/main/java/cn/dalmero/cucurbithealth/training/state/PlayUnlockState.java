/*
 * Unlocked play state: resuming posts PauseFinishEvent only if the coach player was paused, and
 * backgrounding posts PauseOpenEvent before switching to pause. A pause click only switches state,
 * since the page has already paused playback.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.helper.StateHelper;

/**
 * 播放中（未锁定）：点击暂停进入暂停状态；回到前台或继续时，若播放被暂停过则恢复；
 * 进入后台时暂停播放并进入暂停状态。
 */
public class PlayUnlockState extends AccompanyState {

    public PlayUnlockState(StateHelper stateHelper) {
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

    @Override
    public void onPauseClick() {
        stateHelper.switchToPause();
    }
}
