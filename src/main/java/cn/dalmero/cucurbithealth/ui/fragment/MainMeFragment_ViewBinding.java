/*
 * Connects MainMeFragment's views to its fields and click handlers for one inflated layout, and
 * later undoes that. The constructor looks up each view in the given root and assigns the typed
 * views into the fragment's fields. It also keeps a private reference to every view that gets a
 * click listener. unbind then nulls the fragment fields, detaches each listener and drops those
 * references; the constructor runs on the UI thread, and unbind may be called only once per
 * instance.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MainMeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MainMeFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's handRingReport field
   * has been cleared; the other View fields below play the same role for their ids.
   */
  private View handRingReportView;

  private View messageView;

  private View btnLeftImgView;

  private View gotoBasicInfoView;

  private View gotoPlanHistoryView;

  private View gotoNext1View;

  private View gotoNext2View;

  private View gotoNext21View;

  private View gotoNext3View;

  private View gotoNext5View;

  private View gotoNext6View;

  private View gotoNext7View;

  @UiThread
  public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the quoted
    // description, if the id is missing from the layout or the view has the wrong type, so
    // dropping or retyping one of these views in the layout fails here at bind time.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", RoundedImageView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    // The view with id gotoNext4 does double duty: it is stored in the fragment's handRingReport
    // field and its clicks go to gotoNext4.
    view = Utils.findRequiredView(source, R.id.gotoNext4, "field 'handRingReport' and method 'gotoNext4'");
    target.handRingReport = view;
    handRingReportView = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fMainMeIvMessage, "field 'mFMainMeIvMessage' and method 'toMessage'");
    // The view is found once and then cast, so the same reference serves both the ImageView field
    // and the click listener.
    target.mFMainMeIvMessage = Utils.castView(view, R.id.fMainMeIvMessage, "field 'mFMainMeIvMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage(p0);
      }
    });
    target.mMainMeTvMessageCount = Utils.findRequiredViewAsType(source, R.id.fMainMeTvMessageCount, "field 'mMainMeTvMessageCount'", TextView.class);
    // This and the following lookups only wire clicks; the views are not stored in the fragment,
    // only in this binding for later cleanup.
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'gotoSetting'");
    btnLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoBasicInfo, "method 'gotoBasicInfo'");
    gotoBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBasicInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPlanHistory, "method 'gotoPlanHistory'");
    gotoPlanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, gotoPlanHistory takes no argument, so the clicked view is not
        // passed on.
        target.gotoPlanHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoNext1, "method 'gotoNext1'");
    gotoNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoNext2, "method 'gotoNext2'");
    gotoNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoNext21, "method 'gotoNext21'");
    gotoNext21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext21(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoNext3, "method 'gotoNext3'");
    gotoNext3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoNext5, "method 'gotoNext5'");
    gotoNext5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoNext6, "method 'gotoNext6'");
    gotoNext6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext6(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoNext7, "method 'gotoNext7'");
    gotoNext7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext7(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMeFragment target = this.target;
    // Clearing target before anything else makes any later unbind call throw instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment itself lives on.
    target.userName = null;
    target.userHead = null;
    target.versionCode = null;
    target.handRingReport = null;
    target.mFMainMeIvMessage = null;
    target.mMainMeTvMessageCount = null;

    // Each listener reaches the fragment through target, so removing it breaks that link from the
    // view back to the fragment.
    handRingReportView.setOnClickListener(null);
    handRingReportView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    btnLeftImgView.setOnClickListener(null);
    btnLeftImgView = null;
    gotoBasicInfoView.setOnClickListener(null);
    gotoBasicInfoView = null;
    gotoPlanHistoryView.setOnClickListener(null);
    gotoPlanHistoryView = null;
    gotoNext1View.setOnClickListener(null);
    gotoNext1View = null;
    gotoNext2View.setOnClickListener(null);
    gotoNext2View = null;
    gotoNext21View.setOnClickListener(null);
    gotoNext21View = null;
    gotoNext3View.setOnClickListener(null);
    gotoNext3View = null;
    gotoNext5View.setOnClickListener(null);
    gotoNext5View = null;
    gotoNext6View.setOnClickListener(null);
    gotoNext6View = null;
    gotoNext7View.setOnClickListener(null);
    gotoNext7View = null;
  }
}
