/*
 * Connects DeviceR5SListActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's field, then routes clicks on btnSearch through a
 * DebouncingOnClickListener to searchAgain. unbind undoes all of this.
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

public class DeviceR5SListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceR5SListActivity target;

  /**
   * Keeps the search button so unbind can remove its click listener.
   */
  private View view2131296639;

  @UiThread
  public DeviceR5SListActivity_ViewBinding(DeviceR5SListActivity target) {
    // When no root view is given, binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceR5SListActivity_ViewBinding(final DeviceR5SListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.errorTxt, "field 'errorTxt'", TextView.class);
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'hintImg'", ImageView.class);
    target.turn = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchAgain'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchAgain(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceR5SListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvHead = null;
    target.viewSwitcher = null;
    target.errorTxt = null;
    target.hintImg = null;
    target.turn = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131296639.setOnClickListener(null);
    view2131296639 = null;

    super.unbind();
  }
}
