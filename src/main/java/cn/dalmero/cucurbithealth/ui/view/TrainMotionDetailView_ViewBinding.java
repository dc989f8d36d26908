/*
 * Binds the three view fields of TrainMotionDetailView by resource id and sets them back to null
 * on unbind.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.media.VideoView;

public class TrainMotionDetailView_ViewBinding implements Unbinder {
    private TrainMotionDetailView target;

    @UiThread
    public TrainMotionDetailView_ViewBinding(TrainMotionDetailView target) {
        // Uses the view itself as the source, so the ids are searched within its own hierarchy.
        this(target, target);
    }

    @UiThread
    public TrainMotionDetailView_ViewBinding(TrainMotionDetailView target, View source) {
        this.target = target;

        // Throws if an id is missing or has the wrong type; the quoted field name is used in that
        // exception's message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainMotionDetailView target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.videoView = null;
        target.progressLoad = null;
    }
}
