/*
 * Lets the user edit a bracelet's activity reminder: an on/off switch, a morning window, an
 * afternoon window and an interval in minutes. setBraceletConfigInfo copies the stored config into
 * braceletConfig and derives the eight hour/minute fields from its "start-end" strings. Each
 * switch tap or picker confirm changes that working copy and calls uploadConfig, which sends the
 * whole config to the server. On success the copy is stored, the screen is reloaded and the values
 * are pushed to the bracelet through DeviceManager, connecting first if needed. On error the
 * screen is reloaded from the stored config, so the unsaved edit is dropped.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalmero.library.utils.common.StringUtils;
import com.onecoder.devicelib.tracker.api.entity.HealthSetEntity;

import java.util.ArrayList;
import java.util.List;

// 运动提醒
public class DeviceDalmeroActivityRemindActivity extends BaseTitleCompatActivity {
    @BindView(R.id.tv_startRemindTime1)
    TextView startremindtime1;
    @BindView(R.id.tv_endRemindTime1)
    TextView endRemindTime1;
    @BindView(R.id.tv_startRemindTime2)
    TextView startremindtime2;
    @BindView(R.id.tv_endRemindTime2)
    TextView endRemindTime2;
    @BindView(R.id.switchActivityRemind)
    ImageView switchActivityRemind;
    /**
     * Shows the interval as the number of minutes followed by "分钟". Taps reach repeatDate through
     * tv_startRemindTime3, not through this view's id.
     */
    @BindView(R.id.tv_endRemindTime3)
    TextView remindtime3;
    /**
     * Holds the time and interval rows. It is visible only while activityRemind is non-zero.
     */
    @BindView(R.id.remindLayout)
    LinearLayout remindLayout;

    // 上方时间
    private int starth1 = 7;
    /**
     * Morning window fields. The morning pickers read them as wheel indexes 0–11, their confirm
     * handlers write them, and setReminder sends them to the bracelet. A stored hour above 12 is
     * reduced by 12 when loaded.
     */
    private int startm1 = 0;
    private int endh1 = 10;
    private int endm1 = 0;
    // 下方时间
    private int starth2 = 14;
    /**
     * Afternoon window fields, kept in 12–23 form. The afternoon pickers subtract 12 to get their
     * wheel index and write back values from 12 to 23.
     */
    private int startm2 = 0;
    private int endh2 = 18;
    private int endm2 = 0;
    /**
     * Working copy of the stored config. All edits go here, and it is replaced by a fresh copy on
     * every reload, so changes reach the provider only after a successful upload.
     */
    private BraceletConfig braceletConfig;

    /**
     * Set in initData and used after upload to check the connection, connect and write the
     * reminder settings.
     */
    private DeviceManager mDeviceManager;

    /**
     * Order matters: the bound views must be ready once super.onCreate returns, because initView
     * writes default text into them and initData then overwrites that text with stored values.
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
     * Default texts for a config whose fields are absent. setBraceletConfigInfo replaces them when
     * stored values parse.
     */
    private void initView() {
        startremindtime1.setText("7:00");
        endRemindTime1.setText("10:00");
        startremindtime2.setText("14:00");
        endRemindTime2.setText("18:00");
        remindtime3.setText("30分钟");
    }

    /**
     * Gets the device manager, then loads the stored config into the fields and views.
     */
    private void initData() {
        mDeviceManager = DeviceManager.getInstance(getApplication());
        setBraceletConfigInfo();
    }

    /**
     * 初始化智能手环配置信息
     */
    private void setBraceletConfigInfo() {
        // The copy keeps picker edits off the provider's object, so a failed upload can revert
        // simply by copying again. Each call re-derives every hour/minute field and view from the
        // config.
        braceletConfig = copyBraceletConfig(CuApplication.getBraceletConfigPrivider().getBraceletConfig());
        if (braceletConfig != null) {
            // Zero means off: the switch is shown unselected and the time rows are hidden. Any
            // other value shows them.
            if (braceletConfig.getActivityRemind() == 0) {
                switchActivityRemind.setSelected(false);
                remindLayout.setVisibility(View.GONE);
            } else {
                switchActivityRemind.setSelected(true);
                remindLayout.setVisibility(View.VISIBLE);
            }
            // The morning value must split on "-" into exactly two parts. For example, "7:00-"
            // gives one part, so the defaults are used. "-10:00" gives two parts with an empty
            // start, so only the start falls back to 7:00.
            if (!StringUtils.isEmpty(braceletConfig.getRemindAMTime()) && braceletConfig.getRemindAMTime().split("-").length == 2) {
                String[] stra = braceletConfig.getRemindAMTime().split("-");

                if (!StringUtils.isEmpty(stra[0])) {
                    // The stored text is shown unchanged, while the part before and after ":" is
                    // parsed into hour and minute. For "13:30", the view shows 13:30 but starth1
                    // becomes 1 and startm1 becomes 30.
                    String tmp = stra[0];
                    startremindtime1.setText(tmp);
                    String[] strs = tmp.split(":");
                    starth1 = Integer.valueOf(strs[0]);
                    if(starth1 > 12){
                        starth1 = starth1-12;
                    }
                    startm1 = Integer.valueOf(strs[1]);
                } else {
                    startremindtime1.setText("7:00");
                    starth1 = 7;
                    startm1 = 0;
                }
                if (!StringUtils.isEmpty(stra[1])) {
                    String tmp = stra[1];
                    endRemindTime1.setText(tmp);
                    String[] strs = tmp.split(":");
                    endh1 = Integer.valueOf(strs[0]);
                    if(endh1 > 12){
                        endh1 = endh1-12;
                    }
                    endm1 = Integer.valueOf(strs[1]);
                } else {
                    endRemindTime1.setText("10:00");
                    endh1 = 10;
                    endm1 = 0;
                }
            } else {
                // With no usable morning value, the working copy gets "7:00-10:00" and the fields
                // get 7:00 and 10:00. The stored config is unchanged until an upload succeeds.
                braceletConfig.setRemindAMTime("7:00-10:00");
                startremindtime1.setText("7:00");
                starth1 = 7;
                startm1 = 0;
                endRemindTime1.setText("10:00");
                endh1 = 10;
                endm1 = 0;
            }

            if (!StringUtils.isEmpty(braceletConfig.getRemindPMTime()) && braceletConfig.getRemindPMTime().split("-").length == 2) {
                // Same rules as the morning value, except that hours below 12 are raised by 12.
                // For example, "2:30-6:00" gives starth2 14 and endh2 18.
                String[] stra = braceletConfig.getRemindPMTime().split("-");

                if (!StringUtils.isEmpty(stra[0])) {
                    String tmp = stra[0];
                    startremindtime2.setText(tmp);
                    String[] strs = tmp.split(":");
                    // PM hours below 12 are moved up by 12 so they fall in 12–23. The PM pickers
                    // subtract 12 to get the wheel index.
                    starth2 = Integer.valueOf(strs[0]) ;
                    if(starth2 < 12){
                        starth2 = starth2 + 12;
                    }
                    startm2 = Integer.valueOf(strs[1]);
                } else {
                    startremindtime2.setText("14:00");
                    starth2 = 14;
                    startm2 = 0;
                }
                if (!StringUtils.isEmpty(stra[1])) {
                    String tmp = stra[1];
                    endRemindTime2.setText(tmp);
                    String[] strs = tmp.split(":");
                    endh2 = Integer.valueOf(strs[0]);
                    if(endh2 < 12){
                        endh2 = endh2 + 12;
                    }
                    endm2 = Integer.valueOf(strs[1]);
                } else {
                    endRemindTime2.setText("18:00");
                    endh2 = 18;
                    endm2 = 0;
                }
            } else {
                braceletConfig.setRemindPMTime("14:00-18:00");
                startremindtime2.setText("14:00");
                starth2 = 14;
                startm2 = 0;
                endRemindTime2.setText("18:00");
                endh2 = 18;
                endm2 = 0;
            }


            // An interval of 0 becomes 30 in the working copy, which makes the interval picker
            // open on its first entry.
            if (braceletConfig.getSplitTime() == 0) {
                braceletConfig.setSplitTime(30);
            }
            remindtime3.setText(String.valueOf(braceletConfig.getSplitTime()) + "分钟");
        }
    }

    /**
     * 复制用户的手环配置信息
     */
    private BraceletConfig copyBraceletConfig(BraceletConfig source) {
        // Builds a new config and copies each field over one by one, so source must not be null.
        // It copies array and object fields by reference, as the getters return them.
        BraceletConfig target = new BraceletConfig();
        target.setActivityRemind(source.getActivityRemind());
        target.setRemindStartTime(source.getRemindStartTime());
        target.setRemindEndTime(source.getRemindEndTime());
        target.setRemindWeek(source.getRemindWeek());
        target.setRemindAMTime(source.getRemindAMTime());
        target.setRemindPMTime(source.getRemindPMTime());
        target.setSplitTime(source.getSplitTime());
        target.setMessageRemind(source.getMessageRemind());
        target.setQqMsgRemind(source.getQqMsgRemind());
        target.setWchatMsgRemind(source.getWchatMsgRemind());
        target.setShortMsgRemind(source.getShortMsgRemind());
        target.setAppMsgRemind(source.getAppMsgRemind());
        target.setDndMode(source.getDndMode());
        target.setDndStartTime(source.getDndStartTime());
        target.setDndEndTime(source.getDndEndTime());
        target.setIncomeRemind(source.getIncomeRemind());
        return target;
    }

    /**
     * Does nothing while checkBleDevice reports false.
     */
    @OnClick({R.id.switchActivityRemind})
    public void switchActivityRemind(View view) {
        if (!checkBleDevice()) return;
        if (!checkBleDevice()) return;

        // Sets the opposite of the switch's current state and uploads. The switch itself is only
        // redrawn when the reload after upload reads activityRemind again, so on failure it keeps
        // its old state.
        if (switchActivityRemind.isSelected()) {
            braceletConfig.setActivityRemind(0);
            uploadConfig();
        } else {
            braceletConfig.setActivityRemind(1);
            uploadConfig();
        }
    }

    /**
     * Each of the four time rows opens its picker only when checkBleDevice passes.
     */
    @OnClick({R.id.tv_startRemindTime1})
    public void startRemindTime1(View view) {
        if (!checkBleDevice()) return;
        showStartTimeSelect1();
    }

    @OnClick({R.id.tv_startRemindTime2})
    public void startRemindTime2(View view) {
        if (!checkBleDevice()) return;
        showStartTimeSelect2();
    }

    @OnClick({R.id.tv_endRemindTime1})
    public void endRemindTime1(View view) {
        if (!checkBleDevice()) return;
        showEndTimeSelect1();
    }

    @OnClick({R.id.tv_endRemindTime2})
    public void endRemindTime2(View view) {
        if (!checkBleDevice()) return;
        showEndTimeSelect2();
    }

    private OptionsPickerView pickerViewStart1;

    /**
     * Two-level picker for the morning start: the first wheel has hours 0–11 with their own
     * numbers as values, and each hour has a second wheel of minutes 0–59. The minute index equals
     * the minute, so the current fields can be used directly as the start position.
     */
    private void showStartTimeSelect1() {
        final List<SelectBean> selectBeans1 = new ArrayList<>();
        final List<List<String>> selectBeans2 = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            selectBeans1.add(new SelectBean(StringUtils.strFormat2(StringUtils.valueOf(i)), i));
            List<String> minutes = new ArrayList<>();
            for (Integer j = 0; j < 60; j++) {
                if (i == 11 && j == 60) {
                } else {
                    minutes.add(StringUtils.strFormat2(StringUtils.valueOf(j)));
                }
            }
            selectBeans2.add(minutes);
        }
        int h = starth1;
        int m = startm1;
        // Hours outside 0–11 cannot be indexed, so the picker opens at 7:00 instead. A stored hour
        // of exactly 12 is not reduced on load, so it lands here.
        if (!(h <= 11 && h >= 0)) {
            h = 7;
            m = 0;
        }
        pickerViewStart1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The hour comes from the chosen SelectBean and the minute is parsed back from the
                // chosen label. The morning string is then rebuilt from all four morning fields as
                // start-end, each part formatted with strFormat2, and uploaded.
                starth1 = selectBeans1.get(options1).getValue();
                startm1 = Integer.valueOf(selectBeans2.get(options1).get(option2));
                braceletConfig.setRemindAMTime(StringUtils.strFormat2(StringUtils.valueOf(starth1)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm1)) + "-" + StringUtils.strFormat2(StringUtils.valueOf(endh1)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm1)));
                uploadConfig();
            }
        }).setLayoutRes(R.layout.device_dalmero_activity_remind_spite_minute_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Uses a custom layout, so the picker's own buttons are replaced by these three
                // views.
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("开始时间");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to the select listener
                        // above, which edits the config and uploads. Cancel and outside taps close
                        // the dialog with no change.
                        pickerViewStart1.returnData();
                        pickerViewStart1.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewStart1.dismiss();
                    }
                });
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setSelectOptions(h, m)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        // Items are set after build. The second list is indexed in parallel with the first, one
        // minute list per hour.
        pickerViewStart1.setPicker(selectBeans1, selectBeans2);
        pickerViewStart1.show();
    }

    private OptionsPickerView pickerViewEnd1;

    /**
     * Afternoon start picker: same layout as the morning one, but hour labels and values run
     * 12–23, so wheel index = hour − 12.
     */
    private void showStartTimeSelect2() {
        final List<SelectBean> selectBeans1 = new ArrayList<>();
        final List<List<String>> selectBeans2 = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            selectBeans1.add(new SelectBean(StringUtils.strFormat2(StringUtils.valueOf( i + 12)), i + 12));
            List<String> minutes = new ArrayList<>();
            for (Integer j = 0; j < 60; j++) {
                if (i == 23 && j == 60) {
                } else {
                    minutes.add(StringUtils.strFormat2(StringUtils.valueOf(j)));
                }
            }
            selectBeans2.add(minutes);
        }
        // For example, starth2 14 gives index 2. Anything outside 12–23 falls back to index 2,
        // which is 14:00.
        int h = starth2 - 12;
        int m = startm2;
        if (!(h <= 11 && h >= 0)) {
            h = 2;
            m = 0;
        }
        pickerViewStart2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the 12–23 hour and rebuilds the afternoon string from both afternoon
                // times before uploading.
                starth2 = selectBeans1.get(options1).getValue();
                startm2 = Integer.valueOf(selectBeans2.get(options1).get(option2));
                braceletConfig.setRemindPMTime(StringUtils.strFormat2(StringUtils.valueOf(starth2)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm2)) + "-" + StringUtils.strFormat2(StringUtils.valueOf(endh2)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm2)));
                uploadConfig();
            }
        }).setLayoutRes(R.layout.device_dalmero_activity_remind_spite_minute_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("开始时间");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewStart2.returnData();
                        pickerViewStart2.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewStart2.dismiss();
                    }
                });
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setSelectOptions(h, m)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewStart2.setPicker(selectBeans1, selectBeans2);
        pickerViewStart2.show();
    }


    /**
     * Morning end picker: same hours, minutes and confirm path as the morning start, but it writes
     * endh1/endm1.
     */
    private void showEndTimeSelect1() {
        final List<SelectBean> selectBeans1 = new ArrayList<>();
        final List<List<String>> selectBeans2 = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            selectBeans1.add(new SelectBean(StringUtils.strFormat2(StringUtils.valueOf(i)), i));
            List<String> minutes = new ArrayList<>();
            for (Integer j = 0; j < 60; j++) {
                if (i == 11 && j == 60) {
                } else {
                    minutes.add(StringUtils.strFormat2(StringUtils.valueOf(j)));
                }
            }
            selectBeans2.add(minutes);
        }
        int h = endh1;
        int m = endm1;
        // An end hour outside 0–11 opens the picker at 10:00.
        if (!(h <= 11 && h >= 0)) {
            h = 10;
            m = 0;
        }
        pickerViewEnd1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                endh1 = selectBeans1.get(options1).getValue();
                endm1 = Integer.valueOf(selectBeans2.get(options1).get(option2));
                braceletConfig.setRemindAMTime(StringUtils.strFormat2(StringUtils.valueOf(starth1)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm1)) + "-" + StringUtils.strFormat2(StringUtils.valueOf(endh1)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm1)));
                uploadConfig();
            }
        }).setLayoutRes(R.layout.device_dalmero_activity_remind_spite_minute_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("结束时间");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewEnd1.returnData();
                        pickerViewEnd1.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewEnd1.dismiss();
                    }
                });
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setSelectOptions(h, m)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewEnd1.setPicker(selectBeans1, selectBeans2);
        pickerViewEnd1.show();
    }

    private OptionsPickerView pickerViewStart2;
    private OptionsPickerView pickerViewEnd2;

    /**
     * Afternoon end picker, indexed like the afternoon start.
     */
    private void showEndTimeSelect2() {
        final List<SelectBean> selectBeans1 = new ArrayList<>();
        final List<List<String>> selectBeans2 = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            selectBeans1.add(new SelectBean(StringUtils.strFormat2(StringUtils.valueOf(i + 12)), i + 12));
            List<String> minutes = new ArrayList<>();
            for (Integer j = 0; j < 60; j++) {
                if (i == 23 && j == 60) {
                } else {
                    minutes.add(StringUtils.strFormat2(StringUtils.valueOf(j)));
                }
            }
            selectBeans2.add(minutes);
        }
        int h = endh2-12;
        int m = endm2;
        // Falls back to index 6, which is 18:00.
        if (!(h <= 11 && h >= 0)) {
            h = 6;
            m = 0;
        }
        pickerViewEnd2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                endh2 = selectBeans1.get(options1).getValue();
                endm2 = Integer.valueOf(selectBeans2.get(options1).get(option2));
                braceletConfig.setRemindPMTime(StringUtils.strFormat2(StringUtils.valueOf(starth2)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(startm2)) + "-" + StringUtils.strFormat2(StringUtils.valueOf(endh2)) + ":" + StringUtils.strFormat2(StringUtils.valueOf(endm2)));
                uploadConfig();
            }
        }).setLayoutRes(R.layout.device_dalmero_activity_remind_spite_minute_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("结束时间");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewEnd2.returnData();
                        pickerViewEnd2.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerViewEnd2.dismiss();
                    }
                });
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setSelectOptions(h, m)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerViewEnd2.setPicker(selectBeans1, selectBeans2);
        pickerViewEnd2.show();
    }


    /**
     * Opens the interval picker only when checkBleDevice passes.
     */
    @OnClick(R.id.tv_startRemindTime3)
    public void repeatDate(View view) {
        if (!checkBleDevice()) return;
        showSpitTimeDialog();
    }

    private OptionsPickerView pvOptions;

    /**
     * 展示提醒间隔时间选择器
     */
    private void showSpitTimeDialog() {
        // One wheel with four intervals. The label is shown, and the value in minutes is written
        // to the config.
        final List<SelectBean> selectBeans = new ArrayList<>();
        selectBeans.add(new SelectBean("30分钟", 30));
        selectBeans.add(new SelectBean("60分钟", 60));
        selectBeans.add(new SelectBean("90分钟", 90));
        selectBeans.add(new SelectBean("120分钟", 120));
        int checkIndex = 0;
        // Maps the current interval to its wheel index. Any value other than 60, 90 or 120 starts
        // on 30 minutes.
        switch (braceletConfig.getSplitTime()) {
            case 60:
                checkIndex = 1;
                break;
            case 90:
                checkIndex = 2;
                break;
            case 120:
                checkIndex = 3;
                break;
            default:
                checkIndex = 0;
                break;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                braceletConfig.setSplitTime(selectBeans.get(options1).getValue());
                // Uploads immediately. The interval text is refreshed by the reload that follows
                // the upload.
                uploadConfig();
            }
        }).setLayoutRes(R.layout.device_dalmero_activity_remind_spite_minute_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("时间间隔");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                .setSelectOptions(checkIndex)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pvOptions.setPicker(selectBeans);//一级选择器
        pvOptions.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_dalmero_remind_layout;
    }

    /**
     * 修改配置上传
     */
    private void uploadConfig() {
        // Sends every field of the working copy, not only the edited one, so the server receives
        // the full config.
        final BraceletConfigRequest configRequest = new BraceletConfigRequest();
        // The MAC is sent without colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        configRequest.setMac(CuApplication.getUserInfoDataProvider().getBraceletMac().replace(":", ""));
        configRequest.setBrand(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        configRequest.setActivityRemind(braceletConfig.getActivityRemind());
        configRequest.setRemindStartTime(braceletConfig.getRemindStartTime());
        configRequest.setRemindEndTime(braceletConfig.getRemindEndTime());
        int[] remindWeek = braceletConfig.getRemindWeek();
        // With no weekdays set, "1,2,3,4,5" is sent. Otherwise the array is joined with commas by
        // StringUtils.join.
        configRequest.setRemindWeek(remindWeek != null ? StringUtils.join(remindWeek, ",") : "1,2,3,4,5");
        configRequest.setMessageRemind(braceletConfig.getMessageRemind());
        configRequest.setQqMsgRemind(braceletConfig.getQqMsgRemind());
        configRequest.setWchatMsgRemind(braceletConfig.getWchatMsgRemind());
        configRequest.setShortMsgRemind(braceletConfig.getShortMsgRemind());
        configRequest.setAppMsgRemind(braceletConfig.getAppMsgRemind());
        configRequest.setDndMode(braceletConfig.getDndMode());
        configRequest.setDndStartTime(braceletConfig.getDndStartTime());
        configRequest.setDndEndTime(braceletConfig.getDndEndTime());
        configRequest.setRemindAMTime(braceletConfig.getRemindAMTime());
        configRequest.setRemindPMTime(braceletConfig.getRemindPMTime());
        configRequest.setSplitTime(braceletConfig.getSplitTime());
        configRequest.setIncomeRemind(braceletConfig.getIncomeRemind());
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<String>() {
            @Override
            public void onError(String e) {
                // Reloads from the provider, which still holds the last saved config, so the
                // screen and fields return to the saved values.
                super.onError(e);
                setBraceletConfigInfo();
            }

            @Override
            public void onSuccess(String s) {
                // The working copy becomes the stored config and is saved. The reload then makes a
                // new working copy from it.
                BraceletConfigProvider configPrivider = CuApplication.getBraceletConfigPrivider();
                configPrivider.setBraceletConfig(braceletConfig);
                configPrivider.saveData();
                // The reload re-derives the hour/minute fields from the saved strings before
                // setToBond reads them. This normalises the hours, for example a morning 13 to 1,
                // ahead of the device write.
                setBraceletConfigInfo();
                setToBond();
            }
        };
        ConfigSaveApi configSaveApi = new ConfigSaveApi(httpOnNextListener, this);
        // Shows a progress indicator with the text "保存中" while the request runs.
        configSaveApi.setShowProgress(true);
        configSaveApi.setLoadContent("保存中");
        configSaveApi.addRequstBody(configRequest);
        httpManager.doHttpDealF(configSaveApi);
    }

    /**
     * Runs only after a successful upload. It writes to the bracelet directly when connected,
     * otherwise it connects first.
     */
    private void setToBond() {
        if (mDeviceManager.isConnect()) {
            setReminder();
        } else {
            conectBond();
        }
    }

    /**
     * A failed connection only shows a toast. The server copy is already saved and the bracelet is
     * not retried here.
     */
    private void conectBond() {
        mDeviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {
            @Override
            public void onSuccess() {
                setReminder();
            }

            @Override
            public void onFailure() {
                ToastUtils.showErrorToast(getContext(), R.string.bracelet_connect_fail_text);
            }
        });
    }

    private void setReminder() {
        // The long-sit switch is turned on only when activityRemind is exactly 1.
        mDeviceManager.setLongSitSwitch(braceletConfig.getActivityRemind() == 1);
        HealthSetEntity healthSetEntity = new HealthSetEntity();
        // Morning hours are sent as the derived fields, normally 0–11, or 12 when stored as 12.
        // Afternoon hours are sent in 12–23 form.
        healthSetEntity.setAmStartHH(starth1);
        healthSetEntity.setAmStartMM(startm1);
        healthSetEntity.setAmEndHH(endh1);
        healthSetEntity.setAmEndMM(endm1);

        healthSetEntity.setPmStartHH(starth2);
        healthSetEntity.setPmStartMM(startm2);
        healthSetEntity.setPmEndHH(endh2);
        healthSetEntity.setPmEndMM(endm2);
        // The interval is sent in minutes, as stored in the config: 30, 60, 90 or 120 from the
        // picker.
        healthSetEntity.setIntervalTime(braceletConfig.getSplitTime());
        mDeviceManager.setLongSitInfo(healthSetEntity);
    }

    /**
     * 检查设备是否可用
     */
    public boolean checkBleDevice() {
        // Delegates to DeviceManager.checkBleOpen. Each click handler stops early when this
        // returns false.
        return DeviceManager.checkBleOpen(getContext());
    }
}
