/*
 * Binds the views of the team-part detail screen into ActivityTeamPartDetailActivity's fields and
 * routes six clickable views to its handler methods. The constructor first lets the base title
 * binding run, then looks up each id under the given root view, casts it to the field's type and
 * assigns it. For the clickable views it also stores the view in its own field and attaches a
 * debounced listener. unbind reverses all of this: it nulls the fields, detaches the six listeners
 * and then calls the base unbind. It can run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ActivityTimeTextView;
import cn.dalmero.cucurbithealth.ui.view.JZADScoreTextView;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.WrapContentHeightViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityTeamPartDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Held only between construction and unbind; unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  private ActivityTeamPartDetailActivity target;

  /**
   * Each clickable view is kept here, with the other five below, so that unbind can remove its
   * listener. ruleClickView is the view with id btnRightTxt.
   */
  private View ruleClickView;
  private View guideClickView;
  private View joinClickView;
  private View exitClickView;
  private View resultClickView;
  private View retryClickView;

  @UiThread
  public ActivityTeamPartDetailActivity_ViewBinding(ActivityTeamPartDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window. The content view must already be set, or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamPartDetailActivity_ViewBinding(final ActivityTeamPartDetailActivity target,
      View source) {
    // The base binding runs before any of this class's lookups, and its unbind runs after this
    // class's cleanup.
    super(target, source);

    this.target = target;

    View view;
    // One view serves as both the btnActivityRule field and the gotoActivityRule click target. The
    // description string only labels the error that Utils reports if the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnActivityRule' and method 'gotoActivityRule'");
    target.btnActivityRule = Utils.castView(view, R.id.btnRightTxt, "field 'btnActivityRule'", TextView.class);
    ruleClickView = view;
    // The debounced listener ignores further clicks until the main thread re-enables clicks, so a
    // fast double tap calls gotoActivityRule once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoActivityRule(v);
      }
    });
    // The lookup has no type argument, so titleLine is bound as a plain View with no cast check.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.topBottomLayout = Utils.findRequiredViewAsType(source, R.id.topBottomLayout, "field 'topBottomLayout'", LinearLayout.class);
    // The field and the click handler share the name guideLayout. The field gets the FrameLayout,
    // and the method receives the clicked view.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    guideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.guideLayout(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'gotoJoin'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", TextView.class);
    joinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoJoin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'gotoExit'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoExit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResult, "field 'btnResult' and method 'gotoResult'");
    target.btnResult = Utils.castView(view, R.id.btnResult, "field 'btnResult'", TextView.class);
    resultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoResult(v);
      }
    });
    // titleStausSub and titleStatus are bound as plain Views, like titleLine.
    target.titleStausSub = Utils.findRequiredView(source, R.id.titleStausSub, "field 'titleStausSub'");
    target.titleStatus = Utils.findRequiredView(source, R.id.titleStatus, "field 'titleStatus'");
    // The viewPager field takes the sticky-nav pager id, while R.id.viewPager goes to topViewPager
    // further down. Changes to either pager must follow these ids, not the field names.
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
    // distanceTime and distanceTime5 must be ActivityTimeTextView in the layout. A plain TextView
    // there fails the typed lookup.
    target.distanceTime = Utils.findRequiredViewAsType(source, R.id.distanceTime, "field 'distanceTime'", ActivityTimeTextView.class);
    target.actvityType = Utils.findRequiredViewAsType(source, R.id.actvityType, "field 'actvityType'", TextView.class);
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
    target.timeDesc = Utils.findRequiredViewAsType(source, R.id.timeDesc, "field 'timeDesc'", TextView.class);
    // The id is progressLoad but the field is progreeLoad. Only the field name appears in the
    // error description.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'topViewPager'", WrapContentHeightViewPager.class);
    target.trainRadio = Utils.findRequiredViewAsType(source, R.id.trainRadio, "field 'trainRadio'", RadioButton.class);
    target.runRadio = Utils.findRequiredViewAsType(source, R.id.runRadio, "field 'runRadio'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.topItem = Utils.findRequiredViewAsType(source, R.id.topItem, "field 'topItem'", LinearLayout.class);
    // btnRetryLoad is bound only for its click. No field receives it, so unbind clears its
    // listener but nulls no field for it.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryLoad(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException because target has already been
   * cleared.
   */
  @Override
  public void unbind() {
    ActivityTeamPartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the activity holding no view references after unbind.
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
    target.timeDesc = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;
    target.topViewPager = null;
    target.trainRadio = null;
    target.runRadio = null;
    target.radioGroup = null;
    target.topItem = null;

    // The anonymous listeners capture target, so removing them also drops the views' references
    // back to the activity.
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    guideClickView.setOnClickListener(null);
    guideClickView = null;
    joinClickView.setOnClickListener(null);
    joinClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    resultClickView.setOnClickListener(null);
    resultClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;

    super.unbind();
  }
}
