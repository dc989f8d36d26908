/*
 * Connects the fragment's annotated fields and click handlers to views found under the given root.
 * The date picker and the pager are looked up by id and cast, and the two arrow buttons get
 * debounced click listeners that call gotoPre and gotoNext. unbind reverses this by clearing the
 * fragment's fields and the button listeners, and it can succeed only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.device.ShortDatePickerScrollview;

public class UserReportVitalityFragment_ViewBinding implements Unbinder {
    private UserReportVitalityFragment target;

    /**
     * Keeps the pre button so unbind can detach its click listener; view2131296605 does the same
     * for the next button.
     */
    private View view2131296613;
    private View view2131296605;

    @UiThread
    public UserReportVitalityFragment_ViewBinding(final UserReportVitalityFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type; the quoted text names the
        // field in that error.
        target.datePickerScrollview = Utils.findRequiredViewAsType(source, R.id.datePickerScrollview, "field 'datePickerScrollview'", ShortDatePickerScrollview.class);
        target.reportStepViewpager = Utils.findRequiredViewAsType(source, R.id.reportStepViewpager, "field 'reportStepViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btnPre, "field 'btnPre' and method 'gotoPre'");
        target.btnPre = Utils.castView(view, R.id.btnPre, "field 'btnPre'", ImageView.class);
        view2131296613 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap moves index
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPre(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'gotoNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNext(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserReportVitalityFragment target = this.target;
        // A second call fails at once instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datePickerScrollview = null;
        target.reportStepViewpager = null;
        target.btnPre = null;
        target.btnNext = null;

        // Clearing the listeners means the buttons no longer reach the fragment through target
        // after unbinding.
        view2131296613.setOnClickListener(null);
        view2131296613 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
    }
}
