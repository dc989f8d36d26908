/*
 * Binds the views of an adult fitness report screen to fields of the activity, and sends taps on
 * the retry button to its handler. The base class first binds the title views. The constructor
 * then finds each view by id under one root, checks its type, and stores it. unbind clears the
 * same fields and the retry listener exactly once, then lets the base class release its bindings.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChart;

import com.dalmero.library.view.ExpandListView;

import rorbin.q.radarview.RadarView;

public class CustomFitnessAdultActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Holds the bound activity between construction and unbind; its being null is how unbind detects
   * that it has already run.
   */
  private CustomFitnessAdultActivity target;

  /**
   * Only the retry button's listener needs to be removed later, and the activity has no field for
   * that button, so the view is kept here.
   */
  private View btnRetryLoadView;

  @UiThread
  public CustomFitnessAdultActivity_ViewBinding(CustomFitnessAdultActivity target) {
    // Searches from the window's decor view, so this form is for use after the activity has set
    // its content view; earlier, the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomFitnessAdultActivity_ViewBinding(final CustomFitnessAdultActivity target,
      View source) {
    // Base bindings are made first, so when this constructor starts the title views are already
    // set.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException carrying the quoted field text if the id cannot be
    // found under the root or the view is not of the requested class. Binding therefore stops at
    // the first bad id, and later fields stay unset.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    // Seven item layouts, layoutItem1 to layoutItem7, each typed as LinearLayout.
    target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layoutItem1, "field 'layoutItem1'", LinearLayout.class);
    target.layoutItem2 = Utils.findRequiredViewAsType(source, R.id.layoutItem2, "field 'layoutItem2'", LinearLayout.class);
    target.layoutItem3 = Utils.findRequiredViewAsType(source, R.id.layoutItem3, "field 'layoutItem3'", LinearLayout.class);
    target.layoutItem4 = Utils.findRequiredViewAsType(source, R.id.layoutItem4, "field 'layoutItem4'", LinearLayout.class);
    target.layoutItem5 = Utils.findRequiredViewAsType(source, R.id.layoutItem5, "field 'layoutItem5'", LinearLayout.class);
    target.layoutItem6 = Utils.findRequiredViewAsType(source, R.id.layoutItem6, "field 'layoutItem6'", LinearLayout.class);
    target.layoutItem7 = Utils.findRequiredViewAsType(source, R.id.layoutItem7, "field 'layoutItem7'", LinearLayout.class);
    target.Lin_tabOne = Utils.findRequiredViewAsType(source, R.id.Lin_tabOne, "field 'Lin_tabOne'", LinearLayout.class);
    target.Lin_tabTwo = Utils.findRequiredViewAsType(source, R.id.Lin_tabTwo, "field 'Lin_tabTwo'", LinearLayout.class);
    // Two sets of seven tab labels are bound: topTab1 to topTab7, then topTab11 to topTab77 with
    // the digit doubled.
    target.topTab1 = Utils.findRequiredViewAsType(source, R.id.topTab1, "field 'topTab1'", TextView.class);
    target.topTab2 = Utils.findRequiredViewAsType(source, R.id.topTab2, "field 'topTab2'", TextView.class);
    target.topTab3 = Utils.findRequiredViewAsType(source, R.id.topTab3, "field 'topTab3'", TextView.class);
    target.topTab4 = Utils.findRequiredViewAsType(source, R.id.topTab4, "field 'topTab4'", TextView.class);
    target.topTab5 = Utils.findRequiredViewAsType(source, R.id.topTab5, "field 'topTab5'", TextView.class);
    target.topTab6 = Utils.findRequiredViewAsType(source, R.id.topTab6, "field 'topTab6'", TextView.class);
    target.topTab7 = Utils.findRequiredViewAsType(source, R.id.topTab7, "field 'topTab7'", TextView.class);
    target.topTab11 = Utils.findRequiredViewAsType(source, R.id.topTab11, "field 'topTab11'", TextView.class);
    target.topTab22 = Utils.findRequiredViewAsType(source, R.id.topTab22, "field 'topTab22'", TextView.class);
    target.topTab33 = Utils.findRequiredViewAsType(source, R.id.topTab33, "field 'topTab33'", TextView.class);
    target.topTab44 = Utils.findRequiredViewAsType(source, R.id.topTab44, "field 'topTab44'", TextView.class);
    target.topTab55 = Utils.findRequiredViewAsType(source, R.id.topTab55, "field 'topTab55'", TextView.class);
    target.topTab66 = Utils.findRequiredViewAsType(source, R.id.topTab66, "field 'topTab66'", TextView.class);
    target.topTab77 = Utils.findRequiredViewAsType(source, R.id.topTab77, "field 'topTab77'", TextView.class);
    // RadarView comes from an outside library, so the layout must use that exact class for this id
    // or the type check fails.
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", TextView.class);
    // Five bar charts, roundRectChart1 to roundRectChart5.
    target.roundRectChart1 = Utils.findRequiredViewAsType(source, R.id.roundRectChart1, "field 'roundRectChart1'", RoundRectChart.class);
    target.roundRectChart2 = Utils.findRequiredViewAsType(source, R.id.roundRectChart2, "field 'roundRectChart2'", RoundRectChart.class);
    target.roundRectChart3 = Utils.findRequiredViewAsType(source, R.id.roundRectChart3, "field 'roundRectChart3'", RoundRectChart.class);
    target.roundRectChart4 = Utils.findRequiredViewAsType(source, R.id.roundRectChart4, "field 'roundRectChart4'", RoundRectChart.class);
    target.roundRectChart5 = Utils.findRequiredViewAsType(source, R.id.roundRectChart5, "field 'roundRectChart5'", RoundRectChart.class);
    // Fifteen value labels, value1 to value15; unbind resets the same fifteen.
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'value5'", TextView.class);
    target.value6 = Utils.findRequiredViewAsType(source, R.id.value6, "field 'value6'", TextView.class);
    target.value7 = Utils.findRequiredViewAsType(source, R.id.value7, "field 'value7'", TextView.class);
    target.value8 = Utils.findRequiredViewAsType(source, R.id.value8, "field 'value8'", TextView.class);
    target.value9 = Utils.findRequiredViewAsType(source, R.id.value9, "field 'value9'", TextView.class);
    target.value10 = Utils.findRequiredViewAsType(source, R.id.value10, "field 'value10'", TextView.class);
    target.value11 = Utils.findRequiredViewAsType(source, R.id.value11, "field 'value11'", TextView.class);
    target.value12 = Utils.findRequiredViewAsType(source, R.id.value12, "field 'value12'", TextView.class);
    target.value13 = Utils.findRequiredViewAsType(source, R.id.value13, "field 'value13'", TextView.class);
    target.value14 = Utils.findRequiredViewAsType(source, R.id.value14, "field 'value14'", TextView.class);
    target.value15 = Utils.findRequiredViewAsType(source, R.id.value15, "field 'value15'", TextView.class);
    // Two expandable lists, typed to the library's ExpandListView.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ExpandListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ExpandListView.class);
    target.comment1 = Utils.findRequiredViewAsType(source, R.id.comment1, "field 'comment1'", TextView.class);
    target.comment2 = Utils.findRequiredViewAsType(source, R.id.comment2, "field 'comment2'", TextView.class);
    target.comment3 = Utils.findRequiredViewAsType(source, R.id.comment3, "field 'comment3'", TextView.class);
    target.comment4 = Utils.findRequiredViewAsType(source, R.id.comment4, "field 'comment4'", TextView.class);
    target.comment5 = Utils.findRequiredViewAsType(source, R.id.comment5, "field 'comment5'", TextView.class);
    // Only name1 and name4 are bound as fields; no lookup is made for any other name id.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicking, so the retry handler is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler on the activity captured by the constructor, not the field, so it
        // would still reach the activity after unbind if the listener were left attached.
        target.btnRetryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomFitnessAdultActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to detach a listener through an
    // already-cleared reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked as cleared first, so the check above is what a repeated call hits.
    this.target = null;

    // Resets every field the constructor set, in the same order, so the activity keeps none of
    // these views after unbinding.
    target.contentLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.observableScrollView = null;
    target.topLayout = null;
    target.layoutItem1 = null;
    target.layoutItem2 = null;
    target.layoutItem3 = null;
    target.layoutItem4 = null;
    target.layoutItem5 = null;
    target.layoutItem6 = null;
    target.layoutItem7 = null;
    target.Lin_tabOne = null;
    target.Lin_tabTwo = null;
    target.topTab1 = null;
    target.topTab2 = null;
    target.topTab3 = null;
    target.topTab4 = null;
    target.topTab5 = null;
    target.topTab6 = null;
    target.topTab7 = null;
    target.topTab11 = null;
    target.topTab22 = null;
    target.topTab33 = null;
    target.topTab44 = null;
    target.topTab55 = null;
    target.topTab66 = null;
    target.topTab77 = null;
    target.radarView = null;
    target.score = null;
    target.evaluation = null;
    target.roundRectChart1 = null;
    target.roundRectChart2 = null;
    target.roundRectChart3 = null;
    target.roundRectChart4 = null;
    target.roundRectChart5 = null;
    target.value1 = null;
    target.value2 = null;
    target.value3 = null;
    target.value4 = null;
    target.value5 = null;
    target.value6 = null;
    target.value7 = null;
    target.value8 = null;
    target.value9 = null;
    target.value10 = null;
    target.value11 = null;
    target.value12 = null;
    target.value13 = null;
    target.value14 = null;
    target.value15 = null;
    target.listView1 = null;
    target.listView2 = null;
    target.comment1 = null;
    target.comment2 = null;
    target.comment3 = null;
    target.comment4 = null;
    target.comment5 = null;
    target.name1 = null;
    target.name4 = null;

    // Detaching the listener drops the views' link to the captured activity; clearing the
    // reference prevents it from being reused.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // The base class clears its own bindings last, after this class has finished.
    super.unbind();
  }
}
