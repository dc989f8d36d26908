/*
 * Displays one blood pressure reading (systolic, diastolic, heart rate, measurement time and
 * monitoring period) and saves it through MonitorBloodPressureSaveApi. The reading comes either
 * from a BloodPressureSaveRequest passed in the launching intent, or from a BLE device handed over
 * by the static setLinkDevice before launch. For a device, tryConnect checks whether it is bonded.
 * If it is not, it requests a bond and waits for BpBondStateChangeEvent, then connects and fills
 * the fields from DeviceOmronManager.obtainBPData. After a successful save, it posts
 * AddRefreshEvent, removes the cached record from BPDataProvide and finishes.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BPBDAProvide;
import cn.dalmero.cucurbithealth.data.privider.BPDataProvide;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.FirstMonitor;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.event.dpdevice.BpBondStateChangeEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorBloodPressureSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureSaveRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.bp.DeviceOmronManager;
import cn.dalmero.cucurbithealth.utils.premiss.NotifyPremissUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Calendar;
import java.util.Date;

/**
 * Screen for a single blood pressure entry. The fields are filled once by setBpData and can then
 * be edited through the time picker and the monitoring-period radio buttons before btnFinish
 * validates and uploads them.
 */
public class DeviceBPUsedActivityBack extends BaseTitleCompatActivity {

    public static final String BP_DATA = "bp_data";
    public static final String BP_BDA = "bp_dba";
    /**
     * Intent keys read in init: BP_MONITOR carries a fixed monitoring period from 1 to 4, and
     * UPLOAD_VALUE carries an already measured reading that makes the screen skip Bluetooth.
     */
    public static final String BP_MONITOR = "BP_MONITOR";
    public static final String UPLOAD_VALUE = "UPLOAD_VALUE";


    @BindView(R.id.systolicEdit)
    TextView mSystolicEdit;

    @BindView(R.id.diastolicEdit)
    TextView mDiastolicEdit;

    @BindView(R.id.heartEdit)
    TextView mHeartEdit;

    @BindView(R.id.type1)
    RadioButton mType1;

    @BindView(R.id.type2)
    RadioButton mType2;

    @BindView(R.id.type3)
    RadioButton mType3;

    @BindView(R.id.type4)
    RadioButton mType4;

    @BindView(R.id.btnRadioGroup)
    RadioGroup mBtnRadioGroup;

    @BindView(R.id.btnRadioGroupNoCliick)
    View mBtnRadioGroupNoCliick;

    @BindView(R.id.tv_bda)
    TextView mTvBda;


    @BindView(R.id.nextIcon)
    ImageView mNextIcon;

    @BindView(R.id.time)
    TextView mTime;

    //当前选中时间的时与分
    private int tHour,tMinute;
    /**
     * Full timestamp of the reading. The time picker and uploadDataSave keep its date and only
     * replace the hour and minute with tHour and tMinute.
     */
    private long currentMill;
    /**
     * Guards showNofiDialog against stacking a second dialog. It is reset in the dialog's dismiss
     * listener.
     */
    private boolean dialogShow = false;
    private TimePickerView pickerView;

    @BindView(R.id.btnSelectTime)
    RelativeLayout mBtnSelectTime;

    @BindView(R.id.btnRightTxt)
    TextView mBtnRiTextView;

    @BindView(R.id.tv_load_status)
    TextView mTvLoadStatus;

    @BindView(R.id.tv_reload)
    TextView mTvReload;

    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;
    @BindView(R.id.layout_pair_tips)
    View mLayoutPairTips;

    /**
     * True when the launching intent fixed the monitoring period, so setBpData must not overwrite
     * the radio choice from the reading's hour.
     */
    private boolean noChangeMonitor;

    /**
     * Monitoring period actually saved, copied into AddRefreshEvent after a successful upload. It
     * stays -1 until uploadDataSave runs.
     */
    private int type = -1;//新增时监测点

    private boolean isOppoOrVivo;

    private boolean versionLow;

    private BleDevice mLinkDevice;

    private DeviceOmronManager mDeviceOmronManager;

