/*
 * Extends the base title activity's binding to find ActivityMapQuestionActivity's own views under
 * the given root and wire btnAnswer's click to its btnAnswer method. The constructor calls super
 * first, so the base fields are bound before this class's. unbind works in the reverse order: it
 * clears this class's fields and listener, then calls super.unbind last. Each lookup throws if its
 * id is absent or the view has the wrong type, so a layout mismatch fails when the binding is
 * created.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;

import com.dalmero.library.view.ExpandListView;

public class ActivityMapQuestionActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ActivityMapQuestionActivity target;

  private View view2131296535;

  @UiThread
  public ActivityMapQuestionActivity_ViewBinding(ActivityMapQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapQuestionActivity_ViewBinding(final ActivityMapQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // btnAnswer is looked up once and serves both as the field, after a type-checked cast to
    // TextView, and as the click source.
    view = Utils.findRequiredView(source, R.id.btnAnswer, "field 'btnAnswer' and method 'btnAnswer'");
    target.btnAnswer = Utils.castView(view, R.id.btnAnswer, "field 'btnAnswer'", TextView.class);
    // Kept only so unbind can remove the listener.
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAnswer(p0);
      }
    });
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.subItemSub = Utils.findRequiredView(source, R.id.subItemSub, "field 'subItemSub'");
  }

  @Override
  public void unbind() {
    ActivityMapQuestionActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call, and super.unbind is
    // then not reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.titleItem = null;
    target.listView = null;
    target.btnAnswer = null;
    target.question = null;
    target.desc = null;
    target.subItem = null;
    target.subItemSub = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;

    super.unbind();
  }
}
