/*
 * Shows and edits a bracelet's activity reminder: an on/off switch, a start and end time, and the
 * weekdays it repeats on. The screen works on its own copy of the config held by the application's
 * BraceletConfigProvider, and every edit changes that copy and then calls updateToNet, which posts
 * the whole config to the server. On success the copy is stored in the provider and saved; after
 * either success or error, loadBraceletConfigInfo rebuilds the copy and all views from the
 * provider, so a failed edit is discarded. Weekday choices are made in DevicePicDaysRemindActivity
 * and come back through onActivityResult, and every click handler first checks Bluetooth.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BraceletConfigProvider;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.DaysChooseTarget;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运动提醒
 */
public class DeviceActivityRemindActivity extends BaseTitleCompatActivity {

    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;

    @BindView(R.id.switchActivityRemind)
    ImageView switchActivityRemind;

    @BindView(R.id.remindLayout)
    LinearLayout remindLayout;

    @BindView(R.id.startRemindTime)
    RelativeLayout startRemindTime;

    @BindView(R.id.tv_startRemindTime)
    TextView tv_startRemindTime;

    @BindView(R.id.endRemindTime)
    RelativeLayout endRemindTime;

    @BindView(R.id.tv_endRemindTime)
    TextView tv_endRemindTime;

    /**
     * Holds one label per selected weekday and is also the click target that opens the weekday
     * chooser.
     */
    @BindView(R.id.daysContainer)
    LinearLayout daysContainer;
    RelativeLayout repeatDate;

    @BindView(R.id.scrollRemaind)
    ScrollView scrollRemaind;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @Override
    public int getLayoutId() {
        return R.layout.device_remind_layout;
    }

    /**
     * initView must run before initData, because loadBraceletConfigInfo marks entries in
     * daysChooseTargets, which initView fills.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.device_remind_text);
        setBackView();
        initView();
        initData();
    }

    /**
     * Builds seven unselected entries whose index equals the day number, 0 for Sunday up to 6 for
     * Saturday, and shows default times until the stored config is read.
     */
    private void initView() {
        tv_startRemindTime.setText("9:00");
        tv_endRemindTime.setText("18:00");
        for(int i=0;i<7;i++){
            DaysChooseTarget daysChooseTarget = new DaysChooseTarget();
            daysChooseTarget.setSelect(false);
            daysChooseTarget.setIntDays(weeksid[i]);
            daysChooseTarget.setStringDays(weeks[i]);
            daysChooseTargets.add(daysChooseTarget);
        }
    }

    private void initData() {
        mDeviceManager = DeviceManager.getInstance(this.getApplication());
        loadBraceletConfigInfo();
    }

    private DeviceManager mDeviceManager;
    /**
     * Working copy edited by this screen; it is null when the provider holds no config, and then
     * the initView defaults stay on screen.
     */
    private BraceletConfig braceletConfig;

