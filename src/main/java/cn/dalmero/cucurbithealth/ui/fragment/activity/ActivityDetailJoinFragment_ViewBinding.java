/*
 * Connects ActivityDetailJoinFragment's annotated fields to views of its inflated layout, and
 * routes clicks on the gotoMembers view to the fragment's gotoMembers method; unbind undoes both.
 * Only the clickable view is kept here, so that unbind can detach its listener after the fragment
 * fields are cleared. unbind may run only once per instance.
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

public class ActivityDetailJoinFragment_ViewBinding implements Unbinder {
  private ActivityDetailJoinFragment target;

  private View gotoMembersView;

  @UiThread
  public ActivityDetailJoinFragment_ViewBinding(final ActivityDetailJoinFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different type; the separators and bottomSpace are taken as plain View, so any type
    // matches.
    target.activityStartTime = Utils.findRequiredViewAsType(source, R.id.activityStartTime, "field 'activityStartTime'", TextView.class);
    target.activityEndTime = Utils.findRequiredViewAsType(source, R.id.activityEndTime, "field 'activityEndTime'", TextView.class);
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activityAddress, "field 'activityAddress'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The id line1 feeds the field named lin1, matching the fragment's declaration.
    target.lin1 = Utils.findRequiredView(source, R.id.line1, "field 'lin1'");
    target.addreLayout = Utils.findRequiredViewAsType(source, R.id.addreLayout, "field 'addreLayout'", RelativeLayout.class);
    target.joinEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinEndTimeLayout, "field 'joinEndTimeLayout'", RelativeLayout.class);
    target.joinStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinStartTimeLayout, "field 'joinStartTimeLayout'", RelativeLayout.class);
    target.joinStartTime = Utils.findRequiredViewAsType(source, R.id.joinStartTime, "field 'joinStartTime'", TextView.class);
    target.joinEndTime = Utils.findRequiredViewAsType(source, R.id.joinEndTime, "field 'joinEndTime'", TextView.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.currentNum, "field 'currentNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", LinearLayout.class);
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottomSpace, "field 'bottomSpace'");
    view = Utils.findRequiredView(source, R.id.gotoMembers, "method 'gotoMembers'");
    gotoMembersView = view;
    // Debounced, so a quick double tap runs gotoMembers, and with it the start of
    // ActivityMembersActivity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMembers(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailJoinFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so a field added there must be added
    // here too.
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
    target.currentNum = null;
    target.webView = null;
    target.memberLayout = null;
    target.bottomSpace = null;

    // Removing the listener drops the view's link back to the fragment through target.
    gotoMembersView.setOnClickListener(null);
    gotoMembersView = null;
  }
}
