/*
 * Connects the list screen's views to fields of the activity and sends taps on two buttons to its
 * handler methods, after the base class has bound the shared title views. The constructor must run
 * before the fields are used. unbind undoes its work once, then hands off to the base class.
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

public class CruxListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set by the constructor and reset to null by unbind; a null here marks the bindings as already
   * cleared.
   */
  private CruxListActivity target;

  /**
   * Private copy of the header button, kept so unbind can still detach its listener after clearing
   * the activity's field.
   */
  private View btnRightTxtView;

  private View btnRetryLoadView;

  @UiThread
  public CruxListActivity_ViewBinding(CruxListActivity target) {
    // Takes the window's decor view as the root, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruxListActivity_ViewBinding(final CruxListActivity target, View source) {
    // The base bindings run first, so any title views they bind exist before this class binds its
    // own views.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under the root or the view has another type.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The button needs both a field and a click handler, so the view is looked up once and then
    // cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'gotoCruxindexHistory'");
    target.btnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    btnRightTxtView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // clicks, so one quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCruxindexHistory(v);
      }
    });
    // The field is bound from an id whose name differs from the field name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.a_crux_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This button has no field on the activity, only a handler, so the private reference is the
    // only handle to it.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRetryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    CruxListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes a second call throw instead of running
    // twice.
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.listView = null;
    target.btnRightTxt = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the activity passed to the constructor, so detaching them
    // stops the views from holding it after unbind.
    btnRightTxtView.setOnClickListener(null);
    btnRightTxtView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    super.unbind();
  }
}
