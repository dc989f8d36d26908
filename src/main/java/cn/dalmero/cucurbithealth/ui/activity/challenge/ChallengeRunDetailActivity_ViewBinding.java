/*
 * Binds the views of the challenge run detail screen into fields of ChallengeRunDetailActivity,
 * connects seven of them to click handlers on that activity, and releases all of it again in
 * unbind. The constructor first lets the base binding fill its own fields. It then finds each view
 * by id under the source view, checks its type and assigns it to the target. For each clickable
 * view it also keeps a private reference and sets a listener that calls the matching activity
 * method. unbind reverses these steps: it clears the activity fields, detaches and forgets the
 * stored click views, and finally unbinds the base class.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.layoutManager.MaxRecyclerView;

public class ChallengeRunDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null here marks the binding as already released.
   */
  private ChallengeRunDetailActivity target;

  /**
   * The detail view and the six fields after it keep the views that received click listeners, so
   * unbind can still detach those listeners after the activity's own fields are set to null.
   */
  private View detailView;

  private View teamView;

  private View sponsorView;

  private View recordMoreView;

  private View shareView;

  private View startView;

  private View retryLoadView;

  @UiThread
  public ChallengeRunDetailActivity_ViewBinding(ChallengeRunDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // layout must already be set on the activity, or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRunDetailActivity_ViewBinding(final ChallengeRunDetailActivity target, View source) {
    // The base binding runs first and binds its own fields, so unbind releases this class's
    // bindings before calling super.unbind, in the reverse order.
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the handler method; ButterKnife uses it only
    // in the exception message it throws when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.challenge_ard_tv_detail, "field 'mChallengeArdTvDetail' and method 'getDetail'");
    // castView throws IllegalStateException if the found view is not a TextView, so a layout
    // change to another widget type fails here at bind time rather than later in the activity.
    target.mChallengeArdTvDetail = Utils.castView(view, R.id.challenge_ard_tv_detail, "field 'mChallengeArdTvDetail'", TextView.class);
    detailView = view;
    // The debouncing listener ignores a repeat click that arrives right after a handled one, so a
    // quick double tap calls getDetail once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDetail();
      }
    });
    // Views without a click handler are found and cast in one call, and no private reference is
    // kept, because unbind only has to null the target field.
    target.mChallengeArdTvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_challenge_title, "field 'mChallengeArdTvChallengeTitle'", TextView.class);
    target.mChallengeArdTvChallengeType = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_challenge_type, "field 'mChallengeArdTvChallengeType'", TextView.class);
    target.mChallengeArdTvChallengeTarget = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_challenge_target, "field 'mChallengeArdTvChallengeTarget'", TextView.class);
    target.mChallengeArdTvProgessDesc = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_progess_desc, "field 'mChallengeArdTvProgessDesc'", TextView.class);
    // Typed as the app's FontNumTextView, so the layout must use that class at this id, not a
    // plain TextView.
    target.mChallengeArdTvProgessValue = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_progess_value, "field 'mChallengeArdTvProgessValue'", FontNumTextView.class);
    target.mChallengeArdTvProgessPcs = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_progess_pcs, "field 'mChallengeArdTvProgessPcs'", TextView.class);
    target.mChallengeArdTvProgessSb = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_progess_sb, "field 'mChallengeArdTvProgessSb'", SeekBar.class);
    target.mChallengeArdTvProgessSbValue = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_progess_sb_value, "field 'mChallengeArdTvProgessSbValue'", TextView.class);
    target.mChallengeArdTvResidueDesc = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_residue_desc, "field 'mChallengeArdTvResidueDesc'", TextView.class);
    target.mChallengeArdTvResidueValue = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_residue_value, "field 'mChallengeArdTvResidueValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.challenge_ard_tv_team, "field 'mChallengeArdTvTeam' and method 'team'");
    target.mChallengeArdTvTeam = Utils.castView(view, R.id.challenge_ard_tv_team, "field 'mChallengeArdTvTeam'", TextView.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.team();
      }
    });
    target.mChallengeArdTvSponsorName = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_sponsor_name, "field 'mChallengeArdTvSponsorName'", TextView.class);
    target.mChallengeArdIvSponsorHead = Utils.findRequiredViewAsType(source, R.id.challenge_ard_iv_sponsor_head, "field 'mChallengeArdIvSponsorHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.challenge_ard_tv_sponsor, "field 'mChallengeArdTvSponsor' and method 'sposor'");
    target.mChallengeArdTvSponsor = Utils.castView(view, R.id.challenge_ard_tv_sponsor, "field 'mChallengeArdTvSponsor'", TextView.class);
    sponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sposor();
      }
    });
    target.mChallengeArdTvRecordValue = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_record_value, "field 'mChallengeArdTvRecordValue'", TextView.class);
    target.mChallengeArdTvRecordRv = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_record_rv, "field 'mChallengeArdTvRecordRv'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.challenge_ard_tv_record_more, "field 'mChallengeArdTvRecordMore' and method 'more'");
    target.mChallengeArdTvRecordMore = Utils.castView(view, R.id.challenge_ard_tv_record_more, "field 'mChallengeArdTvRecordMore'", TextView.class);
    recordMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // more and share receive the clicked view as their argument; getDetail, team, sposor and
        // onViewClicked take none.
        target.more(p0);
      }
    });
    target.mChallengeArdVf = Utils.findRequiredViewAsType(source, R.id.challenge_ard_vf, "field 'mChallengeArdVf'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.challenge_ard_iv_share, "field 'mChallengeArdIvShare' and method 'share'");
    target.mChallengeArdIvShare = Utils.castView(view, R.id.challenge_ard_iv_share, "field 'mChallengeArdIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    target.mChallengeArdTvProgessTodayStep = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_progess_today_step, "field 'mChallengeArdTvProgessTodayStep'", TextView.class);
    target.mChallengeArdTvStart = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_start, "field 'mChallengeArdTvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.challenge_ard_btn_start, "field 'mChallengeArdBtnStart' and method 'onViewClicked'");
    target.mChallengeArdBtnStart = Utils.castView(view, R.id.challenge_ard_btn_start, "field 'mChallengeArdBtnStart'", FrameLayout.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // mContent and the two head background views are stored as plain View with no cast, so any
    // widget type is accepted at these ids.
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mTitleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'mTitleItem'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mProgressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'mProgressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    target.mChallengeArdCvBrocast = Utils.findRequiredViewAsType(source, R.id.challenge_ard_cv_brocast, "field 'mChallengeArdCvBrocast'", CardView.class);
    target.mChallengeArdL3 = Utils.findRequiredViewAsType(source, R.id.challenge_ard_l3, "field 'mChallengeArdL3'", ConstraintLayout.class);
    target.mChallengeArdVHeadBg1 = Utils.findRequiredView(source, R.id.challenge_ard_v_head_bg1, "field 'mChallengeArdVHeadBg1'");
    target.mChallengeArdVHeadBg2 = Utils.findRequiredView(source, R.id.challenge_ard_v_head_bg2, "field 'mChallengeArdVHeadBg2'");
    target.mChallengeArdIvHeadBg = Utils.findRequiredViewAsType(source, R.id.challenge_ard_iv_head_bg, "field 'mChallengeArdIvHeadBg'", ImageView.class);
    target.mChallengeArdTvFinish = Utils.findRequiredViewAsType(source, R.id.challenge_ard_tv_finish, "field 'mChallengeArdTvFinish'", TextView.class);
    // The retry button is bound only to a method, so it gets no activity field; the private
    // reference is the only handle unbind has to remove its listener.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    retryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeRunDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the activity is no longer reachable
    // through this binding from this point on.
    this.target = null;

    target.mChallengeArdTvDetail = null;
    target.mChallengeArdTvChallengeTitle = null;
    target.mChallengeArdTvChallengeType = null;
    target.mChallengeArdTvChallengeTarget = null;
    target.mChallengeArdTvProgessDesc = null;
    target.mChallengeArdTvProgessValue = null;
    target.mChallengeArdTvProgessPcs = null;
    target.mChallengeArdTvProgessSb = null;
    target.mChallengeArdTvProgessSbValue = null;
    target.mChallengeArdTvResidueDesc = null;
    target.mChallengeArdTvResidueValue = null;
    target.mChallengeArdTvTeam = null;
    target.mChallengeArdTvSponsorName = null;
    target.mChallengeArdIvSponsorHead = null;
    target.mChallengeArdTvSponsor = null;
    target.mChallengeArdTvRecordValue = null;
    target.mChallengeArdTvRecordRv = null;
    target.mChallengeArdTvRecordMore = null;
    target.mChallengeArdVf = null;
    target.mChallengeArdIvShare = null;
    target.mChallengeArdTvProgessTodayStep = null;
    target.mChallengeArdTvStart = null;
    target.mChallengeArdBtnStart = null;
    target.mContent = null;
    target.mTitleItem = null;
    target.errorLayout = null;
    target.mProgressLoad = null;
    target.noDataLayout = null;
    target.mWhiteLayout = null;
    target.mChallengeArdCvBrocast = null;
    target.mChallengeArdL3 = null;
    target.mChallengeArdVHeadBg1 = null;
    target.mChallengeArdVHeadBg2 = null;
    target.mChallengeArdIvHeadBg = null;
    target.mChallengeArdTvFinish = null;

    // Each anonymous listener holds the final target parameter, so removing it stops the views
    // from keeping the activity reachable after unbind; nulling the field drops this binding's own
    // reference to the view.
    detailView.setOnClickListener(null);
    detailView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    sponsorView.setOnClickListener(null);
    sponsorView = null;
    recordMoreView.setOnClickListener(null);
    recordMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    startView.setOnClickListener(null);
    startView = null;
    retryLoadView.setOnClickListener(null);
    retryLoadView = null;

    // Called last, so the base-class views and listeners are released only after this class's
    // bindings are gone, matching the reverse of construction.
    super.unbind();
  }
}
