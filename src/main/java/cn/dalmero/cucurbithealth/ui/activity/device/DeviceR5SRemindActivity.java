/*
 * Lets the user turn the bracelet's activity reminder on or off and choose its start time, end
 * time and repeat interval. Edits go to a working copy of the stored bracelet configuration, and
 * every change sends the whole copy to the server through updateToNet. Only when the server
 * succeeds is the copy stored in the provider and pushed to the bracelet over Bluetooth,
 * connecting first if needed. After either outcome loadBraceletConfigInfo re-reads the provider,
 * so the screen always shows what was last saved. The fields starth, startm, endh and endm mirror
 * the time strings so a new pick can be checked against the other end.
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
import com.huichenghe.bleControl.Ble.DataSendCallback;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeviceR5SRemindActivity extends BaseTitleCompatActivity {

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
    @BindView(R.id.remindLayout)
    LinearLayout remindLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.scrollRemaind)
    ScrollView scrollRemaind;
    @BindView(R.id.tvSplitTime)
    TextView mTvSplitTime;

    /**
     * Kept in fields because the confirm and cancel buttons in each picker's custom layout must
     * call back into the built picker; those clicks happen after build() has assigned the field.
     */
    private TimePickerView pickerViewStart;
    private TimePickerView pickerViewEnd;

    /**
     * Hour and minute of the current window, used by checkDateIsValid to compare a new pick with
     * the other end. They start at 9:00 to 18:00 and are overwritten from the stored configuration
     * on load.
     */
    private int starth = 9;
    private int startm = 0;
    private int endh = 18;
    private int endm = 0;

    /**
     * Working copy of the provider's configuration; every handler edits this object, and the
     * provider only receives it in the server success callback.
     */
    private BraceletConfig braceletConfig;
    private DeviceManager mDeviceManager;
    private OptionsPickerView pvOptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.device_remind_text);
        setBackView();
        // initView fills default texts first so that initData, which loads the stored
        // configuration, can overwrite them.
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_r5s_remind_layout;
    }


    /**
     * Defaults shown before the stored configuration is read.
     */
    private void initView() {
        tv_startRemindTime.setText("9:00");
        tv_endRemindTime.setText("18:00");
        mTvSplitTime.setText("30分钟");
    }

    private void initData() {
        mDeviceManager = DeviceManager.getInstance(getApplication());
        loadBraceletConfigInfo();
    }

    /**
     * Rebuilds the working copy from the provider and refreshes the switch, the times and the
     * interval. It runs at start and again after every save attempt, so a failed save rolls back
     * both the screen and the unsaved edit.
     */
    private void loadBraceletConfigInfo() {
        // Copying means that edits made before a save cannot reach the provider's object unless
        // the save succeeds.
        braceletConfig = copyBraceletConfig(CuApplication.getBraceletConfigPrivider().getBraceletConfig());

        if (braceletConfig != null) {
            // An activityRemind of 0 means off and hides the time settings; any other value shows
            // them.
            if (braceletConfig.getActivityRemind() == 0) {
                switchActivityRemind.setSelected(false);
                remindLayout.setVisibility(View.GONE);
            } else {
                switchActivityRemind.setSelected(true);
                remindLayout.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(braceletConfig.getRemindStartTime())) {
                String startTime = braceletConfig.getRemindStartTime();
                tv_startRemindTime.setText(startTime);
                // A stored "9:00" splits into "9" and "00", giving starth 9 and startm 0; the
                // string must contain a colon and numeric parts or parsing throws.
                String[] starts = startTime.split(":");
                starth = Integer.valueOf(starts[0]);
                startm = Integer.valueOf(starts[1]);
            } else {
                // Empty times are filled with the defaults in the working copy too, so the next
                // save sends them.
                braceletConfig.setRemindStartTime("9:00");
                tv_startRemindTime.setText("9:00");
                starth = 9;
                startm = 0;
            }
            if (!StringUtils.isEmpty(braceletConfig.getRemindEndTime())) {
                String endTime = braceletConfig.getRemindEndTime();
                tv_endRemindTime.setText(endTime);
                String[] ends = endTime.split(":");
                endh = Integer.valueOf(ends[0]);
                endm = Integer.valueOf(ends[1]);
            } else {
                braceletConfig.setRemindEndTime("18:00");
                tv_endRemindTime.setText("18:00");
                endh = 18;
                endm = 0;
            }
            // An interval of 0 is treated as unset and replaced by 30 minutes before it is shown.
            if (braceletConfig.getSplitTime() == 0) {
                braceletConfig.setSplitTime(30);
            }
            mTvSplitTime.setText(String.valueOf(braceletConfig.getSplitTime()) + "分钟");
        }
    }

    /**
     * Field-by-field copy of every setting that updateToNet later sends, not only the reminder
     * fields, so saving this screen leaves the other bracelet settings unchanged.
     */
    private BraceletConfig copyBraceletConfig(BraceletConfig oldConfig) {

        BraceletConfig br = new BraceletConfig();
        br.setActivityRemind(oldConfig.getActivityRemind());
        br.setRemindStartTime(oldConfig.getRemindStartTime());
        br.setRemindEndTime(oldConfig.getRemindEndTime());
        br.setRemindWeek(oldConfig.getRemindWeek());
        br.setMessageRemind(oldConfig.getMessageRemind());
        br.setQqMsgRemind(oldConfig.getQqMsgRemind());
        br.setWchatMsgRemind(oldConfig.getWchatMsgRemind());
        br.setShortMsgRemind(oldConfig.getShortMsgRemind());
        br.setAppMsgRemind(oldConfig.getAppMsgRemind());
        br.setDndMode(oldConfig.getDndMode());
        br.setDndStartTime(oldConfig.getDndStartTime());
        br.setDndEndTime(oldConfig.getDndEndTime());
        br.setIncomeRemind(oldConfig.getIncomeRemind());
        br.setSplitTime(oldConfig.getSplitTime());
        br.setHandRemind(oldConfig.getHandRemind());
        br.setShowSetting(oldConfig.getShowSetting());
        return br;
    }

    /**
     * Toggles the reminder in the working copy and saves at once; the switch image itself only
     * changes when loadBraceletConfigInfo runs after the request.
     */
    @OnClick(R.id.switchActivityRemind)
    public void switchActivityRemind(View v) {
        if (!checkBleDevice()) return;
        if (!checkBleDevice()) return;
        // Selected means the reminder is currently on, so a click writes 0 (off); otherwise it
        // writes 1 (on).
        if (switchActivityRemind.isSelected()) {
            braceletConfig.setActivityRemind(0);
            updateToNet();
        } else {
            braceletConfig.setActivityRemind(1);
            updateToNet();
        }
    }

    @OnClick(R.id.startRemindTime)
    public void startRemindTime(View v) {
        if (!checkBleDevice()) return;
        showStartTimeSelect();
    }

    @OnClick(R.id.endRemindTime)
    public void endRemindTime(View v) {
        if (!checkBleDevice()) return;
        showEndTimeSelect();
    }

    /**
     * Opens a dialog with only the hour and minute columns; the fourth and fifth flags of typeArr
     * enable those two.
     */
    private void showStartTimeSelect() {
        Calendar startDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        boolean[] typeArr = new boolean[]{false, false, false, true, true, false};
        if (braceletConfig != null && !StringUtils.isEmpty(braceletConfig.getRemindStartTime())) {
            // The picker's initial value is today's date joined with the stored start time, e.g.
            // today plus " 9:00", parsed with the pattern yyyy-MM-dd HH:mm.
            time = DateUtils.parseDateMill(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd") + " " + braceletConfig.getRemindStartTime(), "yyyy-MM-dd HH:mm");
        }
        startDate.setTimeInMillis(time);
        pickerViewStart = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                int hour = DateUtils.getHour(date.getTime());
                int minute = DateUtils.getMinute(date.getTime());
                // A start time not before the current end time is rejected with a toast, and
                // nothing is changed or sent.
                if(!checkDateIsValid(true, hour, minute)) {
                    return;
                }
                // The fields are set before the save; if the server fails, the reload puts back
                // the stored values.
                starth = hour;
                startm = minute;
                braceletConfig.setRemindStartTime(StringUtils.strFormat2(StringUtils.valueOf(starth)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm)));
                updateToNet();
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            // Replaces the picker's default buttons; confirm calls returnData, which delivers the
            // chosen time to onTimeSelect above, then closes the dialog.
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView tvCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleStr = (TextView) v.findViewById(R.id.titleName);
                titleStr.setText("开始时间");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerViewStart.returnData();
                        pickerViewStart.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerViewStart.dismiss();
                    }
                });
            }
        }).setType(typeArr).setLabel("", "", "", "", "", "").setDividerColor(Color.DKGRAY).setContentTextSize(22)
                .setDate(startDate).setRangDate(startDate, startDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true).isDialog(true).build();


        pickerViewStart.show();
    }

    /**
     * Mirror of showStartTimeSelect for the end time: same columns, same initial-value rule from
     * the stored end time, and the pick is checked against starth and startm before it is saved.
     */
    private void showEndTimeSelect() {
        Calendar startDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        boolean[] typeArr = new boolean[]{false, false, false, true, true, false};
        if (braceletConfig != null && !StringUtils.isEmpty(braceletConfig.getRemindEndTime())) {
            time = DateUtils.parseDateMill(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd") + " " + braceletConfig.getRemindEndTime(), "yyyy-MM-dd HH:mm");
        }
        startDate.setTimeInMillis(time);
        pickerViewEnd = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                int hour = DateUtils.getHour(date.getTime());
                int minute = DateUtils.getMinute(date.getTime());
                if(!checkDateIsValid(false, hour, minute)) {
                    return;
                }
                endh = hour;
                endm = minute;
                braceletConfig.setRemindEndTime(StringUtils.strFormat2(StringUtils.valueOf(endh)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm)));
                updateToNet();
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView tvCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleStr = (TextView) v.findViewById(R.id.titleName);
                titleStr.setText("结束时间");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerViewEnd.returnData();
                        pickerViewEnd.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerViewEnd.dismiss();
                    }
                });
            }
        }).setType(typeArr).setLabel("", "", "", "", "", "").setDividerColor(Color.DKGRAY).setContentTextSize(22)
                .setDate(startDate).setRangDate(startDate, startDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true).isDialog(true).build();
        pickerViewEnd.show();
    }

    /**
     * The repeatDate row opens the interval picker rather than a weekday choice.
     */
    @OnClick(R.id.repeatDate)
    public void daysContainer(View v) {
        if (!checkBleDevice()) return;
        showSpitTimeDialog();

    }

    /**
     * Builds a request from every field of the working copy and posts it with a progress dialog.
     * Success stores the copy, refreshes the screen and writes it to the bracelet; failure only
     * reloads, so the edit is lost.
     */
    private void updateToNet() {
        BraceletConfigRequest request = new BraceletConfigRequest();
        // The MAC address is sent without colons, e.g. "AA:BB:CC" becomes "AABBCC".
        request.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        request.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        request.setActivityRemind(braceletConfig.getActivityRemind());
        request.setRemindStartTime(braceletConfig.getRemindStartTime());
        request.setRemindEndTime(braceletConfig.getRemindEndTime());
        int[] remindWeek = braceletConfig.getRemindWeek();
        // With no weekday list stored, the days 1 to 5 are sent.
        if (remindWeek == null) {
            request.setRemindWeek("1,2,3,4,5");
        } else {
            request.setRemindWeek(StringUtils.join(remindWeek, ","));
        }
        request.setMessageRemind(braceletConfig.getMessageRemind());
        request.setQqMsgRemind(braceletConfig.getQqMsgRemind());
        request.setWchatMsgRemind(braceletConfig.getWchatMsgRemind());
        request.setShortMsgRemind(braceletConfig.getShortMsgRemind());
        request.setAppMsgRemind(braceletConfig.getAppMsgRemind());
        request.setDndMode(braceletConfig.getDndMode());
        request.setDndStartTime(braceletConfig.getDndStartTime());
        request.setDndEndTime(braceletConfig.getDndEndTime());
        request.setIncomeRemind(braceletConfig.getIncomeRemind());
        request.setSplitTime(braceletConfig.getSplitTime());
        // The stored handRemind value is sent as the request's wristLifting field.
        request.setWristLifting(braceletConfig.getHandRemind());
        request.setShowSetting(braceletConfig.getShowSetting());

        ConfigSaveApi configSaveApi = new ConfigSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onError(String e) {
                super.onError(e);
                loadBraceletConfigInfo();
            }

            @Override
            public void onSuccess(String s) {
                // The provider takes the working copy itself and persists it; the following reload
                // then makes a fresh copy for later edits.
                BraceletConfigProvider braceletConfigPrivider = CuApplication.getBraceletConfigPrivider();
                braceletConfigPrivider.setBraceletConfig(braceletConfig);
                braceletConfigPrivider.saveData();
                loadBraceletConfigInfo();
                // The bracelet is written only after the server has accepted the change.
                setToR5S();
            }
        }, this);
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(request);
        httpManager.doHttpDealF(configSaveApi);
    }

    /**
     * Writes straight away when the R5S bracelet is connected; otherwise connects first and writes
     * in the connection callback.
     */
    private void setToR5S() {
        if (mDeviceManager.r5sIsConnect()) {
            setReminder();
        } else {
            connectR5S();
        }
    }

    /**
     * On a successful connection the reminder is written; on failure only a toast is shown and the
     * server copy stays saved.
     */
    private void connectR5S() {
        mDeviceManager.r5sConnect(new DataSendCallback() {
            @Override
            public void sendSuccess(byte[] bytes) {
                setReminder();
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
     * Converts the working copy into the bracelet's long-sit reminder call: enabled only when
     * activityRemind is exactly 1, with a start time, an end time and an interval in minutes.
     */
    private void setReminder() {
        int activityRemind = braceletConfig.getActivityRemind();
        String startTime = braceletConfig.getRemindStartTime();
        // Null times fall back to "09:00" and "18:00"; empty strings are passed through unchanged.
        if (startTime == null) {
            startTime = "09:00";
        }
        String endTime = braceletConfig.getRemindEndTime();
        if (endTime == null) {
            endTime = "18:00";
        }
        boolean isEnable = 1 == activityRemind;
        int splitTime = braceletConfig.getSplitTime();
        // The interval sent to the bracelet is at least 30 minutes, e.g. a stored 0 or 15 is sent
        // as 30.
        if (splitTime < 30) {
            splitTime = 30;
        }

        mDeviceManager.r5sSetLongSitRemind(isEnable, startTime, endTime, splitTime);
    }

    /**
     * Each click handler returns early when this reports false, so no dialog opens and nothing is
     * saved.
     */
    public boolean checkBleDevice() {
        return DeviceManager.checkBleOpen(getContext());
    }

    /**
     * Offers intervals of 30, 60, 90 and 120 minutes, preselecting the stored one.
     */
    private void showSpitTimeDialog() {
        int index = 0;
        final List<SelectBean> selectBeans = new ArrayList<>();
        selectBeans.add(new SelectBean("30分钟", 30));
        selectBeans.add(new SelectBean("60分钟", 60));
        selectBeans.add(new SelectBean("90分钟", 90));
        selectBeans.add(new SelectBean("120分钟", 120));
        int splitTime = braceletConfig.getSplitTime();
        // Only 60, 90 and 120 move the selection; 30 or any value not in the list, such as 45,
        // leaves index 0, the 30-minute entry.
        switch (splitTime) {
            case 60:
                index = 1;
                break;
            case 90:
                index = 2;
                break;
            case 120:
                index = 3;
                break;
        }
        pvOptions = new OptionsPickerBuilder(DeviceR5SRemindActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row picked in the single column and indexes selectBeans
                // directly; its value is saved as the new interval.
                braceletConfig.setSplitTime(selectBeans.get(options1).getValue());
                updateToNet();
            }
        }).setLayoutRes(R.layout.device_dalmero_activity_remind_spite_minute_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView tvCancel = (TextView) v.findViewById(R.id.btnCancel);
                final TextView titleStr = (TextView) v.findViewById(R.id.titleName);
                titleStr.setText("时间间隔");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setSelectOptions(index)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true).isDialog(true).build();

        // The options must be set after build() and before show() so the dialog has rows to
        // display.
        pvOptions.setPicker(selectBeans);
        pvOptions.show();
    }

    /**
     *
     * @param isStart 当前选择是否是开始时间
     * @param hour  当前选择的小时
     * @param minute 当前选择的分钟
     * @return false 时间没有通过校验
     */
    private boolean checkDateIsValid(boolean isStart, int hour, int minute) {
        // Puts the new pick on the side named by isStart and takes the other side from the fields,
        // so both ends are compared on the same day and a window crossing midnight cannot be set.
        int startHour = 0;
        int startMinute = 0;
        int endHour = 0;
        int endMinute = 0;
        if(isStart) {
            startHour = hour;
            startMinute = minute;

            endHour = endh;
            endMinute = endm;
        } else {
            startHour = starth;
            startMinute = startm;

            endHour = hour;
            endMinute = minute;
        }
        // Hours decide first; minutes only matter when the hours are equal. For example, with
        // start 9:00, an end of 8:30 fails here, an end of 9:00 fails on the minutes, and an end
        // of 9:05 passes.
        if(endHour < startHour) {
            ToastUtils.showErrorToast(getContext(), "结束时间不能早于或等于开始时间");
            return false;
        } else if(endHour == startHour) {
            if (endMinute <= startMinute) {
                ToastUtils.showErrorToast(getContext(), "结束时间不能早于或等于开始时间");
                return false;
            }
        }
        return true;
    }

}
