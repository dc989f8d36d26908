/*
 * Plays the training background music as a playlist of track names in bgMusic, starting from
 * singleMusic or from a random track. Names beginning with "musicbg" are opened from the app's
 * assets and other names from the sdcard music folder. Both routes reset the shared mediaPlayer,
 * prepare it asynchronously and start it once it is prepared. A completion listener then replays
 * the same index, or advances on API 19, so playback goes on until setShouldPlay(false) resets the
 * player. initAndPlay runs first to pick currentMusicIndex, and playNextBgMusic and playPreBgMusic
 * wrap around the list.
 */
package cn.dalmero.cucurbithealth.training.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.data.constant.TrainingConstants;
import cn.dalmero.cucurbithealth.training.helper.AssetMusicHelper;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 训练界面背景音乐
 */
public class BgMusicMediaPlayerHelper extends BaseMediaPlayerHelper {
    // 背景音乐列表
    private List<String> bgMusic = new ArrayList<>();
    // 当前背景音乐
    private String singleMusic = "";
    // 当前播放音乐的下标
    private int currentMusicIndex;
    // 保存默认音乐文件的数组(注意：顺序和值不能随意改动)
    private String[] defaultMusic;

    public BgMusicMediaPlayerHelper(List<String> bgMusic, String singleMusic) {
        // A default volume of 0.5 with no reversal, so shouldPlay starts true.
        super(TrainingConstants.BGMUSIC_VOLUME, "shouldbacksound", 0.5f, false);
        this.bgMusic = bgMusic;
        this.singleMusic = singleMusic;
        // Three slots, matched by position against AssetMusicHelper.getAssetFileNameByIndex in
        // initAndPlay.
        defaultMusic = new String[3];
    }

