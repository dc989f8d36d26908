/*
 * Shows one machine fitness test report. The FitnessResult carried by the launching intent
 * supplies an id; loadData requests the matching FitnessAcmewayData, and setData fills the score
 * gauge, the summary values, eight tables and three banded charts. The request listener's
 * callbacks switch the screen between loading, error, no-data and content states, and tapping the
 * error layout repeats the request. onScrollChanged swaps between two tab bars once the top area
 * has scrolled past and highlights the tab of the section in view, while tab clicks scroll to a
 * section through ChangeOnClick. onCreate must read the intent before loading, because the request
 * needs the result's id.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.AdultFitnessStandards;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessAcmewayData;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.HealthyReportCustomModel;
import cn.dalmero.cucurbithealth.model.bean.card.TableInfo;
import cn.dalmero.cucurbithealth.model.http.api.card.FitnessAcmewayApi;
import cn.dalmero.cucurbithealth.model.http.request.card.FitnessListDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.TableAdapter;
import cn.dalmero.cucurbithealth.ui.view.HalfCircleView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChart;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CustomFitnessAcmewayActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener {
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.tv_humanbody)
    TextView tv_humanbody;
    @BindView(R.id.tv_humanbodyTack)
    TextView tv_humanbodyTack;
    @BindView(R.id.lin_one)
    LinearLayout lin_one;
    @BindView(R.id.Lin_tabOne)
    LinearLayout Lin_tabOne;
    @BindView(R.id.tv_bodyweight)
    TextView tv_bodyweight;
    @BindView(R.id.tv_bodyweightTack)
    TextView tv_bodyweightTack;
    @BindView(R.id.tv_fitness)
    TextView tv_fitness;
    @BindView(R.id.tv_fitnessTack)
    TextView tv_fitnessTack;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R.id.Lin_tabTwo)
    LinearLayout Lin_tabTwo;
    @BindView(R.id.listView1)
    ExpandListView listView1;
    @BindView(R.id.listView2)
    ExpandListView listView2;
    @BindView(R.id.listView3)
    ExpandListView listView3;
    @BindView(R.id.listView4)
    ExpandListView listView4;
    @BindView(R.id.listView5)
    ExpandListView listView5;
    @BindView(R.id.listView6)
    ExpandListView listView6;
    @BindView(R.id.listView7)
    ExpandListView listView7;
    @BindView(R.id.listView8)
    ExpandListView listView8;
    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    @BindView(R.id.roundRectChart1)
    RoundRectChart roundRectChart1;
    @BindView(R.id.roundRectChart2)
    RoundRectChart roundRectChart2;
    @BindView(R.id.roundRectChart3)
    RoundRectChart roundRectChart3;

    @BindView(R.id.halfCircleView)
    HalfCircleView halfCircleView; //综合评级View
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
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

    @BindView(R.id.evaluation)
    TextView tv_evaluation; //综合评级
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    /**
     * Scroll offset past which the second tab bar replaces the first. It stays 0 until topLayout
     * has been measured, so onWindowFocusChanged and onScrollChanged both read it again.
     */
    private int height;
    /**
     * Last section index chosen by a tab click (0, 1 or 2), or -1 until a tab is clicked. Only
     * ChangeOnClick writes it.
     */
    private int position = -1;
    /**
     * Report summary read from the intent in initData. loadData needs its id, so it must be set
     * before any request starts.
     */
    private FitnessResult fitnessResult;
    /**
     * Holds the same key string that initData uses to read the extra, so a caller can use this
     * constant when putting the FitnessResult into the intent.
     */
    public final static String FITNESSRESULT = "fitnessResult";

    @Override
    public int getLayoutId() {
        return R.layout.card_fitness_acmeway_layout;
    }

    /**
     * The order is required. super.onCreate runs first, since the bound views are used from
     * initView onward. initData comes next because loadData reads fitnessResult, and initView
     * registers the scroll listener before any content appears.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        initView();

        loadData();
    }

    private void initData() {
        // The launching intent must carry a FitnessResult under this key. Without it fitnessResult
        // stays null and loadData fails on getId().
        fitnessResult = (FitnessResult) getIntent().getSerializableExtra("fitnessResult");
    }


    /**
     * Also called again from btnRetryLoad, so each call builds a fresh request and listener for
     * the same result id.
     */
    private void loadData() {
        FitnessListDetailRequest request = new FitnessListDetailRequest();
        request.setId(fitnessResult.getId());

        // Each callback toggles the layouts for one request state. The content is hidden at start,
        // and only onSuccess with a non-null body makes it visible again.
        FitnessAcmewayApi acmewayApi = new FitnessAcmewayApi(
                new HttpOnNextListener<FitnessAcmewayData>() {

                    // Hides both the content and the error layout before the spinner appears, so a
                    // retry clears the previous failure view.
                    @Override
                    public void onStart() {
                        super.onStart();
                        contentLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        showLoadding();
                    }

                    // Shows only the error layout. The content stays hidden from onStart, and
                    // tapping errorLayout calls btnRetryLoad to try again.
                    @Override
                    public void onError(String e) {
                        super.onError(e);
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    // Hides the spinner. It does not change the content or error layouts, which
                    // the other callbacks have already set.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadding();
                    }

                    // A null body counts as "no data", not as an error. The no-data text is shown
                    // instead of the content, and setData is skipped.
                    @Override
                    public void onSuccess(FitnessAcmewayData acmewayData) {
                        if (acmewayData != null) {
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            setData(acmewayData);
                        } else {
                            contentLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                , this);
        // The request must be attached before doHttpDealF, because the request id comes only from
        // this body.
        acmewayApi.addRequstBody(request);
        httpManager.doHttpDealF(acmewayApi);
    }


    /**
     * Fills every part of the report from one response. Each section object (getSmt,
     * getComposition, getConsitution) may be null, and each null check falls back to hidden views
     * or "--" placeholders so no part is left with stale values.
     */
    private void setData(FitnessAcmewayData data) {
        // intValue() drops any fractional part for the gauge. If the score is 86.7, the half
        // circle gets 86, while value3 below shows the full "86.7分".
        halfCircleView.setScore(data.getIntegratedScore() != null ? data.getIntegratedScore().intValue() : 0);
        // StringUtils.getStringValue receives an empty string as the fallback for the evaluation
        // text, so the label keeps its fixed prefix in either case.
        tv_evaluation.setText("综合评级-" + StringUtils.getStringValue(data.getInteScoreEvaluate(), ""));

        // Each metric has a number view and an evaluation view, and each one is hidden on its own.
        // A missing value hides value1, while a present evaluation can still show value2.
        if (data.getSmt() != null) {
            if (data.getSmt().getCardiac() == null) {
                value1.setVisibility(View.GONE);
            } else {
                value1.setVisibility(View.VISIBLE);
                value1.setText(data.getSmt().getCardiac() + "MET");
            }

            // An empty evaluation string is treated like a null one. value2 is hidden instead of
            // showing empty brackets.
            if (StringUtils.isEmpty(data.getSmt().getCardiacFunction())) {
                value2.setVisibility(View.GONE);
            } else {
                value2.setVisibility(View.VISIBLE);
                value2.setText("(" + data.getSmt().getCardiacFunction() + ")");
            }
        } else {
            value1.setVisibility(View.GONE);
            value2.setVisibility(View.GONE);
        }

        // The score is concatenated as text, so its own toString form appears before the "分"
        // suffix. A null score shows "0分", which matches the gauge's 0.
        if (data.getIntegratedScore() != null) {
            value3.setText(data.getIntegratedScore() + "分");
        } else {
            value3.setText("0分");
        }


        // This block, and the two after it, check getComposition separately for each pair of views
        // (value4/5, value6/7 and value8/9). A null composition therefore hides all six.
        if (data.getComposition() != null) {
            if (data.getComposition().getBmi() == null) {
                value4.setVisibility(View.GONE);
            } else {
                value4.setVisibility(View.VISIBLE);
                value4.setText(String.valueOf(data.getComposition().getBmi()));
            }

            // The brackets are added here. The evaluation text from the server is shown without
            // them.
            if (StringUtils.isEmpty(data.getComposition().getBmiEvaluate())) {
                value5.setVisibility(View.GONE);
            } else {
                value5.setVisibility(View.VISIBLE);

                value5.setText("(" + data.getComposition().getBmiEvaluate() + ")");
            }
        } else {
            value4.setVisibility(View.GONE);
            value5.setVisibility(View.GONE);
        }

        if (data.getComposition() != null) {
            if (data.getComposition().getWhr() == null) {
                value6.setVisibility(View.GONE);
            } else {
                value6.setVisibility(View.VISIBLE);
                value6.setText(String.valueOf(data.getComposition().getWhr()));
            }

            if (StringUtils.isEmpty(data.getComposition().getWhrEvaluate())) {
                value7.setVisibility(View.GONE);
            } else {
                value7.setVisibility(View.VISIBLE);
                value7.setText("(" + data.getComposition().getWhrEvaluate() + ")");
            }
        } else {
            value6.setVisibility(View.GONE);
            value7.setVisibility(View.GONE);
        }

        if (data.getComposition() != null) {
            if (data.getComposition().getVisceralFatLevel() == null) {
                value8.setVisibility(View.GONE);
            } else {
                value8.setVisibility(View.VISIBLE);
                value8.setText(String.valueOf(data.getComposition().getVisceralFatLevel()));
            }

            if (StringUtils.isEmpty(data.getComposition().getVflEvaluate())) {
                value9.setVisibility(View.GONE);
            } else {
                value9.setVisibility(View.VISIBLE);
                value9.setText("(" + data.getComposition().getVflEvaluate() + ")");
            }
        } else {
            value8.setVisibility(View.GONE);
            value9.setVisibility(View.GONE);
        }


        //心肺功能表格
        List<TableInfo> mFartAdapterList = new ArrayList<>();
        // Single-row table for the smt section. When smt is null, the same label is kept with "--"
        // in both value columns, so the table always has one row.
        if (data.getSmt() != null) {
            mFartAdapterList.add(new TableInfo("心肺功能(MET)",
                    StringUtils.getFloatValue(data.getSmt().getCardiac(), "--"),
                    StringUtils.getStringValue(data.getSmt().getCardiacFunction(), "--")));
        } else {
            mFartAdapterList.add(new TableInfo("心肺功能(MET)", "--", "--"));
        }
        // Every table gets a new TableAdapter built from a list made in this call. The integer
        // argument is passed through to TableAdapter unchanged.
        listView1.setAdapter(new TableAdapter(getContext(), mFartAdapterList, 2));


        //体脂肪率数据
        List<TableInfo> composition1AdapterList = new ArrayList<>();
        // Reads bfp and its evaluation from the composition section, falling back to one
        // placeholder row as above.
        if (data.getComposition() != null) {
            composition1AdapterList.add(new TableInfo("体脂肪率(%)",
                    StringUtils.getFloatValue(data.getComposition().getBfp(), "--"),
                    StringUtils.getStringValue(data.getComposition().getBfpEvaluate(), "--")));
        } else {
            composition1AdapterList.add(new TableInfo("体脂肪率(%)", "--", "--"));
        }
        listView2.setAdapter(new TableAdapter(getContext(), composition1AdapterList, 2));


        //体评体质表格
        List<TableInfo> consitutionAdapterList = new ArrayList<>();
        // Four rows from the consitution section, in a fixed order. The null branch repeats the
        // same four labels, so the row count and order do not depend on the data.
        if (data.getConsitution() != null) {
            consitutionAdapterList.add(new TableInfo("握力(kg)",
                    StringUtils.getFloatValue(data.getConsitution().getGrip(), "--"),
                    StringUtils.getStringValue(data.getConsitution().getGripEvaluate(), "--")));
            consitutionAdapterList.add(new TableInfo("闭眼单脚站立(s)",
                    StringUtils.getIntValue(data.getConsitution().getEcasls(), "--"),
                    StringUtils.getStringValue(data.getConsitution().getEcaslsEvaluate(), "--")));
            consitutionAdapterList.add(new TableInfo("坐位体前屈(cm)",
                    StringUtils.getFloatValue(data.getConsitution().getSitAndReach(), "--"),
                    StringUtils.getStringValue(data.getConsitution().getSitAReachEvaluate(), "--")));
            consitutionAdapterList.add(new TableInfo("选择反应时(s)",
                    StringUtils.getFloatValue(data.getConsitution().getSelectiveReaction(), "--"),
                    StringUtils.getStringValue(data.getConsitution().getSelReactionEvaluate(), "--")));
        } else {
            consitutionAdapterList.add(new TableInfo("握力(kg)", "--", "--"));
            consitutionAdapterList.add(new TableInfo("闭眼单脚站立(s)", "--", "--"));
            consitutionAdapterList.add(new TableInfo("坐位体前屈(cm)", "--", "--"));
            consitutionAdapterList.add(new TableInfo("选择反应时(s)", "--", "--"));
        }
        // getIntValue is used only for the second row here. The other rows use getFloatValue, so
        // that value is formatted as an integer.
        listView3.setAdapter(new TableAdapter(getContext(), consitutionAdapterList, 2));


        //测量项表格
        List<TableInfo> measureAdapterList = new ArrayList<>();
        // This table mixes two sections. Height and weight come from composition and the two
        // oxygen-uptake rows come from smt, and each pair falls back to placeholders on its own.
        if (data.getComposition() != null) {
            measureAdapterList.add(new TableInfo("身高(cm)", StringUtils.getFloatValue(data.getComposition().getHeight(), "--")));
            measureAdapterList.add(new TableInfo("体重(kg)", StringUtils.getFloatValue(data.getComposition().getWeight(), "--")));
        } else {
            measureAdapterList.add(new TableInfo("身高(cm)", "--", "--"));
            measureAdapterList.add(new TableInfo("体重(kg)", "--", "---"));
        }

        if (data.getSmt() != null) {
            measureAdapterList.add(new TableInfo("最大摄氧量相对值(ml/kg/min)", StringUtils.getIntValue(data.getSmt().getMaxOxyRelative(), "--")));
            measureAdapterList.add(new TableInfo("最大摄氧量绝对值(L/min)", StringUtils.getFloatValue(data.getSmt().getMaxOxyAbsolute(), "--")));
        } else {
            measureAdapterList.add(new TableInfo("最大摄氧量相对值(ml/kg/min)", "--", "--"));
            measureAdapterList.add(new TableInfo("最大摄氧量绝对值(L/min)", "--", "--"));
        }
        // Always four rows: two from the composition check above and two from the smt check.
        listView4.setAdapter(new TableAdapter(getContext(), measureAdapterList, 4));


        //成分表格
        List<TableInfo> compositionAdapterList = new ArrayList<>();

        // Thirteen composition rows, given as label and value only. The null branch keeps all
        // thirteen labels with a "--" value, so the list length stays fixed.
        if (data.getComposition() != null) {
            compositionAdapterList.add(new TableInfo("身高(cm)", StringUtils.getFloatValue(data.getComposition().getHeight(), "--")));
            compositionAdapterList.add(new TableInfo("体重(kg)", StringUtils.getFloatValue(data.getComposition().getWeight(), "--")));
            compositionAdapterList.add(new TableInfo("去脂体重(kg)", StringUtils.getFloatValue(data.getComposition().getLbw(), "--")));
            compositionAdapterList.add(new TableInfo("肌肉量(kg)", StringUtils.getFloatValue(data.getComposition().getMuscleVolume(), "--")));
            compositionAdapterList.add(new TableInfo("身体水分(kg)", StringUtils.getFloatValue(data.getComposition().getBodyWater(), "--")));
            compositionAdapterList.add(new TableInfo("细胞內液(kg)", StringUtils.getFloatValue(data.getComposition().getIntracellularFluid(), "--")));
            compositionAdapterList.add(new TableInfo("细胞外液(kg)", StringUtils.getFloatValue(data.getComposition().getExtracellularFluid(), "--")));
            compositionAdapterList.add(new TableInfo("蛋白质(kg)", StringUtils.getFloatValue(data.getComposition().getProtein(), "--")));
            compositionAdapterList.add(new TableInfo("推定骨量(kg)", StringUtils.getFloatValue(data.getComposition().getBoneMass(), "--")));
            compositionAdapterList.add(new TableInfo("脂肪量(kg)", StringUtils.getFloatValue(data.getComposition().getFm(), "--")));
            compositionAdapterList.add(new TableInfo("基础代谢(kcal)", StringUtils.getIntValue(data.getComposition().getBasalMetabolism(), "--")));
            compositionAdapterList.add(new TableInfo("总能量代谢(kcal)", StringUtils.getIntValue(data.getComposition().getTotalMetabolism(), "--")));
            compositionAdapterList.add(new TableInfo("浮肿指数", StringUtils.getFloatValue(data.getComposition().getEdemaIndex(), "--")));
        } else {
            compositionAdapterList.add(new TableInfo("身高(cm)", "--"));
            compositionAdapterList.add(new TableInfo("体重(kg)", "--"));
            compositionAdapterList.add(new TableInfo("去脂体重(kg)", "--"));
            compositionAdapterList.add(new TableInfo("肌肉量(kg)", "--"));
            compositionAdapterList.add(new TableInfo("身体水分(kg)", "--"));
            compositionAdapterList.add(new TableInfo("细胞內液(kg)", "--"));
            compositionAdapterList.add(new TableInfo("细胞外液(kg)", "--"));
            compositionAdapterList.add(new TableInfo("蛋白质(kg)", "--"));
            compositionAdapterList.add(new TableInfo("推定骨量(kg)", "--"));
            compositionAdapterList.add(new TableInfo("脂肪量(kg)", "--"));
            compositionAdapterList.add(new TableInfo("基础代谢(kcal)", "--"));
            compositionAdapterList.add(new TableInfo("总能量代谢(kcal)", "--"));
            compositionAdapterList.add(new TableInfo("浮肿指数", "--"));
        }
        // Height and weight also appear in listView4. Both lists are filled from the same
        // composition getters.
        listView5.setAdapter(new TableAdapter(getContext(), compositionAdapterList, 1));


        //成分表格2
        List<TableInfo> composition2AdapterList = new ArrayList<>();
        // Three visceral and subcutaneous fat rows from the composition section. The visceral fat
        // content is formatted with getIntValue, unlike its neighbours.
        if (data.getComposition() != null) {
            composition2AdapterList.add(new TableInfo("内脏脂肪面积", StringUtils.getFloatValue(data.getComposition().getVisceralFatArea(), "--")));
            composition2AdapterList.add(new TableInfo("内脏脂肪含量(kg)", StringUtils.getIntValue(data.getComposition().getVisceralFat(), "--")));
            composition2AdapterList.add(new TableInfo("皮下脂肪含量(kg)", StringUtils.getFloatValue(data.getComposition().getUnderSkinFat(), "--")));
        } else {
            composition2AdapterList.add(new TableInfo("内脏脂肪面积", "--"));
            composition2AdapterList.add(new TableInfo("内脏脂肪含量(kg)", "--"));
            composition2AdapterList.add(new TableInfo("皮下脂肪含量(kg)", "--"));
        }
        listView6.setAdapter(new TableAdapter(getContext(), composition2AdapterList, 1));


        //肌肉脂肪分析表
        List<TableInfo> muscleAdapterList = new ArrayList<>();
        // Header row added before any data, so it appears whether or not composition is present.
        // The five body-part rows follow it, each with muscle, fat and fat rate.
        muscleAdapterList.add(new TableInfo("测试项目", "肌肉量(kg)", "脂肪量(kg)", "脂肪率(%)"));
        if (data.getComposition() != null) {
            muscleAdapterList.add(new TableInfo("右上肢"
                    , StringUtils.getFloatValue(data.getComposition().getRueMuscleMass(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getRueFat(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getRueFatRate(), "--")));

            muscleAdapterList.add(new TableInfo("左上肢"
                    , StringUtils.getFloatValue(data.getComposition().getLueMuscleMass(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getLueFat(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getLueFatRate(), "--")));

            muscleAdapterList.add(new TableInfo("躯干"
                    , StringUtils.getFloatValue(data.getComposition().getTorsoMuscleMass(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getTorsoFat(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getTorsoFatRate(), "--")));

            muscleAdapterList.add(new TableInfo("右下肢"
                    , StringUtils.getFloatValue(data.getComposition().getRleMuscleMass(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getRleFat(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getRleFatRate(), "--")));

            muscleAdapterList.add(new TableInfo("左下肢"
                    , StringUtils.getFloatValue(data.getComposition().getLleMuscleMass(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getLleFat(), "--")
                    , StringUtils.getFloatValue(data.getComposition().getLleFatRate(), "--")));

        } else {
            muscleAdapterList.add(new TableInfo("右上肢", "--", "--", "--"));
            muscleAdapterList.add(new TableInfo("左上肢", "--", "--", "--"));
            muscleAdapterList.add(new TableInfo("躯干", "--", "--", "--"));
            muscleAdapterList.add(new TableInfo("右下肢", "--", "--", "--"));
            muscleAdapterList.add(new TableInfo("左下肢", "--", "--", "--"));
        }
        // This is the only table built with four columns per row and the extra boolean argument,
        // which matches the header row added above.
        listView7.setAdapter(new TableAdapter(getContext(), muscleAdapterList, 3, true));


        //体重控制表格
        List<TableInfo> cubeAdapterList = new ArrayList<>();
        // Four weight-control rows from composition, with placeholders when it is null.
        if (data.getComposition() != null) {
            cubeAdapterList.add(new TableInfo("目标体重(kg)", StringUtils.getFloatValue(data.getComposition().getTargetWeight(), "--")));
            cubeAdapterList.add(new TableInfo("体重控制(kg)", StringUtils.getFloatValue(data.getComposition().getWeightControl(), "--")));
            cubeAdapterList.add(new TableInfo("脂肪控制(kg)", StringUtils.getFloatValue(data.getComposition().getFatControl(), "--")));
            cubeAdapterList.add(new TableInfo("肌肉控制(kg)", StringUtils.getFloatValue(data.getComposition().getMuscleControl(), "--")));
        } else {
            cubeAdapterList.add(new TableInfo("目标体重(kg)", "--"));
            cubeAdapterList.add(new TableInfo("体重控制(kg)", "--"));
            cubeAdapterList.add(new TableInfo("脂肪控制(kg)", "--"));
            cubeAdapterList.add(new TableInfo("肌肉控制(kg)", "--"));
        }
        listView8.setAdapter(new TableAdapter(getContext(), cubeAdapterList, 1));

        //bmi数据
        HealthyReportCustomModel HealthyReportBmi = new HealthyReportCustomModel();
        // Chart model for BMI. The score is passed as a string, the three top labels name the
        // bands, and the bottom values built by getBottomData mark the band edges.
        HealthyReportBmi.setIsfloatForm(true);
        HealthyReportBmi.setType(1f);
        HealthyReportBmi.setFirstColor(Color.parseColor("#dcffe2"));
        HealthyReportBmi.setSecondColor(Color.parseColor("#62cc74"));
        HealthyReportBmi.setMainName("身体质量指数");



        // Missing composition or BMI gives a score of "0", so the chart always receives a numeric
        // string.
        if (data.getComposition() != null && data.getComposition().getBmi() != null) {
            HealthyReportBmi.setScore(String.valueOf(data.getComposition().getBmi()));
        } else {
            HealthyReportBmi.setScore(String.valueOf(0));
        }

        // Three top labels go with three bands. getBottomData returns one more value than there
        // are bands (four here), which gives the edges between and around the labels.
        HealthyReportBmi.setTopValueList(Arrays.asList("低体重", "标准", "超重"));
        List<AdultFitnessStandards> fitnessStandardsList1 = new ArrayList<>();
        // Band thresholds are fixed in code. Changing one means editing the AdultFitnessStandards
        // values here, and the order is set by the sort that follows.
        fitnessStandardsList1.add(new AdultFitnessStandards(1, 18.5f, 10f));
        fitnessStandardsList1.add(new AdultFitnessStandards(2, 23.9f, 18.5f));
        fitnessStandardsList1.add(new AdultFitnessStandards(3, 40f, 23.9f));
        // Sorting uses AdultFitnessStandards' own ordering. getBottomData takes the last element
        // after sorting as the top band, so the sort has to run before it.
        Collections.sort(fitnessStandardsList1);
        // The size check keeps getBottomData from being called on an empty list, where
        // datas.get(size() - 1) would throw. The list is filled just above, so the chart is always
        // set here.
        if (fitnessStandardsList1.size() > 0) {
            List<Float> bmiData = getBottomData(fitnessStandardsList1, true);
            HealthyReportBmi.setBottomValueList(bmiData);
            roundRectChart1.setHealthyReportData(HealthyReportBmi);
        }


        //腰臀比数据
        HealthyReportCustomModel HealthyReportBmi2 = new HealthyReportCustomModel();
        HealthyReportBmi2.setIsfloatForm(true);
        HealthyReportBmi2.setType(1f);
        HealthyReportBmi2.setFirstColor(Color.parseColor("#e7f5ff"));
        HealthyReportBmi2.setSecondColor(Color.parseColor("#7ec2f3"));
        HealthyReportBmi2.setMainName("腰臀比");
        // Same pattern as the BMI chart. A missing waist-hip value is charted as "0".
        if (data.getComposition() != null && data.getComposition().getWhr() != null) {
            HealthyReportBmi2.setScore(String.valueOf(data.getComposition().getWhr()));
        } else {
            HealthyReportBmi2.setScore(String.valueOf(0));
        }
        HealthyReportBmi2.setTopValueList(Arrays.asList("低", "正常", "高"));
        List<AdultFitnessStandards> fitnessStandardsList2 = new ArrayList<>();
        // The band edges depend on the user's stored sex value. A value of 1 selects the first
        // set, and any other value, including an unset one, selects the second.
        if (CuApplication.getUserInfoDataProvider().getSex() == 1) {
            fitnessStandardsList2.add(new AdultFitnessStandards(1, 0.8f, 0.5f));
            fitnessStandardsList2.add(new AdultFitnessStandards(2, 0.9f, 0.8f));
            fitnessStandardsList2.add(new AdultFitnessStandards(3, 1.5f, 0.9f));
        } else {
            fitnessStandardsList2.add(new AdultFitnessStandards(1, 0.75f, 0.5f));
            fitnessStandardsList2.add(new AdultFitnessStandards(2, 0.85f, 0.75f));
            fitnessStandardsList2.add(new AdultFitnessStandards(3, 1.5f, 0.85f));
        }
        // Both sex branches add three bands in the same order, so after sorting the band count
        // always matches the three top labels.
        Collections.sort(fitnessStandardsList2);
        if (fitnessStandardsList2.size() > 0) {
            List<Float> whrData = getBottomData(fitnessStandardsList2, true);
            HealthyReportBmi2.setBottomValueList(whrData);
            roundRectChart2.setHealthyReportData(HealthyReportBmi2);
        }


        //内脏脂肪等级
        HealthyReportCustomModel HealthyReportBmi3 = new HealthyReportCustomModel();
        // The visceral-fat chart is the only one of the three built with isfloatForm false. The
        // other settings follow the same pattern as the first two charts.
        HealthyReportBmi3.setIsfloatForm(false);
        HealthyReportBmi3.setType(1f);
        HealthyReportBmi3.setFirstColor(Color.parseColor("#dcffe2"));
        HealthyReportBmi3.setSecondColor(Color.parseColor("#62cc74"));
        HealthyReportBmi3.setMainName("内脏脂肪等级");
        if (data.getComposition() != null && data.getComposition().getVisceralFatLevel() != null) {
            HealthyReportBmi3.setScore(String.valueOf(data.getComposition().getVisceralFatLevel()));
        } else {
            HealthyReportBmi3.setScore(String.valueOf(0));
        }
        HealthyReportBmi3.setTopValueList(Arrays.asList("正常", "偏高", "高"));
        List<AdultFitnessStandards> fitnessStandardsList3 = new ArrayList<>();
        // The bands here join end to end. Each band's second argument is the next band's third
        // argument (10 and 15), so the boundary list has no gaps.
        fitnessStandardsList3.add(new AdultFitnessStandards(1, 10f, 0f));
        fitnessStandardsList3.add(new AdultFitnessStandards(2, 15f, 10f));
        fitnessStandardsList3.add(new AdultFitnessStandards(3, 25f, 15f));

        // Sorted for the same reason as the other two lists: getBottomData reads its top boundary
        // from the last element.
        Collections.sort(fitnessStandardsList3);
        if (fitnessStandardsList3.size() > 0) {
            List<Float> visData = getBottomData(fitnessStandardsList3, true);
            HealthyReportBmi3.setBottomValueList(visData);
            roundRectChart3.setHealthyReportData(HealthyReportBmi3);
        }

    }

    /**
     * Registers this activity as the scroll listener so onScrollChanged runs. It also sets the
     * title text and the back view.
     */
    private void initView() {
        observableScrollView.setScrollViewListener(this);
        setTitleText("机械体适能报告");
        setBackView();
    }


    /**
     * Turns sorted bands into the boundary list for a chart. With rangeByMinAndCount true it takes
     * every band's lower limit and then the last band's upper limit. For bands with lower limits
     * 10, 18.5 and 23.9 and a last upper limit of 40, the result is [10, 18.5, 23.9, 40]. With
     * false it takes the upper limits and then the last band's lower limit. The list must not be
     * empty.
     */
    private List<Float> getBottomData(List<AdultFitnessStandards> datas, boolean rangeByMinAndCount) {
        List<Float> bottomData = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            AdultFitnessStandards standards = datas.get(i);
            // The flag is checked once per band. Every band contributes exactly one value, so n
            // bands give n values before the closing one.
            if (rangeByMinAndCount) {
                bottomData.add(standards.getLimitLower());
            } else {
                bottomData.add(standards.getLimitUpper());
            }
        }
        // Adds one closing boundary from the last band, so the result has size() + 1 entries.
        // Every caller here passes true.
        if (rangeByMinAndCount) {
            AdultFitnessStandards standards = datas.get(datas.size() - 1);
            bottomData.add(standards.getLimitUpper());
        } else {
            AdultFitnessStandards standards = datas.get(datas.size() - 1);
            bottomData.add(standards.getLimitLower());
        }

        return bottomData;
    }


    /**
     * Runs on every scroll change. The first part chooses which tab bar is visible, and the second
     * part highlights the tab whose section holds the current offset y.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Handles a scroll that arrives before onWindowFocusChanged has measured topLayout, when
        // the cached height is still 0.
        if (height <= 0) {
            height = topLayout.getHeight();
        }
        // Only one tab bar is visible at a time. The second one appears once y reaches topLayout's
        // height, and INVISIBLE keeps the first bar's space in the layout.
        if (y >= height) {
            Lin_tabOne.setVisibility(View.INVISIBLE);
            Lin_tabTwo.setVisibility(View.VISIBLE);
        } else {
            Lin_tabOne.setVisibility(View.VISIBLE);
            Lin_tabTwo.setVisibility(View.INVISIBLE);
        }

        // Section edges are each section's top minus the tab bar height, which is the same offset
        // ChangeOnClick scrolls to. If lin_two.getTop() is 1200, lin_three.getTop() is 2400 and
        // the tab bar is 100 high, then y in [0, 1100) highlights 0, [1100, 2300) highlights 1,
        // and 2300 or more highlights 2. A negative y matches no branch and leaves the highlight
        // unchanged.
        if (y < lin_two.getTop() - Lin_tabOne.getHeight() && y >= 0) {
            changeBtnState(0);
        } else if (y < lin_three.getTop() - Lin_tabOne.getHeight() && lin_two.getTop() - Lin_tabOne.getHeight() <= y) {
            changeBtnState(1);
        } else if (lin_three.getTop() - Lin_tabOne.getHeight() <= y) {
            changeBtnState(2);
        }
    }

    /**
     * Views have no measured size during onCreate. Reading topLayout's height when the window
     * gains focus gives onScrollChanged a real threshold.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            height = topLayout.getHeight();
        }
    }

    /**
     * Colors one tab pair (a label and its companion view) with card_tab_color and the other two
     * pairs with text_deep_color. Index 0 is the tv_fitness pair, 1 is tv_humanbody and 2 is
     * tv_bodyweight, and any other index changes nothing.
     */
    private void changeBtnState(int position) {

        switch (position) {
            case 0:
                tv_fitness.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                tv_fitnessTack.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                tv_humanbody.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_humanbodyTack.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_bodyweight.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_bodyweightTack.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));

                break;
            case 1:
                tv_humanbody.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                tv_humanbodyTack.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                tv_fitness.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_fitnessTack.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_bodyweight.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_bodyweightTack.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));

                break;
            case 2:
                tv_bodyweight.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                tv_bodyweightTack.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                tv_fitness.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_fitnessTack.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_humanbody.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                tv_humanbodyTack.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
        }
    }

    /**
     * Maps each of the six tab views to a section index, using the same mapping as changeBtnState.
     * Both views of a pair lead to the same section, and unknown ids are ignored.
     */
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_humanbody:
                ChangeOnClick(1);
                break;
            case R.id.tv_humanbodyTack:
                ChangeOnClick(1);
                break;
            case R.id.tv_bodyweight:
                ChangeOnClick(2);
                break;
            case R.id.tv_bodyweightTack:
                ChangeOnClick(2);
                break;
            case R.id.tv_fitness:
                ChangeOnClick(0);
                break;
            case R.id.tv_fitnessTack:
                ChangeOnClick(0);
                break;
        }
    }

    /**
     * Jumps to a section by scrolling so that its top lands just below the tab bar's height, which
     * is the edge onScrollChanged uses. The tab is then highlighted directly, without waiting for
     * the scroll callback.
     */
    private void ChangeOnClick(int clickPos) {
        position = clickPos;
        switch (position) {
            case 0:
                // Section 0 uses lin_one's top, while onScrollChanged treats every offset below
                // lin_two's edge as section 0. Both give the same highlight.
                observableScrollView.scrollTo(0, lin_one.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
            case 1:
                observableScrollView.scrollTo(0, lin_two.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
            case 2:
                observableScrollView.scrollTo(0, lin_three.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
        }
    }

    /**
     * Bound to the error layout, which is shown only after onError. A tap starts the whole request
     * again, including the loading state from onStart.
     */
    @OnClick({R.id.errorLayout})
    public void btnRetryLoad(View v) {
        loadData();
    }

    /**
     * PushMessageManager.checkMainHadCreate receives this activity before super.finish() runs, so
     * its check happens before the activity is marked as finishing.
     */
    @Override
    public void finish() {
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }
}
