/*
 * Wires the layout's views into DeviceEzonListActivity's fields and the search button's clicks to
 * searchAgain. The one-argument constructor binds against the window's decor view. unbind clears
 * the fields and the click listener, and throws if called a second time. The superclass binds the
 * base title views first and is unbound last.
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

public class DeviceEzonListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceEzonListActivity target;

  /**
   * Held so unbind can detach the click listener from the search button.
   */
  private View view7f09017f;

  @UiThread
  public DeviceEzonListActivity_ViewBinding(DeviceEzonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEzonListActivity_ViewBinding(final DeviceEzonListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or has another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.errorTxt, "field 'errorTxt'", TextView.class);
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'hintImg'", ImageView.class);
    target.turn = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turn'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchAgain'");
    view7f09017f = view;
    // The debouncing listener drops rapid repeat clicks, so searchAgain is not fired twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAgain(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceEzonListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSwitcher = null;
    target.errorTxt = null;
    target.hintImg = null;
    target.turn = null;

    view7f09017f.setOnClickListener(null);
    view7f09017f = null;

    super.unbind();
  }
}
