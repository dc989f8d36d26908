/*
 * Pulls daily step files from the watch on a worker thread and hands one StepData per file to an
 * OnStepUploadListener. In stage 0, compareNeedReadStepFile() fetches the file summaries and drops
 * files dated before the day of lastSyncTime. In stage 1, readStepData() downloads each remaining
 * file and insertStepCountData() totals its counts. Each BLE request is asynchronous: the worker
 * blocks in waitThread() until the callback calls wakeUpThread(). Callbacks only set shared fields
 * (stepList, currFileStepDataHolder, isFail), which the worker reads after waking. Progress is
 * kept as a float and reported only at new whole-number highs.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.zalvelio.sportwatch.ble.outercallback.OnBleProgressListener;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * 同步步数
 */
public class EzonGStepSynchronizer extends Thread {

    /**
     * Set by the getStepData callback and read by insertStepCountData() after the wait.
     */
    private FileStepDataHolder currFileStepDataHolder;

    private Object synObj = new Object(); // 锁对象
    /**
     * Latched wake-up flag, so a callback that finishes before the worker waits is not lost.
     */
    private boolean isWoken = false; // guarded by synObj

    private boolean isFail = false;
    private boolean isSyncing = false;

    /**
     * Fractional progress: 1 after the list is read, then rising towards about 85 across the
     * files.
     */
    private float syncProgress;

    /**
     * Highest whole number already reported; it keeps reported progress from going backwards or
     * repeating.
     */
    private int intProgress;

