/*
 * Starting state: when training starts it switches to the unlocked play state first and then
 * starts the coach voice, so any later callbacks reach the new state.
 */
package cn.dalmero.cucurbithealth.training.state;

import cn.dalmero.cucurbithealth.training.helper.StateHelper;
import cn.dalmero.cucurbithealth.training.model.PlayData;

/**
 * 初始状态：开始倒计时中。开始训练时切到播放（未锁定）并开始播放指导语音。
 */
public class InitState extends AccompanyState {

    public InitState(StateHelper stateHelper) {
        super(stateHelper);
    }

    @Override
    public void onActivityCreated(PlayData playData) {
        stateHelper.switchToPlayUnlock();
        stateHelper.getCoachMediaPlayerHelper().initAndPlay();
    }
}
