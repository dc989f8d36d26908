/*
 * Binds PhotosPicActivity's grid and header text button on top of the base title bindings, and
 * sends taps on that button to the activity's finish(View). unbind clears the fields and detaches
 * the listener, so the button no longer holds a reference to the activity.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleActivity_ViewBinding;

public class PhotosPicActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PhotosPicActivity target;

  private View btnRightTxtView;

  @UiThread
  public PhotosPicActivity_ViewBinding(PhotosPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosPicActivity_ViewBinding(final PhotosPicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.otherPhotosGridView, "field 'gridView'", GridView.class);
    // The button is looked up once and used both for the field and for the click listener; the
    // message names both uses in the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'finish'");
    target.btnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    // Kept so that unbind can remove the listener after the target's field has been cleared.
    btnRightTxtView = view;
    // The debouncing listener ignores taps that follow too closely after one it has just handled,
    // so a quick double tap does not run finish(View) twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotosPicActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btnRightTxt = null;

    btnRightTxtView.setOnClickListener(null);
    btnRightTxtView = null;

    super.unbind();
  }
}