    /**
     * Called on start and again after every save attempt, so it must reset all derived state from
     * the provider, not add to what is already there.
     */
    private void loadBraceletConfigInfo() {
        // Works on a copy so that edits stay out of the provider's cached object until the server
        // accepts them.
        braceletConfig = copyBraceletConfig(CuApplication.getBraceletConfigPrivider().getBraceletConfig());
        if (braceletConfig != null) {
            // An activityRemind of 0 means off; any other value shows the switch selected and the
            // time and day rows.
            if (braceletConfig.getActivityRemind() == 0) {
                switchActivityRemind.setSelected(false);
                remindLayout.setVisibility(View.GONE);
            } else {
                switchActivityRemind.setSelected(true);
                remindLayout.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(braceletConfig.getRemindStartTime())) {
                String remindStartTime = braceletConfig.getRemindStartTime();
                tv_startRemindTime.setText(remindStartTime);
                // The stored text must have the form hours:minutes, for example "9:00" gives
                // starth 9 and startm 0; another form makes Integer.valueOf or the index into
                // split throw.
                String[] split = remindStartTime.split(":");
                starth = Integer.valueOf(split[0]);
                startm = Integer.valueOf(split[1]);
            } else {
                // The default is written into the copy as well, so the next request sends it.
                braceletConfig.setRemindStartTime("9:00");
                tv_startRemindTime.setText("9:00");
                starth = 9;
                startm = 0;
            }
            if (!StringUtils.isEmpty(braceletConfig.getRemindEndTime())) {
                String remindEndTime = braceletConfig.getRemindEndTime();
                tv_endRemindTime.setText(remindEndTime);
                String[] split = remindEndTime.split(":");
                endh = Integer.valueOf(split[0]);
                endm = Integer.valueOf(split[1]);
            } else {
                braceletConfig.setRemindEndTime("18:00");
                tv_endRemindTime.setText("18:00");
                endh = 18;
                endm = 0;
            }

            // Clears old marks first, because after a failed save the list may still hold the
            // rejected selection.
            for (int i=0;i<daysChooseTargets.size();i++){
                daysChooseTargets.get(i).setSelect(false);
            }
            if(braceletConfig.getRemindWeek() != null){
                int[] remindWeek = braceletConfig.getRemindWeek();
                for (int i = 0;i<remindWeek.length;i++ ) {
                    // Each stored day number marks the entry at the same index; numbers outside 0
                    // to 6 match no case and are skipped.
                    switch (remindWeek[i]){
                        case 0:
                            daysChooseTargets.get(0).setSelect(true);
                            break;
                        case 1:
                            daysChooseTargets.get(1).setSelect(true);
                            break;
                        case 2:
                            daysChooseTargets.get(2).setSelect(true);
                            break;
                        case 3:
                            daysChooseTargets.get(3).setSelect(true);
                            break;
                        case 4:
                            daysChooseTargets.get(4).setSelect(true);
                            break;
                        case 5:
                            daysChooseTargets.get(5).setSelect(true);
                            break;
                        case 6:
                            daysChooseTargets.get(6).setSelect(true);
                            break;
                    }
                }
            }else {
                // With no stored days, Monday to Friday (indices 1 to 5) are selected, and the
                // same set goes into the copy.
                for (int i=0;i<daysChooseTargets.size();i++){
                    if(i == 0 || i==6){
                        daysChooseTargets.get(i).setSelect(false);
                    }else {
                        daysChooseTargets.get(i).setSelect(true);
                    }
                }
                braceletConfig.setRemindWeek(new int[]{1, 2, 3, 4, 5});
            }
            initWeeks();
        }
    }

    /**
     * Copies the activity fields along with the message, do-not-disturb and incoming-call fields,
     * since updateToNet sends all of them and would otherwise post them empty.
     */
    private BraceletConfig copyBraceletConfig(BraceletConfig value) {
        if (value == null) return null;
        BraceletConfig braceletConfig = new BraceletConfig();
        braceletConfig.setActivityRemind(value.getActivityRemind());
        braceletConfig.setRemindStartTime(value.getRemindStartTime());
        braceletConfig.setRemindEndTime(value.getRemindEndTime());
        braceletConfig.setRemindWeek(value.getRemindWeek());
        braceletConfig.setMessageRemind(value.getMessageRemind());
        braceletConfig.setQqMsgRemind(value.getQqMsgRemind());
        braceletConfig.setWchatMsgRemind(value.getWchatMsgRemind());
        braceletConfig.setShortMsgRemind(value.getShortMsgRemind());
        braceletConfig.setAppMsgRemind(value.getAppMsgRemind());
        braceletConfig.setDndMode(value.getDndMode());
        braceletConfig.setDndStartTime(value.getDndStartTime());
        braceletConfig.setDndEndTime(value.getDndEndTime());
        braceletConfig.setIncomeRemind(value.getIncomeRemind());
        return braceletConfig;
    }


