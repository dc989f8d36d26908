/*
 * Binds the team edit screen's slogan and nickname fields and its head image. Tapping the image
 * calls gotoPhoto, and the save button calls save. The one-argument constructor uses the window's
 * decor view as the root view. unbind clears the fields and listeners once, and a second call
 * throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ActivityTeamEditActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ActivityTeamEditActivity target;

  /**
   * Held so that unbind can remove the click listener from the head image.
   */
  private View view2131298972;

  private View view2131296638;

  @UiThread
  public ActivityTeamEditActivity_ViewBinding(ActivityTeamEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamEditActivity_ViewBinding(final ActivityTeamEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", EditText.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
    // userHead is both a field and a click target, so it is looked up once as a View and then
    // cast, which fails with the field description if it is not an ImageView.
    view2131298972 = Utils.findRequiredView(source, R.id.userHead, "field 'userHead' and method 'gotoPhoto'");
    target.userHead = Utils.castView(view2131298972, R.id.userHead, "field 'userHead'", ImageView.class);
    view2131298972.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPhoto(p0);
      }
    });
    // btnSave is a click target only, so no activity field receives it.
    view2131296638 = Utils.findRequiredView(source, R.id.btnSave, "method 'save'");
    view2131296638.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTeamEditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slogan = null;
    target.nickName = null;
    target.userHead = null;

    // Listeners are detached so that the views no longer point back to the activity through the
    // anonymous click handlers.
    view2131298972.setOnClickListener(null);
    view2131298972 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;

    // The base binding is released after this class's own references.
    super.unbind();
  }
}
