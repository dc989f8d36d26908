/*
 * Connects MotionSchemeListActivity to its layout. The constructor finds the list, progress bar,
 * error layout, no-data text and refresh layout in the source view, stores them in the activity's
 * fields, and sends retry button clicks to retryLoad. unbind reverses all of this and may run only
 * once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotionSchemeListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private MotionSchemeListActivity target;

  private View btnRetryLoad;

  @UiThread
  public MotionSchemeListActivity_ViewBinding(MotionSchemeListActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionSchemeListActivity_ViewBinding(final MotionSchemeListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    btnRetryLoad = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not call
    // retryLoad twice.
    btnRetryLoad.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    MotionSchemeListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.refreshLayout = null;

    btnRetryLoad.setOnClickListener(null);
    btnRetryLoad = null;

    // The base class bindings are released last, after this class's own fields.
    super.unbind();
  }
}
