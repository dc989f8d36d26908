/*
 * Static helpers that start workout video playback on a TextureView and read a workout's gender.
 * playVideo builds a local file URL and hands it, together with a Surface wrapping the view's
 * SurfaceTexture, to the caller's IMediaPlayer. If the texture isn't ready yet, it waits for the
 * view's availability callback and then removes its listener.
 */
package cn.dalmero.cucurbithealth.training.helper;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import cn.dalmero.cucurbithealth.training.model.home.DailyWorkout;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayHelper {
    public static boolean isMale(DailyWorkout dailyWorkout){

        return false;
    }
    public static boolean isMaleForShare(DailyWorkout dailyWorkout){
        // "m" and any value other than "f" give true, and only "f" gives false; getGender() must
        // not return null, since equals is called on its result.
        if(dailyWorkout.getGender().equals("m")){
            return true;
        }else if(dailyWorkout.getGender().equals("f")){
            return false;
        }else{
            //男女通用
            return true;
        }
    }

    /**
     * 开始播放视频
     */
    public static void playVideo(String videoName, final TextureView textureView, final IMediaPlayer mediaPlayer) {
        // videoName is appended directly to SdcardUtils.videoPath, so it has to be a file name
        // relative to that folder.
        final String url = "file://" + SdcardUtils.videoPath + videoName;

        if (textureView.isAvailable()) {
            //如果 SurfaceTexture 已经缓存好了,那么不会回调onSurfaceTextureAvailable()方法,需要手动地开启播放
            setTextureVideo(textureView.getSurfaceTexture(), url, textureView, mediaPlayer);
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    setTextureVideo(textureView.getSurfaceTexture(), url, textureView, mediaPlayer);
                    // With the listener removed, a later re-creation of the texture does not set
                    // the data source a second time.
                    textureView.setSurfaceTextureListener(null);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning false tells TextureView not to release the SurfaceTexture itself.
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        }
    }

    /**
     * 播放Textrue的视频
     */
    private static void setTextureVideo(SurfaceTexture surfaceTexture, String url,
                                 TextureView textureView, final IMediaPlayer mediaPlayer) {
        Surface surface = new Surface(surfaceTexture);

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setSurface(surface);
            // prepareAsync returns at once, and this method never calls start on the player.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
