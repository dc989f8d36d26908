/*
 * Displays one body-composition report. onCreate reads a FitnessResult from the launching intent,
 * and loadData sends its id through FitnessCompositionApi; the listener then switches between the
 * loading, error, empty and content views. A non-null CompositionResponse goes to setData, which
 * fills the score gauge and two tables and then calls setBarViewData, setMuscleAndFat and
 * setBalanceAndStrength. Each of these turns a null section into placeholders, zeros or hidden
 * views. A scroll listener and two copies of a seven-tab bar keep the highlighted tab in step with
 * seven report sections, and tapping a tab scrolls to its section. The fields fitnessResult,
 * height and position carry state between these callbacks.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.AdultFitnessStandards;
import cn.dalmero.cucurbithealth.model.bean.card.BodyBalance;
import cn.dalmero.cucurbithealth.model.bean.card.BodyStrength;
import cn.dalmero.cucurbithealth.model.bean.card.Client;
import cn.dalmero.cucurbithealth.model.bean.card.CompositionAnalysis;
import cn.dalmero.cucurbithealth.model.bean.card.CompositionResponse;
import cn.dalmero.cucurbithealth.model.bean.card.Fat;
import cn.dalmero.cucurbithealth.model.bean.card.FatAnalysis;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.HealthyReportCustomModel;
import cn.dalmero.cucurbithealth.model.bean.card.MuscleBalance;
import cn.dalmero.cucurbithealth.model.bean.card.Others;
import cn.dalmero.cucurbithealth.model.bean.card.TableInfo;
import cn.dalmero.cucurbithealth.model.bean.card.WeightControl;
import cn.dalmero.cucurbithealth.model.http.api.card.FitnessCompositionApi;
import cn.dalmero.cucurbithealth.model.http.request.card.FitnessListDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.TableAdapter;
import cn.dalmero.cucurbithealth.ui.view.HalfCircleView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.PharFatGraphView;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChart;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Activity that writes a fetched report into the views of the layout returned by getLayoutId.
 * Every BindView field below must exist in that layout, because the code touches them without null
 * checks. It registers itself as the scroll listener so that onScrollChanged can drive the sticky
 * tab bar and the tab highlight.
 */
public class CustomFitnessCompositionActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener {

    /**
     * Intent extra key under which the caller must put a Serializable FitnessResult. initData
     * casts the extra directly and loadData dereferences the result. A missing extra therefore
     * ends in a NullPointerException when the request is built, and an extra of another type ends
     * in a ClassCastException.
     */
    public static final String FITNESSRESULT = "fitnessResult";

    /**
     * State views that loadData's listener switches between. errorLayout is shown by onError,
     * noDataLayout appears when the response body is null, and contentLayout is visible only after
     * a non-null response has arrived.
     */
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    /**
     * listView1 holds the overview table of label and value rows. listView2 holds the three-column
     * analysis table, whose first row is a header.
     */
    @BindView(R.id.listView1)
    ExpandListView listView1;
    @BindView(R.id.listView2)
    ExpandListView listView2;

