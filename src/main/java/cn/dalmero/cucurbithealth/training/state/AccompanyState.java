/*
 * Base for the training player's states: the page forwards lifecycle and button calls to the
 * current state, each subclass overrides only what it reacts to, and the helpers here turn those
 * decisions into EventBus events the page acts on. State changes go through the shared
 * StateHelper.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.event.PauseFinishEvent;
import cn.dalmero.cucurbithealth.training.event.PauseOpenEvent;
import cn.dalmero.cucurbithealth.training.event.PlayCountChangeEvent;
import cn.dalmero.cucurbithealth.training.helper.StateHelper;
import cn.dalmero.cucurbithealth.training.model.PlayData;

import de.greenrobot.event.EventBus;

/**
 * 训练播放器的状态。播放页面把生命周期和按钮交给当前状态处理，状态通过 StateHelper 切换，
 * 通过事件让页面暂停或恢复播放（PauseOpenEvent / PauseFinishEvent，休息中为 RestPauseEvent / RestResumeEvent）。
 * 默认什么都不做。
 */
public abstract class AccompanyState {

    /**
     * Shared with the state machine; used to switch states and to reach the coach media player.
     */
    protected final StateHelper stateHelper;

    public AccompanyState(StateHelper stateHelper) {
        this.stateHelper = stateHelper;
    }

    /**
     * 开始训练（开始倒计时结束，或点击开始）
     */
    public void onActivityCreated(PlayData playData) {
    }

    /**
     * 页面回到前台、点击继续、或模块间倒计时结束
     */
    public void onActivityResume() {
    }

    /**
     * 页面进入后台
     */
    public void onActivityPause() {
    }

    /**
     * 点击暂停。页面在调用前已发出 PauseOpenEvent，播放已暂停
     */
    public void onPauseClick() {
    }

    /**
     * 指导语音被暂停过（页面收到 PauseOpenEvent 时会暂停它）时，让页面恢复播放
     */
    protected void resumeIfPaused() {
        // Posts only when the coach player reports paused, so resuming an already playing session
        // sends no event.
        if (stateHelper.getCoachMediaPlayerHelper().isPause()) {
            EventBus.getDefault().post(new PauseFinishEvent());
        }
    }

    /**
     * 休息中恢复：恢复播放，并让休息倒计时继续
     */
    protected void resumeRest() {
        if (stateHelper.getCoachMediaPlayerHelper().isPause()) {
            EventBus.getDefault().post(new PauseFinishEvent());
        }
        // Posted even when playback was not paused, so the rest countdown restarts either way.
        EventBus.getDefault().post(new PlayCountChangeEvent.RestResumeEvent());
    }

    /**
     * 页面进入后台时暂停播放
     */
    protected void pausePlay() {
        EventBus.getDefault().post(new PauseOpenEvent());
    }
}
