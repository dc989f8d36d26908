/*
 * Shows the user's risk factors. On creation it may report a risk message as read, then requests
 * the risk-factor results and draws the first result as a pie-chart header above a per-category
 * list. loadRiskFactorList switches between the loading, error, no-data and list views, and hands
 * a filtered copy of the first result to setData. setData builds the chart through setPieData and
 * generateCenterSpannableText. The full result list is kept in riskFactorResults so the history
 * button can pass it on. Read reports go through uploadReadMessage, which is called at startup,
 * after a successful load and from the history button.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.Classify;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResult;
import cn.dalmero.cucurbithealth.model.http.api.card.RiskFacktorListApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageReadApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.message.MessageReadRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardRiskFactorListAdapter;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class RiskFactorListActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for a long test date. When it is present, the screen reports that date's
     * message as read at startup.
     */
    public static final String DATE = "date";

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.btnRightTxt)
    TextView gotoHisotry;

    private CardRiskFactorListAdapter adapter;
    private List<Classify> classifies;
    /**
     * Copy of every result from the last successful load, in the order the server returned them.
     * The history screen receives it, and it stays null until a load succeeds.
     */
    private ArrayList<RiskFactorResult> riskFactorResults;
    @BindView(R.id.listView)
    ListView listView;
    private View topView;

    /**
     * initData runs before setData, so the read report for a date supplied in the intent is issued
     * before the list request starts.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void setData() {
        loadRiskFactorList();
    }

    private void initView() {
        setTitleText("危险因素");
        setBackView();
        gotoHisotry.setText("历史");


    }

    private void initData() {
        boolean readMessage = getIntent().getBooleanExtra("readMessage",false);
        // -1 means no date was supplied, which is the same value uploadReadMessage treats as
        // leaving the date out.
        long date = getIntent().getLongExtra(DATE, -1);
        if(date != -1){
            uploadReadMessage(date);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_risk_factor_list_layout;
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View v){
        loadRiskFactorList();
    }

    /**
     * Passes the whole result list, not only the one on screen, then reports the risk message type
     * as read without a date.
     */
    @OnClick(R.id.btnRightTxt)
    public void gotoHisotry(View v){
        Intent intent = new Intent(getContext(),RiskFactorHistoryActivity.class);
        intent.putExtra("data",riskFactorResults);
        startActivity(intent);
        uploadReadMessage(-1);
    }

    /**
     * Sends an empty UserRequest body. Each call, retries included, hides the list and error views
     * in onStart and clears the spinner in onCompleted.
     */
    private void loadRiskFactorList(){
        UserRequest request = new UserRequest();
        RiskFacktorListApi api = new RiskFacktorListApi(new HttpOnNextListener<List<RiskFactorResult>>() {
            @Override
            public void onStart() {

                listView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);

                showLoadding();
            }

            @Override
            public void onSuccess(final List<RiskFactorResult> riskFactorResultList) {
                // A null or empty result counts as no data, and this is the only place the no-data
                // view is shown.
                if (riskFactorResultList != null && riskFactorResultList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    // History is offered only when there is more than one result, since the first
                    // one is already on screen.
                    if(riskFactorResultList.size()>1){
                        gotoHisotry.setVisibility(View.VISIBLE);
                    }else {
                        gotoHisotry.setVisibility(View.GONE);
                    }
                    noDataLayout.setVisibility(View.GONE);
                    // Copied before filtering, so the history screen gets the results with all
                    // their categories.
                    riskFactorResults = new ArrayList<>(riskFactorResultList);
                    RiskFactorResult riskFactorResult = riskFactorResultList.get(0);
                    // Rebuilds the first result into a new object that holds only categories with
                    // at least one factor, so the chart and list skip empty categories while the
                    // result inside riskFactorResults keeps them. For example, categories with
                    // counts 2, 0 and 1 become a list of two.
                    RiskFactorResult resultTement = new RiskFactorResult();
                    List<Classify> list = new ArrayList<>();
                    for(Classify e : riskFactorResult.getClassifyList()){
                        if(e.getRiskFactorNum()>0){
                            list.add(e);
                        }
                    }
                    resultTement.setClassifyList(list);
                    resultTement.setTestDate(riskFactorResult.getTestDate());
                    resultTement.setTotalNum(riskFactorResult.getTotalNum());
                    riskFactorResult = resultTement;
                    setData(riskFactorResult);
                    // The read report uses the test date of the first result.
                    uploadReadMessage(riskFactorResult.getTestDate());
                }else{
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                // The list was hidden in onStart, so only the error layout with its retry button
                // shows.
                errorLayout.setVisibility(View.VISIBLE);
            }
        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Inflates a new header on each call, sets up the chart and adds the header above the list.
     * The adapter is built on the first call and given the new categories on later calls.
     */
    private void setData(RiskFactorResult riskFactorResult) {
        topView = LayoutInflater.from(getContext()).inflate(R.layout.card_risk_factor_list_top_layout, null);

        PieChart mChart = (PieChart) topView.findViewById(cn.dalmero.cucurbithealth.R.id.pieChart);

        // With percent values on, the chart hands percentages to the value formatter, which is why
        // the label formatter reads counts from the category list instead of from the value.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // A null total is shown as 0.
        mChart.setCenterText(generateCenterSpannableText(String.valueOf(riskFactorResult.getTotalNum()==null?0:riskFactorResult.getTotalNum())));

        // Wide left and right offsets leave room for the labels drawn outside the slices.
        mChart.setExtraOffsets(55f, 0.f, 55f, 00.f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.parseColor("#eafbff"));

        mChart.setTransparentCircleColor(Color.parseColor("#eafbff"));
        mChart.setTransparentCircleAlpha(100);

        // The hole and the translucent circle share the same 75 percent radius, so no translucent
        // ring shows around the hole.
        mChart.setHoleRadius(75f);
        mChart.setTransparentCircleRadius(75f);

        mChart.setDrawCenterText(true);

        mChart.setDrawSliceText(false);

        // -90 degrees puts the start of the first slice at the top of the circle.
        mChart.setRotationAngle(-90);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setNoDataText("暂无数据");

        // With a null category list no data is set, and the chart is left with its no-data text.
        if(riskFactorResult.getClassifyList()!=null){
            setPieData(riskFactorResult,mChart);
        }

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is switched off, so the alignment settings above have no visible effect while
        // it stays disabled.
        l.setEnabled(false);

        listView.addHeaderView(topView);
        if(adapter == null){
            adapter = new CardRiskFactorListAdapter(getContext(),riskFactorResult.getClassifyList());
            listView.setAdapter(adapter);
        }else{
            adapter.setClassifies(riskFactorResult.getClassifyList());
        }
        classifies = riskFactorResult.getClassifyList();
    }


    /**
     * Builds one slice per category, sized by its factor count, with the category name as the x
     * label at the same index.
     */
    private void setPieData(final RiskFactorResult model, PieChart mChart) {

        ArrayList<String> xVals = new ArrayList<String>();

        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < model.getClassifyList().size(); i++) {
            // The x index i lines up the entry with xVals and with the x index the value formatter
            // reads from the entry.
            yVals.add(new Entry(model.getClassifyList().get(i).getRiskFactorNum(), i));
            xVals.add(model.getClassifyList().get(i).getClassifyName());
        }

        // An empty list gets a single placeholder slice of value 1 with an empty label, so a full
        // ring is still drawn.
        if(model.getClassifyList().size()==0){
            yVals.add(new Entry(1f,0));
            xVals.add("");
        }

        PieDataSet dataSet = new PieDataSet(yVals, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // The grey is added first only in the placeholder case, so it lands on slice 0. Otherwise
        // slices take the seven colors in order, and the data set wraps around the list by slice
        // index when there are more than seven slices.
        if(model.getClassifyList().size()==0){
            colors.add(Color.parseColor("#eeeeee"));
        }
        colors.add(Color.parseColor("#87ceff"));
        colors.add(Color.parseColor("#879dff"));
        colors.add(Color.parseColor("#9a87ff"));
        colors.add(Color.parseColor("#dd87ff"));
        colors.add(Color.parseColor("#ff87f2"));
        colors.add(Color.parseColor("#87e7ff"));
        colors.add(Color.parseColor("#ffdb9b"));

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(xVals);
        data.setDataSet(dataSet);
        // The label is the name, then the count, then "个". A line break is inserted after the
        // fifth character when that text is 10 or more characters long. For example, a 7-character
        // name with count 12 gives 7 + 2 + 1 = 10 characters, split into 5 and 5. The placeholder
        // slice gets an empty label because the list is empty.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
                String rsult = "";
                if(model.getClassifyList().size()>0){
                    rsult= model.getClassifyList().get(entry.getXIndex()).getClassifyName()+model.getClassifyList().get(entry.getXIndex()).getRiskFactorNum()+"个";
                    if(rsult.length()>=10){
                        StringBuffer stringBuffer = new StringBuffer(rsult);
                        rsult = stringBuffer.insert(5,"\n").toString();
                    }
                }

                return rsult;
            }
        });
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.BLACK);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    /**
     * Builds the count, a unit character and a second line. For num "12", indexes 0-2 are drawn at
     * 24dp and 2-3 at 14dp, both in the dark color. Everything from index 3, including the line
     * break, uses the lighter color at 12dp.
     */
    private SpannableString generateCenterSpannableText(String num) {

        SpannableString s = new SpannableString(num + "个\n危险因素");
        s.setSpan(new AbsoluteSizeSpan(dip2px(24)), 0, num.length(), 0);
        s.setSpan(new AbsoluteSizeSpan(dip2px(14)), num.length(), num.length() + 1, 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#323246")), 0, num.length() + 1, 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9bbe")), num.length() + 1, s.length(), 0);
        s.setSpan(new AbsoluteSizeSpan(dip2px(12)), num.length() + 1, s.length(), 0);
        return s;
    }


    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. At density 2.75, 14dp gives 38.5, which becomes 39.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reports message type 9 as read. A date of -1 leaves riskDate unset, so the request names no
     * date. The response is ignored.
     */
    private void uploadReadMessage(long date){
        MessageReadRequest request = new MessageReadRequest();
        request.setMessageType(9);
        if(date!=-1){
            request.setRiskDate(date);
        }
        MessageReadApi api = new MessageReadApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {

            }
        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Calls PushMessageManager.checkMainHadCreate with this activity before the normal finish.
     */
    @Override
    public void finish() {
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }
}
