/*
 * ButterKnife binding for the intro screen. The constructor finds the gotoDevice and gotoSelf
 * views and routes their clicks to the activity methods of the same names. It does this through
 * debouncing listeners, which ignore further clicks until the main thread's next pass. It keeps
 * both views so that unbind can detach the listeners afterwards.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class HrRestIntroActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private HrRestIntroActivity target;

    private View gotoDeviceView;
    private View gotoSelfView;

    @UiThread
    public HrRestIntroActivity_ViewBinding(HrRestIntroActivity target) {
        // Binding against the window's decor view lets the ids be found anywhere in the activity's
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRestIntroActivity_ViewBinding(final HrRestIntroActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // findRequiredView throws if the id is absent from the layout, so both buttons must exist
        // in monitor_hr_rest_intro_layout.
        view = Utils.findRequiredView(source, R.id.gotoDevice, "method 'gotoDevice'");
        gotoDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoDevice(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gotoSelf, "method 'gotoSelf'");
        gotoSelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSelf(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // Unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        gotoDeviceView.setOnClickListener(null);
        gotoDeviceView = null;
        gotoSelfView.setOnClickListener(null);
        gotoSelfView = null;
        super.unbind();
    }
}
