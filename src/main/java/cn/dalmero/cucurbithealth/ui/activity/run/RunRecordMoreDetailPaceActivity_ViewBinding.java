/*
 * Connects RunRecordMoreDetailPaceActivity's annotated fields to views found under a root view,
 * and routes help-button clicks to showHelp. The constructor binds everything at once. unbind
 * clears the fields and the click listener, and it can run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ColorsChartView;

public class RunRecordMoreDetailPaceActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private RunRecordMoreDetailPaceActivity target;

  /**
   * Kept so that unbind can detach the click listener set on the help button.
   */
  private View view2131296575;

  @UiThread
  public RunRecordMoreDetailPaceActivity_ViewBinding(
      RunRecordMoreDetailPaceActivity target) {
    // Uses the window's decor view as the root in which to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunRecordMoreDetailPaceActivity_ViewBinding(final RunRecordMoreDetailPaceActivity target,
      View source) {
    // Base-class bindings are set up first, then this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail straight away if the layout lacks the id, rather than leaving a null
    // field behind.
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'showHelp'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", ImageView.class);
    view2131296575 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp(p0);
      }
    });
    target.text_explain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'text_explain'", TextView.class);
    target.colorsChartView = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'colorsChartView'", ColorsChartView.class);
  }

  @Override
  public void unbind() {
    RunRecordMoreDetailPaceActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHelp = null;
    target.text_explain = null;
    target.colorsChartView = null;

    // Removing the listener stops the button from keeping the activity reachable through the
    // anonymous listener.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;

    // Base bindings are released last, reversing the setup order.
    super.unbind();
  }
}
