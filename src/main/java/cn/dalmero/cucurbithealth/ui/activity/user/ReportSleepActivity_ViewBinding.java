/*
 * Binds the sleep report screen's views and click handlers onto a ReportSleepActivity and releases
 * them again. The constructor looks up each view by id inside a root view and writes it into the
 * activity's fields. It attaches click listeners that forward to gotoPre, gotoNext and gotoFinish.
 * unbind reverses this. It nulls the same fields, detaches the three listeners and then defers to
 * the base title binding. It must be called at most once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.device.DatePickerScrollview;
import cn.dalmero.cucurbithealth.ui.view.device.NoLongPressViewPager;

public class ReportSleepActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * The bound activity, kept so unbind can clear its fields; null after unbind, which is how a
   * second unbind is detected.
   */
  private ReportSleepActivity target;

  /**
   * Views that received click listeners, kept here so unbind can detach them; btnLeftImgNoData has
   * no field on the activity, so this holder is the only reference to it.
   */
  private View btnPreView;
  private View btnNextView;
  private View btnLeftImgNoDataView;

  @UiThread
  public ReportSleepActivity_ViewBinding(ReportSleepActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSleepActivity_ViewBinding(final ReportSleepActivity target, View source) {
    // The base binding runs first, so the shared title fields are bound before this screen's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the root or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
    target.topItem = Utils.findRequiredView(source, R.id.topItem, "field 'topItem'");
    target.sleepTotalHour = Utils.findRequiredViewAsType(source, R.id.sleepTotalHour, "field 'sleepTotalHour'", TextView.class);
    target.sleepTotalHourUnit = Utils.findRequiredViewAsType(source, R.id.sleepTotalHourUnit, "field 'sleepTotalHourUnit'", TextView.class);
    target.sleepTotalMinute = Utils.findRequiredViewAsType(source, R.id.sleepTotalMinute, "field 'sleepTotalMinute'", TextView.class);
    target.sleepTotalMinuteUnit = Utils.findRequiredViewAsType(source, R.id.sleepTotalMinuteUnit, "field 'sleepTotalMinuteUnit'", TextView.class);
    target.sleepDeepHour = Utils.findRequiredViewAsType(source, R.id.sleepDeepHour, "field 'sleepDeepHour'", TextView.class);
    target.sleepDeepHourUnit = Utils.findRequiredViewAsType(source, R.id.sleepDeepHourUnit, "field 'sleepDeepHourUnit'", TextView.class);
    target.sleepDeepMinute = Utils.findRequiredViewAsType(source, R.id.sleepDeepMinute, "field 'sleepDeepMinute'", TextView.class);
    target.sleepDeepMinuteUnit = Utils.findRequiredViewAsType(source, R.id.sleepDeepMinuteUnit, "field 'sleepDeepMinuteUnit'", TextView.class);
    target.sleepLigthtHour = Utils.findRequiredViewAsType(source, R.id.sleepLigthtHour, "field 'sleepLigthtHour'", TextView.class);
    target.sleepLigthtHourUnit = Utils.findRequiredViewAsType(source, R.id.sleepLigthtHourUnit, "field 'sleepLigthtHourUnit'", TextView.class);
    // The lookup goes by the id passed, not by the field name, so the id and the field name may
    // differ.
    target.sleepLigthtMinute = Utils.findRequiredViewAsType(source, R.id.sleepLigthMinute, "field 'sleepLigthtMinute'", TextView.class);
    target.sleepLigthtMinuteUnit = Utils.findRequiredViewAsType(source, R.id.sleepLigthMinuteUnit, "field 'sleepLigthtMinuteUnit'", TextView.class);
    target.soberHour = Utils.findRequiredViewAsType(source, R.id.soberHour, "field 'soberHour'", TextView.class);
    target.soberHourUnit = Utils.findRequiredViewAsType(source, R.id.soberHourUnit, "field 'soberHourUnit'", TextView.class);
    target.soberMinute = Utils.findRequiredViewAsType(source, R.id.soberMinute, "field 'soberMinute'", TextView.class);
    target.soberMinuteUnit = Utils.findRequiredViewAsType(source, R.id.soberMinuteUnit, "field 'soberMinuteUnit'", TextView.class);
    // The raw view is kept for the listener and the field is filled through a checked cast, so one
    // lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.btnPre, "field 'btnPre' and method 'gotoPre'");
    target.btnPre = Utils.castView(view, R.id.btnPre, "field 'btnPre'", ImageView.class);
    btnPreView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current one has been
    // handled, so a quick double tap does not page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPre(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'gotoNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext(p0);
      }
    });
    target.datePickerScrollview = Utils.findRequiredViewAsType(source, R.id.datePickerScrollview, "field 'datePickerScrollview'", DatePickerScrollview.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoLongPressViewPager.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", FrameLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    // Only a handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.btnLeftImgNoData, "method 'gotoFinish'");
    btnLeftImgNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFinish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportSleepActivity target = this.target;
    // A second unbind fails fast instead of clearing an already detached activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means that, if anything below throws, a retry will not run the
    // nulling again.
    this.target = null;

    target.titleItem = null;
    target.scrollView = null;
    target.spaceItem = null;
    target.topBg = null;
    target.topItem = null;
    target.sleepTotalHour = null;
    target.sleepTotalHourUnit = null;
    target.sleepTotalMinute = null;
    target.sleepTotalMinuteUnit = null;
    target.sleepDeepHour = null;
    target.sleepDeepHourUnit = null;
    target.sleepDeepMinute = null;
    target.sleepDeepMinuteUnit = null;
    target.sleepLigthtHour = null;
    target.sleepLigthtHourUnit = null;
    target.sleepLigthtMinute = null;
    target.sleepLigthtMinuteUnit = null;
    target.soberHour = null;
    target.soberHourUnit = null;
    target.soberMinute = null;
    target.soberMinuteUnit = null;
    target.btnPre = null;
    target.btnNext = null;
    target.datePickerScrollview = null;
    target.viewPager = null;
    target.dataLayout = null;
    target.noDataLayout = null;
    target.subItem = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it alive.
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnLeftImgNoDataView.setOnClickListener(null);
    btnLeftImgNoDataView = null;

    // The base class clears its own title fields last, mirroring the constructor order.
    super.unbind();
  }
}
