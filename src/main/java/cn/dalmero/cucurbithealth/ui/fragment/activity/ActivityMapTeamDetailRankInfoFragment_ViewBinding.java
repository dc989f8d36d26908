/*
 * Connects the fragment's annotated fields to views inside a given root view, wires its click
 * handler, and later undoes both. The constructor looks up each view by its id. Each lookup throws
 * if the id is missing from the root, and the typed lookups also throw if the view has another
 * class. It then attaches a debouncing click listener that forwards to the fragment's
 * gotoAvgParticipationRate. unbind clears the target reference, every field and the listener, and
 * it can succeed only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityMapTeamDetailRankInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set. It becomes null in unbind, which also marks the binding as
   * already cleared.
   */
  private ActivityMapTeamDetailRankInfoFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131297305;

  /**
   * Runs on the UI thread once the layout containing all these ids has been inflated; the
   * fragment's onCreateView triggers it through ButterKnife.bind.
   */
  @UiThread
  public ActivityMapTeamDetailRankInfoFragment_ViewBinding(
      final ActivityMapTeamDetailRankInfoFragment target, View source) {
    this.target = target;

    View view;
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.totalRank = Utils.findRequiredViewAsType(source, R.id.totalRank, "field 'totalRank'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.todayScore = Utils.findRequiredViewAsType(source, R.id.todayScore, "field 'todayScore'", TextView.class);
    target.todayGoldLayout = Utils.findRequiredViewAsType(source, R.id.todayGoldLayout, "field 'todayGoldLayout'", LinearLayout.class);
    // Separator lines only need View, so the untyped lookup is used and no class check is made.
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.gotoParticipationNum = Utils.findRequiredViewAsType(source, R.id.gotoParticipationNum, "field 'gotoParticipationNum'", RelativeLayout.class);
    target.todayParticipationProgress = Utils.findRequiredViewAsType(source, R.id.todayParticipationProgress, "field 'todayParticipationProgress'", ProgressBar.class);
    target.todayParticipationNum = Utils.findRequiredViewAsType(source, R.id.todayParticipationNum, "field 'todayParticipationNum'", TextView.class);
    target.totalParticipationNum = Utils.findRequiredViewAsType(source, R.id.totalParticipationNum, "field 'totalParticipationNum'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.gotoTodayDistance = Utils.findRequiredViewAsType(source, R.id.gotoTodayDistance, "field 'gotoTodayDistance'", RelativeLayout.class);
    target.todayDistanceProgress = Utils.findRequiredViewAsType(source, R.id.todayDistanceProgress, "field 'todayDistanceProgress'", ProgressBar.class);
    target.todayDistance = Utils.findRequiredViewAsType(source, R.id.todayDistance, "field 'todayDistance'", TextView.class);
    target.totalDayTarget = Utils.findRequiredViewAsType(source, R.id.totalDayTarget, "field 'totalDayTarget'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.todayTotalDistanceProgress = Utils.findRequiredViewAsType(source, R.id.todayTotalDistanceProgress, "field 'todayTotalDistanceProgress'", ProgressBar.class);
    target.totalDistance = Utils.findRequiredViewAsType(source, R.id.totalDistance, "field 'totalDistance'", TextView.class);
    target.totalTargetTarget = Utils.findRequiredViewAsType(source, R.id.totalTargetTarget, "field 'totalTargetTarget'", TextView.class);
    target.avgParticipationRateProgress = Utils.findRequiredViewAsType(source, R.id.avgParticipationRateProgress, "field 'avgParticipationRateProgress'", ProgressBar.class);
    target.avgParticipationRate = Utils.findRequiredViewAsType(source, R.id.avgParticipationRate, "field 'avgParticipationRate'", TextView.class);
    target.totalDistanceTitle = Utils.findRequiredViewAsType(source, R.id.totalDistanceTitle, "field 'totalDistanceTitle'", TextView.class);
    target.todayDistanceTitle = Utils.findRequiredViewAsType(source, R.id.todayDistanceTitle, "field 'todayDistanceTitle'", TextView.class);
    // The description names the method, so a missing view reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.gotoAvgParticipationRate, "method 'gotoAvgParticipationRate'");
    view2131297305 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick, so one tap
    // starts the participation screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoAvgParticipationRate(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapTeamDetailRankInfoFragment target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that this object stops referencing the fragment.
    this.target = null;

    // Nulling the fields drops the view references, and any later setData call on these fields
    // would throw NullPointerException.
    target.headPic = null;
    target.teamName = null;
    target.slogan = null;
    target.totalRank = null;
    target.totalScore = null;
    target.todayScore = null;
    target.todayGoldLayout = null;
    target.line3 = null;
    target.gotoParticipationNum = null;
    target.todayParticipationProgress = null;
    target.todayParticipationNum = null;
    target.totalParticipationNum = null;
    target.line1 = null;
    target.gotoTodayDistance = null;
    target.todayDistanceProgress = null;
    target.todayDistance = null;
    target.totalDayTarget = null;
    target.line2 = null;
    target.todayTotalDistanceProgress = null;
    target.totalDistance = null;
    target.totalTargetTarget = null;
    target.avgParticipationRateProgress = null;
    target.avgParticipationRate = null;
    target.totalDistanceTitle = null;
    target.todayDistanceTitle = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener class.
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
