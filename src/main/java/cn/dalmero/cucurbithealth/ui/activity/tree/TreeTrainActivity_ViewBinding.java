/*
 * Connects the tree training screen's layout to TreeTrainActivity with Butter Knife. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * debounced click listeners that forward to the activity's handler methods. The views that carry
 * listeners are also kept in private fields so unbind can detach them later. Binding happens once,
 * at construction. unbind must be called at most once, and after it the activity's bound fields
 * are null.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeTrainActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private TreeTrainActivity target;

  /**
   * Listener-carrying views are held here, apart from the activity's fields, so unbind can remove
   * listeners even from views the activity never stores, such as btnAdd and btnRetryLoad.
   */
  private View addPromptView;

  private View gotoTrainRecordSubView;

  private View gotoTrainRecordView;

  private View btnAddView;

  private View btnRetryLoadView;

  @UiThread
  public TreeTrainActivity_ViewBinding(TreeTrainActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeTrainActivity_ViewBinding(final TreeTrainActivity target, View source) {
    // The base class binds its own views first; this class then binds the views specific to this
    // screen.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a mismatched layout fails here at bind time rather
    // than later with a null.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    // addPrompt is both a field and a click target, so the view is found once untyped, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.addPrompt, "field 'addPrompt' and method 'addPrompt'");
    target.addPrompt = Utils.castView(view, R.id.addPrompt, "field 'addPrompt'", TextView.class);
    addPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrompt(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // Both gotoTrainRecordSub and gotoTrainRecord dispatch to the same gotoTrainRecord method;
    // only the first is also stored as a field.
    view = Utils.findRequiredView(source, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub' and method 'gotoTrainRecord'");
    target.gotoTrainRecordSub = Utils.castView(view, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub'", TextView.class);
    gotoTrainRecordSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoTrainRecord, "method 'gotoTrainRecord'");
    gotoTrainRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
    // btnAdd and btnRetryLoad are bound for clicks only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'btnAdd'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreeTrainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.errorLayout = null;
    target.progressLoad = null;
    target.addPrompt = null;
    target.addLayout = null;
    target.refreshLayout = null;
    target.listView = null;
    target.gotoTrainRecordSub = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it do not keep it reachable.
    addPromptView.setOnClickListener(null);
    addPromptView = null;
    gotoTrainRecordSubView.setOnClickListener(null);
    gotoTrainRecordSubView = null;
    gotoTrainRecordView.setOnClickListener(null);
    gotoTrainRecordView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
