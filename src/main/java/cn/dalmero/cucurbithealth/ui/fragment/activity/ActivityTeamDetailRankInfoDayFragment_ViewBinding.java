/*
 * Connects ActivityTeamDetailRankInfoDayFragment's noData text and listView list to views looked
 * up by id under the root given to the constructor. The lookups run immediately and keep the
 * fragment, so that unbind can later clear those same fields. Each binding can be unbound only
 * once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

/**
 * Binds the two view fields (noData, listView) of ActivityTeamDetailRankInfoDayFragment to their
 * views by id, and sets them back to null on unbind.
 */
public class ActivityTeamDetailRankInfoDayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null here means the bindings are already
   * cleared, and unbind then throws.
   */
  private ActivityTeamDetailRankInfoDayFragment target;

  @UiThread
  public ActivityTeamDetailRankInfoDayFragment_ViewBinding(ActivityTeamDetailRankInfoDayFragment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamDetailRankInfoDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.listView = null;
  }
}
