/*
 * Adds or edits one blood sugar reading: its monitor period, its value on a 0–25 ruler, its time
 * of day and its date. Intent extras seed the period code, the date string and, when editing, the
 * existing record. The finish button refuses to save without a period. Otherwise it sends the
 * period, a timestamp built from the date label plus the time label, and the value parsed from the
 * value label. On success it returns result code 1002 with the date and any reward value, then
 * posts AddRefreshEvent. Period codes are 1–6 for before and after each meal, 7/8 for before and
 * after exercise, 9 for bedtime and 10 for night.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActTarget;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorBloodSugarSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodSugarSaveRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.monitor.MonitorTypeAdapter;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BloodSugarAddActivity extends BaseTitleCompatActivity {


    /**
     * These are intent extra keys: period code, "yyyy-MM-dd" date string, and the serialized
     * BloodSugar record.
     */
    public static final String TYPE = "type";
    public static final String DATE = "date";
    public static final String MONITORDATA = "monitorData";

    @BindView(R.id.btnRightTxt)
    TextView btnFinish;
    @BindView(R.id.rulerWeight)
    HeightRulerView rulerWeight;
    @BindView(R.id.valueWeight)
    TextView valueWeight;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bloodSugarAddTvDate)
    TextView mBloodSugarAddTvDate;

    private MonitorTypeAdapter adapter;
    /**
     * This is the monitor period code that is saved; 0 or less means no period is chosen, and
     * btnFinish then refuses to save.
     */
    private int type = 0;
    /**
     * A non-null record means an existing reading is being edited; null means a new entry.
     */
    private BloodSugar monitorData;
    private String selectDate = "";

    private float value = 0;
    private List<MicroActTarget> types = new ArrayList<>();
    private TimePickerView pickerView;

    /**
     * Its hour and minute feed the time label, and it seeds the time picker.
     */
    private long monitorTime = 0;

    /**
     * Starts at 8:00, but initView overwrites both from monitorTime.
     */
    private int tHour = 8;
    private int tMinute = 0;

    @Override
    public int getLayoutId() {
        return R.layout.monitor_bloodsugar_add_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        type = getIntent().getIntExtra(TYPE, 0);
        selectDate = getIntent().getStringExtra(DATE);
        if (StringUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        }
        monitorData = (BloodSugar) getIntent().getSerializableExtra(MONITORDATA);
        if(monitorData != null) {
            // Only codes 2, 4 and 6 read the second value and time of the record; every other
            // code, including 7–10, reads the first pair. For example, code 4 uses getBloodSugar2
            // and getDataTime2.
            if(type < 7 && type > 0 && type % 2 == 0) {
                value = monitorData.getBloodSugar2();
                monitorTime = monitorData.getDataTime2();
            }else {
                value = monitorData.getBloodSugar();
                monitorTime = monitorData.getDataTime();
            }
            // 血糖值精确到0.1
            value = (float) Math.round(value * 10) / 10;
        }else {
            // A new entry starts at 5 with the current time.
            value = 5;
            monitorTime = System.currentTimeMillis();
        }
        // The grid order differs from code order: indices 0–5 hold codes 1–6, index 6 holds code
        // 9, 7 holds 10, 8 holds 7 and 9 holds 8.
        types.add(new MicroActTarget(1, "早餐前"));
        types.add(new MicroActTarget(2, "早餐后2H"));
        types.add(new MicroActTarget(3, "午餐前"));
        types.add(new MicroActTarget(4, "午餐后2H"));
        types.add(new MicroActTarget(5, "晚餐前"));
        types.add(new MicroActTarget(6, "晚餐后2H"));
        types.add(new MicroActTarget(9, "睡前"));
        types.add(new MicroActTarget(10, "夜间"));
        types.add(new MicroActTarget(7, "运动前"));
        types.add(new MicroActTarget(8, "运动后"));
        // Maps the incoming code to its grid index so that entry shows as selected. For example,
        // code 9 marks index 6 and code 3 marks index 2; codes above 10 mark nothing.
        if (type > 0) {
            if (type < 7) {
                types.get(type - 1).setSelectFlag(true);
            }else {
                switch (type) {
                    case 7:
                        types.get(8).setSelectFlag(true);
                        break;
                    case 8:
                        types.get(9).setSelectFlag(true);
                        break;
                    case 9:
                        types.get(6).setSelectFlag(true);
                        break;
                    case 10:
                        types.get(7).setSelectFlag(true);
                        break;
                }
            }
        }
    }

    private void initView() {
        float defaultValue = value;

        setBackView();
        setTitleText("血糖监测");
        btnFinish.setVisibility(View.VISIBLE);
        btnFinish.setText("完成");
        // The third argument is true only for a new entry, when monitorData is null.
        adapter = new MonitorTypeAdapter(this,types,monitorData != null ? false : true);
        gridView.setAdapter(adapter);

        // 默认
        valueWeight.setText(String.valueOf(defaultValue));
        // 缺省状态padding
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        // 刻度范围 0~25
        rulerWeight.initViewParam(defaultValue, 0.0f, 25, 1);
        // The ruler updates only the label, and loadDataSave later parses the saved value from
        // that label rather than from the value field.
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });
        // The "HH:mm" text set here is what loadDataSave later parses together with selectDate.
        tHour = DateUtils.getHour(monitorTime);
        tMinute = DateUtils.getMinute(monitorTime);
        time.setText(DateUtils.getStringByFormat(monitorTime, "HH:mm"));

    }

    private void setData() {
        if (StringUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(),
                    "yyyy-MM-dd");
        }
        // A null result from formatting is logged, and the label keeps its previous text.
        if(selectDate != null) {
            mBloodSugarAddTvDate.setText(selectDate);
        }else {
            LogUtil.e(getClass(),"getStringByFormat==null");
        }
    }


    @OnClick(R.id.btnSelectTime)
    public void btnSelectTime(View v) {
        showTimeSelect();
    }


    /**
     * Opens a dialog picker that starts at monitorTime and shows only the hour and minute columns.
     * The type flags cover year, month, day, hour, minute and second. The custom layout supplies
     * the title and the confirm and cancel buttons.
     */
    private void showTimeSelect() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(monitorTime);
        //时间选择器
        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // monitorTime takes the picked value, while the saved timestamp is built from the
                // time label text set on the next lines.
                monitorTime = date.getTime();
                tHour = DateUtils.getHour(date.getTime());
                tMinute = DateUtils.getMinute(date.getTime());
                time.setText(DateUtils.getTwoLength(tHour)+ ":" + DateUtils.getTwoLength(tMinute));
            }
        })
                .setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                        final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        final TextView titleName = (TextView) v.findViewById(R.id.titleName);
                        titleName.setText("测量时间");
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm passes the chosen time to the OnTimeSelectListener
                                // before closing. Cancel only closes, so the time label stays
                                // unchanged.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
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

    @OnClick(R.id.btnRightTxt)
    public void btnFinish(View v) {
        // A period code of 0 or less shows a toast and sends nothing.
        if(type <= 0) {
            ToastUtils.showToast(getContext(), "请选择测量时段");
            return;
        }
        loadDataSave();
    }


    private void loadDataSave() {
        BloodSugarSaveRequest request = new BloodSugarSaveRequest();
        request.setMonitorPoint(type);
        // The date part comes from selectDate and the time part from the label. For example, the
        // label "08:30" is joined to selectDate with a space and parsed as "yyyy-MM-dd HH:mm".
        request.setDataTime(DateUtils.parseDateMill(selectDate + " " +  time.getText().toString(), "yyyy-MM-dd HH:mm"));

        // Parses the number shown in the value label, which the ruler listener keeps current.
        request.setBloodSugar(Float.valueOf(valueWeight.getText().toString()));

        MonitorBloodSugarSaveApi api = new MonitorBloodSugarSaveApi(new HttpOnNextListener<VitalityValueResponse>() {
            @Override
            public void onSuccess(VitalityValueResponse response) {

                Intent intent = new Intent();
                // The "REWORD" extra is added only when the response is non-null and its vitality
                // value is above 0.
                if (response != null && response.getVitalityValue()>0){
                    if (response != null) {
                        intent.putExtra("REWORD", response.getVitalityValue());
                    }
                }
                intent.putExtra("ReSelectDate", selectDate);
                // The caller receives result code 1002 and the date, so it can reselect that day.
                // The refresh event carrying the period code is posted after finish().
                setResult(1002, intent);
                finish();

                EventBus.getDefault().post(new AddRefreshEvent(type));
            }
        }, this);
        api.addRequstBody(request);
        api.setLoadContent("保存中");
        api.setShowProgress(true);
        // Sent through httpManager with a progress indicator that shows the "保存中" text.
        httpManager.doHttpDealF(api);
    }


    @OnClick(R.id.bloodSugarAddLayoutDateSelect)
    public void btnSelectDate(View v) {
        showDateSelect();
    }

    public void showDateSelect() {
        // The calendar dialog opens at selectDate, and a picked day replaces selectDate and the
        // date label. The time label is left as it is.
        new CalendarDialog().monitorDateDialog(getContext(), selectDate, new CalendarDialog.DateChangeListener() {
            @Override
            public void dateChange(Date date) {
                selectDate = DateUtils.getStringByFormat(date.getTime(),
                        "yyyy-MM-dd");
                if(selectDate != null) {
                    mBloodSugarAddTvDate.setText(selectDate);
                }else {
                    LogUtil.e(getClass(),"getStringByFormat==null");
                }
            }
        }).show();
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 7 dp at density 1.5 gives
     * 10.5 + 0.5 = 11.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
