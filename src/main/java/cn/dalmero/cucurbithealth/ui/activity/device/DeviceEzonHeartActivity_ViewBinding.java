/*
 * Connects DeviceEzonHeartActivity's fields to its layout. It looks up nine views in the given
 * root, or in the window's decor view when only the activity is passed. The save text button and
 * both switch images are given debouncing click listeners that call save, switchHeartUp and
 * switchHeartDown on the activity. unbind nulls every field, detaches those three listeners and
 * then lets the base class clean up. A second unbind throws because target is cleared first.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceEzonHeartActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceEzonHeartActivity target;

  /**
   * This field and the next two hold the clickable views so unbind can remove their listeners.
   */
  private View view2131296635;

  private View view2131298586;

  private View view2131298585;

  @UiThread
  public DeviceEzonHeartActivity_ViewBinding(DeviceEzonHeartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEzonHeartActivity_ViewBinding(final DeviceEzonHeartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // It is found as a plain View and then cast, because the same view both fills a field and gets
    // a listener. The quoted text describes both uses in a lookup error.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'save'");
    target.btnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    // The save button is stored for unbind.
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    target.heartTip = Utils.findRequiredViewAsType(source, R.id.heartTip, "field 'heartTip'", TextView.class);
    target.heartUp = Utils.findRequiredViewAsType(source, R.id.heartUp, "field 'heartUp'", EditText.class);
    target.heartDown = Utils.findRequiredViewAsType(source, R.id.heartDown, "field 'heartDown'", EditText.class);
    // The same find-then-cast pattern is used for the upper switch, whose clicks toggle its
    // selected state.
    view = Utils.findRequiredView(source, R.id.switchHeartUp, "field 'switchHeartUp' and method 'switchHeartUp'");
    target.switchHeartUp = Utils.castView(view, R.id.switchHeartUp, "field 'switchHeartUp'", ImageView.class);
    view2131298586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchHeartUp(p0);
      }
    });
    // The lower switch is bound the same way, with its own listener.
    view = Utils.findRequiredView(source, R.id.switchHeartDown, "field 'switchHeartDown' and method 'switchHeartDown'");
    target.switchHeartDown = Utils.castView(view, R.id.switchHeartDown, "field 'switchHeartDown'", ImageView.class);
    view2131298585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchHeartDown(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
  }

  @Override
  public void unbind() {
    DeviceEzonHeartActivity target = this.target;
    // Clearing target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progreeLoad = null;
    target.errorLayout = null;
    target.btnRightTxt = null;
    target.heartTip = null;
    target.heartUp = null;
    target.heartDown = null;
    target.switchHeartUp = null;
    target.switchHeartDown = null;
    target.contentLayout = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131298586.setOnClickListener(null);
    view2131298586 = null;
    view2131298585.setOnClickListener(null);
    view2131298585 = null;

    // The base class is unbound last, after this class's own fields are released.
    super.unbind();
  }
}
