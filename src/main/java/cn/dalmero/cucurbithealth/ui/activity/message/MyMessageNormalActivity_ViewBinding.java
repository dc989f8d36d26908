/*
 * Connects MyMessageNormalActivity's annotated fields and click handlers to views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id and assigns it to
 * the activity field. For the four clickable views it also keeps a reference and installs a
 * debouncing listener that calls the matching activity method. unbind clears the activity fields,
 * detaches and drops the listeners, then lets the parent clear its own bindings.
 */
package cn.dalmero.cucurbithealth.ui.activity.message;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class MyMessageNormalActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MyMessageNormalActivity target;

  /**
   * Kept only so unbind can remove the click listener; this one is the settings button, which is
   * also stored in mBtnRightTxt.
   */
  private View view2131296635;

  private View view2131296334;

  private View view2131296340;

  private View view2131296627;

  @UiThread
  public MyMessageNormalActivity_ViewBinding(MyMessageNormalActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageNormalActivity_ViewBinding(final MyMessageNormalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has a different type, so the
    // layout and the field types must agree.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mAMessageMyMessageLayoutContent = Utils.findRequiredView(source, R.id.aMessageMyMessageLayoutContent, "field 'mAMessageMyMessageLayoutContent'");
    // btnRightTxt both fills a field and gets a click handler, so it is looked up once, cast to
    // TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRightTxt' and method 'toSetting'");
    target.mBtnRightTxt = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    view2131296635 = view;
    // Debouncing listeners drop rapid repeated clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    target.mAMessageMyMessageLayoutNotify = Utils.findRequiredViewAsType(source, R.id.aMessageMyMessageLayoutNotify, "field 'mAMessageMyMessageLayoutNotify'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.aMessageMyMessageIvClose, "method 'onMAMessageMyMessageIvCloseClicked'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAMessageMyMessageIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aMessageMyMessageTvOpen, "method 'onMAMessageMyMessageTvOpenClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAMessageMyMessageTvOpenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reload'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    MyMessageNormalActivity target = this.target;
    // target is nulled just below, so a second call fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.mAMessageMyMessageLayoutContent = null;
    target.mBtnRightTxt = null;
    target.mAMessageMyMessageLayoutNotify = null;

    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // Parent bindings are cleared after this class's own.
    super.unbind();
  }
}
