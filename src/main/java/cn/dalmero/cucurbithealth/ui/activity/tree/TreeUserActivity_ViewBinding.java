/*
 * Binds TreeUserActivity's header and tab views from the layout into its fields with Butter Knife,
 * after the base binding has bound its own views, and clears them again in unbind. No click
 * listeners are bound here, so unbind only nulls fields before it hands over to the base class.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public class TreeUserActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private TreeUserActivity target;

  @UiThread
  public TreeUserActivity_ViewBinding(TreeUserActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeUserActivity_ViewBinding(TreeUserActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view is not of the
    // requested type.
    target.picHead = Utils.findRequiredViewAsType(source, R.id.picHead, "field 'picHead'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.levelName = Utils.findRequiredViewAsType(source, R.id.levelName, "field 'levelName'", TextView.class);
    target.levelSub = Utils.findRequiredViewAsType(source, R.id.levelSub, "field 'levelSub'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
  }

  @Override
  public void unbind() {
    TreeUserActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picHead = null;
    target.name = null;
    target.level = null;
    target.levelName = null;
    target.levelSub = null;
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
