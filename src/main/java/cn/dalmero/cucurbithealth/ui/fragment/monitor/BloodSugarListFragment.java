/*
 * Shows a month of blood-sugar readings on a calendar, plus a fixed grid of ten reading rows for
 * the selected day. loadDataList asks the host activity's HTTP manager for the records of
 * currentMonth. setData groups the returned records by day into dataMaps and marks those days in
 * showMaps for the calendar, then refreshView fills the rows for selectDate. Calendar taps, month
 * paging, the today button, AddRefreshEvent, and add or edit screens that return result code 1002
 * all change selectDate or currentMonth and then reload or redraw. flagMaps remembers which months
 * have loaded, so paging back to a month uses the cache. A reward dialog shown after an edit
 * closes itself through a Handler countdown.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.app.Dialog;
import android.content.Intent;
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
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugarListResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.monitor.AddRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorBloodSugarListApi;
import cn.dalmero.cucurbithealth.model.http.request.monitor.MonthRequest;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBsUsedActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host must be a BloodSugarActivity, because onCreate casts getActivity() to it and every load
 * is sent through that activity's httpManager.
 */
public class BloodSugarListFragment extends BaseLoadFragment {

    /**
     * Log tag used when setData prints the list it receives.
     */
    private static final String TAG = "lysh_BloodSug";
    /**
     * Key of an int extra in the result Intent; onActivityResult shows the reward dialog only when
     * this value is above zero, and reads a missing key as 0.
     */
    public static final String REWORD = "REWORD";
    /**
     * Key of a "yyyy-MM-dd" string extra in the result Intent; a non-empty value moves the
     * selection and month to that day, while an empty or missing value clears every cache and
     * jumps to today.
     */
    public static final String RE_SELECT_DATE = "ReSelectDate";

    /**
     * Month in "yyyyMM" form (six digits, year then month); it is sent as the request month and
     * compared against the month of each dataMaps key when refreshing.
     */
    private String currentMonth = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyyMM");
    /**
     * Selected day in "yyyy-MM-dd" form; it is the key refreshView and updateData use to look up
     * records in dataMaps.
     */
    private String selectDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
    /**
     * Kept across onCreateView calls so the same inflated hierarchy is reused instead of being
     * inflated again.
     */
    private View rootView;

    /**
     * Made visible only when a load fails before any response has succeeded; btnRetryLoad lives
     * inside it.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    View contentLayout;
    @BindView(R.id.valueLayout)
    LinearLayout valueLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;

    @BindView(R.id.customCalendar)
    WeightCalendar customCalendar;

    /**
     * Day key "yyyy-MM-dd" to the records of that day, covering every month loaded so far; a
     * refresh empties the lists of currentMonth but keeps their keys, and refreshView treats an
     * empty list the same as a missing one.
     */
    private Map<String, List<BloodSugar>> dataMaps = new HashMap<>();
    /**
     * Day key to a calendar decorator built with value 1, added for each day that received a
     * record; it is handed to the calendar in initView and again at the end of each setData.
     */
    private Map<String, CalendarDecoratorDao> showMaps = new HashMap<>();
    /**
     * Month key "yyyyMM" set to true after a load succeeds; onPageChange fetches only months that
     * are missing or false here, and clearAllData empties it so every month is fetched again.
     */
    private Map<String, Boolean> flagMaps = new HashMap<>();

