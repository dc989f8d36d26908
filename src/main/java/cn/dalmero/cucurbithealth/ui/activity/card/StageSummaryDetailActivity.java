/*
 * Shows the detail page of one stage summary. The summary passed in the launching intent supplies
 * the title, the date range and the id used to request the full detail, and the request listener
 * hands the response to setData, which fills every section. Each section's container is shown only
 * when its part of the response has data, and most sections compare the first entry (before
 * management) with the last (after). Raw blood pressure, blood sugar and weight records are split
 * into chart lists and written back onto the response object. That object is then kept in a field
 * so the radio buttons and more buttons can reuse it, while setState is the shared helper that
 * colours a value and toggles its high/low tag.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.SummaryDetailChartData;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.CruxIndex;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.ExecuteStatus;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.InBody;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.KinectFitness;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.MachineFitness;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.PressureList;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.ServiceStatus;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryDetailResult;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryResult;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.SugarList;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.SummaryRisk;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.Weight;
import cn.dalmero.cucurbithealth.model.http.api.card.StageSummaryDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.card.StageSummaryDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailAdapter13;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailAdapter2;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailAdapter3;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailAdapter4;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailAdapter5;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailAdapter6;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardStageSummaryDetailAdapter7;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.SummaryDetailChartView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose body scrolls under a title bar that fades in. The content, error, empty and
 * loading views are swapped by the request callbacks.
 */
