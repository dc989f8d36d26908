package cn.dalmero.cucurbithealth.ui.fragment.sport;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionSelectEvent;
import cn.dalmero.cucurbithealth.model.event.sport.MainStepEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.event.sport.ValueEvent;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanRecommendViewRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitListActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageNormalActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanInfoHeightActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanScheduleDetailActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 主页
 */
public class MainTodayActionFragment extends BaseViewPagerV4Fragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.f_main_today_sv)
    ScrollView scrollView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.f_today_network_cache_layout)
    View mFTodayNetworkCacheLayout;
    @BindView(R.id.f_today_network_cache_tv)
    TextView mFTodayNetworkCacheTv;

    /**
     * Shown when loading fails. Tapping it opens system settings so the user can check
     * connectivity.
     */
    @OnClick(R.id.errorLayout)
    public void layoutNetWorkErr(View view){
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * Kept for the fragment's whole life, so returning to the page reuses the existing view tree
     * instead of inflating again.
     */
    private View rootView;
    private MainActivity activity;
    protected boolean isVisible;

    private HealthActionInfo healthActionInfo;
    private int mUnReadMessageType;
    @OnClick(R.id.f_main_today_new_message_layout)
    public void newMessageLayout(View v){
        if (CuApplication.getUserInfoDataProvider().getCustomType() == 2){
            Intent intent = new Intent(getContext(), MyMessageActivity.class);
            // Only users with custom type 2 get the tabbed message screen. An unread type above 3
            // opens tab 1 and anything else opens tab 0; for example, type 4 gives 1 and type 3
            // gives 0.
            intent.putExtra("indexPos", mUnReadMessageType > 3 ? 1:0);
            intent.putExtra("MessageNewestList",messageNewestList);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), MyMessageNormalActivity.class);
            intent.putExtra("MessageNewestList", messageNewestList);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEvent(RefreshEvent event) {
        // Refresh requests are ignored while isVisible is false, which includes any time after
        // onPause, so a background page does not start loads.
        if (isVisible) {
            loadHealthActionListRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here makes refreshEvent and the device-info load skip work until it is
        // set again.
        isVisible = false;
    }

    @Override
    public void onViewPagerFagmentShow(boolean isVisibleToUser, boolean isFirstShow, boolean isRefresh) {
        LogUtil.e("lysh_",isVisibleToUser+" isFirst:"+isFirstShow +" "+isRefresh);
        if (isVisibleToUser) {
            // On the first show, data cached by LoginActivity is used when present, so the page
            // fills without a request. Only when nothing is cached is the list loaded from the
            // network.
            if (isFirstShow) {
                HealthActionInfo saveHealthActionInfo = LoginActivity.getHealthActionInfo();
                LoginActivity.getMessageNewestList();
                if (saveHealthActionInfo != null) {
                    healthActionInfo = saveHealthActionInfo;
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // The sport plan is handed to the activity before setData, and both happen
                    // only after the cached info has been adopted.
                    activity.setSportPlan(healthActionInfo.getSportPlan());
                    setData(healthActionInfo);
                    if (isVisible) {
                        loadDeviceInfo();
                    }
                    // Steps and vitality from the cached info are broadcast so other subscribers
                    // get the same numbers as this page without loading them again.
                    EventBus.getDefault().post(new MainStepEvent(healthActionInfo.getSteps(), healthActionInfo.getStepSource()));
                    EventBus.getDefault().post(new ValueEvent(healthActionInfo.getVitalityValue(), healthActionInfo.getSteps()));
                } else {
                    loadHealthActionList();
                }
                loadMessageCount();
            } else if (isRefresh) {
                loadHealthActionList();
                loadMessageCount();
            }
            // This runs on every visible show, whether data came from the cache, the network or
            // neither.
            checkShowBpNoUploadLayout();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with no parent, so the root's own layout params are not resolved against a
            // container here. The same view is also handed to the base class through baseRootView.
            rootView = inflater.inflate(R.layout.main_today_action_layout, null);
            baseRootView = rootView;
        }
        // rootView is reused across view recreation and may still be attached to the previous
        // container. It is detached here, because returning a view that already has a parent makes
        // the new container throw IllegalStateException when it adds it.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }

        // onCreateView can run several times for one fragment instance. Registering the same
        // subscriber twice makes EventBus throw, so registration is guarded. The matching
        // unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding runs on every onCreateView, and initView follows it, so the view lists below
        // always point at the views of the current binding.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @BindView(R.id.habitFlag1)
    View habitFlag1;
    @BindView(R.id.habitFlag2)
    View habitFlag2;
    @BindView(R.id.habitFlag3)
    View habitFlag3;
    @BindView(R.id.habitFlag4)
    View habitFlag4;

    @BindView(R.id.picIcon1)
    ImageView picIcon1;
    @BindView(R.id.picIcon2)
    ImageView picIcon2;
    @BindView(R.id.picIcon3)
    ImageView picIcon3;
    @BindView(R.id.picIcon4)
    ImageView picIcon4;

    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.name4)
    TextView name4;

    @BindView(R.id.pressureValue1)
    TextView pressureValue1;
    @BindView(R.id.pressureValue2)
    TextView pressureValue2;
    @BindView(R.id.pressureValue3)
    TextView pressureValue3;
    @BindView(R.id.pressureValue4)
    TextView pressureValue4;

    @BindView(R.id.pressureUnit1)
    TextView pressureUnit1;
    @BindView(R.id.pressureUnit2)
    TextView pressureUnit2;
    @BindView(R.id.pressureUnit3)
    TextView pressureUnit3;
    @BindView(R.id.pressureUnit4)
    TextView pressureUnit4;

    @BindView(R.id.pressureName1)
    TextView pressureName1;
    @BindView(R.id.pressureName2)
    TextView pressureName2;
    @BindView(R.id.pressureName3)
    TextView pressureName3;
    @BindView(R.id.pressureName4)
    TextView pressureName4;

    @BindView(R.id.pressureFlag1)
    View pressureFlag1;
    @BindView(R.id.pressureFlag2)
    View pressureFlag2;
    @BindView(R.id.pressureFlag3)
    View pressureFlag3;
    @BindView(R.id.pressureFlag4)
    View pressureFlag4;

    @BindView(R.id.pressureState1)
    TextView pressureState1;
    @BindView(R.id.pressureState2)
    TextView pressureState2;
    @BindView(R.id.pressureState3)
    TextView pressureState3;
    @BindView(R.id.pressureState4)
    TextView pressureState4;

    @BindView(R.id.pressureState11)
    TextView pressureState11;
    @BindView(R.id.pressureState22)
    TextView pressureState22;
    @BindView(R.id.pressureState33)
    TextView pressureState33;
    @BindView(R.id.pressureState44)
    TextView pressureState44;

    @BindView(R.id.sugarName1)
    TextView sugarName1;
    @BindView(R.id.sugarName2)
    TextView sugarName2;
    @BindView(R.id.sugarName3)
    TextView sugarName3;
    @BindView(R.id.sugarName4)
    TextView sugarName4;
    @BindView(R.id.sugarName5)
    TextView sugarName5;
    @BindView(R.id.sugarName10)
    TextView sugarName10;
    @BindView(R.id.sugarName11)
    TextView sugarName11;
    @BindView(R.id.sugarName12)
    TextView sugarName12;

    @BindView(R.id.sugarFlag12)
    View sugarFlag12;
    @BindView(R.id.sugarFlag1)
    View sugarFlag1;
    @BindView(R.id.sugarFlag10)
    View sugarFlag10;
    @BindView(R.id.sugarFlag11)
    View sugarFlag11;

    @BindView(R.id.sugarFlag2)
    View sugarFlag2;
    @BindView(R.id.sugarFlag3)
    View sugarFlag3;
    @BindView(R.id.sugarFlag4)
    View sugarFlag4;
    @BindView(R.id.sugarFlag5)
    View sugarFlag5;
    @BindView(R.id.sugarFlag6)
    View sugarFlag6;
    @BindView(R.id.sugarFlag7)
    View sugarFlag7;
    @BindView(R.id.sugarFlag8)
    View sugarFlag8;
    @BindView(R.id.sugarFlag9)
    View sugarFlag9;

    @BindView(R.id.habitBtn1)
    FrameLayout habitBtn1;
    @BindView(R.id.habitBtn2)
    FrameLayout habitBtn2;
    @BindView(R.id.habitBtn3)
    FrameLayout habitBtn3;
    @BindView(R.id.habitBtn4)
    FrameLayout habitBtn4;

    private void initView() {
        // Each list is cleared before filling, so repeated initView calls leave exactly 4 entries
        // (habit and pressure) or 12 entries (sugar) instead of piling up. Within a group, index i
        // in every list refers to the same on-screen slot.
        habitBtnList.clear();
        habitBtnList.add(habitBtn1);
        habitBtnList.add(habitBtn2);
        habitBtnList.add(habitBtn3);
        habitBtnList.add(habitBtn4);

        habitFlagList.clear();
        habitFlagList.add(habitFlag1);
        habitFlagList.add(habitFlag2);
        habitFlagList.add(habitFlag3);
        habitFlagList.add(habitFlag4);

        picIconList.clear();
        picIconList.add(picIcon1);
        picIconList.add(picIcon2);
        picIconList.add(picIcon3);
        picIconList.add(picIcon4);

        nameList.clear();
        nameList.add(name1);
        nameList.add(name2);
        nameList.add(name3);
        nameList.add(name4);

        pressureValueList.clear();
        pressureValueList.add(pressureValue1);
        pressureValueList.add(pressureValue2);
        pressureValueList.add(pressureValue3);
        pressureValueList.add(pressureValue4);

        pressureUnitList.clear();
        pressureUnitList.add(pressureUnit1);
        pressureUnitList.add(pressureUnit2);
        pressureUnitList.add(pressureUnit3);
        pressureUnitList.add(pressureUnit4);

        pressureNameList.clear();
        pressureNameList.add(pressureName1);
        pressureNameList.add(pressureName2);
        pressureNameList.add(pressureName3);
        pressureNameList.add(pressureName4);

        pressureFlagList.clear();
        pressureFlagList.add(pressureFlag1);
        pressureFlagList.add(pressureFlag2);
        pressureFlagList.add(pressureFlag3);
        pressureFlagList.add(pressureFlag4);

        pressureStateList.clear();
        pressureStateList.add(pressureState1);
        pressureStateList.add(pressureState2);
        pressureStateList.add(pressureState3);
        pressureStateList.add(pressureState4);

        pressureStateList1.clear();
        pressureStateList1.add(pressureState11);
        pressureStateList1.add(pressureState22);
        pressureStateList1.add(pressureState33);
        pressureStateList1.add(pressureState44);

        sugarValueList.clear();
        sugarValueList.add(sugarValue1);
        sugarValueList.add(sugarValue2);
        sugarValueList.add(sugarValue3);
        sugarValueList.add(sugarValue4);
        sugarValueList.add(sugarValue5);
        sugarValueList.add(sugarValue6);
        sugarValueList.add(sugarValue7);
        sugarValueList.add(sugarValue8);
        sugarValueList.add(sugarValue9);
        sugarValueList.add(sugarValue10);
        sugarValueList.add(sugarValue11);
        sugarValueList.add(sugarValue12);

        sugarUnitList.clear();
        sugarUnitList.add(sugarUnit1);
        sugarUnitList.add(sugarUnit2);
        sugarUnitList.add(sugarUnit3);
        sugarUnitList.add(sugarUnit4);
        sugarUnitList.add(sugarUnit5);
        sugarUnitList.add(sugarUnit6);
        sugarUnitList.add(sugarUnit7);
        sugarUnitList.add(sugarUnit8);
        sugarUnitList.add(sugarUnit9);
        sugarUnitList.add(sugarUnit10);
        sugarUnitList.add(sugarUnit11);
        sugarUnitList.add(sugarUnit12);


        sugarNameList.clear();
        sugarNameList.add(sugarName1);
        sugarNameList.add(sugarName2);
        sugarNameList.add(sugarName3);
        sugarNameList.add(sugarName4);
        sugarNameList.add(sugarName5);
        sugarNameList.add(sugarName6);
        sugarNameList.add(sugarName7);
        sugarNameList.add(sugarName8);
        sugarNameList.add(sugarName9);
        sugarNameList.add(sugarName10);
        sugarNameList.add(sugarName11);
        sugarNameList.add(sugarName12);


        sugarFlagList.clear();
        sugarFlagList.add(sugarFlag1);
        sugarFlagList.add(sugarFlag2);
        sugarFlagList.add(sugarFlag3);
        sugarFlagList.add(sugarFlag4);
        sugarFlagList.add(sugarFlag5);
        sugarFlagList.add(sugarFlag6);
        sugarFlagList.add(sugarFlag7);
        sugarFlagList.add(sugarFlag8);
        sugarFlagList.add(sugarFlag9);
        sugarFlagList.add(sugarFlag10);
        sugarFlagList.add(sugarFlag11);
        sugarFlagList.add(sugarFlag12);

        sugarStateList.clear();
        sugarStateList.add(sugarState1);
        sugarStateList.add(sugarState2);
        sugarStateList.add(sugarState3);
        sugarStateList.add(sugarState4);
        sugarStateList.add(sugarState5);
        sugarStateList.add(sugarState6);
        sugarStateList.add(sugarState7);
        sugarStateList.add(sugarState8);
        sugarStateList.add(sugarState9);
        sugarStateList.add(sugarState10);
        sugarStateList.add(sugarState111);
        sugarStateList.add(sugarState12);

        sugarStateList1.clear();
        sugarStateList1.add(sugarState11);
        sugarStateList1.add(sugarState22);
        sugarStateList1.add(sugarState33);
        sugarStateList1.add(sugarState44);
        sugarStateList1.add(sugarState55);
        sugarStateList1.add(sugarState66);
        sugarStateList1.add(sugarState77);
        sugarStateList1.add(sugarState88);
        sugarStateList1.add(sugarState99);
        sugarStateList1.add(sugarState1010);
        sugarStateList1.add(sugarState1111);
        sugarStateList1.add(sugarState1212);

        // Report the scroll direction once a drag has moved more than a few pixels
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Touch state lives across gestures. firstY is set on each ACTION_DOWN, but lastMoveY
            // and lastMoveY2 are only ever overwritten by moves, so -1 means no move has been seen
            // yet since the listener was created.
            float firstY = -1;
            float lastMoveY = -1;
            float lastMoveY2 = -1;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    firstY = motionEvent.getY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // Shift the previous move into lastMoveY before storing the new one, so on
                    // ACTION_UP the last two samples give the direction of the final step of the
                    // drag.
                    lastMoveY = lastMoveY2;
                    lastMoveY2 = motionEvent.getY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float dx = Math.abs(firstY - lastMoveY2);
                    // Two checks must both pass to report anything. The last two samples must
                    // differ, and the finger must have travelled more than 5 px in total from the
                    // down point. For example, down at 300 with moves to 280 and then 260 gives dx
                    // = 40, so a state is sent.
                    if (lastMoveY != lastMoveY2 && dx > 5) {
                        boolean showBtn = false;
                        // showBtn is true only when the final step moved downward (Y grew). A -1
                        // in lastMoveY means there was a single move sample, which reports false.
                        // In the example above, 280 to 260 reports false, while 320 to 340 would
                        // report true.
                        if ((lastMoveY < lastMoveY2) && lastMoveY != -1) {
                            showBtn = true;
                        }

                        sendBrackerState(showBtn);
                    }
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });
        // Only pull-to-refresh is offered; there is no load-more at the bottom.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The cache banner is hidden before reloading. The null check covers the case
                // where the views are not bound.
                if (mFTodayNetworkCacheTv != null) {
                    mFTodayNetworkCacheTv.setText("加载完成");
                    mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                }
                loadHealthActionList();
            }
        });
    }

    @OnClick({R.id.addCoursePlan,
                R.id.recommend_and_ai_btn,
                R.id.buyClass})
    public void btnAddProject(View view){
        Intent intent = new Intent(getContext(), PlanInfoHeightActivity.class);

        // Until health data has been loaded, the plan screen is opened without the recommend_data
        // extra.
        if (healthActionInfo != null){
            PlanRecommendViewRequest request = new PlanRecommendViewRequest();
            request.setHasFitness(healthActionInfo.getHasFitness());
            intent.putExtra("recommend_data", request);
        }
        startActivity(intent);
    }

    @OnClick(R.id.f_project_schedule_btn)
    public void gotoProjectDetail(View view){
        // Nothing happens when there is no data or no sport plan yet.
        if(healthActionInfo == null || healthActionInfo.getSportPlan() == null) return;
        Intent intent = new Intent(getContext(), PlanDetailActivity.class);
        intent.putExtra("id", healthActionInfo.getSportPlan().getPlanId());
        startActivity(intent);
    }

    @OnClick(R.id.f_main_today_startTv1)
    public void gotoStart(View view) {
        Intent intent = new Intent(activity, PlanScheduleDetailActivity.class);
        intent.putExtra("scheduleId", healthActionInfo.getSportPlan().getScheduleId());
        intent.putExtra("pictrue", healthActionInfo.getSportPlan().getPicture());
        activity.startActivity(intent);
    }

    @OnClick({R.id.addHabit, R.id.buyHabit})
    public void btnAddHabit(View view){
        startActivity(new Intent(activity, HabitListActivity.class));
    }

    @OnClick(R.id.f_single_right_btn)
    public void gotoHabit(View view) {
        // This only posts a selection event with 3. What happens next is up to its subscribers.
        EventBus.getDefault().post(new HealthActionSelectEvent(3));
    }

    @OnClick(R.id.f_main_today_diet_tv)
    public void btnDiet(View view){
        startActivity(new Intent(getContext(), DietHistoryActivity.class));
    }

    @OnClick(R.id.f_main_today_monitor_tv)
    public void btnMonitor(View view){
        startActivity(new Intent(getContext(), WeightActivity.class));
    }

    @OnClick(R.id.pressureLayout)
    public void btnMonitorBloodPre(View view){
        startActivity(new Intent(getContext(), BloodPressureActivity.class));
    }

    @OnClick(R.id.bgLayout)
    public void btnMonitorBloodSu(View view){
        startActivity(new Intent(getContext(), BloodSugarActivity.class));
    }
//对应提示框
    @OnClick(R.id.btnClick2)
    public void btnClick2(View view){
        btnClick2.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick1)
    public void btnClick1(View view){
        btnClick1.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick3)
    public void btnClick3(View view){
        btnClick3.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick4)
    public void btnClick4(View view){
        btnClick4.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClick5)
    public void btnClick5(View view){
        btnClick5.setVisibility(View.GONE);
    }

    @OnClick(R.id.habitBtn1)
    public void habitBtn1(View view){
        // Slots are zero-based: habitBtn1 maps to index 0, habitBtn2 to 1, habitBtn3 to 2.
        clickBabit(0);
    }

    @OnClick(R.id.habitBtn2)
    public void habitBtn2(View view){
        clickBabit(1);
    }

    @OnClick(R.id.habitBtn3)
    public void habitBtn3(View view){
        clickBabit(2);
    }

}
