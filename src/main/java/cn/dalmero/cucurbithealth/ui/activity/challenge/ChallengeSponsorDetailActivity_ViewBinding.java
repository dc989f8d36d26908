/*
 * Binds the views of the sponsor-detail screen into fields of ChallengeSponsorDetailActivity,
 * wires the retry button to its reLoad method, and undoes both on unbind. The one-argument
 * constructor searches the activity's window decor view. The two-argument one lets the base title
 * binding do its lookups first, then assigns each field through the library lookup helpers, which
 * throw if an id is absent or of the wrong type. The target and the retry button are the state
 * kept between binding and unbind. unbind clears both and may run only once, and the activity's
 * bound fields must not be used after it.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.utils.layoutManager.MaxRecyclerView;

import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

public class ChallengeSponsorDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Kept so unbind can null the same activity's fields; it is null once unbind has run, which is
   * what the guard there checks.
   */
  private ChallengeSponsorDetailActivity target;

  /**
   * The retry button, kept only so unbind can detach its click listener.
   */
  private View view2131296627;

  @UiThread
  public ChallengeSponsorDetailActivity_ViewBinding(ChallengeSponsorDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeSponsorDetailActivity_ViewBinding(ChallengeSponsorDetailActivity target,
      View source) {
    // Base bindings come first, so the title-bar fields are set before this screen's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class; the quoted description is used only in that error message.
    target.mChallengeAsdIvHead = Utils.findRequiredViewAsType(source, R.id.challenge_asd_iv_head, "field 'mChallengeAsdIvHead'", CircularImageView.class);
    target.mChallengeAsdTvName = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_name, "field 'mChallengeAsdTvName'", TextView.class);
    target.mChallengeAsdTvGender = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_gender, "field 'mChallengeAsdTvGender'", TextView.class);
    target.mChallengeAsdTvJoinDate = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_join_date, "field 'mChallengeAsdTvJoinDate'", TextView.class);
    target.mChallengeAsdTvValueDate = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_value_date, "field 'mChallengeAsdTvValueDate'", TextView.class);
    target.mChallengeAsdTvDesc1 = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_desc1, "field 'mChallengeAsdTvDesc1'", TextView.class);
    target.mChallengeAsdTvTime = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_time, "field 'mChallengeAsdTvTime'", TextView.class);
    target.mChallengeAsdTvDesc2 = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_desc2, "field 'mChallengeAsdTvDesc2'", TextView.class);
    target.mChallengeAsdTvRun = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_run, "field 'mChallengeAsdTvRun'", TextView.class);
    target.mChallengeAsdTvDesc3 = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_desc3, "field 'mChallengeAsdTvDesc3'", TextView.class);
    target.mChallengeAsdTvBike = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_bike, "field 'mChallengeAsdTvBike'", TextView.class);
    target.mChallengeAsdTvDesc4 = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_desc4, "field 'mChallengeAsdTvDesc4'", TextView.class);
    target.mChallengeAsdTvPowercar = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_powercar, "field 'mChallengeAsdTvPowercar'", TextView.class);
    target.mChallengeAsdTvDesc5 = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_desc5, "field 'mChallengeAsdTvDesc5'", TextView.class);
    target.mChallengeAsdTvDiet = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_diet, "field 'mChallengeAsdTvDiet'", TextView.class);
    target.mChallengeAsdTvDesc6 = Utils.findRequiredViewAsType(source, R.id.challenge_asd_tv_desc6, "field 'mChallengeAsdTvDesc6'", TextView.class);
    target.mChallengeAsdRvHabit = Utils.findRequiredViewAsType(source, R.id.challenge_asd_rv_habit, "field 'mChallengeAsdRvHabit'", MaxRecyclerView.class);
    target.mChallengeAsdLvActivity = Utils.findRequiredViewAsType(source, R.id.challenge_asd_lv_activity, "field 'mChallengeAsdLvActivity'", ExpandListView.class);
    target.mChallengeAsdRvTrends = Utils.findRequiredViewAsType(source, R.id.challenge_asd_rv_trends, "field 'mChallengeAsdRvTrends'", MaxRecyclerView.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ScrollView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mProgressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'mProgressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mChallengeAsdLayoutHealcar = Utils.findRequiredViewAsType(source, R.id.challenge_asd_layout_healcar, "field 'mChallengeAsdLayoutHealcar'", ConstraintLayout.class);
    // These fields are plain View, so no cast is needed and findRequiredView is used instead of
    // the typed variant.
    target.mChallengeAsdV1 = Utils.findRequiredView(source, R.id.challenge_asd_v_1, "field 'mChallengeAsdV1'");
    target.mChallengeAsdLayoutHabit = Utils.findRequiredViewAsType(source, R.id.challenge_asd_layout_habit, "field 'mChallengeAsdLayoutHabit'", ConstraintLayout.class);
    target.mChallengeAsdV2 = Utils.findRequiredView(source, R.id.challenge_asd_v_2, "field 'mChallengeAsdV2'");
    target.mChallengeAsdLayoutChallenge = Utils.findRequiredViewAsType(source, R.id.challenge_asd_layout_challenge, "field 'mChallengeAsdLayoutChallenge'", ConstraintLayout.class);
    target.mChallengeAsdV3 = Utils.findRequiredView(source, R.id.challenge_asd_v_3, "field 'mChallengeAsdV3'");
    target.mChallengeAsdLayoutDymaic = Utils.findRequiredViewAsType(source, R.id.challenge_asd_layout_dymaic, "field 'mChallengeAsdLayoutDymaic'", ConstraintLayout.class);
    target.mChallengeAsdVCover = Utils.findRequiredView(source, R.id.challenge_asd_v_cover, "field 'mChallengeAsdVCover'");
    // The description names the handler method rather than a field, so a missing retry button is
    // reported against reLoad.
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reLoad'");
    // The debouncing listener filters out repeated clicks that come in quick succession, so rapid
    // taps on retry do not start several reloads.
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter captured by the closure, not the field, so it does not
        // depend on this.target; unbind removes this listener in any case.
        target.reLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeSponsorDetailActivity target = this.target;
    // A second call to unbind fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so the guard above trips on any later call even
    // if cleanup below throws.
    this.target = null;

    // Nulling every bound field stops the activity from holding views that belong to a layout no
    // longer in use.
    target.mChallengeAsdIvHead = null;
    target.mChallengeAsdTvName = null;
    target.mChallengeAsdTvGender = null;
    target.mChallengeAsdTvJoinDate = null;
    target.mChallengeAsdTvValueDate = null;
    target.mChallengeAsdTvDesc1 = null;
    target.mChallengeAsdTvTime = null;
    target.mChallengeAsdTvDesc2 = null;
    target.mChallengeAsdTvRun = null;
    target.mChallengeAsdTvDesc3 = null;
    target.mChallengeAsdTvBike = null;
    target.mChallengeAsdTvDesc4 = null;
    target.mChallengeAsdTvPowercar = null;
    target.mChallengeAsdTvDesc5 = null;
    target.mChallengeAsdTvDiet = null;
    target.mChallengeAsdTvDesc6 = null;
    target.mChallengeAsdRvHabit = null;
    target.mChallengeAsdLvActivity = null;
    target.mChallengeAsdRvTrends = null;
    target.mWhiteLayout = null;
    target.mContent = null;
    target.errorLayout = null;
    target.mProgressLoad = null;
    target.noDataLayout = null;
    target.mChallengeAsdLayoutHealcar = null;
    target.mChallengeAsdV1 = null;
    target.mChallengeAsdLayoutHabit = null;
    target.mChallengeAsdV2 = null;
    target.mChallengeAsdLayoutChallenge = null;
    target.mChallengeAsdV3 = null;
    target.mChallengeAsdLayoutDymaic = null;
    target.mChallengeAsdVCover = null;

    // The listener is detached before the reference is dropped; otherwise the button would keep a
    // listener that calls back into the activity.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
