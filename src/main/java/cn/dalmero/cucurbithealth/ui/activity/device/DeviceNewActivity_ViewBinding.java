/*
 * Connects DeviceNewActivity's annotated fields and click handlers to the views of its layout, on
 * top of the bindings its title-bar base class sets up. The constructor looks up each required
 * view by id and casts it where a typed field is needed. It then installs debouncing click
 * listeners that forward taps to gotoSearchBond and openBle. The two clicked views are kept so
 * that unbind can detach their listeners. unbind may run only once, and after it the activity's
 * bound view fields are null.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceNewActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private DeviceNewActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views; the search button view
     * is also assigned to the activity's typed field.
     */
    private View bondSearchClickView;
    private View retryLoadClickView;

    @UiThread
    public DeviceNewActivity_ViewBinding(DeviceNewActivity activity) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DeviceNewActivity_ViewBinding(final DeviceNewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mADeviceNewLayoutTv1 = Utils.findRequiredViewAsType(source, R.id.aDeviceNewLayoutTv1, "field 'mADeviceNewLayoutTv1'", TextView.class);
        target.mErrorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
        target.mADeviceNewLayoutSv = Utils.findRequiredView(source, R.id.aDeviceNewLayoutSv, "field 'mADeviceNewLayoutSv'");
        // findRequiredView throws with this description in its message if the id is absent, so a
        // layout without the button fails here rather than on first use.
        View bondSearchView = Utils.findRequiredView(source, R.id.btnBondSearch, "field 'mbtnBondSearch' and method 'gotoSearchBond'");
        target.mbtnBondSearch = Utils.castView(bondSearchView, R.id.btnBondSearch, "field 'mbtnBondSearch'", TextView.class);
        bondSearchClickView = bondSearchView;
        // Debounced, so taps in quick succession reach gotoSearchBond once instead of starting
        // several searches.
        bondSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSearchBond(p0);
            }
        });

        View retryLoadView = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'openBle'");
        retryLoadClickView = retryLoadView;
        retryLoadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBle();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceNewActivity target = this.target;
        // A second unbind call fails fast instead of touching already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mADeviceNewLayoutTv1 = null;
        target.mErrorLayout = null;
        target.mADeviceNewLayoutSv = null;
        target.mbtnBondSearch = null;

        bondSearchClickView.setOnClickListener(null);
        bondSearchClickView = null;
        retryLoadClickView.setOnClickListener(null);
        retryLoadClickView = null;

        // Base-class bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
