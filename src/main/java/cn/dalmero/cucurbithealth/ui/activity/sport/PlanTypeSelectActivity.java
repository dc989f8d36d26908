/*
 * Keeps one request object from onCreate onward and sends it unchanged every time the recommend
 * row is tapped, so repeated taps resend the same values. Closing runs through PlanCloseEvent. A
 * successful recommendation posts it directly, an assessment CloseAcvitityEvent is turned into it,
 * and this activity's own closeEvent subscriber finishes the page when it arrives.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendView;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.event.sport.PlanCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanRecommendViewApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanRecommendViewRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 没有体测数据时选择计划的生成方式：按身高体重推荐一个计划(PlanOverviewActivity)，
 * 或自选目标(SelectTargetActivity → MotionSelfPlanActivity → PlanOverviewActivity)。
 * 身高体重由 PlanInfoHeightActivity 以 "recommend_data" 传入。
 */
public class PlanTypeSelectActivity extends BaseTitleCompatActivity {

    private PlanRecommendViewRequest request;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.sport_plan_type_select_text);
        setBackView();
        // A missing extra falls back to a request made by the no-argument constructor. The page
        // still opens, and the recommendation call sends that object.
        request = (PlanRecommendViewRequest) getIntent().getSerializableExtra("recommend_data");
        if (request == null) {
            request = new PlanRecommendViewRequest();
        }
        findViewById(R.id.recommendItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recommendPlan();
            }
        });
        findViewById(R.id.selfTargetItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selfTarget();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_plan_type_select_layout;
    }

    private void recommendPlan() {
        // Only onSuccess is overridden here. A null body shows a toast and leaves this page open;
        // a non-null body opens the overview with the whole PlanRecommendView as an extra.
        PlanRecommendViewApi api = new PlanRecommendViewApi(new HttpOnNextListener<PlanRecommendView>() {
            @Override
            public void onSuccess(PlanRecommendView planRecommendView) {
                if (planRecommendView != null) {
                    Intent intent = new Intent(getContext(), PlanOverviewActivity.class);
                    intent.putExtra(PlanOverviewActivity.RECOMMEND_DATA, planRecommendView);
                    startActivity(intent);
                    // 计划已生成：身高体重页和本页一起关闭
                    EventBus.getDefault().post(new PlanCloseEvent());
                } else {
                    ToastUtils.showToast(getContext(), "暂无计划生成");
                }
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("计划生成中");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void selfTarget() {
        Intent intent = new Intent(getContext(), SelectTargetActivity.class);
        // This page is not finished here. It stays underneath the self-chosen flow and is closed
        // later only through the event subscribers below.
        intent.putExtra(SelectTargetActivity.CLASS_TYPE, SelectTargetActivity.TYPE_SELF);
        startActivity(intent);
    }

    /**
     * 自选流程结束(计划已确定或放弃)时，PlanOverviewActivity 发出 "assessment"：
     * 连同身高体重页一起关闭。
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(CloseAcvitityEvent event) {
        // Other close types are ignored. The constant is on the left of equals, so a null type
        // compares false instead of throwing.
        if (CloseAcvitityEvent.ASSESSMENT.equals(event.getType())) {
            EventBus.getDefault().post(new PlanCloseEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeEvent(PlanCloseEvent event) {
        // Reacts to every PlanCloseEvent, including the one this activity posts itself after a
        // successful recommendation.
        finish();
    }
}
