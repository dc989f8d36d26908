/*
 * Binds DeviceListActivity's layout views to the activity's fields and sends clicks on six views
 * to its handler methods. The base title binding runs first. Every lookup is required, so a
 * missing id or a wrong view class raises an exception during construction. unbind undoes the work
 * in reverse: it clears the fields, detaches each listener and then calls the base class. It may
 * run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields. It is set to null there, and that is how a
   * second unbind call is detected.
   */
  private DeviceListActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener, so unbind can remove
   * that listener later.
   */
  private View view7f090172;

  private View view7f090108;

  private View view7f0901f0;

  private View view7f09012c;

  private View view7f0901ee;

  private View view7f09012d;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    // Looks views up from the window's decor view, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    // The base binding is called first, so its own views are bound before the lookups below begin.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view is
    // not of the given class. The quoted text only names the field in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.bindItem = Utils.findRequiredViewAsType(source, R.id.bindItem, "field 'bindItem'", LinearLayout.class);
    target.bindName = Utils.findRequiredViewAsType(source, R.id.bindName, "field 'bindName'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", TextView.class);
    target.deviceElectricQuantityItem = Utils.findRequiredViewAsType(source, R.id.deviceElectricQuantityItem, "field 'deviceElectricQuantityItem'", LinearLayout.class);
    target.progressBarNormal = Utils.findRequiredViewAsType(source, R.id.progressBarNormal, "field 'progressBarNormal'", ProgressBar.class);
    target.progressBarWarn = Utils.findRequiredViewAsType(source, R.id.progressBarWarn, "field 'progressBarWarn'", ProgressBar.class);
    target.deviceElectricQuantity = Utils.findRequiredViewAsType(source, R.id.deviceElectricQuantity, "field 'deviceElectricQuantity'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    // This view is both a field and a click target. It is looked up once, cast for the field, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btnRetrySub, "field 'btnRetrySub' and method 'btnRetry'");
    target.btnRetrySub = Utils.castView(view, R.id.btnRetrySub, "field 'btnRetrySub'", TextView.class);
    view7f090172 = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs a posted re-enable. A quick double tap therefore runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetry(p0);
      }
    });
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", LinearLayout.class);
    // The view with id btnRightTxt is stored in the field btnInfo, and its clicks go to gotoInfo.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnInfo' and method 'gotoInfo'");
    target.btnInfo = Utils.castView(view, R.id.btnRightTxt, "field 'btnInfo'", TextView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoInfo(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // From here on the views have no field. Only the saved reference and the listener are kept.
    view = Utils.findRequiredView(source, R.id.bindClick, "method 'bindClick'");
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // Both this view and btnRetrySub call target.btnRetry, so two separate views share one
    // handler.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'btnRetry'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetry(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'back'");
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // Calling unbind twice fails here, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.listView = null;
    target.bindItem = null;
    target.bindName = null;
    target.checkbox = null;
    target.deviceElectricQuantityItem = null;
    target.progressBarNormal = null;
    target.progressBarWarn = null;
    target.deviceElectricQuantity = null;
    target.progressBar = null;
    target.progressText = null;
    target.btnRetrySub = null;
    target.emptyContent = null;
    target.btnInfo = null;
    target.errorLayout = null;
    target.contentLayout = null;

    // Each listener captures the target, so it is removed before its saved view is released.
    // Otherwise a view that outlives the activity would keep the activity reachable.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;

    // The base class is unbound last, the reverse of construction, where it was bound first.
    super.unbind();
  }
}