    private BloodPressureSaveRequest mRequest;
    /**
     * The reading that filled the form, kept so the same record can be removed from BPDataProvide
     * once the server accepts the save.
     */
    private BloodPressureSaveRequest mWillRequest;

    private String mBDA;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // init must run before initDate, because initDate uses mRequest to choose between showing
        // passed data and connecting to the device.
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init() {
        setBackView();
        setTitleText("血压监测");
        mBtnRiTextView.setText("保存");
        mBtnRiTextView.setVisibility(View.VISIBLE);
        mDeviceOmronManager = DeviceOmronManager.getInstance();
        int monitorPoint = getIntent().getIntExtra(BP_MONITOR, -1);
        // Only positive values lock the period. For example, BP_MONITOR=3 checks mType3 and keeps
        // it even for a reading taken at 08:00, while the default -1 leaves the choice to
        // setBpData.
        if (monitorPoint > 0) {
            noChangeMonitor = true;
            setMonitor(monitorPoint);
        }
        mRequest = (BloodPressureSaveRequest) getIntent().getSerializableExtra(UPLOAD_VALUE);
        isOppoOrVivo = Build.MANUFACTURER.equals("OPPO")||Build.MANUFACTURER.equals("vivo");
        versionLow = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    private void initDate() {
        // getLinkDevice clears the static hand-off, so this is the only place the device is read.
        // From here on, mLinkDevice is the activity's own copy.
        mLinkDevice = getLinkDevice();
        if(mLinkDevice != null) {
            String name = mLinkDevice.getName();
            if(name != null) {
                // Removes that literal text wherever it appears in the advertised name, and shows
                // the remainder as the BDA.
                name = name.replace("BLEsmart_00000325", "");
                mTvBda.setText("BDA:" + name);
            }
        }else {
            // Without a handed-over device, the label falls back to the BDA stored by
            // BPBDAProvide. It stays unchanged if that value is empty.
            String bda = BPBDAProvide.getInstance(CuApplication.getContext()).getBda();
            if(!StringUtils.isEmpty(bda)) {
                mTvBda.setText("BDA:" + bda);
            }
        }
        // A passed-in reading takes priority: the connection status line is hidden and no
        // Bluetooth work starts.
        if(mRequest == null) {
            tryConnect();
        }else {
            mTvLoadStatus.setVisibility(View.GONE);
            setBpData(mRequest);
        }
    }

    private void tryConnect() {
        // With no device, nothing happens, so the reload link also does nothing on a screen opened
        // without one.
        if(mLinkDevice == null) {
            return;
        }
        // A non-null lookup by device name is treated as already bonded. In that case the screen
        // connects directly. Otherwise it shows the pairing tips and starts bonding, and the
        // BOND_BONDED event later calls this method again.
        if(DeviceOmronManager.checkBpBondDevice(mLinkDevice.getName()) != null) {
            hideTips();
            conncet();
        }else {
            checkShowTips();
            createBond();
        }
    }

    private void createBond() {
        if(mLinkDevice != null) {
            DeviceOmronManager.createBond(mLinkDevice.getDevice());
        }
    }

    /**
     * Reports whether the app's notifications are enabled. Pairing prompts may otherwise appear
     * only in the notification bar.
     */
    private boolean notifyPremissCheck() {
       return NotifyPremissUtils.isNotificationEnabled(getContext());
    }

    public void showNofiDialog() {
        if(dialogShow) {
            return;
        }
        dialogShow = true;
        // Confirm opens the notification settings. Cancelling, either by the button or by touching
        // outside, still starts bonding and warns that the pairing request may show up as a
        // notification.
        final CBDialogBuilder builder = new CBDialogBuilder(this);

        //设置动画
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);


        TextView content = (TextView) rootView.findViewById(R.id.content);
        content.setText("部分机型未开启消息通知可能无法获取配对提醒，是否开启");
        final TextView cancel = (TextView) rootView.findViewById(R.id.btnCancel);
        final TextView confirm = (TextView) rootView.findViewById(R.id.btnConfirm);
        confirm.setTextColor(ContextCompat.getColor(getContext() , R.color.dialog_cancel_text_color));
        cancel.setTextColor(ContextCompat.getColor(getContext() , R.color.dialog_confirm_text_color));
        confirm.setText("去开启");
        builder.setView(rootView);
        final Dialog dialog = builder.create();
        dialog.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Each Android level needs its own way to open the notification page: API 26+
                    // takes the package through the provider extra, API 21–25 takes app_package
                    // and app_uid, and older levels only offer the app details page.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //8.0及以上
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    }else {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    startActivity(intent);
                }catch (Exception e) {
                    e.printStackTrace();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not trigger the OnCancelListener below, so the bond is requested
                // only once on this path.
                dialog.dismiss();
                ToastUtils.showErrorToast(getContext(), "未开启消息提醒，配对信息可能会在通知栏出现，请留意");
                if(mLinkDevice != null) {
                    DeviceOmronManager.createBond(mLinkDevice.getDevice());
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShow = false;
            }
        });
        // Fires when the user touches outside the dialog (setTouchOutSideCancelable(true)). It
        // mirrors the cancel button so the bond request is not lost.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ToastUtils.showErrorToast(getContext(), "未开启消息提醒，配对信息可能会在通知栏出现，请留意");
                if(mLinkDevice != null) {
                    DeviceOmronManager.createBond(mLinkDevice.getDevice());
                }
            }
        });
    }

    private void conncet() {
        if(mLinkDevice != null) {
            // Connection callbacks only report status through bleStateChangeUI. The values reach
            // the form only after a successful connection, when obtainBPData returns a request.
            mDeviceOmronManager.connect(mLinkDevice, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    LogUtil.d("lysh_", "onStartConnect: ");
                    //连接中
                    bleStateChangeUI("连接中", false);
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    LogUtil.d("lysh_", "onConnectFail: ");
                    bleStateChangeUI("连接失败", true);
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    LogUtil.d("lysh_", "onConnectSuccess: ");
                    bleStateChangeUI("已连接", false);
                    mDeviceOmronManager.obtainBPData(bleDevice, new DeviceOmronManager.ObtainDataCallBack() {
                        @Override
                        public void obtainData(BloodPressureSaveRequest request) {
                            // A null request still clears mWillRequest, but it leaves the fields
                            // as they were.
                            setBpData(request);
                        }

                        @Override
                        public void onErr() {

                        }
                    });
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                    LogUtil.d("lysh_", "onDisConnected: ");
                    // After a reading has filled the systolic field (anything other than the "--"
                    // placeholder), a disconnect is expected. The status is therefore left alone
                    // instead of offering a reconnect.
                    if(mSystolicEdit != null && !StringUtils.isEmpty(mSystolicEdit.getText().toString().replace("--", "").trim())) {
                        return;
                    }
                    bleStateChangeUI("连接断开", true);
                }

            });
        }
    }

    /**
     * Reconnectable states (failed, disconnected, pairing failed) hide the status text and show
     * the reload link. Progress states show the text and hide the link. The text is updated in
     * both cases.
     */
    private void bleStateChangeUI(final String text, final boolean isCanReConnect) {
        // The view changes are wrapped in a Runnable posted through HandleMain rather than applied
        // directly on the callback's thread.
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                mTvLoadStatus.setText(text);
                if(isCanReConnect) {
                    mTvLoadStatus.setVisibility(View.GONE);
                    mTvReload.setVisibility(View.VISIBLE);
                }else {
                    mTvLoadStatus.setVisibility(View.VISIBLE);
                    mTvReload.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setBpData(BloodPressureSaveRequest request) {
        mWillRequest = request;
        if(request != null) {
            mSystolicEdit.setText(String.valueOf(request.getSystolic()));
            mDiastolicEdit.setText(String.valueOf(request.getDiastolic()));
            mHeartEdit.setText(String.valueOf(request.getHeartRate()));
            long mill = request.getDataTime();
            // The hour decides the default period unless it was fixed by the intent. For example,
            // a reading at 09:30 checks mType1 and one at 14:05 checks mType2.
            tHour = DateUtils.getHour(mill);
            tMinute = DateUtils.getMinute(mill);
            currentMill = mill;
            mTime.setText(DateUtils.getTwoLength(tHour) + ":" + DateUtils.getTwoLength(tMinute));

            if(!noChangeMonitor) {
                if(tHour  < 12) {
                    mType1.setChecked(true);
                }else {
                    mType2.setChecked(true);
                }
            }
        }
    }

    /**
     * One-shot hand-off slot. The caller sets it before starting the activity, and getLinkDevice
     * empties it so a later instance does not reuse a stale device.
     */
    private static BleDevice mBleDevice;

    public static void setLinkDevice(BleDevice bleDevice) {
        mBleDevice = bleDevice;
    }

    private BleDevice getLinkDevice() {
        BleDevice tmp = mBleDevice;
        mBleDevice = null;
        return tmp;
    }

    private void initEvent() {


    }

    @OnClick(R.id.btnSelectTime)
    public void btnSelectTime(View view) {
        showTimeSelect();
    }



    private void showTimeSelect() {
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the reading's own time. Both ends of the allowed range are set to
        // that same Calendar.
        selectedDate.setTimeInMillis(currentMill);

        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the hour and minute from the picker are used, and the date of currentMill
                // is kept. For example, a reading at 08:10 changed to 21:45 stays on the same day
                // at 21:45.
                tHour = DateUtils.getHour(date.getTime());
                tMinute = DateUtils.getMinute(date.getTime());
                Calendar newDate = Calendar.getInstance();
                newDate.setTimeInMillis(currentMill);
                newDate.set(Calendar.HOUR_OF_DAY, tHour);
                newDate.set(Calendar.MINUTE, tMinute);
                currentMill = newDate.getTimeInMillis();
                mTime.setText(DateUtils.getTwoLength(tHour) + ":" + DateUtils.getTwoLength(tMinute));
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnConfirm);
                TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName = (TextView) v.findViewById(R.id.titleName);
                titleName.setText("测量时间");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel values to onTimeSelect above.
                        // Cancel just dismisses, so the time is not changed.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY).setContentTextSize(22)
                .setDate(selectedDate)
                .setRangDate(selectedDate, selectedDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerView.show();
    }

    @OnClick(R.id.btnFinish)
    public void btnFinish(View view) {
        // The "--" placeholder counts as empty, so fields still showing it block the save. The
        // checks run in this order: diastolic, systolic, heart rate, then monitoring period.
        if(StringUtils.isEmpty(mDiastolicEdit.getText().toString().replace("--", "").trim())) {
            ToastUtils.showToast(getContext(), "请输入舒张压");
            return;
        }
        if(StringUtils.isEmpty(mSystolicEdit.getText().toString().replace("--", "").trim())) {
            ToastUtils.showToast(getContext(), "请输入收缩压");
            return;
        }
        if(StringUtils.isEmpty(mHeartEdit.getText().toString().replace("--", "").trim())) {
            ToastUtils.showToast(getContext(), "请输入心率");
            return;
        }

        if(!mType1.isChecked() && !mType2.isChecked() && !mType3.isChecked() && !mType4.isChecked()) {
            ToastUtils.showToast(getContext(), "请选择测量时段");
            return;
        }
        uploadDataSave();
    }

    @OnClick(R.id.tv_reload)
    public void reConnect() {
        tryConnect();
    }

    private void uploadDataSave() {
        final BloodPressureSaveRequest bloodPressureSaveRequest = new BloodPressureSaveRequest();
        // Heart rate is only set when its text is non-blank. Diastolic and systolic are parsed
        // unconditionally, since btnFinish has already rejected blank values.
        if(!StringUtils.isEmpty(mHeartEdit.getText().toString().trim())) {
            bloodPressureSaveRequest.setHeartRate(Integer.valueOf(mHeartEdit.getText().toString()));
        }

        bloodPressureSaveRequest.setDiastolic(Integer.valueOf(mDiastolicEdit.getText().toString()));
        bloodPressureSaveRequest.setSystolic(Integer.valueOf(mSystolicEdit.getText().toString()));

        bloodPressureSaveRequest.setType(2);
        // The timestamp is rebuilt from currentMill's date plus tHour and tMinute, which match
        // what the time label shows.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMill);
        calendar.set(Calendar.HOUR_OF_DAY, tHour);
        calendar.set(Calendar.MINUTE, tMinute);
        bloodPressureSaveRequest.setDataTime(calendar.getTimeInMillis());
        // The checked radio button maps directly to monitor point 1–4. The same number is kept in
        // type for the refresh event.
        if(mType1.isChecked()) {
            type = 1;
            bloodPressureSaveRequest.setMonitorPoint(1);
        }
        if(mType2.isChecked()) {
            type= 2;
            bloodPressureSaveRequest.setMonitorPoint(2);
        }
        if(mType3.isChecked()) {
            type = 3;
            bloodPressureSaveRequest.setMonitorPoint(3);
        }
        if(mType4.isChecked()) {
            type = 4;
            bloodPressureSaveRequest.setMonitorPoint(4);
        }
        MonitorBloodPressureSaveApi monitorBloodPressureSaveApi = new MonitorBloodPressureSaveApi(new HttpOnNextListener<VitalityValueResponse>() {
            @Override
            public void onSuccess(VitalityValueResponse vitalityValueResponse) {
                FirstMonitor.getInstance().setFirstBloodPressure(false);
                FirstMonitor.getInstance().setFirstDeviceBloodPressure(false);
                // A result for the caller is set only when the server reports a positive vitality
                // value. It carries that value and the reading's date as yyyy-MM-dd under result
                // code 1002.
                if(vitalityValueResponse != null && vitalityValueResponse.getVitalityValue() > 0) {
                    Intent data = new Intent();
                    if(vitalityValueResponse != null) {
                        data.putExtra("REWORD", vitalityValueResponse.getVitalityValue());
                    }
                    data.putExtra("ReSelectDate", DateUtils.getStringByFormat(calendar.getTimeInMillis(), "yyyy-MM-dd"));
                    setResult(1002, data);
                }

                //发送添加体征刷新事件
                EventBus.getDefault().post(new AddRefreshEvent(type));
                //发消息后，删除数据库
                BPDataProvide bpDataProvide = BPDataProvide.getInstance(CuApplication.getContext());
                if(mWillRequest != null) {
                    // Only a reading that filled the form is removed from local storage. Manually
                    // entered values have no stored record.
                    bpDataProvide.removeBPData(mWillRequest);
                }
                DeviceBPUsedActivityBack.this.finish();
            }
        }, DeviceBPUsedActivityBack.this);
        monitorBloodPressureSaveApi.addRequstBody(bloodPressureSaveRequest);
        monitorBloodPressureSaveApi.setLoadContent("保存中");
        monitorBloodPressureSaveApi.setShowProgress(true);
        // Requests shown as a "保存中" progress. The activity finishes only in onSuccess, so after a
        // failed upload the form stays open for another try.
        httpManager.doHttpDealF(monitorBloodPressureSaveApi);

    }

    private void setMonitor(int point) {
        RadioButton radioButton = null;
        // Values outside 1–4 match no case, so nothing gets checked.
        switch (point) {
            case 1:
                radioButton = mType1;
                break;
            case 2:
                radioButton = mType2;
                break;
            case 3:
                radioButton = mType3;
                break;
            case 4:
                radioButton = mType4;
                break;
        }
        if(radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bp_used_layout;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bongStateChange(BpBondStateChangeEvent bpBondStateChangeEvent) {
        // Maps the system bond states onto the status line: no bond offers a retry, bonding shows
        // progress, and a completed bond calls tryConnect again, which now finds the bond, hides
        // the tips and connects.
        switch (bpBondStateChangeEvent.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                //配对失败
                bleStateChangeUI("配对失败", true);
                break;
            case BluetoothDevice.BOND_BONDING:
                bleStateChangeUI("配对中", false);
                break;
            case BluetoothDevice.BOND_BONDED:
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        tryConnect();
                    }
                });
                break;
        }
    }

    private void checkShowTips() {
        // Checks for null so the call is safe even if the tips view is absent from the bound
        // layout. hideTips does the same.
        if(mLayoutPairTips != null) {
            mLayoutPairTips.setVisibility(View.VISIBLE);
        }
    }

    private void hideTips() {
        if(mLayoutPairTips != null) {
            mLayoutPairTips.setVisibility(View.GONE);
        }
    }
}
