/*
 * Binds the views of the train message settings screen to fields on MessageSettingTrainActivity
 * and wires two debounced click handlers, then reverses both in unbind. The one-argument
 * constructor searches the whole window by passing its decor view to the two-argument constructor.
 * The superclass binds its own views first, then this class looks up its views by id. unbind may
 * run only once per instance: it clears the fields, detaches both listeners and then hands over to
 * the superclass.
 */
package cn.dalmero.cucurbithealth.ui.activity.message;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class MessageSettingTrainActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MessageSettingTrainActivity target;

  /**
   * Kept only so unbind can remove the click listener that calls switchTrainOpen.
   */
  private View view2131297520;

  /**
   * Kept only so unbind can remove the click listener that calls inputDate.
   */
  private View view2131297519;

  @UiThread
  public MessageSettingTrainActivity_ViewBinding(MessageSettingTrainActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingTrainActivity_ViewBinding(final MessageSettingTrainActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mIMessageSettingLayContent = Utils.findRequiredView(source, R.id.iMessageSettingLayContent, "field 'mIMessageSettingLayContent'");
    target.mIMessageSettingIvSwitch = Utils.findRequiredViewAsType(source, R.id.iMessageSettingIvSwitch, "field 'mIMessageSettingIvSwitch'", ImageView.class);
    // One lookup feeds both the field and the click handler, so the same view gets the type check
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iMessageSettingLayoutTrain, "field 'mIMessageSettingLayoutTrain' and method 'switchTrainOpen'");
    target.mIMessageSettingLayoutTrain = Utils.castView(view, R.id.iMessageSettingLayoutTrain, "field 'mIMessageSettingLayoutTrain'", ConstraintLayout.class);
    view2131297520 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls switchTrainOpen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTrainOpen(p0);
      }
    });
    target.mIMessageSettingTvDate = Utils.findRequiredViewAsType(source, R.id.iMessageSettingTvDate, "field 'mIMessageSettingTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iMessageSettingLayoutDate, "field 'mIMessageSettingLayoutDate' and method 'inputDate'");
    target.mIMessageSettingLayoutDate = Utils.castView(view, R.id.iMessageSettingLayoutDate, "field 'mIMessageSettingLayoutDate'", ConstraintLayout.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingTrainActivity target = this.target;
    // A second unbind call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.mIMessageSettingLayContent = null;
    target.mIMessageSettingIvSwitch = null;
    target.mIMessageSettingLayoutTrain = null;
    target.mIMessageSettingTvDate = null;
    target.mIMessageSettingLayoutDate = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;

    super.unbind();
  }
}
