/*
 * Shows a recommended training plan received under the "recommend_data" extra: its name, day
 * counts, per-session minutes, a grid of plan dates, a schedule list and the months the plan
 * covers. The confirm button sends the plan's template id to confirm it. Two CloseAcvitityEvent
 * posts, with types "assessment" and "train", go out on a non-null confirm result and also when
 * the user confirms leaving in the quit dialog, and closeActivity finishes this screen on either
 * type. Every back press, from the title or the key, goes through the quit dialog instead of
 * closing the screen directly.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.MotionPlanDate;
import cn.dalmero.cucurbithealth.model.bean.train.PlanDetail;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendView;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.http.api.run.PlanSureApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanSureRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainPlanOverviewAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainPlanOverviewListAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class PlanOverviewActivity extends BaseTitleCompatActivity {

    /**
     * The same key PlanInfoHeightActivity uses when it starts this screen with the fetched plan.
     */
    public static final String RECOMMEND_DATA = "recommend_data";
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dateShow)
    TextView dateShow;
    @BindView(R.id.totalDay)
    FontNumTextView totalDay;
    @BindView(R.id.trainNum)
    FontNumTextView trainNum;
    @BindView(R.id.perMinute)
    FontNumTextView perMinute;
    @BindView(R.id.gridView)
    ExpandGridView gridView;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.btnFinish)
    TextView btnFinish;

    private PlanRecommendView planRecommendView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.motion_plan_overview_text);
        setBackView();
        // Without the extra nothing is filled in, and the views keep their layout defaults.
        initData();
        initView();

        gridView.setFocusable(false);
        listView.setFocusable(false);
    }

    private void initData() {
        planRecommendView = (PlanRecommendView) getIntent().getSerializableExtra(RECOMMEND_DATA);
        if(planRecommendView != null) {
            setPlanRecommendData();
        }
    }

    private void setPlanRecommendData() {
        name.setText(planRecommendView.getName());
        totalDay.setText(String.valueOf(planRecommendView.getDays()));
        trainNum.setText(String.valueOf(planRecommendView.getTrainDays()));
        perMinute.setText(""+ DataUtils.getMinuteDown(planRecommendView.getTrainDuration()));
        // The grid, the schedule list and the date line are filled only when the plan has at least
        // one date, since the first and last dates are read directly.
        if(planRecommendView.getMotionPlanDates() != null && planRecommendView.getMotionPlanDates().size() > 0) {
            List<MotionPlanDate> motionPlanDates = planRecommendView.getMotionPlanDates();
            // Adapters are created once; a second call leaves the existing ones in place even if
            // the data differs.
            if(adapter == null) {
                adapter = new TrainPlanOverviewAdapter(getContext(), motionPlanDates);
                gridView.setAdapter(adapter);
            }
            if(listAdapter == null) {
                listAdapter = new TrainPlanOverviewListAdapter(getContext(), planRecommendView.getScheduleListMore());
                listView.setAdapter(listAdapter);
            }
            String strStart = DateUtils.getStringByFormat(motionPlanDates.get(0).getDate(), "yyyy年MM月");
            String strEnd = DateUtils.getStringByFormat(motionPlanDates.get(motionPlanDates.size() - 1).getDate(), "yyyy年MM月");
            // Within one year, a range spanning several months shows the start's year and month,
            // then only the end's month. Across years, both ends are shown with year and month. A
            // single month shows just that month.
            if(DateUtils.getYear(motionPlanDates.get(0).getDate()) == DateUtils.getYear(motionPlanDates.get(motionPlanDates.size()- 1).getDate())) {
                if(strStart.equals(strEnd)) {
                    dateShow.setText(strStart);
                } else {
                    dateShow.setText(strStart + "--" + DateUtils.getStringByFormat(motionPlanDates.get(motionPlanDates.size()- 1).getDate(), "MM月"));
                }
            } else {
                if(strStart.equals(strEnd)) {
                    dateShow.setText(strStart);
                } else {
                    dateShow.setText(strStart + "--" + strEnd);
                }
            }
        }
    }

    /**
     * Built lazily in setPlanRecommendData.
     */
    private TrainPlanOverviewAdapter adapter;
    private TrainPlanOverviewListAdapter listAdapter;

    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    private void initView() {

    }

    private void loadPlanRecommendSure() {
        PlanSureRequest request = new PlanSureRequest();
        // Only the template id of the plan on screen is sent.
        request.setTemplateId(planRecommendView.getTemplateId());
        PlanSureApi api = new PlanSureApi(new HttpOnNextListener<PlanDetail>() {
            @Override
            public void onSuccess(PlanDetail planDetail) {
                // A null result leaves the screen open. A non-null one tells the assessment and
                // train screens to close and finishes this one.
                if(planDetail != null) {
                    EventBus.getDefault().post(new CloseAcvitityEvent("assessment"));
                    EventBus.getDefault().post(new CloseAcvitityEvent("train"));
                    finish();
                }
            }
        }, this);
        api.setLoadContent("加载中");
        api.setShowProgress(true);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_plan_overview_layout;
    }

    @OnClick(R.id.btnFinish)
    public void finishConfirm(View view) {
        loadPlanRecommendSure();
    }

    @Override
    @OnClick(R.id.btnLeftImg)
    public void back(View view) {
        // The title's back button always asks first, through a dialog warning that quitting means
        // no plan is generated.
        showQuitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down is always consumed and opens the quit dialog, so the system
        // never finishes this screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ///弹出退出的
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showQuitDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Touching outside does not dismiss the dialog, so the user must pick cancel or confirm.
        builder.setTouchOutSideCancelable(false);

        // Inflated without a parent; the builder receives the view a few lines below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("退出将无法生成运动计划，确认退出吗？");
        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setText("确认");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        // Confirming posts the same two close events as a successful confirmation, which finishes
        // this screen through closeActivity, then dismisses the dialog.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CloseAcvitityEvent("assessment"));
                EventBus.getDefault().post(new CloseAcvitityEvent("train"));
                dialog.dismiss();
            }
        });
        // Cancel only closes the dialog and stays on the overview.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Finishes for either of the two types this screen posts and ignores every other type.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(CloseAcvitityEvent event) {
        if(event.getType().equals("assessment") || event.getType().equals("train")) {
            finish();
        }
    }

}
