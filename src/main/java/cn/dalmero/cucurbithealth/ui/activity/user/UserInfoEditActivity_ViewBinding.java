/*
 * Binds fourteen views of the profile edit screen to UserInfoEditActivity fields and routes eight
 * clickable views to five handler methods. Views come in pairs that share a handler: both birthday
 * views call selectDate, both weight views call selectWeight and both height views call
 * selectHeight, so tapping a label or its value does the same thing. Each clickable view is also
 * kept in a field of this class so unbind can remove its listener. The phone, name and sex views
 * get no listener. The base binding is set up before and torn down after this class's views.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoEditActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; a null here means the bindings were already
   * cleared.
   */
  private UserInfoEditActivity target;

  /**
   * Each of the eight View fields below holds one clickable view only so unbind can reach it;
   * nothing else in this class reads them.
   */
  private View view2131296492;

  private View view2131296493;

  private View view2131299068;

  private View view2131297469;

  private View view2131299090;

  private View view2131297470;

  private View view2131298972;

  private View view2131296638;

  @UiThread
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field from its description string, when the id is
    // missing or the view has another type, so the layout must contain every view listed here.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.sexHint = Utils.findRequiredViewAsType(source, R.id.sexHint, "field 'sexHint'", TextView.class);
    target.sexBoy = Utils.findRequiredViewAsType(source, R.id.sexBoy, "field 'sexBoy'", RadioButton.class);
    target.sexGirl = Utils.findRequiredViewAsType(source, R.id.sexGirl, "field 'sexGirl'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'selectDate'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    view2131296492 = view;
    // ButterKnife's debouncing listeners share one enabled flag. A tap on any bound view is
    // dropped until the main thread re-enables clicks, so a fast double tap runs selectDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate(p0);
      }
    });
    // birthdayHint also calls selectDate. The handler gets whichever view was tapped and must not
    // assume it is the birthday field.
    view = Utils.findRequiredView(source, R.id.birthdayHint, "field 'birthdayHint' and method 'selectDate'");
    target.birthdayHint = Utils.castView(view, R.id.birthdayHint, "field 'birthdayHint'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight, "field 'weight' and method 'selectWeight'");
    target.weight = Utils.castView(view, R.id.weight, "field 'weight'", TextView.class);
    view2131299068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height, "field 'height' and method 'selectHeight'");
    target.height = Utils.castView(view, R.id.height, "field 'height'", TextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHeight(p0);
      }
    });
    // weightValue shares selectWeight with weight, and heightValue below shares selectHeight with
    // height, so each handler can be reached from two different views.
    view = Utils.findRequiredView(source, R.id.weightValue, "field 'weightValue' and method 'selectWeight'");
    target.weightValue = Utils.castView(view, R.id.weightValue, "field 'weightValue'", TextView.class);
    view2131299090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heightValue, "field 'heightValue' and method 'selectHeight'");
    target.heightValue = Utils.castView(view, R.id.heightValue, "field 'heightValue'", TextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHeight(p0);
      }
    });
    // The view with id userHead is stored in the field btnChangePicPath and must be a
    // RoundedImageView. The id and the field name differ, so renaming either one means changing
    // this line.
    view = Utils.findRequiredView(source, R.id.userHead, "field 'btnChangePicPath' and method 'changePicPath'");
    target.btnChangePicPath = Utils.castView(view, R.id.userHead, "field 'btnChangePicPath'", RoundedImageView.class);
    view2131298972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePicPath(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // A second unbind throws instead of repeating silently, because this.target is already null
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.nickName = null;
    target.realName = null;
    target.sexHint = null;
    target.sexBoy = null;
    target.sexGirl = null;
    target.birthday = null;
    target.birthdayHint = null;
    target.weight = null;
    target.height = null;
    target.weightValue = null;
    target.heightValue = null;
    target.btnChangePicPath = null;
    target.btnSave = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep reaching the activity through the view.
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131299068.setOnClickListener(null);
    view2131299068 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131299090.setOnClickListener(null);
    view2131299090 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131298972.setOnClickListener(null);
    view2131298972 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;

    // Called last so the base binding releases its own views only after this subclass is done with
    // them.
    super.unbind();
  }
}
