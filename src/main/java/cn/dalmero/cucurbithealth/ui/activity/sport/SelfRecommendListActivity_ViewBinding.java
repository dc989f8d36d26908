/*
 * Binds the self-built recommendation list screen's views onto SelfRecommendListActivity and links
 * its retry button to retryLoad. The constructor fills each view field after the base class binds
 * its own, and keeps the button so unbind can detach its listener. unbind may run only once; it
 * nulls the activity's fields, which is why that activity's load callback checks refreshLayout for
 * null.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.dialog.pnikosis.materialishprogress.ProgressWheel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfRecommendListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private SelfRecommendListActivity target;

  private View view2131296627;

  @UiThread
  public SelfRecommendListActivity_ViewBinding(SelfRecommendListActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfRecommendListActivity_ViewBinding(final SelfRecommendListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup throws if the id is absent or the view is not the declared class; progressLoad
    // must be a ProgressWheel, which matches the activity's field type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressWheel.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    // The debouncing listener drops a click that directly follows another, so rapid taps start at
    // most one reload.
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfRecommendListActivity target = this.target;
    // Calling unbind twice fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.listView = null;
    target.progressLoad = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // Detaching the listener removes the anonymous class's hold on the activity before the field
    // is dropped.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
