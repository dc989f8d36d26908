/*
 * Binds the blood-sugar meter screen's serial, sync-time and row views to the activity. It wires
 * the records, strategy and unbind rows to their click handlers. Each of those three rows is both
 * a field and a clickable view, so it is found once, cast to RelativeLayout and kept locally.
 * unbind() clears all seven fields, detaches the three listeners and then releases the parent
 * binding's views.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBsActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Cleared first in unbind(); null means the binding has already been released.
   */
  private DeviceBsActivity target;

  /**
   * These three views are kept only so their listeners can be removed later; the same objects are
   * also stored on the activity's row fields.
   */
  private View recordView;
  private View stretagyView;
  private View unbindView;

  @UiThread
  public DeviceBsActivity_ViewBinding(DeviceBsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBsActivity_ViewBinding(final DeviceBsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: a layout missing this id fails during binding, and a view of another type
    // fails in castView on the next line.
    view = Utils.findRequiredView(source, R.id.dbs_layout_record, "field 'mDbsLayoutRecord' and method 'onMDbsLayoutRecordClicked'");
    target.mDbsLayoutRecord = Utils.castView(view, R.id.dbs_layout_record, "field 'mDbsLayoutRecord'", RelativeLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDbsLayoutRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbs_layout_stretagy, "field 'mDbsLayoutStretagy' and method 'onMDbsLayoutStretagyClicked'");
    target.mDbsLayoutStretagy = Utils.castView(view, R.id.dbs_layout_stretagy, "field 'mDbsLayoutStretagy'", RelativeLayout.class);
    stretagyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDbsLayoutStretagyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbs_layout_unbind, "field 'mDbsLayoutUnbind' and method 'onMDbsLayoutUnbindClicked'");
    target.mDbsLayoutUnbind = Utils.castView(view, R.id.dbs_layout_unbind, "field 'mDbsLayoutUnbind'", RelativeLayout.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDbsLayoutUnbindClicked();
      }
    });
    // Display-only views get fields but no listeners, so unbind() only nulls them.
    target.mDbsTvSyncTime = Utils.findRequiredViewAsType(source, R.id.dbs_tv_sync_time, "field 'mDbsTvSyncTime'", TextView.class);
    target.mDbsLayoutLastSync = Utils.findRequiredViewAsType(source, R.id.dbs_layout_last_sync, "field 'mDbsLayoutLastSync'", RelativeLayout.class);
    target.mDbsTvSn = Utils.findRequiredViewAsType(source, R.id.dbs_tv_sn, "field 'mDbsTvSn'", TextView.class);
    target.mDbsLayoutSn = Utils.findRequiredViewAsType(source, R.id.dbs_layout_sn, "field 'mDbsLayoutSn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceBsActivity target = this.target;
    // Calling unbind() twice throws here instead of failing on the nulled row views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbsLayoutRecord = null;
    target.mDbsLayoutStretagy = null;
    target.mDbsLayoutUnbind = null;
    target.mDbsTvSyncTime = null;
    target.mDbsLayoutLastSync = null;
    target.mDbsTvSn = null;
    target.mDbsLayoutSn = null;

    // Listener removal matters because each debouncing listener captures the target activity;
    // detaching it stops the rows from keeping the activity reachable.
    recordView.setOnClickListener(null);
    recordView = null;
    stretagyView.setOnClickListener(null);
    stretagyView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;

    super.unbind();
  }
}
