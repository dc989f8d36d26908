/*
 * Connects the annotated fields and the retry handler of ActivityMapTeamInfoFragment to views
 * inside a given root. The constructor looks up each view by id in source, assigns it to the
 * target, and routes the retry button's clicks to retryLoad. unbind undoes all of this and may run
 * only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandListView;

public class ActivityMapTeamInfoFragment_ViewBinding implements Unbinder {
    private ActivityMapTeamInfoFragment target;

    /**
     * Keeps a reference to the retry button so that unbind can remove its click listener.
     */
    private View view2131296627;

    @UiThread
    public ActivityMapTeamInfoFragment_ViewBinding(final ActivityMapTeamInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type, so
        // the layout must contain every bound id.
        target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        target.topItem = Utils.findRequiredViewAsType(source, R.id.topItem, "field 'topItem'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
        target.noBankData = Utils.findRequiredViewAsType(source, R.id.noBankData, "field 'noBankData'", TextView.class);
        view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
        // DebouncingOnClickListener ignores clicks that come right after another one, so rapid
        // taps start only one reload.
        view2131296627.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.retryLoad(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityMapTeamInfoFragment target = this.target;
        // A second call to unbind throws IllegalStateException, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progreeLoad = null;
        target.errorLayout = null;
        target.noData = null;
        target.topItem = null;
        target.line = null;
        target.listView = null;
        target.noBankData = null;

        view2131296627.setOnClickListener(null);
        view2131296627 = null;
    }
}
