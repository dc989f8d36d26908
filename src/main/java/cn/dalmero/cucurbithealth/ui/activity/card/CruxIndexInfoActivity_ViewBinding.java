/*
 * Binds the report-detail activity's view fields to views found under a root view, and sends
 * clicks on the retry button to the activity's retryLoad. The constructor fills the fields after
 * the base binding has done its own; unbind clears them and detaches the listener. The target
 * field is the shared state between the two: binding sets it, unbinding nulls it, so unbind can
 * run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.ExpandListView;

public class CruxIndexInfoActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private CruxIndexInfoActivity target;

  /**
   * Holds the retry button so that unbind can detach its click listener.
   */
  private View view2131296627;

  @UiThread
  public CruxIndexInfoActivity_ViewBinding(CruxIndexInfoActivity target) {
    // Uses the activity window's decor view as the search root, so the content layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruxIndexInfoActivity_ViewBinding(final CruxIndexInfoActivity target, View source) {
    // The base class binds the title-bar views before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not found under source or the view has the wrong type; the
    // quoted text names the member in that error.
    target.ex_listView = Utils.findRequiredViewAsType(source, R.id.ex_listView, "field 'ex_listView'", ExpandListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.cardCruxIndexInfoTvMainTitle, "field 'mMainTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.cardCruxIndexInfoTvSubTitle, "field 'mSubTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.cardCruxIndexInfoLayoutTitle, "field 'mTitleLayout'", ViewGroup.class);
    target.mTitleSpace = Utils.findRequiredViewAsType(source, R.id.cardCruxIndexInfoSpaceTitle, "field 'mTitleSpace'", Space.class);
    // The button is not stored on the activity; only its click is wired.
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which is passed straight on.
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CruxIndexInfoActivity target = this.target;
    // A second unbind reaches this check and throws, because the first one nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views of its layout.
    target.ex_listView = null;
    target.scrollView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.mMainTitle = null;
    target.mSubTitle = null;
    target.mTitleLayout = null;
    target.mTitleSpace = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}
