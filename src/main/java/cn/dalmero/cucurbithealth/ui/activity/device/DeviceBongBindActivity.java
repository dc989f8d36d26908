/*
 * Drives the screen that binds a bong wristband to the user. onCreate reads the MAC, device name
 * and brand from the launching intent, then sets the title and the idle, success and failure
 * images by brand. Tapping yes checks the stored profile. A confirmed profile with positive height
 * and weight gets a DialogRequestLoad; otherwise a dialog offers to open profile editing.
 * loadDeviceBind posts a bind request. On success it stores the MAC and brand, advances the
 * ViewSwitcher and posts a link-change event; on failure it swaps the switcher for the error item,
 * which the retry button undoes.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceBindApi;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceBindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.UserInfoEditActivity;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.view.DialogRequestLoad;

import de.greenrobot.event.EventBus;

import net.grandcentrix.tray.AppPreferences;

public class DeviceBongBindActivity extends BaseTitleCompatActivity {
    private DeviceManager mDevideManager;
    private String mac;
    private String deviceName;
    /**
     * Device model code from the intent; setData matches it against Devices constants, and a
     * successful bind stores it with the MAC.
     */
    private int brand;
    /**
     * Visible while binding is shown; hidden in favour of errorItem when the bind request fails,
     * and made visible again by the retry button.
     */
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.errorItem)
    RelativeLayout errorItem;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.successImg)
    ImageView successImg;
    @BindView(R.id.errorImg)
    ImageView errorImg;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, which switches on the brand it reads and writes to
        // image views that must already be bound by the time super.onCreate returns.
        initData();
        setData();
    }

    private void setData() {
        // Any brand other than BONG_3HR or BONG_4 falls back to the same bong3HR title and images
        // as BONG_3HR.
        switch (brand) {
            case Devices.BONG_3HR:
                setTitleText("绑定bong3HR");
                img.setImageResource(R.drawable.icon_device_watch);
                successImg.setImageResource(R.drawable.icon_device_watch_successful);
                errorImg.setImageResource(R.drawable.icon_device_watch_failed);
                break;
            case Devices.BONG_4:
                setTitleText("绑定bong4");
                img.setImageResource(R.drawable.device_bong4_bind);
                successImg.setImageResource(R.drawable.device_bong4_bind_successful);
                errorImg.setImageResource(R.drawable.device_bong4_bind_failed);
                break;
            default:
                setTitleText("绑定bong3HR");
                img.setImageResource(R.drawable.icon_device_watch);
                successImg.setImageResource(R.drawable.icon_device_watch_successful);
                errorImg.setImageResource(R.drawable.icon_device_watch_failed);
        }
    }

    private void initData() {
        mDevideManager = DeviceManager.getInstance(getApplication());
        mac = getIntent().getStringExtra("mac");
        deviceName = getIntent().getStringExtra("deviceName");
        // Missing extras leave mac and deviceName null and brand at 1.
        brand = getIntent().getIntExtra("brand", 1);
    }

    @OnClick(R.id.btnFalse)
    public void gotoFalse(View view) {
        // Declining closes the screen without sending any request.
        finish();
    }

    @OnClick(R.id.btnYes)
    public void gotoYes(View view) {
        // All three conditions must hold. For example, a confirmed profile with height 170 and
        // weight 0 still goes to the profile dialog.
        if (CuApplication.getUserInfoDataProvider().getIsConfirm() == 1 && CuApplication.getUserInfoDataProvider().getHeight() > 0 && CuApplication.getUserInfoDataProvider().getWeight() > 0) {
            showBindUserInfoDialog();
        } else {
            this.showUserInfoDialog();
        }
    }

    /**
     * Tells the user that calorie estimates need height and weight and asks whether to edit the
     * profile now. Confirm opens UserInfoEditActivity and keeps this screen; cancel closes both
     * the dialog and this screen.
     */
    public void showUserInfoDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.content);
        textView.setText("智能手环自动计算卡路里消耗需要通过身高体重换算，请完善您的基本信息，是否立即前往编辑资料？");
        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnConfirm.setText(R.string.ok_text);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // The dialog is shown first and then captured by both listeners, so either button can
        // dismiss it.
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserInfoEditActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @OnClick(R.id.btnFinish)
    public void gotoFinish(View view) {
        // Opens the device screen with is_new set to true and posts DeviceCloseEvent on the
        // default EventBus for any subscribers, then closes itself.
        Intent intent = new Intent(getContext(), DeviceBongActivity.class);
        intent.putExtra("is_new", true);
        startActivity(intent);
        EventBus.getDefault().post(new DeviceCloseEvent());
        finish();
    }

    @OnClick(R.id.btnRetry)
    public void gotoReSet(View view) {
        // Undoes the failure state set in loadDeviceBind's onError before showing the dialog
        // again.
        viewSwitcher.setVisibility(View.VISIBLE);
        errorItem.setVisibility(View.GONE);
        showBindUserInfoDialog();
    }

    private void showBindUserInfoDialog() {
        DialogRequestLoad requestLoad = DialogRequestLoad.getInstance(getContext(),
                "设置用户信息", false, null);
        // Lets the user dismiss the dialog.
        requestLoad.setCancelable(true);
        requestLoad.show();
    }

    private void loadDeviceBind(final String mac, String deviceName) {
        DeviceBindRequest request = new DeviceBindRequest();
        // Only the exact name "bong4" maps to brand 2; any other name sends 1.
        switch (deviceName) {
            case "bong4":
                request.setBrand(2);
                break;
            default:
                request.setBrand(1);
        }
        request.setType(1);
        // Colons are stripped for the request, so AA:BB:CC:DD:EE:FF is sent as AABBCCDDEEFF, while
        // preferences and the provider below get the colon form.
        request.setMac(mac.replace(":", ""));
        DeviceBindApi deviceBindApi = new DeviceBindApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String e) {
                super.onError(e);
                viewSwitcher.setVisibility(View.GONE);
                errorItem.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String s) {
                // The unmodified MAC goes both to AppPreferences under braceletMac and to the user
                // data provider; saveData is called after the provider is updated.
                new AppPreferences(CuApplication.getContext()).put("braceletMac",mac);
                CuApplication.getUserInfoDataProvider().setBraceletMac(mac);
                // Stores the brand from the intent, not the value derived from deviceName for the
                // request.
                CuApplication.getUserInfoDataProvider().setBrackletBrand(brand);
                CuApplication.getUserInfoDataProvider().saveData();
                // Moves the switcher to its next child, then posts BleDeviceLinkStateChangeEvent
                // on the default bus.
                viewSwitcher.showNext();
                EventBus.getDefault().post(new BleDeviceLinkStateChangeEvent());
            }
        }, this);
        deviceBindApi.addRequstBody(request);
        // Sends the request through the base class's httpManager; results come back through the
        // listener above.
        httpManager.doHttpDealF(deviceBindApi);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is swallowed. Repeats from a held key (count above 0) and
        // every other key reach the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;                    // 返回true消费该事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        // Layout id given to the base class; it must contain every id bound for this activity.
        return R.layout.device_bong_bind_layout;
    }
}
