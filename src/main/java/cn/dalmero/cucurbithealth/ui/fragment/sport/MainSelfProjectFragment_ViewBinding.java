/*
 * Links a MainSelfProjectFragment to its inflated layout and wires the click handlers that the
 * fragment declares. The constructor resolves each required view under source, casts it to the
 * field type and stores it in the fragment. Views that get a click listener are also kept here, so
 * unbind can later remove their listeners. Unlike the MainMicActionFragment binding, this one also
 * fills mFMainSelfProjectView, which carries the fragment's touch listener. unbind clears every
 * field it set and can run only once per binding.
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

public class MainSelfProjectFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone, and a further unbind throws.
   */
  private MainSelfProjectFragment target;

  /**
   * Each view2131... field keeps a view that has a listener, because after unbind nulls the
   * fragment's fields these are the only references left to reach them.
   */
  private View view2131296443;

  private View view2131297391;

  private View view2131297392;

  private View view2131296519;

  private View view2131296627;

  @UiThread
  public MainSelfProjectFragment_ViewBinding(final MainSelfProjectFragment target, View source) {
    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    // Fetched untyped first because the same view is both a field and a click target; the
    // description string names both uses for the error a missing view would raise.
    view = Utils.findRequiredView(source, R.id.addPrompt, "field 'addPrompt' and method 'addPrompt'");
    target.addPrompt = Utils.castView(view, R.id.addPrompt, "field 'addPrompt'", TextView.class);
    view2131296443 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not hide the hint twice or start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrompt(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // Both this view and gotoTrainRecord are wired to the fragment's single gotoTrainRecord
    // method.
    view = Utils.findRequiredView(source, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub' and method 'gotoTrainRecord'");
    target.gotoTrainRecordSub = Utils.castView(view, R.id.gotoTrainRecordSub, "field 'gotoTrainRecordSub'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
    // Bound untyped as a plain View; the fragment puts its scroll-direction touch listener on it.
    target.mFMainSelfProjectView = Utils.findRequiredView(source, R.id.fMainSelfProjectV, "field 'mFMainSelfProjectView'");
    target.mFTodayNetworkCacheLayout = Utils.findRequiredView(source, R.id.f_today_network_cache_layout, "field 'mFTodayNetworkCacheLayout'");
    target.mFTodayNetworkCacheTv = Utils.findRequiredViewAsType(source, R.id.f_today_network_cache_tv, "field 'mFTodayNetworkCacheTv'", TextView.class);
    // This view, the add button and the retry button are bound only for their listeners, since the
    // fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.gotoTrainRecord, "method 'gotoTrainRecord'");
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrainRecord(p0);
      }
    });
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
   * Takes and nulls the target before clearing its fields, so a second call throws
   * IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainSelfProjectFragment target = this.target;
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
    target.mFMainSelfProjectView = null;
    target.mFTodayNetworkCacheLayout = null;
    target.mFTodayNetworkCacheTv = null;

    // Removes the listeners from the stored views so they no longer call into the fragment, then
    // drops the references.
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
