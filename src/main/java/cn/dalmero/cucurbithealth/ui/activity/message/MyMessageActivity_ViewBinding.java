/*
 * Binds MyMessageActivity's views to its fields and wires four debounced click targets: the
 * settings text, the banner's close and open buttons, and the retry button. The one-argument
 * constructor uses the window's decor view, so the search covers the whole layout. The superclass
 * binds its own views first, and every lookup here is required, so a missing or mistyped view
 * fails construction. unbind works only once: it clears the fields, detaches the four listeners
 * and then calls the superclass.
 */
package cn.dalmero.cucurbithealth.ui.activity.message;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class MyMessageActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity being bound; nulling it in unbind is what makes a second unbind fail.
   */
  private MyMessageActivity target;

  /**
   * The four views below are kept only so unbind can remove their click listeners.
   */
  private View view1214;

  private View view1208;

  private View view1210;

  private View view1047;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mAMessageMyMessageLayoutContent = Utils.findRequiredView(source, R.id.aMessageMyMessageLayoutContent, "field 'mAMessageMyMessageLayoutContent'");
    // The settings text is both a field and a click target, so one lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRightTxt' and method 'toSetting'");
    target.mBtnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    view1214 = view;
    // Clicks are debounced, so a quick double tap opens MessageSettingActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    target.mAMessageMyMessageTabLayout = Utils.findRequiredViewAsType(source, R.id.aMessageMyMessageTabLayout, "field 'mAMessageMyMessageTabLayout'", SmartTabLayout.class);
    target.mAMessageMyMessageLayoutNotify = Utils.findRequiredViewAsType(source, R.id.aMessageMyMessageLayoutNotify, "field 'mAMessageMyMessageLayoutNotify'", ConstraintLayout.class);
    target.mAMessageMyMessageVP = Utils.findRequiredViewAsType(source, R.id.aMessageMyMessageVP, "field 'mAMessageMyMessageVP'", ViewPager.class);
    target.mAMessageMyMessageTvNotifyDesc = Utils.findRequiredViewAsType(source, R.id.aMessageMyMessageTvNotifyDesc, "field 'mAMessageMyMessageTvNotifyDesc'", TextView.class);
    // The close, open and retry views get only a listener and no field, so no type check is
    // needed.
    view = Utils.findRequiredView(source, R.id.aMessageMyMessageIvClose, "method 'onMAMessageMyMessageIvCloseClicked'");
    view1208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAMessageMyMessageIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aMessageMyMessageTvOpen, "method 'onMAMessageMyMessageTvOpenClicked'");
    view1210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAMessageMyMessageTvOpenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    view1047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.mAMessageMyMessageLayoutContent = null;
    target.mBtnRightTxt = null;
    target.mAMessageMyMessageTabLayout = null;
    target.mAMessageMyMessageLayoutNotify = null;
    target.mAMessageMyMessageVP = null;
    target.mAMessageMyMessageTvNotifyDesc = null;

    // Detaching listeners drops the references from the views back to the activity.
    view1214.setOnClickListener(null);
    view1214 = null;
    view1208.setOnClickListener(null);
    view1208 = null;
    view1210.setOnClickListener(null);
    view1210 = null;
    view1047.setOnClickListener(null);
    view1047 = null;

    // The superclass unbinds its own views last, after this class has released its own.
    super.unbind();
  }
}
