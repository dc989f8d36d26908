/*
 * Connects the views of a challenge-finish share screen to fields of ChallengeFinishShareActivity
 * and sends three of their clicks to its methods, then undoes all of this on unbind. The
 * two-argument constructor looks up each view under the given source view through butterknife's
 * Utils, which throws when a required view is absent or has the wrong type. The one-argument form
 * searches the activity's whole window. The base binding runs first when binding and last when
 * unbinding. A binding can be cleared only once, because unbind nulls target and a second call
 * then throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

public class ChallengeFinishShareActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    /**
     * Activity that receives the views and clicks. It is set to null by unbind, and that null is
     * how a repeated unbind is detected.
     */
    private ChallengeFinishShareActivity target;

    /**
     * Back-button view, kept so unbind can remove the click listener set on it.
     */
    private View view2131296584;

    /**
     * View whose clicks go to onMChallengeAFinishShareTvWechatClicked, kept so unbind can detach
     * its listener.
     */
    private View view2131296731;

    /**
     * View whose clicks go to onMChallengeAFinishShareTvFriendsClicked, kept so unbind can detach
     * its listener.
     */
    private View view2131296730;

    @UiThread
    public ChallengeFinishShareActivity_ViewBinding(ChallengeFinishShareActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeFinishShareActivity_ViewBinding(final ChallengeFinishShareActivity target,
            View source) {
        // Lets the base binding bind the shared title views before this screen's own views are
        // looked up.
        super(target, source);

        this.target = target;

        View view;
        target.mTitleItem = Utils.findRequiredView(source, R.id.challenge_a_finish_share_layout_title, "field 'mTitleItem'");
        // One lookup serves both the field and the click handler. The message names both, so the
        // error for a missing view points at each use.
        view = Utils.findRequiredView(source, R.id.btnLeftImg, "field 'mBtnLeftImg' and method 'close'");
        target.mBtnLeftImg = Utils.castView(view, R.id.btnLeftImg, "field 'mBtnLeftImg'", ImageView.class);
        view2131296584 = view;
        // Butterknife's debouncing listener filters rapid repeated taps before doClick runs, so
        // close is not triggered twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.mChallengeAFinishShareLayoutContent = Utils.findRequiredViewAsType(source, R.id.challenge_a_finish_share_layout_content, "field 'mChallengeAFinishShareLayoutContent'", ViewGroup.class);
        target.mChallengeDfFShareGroupDialog = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_group_dialog, "field 'mChallengeDfFShareGroupDialog'", Group.class);
        target.mChallengeDfFShareGroupActivity = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_group_activity, "field 'mChallengeDfFShareGroupActivity'", Group.class);
        target.mChallengeDfFShareTvUser = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_tv_user, "field 'mChallengeDfFShareTvUser'", TextView.class);
        target.mChallengeDfFShareTvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_tv_challenge_title, "field 'mChallengeDfFShareTvChallengeTitle'", TextView.class);
        target.mChallengeDfFShareTvChallengeTargetValue = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_tv_challenge_target_value, "field 'mChallengeDfFShareTvChallengeTargetValue'", FontNumTextView.class);
        target.mChallengeDfFShareTvChallengeTargetPcs = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_tv_challenge_target_pcs, "field 'mChallengeDfFShareTvChallengeTargetPcs'", TextView.class);
        target.mChallengeDfFShareTvFinishTime = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_tv_finish_time, "field 'mChallengeDfFShareTvFinishTime'", TextView.class);
        target.mChallengeDfFShareIvUser = Utils.findRequiredViewAsType(source, R.id.challenge_df_f_share_iv_user, "field 'mChallengeDfFShareIvUser'", ImageView.class);
        // Looked up only for its click handler, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.challenge_a_finish_share_tv_wechat, "method 'onMChallengeAFinishShareTvWechatClicked'");
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through to the activity's handler.
                target.onMChallengeAFinishShareTvWechatClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.challenge_a_finish_share_tv_friends, "method 'onMChallengeAFinishShareTvFriendsClicked'");
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMChallengeAFinishShareTvFriendsClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChallengeFinishShareActivity target = this.target;
        // Guards against a second unbind, since target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so a failure later in this method still leaves
        // the binding marked as cleared.
        this.target = null;

        target.mTitleItem = null;
        target.mBtnLeftImg = null;
        target.mChallengeAFinishShareLayoutContent = null;
        target.mChallengeDfFShareGroupDialog = null;
        target.mChallengeDfFShareGroupActivity = null;
        target.mChallengeDfFShareTvUser = null;
        target.mChallengeDfFShareTvChallengeTitle = null;
        target.mChallengeDfFShareTvChallengeTargetValue = null;
        target.mChallengeDfFShareTvChallengeTargetPcs = null;
        target.mChallengeDfFShareTvFinishTime = null;
        target.mChallengeDfFShareIvUser = null;

        // The anonymous listeners hold the activity. Removing them stops the kept views from
        // keeping the activity reachable.
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}
