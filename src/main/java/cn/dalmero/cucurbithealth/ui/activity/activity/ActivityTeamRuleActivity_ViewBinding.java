/*
 * Finds ActivityTeamRuleActivity's fourteen view fields in a root view, routes clicks on the
 * gotoMembers view to the activity's gotoMembers method, and clears all of them in unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup is required, so a
 * missing or wrongly typed view fails at bind time with a message naming the field or method. The
 * binding holds the activity until unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ActivityTeamRuleActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ActivityTeamRuleActivity target;

  /**
   * Holds the gotoMembers view so unbind can detach its click listener.
   */
  private View view7f090436;

  @UiThread
  public ActivityTeamRuleActivity_ViewBinding(ActivityTeamRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamRuleActivity_ViewBinding(final ActivityTeamRuleActivity target, View source) {
    // The superclass binds the base title views first.
    super(target, source);

    this.target = target;

    View view;
    target.activityStartTime = Utils.findRequiredViewAsType(source, R.id.activityStartTime, "field 'activityStartTime'", TextView.class);
    target.activityEndTime = Utils.findRequiredViewAsType(source, R.id.activityEndTime, "field 'activityEndTime'", TextView.class);
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activityAddress, "field 'activityAddress'", TextView.class);
    // The separator views are bound as plain View, so no type cast is checked for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The view with id line1 goes into the field lin1; the message uses the field's name.
    target.lin1 = Utils.findRequiredView(source, R.id.line1, "field 'lin1'");
    target.addreLayout = Utils.findRequiredViewAsType(source, R.id.addreLayout, "field 'addreLayout'", RelativeLayout.class);
    target.joinStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinStartTimeLayout, "field 'joinStartTimeLayout'", RelativeLayout.class);
    target.joinEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinEndTimeLayout, "field 'joinEndTimeLayout'", RelativeLayout.class);
    target.joinStartTime = Utils.findRequiredViewAsType(source, R.id.joinStartTime, "field 'joinStartTime'", TextView.class);
    target.joinEndTime = Utils.findRequiredViewAsType(source, R.id.joinEndTime, "field 'joinEndTime'", TextView.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.currentNum, "field 'currentNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", LinearLayout.class);
    // The message names the click method that this view triggers, and it is reported if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.gotoMembers, "method 'gotoMembers'");
    view7f090436 = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not open the members screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMembers(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTeamRuleActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStartTime = null;
    target.activityEndTime = null;
    target.activityAddress = null;
    target.line = null;
    target.line2 = null;
    target.lin1 = null;
    target.addreLayout = null;
    target.joinStartTimeLayout = null;
    target.joinEndTimeLayout = null;
    target.joinStartTime = null;
    target.joinEndTime = null;
    target.currentNum = null;
    target.webView = null;
    target.memberLayout = null;

    // Removing the listener lets go of the activity that was captured by the click callback.
    view7f090436.setOnClickListener(null);
    view7f090436 = null;

    // The base class fields are cleared after this class's own fields.
    super.unbind();
  }
}
