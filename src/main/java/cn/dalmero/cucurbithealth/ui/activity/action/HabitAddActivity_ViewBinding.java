/*
 * Binds HabitAddActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each required view by id under the given root and assigns it to the
 * matching activity field. It also connects six views to the activity's click methods through
 * DebouncingOnClickListener. The click views are kept in fields so that unbind can detach their
 * listeners after it clears the activity's view fields and before it calls the base class's
 * unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class HabitAddActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private HabitAddActivity target;

  /**
   * Holds the btnAdd view assigned in the constructor so that unbind can remove its listener. The
   * five fields below do the same for the Next, Previous, retry, gotoTarget and btnChange views.
   */
  private View view2131296519;

  private View view2131298405;

  private View view2131298407;

  private View view2131296627;

  private View view2131297384;

  private View view2131296544;

  /**
   * Uses the activity window's decor view as the search root, so views anywhere in the activity's
   * layout can be found.
   */
  @UiThread
  public HabitAddActivity_ViewBinding(HabitAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitAddActivity_ViewBinding(final HabitAddActivity target, View source) {
    // The base class binds its own views first, before this class binds the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the quoted field
    // description in the message. This fails at bind time rather than on a later null access.
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.feelContent = Utils.findRequiredViewAsType(source, R.id.feelContent, "field 'feelContent'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.picIcon = Utils.findRequiredViewAsType(source, R.id.picIcon, "field 'picIcon'", RoundedImageView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to TextView for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'btnAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    view2131296519 = view;
    // The debouncing listener stops rapid repeat taps from calling the handler twice. This matters
    // for btnAdd, which starts a save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd(p0);
      }
    });
    target.mAHabitAddLayoutStage1 = Utils.findRequiredView(source, R.id.a_habit_add_layout_stage1, "field 'mAHabitAddLayoutStage1'");
    target.mAHabitAddLayoutStage2 = Utils.findRequiredView(source, R.id.a_habit_add_layout_stage2, "field 'mAHabitAddLayoutStage2'");
    target.mStage1Rv = Utils.findRequiredViewAsType(source, R.id.stage1_rv, "field 'mStage1Rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stage1_btn_next, "field 'mStage1BtnNext' and method 'next'");
    target.mStage1BtnNext = Utils.castView(view, R.id.stage1_btn_next, "field 'mStage1BtnNext'", TextView.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stage2_btn_pre, "field 'mStage2BtnPre' and method 'pre'");
    target.mStage2BtnPre = Utils.castView(view, R.id.stage2_btn_pre, "field 'mStage2BtnPre'", TextView.class);
    view2131298407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pre(p0);
      }
    });
    // Retry, gotoTarget and btnChange are click targets only. No activity field receives these
    // views.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoTarget, "method 'gotoTarget'");
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTarget(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChange, "method 'btnChange'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChange(p0);
      }
    });
  }

  /**
   * Releases every view reference held by the activity and this object. Calling it a second time
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HabitAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps marks the binding as released, which the check above
    // relies on.
    this.target = null;

    target.contentLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.gridView = null;
    target.feelContent = null;
    target.title = null;
    target.picIcon = null;
    target.titleSub = null;
    target.name = null;
    target.desc = null;
    target.btnAdd = null;
    target.mAHabitAddLayoutStage1 = null;
    target.mAHabitAddLayoutStage2 = null;
    target.mStage1Rv = null;
    target.mStage1BtnNext = null;
    target.mStage2BtnPre = null;

    // Each stored click view has its listener removed so it no longer holds the activity, and the
    // view reference is then dropped.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131298407.setOnClickListener(null);
    view2131298407 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;

    // Base-class bindings are released last, the reverse of construction order.
    super.unbind();
  }
}
