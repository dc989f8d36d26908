/*
 * Connects DeviceBsRecordActivity's @BindView fields to their views under a root view, and sends
 * clicks on the retry button to reload. Each lookup is required, so a missing id or a view of
 * another type fails at bind time instead of leaving a null field. unbind reverses this: it drops
 * the field references and the click listener, and it may run only once.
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

public class DeviceBsRecordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBsRecordActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131296627;

  @UiThread
  public DeviceBsRecordActivity_ViewBinding(DeviceBsRecordActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBsRecordActivity_ViewBinding(final DeviceBsRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mDeviceBsRecordRv = Utils.findRequiredViewAsType(source, R.id.device_bs_record_rv, "field 'mDeviceBsRecordRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDeviceBsRecordTvNoMore = Utils.findRequiredViewAsType(source, R.id.device_bs_record_tv_no_more, "field 'mDeviceBsRecordTvNoMore'", TextView.class);
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    // DebouncingOnClickListener ignores clicks that follow right after one it has handled, so
    // rapid taps trigger reload once.
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBsRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceBsRecordRv = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.mWhiteLayout = null;
    target.mRefreshLayout = null;
    target.mDeviceBsRecordTvNoMore = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // Base class bindings are cleared last, after this class's own.
    super.unbind();
  }
}
