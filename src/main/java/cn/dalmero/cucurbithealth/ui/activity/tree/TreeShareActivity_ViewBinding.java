/*
 * Connects TreeShareActivity's annotated fields and click handlers to the views under a given
 * root, and undoes this on unbind. The constructor lets the base binding run first, then looks up
 * each required view by id, failing if a view is missing or has the wrong type. It attaches
 * debounced click listeners for the share and retry buttons. The two listener views are kept in
 * fields so that unbind can detach their listeners; unbind clears this class's references before
 * calling the base unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class TreeShareActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private TreeShareActivity target;

  private View view2131296646;

  private View view2131296627;

  @UiThread
  public TreeShareActivity_ViewBinding(TreeShareActivity target) {
    // With no explicit root, views are searched in the window's decor view, which covers the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeShareActivity_ViewBinding(final TreeShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bgPic = Utils.findRequiredViewAsType(source, R.id.bgPic, "field 'bgPic'", ImageView.class);
    target.codePic = Utils.findRequiredViewAsType(source, R.id.codePic, "field 'codePic'", ImageView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", RoundedImageView.class);
    target.headBg = Utils.findRequiredViewAsType(source, R.id.headBg, "field 'headBg'", ImageView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    // btnShare is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", TextView.class);
    view2131296646 = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap does not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreeShareActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgPic = null;
    target.codePic = null;
    target.headPic = null;
    target.headBg = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.btnShare = null;

    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