    /**
     * Turns the chooser's result into the day array and saves it; the cleared container is filled
     * again by initWeeks when the save callback reloads the config.
     */
    private void loadWeeks() {
        daysContainer.removeAllViews();
        int checked = 0;
        for (int i = 0;i<daysChooseTargets.size();i++){
            if(daysChooseTargets.get(i).isSelect()){
                checked++;
            }
        }
        // All seven selected stores the full set 0 to 6.
        if (checked == 7) {
            braceletConfig.setRemindWeek(new int[]{0, 1, 2, 3, 4, 5, 6});
            updateToNet();
            return;
        }
        // Otherwise the day numbers of selected entries are taken in list order, for example
        // Monday and Wednesday give {1, 3}.
        ArrayList<Integer> weekSet = new ArrayList<Integer>();
        for (int i = 0; i < daysChooseTargets.size(); i++) {
            DaysChooseTarget hashMap = daysChooseTargets.get(i);
            if (hashMap.isSelect()) {
                int j = hashMap.getIntDays();
                weekSet.add(j); //0，1，2，3，4，5，6
            }
        }
        int[] k = new int[weekSet.size()];
        for (int i = 0; i < weekSet.size(); i++) {
            k[i] = weekSet.get(i);
        }
        braceletConfig.setRemindWeek(k);
        updateToNet();
    }
    /**
     * Display labels for Sunday to Saturday, each with two leading spaces, paired by index with
     * the day numbers in weeksid.
     */
    String[] weeks = {"  周日", "  周一", "  周二", "  周三", "  周四", "  周五", "  周六"};
    int[] weeksid = {0, 1, 2, 3, 4, 5, 6};
    /**
     * Shared selection state read by initWeeks, loadWeeks and the chooser; onActivityResult
     * replaces the whole list with the one sent back.
     */
    ArrayList<DaysChooseTarget> daysChooseTargets = new ArrayList<DaysChooseTarget>();
    /**
     * Renders the current selection: one "every day" label when all seven are selected, otherwise
     * one label per selected day in Sunday-first order.
     */
    private void initWeeks() {
        daysContainer.removeAllViews();
        int checked = 0;
        for (int i = 0;i<daysChooseTargets.size();i++){
            if(daysChooseTargets.get(i).isSelect()){
                checked++;
            }
        }
        if (checked == 7) {
            TextView tv_target = new TextView(DeviceActivityRemindActivity.this);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_target.setText("每天");
            tv_target.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
            tv_target.setTextSize(16);
            daysContainer.addView(tv_target, ll);
        } else {
            for (int i = 0; i < daysChooseTargets.size(); i++) {
                DaysChooseTarget hashMap = daysChooseTargets.get(i);
                if (hashMap.isSelect()) {
                    TextView tv_target = new TextView(DeviceActivityRemindActivity.this);
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv_target.setText(hashMap.getStringDays());
                    tv_target.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                    tv_target.setTextSize(16);
                    daysContainer.addView(tv_target, ll);
                }
            }
        }
    }

    /**
     * The new value is chosen from the switch's current state, so a selected switch sends 0 and an
     * unselected one sends 1; the view itself changes only when the save callback reloads the
     * config.
     */
    @OnClick(R.id.switchActivityRemind)
    public void switchActivityRemind(View v) {
        if(!checkBleDevice()) return;
        if(!checkBleDevice()) return;
        if (switchActivityRemind.isSelected()) {
            braceletConfig.setActivityRemind(0);
            updateToNet();
        } else {
            braceletConfig.setActivityRemind(1);
            updateToNet();
        }
    }
    /**
     * Held in fields so the confirm and cancel listeners built inside customLayout can reach the
     * picker they belong to.
     */
    private TimePickerView pickerViewStart;
    private TimePickerView pickerViewEnd;
    /**
     * Hour and minute of the reminder window, kept in step with the config text; defaults are 9:00
     * and 18:00.
     */
    private int starth = 9;
    private int startm = 0;
    private int endh = 18;
    private int endm = 0;
    @OnClick(R.id.startRemindTime)
    public void startRemindTime(View v) {
        if(!checkBleDevice()) return;
        showStartTimeSelect();
    }

    @OnClick(R.id.endRemindTime)
    public void endRemindTime(View v) {
        if(!checkBleDevice()) return;
        showEndTimeSelect();
    }

