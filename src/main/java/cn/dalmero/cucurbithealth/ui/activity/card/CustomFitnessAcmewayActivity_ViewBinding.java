/*
 * Binds the views of a fitness result screen to fields of the activity and routes the retry
 * button's taps to its handler, adding to the title bindings made by the base class. The
 * constructor resolves every view under one root and stops at the first one that is missing or of
 * the wrong type. unbind is the counterpart: it may run only once. It drops each field, detaches
 * the retry listener, and then lets the base class clear its own bindings.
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
import cn.dalmero.cucurbithealth.ui.view.HalfCircleView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChart;

import com.dalmero.library.view.ExpandListView;

public class CustomFitnessAcmewayActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind reads it to tell a first call from a repeated
   * one.
   */
  private CustomFitnessAcmewayActivity target;

  /**
   * The retry button is bound only for its click, so this reference is the only way unbind can
   * reach it to detach the listener.
   */
  private View btnRetryLoadView;

  @UiThread
  public CustomFitnessAcmewayActivity_ViewBinding(CustomFitnessAcmewayActivity target) {
    // Uses the window's decor view as the search root, which only holds the activity's views once
    // its content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomFitnessAcmewayActivity_ViewBinding(final CustomFitnessAcmewayActivity target,
      View source) {
    // Runs the base bindings before this class looks up any of its own views.
    super(target, source);

    // Stored so unbind can reach the activity; the click listener below uses the final parameter
    // instead.
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw IllegalStateException with
    // the quoted field text, so the layout must contain every id bound here.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.halfCircleView = Utils.findRequiredViewAsType(source, R.id.halfCircleView, "field 'halfCircleView'", HalfCircleView.class);
    target.lin_one = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", LinearLayout.class);
    target.lin_two = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
    target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", LinearLayout.class);
    target.Lin_tabOne = Utils.findRequiredViewAsType(source, R.id.Lin_tabOne, "field 'Lin_tabOne'", LinearLayout.class);
    target.Lin_tabTwo = Utils.findRequiredViewAsType(source, R.id.Lin_tabTwo, "field 'Lin_tabTwo'", LinearLayout.class);
    target.tv_fitness = Utils.findRequiredViewAsType(source, R.id.tv_fitness, "field 'tv_fitness'", TextView.class);
    target.tv_fitnessTack = Utils.findRequiredViewAsType(source, R.id.tv_fitnessTack, "field 'tv_fitnessTack'", TextView.class);
    target.tv_humanbody = Utils.findRequiredViewAsType(source, R.id.tv_humanbody, "field 'tv_humanbody'", TextView.class);
    target.tv_humanbodyTack = Utils.findRequiredViewAsType(source, R.id.tv_humanbodyTack, "field 'tv_humanbodyTack'", TextView.class);
    target.tv_bodyweight = Utils.findRequiredViewAsType(source, R.id.tv_bodyweight, "field 'tv_bodyweight'", TextView.class);
    target.tv_bodyweightTack = Utils.findRequiredViewAsType(source, R.id.tv_bodyweightTack, "field 'tv_bodyweightTack'", TextView.class);
    // The field name carries a prefix the id lacks: the view is found by the id evaluation.
    target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'tv_evaluation'", TextView.class);
    target.roundRectChart1 = Utils.findRequiredViewAsType(source, R.id.roundRectChart1, "field 'roundRectChart1'", RoundRectChart.class);
    target.roundRectChart2 = Utils.findRequiredViewAsType(source, R.id.roundRectChart2, "field 'roundRectChart2'", RoundRectChart.class);
    target.roundRectChart3 = Utils.findRequiredViewAsType(source, R.id.roundRectChart3, "field 'roundRectChart3'", RoundRectChart.class);
    // The eight list fields are typed to the library's ExpandListView, so each of these ids must
    // be declared with that class in the layout, not as a plain ListView.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ExpandListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ExpandListView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.listView3, "field 'listView3'", ExpandListView.class);
    target.listView4 = Utils.findRequiredViewAsType(source, R.id.listView4, "field 'listView4'", ExpandListView.class);
    target.listView5 = Utils.findRequiredViewAsType(source, R.id.listView5, "field 'listView5'", ExpandListView.class);
    target.listView6 = Utils.findRequiredViewAsType(source, R.id.listView6, "field 'listView6'", ExpandListView.class);
    target.listView7 = Utils.findRequiredViewAsType(source, R.id.listView7, "field 'listView7'", ExpandListView.class);
    target.listView8 = Utils.findRequiredViewAsType(source, R.id.listView8, "field 'listView8'", ExpandListView.class);
    // Nine value fields, value1 through value9, are bound, and unbind clears the same nine.
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'value5'", TextView.class);
    target.value6 = Utils.findRequiredViewAsType(source, R.id.value6, "field 'value6'", TextView.class);
    target.value7 = Utils.findRequiredViewAsType(source, R.id.value7, "field 'value7'", TextView.class);
    target.value8 = Utils.findRequiredViewAsType(source, R.id.value8, "field 'value8'", TextView.class);
    target.value9 = Utils.findRequiredViewAsType(source, R.id.value9, "field 'value9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadView = view;
    // The debouncing listener skips taps that come in before the main thread re-enables clicking,
    // so a rapid double tap calls the retry handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRetryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomFitnessAcmewayActivity target = this.target;
    // A second unbind finds the reference already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure partway through still leaves the binding marked
    // as used.
    this.target = null;

    // Every field set in the constructor is reset, so the activity keeps no views once unbound;
    // code that reads these fields afterwards sees null.
    target.contentLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.observableScrollView = null;
    target.topLayout = null;
    target.halfCircleView = null;
    target.lin_one = null;
    target.lin_two = null;
    target.lin_three = null;
    target.Lin_tabOne = null;
    target.Lin_tabTwo = null;
    target.tv_fitness = null;
    target.tv_fitnessTack = null;
    target.tv_humanbody = null;
    target.tv_humanbodyTack = null;
    target.tv_bodyweight = null;
    target.tv_bodyweightTack = null;
    target.tv_evaluation = null;
    target.roundRectChart1 = null;
    target.roundRectChart2 = null;
    target.roundRectChart3 = null;
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.listView4 = null;
    target.listView5 = null;
    target.listView6 = null;
    target.listView7 = null;
    target.listView8 = null;
    target.value1 = null;
    target.value2 = null;
    target.value3 = null;
    target.value4 = null;
    target.value5 = null;
    target.value6 = null;
    target.value7 = null;
    target.value8 = null;
    target.value9 = null;

    // The listener captured the activity, so removing it stops the retry button from keeping the
    // activity alive.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // Called last, after this class's own bindings are cleared, matching the reverse of the
    // construction order.
    super.unbind();
  }
}
