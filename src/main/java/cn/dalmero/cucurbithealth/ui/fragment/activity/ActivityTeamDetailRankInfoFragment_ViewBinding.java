/*
 * Wires the team summary fragment's layout to its fields and to its one click handler. The
 * constructor finds each id under source, casts it to the declared type and assigns it to the
 * fragment. It then attaches a debouncing click listener to the participation-rate row, which
 * forwards to gotoAvgParticipationRate. unbind may run only once: it nulls every field, detaches
 * that listener and drops the row reference.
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

public class ActivityTeamDetailRankInfoFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared; unbind checks this first.
   */
  private ActivityTeamDetailRankInfoFragment target;

  /**
   * Kept only so unbind can remove the listener attached to this row.
   */
  private View gotoAvgParticipationRateView;

  @UiThread
  public ActivityTeamDetailRankInfoFragment_ViewBinding(
      final ActivityTeamDetailRankInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // class; the quoted text names the field in that error.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.totalRank = Utils.findRequiredViewAsType(source, R.id.totalRank, "field 'totalRank'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.todayScore = Utils.findRequiredViewAsType(source, R.id.todayScore, "field 'todayScore'", TextView.class);
    target.todayGoldLayout = Utils.findRequiredViewAsType(source, R.id.todayGoldLayout, "field 'todayGoldLayout'", LinearLayout.class);
    // The divider lines are bound as plain View, so they need no cast.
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
    // This row has no field on the fragment; it is looked up only to attach the click handler, and
    // the quoted text names that method if the lookup fails.
    view = Utils.findRequiredView(source, R.id.gotoAvgParticipationRate, "method 'gotoAvgParticipationRate'");
    gotoAvgParticipationRateView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap starts the
    // participation screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the final parameter captured at construction, not this.target, which
        // unbind nulls.
        target.gotoAvgParticipationRate(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamDetailRankInfoFragment target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener releases the view's hold on the anonymous listener, and through it on
    // the fragment.
    gotoAvgParticipationRateView.setOnClickListener(null);
    gotoAvgParticipationRateView = null;
  }
}
