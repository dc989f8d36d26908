/*
 * Binds the views of the challenge share screen to fields of ChallengeShareActivity and routes
 * clicks on six of those views to its handler methods, following ButterKnife's view-binding
 * pattern. The two-argument constructor looks up each id under a source view, stores the result on
 * the activity, and throws if an id is missing or the view has the wrong type. For each clickable
 * view it also keeps the raw View in a private field so that unbind can detach the listener later.
 * unbind reverses the work: it clears the activity fields, removes the listeners, and then lets
 * the superclass clear the base title bindings, and it can succeed only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.UpRoundImageView;

public class ChallengeShareActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Points to the bound activity until unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private ChallengeShareActivity target;

  /**
   * These six fields hold the clickable views themselves, so unbind can reach them to remove
   * listeners after the activity's fields have been nulled.
   */
  private View mCvEditView;
  private View mIvCbgView;
  private View mTvWechatView;
  private View mTvFriendsView;
  private View mBtnLeftImgView;
  private View mTvTextView;

  @UiThread
  public ChallengeShareActivity_ViewBinding(ChallengeShareActivity target) {
    // Uses the window's decor view as the lookup root, so any id anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeShareActivity_ViewBinding(final ChallengeShareActivity target, View source) {
    // The superclass binds the base title activity's fields from the same source before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The quoted string is only a description for the exception message, naming the field that
    // could not be found or cast.
    target.mChallengeDfShareVCover = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_v_cover, "field 'mChallengeDfShareVCover'", UpRoundImageView.class);
    target.mChallengeDfShareTvDate = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_tv_date, "field 'mChallengeDfShareTvDate'", FontNumTextView.class);
    target.mChallengeDfShareTvUser = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_tv_user, "field 'mChallengeDfShareTvUser'", TextView.class);
    target.mChallengeDfShareTvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_tv_challenge_title, "field 'mChallengeDfShareTvChallengeTitle'", TextView.class);
    // Uses findRequiredView without a type because this field is a plain View, so no cast check is
    // needed.
    target.mChallengeDfShareLine1 = Utils.findRequiredView(source, R.id.challenge_df_share_line1, "field 'mChallengeDfShareLine1'");
    target.mChallengeDfShareTvChallengeTargetValue = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_tv_challenge_target_value, "field 'mChallengeDfShareTvChallengeTargetValue'", FontNumTextView.class);
    target.mChallengeDfShareTvChallengeTargetPcs = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_tv_challenge_target_pcs, "field 'mChallengeDfShareTvChallengeTargetPcs'", TextView.class);
    target.mChallengeDfShareTvFinishDate = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_tv_finish_date, "field 'mChallengeDfShareTvFinishDate'", TextView.class);
    target.mChallengeDfShareIvFinishIcon = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_iv_finish_icon, "field 'mChallengeDfShareIvFinishIcon'", ImageView.class);
    target.mChallengeDfShareCv1 = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_cv_1, "field 'mChallengeDfShareCv1'", CardView.class);
    target.mChallengeDfShareIvUser = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_iv_user, "field 'mChallengeDfShareIvUser'", ImageView.class);
    target.mChallengeDfShareTvQrDesc = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_tv_qr_desc, "field 'mChallengeDfShareTvQrDesc'", TextView.class);
    target.mChallengeDfShareIvQr = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_iv_qr, "field 'mChallengeDfShareIvQr'", ImageView.class);
    // Clickable views are fetched as a plain View first, because the same object is cast for the
    // field, kept for unbind, and given a listener. The description names both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.challenge_df_share_cv_edit, "field 'mChallengeDfShareCvEdit' and method 'editCardText'");
    target.mChallengeDfShareCvEdit = Utils.castView(view, R.id.challenge_df_share_cv_edit, "field 'mChallengeDfShareCvEdit'", CardView.class);
    mCvEditView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread runs the
    // re-enable step it posts, which guards the handler against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so it keeps the activity
        // reachable until unbind removes the listener.
        target.editCardText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_df_share_iv_cbg, "field 'mChallengeDfShareIvCbg' and method 'changeCardBg'");
    target.mChallengeDfShareIvCbg = Utils.castView(view, R.id.challenge_df_share_iv_cbg, "field 'mChallengeDfShareIvCbg'", ImageView.class);
    mIvCbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // changeCardBg takes no argument, so the clicked view is not passed on, unlike the other
        // handlers here.
        target.changeCardBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_a_finish_share_tv_wechat, "field 'mChallengeAFinishShareTvWechat' and method 'onMChallengeAFinishShareTvWechatClicked'");
    target.mChallengeAFinishShareTvWechat = Utils.castView(view, R.id.challenge_a_finish_share_tv_wechat, "field 'mChallengeAFinishShareTvWechat'", TextView.class);
    mTvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMChallengeAFinishShareTvWechatClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_a_finish_share_tv_friends, "field 'mChallengeAFinishShareTvFriends' and method 'onMChallengeAFinishShareTvFriendsClicked'");
    target.mChallengeAFinishShareTvFriends = Utils.castView(view, R.id.challenge_a_finish_share_tv_friends, "field 'mChallengeAFinishShareTvFriends'", TextView.class);
    mTvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMChallengeAFinishShareTvFriendsClicked(p0);
      }
    });
    target.mChallengeDfShareVBg = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_v_bg, "field 'mChallengeDfShareVBg'", UpRoundImageView.class);
    // mTitleItem is bound as a plain View with no cast, the same way as mChallengeDfShareLine1.
    target.mTitleItem = Utils.findRequiredView(source, R.id.challenge_a_finish_share_layout_title, "field 'mTitleItem'");
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "field 'mBtnLeftImg' and method 'close'");
    target.mBtnLeftImg = Utils.castView(view, R.id.btnLeftImg, "field 'mBtnLeftImg'", ImageView.class);
    mBtnLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The left image button's click goes to close() with no view argument.
        target.close();
      }
    });
    target.mChallengeAShareLayoutContent = Utils.findRequiredViewAsType(source, R.id.challenge_a_share_layout_content, "field 'mChallengeAShareLayoutContent'", ViewGroup.class);
    // Both Group fields are ConstraintLayout groups, which apply visibility changes to all the
    // views they reference.
    target.mChallengeDfShareGroupActivity = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_group_activity, "field 'mChallengeDfShareGroupActivity'", Group.class);
    target.mChallengeDfShareGroupEdit = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_group_edit, "field 'mChallengeDfShareGroupEdit'", Group.class);
    target.mChallengeDfShareIvHead = Utils.findRequiredViewAsType(source, R.id.challenge_df_share_iv_head, "field 'mChallengeDfShareIvHead'", ImageView.class);
    // The card text view is both a bound field and a click target, and a tap on it calls
    // randomCardText with the tapped view.
    view = Utils.findRequiredView(source, R.id.challenge_df_share_tv_text, "field 'mChallengeDfShareTvText' and method 'randomCardText'");
    target.mChallengeDfShareTvText = Utils.castView(view, R.id.challenge_df_share_tv_text, "field 'mChallengeDfShareTvText'", TextView.class);
    mTvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.randomCardText(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeShareActivity target = this.target;
    // A second unbind, or one after clearing, fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the teardown, so a later call is rejected even if a
    // step below throws.
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view hierarchy once it
    // is unbound.
    target.mChallengeDfShareVCover = null;
    target.mChallengeDfShareTvDate = null;
    target.mChallengeDfShareTvUser = null;
    target.mChallengeDfShareTvChallengeTitle = null;
    target.mChallengeDfShareLine1 = null;
    target.mChallengeDfShareTvChallengeTargetValue = null;
    target.mChallengeDfShareTvChallengeTargetPcs = null;
    target.mChallengeDfShareTvFinishDate = null;
    target.mChallengeDfShareIvFinishIcon = null;
    target.mChallengeDfShareCv1 = null;
    target.mChallengeDfShareIvUser = null;
    target.mChallengeDfShareTvQrDesc = null;
    target.mChallengeDfShareIvQr = null;
    target.mChallengeDfShareCvEdit = null;
    target.mChallengeDfShareIvCbg = null;
    target.mChallengeAFinishShareTvWechat = null;
    target.mChallengeAFinishShareTvFriends = null;
    target.mChallengeDfShareVBg = null;
    target.mTitleItem = null;
    target.mBtnLeftImg = null;
    target.mChallengeAShareLayoutContent = null;
    target.mChallengeDfShareGroupActivity = null;
    target.mChallengeDfShareGroupEdit = null;
    target.mChallengeDfShareIvHead = null;
    target.mChallengeDfShareTvText = null;

    // Each listener is removed before its View reference is dropped, so the view no longer holds
    // the listener and, through it, the activity.
    mCvEditView.setOnClickListener(null);
    mCvEditView = null;
    mIvCbgView.setOnClickListener(null);
    mIvCbgView = null;
    mTvWechatView.setOnClickListener(null);
    mTvWechatView = null;
    mTvFriendsView.setOnClickListener(null);
    mTvFriendsView = null;
    mBtnLeftImgView.setOnClickListener(null);
    mBtnLeftImgView = null;
    mTvTextView.setOnClickListener(null);
    mTvTextView = null;

    // The superclass is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
