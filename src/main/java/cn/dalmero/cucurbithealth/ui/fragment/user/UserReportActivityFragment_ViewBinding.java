/*
 * Stores the fragment's pager and date picker, found by id under the root, and its previous and
 * next image buttons. The buttons' clicks go through debounced listeners to gotoPre and gotoNext.
 * The two button views are also kept in this binding, so unbind can remove those listeners after
 * nulling the fragment's four fields. Unbind clears the stored fragment first, so a second call
 * throws.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.device.ShortDatePickerScrollview;

/**
 * Binds UserReportActivityFragment's pager, date picker and the previous/next buttons (which also
 * call gotoPre and gotoNext) to views found in the given root.
 */
public class UserReportActivityFragment_ViewBinding implements Unbinder {
  private UserReportActivityFragment target;

  /**
   * The same view as target.btnPre, but held by this binding so its listener can still be removed
   * after the fragment field is nulled.
   */
  private View btnPreView;

  private View btnNextView;

  @UiThread
  public UserReportActivityFragment_ViewBinding(final UserReportActivityFragment target, View source) {
    this.target = target;

    View view;
    target.reportStepViewpager = Utils.findRequiredViewAsType(source, R.id.reportStepViewpager, "field 'reportStepViewpager'", ViewPager.class);
    target.datePickerScrollview = Utils.findRequiredViewAsType(source, R.id.datePickerScrollview, "field 'datePickerScrollview'", ShortDatePickerScrollview.class);
    // The lookup message names both the field and the method, so a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.btnPre, "field 'btnPre' and method 'gotoPre'");
    target.btnPre = Utils.castView(view, R.id.btnPre, "field 'btnPre'", ImageView.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPre(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'gotoNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportStepViewpager = null;
    target.datePickerScrollview = null;
    target.btnPre = null;
    target.btnNext = null;

    // Removing the listeners drops the reference to the fragment that the buttons held through the
    // anonymous classes.
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
