package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for ijkplayer (not served): a player that decodes and renders no frames. Preparing
 * reads the video's duration and size with Android's MediaMetadataRetriever (a missing file is an
 * I/O error); playing keeps the position against the clock and completes after the duration
 * (a video of unknown duration plays on until paused or stopped). Listeners run on the main thread.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String path;
    private Context context;
    private Uri uri;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long basePosition;
    private long playStartUptime;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    /**
     * This listener is never called here, so MEDIA_INFO_VIDEO_RENDERING_START never arrives;
     * ijkplayer sends it when the first video frame is shown.
     */
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            basePosition = duration;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    @Override
    public void setDataSource(String path) throws IOException {
        this.path = path;
        this.uri = null;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        this.context = context;
        this.uri = uri;
        this.path = null;
    }

    /**
     * The surface is ignored and nothing is ever drawn, whereas ijkplayer renders the decoded
     * video onto it.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    /**
     * The holder is ignored too, while ijkplayer draws the video into its surface.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (path == null && uri == null) {
            throw new IllegalStateException("no data source");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!readMetadata()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    }
                    return;
                }
                prepared = true;
                if (onBufferingUpdateListener != null) {
                    // Buffering is reported once, as 100 percent; ijkplayer reports the buffered
                    // share as it changes.
                    onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                }
                if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                    // The sample aspect ratio is always passed as 1:1 here, while ijkplayer passes
                    // the stream's own.
                    onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, 1, 1);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    private boolean readMetadata() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(context, uri);
            } else {
                String local = path.startsWith("file://") ? path.substring("file://".length()) : path;
                if (local.startsWith("/")) {
                    if (!new File(local).isFile()) {
                        return false;
                    }
                    retriever.setDataSource(local);
                } else {
                    retriever.setDataSource(path, new HashMap<String, String>());
                }
            }
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (!prepared || playing) {
            return;
        }
        if (duration > 0 && basePosition >= duration) {
            basePosition = 0;
        }
        playing = true;
        playStartUptime = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() throws IllegalStateException {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        pause();
        prepared = false;
        basePosition = 0;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        basePosition = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        if (playing) {
            playStartUptime = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        path = null;
        uri = null;
        context = null;
        prepared = false;
        playing = false;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        basePosition = 0;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onBufferingUpdateListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long position = basePosition + (playing ? SystemClock.uptimeMillis() - playStartUptime : 0);
        if (duration <= 0) {
            return position;
        }
        return looping ? position % duration : Math.min(position, duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void setLooping(boolean looping) {
        if (playing) {
            basePosition = getCurrentPosition();
            playStartUptime = SystemClock.uptimeMillis();
        }
        this.looping = looping;
        if (playing) {
            scheduleCompletion();
        }
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    /**
     * This has no effect here; ijkplayer keeps the screen on through the display's holder while it
     * plays.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    /**
     * The volume is ignored, since no audio is played here, while ijkplayer applies it to its
     * output.
     */
    @Override
    public void setVolume(float left, float right) {
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (!looping && duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - basePosition));
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }
}
