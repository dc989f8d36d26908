/*
 * Runs one step-count sync with a connected sports watch on its own thread, turning each
 * asynchronous BLE request into a blocking call by waiting on synObj until that request's callback
 * wakes it. run walks flowIndex through three stages: read the step file count, page through the
 * per-day summaries and drop days before the last sync day, then fetch each remaining day's minute
 * data in chunks and sum it into one StepData per day. A global disconnect listener and repeated
 * request failures set isFail, which the stages check to stop early. Only a run that reaches the
 * end passes dataList to the listener.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.protocbuf.entity.FileCount;
import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.protocbuf.entity.StepDay;
import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class EzonE2StepSynchronizer extends Thread {
    /**
     * Number of failures tolerated per paging loop; the sixth failure (failCount already at 5)
     * marks the sync as failed.
     */
    private static final int FAIL_COUNT = 5;

    private OnStepUploadListener listener;

    /**
     * Monitor shared by waitThread and wakeUpThread; wakeUp records a notify that arrives before
     * the wait, so a callback that fires first is not lost.
     */
    private Object synObj = new Object();
    private boolean wakeUp = false;

    private boolean isFail = false;
    private boolean isSyncing = false;

    /**
     * Current stage in run: 0 is the file count, 1 the day summaries, 2 the minute data, and any
     * higher value finishes.
     */
    private int flowIndex = 0;
    /**
     * Next index to request in the current paging loop; it advances only inside successful
     * callbacks, so a failed request is retried at the same index.
     */
    private int fileGetIndex = 0;
    private int failCount = 0;

    private FileCount.FileCountPull e2FileCountPull;

    private List<StepDay.StepDayInfo> needReadStepDayInfoList = new ArrayList<>();
    private List<StepDay.StepDayDetailPull> stepDayDetailPullList = new ArrayList<>();

    /**
     * Holds one StepData per day read; handed to the listener at the end.
     */
    private List<StepData> dataList = new ArrayList<>();

    private AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());

    private OnDeviceConnectListener mOnDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onConnect(int errorCode, BluetoothDeviceSearchResult device) {
            if(errorCode == -1){// the watch has disconnected
                // Only an active sync is failed; waking the thread lets a blocked waitThread
                // return, so the stage sees isFail and stops.
                if (isSyncing()) {
                    isFail = true;
                    isBreak();
                    wakeUpThread();
                }
            }
        }
    };

    private float syncProgress;
    /**
     * Last state code: 2 once started, 0 when finished, -2 on failure, -1 from
     * callbackFailGpsOpen.
     */
    private int currState;
    /**
     * Integer part of syncProgress last reported; callbackProgress reports only when this grows.
     */
    private int intProgress;

    private int stepFileCount = 0;
    private List<GpsTime.GPSTimeInfo> needReadGPSTimeInfoList = new ArrayList<>();

    public EzonE2StepSynchronizer(OnStepUploadListener listener){
        this.listener = listener;
    }

    /**
     * Each call starts a fresh thread with its own state.
     */
    public static void execSync(OnStepUploadListener listener){
        new EzonE2StepSynchronizer(listener).start();
    }

    @Override
    public void run() {
        boolean uploadData = false;
        syncStart();
        BLEManager.getInstance().registerGlobalListener(mOnDeviceConnectListener);// listens for the watch disconnecting
        try {
            // Each stage runs, then flowIndex advances; after stage 2 the next pass hits default
            // and sets uploadData. E.g. a clean run goes 0, 1, 2, 3 and exits, while a failure in
            // stage 1 exits with flowIndex 2 and no upload.
            while (true) {
                switch (flowIndex) {
                    case 0:
                        readWatchGpsFileList();
                        break;
                    case 1:
                        compareNeedReadStepFile();
                        break;
                    case 2:
                        readStepData();
                        break;
                    default:
                        uploadData = true;
                        break;
                }
                flowIndex++;
                if(uploadData || isBreak()){
                    break;
                }
            }
            if (uploadData) {
                // finished
                callbackSyncProgress(0, null);
                listener.upload(dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isFail = true;
            isBreak();
        }
        // Reached after the loop or after an exception; it clears isSyncing so the disconnect
        // listener stops failing this run.
        syncDone();
    }

    protected void readWatchGpsFileList() {
        needReadGPSTimeInfoList.clear();
        fileGetIndex = 0;

        // On success the step file count drives stage 1; on failure isFail is set, and run stops
        // after this stage.
        BluetoothLERequest.getE2FileCount(new OnBleRequestCallback<FileCount.FileCountPull>() {
            @Override
            public void onCallback(int status, FileCount.FileCountPull data) {
                if(status == 0){
                    e2FileCountPull = data;
                    stepFileCount = e2FileCountPull.getStepFileCount();
                } else {
                    fail();
                }
                wakeUpThread();
            }
        });
        // Blocks until the callback above calls wakeUpThread.
        waitThread();
    }
    private void callbackProgress(float progress){
        this.syncProgress = progress;
        // Progress is kept as a float but reported only when its whole part rises; e.g. 3.2 then
        // 3.9 reports once, and 4.1 reports again.
        int tmp = (int) this.syncProgress;
        if(tmp > intProgress){
            intProgress = tmp;
            callbackSyncProgress(currState, null);
        }
    }

    protected void compareNeedReadStepFile() {
        needReadStepDayInfoList.clear();
        // Page size is 5, or fewer when the watch has under 5 files. E.g. with 7 files, pages
        // start at index 0 and 5, then the index reaches 10 and the loop ends; with 0 files the
        // loop is skipped.
        final int defaultLen = Math.min(5, stepFileCount);
        fileGetIndex = 0;
        for(;fileGetIndex < stepFileCount;){
            BluetoothLERequest.getE2StepFileSummary(fileGetIndex, defaultLen, new OnBleRequestCallback<StepDay.StepDayListPull>() {
                @Override
                public void onCallback(int status, StepDay.StepDayListPull data) {
                    if(status == 0){
                        needReadStepDayInfoList.addAll(data.getListList());
                        fileGetIndex += defaultLen;
                    } else {
                        // failCount is not reset in this stage, so five failures are retried at
                        // the same index and the next one fails the sync.
                        if(failCount >= FAIL_COUNT){
                            fail();
                        }
                        failCount ++;
                    }
                    wakeUpThread();
                }
            });
            waitThread();
            // Paging stops once a failure or a disconnect has set isFail.
            if(isBreak()){
                break;
            }
        }

        callbackProgress(syncProgress + 1);

        List<StepDay.StepDayInfo> list = new ArrayList<>();
        if(needReadStepDayInfoList != null && needReadStepDayInfoList.size() > 0){
            // The last sync time is cut to its day by formatting it with a day-level pattern and
            // parsing it back, so days earlier than the last sync day are dropped while that day
            // itself is read again.
            long lastSyncTime = appPreferences.getLong("lastSyncTime", 0L);
            long lastTime = DateUtils.parseDateMill(DateUtils.getStringByFormat(lastSyncTime, "yyyy\u5e74MM\u6708dd\u65e5"), "yyyy\u5e74MM\u6708dd\u65e5");
            for (StepDay.StepDayInfo stepDayInfo : needReadStepDayInfoList) {
                // Summary days are "yyMMdd" strings, parsed to ms for the comparison.
                long dateMill = DateUtils.parseDateMill(stepDayInfo.getDay(), "yyMMdd");
                if(dateMill < lastTime){
                    list.add(stepDayInfo);
                }
            }
        }
        needReadStepDayInfoList.removeAll(list);
    }

    protected void switchSyncMode(boolean mode){
        // The mode request's status and reply are ignored; the call only blocks until the watch
        // answers.
        BluetoothLERequest.setE2SyncMode(mode, new OnBleRequestCallback<DeviceInfo.DeviceInfoPull>() {
            @Override
            public void onCallback(int status, DeviceInfo.DeviceInfoPull data) {
                wakeUpThread();
            }
        });
        waitThread();
    }

    public void readStepData() {
        // Spreads the progress left below 85 across the days, and size/2 is integer division; e.g.
        // with syncProgress 1 and 4 days, 85 - 1 - 2 = 82, which is 20.5 per day.
        float progress = 85 - syncProgress - needReadStepDayInfoList.size()/2;
        float total = needReadStepDayInfoList.size();
        float progressSingle = progress/total;

        // Sync mode is switched on before the detail reads and switched off after them.
        switchSyncMode(true);

        for(int curr = 0; curr < needReadStepDayInfoList.size(); curr ++) {
            callbackProgress(syncProgress + curr*progressSingle/total);

            final StepDay.StepDayInfo stepDayInfo = needReadStepDayInfoList.get(curr);
            // Paging state is reset for each day, so each day gets a fresh failure budget and an
            // empty chunk list.
            fileGetIndex = 0;
            failCount = 0;
            stepDayDetailPullList.clear();

            // A day holds 60*24 = 1440 minute slots read 120 at a time, so a clean day takes 12
            // requests at 0, 120, ..., 1320.
            final int defaultLen = 60*2;
            int len = 60*24;
            for(;fileGetIndex < len;) {
                if(isBreak()){
                    break;
                }

                BluetoothLERequest.getE2StepFileDetail(stepDayInfo, fileGetIndex, defaultLen, new OnBleRequestCallback<StepDay.StepDayDetailPull>() {
                    @Override
                    public void onCallback(int status, StepDay.StepDayDetailPull data) {
                        if(status == 0){
                            stepDayDetailPullList.add(data);
                            fileGetIndex += defaultLen;
                        } else {
                            if(failCount >= FAIL_COUNT){
                                fail();
                            }
                            failCount ++;
                        }
                        wakeUpThread();
                    }
                });
                waitThread();

                if(isBreak()){
                    break;
                }
            }

            // Called even after a break; a day with no chunks adds nothing.
            insertStepCountData(stepDayDetailPullList, stepDayInfo);
        }

        switchSyncMode(false);
    }

    /**
     * Adds the day's step total to the data list.
     * @param stepDayDetailPullList
     * @param stepDayInfo
     */
    private void insertStepCountData(List<StepDay.StepDayDetailPull> stepDayDetailPullList, final StepDay.StepDayInfo stepDayInfo) {
        // With no chunks, no entry is added for the day.
        if(stepDayDetailPullList == null || stepDayDetailPullList.size() == 0){
            return;
        }
        long lastSyncTime = appPreferences.getLong("lastSyncTime", 0L);
        long lastTime = DateUtils.parseDateMill(DateUtils.getStringByFormat(lastSyncTime, "yyyy\u5e74MM\u6708dd\u65e5"), "yyyy\u5e74MM\u6708dd\u65e5");
        int i = 0;
        String day = stepDayInfo.getDay();
        int steps = 0;

        StepData stepData = new StepData();
        // The record's time is the start of the day's "yyMMdd" date.
        stepData.setDataTime(DateUtils.parseDateMill(day, "yyMMdd"));

        for (StepDay.StepDayDetailPull stepDayDetailPull : stepDayDetailPullList) {
            ByteString stringByteString = stepDayDetailPull.getList();
            // Each byte is one minute's count read as unsigned; e.g. bytes 0, 12 and 0xFF add 0 +
            // 12 + 255 = 267 steps.
            for (int i1 = 0; i1 < stringByteString.size(); i1++) {
                byte b = stringByteString.byteAt(i1);
                int current = byteToInt(b);
                // Logs each minute's time as the day start plus (chunk index × chunk size +
                // offset) minutes.
                LogUtil.e("\u6b65\u6570-->", DateUtils.parseDateMill(day, "yyMMdd") + (i * stepDayDetailPull.getList().size() + i1) * 60 * 1000 + "-->" + current + "--" + lastTime);
                if(current > 0){
                    // The comparison uses the day start, so a day on or after the last sync day
                    // counts all its minutes and an earlier day counts none.
                    if(stepData.getDataTime() >= lastTime){
                        steps += current;
                    }
                }
            }
            i ++;
        }
        stepData.setSteps(steps);
        // Added even when the total is 0, as long as chunks were read.
        dataList.add(stepData);
    }

    private boolean isBreak(){
        // Each time it returns true, it also sets the failure state.
        boolean isFail = isFail();
        if(isFail){
            notifyFailResult();
        }
        return isFail;
    }

    private void waitThread(){
        synchronized (synObj) {
            try {
                // Loops on the flag so a spurious wakeup does not end the wait; if interrupted, it
                // falls through and carries on as if woken.
                while (!wakeUp) {
                    synObj.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The flag is consumed, so the next wait blocks until its own callback fires.
            wakeUp = false;
        }
    }

    private void wakeUpThread(){
        synchronized (synObj) {
            wakeUp = true;
            // Wakes the single sync thread waiting in waitThread.
            synObj.notify();
        }
    }

    private void notifyFailResult(){
        callbackSyncFail(-2, null);
    }

    private void callbackFailGpsOpen(){
        fail();
        callbackSyncFail(-1, null);
    }

    private void callbackSyncProgress(int state, String msg){
        // Only stores the state code; nothing else is notified here.
        currState = state;
    }

    private void callbackSyncFail(int state, String msg){
        currState = state;
    }

    public boolean isSyncing() {
        return isSyncing;
    }

    private void syncStart(){
        isSyncing = true;
        // Clears the stage index and progress left over from any earlier run on this object.
        resetFieldValue();
        callbackSyncProgress(2, null);
    }

    private void syncDone(){
        isSyncing = false;
        resetFieldValue();
    }

    /**
     * Resets the sync state.
     */
    private void resetFieldValue(){
        isFail = false;
        flowIndex = 0;
        needReadGPSTimeInfoList.clear();

        intProgress = 0;
        syncProgress = 0;
    }

    private boolean isFail() {
        return isFail;
    }

    private void fail() {
        this.isFail = true;
    }

    // Converts a byte to its unsigned int value
    public int byteToInt(byte b){
        return b&0xff;
    }

}
