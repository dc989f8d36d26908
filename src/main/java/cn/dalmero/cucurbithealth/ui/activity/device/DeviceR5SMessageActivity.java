/*
 * Lets the user switch the bracelet's wchat, QQ and SMS reminders, each change going to the server
 * first, then local config, then the bracelet. A row click goes through SwitchClick to saveConfig,
 * which uploads the whole stored configuration with only the clicked switch replaced. Only after
 * the server accepts does onSuccess update the stored config and the switch image. The stored
 * switches are then sent by setToBond, connecting first through connect(true) when the bracelet is
 * offline, and turning on wchat or QQ also checks that notification access is enabled.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.service.NotificationDetectService;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.dalmero.library.utils.common.StringUtils;
import com.huichenghe.bleControl.Ble.DataSendCallback;

/**
 * R5S 手环的消息提醒：微信、QQ、短信三个开关。
 * 先保存到服务器，成功后存到本地配置，再发给手环（未连接时先连接）。
 */
public class DeviceR5SMessageActivity extends BaseTitleCompatActivity {

    /**
     * Each image's selected state is the switch's on state; it changes only from stored config or
     * after a successful save.
     */
    private ImageView switchwchatMsgRemind;
    private ImageView switchqqMsgRemind;
    private ImageView switchshortMsgRemind;

    private DeviceManager mDeviceManager;

    @Override
    public int getLayoutId() {
        return R.layout.device_message_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.message_remind_text);
        setBackView();
        switchwchatMsgRemind = (ImageView) findViewById(R.id.switchwchatMsgRemind);
        switchqqMsgRemind = (ImageView) findViewById(R.id.switchqqMsgRemind);
        switchshortMsgRemind = (ImageView) findViewById(R.id.switchshortMsgRemind);
        // Types 1, 2 and 3 here must match the type cases in saveConfig and in its success switch.
        findViewById(R.id.wchatMsgRemind).setOnClickListener(new SwitchClick(1, switchwchatMsgRemind));
        findViewById(R.id.qqMsgRemind).setOnClickListener(new SwitchClick(2, switchqqMsgRemind));
        findViewById(R.id.shortMsgRemind).setOnClickListener(new SwitchClick(3, switchshortMsgRemind));

