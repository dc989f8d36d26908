/*
 * Manual entry of a resting heart rate. The user types a count of at most 20 into firstEdit, and
 * six times that value appears in secondEdit. Save sends the secondEdit value with the chosen day
 * and time, sets result 1002 and finishes. The day comes from a calendar dialog and the time from
 * a picker showing only hours and minutes; both are held in selectDate and the time label, which
 * are read when saving. A Handler-driven ten-second countdown toggles the start, progress and
 * heart views and is independent of saving.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.HrRest;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorHrRestSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.HrRestRequest;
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

public class HrRestSelfAddActivity extends BaseTitleCompatActivity{

    /**
     * Intent extra keys read in initData. DATE must be a yyyy-MM-dd string because it is later
     * joined with the time and parsed as "yyyy-MM-dd HH:mm"; MONITORDATA carries a serializable
     * HrRest.
     */
    public static final  String DATE="date";
    public static final  String MONITORDATA="monitorData";
    private TimePickerView  pickerView;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.hrAddTvDate)
    TextView mHrAddTvDate;

    @BindView(R.id.btnSave)
    TextView btnSave;

    @BindView(R.id.secondLayout)
    LinearLayout secondLayout;

    @BindView(R.id.firstEdit)
    EditText firstEdit;

    @BindView(R.id.secondEdit)
    TextView secondEdit;

    @BindView(R.id.retryStart)
    LinearLayout retryStart;

    @BindView(R.id.btnStart)
    TextView btnStart;

    @BindView(R.id.countTime)
    TextView countTime;

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    @BindView(R.id.heartBg2)
    ImageView heartBg2;
    /**
     * Optional record from the intent; when present, setData shows its time and reveals the result
     * row, but it does not fill the count field.
     */
    private HrRest hrRest;
    private String selectDate="";
    /**
     * Measurement time in millis, starting at screen creation; it seeds the time picker, while
     * saving reads the time label text instead.
     */
    private long currentMill=System.currentTimeMillis();

    private int tHour = 8;
    private int tMinute = 0;
    /**
     * Seconds left in the countdown; it drops by one per tick and is reset to 10 when the
     * countdown ends.
     */
    private int countTimeDown=10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView sets the label to the current time, then setData may overwrite
        // it with hrRest's time, and both rely on initData having filled selectDate and hrRest.
        initData();
        initView();
        setData();
    }


    private void initData() {
        selectDate=getIntent().getStringExtra(DATE);
        hrRest=(HrRest)getIntent().getSerializableExtra(MONITORDATA);
        // A missing date extra falls back to today.
        if(StringUtils.isEmpty(selectDate)){
            selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        }
    }

    private void initView() {
        setBackView();
        setTitleText("手动录入");
        tHour = DateUtils.getHour(currentMill);
        tMinute = DateUtils.getMinute(currentMill);
        time.setText(DateUtils.getStringByFormat(currentMill,"HH:mm"));
        // Save stays disabled until a count is typed, so btnSave normally sees a filled
        // secondEdit.
        btnSave.setEnabled(false);
        firstEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!StringUtils.isEmpty(charSequence.toString())){
                    //将charSequence转换成整型，并且乘以6就是第二个TextView的值
                    int calculateNum=Integer.valueOf(charSequence.toString());
                    // Worked case: typing 12 shows 72. Typing 25 replaces the text with "20",
                    // which fires this watcher again and shows 120.
                    if(calculateNum>20){
                        firstEdit.setText("20");
                        ToastUtils.showToast(getContext(), "最大值只能到20", false);
                    }else {
                        secondEdit.setText(String.valueOf(calculateNum*6));
                        secondLayout.setVisibility(View.VISIBLE);
                        btnSave.setEnabled(true);
                    }
                }else {
                    // Clearing the field hides the result row and disables Save; secondEdit keeps
                    // its last text.
                    btnSave.setEnabled(false);
                    secondLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setData() {
        if(StringUtils.isEmpty(selectDate)){
            selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        }
        if(selectDate!=null){
            mHrAddTvDate.setText(selectDate);
        }else{
            LogUtil.e(getClass(),"getStringByFormat==null");
        }
        // With a passed record, the label shows the record's time, but Save stays disabled until a
        // count is entered.
        if(hrRest!=null){
            LogUtil.i("lysh_"+getClass().getSimpleName(),hrRest.toString());
            time.setText(DateUtils.getStringByFormat(hrRest.getDataTime(),"HH:mm"));
            secondLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.btnSelectTime)
    public void btnSelectTime(View view) {
        showTimeSelect();
    }

    private void showTimeSelect() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens at the last chosen time, or at creation time if none was picked.
        selectedDate.setTimeInMillis(currentMill);
        pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //格式化选中时间
                tHour = DateUtils.getHour(date.getTime());
                tMinute = DateUtils.getMinute(date.getTime());
                currentMill=date.getTime();
                time.setText(DateUtils.getTwoLength(tHour) + ":" + DateUtils.getTwoLength(tMinute));
            }
        }).setLayoutRes(R.layout.diet_add_date_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
                final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView titleName=(TextView) v.findViewById(R.id.titleName);
                titleName.setText("测量时间");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The custom layout replaces the picker's own buttons, so confirm must
                        // call returnData to fire onTimeSelect before dismissing; cancel only
                        // dismisses and leaves the time unchanged.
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
                .setContentTextSize(22).setDate(selectedDate)
                .setRangDate(selectedDate, selectedDate)
                .setDividerColor(Color.parseColor("#e5e5e5"))
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();

        pickerView.show();
    }

    @OnClick(R.id.btnSave)
    public void btnSave(View v){
        // The per-minute value from secondEdit is sent, not the typed count; a count of 12 saves
        // 72.
        if(!StringUtils.isEmpty(secondEdit.getText().toString())){
            loadDataSave(Integer.parseInt(secondEdit.getText().toString()));
        }
    }

    private void loadDataSave(int heartRate) {
        HrRestRequest hrRestRequest=new HrRestRequest();
        //静息心率
        hrRestRequest.setHeartRate(heartRate);
        //手动
        hrRestRequest.setType(2);
        // The timestamp joins the chosen day and the label text, so both must match the
        // "yyyy-MM-dd HH:mm" pattern.
        hrRestRequest.setDataTime(DateUtils.parseDateMill(selectDate+" "+time.getText().toString(),
                "yyyy-MM-dd HH:mm"));
        MonitorHrRestSaveApi monitorHrRestSaveApi=new MonitorHrRestSaveApi(new HttpOnNextListener<VitalityValueResponse>(){
            @Override
            public void onSuccess(VitalityValueResponse vitalityValueResponse) {
                // On success the result intent always carries loadFlag and ReSelectDate, and
                // carries value only when the response is non-null. AddRefreshEvent is also posted
                // on the default EventBus before the screen closes.
                Intent resultIntent = new Intent();

                if (vitalityValueResponse != null){
                    resultIntent.putExtra("value", vitalityValueResponse.getVitalityValue());
                }
                resultIntent.putExtra("loadFlag",1);
                resultIntent.putExtra("ReSelectDate",selectDate);
                setResult(1002,resultIntent);
                EventBus.getDefault().post(new AddRefreshEvent());
                finish();
            }
        },this);
        monitorHrRestSaveApi.addRequstBody(hrRestRequest);
        monitorHrRestSaveApi.setLoadContent("保存中");
        monitorHrRestSaveApi.setShowProgress(true);
        // The request goes through the base activity's httpManager, which shows the progress text
        // set just above while saving.
        httpManager.doHttpDealF(monitorHrRestSaveApi);
    }

    @OnClick(R.id.hrAddLayoutDateSelect)
    public void btnSelectDate(View view) {
        showDateSelect();
    }

    public void showDateSelect() {
        CalendarDialog calendarDialog=new CalendarDialog();
        calendarDialog.monitorDateDialog(getContext(),selectDate,
                new CalendarDialog.DateChangeListener() {
                    @Override
                    public void dateChange(Date selectDate) {
                        // The callback's parameter shadows the field, hence the qualified this;
                        // only the day part is kept, so the chosen time is unaffected.
                        HrRestSelfAddActivity.this.selectDate = DateUtils.getStringByFormat(selectDate.getTime(), "yyyy-MM-dd");
                        if (HrRestSelfAddActivity.this.selectDate != null) {
                            mHrAddTvDate.setText(HrRestSelfAddActivity.this.selectDate);
                        } else {
                            LogUtil.e(getClass(), "getStringByFormat==null");
                        }
                    }
                }).show();

    }

    @OnClick({R.id.retryStart,R.id.btnStart})
    public void btnStart(View view){
        // Hiding both start controls blocks re-entry until the countdown ends; the first tick is
        // sent at once, so the label shows 10 immediately.
        progressLoad.setVisibility(View.VISIBLE);
        countTime.setVisibility(View.VISIBLE);
        retryStart.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        heartBg2.setVisibility(View.GONE);
        handler.sendEmptyMessage(1001);
    }


    @Override
    public int getLayoutId() {
        return R.layout.monitor_hr_rest_self_add_layout;
    }

    /**
     * Each message 1001 shows the remaining seconds, queues the next tick one second later, then
     * decrements. Labels go from 10 down to 1; on the tick that finds 0, the views are restored
     * and the count is reset to 10.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1001:
                    if(countTimeDown<=0){
                        // No further tick is queued on this path, and any pending one is removed,
                        // which stops the loop.
                        if(handler.hasMessages(1001)){
                            handler.removeMessages(1001);
                        }
                        countTimeDown=10;
                        retryStart.setVisibility(View.VISIBLE);
                        countTime.setVisibility(View.GONE);
                        progressLoad.setVisibility(View.GONE);
                        heartBg2.setVisibility(View.VISIBLE);

                        break;
                    }
                    countTime.setText("00:"+StringUtils.strFormat2(String.valueOf(countTimeDown)));
                    handler.sendEmptyMessageDelayed(1001,1000);
                    countTimeDown--;
                    break;
            }
        }
    };


}
