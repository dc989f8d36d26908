/*
 * Binds BloodSugarListFragment to its inflated layout using ButterKnife helpers. The constructor
 * looks up each required view in the source tree, stores it in a fragment field, and attaches
 * debounced click listeners that call the fragment's handler methods. All ten row layouts send
 * clicks to updateMonitorData with the clicked view, while four buttons go to btnAdd,
 * btnRetryLoad, deviceAdd and manualAdd. The binding keeps its own reference to every view that
 * received a listener so that unbind can detach them later. unbind is meant to run once after
 * construction; it clears the fragment's view fields and the listeners, and a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;

public class BloodSugarListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills in. unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  private BloodSugarListFragment target;

  /**
   * Reference to the first row's clickable layout, kept only so unbind can remove its listener.
   * layout2View through layout10View do the same for the other nine rows.
   */
  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View layout4View;

  private View layout5View;

  private View layout6View;

  private View layout7View;

  private View layout8View;

  private View layout9View;

  private View layout10View;

  /**
   * Holds the same view as the fragment's mBtnToday field, kept here so unbind can still clear the
   * listener after it has nulled the fragment field.
   */
  private View btnTodayView;

  /**
   * This button and the two after it have no matching fragment field, so these references are the
   * only way unbind can reach them to detach their listeners.
   */
  private View btnRetryLoadView;

  private View btnAddDeviceView;

  private View btnAddManualView;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners. Every lookup is
   * required, so a layout missing any of these ids, or holding one with the wrong view class,
   * makes construction fail before later views are bound.
   */
  @UiThread
  public BloodSugarListFragment_ViewBinding(final BloodSugarListFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the listener can be
    // attached to the exact instance that was stored.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view cannot
    // be cast to the given class. The quoted description ends up in that message, so the failing
    // field can be identified.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    // The layout must contain the project's WeightCalendar class under this id; any other view
    // type fails the cast.
    target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", WeightCalendar.class);
    // Each row n from 1 to 10 gets six text views in the same order: normalN, highN, lowerN,
    // dateN, sourceN and valueN. Adding a row to the layout means adding all six bindings here and
    // all six nulls in unbind.
    target.normal1 = Utils.findRequiredViewAsType(source, R.id.normal1, "field 'normal1'", TextView.class);
    target.high1 = Utils.findRequiredViewAsType(source, R.id.high1, "field 'high1'", TextView.class);
    target.lower1 = Utils.findRequiredViewAsType(source, R.id.lower1, "field 'lower1'", TextView.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.source1 = Utils.findRequiredViewAsType(source, R.id.source1, "field 'source1'", TextView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.normal2 = Utils.findRequiredViewAsType(source, R.id.normal2, "field 'normal2'", TextView.class);
    target.high2 = Utils.findRequiredViewAsType(source, R.id.high2, "field 'high2'", TextView.class);
    target.lower2 = Utils.findRequiredViewAsType(source, R.id.lower2, "field 'lower2'", TextView.class);
    target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", TextView.class);
    target.source2 = Utils.findRequiredViewAsType(source, R.id.source2, "field 'source2'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.normal3 = Utils.findRequiredViewAsType(source, R.id.normal3, "field 'normal3'", TextView.class);
    target.high3 = Utils.findRequiredViewAsType(source, R.id.high3, "field 'high3'", TextView.class);
    target.lower3 = Utils.findRequiredViewAsType(source, R.id.lower3, "field 'lower3'", TextView.class);
    target.date3 = Utils.findRequiredViewAsType(source, R.id.date3, "field 'date3'", TextView.class);
    target.source3 = Utils.findRequiredViewAsType(source, R.id.source3, "field 'source3'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.normal4 = Utils.findRequiredViewAsType(source, R.id.normal4, "field 'normal4'", TextView.class);
    target.high4 = Utils.findRequiredViewAsType(source, R.id.high4, "field 'high4'", TextView.class);
    target.lower4 = Utils.findRequiredViewAsType(source, R.id.lower4, "field 'lower4'", TextView.class);
    target.date4 = Utils.findRequiredViewAsType(source, R.id.date4, "field 'date4'", TextView.class);
    target.source4 = Utils.findRequiredViewAsType(source, R.id.source4, "field 'source4'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    // Row 6 is bound before row 5. The order has no effect because each lookup stands alone and
    // reads only the source tree.
    target.normal6 = Utils.findRequiredViewAsType(source, R.id.normal6, "field 'normal6'", TextView.class);
    target.high6 = Utils.findRequiredViewAsType(source, R.id.high6, "field 'high6'", TextView.class);
    target.lower6 = Utils.findRequiredViewAsType(source, R.id.lower6, "field 'lower6'", TextView.class);
    target.date6 = Utils.findRequiredViewAsType(source, R.id.date6, "field 'date6'", TextView.class);
    target.source6 = Utils.findRequiredViewAsType(source, R.id.source6, "field 'source6'", TextView.class);
    target.value6 = Utils.findRequiredViewAsType(source, R.id.value6, "field 'value6'", TextView.class);
    target.normal5 = Utils.findRequiredViewAsType(source, R.id.normal5, "field 'normal5'", TextView.class);
    target.high5 = Utils.findRequiredViewAsType(source, R.id.high5, "field 'high5'", TextView.class);
    target.lower5 = Utils.findRequiredViewAsType(source, R.id.lower5, "field 'lower5'", TextView.class);
    target.date5 = Utils.findRequiredViewAsType(source, R.id.date5, "field 'date5'", TextView.class);
    target.source5 = Utils.findRequiredViewAsType(source, R.id.source5, "field 'source5'", TextView.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'value5'", TextView.class);
    target.normal7 = Utils.findRequiredViewAsType(source, R.id.normal7, "field 'normal7'", TextView.class);
    target.high7 = Utils.findRequiredViewAsType(source, R.id.high7, "field 'high7'", TextView.class);
    target.lower7 = Utils.findRequiredViewAsType(source, R.id.lower7, "field 'lower7'", TextView.class);
    target.date7 = Utils.findRequiredViewAsType(source, R.id.date7, "field 'date7'", TextView.class);
    target.source7 = Utils.findRequiredViewAsType(source, R.id.source7, "field 'source7'", TextView.class);
    target.value7 = Utils.findRequiredViewAsType(source, R.id.value7, "field 'value7'", TextView.class);
    target.normal8 = Utils.findRequiredViewAsType(source, R.id.normal8, "field 'normal8'", TextView.class);
    target.high8 = Utils.findRequiredViewAsType(source, R.id.high8, "field 'high8'", TextView.class);
    target.lower8 = Utils.findRequiredViewAsType(source, R.id.lower8, "field 'lower8'", TextView.class);
    target.date8 = Utils.findRequiredViewAsType(source, R.id.date8, "field 'date8'", TextView.class);
    target.source8 = Utils.findRequiredViewAsType(source, R.id.source8, "field 'source8'", TextView.class);
    target.value8 = Utils.findRequiredViewAsType(source, R.id.value8, "field 'value8'", TextView.class);
    target.normal9 = Utils.findRequiredViewAsType(source, R.id.normal9, "field 'normal9'", TextView.class);
    target.high9 = Utils.findRequiredViewAsType(source, R.id.high9, "field 'high9'", TextView.class);
    target.lower9 = Utils.findRequiredViewAsType(source, R.id.lower9, "field 'lower9'", TextView.class);
    target.date9 = Utils.findRequiredViewAsType(source, R.id.date9, "field 'date9'", TextView.class);
    target.source9 = Utils.findRequiredViewAsType(source, R.id.source9, "field 'source9'", TextView.class);
    target.value9 = Utils.findRequiredViewAsType(source, R.id.value9, "field 'value9'", TextView.class);
    target.normal10 = Utils.findRequiredViewAsType(source, R.id.normal10, "field 'normal10'", TextView.class);
    target.high10 = Utils.findRequiredViewAsType(source, R.id.high10, "field 'high10'", TextView.class);
    target.lower10 = Utils.findRequiredViewAsType(source, R.id.lower10, "field 'lower10'", TextView.class);
    target.date10 = Utils.findRequiredViewAsType(source, R.id.date10, "field 'date10'", TextView.class);
    target.source10 = Utils.findRequiredViewAsType(source, R.id.source10, "field 'source10'", TextView.class);
    target.value10 = Utils.findRequiredViewAsType(source, R.id.value10, "field 'value10'", TextView.class);
    // Looks the view up untyped first because the same instance is needed for both the field and
    // the listener. The description names both the field and the handler method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'updateMonitorData'");
    // castView performs the RelativeLayout check separately from the lookup, so a wrong view type
    // under layout1 fails here with the field name.
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    // Stored so unbind can reach this view after it has set target.layout1 to null.
    layout1View = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed its re-enable message. A fast double tap on any debounced view therefore reaches
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten rows call the same handler. The only thing that separates them is v, the row
        // layout that was clicked.
        target.updateMonitorData(v);
      }
    });
    // The separator view after each row is a field only, with no listener. The same pattern
    // repeats for line2 through line10.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'updateMonitorData'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    // The same lookup, cast, store and listen sequence as the first row is applied to each of the
    // remaining rows in turn.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'updateMonitorData'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'updateMonitorData'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'updateMonitorData'");
    target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", RelativeLayout.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    view = Utils.findRequiredView(source, R.id.layout6, "field 'layout6' and method 'updateMonitorData'");
    target.layout6 = Utils.castView(view, R.id.layout6, "field 'layout6'", RelativeLayout.class);
    layout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    view = Utils.findRequiredView(source, R.id.layout7, "field 'layout7' and method 'updateMonitorData'");
    target.layout7 = Utils.castView(view, R.id.layout7, "field 'layout7'", RelativeLayout.class);
    layout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    view = Utils.findRequiredView(source, R.id.layout8, "field 'layout8' and method 'updateMonitorData'");
    target.layout8 = Utils.castView(view, R.id.layout8, "field 'layout8'", RelativeLayout.class);
    layout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    view = Utils.findRequiredView(source, R.id.layout9, "field 'layout9' and method 'updateMonitorData'");
    target.layout9 = Utils.castView(view, R.id.layout9, "field 'layout9'", RelativeLayout.class);
    layout9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateMonitorData(v);
      }
    });
    target.line9 = Utils.findRequiredView(source, R.id.line9, "field 'line9'");
    view = Utils.findRequiredView(source, R.id.layout10, "field 'layout10' and method 'updateMonitorData'");
    target.layout10 = Utils.castView(view, R.id.layout10, "field 'layout10'", RelativeLayout.class);
    layout10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The last row also calls updateMonitorData, so the handler receives ten possible source
        // views in total.
        target.updateMonitorData(v);
      }
    });
    target.line10 = Utils.findRequiredView(source, R.id.line10, "field 'line10'");
    // valueLayout and addLayout are required LinearLayouts, bound for the fragment to use and
    // given no listeners here.
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.valueLayout, "field 'valueLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // The view with id btn_today becomes the fragment's mBtnToday field, but its clicks call
    // btnAdd, not a method named after the id.
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mBtnToday' and method 'btnAdd'");
    // The view must be an ImageView; any other type fails the cast with the field name mBtnToday.
    target.mBtnToday = Utils.castView(view, R.id.btn_today, "field 'mBtnToday'", ImageView.class);
    btnTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAdd(v);
      }
    });
    // Only a listener is bound here, with no fragment field. That is why the description mentions
    // just the method, and why btnRetryLoadView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRetryLoad(v);
      }
    });
    // Like the retry button, btn_add_device exists only to call deviceAdd. The fragment has no
    // field pointing to it.
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'deviceAdd'");
    btnAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceAdd(v);
      }
    });
    // The manual-add button follows the same pattern and calls manualAdd. Its view reference is
    // kept solely for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_manual, "method 'manualAdd'");
    btnAddManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manualAdd(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the fragment's view fields are still
    // reachable through this variable.
    BloodSugarListFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the other steps means that even if a later step throws,
    // another unbind call will fail fast instead of running again.
    this.target = null;

    // Every field the constructor assigned on the fragment is set back to null, in the same
    // grouping as the bindings. These fields must not be used after unbind.
    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.noData = null;
    target.contentLayout = null;
    target.customCalendar = null;
    target.normal1 = null;
    target.high1 = null;
    target.lower1 = null;
    target.date1 = null;
    target.source1 = null;
    target.value1 = null;
    target.normal2 = null;
    target.high2 = null;
    target.lower2 = null;
    target.date2 = null;
    target.source2 = null;
    target.value2 = null;
    target.normal3 = null;
    target.high3 = null;
    target.lower3 = null;
    target.date3 = null;
    target.source3 = null;
    target.value3 = null;
    target.normal4 = null;
    target.high4 = null;
    target.lower4 = null;
    target.date4 = null;
    target.source4 = null;
    target.value4 = null;
    target.normal6 = null;
    target.high6 = null;
    target.lower6 = null;
    target.date6 = null;
    target.source6 = null;
    target.value6 = null;
    target.normal5 = null;
    target.high5 = null;
    target.lower5 = null;
    target.date5 = null;
    target.source5 = null;
    target.value5 = null;
    target.normal7 = null;
    target.high7 = null;
    target.lower7 = null;
    target.date7 = null;
    target.source7 = null;
    target.value7 = null;
    target.normal8 = null;
    target.high8 = null;
    target.lower8 = null;
    target.date8 = null;
    target.source8 = null;
    target.value8 = null;
    target.normal9 = null;
    target.high9 = null;
    target.lower9 = null;
    target.date9 = null;
    target.source9 = null;
    target.value9 = null;
    target.normal10 = null;
    target.high10 = null;
    target.lower10 = null;
    target.date10 = null;
    target.source10 = null;
    target.value10 = null;
    // Row layouts and separators are cleared in pairs, matching the order the constructor bound
    // them.
    target.layout1 = null;
    target.line1 = null;
    target.layout2 = null;
    target.line2 = null;
    target.layout3 = null;
    target.line3 = null;
    target.layout4 = null;
    target.line4 = null;
    target.layout5 = null;
    target.line5 = null;
    target.layout6 = null;
    target.line6 = null;
    target.layout7 = null;
    target.line7 = null;
    target.layout8 = null;
    target.line8 = null;
    target.layout9 = null;
    target.line9 = null;
    target.layout10 = null;
    target.line10 = null;
    target.valueLayout = null;
    target.addLayout = null;
    // mBtnToday is the last fragment field. The three listener-only buttons have no fragment
    // field, so they need nothing here.
    target.mBtnToday = null;

    // Removing each listener drops the anonymous listener objects, which capture the fragment,
    // from views that may still exist. The view references are then nulled so this binding holds
    // no views either.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
    layout6View.setOnClickListener(null);
    layout6View = null;
    layout7View.setOnClickListener(null);
    layout7View = null;
    layout8View.setOnClickListener(null);
    layout8View = null;
    layout9View.setOnClickListener(null);
    layout9View = null;
    layout10View.setOnClickListener(null);
    layout10View = null;
    // mBtnToday was already nulled on the fragment, so its listener can only be cleared through
    // btnTodayView.
    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
    // The retry, add-device and add-manual buttons are reachable only through these fields, so
    // their listeners are removed here and nowhere else.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;
    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;
    btnAddManualView.setOnClickListener(null);
    btnAddManualView = null;
  }
}
