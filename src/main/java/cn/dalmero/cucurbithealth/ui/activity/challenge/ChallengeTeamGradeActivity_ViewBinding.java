/*
 * Binds the views of ChallengeTeamGradeActivity's layout to its fields through ButterKnife, on top
 * of the bindings made by the title-bar base binding. The two-argument constructor looks up each
 * view by id under a root view and assigns it. unbind later nulls those same fields and then lets
 * the base class release its own.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.CircularImageView;

public class ChallengeTeamGradeActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ChallengeTeamGradeActivity target;

  @UiThread
  public ChallengeTeamGradeActivity_ViewBinding(ChallengeTeamGradeActivity target) {
    // The one-argument form uses the window's decor view as the root, so each id is searched
    // across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeTeamGradeActivity_ViewBinding(ChallengeTeamGradeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so layout ids and field types must stay in step.
    target.mChallengeItgIvHead = Utils.findRequiredViewAsType(source, R.id.challenge_itg_iv_head, "field 'mChallengeItgIvHead'", CircularImageView.class);
    target.mChallengeItgTvRank = Utils.findRequiredViewAsType(source, R.id.challenge_itg_tv_rank, "field 'mChallengeItgTvRank'", TextView.class);
    target.mChallengeItgTvName = Utils.findRequiredViewAsType(source, R.id.challenge_itg_tv_name, "field 'mChallengeItgTvName'", TextView.class);
    target.mChallengeItgTvValue = Utils.findRequiredViewAsType(source, R.id.challenge_itg_tv_value, "field 'mChallengeItgTvValue'", TextView.class);
    target.mChallengeItgTvLike = Utils.findRequiredViewAsType(source, R.id.challenge_itg_tv_like, "field 'mChallengeItgTvLike'", TextView.class);
    target.mChallengeAtgRv = Utils.findRequiredViewAsType(source, R.id.challenge_atg_rv, "field 'mChallengeAtgRv'", RecyclerView.class);
    target.mItemLyaout = Utils.findRequiredViewAsType(source, R.id.itemLyaout, "field 'mItemLyaout'", RelativeLayout.class);
    // This divider is bound as a plain View, so no type cast or type check is made.
    target.mChallengeAtgVLine = Utils.findRequiredView(source, R.id.challenge_atg_v_line, "field 'mChallengeAtgVLine'");
  }

  @Override
  public void unbind() {
    ChallengeTeamGradeActivity target = this.target;
    // A second unbind throws instead of touching an already released activity, and clearing target
    // before the fields is what makes this guard work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChallengeItgIvHead = null;
    target.mChallengeItgTvRank = null;
    target.mChallengeItgTvName = null;
    target.mChallengeItgTvValue = null;
    target.mChallengeItgTvLike = null;
    target.mChallengeAtgRv = null;
    target.mItemLyaout = null;
    target.mChallengeAtgVLine = null;

    // The base binding is released last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
