/*
 * Looks up the join-phase fragment's views by resource id inside the given root view and assigns
 * each to the matching field on the fragment. It then wires the gotoMembers view to the fragment's
 * gotoMembers method through a debounced click listener. unbind reverses this by nulling every
 * assigned field and detaching that listener, and it may run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityTeamPartDetailJoinFragment_ViewBinding implements Unbinder {
  private ActivityTeamPartDetailJoinFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener; without this reference the view
   * would keep calling into the fragment after unbinding.
   */
  private View view2131297334;

  @UiThread
  public ActivityTeamPartDetailJoinFragment_ViewBinding(
      final ActivityTeamPartDetailJoinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.activityStartTime = Utils.findRequiredViewAsType(source, R.id.activityStartTime, "field 'activityStartTime'", TextView.class);
    target.activityEndTime = Utils.findRequiredViewAsType(source, R.id.activityEndTime, "field 'activityEndTime'", TextView.class);
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activityAddress, "field 'activityAddress'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The field lin1 is filled from the id line1, not from an id named lin1.
    target.lin1 = Utils.findRequiredView(source, R.id.line1, "field 'lin1'");
    target.addreLayout = Utils.findRequiredViewAsType(source, R.id.addreLayout, "field 'addreLayout'", RelativeLayout.class);
    target.joinEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinEndTimeLayout, "field 'joinEndTimeLayout'", RelativeLayout.class);
    target.joinStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinStartTimeLayout, "field 'joinStartTimeLayout'", RelativeLayout.class);
    target.joinStartTime = Utils.findRequiredViewAsType(source, R.id.joinStartTime, "field 'joinStartTime'", TextView.class);
    target.joinEndTime = Utils.findRequiredViewAsType(source, R.id.joinEndTime, "field 'joinEndTime'", TextView.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.teamNum, "field 'teamNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", LinearLayout.class);
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottomSpace, "field 'bottomSpace'");
    // The "method" description marks this lookup as serving a click handler rather than a field,
    // so a missing view is reported against gotoMembers.
    view = Utils.findRequiredView(source, R.id.gotoMembers, "method 'gotoMembers'");
    view2131297334 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // gotoMembers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMembers(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamPartDetailJoinFragment target = this.target;
    // A second call finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer keeps the fragment reachable.
    this.target = null;

    target.activityStartTime = null;
    target.activityEndTime = null;
    target.activityAddress = null;
    target.line = null;
    target.line2 = null;
    target.lin1 = null;
    target.addreLayout = null;
    target.joinEndTimeLayout = null;
    target.joinStartTimeLayout = null;
    target.joinStartTime = null;
    target.joinEndTime = null;
    target.teamNum = null;
    target.webView = null;
    target.memberLayout = null;
    target.bottomSpace = null;

    // The listener is detached before the reference is dropped; otherwise the view would still
    // hold a listener that calls into the fragment.
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
