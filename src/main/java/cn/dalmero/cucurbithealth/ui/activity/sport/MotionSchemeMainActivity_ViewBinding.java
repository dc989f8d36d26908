/*
 * Connects MotionSchemeMainActivity to its layout. It finds the progress bar, error layout,
 * no-data text, refresh layout, expandable list and banner in the source view, assigns them to the
 * activity's fields, and sends retry button clicks to retryLoad. The base binding is built first
 * and released last. unbind clears every reference it set and may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.BannerScheme;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotionSchemeMainActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private MotionSchemeMainActivity target;

  private View btnRetryLoad;

  @UiThread
  public MotionSchemeMainActivity_ViewBinding(MotionSchemeMainActivity target) {
    // Searches the decor view, so the ids may sit anywhere in the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionSchemeMainActivity_ViewBinding(final MotionSchemeMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view must be an ExpandListView to match the field type the activity gives its adapter
    // to.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerScheme.class);
    btnRetryLoad = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    // Debounced so rapid repeated taps do not send several retry requests at once.
    btnRetryLoad.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    MotionSchemeMainActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.refreshLayout = null;
    target.listView = null;
    target.banner = null;

    // The listener is removed so the retry button no longer holds the activity it captured.
    btnRetryLoad.setOnClickListener(null);
    btnRetryLoad = null;

    super.unbind();
  }
}
