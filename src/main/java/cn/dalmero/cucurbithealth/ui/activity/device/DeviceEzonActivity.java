/*
 * Drives the bracelet control screen. Creating the screen reads the launch flag, connects the
 * bracelet through DeviceManager if it is not connected, and caches the locally stored bracelet
 * config. Each resume may show the gesture tutorial once, paints the call-remind switch from that
 * cache, then fetches the config from the server, which replaces and persists the cache on
 * success. Toggling the call reminder flips the incoming-call value and sends the whole config to
 * the server; success saves it locally and posts PhoneCallRemindEvent, whose handler pushes the
 * notification switches to the watch over BLE, while failure flips the value back. Other buttons
 * open sub-screens after a Bluetooth check, show the tutorial, or unbind the device and clear its
 * stored identity.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.dalmero.cucurbithealth.model.bean.device.DeviceConfigInfo;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.event.device.PhoneCallRemindEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceUnbindApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceUnbindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.WrapContentHeightViewPager;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.ANCSEntity;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * 手环控制
 */

public class DeviceEzonActivity extends BaseTitleCompatActivity implements  OnBleRequestCallback{

    @BindView(R.id.switchPhoneRemind)
    TextView switchPhoneRemind;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.scrollBong)
    ScrollView scrollBong;

    /**
     * True when the screen was started with the IS_NEW extra; onResume clears it the first time,
     * so the gesture tutorial appears once per instance.
     */
    private boolean isNew = false;

    /**
     * Intent extra key read by initData; a missing extra counts as false.
     */
    public static final String IS_NEW = "is_new";
    private DeviceManager deviceManager;//设备管理
    /**
     * Working config that the call toggle edits and updateToNet sends; it is replaced after a
     * server load and can be null, which is why the UI painter and the call toggle check it first.
     */
    private BraceletConfig lastbraceletConfig;//当前设置的dto
    /**
     * Stays true until the first successful server load; while true, loading shows the spinner and
     * a failure swaps the content for the error layout, and later reloads run without either.
     */
    private boolean isfist = true;
    /**
     * Overwritten in initData with the stored brand; compared with Devices.EZON_935 to choose the
     * second tutorial page.
     */
    private int brand = 7;

    @Override
    public int getLayoutId() {
        return R.layout.device_ezon_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData runs here, before the first onResume, so the cached config and brand are
        // already set when onResume paints the switch or shows the tutorial.
        super.onCreate(savedInstanceState);
        setTitleText(R.string.my_bracelet_text);
        setBackView();
        initData();
        setData();
    }

    private void setData() {

    }

    private void initData() {
        isNew = getIntent().getBooleanExtra(IS_NEW, false);
        deviceManager = DeviceManager.getInstance(getApplication());
        // Connects only when not yet connected; the result is reported only through a toast on
        // failure.
        if(!deviceManager.isConnect()){
            conectDevice();
        }
        // Starts from the locally stored config, so onResume can paint the switch before the
        // server answers.
        lastbraceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
    }

    /**
     * Builds the save request mostly from lastbraceletConfig, but reads the AM/PM remind times and
     * split time from the provider's stored config. The MAC loses its colons, e.g. "AA:BB:CC"
     * becomes "AABBCC". Both callbacks pass type and a success flag on to saveBraceletConfigInfo,
     * and the request shows a progress dialog while it runs.
     */
    private void updateToNet(final int type) {
        BraceletConfigRequest braceletRequest = new BraceletConfigRequest();
        braceletRequest.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        braceletRequest.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        braceletRequest.setActivityRemind(lastbraceletConfig.getActivityRemind());
        braceletRequest.setRemindStartTime(lastbraceletConfig.getRemindStartTime());
        braceletRequest.setRemindEndTime(lastbraceletConfig.getRemindEndTime());
        int[] remindWeeks = lastbraceletConfig.getRemindWeek();
        // 设置默认值
        braceletRequest.setRemindWeek(remindWeeks != null ? StringUtils.join(remindWeeks, ",") : "1,2,3,4,5");
        braceletRequest.setMessageRemind(lastbraceletConfig.getMessageRemind());
        braceletRequest.setQqMsgRemind(lastbraceletConfig.getQqMsgRemind());
        braceletRequest.setWchatMsgRemind(lastbraceletConfig.getWchatMsgRemind());
        braceletRequest.setShortMsgRemind(lastbraceletConfig.getShortMsgRemind());
        braceletRequest.setAppMsgRemind(lastbraceletConfig.getAppMsgRemind());
        braceletRequest.setDndMode(lastbraceletConfig.getDndMode());
        braceletRequest.setDndStartTime(lastbraceletConfig.getDndStartTime());
        braceletRequest.setDndEndTime(lastbraceletConfig.getDndEndTime());
        braceletRequest.setRemindAMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindAMTime());
        braceletRequest.setRemindPMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindPMTime());
        braceletRequest.setSplitTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getSplitTime());
        braceletRequest.setIncomeRemind(lastbraceletConfig.getIncomeRemind());
        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {

            @Override
            public void onError(String e) {
                super.onError(e);
                saveBraceletConfigInfo(type, false);
            }

            @Override
            public void onSuccess(String info) {
                saveBraceletConfigInfo(type, true);
            }
        }, DeviceEzonActivity.this);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.setShowProgress(true);
        configSaveApi.addRequstBody(braceletRequest);
        httpManager.doHttpDealF(configSaveApi);
    }

    /**
     * 电话提醒事件
     *
     * @param event 更新电话提醒事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(PhoneCallRemindEvent event) {
        boolean wechatIsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1;
        boolean qqIsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1;
        boolean msgIsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1;
        boolean callIsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind() == 1;
        ANCSEntity ancsEntity = new ANCSEntity();
        ancsEntity.setWechatIsOpen(wechatIsOpen);
        ancsEntity.setQQIsOpen(qqIsOpen);
        ancsEntity.setMsgIsOpen(msgIsOpen);
        ancsEntity.setCallIsOpen(callIsOpen);
        BluetoothLERequest.userANCSSet(ancsEntity, this);
    }


    /**
     * 保存手环配置
     *
     * @param type 1 电话提醒
     */
    private void saveBraceletConfigInfo(int type, boolean success) {
        // Only type 1 is handled, and any other type does nothing. On success the switch is set to
        // match the new value, the event is posted, and the config is persisted. On failure the
        // value flipped in gotoCallRemind is flipped back, so the cache again matches the switch,
        // which was never changed; e.g. switch on (1), the tap sets 0, the server fails, and the
        // value returns to 1.
        if (type == 1) {
            if (success) {
                if (lastbraceletConfig.getIncomeRemind() == 1) {
                    switchPhoneRemind.setSelected(true);
                } else {
                    switchPhoneRemind.setSelected(false);
                }
                EventBus.getDefault().post(new PhoneCallRemindEvent());
                saveToLocal();
            } else {
                if (lastbraceletConfig.getIncomeRemind() == 1) {
                    lastbraceletConfig.setIncomeRemind(0);
                } else {
                    lastbraceletConfig.setIncomeRemind(1);
                }
            }
        }
    }

    /**
     * 保存当前修改到本地
     */
    private void saveToLocal() {
        // Puts lastbraceletConfig into the provider, then saveData persists it.
        BraceletConfigProvider braceletConfigProvider = CuApplication.getBraceletConfigPrivider();
        braceletConfigProvider.setBraceletConfig(lastbraceletConfig);
        braceletConfigProvider.saveData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tutorial is shown before any loading starts.
        if (isNew) {
            isNew = false;
            showGestureCourse();
        }
        // Paints the cached config at once, then a fresh server load runs on every resume,
        // including a return from a sub-screen.
        loadBraceletConfigInfoToUI();
        loadBraceletConfigInfo();
    }

    private void loadBraceletConfigInfo() {
        // The config is looked up by the colon-stripped MAC and the brand.
        DeviceConfigInfo configInfo = new DeviceConfigInfo();
        configInfo.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        configInfo.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        ConfigInfoApi configInfoApi = new ConfigInfoApi(new HttpOnNextListener<BraceletConfig>() {

            @Override
            public void onStart() {
                super.onStart();
                // The error layout is hidden on every attempt, including retries, but the spinner
                // appears only before the first success.
                errorLayout.setVisibility(View.GONE);
                if (isfist) {
                    showLoadding();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // After one success, a later failure leaves the content on screen instead of
                // swapping in the error layout.
                if (isfist) {
                    errorLayout.setVisibility(View.VISIBLE);
                    scrollBong.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the spinner shown in onStart.
                hideLoadding();
            }

            @Override
            public void onSuccess(BraceletConfig braceletConfig) {
                // A null result falls back to the provider's stored config, and a non-null one
                // replaces and persists it; either way, the switch is repainted from the new
                // cache.
                scrollBong.setVisibility(View.VISIBLE);
                isfist = false;
                if (braceletConfig != null) {
                    BraceletConfigProvider braceletConfigProvider = CuApplication.getBraceletConfigPrivider();
                    braceletConfigProvider.setBraceletConfig(braceletConfig);
                    braceletConfigProvider.saveData();
                    lastbraceletConfig = braceletConfig;
                } else {
                    lastbraceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
                }
                loadBraceletConfigInfoToUI();
            }
        }, DeviceEzonActivity.this);
        configInfoApi.addRequstBody(configInfo);
        httpManager.doHttpDealF(configInfoApi);
    }

    /**
     * 加载手环设置提醒信息
     */
    private void loadBraceletConfigInfoToUI() {
        // Nothing is painted until a config exists.
        if (lastbraceletConfig == null) {
            return;
        }
        // The switch is selected only for the value 1.
        if (lastbraceletConfig.getIncomeRemind() == 1) {
            switchPhoneRemind.setSelected(true);
        } else {
            switchPhoneRemind.setSelected(false);
        }
        // The send flag is reset to false whenever the UI is painted, and it is written only when
        // it is currently true.
        if(CuApplication.getUserInfoDataProvider().isSendFlag()){
            CuApplication.getUserInfoDataProvider().setSendFlag(false);
        }
    }


    /**
     * 连接手环
     */
    private void conectDevice() {
        // A successful connect needs no action here; a failure only shows a toast.
        deviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                ToastUtils.showErrorToast(getContext(), R.string.bracelet_connect_fail_text);
            }
        });
    }

    @OnClick(R.id.gotoUploadData)
    public void gotoUploadData(View view) {
        // Each navigation handler does nothing when checkBleDevice returns false.
        if(!checkBleDevice()){
            return;
        }
        startActivity(new Intent(this, DeviceEzonUploadDataActivity.class));
    }

    @OnClick(R.id.gotoHeartControl)
    public void gotoHeartControl(View view) {
        if(!checkBleDevice()){
            return;
        }
        startActivity(new Intent(this, DeviceEzonHeartActivity.class));
    }

    @OnClick(R.id.gotoActivityRemind)
    public void gotoActivityRemind(View view) {
        if(!checkBleDevice()){
            return;
        }
        startActivity(new Intent(this, DeviceEzonRemindActivity.class));
    }

    @OnClick(R.id.gotoMessageRemind)
    public void gotoMessageRemind(View view) {
        if(!checkBleDevice()){
            return;
        }
        startActivity(new Intent(getContext(), DeviceEzonMessageActivity.class));
    }

    @OnClick(R.id.gotoCallRemind)
    public void gotoCallRemind(View view) {
        if(!checkBleDevice()){
            return;
        }
        // The switch's selected state decides the new value: selected sets 0, unselected sets 1.
        // The switch itself changes only after the server accepts, in saveBraceletConfigInfo.
        if (lastbraceletConfig == null) {
            return;
        }
        if (switchPhoneRemind.isSelected()) {
            lastbraceletConfig.setIncomeRemind(0);
            updateToNet(1);
        } else {
            lastbraceletConfig.setIncomeRemind(1);
            updateToNet(1);
        }
    }

    @OnClick(R.id.gotoRemoveBind)
    public void gotoRemoveBind(View view) {
        // Unbinding requires Bluetooth on, then asks for confirmation.
        if(!checkBleDevice()){
            return;
        }
        showRemoveBindDialog();
    }

    @OnClick(R.id.gotoGestureCourse)
    public void gotoGestureCourse(View view) {
        // The tutorial needs no Bluetooth check.
        showGestureCourse();
    }


    /**
     * 手势教学页面
     */
    public void showGestureCourse() {
        // The tutorial has two pages, so dots 3 and 4 are hidden and only dot1 and dot2 show; the
        // second page's layout depends on whether brand equals Devices.EZON_935.
        CBDialogBuilder builder = new CBDialogBuilder(DeviceEzonActivity.this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View alertView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_bong_gesture_layout, null);
        LinearLayout btnClose = (LinearLayout) alertView.findViewById(R.id.btnClose);
        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) alertView.findViewById(R.id.viewPager);
        final View dot1 = alertView.findViewById(R.id.dot1);
        final View dot2 = alertView.findViewById(R.id.dot2);
        final View dot3 = alertView.findViewById(R.id.dot3);
        final View dot4 = alertView.findViewById(R.id.dot4);
        dot4.setVisibility(View.GONE);
        dot3.setVisibility(View.GONE);
        List<View> viewList = new ArrayList<View>();
        View view1 = LayoutInflater.from(this).inflate(R.layout.device_gesture_ezon_one_layout, null);
        View view2;
        if(brand != Devices.EZON_935){
            view2 = LayoutInflater.from(this).inflate(R.layout.device_gesture_ezon_two1_layout, null);
        }else{
            view2 = LayoutInflater.from(this).inflate(R.layout.device_gesture_ezon_two2_layout, null);
        }
        viewList.add(view1);
        viewList.add(view2);
        dot1.setBackgroundResource(R.drawable.welcome_dot);
        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
        viewPager.setAdapter(new ViewPagerAdapter(viewList));
        // 监听viewpager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Marks the dot of the selected page; with two pages, only cases 0 and 1 occur.
                switch (i) {
                    case 0:
                        dot1.setBackgroundResource(R.drawable.welcome_dot);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 1:
                        dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 2:
                        dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 3:
                        dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot);
                        break;
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        builder.setView(alertView);
        // The dialog is created before the close listener is set, because the listener captures it
        // as a final local.
        final Dialog alertDialog = builder.create();
        alertDialog.show();
        // 关闭手势提示
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onCallback(int code, Object data) {
        // Any nonzero code from the BLE request shows a failure toast, and code 0 is silent.
        if(code != 0){
            ToastUtils.showErrorToast(getContext(), "配置失败");
        }
    }

    /**
     * 展示解绑提示框
     */
    private void showRemoveBindDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(DeviceEzonActivity.this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View alertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView textView = (TextView) alertView.findViewById(R.id.content);
        textView.setText(R.string.remove_bind_prompt_text);
        TextView btnCancel = (TextView) alertView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) alertView.findViewById(R.id.btnConfirm);
        builder.setView(alertView);
        final Dialog alertDialog = builder.create();
        alertDialog.show();
        // 确认解绑
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored MAC is sent with its colons, unlike the config requests. The dialog
                // closes at once, while the API shows its own progress.
                loadRemoveBind(CuApplication.getUserInfoDataProvider().getBraceletMac());
                alertDialog.dismiss();
            }
        });
        // 取消解绑
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Only onSuccess changes local state: it clears the "braceletMac" preference and the
     * provider's MAC, sets the brand to 0 and the GPS data to "", disconnects, and closes the
     * screen. There is no onError override here.
     */
    private void loadRemoveBind(String mac) {
        DeviceUnbindRequest deviceUnbindRequest = new DeviceUnbindRequest();
        deviceUnbindRequest.setMac(mac);
        DeviceUnbindApi deviceUnbindApi = new DeviceUnbindApi(new HttpOnNextListener<String>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String empty) {
                AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                appPreferences.put("braceletMac", "");
                CuApplication.getUserInfoDataProvider().setBraceletMac("");
                CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
                CuApplication.getUserInfoDataProvider().setGpsData("");
                deviceManager.deviceDisconnect();
                finish();
            }
        }, DeviceEzonActivity.this);
        deviceUnbindApi.setLoadContent("解绑中");
        deviceUnbindApi.setShowProgress(true);
        deviceUnbindApi.addRequstBody(deviceUnbindRequest);
        httpManager.doHttpDealF(deviceUnbindApi);
    }

    /**
     * Serves prebuilt page views. instantiateItem adds a view and returns it as the page key,
     * isViewFromObject compares by identity, and destroyItem removes it again; a null list yields
     * zero pages.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> viewList) {
            views = viewList;
        }

        // 获得size
        @Override
        public int getCount() {
            if (views == null) {
                return 0;
            }
            return views.size();
        }

        // 判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return (arg0 == arg1);
        }

        // 使从ViewGroup中移出当前View
        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView(views.get(position));
        }

        // 返回一个对象,这个对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView(views.get(position));
            return views.get(position);
        }
    }

    /**
     * 点击重试接口
     */
    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        // isfist is still true until a success, so a retry shows the spinner and, on failure, the
        // error layout again.
        loadBraceletConfigInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a repeat count of 0 finishes the screen and then defers to super; a held Back
        // (repeat above 0) and any other key only defer to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检验蓝牙是否打开
     */
    public boolean checkBleDevice(){
        // Delegates to DeviceManager.checkBleOpen using this screen's context.
        return DeviceManager.checkBleOpen(getContext());
    }

}
