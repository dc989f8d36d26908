/*
 * Shows the summary of a finished training plan from the TrainResultReportResponse passed in the
 * intent: total days, finished days and percentage complete. One button opens
 * PlanInfoHeightActivity to begin a new plan; give-up and close both finish the screen, and a
 * PlanCloseEvent delivered on the main thread also finishes it.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.sport.PlanCloseEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TrainPlanFinishActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra key for the serialized TrainResultReportResponse.
     */
    public static final String DATA = "showData";

    @BindView(R.id.aTPFinishTvSumDay)
    FontNumTextView mATPFinishTvSumDay;        //总天数
    @BindView(R.id.aTPFinishTvFinishDay)
    FontNumTextView mATPFinishTvFinishDay;    //完成天数
    @BindView(R.id.aTPFinishTvPercent)
    FontNumTextView mATPFinishTvPercent;        //完成百分比

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        initView();
    }

    private void initDate() {
        TrainResultReportResponse data = (TrainResultReportResponse) getIntent().getSerializableExtra(DATA);
        // Without the extra, the three numbers keep whatever the layout shows.
        if (data != null) {
            mATPFinishTvSumDay.setText(String.valueOf(data.getDays()));
            mATPFinishTvFinishDay.setText(String.valueOf(data.getFinishDays()));
            // Progress is treated as a fraction, and the int cast truncates; for example, 0.856
            // becomes 85, and 0.29 times 100 evaluates just below 29, so it shows 28.
            mATPFinishTvPercent.setText(String.valueOf((int) (data.getProgress() * 100)));
        }

    }

    private void initView() {

    }

    //新的计划
    @OnClick(R.id.aTPFinishBtnNewPlan)
    public void onMATPFinishBtnNewPlanClicked() {
        // Opens the new-plan flow without finishing this screen.
        startActivity(new Intent(getContext(), PlanInfoHeightActivity.class));
    }

    //放弃
    @OnClick(R.id.aTPFinishBtnGiveUp)
    public void onMATPFinishBtnGiveUpClicked() {
        finish();
    }

    //关闭
    @OnClick(R.id.aTPFinishIvClose)
    public void onViewClicked() {
        finish();
    }

    /**
     * Lets another screen close this one by posting PlanCloseEvent; it is handled on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeEvent(PlanCloseEvent event) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_plan_finish_layout;
    }
}
