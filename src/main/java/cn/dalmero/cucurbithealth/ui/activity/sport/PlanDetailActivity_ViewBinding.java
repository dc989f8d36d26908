/*
 * Binds the views of PlanDetailActivity from one root view onto the activity's package-visible
 * fields, and wires three clicks through ButterKnife's debouncing listener: the right title image
 * calls btnMore, the today layout calls onViewClicked, and the retry button calls btnRetryLoad.
 * The superclass binding runs first, so the base title views are in place before these. unbind is
 * the reverse. It nulls each field, detaches the three listeners and then lets the superclass
 * clear its own bindings.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

public class PlanDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private PlanDetailActivity target;

  private View btnMoreView;

  private View toDayLayoutView;

  private View btnRetryLoadView;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // The decor view is the root of the whole window, so every id is looked up across the
    // activity's full layout. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each view that needs both a field and a click listener, or only a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'btnMore' and method 'btnMore'");
    target.btnMore = Utils.castView(view, R.id.btnRightImg, "field 'btnMore'", ImageView.class);
    // The view is also held here because unbind nulls the target field before it detaches the
    // listener.
    btnMoreView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore(p0);
      }
    });
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    // contentLayout is bound as a plain View with no cast, so any widget type with that id is
    // accepted.
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mATPDetailTvSumDay = Utils.findRequiredViewAsType(source, R.id.aTPDetailTvSumDay, "field 'mATPDetailTvSumDay'", FontNumTextView.class);
    target.mATPDetailTvFinishDay = Utils.findRequiredViewAsType(source, R.id.aTPDetailTvFinishDay, "field 'mATPDetailTvFinishDay'", FontNumTextView.class);
    target.mATPDetailTvPercent = Utils.findRequiredViewAsType(source, R.id.aTPDetailTvPercent, "field 'mATPDetailTvPercent'", FontNumTextView.class);
    view = Utils.findRequiredView(source, R.id.aTPDetailLayoutToDay, "field 'mATPDetailLayoutToDay' and method 'onViewClicked'");
    target.mATPDetailLayoutToDay = Utils.castView(view, R.id.aTPDetailLayoutToDay, "field 'mATPDetailLayoutToDay'", LinearLayout.class);
    toDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mATPDetailIvToDayIcon = Utils.findRequiredViewAsType(source, R.id.aTPDetailIvToDayIcon, "field 'mATPDetailIvToDayIcon'", ImageView.class);
    // The retry button has no field on the target; only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanDetailActivity target = this.target;
    // Clearing target on the first call makes unbind one-shot. A second call throws instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.listView = null;
    target.mATPDetailTvSumDay = null;
    target.mATPDetailTvFinishDay = null;
    target.mATPDetailTvPercent = null;
    target.mATPDetailLayoutToDay = null;
    target.mATPDetailIvToDayIcon = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners alive, and with
    // them the activity they reference.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    toDayLayoutView.setOnClickListener(null);
    toDayLayoutView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    super.unbind();
  }
}
