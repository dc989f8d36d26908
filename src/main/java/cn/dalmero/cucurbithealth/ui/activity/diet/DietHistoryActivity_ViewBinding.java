/*
 * Binds DietHistoryActivity's views for ButterKnife. The constructor looks up each view by id and
 * writes it into the activity's fields, failing when a view is missing or of the wrong type. It
 * also wires the today button's debounced click to gotoToday. unbind reverses all of this and may
 * run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.diet;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class DietHistoryActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private DietHistoryActivity target;

    private View gotoTodayView;

    @UiThread
    public DietHistoryActivity_ViewBinding(DietHistoryActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DietHistoryActivity_ViewBinding(final DietHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.viewPagerWeek = Utils.findRequiredViewAsType(source, R.id.viewPagerWeek, "field 'viewPagerWeek'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        // One view serves both the btnToday field and the click method. It is kept in
        // gotoTodayView so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnToday' and method 'gotoToday'");
        target.btnToday = Utils.castView(view, R.id.btnRightTxt, "field 'btnToday'", TextView.class);
        gotoTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoToday(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DietHistoryActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.viewPagerWeek = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.btnToday = null;

        gotoTodayView.setOnClickListener(null);
        gotoTodayView = null;
        super.unbind();
    }
}
