/*
 * Connects the fragment's bound fields to views in its inflated layout, and clears them again. The
 * constructor looks each id up in the source view and assigns the result straight to the
 * package-private fields of ActivityMapRankRankFragment. unbind sets the same fields to null and
 * drops the target.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMapRankRankFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private ActivityMapRankRankFragment target;

  @UiThread
  public ActivityMapRankRankFragment_ViewBinding(ActivityMapRankRankFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // an id is missing from the layout or the view has another type. A layout lacking any of these
    // twelve ids therefore fails at bind time rather than later.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.prizeDeskItem = Utils.findRequiredViewAsType(source, R.id.prizeDeskItem, "field 'prizeDeskItem'", LinearLayout.class);
    target.nameSecond = Utils.findRequiredViewAsType(source, R.id.nameSecond, "field 'nameSecond'", TextView.class);
    target.headPicSecond = Utils.findRequiredViewAsType(source, R.id.headPicSecond, "field 'headPicSecond'", CircularImageView.class);
    target.nameFirst = Utils.findRequiredViewAsType(source, R.id.nameFirst, "field 'nameFirst'", TextView.class);
    target.headPicFirst = Utils.findRequiredViewAsType(source, R.id.headPicFirst, "field 'headPicFirst'", CircularImageView.class);
    target.nameThird = Utils.findRequiredViewAsType(source, R.id.nameThird, "field 'nameThird'", TextView.class);
    target.headPicThird = Utils.findRequiredViewAsType(source, R.id.headPicThird, "field 'headPicThird'", CircularImageView.class);
    // line is kept as a plain View, so only its presence is checked, not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapRankRankFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.prompt = null;
    target.listView = null;
    target.prizeDeskItem = null;
    target.nameSecond = null;
    target.headPicSecond = null;
    target.nameFirst = null;
    target.headPicFirst = null;
    target.nameThird = null;
    target.headPicThird = null;
    target.line = null;
    target.refreshLayout = null;
  }
}