    private void playBgMusic() {
        mediaPlayer.reset();
        mediaPlayer.setLooping(false);
        // 避免播放音乐的角标超出列表的长度
        if (currentMusicIndex >= bgMusic.size() || currentMusicIndex < 0) {
            // Keeps get in range: index 3 in a 3-track list restarts at 0. An empty list still
            // makes get throw.
            currentMusicIndex = 0;
        }
        // 如果是以musicbg开头的音乐从Assets中拿
        if (bgMusic.get(currentMusicIndex).startsWith("musicbg")) {
            String file = bgMusic.get(currentMusicIndex);
            AssetManager assetManager = CuApplication.getContext().getAssets();
            try {
                setBgMusicAndStart(assetManager.openFd(file));
                // On success the sdcard route is skipped; an IOException from openFd falls through
                // to it with the same name.
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }// 从sdcard中拿

        try {
            setBgMusicAndStart(new File(SdcardUtils.musicPath, bgMusic.get(currentMusicIndex)).getPath());
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private void setBgMusicAndStart(AssetFileDescriptor afd) throws IOException {
        // reset returns the player to its idle state, where setDataSource is allowed.
        mediaPlayer.reset();
        // 设置文件
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (IllegalStateException e) {
            // If the current player rejects the source in its present state, it is replaced with a
            // fresh MediaPlayer and the source is set again. Preparation, volume and listeners
            // then apply to whichever player is current.
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // prepareAsync returns at once, and playback starts in onPrepared.
        mediaPlayer.prepareAsync();
        mediaPlayer.setVolume(volume, volume);
        // 准备好后播放
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Does not start when the switch is off by the time preparation ends.
                if (!shouldPlay) return;
                mediaPlayer.start();
                mediaPlayer.seekTo(0);
            }
        });
        // 播放完毕后的处理
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On API level 19, completion advances to the next track; on other levels the same
                // index plays again.
                if (Build.VERSION.SDK_INT == 19) {
                    playNextBgMusic();
                } else {
                    playBgMusic();
                }
            }
        });
    }

    private void setBgMusicAndStart(String path) throws IOException {
        mediaPlayer.reset();
        // 设置文件
        try {
            mediaPlayer.setDataSource(path);
        } catch (IllegalStateException e) {
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(path);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        mediaPlayer.prepareAsync();
        // 准备好后播放
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                mediaPlayer.seekTo(0);
            }
        });
        // 播放完毕后的处理
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (Build.VERSION.SDK_INT == 19) {
                    playNextBgMusic();
                } else {
                    playBgMusic();
                }
            }
        });
    }

    public int getCurrentMusicIndex() {
        return currentMusicIndex;
    }

    public void initAndPlay() {
        // Rewrites playlist names that match a defaultMusic slot to the asset file of the same
        // index, so a match with slot 1 becomes getAssetFileNameByIndex(1).
        int index = 0;
        // 将字符串数组中的文件与bgMusic对比是否有相同的音乐，有的话将其音乐文件名改为assets下的音乐
        for (String musicName : defaultMusic) {
            if (bgMusic.contains(musicName)) {
                bgMusic.set(bgMusic.indexOf(musicName), AssetMusicHelper.getAssetFileNameByIndex(index));
            }
            index++;
        }
        // With no single track given (an empty string), a random index is chosen, and nextInt
        // needs bgMusic to be non-empty.
        if (singleMusic.equals("")) {
            // 随机选择一首歌
            currentMusicIndex = new Random().nextInt(bgMusic.size());
            singleMusic = bgMusic.get(currentMusicIndex);
        } else if (defaultMusic.length > 0) { // 发现是默认音乐，则修改当前音乐的名字为asset下的音乐名字
            // Only the first default slot is mapped here. A name missing from the list leaves
            // currentMusicIndex as it was, 0 unless set before.
            if (singleMusic.equals(defaultMusic[0])) {
                singleMusic = AssetMusicHelper.getAssetFileNameByIndex(0);
            }
            int foundIndex = bgMusic.indexOf(singleMusic);
            if (foundIndex >= 0) {
                currentMusicIndex = foundIndex;
            }
        } else {
            currentMusicIndex = bgMusic.indexOf(singleMusic);
        }
        if (shouldPlay) {
            // A track starting with "musicbg" is opened from assets. If opening the asset fails, or
            // the track is not an asset, the name is tried under the sdcard music path.
            if (bgMusic.get(currentMusicIndex).startsWith("musicbg")) {
                String file = bgMusic.get(currentMusicIndex);
                AssetManager assetManager = CuApplication.getContext().getAssets();
                try {
                    setBgMusicAndStart(assetManager.openFd(file));
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        setBgMusicAndStart(new File(SdcardUtils.musicPath, bgMusic.get(currentMusicIndex)).getPath());
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            } else {
                try {
                    setBgMusicAndStart(new File(SdcardUtils.musicPath, bgMusic.get(currentMusicIndex)).getPath());
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * 播放下一首背景音乐
     */
    public void playNextBgMusic() {
        // Wraps forward, so index 2 in a 3-track list goes to 0. Nothing changes while the switch
        // is off.
        if (shouldPlay) {
            currentMusicIndex++;
            if (currentMusicIndex >= bgMusic.size()) {
                currentMusicIndex = 0;
            }
            playBgMusic();
        }
    }

    /**
     * 播放上一首背景音乐
     */
    public void playPreBgMusic() {
        if (shouldPlay) {
            currentMusicIndex--;
            // Wraps backward, so index 0 goes to the last track.
            if (currentMusicIndex < 0) {
                currentMusicIndex = bgMusic.size() - 1;
            }
            playBgMusic();
        }
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void setShouldPlay(boolean nShouldPlay) {
        // Only a real change acts: turning on plays the current index, and turning off resets the
        // player, which stops it and drops its source.
        if (nShouldPlay == shouldPlay) {
            return;
        }
        super.setShouldPlay(nShouldPlay);
        if (nShouldPlay) {
            playBgMusic();
        } else {
            mediaPlayer.reset();
        }
    }
}
