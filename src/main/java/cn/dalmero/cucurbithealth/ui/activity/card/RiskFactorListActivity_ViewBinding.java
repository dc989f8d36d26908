/*
 * Wires RiskFactorListActivity's bound views and click handlers. The constructor looks up each
 * required view in the source view and fails if one is missing or has the wrong type. Clicks on
 * the history and retry buttons go through debounced listeners to the activity's methods. unbind
 * reverses all of this, clearing the fields and listeners, and can run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class RiskFactorListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private RiskFactorListActivity target;

  private View gotoHisotryView;
  private View btnRetryLoadView;

  @UiThread
  public RiskFactorListActivity_ViewBinding(RiskFactorListActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskFactorListActivity_ViewBinding(final RiskFactorListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // The history button is both a field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'gotoHisotry' and method 'gotoHisotry'");
    target.gotoHisotry = Utils.castView(view, R.id.btnRightTxt, "field 'gotoHisotry'", TextView.class);
    gotoHisotryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHisotry(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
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
    RiskFactorListActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.gotoHisotry = null;
    target.listView = null;

    // The listeners are removed so the views no longer point back to the activity.
    gotoHisotryView.setOnClickListener(null);
    gotoHisotryView = null;
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    super.unbind();
  }
}
