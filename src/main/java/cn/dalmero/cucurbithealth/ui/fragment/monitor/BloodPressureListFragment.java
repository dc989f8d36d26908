/*
 * Shows a month calendar of blood-pressure readings and the day's readings in four slots: morning,
 * afternoon, before exercise and after exercise. The fragment fetches one month at a time from the
 * server, groups the records by day in memory, marks those days on the calendar and redraws the
 * slots whenever the selected day changes. Screens it opens with request code 1001 return result
 * 1002 to trigger a reload and an optional reward dialog. A banner and a dialog offer records that
 * a device saved locally but has not uploaded, and they can block the device-entry flow until
 * those records are handled. Bluetooth checks, first-use flags and EventBus refresh events decide
 * which screen opens next.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BPDataProvide;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressureListResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.FirstMonitor;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorBloodPressureListApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureSaveRequest;
import cn.dalmero.cucurbithealth.model.http.request.monitor.MonthRequest;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPIntroActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPListActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPNewActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPUsedActivityBack;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBpBleNoOpenActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureAddActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.NumberToCH;
import cn.dalmero.cucurbithealth.utils.device.BleIsCloseListener;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BloodPressureListFragment extends BaseLoadFragment {

    /**
     * Intent extra keys read in onActivityResult: REWORD carries the reward count and
     * RE_SELECT_DATE the yyyy-MM-dd day to jump to and reload.
     */
    public static final String REWORD = "REWORD";
    public static final String RE_SELECT_DATE = "ReSelectDate";

    /**
     * The date argument is epoch milliseconds. onCreateView reads it and only overrides the
     * default of today when it is greater than zero, so passing 0 opens on the current day and
     * month.
     */
    public static BloodPressureListFragment getInstance(long date) {
        BloodPressureListFragment listFragment = new BloodPressureListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("date", date);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * The views with suffixes 1 to 4 (layout, line, value, heartRate, high, normal, lower, date)
     * form one row per monitor point. refreshView fills suffix 1 for AM, 2 for PM, 3 for
     * BEFOR_EXERCISE and 4 for AFTER_EXERCISE.
     */
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.layout4)
    RelativeLayout layout4;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.value4)
    TextView value4;
    @BindView(R.id.heartRate1)
    TextView heartRate1;
    @BindView(R.id.heartRate2)
    TextView heartRate2;
    @BindView(R.id.heartRate3)
    TextView heartRate3;
    @BindView(R.id.heartRate4)
    TextView heartRate4;
    @BindView(R.id.high1)
    TextView high1;
    @BindView(R.id.high2)
    TextView high2;
    @BindView(R.id.high3)
    TextView high3;
    @BindView(R.id.high4)
    TextView high4;
    @BindView(R.id.normal1)
    TextView normal1;
    @BindView(R.id.normal2)
    TextView normal2;
    @BindView(R.id.normal3)
    TextView normal3;
    @BindView(R.id.normal4)
    TextView normal4;
    @BindView(R.id.lower1)
    TextView lower1;
    @BindView(R.id.lower2)
    TextView lower2;
    @BindView(R.id.lower3)
    TextView lower3;
    @BindView(R.id.lower4)
    TextView lower4;
    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.date3)
    TextView date3;
    @BindView(R.id.date4)
    TextView date4;
    @BindView(R.id.valueLayout)
    LinearLayout valueLayout;
    @BindView(R.id.customCalendar)
    WeightCalendar customCalendar;

    @BindView(R.id.btn_today)
    ImageView mBtnToday;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.btn_add_manual_repair)
    TextView mBtnAddManualRepair;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.contentLayout)
    View contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    /**
     * The dbpnui views make up the banner for device readings that have not been uploaded.
     * changeNowDayView and checkShowBpNoUploadLayout toggle it, and its two click handlers upload
     * or discard those readings.
     */
    @BindView(R.id.dbpnui_layout_root)
    ConstraintLayout mDbpnuiLayoutRoot;
    @BindView(R.id.dbpnui_tv_msg_count)
    TextView mDbpnuiTvMsgCount;
    @BindView(R.id.dbpnui_tv_msg_content)
    TextView mDbpnuiTvMsgContent;
    @BindView(R.id.dbpnui_tv_upload)
    TextView mDbpnuiTvUpload;
    @BindView(R.id.dbpnui_iv_close)
    ImageView mDbpnuiIvClose;


    /**
     * The host is cast in onCreate, so this fragment only works inside BloodPressureActivity.
     * loadDataList needs the activity's httpManager and passes the activity to the API object.
     */
    private BloodPressureActivity activity;
    private View rootView;
    /**
     * Holds the last successful month response. It stays null until the first success, and
     * loadDataList uses that null to decide whether to show the full-screen loading and error
     * states or to refresh quietly.
     */
    private BloodPressureListResponse response;
    /**
     * Key of the month being viewed or loaded, in yyyyMM form. It is sent as the request month and
     * used as the key in flagMaps.
     */
    private String currentMonth = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyyMM");
    /**
     * Key of the selected day, in yyyy-MM-dd form. It must match the keys setData builds in
     * dataMaps, or refreshView finds no records for the day.
     */
    private String selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
    /**
     * Records grouped by day key. Each entry is appended to per load and cleared only for the
     * current month when setData runs with its flag set.
     */
    private Map<String, List<BloodPressure>> dataMaps = new HashMap<>();
    /**
     * One decorator per day that has at least one record. The calendar receives this map, so only
     * puts are needed for new days to get marked.
     */
    private Map<String, CalendarDecoratorDao> showMaps = new HashMap<>();
    /**
     * Marks months that loaded successfully, so paging back to one of them does not fetch it
     * again.
     */
    private Map<String, Boolean> flagMaps = new HashMap<>();
    /**
     * Holds the reward dialog only, so onDestroy and the countdown handler can dismiss it.
     */
    private Dialog dialog;
    private BleOpenDialog mBleOpenDialog;
    /**
     * Set when the user confirms the Bluetooth dialog. onResume consumes it once to open the
     * Bluetooth-off screen after the user comes back.
     */
    private boolean toSet = false;
    /**
     * Replaced on every hadNoUploadData call. Several checks treat a null or empty list as
     * "nothing pending".
     */
    private List<BloodPressureSaveRequest> mUnUpLoadBPData;
    /**
     * The first pending device record. It is shown in the banner and dialog and passed to the
     * upload screen.
     */
    private BloodPressureSaveRequest mSaveRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here instead of in onCreateView so the reference is already set before the
        // first load is started from onViewCreated.
        activity = (BloodPressureActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are reapplied on every view creation, so after the view is rebuilt the day and
        // month reset to the date the fragment was created with, unless that date is 0.
        if (getArguments() != null) {
            long date = getArguments().getLong("date");
            if (date > 0) {
                selectDate = DateUtils.getStringByFormat(date, "yyyy-MM-dd");
                currentMonth = DateUtils.getStringByFormat(date, "yyyyMM");
            }
        }
        // The inflated root is cached and reused when the view is created again. An Android view
        // can only have one parent, so it is detached from its old container first; adding a view
        // that already has a parent throws.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.monitor_bloodpressure_fragment_list_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Registering the same subscriber twice makes greenrobot EventBus throw. onCreateView can
        // run several times per fragment, so registration is guarded, and it is undone only in
        // onDestroy.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must happen before initView, because initView and everything it calls use the
        // bound views.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load for the month: flag false keeps the cached lists, and flag2 true shows the
        // no-data message if the month comes back empty.
        loadDataList(false, true);
    }

    @Override
    public void onDestroy() {
        // Stops the reward countdown so no pending message runs after the fragment is destroyed.
        handler.removeMessages(1001);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before views are bound, so each view is null-checked. The banner
        // and the today button are refreshed every time the page becomes visible.
        if (isVisibleToUser) {
            if (mDbpnuiLayoutRoot != null) {
                checkShowBpNoUploadLayout();
            }
            if (mBtnToday != null) {
                changeNowDayView(DateUtils.isNowDay(selectDate));
            }
        }
    }

    /**
     * 从蓝牙未开启弹框确认后返回时，进入蓝牙未开启界面；
     * 每次resume，重新检测未上报数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before navigating, so the redirect happens once per confirmation.
        if (toSet) {
            toSet = false;
            toBPBleNoOpen();
        }
        // Re-reads the pending device records, since a screen that was just closed may have
        // uploaded or added some.
        if (mDbpnuiLayoutRoot != null) {
            checkShowBpNoUploadLayout();
        }
    }

    /**
     * The bottom button is set first. The Bluetooth dialog must exist before any device click can
     * call show on it. The calendar is pointed at the selected day and given the shared decorator
     * map before its listeners are attached.
     */
    private void initView() {
        initBottomBtn();
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());
        customCalendar.initView(getChildFragmentManager());
        customCalendar.setCurrentView(DateUtils.parseDateMill(selectDate, "yyyy-MM-dd"));
        customCalendar.setCalendarDecoratorDaoMap(showMaps);
        customCalendar.setListener(new WeightCalendar.OnSelectListener() {
            @Override
            public void onSelectDateComplete(String s) {
                // Picking a day only redraws from cached data; it does not fetch, because the
                // month of that day was loaded when its page was shown.
                selectDate = s;
                changeNowDayView(DateUtils.isNowDay(s));
                refreshView();
            }
        });
        customCalendar.setPageChangeListener(new WeightCalendar.OnPageChangeListener() {
            @Override
            public void onPageChange(String s) {
                // A null entry and a false entry both count as not loaded. A month whose load
                // failed is therefore fetched again the next time its page appears.
                currentMonth = s;
                //没有加载过，重新加载数据
                if (flagMaps.get(currentMonth) == null || !flagMaps.get(currentMonth)) {
                    loadDataList(false, false);
                }
            }
        });
        mBleOpenDialog.setmConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sets the flag. The redirect happens in onResume, after the user has
                // returned from the system Bluetooth settings.
                toSet = true;
            }
        });
        //未上报数据显示
        checkShowBpNoUploadLayout();
    }

    /**
     * The four slot buttons open the edit screen for that day's record at the matching monitor
     * point.
     */
    @OnClick(R.id.btnAm)
    public void btnAmData(View view) {
        updateData(BloodPressure.AM);
    }

    @OnClick(R.id.btnPm)
    public void btnPmData(View view) {
        updateData(BloodPressure.PM);
    }

    @OnClick(R.id.btnBeforExercise)
    public void btnBeforExerciseData(View view) {
        updateData(BloodPressure.BEFOR_EXERCISE);
    }

    @OnClick(R.id.btnAfterExercise)
    public void btnAfterExerciseData(View view) {
        updateData(BloodPressure.AFTER_EXERCISE);
    }

    /**
     * Finds the first record of the selected day with the given monitor point and opens the add
     * screen in edit mode with the day, point and record. If no record matches, nothing opens.
     */
    private void updateData(int type) {
        List<BloodPressure> datas = dataMaps.get(selectDate);
        for (BloodPressure bloodPressure : datas) {
            if (bloodPressure.getMonitorPoint() != type) {
                continue;
            }
            Intent intent = new Intent(getActivity(), BloodPressureAddActivity.class);
            intent.putExtra("date", selectDate);
            intent.putExtra("type", bloodPressure.getMonitorPoint());
            intent.putExtra("monitorData", bloodPressure);
            // Request code 1001 makes onActivityResult handle the result and reload the month.
            startActivityForResult(intent, 1001);
            break;
        }
    }

    /**
     * Retries as a first load, with the no-data message enabled.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadDataList(false, true);
    }

    /**
     * flag means the month's cached day lists are cleared before the fresh records are merged, so
     * edited or deleted records do not remain; refresh paths use it. flag2 means an empty month
     * shows the no-data message; initial and retry loads use it. For example, refresh events pass
     * (true, false), so an empty month clears the cached lists without forcing the message.
     */
    private void loadDataList(final boolean flag, final boolean flag2) {
        MonthRequest request = new MonthRequest();
        request.setMonth(currentMonth);
        MonitorBloodPressureListApi api = new MonitorBloodPressureListApi(new HttpOnNextListener<BloodPressureListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The full-screen loading state and the hidden content appear only before the
                // first success. Later loads keep the current screen visible while fetching.
                if (response == null) {
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    addLayout.setVisibility(View.GONE);
                    mBtnAddManualRepair.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // The error layout replaces the screen only when nothing has loaded yet; a failed
                // refresh leaves the old data showing.
                if (response == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The loading overlay is hidden here, in the completion callback, rather than in
                // onSuccess.
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(BloodPressureListResponse bloodPressureListResponse) {
                contentLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.VISIBLE);
                // response is replaced even when the new one is empty, so it stops being null
                // after the first success either way.
                response = bloodPressureListResponse;
                if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                    valueLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    setData(response.getDataList(), flag);
                } else {
                    if (flag2) {
                        noData.setVisibility(View.VISIBLE);
                        valueLayout.setVisibility(View.GONE);
                    }
                    if (flag) {
                        // On a refresh with no records, setData(null, true) still clears the
                        // month's cached lists and redraws, so the removed records disappear from
                        // the slots.
                        setData(null, flag);
                    }
                    changeNowDayView(DateUtils.isNowDay(selectDate));
                }
                // Set only on success, which lets the page-change listener fetch a month again
                // after a failure.
                flagMaps.put(currentMonth, true);
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Clears the day lists of currentMonth when flag is set by converting each yyyy-MM-dd key to
     * yyyyMM; the emptied lists stay in the map. Each record is then filed under the day of its
     * dataTime and the day is marked on the calendar. Finally the decorators are pushed and the
     * selected day is redrawn.
     */
    private void setData(List<BloodPressure> data, boolean flag) {
        if (flag) {
            Set<Map.Entry<String, List<BloodPressure>>> entrySet = dataMaps.entrySet();
            for (Map.Entry<String, List<BloodPressure>> entry : entrySet) {
                // Only days in currentMonth are cleared, so cached data for other months that were
                // already loaded stays intact.
                if (DateUtils.getStringByFormat(DateUtils.parseDateMill(entry.getKey(), "yyyy-MM-dd"), "yyyyMM").equals(currentMonth)) {
                    entry.getValue().clear();
                }
            }
        }
        if (data != null && data.size() > 0) {
            boolean isNowDay = false;
            for (BloodPressure b : data) {
                String date = DateUtils.getStringByFormat(b.getDataTime(), "yyyy-MM-dd");
                List<BloodPressure> tempData = dataMaps.get(date);
                // Records are appended to any list already cached for the day, so calling this
                // again for the same month without flag would add the same records a second time.
                if (tempData == null) tempData = new ArrayList<>();
                tempData.add(b);
                dataMaps.put(date, tempData);
                // The decorators are never removed here. A day keeps its mark even after its list
                // is cleared.
                showMaps.put(date, new CalendarDecoratorDao(date, 1));
            }
            isNowDay = DateUtils.isNowDay(selectDate);
            changeNowDayView(isNowDay);
        }
        customCalendar.setCalendarDecoratorDaoMap(showMaps);
        refreshView();
    }

    /**
     * All four rows and their dividers are hidden first, then each of the day's records reveals
     * the row for its monitor point. If two records share a point, the later one in the list
     * overwrites the row. A missing or empty day shows only the no-data message.
     */
    private void refreshView() {
        List<BloodPressure> data = dataMaps.get(selectDate);
        if (data != null && data.size() > 0) {
            valueLayout.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            for (BloodPressure b : data) {
                switch (b.getMonitorPoint()) {
                    case BloodPressure.AM:
                        layout1.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                        // Shown as systolic/diastolic, with the time of day taken from dataTime.
                        value1.setText(b.getSystolic() + "/" + b.getDiastolic());
                        date1.setText(DateUtils.getStringByFormat(b.getDataTime(), "HH:mm"));
                        // A heart rate of zero or below is treated as absent and hides the field.
                        if (b.getHeartRate() > 0) {
                            heartRate1.setText(b.getHeartRate() + "bpm");
                            heartRate1.setVisibility(View.VISIBLE);
                        } else {
                            heartRate1.setVisibility(View.GONE);
                        }

                        // Each record carries its own bounds. It counts as high if either value is
                        // above its upper bound. Otherwise it is low if either value is below its
                        // lower bound, and normal if both are within bounds. Example with bounds
                        // 90–140 and 60–90: 150/80 is high, 120/80 is normal and 85/55 is low.
                        if (b.getDiastolic() <= b.getDiastolicUp() && b.getSystolic() <= b.getSystolicUp()) {
                            if (b.getDiastolic() >= b.getDiastolicLower() && b.getSystolic() >= b.getSystolicLower()) {
                                normal1.setVisibility(View.VISIBLE);
                                high1.setVisibility(View.GONE);
                                lower1.setVisibility(View.GONE);
                            } else {
                                normal1.setVisibility(View.GONE);
                                high1.setVisibility(View.GONE);
                                lower1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            normal1.setVisibility(View.GONE);
                            high1.setVisibility(View.VISIBLE);
                            lower1.setVisibility(View.GONE);
                        }
                        break;

                    case BloodPressure.PM:
                        layout2.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        value2.setText(b.getSystolic() + "/" + b.getDiastolic());
                        date2.setText(DateUtils.getStringByFormat(b.getDataTime(), "HH:mm"));
                        if (b.getHeartRate() > 0) {
                            heartRate2.setText(b.getHeartRate() + "bpm");
                            heartRate2.setVisibility(View.VISIBLE);
                        } else {
                            heartRate2.setVisibility(View.GONE);
                        }

                        if (b.getDiastolic() <= b.getDiastolicUp() && b.getSystolic() <= b.getSystolicUp()) {
                            if (b.getDiastolic() >= b.getDiastolicLower() && b.getSystolic() >= b.getSystolicLower()) {
                                normal2.setVisibility(View.VISIBLE);
                                high2.setVisibility(View.GONE);
                                lower2.setVisibility(View.GONE);
                            } else {
                                normal2.setVisibility(View.GONE);
                                high2.setVisibility(View.GONE);
                                lower2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            normal2.setVisibility(View.GONE);
                            high2.setVisibility(View.VISIBLE);
                            lower2.setVisibility(View.GONE);
                        }
                        break;

                    case BloodPressure.BEFOR_EXERCISE:
                        layout3.setVisibility(View.VISIBLE);
                        line3.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        line3.setVisibility(View.VISIBLE);
                        value3.setText(b.getSystolic() + "/" + b.getDiastolic());
                        date3.setText(DateUtils.getStringByFormat(b.getDataTime(), "HH:mm"));
                        if (b.getHeartRate() > 0) {
                            heartRate3.setText(b.getHeartRate() + "bpm");
                            heartRate3.setVisibility(View.VISIBLE);
                        } else {
                            heartRate3.setVisibility(View.GONE);
                        }

                        if (b.getDiastolic() <= b.getDiastolicUp() && b.getSystolic() <= b.getSystolicUp()) {
                            if (b.getDiastolic() >= b.getDiastolicLower() && b.getSystolic() >= b.getSystolicLower()) {
                                normal3.setVisibility(View.VISIBLE);
                                high3.setVisibility(View.GONE);
                                lower3.setVisibility(View.GONE);
                            } else {
                                normal3.setVisibility(View.GONE);
                                high3.setVisibility(View.GONE);
                                lower3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            normal3.setVisibility(View.GONE);
                            high3.setVisibility(View.VISIBLE);
                            lower3.setVisibility(View.GONE);
                        }
                        break;

                    case BloodPressure.AFTER_EXERCISE:
                        layout4.setVisibility(View.VISIBLE);
                        line4.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        line4.setVisibility(View.VISIBLE);
                        value4.setText(b.getSystolic() + "/" + b.getDiastolic());
                        date4.setText(DateUtils.getStringByFormat(b.getDataTime(), "HH:mm"));
                        if (b.getHeartRate() > 0) {
                            heartRate4.setText(b.getHeartRate() + "bpm");
                            heartRate4.setVisibility(View.VISIBLE);
                        } else {
                            heartRate4.setVisibility(View.GONE);
                        }

                        if (b.getDiastolic() <= b.getDiastolicUp() && b.getSystolic() <= b.getSystolicUp()) {
                            if (b.getDiastolic() >= b.getDiastolicLower() && b.getSystolic() >= b.getSystolicLower()) {
                                normal4.setVisibility(View.VISIBLE);
                                high4.setVisibility(View.GONE);
                                lower4.setVisibility(View.GONE);
                            } else {
                                normal4.setVisibility(View.GONE);
                                high4.setVisibility(View.GONE);
                                lower4.setVisibility(View.VISIBLE);
                            }
                        } else {
                            normal4.setVisibility(View.GONE);
                            high4.setVisibility(View.VISIBLE);
                            lower4.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        } else {
            valueLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every screen this fragment opens for a result uses 1001, and only result 1002 with data
        // counts. A cancelled screen or a screen that returns no data changes nothing.
        if (requestCode == 1001 && resultCode == 1002 && data != null) {
            int reward = data.getIntExtra(REWORD, 0);
            if (reward > 0) {
                showRewardDialog(reward);
            }
            String date = data.getStringExtra(RE_SELECT_DATE);
            // When a day is returned, the fragment jumps to it and derives its yyyyMM month, then
            // reloads that month with clearing on, so the saved record replaces stale cached data.
            if (!StringUtils.isEmpty(date)) {
                selectDate = date;
                currentMonth = DateUtils.getStringByFormat(DateUtils.parseDateMill(date, "yyyy-MM-dd"), "yyyyMM");
                loadDataList(true, false);
                customCalendar.setCurrentView(DateUtils.parseDateMill(date, "yyyy-MM-dd"));
            }
        }
    }

    /**
     * Ticks left before the reward dialog closes. showRewardDialog resets it to 3 for each new
     * dialog.
     */
    private int countDown = 3;
    /**
     * Each message 1001 either schedules the next one a second later and counts down, or closes
     * the dialog once the count reaches zero. Starting from 3, the messages at 1 s, 2 s and 3 s
     * reschedule, and the one at 4 s dismisses, so the dialog lasts about four seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (countDown > 0) {
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    countDown--;
                } else {
                    if (dialog != null) dialog.dismiss();
                    if (handler.hasMessages(1001)) {
                        handler.removeMessages(1001);
                    }
                }
            }
        }
    };

    /**
     * Any pending tick is removed before a new one is posted. This way, back-to-back rewards
     * restart the countdown instead of running two chains of ticks.
     */
    private void showRewardDialog(int reward) {
        countDown = 3;
        final CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView valueView = (TextView) view.findViewById(R.id.vitalityValue);
        // The reward count is placed inside the message, and the dialog can also be closed by
        // touching outside it.
        valueView.setText("恭喜您获得" + reward + "个活力值");
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * The today button and the back-fill button appear only when a past or future day is selected.
     * The first-use check runs afterwards, so it can force the button back on with the
     * first-record label. The pending-upload banner can only appear on today and only while the
     * last read pending list is non-empty.
     */
    private void changeNowDayView(boolean isNowDay) {
        if (!isNowDay) {
            mBtnToday.setVisibility(View.VISIBLE);
            mBtnAddManualRepair.setVisibility(View.VISIBLE);
            mBtnAddManualRepair.setText("补记录");
        } else {
            mBtnToday.setVisibility(View.GONE);
            mBtnAddManualRepair.setVisibility(View.GONE);
        }
        if (isFirstBPData()) {
            mBtnAddManualRepair.setText("记录血压");
            mBtnAddManualRepair.setVisibility(View.VISIBLE);
        }
        if (isNowDay) {
            if (mUnUpLoadBPData == null || mUnUpLoadBPData.size() == 0) {
                mDbpnuiLayoutRoot.setVisibility(View.GONE);
            } else {
                mDbpnuiLayoutRoot.setVisibility(View.VISIBLE);
            }
        } else {
            mDbpnuiLayoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Jumps the calendar and selection to today and redraws from cached data without issuing a
     * request.
     */
    public void toNowDay() {
        long currentTimeMillis = System.currentTimeMillis();
        selectDate = DateUtils.getStringByFormat(currentTimeMillis, "yyyy-MM-dd");
        customCalendar.setCurrentView(currentTimeMillis);
        changeNowDayView(true);
        refreshView();
    }

    /**
     * Reloads the current month with clearing on whenever another screen posts an AddRefreshEvent.
     * Delivery happens on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(AddRefreshEvent event) {
        loadDataList(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {
    }

    /**
     * 回到今日数据
     */
    @OnClick(R.id.btn_today)
    public void btnAdd(View view){
        toNowDay();
    }

    /**
     * 设备录入，需要使能蓝牙等操作
     */
    @OnClick(R.id.btn_add_device)
    public void deviceAdd(View view) {
        // Pending device records take priority: while any exist, tapping device entry only offers
        // the upload dialog.
        if (mUnUpLoadBPData != null && mUnUpLoadBPData.size() != 0) {
            showUnLoadDialog();
            return;
        }
        checkHadBPDevice();
    }

    /**
     * 手输录入
     */
    @OnClick(R.id.btn_add_manual)
    public void manualAdd(View view) {
        Intent intent = new Intent(getActivity(), BloodPressureAddActivity.class);
        intent.putExtra("date", selectDate);
        startActivityForResult(intent, 1001);
    }

    /**
     * 补录（非首次录入）或者录入（首次录入）
     */
    @OnClick(R.id.btn_add_manual_repair)
    public void RepairOrFirst(View view) {
        // Before the first record exists, this button leads to the intro screen. After that it
        // opens manual entry for the selected day.
        if (isFirstBPData()) {
            toFirstBPIntro();
            return;
        }
        //这里补写日期，未选择前，默认由当前日期传过去
        Intent intent = new Intent(getActivity(), BloodPressureAddActivity.class);
        intent.putExtra("date", selectDate);
        startActivityForResult(intent, 1001);
    }

    //检查蓝牙是否打开，打开了，进行其他操作，未打开，弹框提示
    private void checkHadBPDevice() {
        // Stops if Bluetooth is off. In that case checkDevice's listener shows the Bluetooth
        // dialog, whose confirm leads to the Bluetooth-off screen on resume. Otherwise the
        // first-use flag chooses between searching for a new device and picking a known one.
        if (!checkDevice()) return;
        if (isFirstBPData()) {
            //是否首次，跳转到首次
            toFirstBPDevice();
        } else {
            toBPDeviceUsed();
        }
    }

    /**
     * 初始化底部按钮
     */
    private void initBottomBtn() {
        // Shows the first-record label when the formatted current day equals selectDate or no
        // record exists yet.
        if (DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy年MM月dd日").equals(selectDate)
                || isFirstBPData()) {
            mBtnAddManualRepair.setVisibility(View.VISIBLE);
            mBtnAddManualRepair.setText("记录血压");
        }
    }

    /**
     * 检查蓝牙状态，关闭，弹框
     */
    private boolean checkDevice() {
        // The result of DeviceManager.checkBleOpen is returned as is. The listener passed in shows
        // the Bluetooth dialog when isClose is called.
        return DeviceManager.checkBleOpen(getContext(), new BleIsCloseListener() {
            @Override
            public void isClose() {
                mBleOpenDialog.show();
            }
        });
    }

    private boolean hadNoUploadData() {
        // Replaces mUnUpLoadBPData with the provider's current list on every call. Everything that
        // reads the list afterwards sees this refreshed copy.
        mUnUpLoadBPData = BPDataProvide.getInstance(CuApplication.getContext())
                .getUnUpLoadBPData();
        // The return value and the refreshed field are used together: callers check the boolean,
        // and then the banner and dialogs read the field.
        if (mUnUpLoadBPData.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否首次设备录入血压
     */
    private boolean isFirstBPDeviceData() {
        // Reads the device-specific first-use flag from the FirstMonitor singleton.
        return FirstMonitor.getInstance().isFirstDeviceBloodPressure();
    }

    /**
     * Reads the first-record flag that decides between the intro and add screens and sets the
     * button labels.
     */
    private boolean isFirstBPData() {
        return FirstMonitor.getInstance().isFirstBloodPressure();
    }

    /**
     * 首次录入去指引界面
     */
    private void toFirstBPIntro() {
        // Each navigation helper starts its screen through the context and does nothing when the
        // fragment is detached and getContext returns null.
        Intent intent = new Intent(getContext(), DeviceBPIntroActivity.class);
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * 首次去新设备搜索界面
     */
    private void toFirstBPDevice() {
        Intent intent = new Intent(getContext(), DeviceBPNewActivity.class);
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * 选择设备界面
     */
    private void toBPDeviceUsed() {
        Intent intent = new Intent(getContext(), DeviceBPListActivity.class);
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    private void toBPBleNoOpen() {
        Intent intent = new Intent(getContext(), DeviceBpBleNoOpenActivity.class);
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Refreshes the pending list and then shows the banner with its details or hides it.
     */
    private void checkShowBpNoUploadLayout() {
        if (hadNoUploadData()) {
            showHadDataNoUpload();
        } else {
            mDbpnuiLayoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 有未上报的数据
     */
    private void showHadDataNoUpload() {
        mDbpnuiLayoutRoot.setVisibility(View.VISIBLE);
        if (mUnUpLoadBPData != null && mUnUpLoadBPData.size() != 0) {
            // The pending count is turned into words by NumberToCH. The first pending record
            // supplies the pressures shown, and it is kept in mSaveRequest for the upload screen.
            String str = NumberToCH.numberToCH(mUnUpLoadBPData.size());
            mDbpnuiTvMsgCount.setText("欧姆龙HEM-9200L上报了" + str + "条数");
            mSaveRequest = mUnUpLoadBPData.get(0);
            int systolic = mSaveRequest.getSystolic();
            int diastolic = mSaveRequest.getDiastolic();
            mDbpnuiTvMsgContent.setText("据,高压" + systolic + "mmHg;低压" + diastolic + "mmHg;");
        }
    }

    @OnClick(R.id.dbpnui_tv_upload)
    public void onMDbpnuiTvUploadClicked() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Opens the upload screen for a result, so its 1002 result reloads the month. The extra is
        // attached only when a pending record was captured.
        Intent intent = new Intent(context, DeviceBPUsedActivityBack.class);
        if (mSaveRequest != null) {
            intent.putExtra("UPLOAD_VALUE", mSaveRequest);
        }
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.dbpnui_iv_close)
    public void onMDbpnuiIvCloseClicked() {
        // Closing the banner discards every pending record in the provider and the local list, not
        // just the banner.
        mDbpnuiLayoutRoot.setVisibility(View.GONE);
        BPDataProvide bpData = BPDataProvide.getInstance(CuApplication.getContext());
        if (bpData != null) {
            bpData.clearAll();
        }
        mUnUpLoadBPData.clear();
        mSaveRequest = null;
    }

    /**
     * Prevents stacking upload dialogs on repeated taps. It is set before building the dialog and
     * cleared by the dismiss listener.
     */
    private boolean dialogShow = false;

    private void showUnLoadDialog() {
        if (dialogShow) {
            return;
        }
        dialogShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        // This local dialog is separate from the reward dialog field, and onDestroy does not
        // dismiss it. It is declared final so the button listeners can close it.
        final Dialog dialog;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView contentTv = (TextView) view.findViewById(R.id.content);
        // The dialog describes only the first pending record, and it shares mSaveRequest with the
        // banner so both upload paths send the same record.
        if (mUnUpLoadBPData != null && mUnUpLoadBPData.size() != 0) {
            mSaveRequest = mUnUpLoadBPData.get(0);
            if (mSaveRequest == null) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("欧姆龙HEM-9200L上报了一条数\n")
                    .append("据,高压" + mSaveRequest.getSystolic() + "mmHg;")
                    .append("低压" + mSaveRequest.getDiastolic() + "mmHg;");
            contentTv.setText(sb.toString());
            TextView cancelBtn = (TextView) view.findViewById(R.id.btnCancel);
            TextView confirmBtn = (TextView) view.findViewById(R.id.btnConfirm);
            confirmBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
            cancelBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
            confirmBtn.setText("上报记录");
            builder.setView(view);
            dialog = builder.create();
            dialog.show();
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm runs the same upload path as the banner button, then dismisses the
                    // dialog, which clears dialogShow through the listener below.
                    onMDbpnuiTvUploadClicked();
                    dialog.dismiss();
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Both buttons and touching outside close the dialog through dismiss, so this listener
            // is the one place that lets the dialog open again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShow = false;
                }
            });

        } else {
            return;
        }
    }


}
