/*
 * Binds the views of a health-card layout onto fields of a MainHealthCardFragment and connects
 * click listeners that forward taps to the fragment's handler methods. The constructor looks up
 * each view in the given root by resource id, casts it where the field has a type, and assigns it
 * to the fragment. For every clickable view it also keeps its own reference, so unbind can later
 * detach the listener. Binding is undone once by calling unbind, which clears the fragment's
 * fields, removes each listener and drops the kept references; a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.BannerCard;
import cn.dalmero.cucurbithealth.ui.view.ContentViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the fragment only until unbind, and implements Unbinder so a caller can release every
 * binding through that one interface method.
 */
public class MainHealthCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it back to null, and that null is the
   * marker unbind checks to reject a second call.
   */
  private MainHealthCardFragment target;

  /**
   * Each ClickView field holds the view that received a listener, so unbind can detach it; several
   * of these views (gotoGanYu and later) have no field on the fragment, so this is the only
   * reference to them.
   */
  private View vipLayoutClickView;

  private View monitorLayout1ClickView;

  private View monitorLayout2ClickView;

  private View monitorLayout3ClickView;

  private View heartDataLayoutClickView;

  private View rfDataLayoutClickView;

  private View gotoGanYuClickView;

  private View gotoJieDuanClickView;

  private View gotoWeiXianClickView;

  private View gotoYongYaoClickView;

  private View gotoMonitor1ClickView;

  private View gotoMonitor2ClickView;

  private View gotoMonitor3ClickView;

  /**
   * gotoMonitor is a separate target from gotoMonitor1 to gotoMonitor3, with its own view and
   * handler.
   */
  private View gotoMonitorClickView;

  private View btnAddMonitor1ClickView;

  private View btnAddMonitor2ClickView;

  private View btnAddMonitor3ClickView;

  private View gotoHeartClickView;

  private View btnAddHeartClickView;

  private View gotoPftClickView;

  private View gotoRiskFactorClickView;

  private View gotoMrClickView;

  private View gotoMrDetailClickView;

  private View btnRetryLoadClickView;

  /**
   * The three fMainHealthCardLayout views share the onViewClicked handler, so that handler must
   * tell them apart from the view it receives, for example by its id.
   */
  private View fMainHealthCardLayout1ClickView;

  private View fMainHealthCardLayout2ClickView;

  private View fMainHealthCardLayout3ClickView;

  /**
   * The source is the root view searched for every id, and the constructor is marked for the UI
   * thread. Lookups run in order; a missing id or wrong view type throws and aborts construction.
   * Fields assigned and listeners attached before the failing lookup stay in place, but no binding
   * object is returned to unbind them.
   */
  @UiThread
  public MainHealthCardFragment_ViewBinding(final MainHealthCardFragment target, View source) {
    // Stored before any lookup so the instance always refers to the fragment whose fields it
    // fills.
    this.target = target;

    // Finds the view by id and casts it to the given class; the quoted text names the field in the
    // error raised when the id is absent or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // The field name and the layout id differ here (btnBack and btnLeftImg), so renaming the id in
    // the layout means changing this line, not the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnLeftImg, "field 'btnBack'", ImageView.class);
    // subItem is kept as a plain View with no cast, so any view type at this id is accepted.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    // Despite its name, noDataLayout must be a TextView in the layout, or the cast fails.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    // Reused local for views that need both a fragment field and a click listener, so each such
    // view is found only once.
    View view;
    // The description names both the field and the handler, so a missing id reports both uses;
    // castView then checks the type for the field only.
    view = Utils.findRequiredView(source, R.id.vipLayout, "field 'vipLayout' and method 'startVIPCardList'");
    target.vipLayout = Utils.castView(view, R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
    // Remembered before the listener is set so unbind can remove exactly this listener.
    vipLayoutClickView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the pending one
    // has been handled, then calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view, which for this binding is always the vipLayout
        // view.
        target.startVIPCardList(v);
      }
    });
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardState = Utils.findRequiredViewAsType(source, R.id.cardState, "field 'cardState'", TextView.class);
    target.vipHeadPic = Utils.findRequiredViewAsType(source, R.id.vipHeadPic, "field 'vipHeadPic'", RoundedImageView.class);
    target.manageDay = Utils.findRequiredViewAsType(source, R.id.manageDay, "field 'manageDay'", TextView.class);
    target.totalDay = Utils.findRequiredViewAsType(source, R.id.totalDay, "field 'totalDay'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cardTime = Utils.findRequiredViewAsType(source, R.id.cardTime, "field 'cardTime'", TextView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normalLayout, "field 'normalLayout'", RelativeLayout.class);
    target.normalHeadPic = Utils.findRequiredViewAsType(source, R.id.normalHeadPic, "field 'normalHeadPic'", RoundedImageView.class);
    target.normalName = Utils.findRequiredViewAsType(source, R.id.normalName, "field 'normalName'", TextView.class);
    target.normalSex = Utils.findRequiredViewAsType(source, R.id.normalSex, "field 'normalSex'", TextView.class);
    target.normalAge = Utils.findRequiredViewAsType(source, R.id.normalAge, "field 'normalAge'", TextView.class);
    target.normalHeight = Utils.findRequiredViewAsType(source, R.id.normalHeight, "field 'normalHeight'", TextView.class);
    // vipLayout2 is bound as a field only; unlike vipLayout it gets no listener here.
    target.vipLayout2 = Utils.findRequiredViewAsType(source, R.id.vipLayout2, "field 'vipLayout2'", LinearLayout.class);
    // monitorLayout1 to monitorLayout3 follow the same pattern, each calling the fragment method
    // with its own matching name; the three blocks differ only in the index.
    view = Utils.findRequiredView(source, R.id.monitorLayout1, "field 'monitorLayout1' and method 'monitorLayout1'");
    target.monitorLayout1 = Utils.castView(view, R.id.monitorLayout1, "field 'monitorLayout1'", LinearLayout.class);
    monitorLayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monitorLayout1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitorLayout2, "field 'monitorLayout2' and method 'monitorLayout2'");
    target.monitorLayout2 = Utils.castView(view, R.id.monitorLayout2, "field 'monitorLayout2'", LinearLayout.class);
    monitorLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monitorLayout2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitorLayout3, "field 'monitorLayout3' and method 'monitorLayout3'");
    target.monitorLayout3 = Utils.castView(view, R.id.monitorLayout3, "field 'monitorLayout3'", LinearLayout.class);
    monitorLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monitorLayout3(v);
      }
    });
    // Only viewPager2 and viewPager3 are bound; no pager with index 1 is looked up here.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ContentViewPager.class);
    target.viewPager3 = Utils.findRequiredViewAsType(source, R.id.viewPager3, "field 'viewPager3'", ContentViewPager.class);
    // The monitorLine views are kept untyped, like subItem, so any view type fits.
    target.monitorLine1 = Utils.findRequiredView(source, R.id.monitorLine1, "field 'monitorLine1'");
    target.monitorLine2 = Utils.findRequiredView(source, R.id.monitorLine2, "field 'monitorLine2'");
    target.monitorLine3 = Utils.findRequiredView(source, R.id.monitorLine3, "field 'monitorLine3'");
    target.monitorNodataLayout1 = Utils.findRequiredViewAsType(source, R.id.monitorNodataLayout1, "field 'monitorNodataLayout1'", RelativeLayout.class);
    target.monitorNodataLayout2 = Utils.findRequiredViewAsType(source, R.id.monitorNodataLayout2, "field 'monitorNodataLayout2'", RelativeLayout.class);
    target.monitorNodataLayout3 = Utils.findRequiredViewAsType(source, R.id.monitorNodataLayout3, "field 'monitorNodataLayout3'", RelativeLayout.class);
    // Weight tile 1 binds only a value and a date, while tiles 2 and 3 also bind an index text.
    target.weightValue1 = Utils.findRequiredViewAsType(source, R.id.weightValue1, "field 'weightValue1'", TextView.class);
    target.weightDate1 = Utils.findRequiredViewAsType(source, R.id.weightDate1, "field 'weightDate1'", TextView.class);
    target.weightValue2 = Utils.findRequiredViewAsType(source, R.id.weightValue2, "field 'weightValue2'", TextView.class);
    target.weightIndex2 = Utils.findRequiredViewAsType(source, R.id.weightIndex2, "field 'weightIndex2'", TextView.class);
    target.weightIndex3 = Utils.findRequiredViewAsType(source, R.id.weightIndex3, "field 'weightIndex3'", TextView.class);
    target.weightDate2 = Utils.findRequiredViewAsType(source, R.id.weightDate2, "field 'weightDate2'", TextView.class);
    target.weightValue3 = Utils.findRequiredViewAsType(source, R.id.weightValue3, "field 'weightValue3'", TextView.class);
    target.weightDate3 = Utils.findRequiredViewAsType(source, R.id.weightDate3, "field 'weightDate3'", TextView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heartLayout, "field 'heartLayout'", LinearLayout.class);
    target.heartNodataLayout = Utils.findRequiredViewAsType(source, R.id.heartNodataLayout, "field 'heartNodataLayout'", RelativeLayout.class);
    // heartDataLayout calls gotoHeartDate, which is a different handler from gotoHeart bound to
    // the gotoHeart id further down.
    view = Utils.findRequiredView(source, R.id.heartDataLayout, "field 'heartDataLayout' and method 'gotoHeartDate'");
    target.heartDataLayout = Utils.castView(view, R.id.heartDataLayout, "field 'heartDataLayout'", LinearLayout.class);
    heartDataLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHeartDate(v);
      }
    });
    target.heartValue = Utils.findRequiredViewAsType(source, R.id.heartValue, "field 'heartValue'", TextView.class);
    target.heartDate = Utils.findRequiredViewAsType(source, R.id.heartDate, "field 'heartDate'", TextView.class);
    target.pftLayout = Utils.findRequiredViewAsType(source, R.id.pftLayout, "field 'pftLayout'", LinearLayout.class);
    target.pftValue1 = Utils.findRequiredViewAsType(source, R.id.pftValue1, "field 'pftValue1'", TextView.class);
    target.pftValue2 = Utils.findRequiredViewAsType(source, R.id.pftValue2, "field 'pftValue2'", TextView.class);
    target.pftValue3 = Utils.findRequiredViewAsType(source, R.id.pftValue3, "field 'pftValue3'", TextView.class);
    // BannerCard is a view class of this app, so the layout must declare that class at this id for
    // the cast to pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerCard.class);
    target.mrLayout = Utils.findRequiredViewAsType(source, R.id.mrLayout, "field 'mrLayout'", LinearLayout.class);
    target.mrName = Utils.findRequiredViewAsType(source, R.id.mrName, "field 'mrName'", TextView.class);
    target.mrDate = Utils.findRequiredViewAsType(source, R.id.mrDate, "field 'mrDate'", TextView.class);
    // These fields use an mTv prefix while their ids start with tvMessageCount, so field and id
    // must be renamed separately.
    target.mTvMessageCountGanYu = Utils.findRequiredViewAsType(source, R.id.tvMessageCountGanYu, "field 'mTvMessageCountGanYu'", TextView.class);
    target.mTvMessageCountJieDuan = Utils.findRequiredViewAsType(source, R.id.tvMessageCountJieDuan, "field 'mTvMessageCountJieDuan'", TextView.class);
    target.mTvMessageCountWeiXian = Utils.findRequiredViewAsType(source, R.id.tvMessageCountWeiXian, "field 'mTvMessageCountWeiXian'", TextView.class);
    target.mTvMessageCountYongYao = Utils.findRequiredViewAsType(source, R.id.tvMessageCountYongYao, "field 'mTvMessageCountYongYao'", TextView.class);
    target.mTvMessageCountPft = Utils.findRequiredViewAsType(source, R.id.tvMessageCountPft, "field 'mTvMessageCountPft'", TextView.class);
    target.mTvMessageCountMr = Utils.findRequiredViewAsType(source, R.id.tvMessageCountMr, "field 'mTvMessageCountMr'", TextView.class);
    target.rfLayout = Utils.findRequiredViewAsType(source, R.id.rfLayout, "field 'rfLayout'", LinearLayout.class);
    // The handler name gotorfDate is called as written, so the fragment method must keep exactly
    // this spelling and case.
    view = Utils.findRequiredView(source, R.id.rfDataLayout, "field 'rfDataLayout' and method 'gotorfDate'");
    target.rfDataLayout = Utils.castView(view, R.id.rfDataLayout, "field 'rfDataLayout'", LinearLayout.class);
    rfDataLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotorfDate(v);
      }
    });
    target.rfValue = Utils.findRequiredViewAsType(source, R.id.rfValue, "field 'rfValue'", TextView.class);
    target.rfDate = Utils.findRequiredViewAsType(source, R.id.rfDate, "field 'rfDate'", TextView.class);
    // refreshLayout is a SmartRefreshLayout, so the layout must use that class at this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on each view gets only a listener; the fragment has no field for it, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.gotoGanYu, "method 'gotoGanYu'");
    gotoGanYuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoGanYu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoJieDuan, "method 'gotoJieDuan'");
    gotoJieDuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoJieDuan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoWeiXian, "method 'gotoWeiXian'");
    gotoWeiXianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWeiXian(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoYongYao, "method 'gotoYongYao'");
    gotoYongYaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoYongYao(v);
      }
    });
    // gotoMonitor1 to gotoMonitor3 each have their own handler and their own click view field.
    view = Utils.findRequiredView(source, R.id.gotoMonitor1, "method 'gotoMonitor1'");
    gotoMonitor1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMonitor1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMonitor2, "method 'gotoMonitor2'");
    gotoMonitor2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMonitor2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMonitor3, "method 'gotoMonitor3'");
    gotoMonitor3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMonitor3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMonitor, "method 'gotoMonitor'");
    gotoMonitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMonitor(v);
      }
    });
    // btnAddMonitor1 to btnAddMonitor3 are separate buttons with separate handlers, matching the
    // three monitor tiles bound above.
    view = Utils.findRequiredView(source, R.id.btnAddMonitor1, "method 'btnAddMonitor1'");
    btnAddMonitor1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddMonitor1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddMonitor2, "method 'btnAddMonitor2'");
    btnAddMonitor2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddMonitor2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddMonitor3, "method 'btnAddMonitor3'");
    btnAddMonitor3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddMonitor3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoHeart, "method 'gotoHeart'");
    gotoHeartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHeart(v);
      }
    });
    // btnAddHeart and gotoHeart are separate ids with separate handlers.
    view = Utils.findRequiredView(source, R.id.btnAddHeart, "method 'btnAddHeart'");
    btnAddHeartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddHeart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPft, "method 'gotoPft'");
    gotoPftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRiskFactor, "method 'gotoRiskFactor'");
    gotoRiskFactorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoRiskFactor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMr, "method 'gotoMr'");
    gotoMrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMr(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMrDetail, "method 'gotoMrDetail'");
    gotoMrDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMrDetail(v);
      }
    });
    // btnRetryLoad's handler receives the tapped view like the others; this binding adds no
    // special handling for it.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRetryLoad(v);
      }
    });
    // The same onViewClicked method is bound to three ids here and in the next two blocks, each
    // with its own listener object and click view field.
    view = Utils.findRequiredView(source, R.id.fMainHealthCardLayout1, "method 'onViewClicked'");
    fMainHealthCardLayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fMainHealthCardLayout2, "method 'onViewClicked'");
    fMainHealthCardLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fMainHealthCardLayout3, "method 'onViewClicked'");
    fMainHealthCardLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Marked CallSuper, so an override must call this method or the fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local first so the field can be cleared at once while the rest
    // of the method still reaches the fragment.
    MainHealthCardFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so unbind runs its clearing at most once per binding.
    this.target = null;

    // Nulls every view field set in the constructor; after this the fragment must not use these
    // fields until it is bound again.
    target.titleText = null;
    target.btnBack = null;
    target.subItem = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.progressLoad = null;
    target.contentLayout = null;
    target.vipLayout = null;
    target.cardName = null;
    target.cardState = null;
    target.vipHeadPic = null;
    target.manageDay = null;
    target.totalDay = null;
    target.progressBar = null;
    target.cardTime = null;
    target.normalLayout = null;
    target.normalHeadPic = null;
    target.normalName = null;
    target.normalSex = null;
    target.normalAge = null;
    target.normalHeight = null;
    target.vipLayout2 = null;
    target.monitorLayout1 = null;
    target.monitorLayout2 = null;
    target.monitorLayout3 = null;
    target.viewPager2 = null;
    target.viewPager3 = null;
    target.monitorLine1 = null;
    target.monitorLine2 = null;
    target.monitorLine3 = null;
    target.monitorNodataLayout1 = null;
    target.monitorNodataLayout2 = null;
    target.monitorNodataLayout3 = null;
    target.weightValue1 = null;
    target.weightDate1 = null;
    target.weightValue2 = null;
    target.weightIndex2 = null;
    target.weightIndex3 = null;
    target.weightDate2 = null;
    target.weightValue3 = null;
    target.weightDate3 = null;
    target.heartLayout = null;
    target.heartNodataLayout = null;
    target.heartDataLayout = null;
    target.heartValue = null;
    target.heartDate = null;
    target.pftLayout = null;
    target.pftValue1 = null;
    target.pftValue2 = null;
    target.pftValue3 = null;
    target.banner = null;
    target.mrLayout = null;
    target.mrName = null;
    target.mrDate = null;
    target.mTvMessageCountGanYu = null;
    target.mTvMessageCountJieDuan = null;
    target.mTvMessageCountWeiXian = null;
    target.mTvMessageCountYongYao = null;
    target.mTvMessageCountPft = null;
    target.mTvMessageCountMr = null;
    target.rfLayout = null;
    target.rfDataLayout = null;
    target.rfValue = null;
    target.rfDate = null;
    // refreshLayout is the last field to clear; the fields bound only for listeners have no
    // fragment field and are released below.
    target.refreshLayout = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment; this runs for all 27 click views.
    vipLayoutClickView.setOnClickListener(null);
    vipLayoutClickView = null;
    monitorLayout1ClickView.setOnClickListener(null);
    monitorLayout1ClickView = null;
    monitorLayout2ClickView.setOnClickListener(null);
    monitorLayout2ClickView = null;
    monitorLayout3ClickView.setOnClickListener(null);
    monitorLayout3ClickView = null;
    // The views that also have a fragment field are released the same way as the listener-only
    // views.
    heartDataLayoutClickView.setOnClickListener(null);
    heartDataLayoutClickView = null;
    rfDataLayoutClickView.setOnClickListener(null);
    rfDataLayoutClickView = null;
    gotoGanYuClickView.setOnClickListener(null);
    gotoGanYuClickView = null;
    gotoJieDuanClickView.setOnClickListener(null);
    gotoJieDuanClickView = null;
    gotoWeiXianClickView.setOnClickListener(null);
    gotoWeiXianClickView = null;
    gotoYongYaoClickView.setOnClickListener(null);
    gotoYongYaoClickView = null;
    gotoMonitor1ClickView.setOnClickListener(null);
    gotoMonitor1ClickView = null;
    gotoMonitor2ClickView.setOnClickListener(null);
    gotoMonitor2ClickView = null;
    gotoMonitor3ClickView.setOnClickListener(null);
    gotoMonitor3ClickView = null;
    gotoMonitorClickView.setOnClickListener(null);
    gotoMonitorClickView = null;
    btnAddMonitor1ClickView.setOnClickListener(null);
    btnAddMonitor1ClickView = null;
    btnAddMonitor2ClickView.setOnClickListener(null);
    btnAddMonitor2ClickView = null;
    btnAddMonitor3ClickView.setOnClickListener(null);
    btnAddMonitor3ClickView = null;
    gotoHeartClickView.setOnClickListener(null);
    gotoHeartClickView = null;
    btnAddHeartClickView.setOnClickListener(null);
    btnAddHeartClickView = null;
    gotoPftClickView.setOnClickListener(null);
    gotoPftClickView = null;
    gotoRiskFactorClickView.setOnClickListener(null);
    gotoRiskFactorClickView = null;
    gotoMrClickView.setOnClickListener(null);
    gotoMrClickView = null;
    gotoMrDetailClickView.setOnClickListener(null);
    gotoMrDetailClickView = null;
    btnRetryLoadClickView.setOnClickListener(null);
    btnRetryLoadClickView = null;
    // The three views that share onViewClicked are detached one by one, since each holds its own
    // listener object.
    fMainHealthCardLayout1ClickView.setOnClickListener(null);
    fMainHealthCardLayout1ClickView = null;
    fMainHealthCardLayout2ClickView.setOnClickListener(null);
    fMainHealthCardLayout2ClickView = null;
    fMainHealthCardLayout3ClickView.setOnClickListener(null);
    fMainHealthCardLayout3ClickView = null;
  }
}
