/*
 * Binds the target-selection screen's views onto SelectTargetActivity and links its retry button
 * to retryLoad. The constructor fills the activity's view fields after the base class binds its
 * own. Only the retry button view is kept, so unbind can detach its listener later. unbind must
 * run once, after binding; it clears everything this class set and then hands over to the base
 * class.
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

public class SelectTargetActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private SelectTargetActivity target;

  private View view2131296627;

  @UiThread
  public SelectTargetActivity_ViewBinding(SelectTargetActivity target) {
    // With no root given, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTargetActivity_ViewBinding(final SelectTargetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, so layout and field types must match.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so
    // quick double taps trigger one retry.
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTargetActivity target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;
    target.contentLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the released
    // activity is not kept alive through the button.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