    /**
     * 弹出时间选择框
     */
    private void showStartTimeSelect() {
        // The picker shows only the hour and minute columns (setType flags are year, month, day,
        // hour, minute, second), opens as a dialog and closes on an outside tap.
        Calendar startDate = Calendar.getInstance();
        long dateTime = System.currentTimeMillis();
        // Without a stored start time the picker opens at the current time.
        if (braceletConfig == null || StringUtils.isEmpty(braceletConfig.getRemindStartTime())) {
            startDate.setTimeInMillis(dateTime);
        } else {
            // Prefixes today's date so the stored time can be parsed as a full date, for example
            // today's date plus " 9:00" parsed with "yyyy-MM-dd HH:mm".
            String alarmTimeStr = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd") + " " + braceletConfig.getRemindStartTime();
            long alarmTime = DateUtils.parseDateMill(alarmTimeStr, "yyyy-MM-dd HH:mm");
            startDate.setTimeInMillis(alarmTime);
        }
        //时间选择器
        pickerViewStart = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs only when confirm calls returnData; the picked hour and minute are joined
                // with a colon after each passes through strFormat2, and the result is saved at
                // once.
                starth = DateUtils.getHour(date.getTime());
                startm = DateUtils.getMinute(date.getTime());
                braceletConfig.setRemindStartTime(StringUtils.strFormat2(StringUtils.valueOf(starth)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm)));
                updateToNet();
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView tvCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleName = (TextView) v.findViewById(R.id.titleName);

                titleName.setText("开始时间");

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel values to onTimeSelect before the dialog
                        // closes; cancel only closes it, so nothing is saved.
                        pickerViewStart.returnData();
                        pickerViewStart.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewStart.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(startDate)
                .setRangDate(startDate, startDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewStart.show();
    }

    /**
     * Same flow as showStartTimeSelect, but for the end time, endh and endm, and pickerViewEnd.
     */
    private void showEndTimeSelect() {
        Calendar startDate = Calendar.getInstance();
        long dateTime = System.currentTimeMillis();
        if (braceletConfig == null || StringUtils.isEmpty(braceletConfig.getRemindEndTime())) {
            startDate.setTimeInMillis(dateTime);
        } else {
            // Today's date plus the stored end time, for example " 18:00", is parsed so the picker
            // opens at that hour and minute.
            String alarmTimeStr = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd") + " " + braceletConfig.getRemindEndTime();
            long alarmTime = DateUtils.parseDateMill(alarmTimeStr, "yyyy-MM-dd HH:mm");
            startDate.setTimeInMillis(alarmTime);
        }
        //时间选择器
        pickerViewEnd = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Fills endh and endm from the confirmed date and saves the new end time right
                // away.
                endh = DateUtils.getHour(date.getTime());
                endm = DateUtils.getMinute(date.getTime());
                braceletConfig.setRemindEndTime(StringUtils.strFormat2(StringUtils.valueOf(endh)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm)));
                updateToNet();
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView tvCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("结束时间");

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm delivers the value through onTimeSelect, then closes the dialog.
                        pickerViewEnd.returnData();
                        pickerViewEnd.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewEnd.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(startDate)
                .setRangDate(startDate, startDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewEnd.show();
    }

    /**
     * Opens the weekday chooser with the current selection; the result comes back through
     * onActivityResult with daysRequestcode.
     */
    @OnClick(R.id.daysContainer)
    public void daysContainer(View v) {
        if(!checkBleDevice()) return;
        Intent intent =new Intent(DeviceActivityRemindActivity.this,DevicePicDaysRemindActivity.class);
        // The list goes as a Serializable extra, so the chooser edits its own deserialized copy,
        // not this list.
        intent.putExtra("daylist",daysChooseTargets);
        startActivityForResult(intent,daysRequestcode);
    }