    /**
     * value1 to value12 come in pairs, one pair per measurement. The odd-numbered view shows the
     * raw reading and the even-numbered view after it shows the bracketed verdict from
     * getEvaluation. setData shows or hides each view of a pair on its own.
     */
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.value4)
    TextView value4;
    @BindView(R.id.value5)
    TextView value5;
    @BindView(R.id.value6)
    TextView value6;
    @BindView(R.id.value7)
    TextView value7;
    @BindView(R.id.value8)
    TextView value8;
    @BindView(R.id.value9)
    TextView value9;
    @BindView(R.id.value10)
    TextView value10;
    @BindView(R.id.value11)
    TextView value11;
    @BindView(R.id.value12)
    TextView value12;
    /**
     * roundRectChart1 to roundRectChart3 chart the Weight, Smm and Bfm readings of WeightControl.
     * roundRectChart4 to roundRectChart6 chart the Bmi, Pbf and Whr readings of Fat.
     * setBarViewData feeds all six.
     */
    @BindView(R.id.roundRectChart1)
    RoundRectChart roundRectChart1;
    @BindView(R.id.roundRectChart2)
    RoundRectChart roundRectChart2;
    @BindView(R.id.roundRectChart3)
    RoundRectChart roundRectChart3;
    @BindView(R.id.roundRectChart4)
    RoundRectChart roundRectChart4;
    @BindView(R.id.roundRectChart5)
    RoundRectChart roundRectChart5;
    @BindView(R.id.roundRectChart6)
    RoundRectChart roundRectChart6;
    /**
     * Per-segment muscle views that setMuscleAndFat fills. Each of the ra, la, tk, rl and ll
     * segments has a mass text, a percentage text and a text for the threshold verdict.
     */
    @BindView(R.id.raFfm)
    TextView raFfm;
    @BindView(R.id.raFfmPct)
    TextView raFfmPct;
    @BindView(R.id.laFfm)
    TextView laFfm;
    @BindView(R.id.laFfmPct)
    TextView laFfmPct;
    @BindView(R.id.raFfmEval)
    TextView raFfmEval;
    @BindView(R.id.laFfmEval)
    TextView laFfmEval;
    @BindView(R.id.tkFfm)
    TextView tkFfm;
    @BindView(R.id.tkFfmPct)
    TextView tkFfmPct;
    @BindView(R.id.rlFfm)
    TextView rlFfm;
    @BindView(R.id.rlFfmPct)
    TextView rlFfmPct;
    @BindView(R.id.rlFfmEval)
    TextView rlFfmEval;
    @BindView(R.id.tkFfmEval)
    TextView tkFfmEval;
    @BindView(R.id.llFfm)
    TextView llFfm;
    @BindView(R.id.llFfmPct)
    TextView llFfmPct;
    @BindView(R.id.llFfmEval)
    TextView llFfmEval;
    /**
     * Per-segment fat views for the same five segments: a content text and a rate text, both
     * written from FatAnalysis, plus an Eval text.
     */
    @BindView(R.id.raFatContent)
    TextView raFatContent;
    @BindView(R.id.raFatRate)
    TextView raFatRate;
    @BindView(R.id.raFatEval)
    TextView raFatEval;
    @BindView(R.id.laFatContent)
    TextView laFatContent;
    @BindView(R.id.laFatRate)
    TextView laFatRate;
    @BindView(R.id.laFatEval)
    TextView laFatEval;
    @BindView(R.id.tkFatContent)
    TextView tkFatContent;
    @BindView(R.id.tkFatRate)
    TextView tkFatRate;
    @BindView(R.id.tkFatEval)
    TextView tkFatEval;
    @BindView(R.id.llFatContent)
    TextView llFatContent;
    @BindView(R.id.llFatRate)
    TextView llFatRate;
    @BindView(R.id.llFatEval)
    TextView llFatEval;
    @BindView(R.id.rlFatContent)
    TextView rlFatContent;
    @BindView(R.id.rlFatRate)
    TextView rlFatRate;
    @BindView(R.id.rlFatEval)
    TextView rlFatEval;

    /**
     * balanceLayout wraps three rows, and each row has a plain, a Mild and an Extre checkbox.
     * Whenever a row's code is non-null, setBalanceAndStrength checks exactly one box in that row.
     * The S-suffixed boxes form the same three-by-three grid inside strengthLayout.
     */
    @BindView(R.id.balanceLayout)
    LinearLayout balanceLayout;
    @BindView(R.id.upperBody)
    CheckBox upperBody;
    @BindView(R.id.upperBodyMild)
    CheckBox upperBodyMild;
    @BindView(R.id.upperBodyExtre)
    CheckBox upperBodyExtre;
    @BindView(R.id.upperBodyS)
    CheckBox upperBodyS;
    @BindView(R.id.upperBodyMildS)
    CheckBox upperBodyMildS;
    @BindView(R.id.upperBodyExtreS)
    CheckBox upperBodyExtreS;
    @BindView(R.id.lowerBody)
    CheckBox lowerBody;
    @BindView(R.id.lowerBodyMild)
    CheckBox lowerBodyMild;
    @BindView(R.id.lowerBodyExtre)
    CheckBox lowerBodyExtre;
    @BindView(R.id.lowerBodyS)
    CheckBox lowerBodyS;
    @BindView(R.id.lowerBodyMildS)
    CheckBox lowerBodyMildS;
    @BindView(R.id.lowerBodyExtreS)
    CheckBox lowerBodyExtreS;
    @BindView(R.id.upperLowerBody)
    CheckBox upperLowerBody;
    @BindView(R.id.upperLowerBodyMild)
    CheckBox upperLowerBodyMild;
    @BindView(R.id.upperLowerBodyExtre)
    CheckBox upperLowerBodyExtre;
    @BindView(R.id.upperLowerBodyS)
    CheckBox upperLowerBodyS;
    @BindView(R.id.upperLowerBodyMildS)
    CheckBox upperLowerBodyMildS;
    @BindView(R.id.upperLowerBodyExtreS)
    CheckBox upperLowerBodyExtreS;
    /**
     * The measured height of topLayout is the scroll offset at which the second tab row replaces
     * the first. See the height field and onScrollChanged.
     */
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    /**
     * Two copies of the same seven-tab bar: Lin_tabOne holds topTab1 to topTab7, and Lin_tabTwo
     * holds topTab11 to topTab77. onScrollChanged shows one copy and makes the other INVISIBLE.
     * changeBtnState colours both copies at once, so switching rows never shows a different
     * selection.
     */
    @BindView(R.id.Lin_tabOne)
    LinearLayout Lin_tabOne;
    @BindView(R.id.Lin_tabTwo)
    LinearLayout Lin_tabTwo;
    @BindView(R.id.topTab1)
    TextView topTab1;
    @BindView(R.id.topTab2)
    TextView topTab2;
    @BindView(R.id.topTab3)
    TextView topTab3;
    @BindView(R.id.topTab4)
    TextView topTab4;
    @BindView(R.id.topTab5)
    TextView topTab5;
    @BindView(R.id.topTab6)
    TextView topTab6;
    @BindView(R.id.topTab7)
    TextView topTab7;
    @BindView(R.id.topTab11)
    TextView topTab11;
    @BindView(R.id.topTab22)
    TextView topTab22;
    @BindView(R.id.topTab33)
    TextView topTab33;
    @BindView(R.id.topTab44)
    TextView topTab44;
    @BindView(R.id.topTab55)
    TextView topTab55;
    @BindView(R.id.topTab66)
    TextView topTab66;
    @BindView(R.id.topTab77)
    TextView topTab77;
    /**
     * The seven report sections. Each section's getTop minus Lin_tabOne's height is the scroll
     * offset used both to pick the highlighted tab and to jump to that section.
     */
    @BindView(R.id.layoutItem1)
    LinearLayout layoutItem1;
    @BindView(R.id.layoutItem2)
    LinearLayout layoutItem2;
    @BindView(R.id.layoutItem3)
    LinearLayout layoutItem3;
    @BindView(R.id.layoutItem4)
    LinearLayout layoutItem4;
    @BindView(R.id.layoutItem5)
    LinearLayout layoutItem5;
    @BindView(R.id.layoutItem6)
    LinearLayout layoutItem6;
    @BindView(R.id.layoutItem7)
    LinearLayout layoutItem7;
    @BindView(R.id.strengthLayout)
    LinearLayout strengthLayout;
    /**
     * setData gives graphView the Vfa value of Others and the client's age, but only when each is
     * present.
     */
    @BindView(R.id.graphView)
    PharFatGraphView graphView;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    /**
     * Shows the overall score as an int. It shows 0 when the overall comment or its score is
     * absent.
     */
    @BindView(R.id.halfCircleView)
    HalfCircleView halfCircleView;

    @BindView(R.id.evaluation)
    TextView tv_evaluation;

    /**
     * Last tab index chosen through ChangeOnClick, and -1 until a tab is tapped. Scrolling changes
     * the highlight but never this field.
     */
    private int position = -1;
    /**
     * Cached height of topLayout in pixels. It is 0 until a layout pass has run. onScrollChanged
     * re-reads it while it is not positive, and onWindowFocusChanged refreshes it each time the
     * window gains focus.
     */
    private int height ;

    /**
     * Formats the lower and upper bounds of the extracellular water ratio with at least one
     * integer digit and exactly two decimals. For example, 0.4 becomes "0.40" and 1.234 becomes
     * "1.23".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Report summary handed over by the caller. Only its id is read, to build the detail request.
     * The object stays in this field so that a retry can build the same request again.
     */
    private FitnessResult fitnessResult;

    /**
     * The call order matters. initData must set fitnessResult before loadData reads its id, and
     * initView registers the scroll listener and sets the title before any response can arrive.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        loadData();
    }

    private void initData(){
        fitnessResult = (FitnessResult) getIntent().getSerializableExtra(FITNESSRESULT);
    }

    /**
     * Builds a fresh request on every call, which lets btnRetryLoad run the whole load again after
     * a failure. The request carries only the report id. All visibility changes happen in the
     * listener callbacks below, not here.
     */
    private void loadData(){
        FitnessListDetailRequest request = new FitnessListDetailRequest();
        request.setId(fitnessResult.getId());
        FitnessCompositionApi fitnessCompositionApi = new FitnessCompositionApi(new HttpOnNextListener<CompositionResponse>() {
            @Override
            public void onStart() {
                // Hides both content and error before showing the loader, so a retry after an
                // error starts from a blank screen instead of stacking the error under the
                // spinner.
                super.onStart();
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onError(String e) {
                // Only errorLayout is revealed here. contentLayout is already hidden by onStart,
                // so a failed load never shows stale content beside the error.
                super.onError(e);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                // Hides the loader that onStart showed.
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(CompositionResponse compositionResponse) {
                if (compositionResponse != null){
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(compositionResponse);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        // The request body has to be attached before doHttpDealF sends the call. httpManager is
        // inherited from BaseTitleCompatActivity.
        fitnessCompositionApi.addRequstBody(request);
        httpManager.doHttpDealF(fitnessCompositionApi);
    }

    /**
     * Fills every section from one response. Each sub-object of the response may be null and is
     * checked before use. A missing section becomes "--" table cells, hidden value views, "0"
     * texts, a hidden layout or an untouched view, depending on the section.
     */
    private void setData(CompositionResponse compositionResponse){
        // For a fractional score, intValue drops the fraction; for example 87.9 shows as 87. A
        // missing overall comment or a missing score shows 0.
        if (compositionResponse.getOverallComment() != null){
            halfCircleView.setScore(compositionResponse.getOverallComment().getScore()!=null?compositionResponse.getOverallComment().getScore().intValue():0);
        } else {
            halfCircleView.setScore(0);
        }
        //身体概览
        List<TableInfo> tableInfos = new ArrayList<>();
        // The overview table always gets eight rows in the same order: height, five weight and
        // control rows, the extracellular water ratio and basal metabolism. Every placeholder
        // branch adds as many rows as its data branch, so a row's position never depends on which
        // fields the server sent.
        if(compositionResponse.getClient() != null) {
            tableInfos.add(new TableInfo("身高(cm)", StringUtils.getIntValue(compositionResponse.getClient().getHeight(), "--")));
        }else {
            tableInfos.add(new TableInfo("身高(cm)","--"));
        }
        // The two weight rows go through getFloatValue and the three control rows through
        // getStringValue. Each call gets "--" as its second argument.
        if (compositionResponse.getOverallComment() != null){
            tableInfos.add(new TableInfo("实际体重(kg)",StringUtils.getFloatValue(compositionResponse.getOverallComment().getWeight(),"--")));
            tableInfos.add(new TableInfo("目标体重(kg)",StringUtils.getFloatValue(compositionResponse.getOverallComment().getTargetWeight(),"--")));
            tableInfos.add(new TableInfo("体重控制(kg)",StringUtils.getStringValue(compositionResponse.getOverallComment().getWeightControl(),"--")));
            tableInfos.add(new TableInfo("脂肪控制(kg)",StringUtils.getStringValue(compositionResponse.getOverallComment().getBfmControl(),"--")));
            tableInfos.add(new TableInfo("肌肉控制(kg)",StringUtils.getStringValue(compositionResponse.getOverallComment().getFfmControl(),"--")));

        } else {
            tableInfos.add(new TableInfo("实体体重(kg)","--"));
            tableInfos.add(new TableInfo("目标体重(kg)","--"));
            tableInfos.add(new TableInfo("体重控制(kg)","--"));
            tableInfos.add(new TableInfo("脂肪控制(kg)","--"));
            tableInfos.add(new TableInfo("肌肉控制(kg)","--"));
        }

        // This guard decides both the ratio row and the basal metabolism row. If Others is null,
        // or any of the ratio, its lower bound or its upper bound is null, both rows read "--"
        // even when Bmr is present. When all are present, df formats the bounds after the ratio
        // text, so bounds 0.36 and 0.39 append "(0.36-0.39)".
        if (compositionResponse.getOthers() != null && compositionResponse.getOthers().getEcwtbRatioLower()!= null && compositionResponse.getOthers().getEcwtbRatioUpper()
                != null && compositionResponse.getOthers().getEcwtbRatio() != null) {
            tableInfos.add(new TableInfo("细胞外水分比率", StringUtils.getFloatValue(compositionResponse.getOthers().getEcwtbRatio(),"--") + "(" + df.format(compositionResponse.getOthers().getEcwtbRatioLower()) + "-" + df.format(compositionResponse.getOthers().getEcwtbRatioUpper()) + ")"));
            tableInfos.add(new TableInfo("基础代谢率(kcal)", StringUtils.getFloatValue(compositionResponse.getOthers().getBmr(),"--")));
        }else {
            tableInfos.add(new TableInfo("细胞外水分比率", "--"));
            tableInfos.add(new TableInfo("基础代谢率(kcal)", "--"));
        }
        // A new adapter is built on every setData call, so a second load replaces the rows instead
        // of adding to them.
        listView1.setAdapter(new TableAdapter(getContext(),tableInfos));

        List<TableInfo> tableInfos2 = new ArrayList<>();
        // The header row has three columns, and every later row is item, measured value, reference
        // range. The table always holds eight rows: the header plus seven items, whether or not
        // the section exists.
        tableInfos2.add(new TableInfo("测试项目", "测试结果", "参考标准"));

        // A range cell shows "lower-upper" only when both bounds exist. Its text comes from
        // floatValue, so bounds 8.3 and 16.6 give "8.3-16.6". One missing bound turns the whole
        // reference cell into "--" while the measured value still shows. The Ffm and Bmc rows
        // never carry a range.
        CompositionAnalysis bodyComposition = compositionResponse.getBodyComposition();
        if (compositionResponse.getBodyComposition() != null){
            tableInfos2.add(new TableInfo("去脂体重(kg)",StringUtils.getFloatValue(bodyComposition.getFfm(),"--"),"--"));
            if (bodyComposition.getBfmUpper() != null  &&  bodyComposition.getBfmLower() != null){
                tableInfos2.add(new TableInfo("体脂肪重(kg)",StringUtils.getFloatValue(bodyComposition.getBfm(),"--"),bodyComposition.getBfmLower().floatValue()+"-"+bodyComposition.getBfmUpper().floatValue()));
            } else {
                tableInfos2.add(new TableInfo("体脂肪重(kg)",StringUtils.getFloatValue(bodyComposition.getBfm(),"--"),"--"));
            }
            if (bodyComposition.getSlmUpper() != null && bodyComposition.getSlmLower() != null){
                tableInfos2.add(new TableInfo("肌肉量(kg)",StringUtils.getFloatValue(bodyComposition.getSlm(),"--"),bodyComposition.getSlmLower().floatValue()+"-"+bodyComposition.getSlmUpper().floatValue()));
            } else {
                tableInfos2.add(new TableInfo("肌肉量(kg)",StringUtils.getFloatValue(bodyComposition.getSlm(),"--"),"--"));
            }
            if (bodyComposition.getTbwUpper() != null && bodyComposition.getTbwLower() != null){
                tableInfos2.add(new TableInfo("细胞总水(kg)",StringUtils.getFloatValue(bodyComposition.getTbw(),"--"),bodyComposition.getTbwLower().floatValue()+"-"+bodyComposition.getTbwUpper().floatValue()));
            } else {
                tableInfos2.add(new TableInfo("细胞总水(kg)",StringUtils.getFloatValue(bodyComposition.getTbw(),"--"),"--"));
            }
            if (bodyComposition.getProteinUpper() != null && bodyComposition.getProteinLower() != null){
                tableInfos2.add(new TableInfo("蛋白质量(kg)",StringUtils.getFloatValue(bodyComposition.getProtein(),"--"),bodyComposition.getProteinLower().floatValue()+"-"+bodyComposition.getProteinUpper().floatValue()));
            } else {
                tableInfos2.add(new TableInfo("蛋白质量(kg)",StringUtils.getFloatValue(bodyComposition.getProtein(),"--"),"--"));
            }
            if(bodyComposition.getMineralsUpper() != null && bodyComposition.getMineralsLower() != null){
                tableInfos2.add(new TableInfo("矿物质量(kg)",StringUtils.getFloatValue(bodyComposition.getMinerals(),"--"),bodyComposition.getMineralsLower().floatValue()+"-"+bodyComposition.getMineralsUpper().floatValue()));
            } else {
                tableInfos2.add(new TableInfo("矿物质量(kg)",StringUtils.getFloatValue(bodyComposition.getMinerals(),"--"),"--"));
            }
            tableInfos2.add(new TableInfo("骨矿质量(kg)",StringUtils.getFloatValue(bodyComposition.getBmc(),"--"),"--"));
        } else {
            tableInfos2.add(new TableInfo("去脂体重(kg)","--","--"));
            tableInfos2.add(new TableInfo("体脂肪重(kg)","--","--"));
            tableInfos2.add(new TableInfo("肌肉量(kg)","--","--"));
            tableInfos2.add(new TableInfo("细胞总水(kg)","--","--"));
            tableInfos2.add(new TableInfo("蛋白质量(kg)","--","--"));
            tableInfos2.add(new TableInfo("矿物质量(kg)","--","--"));
            tableInfos2.add(new TableInfo("骨矿质量(kg)","--","--"));
        }
        // Unlike listView1, this adapter gets the extra arguments 2 and true.
        listView2.setAdapter(new TableAdapter(getContext(),tableInfos2, 2, true));

        // Each reading and its verdict are gated separately. A reading shows whenever it is
        // non-null, but its verdict also needs both limits, so a reading can appear with an empty
        // slot beside it. A null WeightControl hides all six views of this section.
        if (compositionResponse.getWeightControl() != null){
            WeightControl weightControl = compositionResponse.getWeightControl();

            if (weightControl.getWeight() != null){
                value1.setVisibility(View.VISIBLE);
                // String concatenation prints the boxed reading through its toString, so 65.5
                // shows as "65.5kg".
                value1.setText(weightControl.getWeight()+"kg");
            } else {
                value1.setVisibility(View.GONE);
            }

            // The verdict is judged against the limits sent in this response. It does not use the
            // fixed bands that setBarViewData draws on the charts.
            if(weightControl.getWeightUpper() != null && weightControl.getWeightLower() != null && weightControl.getWeight() != null){
                value2.setVisibility(View.VISIBLE);
                value2.setText(getEvaluation(weightControl.getWeightLower(),weightControl.getWeightUpper(),weightControl.getWeight()));
            } else {
                value2.setVisibility(View.GONE);
            }

            if (weightControl.getSmm() != null){
                value3.setVisibility(View.VISIBLE);
                value3.setText(weightControl.getSmm()+"kg");
            } else {
                value3.setVisibility(View.GONE);
            }

            // Same gating for the Smm verdict: the reading and both of its limits must all be
            // present.
            if (weightControl.getSmmLower() != null && weightControl.getSmmUpper() != null && weightControl.getSmm() != null){
                value4.setVisibility(View.VISIBLE);
                value4.setText(getEvaluation(weightControl.getSmmLower(),weightControl.getSmmUpper(),weightControl.getSmm()));
            } else {
                value4.setVisibility(View.GONE);
            }

            if (weightControl.getBfm() != null){
                value5.setVisibility(View.VISIBLE);
                value5.setText(weightControl.getBfm()+"kg");
            } else {
                value5.setVisibility(View.GONE);
            }

            // Same gating for the Bfm verdict, which needs the reading and both of its limits.
            if (weightControl.getBfmLower() != null && weightControl.getBfmUpper()!= null && weightControl.getBfm() != null){
                value6.setVisibility(View.VISIBLE);
                value6.setText(getEvaluation(weightControl.getBfmLower(),weightControl.getBfmUpper(),weightControl.getBfm()));
            } else {
                value6.setVisibility(View.GONE);
            }
        } else {
            value1.setVisibility(View.GONE);
            value2.setVisibility(View.GONE);
            value3.setVisibility(View.GONE);
            value4.setVisibility(View.GONE);
            value5.setVisibility(View.GONE);
            value6.setVisibility(View.GONE);
        }

        // Applies the weight section's pattern to the Bmi, Pbf and Whr readings. Bmi and Whr are
        // shown bare through concatenation with an empty string, and Pbf gets a "%" suffix. A null
        // Fat hides value7 to value12.
        if (compositionResponse.getFat() != null){
            Fat fat = compositionResponse.getFat();
            if (fat.getBmi() != null){
                value7.setVisibility(View.VISIBLE);
                value7.setText(""+fat.getBmi());
            } else {
                value7.setVisibility(View.GONE);
            }

            if(fat.getBmiLower() != null  && fat.getBmiUpper() != null && fat.getBmi() != null){
                value8.setVisibility(View.VISIBLE);
                value8.setText(getEvaluation(fat.getBmiLower(),fat.getBmiUpper(),fat.getBmi()));
            } else {
                value8.setVisibility(View.GONE);
            }

            if (fat.getPbf()!= null){
                value9.setVisibility(View.VISIBLE);
                value9.setText(fat.getPbf()+"%");
            } else {
                value9.setVisibility(View.GONE);
            }

            // The Pbf verdict needs the reading and both of its limits. Otherwise value10 is
            // hidden while value9 may still show the bare percentage.
            if (fat.getPbfLower() != null && fat.getPbfUpper() != null && fat.getPbf() != null){
                value10.setVisibility(View.VISIBLE);
                value10.setText(getEvaluation(fat.getPbfLower(),fat.getPbfUpper(),fat.getPbf()));
            } else {
                value10.setVisibility(View.GONE);
            }

            if (fat.getWhr() != null){
                value11.setVisibility(View.VISIBLE);
                value11.setText(""+fat.getWhr());
            } else {
                value11.setVisibility(View.GONE);
            }

            if (fat.getWhrLower() != null && fat.getWhrUpper() != null && fat.getWhr() != null){
                value12.setVisibility(View.VISIBLE);
                value12.setText(getEvaluation(fat.getWhrLower(),fat.getWhrUpper(),fat.getWhr()));
            } else {
                value12.setVisibility(View.GONE);
            }

        } else {
            value7.setVisibility(View.GONE);
            value8.setVisibility(View.GONE);
            value9.setVisibility(View.GONE);
            value10.setVisibility(View.GONE);
            value11.setVisibility(View.GONE);
            value12.setVisibility(View.GONE);
        }
        // The helper sections run after the tables. Each helper reads the response on its own, so
        // their order only changes which views update first.
        setBarViewData(compositionResponse);
        setMuscleAndFat(compositionResponse);
        Others others = compositionResponse.getOthers();
        Client client = compositionResponse.getClient();
        // graphView is updated only for values that are present. A missing Vfa or age leaves
        // whatever the view already held.
        if(others != null && others.getVfa() != null)
        graphView.setVfa(others.getVfa());
        if(client != null && client.getAge() != null)
        graphView.setAge(client.getAge());
        setBalanceAndStrength(compositionResponse);
    }

    /**
     * Maps one integer code per row onto the row's three checkboxes. Code 1 checks the Mild box,
     * code 2 the Extre box, and 0 or any other value checks the plain box. In every case the other
     * two boxes in the row are unchecked, so each row reads like a radio group. A null code leaves
     * that row exactly as it was. A null section hides its whole layout.
     */
    private void setBalanceAndStrength(CompositionResponse compositionResponse){
        BodyBalance bodyBalance = compositionResponse.getBodyBalance();

        if (compositionResponse.getBodyBalance() != null) {
            balanceLayout.setVisibility(View.VISIBLE);
            if (bodyBalance.getUpperBody() != null){
                // An unknown code such as 5 falls into default and is shown exactly like 0.
                switch (bodyBalance.getUpperBody()){
                    case 1:
                        upperBody.setChecked(false);
                        upperBodyMild.setChecked(true);
                        upperBodyExtre.setChecked(false);
                        break;
                    case 2:
                        upperBody.setChecked(false);
                        upperBodyMild.setChecked(false);
                        upperBodyExtre.setChecked(true);
                        break;
                    case 0:
                        upperBody.setChecked(true);
                        upperBodyMild.setChecked(false);
                        upperBodyExtre.setChecked(false);
                        break;
                    default:
                        upperBody.setChecked(true);
                        upperBodyMild.setChecked(false);
                        upperBodyExtre.setChecked(false);
                        break;
                }

            }
            // The lower-body row follows the same mapping. A null code skips this row without
            // affecting the other two.
            if (bodyBalance.getLowerBody() != null){
                switch (bodyBalance.getLowerBody()){
                    case 1:
                        lowerBody.setChecked(false);
                        lowerBodyMild.setChecked(true);
                        lowerBodyExtre.setChecked(false);
                        break;
                    case 2:
                        lowerBody.setChecked(false);
                        lowerBodyMild.setChecked(false);
                        lowerBodyExtre.setChecked(true);
                        break;
                    case 0:
                        lowerBody.setChecked(true);
                        lowerBodyMild.setChecked(false);
                        lowerBodyExtre.setChecked(false);
                        break;
                    default:
                        lowerBody.setChecked(true);
                        lowerBodyMild.setChecked(false);
                        lowerBodyExtre.setChecked(false);
                        break;
                }
            }
            // The third balance row is driven by getUpperLowerBody and uses the same three-way
            // mapping.
            if (bodyBalance.getUpperLowerBody() != null){
                switch (bodyBalance.getUpperLowerBody()){
                    case 1:
                        upperLowerBody.setChecked(false);
                        upperLowerBodyMild.setChecked(true);
                        upperLowerBodyExtre.setChecked(false);
                        break;
                    case 2:
                        upperLowerBody.setChecked(false);
                        upperLowerBodyMild.setChecked(false);
                        upperLowerBodyExtre.setChecked(true);
                        break;
                    case 0:
                        upperLowerBody.setChecked(true);
                        upperLowerBodyMild.setChecked(false);
                        upperLowerBodyExtre.setChecked(false);
                        break;
                    default:
                        upperLowerBody.setChecked(true);
                        upperLowerBodyMild.setChecked(false);
                        upperLowerBodyExtre.setChecked(false);
                        break;
                }
            }
        } else {
            balanceLayout.setVisibility(View.GONE);
        }

        // The strength section repeats the mapping on the S-suffixed boxes. It has its own null
        // check, so balance and strength can be shown or hidden independently.
        BodyStrength bodyStrength = compositionResponse.getBodyStrength();

        if (compositionResponse.getBodyStrength() != null){
            strengthLayout.setVisibility(View.VISIBLE);
            if (bodyStrength.getUpperBody() != null ){
                switch (bodyStrength.getUpperBody()){
                    case 1:
                        upperBodyS.setChecked(false);
                        upperBodyMildS.setChecked(true);
                        upperBodyExtreS.setChecked(false);
                        break;
                    case 2:
                        upperBodyS.setChecked(false);
                        upperBodyMildS.setChecked(false);
                        upperBodyExtreS.setChecked(true);
                        break;
                    case 0:
                        upperBodyS.setChecked(true);
                        upperBodyMildS.setChecked(false);
                        upperBodyExtreS.setChecked(false);
                        break;
                    default:
                        upperBodyS.setChecked(true);
                        upperBodyMildS.setChecked(false);
                        upperBodyExtreS.setChecked(false);
                        break;
                }
            }
            if (bodyStrength.getLowerBody() != null){
                switch (bodyStrength.getLowerBody()){
                    case 1:
                        lowerBodyS.setChecked(false);
                        lowerBodyMildS.setChecked(true);
                        lowerBodyExtreS.setChecked(false);
                        break;
                    case 2:
                        lowerBodyS.setChecked(false);
                        lowerBodyMildS.setChecked(false);
                        lowerBodyExtreS.setChecked(true);
                        break;
                    case 0:
                        lowerBodyS.setChecked(true);
                        lowerBodyMildS.setChecked(false);
                        lowerBodyExtreS.setChecked(false);
                        break;
                    default:
                        lowerBodyS.setChecked(true);
                        lowerBodyMildS.setChecked(false);
                        lowerBodyExtreS.setChecked(false);
                        break;
                }
            }
            // The third strength row reads getMuscleStrength rather than an upper-lower field, and
            // it drives the upperLowerBody*S boxes.
            if (bodyStrength.getMuscleStrength() != null){
                switch (bodyStrength.getMuscleStrength()){
                    case 1:
                        upperLowerBodyS.setChecked(false);
                        upperLowerBodyMildS.setChecked(true);
                        upperLowerBodyExtreS.setChecked(false);
                        break;
                    case 2:
                        upperLowerBodyS.setChecked(false);
                        upperLowerBodyMildS.setChecked(false);
                        upperLowerBodyExtreS.setChecked(true);
                        break;
                    case 0:
                        upperLowerBodyS.setChecked(true);
                        upperLowerBodyMildS.setChecked(false);
                        upperLowerBodyExtreS.setChecked(false);
                        break;
                    default:
                        upperLowerBodyS.setChecked(true);
                        upperLowerBodyMildS.setChecked(false);
                        upperLowerBodyExtreS.setChecked(false);
                        break;
                }
            }
        } else {
            strengthLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes each segment's mass and percentage through floatValue, so 3.2 shows as "3.2". A
     * missing number becomes "0". A null MuscleBalance writes "0" into all ten muscle texts, and a
     * null FatAnalysis does the same for all ten fat texts.
     */
    private void setMuscleAndFat(CompositionResponse compositionResponse){
        MuscleBalance muscleBalance = compositionResponse.getMuscleBalance();
        if (muscleBalance != null){
            if (muscleBalance.getRaFfm() != null){
                raFfm.setText(String.valueOf(muscleBalance.getRaFfm().floatValue()));
            } else {
                raFfm.setText("0");
            }
            if (muscleBalance.getRaFfmPct() != null){
                raFfmPct.setText(String.valueOf(muscleBalance.getRaFfmPct().floatValue()));
                // The ra and la segments use an 80 to 120 band that includes both ends: 80 and 120
                // read as standard, 79.9 as low and 120.1 as over. When the percentage is null,
                // the verdict text is not written and keeps its previous content.
                if (muscleBalance.getRaFfmPct() < 80 ){
                    raFfmEval.setText("低标准");
                } else if (muscleBalance.getRaFfmPct() > 120 ){
                    raFfmEval.setText("超标准");
                } else {
                    raFfmEval.setText("标准");
                }
            } else {
                raFfmPct.setText("0");
            }
            if (muscleBalance.getLaFfm() != null){
                laFfm.setText(String.valueOf(muscleBalance.getLaFfm().floatValue()));
            } else {
                laFfm.setText("0");
            }
            if (muscleBalance.getLaFfmPct() != null){
                laFfmPct.setText(String.valueOf(muscleBalance.getLaFfmPct().floatValue()));
                if (muscleBalance.getLaFfmPct() < 80 ){
                    laFfmEval.setText("低标准");
                } else if (muscleBalance.getLaFfmPct() > 120 ){
                    laFfmEval.setText("超标准");
                } else {
                    laFfmEval.setText("标准");
                }
            } else {
                laFfmPct.setText("0");
            }
            if (muscleBalance.getTkFfm() != null){
                tkFfm.setText(String.valueOf(muscleBalance.getTkFfm().floatValue()));
            } else {
                tkFfm.setText("0");
            }
            if (muscleBalance.getTkFfmPct() != null){
                tkFfmPct.setText(String.valueOf(muscleBalance.getTkFfmPct().floatValue()));
                // The tk, rl and ll segments use a narrower 90 to 110 band, also inclusive. So 89
                // is low, 90 and 110 are standard, and 111 is over.
                if (muscleBalance.getTkFfmPct() < 90 ){
                    tkFfmEval.setText("低标准");
                } else if (muscleBalance.getTkFfmPct() > 110 ){
                    tkFfmEval.setText("超标准");
                } else {
                    tkFfmEval.setText("标准");
                }
            } else {
                tkFfmPct.setText("0");
            }
            if (muscleBalance.getRlFfm() != null){
                rlFfm.setText(String.valueOf(muscleBalance.getRlFfm().floatValue()));
            } else {
                rlFfm.setText("0");
            }
            if (muscleBalance.getRlFfmPct() != null){
                rlFfmPct.setText(String.valueOf(muscleBalance.getRlFfmPct().floatValue()));
                if (muscleBalance.getRlFfmPct() < 90 ){
                    rlFfmEval.setText("低标准");
                } else if (muscleBalance.getRlFfmPct() > 110 ){
                    rlFfmEval.setText("超标准");
                } else {
                    rlFfmEval.setText("标准");
                }
            } else {
                rlFfmPct.setText("0");
            }
            if (muscleBalance.getLlFfm() != null){
                llFfm.setText(String.valueOf(muscleBalance.getLlFfm().floatValue()));
            } else {
                llFfm.setText("0");
            }
            if (muscleBalance.getLlFfmPct() != null){
                llFfmPct.setText(String.valueOf(muscleBalance.getLlFfmPct().floatValue()));
                if (muscleBalance.getLlFfmPct() < 90 ){
                    llFfmEval.setText("低标准");
                } else if (muscleBalance.getLlFfmPct() > 110 ){
                    llFfmEval.setText("超标准");
                } else {
                    llFfmEval.setText("标准");
                }
            } else {
                llFfmPct.setText("0");
            }
        } else {
            // A missing MuscleBalance zeroes the mass and percentage texts but leaves all five
            // verdict texts as they were.
            raFfm.setText("0");
            raFfmPct.setText("0");
            laFfm.setText("0");
            laFfmPct.setText("0");
            tkFfm.setText("0");
            tkFfmPct.setText("0");
            rlFfm.setText("0");
            rlFfmPct.setText("0");
            llFfm.setText("0");
            llFfmPct.setText("0");
        }

        // No threshold is applied to the fat rates. Each value is copied as text, and a missing
        // value becomes "0".
        FatAnalysis fatAnalysis = compositionResponse.getFatAnalysis();
        if (fatAnalysis != null){
            if (fatAnalysis.getRaFat()!= null){
                raFatContent.setText(String.valueOf(fatAnalysis.getRaFat().floatValue()));
            }  else {
                raFatContent.setText("0");
            }
            if (fatAnalysis.getRaFatPct()!= null){
                raFatRate.setText(String.valueOf(fatAnalysis.getRaFatPct().floatValue()));
            } else {
                raFatRate.setText("0");
            }
            if (fatAnalysis.getLaFat() != null){
                laFatContent.setText(String.valueOf(fatAnalysis.getLaFat().floatValue()));
            } else {
                laFatContent.setText("0");
            }
            if (fatAnalysis.getLaFatPct()!= null){
                laFatRate.setText(String.valueOf(fatAnalysis.getLaFatPct().floatValue()));
            } else {
                laFatRate.setText("0");
            }
            if (fatAnalysis.getTkFat() != null){
                tkFatContent.setText(String.valueOf(fatAnalysis.getTkFat().floatValue()));
            } else {
                tkFatContent.setText("0");
            }
            if (fatAnalysis.getTkFatPct() != null){
                tkFatRate.setText(String.valueOf(fatAnalysis.getTkFatPct().floatValue()));
            } else {
                tkFatRate.setText("0");
            }
            if (fatAnalysis.getRlFat() != null){
                rlFatContent.setText(String.valueOf(fatAnalysis.getRlFat().floatValue()));
            } else {
                rlFatContent.setText("0");
            }
            if (fatAnalysis.getRlFatPct() != null){
                rlFatRate.setText(String.valueOf(fatAnalysis.getRlFatPct().floatValue()));
            } else {
                rlFatRate.setText("0");
            }
            if (fatAnalysis.getLlFat() != null){
                llFatContent.setText(String.valueOf(fatAnalysis.getLlFat().floatValue()));
            } else {
                llFatContent.setText("0");
            }
            if (fatAnalysis.getLlFatPct()!= null){
                llFatRate.setText(String.valueOf(fatAnalysis.getLlFatPct().floatValue()));
            } else {
                llFatRate.setText("0");
            }
        } else {
            raFatContent.setText("0");
            raFatRate.setText("0");
            laFatContent.setText("0");
            laFatRate.setText("0");
            tkFatContent.setText("0");
            tkFatRate.setText("0");
            rlFatContent.setText("0");
            rlFatRate.setText("0");
            llFatContent.setText("0");
            llFatRate.setText("0");
        }
    }

    /**
     * Builds one HealthyReportCustomModel per chart with the same steps: float formatting, type 1,
     * a light and a strong colour, a title, the reading as a string or "0", three top labels and
     * four bottom boundaries from getBottomData. The band limits are constants in this method, not
     * limits from the response.
     */
    private void setBarViewData(CompositionResponse compositionResponse){
        HealthyReportCustomModel weightModel = new HealthyReportCustomModel();
        weightModel.setIsfloatForm(true);
        weightModel.setType(1);
        weightModel.setFirstColor(Color.parseColor("#ffe6e7"));
        weightModel.setSecondColor(Color.parseColor("#ff2d50"));
        weightModel.setMainName("体重");
        // A missing WeightControl or Weight gives the score "0", so the chart is still given a
        // model rather than being skipped.
        if (compositionResponse.getWeightControl() != null && compositionResponse.getWeightControl().getWeight() != null){
            weightModel.setScore(String.valueOf(compositionResponse.getWeightControl().getWeight()));
        } else {
            weightModel.setScore(String.valueOf(0));
        }
        weightModel.setTopValueList(Arrays.asList(new String[]{
                "低标准", "标准", "超标准"
        }));
        // Three bands, typed 1 to 3 and chained so that each band ends where the next begins. They
        // are sorted by the natural order of AdultFitnessStandards before the boundaries are
        // taken, and getBottomData takes its final boundary from the last element after sorting.
        List<AdultFitnessStandards> weightStandarsdsList = new ArrayList<AdultFitnessStandards>();
        weightStandarsdsList.add(new AdultFitnessStandards(1,(float) 58.6,(float)25));
        weightStandarsdsList.add(new AdultFitnessStandards(2,(float) 79.2,(float)58.6));
        weightStandarsdsList.add(new AdultFitnessStandards(3,(float) 150,(float)79.2));
        Collections.sort(weightStandarsdsList);
        // The list was just filled with three entries, so this guard passes here. It matters
        // because getBottomData throws on an empty list.
        if (weightStandarsdsList.size() > 0){
            weightModel.setBottomValueList(getBottomData(weightStandarsdsList,true));
            roundRectChart1.setHealthyReportData(weightModel);
        }

        // Same steps for the Smm reading, with green colours and bands that meet at 29.5 and 36.1.
        HealthyReportCustomModel smmModel = new HealthyReportCustomModel();
        smmModel.setIsfloatForm(true);
        smmModel.setType(1);
        smmModel.setFirstColor(Color.parseColor("#dcffe2"));
        smmModel.setSecondColor(Color.parseColor("#62cc74"));
        smmModel.setMainName("骨骼肌重");
        if (compositionResponse.getWeightControl() != null && compositionResponse.getWeightControl().getSmm() != null){
            smmModel.setScore(String.valueOf(compositionResponse.getWeightControl().getSmm()));
        } else {
            smmModel.setScore(String.valueOf(0));
        }
        smmModel.setTopValueList(Arrays.asList(new String[]{
                "低标准", "标准", "超标准"
        }));
        List<AdultFitnessStandards> smmStandarsdsList = new ArrayList<AdultFitnessStandards>();
        smmStandarsdsList.add(new AdultFitnessStandards(1,(float) 29.5,(float)10));
        smmStandarsdsList.add(new AdultFitnessStandards(2,(float) 36.1,(float)29.5));
        smmStandarsdsList.add(new AdultFitnessStandards(3,(float) 70,(float)36.1));
        Collections.sort(smmStandarsdsList);
        if (smmStandarsdsList.size() > 0){
            smmModel.setBottomValueList(getBottomData(smmStandarsdsList,true));
            roundRectChart2.setHealthyReportData(smmModel);
        }

        // Same steps for the Bfm reading, with orange colours and bands that meet at 8.3 and 16.6.
        HealthyReportCustomModel bfmModel = new HealthyReportCustomModel();
        bfmModel.setIsfloatForm(true);
        bfmModel.setType(1);
        bfmModel.setFirstColor(Color.parseColor("#ffeed4"));
        bfmModel.setSecondColor(Color.parseColor("#ffbb4f"));
        bfmModel.setMainName("体脂肪重");
        if (compositionResponse.getWeightControl() != null && compositionResponse.getWeightControl().getBfm() != null){
            bfmModel.setScore(String.valueOf(compositionResponse.getWeightControl().getBfm()));
        } else {
            bfmModel.setScore(String.valueOf(0));
        }
        bfmModel.setTopValueList(Arrays.asList(new String[]{
                "低标准", "标准", "超标准"
        }));
        List<AdultFitnessStandards> bfmStandarsdsList = new ArrayList<AdultFitnessStandards>();
        bfmStandarsdsList.add(new AdultFitnessStandards(1,(float) 8.3,(float)0));
        bfmStandarsdsList.add(new AdultFitnessStandards(2,(float) 16.6,(float)8.3));
        bfmStandarsdsList.add(new AdultFitnessStandards(3,(float) 50,(float)16.6));
        Collections.sort(bfmStandarsdsList);
        if (bfmStandarsdsList.size() > 0){
            bfmModel.setBottomValueList(getBottomData(bfmStandarsdsList,true));
            roundRectChart3.setHealthyReportData(bfmModel);
        }

        // Same steps for the Bmi reading, reusing the red colours of the weight chart, with bands
        // that meet at 18.5 and 24.
        HealthyReportCustomModel bmiModel = new HealthyReportCustomModel();
        bmiModel.setIsfloatForm(true);
        bmiModel.setType(1);
        bmiModel.setFirstColor(Color.parseColor("#ffe6e7"));
        bmiModel.setSecondColor(Color.parseColor("#ff2d50"));
        bmiModel.setMainName("体脂量指数");
        if (compositionResponse.getFat() != null && compositionResponse.getFat().getBmi() != null){
            bmiModel.setScore(String.valueOf(compositionResponse.getFat().getBmi()));
        } else {
            bmiModel.setScore(String.valueOf(0));
        }
        bmiModel.setTopValueList(Arrays.asList(new String[]{
                "低标准", "标准", "超标准"
        }));
        List<AdultFitnessStandards> bmiStandarsdsList = new ArrayList<AdultFitnessStandards>();
        bmiStandarsdsList.add(new AdultFitnessStandards(1,(float) 18.5,(float)10));
        bmiStandarsdsList.add(new AdultFitnessStandards(2,(float) 24,(float)18.5));
        bmiStandarsdsList.add(new AdultFitnessStandards(3,(float) 50,(float)24));
        Collections.sort(bmiStandarsdsList);
        if (bmiStandarsdsList.size() > 0){
            roundRectChart4.setHealthyReportData(bmiModel);
            bmiModel.setBottomValueList(getBottomData(bmiStandarsdsList,true));
        }

        // Same steps for the Pbf reading, with bands that meet at 10 and 20.
        HealthyReportCustomModel pbfModel = new HealthyReportCustomModel();
        pbfModel.setIsfloatForm(true);
        pbfModel.setType(1);
        pbfModel.setFirstColor(Color.parseColor("#dcffe2"));
        pbfModel.setSecondColor(Color.parseColor("#62cc74"));
        pbfModel.setMainName("体脂肪率");
        if (compositionResponse.getFat() != null && compositionResponse.getFat().getPbf() != null){
            pbfModel.setScore(String.valueOf(compositionResponse.getFat().getPbf()));
        } else {
            pbfModel.setScore(String.valueOf(0));
        }
        pbfModel.setTopValueList(Arrays.asList(new String[]{
                "低标准", "标准", "超标准"
        }));
        List<AdultFitnessStandards> pbfStandarsdsList = new ArrayList<AdultFitnessStandards>();
        pbfStandarsdsList.add(new AdultFitnessStandards(1,(float) 10,(float)0));
        pbfStandarsdsList.add(new AdultFitnessStandards(2,(float) 20,(float)10));
        pbfStandarsdsList.add(new AdultFitnessStandards(3,(float) 40,(float)20));
        Collections.sort(pbfStandarsdsList);
        if (pbfStandarsdsList.size() > 0){
            pbfModel.setBottomValueList(getBottomData(pbfStandarsdsList,true));
            roundRectChart5.setHealthyReportData(pbfModel);
        }

        // Same steps for the Whr reading, with bands that meet at 0.8 and 0.9.
        HealthyReportCustomModel whrModel = new HealthyReportCustomModel();
        whrModel.setIsfloatForm(true);
        whrModel.setType(1);
        whrModel.setFirstColor(Color.parseColor("#ffeed4"));
        whrModel.setSecondColor(Color.parseColor("#ffbb4f"));
        whrModel.setMainName("腰臀围比");
        if (compositionResponse.getFat() != null && compositionResponse.getFat().getWhr() != null){
            whrModel.setScore(String.valueOf(compositionResponse.getFat().getWhr()));
        } else {
            whrModel.setScore(String.valueOf(0));
        }
        whrModel.setTopValueList(Arrays.asList(new String[]{
                "低标准", "标准", "超标准"
        }));
        List<AdultFitnessStandards> whrStandarsdsList = new ArrayList<AdultFitnessStandards>();
        whrStandarsdsList.add(new AdultFitnessStandards(1,(float) 0.8,(float)0.3));
        whrStandarsdsList.add(new AdultFitnessStandards(2,(float) 0.9,(float)0.8));
        whrStandarsdsList.add(new AdultFitnessStandards(3,(float) 1.5,(float)0.9));
        Collections.sort(whrStandarsdsList);
        if (whrStandarsdsList.size()>0){
            whrModel.setBottomValueList(getBottomData(whrStandarsdsList,true));
            roundRectChart6.setHealthyReportData(whrModel);
        }

    }

    /**
     * Registers the scroll listener before any data loads, so the first scroll already drives the
     * tabs. setTitleText and setBackView are inherited from the base activity.
     */
    private void initView(){
        observableScrollView.setScrollViewListener(this);
        setTitleText("人体成分报告");
        setBackView();
    }

    /**
     * Turns n sorted bands into n+1 boundaries. With isTrue it takes each band's lower limit and
     * then the upper limit of the last band; otherwise it takes each upper limit and then the last
     * band's lower limit. For bands 0-10, 10-20 and 20-40 with isTrue, the result is 0, 10, 20,
     * 40. An empty list throws IndexOutOfBoundsException at the final get.
     */
    private List<Float> getBottomData(List<AdultFitnessStandards> adultFitnessStandardsList,boolean isTrue){
        List<Float> standardsList = new ArrayList<>();

        for (int i = 0;i < adultFitnessStandardsList.size(); i++){
            AdultFitnessStandards adultFitnessStandards = adultFitnessStandardsList.get(i);
            if (isTrue){
                standardsList.add(adultFitnessStandards.getLimitLower());
            } else {
                standardsList.add(adultFitnessStandards.getLimitUpper());
            }
        }
        if (isTrue){
            // The closing boundary is read from the last element, which is why the lists are
            // sorted before this call.
            standardsList.add(adultFitnessStandardsList.get(adultFitnessStandardsList.size() - 1).getLimitUpper());
        } else {
            standardsList.add(adultFitnessStandardsList.get(adultFitnessStandardsList.size() - 1).getLimitLower());
        }
        return standardsList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_fitness_composition_layout;
    }

    /**
     * t is the new vertical scroll offset. Each call does two things: it chooses which copy of the
     * tab bar is visible, and it highlights the section now under the bar.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // height is 0 before the first layout pass. Re-reading it here covers scrolls that arrive
        // before onWindowFocusChanged. While it is still 0, every offset of 0 or more counts as
        // past the header, so the second row shows.
        if (height <= 0){
            height = topLayout.getHeight();
        }
        //顶栏tab的变化
        if (t >= height) {
            // With a 300-pixel header, an offset of 320 lands in this branch. The first row
            // becomes INVISIBLE rather than GONE, so it keeps its space and the content below does
            // not jump.
            Lin_tabOne.setVisibility(View.INVISIBLE);
            Lin_tabTwo.setVisibility(View.VISIBLE);
        } else {
            Lin_tabOne.setVisibility(View.VISIBLE);
            Lin_tabTwo.setVisibility(View.INVISIBLE);
        }

        //根据滚动位置高亮对应的tab
        if (t < (layoutItem2.getTop()-Lin_tabOne.getHeight()) && t >= 0) {
            // Each branch covers a half-open range from one section's top minus the tab height up
            // to the next section's. For example, with Lin_tabOne 100 px tall and layoutItem2 at
            // 1000, offsets 0 to 899 highlight tab 0 and offset 900 starts tab 1. A negative
            // offset, such as from overscroll, matches no branch when the section offsets are
            // positive, so the highlight stays.
            changeBtnState(0);
        } else if (t < (layoutItem3.getTop()-Lin_tabOne.getHeight()) && t >= (layoutItem2.getTop()-Lin_tabOne.getHeight())) {
            changeBtnState(1);
        }  else if (t < (layoutItem4.getTop()-Lin_tabOne.getHeight()) && t >= (layoutItem3.getTop()-Lin_tabOne.getHeight())) {
            changeBtnState(2);
        }  else if (t < (layoutItem5.getTop()-Lin_tabOne.getHeight()) && t >= (layoutItem4.getTop()-Lin_tabOne.getHeight())) {
            changeBtnState(3);
        }  else if (t < (layoutItem6.getTop()-Lin_tabOne.getHeight()) && t >= (layoutItem5.getTop()-Lin_tabOne.getHeight())) {
            changeBtnState(4);
        }  else if (t < (layoutItem7.getTop()-Lin_tabOne.getHeight()) && t >= (layoutItem6.getTop()-Lin_tabOne.getHeight())) {
            changeBtnState(5);
        }  else if (t >= (layoutItem7.getTop()-Lin_tabOne.getHeight())) {
            changeBtnState(6);
        }
    }

    /**
     * Colours exactly one tab in each copy of the bar with card_tab_color and the other six with
     * text_deep_color. Indexes outside 0 to 6 hit default and change nothing, so the previous
     * highlight remains.
     */
    private void changeBtnState(int position) {
        switch (position) {
            case 0:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 1:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 2:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 3:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 4:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 5:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 6:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                break;
            default:
                break;
        }
    }

    /**
     * By the time the window gains focus, the first layout has normally run, so topLayout reports
     * a real height here. Refreshing it on each gain of focus also picks up a header that changed
     * size.
     */
    @Override
    public void onWindowFocusChanged(boolean isHasFocus) {
        super.onWindowFocusChanged(isHasFocus);
        if (isHasFocus){
            height = topLayout.getHeight();
        }
    }

    /**
     * Maps either copy of a tab to the same section index, so it does not matter which row was
     * visible when the tap happened. Any id other than the fourteen tab ids is ignored.
     */
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.topTab1:
            case R.id.topTab11:
                ChangeOnClick(0);
                break;
            case R.id.topTab2:
            case R.id.topTab22:
                ChangeOnClick(1);
                break;
            case R.id.topTab3:
            case R.id.topTab33:
                ChangeOnClick(2);
                break;
            case R.id.topTab4:
            case R.id.topTab44:
                ChangeOnClick(3);
                break;
            case R.id.topTab5:
            case R.id.topTab55:
                ChangeOnClick(4);
                break;
            case R.id.topTab6:
            case R.id.topTab66:
                ChangeOnClick(5);
                break;
            case R.id.topTab7:
            case R.id.topTab77:
                ChangeOnClick(6);
                break;
            default:
                break;

        }
    }

    /**
     * Scrolls so that the chosen section's top sits just below the tab bar, using the same offsets
     * as onScrollChanged. It highlights the tab directly instead of waiting for a scroll callback.
     * An out-of-range p is still stored in position but changes nothing else.
     */
    private void ChangeOnClick(int p){
        this.position = p;
        switch (position) {
            case 0:
                observableScrollView.scrollTo(0,layoutItem1.getTop()-Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 1:
                observableScrollView.scrollTo(0,layoutItem2.getTop()-Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 2:
                observableScrollView.scrollTo(0,layoutItem3.getTop()-Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 3:
                observableScrollView.scrollTo(0,layoutItem4.getTop()-Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 4:
                observableScrollView.scrollTo(0,layoutItem5.getTop()-Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 5:
                observableScrollView.scrollTo(0,layoutItem6.getTop()-Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 6:
                observableScrollView.scrollTo(0,layoutItem7.getTop()-Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the whole load again. onStart hides the error layout once more before the new request
     * is sent.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadData();
    }

    /**
     * PushMessageManager.checkMainHadCreate runs with this activity before the normal finish
     * proceeds.
     */
    @Override
    public void finish() {
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }

    /**
     * Classifies a score against a range that includes both ends: lower <= score <= upper is
     * standard, below lower is low, and anything else is over. For limits 18.5 and 24, the score
     * 24.0 is standard, 18.4 is low and 24.1 is over. A NaN score fails both comparisons and falls
     * into the over branch. Each result is wrapped in parentheses.
     */
    public String getEvaluation(float limitLower,float limitUpper,float score){
        if (limitLower <= score && score <= limitUpper){
            return "(标准)";
        } else if (score < limitLower){
            return "(低标准)";
        } else {
            return "(超标准)";
        }
    }
}
