/*
 * Edits a bracelet's sedentary-reminder settings: on/off switch, start and end time, and reminder
 * interval. Settings are read from the shared bracelet config provider into a private working
 * copy, and the screen is drawn from that copy. Each tap first checks that Bluetooth is on, then
 * changes the copy and posts the whole config to the server. On a successful save the copy becomes
 * the provider's config and is pushed to the band over BLE, connecting first if needed. On a
 * failed save the screen reloads from the provider, which discards the edit.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.bean.user.SelectBean;
import cn.dalmero.cucurbithealth.model.http.api.device.ConfigSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletConfigRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeviceEzonRemindActivity extends BaseTitleCompatActivity {
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.remindLayout)
    LinearLayout remindLayout;
    @BindView(R.id.switchActivityRemind)
    ImageView switchActivityRemind;
    @BindView(R.id.tv_startRemindTime)
    TextView tv_startRemindTime;
    @BindView(R.id.startRemindTime)
    RelativeLayout startRemindTime;
    @BindView(R.id.tv_endRemindTime)
    TextView tv_endRemindTime;
    @BindView(R.id.endRemindTime)
    RelativeLayout endRemindTime;
    @BindView(R.id.repeatDate)
    RelativeLayout repeatDate;

    @BindView(R.id.tvSplitTime)
    TextView mTvSplitTime;

    private TimePickerView pickerViewStart;
    private TimePickerView pickerViewEnd;
    private OptionsPickerView pvOptions;

    /**
     * Hour and minute of the current start and end times. checkDateIsValid uses them as the side
     * of the range that is not being edited. The defaults of 9:00 and 18:00 match the text set in
     * initView.
     */
    private int starth = 9;
    private int startm = 0;
    private int endh = 18;
    private int endm = 0;

    /**
     * Working copy built by copyBraceletConfig. After a successful save this object is handed to
     * the provider, and loadBraceletConfigInfo then replaces the field with a fresh copy, so later
     * edits again stay off the stored config until the next save succeeds.
     */
    private BraceletConfig braceletConfig;


    private DeviceManager mDeviceManager;
    @BindView(R.id.scrollRemaind)
    ScrollView scrollRemaind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.device_remind_text);
        setBackView();
        initView();
        initData();
    }

    /**
     * Placeholder text shown until loadBraceletConfigInfo writes the stored values over it.
     */
    private void initView() {
        tv_startRemindTime.setText("9:00");
        tv_endRemindTime.setText("18:00");
        mTvSplitTime.setText("30分钟");
    }

    /**
     * The device manager must be set here, before any save can reach setToR5S, which dereferences
     * it.
     */
    private void initData() {
        mDeviceManager = DeviceManager.getInstance(getApplication());
        loadBraceletConfigInfo();
    }



    /**
     * Rebuilds the working copy and every row from the provider. It runs at start-up and after
     * each save, whether the save succeeded or failed. Times are split on ':', so "9:30" gives
     * hour 9 and minute 30. A missing start or end time is filled with its default only on the
     * copy, and reaches the server only with the next save. An interval of 0 is shown and stored
     * as 30.
     */
    private void loadBraceletConfigInfo() {
        braceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        braceletConfig = copyBraceletConfig(braceletConfig);
        if (braceletConfig != null) {
            // 0 means off and hides the time rows. Any other value counts as on.
            if (braceletConfig.getActivityRemind() == 0) {
                switchActivityRemind.setSelected(false);
                remindLayout.setVisibility(View.GONE);
            } else {
                switchActivityRemind.setSelected(true);
                remindLayout.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(braceletConfig.getRemindStartTime())) {
                String start = braceletConfig.getRemindStartTime();
                tv_startRemindTime.setText(start);
                String[] times = start.split(":");
                starth = Integer.valueOf(times[0]);
                startm = Integer.valueOf(times[1]);
            } else {
                braceletConfig.setRemindStartTime("9:00");
                tv_startRemindTime.setText("9:00");
                starth = 9;
                startm = 0;
            }

            if (!StringUtils.isEmpty(braceletConfig.getRemindEndTime())) {
                String end = braceletConfig.getRemindEndTime();
                tv_endRemindTime.setText(end);
                String[] times = end.split(":");
                endh = Integer.valueOf(times[0]);
                endm = Integer.valueOf(times[1]);
            } else {
                braceletConfig.setRemindEndTime("18:00");
                tv_endRemindTime.setText("18:00");
                endh = 18;
                endm = 0;
            }
            // An unset interval is treated as 30 minutes, the first choice in showSpitTimeDialog.
            if (braceletConfig.getSplitTime() == 0) {
                braceletConfig.setSplitTime(30);
            }
            mTvSplitTime.setText(String.valueOf(braceletConfig.getSplitTime())+"分钟");
        }
    }

    /**
     * Copies field by field, so changes made while editing do not touch the provider's object
     * before a save succeeds.
     */
    private BraceletConfig copyBraceletConfig(BraceletConfig config) {
        BraceletConfig config1 = new BraceletConfig();
        config1.setActivityRemind(config.getActivityRemind());
        config1.setRemindStartTime(config.getRemindStartTime());
        config1.setRemindEndTime(config.getRemindEndTime());
        config1.setRemindWeek(config.getRemindWeek());

        config1.setMessageRemind(config.getMessageRemind());
        config1.setQqMsgRemind(config.getQqMsgRemind());
        config1.setWchatMsgRemind(config.getWchatMsgRemind());
        config1.setShortMsgRemind(config.getShortMsgRemind());
        config1.setAppMsgRemind(config.getAppMsgRemind());


        config1.setDndMode(config.getDndMode());
        config1.setDndStartTime(config.getDndStartTime());
        config1.setDndEndTime(config.getDndEndTime());


        config1.setIncomeRemind(config.getIncomeRemind());
        config1.setSplitTime(config.getSplitTime());

        config1.setHandRemind(config.getHandRemind());
        config1.setShowSetting(config.getShowSetting());

        return config1;
    }

    /**
     * The new value is the opposite of the switch's current selected state. The switch itself is
     * not toggled here. It only changes when loadBraceletConfigInfo runs after the save, so a
     * failed save leaves it as it was.
     */
    @OnClick(R.id.switchActivityRemind)
    public void switchActivityRemind(View view) {
        if (!checkBleDevice()){
            return;
        }
        if (!checkBleDevice()){
            return;
        }
        if (switchActivityRemind.isSelected()) {
            braceletConfig.setActivityRemind(0);
            updateToNet();
        } else {
            braceletConfig.setActivityRemind(1);
            updateToNet();
        }
    }

    /**
     * Opens the start-time picker only when Bluetooth is on.
     */
    @OnClick(R.id.startRemindTime)
    public void startRemindTime(View view) {
        if (!checkBleDevice()){
            return;
        }
        showStartTimeSelect();
    }

    /**
     * Opens the end-time picker only when Bluetooth is on.
     */
    @OnClick(R.id.endRemindTime)
    public void endRemindTime(View view) {
        if (!checkBleDevice()){
            return;
        }
        showEndTimeSelect();
    }


    /**
     * The picker starts at today's date joined to the stored start time, for example "<today>
     * 9:30" parsed with "yyyy-MM-dd HH:mm". If there is no stored time it starts at the current
     * moment. Only the hour and minute columns are shown: the type array lists year, month, day,
     * hour, minute and second.
     */
    private void showStartTimeSelect() {
        Calendar selectDate = Calendar.getInstance();
        long currentMills = System.currentTimeMillis();
        if (braceletConfig == null || StringUtils.isEmpty(braceletConfig.getRemindStartTime())) {
            selectDate.setTimeInMillis(currentMills);
        } else {
            String currentDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            long mills = DateUtils.parseDateMill(currentDate + " " + braceletConfig.getRemindStartTime(), "yyyy-MM-dd HH:mm");
            selectDate.setTimeInMillis(mills);
        }

        pickerViewStart = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is checked against the current end time. starth and startm are
                // updated before the save. If the save fails, loadBraceletConfigInfo parses the
                // provider's time into them again.
                int h = DateUtils.getHour(date.getTime());
                int m = DateUtils.getMinute(date.getTime());
                if (checkDateIsValid(true, h, m)) {
                    starth = h;
                    startm = m;
                    braceletConfig.setRemindStartTime(StringUtils.strFormat2(StringUtils.valueOf(starth)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm)));
                    updateToNet();
                }

            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout has its own buttons. Confirm must call returnData, which fires
                // onTimeSelect, before it dismisses. Cancel only dismisses, so nothing is saved.
                TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("开始时间");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "") // 单位
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(selectDate)
                .setRangDate(selectDate, selectDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewStart.show();

    }

    /**
     * Same as the start picker, but for the end time and the end-time fields.
     */
    private void showEndTimeSelect() {
        Calendar selectDate = Calendar.getInstance();
        long currentMills = System.currentTimeMillis();
        if (braceletConfig == null || StringUtils.isEmpty(braceletConfig.getRemindEndTime())) {
            selectDate.setTimeInMillis(currentMills);
        } else {
            String currentDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            long mills = DateUtils.parseDateMill(currentDate + " " + braceletConfig.getRemindEndTime(), "yyyy-MM-dd HH:mm");
            selectDate.setTimeInMillis(mills);
        }

        pickerViewEnd = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                int h = DateUtils.getHour(date.getTime());
                int m = DateUtils.getMinute(date.getTime());
                // The chosen time is checked against the current start time before it is stored
                // and saved.
                if (checkDateIsValid(false, h, m)) {
                    endh = h;
                    endm = m;
                    braceletConfig.setRemindEndTime(StringUtils.strFormat2(StringUtils.valueOf(endh)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm)));
                    updateToNet();
                }

            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("结束时间");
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
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "") // 单位
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(selectDate)
                .setRangDate(selectDate, selectDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewEnd.show();
    }


    /**
     * The chosen time takes the place of one end of the range, and the other end comes from the
     * fields. Hours are compared first, then minutes, and equal times are refused. With a start of
     * 9:00: an end of 8:59 fails on the hour, an end of 9:00 fails because minute 0 <= 0, and an
     * end of 9:01 passes. A range that crosses midnight, such as 22:00 to 6:00, is always refused.
     */
    private boolean checkDateIsValid(boolean start, int h, int m) {
        int beginHour;
        int beginMinute;
        int endHour;
        int endMinute;
        if (start) {
            beginHour = h;
            beginMinute = m;
            endHour = endh;
            endMinute = endm;
        } else {
            beginHour = starth;
            beginMinute = startm;
            endHour = h;
            endMinute = m;
        }
        if (endHour < beginHour) {
            ToastUtils.showErrorToast(getContext(), "结束时间不能早于或等于开始时间");
            return false;
        } else if (endHour == beginHour) {
            if (endMinute <= beginMinute) {
                ToastUtils.showErrorToast(getContext(), "结束时间不能早于或等于开始时间");
                return false;
            }
        }
        return true;
    }


    /**
     * Opens the interval picker only when Bluetooth is on.
     */
    @OnClick(R.id.daysContainer)
    public void daysContainer(View view){
        if (!checkBleDevice()){
            return;
        }
        showSpitTimeDialog();
    }

    /**
     * Sends the entire working copy, not just the changed field, so every other setting is written
     * back as it is. Colons are removed from the MAC, so "AA:BB:CC" becomes "AABBCC". A null
     * remind week is sent as "1,2,3,4,5", and the hand-remind value goes out as wrist lifting.
     */
    private void updateToNet() {
        BraceletConfigRequest braceletConfigRequest = new BraceletConfigRequest();
        braceletConfigRequest.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        braceletConfigRequest.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        braceletConfigRequest.setActivityRemind(braceletConfig.getActivityRemind());
        braceletConfigRequest.setRemindStartTime(braceletConfig.getRemindStartTime());
        braceletConfigRequest.setRemindEndTime(braceletConfig.getRemindEndTime());
        int[] remindWeek = braceletConfig.getRemindWeek();
        braceletConfigRequest.setRemindWeek(remindWeek != null ? StringUtils.join(remindWeek, ",") : "1,2,3,4,5");

        braceletConfigRequest.setMessageRemind(braceletConfig.getMessageRemind());
        braceletConfigRequest.setQqMsgRemind(braceletConfig.getQqMsgRemind());
        braceletConfigRequest.setWchatMsgRemind(braceletConfig.getWchatMsgRemind());
        braceletConfigRequest.setShortMsgRemind(braceletConfig.getShortMsgRemind());
        braceletConfigRequest.setAppMsgRemind(braceletConfig.getAppMsgRemind());

        braceletConfigRequest.setDndMode(braceletConfig.getDndMode());
        braceletConfigRequest.setDndStartTime(braceletConfig.getDndStartTime());
        braceletConfigRequest.setDndEndTime(braceletConfig.getDndEndTime());

        braceletConfigRequest.setIncomeRemind(braceletConfig.getIncomeRemind());
        braceletConfigRequest.setSplitTime(braceletConfig.getSplitTime());

        braceletConfigRequest.setWristLifting(braceletConfig.getHandRemind());
        braceletConfigRequest.setShowSetting(braceletConfig.getShowSetting());

        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String strCode) {
                super.onError(strCode);
                loadBraceletConfigInfo();
            }

            @Override
            public void onSuccess(String bean) {
                // The provider must be updated before loadBraceletConfigInfo, because that method
                // reads the provider. The push to the band happens only after the server has
                // accepted the save.
                BraceletConfigProvider provider = CuApplication.getBraceletConfigPrivider();
                provider.setBraceletConfig(braceletConfig);
                provider.saveData();
                loadBraceletConfigInfo();
                setToR5S();
            }
        }, this);
        // Shows a progress dialog with this text while the request is running.
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(braceletConfigRequest);
        httpManager.doHttpDealF(configSaveApi);
    }

    /**
     * 设置到手环
     */
    private void setToR5S() {
        // If the band is already connected, the reminder is written at once. Otherwise it is
        // written after a connection succeeds, and a failed connection only shows a toast.
        if (mDeviceManager.isConnect()) {
            setReminder();
        } else {
            mDeviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {
                @Override
                public void onSuccess() {
                    setReminder();
                }

                @Override
                public void onFailure() {
                    ToastUtils.showErrorToast(getContext(), "连接失败");
                }
            });
        }
    }

    /**
     * 设置R5S久坐提醒详情
     */
    private void setReminder() {
        // A null start or end time falls back to 09:00 or 18:00. Only the hour before ':' goes to
        // the band, so "9:45" to "18:30" is sent as 9 to 18.
        int activityRemind = braceletConfig.getActivityRemind();
        String remindStartTime = braceletConfig.getRemindStartTime();
        if (remindStartTime == null) {
            remindStartTime = "09:00";
        }
        String remindEndTime = braceletConfig.getRemindEndTime();
        if (remindEndTime == null) {
            remindEndTime = "18:00";
        }

        boolean switchIsOn = activityRemind == 1;
        int splitTime = braceletConfig.getSplitTime();
        // 只下发开始和结束的小时，不下发间隔
        BluetoothLERequest.userSetLongSeatRemind(switchIsOn, Integer.parseInt(remindStartTime.split(":")[0]),
                Integer.parseInt(remindEndTime.split(":")[0]), new OnBleRequestCallback<Boolean>() {
            @Override
            public void onCallback(int code, Boolean aBoolean) {
                // Any non-zero result code is reported as a failed setting. A zero code shows
                // nothing.
                if (code != 0) {
                    ToastUtils.showErrorToast(getContext(), "设置失败");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_ezon_remind_layout;
    }

    /**
     * True only when DeviceManager reports that Bluetooth is available. Every edit handler returns
     * early when it is false.
     */
    public boolean checkBleDevice() {
        return DeviceManager.checkBleOpen(getContext());
    }

    /**
     * Offers four intervals: 30, 60, 90 and 120 minutes. The stored value picks the starting row,
     * and any other value, such as 45, starts on row 0 (30 minutes).
     */
    private void showSpitTimeDialog() {
        List<SelectBean> selectBeans = new ArrayList<>();
        selectBeans.add(new SelectBean("30分钟", 30));
        selectBeans.add(new SelectBean("60分钟", 60));
        selectBeans.add(new SelectBean("90分钟", 90));
        selectBeans.add(new SelectBean("120分钟", 120));

        int orignPos = 0;
        switch (braceletConfig.getSplitTime()) {
            case 60:
                orignPos = 1;
                break;
            case 90:
                orignPos = 2;
                break;
            case 120:
                orignPos = 3;
                break;
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index in selectBeans. That row's minute value goes into the
                // copy and is saved at once.
                braceletConfig.setSplitTime(selectBeans.get(options1).getValue());
                updateToNet();
            }
        })
                .setLayoutRes(R.layout.device_dalmero_activity_remind_spite_minute_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        TextView titleName = (TextView) v.findViewById(R.id.titleName);
                        titleName.setText("时间间隔");
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect before the dialog closes.
                                // Cancel skips it, so nothing is saved.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setSelectOptions(orignPos)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pvOptions.setPicker(selectBeans);
        pvOptions.show();
    }
}
