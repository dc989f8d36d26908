/*
 * Connects the fragment's annotated view fields and its retry click handler to views in the
 * inflated layout, and clears them again on unbind. The constructor looks up each id in the source
 * view, and findRequiredViewAsType fails at once if a view is missing or has the wrong type.
 * unbind nulls every field it set and removes the click listener, and it may run only once per
 * binding.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandListView;

public class ActivityTeamDetailInfoFragment_ViewBinding implements Unbinder {
  private ActivityTeamDetailInfoFragment target;

  /**
   * Holds the retry button so unbind can remove its click listener.
   */
  private View view2131296627;

  @UiThread
  public ActivityTeamDetailInfoFragment_ViewBinding(final ActivityTeamDetailInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noData'", TextView.class);
    target.teamCount = Utils.findRequiredViewAsType(source, R.id.teamCount, "field 'teamCount'", TextView.class);
    target.topItem = Utils.findRequiredViewAsType(source, R.id.topItem, "field 'topItem'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    // DebouncingOnClickListener drops a click that arrives while another click is still being
    // handled, so a double tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamDetailInfoFragment target = this.target;
    // A null target means unbind already ran, and a second call fails rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;
    target.teamCount = null;
    target.topItem = null;
    target.listView = null;

    // Removing the listener stops the button from holding a reference to the fragment through the
    // anonymous class.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
