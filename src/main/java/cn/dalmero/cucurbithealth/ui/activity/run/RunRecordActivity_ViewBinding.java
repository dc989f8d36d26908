/*
 * Binds the run record screen's views into the activity and wires three click targets to its
 * handlers: the right title text to gotoRunStatistics, the title to showPopWindow, and the retry
 * button to retryLoad. The base title binding runs first and is released last. The views that get
 * listeners are also kept here so unbind can remove the listeners. All lookups are required, so
 * the layout must provide every id or construction throws IllegalStateException.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RunRecordActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private RunRecordActivity target;

  /**
   * Kept only so unbind can detach these three listeners. btnRetryLoad has no field on the
   * activity, so this is its only reference.
   */
  private View btnRightTxtClickView;

  private View titleTextClickView;

  private View btnRetryLoadClickView;

  @UiThread
  public RunRecordActivity_ViewBinding(RunRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunRecordActivity_ViewBinding(final RunRecordActivity target, View source) {
    // Binds the base title views first, so those fields are set before the record views are
    // assigned.
    super(target, source);

    this.target = target;

    // The same view instance becomes the btnRightTxt field and the source of the statistics click.
    View view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'gotoRunStatistics'");
    target.btnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    btnRightTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoRunStatistics(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleText, "field 'titleText' and method 'showPopWindow'");
    // The title is a CheckBox. A click on a CheckBox toggles its checked state before the listener
    // runs, so showPopWindow sees the new state.
    target.titleText = Utils.castView(view, R.id.titleText, "field 'titleText'", CheckBox.class);
    titleTextClickView = view;
    // The debounced listener ignores repeat taps until its reset has been posted, so a double tap
    // opens the pop window once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPopWindow(v);
      }
    });
    // These views are fields only; nothing here attaches a listener to them.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
    // The field is named progreeLoad but is bound to the progressLoad id.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A method-only binding: the retry button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    btnRetryLoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryLoad(v);
      }
    });
  }

  /**
   * Clears the activity fields, then the listeners, then the base bindings. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    RunRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRightTxt = null;
    target.titleText = null;
    target.cover = null;
    target.listView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that captured the activity.
    btnRightTxtClickView.setOnClickListener(null);
    btnRightTxtClickView = null;
    titleTextClickView.setOnClickListener(null);
    titleTextClickView = null;
    btnRetryLoadClickView.setOnClickListener(null);
    btnRetryLoadClickView = null;

    super.unbind();
  }
}
