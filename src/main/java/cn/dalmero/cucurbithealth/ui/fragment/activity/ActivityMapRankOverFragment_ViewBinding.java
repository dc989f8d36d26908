/*
 * Binds views by id for ActivityMapRankOverFragment: the constructor looks up each bound id in the
 * given root view and stores the result in the matching fragment field, and unbind clears those
 * fields again. The constructor must run before the fragment uses any bound view, and unbind can
 * succeed only once per binding.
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

public class ActivityMapRankOverFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ActivityMapRankOverFragment target;

  @UiThread
  public ActivityMapRankOverFragment_ViewBinding(ActivityMapRankOverFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the given
    // class, naming the quoted field in the message.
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
    // Stored as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.spaceItem = Utils.findRequiredViewAsType(source, R.id.spaceItem, "field 'spaceItem'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapRankOverFragment target = this.target;
    // A repeated unbind fails here instead of silently clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound field is null; refreshActivityDetail checks refreshLayout for null
    // before using it.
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
    target.spaceItem = null;
    target.refreshLayout = null;
  }
}
