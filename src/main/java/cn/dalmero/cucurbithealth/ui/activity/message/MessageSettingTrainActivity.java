/*
 * Lets the user turn the training reminder on or off and choose its time, saving every change to
 * the server. The remind time comes from the launching intent, or from a fresh config fetch when
 * the REQUEST_DATA extra is true. setData then shows that time and fills hour and minute. Toggling
 * the switch or picking a time uploads tipsOpen, hour and minute. A successful save posts a
 * MessageTrainChangeEvent so that MessageSettingActivity can update its cached config.
 */
package cn.dalmero.cucurbithealth.ui.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.message.MessageConfigInfoBean;
import cn.dalmero.cucurbithealth.model.event.message.MessageTrainChangeEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageConfigInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageTrainremindConfigUpdateApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.dialog.CalendarDialog;

import com.bigkoo.pickerview.view.TimePickerView;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

public class MessageSettingTrainActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra carrying a serializable RemindTimeBean. If it is absent or null, the reminder
     * starts switched off.
     */
    public static final String REMIND_TIME = "remindTime";

    /**
     * Boolean intent extra. When it is missing, it reads as false and no fetch is made.
     */
    public static final String REQUEST_DATA = "requestData";

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.iMessageSettingLayContent)
    View mIMessageSettingLayContent;
    @BindView(R.id.iMessageSettingIvSwitch)
    ImageView mIMessageSettingIvSwitch;
    @BindView(R.id.iMessageSettingLayoutDate)
    ConstraintLayout mIMessageSettingLayoutDate;
    @BindView(R.id.iMessageSettingTvDate)
    TextView mIMessageSettingTvDate;
    @BindView(R.id.iMessageSettingLayoutTrain)
    ConstraintLayout mIMessageSettingLayoutTrain;

    private MessageConfigInfoBean.RemindTimeBean remindTime;
    private boolean requestData;
    /**
     * Whether the reminder is on. switchChange uses it for the switch icon and for showing or
     * hiding the time row.
     */
    private boolean tipsOpen;
    /**
     * hour and minute hold the time that getRequest sends. They are filled from remindTime or by
     * tipsTimeChange, and inputDate reads them to position the picker.
     */
    private int hour;
    private int minute;

    private TimePickerView timePickerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        setData(requestData);
    }

    private void initDate() {
        setTitleText("训练提醒");
        setBackView();
        remindTime = (MessageConfigInfoBean.RemindTimeBean) getIntent().getSerializableExtra(REMIND_TIME);
        requestData = getIntent().getBooleanExtra(REQUEST_DATA, false);
    }

    /**
     * With no remind time, the reminder is off, and the current time is shown and copied into hour
     * and minute. With a remind time such as hour 7, minute 5, the reminder is on and the text is
     * zero-padded to 07:05. The picker is created only once and reused on later calls, such as
     * after a fetch.
     */
    private void setData(boolean isLoadData) {
        if (isLoadData) {
            loadMessageSetting();
        } else {
            if (remindTime == null) {
                tipsOpen = false;
                String date = DateUtils.getStringByFormat(System.currentTimeMillis(), "HH:mm");
                mIMessageSettingTvDate.setText(date);
                tipsTimeChange(date);
            } else {
                tipsOpen = true;
                hour = remindTime.getHour();
                minute = remindTime.getMinute();
                String hStr = (remindTime.getHour() < 10 ? "0" : "") + remindTime.getHour();
                String mStr = (remindTime.getMinute() < 10 ? "0" : "") + remindTime.getMinute();
                mIMessageSettingTvDate.setText(hStr + ":" + mStr);
            }
            // 开关
            switchChange();
            // 时钟
            if (timePickerView == null) {
                // Each picked time is formatted as HH:mm, shown, parsed back into hour and minute,
                // and saved at once.
                timePickerView = new CalendarDialog().hmDialog(getContext(), System.currentTimeMillis(), new CalendarDialog.DateChangeListener() {
                    @Override
                    public void dateChange(Date date) {
                        String dateStr = DateUtils.getStringByFormat(date.getTime(), "HH:mm");
                        mIMessageSettingTvDate.setText(dateStr);
                        tipsTimeChange(dateStr);
                        upLoadSetting();
                    }
                });
            }
        }
    }

    private void upLoadSetting() {
        MessageConfigInfoBean request = getRequest();
        MessageTrainremindConfigUpdateApi updateApi = new MessageTrainremindConfigUpdateApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), "保存成功");
                    // The event carries the values at the time of the save.
                    // MessageSettingActivity's subscriber uses it to keep its cached trainMessage
                    // and remind time in step.
                    MessageTrainChangeEvent messageTrainChangeEvent = new MessageTrainChangeEvent(tipsOpen, hour, minute);
                    EventBus.getDefault().post(messageTrainChangeEvent);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (getContext() != null) {
                    ToastUtils.showErrorToast(getContext(), "保存失败");
                }
            }
        }, this);
        updateApi.addRequstBody(request);
        updateApi.setShowProgress(true);
        updateApi.setLoadContent("保存中...");
        httpManager.doHttpDealF(updateApi);
    }

    /**
     * The remind time is always included, even when tipsOpen is false, and is taken from the
     * current hour and minute.
     */
    private MessageConfigInfoBean getRequest() {
        MessageConfigInfoBean request = new MessageConfigInfoBean();
        request.initUserId();
        request.setTrainMessage(tipsOpen ? 1 : 0);
        MessageConfigInfoBean.RemindTimeBean remindTimeBean = new MessageConfigInfoBean.RemindTimeBean();
        remindTimeBean.setHour(hour);
        remindTimeBean.setMinute(minute);
        request.setRemindTime(remindTimeBean);
        return request;
    }

    @OnClick(R.id.iMessageSettingLayoutTrain)
    public void switchTrainOpen(View view) {
        // Every toggle, on or off, also resets the time to the current clock time before saving,
        // so any previously chosen time is replaced.
        tipsOpen = !tipsOpen;
        switchChange();
        String date = DateUtils.getStringByFormat(System.currentTimeMillis(), "HH:mm");
        mIMessageSettingTvDate.setText(date);
        tipsTimeChange(date);
        upLoadSetting();
    }

    @OnClick(R.id.iMessageSettingLayoutDate)
    public void inputDate(View view) {
        // 在时间戳 0 上加 16 小时，按东八区即为次日 0 点，再加上所选时分
        long newTime = ((long) hour + 16) * 60 * 60 * 1000 + ((long) minute) * 60 * 1000;
        // For hour 7, minute 30 the value is 23 h plus 30 min, which is 84,600,000 ms. Calendar
        // interprets it in the device's default time zone before the picker is positioned.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(newTime);
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    private void switchChange() {
        if (!tipsOpen) {
            mIMessageSettingIvSwitch.setSelected(false);
            mIMessageSettingLayoutDate.setVisibility(View.GONE);
        } else {
            mIMessageSettingIvSwitch.setSelected(true);
            mIMessageSettingLayoutDate.setVisibility(View.VISIBLE);
        }
    }

    private void tipsTimeChange(String dateStr) {
        // Only strings of exactly five characters, such as 08:30, are parsed; that one gives hour
        // 8 and minute 30. Other input returns early and leaves hour and minute unchanged. Parts
        // that are not numbers fall back to 9:00.
        if (dateStr == null || dateStr.length() != 5) {
            return;
        }
        String[] splits = dateStr.split(":");
        if (splits.length != 2) {
            return;
        }
        try {
            hour = Integer.valueOf(splits[0]);
            minute = Integer.valueOf(splits[1]);
        } catch (NumberFormatException e) {
            hour = 9;
            minute = 0;
        }
    }


    /**
     * Used only when REQUEST_DATA is true. A non-null result supplies remindTime and re-enters
     * setData with false, so the normal display path runs. A null body shows the no-data view, and
     * onError shows the error layout.
     */
    private void loadMessageSetting() {
        UserRequest request = new UserRequest();
        MessageConfigInfoApi infoApi = new MessageConfigInfoApi(new HttpOnNextListener<MessageConfigInfoBean>() {
            @Override
            public void onStart() {
                mIMessageSettingLayContent.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(MessageConfigInfoBean o) {
                if (o != null) {
                    mIMessageSettingLayContent.setVisibility(View.VISIBLE);
                    remindTime = o.getRemindTime();
                    setData(false);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }, this);
        infoApi.addRequstBody(request);
        httpManager.doHttpDealF(infoApi);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_a_setting_train;
    }
}
