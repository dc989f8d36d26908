/*
 * Binds RunRecordDetailActivity's annotated fields to views found by id in a root view, and routes
 * clicks from four of those views to the activity's handler methods. The views that received
 * listeners are kept in fields so that unbind can later detach them and null every reference. Each
 * handler goes through ButterKnife's debouncing listener. unbind must be called only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class RunRecordDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private RunRecordDetailActivity target;

  /**
   * Holds the btnRightTxt view so its click listener can be removed in unbind.
   */
  private View view2131296635;

  /**
   * Holds the btnRightImg view so its click listener can be removed in unbind.
   */
  private View view2131296632;

  /**
   * Holds the dataUploadGuide view so its click listener can be removed in unbind.
   */
  private View view2131296970;

  /**
   * Holds the btnRetryLoad view, which has no field in the activity but whose listener still needs
   * clearing.
   */
  private View view2131296627;

  @UiThread
  public RunRecordDetailActivity_ViewBinding(RunRecordDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunRecordDetailActivity_ViewBinding(final RunRecordDetailActivity target, View source) {
    // The base binding is set up first, before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'btnShare' and method 'shareRunResult'");
    target.btnShare = Utils.castView(view, R.id.btnRightImg, "field 'btnShare'", ImageView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareRunResult(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnUpload' and method 'uploadData'");
    target.btnUpload = Utils.castView(view, R.id.btnRightTxt, "field 'btnUpload'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadData(p0);
      }
    });
    // shadeItem is a plain View, so no cast is needed.
    target.shadeItem = Utils.findRequiredView(source, R.id.shadeItem, "field 'shadeItem'");
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.tabLayouts = Utils.findRequiredViewAsType(source, R.id.tabLayouts, "field 'tabLayouts'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.dataUploadGuide, "field 'dataUploadGuide' and method 'dataUploadGuide'");
    target.dataUploadGuide = Utils.castView(view, R.id.dataUploadGuide, "field 'dataUploadGuide'", FrameLayout.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataUploadGuide(p0);
      }
    });
    // Only a click listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad();
      }
    });
  }

  @Override
  public void unbind() {
    RunRecordDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShare = null;
    target.btnUpload = null;
    target.shadeItem = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.tabLayout = null;
    target.tabLayouts = null;
    target.viewPager = null;
    target.dataUploadGuide = null;

    // Listeners are detached so the views no longer hold references to the activity.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
