/*
 * Connects the activity-data and sleep-report buttons of the health record screen to the
 * activity's gotoActivityData and gotoSleepReport handlers. The constructor finds both views under
 * a root view and keeps them in fields, and unbind later removes their listeners. Bindings can be
 * cleared only once; a second unbind throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class HealthRecordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private HealthRecordActivity target;

    private View view2131297300;

    private View view2131297373;

    @UiThread
    public HealthRecordActivity_ViewBinding(HealthRecordActivity target) {
        // Uses the window's decor view as the root, so both ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthRecordActivity_ViewBinding(final HealthRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under the root, and the quoted text names
        // the handler in that error message.
        view = Utils.findRequiredView(source, R.id.btnActivityData, "method 'gotoActivityData'");
        view2131297300 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main
        // thread has re-enabled clicks after the previous one, so a quick double tap opens one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoActivityData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSleepReport, "method 'gotoSleepReport'");
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSleepReport(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed and its view reference dropped, so the views stop holding the
        // activity.
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;

        // The base-class bindings are cleared last, after this class's own.
        super.unbind();
    }
}
