/*
 * Connects StageSummaryDetailActivity to its layout by filling each listed field of the activity
 * with the view found under a matching resource id. Five views also get click listeners that
 * forward to methods on the activity. The constructor first lets
 * BaseTitleCompatActivity_ViewBinding bind the shared title-bar views, then looks up this screen's
 * views from the same source view. unbind reverses the work: it nulls every field it set, detaches
 * the five click listeners it installed, and only then hands off to the superclass. A binding
 * instance is good for one bind and one unbind; a second unbind throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.SummaryDetailChartView;

import com.dalmero.library.view.ExpandListView;

/**
 * Extends the base binding so the parent's fields and listeners are bound and released together
 * with this screen's. The parent does its part first on bind and last on unbind.
 */
public class StageSummaryDetailActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills. It doubles as the bound flag: it is non-null from
   * construction until the first unbind clears it.
   */
  private StageSummaryDetailActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. The activity's own
   * fields are nulled separately and cannot be used for that, and the retry button has no field on
   * the activity at all.
   */
  private View btnMore4View;
  private View btnMore5View;
  private View btnMore6View;
  private View btnMore7View;
  private View btnRetryLoadView;

  /**
   * Runs on the main thread, as view lookup and listener registration must.
   */
  @UiThread
  public StageSummaryDetailActivity_ViewBinding(StageSummaryDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // is found, including views outside the content area.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root so the same bindings can be resolved against another view tree. Every
   * id below must exist under that root.
   */
  @UiThread
  public StageSummaryDetailActivity_ViewBinding(final StageSummaryDetailActivity target,
      View source) {
    // The superclass binds first, so its fields are already set if a lookup here fails partway.
    super(target, source);

    // Stored for unbind only. The listeners below capture the final target parameter, not this
    // field, so nulling this field later does not disconnect them.
    this.target = target;

    // Reused scratch reference. Each click-bound view passes through it once, and its current
    // value is copied into the matching View field before it is reassigned.
    View view;
    // findRequiredViewAsType looks the id up under source and casts the result. If the id is
    // missing or the view is of another class, it throws an IllegalStateException whose message
    // includes the quoted field description. A layout that drops or retypes any of these views
    // therefore fails at bind time rather than later with a null or cast error. The lookups do not
    // depend on one another, so their order only decides which failure is reported first.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.titleTextSub = Utils.findRequiredViewAsType(source, R.id.titleTextSub, "field 'titleTextSub'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", LinearLayout.class);
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'layout8'", LinearLayout.class);
    target.layout9 = Utils.findRequiredViewAsType(source, R.id.layout9, "field 'layout9'", LinearLayout.class);
    target.layout10 = Utils.findRequiredViewAsType(source, R.id.layout10, "field 'layout10'", LinearLayout.class);
    target.layout11 = Utils.findRequiredViewAsType(source, R.id.layout11, "field 'layout11'", LinearLayout.class);
    target.layout12 = Utils.findRequiredViewAsType(source, R.id.layout12, "field 'layout12'", LinearLayout.class);
    target.layout13 = Utils.findRequiredViewAsType(source, R.id.layout13, "field 'layout13'", LinearLayout.class);
    // Typed as the project's ObservableScrollView, so the layout's element under this id must be
    // that class or a subclass, or the cast check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.iconFlag = Utils.findRequiredViewAsType(source, R.id.iconFlag, "field 'iconFlag'", ImageView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    // Only the CircleTextProgressbar type is checked here; configuring it is left to the activity.
    target.complianceRateProgress = Utils.findRequiredViewAsType(source, R.id.complianceRateProgress, "field 'complianceRateProgress'", CircleTextProgressbar.class);
    target.complianceRate = Utils.findRequiredViewAsType(source, R.id.complianceRate, "field 'complianceRate'", TextView.class);
    target.executeRateProgress = Utils.findRequiredViewAsType(source, R.id.executeRateProgress, "field 'executeRateProgress'", CircleTextProgressbar.class);
    target.executeRate = Utils.findRequiredViewAsType(source, R.id.executeRate, "field 'executeRate'", TextView.class);
    target.rfnum1 = Utils.findRequiredViewAsType(source, R.id.rfnum1, "field 'rfnum1'", TextView.class);
    target.rfDate1 = Utils.findRequiredViewAsType(source, R.id.rfDate1, "field 'rfDate1'", TextView.class);
    target.rfnum2 = Utils.findRequiredViewAsType(source, R.id.rfnum2, "field 'rfnum2'", TextView.class);
    target.rfDate2 = Utils.findRequiredViewAsType(source, R.id.rfDate2, "field 'rfDate2'", TextView.class);
    // The lists are typed as ExpandListView, so a plain ListView in the layout under this id would
    // fail the cast.
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.listView3, "field 'listView3'", ExpandListView.class);
    target.rfDesc = Utils.findRequiredViewAsType(source, R.id.rfDesc, "field 'rfDesc'", TextView.class);
    // Views that are both a field and a click target are bound in two steps. findRequiredView
    // fetches the untyped view, and its description names both the field and the method, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.btnMore4, "field 'btnMore4' and method 'btnMore4'");
    // castView checks the same view against TextView and stores it on the activity. The listener
    // below is attached to the untyped reference, which is the same object.
    target.btnMore4 = Utils.castView(view, R.id.btnMore4, "field 'btnMore4'", TextView.class);
    // Saved so unbind can call setOnClickListener(null) on exactly this view even after the
    // activity's btnMore4 field has been cleared.
    btnMore4View = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, and re-enables clicks by posting to the main thread. A fast double tap
    // therefore calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view unchanged, so the activity method receives the same instance
        // stored in btnMore4.
        target.btnMore4(p0);
      }
    });
    // Same pattern as btnMore4. Each button gets its own listener, so the four buttons reach four
    // distinct activity methods.
    view = Utils.findRequiredView(source, R.id.btnMore5, "field 'btnMore5' and method 'btnMore5'");
    target.btnMore5 = Utils.castView(view, R.id.btnMore5, "field 'btnMore5'", TextView.class);
    btnMore5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore6, "field 'btnMore6' and method 'btnMore6'");
    target.btnMore6 = Utils.castView(view, R.id.btnMore6, "field 'btnMore6'", TextView.class);
    btnMore6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore6(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore7, "field 'btnMore7' and method 'btnMore7'");
    target.btnMore7 = Utils.castView(view, R.id.btnMore7, "field 'btnMore7'", TextView.class);
    btnMore7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore7(p0);
      }
    });
    // Sections 4 to 7 each pair a list view with two date labels. They are wired after the
    // buttons, and nothing in the binding links a button to its list.
    target.listView4 = Utils.findRequiredViewAsType(source, R.id.listView4, "field 'listView4'", ExpandListView.class);
    target.testDate41 = Utils.findRequiredViewAsType(source, R.id.testDate41, "field 'testDate41'", TextView.class);
    target.testDate42 = Utils.findRequiredViewAsType(source, R.id.testDate42, "field 'testDate42'", TextView.class);
    target.listView5 = Utils.findRequiredViewAsType(source, R.id.listView5, "field 'listView5'", ExpandListView.class);
    target.testDate51 = Utils.findRequiredViewAsType(source, R.id.testDate51, "field 'testDate51'", TextView.class);
    target.testDate52 = Utils.findRequiredViewAsType(source, R.id.testDate52, "field 'testDate52'", TextView.class);
    target.listView6 = Utils.findRequiredViewAsType(source, R.id.listView6, "field 'listView6'", ExpandListView.class);
    target.testDate61 = Utils.findRequiredViewAsType(source, R.id.testDate61, "field 'testDate61'", TextView.class);
    target.testDate62 = Utils.findRequiredViewAsType(source, R.id.testDate62, "field 'testDate62'", TextView.class);
    target.listView7 = Utils.findRequiredViewAsType(source, R.id.listView7, "field 'listView7'", ExpandListView.class);
    target.testDate71 = Utils.findRequiredViewAsType(source, R.id.testDate71, "field 'testDate71'", TextView.class);
    target.testDate72 = Utils.findRequiredViewAsType(source, R.id.testDate72, "field 'testDate72'", TextView.class);
    target.layout8IndexTxt = Utils.findRequiredViewAsType(source, R.id.layout8IndexTxt, "field 'layout8IndexTxt'", TextView.class);
    // Radio buttons are bound only as fields. No checked-change listener is set here, so any
    // reaction to selection must be registered by the activity itself.
    target.radio81 = Utils.findRequiredViewAsType(source, R.id.radio81, "field 'radio81'", RadioButton.class);
    target.radio82 = Utils.findRequiredViewAsType(source, R.id.radio82, "field 'radio82'", RadioButton.class);
    target.radio83 = Utils.findRequiredViewAsType(source, R.id.radio83, "field 'radio83'", RadioButton.class);
    target.radio84 = Utils.findRequiredViewAsType(source, R.id.radio84, "field 'radio84'", RadioButton.class);
    target.date81 = Utils.findRequiredViewAsType(source, R.id.date81, "field 'date81'", TextView.class);
    target.date82 = Utils.findRequiredViewAsType(source, R.id.date82, "field 'date82'", TextView.class);
    target.value811 = Utils.findRequiredViewAsType(source, R.id.value811, "field 'value811'", TextView.class);
    target.value812 = Utils.findRequiredViewAsType(source, R.id.value812, "field 'value812'", TextView.class);
    target.value821 = Utils.findRequiredViewAsType(source, R.id.value821, "field 'value821'", TextView.class);
    target.value822 = Utils.findRequiredViewAsType(source, R.id.value822, "field 'value822'", TextView.class);
    target.value831 = Utils.findRequiredViewAsType(source, R.id.value831, "field 'value831'", TextView.class);
    target.value832 = Utils.findRequiredViewAsType(source, R.id.value832, "field 'value832'", TextView.class);
    target.itemFlag811 = Utils.findRequiredViewAsType(source, R.id.itemFlag811, "field 'itemFlag811'", TextView.class);
    target.itemFlag821 = Utils.findRequiredViewAsType(source, R.id.itemFlag821, "field 'itemFlag821'", TextView.class);
    target.itemFlag831 = Utils.findRequiredViewAsType(source, R.id.itemFlag831, "field 'itemFlag831'", TextView.class);
    target.itemFlag812 = Utils.findRequiredViewAsType(source, R.id.itemFlag812, "field 'itemFlag812'", TextView.class);
    target.itemFlag822 = Utils.findRequiredViewAsType(source, R.id.itemFlag822, "field 'itemFlag822'", TextView.class);
    target.itemFlag832 = Utils.findRequiredViewAsType(source, R.id.itemFlag832, "field 'itemFlag832'", TextView.class);
    // The resource id is chartview8 in lowercase while the field is chartView8. The description
    // string uses the field name, so a failure message will not match the id spelling exactly; the
    // same holds for chartview9 and chartview10.
    target.chartView8 = Utils.findRequiredViewAsType(source, R.id.chartview8, "field 'chartView8'", SummaryDetailChartView.class);
    target.layout9IndexTxt = Utils.findRequiredViewAsType(source, R.id.layout9IndexTxt, "field 'layout9IndexTxt'", TextView.class);
    target.radio91 = Utils.findRequiredViewAsType(source, R.id.radio91, "field 'radio91'", RadioButton.class);
    target.radio92 = Utils.findRequiredViewAsType(source, R.id.radio92, "field 'radio92'", RadioButton.class);
    target.radio93 = Utils.findRequiredViewAsType(source, R.id.radio93, "field 'radio93'", RadioButton.class);
    target.radio94 = Utils.findRequiredViewAsType(source, R.id.radio94, "field 'radio94'", RadioButton.class);
    target.radio95 = Utils.findRequiredViewAsType(source, R.id.radio95, "field 'radio95'", RadioButton.class);
    target.radio96 = Utils.findRequiredViewAsType(source, R.id.radio96, "field 'radio96'", RadioButton.class);
    target.radio97 = Utils.findRequiredViewAsType(source, R.id.radio97, "field 'radio97'", RadioButton.class);
    target.date91 = Utils.findRequiredViewAsType(source, R.id.date91, "field 'date91'", TextView.class);
    target.date92 = Utils.findRequiredViewAsType(source, R.id.date92, "field 'date92'", TextView.class);
    target.value911 = Utils.findRequiredViewAsType(source, R.id.value911, "field 'value911'", TextView.class);
    target.value912 = Utils.findRequiredViewAsType(source, R.id.value912, "field 'value912'", TextView.class);
    target.value921 = Utils.findRequiredViewAsType(source, R.id.value921, "field 'value921'", TextView.class);
    target.value922 = Utils.findRequiredViewAsType(source, R.id.value922, "field 'value922'", TextView.class);
    // itemFlag912 and itemFlag922 are bound before itemFlag911 and itemFlag921. The lookups are
    // independent, so this order changes only which missing view is reported first.
    target.itemFlag912 = Utils.findRequiredViewAsType(source, R.id.itemFlag912, "field 'itemFlag912'", TextView.class);
    target.itemFlag922 = Utils.findRequiredViewAsType(source, R.id.itemFlag922, "field 'itemFlag922'", TextView.class);
    target.itemFlag911 = Utils.findRequiredViewAsType(source, R.id.itemFlag911, "field 'itemFlag911'", TextView.class);
    target.itemFlag921 = Utils.findRequiredViewAsType(source, R.id.itemFlag921, "field 'itemFlag921'", TextView.class);
    target.dinner2hFlag = Utils.findRequiredViewAsType(source, R.id.dinner2hFlag, "field 'dinner2hFlag'", TextView.class);
    target.dinnerBeforFlag = Utils.findRequiredViewAsType(source, R.id.dinnerBeforFlag, "field 'dinnerBeforFlag'", TextView.class);
    target.dinnerBeforDataText = Utils.findRequiredViewAsType(source, R.id.dinnerBeforDataText, "field 'dinnerBeforDataText'", TextView.class);
    target.chartView9 = Utils.findRequiredViewAsType(source, R.id.chartview9, "field 'chartView9'", SummaryDetailChartView.class);
    target.table92 = Utils.findRequiredViewAsType(source, R.id.table92, "field 'table92'", LinearLayout.class);
    // Lookups without a type argument, like this one and line101 to line103, leave the field as a
    // plain View, so any view class in the layout is accepted.
    target.line92 = Utils.findRequiredView(source, R.id.line92, "field 'line92'");
    target.layout10IndexTxt = Utils.findRequiredViewAsType(source, R.id.layout10IndexTxt, "field 'layout10IndexTxt'", TextView.class);
    target.radio101 = Utils.findRequiredViewAsType(source, R.id.radio101, "field 'radio101'", RadioButton.class);
    target.radio102 = Utils.findRequiredViewAsType(source, R.id.radio102, "field 'radio102'", RadioButton.class);
    target.date101 = Utils.findRequiredViewAsType(source, R.id.date101, "field 'date101'", TextView.class);
    target.date102 = Utils.findRequiredViewAsType(source, R.id.date102, "field 'date102'", TextView.class);
    target.value1011 = Utils.findRequiredViewAsType(source, R.id.value1011, "field 'value1011'", TextView.class);
    target.value1012 = Utils.findRequiredViewAsType(source, R.id.value1012, "field 'value1012'", TextView.class);
    target.value1021 = Utils.findRequiredViewAsType(source, R.id.value1021, "field 'value1021'", TextView.class);
    target.value1022 = Utils.findRequiredViewAsType(source, R.id.value1022, "field 'value1022'", TextView.class);
    target.value1031 = Utils.findRequiredViewAsType(source, R.id.value1031, "field 'value1031'", TextView.class);
    target.value1032 = Utils.findRequiredViewAsType(source, R.id.value1032, "field 'value1032'", TextView.class);
    target.itemFlag1011 = Utils.findRequiredViewAsType(source, R.id.itemFlag1011, "field 'itemFlag1011'", TextView.class);
    target.itemFlag1021 = Utils.findRequiredViewAsType(source, R.id.itemFlag1021, "field 'itemFlag1021'", TextView.class);
    target.itemFlag1031 = Utils.findRequiredViewAsType(source, R.id.itemFlag1031, "field 'itemFlag1031'", TextView.class);
    target.itemFlag1012 = Utils.findRequiredViewAsType(source, R.id.itemFlag1012, "field 'itemFlag1012'", TextView.class);
    target.itemFlag1022 = Utils.findRequiredViewAsType(source, R.id.itemFlag1022, "field 'itemFlag1022'", TextView.class);
    target.itemFlag1032 = Utils.findRequiredViewAsType(source, R.id.itemFlag1032, "field 'itemFlag1032'", TextView.class);
    target.chartView10 = Utils.findRequiredViewAsType(source, R.id.chartview10, "field 'chartView10'", SummaryDetailChartView.class);
    target.table101 = Utils.findRequiredViewAsType(source, R.id.table101, "field 'table101'", LinearLayout.class);
    target.table102 = Utils.findRequiredViewAsType(source, R.id.table102, "field 'table102'", LinearLayout.class);
    target.table103 = Utils.findRequiredViewAsType(source, R.id.table103, "field 'table103'", LinearLayout.class);
    target.line101 = Utils.findRequiredView(source, R.id.line101, "field 'line101'");
    target.line102 = Utils.findRequiredView(source, R.id.line102, "field 'line102'");
    target.line103 = Utils.findRequiredView(source, R.id.line103, "field 'line103'");
    target.value1111 = Utils.findRequiredViewAsType(source, R.id.value1111, "field 'value1111'", TextView.class);
    target.value1112 = Utils.findRequiredViewAsType(source, R.id.value1112, "field 'value1112'", TextView.class);
    // This ProgressBar lookup, like those for executeTotal, executeSport and executeDiet, accepts
    // the platform class or any subclass of it.
    target.progressBar111 = Utils.findRequiredViewAsType(source, R.id.progressBar111, "field 'progressBar111'", ProgressBar.class);
    target.desc111 = Utils.findRequiredViewAsType(source, R.id.desc111, "field 'desc111'", TextView.class);
    target.value1121 = Utils.findRequiredViewAsType(source, R.id.value1121, "field 'value1121'", TextView.class);
    target.value1122 = Utils.findRequiredViewAsType(source, R.id.value1122, "field 'value1122'", TextView.class);
    target.progressBar112 = Utils.findRequiredViewAsType(source, R.id.progressBar112, "field 'progressBar112'", ProgressBar.class);
    target.desc112 = Utils.findRequiredViewAsType(source, R.id.desc112, "field 'desc112'", TextView.class);
    target.value121 = Utils.findRequiredViewAsType(source, R.id.value121, "field 'value121'", TextView.class);
    target.value122 = Utils.findRequiredViewAsType(source, R.id.value122, "field 'value122'", TextView.class);
    target.value123 = Utils.findRequiredViewAsType(source, R.id.value123, "field 'value123'", TextView.class);
    target.value124 = Utils.findRequiredViewAsType(source, R.id.value124, "field 'value124'", TextView.class);
    target.listView13 = Utils.findRequiredViewAsType(source, R.id.listView13, "field 'listView13'", ExpandListView.class);
    target.layout21 = Utils.findRequiredViewAsType(source, R.id.layout21, "field 'layout21'", LinearLayout.class);
    // The total, sport and diet rows each get a TextView rate and a ProgressBar execute view. Only
    // the sport and diet rows also get a TextView count; the total row has none.
    target.rateTotal = Utils.findRequiredViewAsType(source, R.id.rateTotal, "field 'rateTotal'", TextView.class);
    target.executeTotal = Utils.findRequiredViewAsType(source, R.id.executeTotal, "field 'executeTotal'", ProgressBar.class);
    target.rateSport = Utils.findRequiredViewAsType(source, R.id.rateSport, "field 'rateSport'", TextView.class);
    target.executeSport = Utils.findRequiredViewAsType(source, R.id.executeSport, "field 'executeSport'", ProgressBar.class);
    target.numSport = Utils.findRequiredViewAsType(source, R.id.numSport, "field 'numSport'", TextView.class);
    target.rateDiet = Utils.findRequiredViewAsType(source, R.id.rateDiet, "field 'rateDiet'", TextView.class);
    target.executeDiet = Utils.findRequiredViewAsType(source, R.id.executeDiet, "field 'executeDiet'", ProgressBar.class);
    target.numDiet = Utils.findRequiredViewAsType(source, R.id.numDiet, "field 'numDiet'", TextView.class);
    target.layout22 = Utils.findRequiredViewAsType(source, R.id.layout22, "field 'layout22'", LinearLayout.class);
    target.listView22 = Utils.findRequiredViewAsType(source, R.id.listView22, "field 'listView22'", ExpandListView.class);
    // The retry button is method-only. Its description names just the method, and the view is
    // never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    // This saved reference is the only one the binding holds to the retry button, so unbind uses
    // it to remove the listener.
    btnRetryLoadView = view;
    // This listener is attached only after every required view above has been found. If any lookup
    // throws, the retry button never gets a handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and detaches the listeners that point back at the
   * activity. It must be called at most once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the per-field nulling starts, while the
    // local keeps access to the activity.
    StageSummaryDetailActivity target = this.target;
    // A second call, or any call after the field was cleared, fails fast instead of nulling fields
    // on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer references the activity even if a later step
    // throws.
    this.target = null;

    // Every field set in the constructor is nulled, so afterwards any use of a bound view from the
    // activity raises a NullPointerException. The order mirrors the bind order and has no effect
    // on the result.
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.titleLayout = null;
    target.titleTextSub = null;
    target.title = null;
    target.titleSub = null;
    target.manager = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.layout8 = null;
    target.layout9 = null;
    target.layout10 = null;
    target.layout11 = null;
    target.layout12 = null;
    target.layout13 = null;
    target.scrollView = null;
    target.contentLayout = null;
    target.iconFlag = null;
    target.summary = null;
    target.complianceRateProgress = null;
    target.complianceRate = null;
    target.executeRateProgress = null;
    target.executeRate = null;
    target.rfnum1 = null;
    target.rfDate1 = null;
    target.rfnum2 = null;
    target.rfDate2 = null;
    target.listView3 = null;
    target.rfDesc = null;
    // The buttons' fields are nulled here, but their listeners stay attached until the saved views
    // are handled below.
    target.btnMore4 = null;
    target.btnMore5 = null;
    target.btnMore6 = null;
    target.btnMore7 = null;
    target.listView4 = null;
    target.testDate41 = null;
    target.testDate42 = null;
    target.listView5 = null;
    target.testDate51 = null;
    target.testDate52 = null;
    target.listView6 = null;
    target.testDate61 = null;
    target.testDate62 = null;
    target.listView7 = null;
    target.testDate71 = null;
    target.testDate72 = null;
    target.layout8IndexTxt = null;
    target.radio81 = null;
    target.radio82 = null;
    target.radio83 = null;
    target.radio84 = null;
    target.date81 = null;
    target.date82 = null;
    target.value811 = null;
    target.value812 = null;
    target.value821 = null;
    target.value822 = null;
    target.value831 = null;
    target.value832 = null;
    target.itemFlag811 = null;
    target.itemFlag821 = null;
    target.itemFlag831 = null;
    target.itemFlag812 = null;
    target.itemFlag822 = null;
    target.itemFlag832 = null;
    target.chartView8 = null;
    target.layout9IndexTxt = null;
    target.radio91 = null;
    target.radio92 = null;
    target.radio93 = null;
    target.radio94 = null;
    target.radio95 = null;
    target.radio96 = null;
    target.radio97 = null;
    target.date91 = null;
    target.date92 = null;
    target.value911 = null;
    target.value912 = null;
    target.value921 = null;
    target.value922 = null;
    target.itemFlag912 = null;
    target.itemFlag922 = null;
    target.itemFlag911 = null;
    target.itemFlag921 = null;
    target.dinner2hFlag = null;
    target.dinnerBeforFlag = null;
    target.dinnerBeforDataText = null;
    target.chartView9 = null;
    target.table92 = null;
    target.line92 = null;
    target.layout10IndexTxt = null;
    target.radio101 = null;
    target.radio102 = null;
    target.date101 = null;
    target.date102 = null;
    target.value1011 = null;
    target.value1012 = null;
    target.value1021 = null;
    target.value1022 = null;
    target.value1031 = null;
    target.value1032 = null;
    target.itemFlag1011 = null;
    target.itemFlag1021 = null;
    target.itemFlag1031 = null;
    target.itemFlag1012 = null;
    target.itemFlag1022 = null;
    target.itemFlag1032 = null;
    target.chartView10 = null;
    target.table101 = null;
    target.table102 = null;
    target.table103 = null;
    target.line101 = null;
    target.line102 = null;
    target.line103 = null;
    target.value1111 = null;
    target.value1112 = null;
    target.progressBar111 = null;
    target.desc111 = null;
    target.value1121 = null;
    target.value1122 = null;
    target.progressBar112 = null;
    target.desc112 = null;
    target.value121 = null;
    target.value122 = null;
    target.value123 = null;
    target.value124 = null;
    target.listView13 = null;
    target.layout21 = null;
    target.rateTotal = null;
    target.executeTotal = null;
    target.rateSport = null;
    target.executeSport = null;
    target.numSport = null;
    target.rateDiet = null;
    target.executeDiet = null;
    target.numDiet = null;
    target.layout22 = null;
    target.listView22 = null;

    // Removing the listener drops the anonymous class's reference to the activity. Otherwise the
    // activity would stay reachable through the view for as long as the view lives.
    btnMore4View.setOnClickListener(null);
    btnMore4View = null;
    btnMore5View.setOnClickListener(null);
    btnMore5View = null;
    btnMore6View.setOnClickListener(null);
    btnMore6View = null;
    btnMore7View.setOnClickListener(null);
    btnMore7View = null;
    // The retry button is released the same way, even though the activity never held a field for
    // it.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // The superclass clears its own fields and listeners last, reversing the bind order in which
    // it went first.
    super.unbind();
  }
}
