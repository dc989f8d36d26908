/*
 * Binds ChallengeDetailActivity's view fields to the views found under a layout root, and wires
 * four click handlers to the activity's methods. The constructor first lets the
 * BaseTitleCompatActivity_ViewBinding superclass bind its own views. It then looks up each id
 * under the source view and assigns the result straight into the activity's fields. The four views
 * that get listeners are also kept in private fields so that unbind can detach those listeners.
 * unbind clears the activity fields and the listeners before handing off to the superclass, and a
 * second call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChallengeDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and it doubles as the
   * marker that the bindings are still live: a later unbind throws IllegalStateException when it
   * is already null.
   */
  private ChallengeDetailActivity target;

  /**
   * The view behind btnRightImg, kept only so unbind can remove its click listener;
   * viewParticipant and viewJoin below serve the same purpose.
   */
  private View viewShare;

  private View viewParticipant;

  private View viewJoin;

  /**
   * The retry button has no matching activity field, so this is the only reference the binding
   * holds to it.
   */
  private View viewRetryLoad;

  @UiThread
  public ChallengeDetailActivity_ViewBinding(ChallengeDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window. The layout must already be inflated there, because each required lookup throws when
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeDetailActivity_ViewBinding(final ChallengeDetailActivity target, View source) {
    // The base binding attaches the title-bar views declared in the parent activity class; its
    // unbind runs last, in reverse order.
    super(target, source);

    this.target = target;

    View view;
    // The description string appears only in the exception message if the id is missing. The view
    // is fetched once as a plain View because it is both stored in mBtnShare and given a listener,
    // and the cast happens separately.
    view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'mBtnShare' and method 'share'");
    target.mBtnShare = Utils.castView(view, R.id.btnRightImg, "field 'mBtnShare'", ImageView.class);
    viewShare = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending re-enable. A fast double tap therefore calls share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    target.mChallengeADetailIvSponsor = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_iv_sponsor, "field 'mChallengeADetailIvSponsor'", ImageView.class);
    target.mChallengeADetailTvSponsor = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_sponsor, "field 'mChallengeADetailTvSponsor'", TextView.class);
    // No type is given because the field is a plain View, so no cast check is done; the same holds
    // at the cv_info and head_bg lookups.
    target.mChallengeADetailLine1 = Utils.findRequiredView(source, R.id.challenge_a_detail_line1, "field 'mChallengeADetailLine1'");
    target.mChallengeADetailTvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_challenge_title, "field 'mChallengeADetailTvChallengeTitle'", TextView.class);
    target.mChallengeADetailChallengeDesc = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_challenge_desc, "field 'mChallengeADetailChallengeDesc'", TextView.class);
    target.mChallengeADetailCvLayout1 = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_cv_layout1, "field 'mChallengeADetailCvLayout1'", CardView.class);
    target.mChallengeADetailTvType = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_type, "field 'mChallengeADetailTvType'", TextView.class);
    target.mChallengeADetailCvType = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_cv_type, "field 'mChallengeADetailCvType'", CardView.class);
    target.mChallengeADetailTvTarget = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_target, "field 'mChallengeADetailTvTarget'", TextView.class);
    target.mChallengeADetailCvTarget = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_cv_target, "field 'mChallengeADetailCvTarget'", CardView.class);
    target.mChallengeADetailTvDuration = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_duration, "field 'mChallengeADetailTvDuration'", TextView.class);
    target.mChallengeADetailCvDuration = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_cv_duration, "field 'mChallengeADetailCvDuration'", CardView.class);
    target.mChallengeADetailIvUser3 = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_iv_user3, "field 'mChallengeADetailIvUser3'", ImageView.class);
    target.mChallengeADetailIvUser2 = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_iv_user2, "field 'mChallengeADetailIvUser2'", ImageView.class);
    target.mChallengeADetailIvUser1 = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_iv_user1, "field 'mChallengeADetailIvUser1'", ImageView.class);
    // Tapping the participant row calls toMenber with no argument, unlike share, join and reload,
    // which receive the clicked view.
    view = Utils.findRequiredView(source, R.id.challenge_a_detail_layout_participant, "field 'mChallengeADetailLayoutParticipant' and method 'toMenber'");
    target.mChallengeADetailLayoutParticipant = Utils.castView(view, R.id.challenge_a_detail_layout_participant, "field 'mChallengeADetailLayoutParticipant'", LinearLayout.class);
    viewParticipant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMenber();
      }
    });
    target.mChallengeADetailCvInfo = Utils.findRequiredView(source, R.id.challenge_a_detail_cv_info, "field 'mChallengeADetailCvInfo'");
    target.mChallengeADetailWb = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_wb, "field 'mChallengeADetailWb'", WebView.class);
    target.mFMainTodaySv = Utils.findRequiredViewAsType(source, R.id.f_main_today_sv, "field 'mFMainTodaySv'", ScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.challenge_a_detail_btn_join, "field 'mChallengeADetailBtnJoin' and method 'join'");
    target.mChallengeADetailBtnJoin = Utils.castView(view, R.id.challenge_a_detail_btn_join, "field 'mChallengeADetailBtnJoin'", FrameLayout.class);
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join(p0);
      }
    });
    target.mChallengeADetailLayoutHadJoin = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_layout_had_join, "field 'mChallengeADetailLayoutHadJoin'", FrameLayout.class);
    // castView and findRequiredViewAsType throw IllegalStateException if the layout declares this
    // id with a type that is not a LinearLayout.
    target.mTitleItem = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_layout_title, "field 'mTitleItem'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mProgressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'mProgressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ConstraintLayout.class);
    target.mChallengeADetailTvTargetDesc = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_target_desc, "field 'mChallengeADetailTvTargetDesc'", TextView.class);
    target.mChallengeADetailTvJoinTime = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_join_time, "field 'mChallengeADetailTvJoinTime'", TextView.class);
    target.mChallengeADetailTvValidTime = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_valid_time, "field 'mChallengeADetailTvValidTime'", TextView.class);
    target.mChallengeADetailTvJoinNum = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_join_num, "field 'mChallengeADetailTvJoinNum'", TextView.class);
    target.mChallengeADetailIvHeadBg = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_iv_head_bg, "field 'mChallengeADetailIvHeadBg'", ImageView.class);
    target.mChallengeADetailVHeadBg1 = Utils.findRequiredView(source, R.id.challenge_a_detail_v_head_bg1, "field 'mChallengeADetailVHeadBg1'");
    target.mChallengeADetailVHeadBg2 = Utils.findRequiredView(source, R.id.challenge_a_detail_v_head_bg2, "field 'mChallengeADetailVHeadBg2'");
    target.mChallengeADetailLayoutJoinLayout = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_layout_join_layout, "field 'mChallengeADetailLayoutJoinLayout'", FrameLayout.class);
    target.mChallengeADetailTvTargetPcs = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_target_pcs, "field 'mChallengeADetailTvTargetPcs'", TextView.class);
    target.mChallengeADetailTvDurationPcs = Utils.findRequiredViewAsType(source, R.id.challenge_a_detail_tv_duration_pcs, "field 'mChallengeADetailTvDurationPcs'", TextView.class);
    // Only a handler is bound here; reload receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    viewRetryLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it straight after the check makes unbind
    // single-use.
    ChallengeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later access to these
    // fields in the activity sees null.
    target.mBtnShare = null;
    target.mChallengeADetailIvSponsor = null;
    target.mChallengeADetailTvSponsor = null;
    target.mChallengeADetailLine1 = null;
    target.mChallengeADetailTvChallengeTitle = null;
    target.mChallengeADetailChallengeDesc = null;
    target.mChallengeADetailCvLayout1 = null;
    target.mChallengeADetailTvType = null;
    target.mChallengeADetailCvType = null;
    target.mChallengeADetailTvTarget = null;
    target.mChallengeADetailCvTarget = null;
    target.mChallengeADetailTvDuration = null;
    target.mChallengeADetailCvDuration = null;
    target.mChallengeADetailIvUser3 = null;
    target.mChallengeADetailIvUser2 = null;
    target.mChallengeADetailIvUser1 = null;
    target.mChallengeADetailLayoutParticipant = null;
    target.mChallengeADetailCvInfo = null;
    target.mChallengeADetailWb = null;
    target.mFMainTodaySv = null;
    target.mRefreshLayout = null;
    target.mChallengeADetailBtnJoin = null;
    target.mChallengeADetailLayoutHadJoin = null;
    target.mTitleItem = null;
    target.errorLayout = null;
    target.mProgressLoad = null;
    target.noDataLayout = null;
    target.mWhiteLayout = null;
    target.mContent = null;
    target.mChallengeADetailTvTargetDesc = null;
    target.mChallengeADetailTvJoinTime = null;
    target.mChallengeADetailTvValidTime = null;
    target.mChallengeADetailTvJoinNum = null;
    target.mChallengeADetailIvHeadBg = null;
    target.mChallengeADetailVHeadBg1 = null;
    target.mChallengeADetailVHeadBg2 = null;
    target.mChallengeADetailLayoutJoinLayout = null;
    target.mChallengeADetailTvTargetPcs = null;
    target.mChallengeADetailTvDurationPcs = null;

    // Each anonymous listener captures target. Detaching them keeps the views from holding the
    // activity and stops a click from reaching an unbound activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewParticipant.setOnClickListener(null);
    viewParticipant = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewRetryLoad.setOnClickListener(null);
    viewRetryLoad = null;

    // The superclass is unbound last, reversing the order used in the constructor.
    super.unbind();
  }
}
