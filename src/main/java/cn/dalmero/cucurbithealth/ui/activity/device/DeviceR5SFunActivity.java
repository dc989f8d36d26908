/*
 * Lets the user switch seven display features of the R5S device on or off. On start, it connects
 * to the device if it is not already connected. It also marks seven icons selected from the
 * showSetting value in the app's stored bracelet config. Tapping a row first checks that Bluetooth
 * is on. It then sends the whole config to the server with that row's feature flipped. Only after
 * the server accepts does it store the new showSetting locally, update the icon and write the
 * value to the device, so the icons mirror the last stored config.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.wk.WKFunSetUtils;

import com.huichenghe.bleControl.Ble.DataSendCallback;

import java.lang.ref.SoftReference;

/**
 * wk 功能设置
 */


public class DeviceR5SFunActivity extends BaseTitleCompatActivity {

    /**
     * Each icon's selected state shows whether its feature is on. The click handlers read that
     * state to decide the new value.
     */
    @BindView(R.id.a_dr5sf_iv_set)
    ImageView mADr5sfIvSet;
    @BindView(R.id.a_dr5sf_iv_step)
    ImageView mADr5sfIvStep;
    @BindView(R.id.a_dr5sf_iv_hr)
    ImageView mADr5sfIvHr;
    @BindView(R.id.a_dr5sf_iv_msg)
    ImageView mADr5sfIvMsg;
    @BindView(R.id.a_dr5sf_iv_sport)
    ImageView mADr5sfIvSport;
    @BindView(R.id.a_dr5sf_iv_dis)
    ImageView mADr5sfIvDis;
    @BindView(R.id.a_dr5sf_iv_cal)
    ImageView mADr5sfIvCal;

