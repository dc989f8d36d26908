/*
 * Binds the views of a fitness composition screen to fields of CustomFitnessCompositionActivity
 * and attaches its retry-click handler, then undoes all of it on unbind. The constructor resolves
 * each field from a root view by resource id, failing at once if a view is absent or of the wrong
 * type, and keeps the retry button so its listener can later be removed. unbind must run at most
 * once after construction: it clears every field it set, detaches the listener and then lets the
 * base binding clear the fields it bound. Construction and unbinding both delegate to
 * BaseTitleCompatActivity_ViewBinding, which handles the shared title fields.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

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
import cn.dalmero.cucurbithealth.ui.view.HalfCircleView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.PharFatGraphView;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChart;

import com.dalmero.library.view.ExpandListView;

/**
 * Butter Knife view binding for one activity type; it writes straight into the activity's fields,
 * so those fields must be visible to this package and keep the exact names and view types used
 * below.
 */
public class CustomFitnessCompositionActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; it is non-null from construction until unbind, and
   * unbind uses null here to detect a second call.
   */
  private CustomFitnessCompositionActivity target;

  /**
   * Retry button found in the constructor, kept only so unbind can detach the click listener that
   * refers to the activity.
   */
  private View view2131296627;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public CustomFitnessCompositionActivity_ViewBinding(CustomFitnessCompositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field from the given root view; source may be any view that contains all the ids
   * below, not only the decor view.
   */
  @UiThread
  public CustomFitnessCompositionActivity_ViewBinding(final CustomFitnessCompositionActivity target,
      View source) {
    // The base binding runs first, so its fields are set before this class binds the screen's own
    // views.
    super(target, source);

    this.target = target;

    // Holds the button found by the click-binding lookup below before it is stored in the field.
    View view;
    // Each findRequiredViewAsType searches source for the id and casts the result; a missing view
    // or a wrong type throws IllegalStateException with the quoted description, which names the
    // field that failed.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    // Each field is cast to the exact class given here, so changing a view's type in the layout
    // without changing the matching field and class here makes binding throw.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.halfCircleView = Utils.findRequiredViewAsType(source, R.id.halfCircleView, "field 'halfCircleView'", HalfCircleView.class);
    // The field name and the layout id differ here (tv_evaluation against R.id.evaluation); the
    // description string follows the field, so a failure message names tv_evaluation.
    target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'tv_evaluation'", TextView.class);
    // The seven item layouts and the tab views below are bound one by one; nothing here groups
    // them, so code that treats them as a set must list them itself.
    target.layoutItem1 = Utils.findRequiredViewAsType(source, R.id.layoutItem1, "field 'layoutItem1'", LinearLayout.class);
    target.layoutItem2 = Utils.findRequiredViewAsType(source, R.id.layoutItem2, "field 'layoutItem2'", LinearLayout.class);
    target.layoutItem3 = Utils.findRequiredViewAsType(source, R.id.layoutItem3, "field 'layoutItem3'", LinearLayout.class);
    target.layoutItem4 = Utils.findRequiredViewAsType(source, R.id.layoutItem4, "field 'layoutItem4'", LinearLayout.class);
    target.layoutItem5 = Utils.findRequiredViewAsType(source, R.id.layoutItem5, "field 'layoutItem5'", LinearLayout.class);
    target.layoutItem6 = Utils.findRequiredViewAsType(source, R.id.layoutItem6, "field 'layoutItem6'", LinearLayout.class);
    target.layoutItem7 = Utils.findRequiredViewAsType(source, R.id.layoutItem7, "field 'layoutItem7'", LinearLayout.class);
    target.Lin_tabOne = Utils.findRequiredViewAsType(source, R.id.Lin_tabOne, "field 'Lin_tabOne'", LinearLayout.class);
    target.Lin_tabTwo = Utils.findRequiredViewAsType(source, R.id.Lin_tabTwo, "field 'Lin_tabTwo'", LinearLayout.class);
    target.topTab1 = Utils.findRequiredViewAsType(source, R.id.topTab1, "field 'topTab1'", TextView.class);
    target.topTab2 = Utils.findRequiredViewAsType(source, R.id.topTab2, "field 'topTab2'", TextView.class);
    target.topTab3 = Utils.findRequiredViewAsType(source, R.id.topTab3, "field 'topTab3'", TextView.class);
    target.topTab4 = Utils.findRequiredViewAsType(source, R.id.topTab4, "field 'topTab4'", TextView.class);
    target.topTab5 = Utils.findRequiredViewAsType(source, R.id.topTab5, "field 'topTab5'", TextView.class);
    target.topTab6 = Utils.findRequiredViewAsType(source, R.id.topTab6, "field 'topTab6'", TextView.class);
    target.topTab7 = Utils.findRequiredViewAsType(source, R.id.topTab7, "field 'topTab7'", TextView.class);
    // The second set of top tabs uses doubled digits (11 to 77) as distinct ids; each is a
    // separate TextView, not an alias of topTab1 to topTab7.
    target.topTab11 = Utils.findRequiredViewAsType(source, R.id.topTab11, "field 'topTab11'", TextView.class);
    target.topTab22 = Utils.findRequiredViewAsType(source, R.id.topTab22, "field 'topTab22'", TextView.class);
    target.topTab33 = Utils.findRequiredViewAsType(source, R.id.topTab33, "field 'topTab33'", TextView.class);
    target.topTab44 = Utils.findRequiredViewAsType(source, R.id.topTab44, "field 'topTab44'", TextView.class);
    target.topTab55 = Utils.findRequiredViewAsType(source, R.id.topTab55, "field 'topTab55'", TextView.class);
    target.topTab66 = Utils.findRequiredViewAsType(source, R.id.topTab66, "field 'topTab66'", TextView.class);
    target.topTab77 = Utils.findRequiredViewAsType(source, R.id.topTab77, "field 'topTab77'", TextView.class);
    // Chart views bound to the custom RoundRectChart class; the layout must declare that class, or
    // the cast fails.
    target.roundRectChart1 = Utils.findRequiredViewAsType(source, R.id.roundRectChart1, "field 'roundRectChart1'", RoundRectChart.class);
    target.roundRectChart2 = Utils.findRequiredViewAsType(source, R.id.roundRectChart2, "field 'roundRectChart2'", RoundRectChart.class);
    target.roundRectChart3 = Utils.findRequiredViewAsType(source, R.id.roundRectChart3, "field 'roundRectChart3'", RoundRectChart.class);
    target.roundRectChart4 = Utils.findRequiredViewAsType(source, R.id.roundRectChart4, "field 'roundRectChart4'", RoundRectChart.class);
    target.roundRectChart5 = Utils.findRequiredViewAsType(source, R.id.roundRectChart5, "field 'roundRectChart5'", RoundRectChart.class);
    target.roundRectChart6 = Utils.findRequiredViewAsType(source, R.id.roundRectChart6, "field 'roundRectChart6'", RoundRectChart.class);
    // Both lists are bound as ExpandListView from the library package, so the layout must use that
    // class rather than a plain ListView.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ExpandListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ExpandListView.class);
    // Twelve plain value text views, value1 to value12, each with its own id.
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
    // Six text views per prefix follow the same order (Ffm, FatContent, FfmPct, FatRate, FfmEval,
    // FatEval); the ra, la, tk, rl and ll groups all repeat that order.
    target.raFfm = Utils.findRequiredViewAsType(source, R.id.raFfm, "field 'raFfm'", TextView.class);
    target.raFatContent = Utils.findRequiredViewAsType(source, R.id.raFatContent, "field 'raFatContent'", TextView.class);
    target.raFfmPct = Utils.findRequiredViewAsType(source, R.id.raFfmPct, "field 'raFfmPct'", TextView.class);
    target.raFatRate = Utils.findRequiredViewAsType(source, R.id.raFatRate, "field 'raFatRate'", TextView.class);
    target.raFfmEval = Utils.findRequiredViewAsType(source, R.id.raFfmEval, "field 'raFfmEval'", TextView.class);
    target.raFatEval = Utils.findRequiredViewAsType(source, R.id.raFatEval, "field 'raFatEval'", TextView.class);
    target.laFfm = Utils.findRequiredViewAsType(source, R.id.laFfm, "field 'laFfm'", TextView.class);
    target.laFatContent = Utils.findRequiredViewAsType(source, R.id.laFatContent, "field 'laFatContent'", TextView.class);
    target.laFfmPct = Utils.findRequiredViewAsType(source, R.id.laFfmPct, "field 'laFfmPct'", TextView.class);
    target.laFatRate = Utils.findRequiredViewAsType(source, R.id.laFatRate, "field 'laFatRate'", TextView.class);
    target.laFfmEval = Utils.findRequiredViewAsType(source, R.id.laFfmEval, "field 'laFfmEval'", TextView.class);
    target.laFatEval = Utils.findRequiredViewAsType(source, R.id.laFatEval, "field 'laFatEval'", TextView.class);
    target.tkFfm = Utils.findRequiredViewAsType(source, R.id.tkFfm, "field 'tkFfm'", TextView.class);
    target.tkFatContent = Utils.findRequiredViewAsType(source, R.id.tkFatContent, "field 'tkFatContent'", TextView.class);
    target.tkFfmPct = Utils.findRequiredViewAsType(source, R.id.tkFfmPct, "field 'tkFfmPct'", TextView.class);
    target.tkFatRate = Utils.findRequiredViewAsType(source, R.id.tkFatRate, "field 'tkFatRate'", TextView.class);
    target.tkFfmEval = Utils.findRequiredViewAsType(source, R.id.tkFfmEval, "field 'tkFfmEval'", TextView.class);
    target.tkFatEval = Utils.findRequiredViewAsType(source, R.id.tkFatEval, "field 'tkFatEval'", TextView.class);
    target.rlFfm = Utils.findRequiredViewAsType(source, R.id.rlFfm, "field 'rlFfm'", TextView.class);
    target.rlFatContent = Utils.findRequiredViewAsType(source, R.id.rlFatContent, "field 'rlFatContent'", TextView.class);
    target.rlFfmPct = Utils.findRequiredViewAsType(source, R.id.rlFfmPct, "field 'rlFfmPct'", TextView.class);
    target.rlFatRate = Utils.findRequiredViewAsType(source, R.id.rlFatRate, "field 'rlFatRate'", TextView.class);
    target.rlFfmEval = Utils.findRequiredViewAsType(source, R.id.rlFfmEval, "field 'rlFfmEval'", TextView.class);
    target.rlFatEval = Utils.findRequiredViewAsType(source, R.id.rlFatEval, "field 'rlFatEval'", TextView.class);
    target.llFfm = Utils.findRequiredViewAsType(source, R.id.llFfm, "field 'llFfm'", TextView.class);
    target.llFatContent = Utils.findRequiredViewAsType(source, R.id.llFatContent, "field 'llFatContent'", TextView.class);
    target.llFfmPct = Utils.findRequiredViewAsType(source, R.id.llFfmPct, "field 'llFfmPct'", TextView.class);
    target.llFatRate = Utils.findRequiredViewAsType(source, R.id.llFatRate, "field 'llFatRate'", TextView.class);
    target.llFfmEval = Utils.findRequiredViewAsType(source, R.id.llFfmEval, "field 'llFfmEval'", TextView.class);
    target.llFatEval = Utils.findRequiredViewAsType(source, R.id.llFatEval, "field 'llFatEval'", TextView.class);
    // Nine check boxes in three groups of three (base, Mild, Extre); the same nine names with an S
    // suffix follow as a separate set bound to their own ids.
    target.upperBody = Utils.findRequiredViewAsType(source, R.id.upperBody, "field 'upperBody'", CheckBox.class);
    target.upperBodyMild = Utils.findRequiredViewAsType(source, R.id.upperBodyMild, "field 'upperBodyMild'", CheckBox.class);
    target.upperBodyExtre = Utils.findRequiredViewAsType(source, R.id.upperBodyExtre, "field 'upperBodyExtre'", CheckBox.class);
    target.lowerBody = Utils.findRequiredViewAsType(source, R.id.lowerBody, "field 'lowerBody'", CheckBox.class);
    target.lowerBodyMild = Utils.findRequiredViewAsType(source, R.id.lowerBodyMild, "field 'lowerBodyMild'", CheckBox.class);
    target.lowerBodyExtre = Utils.findRequiredViewAsType(source, R.id.lowerBodyExtre, "field 'lowerBodyExtre'", CheckBox.class);
    target.upperLowerBody = Utils.findRequiredViewAsType(source, R.id.upperLowerBody, "field 'upperLowerBody'", CheckBox.class);
    target.upperLowerBodyMild = Utils.findRequiredViewAsType(source, R.id.upperLowerBodyMild, "field 'upperLowerBodyMild'", CheckBox.class);
    target.upperLowerBodyExtre = Utils.findRequiredViewAsType(source, R.id.upperLowerBodyExtre, "field 'upperLowerBodyExtre'", CheckBox.class);
    target.upperBodyS = Utils.findRequiredViewAsType(source, R.id.upperBodyS, "field 'upperBodyS'", CheckBox.class);
    target.upperBodyMildS = Utils.findRequiredViewAsType(source, R.id.upperBodyMildS, "field 'upperBodyMildS'", CheckBox.class);
    target.upperBodyExtreS = Utils.findRequiredViewAsType(source, R.id.upperBodyExtreS, "field 'upperBodyExtreS'", CheckBox.class);
    target.lowerBodyS = Utils.findRequiredViewAsType(source, R.id.lowerBodyS, "field 'lowerBodyS'", CheckBox.class);
    target.lowerBodyMildS = Utils.findRequiredViewAsType(source, R.id.lowerBodyMildS, "field 'lowerBodyMildS'", CheckBox.class);
    target.lowerBodyExtreS = Utils.findRequiredViewAsType(source, R.id.lowerBodyExtreS, "field 'lowerBodyExtreS'", CheckBox.class);
    target.upperLowerBodyS = Utils.findRequiredViewAsType(source, R.id.upperLowerBodyS, "field 'upperLowerBodyS'", CheckBox.class);
    target.upperLowerBodyMildS = Utils.findRequiredViewAsType(source, R.id.upperLowerBodyMildS, "field 'upperLowerBodyMildS'", CheckBox.class);
    target.upperLowerBodyExtreS = Utils.findRequiredViewAsType(source, R.id.upperLowerBodyExtreS, "field 'upperLowerBodyExtreS'", CheckBox.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", LinearLayout.class);
    target.strengthLayout = Utils.findRequiredViewAsType(source, R.id.strengthLayout, "field 'strengthLayout'", LinearLayout.class);
    // The last field binding; the graph must be a PharFatGraphView in the layout.
    target.graphView = Utils.findRequiredViewAsType(source, R.id.graphView, "field 'graphView'", PharFatGraphView.class);
    // findRequiredView does no cast because only setOnClickListener is needed; the description
    // names the handler method, so a missing button is reported against btnRetryLoad.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    // Stored before the listener is set, so unbind can reach the same view and remove it.
    view2131296627 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so rapid taps on retry do not start several loads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view to the activity's handler; the anonymous listener holds the
        // final target, which is why unbind must remove it.
        target.btnRetryLoad(p0);
      }
    });
  }

  /**
   * Clears every reference set by the constructor; calling it a second time throws instead of
   * doing nothing.
   */
  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target has been set to null.
    CustomFitnessCompositionActivity target = this.target;
    // A null target means unbind already ran, so a second call stops here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a repeat call is still caught by the guard
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to views in the discarded hierarchy; code
    // in the activity that runs after unbind must expect these fields to be null.
    target.contentLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.observableScrollView = null;
    target.topLayout = null;
    target.halfCircleView = null;
    target.tv_evaluation = null;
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
    target.roundRectChart1 = null;
    target.roundRectChart2 = null;
    target.roundRectChart3 = null;
    target.roundRectChart4 = null;
    target.roundRectChart5 = null;
    target.roundRectChart6 = null;
    target.listView1 = null;
    target.listView2 = null;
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
    target.raFfm = null;
    target.raFatContent = null;
    target.raFfmPct = null;
    target.raFatRate = null;
    target.raFfmEval = null;
    target.raFatEval = null;
    target.laFfm = null;
    target.laFatContent = null;
    target.laFfmPct = null;
    target.laFatRate = null;
    target.laFfmEval = null;
    target.laFatEval = null;
    target.tkFfm = null;
    target.tkFatContent = null;
    target.tkFfmPct = null;
    target.tkFatRate = null;
    target.tkFfmEval = null;
    target.tkFatEval = null;
    target.rlFfm = null;
    target.rlFatContent = null;
    target.rlFfmPct = null;
    target.rlFatRate = null;
    target.rlFfmEval = null;
    target.rlFatEval = null;
    target.llFfm = null;
    target.llFatContent = null;
    target.llFfmPct = null;
    target.llFatRate = null;
    target.llFfmEval = null;
    target.llFatEval = null;
    target.upperBody = null;
    target.upperBodyMild = null;
    target.upperBodyExtre = null;
    target.lowerBody = null;
    target.lowerBodyMild = null;
    target.lowerBodyExtre = null;
    target.upperLowerBody = null;
    target.upperLowerBodyMild = null;
    target.upperLowerBodyExtre = null;
    target.upperBodyS = null;
    target.upperBodyMildS = null;
    target.upperBodyExtreS = null;
    target.lowerBodyS = null;
    target.lowerBodyMildS = null;
    target.lowerBodyExtreS = null;
    target.upperLowerBodyS = null;
    target.upperLowerBodyMildS = null;
    target.upperLowerBodyExtreS = null;
    target.balanceLayout = null;
    target.strengthLayout = null;
    target.graphView = null;

    // Detaching the listener removes the button's reference to the anonymous listener, and through
    // it to the activity; after this the retry button no longer calls btnRetryLoad.
    view2131296627.setOnClickListener(null);
    // Cleared so this binding no longer refers to the button.
    view2131296627 = null;

    // The base binding is unbound last, after this class has released its own fields and listener,
    // reversing the order used in the constructor.
    super.unbind();
  }
}