        mDeviceManager = DeviceManager.getInstance(getApplication());
        // Connects on entry without sending anything, so the switches shown come from stored
        // config, not from the bracelet.
        if (!mDeviceManager.r5sIsConnect()) {
            connect(false);
        }
        BraceletConfig config = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        switchwchatMsgRemind.setSelected(config.getWchatMsgRemind() == 1);
        switchqqMsgRemind.setSelected(config.getQqMsgRemind() == 1);
        switchshortMsgRemind.setSelected(config.getShortMsgRemind() == 1);
    }

    /**
     * 点击一行：请求与开关当前状态相反的值
     */
    private class SwitchClick implements View.OnClickListener {
        private final int type;
        private final ImageView switchView;

        SwitchClick(int type, ImageView switchView) {
            this.type = type;
            this.switchView = switchView;
        }

        @Override
        public void onClick(View v) {
            if (!DeviceManager.checkBleOpen(getContext())) {
                return;
            }
            // The new value is the opposite of what the switch shows; the switch itself flips only
            // after the server accepts the change, so a failed save leaves it unchanged.
            saveConfig(type, switchView.isSelected() ? 0 : 1);
        }
    }

    /**
     * type 1 微信，2 QQ，3 短信；flag 1 开，0 关。其余配置照本地保存的一起上传。
     */
    private void saveConfig(final int type, final int flag) {
        BraceletConfig config = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        BraceletConfigRequest request = new BraceletConfigRequest();
        // Colons are stripped from the stored MAC before it is sent.
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        request.setActivityRemind(config.getActivityRemind());
        request.setRemindStartTime(config.getRemindStartTime());
        request.setRemindEndTime(config.getRemindEndTime());
        // Without stored remind weeks, the request sends "1,2,3,4,5"; otherwise the stored list is
        // joined with commas.
        request.setRemindWeek(config.getRemindWeek() != null ? StringUtils.join(config.getRemindWeek(), ",") : "1,2,3,4,5");
        // Only the field matching type takes flag; e.g. type 2 with flag 1 sends QQ on, with the
        // stored wchat and SMS values unchanged.
        request.setWchatMsgRemind(type == 1 ? flag : config.getWchatMsgRemind());
        request.setQqMsgRemind(type == 2 ? flag : config.getQqMsgRemind());
        request.setShortMsgRemind(type == 3 ? flag : config.getShortMsgRemind());
        request.setMessageRemind(config.getMessageRemind());
        request.setAppMsgRemind(config.getAppMsgRemind());
        request.setDndMode(config.getDndMode());
        request.setDndStartTime(config.getDndStartTime());
        request.setDndEndTime(config.getDndEndTime());
        request.setRemindAMTime(config.getRemindAMTime());
        request.setRemindPMTime(config.getRemindPMTime());
        request.setSplitTime(config.getSplitTime());
        request.setIncomeRemind(config.getIncomeRemind());
        // The stored handRemind value is sent as wristLifting.
        request.setWristLifting(config.getHandRemind());
        request.setShowSetting(config.getShowSetting());

        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The config is fetched again rather than reused from the request, and the clicked
                // field is written into it before saveData persists it.
                BraceletConfig config = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
                switch (type) {
                    case 1:
                        config.setWchatMsgRemind(flag);
                        switchwchatMsgRemind.setSelected(flag == 1);
                        break;
                    case 2:
                        config.setQqMsgRemind(flag);
                        switchqqMsgRemind.setSelected(flag == 1);
                        break;
                    case 3:
                        config.setShortMsgRemind(flag);
                        switchshortMsgRemind.setSelected(flag == 1);
                        break;
                }
                CuApplication.getBraceletConfigPrivider().saveData();
                // setToBond sends all three stored switches, not only the changed one, so the
                // bracelet is set to match local config.
                if (mDeviceManager.r5sIsConnect()) {
                    setToBond();
                } else {
                    connect(true);
                }
                // Only turning on type 1 or 2 triggers the notification check; SMS and turning a
                // switch off never do.
                if (flag == 1 && type != 3) {
                    checkNotification();
                }
            }
        }, this);
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(request);
        httpManager.doHttpDealF(configSaveApi);
    }

    private void setToBond() {
        BraceletConfig config = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        mDeviceManager.r5sSetRemindSwitch(config.getWchatMsgRemind() == 1, config.getQqMsgRemind() == 1,
                config.getShortMsgRemind() == 1);
    }

    /**
     * 连接手环；send 为 true 时连上后把开关发给手环
     */
    private void connect(final boolean send) {
        // A failed connect only shows a toast; the saved config is not rolled back.
        mDeviceManager.r5sConnect(new DataSendCallback() {
            @Override
            public void sendSuccess(byte[] bytes) {
                if (send) {
                    setToBond();
                }
            }

            @Override
            public void sendFailed() {
                ToastUtils.showErrorToast(getContext(), R.string.bracelet_connect_fail_text);
            }

            @Override
            public void sendFinished() {
            }
        });
    }

    /**
     * 微信、QQ 提醒需要本应用能读取通知，未开启时打开系统设置
     */
    private void checkNotification() {
        // Reads the system setting that lists enabled notification listeners. The check passes
        // only if it contains NotificationDetectService's class name; an empty or missing value
        // opens the listener settings screen.
        String enabled = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (StringUtils.isEmpty(enabled) || !enabled.contains(NotificationDetectService.class.getName())) {
            ToastUtils.showToast(getContext(), R.string.message_remind_open_prompt_text);
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
    }
}
