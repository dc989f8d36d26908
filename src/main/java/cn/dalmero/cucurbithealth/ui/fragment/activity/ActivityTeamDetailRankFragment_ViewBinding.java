/*
 * Binds the views of a team rank fragment's layout into that fragment's fields, and later releases
 * them. The constructor looks up each id under the given root view and stores the typed result on
 * the fragment. unbind clears every one of those fields and the fragment reference, so it can run
 * only once per binding.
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

public class ActivityTeamDetailRankFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ActivityTeamDetailRankFragment target;

  @UiThread
  public ActivityTeamDetailRankFragment_ViewBinding(ActivityTeamDetailRankFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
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
    // Bound as a plain View, so no type check is made beyond finding it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamDetailRankFragment target = this.target;
    // Nulling target right after this check makes a second unbind call fail here instead of
    // touching the fragment again.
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
  }
}
