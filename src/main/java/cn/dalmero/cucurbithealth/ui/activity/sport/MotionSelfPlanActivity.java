/*
 * Walks the user through three choices for a self-made training plan (intensity level, weekly
 * frequency and start date), then posts them to the server to get a recommended plan. Each choice
 * sets its check-mark ImageView to VISIBLE, and those marks record which steps are done. The
 * confirm button is enabled once all three report isShown(), and each handler then opens the
 * result panel of the first step still missing. The start-date grid is built once in initView from
 * a list of MotionPlanDate entries; the adapter shows that list, and startDateView and loadPlanAdd
 * later scan it for the selected day. Confirming sends a PlanAddViewRequest through
 * PlanAddViewApi, a non-null reply opens PlanOverviewActivity, and a CloseAcvitityEvent of type
 * "assessment" or "train" finishes the screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanDate;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendView;
import cn.dalmero.cucurbithealth.model.bean.train.RxTemplateClassType;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanAddViewApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanAddViewRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainMotionSelfPlanAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.view.ExpandGridView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects to be started with a "class_data" extra holding an RxTemplateClassType, because
 * loadPlanAdd reads its type id when the request is built.
 */
public class MotionSelfPlanActivity extends BaseTitleCompatActivity {

    /**
     * The three intensity options keep their choice in the View selected flag, which loadPlanAdd
     * reads back in order primary, middle, advanced to pick suit state 1, 2 or 3.
     */
    @BindView(R.id.primaryItem)
    LinearLayout primaryItem;
    @BindView(R.id.middleItem)
    LinearLayout middleItem;
    @BindView(R.id.advancedItem)
    LinearLayout advancedItem;

    /**
     * Each mark is set VISIBLE once its step has a value, and nothing in this class hides it
     * again. Their isShown() results decide whether confirm is enabled and which result panel
     * opens next; isShown() is also false while any ancestor view is not visible.
     */
    @BindView(R.id.checkMotionStrength)
    ImageView checkMotionStrength;
    @BindView(R.id.checkMotionRate)
    ImageView checkMotionRate;
    @BindView(R.id.checkStartDate)
    ImageView checkStartDate;

