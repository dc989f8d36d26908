/*
 * Binds CycleRecordActivity's list, spinner, error layout, empty text and refresh layout to views
 * found by id, after the base activity binding has run. It wires the retry button to retryLoad
 * through a debouncing listener, and unbind undoes all of it once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.swipemenu.SwipeMenuListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Description:功率车记录页面
 */

public class CycleRecordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    private CycleRecordActivity target;

    /**
     * Keeps the retry button so unbind can detach its listener.
     */
    private View view2131296627;

    @UiThread
    public CycleRecordActivity_ViewBinding(CycleRecordActivity target) {
        // Binds against the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CycleRecordActivity_ViewBinding(final CycleRecordActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the layout,
        // so every one of these views must exist in it.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad,
                "method 'retryLoad'");
        // Passes the clicked view on to retryLoad; the debouncing listener drops rapid repeat
        // taps, so a double tap starts one reload.
        view2131296627.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.retryLoad(v);
            }
        });
    }

    @Override
    public void unbind() {
        CycleRecordActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.progressLoad = null;
        target.errorLayout = null;
        target.noData = null;

        target.refreshLayout = null;

        // Detaching the listener drops the button's reference to the activity before the base
        // binding clears its own fields.
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        super.unbind();
    }

}