    private int flowIndex = 0;  // 流程索引
    private List<StepData> dataList = new ArrayList<>();
    /**
     * Supplies lastSyncTime (default 0), which decides which files count as already synced.
     */
    private AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());


    // 系统蓝牙设备连接监听器
    private OnDeviceConnectListener mOnDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onConnect(int code, BluetoothDeviceSearchResult result) {
            // A code of -1 is handled as a disconnect; it is ignored outside an active sync.
            if (code == -1 && isSyncing()) { // 手环蓝牙连接断开
                isFail = true;
                isBreak();
                wakeUpThread();
            }
        }
    };

    /**
     * Last state recorded: 2 at start, 0 on success, -2 on failure.
     */
    private int currState;

    private OnStepUploadListener listener;

    public EzonGStepSynchronizer(OnStepUploadListener listener) {
        this.listener = listener;
    }

    public static void execSync(OnStepUploadListener listener) {
        (new EzonGStepSynchronizer(listener)).start();
    }

    @Override
    public void run() {
        // Resets flags and progress before the listener is registered, so a disconnect cannot see
        // stale state.
        syncStart();
        BLEManager.getInstance().registerGlobalListener(mOnDeviceConnectListener);
        // 线程运行主干函数
        try {
            boolean isSuccessful = false;
            while (true) {
                switch (flowIndex) {
                    case 0:
                        compareNeedReadStepFile();
                        break;
                    case 1:  // 读取步数数据
                        readStepData();
                        break;

                }
                // After stage 1 it becomes 2 and the success branch runs; a failed stage leaves
                // isSuccessful false and nothing is uploaded.
                flowIndex++;
                if (isBreak()) break;
                if (flowIndex > 1) {
                    isSuccessful = true;
                    break;
                }

            }
            if (isSuccessful) {
                // State is set to 0 before the list is handed to the listener.
                callbackSyncProgress(0, null);
                listener.upload(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isFail = true;
            isBreak();
        }

        syncDone();
    }

    private void callbackProgress(float progress) {
        this.syncProgress = progress;
        // Truncates, so 12.7 gives 12. State is reported only when this exceeds intProgress, so
        // each whole number triggers at most once.
        int x = (int) syncProgress;
        if (x > intProgress) {
            intProgress = x;
            callbackSyncProgress(currState, null);
        }
    }

    private List<FileStepSummaryHolder> stepList = new ArrayList<>();

    /**
     * 读取手环步数文件列表, 去掉上次同步日期之前的文件.
     */
    protected void compareNeedReadStepFile() {
        stepList.clear();
        BluetoothLERequest.getStepSummaryList(false, new OnBleRequestCallback<List<FileStepSummaryHolder>>() {
            @Override
            public void onCallback(int requestCode, List<FileStepSummaryHolder> data) {
                if (requestCode == 0) {
                    // Summaries are copied into stepList; the worker filters them after the wait.
                    stepList.addAll(data);
                } else {
                    fail();
                }
                wakeUpThread();
            }
        });
        waitThread();
        // The list step adds one point of progress.
        callbackProgress(syncProgress + 1);

        List<FileStepSummaryHolder> removeList = new ArrayList<>();
        if (stepList != null && stepList.size() > 0) {
            // Formats lastSyncTime as a date and parses it back, which cuts it to the start of
            // that day, so files from the last sync day are read again. With the default 0, the
            // cutoff is the start of the epoch date.
            long lastTime = DateUtils.parseDateMill(DateUtils.getStringByFormat(appPreferences.getLong("lastSyncTime", 0), "yyyy年MM月dd日"), "yyyy年MM月dd日");
            for (FileStepSummaryHolder holder : stepList) {
                // Only files dated strictly before that cutoff are dropped.
                if (holder.getDate().getTime() < lastTime) {
                    removeList.add(holder);
                }
            }
        }
        // Removed after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        stepList.removeAll(removeList);

    }

    /**
     * 读取步数文件里的步数数据
     */
    public void readStepData() {
        // Each file's share of progress. For example, syncProgress 1 and 10 files give (85 - 1 -
        // 5) / 10 = 7.9, where size / 2 is integer division. With no files the value is infinite
        // but unused, because the loop does not run.
        final float singleStepFileProgress = (85 - syncProgress - stepList.size() / 2) / stepList.size();
        int tempIndex = 0;
        for (; tempIndex < stepList.size(); tempIndex++) {
            // Base for this file's progress, so download percentages are added to the value at
            // file start instead of piling up.
            final float startProgress = syncProgress;
            FileStepSummaryHolder step = stepList.get(tempIndex);
            BluetoothLERequest.getStepData(step, false, new OnBleRequestCallback<FileStepDataHolder>() {
                        @Override
                        public void onCallback(int requestCode, FileStepDataHolder data) {
                            if (requestCode == 0) {
                                currFileStepDataHolder = data;
                            } else { // 获取运动文件数据失败
                                fail();
                            }
                            wakeUpThread();
                        }
                    },
                    new OnBleProgressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(int percent) {
                            // For example, base 1 with a share of 7.9 at 50 percent gives 1 + 3.95
                            // = 4.95.
                            callbackProgress(startProgress + percent * singleStepFileProgress / 100);
                        }

                        @Override
                        public void onEnd(boolean result) {
                        }
                    });
            waitThread();
            // A failed file stops the loop. run() then sees the same flag, so files already
            // totalled are not uploaded.
            if (isBreak()) { // 读取失败则中断
                break;
            }
            // Uses the holder just stored by this file's callback.
            insertStepCountData(step);
        }

    }

    private void insertStepCountData(FileStepSummaryHolder holder) {
        // Null only if no getStepData reply has succeeded yet in this instance.
        if (currFileStepDataHolder == null) return;
        int step = 0;
        HashMap<String, List<Integer>> listHashMap = currFileStepDataHolder.getReviceMap();
        // Same start-of-day cutoff as compareNeedReadStepFile().
        long lastTime = DateUtils.parseDateMill(DateUtils.getStringByFormat(appPreferences.getLong("lastSyncTime", 0), "yyyy年MM月dd日"), "yyyy年MM月dd日");
        StepData data = new StepData();
        data.setDataTime(holder.getDate().getTime());
        // Reads keys "0" through "80" as strings and skips any missing key. Each list is read at
        // indexes 0 to 17; the log line puts key 2, index 5 at (2 * 18 + 5) = 41 minutes after the
        // file date.
        for (int i = 0; i <= 80; i++) {
            List<Integer> list = listHashMap.get("" + i);
            if (list == null) continue;

            for (int j = 0; j < 18; j++) {
                // A list with fewer than 18 entries throws here, and run() turns that into a
                // failure.
                int s = list.get(j);
                LogUtil.e("步数-->", holder.getDate().getTime() + (i * 18 + j) * 60 * 1000 + "-->" + s + "--" + lastTime);
                // The time test uses the file date rather than the slot, so one file contributes
                // either all its positive counts or none.
                if (s >0 && data.getDataTime() >= lastTime) {
                    step += s;
                }
            }
        }
            // A file with no positive counts still adds a StepData with 0 steps.
            data.setSteps(step);
            dataList.add(data);

    }


    /**
     * 判断是否需要中断线程
     *
     * @return
     */
    private boolean isBreak() {
        boolean isBreak = isFail();
        if (isBreak) { // 失败并中断
            // Only records state -2; this path calls no listener method.
            notifyFailResult();
        }
        return isBreak;
    }

    /**
     * 挂起当前线程
     */
    private void waitThread() {
        synchronized (synObj) {
            try {
                while (!isWoken) {
                    synObj.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isWoken = false;
        }
    }

    /**
     * 唤醒当前线程
     */
    private void wakeUpThread() {
        synchronized (synObj) {
            isWoken = true;
            synObj.notify();
        }
    }

    private void notifyFailResult() {
        callbackSyncFail(-2, null);
    }

    private void callbackSyncProgress(int state, String message) {
        // Only stores the state; the message is not used.
        currState = state;
    }

    //同步失败
    private void callbackSyncFail(int state, String message) {
        currState = state;
    }

    /**
     * 判断线程是否在同步数据状态
     *
     * @return
     */
    public boolean isSyncing() {
        return isSyncing;
    }

    /**
     * 同步数据初始化函数
     */
    private void syncStart() {
        isSyncing = true;
        resetFieldValue();
        callbackSyncProgress(2, null);
    }

    /**
     * 同步数据完成函数
     */
    private void syncDone() {
        isSyncing = false;
        resetFieldValue(); // 重置部分属性值
    }

    /**
     * 重置一些字段属性值
     */
    private void resetFieldValue() {
        isFail = false;
        flowIndex = 0;
        intProgress = 0;
        syncProgress = 0f;
    }

    private boolean isFail() {
        return isFail;
    }

    private void fail() {
        isFail = true;
    }
}
