/*
 * Binds the sport record list screen's views onto SportRecordListActivity and links five clickable
 * views to its handlers. The condition, heart-rate tab, power tab and title-select views are both
 * stored in the activity's fields and given click handlers; the retry button only gets a handler.
 * Each clickable view is also kept here so unbind can remove its listener. unbind must follow
 * binding and run only once; it clears the activity's fields, then the listeners, then the base
 * class bindings.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SportRecordListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private SportRecordListActivity target;

  private View view2131296893;

  private View view2131298604;

  private View view2131298605;

  private View view2131298717;

  private View view2131296627;

  @UiThread
  public SportRecordListActivity_ViewBinding(SportRecordListActivity target) {
    // The single-argument form searches under the window's decor view, so the activity must have
    // set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportRecordListActivity_ViewBinding(final SportRecordListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A lookup throws if the id is missing or the view is of another class; listView must be a
    // SwipeListView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
    target.conditionListView = Utils.findRequiredViewAsType(source, R.id.conditionListView, "field 'conditionListView'", ListView.class);
    target.titleNav = Utils.findRequiredViewAsType(source, R.id.titleNav, "field 'titleNav'", ImageView.class);
    // Views that are both a field and a click target are found once, then cast to the field's
    // type, so both uses refer to the same view.
    view2131296893 = Utils.findRequiredView(source, R.id.conditionLayout, "field 'conditionLayout' and method 'conditionLayout'");
    target.conditionLayout = Utils.castView(view2131296893, R.id.conditionLayout, "field 'conditionLayout'", LinearLayout.class);
    view2131296893.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conditionLayout(p0);
      }
    });
    // The heart-rate and power tabs are wired the same way; their handlers take no view argument,
    // while the other three handlers receive the clicked view.
    view2131298604 = Utils.findRequiredView(source, R.id.tab_hr, "field 'mTabHr' and method 'onMTabHrClicked'");
    target.mTabHr = Utils.castView(view2131298604, R.id.tab_hr, "field 'mTabHr'", TextView.class);
    view2131298604.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing drops a click that follows another at once, so a double tap switches the tab
        // only once.
        target.onMTabHrClicked();
      }
    });
    view2131298605 = Utils.findRequiredView(source, R.id.tab_power, "field 'mTabPower' and method 'onMTabPowerClicked'");
    target.mTabPower = Utils.castView(view2131298605, R.id.tab_power, "field 'mTabPower'", TextView.class);
    view2131298605.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTabPowerClicked();
      }
    });
    // mCycTabLayout only gets a field and no handler; the tabs inside it take the clicks.
    target.mCycTabLayout = Utils.findRequiredViewAsType(source, R.id.cyc_tab_layout, "field 'mCycTabLayout'", ConstraintLayout.class);
    view2131298717 = Utils.findRequiredView(source, R.id.titleSelect, "field 'titleSelect' and method 'titleSelect'");
    target.titleSelect = Utils.castView(view2131298717, R.id.titleSelect, "field 'titleSelect'", LinearLayout.class);
    view2131298717.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleSelect(p0);
      }
    });
    // The retry button is not stored on the activity and is reached only through this class's
    // field.
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportRecordListActivity target = this.target;
    // A repeated unbind is rejected, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.listView = null;
    target.conditionListView = null;
    target.titleNav = null;
    target.conditionLayout = null;
    target.mTabHr = null;
    target.mTabPower = null;
    target.mCycTabLayout = null;
    target.titleSelect = null;

    // Each listener is removed before its view reference is dropped, so no view keeps the activity
    // reachable through a handler.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131298604.setOnClickListener(null);
    view2131298604 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131298717.setOnClickListener(null);
    view2131298717 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base class unbinds last, after this class's own fields and listeners are released.
    super.unbind();
  }
}
