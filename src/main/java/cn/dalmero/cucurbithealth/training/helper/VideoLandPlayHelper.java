/*
 * Plays the audio cues for the landscape exercise screen from a per-tick timer callback.
 * handleDidiTimerCallBack works out the seconds left from the total time and the elapsed count,
 * then picks a cue. The cue is either a short beep from the R.raw.di resource on its own player,
 * or one of three asset sequences: a single countdown clip, a spoken number countdown ending in a
 * whistle, or a "remain N minutes" phrase. All three sequences share mCountdownPlayer, so starting
 * one resets whatever another was playing. Chained clips advance through MediaPlayer completion
 * listeners that call the same method again with a higher index.
 */
package cn.dalmero.cucurbithealth.training.helper;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;

import java.io.IOException;

//动作执行横屏页面音频播放管理器
public class VideoLandPlayHelper {
    /**
     * Shared by playCountdown, playNumCountdown and pleaseHold; each one calls reset() before
     * loading a new asset, so a newer cue cuts off an older one.
     */
    private MediaPlayer mCountdownPlayer;//倒计时
    /**
     * Plays only the raw beep, so a beep never interrupts a spoken clip on the other player.
     */
    private MediaPlayer mMediaPlayer;//滴滴

    private final String countdownSounds[] = {"keep5second.mp3"};
    /**
     * Indexed by 5 minus the seconds left: 5 seconds left picks num005.mp3 and 0 seconds left
     * picks whistle.mp3.
     */
    private final String numberCountdownSounds[] = {"number/num005.mp3", "number/num004.mp3", "number/num003.mp3", "number/num002.mp3", "number/num001.mp3", "whistle.mp3"};
    /**
     * Filled by initHold before each pleaseHold sequence, with three slots: lead-in clip, spoken
     * number, unit clip.
     */
    private String holdSounds[] ;
    /**
     * Index of the next clip within countdownSounds and holdSounds; the completion listeners
     * advance them and set them back to 0 after the last clip, so the next sequence starts from
     * the first file.
     */
    private int countdownNum = 0,holdNum = 0;

    public VideoLandPlayHelper() {
        mCountdownPlayer = new MediaPlayer();
        mMediaPlayer = MediaPlayer.create(CuApplication.getContext(), R.raw.di);
        holdSounds = new String[3];
    }


    /**
     * Rewinds to 0 so each tick replays the beep from its start, even if the previous beep is
     * still sounding; if seeking or starting throws, a new player is built from R.raw.di and
     * started instead.
     */
    private void initDiDi(){
        try {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        }catch (Exception e){
            mMediaPlayer = null;
            mMediaPlayer = MediaPlayer.create(CuApplication.getContext(), R.raw.di);
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        }
    }

    private void initHold(int minute){
        holdSounds[0] = "remain.mp3";
        // SoundListHelper maps the minute count to the asset name of its spoken number; for 2
        // minutes the sequence is remain.mp3, that number file, then minutes.mp3.
        holdSounds[1] = SoundListHelper.getNumberAudioFileName(minute);
        holdSounds[2] = "minutes.mp3";
    }

