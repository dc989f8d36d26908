/*
 * Settings screen for a paired R5S bracelet: it shows the incoming-call and wrist-lift switches,
 * loads the bracelet configuration from the server on every resume, and pushes that configuration
 * to the device over BLE through DeviceManager. The fields hold the shared state:
 * lastbraceletConfig is the in-memory copy that the toggles change and updateToNet uploads, while
 * the copy stored in BraceletConfigProvider is what gets sent to the device. A toggle changes
 * lastbraceletConfig first, then uploads it; on success the switch is updated and the copy is
 * saved locally before setToBond reads it back, and on failure the change is reversed. The screen
 * also opens the reminder, message and function sub-screens, shows a three-page gesture tutorial,
 * and unbinds the device.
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
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.device.DeviceUnbindApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.model.http.request.device.DeviceUnbindRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.WrapContentHeightViewPager;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.huichenghe.bleControl.Ble.DataSendCallback;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * Description: 手环设置
 */

public class DeviceR5SActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key; when true, the gesture tutorial is shown on the first resume and one
     * configuration push to the device is forced.
     */
    public static final String IS_NEW = "is_new";

    @BindView(R.id.scrollBong)
    ScrollView scrollBong;
    @BindView(R.id.switchPhoneRemind)
    TextView switchPhoneRemind;
    @BindView(R.id.switchHandRemind)
    TextView switchHandRemind;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.callRemindPrompt)
    TextView callRemindPrompt;

    /**
     * Set from the intent in initData and cleared in onResume, so the tutorial appears once per
     * activity instance even though onResume runs many times.
     */
    private boolean isNew = false;
    /**
     * Stays true until the first successful server load; only while it is true does the spinner
     * appear and a failure swap the settings scroll for the error layout, so later refreshes fail
     * quietly.
     */
    private boolean isfist =true;
    /**
     * Holds the working configuration; it starts as the provider's stored copy and is replaced by
     * the server result. It may be null, which loadBraceletConfigInfoToUI guards against.
     */
    private BraceletConfig lastbraceletConfig;

    private int brand=1;
    private  DeviceManager mDeviceManager;
    /**
     * Copy of isNew that is consumed separately in loadBraceletConfigInfoToUI, where it forces a
     * single configuration push once the device is connected.
     */
    private boolean isCrashNew=false;

    @Override
    public int getLayoutId() {
        return R.layout.device_r5s_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The views bound by annotation must be ready before initData and setData touch them, so
        // super.onCreate runs first.
        super.onCreate(savedInstanceState);
        setTitleText(R.string.my_bracelet_text);
        setBackView();
        initData();
        setData();
    }

    private void setData() {
        callRemindPrompt.setVisibility(View.GONE);
    }

    private void initData() {
        // The connection is requested early so the device has a chance to be connected by the time
        // onResume decides whether to push the configuration.
        isNew = getIntent().getBooleanExtra(IS_NEW, false);
        isCrashNew=isNew;
        mDeviceManager = DeviceManager.getInstance(getApplication());
        if (!mDeviceManager.isConnect()) {
            //未连接，则重新去连接
            conectR5S();
        }
        // The cached configuration is read here so the first onResume can draw the switches before
        // the network reply arrives.
        lastbraceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
    }

    /**
     * 上报服务器
     * @param type 保存类型
     */
    private void updateToNet(final int type) {
        // Builds the save request from the current in-memory configuration, so the toggle change
        // made just before the call is included.
        BraceletConfigRequest braceletConfigRequest = new BraceletConfigRequest();
        // Colon separators are removed from the stored bracelet MAC; the unbind request, by
        // contrast, sends the MAC as it is stored.
        braceletConfigRequest.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        braceletConfigRequest.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        braceletConfigRequest.setActivityRemind(lastbraceletConfig.getActivityRemind());
        braceletConfigRequest.setRemindStartTime(lastbraceletConfig.getRemindStartTime());
        braceletConfigRequest.setRemindEndTime(lastbraceletConfig.getRemindEndTime());
        int[] remindWeeks = lastbraceletConfig.getRemindWeek();
        // A null week array falls back to "1,2,3,4,5"; otherwise the days are comma-joined, so
        // {1,3,5} becomes "1,3,5".
        String remindWeek = "1,2,3,4,5";
        if (remindWeeks != null) {
            remindWeek = StringUtils.join(remindWeeks, ",");
        }
        braceletConfigRequest.setRemindWeek(remindWeek);
        braceletConfigRequest.setMessageRemind(lastbraceletConfig.getMessageRemind());
        braceletConfigRequest.setQqMsgRemind(lastbraceletConfig.getQqMsgRemind());
        braceletConfigRequest.setWchatMsgRemind(lastbraceletConfig.getWchatMsgRemind());
        braceletConfigRequest.setShortMsgRemind(lastbraceletConfig.getShortMsgRemind());
        braceletConfigRequest.setAppMsgRemind(lastbraceletConfig.getAppMsgRemind());
        braceletConfigRequest.setDndMode(lastbraceletConfig.getDndMode());
        braceletConfigRequest.setDndStartTime(lastbraceletConfig.getDndStartTime());
        braceletConfigRequest.setDndEndTime(lastbraceletConfig.getDndEndTime());
        // Split time and the remind window are taken from the provider's stored copy rather than
        // from lastbraceletConfig.
        braceletConfigRequest.setSplitTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getSplitTime());
        braceletConfigRequest.setIncomeRemind(lastbraceletConfig.getIncomeRemind());
        braceletConfigRequest.setRemindStartTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindStartTime());
        braceletConfigRequest.setRemindEndTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindEndTime());
        braceletConfigRequest.setWristLifting(lastbraceletConfig.getHandRemind());
        braceletConfigRequest.setShowSetting(lastbraceletConfig.getShowSetting());

        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String e) {
                super.onError(e);
                // On failure saveBraceletConfigInfo reverses the value the click handler flipped,
                // so memory matches the switch that is still shown.
                saveBraceletConfigInfo(type,false);
            }

            @Override
            public void onSuccess(String s) {
                // This must run before setToBond, because saveToLocal writes lastbraceletConfig
                // into the provider, and the device commands read from the provider.
                saveBraceletConfigInfo(type,true);
                setToBond(type);
            }
        }, this);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.setShowProgress(true);
        configSaveApi.addRequstBody(braceletConfigRequest);
        httpManager.doHttpDealF(configSaveApi);
    }

    /**
     * 保存配置信息
     * @param type 1 来电提醒，2 抬腕亮屏
     * @param result
     */
    private void saveBraceletConfigInfo(int type, boolean result) {
        // Type 1 handles the incoming-call switch and type 2 the wrist-lift switch. On success the
        // switch is set to the new value (1 means selected) and saved; on failure the value is
        // flipped back, e.g. a failed 0→1 change returns to 0. Any other type does nothing.
        switch (type){
            case 1:
                if(result){
                    if (lastbraceletConfig.getIncomeRemind() == 1) {
                        switchPhoneRemind.setSelected(true);
                    } else {
                        switchPhoneRemind.setSelected(false);
                    }
                    saveToLocal();
                }else {
                    if (lastbraceletConfig.getIncomeRemind() == 1) {
                        lastbraceletConfig.setIncomeRemind(0);
                    } else {
                        lastbraceletConfig.setIncomeRemind(1);
                    }
                }
                break;
            case 2:
                if(result){
                    if (lastbraceletConfig.getHandRemind() == 1) {
                        switchHandRemind.setSelected(true);
                    } else {
                        switchHandRemind.setSelected(false);
                    }
                    saveToLocal();
                }else {
                    if (lastbraceletConfig.getHandRemind() == 1) {
                        lastbraceletConfig.setHandRemind(0);
                    } else {
                        lastbraceletConfig.setHandRemind(1);
                    }
                }
                break;
        }
    }
    /**
     * Replaces the provider's stored configuration with the working copy and saves it, so later
     * device pushes and cache reads see the change.
     */
    private void saveToLocal(){
        BraceletConfigProvider configProvider = CuApplication.getBraceletConfigPrivider();
        configProvider.setBraceletConfig(lastbraceletConfig);
        configProvider.saveData();
    }

    /**
     * 发送到固件
     * @param type
     */
    private void setToBond(int type) {
        // When connected, all three switch groups (call, wrist-lift, message) are resent from the
        // stored configuration, not only the one that changed. When disconnected it only starts a
        // reconnect, and the change is not resent afterwards.
        if(mDeviceManager.isConnect()){
           setRemind();
        }else {//没有连接到设备，则重新去连接
            conectR5S();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before showing the dialog keeps later resumes, e.g. after returning
        // from a sub-screen, from opening the tutorial again.
        if (isNew) {
            isNew = false;
            showGestureCourse();
        }
        // Draws the cached values at once; the network request that follows refreshes them and
        // redraws them when it succeeds.
        loadBraceletConfigInfoToUI();
        loadBraceletConfigInfo();
    }

    private void loadBraceletConfigInfo() {
        DeviceConfigInfo info = new DeviceConfigInfo();
        // The server looks up the configuration by the colon-free MAC and the brand stored for the
        // user.
        info.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        info.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());

        ConfigInfoApi configInfoApi = new ConfigInfoApi(new HttpOnNextListener<BraceletConfig>() {
            @Override
            public void onStart() {
                super.onStart();
                // Any error layout from an earlier failed attempt is hidden each time a request
                // starts.
                errorLayout.setVisibility(View.GONE);
                if(isfist){
                    showLoadding();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                if(isfist) {
                    errorLayout.setVisibility(View.VISIBLE);
                    scrollBong.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The spinner is hidden here on completion, whether or not the request succeeded.
                hideLoadding();
            }

            @Override
            public void onSuccess(BraceletConfig braceletConfig) {
                // The settings view is shown again here, in case an earlier failed first load had
                // hidden it.
                scrollBong.setVisibility(View.VISIBLE);
                isfist=false;
                // A non-null server result becomes both the stored and the working copy; a null
                // result falls back to whatever the provider already holds.
                if (braceletConfig != null) {
                    BraceletConfigProvider configProvider = CuApplication.getBraceletConfigPrivider();
                    configProvider.setBraceletConfig(braceletConfig);
                    configProvider.saveData();
                    lastbraceletConfig = braceletConfig;
                }else{
                    lastbraceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
                }

                loadBraceletConfigInfoToUI();
            }
        }, this);
        configInfoApi.addRequstBody(info);
        httpManager.doHttpDealF(configInfoApi);
    }

    private void loadBraceletConfigInfoToUI() {
        // Nothing is drawn before any configuration exists, locally or from the server.
        if (lastbraceletConfig == null) {
            return;
        }
        if (lastbraceletConfig.getIncomeRemind() == 1) {
            switchPhoneRemind.setSelected(true);
        } else {
            switchPhoneRemind.setSelected(false);
        }
        // A push to the device happens only when the user data's send flag or the new-binding flag
        // is set, and the R5S reports itself connected.
        if((CuApplication.getUserInfoDataProvider().isSendFlag() || isCrashNew) && mDeviceManager.r5sIsConnect()){
            isCrashNew=false;
            sendConfigR5S();
            // The flags are cleared only when the device is connected, so a later load retries.
            CuApplication.getUserInfoDataProvider().setSendFlag(false);
        }

    }
    /**
     * Only a failed connection is reported, as an error toast; success and finish are ignored
     * because the later push checks the connection state itself.
     */
    private void conectR5S() {
        mDeviceManager.r5sConnect(new DataSendCallback() {
            @Override
            public void sendSuccess(byte[] bytes) {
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
     * Sends the call, wrist-lift and message switches in that order, each read from the provider's
     * stored configuration.
     */
    private void setRemind() {
        setCallOpen();
        setHandOpen();
        setRemindOpen();
    }

    private void setRemindOpen() {
        // Stored value 1 means on; any other value, including 0, sends off for WeChat, QQ and SMS
        // reminders alike.
        boolean wxOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind()==1?true:false;
        boolean qqOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind()==1?true:false;
        boolean smsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind()==1?true:false;;
        mDeviceManager.r5sSetRemindSwitch(wxOpen,qqOpen,smsOpen);
    }

    private void setCallOpen() {
        boolean isOpen=CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind()==1?true:false;
        mDeviceManager.r5sSetCallSwitch(isOpen);
    }

    private void setHandOpen() {
        boolean isOpen=CuApplication.getBraceletConfigPrivider().getBraceletConfig().getHandRemind()==1?true:false;
        mDeviceManager.r5sSetHandWakeUp(isOpen);

    }

    @OnClick(R.id.deviceActivityRemind)
    public void gotoActivityRemind(View view) {
        // Each navigation and toggle is blocked when DeviceManager.checkBleOpen reports Bluetooth
        // unavailable.
        if (!checkBleDevice()) {
            return;
        }
        startActivity(new Intent(this, DeviceR5SRemindActivity.class));
    }

    @OnClick(R.id.deviceMessageRemind)
    public void gotoMessageRemind(View view) {
        if (!checkBleDevice()) {
            return;
        }
        startActivity(new Intent(getContext(), DeviceR5SMessageActivity.class));
    }
    @OnClick(R.id.deviceCallRemind)
    public void gotoCallRemind(View view) {
        if(!checkBleDevice()){
            return;
        }

        //统一规则为0表示不开启，1表示开启
        if (switchPhoneRemind.isSelected()) {
            lastbraceletConfig.setIncomeRemind(0);
            updateToNet(1);
        } else {
            lastbraceletConfig.setIncomeRemind(1);
            updateToNet(1);
        }
    }
    @OnClick(R.id.deviceHandRemind)
    public void gotoHandRemind(View view) {
        if(!checkBleDevice()){
            return;
        }

        // Same toggle rule as the call reminder, using upload type 2 so the result updates the
        // wrist-lift switch.
        if (switchHandRemind.isSelected()) {
            lastbraceletConfig.setHandRemind(0);
            updateToNet(2);
        } else {
            lastbraceletConfig.setHandRemind(1);
            updateToNet(2);
        }
    }

    @OnClick(R.id.deviceFunSet)
    public void gotoFunSet(View view) {
        if (!checkBleDevice()) {
            return;
        }
        startActivity(new Intent(getContext(), DeviceR5SFunActivity.class));
    }

    @OnClick(R.id.deviceRemoveBind)
    public void gotoRemoveBind(View view) {
        if(!checkBleDevice()){
            return;
        }
        showRemoveBindDialog();
    }

    @OnClick(R.id.deviceGestureCourse)
    public void gotoGestureCourse(View view) {
        // Unlike the other actions, the tutorial needs no Bluetooth check because it only shows
        // local pages.
        showGestureCourse();
    }

    public void showGestureCourse() {
        // Builds a dialog that slides in from the top and can be dismissed by tapping outside or
        // by the close button.
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_bong_gesture_layout, null);
        LinearLayout btnClose = (LinearLayout) contentView.findViewById(R.id.btnClose);
        final WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) contentView.findViewById(R.id.viewPager);

        final View dot1 = contentView.findViewById(R.id.dot1);
        final View dot2 = contentView.findViewById(R.id.dot2);
        final View dot3 = contentView.findViewById(R.id.dot3);
        final View dot4 = contentView.findViewById(R.id.dot4);
        // Only three tutorial pages exist, so the fourth indicator dot is hidden and the third is
        // forced visible.
        dot4.setVisibility(View.GONE);
        dot3.setVisibility(View.VISIBLE);

        List<View> viewList = new ArrayList<>();
        View view1 = LayoutInflater.from(this).inflate(R.layout.device_gesture_r5s_one_layout, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.device_gesture_r5s_two_layout, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.device_gesture_r5s_three_layout, null);

        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);

        // The first dot is highlighted to match the pager's starting page, before any page-change
        // event has fired.
        dot1.setBackgroundResource(R.drawable.welcome_dot);
        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);

        viewPager.setAdapter(new ViewPagerAdapter(viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot that matches the selected page and greys out the rest, e.g.
                // selecting page 1 highlights dot2.
                switch (position) {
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        // The close listener is attached after the dialog exists, because it needs that dialog
        // instance to dismiss.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void showRemoveBindDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        content.setText(R.string.remove_bind_prompt_text);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming sends the MAC as it is stored, colons included, and closes the dialog
                // at once; progress is then shown by the unbind request itself.
                loadRemoveBind(CuApplication.getUserInfoDataProvider().getBraceletMac());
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

    private void loadRemoveBind(String mac) {
        DeviceUnbindRequest unbindRequest = new DeviceUnbindRequest();
        unbindRequest.setMac(mac);

        // Only success is handled here; after a failure the binding and the screen stay as they
        // were.
        DeviceUnbindApi deviceUnbindApi = new DeviceUnbindApi(new HttpOnNextListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) {
                // Clears the bound MAC in both preference stores and resets the brand to 0, then
                // drops the BLE link and closes the screen, since there is no device left to
                // configure.
                AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                appPreferences.put("braceletMac", "");
                CuApplication.getUserInfoDataProvider().setBraceletMac("");
                CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
                mDeviceManager.deviceDisconnect();
                finish();
            }
        }, this);
        deviceUnbindApi.setLoadContent("解绑中");
        deviceUnbindApi.setShowProgress(true);
        deviceUnbindApi.addRequstBody(unbindRequest);
        httpManager.doHttpDealF(deviceUnbindApi);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes the activity and still passes the event to the default
        // handling; repeated key events only go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.retryLoad)
    public void retryLoad(View v) {
        // If the first load failed, isfist is still true, so the retry shows the spinner and, on
        // another failure, the error layout again.
        loadBraceletConfigInfo();
    }

    /**
     * Pager adapter over pre-inflated views; each page's key object is the view itself, which is
     * why isViewFromObject compares by identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list counts as no pages, so the pager shows nothing rather than failing.
            return views==null?0:views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added on every instantiation, which works because
            // destroyItem removes it from the container before it is reused.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 同步配置信息到R5S
     */
    private void sendConfigR5S() {
        // The connection is checked again because sendConfigR5S can be reached whenever the
        // configuration is drawn, not only after a connection succeeds.
        if (mDeviceManager.r5sIsConnect()){
            BraceletConfig config = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
            // Pushes the switches, the long-sit reminder and the display setting, then writes the
            // same configuration back to the provider and saves it.
            setRemind();
            setHealthRemind(config);
            setShowSet(config);
            /*配置信息*/
            CuApplication.getBraceletConfigPrivider().setBraceletConfig(config);
            CuApplication.getBraceletConfigPrivider().saveData();

        }
    }

    /**
     * 设置显示手表的样式
     * @param config
     */
    private void setShowSet(BraceletConfig config) {
        // The stored display-setting value is passed to the device unchanged.
        mDeviceManager.r5sSetShowSet(config.getShowSetting());
    }

    public boolean checkBleDevice() {
       // Returns the DeviceManager result; callers stop their action when it is false.
       return DeviceManager.checkBleOpen(getContext());
    }

    private void setHealthRemind(BraceletConfig config) {
        int longSitOpen = config.getActivityRemind();
        // A missing window defaults to 09:00 to 18:00, in the same "HH:mm" form the device call
        // receives.
        String sintStartTime=config.getRemindStartTime()==null?"09:00":config.getRemindStartTime();
        String sintEndTime=config.getRemindEndTime()==null?"18:00":config.getRemindEndTime();
        boolean isLongSitOpen = longSitOpen==1?true:false;

        // The interval has a floor of 30: a stored 20 is sent as 30, and 45 is sent as 45.
        int sintTime=config.getSplitTime()<30?30:config.getSplitTime();
        mDeviceManager.r5sSetLongSitRemind(isLongSitOpen,sintStartTime,sintEndTime,sintTime);
    }
}
