/*
 * Runs as a background thread that pulls recent workouts from a watch over BLE and turns them into
 * RunReport objects carrying a map track, per-kilometre splits, per-minute steps and heart-rate
 * samples. run() walks a fixed four-stage flow: list GPS workout summaries, download each kept
 * workout's location points, list step-day files matching the workouts, then read step and
 * heart-rate detail. Every BLE request is asynchronous, so the worker issues it and blocks in
 * waitThread() until the callback records the result, moves fileGetIndex or counts an error, and
 * calls wakeUpThread(). fileGetIndex, failCount and isFail are shared and reused by every stage,
 * and progress, failure and the final list go to the OnSyncProgressListener.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunStep;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceVeriInfo;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.protocbuf.entity.FileCount;
import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.protocbuf.entity.GpsTime.GPSLocationInfo;
import com.zalvelio.protocbuf.entity.GpsTime.GPSTimeDetailPull;
import com.zalvelio.protocbuf.entity.GpsTime.GPSTimeInfo;
import com.zalvelio.protocbuf.entity.GpsTime.GPSTimeListPull;
import com.zalvelio.protocbuf.entity.HrDay;
import com.zalvelio.protocbuf.entity.HrDay.HRDayDetailPull;
import com.zalvelio.protocbuf.entity.HrDay.HRDayInfo;
import com.zalvelio.protocbuf.entity.StepDay.StepDayDetailPull;
import com.zalvelio.protocbuf.entity.StepDay.StepDayInfo;
import com.zalvelio.protocbuf.entity.StepDay.StepDayListPull;
import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * execSync builds a new instance and starts it, so each sync runs on its own thread with its own
 * report list and cursors.
 */
public class EzonE2Synchronizer extends Thread {

    /**
     * Monitor and flag forming a one-shot latch between a BLE callback and the worker; because the
     * flag is set under the lock, a callback that fires before the worker starts waiting is not
     * lost.
     */
    private Object synObj = new Object();
    private boolean isWoken = false;

    /**
     * Set by fail() when a request loop passes its error limit, when an exception escapes a stage
     * or when the device disconnects mid-sync; stages poll it through isFail() or isBreak().
     */
    private boolean isFail = false;
    private boolean isSyncing = false;
    /**
     * Current stage of run(): 0 to 3 select a stage and any larger value ends the loop.
     */
    private int flowIndex = 0;
    /**
     * Used both as the error limit for a request loop and as the batch size for summary requests,
     * through Math.min(FAIL_COUNT, count).
     */
    private static final int FAIL_COUNT = 5;
    /**
     * Counts errors in the current request loop and is not cleared by a success; the callback only
     * calls fail() when an error arrives with the count already at 5, so the sixth error in a loop
     * ends the sync.
     */
    private int failCount = 0;
    /**
     * Filled by convertToGpsLocus; later stages attach steps and heart rates to these same
     * objects, and run() hands the list to onResult.
     */
    private List<RunReport> runReports = new ArrayList<>();

    private FileCount.FileCountPull e2FileCountPull;
    private OnSyncProgressListener listener;
    /**
     * syncProgress is the running fractional estimate; intProgress is the last whole value sent
     * and currState the last state code sent, which callbackProgress reuses.
     */
    private float syncProgress;
    private int intProgress,currState;

    /**
     * Registered in run() as a global listener; a status of -1 while a sync is running marks
     * failure, sends onSyncFail(-2) through isBreak() and wakes the worker so a pending
     * waitThread() returns instead of waiting for a reply that will not come.
     */
    private OnDeviceConnectListener mOnDeviceConnectListener = new OnDeviceConnectListener() {

        @Override
        public void onConnect(int status, BluetoothDeviceSearchResult result) {
            if(status == -1){
                if (isSyncing()) {
                    isFail = true;
                    isBreak();
                    wakeUpThread();
                }
            }
        }
    };

    /**
     * Records whose start times decide in removeExistGpsFile which watch workouts stay in the
     * list.
     */
    private List<DeviceVeriInfo> deviceVeriInfoList;

    public EzonE2Synchronizer(OnSyncProgressListener listener, List<DeviceVeriInfo> deviceVeriInfoList){
        this.listener = listener;
        this.deviceVeriInfoList = deviceVeriInfoList;
    }

    public static void execSync(OnSyncProgressListener listener, List<DeviceVeriInfo> deviceVeriInfoList){
        EzonE2Synchronizer ezonSynchronizer = new EzonE2Synchronizer(listener, deviceVeriInfoList);
        ezonSynchronizer.start();
    }

