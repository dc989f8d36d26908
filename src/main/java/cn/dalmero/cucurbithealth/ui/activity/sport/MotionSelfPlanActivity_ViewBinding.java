/*
 * Binds the views of a MotionSelfPlanActivity layout into that activity's fields and connects its
 * click handlers, then undoes all of it in unbind. The constructor first lets the base binding
 * handle its own views. It then looks up each id under the source view and casts the result to the
 * field's type. For each clickable view it installs a listener that forwards to the matching
 * activity method, and it keeps that view in a field here. unbind clears the activity fields,
 * detaches those listeners and then calls the base unbind, and it can succeed only once because a
 * second call finds target already null.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.dalmero.library.view.ExpandGridView;

public class MotionSelfPlanActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind, which sets it to null; a null target is how unbind tells that
   * the bindings are already cleared.
   */
  private MotionSelfPlanActivity target;

  /**
   * Clickable views are kept in this object, not only in the activity, because three of them have
   * no activity field at all and unbind still needs them to remove their listeners.
   */
  private View primaryItemView;

  private View middleItemView;

  private View advancedItemView;

  private View btnConfirmView;

  private View btnMotionStrengthView;

  private View btnMotionRateView;

  private View btnStartDateView;

  @UiThread
  public MotionSelfPlanActivity_ViewBinding(MotionSelfPlanActivity target) {
    // The window's decor view is the lookup root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionSelfPlanActivity_ViewBinding(final MotionSelfPlanActivity target, View source) {
    // The base class binds its own fields first; the calls below then fill only this activity's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an ImageView; the
    // quoted description goes into that exception's message.
    target.checkMotionStrength = Utils.findRequiredViewAsType(source, R.id.checkMotionStrength, "field 'checkMotionStrength'", ImageView.class);
    target.motionStrength = Utils.findRequiredViewAsType(source, R.id.motionStrength, "field 'motionStrength'", TextView.class);
    target.motionStrengthResult = Utils.findRequiredViewAsType(source, R.id.motionStrengthResult, "field 'motionStrengthResult'", TextView.class);
    target.motionStrengthResultItem = Utils.findRequiredViewAsType(source, R.id.motionStrengthResultItem, "field 'motionStrengthResultItem'", LinearLayout.class);
    // A view with both a field and a click method is found once as a plain View, then cast for the
    // field, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.primaryItem, "field 'primaryItem' and method 'primarySelect'");
    target.primaryItem = Utils.castView(view, R.id.primaryItem, "field 'primaryItem'", LinearLayout.class);
    primaryItemView = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap calls primarySelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.primarySelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middleItem, "field 'middleItem' and method 'middleSelect'");
    target.middleItem = Utils.castView(view, R.id.middleItem, "field 'middleItem'", LinearLayout.class);
    middleItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.middleSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advancedItem, "field 'advancedItem' and method 'advancedSelect'");
    target.advancedItem = Utils.castView(view, R.id.advancedItem, "field 'advancedItem'", LinearLayout.class);
    advancedItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.advancedSelect(p0);
      }
    });
    // The divider views need no particular widget type, so they are bound as plain View without a
    // cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.checkMotionRate = Utils.findRequiredViewAsType(source, R.id.checkMotionRate, "field 'checkMotionRate'", ImageView.class);
    target.motionRate = Utils.findRequiredViewAsType(source, R.id.motionRate, "field 'motionRate'", TextView.class);
    target.motionRateResult = Utils.findRequiredViewAsType(source, R.id.motionRateResult, "field 'motionRateResult'", TextView.class);
    target.motionRateResultItem = Utils.findRequiredViewAsType(source, R.id.motionRateResultItem, "field 'motionRateResultItem'", LinearLayout.class);
    target.threeTimes = Utils.findRequiredViewAsType(source, R.id.threeTimes, "field 'threeTimes'", RadioButton.class);
    target.fourTimes = Utils.findRequiredViewAsType(source, R.id.fourTimes, "field 'fourTimes'", RadioButton.class);
    target.fiveTimes = Utils.findRequiredViewAsType(source, R.id.fiveTimes, "field 'fiveTimes'", RadioButton.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    target.checkStartDate = Utils.findRequiredViewAsType(source, R.id.checkStartDate, "field 'checkStartDate'", ImageView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.startDateResult = Utils.findRequiredViewAsType(source, R.id.startDateResult, "field 'startDateResult'", TextView.class);
    target.dateShow = Utils.findRequiredViewAsType(source, R.id.dateShow, "field 'dateShow'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ExpandGridView.class);
    target.startDateResultItem = Utils.findRequiredViewAsType(source, R.id.startDateResultItem, "field 'startDateResultItem'", LinearLayout.class);
    // The confirm button is bound as a TextView field and also forwards clicks to confirm.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // loadItem is bound as a field only and gets no click handler.
    target.loadItem = Utils.findRequiredViewAsType(source, R.id.loadItem, "field 'loadItem'", LinearLayout.class);
    // This button has no activity field; only its listener is set. The activity has both a
    // TextView field and a handler method named motionStrength.
    view = Utils.findRequiredView(source, R.id.btnMotionStrength, "method 'motionStrength'");
    btnMotionStrengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.motionStrength(p0);
      }
    });
    // Clicks on btnMotionRate go to the handler named motionMotionRate, not to a method named
    // after the view.
    view = Utils.findRequiredView(source, R.id.btnMotionRate, "method 'motionMotionRate'");
    btnMotionRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.motionMotionRate(p0);
      }
    });
    // As with motionStrength, startDate is both a TextView field and the click handler for
    // btnStartDate.
    view = Utils.findRequiredView(source, R.id.btnStartDate, "method 'startDate'");
    btnStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotionSelfPlanActivity target = this.target;
    // Reading target into a local and nulling the field before clearing makes any second unbind
    // throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no views after unbind.
    target.checkMotionStrength = null;
    target.motionStrength = null;
    target.motionStrengthResult = null;
    target.motionStrengthResultItem = null;
    target.primaryItem = null;
    target.middleItem = null;
    target.advancedItem = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.checkMotionRate = null;
    target.motionRate = null;
    target.motionRateResult = null;
    target.motionRateResultItem = null;
    target.threeTimes = null;
    target.fourTimes = null;
    target.fiveTimes = null;
    target.line5 = null;
    target.line6 = null;
    target.line7 = null;
    target.line8 = null;
    target.checkStartDate = null;
    target.startDate = null;
    target.startDateResult = null;
    target.dateShow = null;
    target.gridView = null;
    target.startDateResultItem = null;
    target.btnConfirm = null;
    target.loadItem = null;

    // Each listener's inner class captures the final target parameter, so detaching them stops the
    // views from keeping the activity reachable.
    primaryItemView.setOnClickListener(null);
    primaryItemView = null;
    middleItemView.setOnClickListener(null);
    middleItemView = null;
    advancedItemView.setOnClickListener(null);
    advancedItemView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnMotionStrengthView.setOnClickListener(null);
    btnMotionStrengthView = null;
    btnMotionRateView.setOnClickListener(null);
    btnMotionRateView = null;
    btnStartDateView.setOnClickListener(null);
    btnStartDateView = null;

    // The base unbind runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
