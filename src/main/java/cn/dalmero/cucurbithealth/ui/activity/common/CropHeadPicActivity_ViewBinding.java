/*
 * Attaches CropHeadPicActivity's crop view to its field and routes clicks on the confirm and
 * cancel buttons to confirmSelect and cancelSelect through ButterKnife. The two buttons have no
 * fields on the activity and are held here only so their listeners can be removed. unbind clears
 * the crop view field, detaches both listeners and then releases the base bindings.
 */
package cn.dalmero.cucurbithealth.ui.activity.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.cropimage.ClipImageLayout;

public class CropHeadPicActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private CropHeadPicActivity target;

  private View btnConfirmView;

  private View btnCancelView;

  @UiThread
  public CropHeadPicActivity_ViewBinding(CropHeadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropHeadPicActivity_ViewBinding(final CropHeadPicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ClipImageLayout.class);
    // Looked up without a cast, since only the click is needed and not the view's type.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confirmSelect'");
    btnConfirmView = view;
    // Debounced so that a quick double tap runs confirmSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancelSelect'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSelect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropHeadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Both listeners are removed before the view references are dropped.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    super.unbind();
  }
}
