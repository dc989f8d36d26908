/*
 * Lets the user switch three message reminders on or off for a bracelet, with each reminder shown
 * as a selectable image. A tap first requires Bluetooth to be on. It then sends the whole stored
 * bracelet config to the server through ConfigSaveApi, with only the tapped flag changed. Only
 * after the server reports success does it update the shared config held by CuApplication's
 * provider, persist it, refresh the switch and write the reminder flags to the watch over BLE,
 * connecting first if needed. Turning on the first or second reminder also checks that
 * NotificationDetectService is an enabled notification listener, and offers to open the system
 * settings if it is not.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.service.NotificationDetectService;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.ANCSEntity;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

/**
 * The displayed switch state is never flipped on tap; it only changes in the save callback, so it
 * always follows the stored config.
 */
public class DeviceEzonMessageActivity extends BaseTitleCompatActivity {
    /**
     * Selected means the matching stored flag equals 1; the three images are bound by the
     * view-binding class below.
     */
    @BindView(R.id.switchwchatMsgRemind)
    ImageView switchwchatMsgRemind;
    @BindView(R.id.switchqqMsgRemind)
    ImageView switchqqMsgRemind;
    @BindView(R.id.switchshortMsgRemind)
    ImageView switchshortMsgRemind;

    private DeviceManager mDeviceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.message_remind_text);
        setBackView();
        // The manager is obtained with the application context, so it does not hold this activity.
        mDeviceManager = DeviceManager.getInstance(getApplication());
        // Connecting early gives a later device write a ready link; success needs no action and
        // failure only shows a toast, because the screen state comes from stored config, not the
        // device.
        if(!mDeviceManager.isConnect()){
            mDeviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {
                    ToastUtils.showErrorToast(getContext(), R.string.bracelet_connect_fail_text);
                }
            });
        }
        initData();
    }
    private void initData(){
        // Only the value 1 counts as on; 0 or any other value shows the switch off.
        if(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind()==1){
            switchwchatMsgRemind.setSelected(true);
        } else {
            switchwchatMsgRemind.setSelected(false);
        }
        if(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind()==1){
            switchqqMsgRemind.setSelected(true);
        } else {
            switchqqMsgRemind.setSelected(false);
        }
        if(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind()==1){
            switchshortMsgRemind.setSelected(true);
        } else {
            switchshortMsgRemind.setSelected(false);
        }
    }

    /**
     * Requests the inverse of the current selection for type 1; for example a selected switch
     * sends flag 0.
     */
    @OnClick(R.id.wchatMsgRemind)
    public void wchatMsgRemind(View view){
        if (!checkBleDevice()) {
            return;
        }
        if(switchwchatMsgRemind.isSelected()){
            loadBraceletConfigSave(1,0);
        } else {
            loadBraceletConfigSave(1,1);
        }
    }
    @OnClick(R.id.qqMsgRemind)
    public void qqMsgRemind(View view){
        if (!checkBleDevice()) {
            return;
        }
        if(switchqqMsgRemind.isSelected()){
            loadBraceletConfigSave(2,0);
        } else {
            loadBraceletConfigSave(2,1);
        }
    }
    @OnClick(R.id.shortMsgRemind)
    public void shortMsgRemind(View view){
        if (!checkBleDevice()) {
            return;
        }
        if(switchshortMsgRemind.isSelected()){
            loadBraceletConfigSave(3,0);
        } else {
            loadBraceletConfigSave(3,1);
        }
    }

    /**
     * type picks which reminder changes (1, 2 or 3) and flag is its new value; every other field
     * is copied from the stored config, so the server always receives a complete config rather
     * than a single change. Example: type 2, flag 0 sends qq as 0, with wchat and short copied
     * unchanged.
     */
    private void loadBraceletConfigSave(final int type, final int flag){
        BraceletConfigRequest request = new BraceletConfigRequest();
        // Colons are stripped from the stored MAC, so "AA:BB:CC" is sent as "AABBCC".
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":",""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        //活动提醒
        request.setActivityRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getActivityRemind());
        //提醒起始时间
        request.setRemindStartTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindStartTime());
        //提醒结束时间
        request.setRemindEndTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindEndTime());
        // A type outside 1 to 3 sets none of these three fields on the request.
        switch (type){
            case 1:
                request.setWchatMsgRemind(flag);
                request.setQqMsgRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind());
                request.setShortMsgRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind());
                break;
            case 2:
                request.setWchatMsgRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind());
                request.setQqMsgRemind(flag);
                request.setShortMsgRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind());
                break;
            case 3:
                request.setWchatMsgRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind());
                request.setQqMsgRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind());
                request.setShortMsgRemind(flag);
                break;
        }
        request.setMessageRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getMessageRemind());
        request.setAppMsgRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getAppMsgRemind());
        //勿扰模式
        request.setDndMode(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndMode());
        //勿扰模式起始时间
        request.setDndStartTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndStartTime());
        //勿扰模式结束时间
        request.setDndEndTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndEndTime());
        request.setRemindAMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindAMTime());
        request.setRemindPMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindPMTime());
        //每隔多少时间提醒
        request.setSplitTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getSplitTime());
        //来电提醒
        request.setIncomeRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind());
        //抬手亮屏
        request.setWristLifting(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getHandRemind());
        //屏幕显示配置
        request.setShowSetting(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShowSetting());
        // onError only defers to the base listener, so on failure the stored config and the switch
        // keep their old values.
        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String data) {
                // The in-memory config is updated here first, because both saveData and
                // setToDevice below read from it.
                switch (type){
                    case 1:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setWchatMsgRemind(flag);
                        if(flag == 1){
                            switchwchatMsgRemind.setSelected(true);
                            // Only the first two reminder types trigger the notification-listener
                            // check; enabling type 3 does not.
                            checkNotification();
                        } else {
                            switchwchatMsgRemind.setSelected(false);
                        }
                        break;
                    case 2:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setQqMsgRemind(flag);
                        if(flag == 1){
                            switchqqMsgRemind.setSelected(true);
                            checkNotification();
                        } else {
                            switchqqMsgRemind.setSelected(false);
                        }
                        break;
                    case 3:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setShortMsgRemind(flag);
                        if(flag == 1){
                            switchshortMsgRemind.setSelected(true);
                        } else {
                            switchshortMsgRemind.setSelected(false);
                        }
                        break;
                }

                // Persists the updated config; the server already holds the new value at this
                // point.
                CuApplication.getBraceletConfigPrivider().saveData();
                // When not connected, the device write happens only after a successful connect; on
                // failure a toast is shown and the saved value stays as it is.
                if(mDeviceManager.isConnect()){
                    setToDevice();
                } else {
                    mDeviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {
                        @Override
                        public void onSuccess() {
                            setToDevice();
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showErrorToast(getContext(), "连接失败");
                        }
                    });
                }
            }
        }, this);
        // Shows a progress dialog with the loading text while the request is in flight.
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(request);
        // Hands the API to the shared httpManager, which runs the request and calls the listener
        // above.
        httpManager.doHttpDealF(configSaveApi);
    }
    /**
     * Writes all four notification flags in one ANCSEntity, so the incoming-call flag is re-sent
     * unchanged along with the three message flags. Each flag is true only when the stored value
     * is exactly 1.
     */
    private void setToDevice(){
        boolean mIsOpenWchat = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind()==1?true:false;
        boolean mIsOpenQQ = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind()==1?true:false;
        boolean mIsOpenMsg = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind()==1?true:false;
        boolean mIsOpenCall = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind()==1?true:false;
        ANCSEntity mAncsEntity = new ANCSEntity();
        mAncsEntity.setWechatIsOpen(mIsOpenWchat);
        mAncsEntity.setQQIsOpen(mIsOpenQQ);
        mAncsEntity.setMsgIsOpen(mIsOpenMsg);
        mAncsEntity.setCallIsOpen(mIsOpenCall);
        BluetoothLERequest.userANCSSet(mAncsEntity, new OnBleRequestCallback<Boolean>() {
            @Override
            public void onCallback(int i, Boolean aBoolean) {
                // A callback code of 0 means success; any other code shows a toast, but the stored
                // config and the switches are not rolled back.
                if(i!=0){
                    ToastUtils.showErrorToast(getContext(), "设置失败");
                }
            }
        });
    }

    /**
     * Runs only when a bracelet MAC is stored and the config's message flag is true.
     */
    private void checkNotification(){
        //判断是否开启app的消息检测
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())&&CuApplication.getBraceletConfigPrivider().getBraceletConfig().getMessageFlag()){
            // This secure setting lists the enabled notification listener components as a string.
            String mNotificationStr = Settings.Secure.getString(
                    getContentResolver(),
                    "enabled_notification_listeners");
            // A null or empty setting, or one with no substring match on the service's full class
            // name, counts as not enabled.
            if(StringUtils.isEmpty(mNotificationStr)||!mNotificationStr.contains(NotificationDetectService.class.getName())){
                showRunNoFinishDialog();
            }
        }
    }

    /**
     * Bottom-slide dialog that can be dismissed by touching outside it.
     */
    public void showRunNoFinishDialog() {
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.content);
        textView.setText(R.string.message_remind_open_prompt_text);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();

        // Listeners are attached after show; the dialog captured as final lets each button dismiss
        // it.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm opens the system notification-listener settings and then closes the
                // dialog.
                startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.device_message_layout;
    }
    /**
     * A false result aborts a toggle before any network request.
     */
    public boolean checkBleDevice() {
        return DeviceManager.checkBleOpen(getContext());
    }
}
