/*
 * Binds the share button, WebView and share image of ActivityResultActivity to views found under a
 * root view, and routes clicks on the share button to gotoShare. unbind clears the fields and
 * removes that listener.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ActivityResultActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    private ActivityResultActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View btnShareView;

    @UiThread
    public ActivityResultActivity_ViewBinding(ActivityResultActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityResultActivity_ViewBinding(final ActivityResultActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;

        // One lookup serves both the field and the click handler, so the view is fetched once and
        // then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'btnShare' and method 'gotoShare'");
        target.btnShare = Utils.castView(view, R.id.btnRightImg, "field 'btnShare'", ImageView.class);
        btnShareView = view;
        // ButterKnife's DebouncingOnClickListener filters quick repeated clicks, so a double tap
        // does not call gotoShare twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoShare(clicked);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.sharePic = Utils.findRequiredViewAsType(source, R.id.sharePic, "field 'sharePic'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityResultActivity target = this.target;
        // A second unbind throws; target is nulled first so that this check holds for any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnShare = null;
        target.webView = null;
        target.sharePic = null;
        // Removing the listener drops its captured reference to the activity.
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        super.unbind();
    }
}
