/*
 * Plays one audio clip at a time through a shared static MediaPlayer. playAsset creates the player
 * once and resets it before each new asset, so starting a clip stops the one playing. startPlay
 * prepares synchronously, starts playback, then attaches completion and error listeners. Setup
 * failures and playback errors reset the player rather than discarding it, so the next call can
 * reuse it.
 */
package cn.dalmero.cucurbithealth.training.utils;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.listener.OnCompleteListener;

import java.io.IOException;

public class SingleSoundPlayerHelper {

    private static MediaPlayer player;

    /**
     * 重置播放器
     */
    private static void destroyPlayer(MediaPlayer player) {
        // Resets only; the same instance stays in the static field and is reused by the next
        // playAsset call.
        if (player == null) {
            return;
        }
        player.reset();
    }

    public static void playAsset(String path){
        playAsset(path,null);
    }

    /**
     * Any exception from opening the asset or preparing it is swallowed after a reset, and the
     * listener is then never called.
     */
    public static void playAsset(String path,OnCompleteListener listener){
        AssetManager assetManager = CuApplication.getContext().getAssets();

        if(player == null){
            player = new MediaPlayer();
        }

        try {
            AssetFileDescriptor fileDescriptor = assetManager.openFd(path);
            player.reset();
            player.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset()
                    ,fileDescriptor.getLength());
            startPlay(player,listener);
        } catch (Exception e) {
            destroyPlayer(player);
        }
    }

    /**
     * prepare() runs on the calling thread and blocks until the clip is ready.
     */
    private static void startPlay(final MediaPlayer mediaPlayer, final OnCompleteListener onCompleteListener) throws IOException {
        mediaPlayer.prepare();
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(onCompleteListener != null){
                    onCompleteListener.onComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                destroyPlayer(mediaPlayer);
                return false;
            }
        });
    }


    /**
     * Creates a fresh player for a file path, which then replaces the shared one that playAsset
     * uses.
     */
    public void playFile(String path) {
        player = new MediaPlayer();
        try {
            player.reset();
            player.setDataSource(path);
            startPlay(player,null);
        } catch (Exception e) {
            destroyPlayer(player);
        }
    }
}
