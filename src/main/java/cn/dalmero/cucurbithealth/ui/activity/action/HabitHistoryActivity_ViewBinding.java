/*
 * Connects HabitHistoryActivity's annotated fields and click methods to its layout. The
 * constructor looks up each required view by id and assigns it into the activity. It then attaches
 * debounced click listeners that call btnMore and btnRetryLoad. unbind reverses all of this,
 * clearing the fields and listeners, and must run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.calendar.ActionCalendar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HabitHistoryActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private HabitHistoryActivity target;

  private View btnMoreView;
  private View btnRetryLoadView;

  @UiThread
  public HabitHistoryActivity_ViewBinding(HabitHistoryActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitHistoryActivity_ViewBinding(final HabitHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.serialDay = Utils.findRequiredViewAsType(source, R.id.serialDay, "field 'serialDay'", TextView.class);
    target.totaltDay = Utils.findRequiredViewAsType(source, R.id.totaltDay, "field 'totaltDay'", TextView.class);
    target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", ActionCalendar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The same btnRightImg view is stored as the activity's btnMore image and kept in btnMoreView,
    // so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'btnMore' and method 'btnMore'");
    target.btnMore = Utils.castView(view, R.id.btnRightImg, "field 'btnMore'", ImageView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore(p0);
      }
    });
    // The retry button is looked up only to attach a click handler; it is not assigned to any
    // activity field.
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
    HabitHistoryActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.topLayout = null;
    target.line = null;
    target.serialDay = null;
    target.totaltDay = null;
    target.customCalendar = null;
    target.listView = null;
    target.refreshLayout = null;
    target.btnMore = null;

    // Detaching the listeners stops clicks from calling into an activity whose fields are now
    // null.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    super.unbind();
  }
}
