/*
 * Connects a MainMicActionFragment to the views of an inflated layout, and later disconnects it.
 * The constructor looks up each required view under source, casts it to the field's type and
 * stores it in the fragment. For each clickable view it sets a listener that calls the matching
 * fragment method, and it keeps that view here so unbind can remove the listener. Both
 * gotoTrainRecordSub and gotoTrainRecord lead to the same target.gotoTrainRecord. unbind may run
 * only once, since a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainMicActionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings have already been cleared.
   */
  private MainMicActionFragment target;

  /**
   * The view2131... fields hold only the views that got a click listener, so unbind can reach them
   * again after the target's fields are nulled.
   */
  private View view2131296443;

  private View view2131297391;

  private View view2131297392;

  private View view2131296519;

  private View view2131296627;

  @UiThread
  public MainMicActionFragment_ViewBinding(final MainMicActionFragment target, View source) {
    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    // The view serves both as a field and as a click source, so it is looked up untyped first and
    // cast afterwards; the description string names both uses for the error message a missing view
    // would raise.
    view = Utils.findRequiredView(source, R.id.addPrompt, "field 'addPrompt' and method 'addPrompt'");
    target.addPrompt = Utils.castView(view, R.id.addPrompt, "field 'addPrompt'", TextView.class);
    view2131296443 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrompt(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // This view and gotoTrainRecord below both run the same fragment method, so either one opens
    // the same screen.
    view = Utils.findRequiredView(source, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub' and method 'gotoTrainRecord'");
    target.gotoTrainRecordSub = Utils.castView(view, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
    target.mFTodayNetworkCacheLayout = Utils.findRequiredView(source, R.id.f_today_network_cache_layout, "field 'mFTodayNetworkCacheLayout'");
    target.mFTodayNetworkCacheTv = Utils.findRequiredViewAsType(source, R.id.f_today_network_cache_tv, "field 'mFTodayNetworkCacheTv'", TextView.class);
    // This view has no field in the fragment and is kept only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.gotoTrainRecord, "method 'gotoTrainRecord'");
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
    // The add and retry buttons are also bound by listener only, with no field.
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'btnAdd'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  /**
   * Reads the target first, nulls it, and only then clears its fields, so a repeated call fails
   * fast instead of touching a released fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainMicActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.errorLayout = null;
    target.progressLoad = null;
    target.addPrompt = null;
    target.addLayout = null;
    target.refreshLayout = null;
    target.listView = null;
    target.gotoTrainRecordSub = null;
    target.mFTodayNetworkCacheLayout = null;
    target.mFTodayNetworkCacheTv = null;

    // The stored view fields are used here because the target's fields are already null and some
    // of these views never had one.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
