/*
 * Looks up the views of an activity-detail screen under a root view, stores each one in a field of
 * the target activity, and attaches click listeners that forward to the activity's handler
 * methods. The superclass constructor runs first and binds the base title part, then this class
 * binds its own views. unbind works the other way round: it clears the target's fields, detaches
 * the listeners it added, and only then lets the superclass clear its part. Each instance expects
 * one constructor call followed by at most one unbind call.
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
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is the marker that the
   * bindings were already cleared.
   */
  private ActivityDetailActivity target;

  /**
   * Views that got a click listener are kept here so unbind can detach those listeners, even for a
   * view like the retry button that has no field on the target.
   */
  private View btnRightTxtView;
  private View guideLayoutView;
  private View btnJoinView;
  private View btnExitView;
  private View btnResultView;
  private View btnRetryLoadView;

  /**
   * Uses the window's decor view as the search root, so any view in the whole window can be found
   * by ID.
   */
  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    // Java requires the superclass constructor to run before any other statement, so the base
    // binding fills its title fields before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the ID is missing from the layout, and
    // this description string names the field and method in that message. castView then throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnActivityRule' and method 'gotoActivityRule'");
    target.btnActivityRule = Utils.castView(view, R.id.btnRightTxt, "field 'btnActivityRule'", TextView.class);
    btnRightTxtView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view that arrive before the main
    // thread runs the re-enable posted by the previous click. A quick double tap therefore calls
    // gotoActivityRule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoActivityRule(p0);
      }
    });
    // Views bound without a type argument stay plain View, so no cast check is made for them.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.topBottomLayout = Utils.findRequiredViewAsType(source, R.id.topBottomLayout, "field 'topBottomLayout'", LinearLayout.class);
    // The one guideLayout ID supplies both the FrameLayout field and the click target that calls
    // the guideLayout method.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    guideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideLayout(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'gotoJoin'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoJoin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'gotoExit'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", TextView.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoExit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResult, "field 'btnResult' and method 'gotoResult'");
    target.btnResult = Utils.castView(view, R.id.btnResult, "field 'btnResult'", TextView.class);
    btnResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoResult(p0);
      }
    });
    target.titleStausSub = Utils.findRequiredView(source, R.id.titleStausSub, "field 'titleStausSub'");
    target.titleStatus = Utils.findRequiredView(source, R.id.titleStatus, "field 'titleStatus'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", XTabLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", LinearLayout.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
    target.topPic = Utils.findRequiredViewAsType(source, R.id.topPic, "field 'topPic'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", JZADScoreTextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.distanceDesc = Utils.findRequiredViewAsType(source, R.id.distanceDesc, "field 'distanceDesc'", TextView.class);
    target.distanceTime = Utils.findRequiredViewAsType(source, R.id.distanceTime, "field 'distanceTime'", ActivityTimeTextView.class);
    target.topSpaceItem = Utils.findRequiredView(source, R.id.topSpaceItem, "field 'topSpaceItem'");
    target.topItem1 = Utils.findRequiredViewAsType(source, R.id.topItem1, "field 'topItem1'", FrameLayout.class);
    target.topItem2 = Utils.findRequiredViewAsType(source, R.id.topItem2, "field 'topItem2'", LinearLayout.class);
    target.stateItem2 = Utils.findRequiredViewAsType(source, R.id.stateItem2, "field 'stateItem2'", FrameLayout.class);
    target.topBg2 = Utils.findRequiredViewAsType(source, R.id.topBg2, "field 'topBg2'", ImageView.class);
    target.stateBg2 = Utils.findRequiredViewAsType(source, R.id.stateBg2, "field 'stateBg2'", ImageView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.actvityType = Utils.findRequiredViewAsType(source, R.id.actvityType, "field 'actvityType'", TextView.class);
    // The field progreeLoad is bound from the progressLoad ID; the two names differ, so search by
    // ID when tracing the layout.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // The retry button has no target field. Only its listener is needed, so the view is kept
    // solely in btnRetryLoadView for unbind.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field loop, so the binding counts as cleared even if a
    // later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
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
    target.topSpaceItem = null;
    target.topItem1 = null;
    target.topItem2 = null;
    target.stateItem2 = null;
    target.topBg2 = null;
    target.stateBg2 = null;
    target.state2 = null;
    target.actvityType = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity.
    btnRightTxtView.setOnClickListener(null);
    btnRightTxtView = null;
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnResultView.setOnClickListener(null);
    btnResultView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // Runs last so the base binding clears its own fields after this class is done.
    super.unbind();
  }
}
