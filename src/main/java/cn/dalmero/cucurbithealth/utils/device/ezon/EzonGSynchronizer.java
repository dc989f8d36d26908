/*
 * Pulls workout records from a connected watch over BLE on a dedicated thread and turns them into
 * RunReport objects with track points, per-kilometre splits, per-minute steps and heart-rate
 * samples. Each step sends an asynchronous BluetoothLERequest and then blocks in waitThread until
 * that request's callback calls wakeUpThread, so only one request is in flight at a time. run()
 * walks flowIndex through five stages: watch type and GPS state, GPS file listing and filtering,
 * track reading, step-file selection, and step plus heart-rate merging. Callbacks only set the
 * shared fail flag and store their result in a curr* field; the thread checks isBreak between
 * stages and stops there. Progress is kept as a float percentage and reported to the listener only
 * when its integer part rises; on success the listener gets the whole runReports list through
 * onResult.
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

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.zalvelio.sportwatch.ble.outercallback.OnBleProgressListener;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMNameHolder;
import com.zalvelio.sportwatch.ble.protocol.action.entity.WatchTypeHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsCountDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsLocusHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsDataEntity;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsTypeInfo;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 易动手表运动数据的同步线程
 */
public class EzonGSynchronizer extends Thread {

    /**
     * 返回的汇总数据
     */
    private List<RunReport> runReports;

    /**
     * Receives onSync for state and progress, onSyncFail with -1 or -2, and onResult with the
     * finished reports.
     */
    private OnSyncProgressListener listener;

    /**
     * Start times that serve as the allow-list in removeExistGpsFile; when null or empty, every
     * GPS file is dropped.
     */
    private List<DeviceVeriInfo> deviceVeriInfoList;
    /**
     * Current stage of the run() loop; 0 to 4 are work stages and any higher value ends the loop.
     */
    private int flowIndex;
    /**
     * lock used to wait for BLE callbacks
     */
    private Object synObj = new Object();
    /**
     * Set by wakeUpThread and cleared by waitThread, so a callback that fires before the thread
     * starts waiting is not lost and a spurious wakeup just waits again.
     */
    private boolean isWoken;
    /**
     * Float percentage that the stages add to; intProgress holds the last whole number sent to the
     * listener.
     */
    private float syncProgress;
    /**
     * Set by fail() from callbacks or exceptions, read through isBreak after each stage, and
     * cleared only by resetFieldValue.
     */
    private boolean isFail;
    private boolean isSyncing;
    /**
     * Last state code passed to the listener; callbackProgress reuses it for progress-only
     * updates.
     */
    private int currState;
    private int intProgress;

