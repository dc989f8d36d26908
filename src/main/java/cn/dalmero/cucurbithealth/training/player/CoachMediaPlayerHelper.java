/*
 * Plays the coach's spoken prompts for one training step in stages: explanation clips, then a
 * 3-2-1-GO countdown, then a once-per-second beep for timed moves or spoken rep counts, posting
 * EventBus events so the screen can follow along. Two playback modes share currIndex,
 * currSoundList and onSoundListCompleteListener. In untimed mode each clip's completion starts the
 * next one. In timed mode a single-thread scheduled executor fires a runnable at a fixed rate.
 * When a list runs out, shouldEndPlay resets the index and fires the listener, and that listener
 * starts the next stage; volume is mirrored to a VideoLandPlayHelper.
 */
package cn.dalmero.cucurbithealth.training.player;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.data.constant.TrainingConstants;
import cn.dalmero.cucurbithealth.training.event.ChronometerResumeEvent;
import cn.dalmero.cucurbithealth.training.event.CountDownAndGoEvent;
import cn.dalmero.cucurbithealth.training.event.GroupPlayFinishEvent;
import cn.dalmero.cucurbithealth.training.event.PlayCountChangeEvent;
import cn.dalmero.cucurbithealth.training.helper.SoundListHelper;
import cn.dalmero.cucurbithealth.training.helper.VideoLandPlayHelper;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.training.utils.WorkoutHelper;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 教练语音播放
 */

public class CoachMediaPlayerHelper extends BaseMediaPlayerHelper {
    /**
     * Near-silent volume used when prompts are disabled; clips still play, so timing and posted
     * events are the same either way.
     */
    private static final float MUTE_VOLUME = 0.01f;
    /**
     * The countdown event carries COUNT_DOWN_NUMBER - currIndex, read before playSoundList
     * advances the index, so ticks with currIndex 0, 1, 2 post 3, 2, 1.
     */
    public static final int COUNT_DOWN_NUMBER = 3;
    /**
     * Index of the next clip in currSoundList; playSoundList advances it after each attempt, and
     * the beep timer reuses it as its elapsed-seconds counter.
     */
    private int currIndex;

    private PlayData playData;

    /**
     * 定时任务
     */
    private ScheduledExecutorService schedule;
    /**
     * Handle of the running fixed-rate task; null means no timer is active, which resume relies
     * on.
     */
    private ScheduledFuture<?> scheduleFuture;
    /**
     * 音频列表播放完成监听
     */
    private OnSoundListCompleteListener onSoundListCompleteListener;
    /**
     * 是否开启定时器播放动作音频
     */
    private boolean playSoundListWithTimer;
    /**
     * List being played in either mode; replaced at the start of every stage.
     */
    private List<String> currSoundList;
    VideoLandPlayHelper oldVideoPlayHelper;

    /**
     * Per-rep tick: posts the 1-based count, then plays the matching count clip.
     */
    private Runnable playCountAndDidiRunnable;