    /**
     * Sends state 2 on start, state 1 before each stage and state 0 before onResult, which is
     * called only when every stage finished without failure. An exception from any stage marks
     * failure and reports it; syncDone() runs on both paths.
     */
    @Override
    public void run() {
        syncStart();
        BLEManager.getInstance().registerGlobalListener(mOnDeviceConnectListener);
        boolean flowOver = true;
        try {
            OUTER:
            while (true) {
                switch (flowIndex) {
                    case 0:
                        callbackSyncProgress(1, null);
                        readWatchGpsFileList();
                        break;
                    case 1:
                        callbackSyncProgress(1, null);
                        readWatchGpsData();
                        break;
                    case 2:
                        callbackSyncProgress(1, null);
                        compareNeedReadStepFile();
                        break;
                    case 3:
                        callbackSyncProgress(1, null);
                        readStepData();
                        readBPM();
                        break;
                    default:
                        break OUTER;
                }
                // The stage index moves on before the failure check; a failed stage has already
                // sent onSyncFail(-2) through isBreak(), and flowOver = false keeps onResult from
                // being called.
                flowIndex++;
                if(isBreak()) {
                    flowOver = false;
                    break;
                }
            }
            if (flowOver) {
                callbackSyncProgress(0, null);
                listener.onResult(runReports);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail();
            isBreak();
        }
        syncDone();
    }

    /**
     * fileGetIndex is the shared read cursor that callbacks advance; the three counts come from
     * the file-count reply and bound the summary loops of the later stages.
     */
    private int fileGetIndex = 0;
    private int stepFileCount = 0, hrFileCount = 0, gpsFileCount = 0;
    private List<GPSTimeInfo> needReadGPSTimeInfoList = new ArrayList<>();
    /**
     * First asks for the file counts, then pages through GPS summaries in batches, filtering each
     * reply, and finally prunes the kept list against the verification records.
     */
    protected void readWatchGpsFileList(){
        needReadGPSTimeInfoList.clear();
        fileGetIndex = 0;
        BluetoothLERequest.getE2FileCount(new OnBleRequestCallback<FileCount.FileCountPull>() {
            @Override
            public void onCallback(int code, FileCount.FileCountPull result) {
                // On an error code the counts keep their old values and fail() is set, but the
                // summary loop below still runs on those values.
                if (code == 0) {
                    e2FileCountPull = result;
                    stepFileCount = e2FileCountPull.getStepFileCount();
                    hrFileCount = e2FileCountPull.getHrFileCount();
                    gpsFileCount = e2FileCountPull.getGpsFileCount();
                } else {
                    fail();
                }
                wakeUpThread();
            }
        });
        waitThread();

        callbackProgress(syncProgress + 2);

        // With 12 GPS files the batch size is 5 and requests start at indexes 0, 5 and 10; with no
        // files the loop is skipped.
        final int readFileCount = Math.min(FAIL_COUNT, gpsFileCount);
        float startProgress = syncProgress;

        needReadGPSTimeInfoList.clear();
        failCount = 0;
        while (fileGetIndex < gpsFileCount) {
            BluetoothLERequest.getE2GPSFileSummary(fileGetIndex, readFileCount, new OnBleRequestCallback<GPSTimeListPull>() {
                @Override
                public void onCallback(int code, GPSTimeListPull result) {
                    if (code == 0) {
                        for (GPSTimeInfo gpsTimeInfo : result.getListList()) {
                            long localTime = new Date().getTime();
                            long watchTime = DateUtils.parseDateMill(gpsTimeInfo.getTime(), "yyMMddHHmmss");
                            // Only summaries whose start time is at most 10 days from now, as
                            // measured by DateUtils.getOffectDay2, are considered.
                            if (DateUtils.getOffectDay2(localTime, watchTime) <= 10) {
                                if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Run.getNumber()
                                        || gpsTimeInfo.getType().getNumber() == GpsTime.ST.Walk.getNumber()
                                        || gpsTimeInfo.getType().getNumber() == GpsTime.ST.Ride.getNumber()
                                        || gpsTimeInfo.getType().getNumber() == GpsTime.ST.Sport_InDoor.getNumber()) {
                                    // && binds tighter than ||, so a summary is kept when it is
                                    // non-indoor with at least 100 metres, or when it has both
                                    // calories and duration above zero; an indoor session with 50
                                    // kcal over 600 s is kept, a run of 80 m with 0 kcal is
                                    // dropped.
                                    if (gpsTimeInfo.getType().getNumber() != GpsTime.ST.Sport_InDoor.getNumber()
                                            && gpsTimeInfo.getTotalMetres() >= 100
                                            || gpsTimeInfo.getTotalKcals() > 0 && gpsTimeInfo.getDuration() > 0) {
                                        needReadGPSTimeInfoList.add(gpsTimeInfo);
                                    }
                                }
                            }
                        }
                        // The cursor only moves on success; after an error the same start index is
                        // requested again on the next pass.
                        fileGetIndex += readFileCount;
                    } else {
                        if (failCount >= FAIL_COUNT) {
                            fail();
                        }
                        failCount++;
                    }
                    wakeUpThread();
                }
            });
            waitThread();
            // Only the flag is read here, so no failure callback is sent yet; run()'s isBreak()
            // after this stage sends it.
            if(isFail()) break;
            //单位：Download:0～10
            float progress = (fileGetIndex + 1) * 10.0f / gpsFileCount;
            callbackProgress(startProgress + progress);
        }
        removeExistGpsFile();
    }

