/*
 * Binds DevicePicDaysRemindActivity's list view and title-bar confirm button to the layout,
 * extending the base class's title bindings. The button view is stored so that unbind can remove
 * its debounced click listener, which forwards clicks to btnRightTxt. unbind then nulls the
 * activity's fields and may be called only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DevicePicDaysRemindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DevicePicDaysRemindActivity target;

  private View btnRightTxtClickView;

  @UiThread
  public DevicePicDaysRemindActivity_ViewBinding(DevicePicDaysRemindActivity activity) {
    // Defaults the search root to the window's decor view, so the content view must be set before
    // binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DevicePicDaysRemindActivity_ViewBinding(final DevicePicDaysRemindActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a ListView.
    target.daypicListView = Utils.findRequiredViewAsType(source, R.id.daypicListView, "field 'daypicListView'", ListView.class);
    View btnRightTxtView = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'btnRightTxt'");
    target.btnRightTxt = Utils.castView(btnRightTxtView, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    btnRightTxtClickView = btnRightTxtView;
    // Debounced, so rapid repeat taps do not each set the result and finish the activity.
    btnRightTxtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRightTxt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevicePicDaysRemindActivity target = this.target;
    // Guards against a second unbind; the listener removal below relies on the stored view still
    // being present.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.daypicListView = null;
    target.btnRightTxt = null;

    btnRightTxtClickView.setOnClickListener(null);
    btnRightTxtClickView = null;

    super.unbind();
  }
}
