/*
 * Binds an InfoSexActivity's fields and click handlers to the views found under a root view, and
 * undoes that binding. The constructor runs the parent binding first. It then assigns each
 * required view to the activity's fields and attaches debounced click listeners that forward to
 * the activity's btnNext, men and women methods. unbind clears all of it and then calls the
 * parent's unbind, and works only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class InfoSexActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
  private InfoSexActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View btnNextView;
  private View menView;
  private View womenView;

  @UiThread
  public InfoSexActivity_ViewBinding(InfoSexActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoSexActivity_ViewBinding(final InfoSexActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent; the quoted text names the field or method
    // in that error.
    target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
    target.menPic = Utils.findRequiredViewAsType(source, R.id.menPic, "field 'menPic'", RoundedImageView.class);
    target.menTxt = Utils.findRequiredViewAsType(source, R.id.menTxt, "field 'menTxt'", TextView.class);
    target.womenPic = Utils.findRequiredViewAsType(source, R.id.womenPic, "field 'womenPic'", RoundedImageView.class);
    target.womenTxt = Utils.findRequiredViewAsType(source, R.id.womenTxt, "field 'womenTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNext(clicked);
      }
    });
    target.dateContent = Utils.findRequiredViewAsType(source, R.id.dateContent, "field 'dateContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.men, "method 'men'");
    menView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.men(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.women, "method 'women'");
    womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.women(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InfoSexActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceItem = null;
    target.menPic = null;
    target.menTxt = null;
    target.womenPic = null;
    target.womenTxt = null;
    target.btnNext = null;
    target.dateContent = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    menView.setOnClickListener(null);
    menView = null;
    womenView.setOnClickListener(null);
    womenView = null;

    // The parent's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
