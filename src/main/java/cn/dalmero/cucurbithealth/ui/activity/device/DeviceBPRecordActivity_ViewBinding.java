/*
 * Connects DeviceBPRecordActivity to its layout. After the base binding handles the shared title
 * views, each annotated field is filled with the view found by id under the given root, cast to
 * the field's declared type. The retry button is not stored, but its click calls reload through a
 * debouncing listener. unbind clears every field and detaches that listener before the base unbind
 * runs. A second call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceBPRecordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBPRecordActivity target;

  /**
   * Kept only so unbind can detach the retry button's click listener.
   */
  private View view7f090173;

  @UiThread
  public DeviceBPRecordActivity_ViewBinding(DeviceBPRecordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBPRecordActivity_ViewBinding(final DeviceBPRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup checks the view against the given class, so a layout holding a different view
    // type under one of these ids fails during binding.
    target.mDeviceBsRecordRv = Utils.findRequiredViewAsType(source, R.id.device_bs_record_rv, "field 'mDeviceBsRecordRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDeviceBsRecordTvNoMore = Utils.findRequiredViewAsType(source, R.id.device_bs_record_tv_no_more, "field 'mDeviceBsRecordTvNoMore'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBPRecordActivity target = this.target;
    // This check makes unbind valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceBsRecordRv = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.mWhiteLayout = null;
    target.mRefreshLayout = null;
    target.mDeviceBsRecordTvNoMore = null;

    // Detaching the listener stops a late click from calling reload on an activity whose views are
    // already cleared.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;

    super.unbind();
  }
}
