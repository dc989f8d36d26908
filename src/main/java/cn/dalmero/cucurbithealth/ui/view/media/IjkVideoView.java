/*
 * Wraps one IjkMediaPlayer around an internal TextureView. The surface and the player are created
 * independently, and whichever appears second attaches the surface to the player, so either order
 * works. The caller's requests are recorded in mTargetPlaying and mSeekWhenPrepared and applied in
 * onPrepared, so start and seekTo may be called before the player is ready. Each setVideoPath
 * frees the previous player and builds a new one; stopPlayback, or detaching from the window,
 * frees it.
 */
package cn.dalmero.cucurbithealth.ui.view.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放 View：setVideoPath 打开视频并异步准备，准备好后回调 OnPreparedListener；
 * 准备好之前调用的 start / seekTo 在准备好后执行。画面画在内部的 TextureView 上。
 * Completion, error and info callbacks of the player are handed on to the listeners set here.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * Non-null from openVideo until release; it is protected so subclasses can act on the current
     * player.
     */
    protected IMediaPlayer mMediaPlayer;
    private String mPath;
    private Surface mSurface;
    /**
     * True only between onPrepared and the next release; calls that need a prepared player check
     * it.
     */
    private boolean mPrepared;
    /**
     * What the caller last asked for. It survives openVideo, so a start before the video is ready
     * begins playback once prepared; completion and errors clear it.
     */
    private boolean mTargetPlaying;
    /**
     * A pending seek in milliseconds, with -1 meaning none; only the latest request is kept.
     */
    private int mSeekWhenPrepared = -1;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // If the player does not exist yet, openVideo sets this surface on the player it
                // creates.
                mSurface = new Surface(surfaceTexture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The player is detached before the surface goes away, and returning true lets the
                // TextureView release its SurfaceTexture.
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        mPath = path;
        // Clears any seek still pending for the previous video, so it does not apply to the new
        // one.
        mSeekWhenPrepared = -1;
        openVideo();
    }

    private void openVideo() {
        // Frees any previous player first, which also resets mPrepared to false.
        release();
        if (mPath == null) {
            return;
        }
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // The order is fixed: mark the player prepared, run the subclass hook, notify the
                // listener, then apply the pending seek and start if requested. Because mPrepared
                // is already true, a start or seekTo called from the listener acts directly on the
                // player.
                mPrepared = true;
                onPlayerPrepared(mp);
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                if (mSeekWhenPrepared >= 0) {
                    mp.seekTo(mSeekWhenPrepared);
                    mSeekWhenPrepared = -1;
                }
                if (mTargetPlaying) {
                    mp.start();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mTargetPlaying = false;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                mTargetPlaying = false;
                // The error counts as handled only when a listener exists and returns true.
                return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            }
        });
        mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
            }
        });
        try {
            mMediaPlayer.setDataSource(mPath);
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    /**
     * Called when a newly opened video is ready, before the OnPreparedListener.
     */
    protected void onPlayerPrepared(IMediaPlayer mp) {
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
        // Recorded even when the player is not ready, so that onPrepared starts playback later.
        mTargetPlaying = true;
    }

    public void pause() {
        // Checking isPlaying means pause is sent only to a player that is playing.
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mTargetPlaying = false;
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec);
        } else {
            // Without a prepared player, the position is stored and applied in onPrepared.
            mSeekWhenPrepared = msec;
        }
    }

    /**
     * Stops and frees the player; setVideoPath opens a video again.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        release();
        mTargetPlaying = false;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the player when the view leaves the window, so playback does not continue off
        // screen.
        stopPlayback();
        super.onDetachedFromWindow();
    }
}
