/*
 * Edits the watch's heart-rate alert limits. onCreate takes the cached BraceletConfig and the
 * DeviceManager, then fetches aerobic info from the server to fill the tip text and seed the two
 * limit fields. Save validates the fields and posts the whole bracelet config to the server. Only
 * on server success is the shared config updated and persisted, and then the alert is pushed to
 * the watch over BLE, connecting first if needed. The BLE result returns through onCallback, where
 * a nonzero code means failure.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BraceletConfigProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.AerobicInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.google.gson.Gson;
import com.dalmero.library.utils.common.StringUtils;

public class DeviceEzonHeartActivity extends BaseTitleCompatActivity implements OnBleRequestCallback<Boolean>{

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;
    @BindView(R.id.heartTip)
    TextView heartTip;
    @BindView(R.id.heartUp)
    EditText heartUp;
    @BindView(R.id.heartDown)
    EditText heartDown;
    @BindView(R.id.switchHeartUp)
    ImageView switchHeartUp;
    @BindView(R.id.switchHeartDown)
    ImageView switchHeartDown;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;

    /**
     * Shared instance from the config provider. loadConfigSave copies its non-heart fields into
     * the request, and the save callback mutates it and stores it back.
     */
    private BraceletConfig braceletConfig;
    private DeviceManager mDeviceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        braceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        mDeviceManager = DeviceManager.getInstance(getApplication());
    }

    /**
     * 初始化控件
     */
    private void initView(){
        setTitleText("心率控制");
        setBackView();
        btnRightTxt.setVisibility(View.VISIBLE);
        btnRightTxt.setText("保存");
        // Placeholder of zeros and "0-0" until the aerobic info arrives.
        heartTip.setText(getString(R.string.device_hit_text, 0, "0-0", 0));
    }

    /**
     * 填入数据
     */
    private void setData(){
        loadAerobicInfo();
    }

    @OnClick(R.id.switchHeartUp)
    public void switchHeartUp(View view){
        // The image's selected state is the on/off flag for this limit, and sendHeartConfig and
        // loadConfigSave read it.
        switchHeartUp.setSelected(!switchHeartUp.isSelected());
    }

    @OnClick(R.id.switchHeartDown)
    public void switchHeartDown(View view){
        switchHeartDown.setSelected(!switchHeartDown.isSelected());
    }

    @OnClick(R.id.btnRightTxt)
    public void save(View view){
        if (TextUtils.isEmpty(heartUp.getText().toString())){
            ToastUtils.showErrorToast(getContext(), "请输入心率上限");
            return;
        }
        if (TextUtils.isEmpty(heartDown.getText().toString())){
            ToastUtils.showErrorToast(getContext(), "请输入心率下限");
            return;
        }
        // The upper value must not exceed 220 and the lower must be at least 40. For example, an
        // upper of 230 or a lower of 35 shows the range toast and nothing is sent.
        if (Integer.valueOf(heartUp.getText().toString()) > 220 || Integer.valueOf(heartDown.getText().toString()) < 40){
            ToastUtils.showErrorToast(getContext(), "设置的心率必须在40-220之间");
            return;
        }
        // The server is updated first; the watch only gets the new limits from the save success
        // callback.
        loadConfigSave();
    }

    /**
     * 设置到手表
     */
    private void operateDevice(){
        // When not connected, it connects and sends on success; a failed connect only shows a
        // toast.
        if (mDeviceManager.isConnect()){
            sendHeartConfig();
        }else {
            mDeviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {
                @Override
                public void onSuccess() {
                    sendHeartConfig();
                }

                @Override
                public void onFailure() {
                    ToastUtils.showErrorToast(getContext(), "连接失败");
                }
            });
        }
    }

    /**
     * 发送配置数据
     */
    private void sendHeartConfig(){
        int minHr = Integer.valueOf(heartDown.getText().toString());
        int maxHr = Integer.valueOf(heartUp.getText().toString());
        // The alert is enabled if either switch is on, and both thresholds are always sent. For
        // example, with lower on and upper off, the call is (true, lower, upper).
        if (switchHeartDown.isSelected() || switchHeartUp.isSelected()){
            //开启心率取值
            BluetoothLERequest.sportSetHRWarning(true, minHr, maxHr, this);
        }else {
            BluetoothLERequest.sportSetHRWarning(false, minHr, maxHr, this);
        }
    }

    /**
     * 获取心率配置
     */
    private void loadAerobicInfo(){
        final UserRequest request = new UserRequest();
        // onStart hides the content and error views and shows progress. onError reveals the error
        // layout, and onCompleted hides progress. onSuccess reveals the content.
        AerobicInfoApi infoApi = new AerobicInfoApi(new HttpOnNextListener<AerobicInfoResponse>(){

            @Override
            public void onStart() {
                super.onStart();
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                progreeLoad.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                progreeLoad.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(AerobicInfoResponse aerobicInfoResponse) {
                // On a null response the content is still shown, with the placeholder tip and
                // empty fields.
                if (aerobicInfoResponse != null){
                    if (aerobicInfoResponse.getRestHr() > 0){
                        heartTip.setVisibility(View.VISIBLE);
                    }else {
                        heartTip.setVisibility(View.GONE);
                    }
                    heartTip.setText(getString(R.string.device_hit_text, aerobicInfoResponse.getRestHr(),
                            aerobicInfoResponse.getMinHr() + "-" + aerobicInfoResponse.getMaxHr(), aerobicInfoResponse.getSafeHr()));

                    // Each limit comes from the saved config if positive, else from the server's
                    // rest or safe rate, else from 60 or 160. For example, a saved min of 0 with a
                    // rest rate of 0 gives 60, and a saved max of 0 with a safe rate of 150 gives
                    // 150.
                    int minHr = braceletConfig.getMinHr();
                    int maxHr = braceletConfig.getMaxHr();
                    minHr = minHr > 0 ? minHr : aerobicInfoResponse.getRestHr();
                    maxHr = maxHr > 0 ? maxHr : aerobicInfoResponse.getSafeHr();

                    minHr = minHr > 0 ? minHr : 60;
                    maxHr = maxHr > 0 ? maxHr : 160;
                    heartDown.setText(String.valueOf(minHr));
                    heartUp.setText(String.valueOf(maxHr));

                    // A nonzero control value in the saved config means the switch starts on.
                    switchHeartDown.setSelected(braceletConfig.getMinHrControl() != 0);
                    switchHeartUp.setSelected(braceletConfig.getMaxHrControl() != 0);

                    // The fetched info is also kept as JSON in the user info provider.
                    Gson gson = new Gson();
                    String infoJson = gson.toJson(aerobicInfoResponse);
                    CuApplication.getUserInfoDataProvider().setAerobicInfo(infoJson);
                }
                contentLayout.setVisibility(View.VISIBLE);
            }
        }, this);
        infoApi.setCache(true);
        infoApi.addRequstBody(request);
        httpManager.doHttpDealF(infoApi);
    }

    /**
     * 手表配置
     */
    private void loadConfigSave(){
        BraceletConfigRequest request = new BraceletConfigRequest();

        // Colons are stripped from the stored MAC, so "AA:BB:CC" is sent as "AABBCC".
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        request.setActivityRemind(braceletConfig.getActivityRemind());
        request.setRemindStartTime(braceletConfig.getRemindStartTime());
        request.setRemindEndTime(braceletConfig.getRemindEndTime());
        int[] remindWeek = braceletConfig.getRemindWeek();
        // The week days are sent comma-joined, or as "1,2,3,4,5" when none are stored.
        request.setRemindWeek(remindWeek != null ? StringUtils.join(remindWeek, ",") : "1,2,3,4,5");
        request.setMessageRemind(braceletConfig.getMessageRemind());
        request.setQqMsgRemind(braceletConfig.getQqMsgRemind());
        request.setWchatMsgRemind(braceletConfig.getWchatMsgRemind());
        request.setShortMsgRemind(braceletConfig.getShortMsgRemind());
        request.setAppMsgRemind(braceletConfig.getAppMsgRemind());
        request.setDndMode(braceletConfig.getDndMode());
        request.setDndStartTime(braceletConfig.getDndStartTime());
        request.setDndEndTime(braceletConfig.getDndEndTime());
        request.setIncomeRemind(braceletConfig.getIncomeRemind());
        request.setSplitTime(braceletConfig.getSplitTime());
        request.setWristLifting(braceletConfig.getHandRemind());
        request.setShowSetting(braceletConfig.getShowSetting());
        // For a switch that is off, the previously stored threshold is sent instead of the field
        // text. Only enabled limits take the typed value.
        request.setMinHrControl(switchHeartDown.isSelected() ? 1 : 0);
        if (switchHeartDown.isSelected()){
            request.setMinHr(Integer.valueOf(heartDown.getText().toString()));
        }else {
            request.setMinHr(braceletConfig.getMinHr());
        }
        request.setMaxHrControl(switchHeartUp.isSelected() ? 1 : 0);
        if (switchHeartUp.isSelected()){
            request.setMaxHr(Integer.valueOf(heartUp.getText().toString()));
        }else {
            request.setMaxHr(braceletConfig.getMaxHr());
        }

        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>(){

            @Override
            public void onError(String e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String message) {
                BraceletConfigProvider configProvider = CuApplication.getBraceletConfigPrivider();
                // Mirrors the request: control flags are always updated, and thresholds change
                // only for switches that are on.
                braceletConfig.setMinHrControl(switchHeartDown.isSelected() ? 1 : 0);
                if (switchHeartDown.isSelected()){
                    braceletConfig.setMinHr(Integer.valueOf(heartDown.getText().toString()));
                }
                braceletConfig.setMaxHrControl(switchHeartUp.isSelected() ? 1 : 0);
                if (switchHeartUp.isSelected()){
                    braceletConfig.setMaxHr(Integer.valueOf(heartUp.getText().toString()));
                }
                // The config is persisted before the watch is contacted, so a later BLE failure
                // leaves the server and local copy already updated.
                configProvider.setBraceletConfig(braceletConfig);
                configProvider.saveData();
                operateDevice();
                ToastUtils.showToast(getContext(), "保存成功");
            }
        }, this);
        // A progress indicator with the "保存中" text is shown during the save request.
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(request);
        httpManager.doHttpDealF(configSaveApi);
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_ezon_heart_layout;
    }

    @Override
    public void onCallback(int code, Boolean data) {
        // Code 0 is treated as success and stays silent, since "保存成功" was already shown; any other
        // code shows "设置失败".
        if (code != 0){
            ToastUtils.showErrorToast(getContext(), "设置失败");
        }
    }

}
