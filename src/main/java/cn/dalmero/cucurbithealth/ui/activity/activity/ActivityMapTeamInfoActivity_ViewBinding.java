/*
 * Connects ActivityMapTeamInfoActivity's header, title-bar, pager and tab fields to views found by
 * id under a root view, and unbind clears them again. No click handlers are attached here, so
 * unbind only resets fields before passing to the superclass binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

import com.dalmero.library.view.CircularImageView;

public class ActivityMapTeamInfoActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    /**
     * Set in the constructor and nulled by unbind, which lets a second unbind be detected.
     */
    private ActivityMapTeamInfoActivity target;

    @UiThread
    public ActivityMapTeamInfoActivity_ViewBinding(ActivityMapTeamInfoActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMapTeamInfoActivity_ViewBinding(final ActivityMapTeamInfoActivity target,
            View source) {
        super(target, source);

        this.target = target;

        // Plain View fields use findRequiredView with no type check; typed fields use
        // findRequiredViewAsType, which also throws if the view has another class.
        target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", LinearLayout.class);
        target.titleStausSub = Utils.findRequiredView(source, R.id.titleStausSub, "field 'titleStausSub'");
        target.titleStatus = Utils.findRequiredView(source, R.id.titleStatus, "field 'titleStatus'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", XTabLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The sticky layout, pager and tab strip must all be present in the layout, or this
        // constructor throws before the activity can use them.
        target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", StickyNavLayout.class);
        target.totalRank = Utils.findRequiredViewAsType(source, R.id.totalRank, "field 'totalRank'", TextView.class);
        target.totalScoreTitle = Utils.findRequiredViewAsType(source, R.id.totalScoreTitle, "field 'totalScoreTitle'", TextView.class);
        target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
        target.totalScoreUnit = Utils.findRequiredViewAsType(source, R.id.totalScoreUnit, "field 'totalScoreUnit'", TextView.class);
        target.headPicSecond = Utils.findRequiredViewAsType(source, R.id.headPicSecond, "field 'headPicSecond'", CircularImageView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
        target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
        target.dataItem = Utils.findRequiredViewAsType(source, R.id.dataItem, "field 'dataItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityMapTeamInfoActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding its views after unbinding.
        target.titleLine = null;
        target.titleItem = null;
        target.titleStausSub = null;
        target.titleStatus = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.line = null;
        target.stickyNavLayout = null;
        target.totalRank = null;
        target.totalScoreTitle = null;
        target.totalScore = null;
        target.totalScoreUnit = null;
        target.headPicSecond = null;
        target.teamName = null;
        target.slogan = null;
        target.dataItem = null;

        // The superclass binding is released last, the reverse of construction, where it was run
        // first.
        super.unbind();
    }
}
