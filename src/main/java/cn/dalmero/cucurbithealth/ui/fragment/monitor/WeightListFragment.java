/*
 * Shows one month of weight and waistline records on a calendar and lets the user view, edit and
 * add values for a chosen day. onCreateView reads an optional start date, binds the views and
 * wires the calendar listeners, and onViewCreated starts loadDataList, which fetches the month's
 * records. setData caches them by day in dataMaps and showMaps, and refreshView shows the selected
 * day from that cache. The ruler dialogs save through loadDataSave, which may update the profile
 * defaults, reloads the saved day's month, and shows a reward dialog that the handler closes after
 * a countdown.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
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
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.Weight;
import cn.dalmero.cucurbithealth.model.bean.monitor.WeightListResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorWeightListApi;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorWeightSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.MonthRequest;
import cn.dalmero.cucurbithealth.model.http.request.monitor.WeightSaveRequest;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.dialog.CalendarDialog;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightListFragment extends BaseLoadFragment {

    private final static String TAG = "lysh_" + WeightListFragment.class.getSimpleName();

    /**
     * Host activity whose httpManager runs every request here; the cast in onCreate throws
     * ClassCastException if the fragment sits in any other activity.
     */
    private WeightActivity activity;
    /**
     * Kept across onCreateView calls so the same inflated layout is reused instead of inflated
     * again.
     */
    private View rootView;
    /**
     * Month key in "yyyyMM" form; sent as the request month and used as the key of flagMaps.
     */
    private String currentMonth = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyyMM");
    /**
     * Selected day in "yyyy-MM-dd" form; the same format as the keys of dataMaps and showMaps, so
     * lookups match.
     */
    private String selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
    @BindView(R.id.customCalendar)
    WeightCalendar customCalendar;
    @BindView(R.id.weightValue)
    TextView weightValue;
    @BindView(R.id.waistlineValue)
    TextView waistlineValue;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.weightLayout)
    RelativeLayout weightLayout;
    @BindView(R.id.waistlineLayout)
    RelativeLayout waistlineLayout;
    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.valueLayout)
    LinearLayout valueLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    /**
     * Day string to record. Entries from every loaded month pile up here and a reload of the same
     * day overwrites the old record; the shown code never clears it.
     */
    private Map<String, Weight> dataMaps = new HashMap<>();
    /**
     * Day string to calendar marker (type 1), built alongside dataMaps and handed to the calendar.
     */
    private Map<String, CalendarDecoratorDao> showMaps = new HashMap<>();
    /**
     * Month key set to true after a successful load, even an empty one, so paging back to that
     * month skips the fetch.
     */
    private Map<String, Boolean> flagMaps = new HashMap<>();
    /**
     * Values of the selected day, or 0 when it has none; they seed the ruler when an existing row
     * is edited.
     */
    private float selectWeight = 0f;
    private float selectWaistline = 0f;
    /**
     * Latest day saved during this fragment's life; empty means none yet, which makes the next
     * save count as newest.
     */
    private String newestDate = "";
    /**
     * Last list response; null means nothing has loaded yet, which is what makes onStart show the
     * full loading view and onError show the error layout.
     */
    private WeightListResponse response;
    /**
     * Day picked in the add dialog or date picker; null until one of them sets it, in which case
     * loadDataSave falls back to selectDate.
     */
    private String cashDate = null;
    /**
     * Ticks left before the reward dialog closes; reset to 3 in showRewardDialog.
     */
    private int countDown = 3;
    /**
     * The reward dialog only, kept so the handler and onDestroy can dismiss it; the entry dialogs
     * use locals of the same name.
     */
    private Dialog dialog;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // countdown tick that closes the reward dialog
            if (msg.what == 1001) {
                // A tick at zero closes the dialog and stops; otherwise it schedules the next tick
                // and counts down. Starting from 3 with the first tick one second after showing,
                // ticks see 3, 2, 1, then 0, so the dialog closes about four seconds after it
                // appears.
                if (countDown <= 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (handler.hasMessages(1001)) {
                        handler.removeMessages(1001);
                    }
                    return;
                }
                handler.sendEmptyMessageDelayed(1001, 1000);
                countDown --;
            }
        }
    };
    @BindView(R.id.btn_add_manual_repair)
    TextView mBtnAddManualRepair;
    @BindView(R.id.btn_today)
    ImageView mBtnToday;

    /**
     * Stores the date in milliseconds as an argument; onCreateView applies it only when it is
     * greater than 0, so 0 keeps today.
     */
    public static WeightListFragment getInstance(long date){
        WeightListFragment instance = new WeightListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("date", date);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (WeightActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A positive date argument replaces both the selected day and the month to load, so the
        // first fetch and the calendar start on that day.
        if (getArguments() != null){
            long time = getArguments().getLong("date");
            if (time > 0){
                selectDate = DateUtils.getStringByFormat(time, "yyyy-MM-dd");
                currentMonth = DateUtils.getStringByFormat(time, "yyyyMM");
            }
        }
        if(rootView == null){
            rootView = inflater.inflate(R.layout.monitor_weight_fragment_list_layout, null);
        }
        // A view that still has a parent cannot be added to another, so the reused rootView is
        // detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        // The check matters because onCreateView can run again for the same instance, and
        // registering twice would fail.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Binding must come before initView, which uses the bound calendar.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // firstFlag true lets an empty month show the no-data text on first load.
        loadDataList(true);
    }

    @Override
    public void onDestroy() {
        // Pending ticks are dropped so the handler no longer touches the reward dialog after the
        // fragment is gone.
        handler.removeMessages(1001);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initView() {

        // The calendar gets the same showMaps instance that setData fills; setData passes it again
        // after filling so the markers are applied.
        customCalendar.initView(getChildFragmentManager());
        customCalendar.setCurrentView(DateUtils.parseDateMill(selectDate, "yyyy-MM-dd"));
        customCalendar.setCalendarDecoratorDaoMap(showMaps);

        customCalendar.setListener(new WeightCalendar.OnSelectListener() {

            @Override
            public void onSelectDateComplete(String date) {
                selectDate = date;
                Log.i("lysh_" + getClass(), "onSelectDateComplete: " + date);
                changeNowDayView(DateUtils.isNowDay(date));
                refreshView();
            }
        });

        customCalendar.setPageChangeListener(new WeightCalendar.OnPageChangeListener() {
            @Override
            public void onPageChange(String month) {
                currentMonth = month;
                // Fetches only months with no true flag; a month already loaded is served from
                // dataMaps.
                if(flagMaps.get(currentMonth) == null || !flagMaps.get(currentMonth)){
                    loadDataList(false);
                }
            }
        });
    }

    @OnClick(R.id.weightLayout)
    public void updateWeight(View view){
        showWeightAddWeight(false);
    }

    @OnClick(R.id.waistlineLayout)
    public void updateWaistline(View view){
        showWeightAddWaistline(false);
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadDataList(true);
    }

    /**
     * Fetches the records of currentMonth. onStart and onError change the layout only while
     * response is null, so later reloads leave the shown content in place; onCompleted always
     * hides the loading view.
     */
    private void loadDataList(final boolean firstFlag) {
        MonthRequest request = new MonthRequest();
        request.setMonth(currentMonth);
        MonitorWeightListApi api = new MonitorWeightListApi(new HttpOnNextListener<WeightListResponse>(){
            @Override
            public void onStart() {
                super.onStart();
                if(response == null){
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    addLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String apiName) {
                super.onError(apiName);
                if(response == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(WeightListResponse listResponse) {
                contentLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.VISIBLE);
                response = listResponse;
                // A non-empty list goes to setData. An empty list shows the no-data text only on
                // the first load; on later loads the views stay as they were and refreshView is
                // not called.
                if(response != null && response.getDataList() != null && response.getDataList().size() > 0){
                    valueLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    setData(response.getDataList());
                }else if(firstFlag){
                    valueLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
                // Uses currentMonth as it is when the reply arrives, not when the request was
                // sent.
                flagMaps.put(currentMonth, true);
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Each record is keyed by its time formatted as a day, so two records on the same day leave
     * only the later one in the list.
     */
    private void setData(List<Weight> data){
        if(data != null && data.size() > 0){
            for (Weight relax : data){
                String date = DateUtils.getStringByFormat(relax.getDataTime(), "yyyy-MM-dd");
                dataMaps.put(date, relax);
                showMaps.put(date, new CalendarDecoratorDao(date, 1));
            }
            // The today button is updated here only when records arrived; refreshView then runs
            // either way.
            changeNowDayView(DateUtils.isNowDay(selectDate));
        }

        customCalendar.setCalendarDecoratorDaoMap(showMaps);
        refreshView();
    }

    /**
     * Shows the selected day from the cache. Weight and waistline rows, each with its divider,
     * appear only for values above 0. For a record with weight 65 and waistline 0, the weight row
     * shows "65.0", the waistline row and line2 hide, and selectWaistline becomes 0.
     */
    private void refreshView(){
        Weight weight = dataMaps.get(selectDate);
        if(weight != null){
            valueLayout.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);

            if(weight.getWaistline() > 0){
                selectWaistline = weight.getWaistline();
                waistlineLayout.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                waistlineValue.setText(String.valueOf(weight.getWaistline()));
            }else {
                selectWaistline = 0f;
                waistlineLayout.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }

            if(weight.getWeight() > 0){
                selectWeight = weight.getWeight();
                weightLayout.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                weightValue.setText(String.valueOf(weight.getWeight()));
            }else {
                selectWeight = 0f;
                weightLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }
        }else {
            // No record for the day resets both values so the edit dialogs fall back to the
            // profile values.
            selectWeight = 0f;
            selectWaistline = 0f;
            valueLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives EmptyEvent on the main thread and does nothing; it is the only subscriber method in
     * this class, and it is what the register call in onCreateView attaches.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {

    }

    /**
     * Opens the chooser dialog. cashDate starts as selectDate and the date row can change it
     * before the user picks weight or waistline.
     */
    private void showWeightAdd() {
        cashDate = selectDate;

        CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_dialog_layout, null);
        ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btnClose);
        TextView btnAddWeight = dialogView.findViewById(R.id.btnAddWeight);
        TextView btnAddwaistline = dialogView.findViewById(R.id.btnAddwaistline);
        final TextView monitorWeightAddTvTime = dialogView.findViewById(R.id.monitorWeightAddTvTime);
        LinearLayout monitorWeightAddLayoutTime = dialogView.findViewById(R.id.monitorWeightAddLayoutTime);
        // Formats the day as Chinese year-month-day text; a null result is logged and the label
        // keeps its layout text.
        String stringByFormat = DateUtils.getStringByFormat(DateUtils.parseDateMill(selectDate, "yyyy-MM-dd"), "yyyy年M月d日");
        if (stringByFormat != null) {
            monitorWeightAddTvTime.setText(stringByFormat);
        } else {
            LogUtil.e(getClass(), "stringByFormat==null");
        }
        monitorWeightAddLayoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelectDialog(monitorWeightAddTvTime);
            }
        });

        builder.setView(dialogView);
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
                showWeightAddWeight(true);
                dialog.dismiss();
            }
        });
        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightAddWaistline(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * The picker always opens on selectDate, not on a day picked earlier; a new pick updates both
     * cashDate and the label.
     */
    private void showTimeSelectDialog(final TextView tvTime) {
        new CalendarDialog().monitorDateDialog(getContext(), selectDate, new CalendarDialog.DateChangeListener() {
            @Override
            public void dateChange(Date date) {
                cashDate = DateUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd");
                tvTime.setText(DateUtils.getStringByFormat(date.getTime(), "yyyy年M月d日"));
            }
        }).show();
    }

    /**
     * The start value is the selected day's weight when editing and above 0; otherwise the profile
     * weight; otherwise 70 for sex code 1 and 50 for any other. For example, add mode with profile
     * weight 0 and sex 1 gives 70.
     */
    private void showWeightAddWeight(boolean addFlag){
        float value = this.selectWeight;
        if(addFlag || value <= 0){
            value = CuApplication.getUserInfoDataProvider().getWeight();
        }
        if(value <= 0){
            if(CuApplication.getUserInfoDataProvider().getSex() == 1){
                value = 70;
            }else {
                value = 50;
            }
        }

        CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_weight_dialog_layout, null);
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        TextView btnComfirm = (TextView) dialogView.findViewById(R.id.btnComfirm);
        final HeightRulerView rulerWeight = (HeightRulerView) dialogView.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) dialogView.findViewById(R.id.valueWeight);

        valueWeight.setText(String.valueOf(value));
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        // The ruler covers 20 to 200 but widens to include the start value: a start of 250 gives
        // 20 to 250, and a start of 15 gives 15 to 200.
        float min = value < 20 ? value : 20;
        float max = value > 200 ? value : 200;
        rulerWeight.initViewParam(value, min, max, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });

        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves as type 1 for the day in cashDate; the dialog is passed along and closes
                // only when the save succeeds.
                float value = rulerWeight.getValue();
                loadDataSave(value, 1, cashDate, dialog);
            }
        });
    }

    /**
     * Same flow as showWeightAddWeight for waistline, with fallback values of 80 for sex code 1
     * and 75 otherwise.
     */
    private void showWeightAddWaistline(boolean addFlag){
        float value = this.selectWaistline;
        if(addFlag || value <= 0){
            value = CuApplication.getUserInfoDataProvider().getWaistline();
        }
        if(value <= 0){
            if(CuApplication.getUserInfoDataProvider().getSex() == 1){
                value = 80;
            }else {
                value = 75;
            }
        }

        CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_waistline_dialog_layout, null);
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        TextView btnComfirm = (TextView) dialogView.findViewById(R.id.btnComfirm);
        final HeightRulerView rulerWeight = (HeightRulerView) dialogView.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) dialogView.findViewById(R.id.valueWeight);

        valueWeight.setText(String.valueOf(value));
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14), dip2px(7), dip2px(6), dip2px(12));
        // The range stays fixed at 40 to 200 and does not widen around the start value.
        rulerWeight.initViewParam(value, 40, 200, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });

        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float value = rulerWeight.getValue();
                // Saves as type 2, which loadDataSave treats as waistline.
                loadDataSave(value, 2, cashDate, dialog);
            }
        });
    }

    /**
     * Saves for the selected day, not for cashDate.
     */
    private void loadDataSave(float value, int type, Dialog dialog){
        loadDataSave(value, type, this.selectDate, dialog);
    }

    /**
     * Posts one value of the given type for the given day, or for selectDate when the day is null.
     * copyDate is final so the callback can use the resolved day.
     */
    private void loadDataSave(final float value, final int type, String dateString, final Dialog dialog){
        if (dateString == null) {
            dateString = selectDate;
        }

        final String copyDate = dateString;
        WeightSaveRequest request = new WeightSaveRequest();
        request.setIndexValue(value);
        request.setType(type);
        request.setDataTime(DateUtils.parseDateMill(copyDate, "yyyy-MM-dd"));

        MonitorWeightSaveApi api = new MonitorWeightSaveApi(new HttpOnNextListener<VitalityValueResponse>(){
            @Override
            public void onSuccess(VitalityValueResponse response) {
                // The reward dialog appears only when the reply carries a value above 0.
                if(response != null && response.getVitalityValue() > 0){
                    showRewardDialog(response.getVitalityValue());
                }

                // Updates the profile only when the saved day is not earlier than newestDate. With
                // newestDate empty, dateLong is 0, so any day passes. With newestDate set to the
                // 10th, saving for the 5th leaves the profile as it was, and saving for the 10th
                // again updates it because the comparison is >=.
                long dateLong = 0;
                if(!StringUtils.isEmpty(newestDate)){
                    dateLong = DateUtils.parseDateMill(newestDate, "yyyy-MM-dd");
                }
                long copyDateLong = DateUtils.parseDateMill(copyDate, "yyyy-MM-dd");
                if(copyDateLong >= dateLong){
                    newestDate = copyDate;
                    if(type == 1){
                        CuApplication.getUserInfoDataProvider().setWeight(value);
                    }else {
                        CuApplication.getUserInfoDataProvider().setWaistline(value);
                    }
                }
                // Moves to the saved day and reloads its month with firstFlag false, calling
                // loadDataList directly so the fetch happens even if the month is already flagged.
                selectDate = copyDate;
                currentMonth = DateUtils.getStringByFormat(DateUtils.parseDateMill(copyDate, "yyyy-MM-dd"), "yyyyMM");
                loadDataList(false);
                customCalendar.setCurrentView(DateUtils.parseDateMill(copyDate, "yyyy-MM-dd"));
                // Posts AddRefreshEvent so other subscribers can reload.
                EventBus.getDefault().post(new AddRefreshEvent());
                // The entry dialog closes only here, so after a failed save it stays open.
                dialog.dismiss();
            }
        }, activity);
        api.addRequstBody(request);
        api.setLoadContent("保存中");
        api.setShowProgress(true);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Multiplies by screen density and adds 0.5 so the cast to int rounds: 7 dp at density 3 gives
     * 21.5, which becomes 21 px.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows the reward text and starts a new countdown. The field dialog is replaced, and pending
     * ticks are removed first so only one countdown runs.
     */
    private void showRewardDialog(int value){
        countDown = 3;
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView vitalityValue = dialogView.findViewById(R.id.vitalityValue);
        vitalityValue.setText("恭喜您获得" + value + "个活力值");
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000);

    }

    /**
     * 监听开始日期是否为当天 显示回到当天按钮
     * @param isToday
     */
    private void changeNowDayView(boolean isToday){
        if(!isToday){
            mBtnToday.setVisibility(View.VISIBLE);
        }else {
            mBtnToday.setVisibility(View.GONE);
        }
    }

    /**
     * 选择当前日期
     */
    public void toNowDay(){
        // Public so the host can jump back to today.
        toSelectDay(System.currentTimeMillis());
    }

    /**
     * 选择指定日期
     */
    private void toSelectDay(long timeStr){
        // Reads only the cached dataMaps; neither currentMonth nor any fetch changes here.
        selectDate = DateUtils.getStringByFormat(timeStr, "yyyy-MM-dd");
        customCalendar.setCurrentView(timeStr);
        changeNowDayView(DateUtils.isNowDay(selectDate));
        refreshView();
    }

    @OnClick(R.id.btn_today)
    public void btnAdd(View view){
        toNowDay();
    }

    @OnClick(R.id.btn_add_auto_repair)
    public void deviceAdd(View view){
        showWeightAddWeight(true);
    }

    /**
     * Both buttons open the waistline ruler in add mode.
     */
    @OnClick({R.id.btn_add_manual_repair, R.id.btn_add})
    public void manualAdd(View view){
        showWeightAddWaistline(true);
    }


}
