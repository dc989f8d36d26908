/*
 * Connects the activity's layout views and click handlers to its fields and methods. Each view is
 * looked up in source, cast to the field's type and stored on the target. Clicks are wrapped in
 * DebouncingOnClickListener and forwarded to the matching method; retryStart, btnStart and
 * btnRetrySub all call btnStart. unbind clears the fields and listeners once, and a second call
 * throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class HrRestAddActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    /**
     * Set to null by unbind, which makes a repeated unbind detectable.
     */
    private HrRestAddActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View btnSaveView;
    private View retryStartView;
    private View btnStartView;
    private View btnRetrySubView;
    private View btnSelectDeviceView;

    @UiThread
    public HrRestAddActivity_ViewBinding(HrRestAddActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRestAddActivity_ViewBinding(final HrRestAddActivity target, View source) {
        super(target, source);

        this.target = target;

        // Temporary reused for each lookup so the same view can be cast, stored and given a
        // listener.
        View view;
        // findRequiredView fails with the given description in its message when the id is missing
        // from the layout.
        target.btnSave = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSave'"), R.id.btnSave, "field 'btnSave'", TextView.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSave(p0);
            }
        });
        target.retryStart = Utils.castView(view = Utils.findRequiredView(source, R.id.retryStart, "field 'retryStart' and method 'btnStart'"), R.id.retryStart, "field 'retryStart'", LinearLayout.class);
        retryStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStart(p0);
            }
        });
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heartLayout, "field 'heartLayout'", LinearLayout.class);
        target.btnStart = Utils.castView(view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'btnStart'"), R.id.btnStart, "field 'btnStart'", TextView.class);
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStart(p0);
            }
        });
        target.btnRetrySub = Utils.castView(view = Utils.findRequiredView(source, R.id.btnRetrySub, "field 'btnRetrySub' and method 'btnStart'"), R.id.btnRetrySub, "field 'btnRetrySub'", TextView.class);
        btnRetrySubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStart(p0);
            }
        });
        target.heartValue = Utils.findRequiredViewAsType(source, R.id.heartValue, "field 'heartValue'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
        target.heartBg2 = Utils.findRequiredViewAsType(source, R.id.heartBg2, "field 'heartBg2'", ImageView.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
        // btnSelectDevice is bound only for its click method; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btnSelectDevice, "method 'btnSelectDevice'");
        btnSelectDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSelectDevice(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HrRestAddActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.retryStart = null;
        target.heartLayout = null;
        target.btnStart = null;
        target.btnRetrySub = null;
        target.heartValue = null;
        target.state = null;
        target.progressLoad = null;
        target.heartBg2 = null;
        target.deviceName = null;
        target.change = null;

        // Removing the listeners drops their references to the target activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        retryStartView.setOnClickListener(null);
        retryStartView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        btnRetrySubView.setOnClickListener(null);
        btnRetrySubView = null;
        btnSelectDeviceView.setOnClickListener(null);
        btnSelectDeviceView = null;

        // The base binding clears its own views after this subclass has cleared its own.
        super.unbind();
    }
}
