/*
 * Sets the watch clock on a worker thread, then collects summaries of recent sport files and hands
 * them to an OnSyncSummeryProgressListener as DeviceVeriInfo entries. run() steps through
 * flowIndex stages. Each stage sends an asynchronous BluetoothLERequest and blocks in waitThread()
 * until the request's callback calls wakeUpThread(). Callbacks pass results back through shared
 * fields and mark failure with fail(); isBreak() turns that flag into onSyncFail(). A global
 * connect listener, registered when the run starts, ends the current stage early if the link
 * drops.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.model.bean.device.DeviceVeriInfo;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.zalvelio.protocbuf.entity.FileCount;
import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 同步每个运动文件概要信息
 */
public class EzonE2SummerySynchronizer extends Thread {
    /**
     * Number of failed summary pages tolerated. The check runs before failCount is incremented, so
     * fail() is first reached on the sixth failed reply.
     */
    private static final int FAIL_COUNT = 5;

    /**
     * Monitor that pairs waitThread() with wakeUpThread(), so the worker sleeps while a BLE
     * request is outstanding.
     */
    private Object synObj = new Object(); // 锁对象

    /**
     * Set from callback threads by fail() or by the disconnect listener, and read by the worker
     * after each wait. resetFieldValue() clears it.
     */
    private boolean isFail = false;
    /**
     * volatile because the connect listener reads it on another thread to decide whether a
     * disconnect should abort this sync.
     */
    private volatile boolean isSyncing = false;
    /**
     * Latches a wake-up, so a callback that fires before the worker reaches wait() is not lost.
     * waitThread() clears it once consumed.
     */
    private boolean isWakeUp = false; // 唤醒标记，由synObj保护

    /**
     * 0 sets the time and 1 reads the file list; a value above 1 means both stages finished.
     */
    private int flowIndex = 0;  // 流程索引

    private int failCount = 0;

