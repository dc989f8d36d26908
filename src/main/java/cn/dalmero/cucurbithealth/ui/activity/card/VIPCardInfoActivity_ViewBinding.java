/*
 * Connects VIPCardInfoActivity's annotated fields and click methods to the views of its layout.
 * The two-argument constructor looks up each required view under the given root and assigns it to
 * the matching activity field. It attaches debounced click listeners so the history button calls
 * toHistory and the retry button calls onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind reverses all of this once and then hands off to the
 * base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.ExpandListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class VIPCardInfoActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private VIPCardInfoActivity target;

  /**
   * Kept so unbind can detach the history button's click listener.
   */
  private View view2131296635;

  /**
   * Kept so unbind can detach the retry button's click listener.
   */
  private View view2131296627;

  @UiThread
  public VIPCardInfoActivity_ViewBinding(VIPCardInfoActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPCardInfoActivity_ViewBinding(final VIPCardInfoActivity target, View source) {
    // The base binding fills the inherited title-bar fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type. The
    // exception message names the field, so a layout mismatch fails at bind time.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mSubItem = Utils.findRequiredView(source, R.id.subItem, "field 'mSubItem'");
    target.mAVIPCardInfoLV = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoLV, "field 'mAVIPCardInfoLV'", ExpandListView.class);
    target.mAVIPCardInfoIvDoctor = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoIvDoctor, "field 'mAVIPCardInfoIvDoctor'", RoundedImageView.class);
    target.mAVIPCardInfoTvDoctorName = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvDoctorName, "field 'mAVIPCardInfoTvDoctorName'", TextView.class);
    target.mAVIPCardInfoTvDoctorIdentity = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvDoctorIdentity, "field 'mAVIPCardInfoTvDoctorIdentity'", TextView.class);
    target.mAVIPCardInfoTvDoctorPhone = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvDoctorPhone, "field 'mAVIPCardInfoTvDoctorPhone'", TextView.class);
    target.mAVIPCardInfoTvCardName = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvCardName, "field 'mAVIPCardInfoTvCardName'", TextView.class);
    target.mAVIPCardInfoTvCardState = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvCardState, "field 'mAVIPCardInfoTvCardState'", TextView.class);
    target.mAVIPCardInfoContent = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoContent, "field 'mAVIPCardInfoContent'", ScrollView.class);
    target.mAVIPCardInfoLayout = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoLayout, "field 'mAVIPCardInfoLayout'", LinearLayout.class);
    target.mAVIPCardInfoTvUserName = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvUserName, "field 'mAVIPCardInfoTvUserName'", TextView.class);
    target.mAVIPCardInfoTvStartTime = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvStartTime, "field 'mAVIPCardInfoTvStartTime'", TextView.class);
    target.mAVIPCardInfoTvEndTime = Utils.findRequiredViewAsType(source, R.id.aVIPCardInfoTvEndTime, "field 'mAVIPCardInfoTvEndTime'", TextView.class);
    // One lookup serves both the mBtnHistory field and the toHistory click handler.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnHistory' and method 'toHistory'");
    target.mBtnHistory = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnHistory'", TextView.class);
    view2131296635 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens the history screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory(p0);
      }
    });
    target.titleItem = Utils.findRequiredView(source, R.id.titleItem, "field 'titleItem'");
    // The retry button is bound only for its click, and no field receives it.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'onViewClicked'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VIPCardInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.mSubItem = null;
    target.mAVIPCardInfoLV = null;
    target.mAVIPCardInfoIvDoctor = null;
    target.mAVIPCardInfoTvDoctorName = null;
    target.mAVIPCardInfoTvDoctorIdentity = null;
    target.mAVIPCardInfoTvDoctorPhone = null;
    target.mAVIPCardInfoTvCardName = null;
    target.mAVIPCardInfoTvCardState = null;
    target.mAVIPCardInfoContent = null;
    target.mAVIPCardInfoLayout = null;
    target.mAVIPCardInfoTvUserName = null;
    target.mAVIPCardInfoTvStartTime = null;
    target.mAVIPCardInfoTvEndTime = null;
    target.mBtnHistory = null;
    target.titleItem = null;

    // Listeners are removed so the views no longer keep callbacks that reference the activity.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