    /**
     * line1 to line4 border the intensity options and line5 to line8 border the frequency options.
     * A choice hides the two lines beside it and shows the rest: primary hides 1 and 2, middle 2
     * and 3, advanced 3 and 4, three times 5 and 6, four times 6 and 7, five times 7 and 8.
     */
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.line8)
    View line8;

    @BindView(R.id.motionStrength)
    TextView motionStrength;
    @BindView(R.id.motionRate)
    TextView motionRate;
    @BindView(R.id.startDate)
    TextView startDate;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    /**
     * Whenever a handler below changes these panels, it sets exactly one to VISIBLE and the other
     * two to GONE, so the user sees one step's summary at a time.
     */
    @BindView(R.id.motionStrengthResultItem)
    LinearLayout motionStrengthResultItem;
    @BindView(R.id.motionRateResultItem)
    LinearLayout motionRateResultItem;
    @BindView(R.id.startDateResultItem)
    LinearLayout startDateResultItem;

    @BindView(R.id.motionStrengthResult)
    TextView motionStrengthResult;
    @BindView(R.id.motionRateResult)
    TextView motionRateResult;
    @BindView(R.id.startDateResult)
    TextView startDateResult;

    /**
     * The checked button becomes the sport rate in the request: 3, 4 or 5, or null when none is
     * checked.
     */
    @BindView(R.id.threeTimes)
    RadioButton threeTimes;
    @BindView(R.id.fourTimes)
    RadioButton fourTimes;
    @BindView(R.id.fiveTimes)
    RadioButton fiveTimes;

    /**
     * Shown in place of btnConfirm while the plan request is running.
     */
    @BindView(R.id.loadItem)
    LinearLayout loadItem;

    @BindView(R.id.dateShow)
    TextView dateShow;
    @BindView(R.id.gridView)
    ExpandGridView gridView;
    /**
     * Created at most once, and it displays the same list instance held in motionPlanDates, so
     * selection flags set on those entries are visible here.
     */
    private TrainMotionSelfPlanAdapter adapter;
    private List<MotionPlanDate> motionPlanDates;

    /**
     * Read from the starting Intent in initData; only its type id is sent with the request.
     */
    private RxTemplateClassType rxTemplateClassType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.draw_plan_text);
        setBackView();
        initData();
        initView();
    }

    /**
     * Makes the step labels and result texts bold, installs the frequency listeners, then fills
     * motionPlanDates and the month header for the date grid.
     */
    private void initView() {
        motionStrength.getPaint().setFakeBoldText(true);
        motionRate.getPaint().setFakeBoldText(true);
        startDate.getPaint().setFakeBoldText(true);

        motionStrengthResult.getPaint().setFakeBoldText(true);
        motionRateResult.getPaint().setFakeBoldText(true);
        startDateResult.getPaint().setFakeBoldText(true);

        // The listener runs on both check and uncheck, so the rate mark turns VISIBLE either way
        // and the enable test runs before anything else. Only when b is true does it set the
        // summary text and lines. It then opens the intensity panel if intensity is missing,
        // otherwise the date panel if the date is missing. When both are done, the panels stay as
        // they were.
        threeTimes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkMotionRate.setVisibility(View.VISIBLE);

                if(checkMotionStrength.isShown() && checkMotionRate.isShown() && checkStartDate.isShown()){
                    btnConfirm.setEnabled(true);
                }
                if(b){
                    motionRateResult.setText("："+getString(R.string.three_times_text));
                    line5.setVisibility(View.INVISIBLE);
                    line6.setVisibility(View.INVISIBLE);
                    line7.setVisibility(View.VISIBLE);
                    line8.setVisibility(View.VISIBLE);
                    if(!checkMotionStrength.isShown()){
                        motionStrengthResultItem.setVisibility(View.VISIBLE);
                        motionRateResultItem.setVisibility(View.GONE);
                        startDateResultItem.setVisibility(View.GONE);
                        return;
                    }
                    if(!checkStartDate.isShown()){
                        motionStrengthResultItem.setVisibility(View.GONE);
                        motionRateResultItem.setVisibility(View.GONE);
                        startDateResultItem.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        });
        // Same flow as threeTimes, but it shows the four-times text and hides line6 and line7.
        fourTimes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkMotionRate.setVisibility(View.VISIBLE);

                if(checkMotionStrength.isShown() && checkMotionRate.isShown() && checkStartDate.isShown()){
                    btnConfirm.setEnabled(true);
                }

                if(b){
                    motionRateResult.setText("："+getString(R.string.four_times_text));

                    line5.setVisibility(View.VISIBLE);
                    line6.setVisibility(View.INVISIBLE);
                    line7.setVisibility(View.INVISIBLE);
                    line8.setVisibility(View.VISIBLE);

                    if(!checkMotionStrength.isShown()){
                        motionStrengthResultItem.setVisibility(View.VISIBLE);
                        motionRateResultItem.setVisibility(View.GONE);
                        startDateResultItem.setVisibility(View.GONE);
                        return;
                    }
                    if(!checkStartDate.isShown()){
                        motionStrengthResultItem.setVisibility(View.GONE);
                        motionRateResultItem.setVisibility(View.GONE);
                        startDateResultItem.setVisibility(View.VISIBLE);
                        return;
                    }
                }

            }
        });
        // Same flow as threeTimes, but it shows the five-times text and hides line7 and line8.
        fiveTimes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkMotionRate.setVisibility(View.VISIBLE);

                if(checkMotionStrength.isShown() && checkMotionRate.isShown() && checkStartDate.isShown()){
                    btnConfirm.setEnabled(true);
                }

                if(b){
                    motionRateResult.setText("："+getString(R.string.five_times_text));

                    line5.setVisibility(View.VISIBLE);
                    line6.setVisibility(View.VISIBLE);
                    line7.setVisibility(View.INVISIBLE);
                    line8.setVisibility(View.INVISIBLE);

                    if(!checkMotionStrength.isShown()){
                        motionStrengthResultItem.setVisibility(View.VISIBLE);
                        motionRateResultItem.setVisibility(View.GONE);
                        startDateResultItem.setVisibility(View.GONE);
                        return;
                    }
                    if(!checkStartDate.isShown()){
                        motionStrengthResultItem.setVisibility(View.GONE);
                        motionRateResultItem.setVisibility(View.GONE);
                        startDateResultItem.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        });

        // Selectable days are today plus the next six; the rest pads the grid to whole weeks
        motionPlanDates = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        // 518400000 ms is 6 × 86,400,000 ms, so endTime is six whole days after now, at the same
        // time of day.
        long endTime = startTime + 518400000L;

        // Adds one leading filler entry per day, counting back startDay days; for startDay 3 this
        // adds offsets -3, -2 and -1. These entries keep the default status, unlike the span
        // below.
        int startDay = DateUtils.getWeekDay(startTime);
        int endDay = DateUtils.getWeekDay(endTime);
        for(int i=startDay; i>0; i--){
            MotionPlanDate motionPlanDate = new MotionPlanDate();
            motionPlanDate.setDay(DateUtils.getCountDay(startTime, -i));
            motionPlanDate.setDate(DateUtils.getCountDate(startTime, -i));
            motionPlanDates.add(motionPlanDate);
        }
        // The bound is inclusive, running offsets 0 through getOffectDay(startTime, endTime), and
        // only these entries get status 1.
        for(int i=0; i<= DateUtils.getOffectDay(startTime, endTime); i++){
            MotionPlanDate motionPlanDate = new MotionPlanDate();
            motionPlanDate.setDay(DateUtils.getCountDay(startTime, i));
            motionPlanDate.setDate(DateUtils.getCountDate(startTime, i));
            motionPlanDate.setStatus(1);
            motionPlanDates.add(motionPlanDate);
        }
        // Adds 6 - endDay trailing fillers after endTime, since i runs from 1 while i < 7 -
        // endDay. For endDay 2 this gives offsets 1 to 4, and for endDay 6 or more it adds none.
        for(int i=1; i<7-endDay; i++){
            MotionPlanDate motionPlanDate = new MotionPlanDate();
            motionPlanDate.setDay(DateUtils.getCountDay(endTime, i));
            motionPlanDate.setDate(DateUtils.getCountDate(endTime, i));
            motionPlanDates.add(motionPlanDate);
        }
        // The guard keeps a second initView call from replacing the adapter; the list built above
        // would then not reach the grid.
        if(adapter == null){
            adapter = new TrainMotionSelfPlanAdapter(this, motionPlanDates);
            gridView.setAdapter(adapter);
        }

        // The header uses the first and last entries, fillers included, so the padding can bring
        // in a second month. One label is shown when both fall in the same month; otherwise it
        // shows "first-last".
        String s1 = DateUtils.getStringByFormat(motionPlanDates.get(0).getDate(), "yyyy年MM月");
        String s2 = DateUtils.getStringByFormat(motionPlanDates.get(motionPlanDates.size()-1).getDate(), "yyyy年MM月");
        if(s1.equals(s2)){
            dateShow.setText(s1);
        }else {
            dateShow.setText(s1+"-"+s2);
        }
    }

    /**
     * The cast assumes the extra is an RxTemplateClassType; a missing extra leaves the field null.
     */
    private void initData() {
        rxTemplateClassType = (RxTemplateClassType) getIntent().getSerializableExtra("class_data");
    }

    /**
     * Builds the request only from the current state of the views and of motionPlanDates, so the
     * result matches what is on screen at the moment confirm is tapped.
     */
    private void loadPlanAdd() {
        PlanAddViewRequest planAddViewRequest = new PlanAddViewRequest();
        planAddViewRequest.setTypeId(rxTemplateClassType.getTypeId());

        // The first selected item wins. With none selected, suit state is sent as null.
        if(primaryItem.isSelected()){
            planAddViewRequest.setSuitState(1);
        }else if(middleItem.isSelected()){
            planAddViewRequest.setSuitState(2);
        }else if(advancedItem.isSelected()){
            planAddViewRequest.setSuitState(3);
        }else {
            planAddViewRequest.setSuitState(null);
        }

        if(threeTimes.isChecked()){
            planAddViewRequest.setSportRate(3);
        }else if(fourTimes.isChecked()){
            planAddViewRequest.setSportRate(4);
        }else if(fiveTimes.isChecked()){
            planAddViewRequest.setSportRate(5);
        }else {
            planAddViewRequest.setSportRate(null);
        }

        // The first entry flagged selected gives the start time. If none is flagged, setStartTime
        // is never called.
        for(MotionPlanDate motionPlanDate : motionPlanDates){
            if(motionPlanDate.isSelected()){
                planAddViewRequest.setStartTime(motionPlanDate.getDate());
                break;
            }
        }

        // onStart swaps the confirm button for the loading row and onCompleted swaps them back.
        // onError only delegates to the base listener. A null reply is ignored, so the user stays
        // on this screen.
        PlanAddViewApi planAddViewApi = new PlanAddViewApi(new HttpOnNextListener<PlanRecommendView>() {
            @Override
            public void onStart() {
                super.onStart();
                btnConfirm.setVisibility(View.GONE);
                loadItem.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                btnConfirm.setVisibility(View.VISIBLE);
                loadItem.setVisibility(View.GONE);
            }

            @Override
            public void onError(String e) {
                super.onError(e);

            }

            @Override
            public void onSuccess(PlanRecommendView planRecommendView) {
                if (planRecommendView != null) {
                    setData(planRecommendView);
                }
            }
        }, this);
        planAddViewApi.addRequstBody(planAddViewRequest);
        // httpManager is not declared here and comes from the base activity; the body must be
        // attached before this call.
        httpManager.doHttpDealF(planAddViewApi);
    }

    /**
     * Hands the reply to PlanOverviewActivity under "recommend_data" and does not finish this
     * screen.
     */
    private void setData(PlanRecommendView planRecommendView) {
        Intent intent = new Intent(getContext(), PlanOverviewActivity.class);
        intent.putExtra("recommend_data", planRecommendView);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_motion_self_plan_layout;
    }

    @OnClick(R.id.primaryItem)
    public void primarySelect(View view){
        checkMotionStrength.setVisibility(View.VISIBLE);

        primaryItem.setSelected(true);
        middleItem.setSelected(false);
        advancedItem.setSelected(false);
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.VISIBLE);
        line4.setVisibility(View.VISIBLE);

        motionStrengthResult.setText("："+getString(R.string.primary_text));

        if(checkMotionStrength.isShown() && checkMotionRate.isShown() && checkStartDate.isShown()){
            btnConfirm.setEnabled(true);
        }
        if(!checkMotionRate.isShown()){
            motionStrengthResultItem.setVisibility(View.GONE);
            motionRateResultItem.setVisibility(View.VISIBLE);
            startDateResultItem.setVisibility(View.GONE);
            return;
        }
        if(!checkStartDate.isShown()){
            motionStrengthResultItem.setVisibility(View.GONE);
            motionRateResultItem.setVisibility(View.GONE);
            startDateResultItem.setVisibility(View.VISIBLE);
            return;
        }
    }

    @OnClick(R.id.middleItem)
    public void middleSelect(View view){
        checkMotionStrength.setVisibility(View.VISIBLE);

        primaryItem.setSelected(false);
        middleItem.setSelected(true);
        advancedItem.setSelected(false);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
        line4.setVisibility(View.VISIBLE);

        motionStrengthResult.setText("："+getString(R.string.middle_text));

        if(checkMotionStrength.isShown() && checkMotionRate.isShown() && checkStartDate.isShown()){
            btnConfirm.setEnabled(true);
        }

        if(!checkMotionRate.isShown()){
            motionStrengthResultItem.setVisibility(View.GONE);
            motionRateResultItem.setVisibility(View.VISIBLE);
            startDateResultItem.setVisibility(View.GONE);
            return;
        }
        if(!checkStartDate.isShown()){
            motionStrengthResultItem.setVisibility(View.GONE);
            motionRateResultItem.setVisibility(View.GONE);
            startDateResultItem.setVisibility(View.VISIBLE);
            return;
        }
    }

    @OnClick(R.id.advancedItem)
    public void advancedSelect(View view){
        checkMotionStrength.setVisibility(View.VISIBLE);

        primaryItem.setSelected(false);
        middleItem.setSelected(false);
        advancedItem.setSelected(true);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.INVISIBLE);
        line4.setVisibility(View.INVISIBLE);

        motionStrengthResult.setText("："+getString(R.string.advanced_text));

        if(checkMotionStrength.isShown() && checkMotionRate.isShown() && checkStartDate.isShown()){
            btnConfirm.setEnabled(true);
        }
        if(!checkMotionRate.isShown()){
            motionStrengthResultItem.setVisibility(View.GONE);
            motionRateResultItem.setVisibility(View.VISIBLE);
            startDateResultItem.setVisibility(View.GONE);
            return;
        }
        if(!checkStartDate.isShown()){
            motionStrengthResultItem.setVisibility(View.GONE);
            motionRateResultItem.setVisibility(View.GONE);
            startDateResultItem.setVisibility(View.VISIBLE);
            return;
        }
    }

    @OnClick(R.id.btnConfirm)
    public void confirm(View view){
        loadPlanAdd();
    }

    @OnClick(2131296604)
    public void motionStrength(View view){
        motionStrengthResultItem.setVisibility(View.VISIBLE);
        motionRateResultItem.setVisibility(View.GONE);
        startDateResultItem.setVisibility(View.GONE);
    }

    @OnClick(2131296603)
    public void motionMotionRate(View view){
        motionStrengthResultItem.setVisibility(View.GONE);
        motionRateResultItem.setVisibility(View.VISIBLE);
        startDateResultItem.setVisibility(View.GONE);
    }

    /**
     * Public and not called within this class. It expects an entry of motionPlanDates to be
     * flagged selected first: the summary shows the first such date as yyyy-MM-dd, and if none is
     * flagged the text is left unchanged while the date mark still turns VISIBLE. It then opens
     * the intensity panel if intensity is missing, otherwise the rate panel if the rate is
     * missing.
     */
    public void startDateView(){
        checkStartDate.setVisibility(View.VISIBLE);

        for(MotionPlanDate motionPlanDate : motionPlanDates){
            if(motionPlanDate.isSelected()){
                startDateResult.setText("："+DateUtils.getStringByFormat(motionPlanDate.getDate(), "yyyy-MM-dd"));
                break;
            }
        }

        if(checkMotionStrength.isShown() && checkMotionRate.isShown() && checkStartDate.isShown()){
            btnConfirm.setEnabled(true);
        }
        if(!checkMotionStrength.isShown()){
            motionStrengthResultItem.setVisibility(View.VISIBLE);
            motionRateResultItem.setVisibility(View.GONE);
            startDateResultItem.setVisibility(View.GONE);
            return;
        }
        if(!checkMotionRate.isShown()){
            motionStrengthResultItem.setVisibility(View.GONE);
            motionRateResultItem.setVisibility(View.VISIBLE);
            startDateResultItem.setVisibility(View.GONE);
        }
    }

    @OnClick(2131296650)
    public void startDate(View view){
        motionStrengthResultItem.setVisibility(View.GONE);
        motionRateResultItem.setVisibility(View.GONE);
        startDateResultItem.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered on the main thread, so finish() runs there; events of any other type leave the
     * screen open.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(CloseAcvitityEvent event){
        if(event.getType().equals("assessment") || event.getType().equals("train")){
            finish();
        }
    }

}