    // 系统蓝牙设备连接监听器
    private OnDeviceConnectListener mOnDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onConnect(int code, BluetoothDeviceSearchResult result) {
            // A code of -1 is handled as a disconnect. It is ignored once syncDone() has cleared
            // isSyncing.
            if(code == -1 && isSyncing()){ // 手环蓝牙连接断开
                isFail = true;
                // Reports onSyncFail(), then wakes the worker so its pending waitThread() returns
                // and run() stops at its own isBreak() check.
                isBreak();
                wakeUpThread();
            }
        }
    };

    private OnSyncSummeryProgressListener listener;


    /**
     * Each call creates a new instance and thread, so every sync has its own lock, flags and
     * lists.
     */
    public static void execSync(OnSyncSummeryProgressListener listener){
        (new EzonE2SummerySynchronizer(listener)).start();
    }

    private EzonE2SummerySynchronizer(OnSyncSummeryProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        isSyncing = true;
        // Registered before the first request, so a disconnect during the first stage is already
        // seen.
        BLEManager.getInstance().registerGlobalListener(mOnDeviceConnectListener);

        // 线程运行主干函数
        try {
            boolean isSuccessful = false;
            while (true) {
                switch (flowIndex) {
                    case 0:
                        setSynTime();
                        break;
                    case 1:  // 读取手环存储的GPS运动文件列表
                        readWatchGpsFileList();
                        break;
                }
                // Advanced before the checks: after stage 1 it becomes 2 and the success branch
                // runs. A failed stage breaks with isSuccessful false, so the listener gets only
                // onSyncFail().
                flowIndex++;
                if (isBreak())break;
                if (flowIndex > 1) {
                    isSuccessful = true;
                    break;
                }

            }
            if (isSuccessful) {
                List<DeviceVeriInfo> deviceVeriInfoList = new ArrayList<>();
                if (needReadGPSTimeInfoList != null && needReadGPSTimeInfoList.size() > 0) {

                    for (GpsTime.GPSTimeInfo gpsTimeInfo : needReadGPSTimeInfoList) {
                        DeviceVeriInfo deviceVeriInfo = new DeviceVeriInfo();
                        // Watch times are yyMMddHHmmss strings, parsed here to epoch milliseconds.
                        deviceVeriInfo.setStartTime(DateUtils.parseDateMill(gpsTimeInfo.getTime(), "yyMMddHHmmss"));
                        // Maps watch sport types to app codes: indoor 2, run 1, ride 4, walk 3.
                        // The filter in readWatchGpsFileList admits only these four types.
                        if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Sport_InDoor.getNumber()){
                            deviceVeriInfo.setType(2);
                        }else if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Run.getNumber()){
                            deviceVeriInfo.setType(1);
                        }else if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Ride.getNumber()){
                            deviceVeriInfo.setType(4);
                        }else if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Walk.getNumber()){
                            deviceVeriInfo.setType(3);
                        }
                        deviceVeriInfoList.add(deviceVeriInfo);
                    }
                }
                // Called with an empty list when no file qualified; failure is reported only
                // through onSyncFail().
                listener.onUploadDataVeri(deviceVeriInfoList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception in any stage takes the same onSyncFail() path as a failed request.
            isFail = true;
            isBreak();
        }
        // Reached on both paths; clearing isSyncing makes later disconnect events no-ops.
        syncDone();
    }

    /**
     * 对手环设置当前时间
     **/
    private void setSynTime() {
        BluetoothLERequest.userSetTime(true, new OnBleRequestCallback<Boolean>() {
            @Override
            public void onCallback(int requestCode, Boolean data) {
                // A non-zero code marks failure, but the worker is woken either way; run() checks
                // isBreak() after the stage returns.
                if (requestCode != 0) { // 设置手环时间失败
                    fail();
                }
                wakeUpThread();
            }
        });
        waitThread();
    }

    /**
     * File count reported by the watch. It is left unchanged, 0 on a fresh instance, when the
     * count request fails.
     */
    private int gpsFileCount = 0;
    /**
     * Filled by page callbacks and read by run() after the stages finish.
     */
    private List<GpsTime.GPSTimeInfo> needReadGPSTimeInfoList = new ArrayList<>();

    /**
     * 读取手环存储的GPS在线文件文件列表
     */
    protected void readWatchGpsFileList() {
        needReadGPSTimeInfoList.clear();
        fileGetIndex = 0;
        BluetoothLERequest.getE2FileCount(new  OnBleRequestCallback<FileCount.FileCountPull>() {
            @Override
            public void onCallback(int requestCode, FileCount.FileCountPull data) {
                if (requestCode == 0) {
                    gpsFileCount = data.getGpsFileCount();
                } else {
                    fail();
                }
                wakeUpThread();
            }

        });
        waitThread();

        // Page size of at most 5. For example, 12 files are requested at indexes 0, 5 and 10, and
        // each request asks for 5.
        final int len = Math.min(5, gpsFileCount);

        // fileGetIndex advances only on a successful page, so a failed page is requested again at
        // the same index until it succeeds or fail() is set.
        while (fileGetIndex < gpsFileCount) {
            BluetoothLERequest.getE2GPSFileSummary(fileGetIndex, len, new OnBleRequestCallback<GpsTime.GPSTimeListPull>() {
                @Override
                public void onCallback(int requestCode, GpsTime.GPSTimeListPull gpsTimeListPull) {
                    if (requestCode == 0) {
                        if (gpsTimeListPull.getListList() != null) {
                            for (GpsTime.GPSTimeInfo info : gpsTimeListPull.getListList()) {
                                // Keeps only files whose start time getOffectDay2 places at most
                                // 10 days from now.
                                if (DateUtils.getOffectDay2(new Date().getTime(), DateUtils.parseDateMill(info.getTime(), "yyMMddHHmmss")) <=10) {
                                    if (info.getType().getNumber() == GpsTime.ST.Run.getNumber()
                                            || info.getType().getNumber() == GpsTime.ST.Walk.getNumber()
                                            || info.getType().getNumber() == GpsTime.ST.Ride.getNumber()
                                            || info.getType().getNumber() == GpsTime.ST.Sport_InDoor.getNumber()) {
                                        // Outdoor types qualify at 100 metres or more. Indoor
                                        // sessions, and outdoor ones under 100 metres, qualify
                                        // only when both calories and duration are positive.
                                        if (info.getType().getNumber() != GpsTime.ST.Sport_InDoor.getNumber() && info.getTotalMetres() >= 100) {
                                            needReadGPSTimeInfoList.add(info);
                                        } else if (info.getTotalKcals() > 0 && info.getDuration() > 0) {
                                            needReadGPSTimeInfoList.add(info);
                                        }
                                    }
                                }

                            }
                        }
                        fileGetIndex += len;
                    } else {
                        // Failures count across all pages of this instance.
                        if (failCount >= FAIL_COUNT) {
                            fail();
                        }
                        failCount ++;
                    }
                    wakeUpThread();
                }
            });
            waitThread();
            // Exits once fail() has been set, or when the disconnect listener set the flag during
            // this wait.
            if (isFail()) { // 多次读取失败后停止读取
                break;
            }
        }
    }

    /**
     * Start index of the next page; the page callback advances it by len.
     */
    private int fileGetIndex = 0;

    /**
     * 判断是否需要中断线程
     *
     * @return
     */
    private boolean isBreak() {
        // Calls onSyncFail() every time it finds the flag set, not just the first time.
        boolean isBreak = isFail();
        if (isBreak) { // 失败并中断
            listener.onSyncFail();
        }
        return isBreak;
    }

    /**
     * 挂起当前线程
     */
    private void waitThread() {
        synchronized (synObj) {
            try {
                // The loop returns at once if the flag was already latched, and it also guards
                // against spurious wake-ups.
                while (!isWakeUp) {
                    synObj.wait();
                }
            } catch (InterruptedException e) {
                // After an interrupt, the flag is still cleared and the worker carries on as if it
                // had been woken.
                e.printStackTrace();
            }
            isWakeUp = false;
        }
    }

    /**
     * 唤醒当前线程
     */
    private void wakeUpThread() {
        synchronized (synObj) {
            isWakeUp = true;
            // notify() suffices because only the worker thread waits on synObj.
            synObj.notify();
        }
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
        needReadGPSTimeInfoList.clear();
    }

    private boolean isFail() {
        return isFail;
    }

    private void fail() {
        isFail = true;
    }


}