    /**
     * Shared device manager, fetched from the application in onCreate. It is used both to connect
     * and to write showSetting to the device.
     */
    private DeviceManager mDeviceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.message_funset_text);
        setBackView();
        mDeviceManager = DeviceManager.getInstance(getApplication());

        // A connection is started only when none exists. initData runs right after without waiting
        // for it, because it reads the stored config rather than the device.
        if (!mDeviceManager.r5sIsConnect()) {
            mDeviceManager.r5sConnect(new DataSendCallback() {
                @Override
                public void sendSuccess(byte[] sendData) {
                }

                @Override
                public void sendFailed() {
                    // Only a failure is reported to the user; the success and finished callbacks
                    // do nothing.
                    ToastUtils.showErrorToast(getContext(), R.string.bracelet_connect_fail_text);
                }

                @Override
                public void sendFinished() {
                }
            });
        }
        initData();
    }

    private void initData() {
        // Each WKFunSetUtils helper below pulls one feature's on/off state out of this single
        // stored showSetting value.
        int showSet = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShowSetting();
        boolean set = WKFunSetUtils.setOpen(showSet);
        boolean step = WKFunSetUtils.stepOpen(showSet);
        boolean hr = WKFunSetUtils.hrOpen(showSet);
        boolean msg = WKFunSetUtils.msgOpen(showSet);
        boolean sport = WKFunSetUtils.sportOpen(showSet);
        boolean dis = WKFunSetUtils.distanceOpen(showSet);
        boolean cal = WKFunSetUtils.calorieOpen(showSet);
        mADr5sfIvSet.setSelected(set);
        mADr5sfIvStep.setSelected(step);
        mADr5sfIvHr.setSelected(hr);
        mADr5sfIvMsg.setSelected(msg);
        mADr5sfIvSport.setSelected(sport);
        mADr5sfIvDis.setSelected(dis);
        mADr5sfIvCal.setSelected(cal);
    }

    @OnClick(R.id.a_dr5sf_layout_set)
    public void onMADr5sfLayoutSetClicked() {
        // With Bluetooth off the tap is ignored, so no request is sent and the icon keeps its
        // state.
        if(!checkBleDevice()){
            return;
        }
        // Rows pass indexes 1 through 7 in the order set, step, hr, msg, sport, dis, cal. The
        // second argument is the opposite of the icon's current state, so an unselected icon asks
        // for its feature to be turned on.
        loadBraceletConfigSave(1, !mADr5sfIvSet.isSelected(), mADr5sfIvSet);
    }

    @OnClick(R.id.a_dr5sf_layout_step)
    public void onMADr5sfLayoutStepClicked() {
        if(!checkBleDevice()){
            return;
        }
        loadBraceletConfigSave(2, !mADr5sfIvStep.isSelected(), mADr5sfIvStep);

    }

    @OnClick(R.id.a_dr5sf_layout_hr)
    public void onMADr5sfLayoutHrClicked() {
        if(!checkBleDevice()){
            return;
        }
        loadBraceletConfigSave(3, !mADr5sfIvHr.isSelected(), mADr5sfIvHr);
    }

    @OnClick(R.id.a_dr5sf_layout_msg)
    public void onMADr5sfLayoutMsgClicked() {
        if(!checkBleDevice()){
            return;
        }
        loadBraceletConfigSave(4, !mADr5sfIvMsg.isSelected(), mADr5sfIvMsg);
    }

    @OnClick(R.id.a_dr5sf_layout_sport)
    public void onMADr5sfLayoutSportClicked() {
        if(!checkBleDevice()){
            return;
        }
        loadBraceletConfigSave(5, !mADr5sfIvSport.isSelected(), mADr5sfIvSport);
    }

    @OnClick(R.id.a_dr5sf_layout_dis)
    public void onMADr5sfLayoutDisClicked() {
        if(!checkBleDevice()){
            return;
        }
        loadBraceletConfigSave(6, !mADr5sfIvDis.isSelected(), mADr5sfIvDis);
    }

    @OnClick(R.id.a_dr5sf_layout_cal)
    public void onMADr5sfLayoutCalClicked() {
        if(!checkBleDevice()){
            return;
        }
        loadBraceletConfigSave(7, !mADr5sfIvCal.isSelected(), mADr5sfIvCal);
    }


    /**
     * 保存提醒设置
     */
    private void loadBraceletConfigSave(int index, final boolean isChecked, View v) {
        // The icon is held through a SoftReference. If it has been collected by the time the
        // response arrives, the icon update is skipped while the config is still saved.
        final SoftReference<View> softReferenceView = new SoftReference<View>(v);
        // The request is a full copy of the stored config with only showSetting changed, so every
        // other setting is sent again unchanged.
        final BraceletConfigRequest braceletConfig = new BraceletConfigRequest();
        // Colons are removed from the stored MAC before it is sent.
        String mac = CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", "");
        braceletConfig.setMac(mac);
        int brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        braceletConfig.setBrand(brackletBrand);
        int activityRemind = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getActivityRemind();
        braceletConfig.setActivityRemind(activityRemind);
        String remindStartTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindStartTime();
        braceletConfig.setRemindStartTime(remindStartTime);
        String remindEndTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindEndTime();
        braceletConfig.setRemindEndTime(remindEndTime);

        // funChange takes the stored showSetting, the row index and the wanted state, and returns
        // the new value. The variable is final so the success callback stores exactly the value
        // that was sent.
        final int funChange = WKFunSetUtils.funChange(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShowSetting(), index, isChecked);
        braceletConfig.setShowSetting(funChange);
        int qqMsgRemind = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind();
        braceletConfig.setQqMsgRemind(qqMsgRemind);
        int wchatMsgRemind = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind();
        braceletConfig.setWchatMsgRemind(wchatMsgRemind);
        int shortMsgRemind = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind();
        braceletConfig.setShortMsgRemind(shortMsgRemind);
        int messageRemind = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getMessageRemind();
        braceletConfig.setMessageRemind(messageRemind);
        int appMsgRemind = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getAppMsgRemind();
        braceletConfig.setAppMsgRemind(appMsgRemind);
        int dndMode = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndMode();
        braceletConfig.setDndMode(dndMode);
        String dndStartTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndStartTime();
        braceletConfig.setDndStartTime(dndStartTime);
        String dndEndTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndEndTime();
        braceletConfig.setDndEndTime(dndEndTime);
        String remindAMTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindAMTime();
        braceletConfig.setRemindAMTime(remindAMTime);
        String remindPMTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindPMTime();
        braceletConfig.setRemindPMTime(remindPMTime);
        int splitTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getSplitTime();
        braceletConfig.setSplitTime(splitTime);
        int incomeRemind = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind();
        braceletConfig.setIncomeRemind(incomeRemind);
        // The stored handRemind value is sent as the request's wristLifting field.
        int wristLifting = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getHandRemind();
        braceletConfig.setWristLifting(wristLifting);
        HttpOnNextListener<String> listener = new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String deviceBraceletConfig) {
                // The local config changes only after the server accepts the request. On error
                // none of this runs, so the icon and the stored value stay as they were.
                CuApplication.getBraceletConfigPrivider().getBraceletConfig().setShowSetting(funChange);
                View view = softReferenceView.get();
                if(view != null) {
                    view.setSelected(isChecked);
                }
                // The config is saved before the device write, so a failed write to the device
                // still leaves the server copy and the local copy holding the new value.
                CuApplication.getBraceletConfigPrivider().saveData();
                // setToR5S reads showSetting back from the config, so it must come after the
                // setShowSetting call above.
                setToR5S();
            }

            @Override
            public void onError(String s) {
                // Errors are left to the base listener; no local state or icon is touched.
                super.onError(s);

            }

        };
        ConfigSaveApi api = new ConfigSaveApi(listener, this);
        // A progress indicator with the loading text below is shown while the request runs.
        api.setShowProgress(true);
        api.setLoadContent("保存中");
        api.addRequstBody(braceletConfig);
        // The request goes through the activity's httpManager, and its result arrives in the
        // listener above.
        httpManager.doHttpDealF(api);

    }
    private void setToR5S() {
        int showSet = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShowSetting();
        // r5sSetShowSet reports whether the write went through. On false, the same connect-failure
        // toast used in onCreate is shown.
        boolean isSuccess = mDeviceManager.r5sSetShowSet(showSet);
        if(!isSuccess) {
            ToastUtils.showErrorToast(getContext(),R.string.bracelet_connect_fail_text);
        }
    }

    public boolean checkBleDevice() {
        // Returns true only when DeviceManager reports Bluetooth open for this context.
        if (DeviceManager.checkBleOpen(getContext())) {
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_r5s_fun_layout;
    }
}
