/*
 * Shows one adult fitness assessment: the activity reads a FitnessResult from its launching
 * Intent, requests the detailed report for that result's id, and fills a scrolling page from the
 * YounglightingAdult that comes back. On success it fills the overall comment list and the body
 * measurement table, draws a five-axis radar of per-item grades, and fills five item sections,
 * each with a value, rating, test age, comment and a RoundRectChart scaled by that item's grade
 * standards. The HTTP listener callbacks switch between the loading, error, no-data and content
 * layouts, and a retry button repeats the request. Scrolling drives two tab bars: past the
 * header's height the second bar replaces the first, and the tab for the section under the bar is
 * highlighted, while tapping a tab scrolls to its section. The cached header height is shared by
 * the scroll callback and the window focus callback.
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

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.AdultFitnessStandards;
import cn.dalmero.cucurbithealth.model.bean.card.Balance;
import cn.dalmero.cucurbithealth.model.bean.card.BodyComposition;
import cn.dalmero.cucurbithealth.model.bean.card.Cardiovascular;
import cn.dalmero.cucurbithealth.model.bean.card.Comment;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.Flexibility;
import cn.dalmero.cucurbithealth.model.bean.card.HealthyReportCustomModel;
import cn.dalmero.cucurbithealth.model.bean.card.Muscular;
import cn.dalmero.cucurbithealth.model.bean.card.MuscularGrip;
import cn.dalmero.cucurbithealth.model.bean.card.OverallComment;
import cn.dalmero.cucurbithealth.model.bean.card.Reaction;
import cn.dalmero.cucurbithealth.model.bean.card.Standards;
import cn.dalmero.cucurbithealth.model.bean.card.TableInfo;
import cn.dalmero.cucurbithealth.model.bean.card.YounglightingAdult;
import cn.dalmero.cucurbithealth.model.http.api.card.FitnessAdultApi;
import cn.dalmero.cucurbithealth.model.http.request.card.FitnessListDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.TableAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardAdultAdpter;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChart;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

public class CustomFitnessAdultActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener{
    /**
     * Intent extra key under which the launching screen must put a Serializable FitnessResult;
     * initData casts whatever is stored there to FitnessResult, and loadData reads its id.
     */
    public static final String FITNESSRESULT = "fitnessResult";
    /**
     * Set once in initData and read only for its id when building each request, including requests
     * made by the retry button.
     */
    private FitnessResult fitnessResult;
    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.evaluation)
    TextView evaluation;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    /**
     * topTab1 to topTab7 and topTab11 to topTab77 form seven pairs, one per scroll section;
     * changeBtnState always colors both views of a pair together, and buttonClick maps either view
     * of a pair to the same index.
     */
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
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    /**
     * Lin_tabOne is shown while the scroll offset is below the header height and Lin_tabTwo once
     * it reaches it; both are toggled with INVISIBLE rather than GONE, so each keeps its measured
     * height, which the section boundaries and scroll targets subtract.
     */
    @BindView(R.id.Lin_tabOne)
    LinearLayout Lin_tabOne;
    @BindView(R.id.Lin_tabTwo)
    LinearLayout Lin_tabTwo;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    /**
     * roundRectChart1 to roundRectChart5 belong to cardiovascular, muscle, balance, flexibility
     * and reaction in that order; setBarData gives a chart its model only when that item has at
     * least one standard, so a chart can stay empty while its texts are filled.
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
    /**
     * value1 to value15 come in threes per section, in the same order as the charts: the measured
     * value, the rating in parentheses, and the test age line.
     */
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.value3)
    TextView value3;
    /**
     * layoutItem1 to layoutItem7 are the seven section anchors; their getTop values minus
     * Lin_tabOne's height are both the boundaries onScrollChanged tests and the positions
     * ChangeOnClick scrolls to.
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
    @BindView(R.id.value13)
    TextView value13;
    @BindView(R.id.value14)
    TextView value14;
    @BindView(R.id.value15)
    TextView value15;
    /**
     * comment1 to comment5 take each item's comment text, or an empty string when it is missing,
     * in the same section order as the charts.
     */
    @BindView(R.id.comment1)
    TextView comment1;
    @BindView(R.id.comment2)
    TextView comment2;
    @BindView(R.id.comment3)
    TextView comment3;
    @BindView(R.id.comment4)
    TextView comment4;
    @BindView(R.id.comment5)
    TextView comment5;
    /**
     * listView1 lists the overall comments with non-empty content; listView2 shows the header row
     * plus the height, weight and BMI rows.
     */
    @BindView(R.id.listView1)
    ExpandListView listView1;
    @BindView(R.id.listView2)
    ExpandListView listView2;
    /**
     * name1 and name4 are relabeled by setBarData depending on whether grip or sit-up data has a
     * score; when neither does, they keep the text from the layout.
     */
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name4)
    TextView name4;

    /**
     * initData must run before loadData because loadData reads fitnessResult's id; initView
     * registers the scroll listener before any content arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        loadData();
    }

    private void initData() {
        // Precondition: the launching Intent carries a FitnessResult under FITNESSRESULT, since
        // loadData reads its id straight after this.
        fitnessResult = (FitnessResult) getIntent().getSerializableExtra(FITNESSRESULT);


    }

    /**
     * Sends one detail request for the current result id and is also called by btnRetryLoad; each
     * call builds a fresh request, listener and api object, so a retry shares no request state
     * with the call that failed.
     */
    private void loadData() {
        FitnessListDetailRequest request = new FitnessListDetailRequest();
        request.setId(fitnessResult.getId());
        FitnessAdultApi api = new FitnessAdultApi(new HttpOnNextListener<YounglightingAdult>() {
            @Override
            public void onStart() {
                super.onStart();
                // Hiding errorLayout here is what clears an earlier failure when the retry button
                // starts another request, and hiding contentLayout keeps old content out of view
                // while loading.
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // Only errorLayout is shown here; the loader is hidden solely in onCompleted, and
                // noDataLayout is left as it was.
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(YounglightingAdult adult) {
                // A null body counts as no data rather than an error: content stays hidden and
                // noDataLayout is shown, so setData only ever receives a non-null report.
                if (adult != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(adult);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        // The body carrying the id is attached before doHttpDealF hands the api to httpManager,
        // which this class does not declare.
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Fills the two lists, then the radar and the item sections; the radar and section steps run
     * even when the overall comment or body composition is missing, since each checks its own
     * parts for null.
     */
    private void setData(YounglightingAdult adult) {
        // Comments with empty content are dropped before the adapter sees them; when the overall
        // comment or its comment list is null, listView1 gets no new adapter.
        if (adult.getOverallComment()!=null&&adult.getOverallComment().getComment()!=null){
            List<Comment> ls=new ArrayList<>();
            for (Comment comment : adult.getOverallComment().getComment()) {
                if (!StringUtils.isEmpty(comment.getContent())){
                    ls.add(comment);
                }
            }
            // A new CardAdultAdpter is set on every successful load, so a later load replaces the
            // comment rows instead of appending to them.
            CardAdultAdpter adapter = new CardAdultAdpter(getContext(),ls);
            listView1.setAdapter(adapter);
        }
        List<TableInfo> infos = new ArrayList<>();
        // The first TableInfo row is the header, so the table always has four rows (header,
        // height, weight, BMI), with "--" in any cell whose value or standard is missing.
        infos.add(new TableInfo("测试项目", "测试结果", "参考标准"));
        BodyComposition bodyComposition = adult.getBodyComposition();
        if (adult.getBodyComposition()!=null){
            // Height has no reference standard, so its third column is always "--"; "--" is also
            // the fallback passed for a missing height value.
            infos.add(new TableInfo("身高(cm)", StringUtils.getFloatValue(bodyComposition.getHeight(),"--"), "--"));
            // The weight and BMI rows differ only in their third column: the standard text from
            // the report when it is non-empty, otherwise "--".
            if (!StringUtils.isEmpty(bodyComposition.getWeightStandard())){
                    infos.add(new TableInfo("体重(kg)", StringUtils.getFloatValue(bodyComposition.getWeight(),"--"), bodyComposition.getWeightStandard()));
            }else {
                infos.add(new TableInfo("体重(kg)", StringUtils.getFloatValue(bodyComposition.getWeight(),"--"), "--"));
            }

            if (!StringUtils.isEmpty(bodyComposition.getBMIStandard())){
                    infos.add(new TableInfo("BMI", StringUtils.getFloatValue(bodyComposition.getBMI(),"--"), bodyComposition.getBMIStandard()));
            }else{
                infos.add(new TableInfo("BMI", StringUtils.getFloatValue(bodyComposition.getBMI(),"--"), "--"));
            }
        }else {
            // Without body composition the same three rows are still added, all "--", so the table
            // keeps its fixed shape.
            infos.add(new TableInfo("身高(cm)", "--", "--"));
            infos.add(new TableInfo("体重(kg)", "--", "--"));
            infos.add(new TableInfo("BMI", "--", "--"));

        }
        // The table adapter is rebuilt on every successful load and replaces any earlier one.
        TableAdapter tableAdapter = new TableAdapter(getContext(), infos, 2, true);
        listView2.setAdapter(tableAdapter);


        setRadarData(adult);
        setBarData(adult);
    }

    /**
     * Fills five sections in page order: cardiovascular, muscle (grip preferred over sit-ups),
     * balance, flexibility and reaction. Each section sets its texts first, then turns the item's
     * Standards into AdultFitnessStandards with null grade or limits read as 0, sorts them, and
     * hands the boundary values from getBottomData to its RoundRectChart.
     */
    private void setBarData(YounglightingAdult adult) {
        // Cardiovascular fills value1 to value3, comment1 and roundRectChart1, and tags its
        // standards with type 1.
        if (adult.getCardiovascular() != null) {
            Cardiovascular cardiovascular = adult.getCardiovascular();
            HealthyReportCustomModel reportCustomModel = new HealthyReportCustomModel();
            reportCustomModel.setIsfloatForm(true);
            reportCustomModel.setType(1);
            reportCustomModel.setFirstColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.cardiovascular_first_color));
            reportCustomModel.setSecondColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.cardiovascular_second_color));
            reportCustomModel.setMainName(getString(R.string.cardiovascular_text));
            // The cardiovascular value is the physical index, not the item score; the score feeds
            // only the radar in setRadarData. "0" is the fallback passed for a missing index.
            reportCustomModel.setScore(StringUtils.getIntValue(cardiovascular.getPhysicalIndex(), "0"));
            value1.setText(""+StringUtils.getIntValue(cardiovascular.getPhysicalIndex(), "0"));
            // The rating is shown in parentheses with "无" as fallback, while the chart model gets
            // "--" for the same missing rating.
            value2.setText("("+StringUtils.getStringValue(cardiovascular.getRating(), "无")+")");
            value3.setText("测试年龄:" + StringUtils.getIntValue(cardiovascular.getAge(), "无"));
            comment1.setText(StringUtils.getStringValue(cardiovascular.getComment(), ""));
            reportCustomModel.setRating(StringUtils.getStringValue(cardiovascular.getRating(), "--"));
            // A missing age becomes 0 in the chart model, whereas the age text falls back to "无".
            reportCustomModel.setAge(cardiovascular.getAge() == null ? 0 : cardiovascular.getAge());
            // The five grade words are the same, in the same order, as getGradeText grades 1 to 5.
            reportCustomModel.setTopValueList(Arrays.asList("低", "稍低", "中等", "良好", "优秀"));
            // Each standard becomes an AdultFitnessStandards tagged with this section's type; a
            // null grade, lower or upper limit becomes 0, so a partly filled standard still yields
            // a boundary value of 0.
            Standards[] standardses = cardiovascular.getStandards();
            List<AdultFitnessStandards> adultFitnessStandardses = new ArrayList<AdultFitnessStandards>();
            if (standardses != null && standardses.length > 0) {
                for (int i = 0; i < standardses.length; i++) {
                    AdultFitnessStandards defaultAdultFitnessStandards = new AdultFitnessStandards();
                    defaultAdultFitnessStandards.setType(1);
                    defaultAdultFitnessStandards.setGrade(standardses[i].getGrade() == null ? 0 : standardses[i].getGrade());
                    defaultAdultFitnessStandards.setLimitLower((standardses[i].getLimitLower() == null ? 0 : standardses[i].getLimitLower()));
                    defaultAdultFitnessStandards.setLimitUpper((standardses[i].getLimitUpper() == null ? 0 : standardses[i].getLimitUpper()));
                    adultFitnessStandardses.add(defaultAdultFitnessStandards);
                }
            }
            // Every entry was tagged 1 just above, so this filter keeps all of them; its output is
            // the list that gets sorted.
            List<AdultFitnessStandards> infos = new ArrayList<>();
            for (AdultFitnessStandards adultFitnessStandards : adultFitnessStandardses) {
                if (adultFitnessStandards.getType() == 1) {
                    infos.add(adultFitnessStandards);
                }
            }
            // Sorting uses AdultFitnessStandards' own ordering, and getBottomData reads boundaries
            // in that order, so the chart's bottom labels follow it.
            Collections.sort(infos);
            // With no standards the chart gets no model, while the value, rating, age and comment
            // texts above are already set.
            if (infos.size() > 0) {
                List<Float> list = getBottomData(infos, true);
                reportCustomModel.setBottomValueList(list);
                roundRectChart1.setHealthyReportData(reportCustomModel);
            }

        }

        // Grip takes priority: the sit-up branch runs only when grip is absent or has a null
        // score. Both branches write the same views (name1, name4, topTab4, topTab44, value4 to
        // value6, comment2, roundRectChart2), so at most one set of muscle data is shown, and the
        // layout defaults stay when neither has a score.
        if (adult.getMuscularGrip() != null&&adult.getMuscularGrip().getScore()!=null) {
           //添加握力数据
            name1.setText("握力");
            name4.setText("肌力");
            topTab4.setText("肌力");
            topTab44.setText("肌力");
            MuscularGrip muscularGrip = adult.getMuscularGrip();
            HealthyReportCustomModel reportCustomModel = new HealthyReportCustomModel();
            reportCustomModel.setIsfloatForm(true);
            reportCustomModel.setType(1);
            reportCustomModel.setFirstColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.muscular_first_color));
            reportCustomModel.setSecondColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.muscular_second_color));
            reportCustomModel.setMainName("肌力");

            // The grip value is the stronger hand: left 32 and right 35 give 35. On a tie the
            // comparison is false and the right hand's value is used.
            reportCustomModel.setScore(String.valueOf(muscularGrip.getLeftHand()>muscularGrip.getRightHand()?muscularGrip.getLeftHand():muscularGrip.getRightHand()));

            value4.setText(String.valueOf(muscularGrip.getLeftHand()>muscularGrip.getRightHand()?muscularGrip.getLeftHand():muscularGrip.getRightHand())+"kg");
            value5.setText("("+StringUtils.getStringValue(muscularGrip.getRating(), "无")+")");
            value6.setText("测试年龄:" + StringUtils.getIntValue(muscularGrip.getAge(), "无"));
            comment2.setText(StringUtils.getStringValue(muscularGrip.getComment(), ""));
            reportCustomModel.setRating(StringUtils.getStringValue(muscularGrip.getRating(), "--"));
            reportCustomModel.setAge(muscularGrip.getAge() == null ? 0 : muscularGrip.getAge());
            reportCustomModel.setTopValueList(Arrays.asList("低", "稍低", "中等", "良好", "优秀"));
            Standards[] standardses = muscularGrip.getStandards();
            List<AdultFitnessStandards> adultFitnessStandardses = new ArrayList<AdultFitnessStandards>();
            if (standardses != null && standardses.length > 0) {
                for (int i = 0; i < standardses.length; i++) {
                    AdultFitnessStandards defaultAdultFitnessStandards = new AdultFitnessStandards();
                    // Grip and sit-up standards share type 4, so either feeds roundRectChart2
                    // through the same filter.
                    defaultAdultFitnessStandards.setType(4);
                    defaultAdultFitnessStandards.setGrade(standardses[i].getGrade() == null ? 0 : standardses[i].getGrade());
                    defaultAdultFitnessStandards.setLimitLower((standardses[i].getLimitLower() == null ? 0 : standardses[i].getLimitLower()));
                    defaultAdultFitnessStandards.setLimitUpper((standardses[i].getLimitUpper() == null ? 0 : standardses[i].getLimitUpper()));
                    adultFitnessStandardses.add(defaultAdultFitnessStandards);
                }
            }


            List<AdultFitnessStandards> infos = new ArrayList<>();
            for (AdultFitnessStandards adultFitnessStandards : adultFitnessStandardses) {
                if (adultFitnessStandards.getType() == 4) {
                    infos.add(adultFitnessStandards);
                }
            }

            Collections.sort(infos);
            if (infos.size() > 0) {
                List<Float> list = getBottomData(infos, true);
                reportCustomModel.setBottomValueList(list);
                roundRectChart2.setHealthyReportData(reportCustomModel);
            }
        } else if (adult.getMuscular() != null&&adult.getMuscular().getScore()!=null) {
            name1.setText("仰卧起坐");
            name4.setText("肌耐力");
            //添加肌耐力数据
            topTab4.setText("肌耐力");
            topTab44.setText("肌耐力");
            Muscular muscular = adult.getMuscular();
            HealthyReportCustomModel reportCustomModel = new HealthyReportCustomModel();
            // Only this branch sets the float form to false; every other section sets it to true.
            reportCustomModel.setIsfloatForm(false);
            reportCustomModel.setType(1);
            reportCustomModel.setFirstColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.muscular_first_color));
            reportCustomModel.setSecondColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.muscular_second_color));
            reportCustomModel.setMainName(getString(R.string.muscular_text));
            reportCustomModel.setScore(String.valueOf(muscular.getTimes() == null ? 0 : muscular.getTimes()));
            // Operator precedence makes a null count show "0" with no unit, while a count of 20
            // shows "20次".
            value4.setText(muscular.getTimes() == null?"0":muscular.getTimes()+"次");
            value5.setText("("+StringUtils.getStringValue(muscular.getRating(), "无")+")");
            // The age fallback here is "--", while the other sections use "无".
            value6.setText("测试年龄:" + StringUtils.getIntValue(muscular.getAge(), "--"));
            comment2.setText(StringUtils.getStringValue(muscular.getComment(), ""));
            reportCustomModel.setRating(StringUtils.getStringValue(muscular.getRating(), "--"));
            reportCustomModel.setAge(muscular.getAge() == null ? 0 : muscular.getAge());
            reportCustomModel.setTopValueList(Arrays.asList("低", "稍低", "中等", "良好", "优秀"));
            Standards[] standardses = muscular.getStandards();
            List<AdultFitnessStandards> adultFitnessStandardses = new ArrayList<AdultFitnessStandards>();
            if (standardses != null && standardses.length > 0) {
                for (int i = 0; i < standardses.length; i++) {
                    AdultFitnessStandards defaultAdultFitnessStandards = new AdultFitnessStandards();
                    defaultAdultFitnessStandards.setType(4);
                    defaultAdultFitnessStandards.setGrade(standardses[i].getGrade() == null ? 0 : standardses[i].getGrade());
                    defaultAdultFitnessStandards.setLimitLower((standardses[i].getLimitLower() == null ? 0 : standardses[i].getLimitLower()));
                    defaultAdultFitnessStandards.setLimitUpper((standardses[i].getLimitUpper() == null ? 0 : standardses[i].getLimitUpper()));
                    adultFitnessStandardses.add(defaultAdultFitnessStandards);
                }
            }
            List<AdultFitnessStandards> infos = new ArrayList<>();
            for (AdultFitnessStandards adultFitnessStandards : adultFitnessStandardses) {
                if (adultFitnessStandards.getType() == 4) {
                    infos.add(adultFitnessStandards);
                }
            }
            Collections.sort(infos);
            if (infos.size() > 0) {
                List<Float> list = getBottomData(infos,true);
                reportCustomModel.setBottomValueList(list);
                roundRectChart2.setHealthyReportData(reportCustomModel);
            }

        }
        // Balance fills value7 to value9, comment3 and roundRectChart3, and tags its standards
        // with type 5.
        if (adult.getBalance() != null) {
            //添加平衡力
            Balance balance = adult.getBalance();
            HealthyReportCustomModel reportCustomModel = new HealthyReportCustomModel();
            reportCustomModel.setIsfloatForm(true);
            reportCustomModel.setType(1);
            reportCustomModel.setFirstColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.balance_first_color));
            reportCustomModel.setSecondColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.balance_second_color));
            reportCustomModel.setMainName(getString(R.string.balance_text));
            // The balance value is the best of three tests: 12.5, 20.0 and 15.0 first give the
            // larger of 12.5 and 20.0, which is 20.0, then 20.0 is kept against 15.0 and shown as
            // "20.0秒".
            float value = balance.getTest1() > balance.getTest2() ? balance.getTest1() : balance.getTest2();
            value = value < balance.getTest3() ? balance.getTest3() : value;
            reportCustomModel.setScore(String.valueOf(value));
            value7.setText(value+"秒");
            value8.setText("("+StringUtils.getStringValue(balance.getRating(), "无")+")");
            value9.setText("测试年龄:" + StringUtils.getIntValue(balance.getAge(), "无"));
            comment3.setText(StringUtils.getStringValue(balance.getComment(), ""));
            reportCustomModel.setRating(StringUtils.getStringValue(balance.getRating(), "--"));
            reportCustomModel.setAge(balance.getAge() == null ? 0 : balance.getAge());
            reportCustomModel.setTopValueList(Arrays.asList("低", "稍低", "中等", "良好", "优秀"));
            Standards[] standardses = balance.getStandards();
            List<AdultFitnessStandards> adultFitnessStandardses = new ArrayList<AdultFitnessStandards>();
            if (standardses != null && standardses.length > 0) {
                for (int i = 0; i < standardses.length; i++) {
                    AdultFitnessStandards defaultAdultFitnessStandards = new AdultFitnessStandards();
                    defaultAdultFitnessStandards.setType(5);
                    defaultAdultFitnessStandards.setGrade(standardses[i].getGrade() == null ? 0 : standardses[i].getGrade());
                    defaultAdultFitnessStandards.setLimitLower((standardses[i].getLimitLower() == null ? 0 : standardses[i].getLimitLower()));
                    defaultAdultFitnessStandards.setLimitUpper((standardses[i].getLimitUpper() == null ? 0 : standardses[i].getLimitUpper()));
                    adultFitnessStandardses.add(defaultAdultFitnessStandards);
                }
            }

            List<AdultFitnessStandards> infos = new ArrayList<>();
            for (AdultFitnessStandards adultFitnessStandards : adultFitnessStandardses) {
                if (adultFitnessStandards.getType() == 5) {
                    infos.add(adultFitnessStandards);
                }
            }
            Collections.sort(infos);
            if (infos.size() > 0) {
                List<Float> list = getBottomData(infos, true);
                reportCustomModel.setBottomValueList(list);
                roundRectChart3.setHealthyReportData(reportCustomModel);
            }
        }

        // Flexibility fills value10 to value12, comment4 and roundRectChart4, and tags its
        // standards with type 2.
        if (adult.getFlexibility() != null) {
            Flexibility flexibility = adult.getFlexibility();
            HealthyReportCustomModel reportCustomModel = new HealthyReportCustomModel();
            reportCustomModel.setType(1);
            reportCustomModel.setIsfloatForm(true);
            reportCustomModel.setFirstColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.flexibility_first_color));
            reportCustomModel.setSecondColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.flexibility_second_color));
            reportCustomModel.setMainName(getString(R.string.flexibility_text));
            // As with balance, two comparisons keep the largest of the three tests, shown in cm.
            float value = flexibility.getTest1() > flexibility.getTest2() ? flexibility.getTest1() : flexibility.getTest2();
            value = value < flexibility.getTest3() ? flexibility.getTest3() : value;
            reportCustomModel.setScore(String.valueOf(value));
            value10.setText(value + "cm");
            value11.setText("("+StringUtils.getStringValue(flexibility.getRating(), "无")+")");
            value12.setText("测试年龄:" + StringUtils.getIntValue(flexibility.getAge(), "无"));
            comment4.setText(StringUtils.getStringValue(flexibility.getComment(), ""));
            reportCustomModel.setRating(StringUtils.getStringValue(flexibility.getRating(), "--"));
            reportCustomModel.setAge(flexibility.getAge() == null ? 0 : flexibility.getAge());
            reportCustomModel.setTopValueList(Arrays.asList("低", "稍低", "中等", "良好", "优秀"));
            Standards[] standardses = flexibility.getStandards();
            List<AdultFitnessStandards> adultFitnessStandardses = new ArrayList<AdultFitnessStandards>();
            if (standardses != null && standardses.length > 0) {
                for (int i = 0; i < standardses.length; i++) {
                    AdultFitnessStandards defaultAdultFitnessStandards = new AdultFitnessStandards();
                    defaultAdultFitnessStandards.setType(2);
                    defaultAdultFitnessStandards.setGrade(standardses[i].getGrade() == null ? 0 : standardses[i].getGrade());
                    defaultAdultFitnessStandards.setLimitLower((standardses[i].getLimitLower() == null ? 0 : standardses[i].getLimitLower()));
                    defaultAdultFitnessStandards.setLimitUpper((standardses[i].getLimitUpper() == null ? 0 : standardses[i].getLimitUpper()));
                    adultFitnessStandardses.add(defaultAdultFitnessStandards);
                }

            }

            List<AdultFitnessStandards> infos = new ArrayList<>();
            for (AdultFitnessStandards adultFitnessStandards : adultFitnessStandardses) {
                if (adultFitnessStandards.getType() == 2) {
                    infos.add(adultFitnessStandards);
                }
            }
            Collections.sort(infos);
            if (infos.size() > 0) {
                List<Float> list = getBottomData(infos, true);
                reportCustomModel.setBottomValueList(list);
                roundRectChart4.setHealthyReportData(reportCustomModel);
            }

        }


        // Reaction fills value13 to value15, comment5 and roundRectChart5; its standards are
        // tagged 3 while the model itself is given type 2, the only model with that type.
        if (adult.getReaction() != null) {
            Reaction reaction = adult.getReaction();
            HealthyReportCustomModel reportCustomModel = new HealthyReportCustomModel();
            reportCustomModel.setIsfloatForm(true);
            reportCustomModel.setType(2);
            reportCustomModel.setFirstColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.reaction_first_color));
            reportCustomModel.setSecondColor(ContextCompat.getColor(CustomFitnessAdultActivity.this, R.color.reaction_second_color));
            reportCustomModel.setMainName(getString(R.string.reaction_text));
            // Reaction keeps the smallest of three times: 0.45, 0.38 and 0.52 first give the
            // smaller of 0.45 and 0.38, which is 0.38, which also stays below 0.52, so "0.38秒" is
            // shown.
            float value = reaction.getTest1() < reaction.getTest2() ? reaction.getTest1() : reaction.getTest2();
            value = value > reaction.getTest3() ? reaction.getTest3() : value;
            reportCustomModel.setScore(String.valueOf(value));
            value13.setText(value + "秒");
            value14.setText("("+StringUtils.getStringValue(reaction.getRating(), "无")+")");
            value15.setText("测试年龄:" + StringUtils.getIntValue(reaction.getAge(), "无"));
            comment5.setText(StringUtils.getStringValue(reaction.getComment(), ""));
            reportCustomModel.setRating(StringUtils.getStringValue(reaction.getRating(), "--"));
            reportCustomModel.setAge(reaction.getAge() == null ? 0 : reaction.getAge());
            reportCustomModel.setTopValueList(Arrays.asList("低", "稍低", "中等", "良好", "优秀"));
            Standards[] standardses = reaction.getStandards();
            List<AdultFitnessStandards> adultFitnessStandardses = new ArrayList<AdultFitnessStandards>();
            if (standardses != null && standardses.length > 0) {
                for (int i = 0; i < standardses.length; i++) {
                    AdultFitnessStandards defaultAdultFitnessStandards = new AdultFitnessStandards();
                    defaultAdultFitnessStandards.setType(3);
                    defaultAdultFitnessStandards.setGrade(standardses[i].getGrade() == null ? 0 : standardses[i].getGrade());
                    defaultAdultFitnessStandards.setLimitLower((standardses[i].getLimitLower() == null ? 0 : standardses[i].getLimitLower()));
                    defaultAdultFitnessStandards.setLimitUpper((standardses[i].getLimitUpper() == null ? 0 : standardses[i].getLimitUpper()));
                    adultFitnessStandardses.add(defaultAdultFitnessStandards);
                }
            }

            List<AdultFitnessStandards> infos = new ArrayList<>();
            for (AdultFitnessStandards adultFitnessStandards : adultFitnessStandardses) {

                if (adultFitnessStandards.getType() == 3) {
                    infos.add(adultFitnessStandards);
                }
            }
            Collections.sort(infos);
            if (infos.size() > 0) {
                // Passing false makes getBottomData read upper limits first and finish with the
                // last entry's lower limit; every other section passes true.
                List<Float> list = getBottomData(infos, false);
                reportCustomModel.setBottomValueList(list);
                roundRectChart5.setHealthyReportData(reportCustomModel);
            }
        }

    }

    /**
     * Returns n + 1 boundaries for n sorted standards. With isInterval true it takes each lower
     * limit, then the last upper limit: ranges (10,20), (20,30), (30,40) give [10, 20, 30, 40].
     * With false it takes each upper limit, then the last lower limit: (0.4,0.5), (0.3,0.4),
     * (0.2,0.3) give [0.5, 0.4, 0.3, 0.2]. The list must be non-empty, since get(size - 1) on an
     * empty list throws; every caller checks size() > 0 first.
     */
    private List<Float> getBottomData(List<AdultFitnessStandards> fitnessStandards, boolean isInterval) {
        List<Float> bottom = new ArrayList<Float>();
        for (int i = 0; i < fitnessStandards.size(); i++) {
            AdultFitnessStandards fitnessStandard = fitnessStandards.get(i);
            if (isInterval) {
                bottom.add(fitnessStandard.getLimitLower());
            } else {
                bottom.add(fitnessStandard.getLimitUpper());
            }
        }
        if (isInterval) {
            bottom.add(fitnessStandards.get(fitnessStandards.size() - 1).getLimitUpper());
        } else {
            bottom.add(fitnessStandards.get(fitnessStandards.size() - 1).getLimitLower());
        }
        return bottom;
    }


    /**
     * Sets the title and back action and registers this activity as the scroll listener, which is
     * what drives onScrollChanged.
     */
    private void initView() {
        setTitleText("体感体适能评估报告");
        setBackView();
        observableScrollView.setScrollViewListener(this);
    }


    /**
     * The header score and rating come from the overall comment. The radar gets five vertices in a
     * fixed order (cardiovascular, muscle, balance, flexibility, reaction) matching the vertex
     * label array; for each item the grade text comes from addFirstValues and the plotted value
     * from addValues, and a missing item contributes "--" and 0.
     */
    private void setRadarData(YounglightingAdult adult) {
        OverallComment comment = adult.getOverallComment();
        if (comment != null) {
            // A null score shows "--"; a null rating passed to TextView.setText leaves the
            // evaluation text empty.
            score.setText(comment.getScore() == null ? "--" : comment.getScore() + "");
            evaluation.setText(comment.getRating());
            evaluation.setVisibility(View.VISIBLE);
            score.setVisibility(View.VISIBLE);
        } else {
            evaluation.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
        }

        ArrayList<Integer> mLayerColor = new ArrayList<Integer>();
        radarView.setLayerColor(mLayerColor);
        // 各项的评价文字与分值
        List<String> mFirstVertex = new ArrayList<String>();
        List<Float> mSecondVertex = new ArrayList<Float>();

        // Each item's score goes through the same null-to-0 mapping for both lists, so label and
        // plotted value come from one number: a score of 4 gives the label "良好" and a plotted
        // value of 4.
        if (adult.getCardiovascular() != null) {
            mFirstVertex.add(addFirstValues(adult.getCardiovascular().getScore() == null ? 0 : adult.getCardiovascular().getScore(), adult.getCardiovascular().getRating() == null ? "--" : adult.getCardiovascular().getRating(), "--"));
            mSecondVertex.add(addValues(adult.getCardiovascular().getScore() == null ? 0 : adult.getCardiovascular().getScore(), 100));
        } else {
            mFirstVertex.add(addFirstValues(0, "--", "--"));
            mSecondVertex.add(addValues(0, 100));
        }

        // The muscle vertex uses the same grip-before-sit-ups test as setBarData, so the radar and
        // the muscle section always describe the same test.
        if (adult.getMuscularGrip() != null&&adult.getMuscularGrip().getScore()!=null) {
            mFirstVertex.add(addFirstValues(adult.getMuscularGrip().getScore() == null ? 0 : adult.getMuscularGrip().getScore(), adult.getMuscularGrip().getRating() == null ? "--" : adult.getMuscularGrip().getRating(), "--"));
            mSecondVertex.add(addValues(adult.getMuscularGrip().getScore() == null ? 0 : adult.getMuscularGrip().getScore(), 100));
        } else if (adult.getMuscular() != null&&adult.getMuscular().getScore()!=null) {
            mFirstVertex.add(addFirstValues(adult.getMuscular().getScore() == null ? 0 : adult.getMuscular().getScore(), adult.getMuscular().getRating() == null ? "--" : adult.getMuscular().getRating(), "--"));
            mSecondVertex.add(addValues(adult.getMuscular().getScore() == null ? 0 : adult.getMuscular().getScore(), 100));
        } else {
            mFirstVertex.add(addFirstValues(0, "--", "--"));
            mSecondVertex.add(addValues(0, 100));
        }

        if (adult.getBalance() != null) {
            mFirstVertex.add(addFirstValues(adult.getBalance().getScore() == null ? 0 : adult.getBalance().getScore(), adult.getBalance().getRating() == null ? "--" : adult.getBalance().getRating(), "--"));
            mSecondVertex.add(addValues(adult.getBalance().getScore() == null ? 0 : adult.getBalance().getScore(), 100));
        } else {
            mFirstVertex.add(addFirstValues(0, "--", "--"));
            mSecondVertex.add(addValues(0, 100));
        }

        if (adult.getFlexibility() != null) {
            mFirstVertex.add(addFirstValues(adult.getFlexibility().getScore() == null ? 0 : adult.getFlexibility().getScore(), adult.getFlexibility().getRating() == null ? "--" : adult.getFlexibility().getRating(), "--"));
            mSecondVertex.add(addValues(adult.getFlexibility().getScore() == null ? 0 : adult.getFlexibility().getScore(), 100));
        } else {
            mFirstVertex.add(addFirstValues(0, "--", "--"));
            mSecondVertex.add(addValues(0, 100));
        }

        if (adult.getReaction() != null) {
            mFirstVertex.add(addFirstValues(adult.getReaction().getScore() == null ? 0 : adult.getReaction().getScore(), adult.getReaction().getRating() == null ? "--" : adult.getReaction().getRating(), "--"));
            mSecondVertex.add(addValues(adult.getReaction().getScore() == null ? 0 : adult.getReaction().getScore(), 100));
        } else {
            mFirstVertex.add(addFirstValues(0, "--", "--"));
            mSecondVertex.add(addValues(0, 100));
        }


        // The labels must stay in the same order as the five vertices above. The second label is
        // "肌力" only when grip has a score; the other two branches add the same five labels.
        List<String> mVertexText = new ArrayList<String>();
        String[] sex = new String[]{"心肺耐力", "肌耐力", "平衡力", "柔韧性", "反应力"};
        if (adult.getMuscularGrip() != null&&adult.getMuscularGrip().getScore()!=null) {
            String[] sex1 = new String[]{"心肺耐力", "肌力", "平衡力", "柔韧性", "反应力"};
            java.util.Collections.addAll(mVertexText, sex1);
        } else {
            if (adult.getMuscular() != null&&adult.getMuscular().getScore()!=null) {
                String[] sex1 = new String[]{"心肺耐力", "肌耐力", "平衡力", "柔韧性", "反应力"};
                java.util.Collections.addAll(mVertexText, sex1);
            } else {
                java.util.Collections.addAll(mVertexText, sex);
            }
        }
        radarView.setVertexText(mVertexText);
        radarView.setmFirstVertexText(mFirstVertex);
        // add data
        RadarData radarData = new RadarData(mSecondVertex);
        radarData.setColor(Color.parseColor("#ccfdc7c7"));
        radarData.setVauleTextColor(Color.parseColor("#ffffff"));
        radarData.setFirstmValueText(mFirstVertex);
        // The radar's maximum is 5, the top grade that getGradeText names.
        radarView.setMaxValue(5);
        radarView.addData(radarData);
    }

    /**
     * Callers pass 0 for a missing score rather than null, and getGradeText maps 0 to "--". The null
     * branch, which returns defaultS, is only reached if a caller passes null directly.
     */
    private String addFirstValues(Integer status, String rating, String defaultS) {
        if (status == null) {
            return defaultS;
        }
        return getGradeText(status);

    }

    /**
     * Clamps a score into the range up to rating: null or -1 becomes 0, a value at or above rating
     * becomes rating, anything else passes through. With rating 100, scores -1, 4 and 130 give 0,
     * 4 and 100; other negatives such as -2 pass through unchanged.
     */
    private float addValues(Integer status, int rating) {
        if (status == null || status == -1) {
            return 0;
        } else {
            if (status >= rating)
                return rating;
            else
                return status;
        }
    }


    /**
     * Cached height of topLayout, the scroll offset at which the second tab bar replaces the
     * first. It stays 0 until it is read after layout, so onScrollChanged re-reads it while it is
     * not positive, and onWindowFocusChanged refreshes it whenever the window gains focus.
     */
    private int height;

    /**
     * Runs on every scroll. It first swaps the tab bars at the header height, then picks the
     * section whose range holds y, where h is Lin_tabOne's height: section 0 covers [0, top of
     * layoutItem2 - h), section i from 1 to 5 covers [top of layoutItem(i+1) - h, top of
     * layoutItem(i+2) - h), and section 6 has no upper bound. With h = 100 and tops of 800 and
     * 1500 for layoutItem2 and layoutItem3, y = 750 falls in [700, 1400) and highlights index 1. A
     * negative y matches no branch and leaves the highlight unchanged.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Before the header is measured getHeight returns 0, so the height is read again on each
        // scroll while the cached value is not positive.
        if (height <= 0) {
            height = topLayout.getHeight();
        }
        //设置标签切换效果
        if (y >= height) {
            Lin_tabOne.setVisibility(View.INVISIBLE);
            Lin_tabTwo.setVisibility(View.VISIBLE);
        } else {
            Lin_tabOne.setVisibility(View.VISIBLE);
            Lin_tabTwo.setVisibility(View.INVISIBLE);
        }
        //设置按钮选中效果
        if (y < layoutItem2.getTop() - Lin_tabOne.getHeight() && y >= 0) {
            changeBtnState(0);
        } else if (y < layoutItem3.getTop() - Lin_tabOne.getHeight() && y >= layoutItem2.getTop() - Lin_tabOne.getHeight()) {
            changeBtnState(1);
        } else if (y < layoutItem4.getTop() - Lin_tabOne.getHeight() && y >= layoutItem3.getTop() - Lin_tabOne.getHeight()) {
            changeBtnState(2);
        } else if (y < layoutItem5.getTop() - Lin_tabOne.getHeight() && y >= layoutItem4.getTop() - Lin_tabOne.getHeight()) {
            changeBtnState(3);
        } else if (y < layoutItem6.getTop() - Lin_tabOne.getHeight() && y >= layoutItem5.getTop() - Lin_tabOne.getHeight()) {
            changeBtnState(4);
        } else if (y < layoutItem7.getTop() - Lin_tabOne.getHeight() && y >= layoutItem6.getTop() - Lin_tabOne.getHeight()) {
            changeBtnState(5);
        } else if (y >= layoutItem7.getTop() - Lin_tabOne.getHeight()) {
            changeBtnState(6);
        }
    }

    /**
     * Highlights the tab pair for index 0 to 6 with card_tab_color and sets the other twelve tab
     * views to text_deep_color, so only one pair is highlighted after the call; any other index
     * leaves every color as it was.
     */
    private void changeBtnState(int index) {
        switch (index) {
            case 0:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 1:
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 2:
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 3:
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 4:
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 5:
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 6:
                topTab7.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab77.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            default:
                break;
        }
    }


    /**
     * Re-reads topLayout's height each time the window gains focus, overwriting the cached value
     * even when it is already positive, unlike the lazy read in onScrollChanged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            height = topLayout.getHeight();
        }
    }

    /**
     * Maps either view of a tab pair to its section index 0 to 6 and lets ChangeOnClick scroll and
     * highlight; ids other than the fourteen tabs are ignored.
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
     * Last tab index chosen by a click, -1 before the first one; it is written and read only
     * inside ChangeOnClick.
     */
    private int position = -1;

    /**
     * Scrolls so that y lands on the chosen section's lower boundary as onScrollChanged computes
     * it, anchor top minus Lin_tabOne's height, and highlights its pair at once. A layoutItem3 top
     * of 1500 with a bar height of 100 scrolls to y = 1400, which onScrollChanged also maps to
     * index 2, so the scroll callback keeps the same highlight.
     */
    private void ChangeOnClick(int position) {
        this.position = position;
        switch (this.position) {
            case 0:
                observableScrollView.scrollTo(0, layoutItem1.getTop() - Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 1:
                observableScrollView.scrollTo(0, layoutItem2.getTop() - Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 2:
                observableScrollView.scrollTo(0, layoutItem3.getTop() - Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 3:
                observableScrollView.scrollTo(0, layoutItem4.getTop() - Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 4:
                observableScrollView.scrollTo(0, layoutItem5.getTop() - Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 5:
                observableScrollView.scrollTo(0, layoutItem6.getTop() - Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
            case 6:
                observableScrollView.scrollTo(0, layoutItem7.getTop() - Lin_tabOne.getHeight());
                changeBtnState(this.position);
                break;
        }

    }

    /**
     * Repeats the request for the same fitnessResult id; the scroll position, the cached header
     * height and the last clicked tab are not reset.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadData();
    }

    @Override
    public void finish() {
        // The PushMessageManager check runs with this activity on every call to finish, before the
        // normal finish proceeds.
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }

    // 等级 1-5 对应的评价文字，其他返回 "--"
    private String getGradeText(int status) {
        // Called only from addFirstValues, where a missing score arrives as 0, so missing items
        // and any score outside 1 to 5 both end up as "--".
        switch (status) {
            case 1:
                return "低";
            case 2:
                return "稍低";
            case 3:
                return "中等";
            case 4:
                return "良好";
            case 5:
                return "优秀";
        }
        return "--";

    }

    @Override
    public int getLayoutId() {
        return R.layout.card_fitness_adult_layout;
    }
}
