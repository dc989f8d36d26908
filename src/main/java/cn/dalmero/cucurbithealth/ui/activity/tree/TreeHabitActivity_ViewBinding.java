/*
 * Binds the views of the habit screen onto fields of a TreeHabitActivity, routes clicks on five
 * views to its handler methods, and undoes all of this in unbind. The constructor looks up each id
 * under the given root and stores typed views in the activity's fields. It attaches debouncing
 * listeners that call back into the activity, and keeps each listened-to view in a private field
 * so unbind can detach it. The base constructor runs first and the base unbind runs last.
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

public class TreeHabitActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private TreeHabitActivity target;

  private View addPromptView;
  private View gotoTrainRecordSubView;
  private View gotoTrainRecordView;
  private View btnAddView;
  private View btnRetryLoadView;

  @UiThread
  public TreeHabitActivity_ViewBinding(TreeHabitActivity target) {
    // The decor view is the search root, so ids anywhere in the window are found. The layout must
    // already be inflated, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeHabitActivity_ViewBinding(final TreeHabitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    // A single lookup serves two purposes: the view is cast into the addPrompt field and also
    // given a listener. The message names both uses in the error thrown when the id is absent or
    // the type does not match.
    view = Utils.findRequiredView(source, R.id.addPrompt, "field 'addPrompt' and method 'addPrompt'");
    target.addPrompt = Utils.castView(view, R.id.addPrompt, "field 'addPrompt'", TextView.class);
    addPromptView = view;
    // The listener is debouncing, so rapid repeated taps are dropped rather than each reaching the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrompt(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    view = Utils.findRequiredView(source, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub' and method 'gotoTrainRecord'");
    target.gotoTrainRecordSub = Utils.castView(view, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub'", TextView.class);
    gotoTrainRecordSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
    // This view has no field on the activity and shares the gotoTrainRecord handler with
    // gotoTrainRecordSub. Only the kept reference is needed, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.gotoTrainRecord, "method 'gotoTrainRecord'");
    gotoTrainRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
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
    TreeHabitActivity target = this.target;
    // The target is read, checked and cleared before any other step, so a second unbind call fails
    // here instead of touching released views.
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

    // Removing each listener drops the anonymous listener, which captures the activity, from its
    // view.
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

    super.unbind();
  }
}