    /**
     * Stores the time in milliseconds under "date"; onCreateView applies it only when it is above
     * 0, so passing 0 keeps the defaults of today and the current month.
     */
    public static BloodSugarListFragment getInstance(long time) {
        BloodSugarListFragment fragment = new BloodSugarListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("date", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Host activity, cast once in onCreate; it supplies both the HTTP manager and the callback
     * context for loads.
     */
    private BloodSugarActivity activity;

    /**
     * Shown when the selected day has no records and hidden when rows are drawn.
     */
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    /**
     * A host that is not a BloodSugarActivity makes this cast throw ClassCastException.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BloodSugarActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs on every onCreateView, so a recreated view resets selectDate and currentMonth to
        // the argument date whenever that date is above 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            long date = bundle.getLong("date");
            if (date > 0) {
                selectDate = DateUtils.getStringByFormat(date, "yyyy-MM-dd");
                currentMonth = DateUtils.getStringByFormat(date, "yyyyMM");
            }
        }
        // Inflated with no parent; a cached view may still be attached to the previous container
        // and must be detached first, because Android refuses to add a view that already has a
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.monitor_bloodsugar_fragment_list_layout, null);
        }
        ViewGroup group = (ViewGroup) rootView.getParent();
        if (group != null) {
            group.removeView(rootView);
        }
        // onCreateView can run more than once for one fragment instance, and EventBus throws when
        // the same subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding has to happen before initView, which reads customCalendar and the other bound
        // views.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load passes isShowNoData true, so a month with no records shows the noData
        // text instead of leaving the grid empty.
        loadDataList(false, true);
    }

    @Override
    public void onDestroy() {
        // Pending countdown messages are removed and the dialog is dismissed so that no tick runs
        // against a dialog whose fragment is gone; unregistering stops further AddRefreshEvent
        // deliveries.
        handler.removeMessages(REWORD_DIALOG);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initView() {
        // The calendar is given the child fragment manager, then positioned on the millisecond
        // value parsed from selectDate.
        customCalendar.initView(getChildFragmentManager());
        customCalendar.setCurrentView(DateUtils.parseDateMill(selectDate, "yyyy-MM-dd"));
        customCalendar.setCalendarDecoratorDaoMap(showMaps);
        // A day tap only updates selectDate, the today button and the rows from the dataMaps
        // cache; it never issues a request.
        customCalendar.setListener(new WeightCalendar.OnSelectListener() {
            @Override
            public void onSelectDateComplete(String dateStr) {
                selectDate = dateStr;
                changeNowDayView(DateUtils.isNowDay(dateStr));
                refreshView();
            }
        });
        // Paging fetches a month only when flagMaps has no true entry for it, and it passes
        // isShowNoData false, so an empty month leaves the current grid on screen.
        customCalendar.setPageChangeListener(new WeightCalendar.OnPageChangeListener() {
            @Override
            public void onPageChange(String month) {
                currentMonth = month;
                if (flagMaps.get(currentMonth) == null || !flagMaps.get(currentMonth)) {
                    loadDataList(false, false);
                }
            }
        });
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadDataList(false, true);
    }

    /**
     * Last successful response; while it is still null, onStart and onError switch the loading and
     * error views, and once it is set, later reloads keep the existing content on screen.
     */
    private BloodSugarListResponse response;

    /**
     * isRefresh makes setData empty currentMonth's cached lists before merging, so deleted or
     * edited records don't linger; isShowNoData decides whether an empty result shows the noData
     * text. The request carries only currentMonth and is dispatched through the host's
     * httpManager.
     */
    private void loadDataList(final boolean isRefresh, final boolean isShowNoData) {
        MonthRequest request = new MonthRequest();
        request.setMonth(currentMonth);
        MonitorBloodSugarListApi api = new MonitorBloodSugarListApi(new HttpOnNextListener<BloodSugarListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The full-screen loading state is used only before the first success; later loads
                // run without hiding the content.
                if (response == null) {
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    addLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                if (response == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the loading view that onStart shows.
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(BloodSugarListResponse response) {
                contentLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.VISIBLE);
                // The parameter shadows the field, so the field is assigned through the
                // outer-class qualifier.
                BloodSugarListFragment.this.response = response;
                // Three outcomes: records go to setData; an empty result with isShowNoData shows
                // noData; an empty result with isRefresh calls setData with an empty list, which
                // clears the month's cached lists and redraws the selected day as empty. Example:
                // after the month's last record is deleted, the refresh returns an empty list and
                // the day shows noData.
                if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                    valueLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    setData(response.getDataList(), isRefresh);
                } else if (isShowNoData) {
                    valueLayout.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else if (isRefresh) {
                    setData(new ArrayList<BloodSugar>(), isRefresh);
                }
                // Marks the month as loaded even when the list is empty, so onPageChange will not
                // fetch it again until clearAllData runs.
                flagMaps.put(currentMonth, true);
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Ten row groups follow, numbered 1 to 10, each with layoutN, dateN, lineN, valueN, normalN,
     * highN, lowerN and sourceN. Rows 1–2 belong to monitor point 1, rows 3–4 to point 2, rows 5–6
     * to point 3, and rows 7, 8, 9 and 10 to points 4, 5, 6 and 7.
     */
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.normal1)
    TextView normal1;
    @BindView(R.id.high1)
    TextView high1;
    @BindView(R.id.lower1)
    TextView lower1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.normal2)
    TextView normal2;
    @BindView(R.id.high2)
    TextView high2;
    @BindView(R.id.lower2)
    TextView lower2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.date3)
    TextView date3;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.normal3)
    TextView normal3;
    @BindView(R.id.high3)
    TextView high3;
    @BindView(R.id.lower3)
    TextView lower3;
    @BindView(R.id.layout4)
    RelativeLayout layout4;
    @BindView(R.id.date4)
    TextView date4;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.value4)
    TextView value4;
    @BindView(R.id.normal4)
    TextView normal4;
    @BindView(R.id.high4)
    TextView high4;
    @BindView(R.id.lower4)
    TextView lower4;
    @BindView(R.id.layout5)
    RelativeLayout layout5;
    @BindView(R.id.date5)
    TextView date5;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.value5)
    TextView value5;
    @BindView(R.id.normal5)
    TextView normal5;
    @BindView(R.id.high5)
    TextView high5;
    @BindView(R.id.lower5)
    TextView lower5;
    @BindView(R.id.layout6)
    RelativeLayout layout6;
    @BindView(R.id.date6)
    TextView date6;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.value6)
    TextView value6;
    @BindView(R.id.normal6)
    TextView normal6;
    @BindView(R.id.high6)
    TextView high6;
    @BindView(R.id.lower6)
    TextView lower6;
    @BindView(R.id.layout7)
    RelativeLayout layout7;
    @BindView(R.id.date7)
    TextView date7;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.value7)
    TextView value7;
    @BindView(R.id.normal7)
    TextView normal7;
    @BindView(R.id.high7)
    TextView high7;
    @BindView(R.id.lower7)
    TextView lower7;
    @BindView(R.id.layout8)
    RelativeLayout layout8;
    @BindView(R.id.date8)
    TextView date8;
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.value8)
    TextView value8;
    @BindView(R.id.normal8)
    TextView normal8;
    @BindView(R.id.high8)
    TextView high8;
    @BindView(R.id.lower8)
    TextView lower8;
    @BindView(R.id.layout9)
    RelativeLayout layout9;
    @BindView(R.id.date9)
    TextView date9;
    @BindView(R.id.line9)
    View line9;
    @BindView(R.id.value9)
    TextView value9;
    @BindView(R.id.normal9)
    TextView normal9;
    @BindView(R.id.high9)
    TextView high9;
    @BindView(R.id.lower9)
    TextView lower9;
    @BindView(R.id.layout10)
    RelativeLayout layout10;
    @BindView(R.id.date10)
    TextView date10;
    @BindView(R.id.line10)
    View line10;
    @BindView(R.id.value10)
    TextView value10;
    @BindView(R.id.normal10)
    TextView normal10;
    @BindView(R.id.high10)
    TextView high10;
    @BindView(R.id.lower10)
    TextView lower10;
    /**
     * sourceN appears only when the matching reading's source value equals 2.
     */
    @BindView(R.id.source1)
    TextView source1;
    @BindView(R.id.source2)
    TextView source2;
    @BindView(R.id.source3)
    TextView source3;
    @BindView(R.id.source4)
    TextView source4;
    @BindView(R.id.source5)
    TextView source5;
    @BindView(R.id.source6)
    TextView source6;
    @BindView(R.id.source7)
    TextView source7;
    @BindView(R.id.source8)
    TextView source8;
    @BindView(R.id.source9)
    TextView source9;
    @BindView(R.id.source10)
    TextView source10;

    /**
     * First, on a refresh, each cached day key is parsed and reformatted as "yyyyMM", and only the
     * lists whose month equals currentMonth are emptied. Then each record is filed under the day
     * of its getDataTime, and the day is marked in showMaps. Finally the calendar and the rows are
     * redrawn.
     */
    private void setData(List<BloodSugar> list, boolean isRefresh) {
        Log.i(TAG, "setData: "+list.toString());
        if (isRefresh) {
            for (Map.Entry<String, List<BloodSugar>> entry : dataMaps.entrySet()) {
                if (!DateUtils.getStringByFormat(DateUtils.parseDateMill(entry.getKey(), "yyyy-MM-dd"),
                        "yyyyMM").equals(currentMonth)) {
                    continue;
                }
                entry.getValue().clear();
            }
        }
        if (list != null && list.size() > 0) {
            for (BloodSugar bloodSugar : list) {
                String date = DateUtils.getStringByFormat(bloodSugar.getDataTime(), "yyyy-MM-dd");
                // Gets or creates the day's list and puts it back each time, so several records on
                // the same day end up in one list.
                List<BloodSugar> dataList = dataMaps.get(date);
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                dataList.add(bloodSugar);
                dataMaps.put(date, dataList);
                showMaps.put(date, new CalendarDecoratorDao(date, 1));
            }
            // Updates the today button only when the list has records.
            changeNowDayView(DateUtils.isNowDay(selectDate));
        }
        customCalendar.setCalendarDecoratorDaoMap(showMaps);
        refreshView();
    }

    /**
     * When the selected day has records, all ten rows and separators are hidden first and then
     * re-shown per record, so rows whose reading is absent stay hidden. Example: a point-2 record
     * with getBloodSugar set and getBloodSugar2 null shows only row 3.
     */
    private void refreshView() {
        List<BloodSugar> dataList = dataMaps.get(selectDate);
        if (dataList != null && dataList.size() > 0) {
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
            layout5.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);
            layout9.setVisibility(View.GONE);
            line9.setVisibility(View.GONE);
            layout10.setVisibility(View.GONE);
            line10.setVisibility(View.GONE);
            for (BloodSugar bloodSugar : dataList) {
                // Points 1 to 3 carry two readings each, the first with getBloodSugar,
                // getDataTime, its limits and source, the second with the matching "2" getters.
                // Points 4 to 7 carry one reading. Any other point value draws nothing.
                switch (bloodSugar.getMonitorPoint()) {
                    case 1:
                        if (bloodSugar.getBloodSugar() != null) {
                            layout1.setVisibility(View.VISIBLE);
                            line1.setVisibility(View.VISIBLE);
                            date1.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime(), "HH:mm"));
                            value1.setText(bloodSugar.getBloodSugar() + "");
                            // Above getBloodSugarUp is high, below getBloodSugarLower is low, and
                            // anything else is normal, so a value equal to either limit counts as
                            // normal. Example: 7.8 with an upper limit of 7.8 is normal, and 7.9
                            // is high.
                            if (bloodSugar.getBloodSugar() > bloodSugar.getBloodSugarUp()) {
                                normal1.setVisibility(View.GONE);
                                high1.setVisibility(View.VISIBLE);
                                lower1.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar() < bloodSugar.getBloodSugarLower()) {
                                normal1.setVisibility(View.GONE);
                                high1.setVisibility(View.GONE);
                                lower1.setVisibility(View.VISIBLE);
                            } else {
                                normal1.setVisibility(View.VISIBLE);
                                high1.setVisibility(View.GONE);
                                lower1.setVisibility(View.GONE);
                            }

                            // A null source, or any source other than 2, hides the source label.
                            if(bloodSugar.getBloodSugarSource()!=null && bloodSugar.getBloodSugarSource() == 2){
                                source1.setVisibility(View.VISIBLE);
                            }else {
                                source1.setVisibility(View.GONE);
                            }
                        }
                        if (bloodSugar.getBloodSugar2() != null) {
                            layout2.setVisibility(View.VISIBLE);
                            line2.setVisibility(View.VISIBLE);
                            date2.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime2(), "HH:mm"));
                            value2.setText(bloodSugar.getBloodSugar2() + "");
                            // The second reading is judged against its own limits,
                            // getBloodSugar2Up and getBloodSugar2Lower, rather than the first
                            // reading's.
                            if (bloodSugar.getBloodSugar2() > bloodSugar.getBloodSugar2Up()) {
                                normal2.setVisibility(View.GONE);
                                high2.setVisibility(View.VISIBLE);
                                lower2.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar2() < bloodSugar.getBloodSugar2Lower()) {
                                normal2.setVisibility(View.GONE);
                                high2.setVisibility(View.GONE);
                                lower2.setVisibility(View.VISIBLE);
                            } else {
                                normal2.setVisibility(View.VISIBLE);
                                high2.setVisibility(View.GONE);
                                lower2.setVisibility(View.GONE);
                            }
                            if(bloodSugar.getBloodSugar2Source()!=null && bloodSugar.getBloodSugar2Source() == 2){
                                source2.setVisibility(View.VISIBLE);
                            }else {
                                source2.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2:
                        if (bloodSugar.getBloodSugar() != null) {
                            layout3.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.VISIBLE);
                            date3.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime(), "HH:mm"));
                            value3.setText(bloodSugar.getBloodSugar() + "");
                            if (bloodSugar.getBloodSugar() > bloodSugar.getBloodSugarUp()) {
                                normal3.setVisibility(View.GONE);
                                high3.setVisibility(View.VISIBLE);
                                lower3.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar() < bloodSugar.getBloodSugarLower()) {
                                normal3.setVisibility(View.GONE);
                                high3.setVisibility(View.GONE);
                                lower3.setVisibility(View.VISIBLE);
                            } else {
                                normal3.setVisibility(View.VISIBLE);
                                high3.setVisibility(View.GONE);
                                lower3.setVisibility(View.GONE);
                            }
                            if(bloodSugar.getBloodSugarSource()!=null && bloodSugar.getBloodSugarSource() == 2){
                                source3.setVisibility(View.VISIBLE);
                            }else {
                                source3.setVisibility(View.GONE);
                            }
                        }
                        if (bloodSugar.getBloodSugar2() != null) {
                            layout4.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.VISIBLE);
                            date4.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime2(), "HH:mm"));
                            value4.setText(bloodSugar.getBloodSugar2() + "");
                            if (bloodSugar.getBloodSugar2() > bloodSugar.getBloodSugar2Up()) {
                                normal4.setVisibility(View.GONE);
                                high4.setVisibility(View.VISIBLE);
                                lower4.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar2() < bloodSugar.getBloodSugar2Lower()) {
                                normal4.setVisibility(View.GONE);
                                high4.setVisibility(View.GONE);
                                lower4.setVisibility(View.VISIBLE);
                            } else {
                                normal4.setVisibility(View.VISIBLE);
                                high4.setVisibility(View.GONE);
                                lower4.setVisibility(View.GONE);
                            }

                            if(bloodSugar.getBloodSugar2Source()!=null && bloodSugar.getBloodSugar2Source() == 2){
                                source4.setVisibility(View.VISIBLE);
                            }else {
                                source4.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 3:
                        if (bloodSugar.getBloodSugar() != null) {
                            layout5.setVisibility(View.VISIBLE);
                            line5.setVisibility(View.VISIBLE);
                            date5.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime(), "HH:mm"));
                            value5.setText(bloodSugar.getBloodSugar() + "");
                            if (bloodSugar.getBloodSugar() > bloodSugar.getBloodSugarUp()) {
                                normal5.setVisibility(View.GONE);
                                high5.setVisibility(View.VISIBLE);
                                lower5.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar() < bloodSugar.getBloodSugarLower()) {
                                normal5.setVisibility(View.GONE);
                                high5.setVisibility(View.GONE);
                                lower5.setVisibility(View.VISIBLE);
                            } else {
                                normal5.setVisibility(View.VISIBLE);
                                high5.setVisibility(View.GONE);
                                lower5.setVisibility(View.GONE);
                            }

                            if(bloodSugar.getBloodSugarSource()!=null && bloodSugar.getBloodSugarSource() == 2){
                                source5.setVisibility(View.VISIBLE);
                            }else {
                                source5.setVisibility(View.GONE);
                            }
                        }
                        if (bloodSugar.getBloodSugar2() != null) {
                            layout6.setVisibility(View.VISIBLE);
                            line6.setVisibility(View.VISIBLE);
                            date6.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime2(), "HH:mm"));
                            value6.setText(bloodSugar.getBloodSugar2() + "");
                            if (bloodSugar.getBloodSugar2() > bloodSugar.getBloodSugar2Up()) {
                                normal6.setVisibility(View.GONE);
                                high6.setVisibility(View.VISIBLE);
                                lower6.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar2() < bloodSugar.getBloodSugar2Lower()) {
                                normal6.setVisibility(View.GONE);
                                high6.setVisibility(View.GONE);
                                lower6.setVisibility(View.VISIBLE);
                            } else {
                                normal6.setVisibility(View.VISIBLE);
                                high6.setVisibility(View.GONE);
                                lower6.setVisibility(View.GONE);
                            }
                            if(bloodSugar.getBloodSugar2Source()!=null && bloodSugar.getBloodSugar2Source() == 2){
                                source6.setVisibility(View.VISIBLE);
                            }else {
                                source6.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 4:
                        if (bloodSugar.getBloodSugar() != null) {
                            layout7.setVisibility(View.VISIBLE);
                            line7.setVisibility(View.VISIBLE);
                            date7.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime(), "HH:mm"));
                            value7.setText(bloodSugar.getBloodSugar() + "");
                            if (bloodSugar.getBloodSugar() > bloodSugar.getBloodSugarUp()) {
                                normal7.setVisibility(View.GONE);
                                high7.setVisibility(View.VISIBLE);
                                lower7.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar() < bloodSugar.getBloodSugarLower()) {
                                normal7.setVisibility(View.GONE);
                                high7.setVisibility(View.GONE);
                                lower7.setVisibility(View.VISIBLE);
                            } else {
                                normal7.setVisibility(View.VISIBLE);
                                high7.setVisibility(View.GONE);
                                lower7.setVisibility(View.GONE);
                            }
                            if(bloodSugar.getBloodSugarSource()!=null && bloodSugar.getBloodSugarSource() == 2){
                                source7.setVisibility(View.VISIBLE);
                            }else {
                                source7.setVisibility(View.GONE);
                            }
                        }else {
                            source7.setVisibility(View.GONE);
                        }
                        break;
                    case 5:
                        if (bloodSugar.getBloodSugar() != null) {
                            layout8.setVisibility(View.VISIBLE);
                            line8.setVisibility(View.VISIBLE);
                            date8.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime(), "HH:mm"));
                            value8.setText(bloodSugar.getBloodSugar() + "");
                            if (bloodSugar.getBloodSugar() > bloodSugar.getBloodSugarUp()) {
                                normal8.setVisibility(View.GONE);
                                high8.setVisibility(View.VISIBLE);
                                lower8.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar() < bloodSugar.getBloodSugarLower()) {
                                normal8.setVisibility(View.GONE);
                                high8.setVisibility(View.GONE);
                                lower8.setVisibility(View.VISIBLE);
                            } else {
                                normal8.setVisibility(View.VISIBLE);
                                high8.setVisibility(View.GONE);
                                lower8.setVisibility(View.GONE);
                            }
                            if(bloodSugar.getBloodSugarSource()!=null && bloodSugar.getBloodSugarSource() == 2){
                                source8.setVisibility(View.VISIBLE);
                            }else {
                                source8.setVisibility(View.GONE);
                            }
                        }else {
                            source8.setVisibility(View.GONE);
                        }
                        break;
                    case 6:
                        if (bloodSugar.getBloodSugar() != null) {
                            layout9.setVisibility(View.VISIBLE);
                            line9.setVisibility(View.VISIBLE);
                            date9.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime(), "HH:mm"));
                            value9.setText(bloodSugar.getBloodSugar() + "");
                            if (bloodSugar.getBloodSugar() > bloodSugar.getBloodSugarUp()) {
                                normal9.setVisibility(View.GONE);
                                high9.setVisibility(View.VISIBLE);
                                lower9.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar() < bloodSugar.getBloodSugarLower()) {
                                normal9.setVisibility(View.GONE);
                                high9.setVisibility(View.GONE);
                                lower9.setVisibility(View.VISIBLE);
                            } else {
                                normal9.setVisibility(View.VISIBLE);
                                high9.setVisibility(View.GONE);
                                lower9.setVisibility(View.GONE);
                            }

                            if(bloodSugar.getBloodSugarSource()!=null && bloodSugar.getBloodSugarSource() == 2){
                                source9.setVisibility(View.VISIBLE);
                            }else {
                                source9.setVisibility(View.GONE);
                            }
                        }else {
                            source9.setVisibility(View.GONE);
                        }
                        break;
                    case 7:
                        if (bloodSugar.getBloodSugar() != null) {
                            layout10.setVisibility(View.VISIBLE);
                            line10.setVisibility(View.VISIBLE);
                            date10.setText(DateUtils.getStringByFormat(bloodSugar.getDataTime(), "HH:mm"));
                            value10.setText(bloodSugar.getBloodSugar() + "");
                            if (bloodSugar.getBloodSugar() > bloodSugar.getBloodSugarUp()) {
                                normal10.setVisibility(View.GONE);
                                high10.setVisibility(View.VISIBLE);
                                lower10.setVisibility(View.GONE);
                            } else if (bloodSugar.getBloodSugar() < bloodSugar.getBloodSugarLower()) {
                                normal10.setVisibility(View.GONE);
                                high10.setVisibility(View.GONE);
                                lower10.setVisibility(View.VISIBLE);
                            } else {
                                normal10.setVisibility(View.VISIBLE);
                                high10.setVisibility(View.GONE);
                                lower10.setVisibility(View.GONE);
                            }
                            if(bloodSugar.getBloodSugarSource()!=null && bloodSugar.getBloodSugarSource() == 2){
                                source10.setVisibility(View.VISIBLE);
                            }else {
                                source10.setVisibility(View.GONE);
                            }
                        }else {
                            source10.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Covers both a day with no key in dataMaps and a day whose list a refresh emptied.
            valueLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the tapped row into a type code and a monitor point. The type codes do not follow row
     * order: rows 7, 8, 9 and 10 send 9, 7, 8 and 10. An unknown id leaves both values at 0.
     */
    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6,
            R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10})
    public void updateMonitorData(View view) {
        int type = 0;
        int monitorPoint = 0;
        switch (view.getId()) {
            case R.id.layout1:
                type = 1;
                monitorPoint = 1;
                break;
            case R.id.layout2:
                type = 2;
                monitorPoint = 1;
                break;
            case R.id.layout3:
                type = 3;
                monitorPoint = 2;
                break;
            case R.id.layout4:
                type = 4;
                monitorPoint = 2;
                break;
            case R.id.layout5:
                type = 5;
                monitorPoint = 3;
                break;
            case R.id.layout6:
                type = 6;
                monitorPoint = 3;
                break;
            case R.id.layout7:
                type = 9;
                monitorPoint = 4;
                break;
            case R.id.layout8:
                type = 7;
                monitorPoint = 5;
                break;
            case R.id.layout9:
                type = 8;
                monitorPoint = 6;
                break;
            case R.id.layout10:
                type = 10;
                monitorPoint = 7;
                break;
            default:
                break;
        }
        updateData(type, monitorPoint);
    }

    /**
     * Used by edit, manual add and the device screen alike; onActivityResult handles a return from
     * any of them once the result code is 1002.
     */
    private final int REQUEST_CODE = 1001;

    /**
     * Opens the add screen only when the selected day has cached records, which is also the only
     * time rows are visible. The first record whose monitor point matches goes in as
     * "monitorData"; if none matches, the screen opens with only "date" and "type".
     */
    private void updateData(int type, int monitorPoint) {
        List<BloodSugar> dataList = dataMaps.get(selectDate);
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        Intent intent = new Intent(getActivity(), BloodSugarAddActivity.class);
        intent.putExtra("date", selectDate);
        intent.putExtra("type", type);
        for (BloodSugar bloodSugar : dataList) {
            if (bloodSugar.getMonitorPoint() == monitorPoint) {
                intent.putExtra("monitorData", bloodSugar);
                break;
            }
        }
        // Started for a result so that a save coming back with 1002 reloads the month.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1002 counts; other results, or a null Intent, change nothing.
        if (requestCode == REQUEST_CODE && resultCode == 1002) {
            if (data != null) {
                int reward = data.getIntExtra(REWORD, 0);
                if (reward > 0) {
                    showRewardDialog(reward);
                }
                String reSelectDate = data.getStringExtra(RE_SELECT_DATE);
                if (!StringUtils.isEmpty(reSelectDate)) {
                    selectDate = reSelectDate;
                    // The month is taken from the returned day, so the refresh below fetches the
                    // month that contains it, even if another month was showing.
                    currentMonth = DateUtils.getStringByFormat(DateUtils.parseDateMill(reSelectDate, "yyyy-MM-dd"), "yyyyMM");
                    // The load is asynchronous, so the calendar moves to the day first; setData
                    // then redraws the rows for the new selectDate when the response arrives.
                    loadDataList(true, false);
                    customCalendar.setCurrentView(DateUtils.parseDateMill(reSelectDate, "yyyy-MM-dd"));
                } else {
                    // Without a returned day, every cached month is dropped and the view jumps to
                    // today. toNowDay's redraw finds an empty cache and shows noData until the
                    // refresh below fills it.
                    clearAllData();
                    toNowDay();
                    loadDataList(true, false);
                }
            }

        }
    }

    /**
     * Empties all three maps together, so the calendar marks, the cached records and the
     * loaded-month flags stay consistent; every month is fetched again when it is next shown.
     */
    private void clearAllData() {
        dataMaps.clear();
        showMaps.clear();
        flagMaps.clear();
    }

    /**
     * Last reward dialog created; it is dismissed by the countdown or in onDestroy.
     */
    private Dialog dialog;
    /**
     * Remaining one-second ticks before the reward dialog closes; showRewardDialog resets it to 3.
     */
    private int countDown = 3;
    private final int REWORD_DIALOG = 1001;
    /**
     * Each REWORD_DIALOG message reschedules itself one second later while countDown is above
     * zero, then decrements it. From 3, ticks at about 1, 2 and 3 seconds bring it to 0, and the
     * tick at about 4 seconds dismisses the dialog. The no-argument Handler uses the Looper of the
     * thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REWORD_DIALOG:
                    if (countDown > 0) {
                        handler.sendEmptyMessageDelayed(REWORD_DIALOG, 1000);
                        countDown--;
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Removes any queued tick so none runs after the dismissal.
                        if (handler.hasMessages(REWORD_DIALOG)) {
                            handler.removeMessages(REWORD_DIALOG);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds a full-width dialog that slides in from the top and closes on an outside touch, with
     * text that includes the reward count. Queued ticks are removed before the first new one is
     * scheduled, so a second reward restarts the countdown instead of running two at once.
     */
    private void showRewardDialog(int reward) {
        countDown = 3;
        CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView vitalityTv = contentView.findViewById(R.id.vitalityValue);
        vitalityTv.setText("恭喜您获得" + reward + "个活力值");
        builder.setView(contentView);
        dialog = builder.create();
        dialog.show();
        if (handler.hasMessages(REWORD_DIALOG)) {
            handler.removeMessages(REWORD_DIALOG);
        }
        handler.sendEmptyMessageDelayed(REWORD_DIALOG, 1000);
    }

    @BindView(R.id.btn_today)
    ImageView mBtnToday;

    /**
     * The today button appears only while the selection is not today.
     */
    private void changeNowDayView(boolean ifNowDay) {
        if (!ifNowDay) {
            mBtnToday.setVisibility(View.VISIBLE);
        } else {
            mBtnToday.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_today)
    public void btnAdd(View view) {
        toNowDay();
    }

    /**
     * Public so callers outside this class can jump to today. It only redraws from the cache; it
     * never loads, so a month that has not been fetched shows noData.
     */
    public void toNowDay() {
        long nowTime = System.currentTimeMillis();
        selectDate = DateUtils.getStringByFormat(nowTime, "yyyy-MM-dd");
        customCalendar.setCurrentView(nowTime);
        changeNowDayView(true);
        refreshView();
    }

    /**
     * Runs on the main thread because it touches views through the load callbacks; it always
     * refreshes currentMonth.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(final AddRefreshEvent event) {
        loadDataList(true, false);
    }

    @OnClick(R.id.deviceAdd)
    public void deviceAdd(View view) {
        checkHadBsDevice();
    }

    /**
     * Opens the add screen with only the selected day, without a type or record, under the same
     * request code as edit.
     */
    @OnClick(R.id.manualAdd)
    public void manualAdd(View view) {
        Intent intent = new Intent(getActivity(), BloodSugarAddActivity.class);
        intent.putExtra("date", selectDate);
        startActivityForResult(intent, REQUEST_CODE);
    }
    /**
     * An empty stored device serial asks the host to show its bind dialog; otherwise the device
     * screen opens, and its 1002 result refreshes like a manual add does.
     */
    private void checkHadBsDevice() {
        String deviceSN = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN();
        if (StringUtils.isEmpty(deviceSN)) {
            if (getActivity() instanceof BloodSugarActivity) {
                ((BloodSugarActivity) getActivity()).showNoBindDialog();
            }
        } else {
            Intent intent = new Intent(getActivity(), DeviceBsUsedActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(final EmptyEvent event) {
        // 空实现，仅用于接收事件
    }
}
