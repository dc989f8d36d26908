/*
 * Binds DeviceBsUsedActivity's view fields and click handlers to views found under a root view, in
 * one constructor pass. Clicks on the btnRightTxt, tv_reload, btnSearch, btnRetryLoad and
 * btnOpenBle views go through debounced listeners to showGuide, reload, searchAgain, onViewClicked
 * and openBle on the activity. Typed lookups fail during binding on a missing id or a view of the
 * wrong class, so later code can use these fields without null checks. unbind must run only once:
 * it clears every field, removes each listener, then lets the base binding clean up its own.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.device.RotateView;

public class DeviceBsUsedActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBsUsedActivity target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener later.
   */
  private View view2131296635;

  private View view2131298920;

  private View view2131296639;

  private View view2131296627;

  private View view2131296609;

  @UiThread
  public DeviceBsUsedActivity_ViewBinding(DeviceBsUsedActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBsUsedActivity_ViewBinding(final DeviceBsUsedActivity target, View source) {
    // Base class bindings run before this class's fields are filled.
    super(target, source);

    this.target = target;

    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.mLayoutFailure = Utils.findRequiredViewAsType(source, R.id.dbsl_layout_failure, "field 'mLayoutFailure'", RelativeLayout.class);
    // The dots are bound as plain View, so no class check applies to them.
    target.mDot1 = Utils.findRequiredView(source, R.id.dot1, "field 'mDot1'");
    target.mDot2 = Utils.findRequiredView(source, R.id.dot2, "field 'mDot2'");
    target.mDot3 = Utils.findRequiredView(source, R.id.dot3, "field 'mDot3'");
    target.mDot4 = Utils.findRequiredView(source, R.id.dot4, "field 'mDot4'");
    target.mDot5 = Utils.findRequiredView(source, R.id.dot5, "field 'mDot5'");
    target.mDbslIvFailure = Utils.findRequiredViewAsType(source, R.id.dbsl_iv_failure, "field 'mDbslIvFailure'", ImageView.class);
    target.mDbslTvFailure = Utils.findRequiredViewAsType(source, R.id.dbsl_tv_failure, "field 'mDbslTvFailure'", TextView.class);
    // btnRightTxt is both a field and a click target: it is looked up once and then cast, so the
    // same view object serves both.
    view2131296635 = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRightTxt' and method 'showGuide'");
    target.mBtnRightTxt = Utils.castView(view2131296635, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    view2131296635.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers that take a View receive the clicked view; onViewClicked below takes none.
        target.showGuide(p0);
      }
    });
    target.mRotateView = Utils.findRequiredViewAsType(source, R.id.rotateView, "field 'mRotateView'", RotateView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLinkStatus = Utils.findRequiredViewAsType(source, R.id.tv_link_status, "field 'mTvLinkStatus'", TextView.class);
    target.mTvLoadStatus = Utils.findRequiredViewAsType(source, R.id.tv_load_status, "field 'mTvLoadStatus'", TextView.class);
    // Bound as plain View, like the dots.
    target.mLayoutLink = Utils.findRequiredView(source, R.id.layout_link, "field 'mLayoutLink'");
    // tv_reload follows the same pattern as btnRightTxt: one lookup, a cast to TextView, then a
    // listener calling reload.
    view2131298920 = Utils.findRequiredView(source, R.id.tv_reload, "field 'mTvReload' and method 'reload'");
    target.mTvReload = Utils.castView(view2131298920, R.id.tv_reload, "field 'mTvReload'", TextView.class);
    view2131298920.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // The rv_record id fills the field named mDeviceBsRecordRv.
    target.mDeviceBsRecordRv = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mDeviceBsRecordRv'", RecyclerView.class);
    target.mTvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'mTvRecordCount'", TextView.class);
    target.mRvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'mRvHead'", FrameLayout.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    target.mBleNoOpenLayout = Utils.findRequiredViewAsType(source, R.id.bleNoOpenLayout, "field 'mBleNoOpenLayout'", LinearLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
    // btnSearch is only a click target; the activity keeps no field for it.
    view2131296639 = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchAgain'");
    view2131296639.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAgain(p0);
      }
    });
    // btnRetryLoad calls onViewClicked, which takes no argument.
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'onViewClicked'");
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // btnOpenBle is only a click target and passes the clicked view to openBle.
    view2131296609 = Utils.findRequiredView(source, R.id.btnOpenBle, "method 'openBle'");
    view2131296609.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBsUsedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.mLayoutFailure = null;
    target.mDot1 = null;
    target.mDot2 = null;
    target.mDot3 = null;
    target.mDot4 = null;
    target.mDot5 = null;
    target.mDbslIvFailure = null;
    target.mDbslTvFailure = null;
    target.mBtnRightTxt = null;
    target.mRotateView = null;
    target.mTvName = null;
    target.mTvLinkStatus = null;
    target.mTvLoadStatus = null;
    target.mLayoutLink = null;
    target.mTvReload = null;
    target.mDeviceBsRecordRv = null;
    target.mTvRecordCount = null;
    target.mRvHead = null;
    target.mWhiteLayout = null;
    target.mBleNoOpenLayout = null;
    target.mErrorLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that point back into the activity.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131298920.setOnClickListener(null);
    view2131298920 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;

    // Base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
