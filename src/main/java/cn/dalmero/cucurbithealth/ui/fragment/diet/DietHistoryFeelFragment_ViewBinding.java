/*
 * Connects DietHistoryFeelFragment to its layout. The constructor finds each view by id, casts it
 * and stores it in the matching fragment field, and hooks four clickable views to the fragment's
 * click methods. Each lookup throws if the view is missing or has another type. The four clickable
 * views are kept in fields so unbind can remove their listeners, and unbind also nulls every view
 * field on the fragment so it no longer holds the layout.
 */
package cn.dalmero.cucurbithealth.ui.fragment.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DietHistoryFeelFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DietHistoryFeelFragment target;

  /**
   * The btnAddPic view, kept so unbind can remove its click listener.
   */
  private View view2131296526;

  /**
   * The btnRetryLoad view, kept so unbind can remove its click listener.
   */
  private View view2131296627;

  /**
   * The btnSend view, kept so unbind can remove its click listener.
   */
  private View view2131296642;

  /**
   * The btnDelete view, kept so unbind can remove its click listener.
   */
  private View view2131296558;

  @UiThread
  public DietHistoryFeelFragment_ViewBinding(final DietHistoryFeelFragment target, View source) {
    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
    target.feedbackNum = Utils.findRequiredViewAsType(source, R.id.feedbackNum, "field 'feedbackNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // btnAddPic is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btnAddPic, "field 'btnAddPic' and method 'btnAddPic'");
    target.btnAddPic = Utils.castView(view, R.id.btnAddPic, "field 'btnAddPic'", ImageView.class);
    view2131296526 = view;
    // The debouncing listener merges rapid repeated taps into a single call on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPic(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSend(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.f_diet_feel_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNoRespondLayout = Utils.findRequiredViewAsType(source, R.id.noRespondLayout, "field 'mNoRespondLayout'", TextView.class);
    target.mHadRespondLayout = Utils.findRequiredView(source, R.id.hadRespondLayout, "field 'mHadRespondLayout'");
    // Retry and delete are only click targets, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'btnDelete'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDelete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DietHistoryFeelFragment target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.feedbackLayout = null;
    target.feedbackNum = null;
    target.listView = null;
    target.picLayout = null;
    target.pic = null;
    target.btnAddPic = null;
    target.content = null;
    target.btnSend = null;
    target.refreshLayout = null;
    target.mNoRespondLayout = null;
    target.mHadRespondLayout = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the fragment.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
