package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionSelectEvent;
import cn.dalmero.cucurbithealth.model.event.sport.MainStepEvent;
import cn.dalmero.cucurbithealth.model.event.sport.ValueEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.message.MessageContentParse;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.utils.common.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

public class MainTodayActionFragment extends BaseViewPagerV4Fragment {

    private HealthActionInfo healthActionInfo;
    private MessageNewestList messageNewestList;
    private View rootView;

    @BindView(R.id.f_today_network_cache_tv)
    TextView mFTodayNetworkCacheTv;
    @BindView(R.id.f_today_network_cache_layout)
    View mFTodayNetworkCacheLayout;


    @BindView(R.id.waistlineFlag)
    View waistlineFlag;

    @BindView(R.id.weightFlag)
    View weightFlag;


    @BindView(R.id.habitBtn4)
    FrameLayout habitBtn4;
    @BindView(R.id.habitBtn5)
    LinearLayout habitBtn5;


    @BindView(R.id.dietFlag1)
    View dietFlag1;
    @BindView(R.id.dietFlag2)
    View dietFlag2;
    @BindView(R.id.dietFlag3)
    View dietFlag3;
    @BindView(R.id.dietFlag4)
    View dietFlag4;

    @BindView(R.id.newMessageTvContent)
    TextView mNewMessageTvContent;
    @BindView(R.id.newMessageTvTime)
    TextView mNewMessageTvTime;
    @BindView(R.id.newMessageLayout)
    ConstraintLayout mNewMessageLayout;

    private int mUnReadMessageType;

    @OnClick(R.id.habitBtn4)
    public void habitBtn4(View view) {
        clickBabit(3);
    }


    /**
     * Expects healthActionInfo to be set. An index past the end of the micro-action list, or a
     * null list, opens the selection instead of a plan.
     */
    private void clickBabit(int index) {
        if(healthActionInfo.getMicroAction() != null && index < healthActionInfo.getMicroAction().size()){
            MicroActPlanList microActPlanList = healthActionInfo.getMicroAction().get(index);
            // Status 1 opens sign-in; any other status opens that plan's history.
            if(microActPlanList.getStatus() == 1){
                showSignInDialog(microActPlanList);
            } else {
                Intent intent = new Intent(getContext(), HabitHistoryActivity.class);
                intent.putExtra("planId", microActPlanList.getPlanId());
                intent.putExtra("name", microActPlanList.getMicroActionName());
                startActivity(intent);
            }
        } else {
            EventBus.getDefault().post(new HealthActionSelectEvent(3));
        }
    }

    @OnClick(R.id.habitBtn5)
    public void habitBtn5(View view) {
        EventBus.getDefault().post(new HealthActionSelectEvent(3));
    }

