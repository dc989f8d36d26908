/*
 * Connects TrainDetailActivity's view fields to the views of its layout and wires the back and
 * start buttons to back and startTrain through debouncing click listeners. The one-argument
 * constructor searches the window's decor view. Each lookup fails if the id or type does not
 * match. unbind clears the fields and listeners, and it may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.dialog.pnikosis.materialishprogress.ProgressWheel;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private TrainDetailActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view2131296584;

  /**
   * Kept so that unbind can remove the start button's click listener.
   */
  private View view2131296652;

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleItembg = Utils.findRequiredViewAsType(source, R.id.titleItemBg, "field 'titleItembg'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // One view serves both a field and a click method, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnLeftImg, "field 'btnBack'", ImageView.class);
    view2131296584 = view;
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressWheel.class);
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.contentItem, "field 'contentItem'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Same pattern as the back button: the start view is found once, cast into the field and given
    // the startTrain click.
    view = Utils.findRequiredView(source, R.id.btnStartTrain, "field 'btnStartTrain' and method 'startTrain'");
    target.btnStartTrain = Utils.castView(view, R.id.btnStartTrain, "field 'btnStartTrain'", LinearLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTrain(p0);
      }
    });
    target.startTrainItem = Utils.findRequiredViewAsType(source, R.id.startTrainItem, "field 'startTrainItem'", RelativeLayout.class);
    target.progressTex = Utils.findRequiredViewAsType(source, R.id.progressTex, "field 'progressTex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDetailActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItembg = null;
    target.titleText = null;
    target.btnBack = null;
    target.progressLoad = null;
    target.contentItem = null;
    target.progress = null;
    target.listView = null;
    target.btnStartTrain = null;
    target.startTrainItem = null;
    target.progressTex = null;

    // Removing the listeners drops their references to the activity.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
