/*
 * Binds four views of DeviceBSNewActivity as plain Views and attaches debounced click listeners to
 * two of them. btnBsSearch calls gotoSearchBond and btnRetryLoad calls openBle. unbind nulls the
 * fields, detaches both listeners and then calls the base unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBSNewActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBSNewActivity target;

  private View view2131296541;

  private View view2131296627;

  @UiThread
  public DeviceBSNewActivity_ViewBinding(DeviceBSNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBSNewActivity_ViewBinding(final DeviceBSNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mErrorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mADeviceBSNewLayoutSv = Utils.findRequiredView(source, R.id.aDeviceBSNewLayoutSv, "field 'mADeviceBSNewLayoutSv'");
    view = Utils.findRequiredView(source, R.id.btnBsSearch, "field 'mBtnBsSearch' and method 'gotoSearchBond'");
    // No cast is needed because the mBtnBsSearch field is declared as View.
    target.mBtnBsSearch = view;
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearchBond(p0);
      }
    });
    target.mHeadLayout = Utils.findRequiredView(source, R.id.headLayout, "field 'mHeadLayout'");
    // btnRetryLoad has no field on the activity; it is looked up only so it can get a listener.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'openBle'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // openBle takes no argument, so the clicked view p0 is not passed on.
        target.openBle();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBSNewActivity target = this.target;
    // Throws on a second call instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLayout = null;
    target.mADeviceBSNewLayoutSv = null;
    target.mBtnBsSearch = null;
    target.mHeadLayout = null;

    // Detaching the listeners stops a late tap from calling gotoSearchBond or openBle after the
    // views have been released.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
