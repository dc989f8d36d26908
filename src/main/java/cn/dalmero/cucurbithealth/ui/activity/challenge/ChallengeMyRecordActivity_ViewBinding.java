/*
 * Connects a ChallengeMyRecordActivity to its layout through ButterKnife. The constructor looks up
 * each required view under a root view, casts it and stores it in the activity's fields. It also
 * attaches a debounced click listener to the retry button that calls reload. unbind reverses this:
 * it nulls every field and detaches the listener, then delegates to the base binding, which
 * releases the title-bar views bound by the superclass. Construction needs the activity's content
 * view to be in place already, and unbind may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChallengeMyRecordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ChallengeMyRecordActivity target;

  /**
   * Keeps the retry button so that unbind can remove its click listener later.
   */
  private View view7f090146;

  @UiThread
  public ChallengeMyRecordActivity_ViewBinding(ChallengeMyRecordActivity target) {
    // When only the activity is given, the window's decor view becomes the root for every lookup
    // below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeMyRecordActivity_ViewBinding(final ChallengeMyRecordActivity target,
      View source) {
    // The base binding binds the inherited title-bar views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error message.
    target.mChallengeAurIvHead = Utils.findRequiredViewAsType(source, R.id.challenge_aur_iv_head, "field 'mChallengeAurIvHead'", ImageView.class);
    target.mChallengeAurTvName = Utils.findRequiredViewAsType(source, R.id.challenge_aur_tv_name, "field 'mChallengeAurTvName'", TextView.class);
    target.mChallengeAurTvValue = Utils.findRequiredViewAsType(source, R.id.challenge_aur_tv_value, "field 'mChallengeAurTvValue'", TextView.class);
    target.mChallengeAurTvLike = Utils.findRequiredViewAsType(source, R.id.challenge_aur_tv_like, "field 'mChallengeAurTvLike'", TextView.class);
    target.mChallengeAurRv = Utils.findRequiredViewAsType(source, R.id.challenge_aur_rv, "field 'mChallengeAurRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mChallengeAurTvNoMore = Utils.findRequiredViewAsType(source, R.id.challenge_aur_tv_no_more, "field 'mChallengeAurTvNoMore'", TextView.class);
    target.mChallengeAurLayoutHead = Utils.findRequiredViewAsType(source, R.id.challenge_aur_layout_head, "field 'mChallengeAurLayoutHead'", ConstraintLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mProgressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'mProgressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    view7f090146 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeMyRecordActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChallengeAurIvHead = null;
    target.mChallengeAurTvName = null;
    target.mChallengeAurTvValue = null;
    target.mChallengeAurTvLike = null;
    target.mChallengeAurRv = null;
    target.mRefreshLayout = null;
    target.mChallengeAurTvNoMore = null;
    target.mChallengeAurLayoutHead = null;
    target.errorLayout = null;
    target.mProgressLoad = null;
    target.noDataLayout = null;
    target.mWhiteLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f090146.setOnClickListener(null);
    view7f090146 = null;

    // The superclass's views are released last, after this class's own fields.
    super.unbind();
  }
}