public class StageSummaryDetailActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key under which the caller passes the StageSummaryResult; initData reads it
     * with getSerializableExtra and casts it, so the extra must be of that type.
     */
    public static final String DATA = "CHALLENGR_TYPE";

    /**
     * Header texts: title gets the summary name and titleSub the date range line, both set in
     * initView from the intent summary.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleSub)
    TextView titleSub;
    /**
     * Numeric labels and ring progress views for the compliance and execute rates, filled in
     * setData straight from the response values.
     */
    @BindView(R.id.complianceRate)
    TextView complianceRate;
    @BindView(R.id.executeRate)
    TextView executeRate;
    @BindView(R.id.complianceRateProgress)
    CircleTextProgressbar complianceRateProgress;
    @BindView(R.id.executeRateProgress)
    CircleTextProgressbar executeRateProgress;
    /**
     * Totals block: rateTotal and executeTotal show the compliance rate, while the sport and diet
     * rows show rates that setData computes from ExecuteStatus.
     */
    @BindView(R.id.rateTotal)
    TextView rateTotal;
    @BindView(R.id.executeTotal)
    ProgressBar executeTotal;
    @BindView(R.id.rateSport)
    TextView rateSport;
    @BindView(R.id.executeSport)
    ProgressBar executeSport;
    @BindView(R.id.numSport)
    TextView numSport;
    @BindView(R.id.rateDiet)
    TextView rateDiet;
    @BindView(R.id.executeDiet)
    ProgressBar executeDiet;
    @BindView(R.id.numDiet)
    TextView numDiet;
    @BindView(R.id.summary)
    TextView summary;
    /**
     * Section containers, numbered to match the field groups below; setData switches each one
     * between VISIBLE and GONE depending on whether the matching part of the response has data.
     */
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.layout7)
    LinearLayout layout7;
    @BindView(R.id.layout8)
    LinearLayout layout8;
    @BindView(R.id.layout9)
    LinearLayout layout9;
    @BindView(R.id.layout10)
    LinearLayout layout10;
    @BindView(R.id.layout21)
    LinearLayout layout21;
    @BindView(R.id.layout22)
    LinearLayout layout22;
    @BindView(R.id.layout11)
    LinearLayout layout11;
    @BindView(R.id.layout12)
    LinearLayout layout12;
    @BindView(R.id.layout13)
    LinearLayout layout13;
    /**
     * Risk factor section: counts and test dates for the first (before) and last (after) entries,
     * plus the rfDesc legend built in initView.
     */
    @BindView(R.id.rfnum1)
    TextView rfnum1;
    @BindView(R.id.rfnum2)
    TextView rfnum2;
    @BindView(R.id.rfDesc)
    TextView rfDesc;
    @BindView(R.id.listView3)
    ExpandListView listView3;
    @BindView(R.id.rfDate1)
    TextView rfDate1;
    @BindView(R.id.rfDate2)
    TextView rfDate2;
    /**
     * Sections 4 to 7 share one shape: a list, a date for the first entry (suffix 1), a date for
     * the last entry (suffix 2), and a more button shown only when there are more than two
     * entries.
     */
    @BindView(R.id.listView4)
    ExpandListView listView4;
    @BindView(R.id.testDate41)
    TextView testDate41;
    @BindView(R.id.testDate42)
    TextView testDate42;
    @BindView(R.id.btnMore4)
    TextView btnMore4;
    @BindView(R.id.listView5)
    ExpandListView listView5;
    @BindView(R.id.testDate51)
    TextView testDate51;
    @BindView(R.id.testDate52)
    TextView testDate52;
    @BindView(R.id.btnMore5)
    TextView btnMore5;
    @BindView(R.id.listView6)
    ExpandListView listView6;
    @BindView(R.id.testDate61)
    TextView testDate61;
    @BindView(R.id.testDate62)
    TextView testDate62;
    @BindView(R.id.btnMore6)
    TextView btnMore6;
    @BindView(R.id.listView7)
    ExpandListView listView7;
    @BindView(R.id.testDate71)
    TextView testDate71;
    @BindView(R.id.testDate72)
    TextView testDate72;
    @BindView(R.id.btnMore7)
    TextView btnMore7;
    /**
     * Blood pressure section: the four radios choose which monitor point list setData8 shows.
     * Cells ending in 1 hold the first record and cells ending in 2 the last, with 81x for
     * systolic, 82x for diastolic and 83x for heart rate.
     */
    @BindView(R.id.radio81)
    RadioButton radio81;
    @BindView(R.id.radio82)
    RadioButton radio82;
    @BindView(R.id.radio83)
    RadioButton radio83;
    @BindView(R.id.radio84)
    RadioButton radio84;
    @BindView(R.id.layout8IndexTxt)
    TextView layout8IndexTxt;
    @BindView(R.id.value811)
    TextView value811;
    @BindView(R.id.itemFlag811)
    TextView itemFlag811;
    @BindView(R.id.value821)
    TextView value821;
    @BindView(R.id.itemFlag821)
    TextView itemFlag821;
    @BindView(R.id.value831)
    TextView value831;
    @BindView(R.id.itemFlag831)
    TextView itemFlag831;
    @BindView(R.id.date82)
    TextView date82;
    @BindView(R.id.value812)
    TextView value812;
    @BindView(R.id.itemFlag812)
    TextView itemFlag812;
    @BindView(R.id.value822)
    TextView value822;
    @BindView(R.id.itemFlag822)
    TextView itemFlag822;
    @BindView(R.id.value832)
    TextView value832;
    @BindView(R.id.itemFlag832)
    TextView itemFlag832;
    @BindView(R.id.date81)
    TextView date81;
    @BindView(R.id.chartview8)
    SummaryDetailChartView chartView8;
    @BindView(R.id.chartview9)
    SummaryDetailChartView chartView9;
    /**
     * Blood sugar labels that the radio listeners rename per monitor point; dinner2hFlag is hidden
     * for points that carry only one reading.
     */
    @BindView(R.id.dinnerBeforFlag)
    TextView dinnerBeforFlag;
    @BindView(R.id.dinnerBeforDataText)
    TextView dinnerBeforDataText;
    @BindView(R.id.dinner2hFlag)
    TextView dinner2hFlag;
    @BindView(R.id.layout9IndexTxt)
    TextView layout9IndexTxt;
    /**
     * Blood sugar radios in layout order; radio97 sits between radio94 and radio95 and shows
     * monitor point 7.
     */
    @BindView(R.id.radio91)
    RadioButton radio91;
    @BindView(R.id.radio92)
    RadioButton radio92;
    @BindView(R.id.radio93)
    RadioButton radio93;
    @BindView(R.id.radio94)
    RadioButton radio94;
    @BindView(R.id.radio97)
    RadioButton radio97;
    @BindView(R.id.radio95)
    RadioButton radio95;
    @BindView(R.id.radio96)
    RadioButton radio96;
    /**
     * Blood sugar cells: 91x hold the first reading and 92x the second, with suffix 1 for the
     * first record and suffix 2 for the last.
     */
    @BindView(R.id.value911)
    TextView value911;
    @BindView(R.id.itemFlag911)
    TextView itemFlag911;
    @BindView(R.id.value921)
    TextView value921;
    @BindView(R.id.itemFlag921)
    TextView itemFlag921;
    @BindView(R.id.date92)
    TextView date92;
    @BindView(R.id.value912)
    TextView value912;
    @BindView(R.id.itemFlag912)
    TextView itemFlag912;
    @BindView(R.id.value922)
    TextView value922;
    @BindView(R.id.itemFlag922)
    TextView itemFlag922;
    @BindView(R.id.date91)
    TextView date91;
    /**
     * Weight section: radio101 shows weight with BMI in table101 and table102, and radio102 shows
     * waist in table103.
     */
    @BindView(R.id.layout10IndexTxt)
    TextView layout10IndexTxt;
    @BindView(R.id.radio101)
    RadioButton radio101;
    @BindView(R.id.radio102)
    RadioButton radio102;
    @BindView(R.id.value1021)
    TextView value1021;
    @BindView(R.id.itemFlag1021)
    TextView itemFlag1021;
    @BindView(R.id.value1022)
    TextView value1022;
    @BindView(R.id.itemFlag1022)
    TextView itemFlag1022;
    @BindView(R.id.date102)
    TextView date102;
    @BindView(R.id.date101)
    TextView date101;
    /**
     * Sticky title bar pieces: the bar's alpha follows the scroll offset, and iconFlag is hidden
     * once the bar is fully opaque.
     */
    @BindView(R.id.titleTextSub)
    TextView titleTextSub;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    /**
     * Second blood sugar row and its divider, hidden for monitor points that carry a single
     * reading.
     */
    @BindView(R.id.table92)
    LinearLayout table92;
    @BindView(R.id.line92)
    View line92;
    @BindView(R.id.chartview10)
    SummaryDetailChartView chartView10;
    @BindView(R.id.value1011)
    TextView value1011;
    @BindView(R.id.itemFlag1011)
    TextView itemFlag1011;
    /**
     * Detailed execution block, with sport and diet progress bars and texts filled near the end of
     * setData.
     */
    @BindView(R.id.progressBar111)
    ProgressBar progressBar111;
    @BindView(R.id.value1012)
    TextView value1012;
    @BindView(R.id.itemFlag1012)
    TextView itemFlag1012;
    @BindView(R.id.progressBar112)
    ProgressBar progressBar112;
    @BindView(R.id.desc111)
    TextView desc111;
    @BindView(R.id.value1111)
    TextView value1111;
    @BindView(R.id.desc112)
    TextView desc112;
    @BindView(R.id.value1112)
    TextView value1112;
    @BindView(R.id.value1121)
    TextView value1121;
    @BindView(R.id.value1122)
    TextView value1122;
    /**
     * Lists for the demand section (22) and the next stage adjustments (13), each fed by its own
     * adapter in setData.
     */
    @BindView(R.id.listView22)
    ExpandListView listView22;
    @BindView(R.id.listView13)
    ExpandListView listView13;
    /**
     * Service section: the manager label and four count cells shown as numbers followed by a unit
     * character.
     */
    @BindView(R.id.manager)
    TextView manager;
    @BindView(R.id.value121)
    TextView value121;
    @BindView(R.id.value122)
    TextView value122;
    @BindView(R.id.value123)
    TextView value123;
    @BindView(R.id.value124)
    TextView value124;
    /**
     * Load state views: onStart hides error and content and shows loading, onSuccess reveals the
     * content or noDataLayout, and onError reveals errorLayout, whose retry button requests again.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    /**
     * Weight tables: 101 and 102 (weight and BMI rows) and 103 (waist) are swapped in and out by
     * setData101 and setData102.
     */
    @BindView(R.id.line101)
    View line101;
    @BindView(R.id.table101)
    LinearLayout table101;
    @BindView(R.id.line102)
    View line102;
    @BindView(R.id.table102)
    LinearLayout table102;
    @BindView(R.id.line103)
    View line103;
    @BindView(R.id.table103)
    LinearLayout table103;
    @BindView(R.id.value1031)
    TextView value1031;
    @BindView(R.id.itemFlag1031)
    TextView itemFlag1031;
    @BindView(R.id.value1032)
    TextView value1032;
    @BindView(R.id.itemFlag1032)
    TextView itemFlag1032;
    @BindView(R.id.iconFlag)
    ImageView iconFlag;

    /**
     * Scroll distance in pixels over which the title bar fades in. initData sets it from
     * DisplayUtil.dip2px with 92, and the scroll listener divides by it.
     */
    private int scrollHeight = 0;

    /**
     * Summary passed in the intent. It supplies the title, the dates and the summary id for the
     * request, so it must be non-null by the time loadStageSummaryDetail runs.
     */
    private StageSummaryResult stageSummaryResult;
    /**
     * Last successful response, stored after setData has attached the chart lists. The radio
     * listeners and more buttons read it, so they rely on a load having succeeded.
     */
    private StageSummaryDetailResult stageSummaryDetailResult;

    @Override
    public int getLayoutId() {
        // Layout resource this screen hands to its base class.
        return R.layout.card_stage_summary_detail_layout;
    }

    /**
     * initData must run first: initView reads stageSummaryResult for the header, and setData uses
     * its summary id for the request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * Starts the detail request; the content is filled asynchronously by the listener in
     * loadStageSummaryDetail.
     */
    private void setData() {
        loadStageSummaryDetail();
    }

    /**
     * Builds the header from the intent summary and wires the fading title bar, the risk legend
     * and every radio listener. The listeners only act later, once a response has been stored in
     * stageSummaryDetailResult.
     */
    private void initView() {
        setBackView();
        if (stageSummaryResult != null) {
            setTitleText(stageSummaryResult.getSummaryName());
            title.setText(stageSummaryResult.getSummaryName());
            // A null day count is shown as 0. The line reads: start date, a separator character,
            // end date, then the day count in parentheses. The same text goes to both the sticky
            // subtitle and the in-page subtitle.
            int days = stageSummaryResult.getDays() == null ? 0 : stageSummaryResult.getDays();
            String sub = DateUtils.getStringByFormat(stageSummaryResult.getStartTime(), "yyyy-MM-dd")
                    + "至" + DateUtils.getStringByFormat(stageSummaryResult.getEndTime(), "yyyy-MM-dd")
                    + "(" + days + "天)";
            titleTextSub.setText(sub);
            titleSub.setText(sub);
        }
        // The title bar starts opaque while loading; onSuccess resets it to transparent so that
        // from then on the scroll listener controls it.
        titleLayout.setAlpha(1);
        iconFlag.setVisibility(View.VISIBLE);
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Three bands. At or above the top the bar is transparent. Within scrollHeight its
                // alpha grows linearly. Beyond that it is opaque and iconFlag hides. For example,
                // with scrollHeight at 276 px, y = 138 gives alpha 0.5.
                if(y <= 0){
                    titleLayout.setAlpha(0.0f);
                    iconFlag.setVisibility(View.VISIBLE);
                }else if((y > 0) && (y <= scrollHeight)){
                    // The cast to float comes before the division; integer division would give 0
                    // for every y below scrollHeight.
                    float percent = (float) y/scrollHeight;
                    titleLayout.setAlpha(percent);
                    iconFlag.setVisibility(View.VISIBLE);
                }else {
                    titleLayout.setAlpha(1.0f);
                    iconFlag.setVisibility(View.GONE);
                }
            }
        });

        // Legend: an ImageSpan of the good-result icon covers the two placeholder characters, so
        // the line reads as the icon followed by the appended explanation.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended text outside the span.
        Bitmap iconMap2 = BitmapFactory.decodeResource(getResources(), R.drawable.hfile_sum_good);
        ImageSpan imgSpan2 = new ImageSpan(this,iconMap2);
        SpannableString spanString2 = new SpannableString("表示");
        spanString2.setSpan(imgSpan2, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rfDesc.setText(spanString2);
        rfDesc.append("表示和管理前相比该危险因素没有了，--表示管理前没有该危险因素，管理后新增了。");

        // Each blood pressure radio relabels the chart heading and passes the matching list from
        // the cached response to setData8. Only the checked event acts, so the uncheck event of
        // the previous radio does nothing.
        radio81.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layout8IndexTxt.setText("上午血压折线图");
                    setData8(stageSummaryDetailResult.getChartDataList81());
                }
            }
        });

        radio82.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layout8IndexTxt.setText("下午血压折线图");
                    setData8(stageSummaryDetailResult.getChartDataList82());
                }
            }
        });

        radio83.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layout8IndexTxt.setText("运动前血压折线图");
                    setData8(stageSummaryDetailResult.getChartDataList83());
                }
            }
        });

        radio84.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layout8IndexTxt.setText("运动后血压折线图");
                    setData8(stageSummaryDetailResult.getChartDataList84());
                }
            }
        });

        // Radios for sugar points 1 to 3 show both readings: the chart gets true as its first
        // flag, the second row and dinner2hFlag become visible, and the labels read as pre-meal.
        // The chart is set here because setData9 only fills the table.
        radio91.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout9IndexTxt.setText("早餐血糖折线图");
                    table92.setVisibility(View.VISIBLE);
                    line92.setVisibility(View.VISIBLE);
                    chartView9.setValue(stageSummaryDetailResult.getChartDataList91(), true, true);
                    setData9(stageSummaryDetailResult.getChartDataList91());

                    dinner2hFlag.setVisibility(View.VISIBLE);
                    dinnerBeforFlag.setText("餐前血糖");
                    dinnerBeforDataText.setText("餐前血糖");
                }
            }
        });

        radio92.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout9IndexTxt.setText("午餐血糖折线图");
                    table92.setVisibility(View.VISIBLE);
                    line92.setVisibility(View.VISIBLE);
                    chartView9.setValue(stageSummaryDetailResult.getChartDataList92(), true, true);
                    setData9(stageSummaryDetailResult.getChartDataList92());

                    dinner2hFlag.setVisibility(View.VISIBLE);
                    dinnerBeforFlag.setText("餐前血糖");
                    dinnerBeforDataText.setText("餐前血糖");
                }
            }
        });

        radio93.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout9IndexTxt.setText("晚餐血糖折线图");
                    table92.setVisibility(View.VISIBLE);
                    line92.setVisibility(View.VISIBLE);
                    chartView9.setValue(stageSummaryDetailResult.getChartDataList93(), true, true);
                    setData9(stageSummaryDetailResult.getChartDataList93());

                    dinner2hFlag.setVisibility(View.VISIBLE);
                    dinnerBeforFlag.setText("餐前血糖");
                    dinnerBeforDataText.setText("餐前血糖");
                }
            }
        });

        // Points 4, 7, 5 and 6 carry one reading: the chart gets false as its first flag, the
        // second row, divider and dinner2hFlag are hidden, and the labels take the text each radio
        // sets.
        radio94.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout9IndexTxt.setText("睡前血糖折线图");
                    table92.setVisibility(View.GONE);
                    line92.setVisibility(View.GONE);
                    chartView9.setValue(stageSummaryDetailResult.getChartDataList94(), false, true);
                    setData9(stageSummaryDetailResult.getChartDataList94());

                    dinner2hFlag.setVisibility(View.GONE);
                    dinnerBeforFlag.setText("睡前血糖");
                    dinnerBeforDataText.setText("睡前血糖");
                }
            }
        });

        radio97.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout9IndexTxt.setText("夜间血糖折线图");
                    table92.setVisibility(View.GONE);
                    line92.setVisibility(View.GONE);
                    chartView9.setValue(stageSummaryDetailResult.getChartDataList97(), false, true);
                    setData9(stageSummaryDetailResult.getChartDataList97());

                    dinner2hFlag.setVisibility(View.GONE);
                    dinnerBeforFlag.setText("夜间血糖");
                    dinnerBeforDataText.setText("夜间血糖");
                }
            }
        });

        radio95.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout9IndexTxt.setText("运动前血糖折线图");
                    table92.setVisibility(View.GONE);
                    line92.setVisibility(View.GONE);
                    chartView9.setValue(stageSummaryDetailResult.getChartDataList95(), false, true);
                    setData9(stageSummaryDetailResult.getChartDataList95());

                    dinner2hFlag.setVisibility(View.GONE);
                    dinnerBeforFlag.setText("随机血糖");
                    dinnerBeforDataText.setText("随机血糖");
                }
            }
        });

        radio96.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout9IndexTxt.setText("运动后血糖折线图");
                    table92.setVisibility(View.GONE);
                    line92.setVisibility(View.GONE);
                    chartView9.setValue(stageSummaryDetailResult.getChartDataList96(), false, true);
                    setData9(stageSummaryDetailResult.getChartDataList96());

                    dinner2hFlag.setVisibility(View.GONE);
                    dinnerBeforFlag.setText("随机血糖");
                    dinnerBeforDataText.setText("随机血糖");
                }
            }
        });

        // The weight and waist radios each call their own filler, which also swaps the visible
        // tables and redraws chartView10.
        radio101.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layout10IndexTxt.setText("体重折线图");
                    setData101(stageSummaryDetailResult.getChartDataList101());
                }
            }
        });

        radio102.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    layout10IndexTxt.setText("腰围折线图");
                    setData102(stageSummaryDetailResult.getChartDataList102());
                }
            }
        });

    }

    /**
     * Fills the blood sugar table from the first and last records of one monitor point list; the
     * chart itself is drawn by the caller. A null or empty list resets all four cells and both
     * dates to -- with neutral styling.
     */
    private void setData9(List<SummaryDetailChartData> dataList9) {
        if (dataList9 != null && dataList9.size() > 0) {
            date91.setText(DateUtils.getStringByFormat(dataList9.get(0).getTime(), "yyyy-MM-dd"));
            // A reading is shown only when both bounds exist and the value is non-zero, because
            // setData stored missing readings as 0. Above the upper bound is flagged high (1),
            // below the lower bound low (2), otherwise neutral; for example, 7.8 with bounds 3.9
            // and 6.1 is high.
            if (dataList9.get(0).getUpDataHigh() != null && dataList9.get(0).getUpDataLower() != null
                    && dataList9.get(0).getUpData() != 0) {
                value911.setText(String.valueOf(dataList9.get(0).getUpData()));
                if (dataList9.get(0).getUpData() > dataList9.get(0).getUpDataHigh()) {

                    setState(value911, itemFlag911, 1);

                } else {
                    if (dataList9.get(0).getUpData() < dataList9.get(0).getUpDataLower()) {

                        setState(value911, itemFlag911, 2);

                    } else {

                        setState(value911, itemFlag911, 0);
                    }
                }
            } else {
                // Without bounds or with a zero reading, the cell shows -- and is reset to neutral
                // so a previous point's flag does not linger.
                value911.setText("--");

                setState(value911, itemFlag911, 0);
            }
            if (dataList9.get(0).getDownDataHigh() != null && dataList9.get(0).getDownDataLower() != null
                    && dataList9.get(0).getDownData() != 0) {
                value921.setText(String.valueOf(dataList9.get(0).getDownData()));
                if (dataList9.get(0).getDownData() > dataList9.get(0).getDownDataHigh()) {

                    setState(value921, itemFlag921, 1);

                } else {
                    if (dataList9.get(0).getDownData() < dataList9.get(0).getDownDataLower()) {

                        setState(value921, itemFlag921, 2);

                    } else {

                        setState(value921, itemFlag921, 0);
                    }
                }
            } else {
                value921.setText("--");

                setState(value921, itemFlag921, 0);
            }
            // The last record fills the second column only when there are two or more records;
            // with one record that column shows -- rather than repeating the first.
            if (dataList9.size() > 1) {
                date92.setText(DateUtils.getStringByFormat(dataList9.get(dataList9.size() - 1).getTime(), "yyyy-MM-dd"));
                if (dataList9.get(dataList9.size() - 1).getUpDataHigh() != null && dataList9.get(dataList9.size() - 1).getUpDataLower() != null
                        && dataList9.get(dataList9.size() - 1).getUpData() != 0) {
                    value912.setText(String.valueOf(dataList9.get(dataList9.size() - 1).getUpData()));
                    if (dataList9.get(dataList9.size() - 1).getUpData() > dataList9.get(dataList9.size() - 1).getUpDataHigh()) {

                        setState(value912, itemFlag912, 1);

                    } else {
                        if (dataList9.get(dataList9.size() - 1).getUpData() < dataList9.get(dataList9.size() - 1).getUpDataLower()) {

                            setState(value912, itemFlag912, 2);

                        } else {

                            setState(value912, itemFlag912, 0);
                        }
                    }
                } else {
                    value912.setText("--");

                    setState(value912, itemFlag912, 0);
                }
                if (dataList9.get(dataList9.size() - 1).getDownDataHigh() != null && dataList9.get(dataList9.size() - 1).getDownDataLower() != null
                        && dataList9.get(dataList9.size() - 1).getDownData() != 0) {
                    value922.setText(String.valueOf(dataList9.get(dataList9.size() - 1).getDownData()));
                    if (dataList9.get(dataList9.size() - 1).getDownData() > dataList9.get(dataList9.size() - 1).getDownDataHigh()) {
                        setState(value922, itemFlag922, 1);

                    } else {
                        if (dataList9.get(dataList9.size() - 1).getDownData() < dataList9.get(dataList9.size() - 1).getDownDataLower()) {

                            setState(value922, itemFlag922, 2);

                        } else {

                            setState(value922, itemFlag922, 0);
                        }
                    }
                } else {
                    value922.setText("--");

                    setState(value922, itemFlag922, 0);
                }
            } else {
                // Single-record case: the second column is blanked and its flags cleared.
                date92.setText("--");
                value912.setText("--");
                value922.setText("--");

                setState(value912, itemFlag912, 0);
                setState(value922, itemFlag922, 0);
            }
        } else {
            date91.setText("--");
            value911.setText("--");
            value921.setText("--");
            date92.setText("--");
            value912.setText("--");
            value922.setText("--");

            setState(value911, itemFlag911, 0);
            setState(value921, itemFlag921, 0);
            setState(value912, itemFlag912, 0);
            setState(value922, itemFlag922, 0);
        }
    }

    /**
     * Draws the chosen blood pressure list on chartView8, then fills the table from its first and
     * last records. Unlike setData9, a reading is shown whenever both bounds exist, cast to int
     * for display; for example, systolic 150 with upper bound 140 is flagged high.
     */
    private void setData8(List<SummaryDetailChartData> dataList) {
        chartView8.setValue(dataList, true, false);
        if(dataList != null && dataList.size() > 0){
            date81.setText(DateUtils.getStringByFormat(dataList.get(0).getTime(), "yyyy-MM-dd"));
            // Heart rate was stored as -1 when missing, so any value at or below zero prints --.
            // String.valueOf turns either branch of the ternary into text.
            value831.setText(String.valueOf(dataList.get(0).getHeartValue() <= 0 ? "--" : dataList.get(0).getHeartValue()));
            if(dataList.get(0).getUpDataHigh() != null && dataList.get(0).getUpDataLower() != null){
                value811.setText(String.valueOf((int)dataList.get(0).getUpData()));
                if(dataList.get(0).getUpData() > dataList.get(0).getUpDataHigh()){
                    setState(value811, itemFlag811, 1);
                }else {
                    if(dataList.get(0).getUpData() < dataList.get(0).getUpDataLower()){

                        setState(value811, itemFlag811, 2);

                    }else {

                        setState(value811, itemFlag811, 0);
                    }
                }
            }else {
                value811.setText("--");

                setState(value811, itemFlag811, 0);
            }
            if(dataList.get(0).getDownDataHigh() != null && dataList.get(0).getDownDataLower() != null){
                value821.setText(String.valueOf((int)dataList.get(0).getDownData()));
                if(dataList.get(0).getDownData() > dataList.get(0).getDownDataHigh()){

                    setState(value821, itemFlag821, 1);

                }else {
                    if(dataList.get(0).getDownData() < dataList.get(0).getDownDataLower()){

                        setState(value821, itemFlag821, 2);

                    }else {

                        setState(value821, itemFlag821, 0);
                    }
                }
            }else {
                value821.setText("--");

                setState(value821, itemFlag821, 0);
            }

            // Heart rate cells have no bounds and are always set neutral; value832 is cleared here
            // as well, before the last-record branch fills its text.
            setState(value831, itemFlag831, 0);
            setState(value832, itemFlag832, 0);

            // With a single record the last-record column, including heart rate, shows -- and
            // neutral styling.
            if(dataList.size() > 1){
                date82.setText(DateUtils.getStringByFormat(dataList.get(dataList.size() - 1).getTime(), "yyyy-MM-dd"));
                value832.setText(String.valueOf(dataList.get(dataList.size() - 1).getHeartValue() <= 0 ? "--" : dataList.get(dataList.size() - 1).getHeartValue()));
                if(dataList.get(dataList.size() - 1).getUpDataHigh() != null && dataList.get(dataList.size() - 1).getUpDataLower() != null){
                    value812.setText(String.valueOf((int)dataList.get(dataList.size() - 1).getUpData()));
                    if(dataList.get(dataList.size() - 1).getUpData() > dataList.get(dataList.size() - 1).getUpDataHigh()){

                        setState(value812, itemFlag812, 1);

                    }else {
                        if(dataList.get(dataList.size() - 1).getUpData() < dataList.get(dataList.size() - 1).getUpDataLower()){

                            setState(value812, itemFlag812, 2);

                        }else {

                            setState(value812, itemFlag812, 0);
                        }
                    }
                }else {
                    value812.setText("--");

                    setState(value812, itemFlag812, 0);
                }
                if(dataList.get(dataList.size() - 1).getDownDataHigh() != null && dataList.get(dataList.size() - 1).getDownDataLower() != null){
                    value822.setText(String.valueOf((int)dataList.get(dataList.size() - 1).getDownData()));
                    if(dataList.get(dataList.size() - 1).getDownData() > dataList.get(dataList.size() - 1).getDownDataHigh()){
                        setState(value822, itemFlag822, 1);
                    }else {
                        if(dataList.get(dataList.size() - 1).getDownData() < dataList.get(dataList.size() - 1).getDownDataLower()){
                            setState(value822, itemFlag822, 2);
                        }else {
                            setState(value822, itemFlag822, 0);
                        }
                    }
                }else {
                    value822.setText("--");
                    setState(value822, itemFlag822, 0);
                }
            }else {
                date82.setText("--");
                value812.setText("--");
                value822.setText("--");
                value832.setText("--");

                setState(value812, itemFlag812, 0);
                setState(value822, itemFlag822, 0);
                setState(value832, itemFlag832, 0);
            }
        }else {
            // Null or empty list: every blood pressure cell and date is blanked and unflagged.
            date81.setText("--");
            date82.setText("--");
            value811.setText("--");
            value821.setText("--");
            value812.setText("--");
            value822.setText("--");
            value831.setText("--");
            value832.setText("--");

            setState(value811, itemFlag811, 0);
            setState(value821, itemFlag821, 0);
            setState(value812, itemFlag812, 0);
            setState(value822, itemFlag822, 0);
            setState(value831, itemFlag831, 0);
            setState(value832, itemFlag832, 0);
        }
    }

    /**
     * Waist view: draws the waist list on chartView10, shows table103 and line103, and hides the
     * weight tables. Waist has no bounds, so its two cells stay neutral.
     */
    private void setData102(List<SummaryDetailChartData> dataList) {
        chartView10.setValue(dataList, false, true);
        line101.setVisibility(View.GONE);
        line102.setVisibility(View.GONE);
        line103.setVisibility(View.VISIBLE);
        table101.setVisibility(View.GONE);
        table102.setVisibility(View.GONE);
        table103.setVisibility(View.VISIBLE);

        setState(value1031, itemFlag1031, 0);
        setState(value1032, itemFlag1032, 0);

        if(dataList != null && dataList.size() > 0) {
            date101.setText(DateUtils.getStringByFormat(dataList.get(0).getTime(), "yyyy-MM-dd"));
            // A stored 0, which setData uses for a missing waistline, prints -- instead of a
            // number.
            if (dataList.get(0).getUpData() != 0) {
                value1031.setText(String.valueOf(dataList.get(0).getUpData()));
            } else {
                value1031.setText("--");
            }
            // The last entry fills the second column only when the list has two or more entries.
            if(dataList.size() > 1){
                date102.setText(DateUtils.getStringByFormat(dataList.get(dataList.size() - 1).getTime(), "yyyy-MM-dd"));
                if (dataList.get(dataList.size() - 1).getUpData() != 0) {
                    value1032.setText(String.valueOf(dataList.get(dataList.size() - 1).getUpData()));
                } else {
                    value1032.setText("--");
                }
            }else {
                date102.setText("--");
                value1012.setText("--");
                value1032.setText("--");
            }
        }else {
            // Null or empty waist list: both dates and both waist cells show --.
            date101.setText("--");
            value1031.setText("--");
            date102.setText("--");
            value1032.setText("--");
        }
    }

    /**
     * Weight view: draws the weight list and shows table101 and table102. As built in setData,
     * upData carries the weight and downData the BMI.
     */
    private void setData101(List<SummaryDetailChartData> dataList) {
        chartView10.setValue(dataList, false, true);
        line101.setVisibility(View.VISIBLE);
        line102.setVisibility(View.VISIBLE);
        line103.setVisibility(View.GONE);
        table101.setVisibility(View.VISIBLE);
        table102.setVisibility(View.VISIBLE);
        table103.setVisibility(View.GONE);

        if(dataList != null && dataList.size() > 0){
            date101.setText(DateUtils.getStringByFormat(dataList.get(0).getTime(), "yyyy-MM-dd"));
            // Zero weight or BMI values print --; non-zero values are printed as stored.
            if (dataList.get(0).getUpData() != 0) {
                value1011.setText(String.valueOf(dataList.get(0).getUpData()));
            } else {
                value1011.setText("--");
            }
            if (dataList.get(0).getDownData() != 0) {
                value1021.setText(String.valueOf(dataList.get(0).getDownData()));
            } else {
                value1021.setText("--");
            }
            // BMI is flagged low below 18.5 and high above 24, so a BMI of 26 is high while
            // exactly 24 or 18.5 stays neutral.
            if(dataList.get(0).getDownData() < 18.5){

                setState(value1021, itemFlag1021, 2);

            }else if(dataList.get(0).getDownData() > 24){

                setState(value1021, itemFlag1021, 1);

            }else {

                setState(value1021, itemFlag1021, 0);
            }

                // Weight cells are never flagged; they are reset to neutral so that any earlier
                // styling is cleared.
                setState(value1011, itemFlag1011, 0);
                setState(value1012, itemFlag1012, 0);

            // The last entry fills the second column with its own weight, BMI and BMI flag when
            // there are two or more entries.
            if(dataList.size() > 1) {
                date102.setText(DateUtils.getStringByFormat(dataList.get(dataList.size() - 1).getTime(), "yyyy-MM-dd"));
                if (dataList.get(dataList.size() - 1).getUpData() != 0) {
                    value1012.setText(String.valueOf(dataList.get(dataList.size() - 1).getUpData()));
                } else {
                    value1012.setText("--");
                }
                if (dataList.get(dataList.size() - 1).getDownData() != 0) {
                    value1022.setText(String.valueOf(dataList.get(dataList.size() - 1).getDownData()));
                } else {
                    value1022.setText("--");
                }
                if (dataList.get(dataList.size() - 1).getDownData() < 18.5) {

                    setState(value1022, itemFlag1022, 2);

                } else if (dataList.get(dataList.size() - 1).getDownData() > 24) {

                    setState(value1022, itemFlag1022, 1);

                } else {

                    setState(value1022, itemFlag1022, 0);
                }
            }else {

                // With a single entry the second column is blanked and its BMI flag cleared.
                setState(value1022, itemFlag1022, 0);
                date102.setText("--");
                value1012.setText("--");
                value1022.setText("--");
            }

        }else {

            // Null or empty weight list: all four cells are unflagged and every value and date
            // shows --.
            setState(value1021, itemFlag1021, 0);
            setState(value1022, itemFlag1022, 0);
            setState(value1011, itemFlag1011, 0);
            setState(value1012, itemFlag1012, 0);
            date101.setText("--");
            value1011.setText("--");
            value1021.setText("--");
            date102.setText("--");
            value1012.setText("--");
            value1022.setText("--");
        }
    }

    /**
     * Reads the summary from the intent and stores DisplayUtil.dip2px of 92 as the fade distance
     * that the scroll listener divides by.
     */
    private void initData() {
        stageSummaryResult = (StageSummaryResult) getIntent().getSerializableExtra(DATA);

        scrollHeight = DisplayUtil.dip2px(getContext(), 92);
    }

    /**
     * Opens the full key index history. The list is copied into an ArrayList so it can travel as a
     * Serializable extra under "data", so its elements must be serializable too. The button is
     * only visible after a load with more than two entries.
     */
    @OnClick(R.id.btnMore4)
    public void btnMore4(View view) {
        Intent intent = new Intent(getContext(), StageSummaryDetailMore4Activity.class);
        intent.putExtra("data", new ArrayList<>(stageSummaryDetailResult.getCruxIndexList()));
        startActivity(intent);
    }

    /**
     * Same pattern for the Kinect fitness history, passed under the "data" key.
     */
    @OnClick(R.id.btnMore5)
    public void btnMore5(View view) {
        Intent intent = new Intent(getContext(), StageSummaryDetailMore5Activity.class);
        intent.putExtra("data", new ArrayList<>(stageSummaryDetailResult.getKinectFitnessList()));
        startActivity(intent);
    }

    /**
     * Same pattern for the machine fitness history, passed under the "data" key.
     */
    @OnClick(R.id.btnMore6)
    public void btnMore6(View view) {
        Intent intent = new Intent(getContext(), StageSummaryDetailMore6Activity.class);
        intent.putExtra("data", new ArrayList<>(stageSummaryDetailResult.getMachineFitnessList()));
        startActivity(intent);
    }

    /**
     * Same pattern for the InBody history, passed under the "data" key.
     */
    @OnClick(R.id.btnMore7)
    public void btnMore7(View view) {
        Intent intent = new Intent(getContext(), StageSummaryDetailMore7Activity.class);
        intent.putExtra("data", new ArrayList<>(stageSummaryDetailResult.getInBodyList()));
        startActivity(intent);
    }

    /**
     * Retry from errorLayout repeats the whole request; onStart hides the error view again.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadStageSummaryDetail();
    }

    /**
     * Builds the request from the intent summary's id and hands the API object, with its listener,
     * to httpManager. From then on the listener callbacks drive the loading, content, empty and
     * error views.
     */
    private void loadStageSummaryDetail() {
        StageSummaryDetailRequest request = new StageSummaryDetailRequest();
        request.setSummaryId(stageSummaryResult.getSummaryId());

        StageSummaryDetailApi api = new StageSummaryDetailApi(new HttpOnNextListener<StageSummaryDetailResult>() {
            @Override
            public void onStart() {
                // Everything except loading is hidden while a request is running, so a retry
                // starts from a clean state.
                errorLayout.setVisibility(View.GONE);
                showLoadding();
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(StageSummaryDetailResult stageSummaryDetailResult) {
                // A null result keeps the content hidden and shows the empty view instead. Order
                // matters: setData fills the views and attaches the chart lists to the result, and
                // only then does the field store that same object for the radio listeners.
                if (stageSummaryDetailResult != null) {
                    titleLayout.setAlpha(0.0f);
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(stageSummaryDetailResult);
                    StageSummaryDetailActivity.this.stageSummaryDetailResult = stageSummaryDetailResult;
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                // Loading is hidden here rather than in onSuccess or onError, so it clears on
                // either outcome.
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                // Content stays hidden from onStart, so only the error view with its retry button
                // is visible.
                errorLayout.setVisibility(View.VISIBLE);
            }
        }, this);

        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Fills every section from one response, top to bottom. Each block checks its own data and
     * hides its container when that data is absent, so a partial response still renders the rest.
     * It also writes the derived chart lists back onto the response.
     */
    private void setData(StageSummaryDetailResult stageSummaryDetailResult) {
        manager.setText("健康管理师：" + stageSummaryDetailResult.getManager());
        rateTotal.setText(stageSummaryDetailResult.getComplianceRate() + "%");
        // The total bar reuses the compliance rate, so it always matches rateTotal.
        executeTotal.setProgress(stageSummaryDetailResult.getComplianceRate());
        if (stageSummaryDetailResult.getExecuteStatus() != null) {
            layout21.setVisibility(View.VISIBLE);
            ExecuteStatus executeStatus = stageSummaryDetailResult.getExecuteStatus();
            float rateSportValue = 0;
            String rateSportFormat = "0";
            // Sport rate is completed training count over planned count, as a percent, and stays 0
            // when nothing was completed. When the percent divides evenly it prints as an integer:
            // 3 of 4 gives 300 % 4 == 0, so 75.0 shows as 75%.
            if (executeStatus.getRxNum() != 0) {
                if(executeStatus.getRxNum() * 100 % executeStatus.getSportPlanNum() == 0){
                    rateSportValue = new BigDecimal(executeStatus.getRxNum() * 100).divide(new BigDecimal(executeStatus.getSportPlanNum()), 1, BigDecimal.ROUND_HALF_UP).floatValue();
                    rateSportFormat = String.valueOf((int)rateSportValue);
                }else {
                    rateSportValue = new BigDecimal(executeStatus.getRxNum() * 100).divide(new BigDecimal(executeStatus.getSportPlanNum()), 0, BigDecimal.ROUND_HALF_UP).floatValue();
                    rateSportFormat = String.valueOf(rateSportValue);
                }
            }
            rateSport.setText(rateSportFormat + "%");
            executeSport.setProgress((int) rateSportValue);
            // The sentence restates the planned and completed counts behind the rate.
            numSport.setText("管理师开了" + executeStatus.getSportPlanNum() + "次的运动计划，实际完成训练" + executeStatus.getRxNum() + "次；");

            float rateDietValue = 0;
            String rateDietFormat = "0";
            // Diet rate is upload days over summary days. For example, 10 of 30 gives 1000 % 30 =
            // 10, so it keeps one decimal and shows 33.3% while the bar gets 33. A zero day count
            // leaves 0%.
            if (stageSummaryDetailResult.getDays() != 0) {
                if(executeStatus.getDietDay() * 100 % stageSummaryDetailResult.getDays() == 0){
                    rateDietValue = new BigDecimal(executeStatus.getDietDay() * 100).divide(new BigDecimal(stageSummaryDetailResult.getDays()), 1, BigDecimal.ROUND_HALF_UP).floatValue();
                    rateDietFormat = String.valueOf((int)rateDietValue);
                }else {
                    rateDietValue = new BigDecimal(executeStatus.getDietDay() * 100).divide(new BigDecimal(stageSummaryDetailResult.getDays()), 1, BigDecimal.ROUND_HALF_UP).floatValue();
                    rateDietFormat = String.valueOf(rateDietValue);
                }
            }
            rateDiet.setText(rateDietFormat + "%");
            executeDiet.setProgress((int) rateDietValue);
            // The sentence lists the days, the total meal uploads and the count for each meal type
            // from ExecuteStatus.
            numDiet.setText("小结的" + stageSummaryDetailResult.getDays() + "天里饮食上传天数"
                    + executeStatus.getDietDay() + "天，共上传餐数" + executeStatus.getDietNum() + "次，其中早餐"
                    + executeStatus.getBreakfastNum() + "次、午餐" + executeStatus.getLunchNum() + "次、晚餐"
                    + executeStatus.getDinnerNum() + "次、加餐" + executeStatus.getMealsNum() + "次；");
        }

        // The demand section appears only with a non-empty list, which goes straight to its
        // adapter.
        if (stageSummaryDetailResult.getDemandList() != null && stageSummaryDetailResult.getDemandList().size() > 0) {
            layout22.setVisibility(View.VISIBLE);
            listView22.setAdapter(new CardStageSummaryDetailAdapter2(getContext(), stageSummaryDetailResult.getDemandList()));
        }else {
            layout22.setVisibility(View.GONE);
        }

        // The summary text must contain something other than whitespace for section 1 to appear;
        // otherwise the section is hidden.
        if (stageSummaryDetailResult.getSummary() != null && !StringUtils.isEmpty(stageSummaryDetailResult.getSummary().trim())) {
            layout1.setVisibility(View.VISIBLE);
            summary.setText(stageSummaryDetailResult.getSummary());
        } else {
            layout1.setVisibility(View.GONE);
        }
        // Ring size is set to 100 before each rate is applied as its progress.
        complianceRateProgress.setProgressSize(100);
        executeRateProgress.setProgressSize(100);
        complianceRateProgress.setProgress(stageSummaryDetailResult.getComplianceRate());
        executeRateProgress.setProgress(stageSummaryDetailResult.getExecuteRate());
        complianceRate.setText(String.valueOf(stageSummaryDetailResult.getComplianceRate()));
        executeRate.setText(String.valueOf(stageSummaryDetailResult.getExecuteRate()));
        // The risk section compares the first (before) and last (after) entries. With a single
        // entry, the after label shows --, its date is hidden, and the adapter gets null for the
        // after list.
        if (stageSummaryDetailResult.getRiskFactorList() != null && stageSummaryDetailResult.getRiskFactorList().size() > 0) {
            layout3.setVisibility(View.VISIBLE);
            SummaryRisk summaryRiskBefore = stageSummaryDetailResult.getRiskFactorList().get(0);
            SummaryRisk summaryRiskAfter = null;
            if (stageSummaryDetailResult.getRiskFactorList().size() > 1) {
                summaryRiskAfter = stageSummaryDetailResult.getRiskFactorList().get(stageSummaryDetailResult.getRiskFactorList().size() - 1);
            }
            rfnum1.setText("管理前(" + summaryRiskBefore.getRiskFactorNum() + "个)");
            rfDate1.setText(DateUtils.getStringByFormat(summaryRiskBefore.getTestDate(), "yyyy-MM-dd"));
            if (summaryRiskAfter != null) {
                rfDate2.setVisibility(View.VISIBLE);
                rfnum2.setText("管理后(" + summaryRiskAfter.getRiskFactorNum() + "个)");
                rfDate2.setText(DateUtils.getStringByFormat(summaryRiskAfter.getTestDate(), "yyyy-MM-dd"));
            } else {
                rfDate2.setVisibility(View.GONE);
                rfnum2.setText("--");
            }
            // Adapter3 receives the two risk lists so it can match factors between before and
            // after.
            listView3.setAdapter(new CardStageSummaryDetailAdapter3(getContext(), summaryRiskBefore.getRiskList(), summaryRiskAfter == null ? null : summaryRiskAfter.getRiskList()));
        } else {
            layout3.setVisibility(View.GONE);
        }

        // Key indexes follow the same first-versus-last rule. For example, three entries show the
        // first and the third, and the more button is the only way to reach the second.
        if (stageSummaryDetailResult.getCruxIndexList() != null && stageSummaryDetailResult.getCruxIndexList().size() > 0) {
            layout4.setVisibility(View.VISIBLE);
            CruxIndex cruxIndexBefore = stageSummaryDetailResult.getCruxIndexList().get(0);
            CruxIndex cruxIndexAfter = null;
            if (stageSummaryDetailResult.getCruxIndexList().size() > 1) {
                cruxIndexAfter = stageSummaryDetailResult.getCruxIndexList().get(stageSummaryDetailResult.getCruxIndexList().size() - 1);
            }
            testDate41.setText(DateUtils.getStringByFormat(cruxIndexBefore.getTestDate(), "yyyy-MM-dd"));
            if (cruxIndexAfter != null) {
                testDate42.setText(DateUtils.getStringByFormat(cruxIndexAfter.getTestDate(), "yyyy-MM-dd"));
            } else {
                testDate42.setText("--");
            }
            listView4.setAdapter(new CardStageSummaryDetailAdapter4(getContext(), cruxIndexBefore.getIndexList(), cruxIndexAfter == null ? null : cruxIndexAfter.getIndexList()));
            if (stageSummaryDetailResult.getCruxIndexList().size() > 2) {
                btnMore4.setVisibility(View.VISIBLE);
            } else {
                btnMore4.setVisibility(View.GONE);
            }
        } else {
            layout4.setVisibility(View.GONE);
        }

        // Adapters 5 to 7 take whole before and after objects rather than lists; after is null
        // when there is only one entry.
        if (stageSummaryDetailResult.getKinectFitnessList() != null && stageSummaryDetailResult.getKinectFitnessList().size() > 0) {
            KinectFitness kinectFitnessBefore = stageSummaryDetailResult.getKinectFitnessList().get(0);
            KinectFitness kinectFitnessAfter = null;
            if (stageSummaryDetailResult.getKinectFitnessList().size() > 1) {
                kinectFitnessAfter = stageSummaryDetailResult.getKinectFitnessList().get(stageSummaryDetailResult.getKinectFitnessList().size() - 1);
            }
            testDate51.setText(DateUtils.getStringByFormat(kinectFitnessBefore.getTestDate(), "yyyy-MM-dd"));
            if (kinectFitnessAfter != null) {
                testDate52.setText(DateUtils.getStringByFormat(kinectFitnessAfter.getTestDate(), "yyyy-MM-dd"));
            } else {
                testDate52.setText("--");
            }
            listView5.setAdapter(new CardStageSummaryDetailAdapter5(getContext(), kinectFitnessBefore, kinectFitnessAfter));
            layout5.setVisibility(View.VISIBLE);

            // The more button appears only when entries exist beyond the two shown.
            if (stageSummaryDetailResult.getKinectFitnessList().size() > 2) {
                btnMore5.setVisibility(View.VISIBLE);
            } else {
                btnMore5.setVisibility(View.GONE);
            }
        } else {
            layout5.setVisibility(View.GONE);
        }

        if (stageSummaryDetailResult.getMachineFitnessList() != null && stageSummaryDetailResult.getMachineFitnessList().size() > 0) {
            MachineFitness machineFitnessBefore = stageSummaryDetailResult.getMachineFitnessList().get(0);
            MachineFitness machineFitnessAfter = null;
            if (stageSummaryDetailResult.getMachineFitnessList().size() > 1) {
                machineFitnessAfter = stageSummaryDetailResult.getMachineFitnessList().get(stageSummaryDetailResult.getMachineFitnessList().size() - 1);
            }
            testDate61.setText(DateUtils.getStringByFormat(machineFitnessBefore.getTestDate(), "yyyy-MM-dd"));
            if (machineFitnessAfter != null) {
                testDate62.setText(DateUtils.getStringByFormat(machineFitnessAfter.getTestDate(), "yyyy-MM-dd"));
            } else {
                testDate62.setText("--");
            }
            listView6.setAdapter(new CardStageSummaryDetailAdapter6(getContext(), machineFitnessBefore, machineFitnessAfter));
            layout6.setVisibility(View.VISIBLE);

            if (stageSummaryDetailResult.getMachineFitnessList().size() > 2) {
                btnMore6.setVisibility(View.VISIBLE);
            } else {
                btnMore6.setVisibility(View.GONE);
            }
        } else {
            layout6.setVisibility(View.GONE);
        }

        if (stageSummaryDetailResult.getInBodyList() != null && stageSummaryDetailResult.getInBodyList().size() > 0) {
            InBody inBodyBefore = stageSummaryDetailResult.getInBodyList().get(0);
            InBody inBodyAfter = null;
            if (stageSummaryDetailResult.getInBodyList().size() > 1) {
                inBodyAfter = stageSummaryDetailResult.getInBodyList().get(stageSummaryDetailResult.getInBodyList().size() - 1);
            }
            // A null first InBody entry prints -- as its date instead of formatting.
            testDate71.setText(inBodyBefore == null ? "--" : DateUtils.getStringByFormat(inBodyBefore.getTestDate(), "yyyy-MM-dd"));
            if (inBodyAfter != null) {
                testDate72.setText(DateUtils.getStringByFormat(inBodyAfter.getTestDate(), "yyyy-MM-dd"));
            } else {
                testDate72.setText("--");
            }
            listView7.setAdapter(new CardStageSummaryDetailAdapter7(getContext(), inBodyBefore, inBodyAfter));
            layout7.setVisibility(View.VISIBLE);

            if (stageSummaryDetailResult.getInBodyList().size() > 2) {
                btnMore7.setVisibility(View.VISIBLE);
            } else {
                btnMore7.setVisibility(View.GONE);
            }
        } else {
            layout7.setVisibility(View.GONE);
        }

        // Splits pressure records by monitor point into four chart lists. Records without a point,
        // or with a point outside 1 to 4, are dropped.
        if (stageSummaryDetailResult.getPressureMonitorList() != null && stageSummaryDetailResult.getPressureMonitorList().size() > 0) {
            List<SummaryDetailChartData> dataList81 = new ArrayList<>();
            List<SummaryDetailChartData> dataList82 = new ArrayList<>();
            List<SummaryDetailChartData> dataList83 = new ArrayList<>();
            List<SummaryDetailChartData> dataList84 = new ArrayList<>();
            for (PressureList pressureList : stageSummaryDetailResult.getPressureMonitorList()) {
                if (pressureList.getMonitorPoint() != null) {
                    SummaryDetailChartData sdcd = new SummaryDetailChartData();
                    sdcd.setTime(pressureList.getDataTime());
                    // Missing systolic or diastolic values become 0, missing bounds stay null so
                    // setData8 prints --, and bounds are converted to float for the chart data.
                    sdcd.setUpData(pressureList.getSystolic() == null ? 0 : pressureList.getSystolic());
                    sdcd.setUpDataHigh(pressureList.getSystolicUp() == null ? null : pressureList.getSystolicUp().floatValue());
                    sdcd.setUpDataLower(pressureList.getSystolicLower() == null ? null : pressureList.getSystolicLower().floatValue());
                    sdcd.setDownData(pressureList.getDiastolic() == null ? 0 : pressureList.getDiastolic());
                    sdcd.setDownDataHigh(pressureList.getDiastolicUp() == null ? null : pressureList.getDiastolicUp().floatValue());
                    sdcd.setDownDataLower(pressureList.getDiastolicLower() == null ? null : pressureList.getDiastolicLower().floatValue());
                    // A missing heart rate becomes -1, which setData8 prints as --.
                    sdcd.setHeartValue(pressureList.getHeartRate() == null ? -1 :  pressureList.getHeartRate());
                    switch (pressureList.getMonitorPoint()) {
                        case 1:

                            dataList81.add(sdcd);

                            break;

                        case 2:

                            dataList82.add(sdcd);

                            break;

                        case 3:

                            dataList83.add(sdcd);

                            break;

                        case 4:

                            dataList84.add(sdcd);

                            break;
                    }
                }
            }
            // The split lists are stored on the response so radio81 to radio84 can reuse them.
            // Point 1 is filled here directly, without any radio event.
            stageSummaryDetailResult.setChartDataList81(dataList81);
            stageSummaryDetailResult.setChartDataList82(dataList82);
            stageSummaryDetailResult.setChartDataList83(dataList83);
            stageSummaryDetailResult.setChartDataList84(dataList84);
            layout8.setVisibility(View.VISIBLE);
            setData8(stageSummaryDetailResult.getChartDataList81());

        }else {
            layout8.setVisibility(View.GONE);
        }

        // Same split for blood sugar, with seven points. bloodSugar becomes the first reading and
        // bloodSugar2 the second, and missing readings become 0, which setData9 treats as no
        // reading.
        if(stageSummaryDetailResult.getBloodSugarList()!= null && stageSummaryDetailResult.getBloodSugarList().size() > 0){

            List<SummaryDetailChartData> dataList91 = new ArrayList<>();
            List<SummaryDetailChartData> dataList92 = new ArrayList<>();
            List<SummaryDetailChartData> dataList93 = new ArrayList<>();
            List<SummaryDetailChartData> dataList94 = new ArrayList<>();
            List<SummaryDetailChartData> dataList95 = new ArrayList<>();
            List<SummaryDetailChartData> dataList96 = new ArrayList<>();
            List<SummaryDetailChartData> dataList97 = new ArrayList<>();

            for(SugarList sugarList: stageSummaryDetailResult.getBloodSugarList()){
                SummaryDetailChartData sdcd = new SummaryDetailChartData();
                sdcd.setTime(sugarList.getDataTime());
                sdcd.setUpData(sugarList.getBloodSugar() == null ? 0 : sugarList.getBloodSugar());
                sdcd.setUpDataHigh(sugarList.getBloodSugarUp());
                sdcd.setUpDataLower(sugarList.getBloodSugarLower());
                sdcd.setDownData(sugarList.getBloodSugar2() == null ? 0 : sugarList.getBloodSugar2());
                sdcd.setDownDataHigh(sugarList.getBloodSugar2Up());
                sdcd.setDownDataLower(sugarList.getBloodSugar2Lower());
                // A record without a point is built but never added, and codes outside 1 to 7 fall
                // through the switch without being added.
                if(sugarList.getMonitorPoint() != null){
                    switch (sugarList.getMonitorPoint()){
                        case 1:

                            dataList91.add(sdcd);

                            break;

                        case 2:

                            dataList92.add(sdcd);

                            break;

                        case 3:

                            dataList93.add(sdcd);

                            break;

                        case 4:

                            dataList94.add(sdcd);

                            break;

                        case 5:

                            dataList95.add(sdcd);

                            break;

                        case 6:

                            dataList96.add(sdcd);

                            break;

                        case 7:

                            dataList97.add(sdcd);

                            break;
                    }
                }
            }
            // Point 1 is drawn and tabulated by default, with both readings enabled as radio91
            // does.
            stageSummaryDetailResult.setChartDataList91(dataList91);
            stageSummaryDetailResult.setChartDataList92(dataList92);
            stageSummaryDetailResult.setChartDataList93(dataList93);
            stageSummaryDetailResult.setChartDataList94(dataList94);
            stageSummaryDetailResult.setChartDataList95(dataList95);
            stageSummaryDetailResult.setChartDataList96(dataList96);
            stageSummaryDetailResult.setChartDataList97(dataList97);
            layout9.setVisibility(View.VISIBLE);
            chartView9.setValue(stageSummaryDetailResult.getChartDataList91(), true, true);
            setData9(stageSummaryDetailResult.getChartDataList91());

        }else {
            layout9.setVisibility(View.GONE);
        }

        // The weight list keeps only records that have a weight, storing the BMI alongside. The
        // waist list keeps every record, with 0 for a missing waistline, so the two lists can
        // differ in length and in their first and last dates.
        if (stageSummaryDetailResult.getWeightMonitorList() != null && stageSummaryDetailResult.getWeightMonitorList().size() > 0) {
            List<SummaryDetailChartData> dataList101 = new ArrayList<>();
            List<SummaryDetailChartData> dataList102 = new ArrayList<>();
            for (Weight weight : stageSummaryDetailResult.getWeightMonitorList()) {
                if(weight.getWeight() != null){
                    SummaryDetailChartData sdcd = new SummaryDetailChartData();
                    sdcd.setTime(weight.getDataTime());
                    sdcd.setUpData(weight.getWeight());
                    sdcd.setDownData(weight.getBmi());

                    dataList101.add(sdcd);
                }

                SummaryDetailChartData sdcd = new SummaryDetailChartData();
                sdcd.setTime(weight.getDataTime());
                if(weight.getWaistline() != null){
                    sdcd.setUpData(weight.getWaistline());
                }else {
                    sdcd.setUpData(0);
                }

                dataList102.add(sdcd);
            }
            stageSummaryDetailResult.setChartDataList101(dataList101);
            stageSummaryDetailResult.setChartDataList102(dataList102);

            layout10.setVisibility(View.VISIBLE);
            // Weight is the default view; radio102 switches to waist later.
            setData101(stageSummaryDetailResult.getChartDataList101());

        } else {
            layout10.setVisibility(View.GONE);
        }

        // Fills the detailed execution block: completed sport prescriptions, diet upload days, and
        // both rates computed as in the totals block, each rounded half up to one decimal by
        // BigDecimal.
        if(stageSummaryDetailResult.getExecuteStatus() != null){
            layout11.setVisibility(View.GONE);
            ExecuteStatus executeStatus = stageSummaryDetailResult.getExecuteStatus();
            value1111.setText("运动处方记录 " + executeStatus.getRxNum() + "次");
            float rateSport1Value = 0;
            if (executeStatus.getRxNum() != 0) {
                rateSport1Value = new BigDecimal(executeStatus.getRxNum() * 100).divide(new BigDecimal(executeStatus.getSportPlanNum()), 1, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            String rateSport1Format = (int) rateSport1Value * 10 % 10 == 0 ? String.valueOf((int)rateSport1Value) : String.valueOf(rateSport1Value);
            value1112.setText(rateSport1Format + "%");
            progressBar111.setProgress((int)rateSport1Value);

            // The descriptive texts repeat the planned and completed counts and the per-meal
            // upload counts.
            desc111.setText("管理师开了" + executeStatus.getSportPlanNum() + "次的运动计划，实际完成训练" + executeStatus.getRxNum() + "次。");
            value1121.setText("饮食上传天数" + executeStatus.getDietDay() + "天");

            float rateSport2Value = 0;
            if (stageSummaryDetailResult.getDays() != 0) {
                rateSport2Value = new BigDecimal(executeStatus.getDietDay() * 100).divide(new BigDecimal(stageSummaryDetailResult.getDays()), 1, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            String rateSport2Format = (int) rateSport2Value * 10 % 10 == 0 ? String.valueOf((int)rateSport2Value) : String.valueOf(rateSport2Value);
            value1122.setText(rateSport2Format + "%");
            progressBar112.setProgress((int)rateSport2Value);
            desc112.setText("饮食上传天数" + executeStatus.getDietDay() + "天，共上传餐数" + executeStatus.getDietNum() + "次，其中早餐"
                    + executeStatus.getBreakfastNum() + "次、午餐" + executeStatus.getLunchNum() + "次、晚餐"
                    + executeStatus.getDinnerNum() + "次、加餐" + executeStatus.getMealsNum() + "次。");
        }else {
            layout11.setVisibility(View.GONE);
        }

        // Service counts print 0 in place of a null value, each followed by a unit character.
        if(stageSummaryDetailResult.getServiceStatus() != null){
            layout12.setVisibility(View.VISIBLE);
            ServiceStatus serviceStatus = stageSummaryDetailResult.getServiceStatus();
            value121.setText(String.valueOf(serviceStatus.getSportEvaluate() == null ? 0 : serviceStatus.getSportEvaluate()) + "次");
            value122.setText(String.valueOf(serviceStatus.getDietEvaluate() == null ? 0 : serviceStatus.getDietEvaluate()) + "次");
            value123.setText(String.valueOf(serviceStatus.getFieldGuidance() == null ? 0 : serviceStatus.getFieldGuidance()) + "次");
            value124.setText(String.valueOf(serviceStatus.getServiceRecord() == null ? 0 : serviceStatus.getServiceRecord()) + "次");

        }else {
            layout12.setVisibility(View.GONE);
        }

        // The next stage adjustments appear only with a non-empty list, handed to Adapter13.
        if(stageSummaryDetailResult.getNextStageAdjustList() != null && stageSummaryDetailResult.getNextStageAdjustList().size() > 0){
            layout13.setVisibility(View.VISIBLE);
            listView13.setAdapter(new CardStageSummaryDetailAdapter13(getContext(), stageSummaryDetailResult.getNextStageAdjustList()));
        }else {
            layout13.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one of three display states to a value and its tag. State 1 uses the up colour and
     * shows a high tag, state 2 uses the down colour and shows a low tag, and any other number
     * restores the deep text colour and hides the tag. The fillers call it on each refresh because
     * views keep the previous list's styling otherwise.
     */
    private void setState(TextView textView, TextView tag, int state) {

        switch (state) {
            case 1:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.cruxIndex_circle_bg_up_color));

                tag.setVisibility(View.VISIBLE);
                tag.setText("高");
                tag.setBackgroundResource(R.drawable.cruxindex_circle_up_bg);
                break;
            case 2:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.cruxIndex_circle_bg_down_color));

                tag.setVisibility(View.VISIBLE);
                tag.setText("低");
                tag.setBackgroundResource(R.drawable.cruxindex_circle_down_bg);
                break;
            default:
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_deep_color));

                tag.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Passes this activity to PushMessageManager.checkMainHadCreate before the platform finishes
     * it.
     */
    @Override
    public void finish() {
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }
}
