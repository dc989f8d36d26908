/*
 * Binds the Bluetooth-off screen's guide text button and error layout to the activity's fields. It
 * wires the guide button to toGuide() and the retry button to onViewClicked(), the latter opening
 * Bluetooth settings. Each clickable view is also kept locally so unbind() can detach its
 * debouncing listener before clearing the fields.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBpBleNoOpenActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBpBleNoOpenActivity target;

  private View toGuideView;
  private View retryLoadView;

  @UiThread
  public DeviceBpBleNoOpenActivity_ViewBinding(DeviceBpBleNoOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBpBleNoOpenActivity_ViewBinding(final DeviceBpBleNoOpenActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the mBtnRightTxt field and its click handler, so the view is found
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRightTxt' and method 'toGuide'");
    target.mBtnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    toGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGuide();
      }
    });
    // Only bound as a field; this layout gets no click listener.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'onViewClicked'");
    retryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBpBleNoOpenActivity target = this.target;
    // A second unbind() fails here instead of dereferencing the already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRightTxt = null;
    target.mErrorLayout = null;

    toGuideView.setOnClickListener(null);
    toGuideView = null;
    retryLoadView.setOnClickListener(null);
    retryLoadView = null;

    super.unbind();
  }
}
