/*
 * Finds the plan schedule detail screen's views under a root view, stores them in
 * PlanScheduleDetailActivity's fields, and wires five views to the activity's click methods.
 * unbind later undoes both. Every lookup is required: a missing id or a wrong widget type throws
 * an IllegalStateException at once, and its message names the field or method. The superclass
 * binds its own views before this class touches any field, and it releases them only after this
 * class has cleared its own. A binding can be unbound once; a second unbind throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;

import com.dalmero.library.view.ExpandListView;

/**
 * Binds PlanScheduleDetailActivity's @BindView fields and @OnClick methods (the binding the
 * ButterKnife processor makes from them; this build runs no annotation processor).
 */
public class PlanScheduleDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value is how unbind tells
   * that the bindings are already gone.
   */
  private PlanScheduleDetailActivity target;
  /**
   * These keep the views that carry click listeners so unbind can remove them. btnSub and
   * penCrashBtn have no field in the activity, so these are the only references to them.
   */
  private View btnSubView;
  private View btnStartTrainView;
  private View btnInfoView;
  private View penCrashBtnView;
  private View btnDownloadView;

  /**
   * The root is the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup throws.
   */
  @UiThread
  public PlanScheduleDetailActivity_ViewBinding(PlanScheduleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanScheduleDetailActivity_ViewBinding(final PlanScheduleDetailActivity target, View source) {
    // The superclass binds its views from the same root before any view of this screen is looked
    // up.
    super(target, source);

    this.target = target;

    View view;
    target.maTrainMotionSDLayoutLinkDevice = Utils.findRequiredView(source, R.id.aTrainMotionSDLayoutLinkDevice, "field 'maTrainMotionSDLayoutLinkDevice'");
    target.bottomItem = Utils.findRequiredViewAsType(source, R.id.bottomItem, "field 'bottomItem'", LinearLayout.class);
    target.topItem = Utils.findRequiredView(source, R.id.topItem, "field 'topItem'");
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.contentItem, "field 'contentItem'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", FontNumTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", FontNumTextView.class);
    target.actionNum = Utils.findRequiredViewAsType(source, R.id.actionNum, "field 'actionNum'", FontNumTextView.class);
    target.instrument = Utils.findRequiredViewAsType(source, R.id.instrument, "field 'instrument'", TextView.class);
    // The field name (suitState) and the layout id (suitStage) differ here. The message string
    // uses the field name, so search for the id when tracing a layout error.
    target.suitState = Utils.findRequiredViewAsType(source, R.id.suitStage, "field 'suitState'", TextView.class);
    target.trainArea = Utils.findRequiredViewAsType(source, R.id.trainArea, "field 'trainArea'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
    // A view that has both a field and a click method is found once without a type, so the
    // listener can go on it. It is then cast for the field, and the cast throws if the layout
    // declares a different widget class.
    view = Utils.findRequiredView(source, R.id.btnStartTrain, "field 'btnStartTrain' and method 'startTrain'");
    target.btnStartTrain = Utils.castView(view, R.id.btnStartTrain, "field 'btnStartTrain'", TextView.class);
    btnStartTrainView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with an earlier one. A quick double tap therefore calls startTrain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTrain(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'download'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", TextView.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download(p0);
      }
    });
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", ImageView.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.progressBarDownload = Utils.findRequiredViewAsType(source, R.id.progressBarDownload, "field 'progressBarDownload'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'gotoMotionInfo'");
    target.btnInfo = Utils.castView(view, R.id.btnInfo, "field 'btnInfo'", ImageView.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMotionInfo(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.disShowItem = Utils.findRequiredViewAsType(source, R.id.disShowItem, "field 'disShowItem'", LinearLayout.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progressDownload, "field 'progressDownload'", TextView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.btnAddScheme = Utils.findRequiredViewAsType(source, R.id.btnAddScheme, "field 'btnAddScheme'", TextView.class);
    // btnCancel is filled from R.id.btnRightImg, not from an id named after the field.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnRightImg, "field 'btnCancel'", ImageView.class);
    target.mLDeviceLinkPDIvNext = Utils.findRequiredViewAsType(source, R.id.lDeviceLinkPDIvNext, "field 'mLDeviceLinkPDIvNext'", ImageView.class);
    target.mLDeviceLinkPDTvHr = Utils.findRequiredViewAsType(source, R.id.lDeviceLinkPDTvHr, "field 'mLDeviceLinkPDTvHr'", TextView.class);
    target.mLDeviceLinkPDTvState = Utils.findRequiredViewAsType(source, R.id.lDeviceLinkPDTvState, "field 'mLDeviceLinkPDTvState'", TextView.class);
    // This view is only a click target: no activity field gets it, which is why the message names
    // only the method.
    view = Utils.findRequiredView(source, R.id.btnSub, "method 'backSub'");
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backSub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.penCrashBtn, "method 'retryLoad'");
    penCrashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanScheduleDetailActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here, before it reaches
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read null, so any activity code that runs after
    // unbind must not use them.
    target.maTrainMotionSDLayoutLinkDevice = null;
    target.bottomItem = null;
    target.topItem = null;
    target.contentItem = null;
    target.name = null;
    target.calorie = null;
    target.duration = null;
    target.actionNum = null;
    target.instrument = null;
    target.suitState = null;
    target.trainArea = null;
    target.listView = null;
    target.topBg = null;
    target.btnStartTrain = null;
    target.btnDownload = null;
    target.titleItem = null;
    target.subItem = null;
    target.spaceItem = null;
    target.noDataLayout = null;
    target.progressBarDownload = null;
    target.btnInfo = null;
    target.scrollView = null;
    target.disShowItem = null;
    target.progressDownload = null;
    target.progressLoad = null;
    target.progressBarLayout = null;
    target.contentLayout = null;
    target.errorLayout = null;
    target.btnAddScheme = null;
    target.btnCancel = null;
    target.mLDeviceLinkPDIvNext = null;
    target.mLDeviceLinkPDTvHr = null;
    target.mLDeviceLinkPDTvState = null;

    // Each anonymous listener captured the activity, so removing it from the view drops that
    // reference. The stored views are the only handle for doing so.
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    btnStartTrainView.setOnClickListener(null);
    btnStartTrainView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    penCrashBtnView.setOnClickListener(null);
    penCrashBtnView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;

    // Superclass cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