    /**
     * 只保留开始时间与已校验记录相同的运动文件
     */
    public void removeExistGpsFile() {
        // Collects the entries to drop and removes them at the end. With a null or empty
        // verification list every entry is collected, so nothing is kept; otherwise an entry is
        // collected when its parsed start time equals no record's getStartTime(). Example:
        // summaries at 08:00 and 18:00 with one record starting at 18:00 leave only the 18:00
        // workout.
        List<GPSTimeInfo> gpsTimeInfoList = new ArrayList<>();
        if(needReadGPSTimeInfoList != null && needReadGPSTimeInfoList.size() >0){
            for (GPSTimeInfo gpsTimeInfo : needReadGPSTimeInfoList) {
                boolean isHasSame = deviceVeriInfoList!=null&&deviceVeriInfoList.size()>0;
                if(isHasSame) {
                    isHasSame = false;
                    for (DeviceVeriInfo veriInfo : deviceVeriInfoList) {
                        if (DateUtils.parseDateMill(gpsTimeInfo.getTime(), "yyMMddHHmmss") == veriInfo.getStartTime()) {
                            isHasSame = true;
                            break;
                        }
                    }
                    if (!isHasSame) {
                        gpsTimeInfoList.add(gpsTimeInfo);
                    }
                    continue;
                }
                gpsTimeInfoList.add(gpsTimeInfo);
            }
        }
        needReadGPSTimeInfoList.removeAll(gpsTimeInfoList);
    }

    /**
     * Only a rise in the whole-number part triggers a callback: moving from 3.4 to 3.9 sends
     * nothing, moving to 4.1 sends 4 with the last state code.
     */
    private void callbackProgress(float curProgress) {
        syncProgress = curProgress;
        int downPorgress = (int) syncProgress;
        if (downPorgress > intProgress) {
            intProgress = downPorgress;
            callbackSyncProgress(currState, null);
        }
    }

    /**
     * Points of the workout being downloaded; cleared before each workout and handed to
     * convertToGpsLocus.
     */
    private List<GPSLocationInfo> gpsLocationInfoList = new ArrayList<>();

