/*
 * Binds CyclePowerRecordDetailActivity's annotated fields to views found by id in a source view,
 * after the base activity binding has done its own fields. The retry button is wired to
 * onViewClicked through a debouncing listener. unbind reverses both and may be called only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

/**
 * 功率车
 */

public class CyclePowerRecordDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private CyclePowerRecordDetailActivity target;

    /**
     * Keeps the retry button so unbind can remove the click listener it set.
     */
    private View view2131296627;

    @UiThread
    public CyclePowerRecordDetailActivity_ViewBinding(CyclePowerRecordDetailActivity target) {
        // Binds against the activity window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CyclePowerRecordDetailActivity_ViewBinding(final CyclePowerRecordDetailActivity target,
                                                      View source) {
        super(target, source);
        this.target = target;

        // Each required lookup fails with an error naming the field when the id is missing from
        // the layout, so every view listed here must exist in the activity's layout.
        target.shadeItem = Utils.findRequiredView(source,R.id.shadeItem,"field 'shadeItem'");
        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.tabLayouts = Utils.findRequiredViewAsType(source, R.id.tabLayouts, "field 'tabLayouts'", FrameLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
        view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad,
                "method 'onViewClicked'");

        // The debouncing listener drops rapid repeat clicks, so a double tap starts one reload.
        view2131296627.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CyclePowerRecordDetailActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shadeItem = null;

        target.progressLoad = null;
        target.noDataLayout = null;
        target.errorLayout = null;

        target.tabLayout = null;
        target.tabLayouts = null;
        target.viewPager = null;

        // Removing the listener drops the button's reference to the activity along with the
        // binding.
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        // The base binding clears its own fields last, after this subclass is done.
        super.unbind();
    }
}
