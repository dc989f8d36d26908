/*
 * Drives a watch-to-server sync as a chain of callbacks. loadSummary connects if needed and reads
 * activity summaries; verify asks the server which of them are still missing; startSync reads
 * those records' details from the watch; and upload posts them one at a time before showResult.
 * The protocol for both reads is chosen by isEzonE2 from the stored bracelet brand. Device
 * callbacks are routed through onMain, which drops them once the activity is destroyed.
 * unsyncedList carries the server's answer from verify into startSync, and uploadedItems collects
 * the successful uploads for the result list.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceVeriInfo;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.http.api.run.DeviceVeriApi;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainReportApi;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.CircleTextDeviceProgressbar;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.ezon.EzonE2SummerySynchronizer;
import cn.dalmero.cucurbithealth.utils.device.ezon.EzonE2Synchronizer;
import cn.dalmero.cucurbithealth.utils.device.ezon.EzonGSummerySynchronizer;
import cn.dalmero.cucurbithealth.utils.device.ezon.EzonGSynchronizer;
import cn.dalmero.cucurbithealth.utils.device.ezon.OnSyncProgressListener;
import cn.dalmero.cucurbithealth.utils.device.ezon.OnSyncSummeryProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 手表运动数据同步：先读手表里近期运动的概要，交服务器核对出尚未上传的记录；
 * 用户点同步后从手表读出这些记录的详情（轨迹、配速、心率、步频），逐条上传。
 * 页面状态：开始（未同步条数）、同步中（进度）、结果、无数据、失败、手表 GPS 未关。
 * R3 手表（品牌 7）走 G 系列协议，935 手表（品牌 8）走 E2 协议。
 */
public class DeviceEzonUploadDataActivity extends BaseTitleCompatActivity {

    FrameLayout contentLayout;
    ProgressBar progressLoad;
    LinearLayout errorLayout;
    ConstraintLayout startLayoutItem;
    TextView unsynDataCount;
    ConstraintLayout errorItem;
    ConstraintLayout noDataItem;
    ConstraintLayout loadingItem;
    TextView loadingText;
    CircleTextDeviceProgressbar uploadDataPro;
    ConstraintLayout resultItem;
    TextView resultTitle;
    TextView gotoSynAgain;
    ListView listView;
    ConstraintLayout startGpsLayout;
    TextView synGpsTitle;
    TextView gotoSynGps;

    private DeviceManager mDeviceManager;
    /** 服务器核对后尚未上传的记录 */
    private List<DeviceVeriInfo> unsyncedList = new ArrayList<>();
    /**
     * Cleared before each upload pass and filled only on upload success, so its size is the count
     * shown on the result page.
     */
    private final List<String> uploadedItems = new ArrayList<>();
    /**
     * Set in onDestroy and read by onMain, so queued callbacks don't touch the views of a finished
     * activity.
     */
    private boolean destroyed = false;

    @Override
    public int getLayoutId() {
        return R.layout.device_ezon_upload_data_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.device_ezon_upload_title_text);
        setBackView();
        mDeviceManager = DeviceManager.getInstance(getApplication());
        loadSummary();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private boolean isEzonE2() {
        // Only EZON_R3 takes the G-series synchronizers; every other stored brand goes through the
        // E2 ones.
        return CuApplication.getUserInfoDataProvider().getBrackletBrand() != Devices.EZON_R3;
    }

    /**
     * 只显示 contentLayout 里的一个状态页
     */
    private void showItem(View item) {
        progressLoad.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // Each state page is hidden unless it is the one passed in, so exactly one shows; passing
        // a view outside this array hides all of them.
        View[] items = {startLayoutItem, errorItem, noDataItem, loadingItem, resultItem, startGpsLayout};
        for (View view : items) {
            view.setVisibility(view == item ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoadError() {
        progressLoad.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    // ------------------------------------------------------------ 概要与核对

    /**
     * 连上手表后读运动概要
     */
    private void loadSummary() {
        // Only the spinner shows while the watch is reached and summaries are read; showItem or
        // showLoadError replaces it when a result arrives.
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLoad.setVisibility(View.VISIBLE);
        if (mDeviceManager.isConnect()) {
            readSummary();
        } else {
            // Both connect callbacks hop to the main thread before touching views, and a failed
            // connect shows the same retry page as a failed read.
            mDeviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {
                @Override
                public void onFailure() {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            showLoadError();
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            readSummary();
                        }
                    });
                }
            });
        }
    }

