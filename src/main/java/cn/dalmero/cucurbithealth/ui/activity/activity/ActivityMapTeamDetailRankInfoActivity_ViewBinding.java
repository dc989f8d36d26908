/*
 * Connects ActivityMapTeamDetailRankInfoActivity's annotated fields to views found by id under a
 * root view, and routes the retry button's clicks to its retryLoad method. The superclass binding
 * runs first on construction and last on unbind, and unbind undoes both the field assignments and
 * the click hook.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityMapTeamDetailRankInfoActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    /**
     * Set in the constructor and nulled by unbind, which lets a second unbind be detected.
     */
    private ActivityMapTeamDetailRankInfoActivity target;

    /**
     * Holds the retry button so that unbind can detach its click listener.
     */
    private View view2131296627;

    @UiThread
    public ActivityMapTeamDetailRankInfoActivity_ViewBinding(ActivityMapTeamDetailRankInfoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMapTeamDetailRankInfoActivity_ViewBinding(final ActivityMapTeamDetailRankInfoActivity target,
            View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is not in the inflated layout or the view is not of the
        // given class; the quoted text names the field in that error.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
        target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noData'", TextView.class);
        view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
        // Debouncing drops a tap that arrives before the previous one has been handled, so a
        // double tap does not start two loads.
        view2131296627.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.retryLoad(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMapTeamDetailRankInfoActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbinding.
        target.contentLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.progreeLoad = null;
        target.errorLayout = null;
        target.noData = null;

        view2131296627.setOnClickListener(null);
        view2131296627 = null;

        super.unbind();
    }
}