    public CoachMediaPlayerHelper(PlayData playData) {
        super(getPlayVolumeKey(), TrainingConstants.IS_PLAY_SOUND_DISABLE, 1.0f, true);
        this.playData = playData;
        // One thread, so timer ticks never overlap each other.
        schedule = Executors.newScheduledThreadPool(1);
        oldVideoPlayHelper = new VideoLandPlayHelper();
        playCountAndDidiRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.e("timeCount-->", "-->" + System.currentTimeMillis());
                // While paused the tick does nothing and the index stays put, so the count holds;
                // once the list is exhausted shouldEndPlay stops the timer and chains on.
                if (!isPause() && !shouldEndPlay()) {
                    PlayCountChangeEvent event = new PlayCountChangeEvent(currIndex + 1);
                    EventBus.getDefault().post(event);
                    playSoundList();
                }
            }
        };
        setShouldPlay(true);
    }

    private static String getPlayVolumeKey() {
        return TrainingConstants.PLAY_VOLUME;
    }

    /**
     * 是否播放完成
     *
     * @return true 停止播放
     */
    private boolean shouldEndPlay() {
        if (currIndex < currSoundList.size()) {
            return false;
        }
        // The index is reset before the listener runs because playDidiAndCountDownFinish starts
        // counting from currIndex without resetting it.
        currIndex = 0;
        // Cancelling happens before the listener because the listener may store a new
        // scheduleFuture, which a later cancelSchedule would kill.
        if (playSoundListWithTimer) {
            cancelSchedule();
        }
        if (onSoundListCompleteListener != null) {
            onSoundListCompleteListener.onComplete();
        }
        return true;
    }

    @Override
    public void setShouldPlay(boolean shouldPlay) {
        super.setShouldPlay(shouldPlay);
        if (shouldPlay) {
            // volume is the level held by the base class; disabled prompts drop to MUTE_VOLUME
            // instead.
            setMediaPlayerVolume(volume);
        } else {
            setMediaPlayerVolume(MUTE_VOLUME);
        }
    }

    /**
     * Applies the same level to the coach player and the video helper so both sound sources change
     * together.
     */
    private void setMediaPlayerVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
        oldVideoPlayHelper.setVolume(volume);
    }

    @Override
    public void setVolume(float volume) {
        super.setVolume(volume);
        // oldVideoPlayHelper is assigned only after the superclass constructor returns, so it is
        // null if setVolume runs before then.
        if (oldVideoPlayHelper != null) {
            oldVideoPlayHelper.setVolume(volume);
        }
    }

    /**
     * 播放准备阶段的音频
     */
    public void initAndPlay() {
        // Entry point for a step: stops any countdown or timer left over from the previous step
        // before the explanation clips start.
        oldVideoPlayHelper.stopPlayCountdown();
        cancelSchedule();
        List<String> explainSoundList = SoundListHelper.getExplainSoundList(playData);
        playSoundListWithoutTimer(explainSoundList, new OnSoundListCompleteListener() {
            @Override
            public void onComplete() {
                playCountDownAndGo();
            }
        });
    }

    /**
     * 按次播放音频
     *
     * @param soundList                  播放的音频
     * @param onSoundListCompleteListener 播放完成事件
     */
    private void playSoundListWithoutTimer(List<String> soundList, OnSoundListCompleteListener onSoundListCompleteListener) {
        this.currSoundList = soundList;
        // Clears the timer flag so completion callbacks chain the clips.
        resetPlayConfig();
        this.onSoundListCompleteListener = onSoundListCompleteListener;
        // Starts the first clip; the rest follow through the completion listener.
        playSoundList();
    }

    /**
     * 播放3，2，1，GO以及开始计时事件
     */
    private void playCountDownAndGo() {
        // First countdown clip plays after 200 ms, then one clip per second.
        playSoundListWithTimer(new Runnable() {
            @Override
            public void run() {
                if (!isPause() && !shouldEndPlay()) {
                    CountDownAndGoEvent event = new CountDownAndGoEvent(COUNT_DOWN_NUMBER - currIndex);
                    EventBus.getDefault().post(event);
                    playSoundList();
                }
            }
        }, SoundListHelper.getCountDownAndGoList(), new OnSoundListCompleteListener() {
            @Override
            public void onComplete() {
                // 计时动作播放嘀，否则播放计数
                EventBus.getDefault().post(new ChronometerResumeEvent());
                // A timed move switches to once-per-second beeps; otherwise the reps are counted
                // aloud.
                if (WorkoutHelper.isTimeCountMode(playData.getCurrStep())) {
                    playDidiAndCountDownFinish();
                } else {
                    playCount();
                }
            }
        }, 200, 1000);
    }

    /**
     * 当前动作结束
     */
    private void playDidiAndCountDownFinish() {
        // Ticks at 0 ms and then every 1000 ms. With getCurrStepTimes of N, ticks 0 to N-1 post
        // counts 1 to N, and the tick at N seconds posts GroupPlayFinishEvent. Paused ticks do not
        // advance.
        scheduleFuture = schedule.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // 当前是计时动作，每秒播放嘀
                if (!isPause()) {
                    int maxIndex = playData.getCurrStepTimes();
                    if (currIndex < maxIndex) {
                        EventBus.getDefault().post(new PlayCountChangeEvent(currIndex + 1));
                        oldVideoPlayHelper.handleDidiTimerCallBack(maxIndex, currIndex + 1, true);
                        currIndex++;
                    } else {
                        cancelSchedule();
                        EventBus.getDefault().post(new GroupPlayFinishEvent());
                    }
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(true) also interrupts a tick that is already running.
     */
    public void cancelSchedule() {
        if (scheduleFuture != null) {
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
    }

    /**
     * 播放计数完成事件监听
     */
    private void playCount() {
        // A non-positive average count time ends the group at once; scheduleAtFixedRate would
        // otherwise throw IllegalArgumentException for a period of zero or less.
        long averageCountTime = playData.getAverageCountTime();
        if (averageCountTime <= 0) {
            EventBus.getDefault().post(new GroupPlayFinishEvent());
            return;
        }
        List<String> countSoundList = SoundListHelper.getCountList(playData.getCurrStepTimes());
        // First count comes after 1 s, then one count every averageCountTime ms.
        playSoundListWithTimer(playCountAndDidiRunnable, countSoundList, new OnSoundListCompleteListener() {
            @Override
            public void onComplete() {
                EventBus.getDefault().post(new GroupPlayFinishEvent());
            }
        }, 1000, averageCountTime);
    }

    /**
     * 按照定时器播放音频
     *
     * @param soundList                  播放的音频
     * @param onSoundListCompleteListener 播放完成事件
     */
    private void playSoundListWithTimer(Runnable runnable, List<String> soundList, OnSoundListCompleteListener onSoundListCompleteListener, long delay, long period) {
        resetPlayConfig();
        // Set after resetPlayConfig, which clears it.
        playSoundListWithTimer = true;
        this.currSoundList = soundList;
        this.onSoundListCompleteListener = onSoundListCompleteListener;
        scheduleFuture = schedule.scheduleAtFixedRate(runnable, delay, period, TimeUnit.MILLISECONDS);
    }

    private void resetPlayConfig() {
        playSoundListWithTimer = false;
        currIndex = 0;
    }

    /**
     * 播放指定的音频
     */
    private void playSoundList() {
        // Nothing is played when there is no player or no list, for example before any stage has
        // started.
        if (mediaPlayer == null) {
            return;
        }
        if (currSoundList == null) {
            return;
        }
        try {
            // reset returns the player to the idle state, which MediaPlayer requires before a new
            // data source is set.
            mediaPlayer.reset();
            setMediaData(currSoundList.get(currIndex));
            // setMediaData may swap in a new player after an IllegalStateException, so the field
            // is read again here.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (shouldPlay) {
                setMediaPlayerVolume(volume);
            } else {
                setMediaPlayerVolume(MUTE_VOLUME);
            }
            // In untimed mode, starting is left to the prepared listener, which skips the start
            // while paused.
            if (!playSoundListWithTimer) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        if (isPause()) {
                            return;
                        }
                        if (CoachMediaPlayerHelper.this.mediaPlayer != null) {
                            CoachMediaPlayerHelper.this.mediaPlayer.start();
                        }
                    }
                });
                mediaPlayer.prepare();
            } else {
                //定时器播放时不使用准备监听，准备完成后直接播放
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // A clip that fails to load is skipped. In untimed mode the next clip is tried at once
            // so the chain does not stall; in timed mode the next tick moves on.
            e.printStackTrace();
            currIndex++;
            playNextWhenWithoutTimer();
            return;
        }
        currIndex++;
        // Completion drives untimed chaining; in timed mode playNextWhenWithoutTimer ignores it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNextWhenWithoutTimer();
            }
        });
        // Returning false makes MediaPlayer call the completion listener after an error, so a
        // failing clip still advances the chain.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    private void playNextWhenWithoutTimer() {
        if (!playSoundListWithTimer) {
            if (!shouldEndPlay()) {
                playSoundList();
            }
        }
    }

    /**
     * On IllegalStateException the player is replaced and the source is set once more; a second
     * failure propagates to playSoundList.
     */
    private void setMediaData(String soundPath) throws IOException {
        try {
            setMediaDataInTry(soundPath);
        } catch (IllegalStateException e) {
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            setMediaDataInTry(soundPath);
        }
    }

    private void setMediaDataInTry(String soundPath) throws IOException {
        // Paths under SdcardUtils.videoPath are read from storage; any other path is opened as an
        // app asset.
        if (soundPath.startsWith(SdcardUtils.videoPath)) {
            mediaPlayer.setDataSource(currSoundList.get(currIndex));
        } else {
            AssetFileDescriptor fileDescriptor = CuApplication.getContext().getAssets().openFd(soundPath);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
        }
    }

    /**
     * 播放完成语音
     */
    public void playFinish() {
        // Once the finish clips end, the whole helper is destroyed.
        playSoundListWithoutTimer(SoundListHelper.getFinishSound(), new OnSoundListCompleteListener() {
            @Override
            public void onComplete() {
                CoachMediaPlayerHelper.this.destroy();
            }
        });
    }

    /**
     * 播放休息中语音
     */
    public void playRest() {
        // With no listener, reaching the end only resets the index.
        playSoundListWithoutTimer(SoundListHelper.getRestSound(), null);
    }

    /**
     * 休息之后的准备阶段
     */
    public void playRestEnd() {
        // After the rest-end clips the step's explanation and countdown start again.
        playSoundListWithoutTimer(SoundListHelper.getRestEndSound(), new OnSoundListCompleteListener() {
            @Override
            public void onComplete() {
                initAndPlay();
            }
        });
    }

    /**
     * 组间休息完成语音
     */
    public void playRestEndSub() {
        playSoundListWithoutTimer(SoundListHelper.getRestEndSound(), new OnSoundListCompleteListener() {
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void destroy() {
        // After destroy, schedule is null, so timed stages must not be started again.
        super.destroy();
        if (schedule != null) {
            schedule.shutdownNow();
            schedule = null;
        }
        oldVideoPlayHelper.release();
    }

    @Override
    public void resume() {
        // With no timer running, the paused clip is restarted directly; timer-driven stages pick
        // up on their next tick.
        setIsPause(false);
        if (scheduleFuture == null) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * Fired by shouldEndPlay once the current list is used up.
     */
    interface OnSoundListCompleteListener {
        /**
         * 播放完成之后的动作
         */
        void onComplete();
    }

}
