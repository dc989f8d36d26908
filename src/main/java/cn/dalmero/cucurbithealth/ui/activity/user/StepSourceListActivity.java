/*
 * Shows the user's step counts from three sources (phone, bracelet and WeChat), fetched from the
 * server and listed from most to fewest steps. onCreate first reads the phone name from the
 * launching intent and picks the bracelet label, then setData() sends the request. Its listener
 * switches between the loading, content, no-data and error views, and on success hands the result
 * to setData(UserStepList). That method fills each row and re-attaches the three row layouts to
 * the content container in sorted order. The retry button simply calls setData() again.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.UserStepList;
import cn.dalmero.cucurbithealth.model.http.api.user.UserStepListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 步数来源列表展示
 */
public class StepSourceListActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for the phone's display name; callers must put a String under this key for
     * the phone row to show it.
     */
    public static final String DATA = "phoneName";

    @Override
    public int getLayoutId() {
        return R.layout.step_source_list_layout;
    }

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.ssliTvPhoneSource)
    TextView mSsliTvPhoneSource;
    @BindView(R.id.ssliTvPhoneTime)
    TextView mSsliTvPhoneTime;
    @BindView(R.id.ssliTvPhoneStep)
    TextView mSsliTvPhoneStep;
    @BindView(R.id.ssliLayoutPhone)
    ConstraintLayout mSsliLayoutPhone;

    @BindView(R.id.ssliTvBraceletSource)
    TextView mSsliTvBraceletSource;
    @BindView(R.id.ssliTvBraceletTime)
    TextView mSsliTvBraceletTime;
    @BindView(R.id.ssliTvBraceletStep)
    TextView mSsliTvBraceletStep;
    @BindView(R.id.ssliLayoutBracelet)
    ConstraintLayout mSsliLayoutBracelet;

    @BindView(R.id.ssliTvWechatSource)
    TextView mSsliTvWechatSource;
    @BindView(R.id.ssliTvWechatTime)
    TextView mSsliTvWechatTime;
    @BindView(R.id.ssliTvWechatStep)
    TextView mSsliTvWechatStep;
    @BindView(R.id.ssliTvWechatStepPcs)
    TextView mSsliTvWechatStepPcs;
    @BindView(R.id.ssliBtnWechatBond)
    Button mSsliBtnWechatBond;
    @BindView(R.id.ssliLayoutWechat)
    ConstraintLayout mSsliLayoutWechat;

    @BindView(R.id.ssliLayoutContent)
    LinearLayout mSsliLayoutContent;

    /**
     * Set once in initData before any request is made, then read by setData(UserStepList) when
     * results arrive.
     */
    private String phoneName;
    private String brackName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * The bracelet label falls back to the generic "手环" when the stored brand is not supported by
     * Devices; setData(UserStepList) later checks for that same literal to decide whether to hide
     * the bracelet row.
     */
    private void initData() {
        phoneName = getIntent().getStringExtra(DATA);
        int brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        if(!Devices.isSupport(brackletBrand)){
            brackName = "手环";
        }else{
            brackName = Devices.getName(brackletBrand);
        }
    }

    private void initView() {
        setBackView();
        setTitleText("数据来源");
    }


    /**
     * Issues the step-list request with an empty UserRequest body; it is called from onCreate and
     * again from the retry button, so every callback must reset the views it touches.
     */
    public void setData() {
        UserRequest userRequest = new UserRequest();
        UserStepListApi userStepListApi = new UserStepListApi(new HttpOnNextListener<UserStepList>() {
            // Content and error views are hidden here, so a retry after an error starts from a
            // clean state; onCompleted later hides the spinner.
            @Override
            public void onStart() {
                super.onStart();
                mSsliLayoutContent.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(UserStepList userStepList) {
                if (userStepList != null) {
                    mSsliLayoutContent.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    StepSourceListActivity.this.setData(userStepList);
                } else {
                    mSsliLayoutContent.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }, this);
        userStepListApi.addRequstBody(userRequest);
        HttpManager.getInstance().doHttpDealF(userStepListApi);
    }

    /**
     * Fills the three rows and then reorders them; it assumes userStepList is non-null, which
     * onSuccess guarantees.
     */
    private void setData(UserStepList userStepList) {
        // Each sync timestamp is formatted to a day string and compared with today; a stale sync
        // shows "00:00" as its time instead of an old clock time.
        boolean isPhoneToady = DateUtils.isNowDay(DateUtils.getStringByFormat(userStepList.getPhoneSyncTime(), "yyyy-MM-dd"));
        boolean isBracletToady = DateUtils.isNowDay(DateUtils.getStringByFormat(userStepList.getBraceletSyncTime(), "yyyy-MM-dd"));
        boolean isWechatToady = DateUtils.isNowDay(DateUtils.getStringByFormat(userStepList.getWechatSyncTime(), "yyyy-MM-dd"));

        // The phone row's source text is replaced with the device name only when a name was passed
        // in and the phone synced today; otherwise it keeps its layout default.
        if(!StringUtils.isEmpty(phoneName) && isPhoneToady){
            mSsliTvPhoneSource.setText(phoneName);
        }

        mSsliTvBraceletSource.setText(brackName);
        // The bracelet row is hidden only when no supported bracelet brand is known and it
        // reported zero steps.
        if("手环".equals(brackName) && userStepList.getBraceletSteps() == 0){
            mSsliLayoutBracelet.setVisibility(View.GONE);
        }

        System.currentTimeMillis();
        mSsliTvPhoneStep.setText(String.valueOf(userStepList.getPhoneSteps()));
        if(isPhoneToady){
            mSsliTvPhoneTime.setText(getTime(userStepList.getPhoneSyncTime()));
        }else {
            mSsliTvPhoneTime.setText("00:00");
        }
        mSsliTvBraceletStep.setText(String.valueOf(userStepList.getBraceletSteps()));
        if(isBracletToady){
            mSsliTvBraceletTime.setText(getTime(userStepList.getBraceletSyncTime()));
        }else {
            mSsliTvBraceletTime.setText("00:00");
        }

        int phoneSteps = userStepList.getPhoneSteps();
        int braceletSteps = userStepList.getBraceletSteps();
        int wechatSteps = userStepList.getWechatSteps();
        // Builds the display order by step count, highest first. Example: phone 500, bracelet 300,
        // WeChat 400 takes the first branch, and because 300 is not greater than 400 but 500 is,
        // WeChat is inserted at index 1, giving phone, WeChat, bracelet.
        List<ConstraintLayout> layouList = new ArrayList<>();
        if(phoneSteps > braceletSteps){
            layouList.add(mSsliLayoutPhone);
            layouList.add(mSsliLayoutBracelet);
            if(braceletSteps > wechatSteps){
                layouList.add(mSsliLayoutWechat);
            }else if(phoneSteps > wechatSteps){
                layouList.add(1,mSsliLayoutWechat);
            }else {
                layouList.add(0,mSsliLayoutWechat);
            }
        }else {
            layouList.add(mSsliLayoutBracelet);
            layouList.add(mSsliLayoutPhone);
            if(phoneSteps > wechatSteps){
                layouList.add(mSsliLayoutWechat);
            }else if(braceletSteps > wechatSteps){
                layouList.add(1,mSsliLayoutWechat);
            }else {
                // WeChat goes first whenever its count is at least as large as both others, so
                // ties favour WeChat.
                layouList.add(0,mSsliLayoutWechat);
            }
        }

        // A bind status of 1 shows the WeChat count and sync time; any other value turns the row
        // into an authorisation prompt.
        if(userStepList.getWechatBindStatus() == 1){
            mSsliTvWechatStep.setText(String.valueOf(userStepList.getWechatSteps()));
            if(isWechatToady){
                mSsliTvWechatTime.setText(getTime(userStepList.getWechatSyncTime()));
            }else {
                mSsliTvWechatTime.setText("00:00");
            }
        }else {
            mSsliTvWechatSource.setText("微信运动");
            mSsliTvWechatStep.setVisibility(View.GONE);
            mSsliTvWechatStepPcs.setVisibility(View.GONE);
            mSsliTvWechatTime.setText("授权后,可同步微信步数!");
            mSsliBtnWechatBond.setVisibility(View.VISIBLE);
            // An unbound WeChat row is always moved to the end of the list, whatever its step
            // count was.
            if(layouList.indexOf(mSsliLayoutWechat) != layouList.size() -1){
                layouList.remove(mSsliLayoutWechat);
                layouList.add(mSsliLayoutWechat);
            }
        }
        // The container is cleared and then the three rows are attached in list order, so index 0
        // ends up first.
        mSsliLayoutContent.removeAllViews();
        mSsliLayoutContent.addView(layouList.get(0));
        mSsliLayoutContent.addView(layouList.get(1));
        mSsliLayoutContent.addView(layouList.get(2));

    }

    /**
     * Returns "00:00" both for a zero timestamp and when formatting yields null, so callers never
     * set a null text.
     */
    private String getTime(long time){
        String timeStr;
        if(time == 0){
            timeStr = "00:00";
        }else {
            timeStr = DateUtils.getStringByFormat(time, "HH:mm");
            if(timeStr == null){
                timeStr = "00:00" ;
            }
        }
        return timeStr;
    }


    @OnClick(R.id.ssliBtnWechatBond)
    public void showWechatBindInfo(View view){
        Intent intent = new Intent(this, WechatAccreditManualActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnRetryLoad)
    public void reTryLoad(){
        setData();
    }

}
