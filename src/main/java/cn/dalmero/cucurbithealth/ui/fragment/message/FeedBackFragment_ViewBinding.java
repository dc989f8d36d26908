/*
 * Binds FeedBackFragment's RecyclerView, no-data text, no-data layout and content view from an
 * inflated root into the fragment's fields, and nulls them again in unbind. The fragment's null
 * checks in changeData rely on these fields being null before binding and after unbinding.
 */
package cn.dalmero.cucurbithealth.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  @UiThread
  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    target.mFMessageFeedbackRv = Utils.findRequiredViewAsType(source, R.id.f_message_feedback_rv, "field 'mFMessageFeedbackRv'", RecyclerView.class);
    target.mFMessageFeedbackTvNodata = Utils.findRequiredViewAsType(source, R.id.f_message_feedback_tv_nodata, "field 'mFMessageFeedbackTvNodata'", TextView.class);
    target.mFMessageFeedbackLayoutNodata = Utils.findRequiredViewAsType(source, R.id.f_message_feedback_layout_nodata, "field 'mFMessageFeedbackLayoutNodata'", LinearLayout.class);
    // The content view needs no cast, so the plain lookup is enough; it still throws if the id is
    // absent.
    target.mFMessageFeedbackContent = Utils.findRequiredView(source, R.id.f_message_feedback_content, "field 'mFMessageFeedbackContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFMessageFeedbackRv = null;
    target.mFMessageFeedbackTvNodata = null;
    target.mFMessageFeedbackLayoutNodata = null;
    target.mFMessageFeedbackContent = null;
  }
}
