/*
 * Binds the views of the fragment's layout to fields on a MainTodayActionFragment and routes their
 * clicks to its handler methods, using ButterKnife's Unbinder contract. The constructor looks up
 * each view in the given root, casts it where the field needs a narrower type, stores it on the
 * fragment, and hooks a debouncing click listener onto interactive views that calls back into the
 * fragment. Each view that gets a listener is also kept in a private field of this class. unbind()
 * later nulls every fragment field, detaches those listeners and drops this object's hold on the
 * fragment, so it must run at most once, after the constructor.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment while the binding is live and every listener view, so the view hierarchy and
 * the fragment stay linked through this object until unbind() clears both sides.
 */
public class MainTodayActionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that the
   * bindings were already cleared and to refuse a second run.
   */
  private MainTodayActionFragment target;

  /**
   * This field and each view field below holds one view that received a click listener in the
   * constructor, whether or not the fragment also has a field for it. They exist so that unbind()
   * can call setOnClickListener(null) on exactly those views; adding a new clickable view needs a
   * matching field here and a matching clear in unbind().
   */
  private View view2131296528;

  private View view2131296614;

  private View view2131296521;

  private View view2131297427;

  private View view2131297428;

  private View view2131297429;

  private View view2131297430;

  private View view2131297431;

  private View view2131296547;

  private View view2131296548;

  private View view2131296549;

  private View view2131296550;

  private View view2131296551;

  private View view2131297908;

  private View view2131297246;

  private View view2131296527;

  private View view2131297358;

  private View view2131297375;

  private View view2131296520;

  private View view2131297324;

  private View view2131297314;

  private View view2131297397;

  private View view2131297356;

  private View view2131297379;

  private View view2131297097;

  private View view2131297098;

  private View view2131297099;

  private View view2131297100;

  private View view2131299069;

  private View view2131299070;

  private View view2131298042;

  private View view2131298043;

  private View view2131298044;

  private View view2131298045;

  private View view2131298490;

  private View view2131298494;

  private View view2131298495;

  private View view2131298496;

  private View view2131298497;

  private View view2131298498;

  private View view2131298499;

  private View view2131298500;

  private View view2131298501;

  private View view2131298491;

  /**
   * Together with the three fields below, holds one of the last four listener views the
   * constructor hooks up: the retry button, the close icon of the low-battery tip, and the upload
   * and close views of the dbpnui block.
   */
  private View view2131296627;

  private View view2131297244;

  private View view2131297043;

  private View view2131297039;

  /**
   * Must be called on the main thread with the fragment and the root view that contains every id
   * used below; any lookup or cast that fails throws during construction, leaving the fields
   * assigned before that point already set on the fragment and no Unbinder returned.
   */
  @UiThread
  public MainTodayActionFragment_ViewBinding(final MainTodayActionFragment target, View source) {
    // Stored before any lookup so the binding knows its fragment, while unbind() still depends on
    // this field to guard against being run twice.
    this.target = target;

    // One local reused for every view that needs both a field and a listener, or only a listener;
    // each block reassigns it before use, so a block must never rely on the value left by the
    // previous one.
    View view;
    // findRequiredViewAsType searches the source tree for the id and casts the result to the given
    // class; the library throws IllegalStateException, quoting the description string, when the id
    // is absent or the view has another type, so a layout change that drops or retypes a view
    // fails here at bind time.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", LinearLayout.class);
    // The field name and the layout id differ here, so renaming either one needs this line updated
    // to match.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_main_today_sv, "field 'scrollView'", ScrollView.class);
    // For views that carry both a field and a handler, the lookup and the cast are split:
    // findRequiredView fetches the plain View so it can receive a listener, and the description
    // mentions both the field and the method so a missing view is reported with both.
    view = Utils.findRequiredView(source, R.id.btnAddProjectSub, "field 'btnAddProjectSub' and method 'btnAddProject'");
    // castView checks the fetched view against FrameLayout and throws IllegalStateException with
    // the field description if the layout uses another type.
    target.btnAddProjectSub = Utils.castView(view, R.id.btnAddProjectSub, "field 'btnAddProjectSub'", FrameLayout.class);
    // Kept only so unbind() can detach the listener; the fragment field alone is not enough
    // because several clickable views further down have no fragment field at all.
    view2131296528 = view;
    // The anonymous listener captures the final target parameter, so as long as the view keeps
    // this listener it keeps the fragment reachable; that is why unbind() removes each listener
    // rather than just nulling fields. The library's debouncing listener filters rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler shared by several views can tell which one
        // fired from p0.
        target.btnAddProject(p0);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.projectLayout, "field 'projectLayout'", LinearLayout.class);
    target.projectBg = Utils.findRequiredViewAsType(source, R.id.projectBg, "field 'projectBg'", RoundedImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.projectDesc = Utils.findRequiredViewAsType(source, R.id.projectDesc, "field 'projectDesc'", TextView.class);
    target.projectRestLayout = Utils.findRequiredViewAsType(source, R.id.projectRestLayout, "field 'projectRestLayout'", RelativeLayout.class);
    target.projectTrainLayout = Utils.findRequiredViewAsType(source, R.id.projectTrainLayout, "field 'projectTrainLayout'", FrameLayout.class);
    // A second view wired to btnAddProject; the same handler is also reached from btnAddProjectSub
    // above and from the btnAddProject view further down, so changes to that handler affect all
    // three entry points.
    view = Utils.findRequiredView(source, R.id.btnProjectFinish, "field 'btnProjectFinish' and method 'btnAddProject'");
    target.btnProjectFinish = Utils.castView(view, R.id.btnProjectFinish, "field 'btnProjectFinish'", FrameLayout.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddProject(p0);
      }
    });
    // Like the project buttons, the habit add action has two entry points; btnAddHabitSub here and
    // the btnAddHabit view later both call btnAddHabit.
    view = Utils.findRequiredView(source, R.id.btnAddHabitSub, "field 'btnAddHabitSub' and method 'btnAddHabit'");
    target.btnAddHabitSub = Utils.castView(view, R.id.btnAddHabitSub, "field 'btnAddHabitSub'", FrameLayout.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddHabit(p0);
      }
    });
    // The habit section's container, needed by the fragment to show or hide the habit block as a
    // whole.
    target.habitLayout = Utils.findRequiredViewAsType(source, R.id.habitLayout, "field 'habitLayout'", LinearLayout.class);
    // Each of the five habit buttons has its own handler named after it, unlike the pressure and
    // sugar buttons further down which share one handler per group.
    view = Utils.findRequiredView(source, R.id.habitBtn1, "field 'habitBtn1' and method 'habitBtn1'");
    target.habitBtn1 = Utils.castView(view, R.id.habitBtn1, "field 'habitBtn1'", FrameLayout.class);
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.habitBtn1(p0);
      }
    });
    // Each of the first four habit buttons is followed by its icon and name views, bound as a pair
    // with matching numeric suffixes; habitBtn5 has no such pair.
    target.picIcon1 = Utils.findRequiredViewAsType(source, R.id.picIcon1, "field 'picIcon1'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.habitBtn2, "field 'habitBtn2' and method 'habitBtn2'");
    target.habitBtn2 = Utils.castView(view, R.id.habitBtn2, "field 'habitBtn2'", FrameLayout.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.habitBtn2(p0);
      }
    });
    target.picIcon2 = Utils.findRequiredViewAsType(source, R.id.picIcon2, "field 'picIcon2'", ImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.habitBtn3, "field 'habitBtn3' and method 'habitBtn3'");
    target.habitBtn3 = Utils.castView(view, R.id.habitBtn3, "field 'habitBtn3'", FrameLayout.class);
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.habitBtn3(p0);
      }
    });
    target.picIcon3 = Utils.findRequiredViewAsType(source, R.id.picIcon3, "field 'picIcon3'", ImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.habitBtn4, "field 'habitBtn4' and method 'habitBtn4'");
    target.habitBtn4 = Utils.castView(view, R.id.habitBtn4, "field 'habitBtn4'", FrameLayout.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.habitBtn4(p0);
      }
    });
    target.picIcon4 = Utils.findRequiredViewAsType(source, R.id.picIcon4, "field 'picIcon4'", ImageView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    // habitBtn5 is cast to LinearLayout while habitBtn1 to habitBtn4 are FrameLayout, so the
    // fragment's field for it must be declared with the matching type or the cast will throw.
    view = Utils.findRequiredView(source, R.id.habitBtn5, "field 'habitBtn5' and method 'habitBtn5'");
    target.habitBtn5 = Utils.castView(view, R.id.habitBtn5, "field 'habitBtn5'", LinearLayout.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.habitBtn5(p0);
      }
    });
    // The habit flag views are bound as plain View with no cast, so the layout may use any view
    // type for them; only the id has to exist.
    target.habitFlag1 = Utils.findRequiredView(source, R.id.habitFlag1, "field 'habitFlag1'");
    target.habitFlag2 = Utils.findRequiredView(source, R.id.habitFlag2, "field 'habitFlag2'");
    target.habitFlag3 = Utils.findRequiredView(source, R.id.habitFlag3, "field 'habitFlag3'");
    target.habitFlag4 = Utils.findRequiredView(source, R.id.habitFlag4, "field 'habitFlag4'");
    // The diet section binds a container, four flag views and four name text views; the diet
    // buttons that react to clicks are hooked up later without fragment fields.
    target.dietLayout = Utils.findRequiredViewAsType(source, R.id.dietLayout, "field 'dietLayout'", LinearLayout.class);
    target.dietFlag1 = Utils.findRequiredView(source, R.id.dietFlag1, "field 'dietFlag1'");
    target.dietFlag2 = Utils.findRequiredView(source, R.id.dietFlag2, "field 'dietFlag2'");
    target.dietFlag3 = Utils.findRequiredView(source, R.id.dietFlag3, "field 'dietFlag3'");
    target.dietFlag4 = Utils.findRequiredView(source, R.id.dietFlag4, "field 'dietFlag4'");
    target.dietName1 = Utils.findRequiredViewAsType(source, R.id.dietName1, "field 'dietName1'", TextView.class);
    target.dietName2 = Utils.findRequiredViewAsType(source, R.id.dietName2, "field 'dietName2'", TextView.class);
    target.dietName3 = Utils.findRequiredViewAsType(source, R.id.dietName3, "field 'dietName3'", TextView.class);
    target.dietName4 = Utils.findRequiredViewAsType(source, R.id.dietName4, "field 'dietName4'", TextView.class);
    // Weight and waistline share the same four-part shape: a value text, a unit text, a name text
    // and an untyped flag view.
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.weightLayout, "field 'weightLayout'", LinearLayout.class);
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weightValue, "field 'weightValue'", TextView.class);
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weightUnit, "field 'weightUnit'", TextView.class);
    target.weightName = Utils.findRequiredViewAsType(source, R.id.weightName, "field 'weightName'", TextView.class);
    target.weightFlag = Utils.findRequiredView(source, R.id.weightFlag, "field 'weightFlag'");
    target.waistlineValue = Utils.findRequiredViewAsType(source, R.id.waistlineValue, "field 'waistlineValue'", TextView.class);
    target.waistlineUnit = Utils.findRequiredViewAsType(source, R.id.waistlineUnit, "field 'waistlineUnit'", TextView.class);
    target.waistlineName = Utils.findRequiredViewAsType(source, R.id.waistlineName, "field 'waistlineName'", TextView.class);
    target.waistlineFlag = Utils.findRequiredView(source, R.id.waistlineFlag, "field 'waistlineFlag'");
    // The pressure section has four groups, each of six views: value, unit, name, flag and two
    // state texts; a group's second state field repeats its digit, for example pressureState1 and
    // pressureState11 for group 1.
    target.pressureLayout = Utils.findRequiredViewAsType(source, R.id.pressureLayout, "field 'pressureLayout'", LinearLayout.class);
    target.pressureValue1 = Utils.findRequiredViewAsType(source, R.id.pressureValue1, "field 'pressureValue1'", TextView.class);
    target.pressureUnit1 = Utils.findRequiredViewAsType(source, R.id.pressureUnit1, "field 'pressureUnit1'", TextView.class);
    target.pressureName1 = Utils.findRequiredViewAsType(source, R.id.pressureName1, "field 'pressureName1'", TextView.class);
    target.pressureFlag1 = Utils.findRequiredView(source, R.id.pressureFlag1, "field 'pressureFlag1'");
    target.pressureState1 = Utils.findRequiredViewAsType(source, R.id.pressureState1, "field 'pressureState1'", TextView.class);
    // Second state text of pressure group 1; the doubled digit marks the second state slot, not a
    // group number eleven.
    target.pressureState11 = Utils.findRequiredViewAsType(source, R.id.pressureState11, "field 'pressureState11'", TextView.class);
    target.pressureValue2 = Utils.findRequiredViewAsType(source, R.id.pressureValue2, "field 'pressureValue2'", TextView.class);
    target.pressureUnit2 = Utils.findRequiredViewAsType(source, R.id.pressureUnit2, "field 'pressureUnit2'", TextView.class);
    target.pressureName2 = Utils.findRequiredViewAsType(source, R.id.pressureName2, "field 'pressureName2'", TextView.class);
    target.pressureFlag2 = Utils.findRequiredView(source, R.id.pressureFlag2, "field 'pressureFlag2'");
    target.pressureState2 = Utils.findRequiredViewAsType(source, R.id.pressureState2, "field 'pressureState2'", TextView.class);
    target.pressureState22 = Utils.findRequiredViewAsType(source, R.id.pressureState22, "field 'pressureState22'", TextView.class);
    target.pressureValue3 = Utils.findRequiredViewAsType(source, R.id.pressureValue3, "field 'pressureValue3'", TextView.class);
    target.pressureUnit3 = Utils.findRequiredViewAsType(source, R.id.pressureUnit3, "field 'pressureUnit3'", TextView.class);
    target.pressureName3 = Utils.findRequiredViewAsType(source, R.id.pressureName3, "field 'pressureName3'", TextView.class);
    target.pressureFlag3 = Utils.findRequiredView(source, R.id.pressureFlag3, "field 'pressureFlag3'");
    target.pressureState3 = Utils.findRequiredViewAsType(source, R.id.pressureState3, "field 'pressureState3'", TextView.class);
    target.pressureState33 = Utils.findRequiredViewAsType(source, R.id.pressureState33, "field 'pressureState33'", TextView.class);
    target.pressureValue4 = Utils.findRequiredViewAsType(source, R.id.pressureValue4, "field 'pressureValue4'", TextView.class);
    target.pressureUnit4 = Utils.findRequiredViewAsType(source, R.id.pressureUnit4, "field 'pressureUnit4'", TextView.class);
    target.pressureName4 = Utils.findRequiredViewAsType(source, R.id.pressureName4, "field 'pressureName4'", TextView.class);
    target.pressureFlag4 = Utils.findRequiredView(source, R.id.pressureFlag4, "field 'pressureFlag4'");
    target.pressureState4 = Utils.findRequiredViewAsType(source, R.id.pressureState4, "field 'pressureState4'", TextView.class);
    target.pressureState44 = Utils.findRequiredViewAsType(source, R.id.pressureState44, "field 'pressureState44'", TextView.class);
    // The sugar section has twelve groups built the same way as the pressure groups: value, unit,
    // name, flag and two state texts per group, with the second state field named by repeating the
    // group number.
    target.sugarLayout = Utils.findRequiredViewAsType(source, R.id.sugarLayout, "field 'sugarLayout'", LinearLayout.class);
    target.sugarValue1 = Utils.findRequiredViewAsType(source, R.id.sugarValue1, "field 'sugarValue1'", TextView.class);
    target.sugarUnit1 = Utils.findRequiredViewAsType(source, R.id.sugarUnit1, "field 'sugarUnit1'", TextView.class);
    target.sugarName1 = Utils.findRequiredViewAsType(source, R.id.sugarName1, "field 'sugarName1'", TextView.class);
    target.sugarFlag1 = Utils.findRequiredView(source, R.id.sugarFlag1, "field 'sugarFlag1'");
    target.sugarState1 = Utils.findRequiredViewAsType(source, R.id.sugarState1, "field 'sugarState1'", TextView.class);
    target.sugarState11 = Utils.findRequiredViewAsType(source, R.id.sugarState11, "field 'sugarState11'", TextView.class);
    target.sugarValue2 = Utils.findRequiredViewAsType(source, R.id.sugarValue2, "field 'sugarValue2'", TextView.class);
    target.sugarUnit2 = Utils.findRequiredViewAsType(source, R.id.sugarUnit2, "field 'sugarUnit2'", TextView.class);
    target.sugarName2 = Utils.findRequiredViewAsType(source, R.id.sugarName2, "field 'sugarName2'", TextView.class);
    target.sugarFlag2 = Utils.findRequiredView(source, R.id.sugarFlag2, "field 'sugarFlag2'");
    target.sugarState2 = Utils.findRequiredViewAsType(source, R.id.sugarState2, "field 'sugarState2'", TextView.class);
    target.sugarState22 = Utils.findRequiredViewAsType(source, R.id.sugarState22, "field 'sugarState22'", TextView.class);
    target.sugarValue3 = Utils.findRequiredViewAsType(source, R.id.sugarValue3, "field 'sugarValue3'", TextView.class);
    target.sugarUnit3 = Utils.findRequiredViewAsType(source, R.id.sugarUnit3, "field 'sugarUnit3'", TextView.class);
    target.sugarName3 = Utils.findRequiredViewAsType(source, R.id.sugarName3, "field 'sugarName3'", TextView.class);
    target.sugarFlag3 = Utils.findRequiredView(source, R.id.sugarFlag3, "field 'sugarFlag3'");
    target.sugarState3 = Utils.findRequiredViewAsType(source, R.id.sugarState3, "field 'sugarState3'", TextView.class);
    target.sugarState33 = Utils.findRequiredViewAsType(source, R.id.sugarState33, "field 'sugarState33'", TextView.class);
    target.sugarValue4 = Utils.findRequiredViewAsType(source, R.id.sugarValue4, "field 'sugarValue4'", TextView.class);
    target.sugarUnit4 = Utils.findRequiredViewAsType(source, R.id.sugarUnit4, "field 'sugarUnit4'", TextView.class);
    target.sugarName4 = Utils.findRequiredViewAsType(source, R.id.sugarName4, "field 'sugarName4'", TextView.class);
    target.sugarFlag4 = Utils.findRequiredView(source, R.id.sugarFlag4, "field 'sugarFlag4'");
    target.sugarState4 = Utils.findRequiredViewAsType(source, R.id.sugarState4, "field 'sugarState4'", TextView.class);
    target.sugarState44 = Utils.findRequiredViewAsType(source, R.id.sugarState44, "field 'sugarState44'", TextView.class);
    target.sugarValue5 = Utils.findRequiredViewAsType(source, R.id.sugarValue5, "field 'sugarValue5'", TextView.class);
    target.sugarUnit5 = Utils.findRequiredViewAsType(source, R.id.sugarUnit5, "field 'sugarUnit5'", TextView.class);
    target.sugarName5 = Utils.findRequiredViewAsType(source, R.id.sugarName5, "field 'sugarName5'", TextView.class);
    target.sugarFlag5 = Utils.findRequiredView(source, R.id.sugarFlag5, "field 'sugarFlag5'");
    target.sugarState5 = Utils.findRequiredViewAsType(source, R.id.sugarState5, "field 'sugarState5'", TextView.class);
    target.sugarState55 = Utils.findRequiredViewAsType(source, R.id.sugarState55, "field 'sugarState55'", TextView.class);
    target.sugarValue6 = Utils.findRequiredViewAsType(source, R.id.sugarValue6, "field 'sugarValue6'", TextView.class);
    target.sugarUnit6 = Utils.findRequiredViewAsType(source, R.id.sugarUnit6, "field 'sugarUnit6'", TextView.class);
    target.sugarName6 = Utils.findRequiredViewAsType(source, R.id.sugarName6, "field 'sugarName6'", TextView.class);
    target.sugarFlag6 = Utils.findRequiredView(source, R.id.sugarFlag6, "field 'sugarFlag6'");
    target.sugarState6 = Utils.findRequiredViewAsType(source, R.id.sugarState6, "field 'sugarState6'", TextView.class);
    target.sugarState66 = Utils.findRequiredViewAsType(source, R.id.sugarState66, "field 'sugarState66'", TextView.class);
    target.sugarValue7 = Utils.findRequiredViewAsType(source, R.id.sugarValue7, "field 'sugarValue7'", TextView.class);
    target.sugarUnit7 = Utils.findRequiredViewAsType(source, R.id.sugarUnit7, "field 'sugarUnit7'", TextView.class);
    target.sugarName7 = Utils.findRequiredViewAsType(source, R.id.sugarName7, "field 'sugarName7'", TextView.class);
    target.sugarFlag7 = Utils.findRequiredView(source, R.id.sugarFlag7, "field 'sugarFlag7'");
    target.sugarState7 = Utils.findRequiredViewAsType(source, R.id.sugarState7, "field 'sugarState7'", TextView.class);
    target.sugarState77 = Utils.findRequiredViewAsType(source, R.id.sugarState77, "field 'sugarState77'", TextView.class);
    target.sugarValue8 = Utils.findRequiredViewAsType(source, R.id.sugarValue8, "field 'sugarValue8'", TextView.class);
    target.sugarUnit8 = Utils.findRequiredViewAsType(source, R.id.sugarUnit8, "field 'sugarUnit8'", TextView.class);
    target.sugarName8 = Utils.findRequiredViewAsType(source, R.id.sugarName8, "field 'sugarName8'", TextView.class);
    target.sugarFlag8 = Utils.findRequiredView(source, R.id.sugarFlag8, "field 'sugarFlag8'");
    target.sugarState8 = Utils.findRequiredViewAsType(source, R.id.sugarState8, "field 'sugarState8'", TextView.class);
    target.sugarState88 = Utils.findRequiredViewAsType(source, R.id.sugarState88, "field 'sugarState88'", TextView.class);
    target.sugarValue9 = Utils.findRequiredViewAsType(source, R.id.sugarValue9, "field 'sugarValue9'", TextView.class);
    target.sugarUnit9 = Utils.findRequiredViewAsType(source, R.id.sugarUnit9, "field 'sugarUnit9'", TextView.class);
    target.sugarName9 = Utils.findRequiredViewAsType(source, R.id.sugarName9, "field 'sugarName9'", TextView.class);
    target.sugarFlag9 = Utils.findRequiredView(source, R.id.sugarFlag9, "field 'sugarFlag9'");
    target.sugarState9 = Utils.findRequiredViewAsType(source, R.id.sugarState9, "field 'sugarState9'", TextView.class);
    target.sugarState99 = Utils.findRequiredViewAsType(source, R.id.sugarState99, "field 'sugarState99'", TextView.class);
    target.sugarValue10 = Utils.findRequiredViewAsType(source, R.id.sugarValue10, "field 'sugarValue10'", TextView.class);
    target.sugarUnit10 = Utils.findRequiredViewAsType(source, R.id.sugarUnit10, "field 'sugarUnit10'", TextView.class);
    target.sugarName10 = Utils.findRequiredViewAsType(source, R.id.sugarName10, "field 'sugarName10'", TextView.class);
    target.sugarFlag10 = Utils.findRequiredView(source, R.id.sugarFlag10, "field 'sugarFlag10'");
    target.sugarState10 = Utils.findRequiredViewAsType(source, R.id.sugarState10, "field 'sugarState10'", TextView.class);
    // For group 10 the repeated number gives sugarState1010 as the second state field.
    target.sugarState1010 = Utils.findRequiredViewAsType(source, R.id.sugarState1010, "field 'sugarState1010'", TextView.class);
    target.sugarValue11 = Utils.findRequiredViewAsType(source, R.id.sugarValue11, "field 'sugarValue11'", TextView.class);
    target.sugarUnit11 = Utils.findRequiredViewAsType(source, R.id.sugarUnit11, "field 'sugarUnit11'", TextView.class);
    target.sugarName11 = Utils.findRequiredViewAsType(source, R.id.sugarName11, "field 'sugarName11'", TextView.class);
    target.sugarFlag11 = Utils.findRequiredView(source, R.id.sugarFlag11, "field 'sugarFlag11'");
    // Group 11's state fields are sugarState111 and sugarState1111, because sugarState11 already
    // names group 1's second state; a maintainer adding or moving sugar groups must not confuse
    // the two.
    target.sugarState111 = Utils.findRequiredViewAsType(source, R.id.sugarState111, "field 'sugarState111'", TextView.class);
    target.sugarState1111 = Utils.findRequiredViewAsType(source, R.id.sugarState1111, "field 'sugarState1111'", TextView.class);
    target.sugarValue12 = Utils.findRequiredViewAsType(source, R.id.sugarValue12, "field 'sugarValue12'", TextView.class);
    target.sugarUnit12 = Utils.findRequiredViewAsType(source, R.id.sugarUnit12, "field 'sugarUnit12'", TextView.class);
    target.sugarName12 = Utils.findRequiredViewAsType(source, R.id.sugarName12, "field 'sugarName12'", TextView.class);
    target.sugarFlag12 = Utils.findRequiredView(source, R.id.sugarFlag12, "field 'sugarFlag12'");
    // Group 12 follows the repeated-number rule again: sugarState12 and sugarState1212.
    target.sugarState12 = Utils.findRequiredViewAsType(source, R.id.sugarState12, "field 'sugarState12'", TextView.class);
    target.sugarState1212 = Utils.findRequiredViewAsType(source, R.id.sugarState1212, "field 'sugarState1212'", TextView.class);
    // The five btnClick views each have a fragment field and their own numbered handler; they are
    // cast to LinearLayout, so the layout must keep that type.
    view = Utils.findRequiredView(source, R.id.btnClick1, "field 'btnClick1' and method 'btnClick1'");
    target.btnClick1 = Utils.castView(view, R.id.btnClick1, "field 'btnClick1'", LinearLayout.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClick2, "field 'btnClick2' and method 'btnClick2'");
    target.btnClick2 = Utils.castView(view, R.id.btnClick2, "field 'btnClick2'", LinearLayout.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClick3, "field 'btnClick3' and method 'btnClick3'");
    target.btnClick3 = Utils.castView(view, R.id.btnClick3, "field 'btnClick3'", LinearLayout.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClick4, "field 'btnClick4' and method 'btnClick4'");
    target.btnClick4 = Utils.castView(view, R.id.btnClick4, "field 'btnClick4'", LinearLayout.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClick5, "field 'btnClick5' and method 'btnClick5'");
    target.btnClick5 = Utils.castView(view, R.id.btnClick5, "field 'btnClick5'", LinearLayout.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick5(p0);
      }
    });
    // One status text per section, in the same order as the sections bound above: project, habit,
    // diet, weight, pressure and sugar.
    target.statusProject = Utils.findRequiredViewAsType(source, R.id.statusProject, "field 'statusProject'", TextView.class);
    target.statusHabit = Utils.findRequiredViewAsType(source, R.id.statusHabit, "field 'statusHabit'", TextView.class);
    target.statusDiet = Utils.findRequiredViewAsType(source, R.id.statusDiet, "field 'statusDiet'", TextView.class);
    target.statusWeight = Utils.findRequiredViewAsType(source, R.id.statusWeight, "field 'statusWeight'", TextView.class);
    target.statusPressure = Utils.findRequiredViewAsType(source, R.id.statusPressure, "field 'statusPressure'", TextView.class);
    target.statusSugar = Utils.findRequiredViewAsType(source, R.id.statusSugar, "field 'statusSugar'", TextView.class);
    // Four untyped line views; only their ids are checked, so any view type in the layout is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    // Here the fields carry an m prefix while the ids do not, so searching by id will not find the
    // field name directly.
    target.mNewMessageTvTitle = Utils.findRequiredViewAsType(source, R.id.newMessageTvTitle, "field 'mNewMessageTvTitle'", TextView.class);
    target.mNewMessageTvContent = Utils.findRequiredViewAsType(source, R.id.newMessageTvContent, "field 'mNewMessageTvContent'", TextView.class);
    target.mNewMessageTvTime = Utils.findRequiredViewAsType(source, R.id.newMessageTvTime, "field 'mNewMessageTvTime'", TextView.class);
    target.mNewMessageIvRedDot = Utils.findRequiredViewAsType(source, R.id.newMessageIvRedDot, "field 'mNewMessageIvRedDot'", ImageView.class);
    // The new-message container is both a field, typed as ConstraintLayout, and the click target
    // for newMessageLayout; its title, content, time and red-dot children are bound just above.
    view = Utils.findRequiredView(source, R.id.newMessageLayout, "field 'mNewMessageLayout' and method 'newMessageLayout'");
    target.mNewMessageLayout = Utils.castView(view, R.id.newMessageLayout, "field 'mNewMessageLayout'", ConstraintLayout.class);
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMessageLayout(p0);
      }
    });
    target.mTvPlanIsNew = Utils.findRequiredViewAsType(source, R.id.tvPlanIsNew, "field 'mTvPlanIsNew'", TextView.class);
    // Typed only as ViewGroup, so the low-battery container may be any layout class; its close
    // icon is wired to closeBatterLowTips near the end.
    target.mFTodayLayoutBatterLow = Utils.findRequiredViewAsType(source, R.id.f_today_layout_batter_low, "field 'mFTodayLayoutBatterLow'", ViewGroup.class);
    // The pull-to-refresh container from the SmartRefreshLayout library; the fragment sets its
    // refresh behaviour elsewhere.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The network-error view is assigned to the fragment without castView, so the fragment's field
    // only needs to accept a View; its clicks go to layoutNetWorkErr.
    view = Utils.findRequiredView(source, R.id.f_today_layout_network_err, "field 'mFTodayLayoutNetworkErr' and method 'layoutNetWorkErr'");
    target.mFTodayLayoutNetworkErr = view;
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutNetWorkErr(p0);
      }
    });
    // The cache notice container is untyped while its text view is a TextView, matching how the
    // fragment uses each.
    target.mFTodayNetworkCacheLayout = Utils.findRequiredView(source, R.id.f_today_network_cache_layout, "field 'mFTodayNetworkCacheLayout'");
    target.mFTodayNetworkCacheTv = Utils.findRequiredViewAsType(source, R.id.f_today_network_cache_tv, "field 'mFTodayNetworkCacheTv'", TextView.class);
    // The main content container is bound untyped, separate from contentItem below, which is
    // required to be a LinearLayout.
    target.mContentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'mContentLayout'");
    // The dbpnui block binds a message count, a message text and its root; its upload and close
    // actions are wired near the end with handlers that take no arguments.
    target.mDbpnuiTvMsgCount = Utils.findRequiredViewAsType(source, R.id.dbpnui_tv_msg_count, "field 'mDbpnuiTvMsgCount'", TextView.class);
    target.mDbpnuiTvMsgContent = Utils.findRequiredViewAsType(source, R.id.dbpnui_tv_msg_content, "field 'mDbpnuiTvMsgContent'", TextView.class);
    target.mDbpnuiLayoutRoot = Utils.findRequiredViewAsType(source, R.id.dbpnui_layout_root, "field 'mDbpnuiLayoutRoot'", ConstraintLayout.class);
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.contentItem, "field 'contentItem'", LinearLayout.class);
    // From here on the views are bound only to handlers: no fragment field is assigned, so the
    // private field of this class is the only reference through which unbind() can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnAddProject, "method 'btnAddProject'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddProject(p0);
      }
    });
    // gotoProjectDetail and gotoStart below each have their own handler and give the project
    // section two more click targets besides the add and finish buttons.
    view = Utils.findRequiredView(source, R.id.gotoProjectDetail, "method 'gotoProjectDetail'");
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProjectDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoStart, "method 'gotoStart'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStart(p0);
      }
    });
    // Second route into btnAddHabit, besides btnAddHabitSub bound earlier; both views call the
    // same handler with themselves as the argument.
    view = Utils.findRequiredView(source, R.id.btnAddHabit, "method 'btnAddHabit'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddHabit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoHabit, "method 'gotoHabit'");
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHabit(p0);
      }
    });
    // The id and the handler name differ here: the gotoDiet view calls btnDiet, so search by the
    // handler name when tracing this click.
    view = Utils.findRequiredView(source, R.id.gotoDiet, "method 'btnDiet'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDiet(p0);
      }
    });
    // The gotoWeight view calls btnMonitor, while the pressure and sugar entries below call
    // btnMonitorBloodPre and btnMonitorBloodSu, keeping one handler per monitored measure.
    view = Utils.findRequiredView(source, R.id.gotoWeight, "method 'btnMonitor'");
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMonitor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPressure, "method 'btnMonitorBloodPre'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMonitorBloodPre(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoSugar, "method 'btnMonitorBloodSu'");
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMonitorBloodSu(p0);
      }
    });
    // Each of the four diet buttons has its own numbered handler, parallel to the four dietName
    // and dietFlag views bound earlier.
    view = Utils.findRequiredView(source, R.id.dietBtn1, "method 'dietBtn1'");
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dietBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dietBtn2, "method 'dietBtn2'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dietBtn2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dietBtn3, "method 'dietBtn3'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dietBtn3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dietBtn4, "method 'dietBtn4'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dietBtn4(p0);
      }
    });
    // The two weight buttons each call their own handler, matching the separate weight and
    // waistline groups bound above.
    view = Utils.findRequiredView(source, R.id.weightBtn1, "method 'weightBtn1'");
    view2131299069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weightBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightBtn2, "method 'weightBtn2'");
    view2131299070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weightBtn2(p0);
      }
    });
    // All four pressure buttons share pressureBtn; the handler receives the clicked view and must
    // use it, for example its id, to know which of the four groups was tapped.
    view = Utils.findRequiredView(source, R.id.pressureBtn1, "method 'pressureBtn'");
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressureBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pressureBtn2, "method 'pressureBtn'");
    view2131298043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressureBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pressureBtn3, "method 'pressureBtn'");
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressureBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pressureBtn4, "method 'pressureBtn'");
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pressureBtn(p0);
      }
    });
    // All ten sugar buttons share sugarBtn1, so that handler has to tell the buttons apart through
    // the view it receives; there are ten buttons here for twelve sugar groups bound above.
    view = Utils.findRequiredView(source, R.id.sugarBtn1, "method 'sugarBtn1'");
    view2131298490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn2, "method 'sugarBtn1'");
    view2131298494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn3, "method 'sugarBtn1'");
    view2131298495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn4, "method 'sugarBtn1'");
    view2131298496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn5, "method 'sugarBtn1'");
    view2131298497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn6, "method 'sugarBtn1'");
    view2131298498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn7, "method 'sugarBtn1'");
    view2131298499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn8, "method 'sugarBtn1'");
    view2131298500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sugarBtn9, "method 'sugarBtn1'");
    view2131298501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    // The last sugar button, also routed to sugarBtn1; its private field keeps the order of this
    // block, so unbind() detaches it last among the sugar buttons as well.
    view = Utils.findRequiredView(source, R.id.sugarBtn10, "method 'sugarBtn1'");
    view2131298491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sugarBtn1(p0);
      }
    });
    // Retry button for the error state; its handler receives the clicked view like most handlers
    // here.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
    // Close icon of the low-battery tip; clicking it calls closeBatterLowTips, while the tip
    // container itself was bound earlier as mFTodayLayoutBatterLow.
    view = Utils.findRequiredView(source, R.id.f_today_iv_close_batter_low_tips, "method 'closeBatterLowTips'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBatterLowTips(p0);
      }
    });
    // This handler and the one below take no arguments, so the listener drops p0; changing either
    // handler to accept a view would require passing p0 here.
    view = Utils.findRequiredView(source, R.id.dbpnui_tv_upload, "method 'onMDbpnuiTvUploadClicked'");
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDbpnuiTvUploadClicked();
      }
    });
    // Close action of the dbpnui block, the last listener hooked up; its view field is the last
    // one cleared in unbind().
    view = Utils.findRequiredView(source, R.id.dbpnui_iv_close, "method 'onMDbpnuiIvCloseClicked'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDbpnuiIvCloseClicked();
      }
    });
  }

  /**
   * Releases everything bound by the constructor: the fragment reference, each field set on the
   * fragment and each click listener; subclasses overriding this must call the superclass version,
   * as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the instance field can be cleared right away while the local is still
    // used for the field clears below.
    MainTodayActionFragment target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field clears so that any later call fails fast at the check above instead
    // of repeating work on a half-cleared fragment.
    this.target = null;

    // Nulling each fragment field drops the fragment's references into the view hierarchy, so the
    // views can be freed once the fragment outlives them; fragment code that touches these fields
    // after unbinding will see null.
    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.emptyContent = null;
    target.scrollView = null;
    target.btnAddProjectSub = null;
    target.projectLayout = null;
    target.projectBg = null;
    target.projectName = null;
    target.projectDesc = null;
    target.projectRestLayout = null;
    target.projectTrainLayout = null;
    target.btnProjectFinish = null;
    target.btnAddHabitSub = null;
    target.habitLayout = null;
    target.habitBtn1 = null;
    target.picIcon1 = null;
    target.name1 = null;
    target.habitBtn2 = null;
    target.picIcon2 = null;
    target.name2 = null;
    target.habitBtn3 = null;
    target.picIcon3 = null;
    target.name3 = null;
    target.habitBtn4 = null;
    target.picIcon4 = null;
    target.name4 = null;
    // habitBtn5 is cleared here like the other habit buttons even though its type differs; the
    // listener on the same view is detached separately below.
    target.habitBtn5 = null;
    target.habitFlag1 = null;
    target.habitFlag2 = null;
    target.habitFlag3 = null;
    target.habitFlag4 = null;
    target.dietLayout = null;
    target.dietFlag1 = null;
    target.dietFlag2 = null;
    target.dietFlag3 = null;
    target.dietFlag4 = null;
    target.dietName1 = null;
    target.dietName2 = null;
    target.dietName3 = null;
    target.dietName4 = null;
    target.weightLayout = null;
    target.weightValue = null;
    target.weightUnit = null;
    target.weightName = null;
    target.weightFlag = null;
    target.waistlineValue = null;
    target.waistlineUnit = null;
    target.waistlineName = null;
    target.waistlineFlag = null;
    target.pressureLayout = null;
    target.pressureValue1 = null;
    target.pressureUnit1 = null;
    target.pressureName1 = null;
    target.pressureFlag1 = null;
    target.pressureState1 = null;
    target.pressureState11 = null;
    target.pressureValue2 = null;
    target.pressureUnit2 = null;
    target.pressureName2 = null;
    target.pressureFlag2 = null;
    target.pressureState2 = null;
    target.pressureState22 = null;
    target.pressureValue3 = null;
    target.pressureUnit3 = null;
    target.pressureName3 = null;
    target.pressureFlag3 = null;
    target.pressureState3 = null;
    target.pressureState33 = null;
    target.pressureValue4 = null;
    target.pressureUnit4 = null;
    target.pressureName4 = null;
    target.pressureFlag4 = null;
    target.pressureState4 = null;
    target.pressureState44 = null;
    // Every sugar field from the twelve groups is cleared in the same order as it was bound,
    // including the irregular sugarState111 and sugarState1111 pair for group 11.
    target.sugarLayout = null;
    target.sugarValue1 = null;
    target.sugarUnit1 = null;
    target.sugarName1 = null;
    target.sugarFlag1 = null;
    target.sugarState1 = null;
    target.sugarState11 = null;
    target.sugarValue2 = null;
    target.sugarUnit2 = null;
    target.sugarName2 = null;
    target.sugarFlag2 = null;
    target.sugarState2 = null;
    target.sugarState22 = null;
    target.sugarValue3 = null;
    target.sugarUnit3 = null;
    target.sugarName3 = null;
    target.sugarFlag3 = null;
    target.sugarState3 = null;
    target.sugarState33 = null;
    target.sugarValue4 = null;
    target.sugarUnit4 = null;
    target.sugarName4 = null;
    target.sugarFlag4 = null;
    target.sugarState4 = null;
    target.sugarState44 = null;
    target.sugarValue5 = null;
    target.sugarUnit5 = null;
    target.sugarName5 = null;
    target.sugarFlag5 = null;
    target.sugarState5 = null;
    target.sugarState55 = null;
    target.sugarValue6 = null;
    target.sugarUnit6 = null;
    target.sugarName6 = null;
    target.sugarFlag6 = null;
    target.sugarState6 = null;
    target.sugarState66 = null;
    target.sugarValue7 = null;
    target.sugarUnit7 = null;
    target.sugarName7 = null;
    target.sugarFlag7 = null;
    target.sugarState7 = null;
    target.sugarState77 = null;
    target.sugarValue8 = null;
    target.sugarUnit8 = null;
    target.sugarName8 = null;
    target.sugarFlag8 = null;
    target.sugarState8 = null;
    target.sugarState88 = null;
    target.sugarValue9 = null;
    target.sugarUnit9 = null;
    target.sugarName9 = null;
    target.sugarFlag9 = null;
    target.sugarState9 = null;
    target.sugarState99 = null;
    target.sugarValue10 = null;
    target.sugarUnit10 = null;
    target.sugarName10 = null;
    target.sugarFlag10 = null;
    target.sugarState10 = null;
    target.sugarState1010 = null;
    target.sugarValue11 = null;
    target.sugarUnit11 = null;
    target.sugarName11 = null;
    target.sugarFlag11 = null;
    target.sugarState111 = null;
    target.sugarState1111 = null;
    target.sugarValue12 = null;
    target.sugarUnit12 = null;
    target.sugarName12 = null;
    target.sugarFlag12 = null;
    target.sugarState12 = null;
    target.sugarState1212 = null;
    // The btnClick fields are cleared here, but their listeners remain set until the listener
    // clears below, so both steps are needed to fully release them.
    target.btnClick1 = null;
    target.btnClick2 = null;
    target.btnClick3 = null;
    target.btnClick4 = null;
    target.btnClick5 = null;
    target.statusProject = null;
    target.statusHabit = null;
    target.statusDiet = null;
    target.statusWeight = null;
    target.statusPressure = null;
    target.statusSugar = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.mNewMessageTvTitle = null;
    target.mNewMessageTvContent = null;
    target.mNewMessageTvTime = null;
    target.mNewMessageIvRedDot = null;
    // Clearing the field does not remove its click listener; that happens through its private view
    // field further down.
    target.mNewMessageLayout = null;
    target.mTvPlanIsNew = null;
    target.mFTodayLayoutBatterLow = null;
    target.refreshLayout = null;
    // The network-error view was assigned uncast, and it is cleared like any other field; its
    // listener is removed through its private view field below.
    target.mFTodayLayoutNetworkErr = null;
    target.mFTodayNetworkCacheLayout = null;
    target.mFTodayNetworkCacheTv = null;
    target.mContentLayout = null;
    target.mDbpnuiTvMsgCount = null;
    target.mDbpnuiTvMsgContent = null;
    target.mDbpnuiLayoutRoot = null;
    // Last fragment field; after this the fragment holds no reference to views found by this
    // binding.
    target.contentItem = null;

    // Each listener captures the fragment, so detaching it breaks the path from the view back to
    // the fragment and stops late clicks from reaching handlers whose fields are now null. Each
    // private view field is set by the constructor before this method can run, so none is null at
    // this point.
    view2131296528.setOnClickListener(null);
    // Dropping the stored view lets this binding object release the view hierarchy too; each pair
    // below repeats these two steps for one listener view.
    view2131296528 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    // From here the views were bound only to handlers, so these private fields are the only
    // references through which their listeners can be removed.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131299069.setOnClickListener(null);
    view2131299069 = null;
    view2131299070.setOnClickListener(null);
    view2131299070 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
    // The ten sugar buttons are detached in the order they were hooked up, each with its own field
    // even though all share one handler.
    view2131298490.setOnClickListener(null);
    view2131298490 = null;
    view2131298494.setOnClickListener(null);
    view2131298494 = null;
    view2131298495.setOnClickListener(null);
    view2131298495 = null;
    view2131298496.setOnClickListener(null);
    view2131298496 = null;
    view2131298497.setOnClickListener(null);
    view2131298497 = null;
    view2131298498.setOnClickListener(null);
    view2131298498 = null;
    view2131298499.setOnClickListener(null);
    view2131298499 = null;
    view2131298500.setOnClickListener(null);
    view2131298500 = null;
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131298491.setOnClickListener(null);
    view2131298491 = null;
    // The retry, low-battery close and dbpnui upload and close views follow, in the same order the
    // constructor bound them.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    // Last listener removed; after this the binding holds no view and no fragment, and any further
    // call to unbind() throws at the null check.
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}