    /**
     * The chooser must finish with daysResultcode and a "daylist" extra; any other result code
     * leaves the selection unchanged.
     */
    public static final int daysRequestcode = 10001;
    public static final int daysResultcode = 10002;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回后调用
        if(requestCode == daysRequestcode && resultCode == daysResultcode){
            // The returned list replaces the shared one, and loadWeeks then saves the new days.
            daysChooseTargets = (ArrayList<DaysChooseTarget>) data.getSerializableExtra("daylist");
            loadWeeks();
        }
    }

    /**
     * Sends the full working config in one request, so each field keeps its current value on the
     * server, not only the one just edited.
     */
    private void updateToNet() {
        BraceletConfigRequest braceletConfigRequest = new BraceletConfigRequest();
        // The MAC is sent without colons, for example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        braceletConfigRequest.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        braceletConfigRequest.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        braceletConfigRequest.setActivityRemind(braceletConfig.getActivityRemind());
        braceletConfigRequest.setRemindStartTime(braceletConfig.getRemindStartTime());
        braceletConfigRequest.setRemindEndTime(braceletConfig.getRemindEndTime());
        int[] remindWeek = braceletConfig.getRemindWeek();
        // Days go as a comma list, for example {1, 3} becomes "1,3"; a null array sends Monday to
        // Friday, "1,2,3,4,5".
        String remindWeekStr = remindWeek != null ? StringUtils.join(remindWeek, ",") : "1,2,3,4,5";
        braceletConfigRequest.setRemindWeek(remindWeekStr);
        braceletConfigRequest.setMessageRemind(braceletConfig.getMessageRemind());
        braceletConfigRequest.setQqMsgRemind(braceletConfig.getQqMsgRemind());
        braceletConfigRequest.setWchatMsgRemind(braceletConfig.getWchatMsgRemind());
        braceletConfigRequest.setShortMsgRemind(braceletConfig.getShortMsgRemind());
        braceletConfigRequest.setAppMsgRemind(braceletConfig.getAppMsgRemind());
        braceletConfigRequest.setDndMode(braceletConfig.getDndMode());
        braceletConfigRequest.setDndStartTime(braceletConfig.getDndStartTime());
        braceletConfigRequest.setDndEndTime(braceletConfig.getDndEndTime());
        braceletConfigRequest.setIncomeRemind(braceletConfig.getIncomeRemind());
        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {

            @Override
            public void onError(String e) {
                // Reloading from the provider drops the rejected edit and puts the switch, times
                // and days back to the last saved values.
                super.onError(e);
                loadBraceletConfigInfo();
            }

            @Override
            public void onSuccess(String jsonData) {
                //保存到缓存
                BraceletConfigProvider braceletConfigPrivider = CuApplication.getBraceletConfigPrivider();
                // Stores the working object itself in the provider and saves it; the reload that
                // follows makes a fresh copy, so later edits here do not touch the cached object.
                braceletConfigPrivider.setBraceletConfig(braceletConfig);
                braceletConfigPrivider.saveData();
                loadBraceletConfigInfo();
                setToBond();
            }

        }, this);
        // Shows a progress dialog with the text "saving" while the request runs.
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(braceletConfigRequest);
        httpManager.doHttpDealF(configSaveApi);

    }

    /**
     * Turns the config into device-ready values: seven flags indexed by day number, and start and
     * end hour and minute, with 09:00 and 18:00 used when a time is null.
     */
    private void setReminder() {
        int activityRemind = braceletConfig.getActivityRemind();
        List<Boolean> remindWeekList = new ArrayList<Boolean>(7);
        for (int i = 0; i < 7; i++) {
            remindWeekList.add(false);
        }
        int[] remindWeek = braceletConfig.getRemindWeek();
        if (remindWeek != null) {
            for (int i = 0; i < remindWeek.length; i++) {
                // Each stored day number sets its flag, for example {1, 3} sets Monday and
                // Wednesday; a number outside 0 to 6 makes set throw IndexOutOfBoundsException.
                remindWeekList.set(remindWeek[i], true);
            }
        }
        String remindStartTime = braceletConfig.getRemindStartTime();
        remindStartTime = remindStartTime == null ? "09:00" : remindStartTime;
        String[] split = remindStartTime.split(":");
        // Times must have the form hours:minutes, for example "09:00" gives 9 and 0.
        int startH = Integer.valueOf(split[0]);
        int startM = Integer.valueOf(split[1]);
        String remindEndTime = braceletConfig.getRemindEndTime();
        remindEndTime = remindEndTime == null ? "18:00" : remindEndTime;
        split = remindEndTime.split(":");
        int endH = Integer.valueOf(split[0]);
        int endM = Integer.valueOf(split[1]);
    }

    private void setToBond(){
    }

    private void conectBond(){
    }

    /**
     * Every click handler returns early when this is false, so no edit or save starts without the
     * Bluetooth check passing.
     */
    public boolean checkBleDevice(){
        return DeviceManager.checkBleOpen(getContext());
    }
}
