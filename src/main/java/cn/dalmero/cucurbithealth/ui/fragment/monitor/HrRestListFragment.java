/*
 * Shows a calendar of resting heart-rate records one month at a time, with the selected day's
 * value below it, and offers ways to add records by bracelet or by hand. Each month is fetched
 * once from the server and cached by day in maps, so picking a day only reads the cache; turning
 * to a month that has not loaded yet triggers a fetch. Add and edit screens are started with
 * request code 1001, and a 1002 result can grant a vitality reward, which shows a dialog closed by
 * a Handler countdown. A refresh event or a returned date reloads the current month.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.HrRest;
import cn.dalmero.cucurbithealth.model.bean.monitor.HrRestListResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorHrRestListApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.MonthRequest;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestSelfAddActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HrRestListFragment extends BaseLoadFragment {

    /**
     * Key of the result-intent extra carrying a yyyy-MM-dd date that the calendar should jump to
     * and reload.
     */
    public static final String RE_SELECT_DATE = "ReSelectDate";

    private View rootView;

    private HrRestActivity activity;

    /**
     * Month in yyyyMM form that loadDataList requests; it follows the calendar page and starts at
     * today's month unless the "date" argument overrides it.
     */
    private String currentMonth = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyyMM");

    /**
     * Selected day in yyyy-MM-dd form, the key used to read dataMaps and passed to the add
     * screens.
     */
    private String selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");

    /**
     * Records from every loaded month, keyed by yyyy-MM-dd; a later record for the same day
     * replaces the earlier one.
     */
    private Map<String, HrRest> dataMaps = new HashMap<>();

    /**
     * Days that have a record, handed to the calendar as its decorator map.
     */
    private Map<String, CalendarDecoratorDao> showMaps = new HashMap<>();

    /**
     * Months (yyyyMM) whose fetch succeeded; a month with no entry or false is fetched again when
     * its page is shown.
     */
    private Map<String, Boolean> flagMaps = new HashMap<>();

    /**
     * Last successful response; while it is null, a load shows the full-screen loading view and a
     * failure shows the error layout.
     */
    private HrRestListResponse response;

    /**
     * Reward dialog, kept in a field so the countdown handler and onDestroy can dismiss it.
     */
    private Dialog dialog;

    /**
     * Holds the heart rate of today's record, if the loaded data contains one.
     */
    private float todayWeight = 0f;

    /**
     * Ticks left before the reward dialog is dismissed; reset to 3 each time the dialog opens.
     */
    private int countDown = 3;

    private BluetoothManager bluetoothManager;

    private BluetoothAdapter bluetoothAdapter;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.customCalendar)
    WeightCalendar customCalendar;

    @BindView(R.id.weightValue)
    TextView weightValue;

    @BindView(R.id.noData)
    TextView noData;

    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    @BindView(R.id.valueLayout)
    LinearLayout valueLayout;

    @BindView(R.id.date1)
    TextView date1;

    @BindView(R.id.weightLayout)
    RelativeLayout weightLayout;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.addLayout)
    LinearLayout addLayout;

    @BindView(R.id.btn_today)
    ImageView mBtnToday;

    @BindView(R.id.btn_add_manual_repair)
    TextView mBtnAddManualRepair;

    private boolean dialogShow;

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    /**
     * Passes the date in milliseconds as the "date" argument; onCreateView only uses it when it is
     * greater than zero.
     */
    public static HrRestListFragment getInstance(long date){
        HrRestListFragment fragment = new HrRestListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("date",date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs HrRestActivity as host; any other activity throws ClassCastException
        // here.
        activity = (HrRestActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing or zero "date" argument (getLong returns 0 when absent) keeps today as the
        // selected day and month.
        if (getArguments() != null) {
            long date = getArguments().getLong("date");
            if (date > 0) {
                selectDate = DateUtils.getStringByFormat(date,"yyyy-MM-dd");
                currentMonth = DateUtils.getStringByFormat(date,"yyyyMM");
            }
        }
        // The inflated view is cached and reused when the view is recreated, so it is first
        // detached from any old parent, since Android won't add a view that already has one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.monitor_hr_rest_fragment_list_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // EventBus throws if the same subscriber is registered twice, and this method can run
        // again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load: isfirst lets an empty month show the no-data text, and the flag errors are
        // shown only while no response exists.
        loadDataList(false, true, true);
    }

    @Override
    public void onDestroy() {
        // Drops a pending countdown tick so the handler does not touch the dialog after the
        // fragment is gone.
        handler.removeMessages(1001);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound calendar; the calendar receives the
     * same showMaps instance that setData fills.
     */
    private void initView() {
        customCalendar.initView(getChildFragmentManager());
        customCalendar.setCurrentView(DateUtils.parseDateMill(selectDate, "yyyy-MM-dd"));
        customCalendar.setCalendarDecoratorDaoMap(showMaps);
        customCalendar.setListener(new WeightCalendar.OnSelectListener() {
            @Override
            public void onSelectDateComplete(String time) {
                // Choosing a day only reads the cached dataMaps through refreshView; no request is
                // made.
                selectDate = time;
                changeNowDayView(DateUtils.isNowDay(time));
                refreshView();
            }
        });
        customCalendar.setPageChangeListener(new WeightCalendar.OnPageChangeListener() {
            @Override
            public void onPageChange(String yyyyMm) {
                currentMonth = yyyyMm;
                // Only months not yet marked in flagMaps are fetched, so paging back to a loaded
                // month costs nothing, while a failed month is tried again.
                if (flagMaps.get(currentMonth) == null || !flagMaps.get(currentMonth)) {
                    loadDataList(false, false);
                }
            }
        });
    }

    @OnClick(R.id.btnReload)
    public void btnRetryLoad(View v) {
        loadDataList(false, true, true);
    }

    /**
     * Shorthand that never asks for a date reselection.
     */
    private void loadDataList(boolean refresh, final boolean isfirst) {
        loadDataList(refresh, isfirst, false);
    }

    /**
     * 加载月份数据
     * @param refresh 重新加载
     * @param isfirst 首次加载
     */
    private void loadDataList(final boolean refresh, final boolean isfirst, final boolean reSelectedDate) {
        // Requests one month; the month is taken from currentMonth at call time.
        MonthRequest request = new MonthRequest();
        request.setMonth(currentMonth);
        MonitorHrRestListApi api = new MonitorHrRestListApi(new HttpOnNextListener<HrRestListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // Once any response has arrived, later loads run without hiding the content or
                // showing the loading view.
                if (response == null) {
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    addLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // After a first success, failures leave the existing content on screen.
                if (response == null)
                    errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after success or error so the loading view never stays up.
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(HrRestListResponse hrRestListResponse) {

                contentLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.VISIBLE);
                // Stored before the checks below, so later loads treat the screen as already
                // filled.
                response = hrRestListResponse;
                if (hrRestListResponse != null && hrRestListResponse.getDataList() != null
                        && hrRestListResponse.getDataList().size() > 0) {
                    valueLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    setData(hrRestListResponse.getDataList(), refresh, isfirst, reSelectedDate);
                } else {
                    // An empty later load, such as a month page change, leaves the current day's
                    // views as they are.
                    if (isfirst) {
                        valueLayout.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
                // Marks the month loaded even when it had no records, so it is not fetched again
                // on page change.
                flagMaps.put(currentMonth, true);
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    private void setData(List<HrRest> files, boolean refresh, boolean isfirst, boolean reSelectedDate) {
        // Each record's time is turned into a yyyy-MM-dd key, so two records on one day keep only
        // the last one in list order.
        if (files != null && files.size() > 0) {
            for (HrRest hrRest : files) {
                String date = DateUtils.getStringByFormat(hrRest.getDataTime(), "yyyy-MM-dd");
                dataMaps.put(date, hrRest);
                showMaps.put(date, new CalendarDecoratorDao(date, 1));
                if (DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd").equals(date)) {
                    todayWeight = (float) hrRest.getHeartRate();
                }
            }
            // Recomputed because selectDate may have changed while the request was in flight.
            changeNowDayView(DateUtils.isNowDay(selectDate));
        }
        customCalendar.setCalendarDecoratorDaoMap(showMaps);
        refreshView();
    }

    /**
     * With a record for the selected day, the value row appears; a heart rate of zero or less
     * hides the value and its divider while keeping the block visible.
     */
    private void refreshView() {
        HrRest monitorFile = dataMaps.get(selectDate);
        if (monitorFile != null) {
            valueLayout.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            if (monitorFile.getHeartRate() > 0) {
                weightLayout.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                weightValue.setText(String.valueOf(monitorFile.getHeartRate()));
            } else {
                weightLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }
        } else {
            valueLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);


        }
    }

    @OnClick(R.id.btnUpdate)
    public void updateMonitorData(View view) {
        // The record may be null when the selected day has none; it is still sent as
        // "monitorData".
        HrRest hrRest = dataMaps.get(selectDate);
        Intent intent = new Intent(getContext(), HrRestSelfAddActivity.class);
        intent.putExtra("date", selectDate);
        intent.putExtra("monitorData",hrRest);
        startActivityForResult(intent, 1001);

    }

    /**
     * The dialog variable here shadows the field, so this sheet is not the one the countdown or
     * onDestroy dismisses.
     */
    private void showHrRestAdd(){
        CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.monitor_hr_rest_add_dialog_layout, null);
        ImageView btnClose = (ImageView) contentView.findViewById(R.id.btnClose);
        TextView btnAddWeight = (TextView) contentView.findViewById(R.id.btnAddWeight);
        TextView btnAddwaistline = (TextView) contentView.findViewById(R.id.btnAddwaistline);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Measuring by device needs a bound bracelet, identified by a non-empty stored
                // MAC; otherwise the bind prompt is shown.
                String braceletMac = CuApplication.getUserInfoDataProvider().getBraceletMac();
                if (!StringUtils.isEmpty(braceletMac)) {
                    Intent intent = new Intent(getContext(),HrRestAddActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                   showBindDeviceDialog();
                }
                dialog.dismiss();
            }
        });
        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),HrRestSelfAddActivity.class);
                intent.putExtra("date", selectDate);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示绑定设备提示框
     */
    private void showBindDeviceDialog() {
        // dialogShow stops a second prompt from stacking; the dismiss listener clears it for
        // confirm, cancel and outside taps alike.
        if (dialogShow) return;
        dialogShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_bracker_center_confirm_layout, null);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DeviceLinkNewDeviceActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShow = false;
            }
        });
    }

    /**
     * Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px.
     */
    public int dip2px( float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    /**
     * Returns true only when an adapter exists and is enabled; when it is off, the system enable
     * request is started and false is returned, so a caller must check again later.
     */
    public boolean checkBleDevice(){
        bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        //check bluetooth support
        if (bluetoothAdapter == null) {
            ToastUtils.showToast(getContext(),R.string.no_support_blu_text);
            return false;
        } else {
            if (bluetoothAdapter.isEnabled()) {
                return true;
            } else {
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(enableBtIntent);
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the add screens started with 1001 that return 1002 are handled; others
        // are ignored.
        if (requestCode == 1001 && resultCode == 1002) {
            if (data != null) {
                int vitality = data.getIntExtra("value", 0);
                // A positive "value" extra is the vitality gained and opens the reward dialog.
                if (vitality > 0) {
                    showRewardDialog(vitality);
                }
                String date = data.getStringExtra(RE_SELECT_DATE);
                if(!StringUtils.isEmpty(date)){
                    this.selectDate = date;
                    // The month is derived by parsing the returned yyyy-MM-dd date and formatting
                    // it as yyyyMM, so the reload fetches the month of that day.
                    this.currentMonth = DateUtils.getStringByFormat(DateUtils.parseDateMill(date, "yyyy-MM-dd"),"yyyyMM");
                    this.loadDataList(true,false);
                    customCalendar.setCurrentView(DateUtils.parseDateMill(date, "yyyy-MM-dd"));
                }
            }
        }
    }

    private void showRewardDialog(int value) {
        // Reset so each reward gets the full countdown even if one was already running.
        countDown = 3;
        CBDialogBuilder builder = new CBDialogBuilder(getContext(),1F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView vitalityValue = (TextView) contentView.findViewById(R.id.vitalityValue);
        // Shows the vitality value inside a congratulation message.
        vitalityValue.setText("恭喜您获得" + value + "个活力值");
        builder.setView(contentView);
        dialog = builder.create();
        dialog.show();
        // Clearing old ticks first keeps a single countdown chain running.
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000L);
    }

    // Counts down and dismisses the reward dialog after a few seconds
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (countDown <= 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (handler.hasMessages(1001)) {
                        handler.removeMessages(1001);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(1001, 1000L);
                    countDown--;
                }
            }
        }
    };



    /**
     * The jump-to-today and manual-repair buttons appear only when a day other than today is
     * selected.
     */
    private void changeNowDayView(boolean isNowDay){
        if(!isNowDay){
            mBtnToday.setVisibility(View.VISIBLE);
            mBtnAddManualRepair.setVisibility(View.VISIBLE);
        }else {
            mBtnToday.setVisibility(View.GONE);
            mBtnAddManualRepair.setVisibility(View.GONE);
        }
    }
    /**
     * Reads today's data from the cache, so it shows no data if today's month has not loaded.
     */
    public void toNowDay(){
        long nowTime = System.currentTimeMillis();
        selectDate = DateUtils.getStringByFormat(nowTime,"yyyy-MM-dd");
        customCalendar.setCurrentView(nowTime);
        changeNowDayView(true);
        refreshView();
    }

    /**
     * Delivered on the main thread, so the load callbacks may touch views; reloads the month
     * currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(AddRefreshEvent event) {
        loadDataList(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {
    }

    @OnClick(R.id.btn_today)
    public void btnAdd(View view){
        toNowDay();
    }

    @OnClick(R.id.addLayout)
    public void deviceAdd(View view){
        checkHadBracelet();
    }

    /**
     * Both the manual-add view and its button open manual entry for the selected day.
     */
    @OnClick({R.id.manualAdd, R.id.manualAddBtn})
    public void manualAdd(View view){
        Intent intent = new Intent(getContext(),HrRestSelfAddActivity.class);
        intent.putExtra("date", selectDate);
        startActivityForResult(intent, 1001);
    }

    /**
     * Unlike the bottom-sheet path, this one passes the selected date to the device screen and
     * uses the host activity's bind prompt, which only shows when the host is HrRestActivity.
     */
    private void checkHadBracelet() {
        String braceletMac = CuApplication.getUserInfoDataProvider().getBraceletMac();
        if (!StringUtils.isEmpty(braceletMac)) {
            Intent intent = new Intent(getContext(),HrRestAddActivity.class);
            intent.putExtra("date", selectDate);
            startActivityForResult(intent, 1001);
        } else {
            if(getActivity() instanceof HrRestActivity){
                ((HrRestActivity)getActivity()).showBindDeviceDialog();
            }
        }
    }

}
