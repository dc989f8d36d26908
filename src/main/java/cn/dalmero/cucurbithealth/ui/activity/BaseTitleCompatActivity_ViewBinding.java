/*
 * Binds titleText, btnBack and subItem on a BaseTitleCompatActivity to the views titleText,
 * btnLeftImg and subItem, sends clicks on btnLeftImg to back(), and undoes all of this in unbind.
 * Each lookup is required, so a layout missing any of the three ids makes the constructor throw.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class BaseTitleCompatActivity_ViewBinding implements Unbinder {
  private BaseTitleCompatActivity target;

  private View view7f090148;

  @UiThread
  public BaseTitleCompatActivity_ViewBinding(BaseTitleCompatActivity target) {
    // Searches the whole window from the decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleCompatActivity_ViewBinding(final BaseTitleCompatActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnLeftImg, "field 'btnBack'", ImageView.class);
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    // subItem stays a plain View, since the activity only changes its visibility.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleCompatActivity target = this.target;
    // The target is cleared right after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.btnBack = null;
    target.subItem = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
