/*
 * Looks up the plan overview screen's views by id under a root view and stores them in the
 * PlanOverviewActivity fields. It also connects the finish button to finishConfirm and the left
 * title image to back through debouncing click listeners. The constructor must run before unbind,
 * and unbind works only once. unbind nulls every field it set, removes both listeners, and then
 * lets the base binding clear the shared title views.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

public class PlanOverviewActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private PlanOverviewActivity target;

  private View view2131296565;

  private View view2131296584;

  @UiThread
  public PlanOverviewActivity_ViewBinding(PlanOverviewActivity target) {
    // With no explicit root, the window's decor view is used, so any id in the whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanOverviewActivity_ViewBinding(final PlanOverviewActivity target, View source) {
    // The base binding runs first and binds the title views shared by every
    // BaseTitleCompatActivity screen.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is not
    // of the given class, so a layout change shows up here rather than later.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    // This one lookup serves both the btnFinish field and its click handler, which is why the
    // description string names both.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'finishConfirm'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    // The view is kept so unbind can later detach its listener.
    view2131296565 = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so finishConfirm is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishConfirm(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.totalDay = Utils.findRequiredViewAsType(source, R.id.totalDay, "field 'totalDay'", FontNumTextView.class);
    target.trainNum = Utils.findRequiredViewAsType(source, R.id.trainNum, "field 'trainNum'", FontNumTextView.class);
    target.perMinute = Utils.findRequiredViewAsType(source, R.id.perMinute, "field 'perMinute'", FontNumTextView.class);
    target.dateShow = Utils.findRequiredViewAsType(source, R.id.dateShow, "field 'dateShow'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ExpandGridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // btnLeftImg is not stored on the activity; only its click handler is bound, so this field is
    // the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'back'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanOverviewActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.btnFinish = null;
    target.name = null;
    target.totalDay = null;
    target.trainNum = null;
    target.perMinute = null;
    target.dateShow = null;
    target.gridView = null;
    target.listView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer point back at it.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;

    super.unbind();
  }
}
