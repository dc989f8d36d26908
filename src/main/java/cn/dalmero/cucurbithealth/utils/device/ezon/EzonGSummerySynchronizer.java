/*
 * Collects summaries of recent sport files from a watch on a worker thread and reports them to an
 * OnSyncSummeryProgressListener as DeviceVeriInfo entries. run() has three stages:
 * checkGpsStatus() reads the watch type and GPS state, setSynTime() syncs the clock, and
 * readWatchGpsFileList() fetches the file list. For each file from the last 10 days, that last
 * stage requests the type and then the totals, and keeps the files that qualify. Each request is
 * asynchronous; the worker blocks in waitThread() until the callback calls wakeUpThread().
 * Callbacks hand results over through fields such as isNewWatch and currGpsTypeInfo. A failed
 * request, an exception, or a disconnect seen by the global listener ends the run with
 * onSyncFail().
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.model.bean.device.DeviceVeriInfo;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.BluetoothLERequestExt;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.zalvelio.sportwatch.ble.callback.OnSyncTimeListener;
import com.zalvelio.sportwatch.ble.protocol.action.entity.WatchTypeHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsCountDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsTypeInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 同步每个运动文件概要信息
 */
public class EzonGSummerySynchronizer extends Thread {


    /**
     * Monitor shared by waitThread() and wakeUpThread().
     */
    private Object synObj = new Object(); // 锁对象

    private boolean isFail = false;
    /**
     * volatile because the connect listener reads it from another thread.
     */
    private volatile boolean isSyncing = false;
    /**
     * Latched, so a callback that fires before the worker waits is not lost.
     */
    private boolean isWoken = false; // 受 synObj 保护

    /**
     * 0 checks status, 1 sets time, 2 reads files; a value above 2 means all stages finished.
     */
    private int flowIndex = 0;  // 流程索引

