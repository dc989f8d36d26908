/*
 * Base for the training audio players. It owns one MediaPlayer and keeps the volume, the on/off
 * switch shouldPlay and a pause flag next to it. Subclasses load sources into mediaPlayer and read
 * volume and shouldPlay. pause and resume act only while the player exists, and destroy releases
 * it and sets it to null.
 */
package cn.dalmero.cucurbithealth.training.player;

import android.media.MediaPlayer;

/**
 * 视频，音频处理基类
 */

public class BaseMediaPlayerHelper {
    // 音量
    protected float volume;
    // 音量的键值对
    private String volumeKey;
    // 开关的键值对
    private String shouldPlayKey;

    // 是否开启
    protected boolean shouldPlay;
    // 是否反转开关（true，则为false时开启）
    private boolean isShouldPlayReverse;
    // 是否暂停
    private boolean isPause;
    // 音乐播放器
    protected MediaPlayer mediaPlayer;

    /**
     * 构造方法
     * @param volumeKey 音量的键
     * @param shouldPlayKey 是否开启的键
     * @param defaultVolume 默认音量大小
     * @param isShouldPlayReverse 是否反转开关
     */
    public BaseMediaPlayerHelper(String volumeKey, String shouldPlayKey,
                                 float defaultVolume, boolean isShouldPlayReverse) {
        this.volumeKey = volumeKey;
        this.shouldPlayKey = shouldPlayKey;
        this.isShouldPlayReverse = isShouldPlayReverse;

        mediaPlayer = new MediaPlayer();
        // 默认播放
        shouldPlay = true;

        // shouldPlay is true at this point, so it ends up as the inverse of isShouldPlayReverse,
        // and a reversed switch starts off.
        if (shouldPlay) {
            shouldPlay = !isShouldPlayReverse;
        }
        initVolume(volumeKey, defaultVolume);
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public float getVolume() {
        return volume;
    }

    private void initVolume(String volumeKey, float defaultVolume) {
        // Uses defaultVolume unless volume already holds -1, and passes the value to the player
        // through setVolume.
        setVolume(volume == -1 ? volume : defaultVolume);
    }

    /**
     * 设置音量大小
     */
    public void setVolume(float volume) {
        this.volume = volume;
        // 设置音量大小
        mediaPlayer.setVolume(volume, volume);
    }

    public void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        isPause = true;
        // isPlaying keeps pause from being called on a player that is not playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    /**
     * 恢复播放
     */
    public void resume() {
        isPause = false;
        // Starts only when shouldPlay is set.
        if (mediaPlayer != null && shouldPlay)
            mediaPlayer.start();
    }

    public boolean isPause() {
        return isPause;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }
}
