/*
 * Shows and edits the settings of a bound bracelet: the incoming-call reminder, do-not-disturb
 * mode with its start and end times, links to the activity and message reminder screens, a gesture
 * guide, and unbinding. initData loads the cached BraceletConfig from the application provider
 * into lastbraceletConfig. onResume draws that copy at once and then fetches the server copy,
 * which replaces it and is persisted. Each edit changes lastbraceletConfig first and then posts
 * the whole config through updateToNet with a type code (1 call reminder, 2 do-not-disturb mode, 3
 * start time, 4 end time). saveBraceletConfigInfo then either commits the change to the views and
 * local storage or undoes it in memory.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class DeviceBongActivity extends BaseTitleCompatActivity {

    /**
     * setData shows this prompt and hides the divider below, or the reverse, depending on the
     * bracelet brand.
     */
    @BindView(R.id.callRemindPrompt)
    TextView callRemindPrompt;
    @BindView(R.id.line)
    View line;
    /**
     * Obtained in initData from DeviceManager.getInstance with the application context.
     */
    private DeviceManager mDeviceManager;

    /**
     * Intent extra key; when the extra is true, onResume opens the gesture guide once.
     */
    public static final String IS_NEW = "is_new";

    /**
     * Cleared on first use in onResume, so returning to the screen later does not reopen the
     * guide.
     */
    private boolean isNew = false;

    /**
     * Its selected state mirrors incomeRemind == 1, and gotoCallRemind reads it to decide which
     * way to toggle.
     */
    @BindView(R.id.switchPhoneRemind)
    TextView switchPhoneRemind;

    /**
     * Its selected state mirrors dndMode == 1 and goes together with the visibility of
     * timePicLayout.
     */
    @BindView(R.id.switchDisturbRemind)
    TextView switchDisturbRemind;
    /**
     * Shows the start time string exactly as stored in the config, for example "23:00".
     */
    @BindView(R.id.tv_startDisturbTime)
    TextView tv_startDisturbTime;
    @BindView(R.id.tv_endDisturbTime)
    TextView tv_endDisturbTime;


    /**
     * Hidden, together with showing errorLayout, only when the first server load fails; shown
     * again on any successful load.
     */
    @BindView(R.id.scrollBong)
    ScrollView scrollBong;

    /**
     * Holds the retry control wired to retryLoad.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;


    /**
     * Visible only while do-not-disturb mode is on, so the time rows are reachable only then.
     */
    @BindView(R.id.timePicLayout)
    LinearLayout timePicLayout;

    /**
     * Working copy of the settings that every tap handler edits before saving; it is replaced
     * wholesale by a successful server load.
     */
    private BraceletConfig lastbraceletConfig;

    /**
     * Last start time known to be saved or loaded, used by saveBraceletConfigInfo case 3 to roll
     * back a failed save.
     */
    private String stardDnd;

    /**
     * Last end time known to be saved or loaded, used by saveBraceletConfigInfo case 4 to roll
     * back a failed save.
     */
    private String endDnd;

    /**
     * True until the first successful server load; while true, loads show the spinner and, on
     * failure, the error layout, so later refreshes from onResume run silently.
     */
    private boolean isfist = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before setData, because setData branches on the brand that initData
        // reads.
        super.onCreate(savedInstanceState);
        setTitleText(R.string.my_bracelet_text);
        setBackView();
        initData();
        setData();
    }

    /**
     * BONG_4 hides the call reminder prompt and shows the divider; BONG_3HR and every other brand
     * show the prompt and hide the divider.
     */
    private void setData() {
        if(brand == Devices.BONG_3HR){
            callRemindPrompt.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }else if(brand == Devices.BONG_4){
            callRemindPrompt.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }else{
            callRemindPrompt.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Hour and minute of the do-not-disturb start, defaulting to 23:00 until parsed from the
     * config or chosen in the picker.
     */
    private int starth = 23;
    private int startm = 0;

    /**
     * Hour and minute of the do-not-disturb end, defaulting to 7:00 until parsed from the config
     * or chosen in the picker.
     */
    private int endh = 7;
    private int endm = 0;

    /**
     * Kept in fields so the confirm and cancel listeners, which are created inside the builder
     * call, can reach the picker that exists only after build returns.
     */
    private TimePickerView pickerViewStart;
    private TimePickerView pickerViewEnd;
    /**
     * Placeholder value of 1 until initData reads the real brand from the user info provider.
     */
    private int brand = 1;

    /**
     * Until the server load in onResume succeeds, the screen works on this cached config, which
     * loadBraceletConfigInfoToUI skips drawing when it is null.
     */
    private void initData() {
        mDeviceManager = DeviceManager.getInstance(getApplication());
        isNew = getIntent().getBooleanExtra(IS_NEW, false);
        lastbraceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
    }

    /**
     * Sends every setting in lastbraceletConfig, not only the changed one, so the server always
     * receives a full snapshot; type is passed through to the callbacks so the right field is
     * committed or rolled back.
     */
    private void updateToNet(final int type){
        BraceletConfigRequest request = new BraceletConfigRequest();
        // Colons are stripped from the MAC, so "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF";
        // loadRemoveBind, by contrast, sends the MAC as stored.
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());

        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        request.setActivityRemind(lastbraceletConfig.getActivityRemind());
        request.setRemindStartTime(lastbraceletConfig.getRemindStartTime());
        request.setRemindEndTime(lastbraceletConfig.getRemindEndTime());
        int[] weeks = lastbraceletConfig.getRemindWeek();
        // Used when the config has no week array, so the request always carries a week list.
        String remindWeek = "1,2,3,4,5";
        if(weeks != null){
            remindWeek = StringUtils.join(weeks, ",");
        }
        request.setRemindWeek(remindWeek);
        request.setMessageRemind(lastbraceletConfig.getMessageRemind());
        request.setQqMsgRemind(lastbraceletConfig.getQqMsgRemind());
        request.setWchatMsgRemind(lastbraceletConfig.getWchatMsgRemind());
        request.setShortMsgRemind(lastbraceletConfig.getShortMsgRemind());
        request.setAppMsgRemind(lastbraceletConfig.getAppMsgRemind());

        request.setDndMode(lastbraceletConfig.getDndMode());
        request.setDndStartTime(lastbraceletConfig.getDndStartTime());
        request.setDndEndTime(lastbraceletConfig.getDndEndTime());
        request.setIncomeRemind(lastbraceletConfig.getIncomeRemind());

        // Failure undoes the in-memory change; success commits it to the views and storage and
        // then calls setToBond with the same type.
        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String eMsg) {
                super.onError(eMsg);
                saveBraceletConfigInfo(type, false);
            }

            @Override
            public void onSuccess(String result) {
                saveBraceletConfigInfo(type, true);
                setToBond(type);

            }
        }, this);
        // Shows a blocking progress indicator with the "saving" text while the request runs.
        configSaveApi.setLoadContent("保存中");
        configSaveApi.setShowProgress(true);
        configSaveApi.addRequstBody(request);
        httpManager.doHttpDealF(configSaveApi);
    }

    /**
     * Called after each save; on success it redraws the affected view from the already-changed
     * config and persists it, and on failure it restores the previous value. For types 1 and 2 the
     * tap flipped the flag, so flipping it back restores it: incomeRemind 0, tapped to 1, failed
     * save, back to 0.
     */
    private void saveBraceletConfigInfo(int type, boolean isSuccess){
        switch (type){
            case 1:
                // The call switch is changed only here, after the server accepted the change, so
                // on failure it still shows the old state.
                if(isSuccess){
                    if(lastbraceletConfig.getIncomeRemind() == 1){
                        switchPhoneRemind.setSelected(true);
                    }else{
                        switchPhoneRemind.setSelected(false);
                    }
                    saveToLocal();
                }else{
                    if(lastbraceletConfig.getIncomeRemind() == 1){
                        lastbraceletConfig.setIncomeRemind(0);
                    }else{
                        lastbraceletConfig.setIncomeRemind(1);
                    }
                }
                break;
            case 2:
                if(isSuccess){
                    if(lastbraceletConfig.getDndMode() == 1){
                        switchDisturbRemind.setSelected(true);
                        timePicLayout.setVisibility(View.VISIBLE);
                    }else{
                        switchDisturbRemind.setSelected(false);
                        timePicLayout.setVisibility(View.GONE);
                    }
                    saveToLocal();
                }else{
                    if(lastbraceletConfig.getDndMode() == 1){
                        lastbraceletConfig.setDndMode(0);
                    }else{
                        lastbraceletConfig.setDndMode(1);
                    }
                }
                break;
            case 3:
                // Re-parses the saved start time, so "22:30" gives starth 22 and startm 30, and
                // makes it the new rollback value in stardDnd.
                if(isSuccess){
                    String startT = lastbraceletConfig.getDndStartTime();
                    // An empty stored start time falls back to "23:00".
                    if(StringUtils.isEmpty(startT)){
                        startT = "23:00";
                    }
                    String[] timeStarts = startT.split(":");
                    starth = Integer.valueOf(timeStarts[0]);
                    startm = Integer.valueOf(timeStarts[1]);
                    tv_startDisturbTime.setText(startT);
                    stardDnd = startT;
                    saveToLocal();
                }else{
                    // Restores the last confirmed start time; the label was never changed, so
                    // nothing else needs undoing.
                    lastbraceletConfig.setDndStartTime(stardDnd);
                }
                break;
            case 4:
                // Mirrors case 3 for the end time and makes the saved value the new rollback point
                // in endDnd.
                if(isSuccess){
                    String endT = lastbraceletConfig.getDndEndTime();
                    // An empty stored end time falls back to the literal below.
                    if(StringUtils.isEmpty(endT)){
                        endT = "23:00";
                    }
                    String[] timeEnds = endT.split(":");
                    endh = Integer.valueOf(timeEnds[0]);
                    endm = Integer.valueOf(timeEnds[1]);
                    tv_endDisturbTime.setText(endT);
                    endDnd = endT;
                    saveToLocal();
                }else{
                    lastbraceletConfig.setDndEndTime(endDnd);
                }
                break;
        }
    }

    /**
     * Called only after a successful server save, so the locally cached config that initData reads
     * next time matches what the server accepted.
     */
    private void saveToLocal(){
        BraceletConfigProvider configProvider = CuApplication.getBraceletConfigPrivider();
        configProvider.setBraceletConfig(lastbraceletConfig);
        configProvider.saveData();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the settings are redrawn from memory and fetched
        // again from the server each time.
        super.onResume();
        if(isNew){
            isNew = false;
            showGestureCourse();
        }
        loadBraceletConfigInfoToUI();
        loadBraceletConfigInfo();
    }

    private void conectBond(){

    }

    /**
     * Requests the config by stripped MAC and brand. A non-null result becomes the working copy
     * and is cached locally; a null result falls back to the provider's cached copy. Either way
     * the views are redrawn.
     */
    private void loadBraceletConfigInfo(){
        DeviceConfigInfo configInfo = new DeviceConfigInfo();
        configInfo.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":",""));
        configInfo.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        ConfigInfoApi configInfoApi = new ConfigInfoApi(new HttpOnNextListener<BraceletConfig>() {
            @Override
            public void onStart() {
                super.onStart();
                // Clears any earlier error state before each request, including retries.
                errorLayout.setVisibility(View.GONE);
                if(isfist) {
                    showLoadding();
                }
            }

            @Override
            public void onError(String eMsg) {
                super.onError(eMsg);
                // Later failures keep the settings already on screen instead of replacing them
                // with the error layout.
                if(isfist){
                    errorLayout.setVisibility(View.VISIBLE);
                    scrollBong.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs whether or not showLoadding was called for this request, so the spinner is
                // always cleared when a load ends.
                hideLoadding();
            }

            @Override
            public void onSuccess(BraceletConfig cloudBraceletConfig) {
                // Undoes the hidden state left by a failed first load once a retry succeeds.
                scrollBong.setVisibility(View.VISIBLE);

                // From here on, loads no longer show the spinner or the error layout.
                isfist = false;
                if(cloudBraceletConfig != null){
                    BraceletConfigProvider configProvider = CuApplication.getBraceletConfigPrivider();
                    configProvider.setBraceletConfig(cloudBraceletConfig);
                    configProvider.saveData();
                    lastbraceletConfig = cloudBraceletConfig;
                }else{
                    BraceletConfigProvider configProvider = CuApplication.getBraceletConfigPrivider();
                    lastbraceletConfig = configProvider.getBraceletConfig();
                }
                loadBraceletConfigInfoToUI();
            }
        }, this);
        configInfoApi.addRequstBody(configInfo);
        httpManager.doHttpDealF(configInfoApi);
    }

    /**
     * Pushes the working copy into the switches and time labels, filling empty times with 23:00
     * and 7:00 and writing those defaults back so later saves send them. Times are split on the
     * colon, so "7:00" gives endh 7 and endm 0; a value without a colon or with non-digit parts
     * throws from the index access or Integer.valueOf.
     */
    private void loadBraceletConfigInfoToUI(){
        if(lastbraceletConfig == null){
            return;
        }
        if(lastbraceletConfig.getIncomeRemind() == 1){
            switchPhoneRemind.setSelected(true);
        }else{
            switchPhoneRemind.setSelected(false);
        }
        if(lastbraceletConfig.getDndMode() == 1){
            switchDisturbRemind.setSelected(true);
            timePicLayout.setVisibility(View.VISIBLE);
        }else{
            switchDisturbRemind.setSelected(false);
            timePicLayout.setVisibility(View.GONE);
        }
        String startT = lastbraceletConfig.getDndStartTime();
        if(StringUtils.isEmpty(startT)){
            startT = "23:00";
            lastbraceletConfig.setDndStartTime(startT);
        }
        String[] timeStarts = startT.split(":");
        starth = Integer.valueOf(timeStarts[0]);
        startm = Integer.valueOf(timeStarts[1]);
        tv_startDisturbTime.setText(startT);
        // Each redraw resets the rollback points to the values now shown.
        stardDnd = startT;
        String endT = lastbraceletConfig.getDndEndTime();
        if(StringUtils.isEmpty(endT)){
            endT = "7:00";
            lastbraceletConfig.setDndEndTime(endT);
        }
        String[] timeEnds = endT.split(":");
        endh = Integer.valueOf(timeEnds[0]);
        endm = Integer.valueOf(timeEnds[1]);
        tv_endDisturbTime.setText(endT);
        endDnd = endT;

        // The provider flag makes sendConfigBong run once; clearing it stops later redraws from
        // calling it again.
        if(CuApplication.getUserInfoDataProvider().isSendFlag()){
            sendConfigBong();
            CuApplication.getUserInfoDataProvider().setSendFlag(false);
        }
    }

    private void sendConfigBong(){
    }

    private void setToBond(int type){
    }




    /**
     * Types 2 to 4 all concern do-not-disturb and go through sendDndToBong; type 1 reads the call
     * and message reminder flags into booleans.
     */
    private void setDndTime(int type){
        switch (type){
            case 1:
                boolean isIncomingOn = lastbraceletConfig.getIncomeRemind() == 1;//来电提醒
                boolean isSMSOn = lastbraceletConfig.getShortMsgRemind() == 1;
                boolean isQQOn = lastbraceletConfig.getQqMsgRemind() == 1;
                boolean isWechatOn = lastbraceletConfig.getWchatMsgRemind() == 1;
                break;
            case 2:
                sendDndToBong();
                break;
            case 3:
                sendDndToBong();
                break;
            case 4:
                sendDndToBong();
                break;
        }
    }

    /**
     * Parses the do-not-disturb start and end into hours and minutes, writing "23:00" or "07:00"
     * into the config when a time is empty.
     */
    private void sendDndToBong(){
        boolean isDNDon = lastbraceletConfig.getDndMode() == 1;//免打扰模式
        String startT = lastbraceletConfig.getDndStartTime();
        if(StringUtils.isEmpty(startT)){
            startT = "23:00";
            lastbraceletConfig.setDndStartTime(startT);
        }
        String[] timeStarts = startT.split(":");
        int timeStartIntH = Integer.valueOf(timeStarts[0]);
        int timeStartIntM = Integer.valueOf(timeStarts[1]);
        String endT = lastbraceletConfig.getDndEndTime();
        if(StringUtils.isEmpty(endT)){
            endT = "07:00";
            lastbraceletConfig.setDndEndTime(endT);
        }
        String[] timeEnds = endT.split(":");
        int timeEndIntH = Integer.valueOf(timeEnds[0]);
        int timeEndIntM = Integer.valueOf(timeEnds[1]);
    }

    /**
     * Like the other settings handlers, it does nothing unless checkBleDevice returns true.
     */
    @OnClick(R.id.gotoActivityRemind)
    public void gotoActivityRemind(View view){
        if(!checkBleDevice()){
            return;
        }
        startActivity(new Intent(this, DeviceActivityRemindActivity.class));
    }

    @OnClick(R.id.gotoMessageRemind)
    public void gotoMessageRemind(View view){
        if(!checkBleDevice()){
            return;
        }
        startActivity(new Intent(getContext(), DeviceBongMessageActivity.class));
    }

    /**
     * Sets incomeRemind to the opposite of what the switch shows and saves with type 1; the switch
     * itself changes only after the server accepts. A missing config makes the tap do nothing.
     */
    @OnClick(R.id.gotoCallRemind)
    public void gotoCallRemind(View view){
        if(!checkBleDevice()){
            return;
        }
        if(lastbraceletConfig == null){
            return;
        }
        if(switchPhoneRemind.isSelected()){
            lastbraceletConfig.setIncomeRemind(0);
            updateToNet(1);
        }else{
            lastbraceletConfig.setIncomeRemind(1);
            updateToNet(1);
        }
    }

    @OnClick(R.id.switchDisturbRemind)
    public void switchDisturbRemind(View view){
        if(!checkBleDevice()){
            return;
        }
        // Turning off only changes the flag, so the switch and time rows stay until the save
        // succeeds; turning on shows them at once, before the request.
        if(switchDisturbRemind.isSelected()){
            lastbraceletConfig.setDndMode(0);
            updateToNet(2);
        }else{
            lastbraceletConfig.setDndMode(1);
            switchDisturbRemind.setSelected(true);
            timePicLayout.setVisibility(View.VISIBLE);
            updateToNet(2);
        }
    }

    @OnClick(R.id.startRemindTime)
    public void startRemindTime(View view){
        if(!checkBleDevice()){
            return;
        }
        showStartTimeSelect();
    }

    /**
     * Builds an hour-and-minute picker preset to the stored start time on today's date, or to the
     * current time when none is stored. A confirmed choice is written into the config and saved
     * with type 3; the label and starth are committed by saveBraceletConfigInfo only on success.
     */
    private void showStartTimeSelect(){
        Calendar nCalendar = Calendar.getInstance();
        Calendar cal = nCalendar;
        long minTime = System.currentTimeMillis();
        if(lastbraceletConfig != null && !StringUtils.isEmpty(lastbraceletConfig.getDndStartTime())){
            String day = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            // A stored "22:30" becomes today's date followed by " 22:30" and is parsed to
            // milliseconds with the matching pattern.
            minTime = DateUtils.parseDateMill(day +  " " + lastbraceletConfig.getDndStartTime(), "yyyy-MM-dd HH:mm");
        }
        cal.setTimeInMillis(minTime);
        pickerViewStart = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(lastbraceletConfig == null){
                    return;
                }
                starth = DateUtils.getHour(date.getTime());
                startm = DateUtils.getMinute(date.getTime());
                // Each part goes through StringUtils.strFormat2 before being joined with a colon
                // into the stored time string.
                lastbraceletConfig.setDndStartTime(StringUtils.strFormat2(StringUtils.valueOf(starth)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm)));
                updateToNet(3);
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("开始时间");
                //设置按钮的点击事件
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onTimeSelect with the current wheel
                        // values, so only confirm saves; cancel just closes.
                        pickerViewStart.returnData();
                        pickerViewStart.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewStart.dismiss();
                    }
                });

            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("","","","","","")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(cal)
                .setRangDate(cal,cal)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewStart.show();
    }

    /**
     * Same flow as showStartTimeSelect for the end time: preset from the stored end time, write
     * back on confirm, and save with type 4.
     */
    private void showEndTimeSelect(){
        Calendar nCalendar = Calendar.getInstance();
        Calendar cal = nCalendar;
        long minTime = System.currentTimeMillis();
        if(lastbraceletConfig != null && !StringUtils.isEmpty(lastbraceletConfig.getDndEndTime())){
            String day = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            minTime = DateUtils.parseDateMill(day +  " " + lastbraceletConfig.getDndEndTime(), "yyyy-MM-dd HH:mm");
        }
        cal.setTimeInMillis(minTime);
        pickerViewEnd = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(lastbraceletConfig == null){
                    return;
                }
                endh = DateUtils.getHour(date.getTime());
                endm = DateUtils.getMinute(date.getTime());
                lastbraceletConfig.setDndEndTime(StringUtils.strFormat2(StringUtils.valueOf(endh)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm)));
                updateToNet(4);
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("结束时间");
                //设置按钮的点击事件
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewEnd.returnData();
                        pickerViewEnd.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewEnd.dismiss();
                    }
                });

            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("","","","","","")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(cal)
                .setRangDate(cal,cal)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewEnd.show();
    }

    @OnClick(R.id.endRemindTime)
    public void endRemindTime(View view){
        if(!checkBleDevice()){
            return;
        }
        showEndTimeSelect();
    }

    @OnClick(R.id.gotoRestart)
    public void gotoRestart(View view){
        if(!checkBleDevice()){
            return;
        }
    }

    /**
     * Opens a confirmation dialog first; the unbind request is sent only from its confirm button.
     */
    @OnClick(R.id.gotoRemoveBind)
    public void gotoRemoveBind(View view){
        if(!checkBleDevice()){
            return;
        }
        showRemoveBindDialog();
    }

    @OnClick(R.id.gotoGestureCourse)
    public void gotoGestureCourse(View view) {
        // Unlike the settings handlers, it opens the guide without the checkBleDevice check.
        showGestureCourse();
    }

    /**
     * Builds a dialog with a ViewPager of gesture pages: BONG_3HR gets four pages and the third
     * and fourth dots are made visible, and other brands get two pages (the first and the fourth
     * layouts). onPageSelected highlights the dot at the page index, so in the two-page case the
     * fourth layout lights the second dot.
     */
    public void showGestureCourse() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_bong_gesture_layout, null);
        LinearLayout btnClose = (LinearLayout) contentView.findViewById(R.id.btnClose);
        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) contentView.findViewById(R.id.viewPager);
        final View dot1 = contentView.findViewById(R.id.dot1);
        final View dot2 = contentView.findViewById(R.id.dot2);
        final View dot3 = contentView.findViewById(R.id.dot3);
        final View dot4 = contentView.findViewById(R.id.dot4);
        List<View> views = new ArrayList<View>();
        View gestureOne = LayoutInflater.from(this).inflate(R.layout.device_gesture_one_layout, null);
        View gestureTwo = LayoutInflater.from(this).inflate(R.layout.device_gesture_two_layout, null);
        View gestureThree = LayoutInflater.from(this).inflate(R.layout.device_gesture_three_layout, null);
        View gestureFour = LayoutInflater.from(this).inflate(R.layout.device_gesture_four_layout, null);
        views.add(gestureOne);
        if(CuApplication.getUserInfoDataProvider().getBrackletBrand() == Devices.BONG_3HR){//品牌为1时多显示两页手势指导
            views.add(gestureTwo);
            views.add(gestureThree);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
        }
        views.add(gestureFour);
        dot1.setBackgroundResource(R.drawable.welcome_dot);
        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
        viewPager.setAdapter(new ViewPagerAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
        //设置按钮的点击事件
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Serves prebuilt views as pages; each page object is the view itself, so isViewFromObject
     * compares by identity, and a null list counts as zero pages.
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
            // The same view instance is added back each time its page is created and removed in
            // destroyItem, so a view is never in two containers at once.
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
     * Confirm sends the unbind request with the stored MAC and closes the dialog; cancel only
     * closes it.
     */
    private void showRemoveBindDialog(){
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
        //设置按钮的点击事件
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Both buttons only close the dialog.
     */
    private void showRestartDialog(){
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        content.setText(R.string.restart_prompt_text);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        //设置按钮的点击事件
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     *
     * 加载解绑
     */
    private void loadRemoveBind(String mac){
        // On success it clears the MAC in AppPreferences under "braceletMac" and in the user info
        // provider, resets the brand to 0 and closes the screen. No error handler is overridden
        // here, so a failed request leaves the binding data and the screen as they were.
        DeviceUnbindRequest request = new DeviceUnbindRequest();
        request.setMac(mac);
        DeviceUnbindApi unbindApi = new DeviceUnbindApi(new HttpOnNextListener() {

            @Override
            public void onSuccess(Object o) {
                AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
                appPreferences.put("braceletMac", "");
                CuApplication.getUserInfoDataProvider().setBraceletMac("");
                CuApplication.getUserInfoDataProvider().setBrackletBrand(0);
                finish();
            }
        }, this);
        unbindApi.setLoadContent("解绑中");
        unbindApi.setShowProgress(true);
        unbindApi.addRequstBody(request);
        httpManager.doHttpDealF(unbindApi);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not the key's auto-repeats, calls finish; every press still
        // reaches the superclass handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bong_layout;
    }

    @OnClick(R.id.retryLoad)
    public void retryLoad(View view){
        // Since isfist stays true until a load succeeds, a retry shows the spinner again and, if
        // it fails, the error layout again.
        loadBraceletConfigInfo();
    }

    /**
     * Gate used by most tap handlers, which return early when DeviceManager.checkBleOpen reports
     * false for this context.
     */
    public boolean checkBleDevice(){
        return DeviceManager.checkBleOpen(getContext());

    }
}
