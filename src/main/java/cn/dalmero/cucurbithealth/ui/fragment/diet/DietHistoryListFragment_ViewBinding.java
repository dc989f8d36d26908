/*
 * Connects DietHistoryListFragment's annotated fields and click methods to the views found under a
 * given root view, and undoes that in unbind. The constructor looks up each required view, casts
 * it to the field's type and installs debounced click listeners that forward to the fragment's
 * handler methods. Views that carry listeners are also kept in their own fields so unbind can
 * clear them, and unbind works only once after construction.
 */
package cn.dalmero.cucurbithealth.ui.fragment.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DietHistoryListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private DietHistoryListFragment target;

  /**
   * Views that get click listeners, held only so unbind can remove those listeners.
   */
  private View view2131296657;

  private View view2131296648;

  private View view2131296593;

  private View view2131296540;

  private View view2131296627;

  @UiThread
  public DietHistoryListFragment_ViewBinding(final DietHistoryListFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    // A required lookup fails with an error naming the quoted field when the id is absent from
    // source. A layout missing any of these views therefore fails at bind time, not later.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // Clickable views are found untyped and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSnack, "field 'btnSnack' and method 'btnSnack'");
    target.btnSnack = Utils.castView(view, R.id.btnSnack, "field 'btnSnack'", TextView.class);
    view2131296648 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely and
    // forwards the rest to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSnack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSupper, "field 'btnSupper' and method 'btnSupper'");
    target.btnSupper = Utils.castView(view, R.id.btnSupper, "field 'btnSupper'", TextView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSupper(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLunch, "field 'btnLunch' and method 'btnLunch'");
    target.btnLunch = Utils.castView(view, R.id.btnLunch, "field 'btnLunch'", TextView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLunch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBreakfast, "field 'btnBreakfast' and method 'btnBreakfast'");
    target.btnBreakfast = Utils.castView(view, R.id.btnBreakfast, "field 'btnBreakfast'", TextView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBreakfast(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.f_diet_record_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The retry view has a handler but no field in the fragment, so it is referenced only here.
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
  @CallSuper
  public void unbind() {
    DietHistoryListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the old view hierarchy be released.
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.addLayout = null;
    target.btnSnack = null;
    target.btnSupper = null;
    target.btnLunch = null;
    target.btnBreakfast = null;
    target.listView = null;
    target.refreshLayout = null;

    // Each listener holds the target fragment, so it is removed along with the stored view
    // reference.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
