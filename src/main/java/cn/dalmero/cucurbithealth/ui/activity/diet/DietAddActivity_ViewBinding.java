/*
 * Connects DietAddActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id, stores it in the activity, and gives each of the
 * four clickable views a DebouncingOnClickListener that calls the matching activity method. unbind
 * reverses this, clearing the fields and listeners, and fails if called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.diet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DietAddActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is what marks the binding as cleared.
   */
  private DietAddActivity target;

  private View view2131296635;

  private View view2131297316;

  private View view2131297315;

  private View view2131296584;

  @UiThread
  public DietAddActivity_ViewBinding(DietAddActivity target) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietAddActivity_ViewBinding(final DietAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dietDate = Utils.findRequiredViewAsType(source, R.id.dietDate, "field 'dietDate'", TextView.class);
    target.dietTime = Utils.findRequiredViewAsType(source, R.id.dietTime, "field 'dietTime'", TextView.class);
    target.dietDuration = Utils.findRequiredViewAsType(source, R.id.dietDuration, "field 'dietDuration'", TextView.class);
    target.dietContent = Utils.findRequiredViewAsType(source, R.id.dietContent, "field 'dietContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // btnRightTxt is both a field and a click target, so it is found once, cast to TextView, and
    // kept in view2131296635 for unbind.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnFinish' and method 'gotoFinish'");
    target.btnFinish = Utils.castView(view, R.id.btnRightTxt, "field 'btnFinish'", TextView.class);
    view2131296635 = view;
    // DebouncingOnClickListener passes on one click and drops rapid repeats, which limits repeat
    // calls to gotoFinish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoDietTime, "method 'gotoDietTime'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDietTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoDietDuration, "method 'gotoDietDuration'");
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDietDuration(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'btnBack'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DietAddActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dietDate = null;
    target.dietTime = null;
    target.dietDuration = null;
    target.dietContent = null;
    target.gridView = null;
    target.btnFinish = null;

    // Listeners are removed so the views no longer reference the activity through these handlers.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;

    super.unbind();
  }
}
