package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.app.Dialog;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BraceletConfigProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionSignInResponse;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceConfigInfo;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceInfo;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerExistEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionModSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionSignInApi;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorWeightSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionModSaveRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionSignInRequest;
import cn.dalmero.cucurbithealth.model.http.request.monitor.WeightSaveRequest;
import cn.dalmero.cucurbithealth.service.NotificationDetectService;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.manager.DialogManager;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * Today's action page: sign-in and feeling dialogs for micro actions, syncing bound devices from
 * the server, and pushing bracelet settings after auto-link.
 */
public class MainTodayActionFragment extends BaseViewPagerV4Fragment {

    private MainActivity activity;
    protected boolean isVisible;
    /**
     * Set once the notification dialog has been queued; read by checkNotification to avoid queuing
     * it twice.
     */
    private volatile boolean dialogShow;
    private DialogManager mDialogManager;
    private String notificationDialogKey = "notification";
    private int notificationDialogPriority = 1;
    private AppPreferences appPreferences = null;//SharedPreferences的封装类，使用更方便
    private boolean isFirstAuto = true;

    private DeviceManager mDeviceManager;

    private boolean isUploadBondData = false;


    /**
     * Saves one index value stamped with the current time; the passed dialog is closed only after
     * the save succeeds.
     */
    private void loadDataSave(float indexValue, int type ,Dialog dialog) {
        WeightSaveRequest weightSaveRequest = new WeightSaveRequest();
        weightSaveRequest.setIndexValue(indexValue);
        weightSaveRequest.setType(type);
        weightSaveRequest.setDataTime(System.currentTimeMillis());

        MonitorWeightSaveApi monitorIndexSaveApi =
                new MonitorWeightSaveApi(new HttpOnNextListener<VitalityValueResponse>() {
                    @Override
                    public void onSuccess(VitalityValueResponse response) {
                        // The reward dialog appears only for a positive value, but the refresh
                        // event and the dismiss happen on every success, including a null
                        // response.
                        if(response != null && response.getVitalityValue() > 0){
                            showRewardDialog(response.getVitalityValue());
                        }
                        EventBus.getDefault().post(new RefreshEvent());
                        dialog.dismiss();
                    }
                }, activity);
        monitorIndexSaveApi.addRequstBody(weightSaveRequest);
        monitorIndexSaveApi.setLoadContent("保存中");
        monitorIndexSaveApi.setShowProgress(true);
        activity.httpManager.doHttpDealF(monitorIndexSaveApi);
    }

