/*
 * Connects the fragment's annotated view fields and its member-list click handler to views in the
 * inflated layout, and clears them on unbind. The constructor looks up each id in the source view
 * and assigns the field. Typed lookups fail at once if a view is missing or has an unexpected
 * class, and plain View fields need only the view to exist. unbind nulls every assigned field,
 * removes the click listener and throws if called a second time.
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

public class ActivityTeamDetailJoinFragment_ViewBinding implements Unbinder {
  private ActivityTeamDetailJoinFragment target;

  /**
   * Holds the gotoMembers view so unbind can remove the listener it sets.
   */
  private View view2131297334;

  @UiThread
  public ActivityTeamDetailJoinFragment_ViewBinding(final ActivityTeamDetailJoinFragment target,
      View source) {
    this.target = target;

    View view;
    target.activityStartTime = Utils.findRequiredViewAsType(source, R.id.activityStartTime, "field 'activityStartTime'", TextView.class);
    target.activityEndTime = Utils.findRequiredViewAsType(source, R.id.activityEndTime, "field 'activityEndTime'", TextView.class);
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activityAddress, "field 'activityAddress'", TextView.class);
    // line, line2, lin1 and bottomSpace are declared as plain View, so they need only presence and
    // no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The layout id line1 is stored in the field lin1, and the message names the field so a failed
    // lookup points to it.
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
    // The view with id gotoMembers forwards its clicks to the fragment's gotoMembers method.
    view = Utils.findRequiredView(source, R.id.gotoMembers, "method 'gotoMembers'");
    view2131297334 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap opens the member list once.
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
    ActivityTeamDetailJoinFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of nulling fields that may belong
    // to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener frees the fragment, which the anonymous class captured through target.
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
