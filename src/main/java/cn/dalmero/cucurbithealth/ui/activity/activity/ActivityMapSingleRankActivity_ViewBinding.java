/*
 * Connects ActivityMapSingleRankActivity's annotated fields to views in its layout and clears them
 * again on unbind. The superclass binding runs first so that base-class views are bound before
 * these. unbind works in reverse: it clears this class's fields and then calls the superclass
 * unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

public class ActivityMapSingleRankActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings that were already
   * released.
   */
  private ActivityMapSingleRankActivity target;

  @UiThread
  public ActivityMapSingleRankActivity_ViewBinding(ActivityMapSingleRankActivity target) {
    // Uses the window's decor view as the root for the lookups, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapSingleRankActivity_ViewBinding(ActivityMapSingleRankActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing from
    // the layout or, for the typed form, if the view has the wrong class. The quoted field name
    // appears in that error. line is looked up without a type because it is declared as a plain
    // View.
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
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ActivityMapSingleRankActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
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

    // The superclass unbind is called last, after this class's own fields are cleared.
    super.unbind();
  }
}
