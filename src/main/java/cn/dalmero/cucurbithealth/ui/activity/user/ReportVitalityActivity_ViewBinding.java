/*
 * Binds the vitality screen's title bar, number text, arc progress and radio group onto a
 * ReportVitalityActivity by id, and nulls them again on unbind, after which the base title binding
 * is released. No click handlers are attached here.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.VitaArcProgress;

public class ReportVitalityActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ReportVitalityActivity target;

  @UiThread
  public ReportVitalityActivity_ViewBinding(ReportVitalityActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportVitalityActivity_ViewBinding(ReportVitalityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class.
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", RelativeLayout.class);
    target.totalStep = Utils.findRequiredViewAsType(source, R.id.totalStep, "field 'totalStep'", FontNumTextView.class);
    target.stepProgressBar = Utils.findRequiredViewAsType(source, R.id.stepProgressBar, "field 'stepProgressBar'", VitaArcProgress.class);
    target.btnRadioGroup = Utils.findRequiredViewAsType(source, R.id.btnRadioGroup, "field 'btnRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ReportVitalityActivity target = this.target;
    // A second unbind throws instead of clearing an already detached activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleItem = null;
    target.totalStep = null;
    target.stepProgressBar = null;
    target.btnRadioGroup = null;

    // The base title fields are cleared last.
    super.unbind();
  }
}
