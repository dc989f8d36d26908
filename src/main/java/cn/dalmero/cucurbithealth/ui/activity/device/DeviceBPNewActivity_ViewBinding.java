/*
 * Connects DeviceBPNewActivity to its layout. The constructor first lets the base binding handle
 * the shared title views, then fills the activity's fields from views found by id under the given
 * root. It also wires two click handlers: the search button calls gotoSearchBond with the clicked
 * view, and the retry button calls openBle. unbind reverses this, clearing the fields and
 * detaching both listeners before handing over to the base unbind. It must run at most once per
 * binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBPNewActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, so unbind can tell a first call from a repeated one.
   */
  private DeviceBPNewActivity target;

  /**
   * Kept only so unbind can detach the search button's click listener.
   */
  private View view7f09011d;

  private View view7f090173;

  @UiThread
  public DeviceBPNewActivity_ViewBinding(DeviceBPNewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBPNewActivity_ViewBinding(final DeviceBPNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mErrorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mADeviceBSNewLayoutSv = Utils.findRequiredView(source, R.id.aDeviceBSNewLayoutSv, "field 'mADeviceBSNewLayoutSv'");
    // The search button is both stored in mBtnBsSearch and given a click handler, which is why one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.btnBsSearch, "field 'mBtnBsSearch' and method 'gotoSearchBond'");
    target.mBtnBsSearch = view;
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearchBond(p0);
      }
    });
    target.mHeadLayout = Utils.findRequiredView(source, R.id.headLayout, "field 'mHeadLayout'");
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    // The retry button gets no field in the activity, only a click handler, so this reference is
    // the only way to detach it later.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'openBle'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBle();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBPNewActivity target = this.target;
    // A second unbind throws here rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLayout = null;
    target.mADeviceBSNewLayoutSv = null;
    target.mBtnBsSearch = null;
    target.mHeadLayout = null;
    target.textView7 = null;

    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;

    // The base unbind runs last, after this class's own references are released.
    super.unbind();
  }
}
