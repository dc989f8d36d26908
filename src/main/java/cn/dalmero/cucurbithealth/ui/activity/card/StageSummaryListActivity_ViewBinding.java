/*
 * Binds the stage summary list screen's progress, empty, error, list and refresh views to the
 * activity's fields, and sends taps on the retry button to btnRetryLoad. Each view is looked up by
 * id under the root and cast to the field's type; a missing view throws when binding. unbind nulls
 * those fields, detaches the retry listener, then runs the base unbind, and it may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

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

public class StageSummaryListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private StageSummaryListActivity target;

  /**
   * The retry button has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View view2131296627;

  @UiThread
  public StageSummaryListActivity_ViewBinding(StageSummaryListActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageSummaryListActivity_ViewBinding(final StageSummaryListActivity target, View source) {
    // The base binding binds the title-compat views before the list views below.
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Binds the refresh container that loadStageSummaryList shows, hides and finishes.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.a_ds_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a method only, so its description names just btnRetryLoad and no cast is needed.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StageSummaryListActivity target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.listView = null;
    // After these fields are set to null, the activity's network callbacks find refreshLayout null
    // and skip it.
    target.refreshLayout = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // Runs after this class's cleanup so the base fields are cleared last.
    super.unbind();
  }
}
