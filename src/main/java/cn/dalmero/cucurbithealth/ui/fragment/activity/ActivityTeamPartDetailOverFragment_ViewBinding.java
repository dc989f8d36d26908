/*
 * Finds each of the ranking fragment's bound views by id in the root view and assigns it to the
 * matching field. unbind nulls the same twelve fields so the fragment stops holding the old view
 * tree, and it throws if called twice.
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

public class ActivityTeamPartDetailOverFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ActivityTeamPartDetailOverFragment target;

  @UiThread
  public ActivityTeamPartDetailOverFragment_ViewBinding(ActivityTeamPartDetailOverFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted text
    // names the affected field in that error.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    // Bound as ExpandListView because the fragment sets its adapter and item click listener on it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    target.prizeDeskItem = Utils.findRequiredViewAsType(source, R.id.prizeDeskItem, "field 'prizeDeskItem'", LinearLayout.class);
    target.nameSecond = Utils.findRequiredViewAsType(source, R.id.nameSecond, "field 'nameSecond'", TextView.class);
    target.headPicSecond = Utils.findRequiredViewAsType(source, R.id.headPicSecond, "field 'headPicSecond'", CircularImageView.class);
    target.nameFirst = Utils.findRequiredViewAsType(source, R.id.nameFirst, "field 'nameFirst'", TextView.class);
    target.headPicFirst = Utils.findRequiredViewAsType(source, R.id.headPicFirst, "field 'headPicFirst'", CircularImageView.class);
    target.nameThird = Utils.findRequiredViewAsType(source, R.id.nameThird, "field 'nameThird'", TextView.class);
    target.headPicThird = Utils.findRequiredViewAsType(source, R.id.headPicThird, "field 'headPicThird'", CircularImageView.class);
    // Bound as a plain View because the fragment only changes its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.spaceItem = Utils.findRequiredViewAsType(source, R.id.spaceItem, "field 'spaceItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamPartDetailOverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind call fails instead of nulling them again.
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
    target.spaceItem = null;
  }
}
