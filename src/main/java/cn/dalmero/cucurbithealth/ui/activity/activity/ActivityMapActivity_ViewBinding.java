/*
 * Binds the views of a map-based activity screen. Each layout ID is looked up under a root view
 * and assigned to a field of the target activity, and clickable views get listeners that call the
 * activity's handler methods. This class implements Unbinder directly, with no superclass binding,
 * so it binds every view itself, including the title buttons. Some handlers are reached from more
 * than one view: gotoBack from btnLeftImg and btnLeftImg1, and btnClose from the btnClose button
 * and the peopleListItem container. unbind clears every field and detaches every listener, and it
 * may be called once.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ActivityTimeTextView;

public class ActivityMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and checks it there to reject a second call.
   */
  private ActivityMapActivity target;

  /**
   * One field for each view that got a listener, eleven in all, so unbind can detach them. Five of
   * these views (gotoStations, gotoRule, btnLeftImg, btnClose, btnRetryLoad) have no field on the
   * target and are held only here.
   */
  private View gotoRankView;
  private View gotoTeamView;
  private View gotoMineView;
  private View pepleListItemView;
  private View btnShareView;
  private View btnLeftImg1View;
  private View gotoStationsView;
  private View gotoRuleView;
  private View btnLeftImgView;
  private View btnCloseView;
  private View btnRetryLoadView;

  @UiThread
  public ActivityMapActivity_ViewBinding(ActivityMapActivity target) {
    // Using the window's decor view as the root lets the lookups reach any view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapActivity_ViewBinding(final ActivityMapActivity target, View source) {
    this.target = target;

    View view;
    // The field activityName refers to the view with the titleText ID. If titleText is missing
    // from the layout, this first lookup throws an IllegalStateException.
    target.activityName = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'activityName'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then castView
    // checks its type. If the widget type in the layout changes, it throws IllegalStateException
    // here rather than a ClassCastException later.
    view = Utils.findRequiredView(source, R.id.gotoRank, "field 'gotoRank' and method 'gotoRank'");
    target.gotoRank = Utils.castView(view, R.id.gotoRank, "field 'gotoRank'", TextView.class);
    gotoRankView = view;
    // Debounced: a tap that arrives before the main thread runs the re-enable posted by an earlier
    // debounced click is ignored. A quick double tap therefore calls gotoRank once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRank(p0);
      }
    });
    target.rankItem = Utils.findRequiredViewAsType(source, R.id.rankItem, "field 'rankItem'", RelativeLayout.class);
    target.activityState = Utils.findRequiredViewAsType(source, R.id.activityState, "field 'activityState'", TextView.class);
    // The views ending in Sub and their plain twins (distanceTime, distanceDesc) are separate
    // views with separate IDs. Each of them must exist in the layout, or construction throws.
    target.distanceTimeItemSub = Utils.findRequiredViewAsType(source, R.id.distanceTimeItemSub, "field 'distanceTimeItemSub'", LinearLayout.class);
    target.distanceTimeSub = Utils.findRequiredViewAsType(source, R.id.distanceTimeSub, "field 'distanceTimeSub'", ActivityTimeTextView.class);
    target.distanceDescSub = Utils.findRequiredViewAsType(source, R.id.distanceDescSub, "field 'distanceDescSub'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.distanceTime = Utils.findRequiredViewAsType(source, R.id.distanceTime, "field 'distanceTime'", ActivityTimeTextView.class);
    target.distanceTimeItem = Utils.findRequiredViewAsType(source, R.id.distanceTimeItem, "field 'distanceTimeItem'", LinearLayout.class);
    target.distanceDesc = Utils.findRequiredViewAsType(source, R.id.distanceDesc, "field 'distanceDesc'", TextView.class);
    target.noStartItem = Utils.findRequiredViewAsType(source, R.id.noStartItem, "field 'noStartItem'", LinearLayout.class);
    target.startItem = Utils.findRequiredViewAsType(source, R.id.startItem, "field 'startItem'", LinearLayout.class);
    target.endItem = Utils.findRequiredViewAsType(source, R.id.endItem, "field 'endItem'", LinearLayout.class);
    target.targetStepTitle = Utils.findRequiredViewAsType(source, R.id.targetStepTitle, "field 'targetStepTitle'", TextView.class);
    target.targetStepUnit = Utils.findRequiredViewAsType(source, R.id.targetStepUnit, "field 'targetStepUnit'", TextView.class);
    target.targetStep = Utils.findRequiredViewAsType(source, R.id.targetStep, "field 'targetStep'", TextView.class);
    target.stationNum = Utils.findRequiredViewAsType(source, R.id.stationNum, "field 'stationNum'", TextView.class);
    target.dayNum = Utils.findRequiredViewAsType(source, R.id.dayNum, "field 'dayNum'", TextView.class);
    target.todayStepTitle = Utils.findRequiredViewAsType(source, R.id.todayStepTitle, "field 'todayStepTitle'", TextView.class);
    target.todayStepUnit = Utils.findRequiredViewAsType(source, R.id.todayStepUnit, "field 'todayStepUnit'", TextView.class);
    target.todayStep = Utils.findRequiredViewAsType(source, R.id.todayStep, "field 'todayStep'", TextView.class);
    target.totalStepTitle = Utils.findRequiredViewAsType(source, R.id.totalStepTitle, "field 'totalStepTitle'", TextView.class);
    target.totalStepUnit = Utils.findRequiredViewAsType(source, R.id.totalStepUnit, "field 'totalStepUnit'", TextView.class);
    target.totalStep = Utils.findRequiredViewAsType(source, R.id.totalStep, "field 'totalStep'", TextView.class);
    target.ownRank = Utils.findRequiredViewAsType(source, R.id.ownRank, "field 'ownRank'", TextView.class);
    target.allStepTitle = Utils.findRequiredViewAsType(source, R.id.allStepTitle, "field 'allStepTitle'", TextView.class);
    target.allStepUnit = Utils.findRequiredViewAsType(source, R.id.allStepUnit, "field 'allStepUnit'", TextView.class);
    target.allStep = Utils.findRequiredViewAsType(source, R.id.allStep, "field 'allStep'", TextView.class);
    target.singleRank = Utils.findRequiredViewAsType(source, R.id.singleRank, "field 'singleRank'", TextView.class);
    target.singleRankNone = Utils.findRequiredViewAsType(source, R.id.singleRankNone, "field 'singleRankNone'", TextView.class);
    target.singleRankItem = Utils.findRequiredViewAsType(source, R.id.singleRankItem, "field 'singleRankItem'", LinearLayout.class);
    target.ownRankNone = Utils.findRequiredViewAsType(source, R.id.ownRankNone, "field 'ownRankNone'", TextView.class);
    target.ownRankItem = Utils.findRequiredViewAsType(source, R.id.ownRankItem, "field 'ownRankItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gotoTeam, "field 'gotoTeam' and method 'gotoTeam'");
    target.gotoTeam = Utils.castView(view, R.id.gotoTeam, "field 'gotoTeam'", ImageView.class);
    gotoTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTeam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMine, "field 'gotoMine' and method 'gotoMine'");
    target.gotoMine = Utils.castView(view, R.id.gotoMine, "field 'gotoMine'", ImageView.class);
    gotoMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMine(p0);
      }
    });
    target.award = Utils.findRequiredViewAsType(source, R.id.award, "field 'award'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.stationNumSub = Utils.findRequiredViewAsType(source, R.id.stationNumSub, "field 'stationNumSub'", TextView.class);
    // Clicking the peopleListItem container calls btnClose, the same handler as the btnClose
    // button further down. The field keeps the ID's spelling difference: the field is
    // pepleListItem, the ID peopleListItem.
    view = Utils.findRequiredView(source, R.id.peopleListItem, "field 'pepleListItem' and method 'btnClose'");
    target.pepleListItem = Utils.castView(view, R.id.peopleListItem, "field 'pepleListItem'", FrameLayout.class);
    pepleListItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mapItem = Utils.findRequiredViewAsType(source, R.id.mapItem, "field 'mapItem'", FrameLayout.class);
    // The title's right-hand image uses the btnRightImg ID and is stored as btnShare, with the
    // btnShare handler.
    view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnRightImg, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // noData is bound from the noDataLayout ID and cast to TextView. That ID must belong to a
    // TextView in the layout, or the lookup throws.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noData'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // subItem and subItem1 stay plain View, so no type is checked for them.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    // It is typed as ViewGroup, so any container class in the layout passes the cast.
    target.mTitleItemLayout1 = Utils.findRequiredViewAsType(source, R.id.titleItemLayout1, "field 'mTitleItemLayout1'", ViewGroup.class);
    // btnLeftImg1 is stored without castView because the field is a plain View. Like btnLeftImg
    // below, its click calls gotoBack.
    view = Utils.findRequiredView(source, R.id.btnLeftImg1, "field 'btnLeftImg1' and method 'gotoBack'");
    target.btnLeftImg1 = view;
    btnLeftImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack(p0);
      }
    });
    target.titleText1 = Utils.findRequiredViewAsType(source, R.id.titleText1, "field 'titleText1'", TextView.class);
    target.subItem1 = Utils.findRequiredView(source, R.id.subItem1, "field 'subItem1'");
    // gotoStations and gotoRule only get listeners. The target gets no field for them, and each
    // view is kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.gotoStations, "method 'gotoStations'");
    gotoStationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStations(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRule, "method 'gotoRule'");
    gotoRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRule(p0);
      }
    });
    // This is the second route to gotoBack. The handler receives p0, the clicked view, so it can
    // tell btnLeftImg from btnLeftImg1.
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'gotoBack'");
    btnLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    // The retry button gets a listener only; retryLoad receives the clicked view, as every handler
    // here does.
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
  @CallSuper
  public void unbind() {
    ActivityMapActivity target = this.target;
    // Reached on a second call, because the first call set target to null; the listener fields
    // below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched.
    this.target = null;

    // Nulling every bound field drops the activity's hold on the views; there is no superclass
    // binding to call afterwards.
    target.activityName = null;
    target.gotoRank = null;
    target.rankItem = null;
    target.activityState = null;
    target.distanceTimeItemSub = null;
    target.distanceTimeSub = null;
    target.distanceDescSub = null;
    target.message = null;
    target.distanceTime = null;
    target.distanceTimeItem = null;
    target.distanceDesc = null;
    target.noStartItem = null;
    target.startItem = null;
    target.endItem = null;
    target.targetStepTitle = null;
    target.targetStepUnit = null;
    target.targetStep = null;
    target.stationNum = null;
    target.dayNum = null;
    target.todayStepTitle = null;
    target.todayStepUnit = null;
    target.todayStep = null;
    target.totalStepTitle = null;
    target.totalStepUnit = null;
    target.totalStep = null;
    target.ownRank = null;
    target.allStepTitle = null;
    target.allStepUnit = null;
    target.allStep = null;
    target.singleRank = null;
    target.singleRankNone = null;
    target.singleRankItem = null;
    target.ownRankNone = null;
    target.ownRankItem = null;
    target.gotoTeam = null;
    target.gotoMine = null;
    target.award = null;
    target.line = null;
    target.stationNumSub = null;
    target.pepleListItem = null;
    target.listView = null;
    target.mapItem = null;
    target.btnShare = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;
    target.content = null;
    target.subItem = null;
    target.mTitleItemLayout1 = null;
    target.btnLeftImg1 = null;
    target.titleText1 = null;
    target.subItem1 = null;

    // Each anonymous listener captures target, so removing them breaks the link from each view
    // back to the activity.
    gotoRankView.setOnClickListener(null);
    gotoRankView = null;
    gotoTeamView.setOnClickListener(null);
    gotoTeamView = null;
    gotoMineView.setOnClickListener(null);
    gotoMineView = null;
    pepleListItemView.setOnClickListener(null);
    pepleListItemView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnLeftImg1View.setOnClickListener(null);
    btnLeftImg1View = null;
    gotoStationsView.setOnClickListener(null);
    gotoStationsView = null;
    gotoRuleView.setOnClickListener(null);
    gotoRuleView = null;
    btnLeftImgView.setOnClickListener(null);
    btnLeftImgView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;
  }
}
