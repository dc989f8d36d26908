/*
 * Binds the activity's RecyclerView, ViewSwitcher, text and image fields by id and routes
 * search-button clicks to searchAgain; unbind undoes each binding, then hands over to the base
 * binding.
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

public class DeviceBongListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBongListActivity target;

  /**
   * Keeps the search button so unbind can detach its click listener.
   */
  private View view2131296639;

  /**
   * Searches for ids under the window's decor view.
   */
  @UiThread
  public DeviceBongListActivity_ViewBinding(DeviceBongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBongListActivity_ViewBinding(final DeviceBongListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.errorTxt, "field 'errorTxt'", TextView.class);
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'hintImg'", ImageView.class);
    target.turn = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchAgain'");
    view2131296639 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run searchAgain
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAgain(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null; this class's fields
   * are cleared before the base class unbinds.
   */
  @Override
  public void unbind() {
    DeviceBongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSwitcher = null;
    target.errorTxt = null;
    target.hintImg = null;
    target.turn = null;

    view2131296639.setOnClickListener(null);
    view2131296639 = null;

    super.unbind();
  }
}