    /**
     * Listens to connection changes for as long as it is registered; a status of -1 during a sync
     * marks failure, reports it, and wakes the blocked thread so its next isBreak check ends the
     * flow.
     */
    private OnDeviceConnectListener mOnDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onConnect(int status, BluetoothDeviceSearchResult result) {
            // Only status -1 is acted on, and only while isSyncing is true; every other status is
            // ignored.
            if (status == -1) {
                if (isSyncing()) {
                    fail();
                    isBreak();
                    wakeUpThread();
                }
            }
        }
    };

    /**
     * GPS summary files listed by the watch, narrowed by removeExistGpsFile to those whose start
     * time is in deviceVeriInfoList.
     */
    private List<FileGpsSummaryHolder> mWatchGpsFileList;
    /**
     * Count data for GPS files that pass the recency and content filters; its size is sent with
     * every onSync, and readBPM skips heart rate when it is empty.
     */
    private List<FileGpsCountDataHolder> needReadGpsList;
    /**
     * Collects the GPS summaries whose type info is 0.
     */
    private List<FileGpsSummaryHolder> needStepFileList;
    /**
     * True when the watch reports type 1; passed to every getGpsCountData call.
     */
    private boolean isNewWatch;
    /**
     * Type info of the GPS file being processed, overwritten for each file before its count
     * request.
     */
    private GpsTypeInfo currGpsTypeInfo;
    private List<FileStepSummaryHolder> stepList;
    /**
     * The curr* fields each hold the latest successful callback result; the sync thread reads them
     * only after waitThread returns.
     */
    private FileStepDataHolder currFileStepDataHolder;
    private List<FileBPMNameHolder> bpmList;
    private FileBPMDataHolder currBpmData;
    private FileGpsLocusHolder currGpsDataHolder;

    /**
     * Only initializes state; nothing talks to the watch until start() makes the thread enter
     * run().
     */
    public EzonGSynchronizer(OnSyncProgressListener listener, List<DeviceVeriInfo> deviceVeriInfoList) {
        mWatchGpsFileList = new ArrayList<>();
        needReadGpsList = new ArrayList<>();
        needStepFileList = new ArrayList<>();
        isNewWatch = false;
        currGpsTypeInfo = null;
        stepList = new ArrayList<>();
        bpmList = new ArrayList<>();
        runReports = new ArrayList<>();
        isFail = false;
        isSyncing = false;
        flowIndex = 0;
        this.listener = listener;
        this.deviceVeriInfoList = deviceVeriInfoList;
    }

    /**
     * Builds a new synchronizer for each call and starts its thread at once, so every call has its
     * own lists, progress and flags.
     */
    public static void execSync(OnSyncProgressListener syncProgressListener, List<DeviceVeriInfo> deviceVeriInfoList) {
        EzonGSynchronizer synchronizer = new EzonGSynchronizer(syncProgressListener, deviceVeriInfoList);
        synchronizer.start();
    }

    @Override
    public void run() {
        // Resets flags and progress and sends state 2 before any stage runs.
        syncStart();
        BLEManager.getInstance().registerGlobalListener(mOnDeviceConnectListener);
        try {
            boolean isAllDone = false;
            while(true) {
                switch (flowIndex) {
                    case 0:
                        // Each stage first sends state 1 with the current whole-number progress.
                        callbackSyncProgress(1, null);
                        checkGpsStatus();
                        break;
                    case 1:
                        callbackSyncProgress(1, null);
                        readWatchGpsFileList();
                        break;
                    case 2:
                        callbackSyncProgress(1, null);
                        readWatchGpsData();
                        break;
                    case 3:
                        callbackSyncProgress(1, null);
                        compareNeedReadStepFile();
                        break;
                    case 4:
                        callbackSyncProgress(1, null);
                        readStepData();
                        // Both reads share stage 4, so heart rate is merged into the same reports
                        // after their steps.
                        readBPM();
                        break;
                    default:
                        // Reached once flowIndex passes 4; the loop then exits and the success
                        // path below runs.
                        isAllDone = true;
                        break;
                }
                flowIndex++;
                if (isAllDone) {
                    break;
                }
                // After every stage a failure stops the loop; isBreak has already sent
                // onSyncFail(-2) by then.
                if (isBreak()) {
                    break;
                }
            }
            // onResult is sent only when every stage ran without failure, and state 0 is sent just
            // before it.
            if (isAllDone) {
                callbackSyncProgress(0, null);
                listener.onResult(runReports);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail();
            isBreak();
        }
        // Clears the syncing flag and resets progress; runReports is not among the fields reset
        // here.
        syncDone();
    }

    /**
     * 获取手表类型和GPS是否打开
     */
    protected void checkGpsStatus() {
        // State 0 means success in this and every other callback here. When the watch says GPS is
        // open, the sync is marked failed and -1 is sent; otherwise only the watch type is
        // recorded.
        BluetoothLERequest.getDeviceTypeAndStatus(new OnBleRequestCallback<WatchTypeHolder>() {
            @Override
            public void onCallback(int states, WatchTypeHolder data) {
                if (states == 0) {
                    if (data.isGpsOpen()) {
                        callbackFailGpsOpen();
                    } else {
                        isNewWatch = (data.getType() == 1);
                    }
                } else {
                    EzonGSynchronizer.this.fail();
                }
                wakeUpThread();
            }
        });
        // Blocks until the callback above calls wakeUpThread; every request in this class uses
        // this request-then-wait pairing.
        waitThread();
    }

    /**
     * read watch gps file list
     */
    protected void readWatchGpsFileList() {
        // Both lists are rebuilt from scratch on each pass of this stage.
        mWatchGpsFileList.clear();
        needReadGpsList.clear();
        BluetoothLERequest.getGpsSummaryList(new OnBleRequestCallback<List<FileGpsSummaryHolder>>() {
            @Override
            public void onCallback(int states, List<FileGpsSummaryHolder> results) {
                if (states == 0) {
                    mWatchGpsFileList.addAll(results);
                } else {
                    EzonGSynchronizer.this.fail();
                }
                wakeUpThread();
            }
        });
        // mWatchGpsFileList is read only after the listing callback has filled it.
        waitThread();
        // Listing the files counts for two percentage points.
        callbackProgress(syncProgress + 2);

        removeExistGpsFile();

        // Ten percentage points are shared among the filtered files; for example, four files give
        // 2.5 points each.
        float singleDayProgressHalf = 10f / (float) mWatchGpsFileList.size();
        float startProgress = this.syncProgress;
        for (int i = 0; i < mWatchGpsFileList.size(); i++) {
            final FileGpsSummaryHolder holder = mWatchGpsFileList.get(i);
            // Only files whose day offset from now is at most 10 are examined; older files get no
            // requests and add no progress.
            if (DateUtils.getOffectDay2(new Date().getTime(), holder.getDate().getTime()) <= 10) {
                // The type request runs first so the count callback below can read currGpsTypeInfo
                // for the same file.
                BluetoothLERequest.getGpsTypeData(holder, new OnBleRequestCallback<GpsTypeInfo>() {
                    @Override
                    public void onCallback(int states, GpsTypeInfo data) {
                        if (states == 0) {
                            currGpsTypeInfo = data;
                        } else {
                            EzonGSynchronizer.this.fail();
                        }
                        wakeUpThread();
                    }
                });
                waitThread();
                // The list size before the request shows whether the count callback added an entry
                // for this file.
                int countBefore = needReadGpsList.size();
                BluetoothLERequest.getGpsCountData(holder, isNewWatch, new OnBleRequestCallback<FileGpsCountDataHolder>() {
                    @Override
                    public void onCallback(int states, FileGpsCountDataHolder fileGpsCountDataHolder) {
                        if (states == 0) {
                            // A file with a non-zero type is kept when its distance is at least
                            // 100; otherwise it is kept only if both kcal and totalSec are
                            // positive. For example, type 1, distance 80, kcal 20 and 600 s takes
                            // the second path and is kept.
                            if (currGpsTypeInfo != null && currGpsTypeInfo.getType() != 0
                                    && fileGpsCountDataHolder.getDistance() >= 100) {
                                needReadGpsList.add(fileGpsCountDataHolder);
                            } else {
                                if (fileGpsCountDataHolder.getKcal() > 0 && fileGpsCountDataHolder.getTotalSec() > 0) {
                                    needReadGpsList.add(fileGpsCountDataHolder);
                                }
                            }
                        } else {
                            EzonGSynchronizer.this.fail();
                        }
                        wakeUpThread();
                    }
                });
                waitThread();
                if (currGpsTypeInfo.getType() == 0) {
                    // 跑步机运动的文件记入步数文件列表
                    needStepFileList.add(holder);
                }
                // The new entry gets this file's sport type, which readWatchGpsData and
                // convertToGpsLocus use to choose how to build the report.
                if (needReadGpsList.size() > countBefore) {
                    // 最后读取的汇总数据使用当前的运动类型
                    needReadGpsList.get(needReadGpsList.size() - 1).setSportType(currGpsTypeInfo.getType());
                }
                // Progress moves to start plus a share for each file handled; for example, start
                // 3, four files and i=1 give 3 + 2 × 2.5 = 8.
                callbackProgress((i + 1) * singleDayProgressHalf + startProgress);
            }
        }
    }

    // 去除不在校验列表中的gps文件
    public void removeExistGpsFile() {
        // Keeps a GPS file only when its date in milliseconds exactly equals some startTime;
        // removals are collected first so the list is not changed while it is iterated.
        List<FileGpsSummaryHolder> removeList = new ArrayList<>();
        if (mWatchGpsFileList != null && mWatchGpsFileList.size() > 0) {
            for (FileGpsSummaryHolder fileGpsSummaryHolder : mWatchGpsFileList) {
                if (deviceVeriInfoList != null && deviceVeriInfoList.size() > 0) {
                    boolean isExist = false;
                    // 查询是否存在
                    for (DeviceVeriInfo deviceVeriInfo : deviceVeriInfoList) {
                        if (fileGpsSummaryHolder.getDate().getTime() == deviceVeriInfo.getStartTime()) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        removeList.add(fileGpsSummaryHolder);
                    }
                } else {
                    // With no allow-list entries every file goes into removeList, leaving nothing
                    // to read.
                    removeList.add(fileGpsSummaryHolder);
                }
            }
        }
        mWatchGpsFileList.removeAll(removeList);
    }

    /**
     * The float is always stored, but the listener is told only when the whole number rises; for
     * example, 3.4 to 3.9 sends nothing, and 3.9 to 4.1 sends one update with 4.
     */
    private void callbackProgress(float progress) {
        this.syncProgress = progress;
        int intProgress = (int) this.syncProgress;
        if (intProgress > this.intProgress) {
            this.intProgress = intProgress;
            callbackSyncProgress(currState, null);
        }
    }

    /**
     * read watch gps data
     */
    protected void readWatchGpsData() {
        // Twenty-five percentage points are shared among the files to read, and each file's share
        // is filled in from the BLE transfer progress.
        float singleDayProgressHalf = 25f / (float) needReadGpsList.size();
        for (int i = 0; i < needReadGpsList.size(); i++) {
            // Captured for each file so the progress listener can scale 0–100 from this file's
            // starting point.
            final float startProgress = syncProgress;
            // Cleared so a locus left over from the previous file is not paired with this one.
            currGpsDataHolder = null;
            final FileGpsCountDataHolder holder = needReadGpsList.get(i);
            // Type 0 files get no track request; their report is built from the summary alone.
            if (holder.getSportType() == 0) {
                convertToGpsLocus(holder, null);
            } else {
                BluetoothLERequest.getGpsLocusDataFilteInvalidData(
                        holder,
                        new OnBleRequestCallback<FileGpsLocusHolder>() {
                            @Override
                            public void onCallback(int states, FileGpsLocusHolder fileGpsSummaryHolder) {
                                if (states == 0) {
                                    currGpsDataHolder = fileGpsSummaryHolder;
                                } else {
                                    EzonGSynchronizer.this.fail();
                                }
                                wakeUpThread();
                            }
                        }, new OnBleProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                callbackProgress(startProgress + singleDayProgressHalf * progress / 100);
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onEnd(boolean isSuccess) {

                            }
                        });
                waitThread();
                // A failed transfer ends this stage at once, and the remaining files are skipped.
                if (isBreak()) {
                    return;
                }
                // When no locus came back, this file adds no report.
                if (currGpsDataHolder != null) {
                    convertToGpsLocus(holder, currGpsDataHolder);
                }
            }
        }
    }

    /**
     * @param holder 总数据
     * @param locusHolder 轨迹数据
     */
    private void convertToGpsLocus(FileGpsCountDataHolder holder, FileGpsLocusHolder locusHolder) {
        // Builds one report from the summary; a track and splits are added only when locus points
        // exist.
        RunReport runReport = new RunReport();
        // Sport types map as 0→2, 1→1 and 2→4; any other type leaves the run type at its default.
        switch (holder.getSportType()) {
            case 0:
                runReport.setRunType(2);
                break;
            case 1:
                runReport.setRunType(1);
                break;
            case 2:
                runReport.setRunType(4);
                break;
        }
        runReport.setRateSource(CuApplication.getUserInfoDataProvider().getBrackletBrand());
        runReport.setStartTime(holder.getFileNameHolder().getDate().getTime());
        // The end time is the start plus totalSec seconds; for example, 1800 s adds 1,800,000 ms.
        runReport.setEndTime(holder.getFileNameHolder().getDate().getTime() + holder.getTotalSec() * 1000);
        runReport.setDistance(holder.getDistance());
        runReport.setAvgPace(holder.getAvgPace());
        runReport.setCalorie(holder.getKcal());
        runReport.setDuration(holder.getTotalSec());
        // Distance times 3600 divided by duration; for example, 5000 and 1800 give 10000.
        runReport.setAvgSpeed(runReport.getDistance() * 3600 / runReport.getDuration());
        // The track is built only for a non-empty locus map and when the run type is not 2, so
        // type 0 files never get track or split data.
        if (locusHolder != null && locusHolder.getReviceMap() != null && locusHolder.getReviceMap().size() > 0
                && runReport.getRunType() != 2) {
            // 存在轨迹
            List<RunTrack> runTrackList = new ArrayList<>();
            List<RunPace> runPaceList = new ArrayList<>();
            List<String> packageList = locusHolder.getRevicePackage();
            HashMap<String,GpsDataEntity> latLngMap = locusHolder.getReviceMap();
            double distance = 0;
            GpsDataEntity lastGpsDataEntity;
            // Points are keyed "0", "1", … up to the package count, and the index alone gives each
            // point's time offset.
            for (int i = 0; i < packageList.size(); i++) {
                GpsDataEntity gpsDataEntity = latLngMap.get(i + "");
                // Points that are missing or fail isNorData are skipped, but their index still
                // advances, so later points keep their 10 s spacing.
                if (gpsDataEntity != null && gpsDataEntity.isNorData()) {
                    // 创建轨迹
                    RunTrack runTrack = new RunTrack();
                    LatLng latLng = LatLngConverter.convertWorldToMars(new LatLng(gpsDataEntity.getLatitude(), gpsDataEntity.getLongitude()));
                    runTrack.setLatitude(latLng.latitude);
                    runTrack.setLongitude(latLng.longitude);
                    runTrack.setRecordTime(runReport.getStartTime() + i * 10 * 1000);// 10秒一个点
                    runTrack.setRunTime(i * 10);
                        // 计算距离
                    if (i != 0) {
                        lastGpsDataEntity = latLngMap.get((i - 1) + "");
                        if (lastGpsDataEntity != null) {
                            distance += (AMapUtils.calculateLineDistance(
                                    new LatLng(lastGpsDataEntity.getLatitude(), lastGpsDataEntity.getLongitude()),
                                    new LatLng(gpsDataEntity.getLatitude(), gpsDataEntity.getLongitude())));
                        }
                    }
                    // Cumulative metres, truncated to int for the track point.
                    runTrack.setDistance((int) distance);
                    runTrackList.add(runTrack);

                    // The first split is recorded at the first point at or past 1000 m, with pace
                    // as runTime × 1000 / distance; for example, 300 s at 1020 m gives about 294.
                    if (runPaceList.size() == 0) {
                        if (distance >= 1000) {
                            RunPace runPace = new RunPace();
                            runPace.setDistance(runTrack.getDistance());
                            runPace.setRunTime(runTrack.getRunTime());
                            runPace.setRecordTime(runTrack.getRecordTime());
                            runPace.setPace((runPace.getRunTime() * 1000) / runPace.getDistance());
                            runPaceList.add(runPace);
                        }
                    } else {
                        RunPace lastPace = runPaceList.get(runPaceList.size() - 1);
                        // Split n+1 is recorded once distance reaches (n+1) × 1000 m, with pace
                        // taken from the time and distance since the previous split.
                        if (distance >= (runPaceList.size() + 1) * 1000) {
                            RunPace runPace = new RunPace();
                            runPace.setDistance(runTrack.getDistance());
                            runPace.setRunTime(runTrack.getRunTime());
                            runPace.setRecordTime(runTrack.getRecordTime());
                            runPace.setPace((runPace.getRunTime() - lastPace.getRunTime()) * 1000
                                    / (runPace.getDistance() - lastPace.getDistance()));
                            runPaceList.add(runPace);
                        }
                    }
                }
            }
            runReport.setTrailList(runTrackList);

            RunTrack lastTrack = runTrackList.isEmpty() ? null : runTrackList.get(runTrackList.size() - 1);
            // When no full kilometre was covered, one split spans the whole run, using the total
            // duration and the track distance.
            if (runPaceList.size() == 0) {
                // 没有分段配速时
                RunPace paceTemp = new RunPace();
                paceTemp.setDistance((int)distance);
                paceTemp.setRunTime(runReport.getDuration());
                paceTemp.setRecordTime(runReport.getEndTime());
                paceTemp.setPace((int) (runReport.getDuration() * 1000 / distance));
                runPaceList.add(paceTemp);
            } else {
                RunPace lastPace = runPaceList.get(runPaceList.size() - 1);
                // 补上最后一段配速
                if (distance + 5 > lastPace.getDistance() && distance != lastPace.getDistance()) {
                    RunPace newPace = new RunPace();
                    newPace.setDistance((int)distance);
                    newPace.setRunTime((int) ((runReport.getEndTime() - lastPace.getRecordTime()) / 1000));
                    newPace.setRecordTime(lastTrack.getRecordTime());
                    newPace.setPace((int) (newPace.getRunTime() * 1000 / (distance - lastPace.getDistance())));
                    runPaceList.add(newPace);
                }
            }
            runReport.setPaceList(runPaceList);
        }
        // Every summary yields a report, whether or not it has a track.
        runReports.add(runReport);
    }

    /**
     * compare step date needing request
     */
    protected void compareNeedReadStepFile() {
        // The list is refilled from the watch, then narrowed to the days that have a run.
        stepList.clear();
        BluetoothLERequest.getStepSummaryList(false, new OnBleRequestCallback<List<FileStepSummaryHolder>>() {
            @Override
            public void onCallback(int states, List<FileStepSummaryHolder> data) {
                if (states == 0) {
                    stepList.addAll(data);
                } else {
                    fail();
                }
                wakeUpThread();
            }
        });
        waitThread();
        // Listing the step files counts for one percentage point.
        callbackProgress(syncProgress + 1);

        List<FileStepSummaryHolder> removeList = new ArrayList<>();
        // A step file is kept only when its yyyy-MM-dd date equals the start or end date of some
        // report; with no reports, every file is removed.
        if (runReports != null && stepList != null && stepList.size() > 0) {
            for (FileStepSummaryHolder stepSummaryHolder : stepList) {
                String stepDate = DateUtils.getStringByFormat(stepSummaryHolder.getDate().getTime(), "yyyy-MM-dd");
                boolean isExit = false;
                for (RunReport run : runReports) {
                    String runStartDate = DateUtils.getStringByFormat(run.getStartTime(), "yyyy-MM-dd");
                    String runEndDate = DateUtils.getStringByFormat(run.getEndTime(), "yyyy-MM-dd");
                    if (stepDate.equals(runStartDate) || stepDate.equals(runEndDate)) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    removeList.add(stepSummaryHolder);
                }
            }
        } else {
            stepList.clear();
        }
        stepList.removeAll(removeList);
    }

    /**
     * read step data
     */
    public void readStepData() {
        // Shares what remains up to 85 among the files after reserving half a point per file (n/2
        // uses integer division); for example, progress 40 and four files give (85 − 40 − 2) / 4 =
        // 10.75.
        final float singleDayProgressBlock = (85 - syncProgress - stepList.size() / 2) / stepList.size();
        for (int i = 0; i < stepList.size(); i++) {
            final float startProgress = syncProgress;
            FileStepSummaryHolder holder = stepList.get(i);
            BluetoothLERequest.getStepData(holder, false,
                    new OnBleRequestCallback<FileStepDataHolder>() {
                        @Override
                        public void onCallback(int states, FileStepDataHolder data) {
                            if (states == 0) {
                                currFileStepDataHolder = data;
                            } else {
                                EzonGSynchronizer.this.fail();
                            }
                            wakeUpThread();
                        }
                    }, new OnBleProgressListener() {
                        @Override
                        public void onProgress(int progress) {
                            callbackProgress(startProgress + singleDayProgressBlock * progress / 100);
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(boolean isSuccess) {

                        }
                    });
            waitThread();
            // A failed transfer stops step reading, and the current file's data is not merged.
            if (isBreak()) {
                break;
            }
            insertStepCountData(holder);
        }
    }

    /**
     * Adds this day's per-minute step values to every report that covers the day, and adds their
     * sum to its step count.
     */
    private void insertStepCountData(FileStepSummaryHolder needReadStepFile) {
        if (currFileStepDataHolder == null) {
            return;
        }
        if (runReports != null && runReports.size() > 0) {
            // get data
            HashMap<String,List<Integer>> stepHashMap = currFileStepDataHolder.getReviceMap();
            int startTimeTemp = 0;
            int endTimeTemp = 0;
            String dayTemp = DateUtils.getStringByFormat(needReadStepFile.getDate().getTime(), "yyyy-MM-dd");
            for (RunReport run : runReports) {
                int stepTemp = 0;
                String startDayTemp = DateUtils.getStringByFormat(run.getStartTime(), "yyyy-MM-dd");
                String endDayTemp = DateUtils.getStringByFormat(run.getEndTime(), "yyyy-MM-dd");
                // 运动的开始时间和结束时间在一天内
                if (dayTemp.equals(startDayTemp) && dayTemp.equals(endDayTemp)) {
                    startTimeTemp = DateUtils.getHour(run.getStartTime()) * 60 + DateUtils.getMinute(run.getStartTime());
                    endTimeTemp = DateUtils.getHour(run.getEndTime()) * 60 + DateUtils.getMinute(run.getEndTime());
                } else {
                    // 在跨一天
                    if (dayTemp.equals(startDayTemp)) {
                        startTimeTemp = DateUtils.getHour(run.getStartTime()) * 60 + DateUtils.getMinute(run.getStartTime());
                        endTimeTemp = 24 * 60;
                    } else if (dayTemp.equals(endDayTemp)) {
                        startTimeTemp = 0;
                        endTimeTemp = DateUtils.getHour(run.getEndTime()) * 60 + DateUtils.getMinute(run.getEndTime());
                    } else {
                        startTimeTemp = 0;
                        endTimeTemp = 0;
                    }
                }
                    try {
                        List<RunStep> runStepList = run.getRunStepList();
                        if (runStepList == null) {
                            runStepList = new ArrayList<>();
                        }
                        // 每个分组含18分钟的步数
                        for (int j = startTimeTemp / 18; j <= endTimeTemp / 18; j++) {
                            List<Integer> temp = stepHashMap.get(j + "");
                            if (temp == null) {
                                continue;
                            }
                            int startBlock = 0;
                            int endBlock = temp.size();
                            // When start and end fall in the same bucket, both bounds apply to it.
                            if (j == startTimeTemp / 18) {
                                startBlock = startTimeTemp % 18;
                            }
                            if (j == endTimeTemp / 18) {
                                endBlock = endTimeTemp % 18;
                            }

                            for (int k = startBlock; k < endBlock; k++) {
                                int stepTemps = temp.get(k);
                                stepTemp += stepTemps;
                                RunStep step = new RunStep();
                                step.setSteps(stepTemps);
                                // Each sample's time is midnight of the file's day plus (j × 18 +
                                // k) minutes.
                                step.setDataTime(DateUtils.parseDateMill(dayTemp, "yyyy-MM-dd") + (j * 18 + k) * 60 * 1000);
                                runStepList.add(step);
                            }
                        }
                        run.setRunStepList(runStepList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                // Adds to the existing count, so a run that crosses midnight sums values from both
                // days' files.
                run.setStepNumber(run.getStepNumber() + stepTemp);
            }
        }
    }

    private void readBPM() {
        // Lists heart-rate files, keeps those dated on a run's start or end day, and merges each
        // into the reports.
        bpmList.clear();
        BluetoothLERequest.getBPMSummaryList(new OnBleRequestCallback<List<FileBPMNameHolder>>() {
            @Override
            public void onCallback(int states, List<FileBPMNameHolder> data) {
                if (states == 0) {
                    bpmList.addAll(data);
                } else {
                    fail();
                }
                wakeUpThread();
            }
        });
        waitThread();
        if (isBreak()) {
            return;
        }
        // Computed from the list size before filtering, with the same half-point-per-file reserve
        // as the step stage, and filling the way up to 100.
        final float singleDayProgressBlock = (100f - syncProgress - bpmList.size() / 2) / bpmList.size();
        // With no GPS entries to read, heart-rate files are listed but never downloaded.
        if (needReadGpsList == null || needReadGpsList.size() == 0) {
            // 没有运动记录时不读取心率
            return;
        }
        // 去除与运动日期不符的心率文件
        List<FileBPMNameHolder> removeList = new ArrayList<>();
        // Same day filter as the step files: the file's date must equal a report's start or end
        // date.
        if (runReports != null && bpmList != null && bpmList.size() > 0) {
            for (FileBPMNameHolder temp : bpmList) {
                String stepDate = DateUtils.getStringByFormat(temp.getDate().getTime(), "yyyy-MM-dd");
                boolean isExit = false;
                for (RunReport run : runReports) {
                    String runStartDate = DateUtils.getStringByFormat(run.getStartTime(), "yyyy-MM-dd");
                    String runEndDate = DateUtils.getStringByFormat(run.getEndTime(), "yyyy-MM-dd");
                    if (stepDate.equals(runStartDate) || stepDate.equals(runEndDate)) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    removeList.add(temp);
                }
            }
        } else {
            bpmList.clear();
        }
        bpmList.removeAll(removeList);

        for (int i = 0; i < bpmList.size(); i++) {
            final float startProgress = syncProgress;
            FileBPMNameHolder holder = bpmList.get(i);
            BluetoothLERequest.getBPMFileData(holder,
                    new OnBleRequestCallback<FileBPMDataHolder>() {
                        @Override
                        public void onCallback(int states, FileBPMDataHolder data) {
                            if (states == 0) {
                                currBpmData = data;
                            } else {
                                fail();
                            }
                            wakeUpThread();
                        }
                    }, new OnBleProgressListener() {
                        @Override
                        public void onProgress(int progress) {
                            callbackProgress(startProgress + singleDayProgressBlock * progress / 100);
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(boolean isSuccess) {

                        }
                    });
            waitThread();
            // A failed transfer stops heart-rate reading, and the current file is not merged.
            if (isBreak()) {
                break;
            }
            insertBPM(holder);
        }
    }

    /**
     * Uses the same day windows as insertStepCountData, but at three values per minute (one per 20
     * s), so each 18-value bucket covers six minutes.
     */
    private void insertBPM(FileBPMNameHolder holder) {
        if (currBpmData == null) {
            return;
        }
        HashMap<String,List<Integer>> bmpHashMap = currBpmData.getReviceMap();
        int startTimeTemp = 0;
        int endTimeTemp = 0;
        String dayTemp = DateUtils.getStringByFormat(holder.getDate().getTime(), "yyyy-MM-dd");
        for (RunReport run : runReports) {
            String startDayTemp = DateUtils.getStringByFormat(run.getStartTime(), "yyyy-MM-dd");
            String endDayTemp = DateUtils.getStringByFormat(run.getEndTime(), "yyyy-MM-dd");
            if (dayTemp.equals(startDayTemp) && dayTemp.equals(endDayTemp)) {
                startTimeTemp = DateUtils.getHour(run.getStartTime()) * 60 + DateUtils.getMinute(run.getStartTime());
                endTimeTemp = DateUtils.getHour(run.getEndTime()) * 60 + DateUtils.getMinute(run.getEndTime());
            } else {
                if (dayTemp.equals(startDayTemp)) {
                    startTimeTemp = DateUtils.getHour(run.getStartTime()) * 60 + DateUtils.getMinute(run.getStartTime());
                    endTimeTemp = 24 * 60;
                } else if (dayTemp.equals(endDayTemp)) {
                    startTimeTemp = 0;
                    endTimeTemp = DateUtils.getHour(run.getEndTime()) * 60 + DateUtils.getMinute(run.getEndTime());
                } else {
                    startTimeTemp = 0;
                    endTimeTemp = 0;
                }
            }
            // Starts from a copy of the report's existing samples, so data from an earlier file
            // for the same run is kept.
            List<RunHeartRate> runHeartRateList = null;
            if (run.getHrList() != null && run.getHrList().size() > 0) {
                runHeartRateList = new ArrayList<>(run.getHrList());
            } else {
                runHeartRateList = new ArrayList<>();
            }
            // For example, the window 75–100 minutes becomes value indices 225–300: bucket 12 from
            // offset 9 to bucket 16 below offset 12.
            try {
                // 每分钟3个心率值，每个分组含18个值
                for (int j = (startTimeTemp * 3) / 18;
                     j <= (endTimeTemp * 3) / 18; j++) {
                    List<Integer> temp = bmpHashMap.get(j + "");
                    if (temp == null) {
                        continue;
                    }
                    int startBlock = 0;
                    int endBlock = temp.size();
                    if (j == (startTimeTemp * 3) / 18) {
                        startBlock = (startTimeTemp * 3) % 18;
                    }
                    if (j == endTimeTemp * 3 / 18) {
                        endBlock = endTimeTemp * 3 % 18;
                    }

                    for (int k = startBlock; k < endBlock; k++) {
                        int hrValue = temp.get(k);
                        // Values of zero or less are skipped.
                        if (hrValue <= 0) {
                            continue;
                        }
                        RunHeartRate heartRate = new RunHeartRate();
                        heartRate.setHr(hrValue);
                        // Each sample's time is midnight plus (j × 18 + k) × 20 s; for example,
                        // j=12 and k=9 give 4500 s, which is 01:15.
                        heartRate.setRecordTime(DateUtils.parseDateMill(dayTemp, "yyyy-MM-dd") + (j * 18 + k) * 20 * 1000);
                        runHeartRateList.add(heartRate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            run.setHrList(runHeartRateList);
        }
    }

    /**
     * Each call made while the flag is set sends another onSyncFail(-2), so a stage that checks
     * before run() does can cause two reports.
     */
    private boolean isBreak() {
        boolean isFail = isFail();
        if (isFail) {
            notifyFailResult();
        }
        return isFail;
    }

    /**
     * After an interrupt the stack trace is printed and the flag is still cleared, so the caller
     * goes on as if woken.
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
     * Sets the flag before notify so the waiter's loop condition passes even if notify came first.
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

    private void callbackFailGpsOpen() {
        fail();
        callbackSyncFail(-1, null);
    }

    /**
     * State codes sent here are 2 at start, 1 before each stage and 0 on success; every update
     * also carries the intProgress value and the needReadGpsList size.
     */
    private void callbackSyncProgress(int states, String message) {
        this.currState = states;
        listener.onSync(currState, intProgress, message, needReadGpsList.size());
    }

    /**
     * -1 is sent when the watch has GPS open and -2 for any other failure.
     */
    private void callbackSyncFail(int states, String message) {
        this.currState = states;
        listener.onSyncFail(currState, message);
    }

    /**
     * True from syncStart to syncDone; the connect listener ignores disconnects outside that span.
     */
    public boolean isSyncing() {
        return isSyncing;
    }

    private void syncStart() {
        isSyncing = true;
        resetFieldValue();
        callbackSyncProgress(2, null);
    }

    private void syncDone() {
        isSyncing = false;
        resetFieldValue();
    }

    /**
     * Resets only these fields; runReports and the other lists keep their contents.
     */
    private void resetFieldValue() {
        isFail = false;
        flowIndex = 0;
        mWatchGpsFileList.clear();
        intProgress = 0;
        syncProgress = 0;
    }

    private boolean isFail() {
        return isFail;
    }

    /**
     * Only raises the flag; the listener hears of it at the next isBreak call.
     */
    private void fail() {
        isFail = true;
    }
}
