/*
 * Wires DeviceR5SFunActivity to its layout. The seven feature icons are looked up and stored in
 * the activity's fields. Seven row layouts get debounced click listeners that call the matching
 * no-argument handler. Each row view is kept in a field of this object so unbind can detach its
 * listener. unbind may run only once: it clears the icon fields and the listeners, then releases
 * the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceR5SFunActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private DeviceR5SFunActivity target;

  /**
   * The row view for R.id.a_dr5sf_layout_set, stored only so unbind can clear its listener. The
   * following six fields hold the other rows in the same way.
   */
  private View view2131296389;

  private View view2131296391;

  private View view2131296387;

  private View view2131296388;

  private View view2131296390;

  private View view2131296386;

  private View view2131296385;

  @UiThread
  public DeviceR5SFunActivity_ViewBinding(DeviceR5SFunActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceR5SFunActivity_ViewBinding(final DeviceR5SFunActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, makes this throw; the quoted text names
    // the field in the error message.
    target.mADr5sfIvSet = Utils.findRequiredViewAsType(source, R.id.a_dr5sf_iv_set, "field 'mADr5sfIvSet'", ImageView.class);
    target.mADr5sfIvStep = Utils.findRequiredViewAsType(source, R.id.a_dr5sf_iv_step, "field 'mADr5sfIvStep'", ImageView.class);
    target.mADr5sfIvHr = Utils.findRequiredViewAsType(source, R.id.a_dr5sf_iv_hr, "field 'mADr5sfIvHr'", ImageView.class);
    target.mADr5sfIvMsg = Utils.findRequiredViewAsType(source, R.id.a_dr5sf_iv_msg, "field 'mADr5sfIvMsg'", ImageView.class);
    target.mADr5sfIvSport = Utils.findRequiredViewAsType(source, R.id.a_dr5sf_iv_sport, "field 'mADr5sfIvSport'", ImageView.class);
    target.mADr5sfIvDis = Utils.findRequiredViewAsType(source, R.id.a_dr5sf_iv_dis, "field 'mADr5sfIvDis'", ImageView.class);
    target.mADr5sfIvCal = Utils.findRequiredViewAsType(source, R.id.a_dr5sf_iv_cal, "field 'mADr5sfIvCal'", ImageView.class);
    // Unlike the icons, rows are fetched only as plain Views, since they just receive clicks.
    view = Utils.findRequiredView(source, R.id.a_dr5sf_layout_set, "method 'onMADr5sfLayoutSetClicked'");
    view2131296389 = view;
    // The debouncing listener ignores further clicks until its re-enable, posted on the main
    // thread, has run. Clicks delivered in the same burst therefore start only one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These handlers take no arguments, so the clicked view is not passed on.
        target.onMADr5sfLayoutSetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.a_dr5sf_layout_step, "method 'onMADr5sfLayoutStepClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMADr5sfLayoutStepClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.a_dr5sf_layout_hr, "method 'onMADr5sfLayoutHrClicked'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMADr5sfLayoutHrClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.a_dr5sf_layout_msg, "method 'onMADr5sfLayoutMsgClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMADr5sfLayoutMsgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.a_dr5sf_layout_sport, "method 'onMADr5sfLayoutSportClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMADr5sfLayoutSportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.a_dr5sf_layout_dis, "method 'onMADr5sfLayoutDisClicked'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMADr5sfLayoutDisClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.a_dr5sf_layout_cal, "method 'onMADr5sfLayoutCalClicked'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMADr5sfLayoutCalClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceR5SFunActivity target = this.target;
    // Throws if unbind has already run, because that run cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's click handlers read these icons, so none of them must run once the fields are
    // nulled here.
    target.mADr5sfIvSet = null;
    target.mADr5sfIvStep = null;
    target.mADr5sfIvHr = null;
    target.mADr5sfIvMsg = null;
    target.mADr5sfIvSport = null;
    target.mADr5sfIvDis = null;
    target.mADr5sfIvCal = null;

    // Removing each listener stops the row views from calling into the activity after unbinding.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    // The base binding is released last, after this class's own bindings are gone.
    super.unbind();
  }
}