    private void showSignInDialog(MicroActPlanList microActPlanList){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_signin_dialog_layout, null);
        TextView btnNotFinish = (TextView) view.findViewById(R.id.btnNotFinish);
        TextView btnIdo = (TextView) view.findViewById(R.id.btnIdo);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        TextView encourage = (TextView) view.findViewById(R.id.encourage);
        LinearLayout encourageLayout = (LinearLayout) view.findViewById(R.id.encourageLayout);
        ImageView picIcon = (ImageView) view.findViewById(R.id.picIcon);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView titleSub = (TextView) view.findViewById(R.id.titleSub);
        PicUtils.showPic(microActPlanList.getIconUrl(), picIcon);
        // The sub-action name wins whenever it is non-null, even if it is empty.
        if(microActPlanList.getSubMicroActionName() != null){
            title.setText(microActPlanList.getSubMicroActionName());
        }else {
            title.setText(microActPlanList.getMicroActionName());
        }
        titleSub.setText("总共坚持" + microActPlanList.getTotaltDay() + "天，连续打卡" + microActPlanList.getSerialDay() + "天了");
        if(microActPlanList != null && !StringUtils.isEmpty(microActPlanList.getEncourage())){
            encourageLayout.setVisibility(View.VISIBLE);
            encourage.setText(microActPlanList.getEncourage());
        }else {
            encourageLayout.setVisibility(View.GONE);
        }

        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnNotFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(microActPlanList, dialog, 0);
            }
        });
        btnIdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(microActPlanList, dialog, 1);
            }
        });
    }

    private void showFeelIdoDialog(MicroActionSignInResponse microActionSignInResponse){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_ido_dialog_layout, null);
        TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        TextView titleSub = (TextView) view.findViewById(R.id.titleSub);
        TextView value = (TextView) view.findViewById(R.id.value);
        value.setText("获得" + microActionSignInResponse.getVitalityValue() + "个活力值");
        titleSub.setText("恭喜您，已连续" + microActionSignInResponse.getSerialDay() + "天完成打卡了");
        feelContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on every change once the text reaches 500 characters; this watcher does
                // not cut the text.
                if(!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 500){
                    ToastUtils.showToast(getContext(), "超过500字了");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(feelContent.getText().toString().trim())){

                }
                // The text is sent as typed, untrimmed, and an empty note is still sent.
                loadModSave(microActionSignInResponse , feelContent.getText().toString(), dialog);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showFeelNofinishDialog(MicroActionSignInResponse microActionSignInResponse){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_nofinish_dialog_layout, null);
        TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(feelContent.getText().toString().trim())){

                }
                loadModSave(microActionSignInResponse, feelContent.getText().toString(), dialog);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * isFinish is 0 for the not-finished button and 1 for the done button.
     */
    private void loadSignIn(final MicroActPlanList microActPlanList, final Dialog dialog, final int isFinish){
        MicroActionSignInRequest  microActionSignInRequest = new MicroActionSignInRequest();
        // The plan id is sent as a string.
        microActionSignInRequest.setPlanId(String.valueOf(microActPlanList.getPlanId()));
        microActionSignInRequest.setMicroActionId(microActPlanList.getMicroActionId());
        microActionSignInRequest.setSubMicroActionId(microActPlanList.getSubMicroActionId());
        microActionSignInRequest.setIsFinish(isFinish);
        MicroActionSignInApi microActionSignInApi = new MicroActionSignInApi(new HttpOnNextListener<MicroActionSignInResponse>() {
            @Override
            public void onSuccess(MicroActionSignInResponse microActionSignInResponse) {
                // The follow-up dialog depends on the button pressed: 0 opens the not-finished
                // form, 1 opens the done form.
                if (microActionSignInResponse != null){
                    if(isFinish == 0){
                        showFeelNofinishDialog(microActionSignInResponse);
                    }else {
                        showFeelIdoDialog(microActionSignInResponse);
                    }
                    EventBus.getDefault().post(new RefreshEvent());
                }
                // The sign-in dialog is closed on every success, even when no response body
                // arrived.
                dialog.dismiss();
            }
        }, activity);
        microActionSignInApi.setShowProgress(true);
        microActionSignInApi.setLoadContent("签到中");
        microActionSignInApi.addRequstBody(microActionSignInRequest);
        activity.httpManager.doHttpDealF(microActionSignInApi);
    }

    /**
     * The note is tied to the sign-in through the signId from the sign-in response.
     */
    private void loadModSave(MicroActionSignInResponse microActionSignInResponse, String mod, final Dialog dialog){
        MicroActionModSaveRequest  microActionModSaveRequest = new MicroActionModSaveRequest();
        microActionModSaveRequest.setSignId(microActionSignInResponse.getSignId());
        microActionModSaveRequest.setMod(mod);
        MicroActionModSaveApi microActionModSaveApi = new MicroActionModSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
            }

            // Overridden with an empty body, so messages routed here produce no output from this
            // listener.
            @Override
            public void showMsg(String msg) {

            }
        }, activity);
        microActionModSaveApi.setShowProgress(true);
        microActionModSaveApi.setLoadContent("完成中");
        microActionModSaveApi.addRequstBody(microActionModSaveRequest);
        activity.httpManager.doHttpDealF(microActionModSaveApi);
    }

    /**
     * Fetches the bound devices for the current user and either stores them or clears all local
     * device data.
     */
    private void loadDeviceInfo(){
        UserRequest userRequest =  new UserRequest();
        DeviceInfoApi deviceInfoApi = new DeviceInfoApi(new HttpOnNextListener<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> deviceInfoList) {
                if(deviceInfoList != null && deviceInfoList.size() >0 ){
                    setDeviceData(deviceInfoList);
                    EventBus.getDefault().post(new BrackerExistEvent(true));
                }else {
                    // An empty or null device list means nothing is bound: the link is dropped
                    // first, then every stored bracelet and blood sugar field is reset and saved
                    // together.
                    if (mDeviceManager.isConnect()) {
                        mDeviceManager.deviceDisconnect();
                    }
                    CuApplication.getUserInfoDataProvider().setBraceletMac("");
                    CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN("");
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(0);
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(0L);
                    CuApplication.getUserInfoDataProvider().saveData();

                    // This only ends the first-auto state once; nothing else runs here.
                    if(!isUploadBondData && isFirstAuto && isVisible){
                        isFirstAuto = false;
                    }
                    // Posted only after the cleared values are saved, so subscribers see the reset
                    // state.
                    EventBus.getDefault().post(new BrackerExistEvent(false));
                }
            }
        }, activity);
        deviceInfoApi.addRequstBody(userRequest);
        activity.httpManager.doHttpDealF(deviceInfoApi);
    }


    /**
     * Later list entries of the same type overwrite earlier ones, so the last matching device
     * wins.
     */
    private void setDeviceData(List<DeviceInfo> deviceInfoList){
        if(deviceInfoList != null && deviceInfoList.size() > 0){
            for (DeviceInfo deviceInfo : deviceInfoList){
                // A type 1 device counts as the bracelet only when its brand is neither 1 nor 2;
                // type 2 is the blood sugar device, and any other type is ignored.
                if(deviceInfo.getType() == 1 && deviceInfo.getBrand() != 1 && deviceInfo.getBrand() != 2){
                    appPreferences.put("lastSyncTime", deviceInfo.getLastSyncTime());
                    // Brands 7 and 8 keep the MAC as returned; every other brand passes it through
                    // StringUtils.convertMac first.
                    if(deviceInfo.getBrand() != 8 && deviceInfo.getBrand() != 7){
                        CuApplication.getUserInfoDataProvider().setBraceletMac(StringUtils.convertMac(deviceInfo.getMac()));
                    }else {
                        CuApplication.getUserInfoDataProvider().setBraceletMac(deviceInfo.getMac());
                    }
                    CuApplication.getUserInfoDataProvider().setBrackletBrand(deviceInfo.getBrand());
                    // Called once for each matching bracelet, but only the first call while
                    // auto-link is enabled gets past the guards.
                    connectBracelet();
                }else if(deviceInfo.getType() == 2){
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN(deviceInfo.getMac());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceBrand(deviceInfo.getBrand());
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(deviceInfo.getLastSyncTime());
                }
            }
        }
        // This checks the stored MAC, not the list, so a MAC kept from before still triggers the
        // config load when no bracelet is in the list.
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){
            loadBraceletConfigInfo();
        }
    }

    /**
     * Does nothing when Bluetooth is off or the activity has auto-link disabled.
     */
    private void connectBracelet(){
        if(!DeviceManager.checkBleOpen()){
            return;
        }
        if(!activity.isAutoLink()){
            return;
        }
        // The activity's auto-link flag is cleared before linking starts, so further calls from
        // the same device loop or a later refresh return early instead of starting a second link
        // attempt.
        activity.setAutoLink(false);
        mDeviceManager.reAutoLink(new DeviceManager.DeviceConnectListener() {
            @Override
            public void onSuccess() {
                // Config is pushed only when the bong flag is false and the send flag is true; the
                // send flag is then cleared for every brand, including brands with no case below,
                // so each set of pending settings goes out once.
                if(!CuApplication.getUserInfoDataProvider().isBongFlag() && CuApplication.getUserInfoDataProvider().isSendFlag()){
                    switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()){
                        case 1: //bong
                        case 2: //bong 3
                            sendConfigBong();
                            break;

                        case 5: //dalmero
                            sendConfigDalmero();
                            break;

                        case 6:
                            sendConfigR5S();
                            break;
                        case 7:
                        case 8:
                            sendConfigEzon();
                            break;
                    }
                    CuApplication.getUserInfoDataProvider().setSendFlag(false);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 向手环发送消息提醒、久坐提醒和心率设置
     */
    private void sendConfigEzon(){
        mDeviceManager.setMessageToDevice();
        mDeviceManager.setSitToDevice();
        mDeviceManager.setHeartToDevice();
    }

    /**
     * 连接手环后上传手环配置
     */
    private void sendConfigR5S() {
        // Read once here and shared by the health reminder and display setting; setRemind reads
        // the provider again for each switch.
        BraceletConfig braceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        setRemind();
        setHealthRemind(braceletConfig);
        setShowSet(braceletConfig);
    }

    private void  setRemind(){
        setCallOpen();
        setHandOpen();
        setRemindOpen();
    }

    /**
     * 设置 微信 QQ 短信的开关
     */
    private void setRemindOpen() {
        // Each switch is on only when its value is exactly 1.
        boolean wechatRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1;//1:有/0:没有
        boolean qqRemindOpenOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1;//1:有/0:没有
        boolean smsRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1;//1:有/0:没有
        mDeviceManager.r5sSetRemindSwitch(wechatRemindOpen, qqRemindOpenOpen, smsRemindOpen);
    }

    /**
     * 设置来电提醒开关
     */
    private void setCallOpen() {
        boolean callRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind() == 1;//1:有/0:没有
        mDeviceManager.r5sSetCallSwitch(callRemindOpen);
    }

    /**
     * 设置翻转手腕开关
     */
    private void setHandOpen() {
        boolean handRemindOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getHandRemind() == 1;//1:有/0:没有
        mDeviceManager.r5sSetHandWakeUp(handRemindOpen);
    }

    /**
     * 配置久坐提醒
     *
     * @param braceletConfig 手环配置信息
     */
    private void setHealthRemind(BraceletConfig braceletConfig) {
        int activityRemind = braceletConfig.getActivityRemind();
        String remindStartTime = braceletConfig.getRemindStartTime();
        // Only null takes the default; an empty string is passed on unchanged.
        if (remindStartTime == null) {
            remindStartTime = "09:00";//默认提醒开始时间
        }
        String remindEndTime = braceletConfig.getRemindEndTime();
        if (remindEndTime == null) {
            remindEndTime = "18:00";//默认提醒结束时间
        }
        boolean longSitRemind = activityRemind == 1;//1:有/0:没有
        int splitTime = braceletConfig.getSplitTime();
        // The interval is raised to at least 30, e.g. 0 becomes 30 and 45 stays 45.
        if (splitTime < 30) {
            splitTime = 30;
        }
        mDeviceManager.r5sSetLongSitRemind(longSitRemind, remindStartTime, remindEndTime, splitTime);
    }

    /**
     * 表盘佩戴方式
     *
     * @param braceletConfig 手环配置信息
     */
    private void setShowSet(BraceletConfig braceletConfig) {
        mDeviceManager.r5sSetShowSet(braceletConfig.getShowSetting());
    }

    private void loadBraceletConfigInfo(){
        DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();
        // Colons are stripped before the request, e.g. "AA:BB:CC" becomes "AABBCC".
        deviceConfigInfo.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        deviceConfigInfo.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        ConfigInfoApi configInfoApi = new ConfigInfoApi(new HttpOnNextListener<BraceletConfig>() {
            @Override
            public void onSuccess(BraceletConfig braceletConfig) {
                if(braceletConfig != null){
                    BraceletConfigProvider braceletConfigPrivider = CuApplication.getBraceletConfigPrivider();
                    braceletConfigPrivider.setBraceletConfig(braceletConfig);
                    braceletConfigPrivider.saveData();
                }
                //只在首次获取配置后检查通知权限
                if(!CuApplication.getAppPrivicer().isNotifyFlag()){
                    CuApplication.getAppPrivicer().setNotifyFlag(true);
                    checkNotification();
                }
                // Same one-time reset of the first-auto state as in loadDeviceInfo.
                if(!isUploadBondData && isFirstAuto){
                    isFirstAuto = false;
                }
            }
        }, activity);
        configInfoApi.addRequstBody(deviceConfigInfo);
        activity.httpManager.doHttpDealF(configInfoApi);
    }

    private void checkNotification(){
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){

            // This secure setting lists the enabled notification listeners as one string, so the
            // service is found by a substring match on its class name.
            String flat  =  Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
            // && binds tighter than ||, so an empty or missing setting always passes; otherwise
            // this app's listener class must be absent from the list and no notification dialog
            // may be pending yet.
            if (StringUtils.isEmpty(flat) || !flat.contains(NotificationDetectService.class.getName()) && !dialogShow) {
                // The dialog is registered with the manager under its key and priority before it
                // is shown; dialogShow stops later checks from queuing it again.
                if(mDialogManager.canShow(notificationDialogPriority)){
                    mDialogManager.addDialog(notificationDialogKey, notificationDialogPriority);
                    dialogShow = true;
                    showNofiDialog();
                }
            }
        }
    }

}
