/*
 * Binds MessageSettingActivity's annotated fields and click handlers to views under a given root,
 * on top of the base title binding. The constructor looks up each required view, stores it on the
 * activity, and hooks the train row and the retry button to toTrainTipsSetting and reload through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching both listeners,
 * and it throws if called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class MessageSettingActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private MessageSettingActivity target;

  /**
   * Kept so that unbind can remove the train row's click listener.
   */
  private View view2131296344;

  /**
   * Kept so that unbind can detach the retry button's listener.
   */
  private View view2131296627;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Searches the whole window from its decor view. Each required lookup fails if the layout
    // lacks that id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mAMessageSettingLayoutContent = Utils.findRequiredView(source, R.id.aMessageSettingLayoutContent, "field 'mAMessageSettingLayoutContent'");
    target.mAMessageSettingRv = Utils.findRequiredViewAsType(source, R.id.aMessageSettingRv, "field 'mAMessageSettingRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aMessageSettingTvTrain, "method 'toTrainTipsSetting'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTrainTipsSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.mAMessageSettingLayoutContent = null;
    target.mAMessageSettingRv = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The parent's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
