/*
 * Holds one instance of each training state and a pointer to the current one, which the switch
 * methods move between them. init must run first: it stores the two media-player helpers, creates
 * every state with this helper as its owner and starts at initState. Lock changes and play/rest
 * changes keep the other dimension: going from play to rest keeps a lock, and locking keeps play
 * or rest. Pause, finish, volume control and play-unlock are entered from any state. Before init,
 * currState is null and the rest methods would call a null coach helper.
 */
package cn.dalmero.cucurbithealth.training.helper;

import cn.dalmero.cucurbithealth.training.player.BgMusicMediaPlayerHelper;
import cn.dalmero.cucurbithealth.training.player.CoachMediaPlayerHelper;
import cn.dalmero.cucurbithealth.training.state.AccompanyState;
import cn.dalmero.cucurbithealth.training.state.FinishState;
import cn.dalmero.cucurbithealth.training.state.InitState;
import cn.dalmero.cucurbithealth.training.state.PauseState;
import cn.dalmero.cucurbithealth.training.state.PlayLockState;
import cn.dalmero.cucurbithealth.training.state.PlayUnlockState;
import cn.dalmero.cucurbithealth.training.state.RestLockState;
import cn.dalmero.cucurbithealth.training.state.RestUnlockState;
import cn.dalmero.cucurbithealth.training.state.VolumeControlState;

/**
 * 状态帮助类，管理并切换当前的训练状态
 */

public class StateHelper {

    /**
     * Package-private, so state classes in other packages can reach these instances only through
     * this helper's methods.
     */
    InitState initState;
    PlayUnlockState playUnlockState;
    PlayLockState playLockState;
    PauseState pauseState;
    RestUnlockState restUnlockState;
    RestLockState restLockState;
    FinishState finishState;
    VolumeControlState volumeControlState;

    /**
     * Null until init runs; afterwards it always refers to one of the state instances created
     * there.
     */
    AccompanyState currState;

    private BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper;
    private CoachMediaPlayerHelper coachMediaPlayerHelper;

    public void init(BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper, CoachMediaPlayerHelper coachMediaPlayerHelper) {
        this.bgMusicMediaPlayerHelper = bgMusicMediaPlayerHelper;
        this.coachMediaPlayerHelper = coachMediaPlayerHelper;
        initState = new InitState(this);
        playUnlockState = new PlayUnlockState(this);
        playLockState = new PlayLockState(this);
        pauseState = new PauseState(this);
        restUnlockState = new RestUnlockState(this);
        restLockState = new RestLockState(this);
        finishState = new FinishState(this);
        volumeControlState = new VolumeControlState(this);
        currState = initState;
    }

    /**
     * 切换到播放（未锁定）状态
     */
    public void switchToPlayUnlock() {
        // Unconditional: from any state, including a locked one, this lands on the unlocked play
        // state.
        currState = playUnlockState;
    }

    /**
     * 切换到锁定状态
     */
    public void switchToLock() {
        // From init, pause, finish or volume control, locking leaves the state unchanged.
        if(currState == playUnlockState){
            currState = playLockState;
        }else if(currState == restUnlockState){
            currState = restLockState;
        }
    }

    /**
     * 解除锁定
     */
    public void finishLock() {
        if(currState == restLockState){
            currState = restUnlockState;
        }else if(currState == playLockState){
            currState = playUnlockState;
        }
    }

    /**
     * 切换到休息状态
     */
    public void switchToRest() {
        // From any state other than the two play states the state stays the same, yet the rest
        // audio below still plays.
        if(currState == playUnlockState){
            currState = restUnlockState;
        }else if(currState == playLockState){
            currState = restLockState;
        }
        coachMediaPlayerHelper.playRest();
    }

    /**
     * 切换到结束状态
     */
    public void switchToFinishState() {
        currState = finishState;
    }

    /**
     * 切换到暂停状态
     */
    public void switchToPause() {
        // The lock status is not remembered here, so leaving the pause through switchToPlayUnlock
        // always ends up unlocked.
        currState = pauseState;
    }

    /**
     * 完成休息
     */
    public void finishRest() {
        // Reverses switchToRest while keeping the lock: a locked rest becomes a locked play.
        if(currState == restUnlockState){
            currState = playUnlockState;
        }else if(currState == restLockState){
            currState = playLockState;
        }
        coachMediaPlayerHelper.playRestEnd();
    }

    /**
     * 完成休息，只是改变控件状态，不需要播放音效
     */
    public void finishRestSub() {
        // Same transition as finishRest; only the coach player method called afterwards differs.
        if(currState == restUnlockState){
            currState = playUnlockState;
        }else if(currState == restLockState){
            currState = playLockState;
        }
        coachMediaPlayerHelper.playRestEndSub();
    }

    public AccompanyState getCurrState() {
        return currState;
    }

    /**
     * 切换到调节播放音量状态
     */
    public void switchToVolumeControlState() {
        currState = volumeControlState;
    }

    public BgMusicMediaPlayerHelper getBgMusicMediaPlayerHelper() {
        return bgMusicMediaPlayerHelper;
    }

    public CoachMediaPlayerHelper getCoachMediaPlayerHelper() {
        return coachMediaPlayerHelper;
    }

}
