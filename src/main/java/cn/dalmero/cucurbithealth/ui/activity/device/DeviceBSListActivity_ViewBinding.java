/*
 * Binds the device list screen's views into DeviceBSListActivity: the recycler view, a view
 * switcher, the failure panel with its image and text, five dot views, a RotateView, two labels
 * and a title layout. It also attaches debounced click listeners to two views. btnRightTxt calls
 * onViewClicked and btnSearch calls searchAgain. unbind reverses all of this in the same order,
 * then clears the base class's title views. A second unbind call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.device.RotateView;

public class DeviceBSListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * The bound activity; nulled first in unbind so a repeat call is detected.
   */
  private DeviceBSListActivity target;

  /**
   * Holds the btnRightTxt view so its listener can be removed in unbind.
   */
  private View view2131296635;

  /**
   * Holds btnSearch, which is bound only for its click handler and has no field on the activity.
   */
  private View view2131296639;

  @UiThread
  public DeviceBSListActivity_ViewBinding(DeviceBSListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBSListActivity_ViewBinding(final DeviceBSListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.mLayoutFailure = Utils.findRequiredViewAsType(source, R.id.dbsl_layout_failure, "field 'mLayoutFailure'", RelativeLayout.class);
    // The five dots are bound as plain Views, so the layout may use any view type for them.
    target.mDot1 = Utils.findRequiredView(source, R.id.dot1, "field 'mDot1'");
    target.mDot2 = Utils.findRequiredView(source, R.id.dot2, "field 'mDot2'");
    target.mDot3 = Utils.findRequiredView(source, R.id.dot3, "field 'mDot3'");
    target.mDot4 = Utils.findRequiredView(source, R.id.dot4, "field 'mDot4'");
    target.mDot5 = Utils.findRequiredView(source, R.id.dot5, "field 'mDot5'");
    target.mDbslIvFailure = Utils.findRequiredViewAsType(source, R.id.dbsl_iv_failure, "field 'mDbslIvFailure'", ImageView.class);
    target.mDbslTvFailure = Utils.findRequiredViewAsType(source, R.id.dbsl_tv_failure, "field 'mDbslTvFailure'", TextView.class);
    // One lookup serves both the TextView field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRightTxt' and method 'onViewClicked'");
    target.mBtnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.mRotateView = Utils.findRequiredViewAsType(source, R.id.rotateView, "field 'mRotateView'", RotateView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mAdbslFindTitleLayout = Utils.findRequiredViewAsType(source, R.id.adbsl_find_title_layout, "field 'mAdbslFindTitleLayout'", LinearLayout.class);
    // A method-only binding: the view is found and given a listener, but nothing is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchAgain'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAgain(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBSListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the view tree once the bindings
    // are cleared.
    target.recyclerView = null;
    target.viewSwitcher = null;
    target.mLayoutFailure = null;
    target.mDot1 = null;
    target.mDot2 = null;
    target.mDot3 = null;
    target.mDot4 = null;
    target.mDot5 = null;
    target.mDbslIvFailure = null;
    target.mDbslTvFailure = null;
    target.mBtnRightTxt = null;
    target.mRotateView = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mAdbslFindTitleLayout = null;

    // Both listeners are detached so neither onViewClicked nor searchAgain can run after unbind.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;

    super.unbind();
  }
}