    // 系统蓝牙设备连接监听器
    private OnDeviceConnectListener mOnDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onConnect(int code, BluetoothDeviceSearchResult result) {
            // A code of -1 is handled as a disconnect; after syncDone() it is ignored.
            if (code == -1 && isSyncing()) { // 手环蓝牙连接断开
                isFail = true;
                isBreak();
                wakeUpThread();
            }
        }
    };

    private OnSyncSummeryProgressListener listener;


    public static void execSync(OnSyncSummeryProgressListener listener) {
        (new EzonGSummerySynchronizer(listener)).start();
    }

    private EzonGSummerySynchronizer(OnSyncSummeryProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        LogUtil.e("手环--->","开始执行");
        isSyncing = true;
        BLEManager.getInstance().registerGlobalListener(mOnDeviceConnectListener);

        // 线程运行主干函数
        try {
            boolean isSuccessful = false;
            while (true) {
                switch (flowIndex) {
                    case 0:
                        checkGpsStatus();
                        break;
                    case 1:
                        setSynTime();
                        break;
                    case 2:  // 读取手环存储的GPS运动文件列表
                        readWatchGpsFileList();
                        break;
                }
                flowIndex++;
                if (isBreak()) break;
                // After stage 2 it becomes 3 and the success branch runs.
                if (flowIndex > 2) {
                    isSuccessful = true;
                    break;
                }

            }
            if (isSuccessful) {
                List<DeviceVeriInfo> deviceVeriInfoList = new ArrayList<>();
                if (needReadGpsList != null && needReadGpsList.size() > 0) {

                    for (FileGpsCountDataHolder dataHolder : needReadGpsList) {
                        DeviceVeriInfo deviceVeriInfo = new DeviceVeriInfo();
                        deviceVeriInfo.setStartTime(dataHolder.getFileNameHolder().getDate().getTime());
                        // Sport type codes come from GpsTypeInfo: 0 maps to 2, 1 to 1 and 2 to 4.
                        // Any other code keeps DeviceVeriInfo's default.
                        switch (dataHolder.getSportType()) {
                            case 0:
                                deviceVeriInfo.setType(2);
                                break;
                            case 1:
                                deviceVeriInfo.setType(1);
                                break;
                            case 2:
                                deviceVeriInfo.setType(4);
                                break;
                        }
                        deviceVeriInfoList.add(deviceVeriInfo);
                    }
                }
                // Called with an empty list when no file qualified.
                listener.onUploadDataVeri(deviceVeriInfoList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isFail = true;
            isBreak();
        }
        syncDone();
    }

    /**
     * 获取手环类型及GPS状态
     **/
    protected void checkGpsStatus() {
        BluetoothLERequest.getDeviceTypeAndStatus(new OnBleRequestCallback<WatchTypeHolder>() {
            @Override
            public void onCallback(int requestCode, WatchTypeHolder data) {
                if (requestCode == 0) {
                    // When GPS is open, this reports onSyncFail() without calling fail(), so run()
                    // still proceeds to the later stages.
                    if (data.isGpsOpen()){
                        listener.onSyncFail();
                    }else {
                        // Stored here and passed to getGpsCountData() in the file stage.
                        isNewWatch = data.getType() == 1;
                    }
                } else {
                    fail();
                }
                wakeUpThread();
            }
        });
        waitThread();
    }

    /**
     * Stays false when GPS was open or the status request failed.
     */
    private boolean isNewWatch = false;


    private void setSynTime() {
        BluetoothLERequestExt.syncTime(true, new OnSyncTimeListener() {
            @Override
            public void onSyncTime(boolean successful) {
                // The result flag is ignored, so the run continues whether or not the clock was
                // set.
                wakeUpThread();
            }
        });
        waitThread();
    }


    /**
     * Raw summaries from the watch, cleared at each read and by resetFieldValue().
     */
    private List<FileGpsSummaryHolder> mWatchGpsFileList = new ArrayList<>();

    /**
     * Totals that passed the filters; each one gets its sport type right after it is added.
     */
    private List<FileGpsCountDataHolder> needReadGpsList = new ArrayList<>();

    /**
     * 读取手环存储的GPS运动文件列表
     */
    protected void readWatchGpsFileList() {
        mWatchGpsFileList.clear();
        needReadGpsList.clear();
        BluetoothLERequest.getGpsSummaryList(new OnBleRequestCallback<List<FileGpsSummaryHolder>>() {
            @Override
            public void onCallback(int requestCode, List<FileGpsSummaryHolder> watchGpsFileList) {
                if (requestCode == 0) {
                    mWatchGpsFileList.addAll(watchGpsFileList);
                } else {
                    fail();
                }
                wakeUpThread();
            }
        });
        waitThread();

        // Two blocking requests per recent file, run one after the other. The loop does not stop
        // on failure; the failure surfaces at run()'s isBreak() once the stage returns.
        for (int i = 0; i < mWatchGpsFileList.size(); i++) {
            final FileGpsSummaryHolder gpsHolder = mWatchGpsFileList.get(i);
            if (DateUtils.getOffectDay2(new Date().getTime(), gpsHolder.getDate().getTime()) <=10) {
                BluetoothLERequest.getGpsTypeData(gpsHolder, new OnBleRequestCallback<GpsTypeInfo>() {
                    @Override
                    public void onCallback(int requestCode, GpsTypeInfo gpsTypeInfo) {
                        if (requestCode == 0) {
                            // Kept for the totals callback and for the type assignment below.
                            currGpsTypeInfo = gpsTypeInfo;
                        } else {
                            fail();
                        }
                        wakeUpThread();
                    }
                });
                waitThread();

                // The size snapshot shows whether the totals callback added this file.
                int sizeBefore = needReadGpsList.size();
                BluetoothLERequest.getGpsCountData(gpsHolder, isNewWatch, new OnBleRequestCallback<FileGpsCountDataHolder>() {
                    @Override
                    public void onCallback(int requestCode, FileGpsCountDataHolder data) { // 保存数据
                        if (requestCode == 0) {
                            // Entries of type 0, and entries under 100 distance units, qualify
                            // only if both calories and duration are positive.
                            if (currGpsTypeInfo != null && currGpsTypeInfo.getType() != 0 && data.getDistance() >= 100) {
                                needReadGpsList.add(data);
                            } else {
                                LogUtil.e("同步数据--->","时间"+data.getFileNameHolder().getDate().getTime()+"--"+data.getKcal()+"--"+data.getTotalSec()+"---"+data.getDistance());

                                if (data.getKcal() > 0 && data.getTotalSec() > 0) {
                                    needReadGpsList.add(data);
                                }
                            }
                        } else {  // 获取运动数据汇总信息失败
                            fail();
                        }
                        wakeUpThread();
                    }
                });
                waitThread();

                // 只给本次新加入的数据设置运动类型
                if (needReadGpsList.size() > sizeBefore) {
                    // The callback adds at most one item per file, so the new item is the last
                    // one.
                    needReadGpsList.get(needReadGpsList.size() - 1).setSportType(currGpsTypeInfo.getType());
                }
            }
        }
    }

    /**
     * Type info for the file being processed, shared between its two callbacks.
     */
    private GpsTypeInfo currGpsTypeInfo = null;

    /**
     * 判断是否需要中断线程
     *
     * @return
     */
    private boolean isBreak() {
        boolean isBreak = isFail();
        if (isBreak) { // 失败并中断
            // Calls onSyncFail() each time it finds the flag set.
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
                while (!isWoken) {
                    synObj.wait();
                }
            } catch (InterruptedException e) {
                // After an interrupt, the flag is still cleared and the worker continues.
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
        // Clearing this makes later disconnect events no-ops.
        isSyncing = false;
        resetFieldValue(); // 重置部分属性值
    }

    /**
     * 重置一些字段属性值
     */
    private void resetFieldValue() {
        isFail = false;
        flowIndex = 0;
        mWatchGpsFileList.clear();
    }

    private boolean isFail() {
        return isFail;
    }

    private void fail() {
        isFail = true;
    }
}
