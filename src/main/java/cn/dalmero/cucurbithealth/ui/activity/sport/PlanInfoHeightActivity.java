/*
 * Collects the user's height and weight on two ruler views, keeps them in a
 * PlanRecommendViewRequest, and then either forwards that request to PlanTypeSelectActivity or
 * posts it to fetch a recommended plan. onCreate runs initData before initView because the rulers
 * start from the defaults that initData computes. While the fetch runs, a Handler drives a looping
 * progress bar inside loadLayout. The countDown counter is shared between the Handler and the HTTP
 * callbacks, which stop and reset it on error or on an empty result. Back navigation is blocked
 * while loadLayout is shown, and a PlanCloseEvent finishes the screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendView;
import cn.dalmero.cucurbithealth.model.event.sport.PlanCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanRecommendViewApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanRecommendViewRequest;
import cn.dalmero.cucurbithealth.ui.activity.account.BaseAccountActivity;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
import cn.dalmero.cucurbithealth.utils.AnimationUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PlanInfoHeightActivity extends BaseAccountActivity {

    /**
     * Carries the chosen values forward. It starts as the extra passed in under "recommend_data",
     * or as a fresh request when there is none, and both ruler listeners write into it.
     */
    private PlanRecommendViewRequest request;

    @BindView(R.id.spaceItem)
    public View spaceItem;
    @BindView(R.id.rulerHeight)
    HeightRulerView rulerHeight;
    @BindView(R.id.valueHeight)
    TextView valueHeight;
    @BindView(R.id.rulerWeight)
    HeightRulerView rulerWeight;
    @BindView(R.id.valueWeight)
    TextView valueWeight;
    @BindView(R.id.loadLayout)
    LinearLayout loadLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.btnFinish)
    TextView btnFinish;
    /**
     * Fallback starting values. initData replaces them with smaller defaults when sex is 2, and
     * with any positive stored profile height or weight.
     */
    private int initHeight = 170;
    private float initWeight = 70;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData writes to the bound label views and sets the values that initView hands to the
        // rulers, so this order has to stay.
        initData();
        initView();
        setData();
    }

    private void initData() {
        request = (PlanRecommendViewRequest) getIntent().getSerializableExtra("recommend_data");
        if(request == null) {
            request = new PlanRecommendViewRequest();
        }
        if(CuApplication.getUserInfoDataProvider().getSex() == 2) {
            initHeight = 160;
            initWeight = 50.0f;
        }
        // A positive stored height wins over the defaults; the cast truncates, so 175.8 becomes
        // 175.
        if(CuApplication.getUserInfoDataProvider().getHeight() > 0) {
            initHeight = (int)CuApplication.getUserInfoDataProvider().getHeight();
        }
        if(CuApplication.getUserInfoDataProvider().getWeight() > 0) {
            initWeight = CuApplication.getUserInfoDataProvider().getWeight();
        }
        // Seeding the request here means a user who never drags a ruler still sends the defaults
        // shown on screen.
        valueHeight.setText(String.valueOf(initHeight));
        valueWeight.setText(String.valueOf(initWeight));
        request.setHeight(initHeight);
        request.setWeight(initWeight);
    }

    private void initView() {
        if(Build.VERSION.SDK_INT >= 19) {
            spaceItem.setVisibility(View.VISIBLE);
        } else {
            spaceItem.setVisibility(View.GONE);
        }

        // Ruler dimensions are given in dp and converted to pixels for this screen's density.
        rulerHeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        // The starting value comes from initData, so the ruler opens on the same number the label
        // shows.
        rulerHeight.initViewParam(initHeight, 100, 240, 10);// 必须调用初始化方法
        rulerHeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Height is truncated to a whole number for both the request and the label.
                request.setHeight((int) value);
                valueHeight.setText(String.valueOf((int) value));
            }
        });

        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        rulerWeight.initViewParam(initWeight, 20.0f, 200.0f, 1);// 必须调用初始化方法
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Weight keeps its fraction, so the label shows the float as text, e.g. 65.5.
                request.setWeight(value);
                valueWeight.setText(String.valueOf(value));
            }
        });

        // The button label matches what btnFinish will do: generate the plan directly when
        // hasFitness is 1, otherwise go on to the next step.
        if(request.getHasFitness() == 1) {
            btnFinish.setText("生成计划");
        } else {
            btnFinish.setText("下一步");
        }
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 3.0, 7 dp gives 21.0
     * + 0.5 = 21.5, which truncates to 21.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Message 1002 reveals the loading panel and starts the progress loop half a second later.
     * Message 1001 advances the bar one step per second from 0 to 9. On reaching 10 it resets to 0
     * and posts itself at once, so the bar cycles until removeMessages(1001) is called.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    if(countDown < 10) {
                        progressBar.setProgress(countDown);
                        countDown++;
                        handler.sendEmptyMessageDelayed(1001, 1000);
                    } else {
                        // Clears any other queued tick, so only the restart below remains pending.
                        if(handler.hasMessages(1001)) {
                            handler.removeMessages(1001);
                        }
                        countDown = 0;
                        progressBar.setProgress(0);
                        handler.sendEmptyMessage(1001);
                    }
                    break;
                case 1002:
                    loadLayout.setVisibility(View.VISIBLE);
                    loadLayout.setAnimation(AnimationUtil.moveTopToViewLocation());
                    handler.sendEmptyMessageDelayed(1001, 500);
                    break;
            }
        }
    };

    /**
     * Current step of the progress loop. The Handler and the failure paths in
     * loadPlanRecommendView both read and reset it.
     */
    private int countDown = 0;

    @OnClick(R.id.btnFinish)
    public void btnFinish(View view) {
        // With hasFitness 1 the plan is requested here. Otherwise the request, with its height and
        // weight, is passed on under the same "recommend_data" key this screen reads.
        if(request.getHasFitness() == 1) {
            loadPlanRecommendView();
        } else {
            Intent intent = new Intent(getContext(), PlanTypeSelectActivity.class);
            intent.putExtra("recommend_data", request);
            startActivity(intent);
        }
    }

    private void loadPlanRecommendView() {
       PlanRecommendViewApi api = new PlanRecommendViewApi(new HttpOnNextListener<PlanRecommendView>() {
            @Override
            public void onStart() {
                super.onStart();
                // Posting 1002 shows the loading panel and starts the progress loop.
                handler.sendEmptyMessage(1002);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Stops the loop, resets the bar and hides the panel, so the rulers and back
                // navigation work again.
                if(handler.hasMessages(1001)) {
                    handler.removeMessages(1001);
                }
                countDown = 0;
                loadLayout.setVisibility(View.GONE);
                progressBar.setProgress(0);
                loadLayout.setAnimation(AnimationUtil.moveToViewTop());
            }

            @Override
            public void onSuccess(PlanRecommendView planRecommendView) {
                // A result opens the overview. A PlanCloseEvent then lets subscribed screens close
                // before this one finishes.
                if(planRecommendView != null) {
                    Intent intent = new Intent(getContext(), PlanOverviewActivity.class);
                    intent.putExtra("recommend_data", planRecommendView);
                    startActivity(intent);
                    EventBus.getDefault().post(new PlanCloseEvent());
                    finish();
                } else {
                    // An empty result gets the same reset as an error, after a toast.
                    ToastUtils.showToast(getContext(), "暂无计划生成");
                    if(handler.hasMessages(1001)) {
                        handler.removeMessages(1001);
                    }
                    countDown = 0;
                    loadLayout.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                    loadLayout.setAnimation(AnimationUtil.moveToViewTop());
                }

            }

        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @Override
    @OnClick(R.id.btnLeftImg)
    public void back(View view) {
        // While the loading panel is on screen, the back button in the title does nothing.
        if(!loadLayout.isShown()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is consumed while loading; repeats and other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 加载中屏蔽返回键
            if(loadLayout.isShown()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes on the main thread whenever a PlanCloseEvent arrives, including the one this screen
     * posts on success.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeEvent(PlanCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dropping the queued 1001 and 1002 messages stops the progress loop from touching views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_info_height_layout;
    }
}
