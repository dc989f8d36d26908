/*
 * Binds MotionSchemeDetailActivity's views and click handlers to a view hierarchy, on top of the
 * bindings made by BaseTitleCompatActivity_ViewBinding. The constructor calls the base constructor
 * first, then finds each required view by id in the source hierarchy and stores it on an activity
 * field. For seven clickable views it installs a debouncing listener that forwards the click to an
 * activity method. It keeps its own reference to each clickable view so unbind can detach the
 * listener later. unbind may run once: it nulls the activity's fields, detaches the listeners,
 * then calls the base unbind, and a second call throws IllegalStateException.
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

public class MotionSchemeDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind; setting it to null is what marks the bindings as cleared.
   */
  private MotionSchemeDetailActivity target;

  /**
   * These seven view fields exist only so unbind can remove the listeners. btnLeftImg and
   * btnRetryLoad have no matching activity field at all, so these references are the only handle
   * on them.
   */
  private View btnRightImgView;

  private View btnInfoView;

  private View btnStartTrainView;

  private View btnDownloadView;

  private View btnAddSchemeView;

  private View btnLeftImgView;

  private View btnRetryLoadView;

  @UiThread
  public MotionSchemeDetailActivity_ViewBinding(MotionSchemeDetailActivity target) {
    // Uses the window's decor view as the source, so every id below is searched in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionSchemeDetailActivity_ViewBinding(final MotionSchemeDetailActivity target,
      View source) {
    // The base binding runs first, so the title views it binds are in place before this subclass
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type, and the quoted description names the field in that error, so any layout change
    // that drops an id breaks the screen at bind time.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", ImageView.class);
    target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
    // The id btnRightImg feeds the activity field btnCancel and the method cancelScheme, so the
    // names do not match the id.
    view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'btnCancel' and method 'cancelScheme'");
    target.btnCancel = Utils.castView(view, R.id.btnRightImg, "field 'btnCancel'", ImageView.class);
    btnRightImgView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap calls cancelScheme only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelScheme(p0);
      }
    });
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'gotoMotionInfo'");
    target.btnInfo = Utils.castView(view, R.id.btnInfo, "field 'btnInfo'", ImageView.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMotionInfo(p0);
      }
    });
    // The id suitStage is stored in the field suitState; the spelling differs between layout and
    // field.
    target.suitState = Utils.findRequiredViewAsType(source, R.id.suitStage, "field 'suitState'", TextView.class);
    target.disShowItem = Utils.findRequiredViewAsType(source, R.id.disShowItem, "field 'disShowItem'", LinearLayout.class);
    target.topItem = Utils.findRequiredView(source, R.id.topItem, "field 'topItem'");
    target.trainArea = Utils.findRequiredViewAsType(source, R.id.trainArea, "field 'trainArea'", TextView.class);
    target.instrument = Utils.findRequiredViewAsType(source, R.id.instrument, "field 'instrument'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.bottomItem = Utils.findRequiredViewAsType(source, R.id.bottomItem, "field 'bottomItem'", LinearLayout.class);
    target.progressBarDownload = Utils.findRequiredViewAsType(source, R.id.progressBarDownload, "field 'progressBarDownload'", ProgressBar.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progressDownload, "field 'progressDownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnStartTrain, "field 'btnStartTrain' and method 'startTrain'");
    target.btnStartTrain = Utils.castView(view, R.id.btnStartTrain, "field 'btnStartTrain'", TextView.class);
    btnStartTrainView = view;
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
    view = Utils.findRequiredView(source, R.id.btnAddScheme, "field 'btnAddScheme' and method 'addScheme'");
    target.btnAddScheme = Utils.castView(view, R.id.btnAddScheme, "field 'btnAddScheme'", TextView.class);
    btnAddSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addScheme(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.contentItem, "field 'contentItem'", RelativeLayout.class);
    target.actionNum = Utils.findRequiredViewAsType(source, R.id.actionNum, "field 'actionNum'", FontNumTextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", FontNumTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", FontNumTextView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", LinearLayout.class);
    // This id lacks the leading "m" of its field name and is bound as a plain View, so the
    // activity can only toggle it, not read it as a specific widget.
    target.maTrainMotionSDLayoutLinkDevice = Utils.findRequiredView(source, R.id.aTrainMotionSDLayoutLinkDevice, "field 'maTrainMotionSDLayoutLinkDevice'");
    target.mLDeviceLinkPDTvState = Utils.findRequiredViewAsType(source, R.id.lDeviceLinkPDTvState, "field 'mLDeviceLinkPDTvState'", TextView.class);
    target.mLDeviceLinkPDTvHr = Utils.findRequiredViewAsType(source, R.id.lDeviceLinkPDTvHr, "field 'mLDeviceLinkPDTvHr'", TextView.class);
    target.mLDeviceLinkPDIvNext = Utils.findRequiredViewAsType(source, R.id.lDeviceLinkPDIvNext, "field 'mLDeviceLinkPDIvNext'", ImageView.class);
    // Bound only for its click; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'backSub'");
    btnLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backSub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotionSchemeDetailActivity target = this.target;
    // A second unbind fails here because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, a repeated call still stops at
    // the check above.
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.titleItem = null;
    target.spaceItem = null;
    target.btnCancel = null;
    target.topBg = null;
    target.btnInfo = null;
    target.suitState = null;
    target.disShowItem = null;
    target.topItem = null;
    target.trainArea = null;
    target.instrument = null;
    target.name = null;
    target.listView = null;
    target.bottomItem = null;
    target.progressBarDownload = null;
    target.progressDownload = null;
    target.btnStartTrain = null;
    target.btnDownload = null;
    target.btnAddScheme = null;
    target.scrollView = null;
    target.subItem = null;
    target.contentItem = null;
    target.actionNum = null;
    target.calorie = null;
    target.duration = null;
    target.progressBarLayout = null;
    target.maTrainMotionSDLayoutLinkDevice = null;
    target.mLDeviceLinkPDTvState = null;
    target.mLDeviceLinkPDTvHr = null;
    target.mLDeviceLinkPDIvNext = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable after unbind.
    btnRightImgView.setOnClickListener(null);
    btnRightImgView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    btnStartTrainView.setOnClickListener(null);
    btnStartTrainView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    btnAddSchemeView.setOnClickListener(null);
    btnAddSchemeView = null;
    btnLeftImgView.setOnClickListener(null);
    btnLeftImgView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // The base unbind runs last, after this subclass has released everything it bound itself.
    super.unbind();
  }
}
