/*
 * Links ActivityDetailOverFragment's annotated fields to the views of its inflated layout. The
 * constructor, reached through ButterKnife.bind, looks up each view by id and assigns it to the
 * fragment; unbind later sets those fields back to null.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandListView;

public class ActivityDetailOverFragment_ViewBinding implements Unbinder {
  private ActivityDetailOverFragment target;

  @UiThread
  public ActivityDetailOverFragment_ViewBinding(ActivityDetailOverFragment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.myRank = Utils.findRequiredViewAsType(source, R.id.myRank, "field 'myRank'", TextView.class);
    target.topItem = Utils.findRequiredViewAsType(source, R.id.topItem, "field 'topItem'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.tableTitleLayout = Utils.findRequiredViewAsType(source, R.id.tableTitleLayout, "field 'tableTitleLayout'", LinearLayout.class);
    target.tableContentLayout = Utils.findRequiredViewAsType(source, R.id.tableContentLayout, "field 'tableContentLayout'", LinearLayout.class);
    target.tableTitle = Utils.findRequiredViewAsType(source, R.id.tableTitle, "field 'tableTitle'", RecyclerView.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.leftListView, "field 'leftListView'", ExpandListView.class);
    target.tableContent = Utils.findRequiredViewAsType(source, R.id.tableContent, "field 'tableContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailOverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.myRank = null;
    target.topItem = null;
    target.listView = null;
    target.tableTitleLayout = null;
    target.tableContentLayout = null;
    target.tableTitle = null;
    target.leftListView = null;
    target.tableContent = null;
  }
}
