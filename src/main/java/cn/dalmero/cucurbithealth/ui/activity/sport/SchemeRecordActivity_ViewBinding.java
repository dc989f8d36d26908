/*
 * Binds the record screen's views to the activity's fields and attaches click handlers, then
 * undoes all of it in unbind. The two-argument constructor looks each view up by id under a root
 * and keeps the two clickable views it needs later. It routes their clicks to btnUpload and
 * btnRetryLoad. unbind clears the fields and removes the listeners, and it may be called only
 * once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

/**
 * Train——记录详情
 */

public class SchemeRecordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SchemeRecordActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View view2131296635;
    private View view2131296627;

    @UiThread
    public SchemeRecordActivity_ViewBinding(SchemeRecordActivity target){
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchemeRecordActivity_ViewBinding(final SchemeRecordActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all of these views.
        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayouts = Utils.findRequiredViewAsType(source, R.id.tabLayouts, "field 'tabLayouts'", FrameLayout.class);
        target.shadeItem = Utils.findRequiredView(source, R.id.shadeItem, "field 'shadeItem'");

        // Looked up once as a plain view to attach the listener, then cast for the field.
        view2131296635 = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'btnUpload'");
        target.btnRightTxt = Utils.castView(view2131296635, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
        // The debouncing listener filters rapid repeat taps before calling the activity method.
        view2131296635.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnUpload(p0);
            }
        });
        view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
        view2131296627.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnRetryLoad(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SchemeRecordActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLoad = null;
        target.noDataLayout = null;
        target.errorLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tabLayouts = null;
        target.shadeItem = null;
        target.btnRightTxt = null;

        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        // The base class clears its own bindings last.
        super.unbind();
    }
}
