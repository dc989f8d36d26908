/*
 * Binds a MainFindStoryFragment's progress bar, no-data text, error layout and list view from an
 * inflated root into the fragment's fields, and clears them again in unbind. There are no click
 * handlers, so unbinding only nulls fields. A missing id or a wrong view type makes the
 * constructor throw.
 */
package cn.dalmero.cucurbithealth.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class MainFindStoryFragment_ViewBinding implements Unbinder {
  private MainFindStoryFragment target;

  @UiThread
  public MainFindStoryFragment_ViewBinding(MainFindStoryFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped view aborts the constructor
    // with the earlier fields already assigned.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.listView = null;
  }
}