    private void readSummary() {
        OnSyncSummeryProgressListener listener = new OnSyncSummeryProgressListener() {
            @Override
            public void onUploadDataVeri(final List<DeviceVeriInfo> deviceVeriInfoList) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty summary list skips the server call and goes straight to
                        // the no-data page.
                        if (deviceVeriInfoList == null || deviceVeriInfoList.isEmpty()) {
                            showItem(noDataItem);
                        } else {
                            verify(deviceVeriInfoList);
                        }
                    }
                });
            }

            @Override
            public void onSyncFail() {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        showLoadError();
                    }
                });
            }
        };
        if (isEzonE2()) {
            EzonE2SummerySynchronizer.execSync(listener);
        } else {
            EzonGSummerySynchronizer.execSync(listener);
        }
    }

    /**
     * 服务器返回其中尚未上传过的记录
     */
    private void verify(List<DeviceVeriInfo> deviceVeriInfoList) {
        DeviceVeriApi deviceVeriApi = new DeviceVeriApi(new HttpOnNextListener<List<DeviceVeriInfo>>() {
            @Override
            public void onSuccess(List<DeviceVeriInfo> list) {
                // A null reply is treated as empty, so unsyncedList is never null when startSync
                // hands it to a synchronizer.
                unsyncedList = list == null ? new ArrayList<DeviceVeriInfo>() : list;
                if (unsyncedList.isEmpty()) {
                    showItem(noDataItem);
                } else {
                    // The number of records still to upload fills the start page; e.g. three
                    // unsynced records put 3 into the format string.
                    unsynDataCount.setText(getString(R.string.device_ezon_unsync_count_text, unsyncedList.size()));
                    showItem(startLayoutItem);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showLoadError();
            }
        }, this);
        deviceVeriApi.addRequstBody(deviceVeriInfoList);
        httpManager.doHttpDealF(deviceVeriApi);
    }

    // ------------------------------------------------------------ 同步与上传

    private void startSync() {
        // Nothing changes on screen when checkBleOpen reports Bluetooth unavailable.
        if (!DeviceManager.checkBleOpen(getContext())) {
            return;
        }
        // Progress resets to 0 first, so a second run doesn't start from the previous pass's
        // value.
        uploadDataPro.setProgress(0);
        uploadDataPro.setText("0%");
        loadingText.setText(R.string.device_ezon_syncing_text);
        showItem(loadingItem);
        OnSyncProgressListener listener = new OnSyncProgressListener() {
            @Override
            public void onSync(int state, final int progress, String message, int isFirst) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        // Clamps the reported progress into 0..100, e.g. -5 shows 0% and 120 shows
                        // 100%.
                        int value = Math.min(100, Math.max(0, progress));
                        uploadDataPro.setProgress(value);
                        uploadDataPro.setText(value + "%");
                    }
                });
            }

            @Override
            public void onSyncFail(final int state, String message) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        // Failures reported once the loading page is no longer showing are
                        // dropped, so a late failure can't overwrite a result or error page
                        // already on screen.
                        if (loadingItem.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        // Only the GPS-open failure state gets its own page; every other failure
                        // state shows the general error page.
                        if (state == SYNC_STATE_FAIL_GPS_OPEN) {
                            synGpsTitle.setText(R.string.device_ezon_gps_open_text);
                            showItem(startGpsLayout);
                        } else {
                            showItem(errorItem);
                        }
                    }
                });
            }

            @Override
            public void onResult(final List<RunReport> runReportList) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        // The loading page stays visible during upload with only its text changed,
                        // so the progress ring keeps its last value.
                        loadingText.setText(R.string.device_ezon_uploading_text);
                        uploadedItems.clear();
                        // Starts the chain at index 0, with a null list treated as empty; an empty
                        // list reaches showResult immediately.
                        upload(runReportList == null ? new ArrayList<RunReport>() : runReportList, 0);
                    }
                });
            }
        };
        if (isEzonE2()) {
            EzonE2Synchronizer.execSync(listener, unsyncedList);
        } else {
            EzonGSynchronizer.execSync(listener, unsyncedList);
        }
    }

    /**
     * 逐条上传；上传失败的记录下次核对时仍是未上传
     */
    private void upload(final List<RunReport> runReports, final int index) {
        // Past the last index the chain ends; an empty list ends here at once and, with nothing
        // uploaded, shows the error page.
        if (index >= runReports.size()) {
            showResult();
            return;
        }
        final RunReport runReport = runReports.get(index);
        runReport.setUserId(CuApplication.getHttpDataPreference().getUserId());
        RunTrainReportApi runTrainReportApi = new RunTrainReportApi(new HttpOnNextListener<ResultReportResponse>() {
            @Override
            public void onSuccess(ResultReportResponse resultReportResponse) {
                uploadedItems.add(describe(runReport));
                // The next upload starts only from the previous callback, so reports are sent
                // strictly in order with one request in flight at a time.
                upload(runReports, index + 1);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // A failed upload is skipped rather than retried and left out of uploadedItems;
                // e.g. three reports with the second one failing give a result of 2.
                upload(runReports, index + 1);
            }
        }, this);
        runTrainReportApi.addRequstBody(runReport);
        httpManager.doHttpDealF(runTrainReportApi);
    }

    private void showResult() {
        // Zero successes, whether nothing came back or every upload failed, shows the error page
        // instead of an empty result list.
        if (uploadedItems.isEmpty()) {
            showItem(errorItem);
            return;
        }
        resultTitle.setText(getString(R.string.device_ezon_sync_result_text, uploadedItems.size()));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, uploadedItems));
        showItem(resultItem);
    }

    /**
     * 一条记录的显示：类型 距离 开始时间
     */
    private String describe(RunReport runReport) {
        String[] types = getResources().getStringArray(R.array.device_ezon_run_types);
        int type = runReport.getRunType();
        // Run types index the string array from 1; a type that is 0, negative or past the array
        // end falls back to the first entry. For example, type 2 names types[1], and type 9 with 4
        // entries names types[0].
        String name = type > 0 && type <= types.length ? types[type - 1] : types[0];
        // Distance is divided by 1000 and printed with two decimals, e.g. 5234 becomes 5.23
        // followed by the km label; Locale.CHINA keeps the decimal separator a dot.
        return String.format(Locale.CHINA, "%s  %.2f%s  %s", name, runReport.getDistance() / 1000f,
                getString(R.string.device_ezon_km_text),
                DateUtils.getStringByFormat(runReport.getStartTime(), DateUtils.yyyyMMddHHmm));
    }

    private void onMain(final Runnable runnable) {
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                // The destroyed check runs on the main thread when the runnable executes, not when
                // it is posted, so callbacks queued just before onDestroy are still dropped.
                if (!destroyed) {
                    runnable.run();
                }
            }
        });
    }

    // ------------------------------------------------------------ 点击

    public void btnRetryLoad(View view) {
        loadSummary();
    }

    /**
     * The start, retry and GPS buttons all rerun startSync with the current unsyncedList, while
     * gotoSynAgain and btnRetryLoad start over from the summary read.
     */
    public void gotoSyn(View view) {
        startSync();
    }

    public void gotoSynRetry(View view) {
        startSync();
    }

    public void gotoSynGps(View view) {
        startSync();
    }

    public void gotoSynAgain(View view) {
        loadSummary();
    }

    public void gotoIKnow(View view) {
        finish();
    }
}
