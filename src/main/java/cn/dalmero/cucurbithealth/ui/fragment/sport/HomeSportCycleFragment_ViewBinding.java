/*
 * Connects the cycle fragment to its layout. The constructor finds the distance text and start
 * button in the inflated view, stores the text view in the fragment, and routes clicks to
 * gotoCycleRecord and startScan. unbind later drops those references and listeners.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class HomeSportCycleFragment_ViewBinding implements Unbinder {
  private HomeSportCycleFragment target;

  private View view2131298252;

  private View view2131296649;

  @UiThread
  public HomeSportCycleFragment_ViewBinding(final HomeSportCycleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.runTotalDistance, "field 'runTotalDistance' and method 'gotoCycleRecord'");
    target.runTotalDistance = Utils.castView(view, R.id.runTotalDistance, "field 'runTotalDistance'", TextView.class);
    view2131298252 = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCycleRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'startScan'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startScan(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSportCycleFragment target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.runTotalDistance = null;

    // The listeners capture the fragment, so clearing them stops the views from keeping it
    // reachable.
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
