/*
 * Shows three message-reminder toggles, wchat, qq and shortMsg, whose selected state mirrors the
 * bracelet config held by CuApplication. initData copies the stored flags into the toggles; a tap,
 * once checkBleDevice passes, calls loadBraceletConfigSave with the toggle's type and the opposite
 * flag. That method posts the whole stored config with only the chosen flag replaced, and the
 * toggle and the stored config change only after the server reports success. Turning on wchat or
 * qq then checks notification-listener access and may offer a dialog leading to the system
 * settings.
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
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

public class DeviceBongMessageActivity extends BaseTitleCompatActivity {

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
        mDeviceManager = DeviceManager.getInstance(getApplication());
        initData();
    }

    /**
     * A toggle is selected only when its stored flag equals 1; any other value shows it off.
     */
    private void initData() {

        if(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1){
            switchwchatMsgRemind.setSelected(true);
        }else {
            switchwchatMsgRemind.setSelected(false);
        }

        if(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1){
            switchqqMsgRemind.setSelected(true);
        }else {
            switchqqMsgRemind.setSelected(false);
        }

        if(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1){
            switchshortMsgRemind.setSelected(true);
        }else {
            switchshortMsgRemind.setSelected(false);
        }

    }

    /**
     * The selected state is not flipped here: a selected toggle requests flag 0 and an unselected
     * one flag 1, and the view follows only when the save succeeds.
     */
    @OnClick(R.id.switchwchatMsgRemind)
    public void wchatMsgRemind(View view){
        if(!checkBleDevice()){
            return;
        }

        if(switchwchatMsgRemind.isSelected()){
            loadBraceletConfigSave(1,0);
        }else {
            loadBraceletConfigSave(1,1);
        }

    }

    /**
     * Type 2 picks the qq flag; same request-then-update pattern as the wchat toggle.
     */
    @OnClick(R.id.switchqqMsgRemind)
    public void qqMsgRemind(View view){
        if(!checkBleDevice()){
            return;
        }
        if(switchqqMsgRemind.isSelected()){
            loadBraceletConfigSave(2,0);
        }else {
            loadBraceletConfigSave(2,1);
        }
    }

    /**
     * Type 3 picks the shortMsg flag; unlike types 1 and 2, enabling it does not check
     * notification access.
     */
    @OnClick(R.id.switchshortMsgRemind)
    public void shortMsgRemind(View view){
        if(!checkBleDevice()){
            return;
        }

        if(switchshortMsgRemind.isSelected()){
            loadBraceletConfigSave(3,0);
        }else {
            loadBraceletConfigSave(3,1);
        }
    }

    /**
     * Each toggle handler returns without sending a request when this is false.
     */
    public boolean checkBleDevice(){
        return DeviceManager.checkBleOpen(getContext());
    }

    private void setToBond(){
    }

    /**
     * type picks which reminder flag takes flag (1 wchat, 2 qq, 3 shortMsg); every other field is
     * copied from the stored config so the server receives a full configuration. A type outside 1
     * to 3 sets none of the three flags.
     */
    private void loadBraceletConfigSave(final int type,final int flag){
        BraceletConfigRequest request = new BraceletConfigRequest();
        // Colons are stripped, so six colon-separated byte pairs are sent as twelve characters.
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":",""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());

        request.setActivityRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getActivityRemind());
        request.setRemindStartTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindStartTime());
        request.setRemindEndTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindEndTime());

        int[] week = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindWeek();
        // Week days are joined with commas, e.g. {1, 3, 5} becomes "1,3,5"; a null array falls
        // back to "1,2,3,4,5".
        request.setRemindWeek(week != null ? StringUtils.join(week,",") : "1,2,3,4,5");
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

        request.setDndMode(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndMode());
        request.setDndStartTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndStartTime());
        request.setDndEndTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getDndEndTime());
        request.setIncomeRemind(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind());
        // Nothing changes locally on error; onError only defers to the base listener.
        ConfigSaveApi api = new ConfigSaveApi(new HttpOnNextListener<String>() {

            @Override
            public void onError(String s) {
                super.onError(s);
            }

            @Override
            public void onSuccess(String o) {
                // Writes the confirmed flag into the stored config and sets the matching toggle;
                // flag 1 on wchat or qq also runs checkNotification.
                switch (type){
                    case 1:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setWchatMsgRemind(flag);
                        if(flag == 1){
                            switchwchatMsgRemind.setSelected(true);
                            checkNotification();
                        }else {
                            switchwchatMsgRemind.setSelected(false);
                        }
                        break;
                    case 2:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setQqMsgRemind(flag);
                        if(flag == 1){
                            switchqqMsgRemind.setSelected(true);
                            checkNotification();
                        }else {
                            switchqqMsgRemind.setSelected(false);
                        }

                        break;
                    case 3:
                        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setShortMsgRemind(flag);
                        if(flag == 1){
                            switchshortMsgRemind.setSelected(true);
                        }else {
                            switchshortMsgRemind.setSelected(false);
                        }
                        break;

                }
                // Persists the config once, after whichever flag changed.
                CuApplication.getBraceletConfigPrivider().saveData();
                setToBond();
            }
        },this);
        // Shows a blocking "saving" progress indicator while the request runs.
        api.setShowProgress(true);
        api.setLoadContent("保存中");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Acts only when a bracelet MAC is stored and the config's message flag is true. The secure
     * setting enabled_notification_listeners holds the enabled listener components as one string;
     * if it is empty or lacks NotificationDetectService's class name, the user is asked to grant
     * access.
     */
    private void checkNotification(){

        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){
            if(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getMessageFlag()){
                String strList = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
                if(StringUtils.isEmpty(strList) || !strList.contains(NotificationDetectService.class.getName())){
                    showRunNoFinishDialog();
                }
            }
        }


    }

    /**
     * Bottom-sliding dialog that a touch outside dismisses; confirm opens the notification
     * listener settings screen and closes the dialog, cancel only closes it.
     */
    public void showRunNoFinishDialog(){
        final CBDialogBuilder builder = new CBDialogBuilder(DeviceBongMessageActivity.this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout,null);
        TextView content = (TextView)view.findViewById(R.id.content);
        content.setText(R.string.message_remind_open_prompt_text);
        TextView cancelBtn = (TextView) view.findViewById(R.id.btnCancel);
        TextView confirmBtn = (TextView) view.findViewById(R.id.btnConfirm);
        confirmBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        cancelBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.dialog_confirm_text_color));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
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

}
