/*
 * Binds the team-detail activity's fields to its layout views, routes seven clickable views to its
 * handler methods, and releases all of it in unbind. The constructor walks the layout once in a
 * fixed order. For a view that is both a field and a click target it does a single lookup, casts
 * the result for the field, keeps the raw view in a private field and attaches a debouncing
 * listener that forwards to the activity. unbind clears the activity's fields, removes each saved
 * listener, then defers to the base binding; afterward every field it bound on the activity is
 * null.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ActivityTimeTextView;
import cn.dalmero.cucurbithealth.ui.view.JZADScoreTextView;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.progress.RoundProgressBar;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityTeamDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private ActivityTeamDetailActivity target;

  /**
   * Each of these seven private views is kept only so unbind can detach the click listener set on
   * it.
   */
  private View view2131296635;

  private View view2131297412;

  private View view2131296580;

  private View view2131296563;

  private View view2131296625;

  private View view2131298631;

  private View view2131296627;

  @UiThread
  public ActivityTeamDetailActivity_ViewBinding(ActivityTeamDetailActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamDetailActivity_ViewBinding(final ActivityTeamDetailActivity target,
      View source) {
    // Base title bindings are made before this class's views.
    super(target, source);

    this.target = target;

    // Reused for each lookup that serves both a field and a click handler, so each such view is
    // found only once.
    View view;
    // The btnActivityRule field is filled from the view with id btnRightTxt. The description names
    // both the field and gotoActivityRule, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnActivityRule' and method 'gotoActivityRule'");
    // castView checks that the found view is a TextView and throws, naming the field, if it is
    // not.
    target.btnActivityRule = Utils.castView(view, R.id.btnRightTxt, "field 'btnActivityRule'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view. The debouncing base class skips clicks that arrive before the
        // main thread has handled the previous one.
        target.gotoActivityRule(p0);
      }
    });
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.topBottomLayout = Utils.findRequiredViewAsType(source, R.id.topBottomLayout, "field 'topBottomLayout'", LinearLayout.class);
    // guideLayout is both a field and a method name on the activity; the listener calls the
    // method.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideLayout(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // The join, exit and result buttons each follow the same find, cast, save and listen steps,
    // each mapped to its own handler.
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'gotoJoin'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", TextView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoJoin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'gotoExit'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", TextView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResult, "field 'btnResult' and method 'gotoResult'");
    target.btnResult = Utils.castView(view, R.id.btnResult, "field 'btnResult'", TextView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoResult(p0);
      }
    });
    // Plain View fields need no cast, so findRequiredView alone is enough.
    target.titleStausSub = Utils.findRequiredView(source, R.id.titleStausSub, "field 'titleStausSub'");
    target.titleStatus = Utils.findRequiredView(source, R.id.titleStatus, "field 'titleStatus'");
    // The pager and tab strip use the sticky-nav ids rather than ids matching their field names.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", XTabLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", LinearLayout.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
    target.topPic = Utils.findRequiredViewAsType(source, R.id.topPic, "field 'topPic'", ImageView.class);
    // Custom view types are checked like platform ones, so a layout with a different class under
    // this id fails here.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", JZADScoreTextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.distanceDesc = Utils.findRequiredViewAsType(source, R.id.distanceDesc, "field 'distanceDesc'", TextView.class);
    target.distanceTime = Utils.findRequiredViewAsType(source, R.id.distanceTime, "field 'distanceTime'", ActivityTimeTextView.class);
    target.actvityType = Utils.findRequiredViewAsType(source, R.id.actvityType, "field 'actvityType'", TextView.class);
    // The fields ending in 5 use their own ids, separate from their unsuffixed counterparts, so
    // both sets must exist in the layout.
    target.distanceDesc5 = Utils.findRequiredViewAsType(source, R.id.distanceDesc5, "field 'distanceDesc5'", TextView.class);
    target.distanceTime5 = Utils.findRequiredViewAsType(source, R.id.distanceTime5, "field 'distanceTime5'", ActivityTimeTextView.class);
    target.actvityType5 = Utils.findRequiredViewAsType(source, R.id.actvityType5, "field 'actvityType5'", TextView.class);
    target.activityState5 = Utils.findRequiredViewAsType(source, R.id.activityState5, "field 'activityState5'", LinearLayout.class);
    target.activityState4 = Utils.findRequiredViewAsType(source, R.id.activityState4, "field 'activityState4'", LinearLayout.class);
    target.topSpaceItem = Utils.findRequiredView(source, R.id.topSpaceItem, "field 'topSpaceItem'");
    target.topItem1 = Utils.findRequiredViewAsType(source, R.id.topItem1, "field 'topItem1'", FrameLayout.class);
    target.topItem2 = Utils.findRequiredViewAsType(source, R.id.topItem2, "field 'topItem2'", LinearLayout.class);
    target.stateItem2 = Utils.findRequiredViewAsType(source, R.id.stateItem2, "field 'stateItem2'", FrameLayout.class);
    target.topBg2 = Utils.findRequiredViewAsType(source, R.id.topBg2, "field 'topBg2'", ImageView.class);
    target.stateBg2 = Utils.findRequiredViewAsType(source, R.id.stateBg2, "field 'stateBg2'", ImageView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    // teamInfoItem is the last view that is both a field and a click target; it forwards to
    // gotoTeamInfo.
    view = Utils.findRequiredView(source, R.id.teamInfoItem, "field 'teamInfoItem' and method 'gotoTeamInfo'");
    target.teamInfoItem = Utils.castView(view, R.id.teamInfoItem, "field 'teamInfoItem'", FrameLayout.class);
    view2131298631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTeamInfo(p0);
      }
    });
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.teamScore = Utils.findRequiredViewAsType(source, R.id.teamScore, "field 'teamScore'", TextView.class);
    target.teamDistance = Utils.findRequiredViewAsType(source, R.id.teamDistance, "field 'teamDistance'", TextView.class);
    target.teamTarget = Utils.findRequiredViewAsType(source, R.id.teamTarget, "field 'teamTarget'", TextView.class);
    target.teamTarggetUnit = Utils.findRequiredViewAsType(source, R.id.teamTarggetUnit, "field 'teamTarggetUnit'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    // The progreeLoad field is filled from the progressLoad id; only the field name is spelled
    // differently.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // The retry button is needed only for its click handler, so it is not cast or stored on the
    // activity, only in view2131296627.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTeamDetailActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; code that touches them
    // after unbind sees null.
    target.btnActivityRule = null;
    target.titleLine = null;
    target.topBottomLayout = null;
    target.guideLayout = null;
    target.bottomLayout = null;
    target.btnJoin = null;
    target.btnExit = null;
    target.btnResult = null;
    target.titleStausSub = null;
    target.titleStatus = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.line = null;
    target.stickyNavLayout = null;
    target.titleItem = null;
    target.topBg = null;
    target.topPic = null;
    target.state = null;
    target.activityName = null;
    target.slogan = null;
    target.distanceDesc = null;
    target.distanceTime = null;
    target.actvityType = null;
    target.distanceDesc5 = null;
    target.distanceTime5 = null;
    target.actvityType5 = null;
    target.activityState5 = null;
    target.activityState4 = null;
    target.topSpaceItem = null;
    target.topItem1 = null;
    target.topItem2 = null;
    target.stateItem2 = null;
    target.topBg2 = null;
    target.stateBg2 = null;
    target.state2 = null;
    target.teamInfoItem = null;
    target.teamName = null;
    target.teamScore = null;
    target.teamDistance = null;
    target.teamTarget = null;
    target.teamTarggetUnit = null;
    target.progressBar = null;
    target.roundProgressBar = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;

    // Listeners are removed in the order they were attached, and each saved view is then released.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131298631.setOnClickListener(null);
    view2131298631 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // Base bindings are released last.
    super.unbind();
  }
}
