/*
 * Binds PhotosActivity's grid and right-hand button through ButterKnife and routes a tap on the
 * button to finish(View). unbind reverses every step, and calling it a second time throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class PhotosActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private PhotosActivity target;

  private View finishView;

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target) {
    // Searches for views under the window's decor view, which is the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosActivity_ViewBinding(final PhotosActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws if either id is missing or the view has the wrong type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.otherPhotosGridView, "field 'gridView'", GridView.class);
    View view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnRightTxt' and method 'finish'");
    target.btnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'btnRightTxt'", TextView.class);
    finishView = view;
    // Debouncing means a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the finish(View) overload, which itself calls the no-argument Activity.finish().
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btnRightTxt = null;

    // Removing the listener stops the button from keeping the activity alive after unbind.
    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