    @OnClick(R.id.dietBtn1)
    public void dietBtn1(View v) {
        // Once the evaluation is 1, no meal slot can open either history or the add screen.
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        // isShown is true only if the flag and all its ancestors are visible. A visible flag opens
        // history; otherwise a record is added for this slot (add_type 1 to 4, request code 1001).
        if (dietFlag1.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 1);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick(R.id.dietBtn2)
    public void dietBtn2(View v) {
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        if (dietFlag2.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 2);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick(R.id.dietBtn3)
    public void dietBtn3(View v) {
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        if (dietFlag3.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 3);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick(R.id.dietBtn4)
    public void dietBtn4(View v) {
        if (healthActionInfo != null && healthActionInfo.getDietRecord() != null && healthActionInfo.getDietRecord().getEvaluation() == 1) {
            ToastUtils.showToast(activity, "您的管理师已经点评，不能再添加记录");
            return;
        }

        if (dietFlag4.isShown()) {
            startActivity(new Intent(getContext(), DietHistoryActivity.class));
        } else {
            Intent intent = new Intent(getContext(), DietAddActivity.class);
            intent.putExtra("add_type", 4);
            startActivityForResult(intent, 1001);
        }
    }

    @OnClick(R.id.weightBtn1)
    public void weightBtn1(View v) {
        // A visible flag means a weight entry exists, so the weight screen opens instead of the
        // add dialog.
        if (weightFlag.isShown()) {
            startActivity(new Intent(getContext(), WeightActivity.class));
        } else {
            showWeightAddWeight();
        }
    }

    @OnClick(R.id.weightBtn2)
    public void weightBtn2(View v) {
        // Same rule as weightBtn1, using the waistline flag.
        if (waistlineFlag.isShown()) {
            startActivity(new Intent(getContext(), WeightActivity.class));
        } else {
            showWeightAddWaistline();
        }
    }

    @OnClick({R.id.pressureBtn1, R.id.pressureBtn2, R.id.pressureBtn3, R.id.pressureBtn4})
    public void pressureBtn(View v) {
        // The clicked view id is passed on, so one handler serves all four buttons.
        clickAddPressure(v.getId());
    }

    @OnClick({R.id.sugarBtn1, R.id.sugarBtn2, R.id.sugarBtn3, R.id.sugarBtn4, R.id.sugarBtn5, R.id.sugarBtn6, R.id.sugarBtn7, R.id.sugarBtn8, R.id.sugarBtn9, 2131298491})
    public void sugarBtn1(View v) {
        // The clicked view id is passed on, so one handler serves every id in the list.
        clickAddSugar(v.getId());
    }

    protected boolean isVisible;

    /**
     * 获取最新的一条信息
     */
    private void loadMessageCount() {
        UserRequest request = new UserRequest();
        MessageNewestListApi api = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MessageNewestList o) {
                // A null response hides the message bar.
                if (null != o) {
                    mNewMessageLayout.setVisibility(View.VISIBLE);
                    messageNewestList = o;
                    // The unread count is stored in PushMessageManager before the view is updated.
                    PushMessageManager.setUnReadMessageCount(o.getUnreadNum());
                    // Runs after the bar is made visible and can hide it again when unreadNum is
                    // 0, so the final visibility follows the unread count.
                    setUnReadMessage(o);//设置最新的一条消息
                    setUnReadMessageCount(o.getUnreadNum());
                }else {
                    mNewMessageLayout.setVisibility(View.GONE);
                }
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }


    /*设置最新一条未读的消息*/
    private void setUnReadMessage(MessageNewestList unread) {
        // The type is kept for later use; it is not shown here.
        mUnReadMessageType = unread.getMessageType();
        MessageContentParse messageContentParse = MessageContentParse.parse(unread.getContent());
        // Text wins over the image. Image-only content gets a placeholder, and if both are empty
        // the raw content is left as it was.
        if (StringUtils.isEmpty(messageContentParse.getContent())) {
            if (!StringUtils.isEmpty(messageContentParse.getImage())) {
                unread.setContent("[图片]");
            }
        } else {
            // Writes the parsed text back into the same object held in messageNewestList.
            unread.setContent(messageContentParse.getContent());
        }
        mNewMessageTvContent.setText(unread.getContent());
        mNewMessageTvTime.setText(DateUtils.getMessageDate(unread.getSendTime()));
        if (unread.getUnreadNum() != 0) {
            mNewMessageLayout.setVisibility(View.VISIBLE);
        } else {
            mNewMessageLayout.setVisibility(View.GONE);
        }
    }


    private void loadHealthActionList() {
        UserRequest request = new UserRequest();
        HealthActionListApi api = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {

            @Override
            public void onStart() {
                super.onStart();
                // Only the first load hides the layouts; during a refresh the earlier data stays
                // visible.
                if(healthActionInfo == null){
                    errorLayout.setVisibility(View.GONE);
                    contentItem.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String str) {
                super.onError(str);
                // The error view replaces content only when nothing has been shown yet.
                // finishRefresh runs in every case so the pull-to-refresh indicator stops.
                if(healthActionInfo == null){
                    errorLayout.setVisibility(View.VISIBLE);
                    contentItem.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mFTodayNetworkCacheTv.setText("加载完成");
                // The banner hides after a 500 ms delay. The null check covers the field being
                // cleared before the runnable runs.
                HandleMain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFTodayNetworkCacheLayout != null) {
                            mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                        }
                    }
                }, 500);
                refreshLayout.finishRefresh();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(HealthActionInfo o) {
                // contentItem is shown even for a null result, so emptyContent can appear inside
                // it.
                contentItem.setVisibility(View.VISIBLE);
                if (null != o) {
                    errorLayout.setVisibility(View.GONE);
                    mContentLayout.setVisibility(View.VISIBLE);
                    activity.setSportPlan(o.getSportPlan());
                    setData(o);
                    // Device info is loaded only while the fragment is marked visible.
                    if(isVisible){
                        loadDeviceInfo();
                    }
                    EventBus.getDefault().post(new MainStepEvent(o.getSteps(), o.getStepSource()));
                    EventBus.getDefault().post(new ValueEvent(o.getVitalityValue(), o.getSteps()));
                } else {
                    emptyContent.setVisibility(View.VISIBLE);
                    mContentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetErrCache(HealthActionInfo o) {
                contentItem.setVisibility(View.VISIBLE);
                // The network failed and cached data is used instead; steps are zeroed for the
                // same reason as in onCacheNext, and a null result still reaches onSuccess and
                // shows the empty view.
                if(o != null) o.setSteps(0);
                onSuccess(o);
            }

            @Override
            public void onCacheNext(String s) {
                contentItem.setVisibility(View.VISIBLE);
                if(healthActionInfo == null){
                    // Runs only while healthActionInfo is null, so cached data is shown as a
                    // placeholder on first load and never replaces data already on screen.
                    if(!StringUtils.isEmpty(s))
                        try{
                            // The cache holds the raw response envelope, so the payload is parsed
                            // twice: first the envelope, then its content as HealthActionInfo.
                            BaseResultEntity baseResultEntity = JSONObject.parseObject(s, BaseResultEntity.class);
                            if(baseResultEntity != null){
                                HealthActionInfo healthActionInfo = JSONObject.parseObject(baseResultEntity.getContent(), HealthActionInfo.class);
                                if(healthActionInfo != null){
                                    mFTodayNetworkCacheTv.setText("加载中...");
                                    mFTodayNetworkCacheLayout.setVisibility(View.VISIBLE);
                                    // Steps are zeroed so a cached count is not posted through
                                    // MainStepEvent and ValueEvent as today's value.
                                    healthActionInfo.setSteps(0);
                                    onSuccess(healthActionInfo);
                                    // Returning here skips the loading-fragment branch below; an
                                    // empty string, a null parse or an exception all fall through
                                    // to it.
                                    return;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // The raw cached string goes into the report so the input that failed
                            // to parse can be seen.
                            String errorInfo = "the content is json parse:" +s+"\n"+e.getMessage();
                            MyCrashReport.reportCaughtException(CuApplication.getContext(), new Exception(errorInfo));
                        }
                    showLoaddingFragment(rootView);
                    emptyContent.setVisibility(View.GONE);
                    mContentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                }
            }
        }, activity);
        // Caching is enabled here, and the cache callbacks above are what use it.
        api.setCache(true);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Silent reload: it changes no loading, error or empty layouts, and a null result is ignored.
     */
    private void loadHealthActionListRefresh() {
        UserRequest request = new UserRequest();
        HealthActionListApi api = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(String str) {
                super.onError(str);
            }

            // Left empty without calling super, so this reload never finishes the refresh
            // indicator or hides the loading fragment.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(HealthActionInfo o) {
                if (null != o) {
                    // Step and vitality events are posted before setData, the reverse of the order
                    // in the first load.
                    EventBus.getDefault().post(new MainStepEvent(o.getSteps(), o.getStepSource()));
                    EventBus.getDefault().post(new ValueEvent(o.getVitalityValue(), o.getSteps()));
                    setData(o);
                }
            }
        }, activity);
        // Caching is enabled here too, but this listener overrides no cache callbacks.
        api.setCache(true);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    private MainActivity activity;
    @BindView(R.id.contentLayout)
    View mContentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.contentItem)
    LinearLayout contentItem;

}
