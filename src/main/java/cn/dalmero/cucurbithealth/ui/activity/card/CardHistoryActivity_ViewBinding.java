/*
 * Connects CardHistoryActivity's annotated fields to views found by id in the given root, after
 * the base binding runs. Debounced clicks on btnRetryLoad are sent to reTry. unbind clears each of
 * these fields, detaches the retry listener and then unbinds the base, throwing if called a second
 * time.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class CardHistoryActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private CardHistoryActivity target;

  /**
   * Kept only so unbind can remove the retry button's listener, since the button has no field on
   * the activity.
   */
  private View view2131296627;

  @UiThread
  public CardHistoryActivity_ViewBinding(CardHistoryActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardHistoryActivity_ViewBinding(final CardHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mACardHistoryRV = Utils.findRequiredViewAsType(source, R.id.ACardHistoryRV, "field 'mACardHistoryRV'", RecyclerView.class);
    target.mACardHistoryContent = Utils.findRequiredViewAsType(source, R.id.ACardHistoryContent, "field 'mACardHistoryContent'", ScrollView.class);
    // The missing-view message names only the method, since this view is bound to no field.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reTry'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTry(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.mACardHistoryRV = null;
    target.mACardHistoryContent = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