    /**
     * 正式播放倒计时
     */
    private void playCountdown() {
        AssetManager assetManager = CuApplication.getContext().getAssets();
        // 打开音效文件
        try {
            // countdownSounds has a single entry, so the chain plays one clip; the listener then
            // raises countdownNum to 1, sets it back to 0 and detaches itself.
            if(countdownNum < countdownSounds.length){
                AssetFileDescriptor afd = assetManager.openFd(countdownSounds[countdownNum]);
                if (mCountdownPlayer != null) {
                    try {
                        mCountdownPlayer.reset();
                        mCountdownPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        mCountdownPlayer.prepare();
                        mCountdownPlayer.start();
                    } catch (IOException e) {
                        // If the reused player fails to take the new source, a new player retries
                        // the same descriptor once; a second failure only prints the trace.
                        mCountdownPlayer = new MediaPlayer();
                        try {
                            mCountdownPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            mCountdownPlayer.prepare();
                            mCountdownPlayer.start();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Attached to whichever player ended up playing, so the chain also continues
                    // on a replacement player.
                    mCountdownPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            countdownNum++;
                            if(countdownNum < countdownSounds.length) {
                                playCountdown();
                            }else {
                                countdownNum = 0;
                                mCountdownPlayer.setOnCompletionListener(null);
                            }
                        }
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放滴滴
     */
    private void playDiDiSound() {
        initDiDi();
    }

    /**
     * 倒计时
     */
    private void playNumCountdown(int delayNum){
        AssetManager assetManager = CuApplication.getContext().getAssets();
        // 打开音效文件
        try {
            // This method sets no completion listener, so each timer tick starts the next number
            // itself; when second passes time, the index 5 minus the seconds left exceeds 5 and
            // nothing plays.
            if(delayNum < numberCountdownSounds.length){
                AssetFileDescriptor  afd = assetManager.openFd(numberCountdownSounds[delayNum]);
                if (mCountdownPlayer != null) {
                    mCountdownPlayer.reset();
                    mCountdownPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mCountdownPlayer.prepare();
                    mCountdownPlayer.start();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请保持，还剩**分钟
     */
    private void pleaseHold(){
        AssetManager assetManager = CuApplication.getContext().getAssets();
        AssetFileDescriptor afd = null;
        // This bound ends the recursion: the listener calls back here until all three hold clips
        // have played.
        if(holdNum < holdSounds.length){
            try {
                afd = assetManager.openFd(holdSounds[holdNum]);
                if (mCountdownPlayer != null) {
                    try {
                        mCountdownPlayer.reset();
                        mCountdownPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        mCountdownPlayer.prepare();
                        mCountdownPlayer.start();
                    }catch (Exception e){
                        mCountdownPlayer = new MediaPlayer();
                        try {
                            mCountdownPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            mCountdownPlayer.prepare();
                            mCountdownPlayer.start();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    mCountdownPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holdNum++;
                            if(holdNum < holdSounds.length){
                                pleaseHold();
                            }else {
                                holdNum = 0;
                            }
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 控制播放滴滴的时候
     * @param isSurfaceVisible 视频播放是否需要滴滴音效
     */
    public void handleDidiTimerCallBack(int time, int second, boolean isSurfaceVisible) {
        int delayNum;
        // delayNum holds the seconds left; when time is under 20, only the beep plays and there is
        // no spoken countdown. With time 30: second 20 leaves 10 (beep), 23 leaves 7 (countdown
        // clip), 24 leaves 6 (silence), 25 leaves 5 (num005), 30 leaves 0 (whistle).
        if (time < 20) {
            if (isSurfaceVisible) {
                playDiDiSound();
            }
        } else {
            if ((delayNum = time - second) > 7) {
                if (isSurfaceVisible) {
                    playDiDiSound();
                }
            }
            if (delayNum == 7) {
                playCountdown();
            }
            if(delayNum <= 5){
                playNumCountdown(5-delayNum);
            }
            // Fires on each whole minute left while time remains. With time 180 and second 60, 120
            // seconds are left, so the phrase for 2 minutes plays, alongside the beep because 120
            // exceeds 7; at second 180 the check second < time fails, so nothing is said about 0
            // minutes.
            if(delayNum % 60 == 0 && second < time){
                initHold(delayNum/60);
                pleaseHold();
            }
        }
    }

    /**
     * Applies the same left and right gain to both players.
     */
    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
        if (mCountdownPlayer != null) {
            mCountdownPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Resets only the shared cue player, which silences a spoken cue without releasing it; the
     * beep player is untouched.
     */
    public void stopPlayCountdown(){
        mCountdownPlayer.reset();
    }

    /**
     * Releases both players; the helper plays nothing after this.
     */
    public void release(){
        mCountdownPlayer.release();
        mMediaPlayer.release();
    }
}
