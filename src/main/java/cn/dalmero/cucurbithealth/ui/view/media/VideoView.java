/*
 * Plays each video as soon as it is prepared and carries the looping choice over to every new
 * player.
 */
package cn.dalmero.cucurbithealth.ui.view.media;

import android.content.Context;
import android.util.AttributeSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video that plays as soon as it is ready, looping when asked (the motion demonstration).
 */
public class VideoView extends IjkVideoView {

    private boolean mLooping;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        // The new player is not prepared yet, so start only records the request; onPrepared then
        // starts playback.
        start();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    @Override
    protected void onPlayerPrepared(IMediaPlayer mp) {
        // Each setVideoPath creates a fresh player, so the stored flag is applied again here once
        // the player is ready.
        mp.setLooping(mLooping);
    }
}
