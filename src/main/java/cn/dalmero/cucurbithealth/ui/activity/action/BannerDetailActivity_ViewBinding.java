/*
 * Connects BannerDetailActivity to its layout: the constructor looks up each view by id, stores it
 * in the matching activity field and attaches click listeners that call the activity's gotoAdd and
 * btnRetryLoad methods. unbind undoes this by clearing the fields, removing the listeners and then
 * letting the base binding clear its own part.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class BannerDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private BannerDetailActivity target;

  /**
   * These two fields hold the clickable views so that unbind can remove their listeners later.
   */
  private View view2131296627;

  private View view2131297303;

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    // With no root view given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain every one of these views.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // gotoAdd is both a bound field and a click target, so it is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.gotoAdd, "field 'gotoAdd' and method 'gotoAdd'");
    target.gotoAdd = Utils.castView(view, R.id.gotoAdd, "field 'gotoAdd'", TextView.class);
    view2131297303 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap starts
    // HabitAddActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoAdd(clickedView);
      }
    });
    // The retry button has only a click handler and no field, so it is kept just in the view
    // field.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnRetryLoad(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BannerDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.progressLoad = null;
    target.noData = null;
    target.errorLayout = null;
    target.pic = null;
    target.title = null;
    target.titleSub = null;
    target.content = null;
    target.addLayout = null;
    target.gotoAdd = null;

    // Removing the listeners stops the views from still holding the activity through the listener.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
