/*
 * Lets the user enter one blood pressure reading and save it to the server: systolic and diastolic
 * pressure, an optional heart rate, a date, a time of day and one of four measurement periods.
 * onCreate runs initData, which reads the intent extras, then initView, which sets the title, the
 * default time and the input-clamping watchers, then setData, which checks the period button,
 * shows the date and prefills an existing record. When a BloodPressure record is passed in, its
 * values are prefilled and the period choice is locked. The finish button validates the inputs,
 * then loadDataSave builds the request from the fields and the shared selectDate and time text,
 * sends it, and on success returns a result, posts a refresh event and closes.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.model.bean.monitor.FirstMonitor;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorBloodPressureSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureSaveRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.dialog.CalendarDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

public class BloodPressureAddActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra keys read in initData: MONITORDATA carries a serializable BloodPressure to
     * edit, DATE a yyyy-MM-dd string, and TYPE an int period where 1 to 4 match type1 to type4.
     */
    public static final String MONITORDATA = "monitorData";
    public static final String DATE = "date";
    public static final String TYPE = "type";

    /**
     * Bound to the title bar's right-hand text view; initView makes it visible with the text "完成",
     * and its click runs the btnFinish validation.
     */
    @BindView(R.id.btnRightTxt)
    TextView btnFinish;
    @BindView(R.id.diastolicEdit)
    EditText diastolicEdit; //舒张压
    @BindView(R.id.systolicEdit)
    EditText systolicEdit;//收缩压
    @BindView(R.id.heartEdit)
    EditText heartEdit;//心率
    @BindView(R.id.btnRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.type3)
    RadioButton type3;
    @BindView(R.id.type4)
    RadioButton type4;
    @BindView(R.id.time)
    TextView time; //时间
    @BindView(R.id.bloodPressAddTvDate)
    TextView mBloodPressAddTvDate;

    /**
     * Record being edited, or null for a new entry; when non-null, setMonitorData prefills the
     * fields and locks the period group.
     */
    private BloodPressure monitorData;
    /**
     * 0 means no period chosen; loadDataSave overwrites it from the checked button so that
     * AddRefreshEvent carries the period actually saved.
     */
    private int type = 0;// 测量时段
    /**
     * Date part of the saved timestamp, as yyyy-MM-dd; it is shown in mBloodPressAddTvDate and
     * joined with the time text in loadDataSave.
     */
    private String selectDate = "";
    /**
     * Epoch millis taken when the activity is constructed; it seeds the default time text and the
     * time picker, and a picked time replaces it.
     */
    private long currentMill = System.currentTimeMillis();
    private int tHour = 8;
    private int tMinute = 0;
    /**
     * Kept as a field so the custom confirm and cancel buttons built inside the picker's layout
     * can reach the picker.
     */
    private TimePickerView pickerView;

    /**
     * Overlay that is shown only when editing, so taps on the disabled period group produce an
     * explanatory toast instead of doing nothing.
     */
    @BindView(R.id.btnRadioGroupNoCliick)
    View mBtnRadioGroupNoCliick;

    /**
     * The order matters: setData reads type, selectDate and monitorData from initData, and because
     * initView attaches the watchers first, prefilled values also pass through the range clamping.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        setData();
    }

    /**
     * A missing or empty DATE extra falls back to today's date formatted as yyyy-MM-dd, so
     * selectDate is non-empty for later parsing.
     */
    private void initData() {
        type = getIntent().getIntExtra(TYPE, 0);
        selectDate = getIntent().getStringExtra(DATE);
        if (StringUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(),
                    "yyyy-MM-dd");
        }
        // This is null when no MONITORDATA extra is present, which marks the screen as a new
        // entry.
        monitorData = (BloodPressure) getIntent().getSerializableExtra(MONITORDATA);
    }

    private void initView() {
        setBackView();
        setTitleText("血压监测");
        btnFinish.setVisibility(View.VISIBLE);
        btnFinish.setText("完成");

        //设置默认显示时间
        tHour = DateUtils.getHour(currentMill);
        tMinute = DateUtils.getMinute(currentMill);
        time.setText(DateUtils.getStringByFormat(currentMill, "HH:mm"));

        // Clamps the heart rate to 0 to 200 on every change. Typing "201" parses to 201, so the
        // text is replaced with "200" and a toast is shown; that setText fires this callback again
        // with 200, which is in range, so the chain stops.
        heartEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    int length = Integer.valueOf(charSequence.toString());
                    if (length > 200) {
                        heartEdit.setText("200");
                        ToastUtils.showToast(getContext(), "心率不能超过200", true);
                    }
                    if (length < 0) {
                        heartEdit.setText("0");
                        ToastUtils.showToast(getContext(), "心率不能小于0", true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same clamping for diastolic pressure, with an upper bound of 300.
        diastolicEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    int length = Integer.valueOf(charSequence.toString());
                    if (length > 300) {
                        diastolicEdit.setText("300");
                        ToastUtils.showToast(getContext(), "舒张压不能超过300", true);
                    }
                    if (length < 0) {
                        diastolicEdit.setText("0");
                        ToastUtils.showToast(getContext(), "舒张压不能小于0", true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same clamping for systolic pressure, with an upper bound of 300.
        systolicEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    int length = Integer.valueOf(charSequence.toString());
                    if (length > 300) {
                        systolicEdit.setText("300");
                        ToastUtils.showToast(getContext(), "收缩压不能超过300", true);
                    }
                    if (length < 0) {
                        systolicEdit.setText("0");
                        ToastUtils.showToast(getContext(), "收缩压不能小于0", true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setData() {
        //设置选中的测量时段
        if (type > 0) {
            // A type outside 1 to 4 checks no button, so the period check in btnFinish forces the
            // user to pick one.
            switch (type) {
                case 1:
                    type1.setChecked(true);
                    break;
                case 2:
                    type2.setChecked(true);
                    break;
                case 3:
                    type3.setChecked(true);
                    break;
                case 4:
                    type4.setChecked(true);
                    break;
            }
        }

        if (StringUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(),
                    "yyyy-MM-dd");
        }

        // If formatting produced null, the date label keeps its layout text and an error is logged
        // instead.
        if (selectDate != null) {
            mBloodPressAddTvDate.setText(selectDate);
        } else {
            LogUtil.e(getClass(), "getStringByFormat==null");
        }

        setMonitorData();
    }

    /**
     * Prefills an edited record; zero values count as absent and leave their field empty so the
     * hint still shows.
     */
    private void setMonitorData() {
        if (monitorData != null) {
            //设置血压数据
            if (monitorData.getSystolicUp() != 0) {
                systolicEdit.setText(String.valueOf(monitorData.getSystolic()));
            }
            if (monitorData.getDiastolicLower() != 0) {
                diastolicEdit.setText(String.valueOf(monitorData.getDiastolic()));
            }
            if (monitorData.getHeartRate() != 0) {
                heartEdit.setText(String.valueOf(monitorData.getHeartRate()));
            }
            if (monitorData.getDataTime() != 0) {
                time.setText(DateUtils.getStringByFormat(monitorData.getDataTime(), "HH:mm"));
            }
            // Editing keeps the original period: each radio button is disabled and the overlay
            // takes the taps.
            enableRadioGroup(mRadioGroup, false);
            mBtnRadioGroupNoCliick.setVisibility(View.VISIBLE);
            mBtnRadioGroupNoCliick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showErrorToast(BloodPressureAddActivity.this, "编辑的数据不可以修改测量时段哦");
                }
            });
        }

    }

    /**
     * Enables or disables each direct child of the group; a null group only logs which action
     * failed and returns.
     */
    private void enableRadioGroup(RadioGroup radioGroup, boolean enableOrDisable) {
        int count;
        if (radioGroup == null) {
            LogUtil.e(this, "radioGroup==null," + (enableOrDisable ? "enable" : "disable") + " radioGroup failed!");
            return;
        }
        count = radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            radioGroup.getChildAt(i).setEnabled(enableOrDisable);
        }
    }

    @OnClick(R.id.btnSelectTime)
    public void btnSelectTime(View view) {
        showTimeSelect();
    }

    @OnClick(R.id.bloodPressAddLayoutDateSelect)
    public void btnSelectDate(View view) {
        showDateSelect();
    }

    /**
     * 显示选择时间
     */
    private void showTimeSelect() {
        // The picker opens at currentMill; setType shows only the hour and minute columns, so the
        // picked date part is ignored and selectDate still supplies the date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMill);
        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tHour = DateUtils.getHour(date.getTime());
                tMinute = DateUtils.getMinute(date.getTime());
                currentMill = date.getTime();
                time.setText(DateUtils.getTwoLength(tHour) + ":" + DateUtils.getTwoLength(tMinute));

            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                ((TextView) v.findViewById(R.id.titleName)).setText("测量时间");
                //确定
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current value to the OnTimeSelectListener
                        // above before the dialog closes; cancel only dismisses and leaves the
                        // time unchanged.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                //取消
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(22)
                .setDate(calendar)
                .setRangDate(calendar, calendar)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        pickerView.show();
    }

    /**
     * 显示选择日期
     */
    private void showDateSelect() {
        // Opens the calendar dialog at the current selectDate and stores the chosen day back in
        // yyyy-MM-dd form for the label and for saving.
        new CalendarDialog().monitorDateDialog(getContext(), selectDate, new CalendarDialog.DateChangeListener() {
            @Override
            public void dateChange(Date date) {
                selectDate = DateUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd");
                if (selectDate != null) {
                    mBloodPressAddTvDate.setText(selectDate);
                } else {
                    LogUtil.e(getClass(), "getStringByFormat==null");
                }
            }
        }).show();
    }

    @OnClick(R.id.btnRightTxt)
    public void btnFinish(View view) {
        // Checks run in order and stop at the first failure with a toast: diastolic empty,
        // diastolic not positive, systolic empty, systolic not positive, and no period chosen.
        // Heart rate is optional.
        if (StringUtils.isEmpty(diastolicEdit.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), "请输入舒张压");
            return;
        }
        if (Integer.valueOf(diastolicEdit.getText().toString().trim()) <= 0) {
            ToastUtils.showToast(getContext(), "舒张压不能为0");
            return;
        }
        if (StringUtils.isEmpty(systolicEdit.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), "请输入收缩压");
            return;
        }
        if (Integer.valueOf(systolicEdit.getText().toString().trim()) <= 0) {
            ToastUtils.showToast(getContext(), "收缩压不能为0");
            return;
        }
        if (!type1.isChecked() && !type2.isChecked() && !type3.isChecked() && !type4.isChecked()) {
            ToastUtils.showToast(getContext(), "请选择测量时段");
            return;
        }
        //提交服务器
        loadDataSave();
    }

    private void loadDataSave() {
        BloodPressureSaveRequest bloodPressureSaveRequest = new BloodPressureSaveRequest();
        // Heart rate is set only when entered; otherwise the request keeps its default value.
        if (!StringUtils.isEmpty(heartEdit.getText().toString().trim())) {
            bloodPressureSaveRequest.setHeartRate(Integer.valueOf(heartEdit.getText().toString()));
        }
        bloodPressureSaveRequest.setDiastolic(Integer.valueOf(diastolicEdit.getText().toString()));
        bloodPressureSaveRequest.setSystolic(Integer.valueOf(systolicEdit.getText().toString()));
        // Joins date and time into one millisecond timestamp; for example, selectDate plus "
        // 08:30" is parsed with "yyyy-MM-dd HH:mm".
        bloodPressureSaveRequest.setDataTime(DateUtils.parseDateMill(selectDate + " " + time.getText().toString(), "yyyy-MM-dd HH:mm"));
        // The buttons sit in one RadioGroup, so at most one branch matches; btnFinish has already
        // ensured that one does.
        if (type1.isChecked()) {
            type = 1;
            bloodPressureSaveRequest.setMonitorPoint(1);
        }
        if (type2.isChecked()) {
            type = 2;
            bloodPressureSaveRequest.setMonitorPoint(2);
        }
        if (type3.isChecked()) {
            type = 3;
            bloodPressureSaveRequest.setMonitorPoint(3);
        }
        if (type4.isChecked()) {
            type = 4;
            bloodPressureSaveRequest.setMonitorPoint(4);
        }
        MonitorBloodPressureSaveApi api = new MonitorBloodPressureSaveApi(new HttpOnNextListener<VitalityValueResponse>() {
            @Override
            public void onSuccess(VitalityValueResponse result) {
                // 已新增过首次检测
                FirstMonitor.getInstance().setFirstBloodPressure(false);
                if (result != null && result.getVitalityValue() > 0) {
                    //用于展示页面奖励值
                    Intent intent = new Intent();
                    if (result != null) {
                        intent.putExtra("REWORD", result.getVitalityValue());
                    }
                    intent.putExtra("ReSelectDate", selectDate);
                    setResult(1002, intent);
                }
                //刷新事件
                EventBus.getDefault().post(new AddRefreshEvent(type));
                finish();
            }
        }, this);
        // The request is sent through the inherited httpManager, with a progress indicator
        // labelled "保存中" while it runs.
        api.addRequstBody(bloodPressureSaveRequest);
        api.setLoadContent("保存中");
        api.setShowProgress(true);
        httpManager.doHttpDealF(api);
    }

    /**
     * Layout resource for this screen; it must contain every view id the binding class looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.monitor_bloodpressure_add_layout;
    }
}
