package cn.dalmero.cucurbithealth.ui.view.media;

import android.view.View;
import android.widget.MediaController;

/**
 * An interface for the standard media controller
 * view.
 */
public interface IMediaController {

    /**
     * Set the view that acts as the anchor for the
     * control view. This can for example be a
     * VideoView, or your Activity's main view.
     *
     * @param view The view to which to anchor the
     *             controller when it is visible.
     */
    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    /**
     * Set the MediaController's underlying
     * MediaPlayer, so it can control it.
     *
     * @param player The player to control.
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show();

    /**
     * Variant of show with a timeout; its unit is left to the implementing controller.
     */
    void show(int timeout);

    void showOnce(View view);

    void hide();

    /**
     * Lets callers toggle between show and hide.
     */
    boolean isShowing();

}
