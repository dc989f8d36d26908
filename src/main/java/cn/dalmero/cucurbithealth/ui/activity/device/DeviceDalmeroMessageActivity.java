/*
 * Shows three message-remind toggles whose selected state mirrors flags in the shared bracelet
 * config. onCreate starts a bracelet connection when none is up, and initData copies the stored
 * flags into the toggles. A tap first checks Bluetooth. loadBraceletConfigSave then sends the
 * whole config to the server with one flag changed. Only on success are the local config, the
 * toggle and the saved data updated, and setToBond pushes all remind switches to the bracelet.
 * Turning on type 1 or 2 also calls checkNotification, which may ask the user to enable the
 * notification listener service.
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

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.onecoder.devicelib.tracker.api.entity.RemindEntity;

/**
 * 描述：消息提醒
 */
public class DeviceDalmeroMessageActivity extends BaseTitleCompatActivity {

    /**
     * Taken from the application context in onCreate and used both to connect and to push remind
     * switches to the bracelet.
     */
    private DeviceManager mDeviceManager;

    @BindView(R.id.switchwchatMsgRemind)
    ImageView switchwchatMsgRemind;
    @BindView(R.id.switchqqMsgRemind)
    ImageView switchqqMsgRemind;
    @BindView(R.id.switchshortMsgRemind)
    ImageView switchshortMsgRemind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.message_remind_text);
        setBackView();
        mDeviceManager = DeviceManager.getInstance(getApplication());
        // The connection is started only when not already connected; success does nothing and
        // failure only shows a toast. initData runs right away either way, without waiting for the
        // connection.
        if (!mDeviceManager.isConnect()) {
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

    @Override
    public int getLayoutId() {
        return R.layout.device_message_layout;
    }

    /**
     * Only a stored value of exactly 1 selects a toggle; 0 or any other value leaves it
     * unselected.
     */
    private void initData() {
        if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1) {
            switchwchatMsgRemind.setSelected(true);
        } else {
            switchwchatMsgRemind.setSelected(false);
        }
        if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1) {
            switchqqMsgRemind.setSelected(true);
        } else {
            switchqqMsgRemind.setSelected(false);
        }
        if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1) {
            switchshortMsgRemind.setSelected(true);
        } else {
            switchshortMsgRemind.setSelected(false);
        }

    }

    /**
     * Requests the opposite of the current state: selected sends flag 0, unselected sends 1. The
     * toggle itself is not changed here; it only changes in the success callback, so a failed save
     * leaves it as it was.
     */
    @OnClick(R.id.wchatMsgRemind)
    public void wchatMsgRemind(View view) {
        if (!checkBleDevice()) {//判断蓝牙是否打开
            return;
        }
        if (switchwchatMsgRemind.isSelected()) {
            loadBraceletConfigSave(1, 0);
        } else {
            loadBraceletConfigSave(1, 1);
        }
    }

    /**
     * Same flow as wchatMsgRemind, with type 2 for the qq flag.
     */
    @OnClick(R.id.qqMsgRemind)
    public void qqMsgRemind(View view) {
        if (!checkBleDevice()) {//判断蓝牙是否打开
            return;
        }
        if (switchqqMsgRemind.isSelected()) {
            loadBraceletConfigSave(2, 0);
        } else {
            loadBraceletConfigSave(2, 1);
        }
    }

    /**
     * Same flow with type 3; the success path for this type never calls checkNotification.
     */
    @OnClick(R.id.shortMsgRemind)
    public void shortMsgRemind(View view) {
        if (!checkBleDevice()) {//判断蓝牙是否打开
            return;
        }
        if (switchshortMsgRemind.isSelected()) {
            loadBraceletConfigSave(3, 0);
        } else {
            loadBraceletConfigSave(3, 1);
        }
    }


    /**
     * type picks which message flag gets flag (1 for wchat, 2 for qq, 3 for short message). Every
     * other field is copied from the current config, so the server always receives the full
     * config. A type outside 1 to 3 leaves all three message flags unset in the request.
     */
    private void loadBraceletConfigSave(final int type, final int flag) {
        BraceletConfigRequest request = new BraceletConfigRequest();
        // Colons are removed from the stored MAC, so "AA:BB" becomes "AABB".
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        request.setActivityRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getActivityRemind());
        request.setRemindStartTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindStartTime());
        request.setRemindEndTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindEndTime());
        int[] remindWeeks = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindWeek();
        // When no week array is stored, the request falls back to "1,2,3,4,5".
        request.setRemindWeek(remindWeeks != null ? StringUtils.join(remindWeeks, ",") : "1,2,3,4,5");
        switch (type) {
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
        request.setDndMode(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndMode());
        request.setDndStartTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndStartTime());
        request.setDndEndTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndEndTime());

        request.setRemindAMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindAMTime());
        request.setRemindPMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindPMTime());
        request.setSplitTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getSplitTime());


        request.setIncomeRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind());

        // onError only defers to the base listener, so a failed save changes neither the config
        // nor the toggles.
        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(String info) {
                // The local config is changed only here, after the server has accepted the
                // request, which keeps the local and server copies matching.
                switch (type) {
                    case 1:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setWchatMsgRemind(flag);
                        if (flag == 1) {
                            switchwchatMsgRemind.setSelected(true);
                            // Called after the toggle is updated, and only when the flag was
                            // switched on.
                            checkNotification();
                        } else {
                            switchwchatMsgRemind.setSelected(false);
                        }
                        break;
                    case 2:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setQqMsgRemind(flag);
                        if (flag == 1) {
                            switchqqMsgRemind.setSelected(true);
                            checkNotification();
                        } else {
                            switchqqMsgRemind.setSelected(false);
                        }
                        break;
                    case 3:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setShortMsgRemind(flag);
                        if (flag == 1) {
                            switchshortMsgRemind.setSelected(true);
                        } else {
                            switchshortMsgRemind.setSelected(false);
                        }
                        break;
                }
                // Saved before setToBond, which reads the just-updated config to build what it
                // sends to the bracelet.
                CuApplication.getBraceletConfigPrivider().saveData();
                setToBond();

            }
        }, this);
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(request);
        // The response comes back through the listener above, which then updates the config and
        // the toggles.
        httpManager.doHttpDealF(configSaveApi);
    }

    /**
     * Each flag maps to the device's code: 1 stays 1 and any other value becomes 2. For example,
     * getQqMsgRemind of 0 gives setQq(2). The missed-call switch comes from getIncomeRemind, which
     * this screen never changes but always resends. If setRemindSwitch returns false, a
     * connect-failure toast is shown, while the server copy stays saved.
     */
    private void setToBond() {
        RemindEntity entity = new RemindEntity();
        entity.setWeChat(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1 ?
                1 : 2);
        entity.setMissedCall(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind() == 1 ?
                1 : 2);
        entity.setQq(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1 ?
                1 : 2);
        entity.setShortMessage(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1 ?
                1 : 2);
        if (!mDeviceManager.setRemindSwitch(entity)) {
            ToastUtils.showErrorToast(getContext(), R.string.bracelet_connect_fail_text);
        }

    }

    /**
     * Prompts only when a bracelet MAC is stored, getMessageFlag is true, and the system's
     * enabled-listener setting is empty or lacks NotificationDetectService's class name. The test
     * is a substring match on the full class name.
     */
    private void checkNotification() {
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getMessageFlag()) {
                // This secure setting holds the component names of the notification listeners the
                // user has enabled.
                String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
                String myListenerName = NotificationDetectService.class.getName();
                if (StringUtils.isEmpty(enabledListeners) || !enabledListeners.contains(myListenerName)) {
                    showRunNoFinishDialog();
                }
            }
        }
    }

    /**
     * Confirm opens the system notification-listener settings and dismisses the dialog. Cancel
     * only dismisses it. A touch outside the dialog also cancels it.
     */
    public void showRunNoFinishDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        final TextView tvContent = (TextView) view.findViewById(R.id.content);
        tvContent.setText(R.string.message_remind_open_prompt_text);
        final TextView tvCancel = (TextView) view.findViewById(R.id.btnCancel);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        builder.setView(view);

        final Dialog dialog = builder.create();
        dialog.show();
        // The click listeners are attached after show and close over the dialog so that they can
        // dismiss it.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when DeviceManager.checkBleOpen does; otherwise the click handlers return
     * without sending any request.
     */
    public boolean checkBleDevice() {
        if (!DeviceManager.checkBleOpen(getContext())) {
            return false;
        }
        return true;
    }
}
