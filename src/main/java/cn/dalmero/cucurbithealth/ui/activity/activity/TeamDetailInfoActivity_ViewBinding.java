/*
 * Connects TeamDetailInfoActivity's annotated fields to views found by id in the given root, after
 * the base binding handles its own title views. Clicks on btnRightTxt go to gotoTeamEdit through a
 * debouncing listener. unbind undoes this: it clears every field it set, detaches the click
 * listener, then lets the base class unbind, and a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

import com.dalmero.library.view.CircularImageView;

public class TeamDetailInfoActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as released.
   */
  private TeamDetailInfoActivity target;

  /**
   * Keeps the btnRightTxt view so unbind can still remove its click listener after the target's
   * field has been cleared.
   */
  private View view2131296635;

  @UiThread
  public TeamDetailInfoActivity_ViewBinding(TeamDetailInfoActivity target) {
    // With no root given, views are looked up from the window's decor view, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailInfoActivity_ViewBinding(final TeamDetailInfoActivity target, View source) {
    // The base binding runs first, so its fields on the target are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; the one
    // view serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnTeamEdit' and method 'gotoTeamEdit'");
    target.btnTeamEdit = Utils.castView(view, R.id.btnRightTxt, "field 'btnTeamEdit'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTeamEdit(p0);
      }
    });
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", LinearLayout.class);
    target.titleStausSub = Utils.findRequiredView(source, R.id.titleStausSub, "field 'titleStausSub'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", XTabLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.headPicSecond = Utils.findRequiredViewAsType(source, R.id.headPicSecond, "field 'headPicSecond'", CircularImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDetailInfoActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTeamEdit = null;
    target.titleItem = null;
    target.titleStausSub = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.line = null;
    target.stickyNavLayout = null;
    target.headPicSecond = null;
    target.teamName = null;
    target.slogan = null;

    view2131296635.setOnClickListener(null);
    view2131296635 = null;

    super.unbind();
  }
}
