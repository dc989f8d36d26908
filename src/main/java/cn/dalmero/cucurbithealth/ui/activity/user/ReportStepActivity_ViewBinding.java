/*
 * Binds the step report screen's views and click handlers onto a ReportStepActivity and releases
 * them again. The constructor looks up each view by id under a root view and assigns it to the
 * activity's fields. It wires six clickable views to activity methods: WeChat authorization, the
 * sync source list, upload, week and month switching, and reload. unbind nulls those fields,
 * detaches the six listeners and then calls the base title binding's unbind, throwing if it is
 * called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

public class ReportStepActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ReportStepActivity target;

  /**
   * Views that carry click listeners, held so unbind can remove them; syncLayout, weekLayout,
   * moonLayout and btnRetryLoad are bound only for clicks, so these are their only references.
   */
  private View wechatLayoutView;
  private View syncSourceDescView;
  private View syncLayoutView;
  private View weekLayoutView;
  private View moonLayoutView;
  private View btnRetryLoadView;

  @UiThread
  public ReportStepActivity_ViewBinding(ReportStepActivity target) {
    // The decor view serves as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportStepActivity_ViewBinding(final ReportStepActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // On this screen noDataLayout must be a TextView, or the checked lookup throws.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.btnRightTxt = Utils.findRequiredViewAsType(source, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", RelativeLayout.class);
    target.bracketWarn = Utils.findRequiredView(source, R.id.bracketWarn, "field 'bracketWarn'");
    // No cast is done here, so wechatLayout accepts any view type at this id.
    view = Utils.findRequiredView(source, R.id.layoutWechatAccredit, "field 'wechatLayout' and method 'startWeChartAccredit'");
    target.wechatLayout = view;
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWeChartAccredit(p0);
      }
    });
    target.weekSelectView = Utils.findRequiredView(source, R.id.weekSelectView, "field 'weekSelectView'");
    target.moonSelectView = Utils.findRequiredView(source, R.id.moonSelectView, "field 'moonSelectView'");
    // Field names differ from ids here (for example, mTvStep is read from tvStep), and only the id
    // matters for the lookup.
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'mTvStep'", FontNumTextView.class);
    target.mTvSyncTime = Utils.findRequiredViewAsType(source, R.id.tvSyncTime, "field 'mTvSyncTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSyncSourceDesc, "field 'mTvSyncSourceDesc' and method 'toSourceList'");
    target.mTvSyncSourceDesc = Utils.castView(view, R.id.tvSyncSourceDesc, "field 'mTvSyncSourceDesc'", TextView.class);
    syncSourceDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSourceList(p0);
      }
    });
    target.mTvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'mTvTarget'", TextView.class);
    target.mSbTarget = Utils.findRequiredViewAsType(source, R.id.sbTarget, "field 'mSbTarget'", SeekBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
    // rootView, fragmentView and layoutContent are plain Views bound from the reportStepRootView,
    // lineChartContentLayout and layoutStepContent ids.
    target.rootView = Utils.findRequiredView(source, R.id.reportStepRootView, "field 'rootView'");
    target.fragmentView = Utils.findRequiredView(source, R.id.lineChartContentLayout, "field 'fragmentView'");
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutStepContent, "field 'layoutContent'");
    target.mPhoneStepDesc = Utils.findRequiredViewAsType(source, R.id.phoneStepDesc, "field 'mPhoneStepDesc'", TextView.class);
    // The sync, week, month and retry views are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.syncLayout, "method 'uploadData'");
    syncLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekLayout, "method 'weekLayout'");
    weekLayoutView = view;
    // Each listener forwards the clicked view to the matching activity method through the captured
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weekLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moonLayout, "method 'moonLayout'");
    moonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moonLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportStepActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.subItem = null;
    target.btnRightTxt = null;
    target.titleItem = null;
    target.bracketWarn = null;
    target.wechatLayout = null;
    target.weekSelectView = null;
    target.moonSelectView = null;
    target.mTvStep = null;
    target.mTvSyncTime = null;
    target.mTvSyncSourceDesc = null;
    target.mTvTarget = null;
    target.mSbTarget = null;
    target.mTvProgress = null;
    target.rootView = null;
    target.fragmentView = null;
    target.layoutContent = null;
    target.mPhoneStepDesc = null;

    // Removing the listeners breaks their capture of the activity so the views no longer reference
    // it.
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    syncSourceDescView.setOnClickListener(null);
    syncSourceDescView = null;
    syncLayoutView.setOnClickListener(null);
    syncLayoutView = null;
    weekLayoutView.setOnClickListener(null);
    weekLayoutView = null;
    moonLayoutView.setOnClickListener(null);
    moonLayoutView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // The base title bindings are released last.
    super.unbind();
  }
}