    /**
     * Gives each kept workout an equal share of 25 progress points. Indoor sessions become reports
     * without a track; outdoor ones are downloaded in chunks and then converted.
     */
    protected void readWatchGpsData(){
        LogUtil.e("手环E2", "读取定位信息");

        int needRead = needReadGPSTimeInfoList.size();
        float eachGpsPorgress = 25.f / needRead;
        for (int position = 0; position < needReadGPSTimeInfoList.size(); position++) {
            float startProgress = syncProgress;
            gpsLocationInfoList.clear();
            final GPSTimeInfo gpsTimeInfo = needReadGPSTimeInfoList.get(position);
            //Sport_InDoor
            if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Sport_InDoor.getNumber()) {
                convertToGpsLocus(gpsTimeInfo, null);
            } else if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Run.getNumber()
                    || gpsTimeInfo.getType().getNumber() == GpsTime.ST.Walk.getNumber()
                    || gpsTimeInfo.getType().getNumber() == GpsTime.ST.Ride.getNumber()) {

                // The chunk starts at ten times the location interval and is clipped to what
                // remains before getActualDuration(); with interval 5 and an actual duration of
                // 120, reads start at 0, 50 and 100 with lengths 50, 50 and 20.
                int readLen = gpsTimeInfo.getLocInterval()*10;
                int readEnd = gpsTimeInfo.getActualDuration();
                fileGetIndex = 0;
                failCount = 0;
                while (fileGetIndex < readEnd && !isBreak()) {
                    readLen = Math.min(readEnd - fileGetIndex, readLen);
                    final int finalReadLen = readLen;
                    BluetoothLERequest.getE2GPSDetail(gpsTimeInfo, fileGetIndex, readLen, new OnBleRequestCallback<GPSTimeDetailPull>() {
                        @Override
                        public void onCallback(int code, GPSTimeDetailPull result) {
                            LogUtil.e("手环E2", "读取定位信息详情"+failCount);
                            if (code == 0) {
                                gpsLocationInfoList.addAll(result.getListList());
                                fileGetIndex += finalReadLen;
                            } else {
                                if (failCount >= FAIL_COUNT) {
                                    fail();
                                }
                                failCount++;
                            }
                            wakeUpThread();
                        }
                    });
                    waitThread();
                    callbackProgress(startProgress + position*eachGpsPorgress);
                }
                // On failure the stage returns without converting the partly read workout.
                if(isBreak()) return;
                if (gpsLocationInfoList != null) {
                    convertToGpsLocus(gpsTimeInfo, gpsLocationInfoList);
                }
            }
        }
    }

    /**
     * Builds one RunReport from a summary and, for outdoor workouts, its points, then appends it
     * to runReports. Run types: indoor 2, run 1, walk 3, ride 4.
     */
    private void convertToGpsLocus(GPSTimeInfo gpsTimeInfo, List<GPSLocationInfo> gpsLocationInfoList) {
        RunReport runReport = new RunReport();
        if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Sport_InDoor.getNumber()) {
            runReport.setRunType(2);
        } else if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Run.getNumber()) {
            runReport.setRunType(1);
        } else if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Ride.getNumber()) {
            runReport.setRunType(4);
        } else if (gpsTimeInfo.getType().getNumber() == GpsTime.ST.Walk.getNumber()) {
            runReport.setRunType(3);
        }
        runReport.setRateSource(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        runReport.setStartTime(DateUtils.parseDateMill(gpsTimeInfo.getTime(), "yyMMddHHmmss"));
        // End time is the start plus getDuration() taken as seconds; avgSpeed below is distance *
        // 3600 / duration, so 5000 over 1800 gives 10000.
        runReport.setEndTime(runReport.getStartTime() + gpsTimeInfo.getDuration() * 1000);
        runReport.setDistance(gpsTimeInfo.getTotalMetres());
        runReport.setAvgPace(gpsTimeInfo.getAvgPace());
        runReport.setCalorie(gpsTimeInfo.getTotalKcals());
        runReport.setDuration(gpsTimeInfo.getDuration());
        runReport.setAvgSpeed(((runReport.getDistance() * 3600) / runReport.getDuration()));
        // Track and splits are built only when points exist, so indoor reports carry summary
        // figures alone.
        if (gpsTimeInfo != null && gpsLocationInfoList != null && gpsLocationInfoList.size() > 0) {
            List<RunTrack> trailList = new ArrayList<RunTrack>();
            List<RunPace> paceList = new ArrayList<>();
            int sortIndex = 0;
            double mileage = 0;
            for (GPSLocationInfo gpsLocationInfo : gpsLocationInfoList) {
                RunTrack runTrail = new RunTrack();
                // Coordinates are the degree field plus the minute field divided by 600000, with
                // the sign following the degree: degree 30 and minute 300000 give 30.5, degree -30
                // gives -30.5.
                double latitude = gpsLocationInfo.getLatDegree() < 0 ? gpsLocationInfo.getLatDegree() - gpsLocationInfo.getLatMinute() / 600000.0 : gpsLocationInfo.getLatDegree() + gpsLocationInfo.getLatMinute() / 600000.0;
                double longitude = gpsLocationInfo.getLonDegree() < 0 ? gpsLocationInfo.getLonDegree() - gpsLocationInfo.getLonMinute() / 600000.0 : gpsLocationInfo.getLonDegree() + gpsLocationInfo.getLonMinute() / 600000.0;
                // The stored point is converted with LatLngConverter.convertWorldToMars, while the
                // mileage below is measured on the unconverted coordinates.
                LatLng marsLatLng = LatLngConverter.convertWorldToMars(new LatLng(latitude, longitude));
                runTrail.setLatitude(marsLatLng.latitude);
                runTrail.setLongitude(marsLatLng.longitude);
                // Point times come from the sample index, not the watch: with interval 5 the point
                // at index 3 is recorded 15 s after the start.
                runTrail.setRecordTime(runReport.getStartTime() + gpsTimeInfo.getLocInterval() * sortIndex * 1000L);
                runTrail.setRunTime(gpsTimeInfo.getLocInterval() * sortIndex);
                // Mileage accumulates the AMapUtils line distance between each point and the one
                // before it, so the first point stays at 0.
                if (sortIndex != 0) {
                    GPSLocationInfo gpsLocationInfo2 = gpsLocationInfoList.get(sortIndex - 1);
                    double latitude2 = gpsLocationInfo.getLatDegree() < 0 ? gpsLocationInfo2.getLatDegree() - gpsLocationInfo2.getLatMinute() / 600000.0 : gpsLocationInfo2.getLatDegree() + gpsLocationInfo2.getLatMinute() / 600000.0;
                    double longitude2 = gpsLocationInfo.getLonDegree() < 0 ? gpsLocationInfo2.getLonDegree() - gpsLocationInfo2.getLonMinute() / 600000.0 : gpsLocationInfo2.getLonDegree() + gpsLocationInfo2.getLonMinute() / 600000.0;
                    mileage += AMapUtils.calculateLineDistance(new LatLng(latitude2, longitude2), new LatLng(latitude, longitude));
                }
                runTrail.setDistance((int) mileage);
                trailList.add(runTrail);
                // The first split is emitted at the first point reaching 1000 m, with pace =
                // runTime * 1000 / distance; 1005 m at 300 s gives 298.
                if (paceList.size() == 0) {
                    if (mileage >= 1000) {
                        RunPace runPace = new RunPace();
                        runPace.setDistance((int) mileage);
                        runPace.setRunTime(runTrail.getRunTime());
                        runPace.setRecordTime(runTrail.getRecordTime());
                        runPace.setPace(runPace.getRunTime() * 1000 / runPace.getDistance());
                        paceList.add(runPace);
                    }
                } else {
                    // Split number k + 1 needs mileage of at least 1000 * (k + 1) and is paced
                    // over the stretch since the previous split; from 1005 m at 300 s to 2010 m at
                    // 620 s gives 320 * 1000 / 1005 = 318. A single point adds at most one split.
                    RunPace oldRunPace = paceList.get(paceList.size() - 1);
                    int multiple = paceList.size() + 1;
                    if (mileage >= 1000 * multiple) {
                        RunPace runPace = new RunPace();
                        runPace.setDistance((int) mileage);
                        runPace.setRunTime(runTrail.getRunTime());
                        runPace.setRecordTime(runTrail.getRecordTime());
                        runPace.setPace((runPace.getRunTime() - oldRunPace.getRunTime()) * 1000 / (runPace.getDistance() - oldRunPace.getDistance()));
                        paceList.add(runPace);
                    }
                }
                sortIndex++;
            }
            runReport.setTrailList(trailList);
            RunTrack lastRunTrail = trailList.get(trailList.size() - 1);
            // Without a full kilometre one split covers the whole workout from report duration and
            // final mileage; 800 m over 400 s gives 500.
            if (paceList.size() == 0) {
                RunPace runPace = new RunPace();
                runPace.setDistance((int) mileage);
                runPace.setRunTime(runReport.getDuration());
                runPace.setRecordTime(runReport.getEndTime());
                runPace.setPace((int) (runReport.getDuration() * 1000 / mileage));
                paceList.add(runPace);
            } else {
                // A trailing partial split is added when the final mileage differs from the last
                // split's distance, timed from that split's record time to the report's end time
                // in seconds.
                RunPace oldRunPace = paceList.get(paceList.size() - 1);
                if (mileage + 5 > oldRunPace.getDistance() && mileage != oldRunPace.getDistance()) {
                    RunPace runPace = new RunPace();
                    runPace.setDistance((int) mileage);
                    runPace.setRunTime((int) ((runReport.getEndTime() - oldRunPace.getRecordTime()) / 1000));
                    runPace.setRecordTime(lastRunTrail.getRecordTime());
                    runPace.setPace((int) (runPace.getRunTime() * 1000 / (mileage - oldRunPace.getDistance())));
                    paceList.add(runPace);
                }
            }
            runReport.setPaceList(paceList);
        }
        runReports.add(runReport);
    }

    private List<StepDayInfo> needReadStepDayInfoList = new ArrayList<>();
    /**
     * Pages the step-day summaries in batches of up to 5, then keeps only days tied to a built
     * report; when there are no summaries, or runReports is null, the list is emptied.
     */
    protected void compareNeedReadStepFile() {
        needReadStepDayInfoList.clear();
        final int readFileCount = Math.min(FAIL_COUNT, stepFileCount);
        fileGetIndex = 0; failCount = 0;

        while (fileGetIndex < stepFileCount) {
            BluetoothLERequest.getE2StepFileSummary(fileGetIndex, readFileCount, new OnBleRequestCallback<StepDayListPull>() {
                @Override
                public void onCallback(int code, StepDayListPull result) {
                    if (code == 0) {
                        needReadStepDayInfoList.addAll(result.getListList());
                        fileGetIndex += readFileCount;
                    } else {
                        if (failCount >= FAIL_COUNT) {
                            fail();
                        }
                        failCount++;
                    }
                    wakeUpThread();
                }
            });
            waitThread();
            // Unlike the GPS listing loop, this loop reports a failure at once through isBreak().
            if(isBreak()) break;
        }

        callbackProgress(syncProgress + 1);

        List<StepDayInfo> removeStepDayInfoList = new ArrayList<>();
        if(runReports != null && needReadStepDayInfoList != null && needReadStepDayInfoList.size() > 0){
            for (StepDayInfo stepDayInfo : needReadStepDayInfoList) {
                boolean isHasSame = false;
                String stepReportTime = stepDayInfo.getDay();
                for (RunReport runReport : runReports) {
                    String startReportTime = DateUtils.getStringByFormat(runReport.getStartTime(),"yyMMdd");
                    String endReportTime = DateUtils.getStringByFormat(runReport.getEndTime(),"yyMMdd");
                    // Precedence makes this (indoor and day equals start day) or (day equals end
                    // day): an outdoor run from 23:50 to 00:20 keeps only the second day's file,
                    // while an indoor session over the same hours keeps both.
                    if(runReport.getRunType() == 2 && stepReportTime.equals(startReportTime)
                            || stepReportTime.equals(endReportTime)) {
                        isHasSame = true;
                    }
                }
                if(!isHasSame){
                    removeStepDayInfoList.add(stepDayInfo);
                }
            }
        } else {
            needReadStepDayInfoList.clear();
        }
        needReadStepDayInfoList.removeAll(removeStepDayInfoList);
    }

    /**
     * Sends the mode flag and blocks until any reply; the reply code is ignored. Both detail
     * readers wrap their reads between true and false.
     */
    protected void switchSyncMode(boolean isSync) {
        BluetoothLERequest.setE2SyncMode(isSync, new OnBleRequestCallback<DeviceInfo.DeviceInfoPull>() {
            @Override
            public void onCallback(int code, DeviceInfo.DeviceInfoPull result) {
                wakeUpThread();
            }
        });
        waitThread();
    }

    private List<StepDayDetailPull> stepDayDetailPullList = new ArrayList<>();
    /**
     * For each kept day reads 1440 entries, one per minute as insertStepCountData times them, in
     * requests of 120, so 12 successful calls per day, then merges them into matching reports.
     */
    public void readStepData(){
        LogUtil.e("手环E2", "读取步数");
        float eachGpsPorgress = 25.f / needReadStepDayInfoList.size();
        switchSyncMode(true);
        for(int position=0; position<needReadStepDayInfoList.size(); position++){
            callbackProgress(syncProgress + position*eachGpsPorgress);
            final StepDayInfo stepDayInfo = needReadStepDayInfoList.get(position);

            int readEnd = 60 * 24;
            int perReadCount = 120;
            fileGetIndex = 0; failCount = 0;
            stepDayDetailPullList.clear();

            while (fileGetIndex < readEnd && !isBreak()) {
                BluetoothLERequest.getE2StepFileDetail(stepDayInfo, fileGetIndex, perReadCount, new OnBleRequestCallback<StepDayDetailPull>() {
                    @Override
                    public void onCallback(int code, StepDayDetailPull result) {
                        LogUtil.e("手环E2", "读取步数详情"+failCount);
                        if (code == 0) {
                            stepDayDetailPullList.add(result);
                            fileGetIndex += perReadCount;
                        } else {
                            if (failCount >= FAIL_COUNT) {
                                fail();
                            }
                            failCount++;
                        }
                        wakeUpThread();
                    }
                });
                waitThread();
                if(isBreak()) break;
            }
            insertStepCountData(stepDayDetailPullList, stepDayInfo);
        }
        switchSyncMode(false);
    }

    /**
     * Each byte is an unsigned step count for one minute of the day. A report matches when the day
     * equals its start or end date, and only positive counts inside the report's start and end
     * times are added, with their total added to the existing step number.
     */
    private void insertStepCountData(List<StepDayDetailPull> stepDayDetailPullList, StepDayInfo stepDayInfo){
        if(stepDayDetailPullList == null || stepDayDetailPullList.size() ==0 ) return;
        String stepReportTime = stepDayInfo.getDay();
        if(runReports != null && runReports.size() >0){
            for (RunReport runReport : runReports) {
                String startReportTime = DateUtils.getStringByFormat(runReport.getStartTime(),"yyMMdd");
                String endReportTime = DateUtils.getStringByFormat(runReport.getEndTime(),"yyMMdd");
                if(stepReportTime.equals(startReportTime) || stepReportTime.equals(endReportTime)){
                    int totalStep = 0;
                    try {
                        List<RunStep> runSteps = runReport.getRunStepList();
                        if(runSteps == null){
                            runSteps = new ArrayList<>();
                        }
                        int indexValue = 0;
                        for (StepDayDetailPull stepDayDetailPull : stepDayDetailPullList) {
                            ByteString byteString = stepDayDetailPull.getList();
                            for (int index = 0; index < byteString.size(); index++) {
                                int stepCount = byteToInt(byteString.byteAt(index));
                                RunStep runStep = new RunStep();
                                // Minute offset is chunk size * chunk index + byte index; with
                                // 120-byte chunks, byte 5 of chunk 2 lands at minute 245, 04:05.
                                runStep.setDataTime(DateUtils.parseDateMill(stepReportTime, "yyMMdd")
                                        + (stepDayDetailPull.getList().size() * indexValue + index) * 60 * 1000);
                                if(stepCount > 0 && runStep.getDataTime() <= runReport.getEndTime()){
                                    if(runStep.getDataTime() >= runReport.getStartTime()) {
                                        totalStep += stepCount;
                                        runStep.setSteps(stepCount);
                                        runSteps.add(runStep);
                                        LogUtil.e("累计步数-->", runStep.getDataTime()+"--"+runReport.getEndTime()+"---"+runReport.getStartTime()+"--->"+totalStep);
                                    }
                                }
                            }
                            indexValue++;
                        }
                        runReport.setRunStepList(runSteps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runReport.setStepNumber(totalStep + runReport.getStepNumber());
                }
            }
        }
    }

    private List<HRDayInfo> needReadHrDayInfoList = new ArrayList<>();
    private List<HRDayDetailPull> hrDayDetailPullList = new ArrayList<>();
    /**
     * Pages heart-rate summaries; only when GPS workouts were found does it keep the days matching
     * a report and download each day's samples between sync-mode switches.
     */
    private void readBPM() {
        LogUtil.e("手环E2", "读取心率");
        needReadHrDayInfoList.clear();
        fileGetIndex = 0; failCount = 0;
        final int readFileCount = Math.min(FAIL_COUNT, hrFileCount);
        while (fileGetIndex < hrFileCount) {
            BluetoothLERequest.getE2HRFileSummary(fileGetIndex, readFileCount, new OnBleRequestCallback<HrDay.HRDayListPull>() {
                @Override
                public void onCallback(int code, HrDay.HRDayListPull result) {
                    if (code == 0) {
                        needReadHrDayInfoList.addAll(result.getListList());
                        fileGetIndex += readFileCount;
                    } else {
                        if (failCount >= FAIL_COUNT) {
                            fail();
                        }
                        failCount++;
                    }
                    // On an error code the same index is requested again.
                    wakeUpThread();
                }
            });
            waitThread();
            if(isFail()) break;
        }

        if(isBreak()) return;
        // The progress left up to 100 is split over the day count read before filtering.
        float eachHrPorgress = (100 - syncProgress) / needReadHrDayInfoList.size();
        if (needReadGPSTimeInfoList != null && needReadGPSTimeInfoList.size() != 0) {
            List<HRDayInfo> removeHrDayInfoList = new ArrayList<>();
            if(runReports != null && needReadHrDayInfoList != null && needReadHrDayInfoList.size() > 0){
                for (HRDayInfo hrDayInfo : needReadHrDayInfoList) {
                    boolean isHasSame = false;
                    String stepReportTime = hrDayInfo.getDay();
                    for (RunReport runReport : runReports) {
                        String startReportTime = DateUtils.getStringByFormat(runReport.getStartTime(),"yyMMdd");
                        String endReportTime = DateUtils.getStringByFormat(runReport.getEndTime(),"yyMMdd");
                        if(stepReportTime.equals(startReportTime) || stepReportTime.equals(endReportTime)) {
                            isHasSame = true;
                        }
                    }
                    if(!isHasSame){
                        removeHrDayInfoList.add(hrDayInfo);
                    }
                }
            } else {
                needReadHrDayInfoList.clear();
            }
            needReadHrDayInfoList.removeAll(removeHrDayInfoList);
            switchSyncMode(true);
            for(int position=0; position<needReadHrDayInfoList.size(); position++){
                callbackProgress(syncProgress + position*eachHrPorgress);
                final HRDayInfo hrDayInfo = needReadHrDayInfoList.get(position);

                // With a 60-second interval a day holds 1440 samples.
                int readEnd = 24 * 60 * 60 / hrDayInfo.getInterval();  //一天的心率采样数
                fileGetIndex = 0;
                hrDayDetailPullList.clear();
                failCount = 0;
                while (fileGetIndex < readEnd && !isBreak()) {
                    // The request passes 0 as its length, and the callback moves the cursor to the
                    // reply's range index plus its payload size, so the watch sets each chunk's
                    // size.
                    BluetoothLERequest.getE2HrFileDetail(hrDayInfo, fileGetIndex, 0, new OnBleRequestCallback<HRDayDetailPull>() {
                        @Override
                        public void onCallback(int code, HRDayDetailPull result) {
                            LogUtil.e("手环E2", "读取心率详情");
                            if (code == 0) {
                                hrDayDetailPullList.add(result);
                                fileGetIndex = result.getRangeIndex() + result.getList().size();
                            } else {
                                if (failCount >= FAIL_COUNT) {
                                    fail();
                                }
                                failCount++;
                            }
                            wakeUpThread();
                        }
                    });
                    waitThread();
                }
                // On failure the day's partial samples are discarded and the loop stops.
                if(isBreak()) break;
                insertBPM(hrDayDetailPullList, hrDayInfo);
            }
            switchSyncMode(false);
        }
    }

    /**
     * Copies any existing heart-rate list, adds positive samples that fall inside the report's
     * time window, and stores the new list on each report whose start or end date matches the day.
     */
    private void insertBPM(List<HRDayDetailPull> hrDayDetailPullList, HRDayInfo hrDayInfo) {
        if(hrDayDetailPullList == null || hrDayDetailPullList.size() ==0 ) return;
        String hrReportTime = hrDayInfo.getDay();
        for (RunReport runReport : runReports) {
            String startReportTime = DateUtils.getStringByFormat(runReport.getStartTime(),"yyMMdd");
            String endReportTime = DateUtils.getStringByFormat(runReport.getEndTime(),"yyMMdd");
            if(hrReportTime.equals(startReportTime) || hrReportTime.equals(endReportTime)){
                try {
                    Collection<RunHeartRate> hrList = runReport.getHrList();
                    List<RunHeartRate> runhearts;
                    if(hrList == null || runReport.getHrList().size() <= 0) {
                        runhearts = new ArrayList<>();
                    } else {
                        runhearts = new ArrayList<>(runReport.getHrList());
                    }
                    for (HRDayDetailPull hrDayDetailPull : hrDayDetailPullList) {
                        ByteString byteString = hrDayDetailPull.getList();
                        for (int index = 0; index < byteString.size(); index++) {
                            //心率
                            int bpm = byteToInt(byteString.byteAt(index));
                            RunHeartRate runHeartRate = new RunHeartRate();
                            runHeartRate.setHr(bpm);
                            // Sample time is midnight of the day plus (range index + byte index) *
                            // interval seconds; interval 60, range index 600 and byte 2 give
                            // 10:02.
                            runHeartRate.setRecordTime(DateUtils.parseDateMill(hrReportTime, "yyMMdd")
                                    + (hrDayDetailPull.getRangeIndex() + index) * hrDayInfo.getInterval() * 1000);
                            if(bpm > 0 && (runHeartRate.getRecordTime() >= runReport.getStartTime()
                                    && runHeartRate.getRecordTime() <= runReport.getEndTime())) {
                                runhearts.add(runHeartRate);
                            }
                        }
                    }
                    runReport.setHrList(runhearts);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the byte as unsigned, so (byte) -56 becomes 200.
     */
    public int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Every call made while the flag is set sends onSyncFail(-2), so each check on a failed sync
     * emits one callback.
     */
    private boolean isBreak() {
        boolean isBreak = isFail();
        if (isBreak) {
            notifyFailResult();
        }
        // 失败返回true
        return isBreak;
    }

    /**
     * The loop guards against spurious wake-ups, and clearing the flag afterwards arms the latch
     * for the next request. An interrupt ends the wait as if woken, with whatever state the
     * callback left.
     */
    private void waitThread(){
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
     * notify() releases the single worker waiting on the monitor.
     */
    private void wakeUpThread(){
        synchronized (synObj) {
            isWoken = true;
            synObj.notify();
        }
    }

    private void notifyFailResult() {
        callbackSyncFail(-2, null);
    }

    /**
     * Marks failure and reports code -1 instead of the -2 sent by isBreak().
     */
    private void callbackFailGpsOpen() {
        fail();
        callbackSyncFail(-1, null);
    }


    private void callbackSyncProgress(int code, String msg) {
        this.currState = code;
        // Passes the state code, the last whole progress value and the number of GPS workouts
        // still queued.
        listener.onSync(code, intProgress, msg, needReadGPSTimeInfoList.size());
    }

    private void callbackSyncFail(int code, String msg) {
        currState = code;
        listener.onSyncFail(code, msg);
    }

    public boolean isSyncing() {
        return isSyncing;
    }

    private void syncStart() {
        isSyncing = true;
        resetFieldValue();
        callbackSyncProgress(2, null);
    }

    /**
     * Resets counters and clears the GPS list after onResult has already received the reports.
     */
    private void syncDone() {
        isSyncing = false;
        resetFieldValue();
    }

    /**
     * Only flags, stage index, progress and the GPS list are reset; runReports and the step and
     * heart-rate lists keep their contents.
     */
    private void resetFieldValue() {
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
        isFail = true;
    }
}
