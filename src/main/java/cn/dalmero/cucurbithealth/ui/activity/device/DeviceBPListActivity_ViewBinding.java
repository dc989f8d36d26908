/*
 * Connects DeviceBPListActivity to its layout. The constructor looks up each required view by id
 * in the source view, casts it and stores it in the matching field, and gives btnRightTxt and
 * btnSearch debounced click listeners that call showGuide and searchAgain. The two clickable views
 * are kept in fields so that unbind can detach their listeners. unbind clears every field and then
 * lets the base binding clear its own.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.device.RotateView;

public class DeviceBPListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBPListActivity target;

  private View view2131296635;

  private View view2131296639;

  @UiThread
  public DeviceBPListActivity_ViewBinding(DeviceBPListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBPListActivity_ViewBinding(final DeviceBPListActivity target, View source) {
    // The base binding handles the fields declared in BaseTitleCompatActivity before this class
    // binds its own.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.errorTxt, "field 'errorTxt'", TextView.class);
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'hintImg'", ImageView.class);
    target.turn = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turn'", ImageView.class);
    target.mAdbplFindTitleLayout = Utils.findRequiredView(source, R.id.adbpl_find_title_layout, "field 'mAdbplFindTitleLayout'");
    View view;
    // A single lookup serves both the mBtnRightTxt field and its click handler, and the label
    // names both in case of an error.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRightTxt' and method 'showGuide'");
    target.mBtnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuide();
      }
    });
    target.mRotateView = Utils.findRequiredViewAsType(source, R.id.rotateView, "field 'mRotateView'", RotateView.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchAgain'");
    view2131296639 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAgain(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBPListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSwitcher = null;
    target.errorTxt = null;
    target.hintImg = null;
    target.turn = null;
    target.mAdbplFindTitleLayout = null;
    target.mBtnRightTxt = null;
    target.mRotateView = null;

    // The listeners are detached so the removed views no longer hold a reference to the activity
    // through them.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;

    super.unbind();
  }
}
