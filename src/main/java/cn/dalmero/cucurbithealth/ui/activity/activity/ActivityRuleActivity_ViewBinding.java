/*
 * Connects the rule screen's fields to views in its layout, wires the member row's click to
 * gotoMembers, and undoes both in unbind. The constructor looks up each required view under the
 * given source and stores it on the activity. It also keeps the clicked view in a private field so
 * unbind can detach its listener. After unbind these fields on the activity are null, so the
 * activity must not use them.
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

public class ActivityRuleActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ActivityRuleActivity target;

  /**
   * Holds the memberLayout view a second time, only so unbind can remove its click listener.
   */
  private View view2131297334;

  @UiThread
  public ActivityRuleActivity_ViewBinding(ActivityRuleActivity target) {
    // This form searches the activity's whole window, through its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRuleActivity_ViewBinding(final ActivityRuleActivity target, View source) {
    // The base binding runs first, so the inherited title views are bound before this class's own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source, and the typed form also fails if the
    // view is not of the given class.
    target.activityStartTime = Utils.findRequiredViewAsType(source, R.id.activityStartTime, "field 'activityStartTime'", TextView.class);
    target.activityEndTime = Utils.findRequiredViewAsType(source, R.id.activityEndTime, "field 'activityEndTime'", TextView.class);
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activityAddress, "field 'activityAddress'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.lin1 = Utils.findRequiredView(source, R.id.line1, "field 'lin1'");
    target.addreLayout = Utils.findRequiredViewAsType(source, R.id.addreLayout, "field 'addreLayout'", RelativeLayout.class);
    target.joinStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinStartTimeLayout, "field 'joinStartTimeLayout'", RelativeLayout.class);
    target.joinEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.joinEndTimeLayout, "field 'joinEndTimeLayout'", RelativeLayout.class);
    target.joinStartTime = Utils.findRequiredViewAsType(source, R.id.joinStartTime, "field 'joinStartTime'", TextView.class);
    target.joinEndTime = Utils.findRequiredViewAsType(source, R.id.joinEndTime, "field 'joinEndTime'", TextView.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.currentNum, "field 'currentNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", LinearLayout.class);
    // The same memberLayout id is looked up again for the click handler. The debouncing listener
    // drops further clicks until the main thread has handled the current one.
    view2131297334 = Utils.findRequiredView(source, R.id.memberLayout, "method 'gotoMembers'");
    view2131297334.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMembers(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRuleActivity target = this.target;
    // Calling unbind twice fails here rather than acting on fields that are already null.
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

    // Detaching the listener stops it from holding on to the activity through its captured target.
    view2131297334.setOnClickListener(null);
    view2131297334 = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
