/*
 * Shows and edits the settings of the paired bracelet: the call-remind switch, do-not-disturb,
 * links to the activity-remind and message-remind screens, a gesture tutorial dialog and
 * unbinding. Each resume first renders the cached config from BraceletConfigProvider, then fetches
 * the server copy through ConfigInfoApi. That copy replaces both the cache and lastbraceletConfig.
 * A toggle first changes lastbraceletConfig and posts the whole config with ConfigSaveApi. Only on
 * success does it update the switch, save locally and push the reminder flags to the bracelet
 * through DeviceManager; on failure the changed flag is flipped back.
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

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.onecoder.devicelib.tracker.api.entity.HealthSetEntity;
import com.onecoder.devicelib.tracker.api.entity.RemindEntity;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class DeviceDalmeroActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra key. When true, the gesture tutorial opens on the first onResume and never
     * again for this instance.
     */
    public static final String IS_NEW = "is_new";
    @BindView(R.id.callRemindPrompt)
    TextView callRemindPrompt;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.switchPhoneRemind)
    TextView switchPhoneRemind;
    @BindView(R.id.switchDisturbRemind)
    TextView switchDisturbRemind;
    @BindView(R.id.timePicLayout)
    LinearLayout timePicLayout;
    @BindView(R.id.tv_startDisturbTime)
    TextView tv_startDisturbTime;
    @BindView(R.id.tv_endDisturbTime)
    TextView tv_endDisturbTime;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    /**
     * Main content. It is hidden when the first load fails and shown again on any successful load.
     */
    @BindView(R.id.scrollBong)
    ScrollView scrollBong;
    /**
     * Shown only when a load fails before any load has succeeded; its retry button calls
     * loadBraceletConfigInfo again.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    private DeviceManager mDeviceManager;
    private boolean isNew = false;
    /**
     * Working copy that the toggles edit before the server confirms. A failed save flips the
     * edited flag back, and each successful fetch replaces the object. It may be null if the
     * provider has no config yet.
     */
    private BraceletConfig lastbraceletConfig;
    /**
     * Stays true until the first successful fetch. While true, a load shows the loading view, and
     * an error swaps the content for errorLayout. Later refresh errors leave the content visible.
     */
    private boolean isfist = true;
    private int brand = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.my_bracelet_text);
        setBackView();
        initData();
        setData();
    }

    private void setData() {
        // The incoming-call prompt and its divider are always hidden on this screen, while the
        // call switch itself stays.
        callRemindPrompt.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    private void initData() {
        isNew = getIntent().getBooleanExtra(IS_NEW, false);
        mDeviceManager = DeviceManager.getInstance(getApplication());
        // A connection attempt starts here when none exists. Only a failure is reported, as a
        // toast, and nothing waits for the result.
        if (!mDeviceManager.isConnect()) {
            conectBond();
        }
        // May be null before any fetch. loadBraceletConfigInfoToUI returns early in that case.
        lastbraceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
    }

    /**
     * type names the toggle being saved: 1 for call remind, 2 for do-not-disturb. It is passed on
     * to saveBraceletConfigInfo and setToBond. The request always carries the whole config, not
     * just the changed field.
     */
    private void updateToNet(final int type) {
        BraceletConfigRequest request = new BraceletConfigRequest();
        // Colons are stripped from the MAC, so "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF", the
        // same form loadBraceletConfigInfo uses.
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        request.setActivityRemind(lastbraceletConfig.getActivityRemind());
        request.setRemindStartTime(lastbraceletConfig.getRemindStartTime());
        request.setRemindEndTime(lastbraceletConfig.getRemindEndTime());
        // The week days are joined with commas, e.g. {1,3,5} becomes "1,3,5". A null array is sent
        // as the default "1,2,3,4,5".
        int[] remindWeek = lastbraceletConfig.getRemindWeek();
        String week = null;
        if (remindWeek != null) {
            week = StringUtils.join(remindWeek, ",");
        } else {
            week = "1,2,3,4,5";
        }
        request.setRemindWeek(week);
        request.setMessageRemind(lastbraceletConfig.getMessageRemind());
        request.setQqMsgRemind(lastbraceletConfig.getQqMsgRemind());
        request.setWchatMsgRemind(lastbraceletConfig.getWchatMsgRemind());
        request.setShortMsgRemind(lastbraceletConfig.getShortMsgRemind());
        request.setAppMsgRemind(lastbraceletConfig.getAppMsgRemind());
        request.setDndMode(lastbraceletConfig.getDndMode());
        request.setDndStartTime(lastbraceletConfig.getDndStartTime());
        request.setDndEndTime(lastbraceletConfig.getDndEndTime());
        // These three values come from the provider's stored config, not from lastbraceletConfig.
        request.setRemindAMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindAMTime());
        request.setRemindPMTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindPMTime());
        request.setSplitTime(CuApplication.getBraceletConfigPrivider().getBraceletConfig().getSplitTime());
        request.setIncomeRemind(lastbraceletConfig.getIncomeRemind());
        // On error, only the in-memory flag is reverted. On success, the UI and local store are
        // updated first, then the change is pushed to the bracelet.
        ConfigSaveApi configSaveapi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String e) {
                super.onError(e);
                saveBraceletConfigInfo(type, false);
            }

            @Override
            public void onSuccess(String s) {
                saveBraceletConfigInfo(type, true);
                setToBond(type);
            }
        }, DeviceDalmeroActivity.this);
        // A progress dialog with this text is shown while the save request runs.
        configSaveapi.setLoadContent("保存中");
        configSaveapi.setShowProgress(true);
        configSaveapi.addRequstBody(request);
        httpManager.doHttpDealF(configSaveapi);
    }

    /**
     * Other type values fall through and do nothing. On failure the flag is inverted back to its
     * value before the click; the switch was never changed, so it still matches. Example: the
     * switch is selected (1), a click sets 0, the request fails, and the flag goes back to 1.
     */
    private void saveBraceletConfigInfo(int type, boolean isSuccess) {
        switch (type) {
            case 1:
                if (isSuccess) {
                    if (lastbraceletConfig.getIncomeRemind() == 1) {
                        switchPhoneRemind.setSelected(true);
                    } else {
                        switchPhoneRemind.setSelected(false);
                    }
                    saveToLocal();
                } else {
                    if (lastbraceletConfig.getIncomeRemind() == 1) {
                        lastbraceletConfig.setIncomeRemind(0);
                    } else {
                        lastbraceletConfig.setIncomeRemind(1);
                    }
                }
                break;
            case 2:
                if (isSuccess) {
                    // The do-not-disturb time layout is visible only while the mode is 1.
                    if (lastbraceletConfig.getDndMode() == 1) {
                        switchDisturbRemind.setSelected(true);
                        timePicLayout.setVisibility(View.VISIBLE);
                    } else {
                        switchDisturbRemind.setSelected(false);
                        timePicLayout.setVisibility(View.GONE);
                    }
                    saveToLocal();
                } else {
                    if (lastbraceletConfig.getDndMode() == 1) {
                        lastbraceletConfig.setDndMode(0);
                    } else {
                        lastbraceletConfig.setDndMode(1);
                    }
                }
                break;
        }
    }

    /**
     * Hands lastbraceletConfig to the provider and persists it, so later screens and the cached
     * first render in onResume see the confirmed value.
     */
    private void saveToLocal() {
        BraceletConfigProvider braceletConfigPrivider = CuApplication.getBraceletConfigPrivider();
        braceletConfigPrivider.setBraceletConfig(lastbraceletConfig);
        braceletConfigPrivider.saveData();
    }

    /**
     * When the bracelet is not connected this only starts a connection, and the saved change is
     * not sent from this path once it connects.
     */
    private void setToBond(int type) {
        if (mDeviceManager.isConnect()) {
            setDndTime(type);
        } else {
            conectBond();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the dialog opens. Otherwise onResume, which runs every time
        // the screen returns to the foreground, would show the tutorial again.
        if (isNew) {
            isNew = false;
            showGestureCourse();
        }
        // The cached config is rendered first so the switches are right at once. The network
        // result then overwrites them.
        loadBraceletConfigInfoToUI();
        //加载数据
        loadBraceletConfigInfo();

    }

    private void loadBraceletConfigInfo() {
        DeviceConfigInfo reqeuest = new DeviceConfigInfo();
        reqeuest.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        reqeuest.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        ConfigInfoApi configInfoApi = new ConfigInfoApi(new HttpOnNextListener<BraceletConfig>() {
            @Override
            public void onStart() {
                super.onStart();
                // Any earlier error view is hidden at each attempt, but the loading view appears
                // only for attempts before the first success.
                errorLayout.setVisibility(View.GONE);
                if (isfist) {
                    showLoadding();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // After one success, a failed refresh keeps the existing content instead of
                // showing the error view.
                if (isfist) {
                    errorLayout.setVisibility(View.VISIBLE);
                    scrollBong.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after both success and error, so the loading view shown in onStart is
                // always removed.
                hideLoadding();
            }

            @Override
            public void onSuccess(BraceletConfig braceletConfig) {
                scrollBong.setVisibility(View.VISIBLE);
                isfist = false;
                // A null body counts as success, and the provider's cached config is used instead.
                // The server copy, when present, is persisted before it becomes
                // lastbraceletConfig.
                if (braceletConfig != null) {
                    BraceletConfigProvider braceletConfigPri = CuApplication.getBraceletConfigPrivider();
                    braceletConfigPri.setBraceletConfig(braceletConfig);
                    braceletConfigPri.saveData();
                    lastbraceletConfig = braceletConfig;
                } else {
                    lastbraceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
                }
                loadBraceletConfigInfoToUI();
            }

        }, this);
        configInfoApi.addRequstBody(reqeuest);
        httpManager.doHttpDealF(configInfoApi);
    }

    /**
     * Only the call-remind switch is refreshed here; the do-not-disturb switch and time layout
     * change only in saveBraceletConfigInfo.
     */
    private void loadBraceletConfigInfoToUI() {
        if (lastbraceletConfig == null) {
            return;
        }
        if (lastbraceletConfig.getIncomeRemind() == 1) {
            switchPhoneRemind.setSelected(true);
        } else {
            switchPhoneRemind.setSelected(false);
        }
        // The stored config is pushed to the bracelet once per set flag. The flag is cleared only
        // when the bracelet is connected, so a later load retries.
        if (CuApplication.getUserInfoDataProvider().isSendFlag() && mDeviceManager.isConnect()) {
            sendConfigBong();
            CuApplication.getUserInfoDataProvider().setSendFlag(false);
        }

    }

    /**
     * Used by initData and setToBond. The success callback is empty, so nothing is resent once a
     * connection comes up.
     */
    private void conectBond() {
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

    /**
     * Only type 1 sends anything. Each of the four flags is true only when it equals 1, then is
     * coded 1 for on or 2 for off. For example, incomeRemind 0 sends setMissedCall(2). Type 2
     * sends nothing to the bracelet.
     */
    private void setDndTime(int type) {
        int incomeRemind = 1;
        int shortMsgRemind = 0;
        int qqMsgRemind = 0;
        int wchatMsgRemind = 0;
        if (type == 1) {
            //切换
            incomeRemind = lastbraceletConfig.getIncomeRemind();
            shortMsgRemind = lastbraceletConfig.getShortMsgRemind();
            qqMsgRemind = lastbraceletConfig.getQqMsgRemind();
            wchatMsgRemind = lastbraceletConfig.getWchatMsgRemind();
            boolean incomeRemindBoolean = false;
            if (incomeRemind == 1) {
                incomeRemindBoolean = true;
            }
            boolean shortMsgRemindBoolean = false;
            if (shortMsgRemind == 1) {
                shortMsgRemindBoolean = true;
            }
            boolean qqMsgRemindBoolean = false;
            if (qqMsgRemind == 1) {
                qqMsgRemindBoolean = true;
            }
            boolean wchatMsgRemindBoolean = false;
            if (wchatMsgRemind == 1) {
                wchatMsgRemindBoolean = true;
            }

            RemindEntity remind = new RemindEntity();
            remind.setMissedCall(incomeRemindBoolean ? 1 : 2);
            remind.setQq(qqMsgRemindBoolean ? 1 : 2);
            remind.setShortMessage(shortMsgRemindBoolean ? 1 : 2);
            remind.setWeChat(wchatMsgRemindBoolean ? 1 : 2);
            mDeviceManager.setRemindSwitch(remind);
        }
    }

    @OnClick(R.id.switchRemind)
    public void gotoActivityRemind(View view) {
        // Every handler except the gesture tutorial stops when checkBleDevice returns false.
        if (!checkBleDevice()) {
            return;
        }
        startActivity(new Intent(this, DeviceDalmeroActivityRemindActivity.class));
    }

    @OnClick(R.id.tv_messageRemind)
    public void gotoMessageRemind(View view) {
        if (!checkBleDevice()) {
            return;
        }
        startActivity(new Intent(getContext(), DeviceDalmeroMessageActivity.class));
    }

    @OnClick(R.id.switchPhoneRemind)
    public void gotoCallRemind(View view) {
        if (!checkBleDevice()) {
            return;
        }
        // The new value is taken from the switch's current selection, not from the config. The
        // switch itself changes only after the server accepts the save.
        if (switchPhoneRemind.isSelected()) {
            lastbraceletConfig.setIncomeRemind(0);
            updateToNet(1);
        } else {
            lastbraceletConfig.setIncomeRemind(1);
            updateToNet(1);
        }
    }

    @OnClick(R.id.tv_removeBind)
    public void gotoRemoveBind(View view) {
        if (!checkBleDevice()) {
            return;
        }
        showRemoveBindDialog();
    }

    @OnClick(R.id.tv_gestureCourse)
    public void gotoGestureCourse(View view) {
        showGestureCourse();
    }

    /**
     * Builds three tutorial pages with four dots, the fourth hidden. Selecting page n highlights
     * the dot for n and greys the rest; e.g. page 1 lights dot2.
     */
    public void showGestureCourse() {
        CBDialogBuilder builder = new CBDialogBuilder(DeviceDalmeroActivity.this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        final View view = LayoutInflater.from(DeviceDalmeroActivity.this).inflate(R.layout.dialog_bind_bong_gesture_layout, null);
        LinearLayout btnClose = view.findViewById(R.id.btnClose);
        WrapContentHeightViewPager viewPager = view.findViewById(R.id.viewPager);
        final View dot1 = view.findViewById(R.id.dot1);
        final View dot2 = view.findViewById(R.id.dot2);
        final View dot3 = view.findViewById(R.id.dot3);
        final View dot4 = view.findViewById(R.id.dot4);
        dot4.setVisibility(View.GONE);
        dot3.setVisibility(View.VISIBLE);
        List<View> views = new ArrayList<>();
        View gestureOneView = LayoutInflater.from(DeviceDalmeroActivity.this).inflate(R.layout.device_gesture_jc_one_layout,null);
        View gestureTwoView = LayoutInflater.from(DeviceDalmeroActivity.this).inflate(R.layout.device_gesture_jc_two_layout,null);
        View gestureThreeView = LayoutInflater.from(DeviceDalmeroActivity.this).inflate(R.layout.device_gesture_jc_three_layout,null);
        views.add(gestureOneView);
        views.add(gestureTwoView);
        views.add(gestureThreeView);
        // The dots are set for page 0 here because the listener runs only when the selected page
        // changes.
        dot1.setBackgroundResource(R.drawable.welcome_dot);
        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
        viewPager.setAdapter(new ViewPagerAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0 :
                        dot1.setBackgroundResource(R.drawable.welcome_dot);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 1 : dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 2 : dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 3 : dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        builder.setView(view);
        final Dialog showGestureCourse = builder.create();
        showGestureCourse.show();
        // The close handler is attached after show; it only dismisses this dialog.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGestureCourse.dismiss();
            }
        });
    }

    /**
     * Confirm starts the unbind request and closes the dialog at once, without waiting for the
     * result. Cancel only closes the dialog.
     */
    private void showRemoveBindDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.content);
        tvContent.setText(R.string.remove_bind_prompt_text);

        TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        builder.setView(contentView);
        final Dialog locationDialog = builder.create();
        locationDialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MAC is passed with its colons, unlike in the config requests.
                loadRemoveBind(CuApplication.getUserInfoDataProvider().getBraceletMac());
                locationDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationDialog.dismiss();
            }
        });
    }


    /**
     * Only success clears the local binding: the "braceletMac" preference and user-info MAC are
     * emptied, the brand is reset to 0, the bracelet is disconnected, and the screen finishes. On
     * error the binding stays.
     */
    private void loadRemoveBind(String mac) {
        DeviceUnbindRequest request = new DeviceUnbindRequest();
        request.setMac(mac);
        DeviceUnbindApi deviceCherckApi = new DeviceUnbindApi(new HttpOnNextListener<String>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String o) {
                new AppPreferences(CuApplication.getContext()).put("braceletMac", "");
                CuApplication.getUserInfoDataProvider().setBraceletMac("");
                CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
                mDeviceManager.deviceDisconnect();
                finish();
            }
        }, this);
        deviceCherckApi.setLoadContent("解绑中");
        deviceCherckApi.setShowProgress(true);
        deviceCherckApi.addRequstBody(request);
        httpManager.doHttpDealF(deviceCherckApi);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of Back finishes the screen; repeated events from a held key go straight
        // to super.
        if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.retryLoad)
    public void retryLoad(View view) {
        loadBraceletConfigInfo();
    }

    /**
     * Does nothing unless connected. It pushes the message flags and long-sit settings from the
     * provider's stored config, then writes that config back and saves it.
     */
    private void sendConfigBong() {
        if (mDeviceManager.isConnect()) {
            BraceletConfig config = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
            setMsgRemind(config);
            setHealthRemind(config);
            CuApplication.getBraceletConfigPrivider().setBraceletConfig(config);
            CuApplication.getBraceletConfigPrivider().saveData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_dalmero_layout;
    }

    public boolean checkBleDevice() {
       return DeviceManager.checkBleOpen(getContext());
    }

    /**
     * Each page is a prebuilt view. instantiateItem returns the view itself as the page key, so
     * isViewFromObject is an identity check. A null list gives zero pages.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem( ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The same mapping as setDndTime is used: a flag of 1 is sent as 1 (on), any other value as 2
     * (off).
     */
    private void setMsgRemind(BraceletConfig config) {
        RemindEntity remind = new RemindEntity();
        remind.setWeChat(config.getWchatMsgRemind() == 1 ? 1 : 2);
        remind.setMissedCall(config.getIncomeRemind() == 1 ? 1 : 2);
        remind.setQq(config.getQqMsgRemind() == 1 ? 1 : 2);
        remind.setShortMessage(config.getShortMsgRemind() == 1 ? 1 : 2);
        mDeviceManager.setRemindSwitch(remind);
        mDeviceManager.setRemindSwitch(remind);
    }

    /**
     * The long-sit switch is on only when activityRemind is 1. The windows default to 07:00-10:00
     * and 14:00-18:00, and each default holds when its string is empty or doesn't split into two
     * parts.
     */
    private void setHealthRemind(BraceletConfig config) {
        mDeviceManager.setLongSitSwitch(config.getActivityRemind() == 1);
        HealthSetEntity health = new HealthSetEntity();
        int amStartHH = 7, amStartMM = 0, amEndHH = 10, amEndMM = 0, pmStartHH = 14, pmStartMM = 0, pmEndHH = 18, pmEndMM = 0;

        //早晨提醒
        if (!StringUtils.isEmpty(config.getRemindAMTime()) && config.getRemindAMTime().split("-").length == 2) {
            String[] amRemindTime = config.getRemindAMTime().split("-");
            if (!StringUtils.isEmpty(amRemindTime[0])) {
                String[] amStartTime = amRemindTime[0].split(":");
                amStartHH = Integer.valueOf(amStartTime[0]);
                amStartMM = Integer.valueOf(amStartTime[1]);
            }
            if (!StringUtils.isEmpty(amRemindTime[1])) {
                String[] amEndTime = amRemindTime[1].split(":");
                amEndHH = Integer.valueOf(amEndTime[0]);
                amEndMM = Integer.valueOf(amEndTime[1]);
            }
        }

        //下午提醒
        if (!StringUtils.isEmpty(config.getRemindPMTime()) && config.getRemindPMTime().split("-").length == 2) {
            String[] pmRemindTime = config.getRemindPMTime().split("-");
            if (!StringUtils.isEmpty(pmRemindTime[0])) {
                String[] pmStartTime = pmRemindTime[0].split(":");
                pmStartHH = Integer.valueOf(pmStartTime[0]);
                pmStartMM = Integer.valueOf(pmStartTime[1]);
            }
            if (!StringUtils.isEmpty(pmRemindTime[1])) {
                String[] pmEndTime = pmRemindTime[1].split(":");
                pmEndHH = Integer.valueOf(pmEndTime[0]);
                pmEndMM = Integer.valueOf(pmEndTime[1]);
            }
        }

        health.setAmStartHH(amStartHH);
        health.setAmStartMM(amStartMM);
        health.setAmEndHH(amEndHH);
        health.setAmEndMM(amEndMM);
        health.setPmStartHH(pmStartHH);
        health.setPmStartMM(pmStartMM);
        health.setPmEndHH(pmEndHH);
        health.setPmEndMM(pmEndMM);
        // The interval comes straight from splitTime with no default.
        health.setIntervalTime(config.getSplitTime());
        mDeviceManager.setLongSitInfo(health);
    }


}
