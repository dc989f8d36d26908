/*
 * Binds DeviceBongBindActivity's five view fields by id. Taps on btnFalse, btnYes, btnFinish and
 * btnRetry go to gotoFalse, gotoYes, gotoFinish and gotoReSet through debouncing listeners. The
 * clickable views are kept in private fields so unbind can null the activity's fields, detach each
 * listener and then call the base unbind. A second unbind throws because target is already null.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBongBindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBongBindActivity target;

  private View view2131296564;

  private View view2131296667;

  private View view2131296565;

  private View view2131296626;

  @UiThread
  public DeviceBongBindActivity_ViewBinding(DeviceBongBindActivity target) {
    // Binds against the decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBongBindActivity_ViewBinding(final DeviceBongBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type, so the
    // layout must provide all five.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.errorItem = Utils.findRequiredViewAsType(source, R.id.errorItem, "field 'errorItem'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.successImg = Utils.findRequiredViewAsType(source, R.id.successImg, "field 'successImg'", ImageView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.errorImg, "field 'errorImg'", ImageView.class);
    // Click-only views are not assigned to the activity. They are stored here and given a listener
    // that forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.btnFalse, "method 'gotoFalse'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFalse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'gotoYes'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoYes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'gotoFinish'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'gotoReSet'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReSet(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBongBindActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.errorItem = null;
    target.img = null;
    target.successImg = null;
    target.errorImg = null;

    // Each listener captures the activity, so it is detached before the reference is dropped.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;

    // Base cleanup runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
