/*
 * Runs as a started Android service that uploads locally stored step records to the server every
 * ten minutes. onStartCommand creates the preference store and starts a TimeCount countdown. When
 * the countdown finishes, it uploads only if an auth token is present: uploadStep loads records
 * from StepDao, starting from the saved "stepSyncTime", and loadStepData posts them. A successful
 * reply moves the saved sync times forward, posts a StepRefreshEvent and writes a log line.
 * onFinish starts a new countdown each time, so uploads repeat until onDestroy cancels the timer;
 * START_STICKY asks the system to recreate the service if it is killed.
 */
package cn.dalmero.cucurbithealth.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.dao.StepDao;
import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.DataReport;
import cn.dalmero.cucurbithealth.model.event.sport.StepRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.UserStepReportServiceApi;
import cn.dalmero.cucurbithealth.model.http.request.user.UserStepsReportRequest;
import cn.dalmero.cucurbithealth.utils.CountDownTimer;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class UploadService extends Service {


    /**
     * Holds the records chosen for the upload in progress; uploadStep fills it and the success
     * callback sets it back to null.
     */
    private List<StepData> stepDatas;
    /**
     * 600000 ms is ten minutes, the length of each countdown before onFinish fires.
     */
    private static int duration = 600000;// 十分钟上传一次
    private TimeCount time;
    private AppPreferences appPreferences = null;
    
    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The preferences are created here and not in onCreate, so uploadStep and the callback
        // rely on a start command having run first.
        appPreferences = new AppPreferences(CuApplication.getContext());
        startTimeCount();
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The finished timer is cancelled before startTimeCount replaces the field with a new
            // one.
            time.cancel();
            LogUtil.e("定时器-->" , "定时器结束....");
            // Without an auth token the upload is skipped, but the timer still restarts below, so
            // the service keeps polling until a token appears.
            if (!StringUtils.isEmpty(CuApplication.getHttpDataPreference().getAuthToken())) {
                uploadStep();
            }
            // Restarting from inside onFinish is what makes the upload periodic rather than
            // one-shot.
            startTimeCount();
        }

        @Override
        public void onTick(long millisUntilFinished){
        }
    }

    private void startTimeCount(){
        // The 1000 ms tick interval has no effect on behaviour because onTick is empty; only the
        // finish matters.
        time = new TimeCount(duration, 1000);
        time.start();
    }

    /**
     * 计步数据上传
     */
    private void uploadStep() {
        StepDao stepDao = new StepDao(getBaseContext());
        // If "stepSyncTime" was never saved, the current time is passed as the starting point.
        stepDatas = stepDao.getUploadList(appPreferences.getLong("stepSyncTime", System.currentTimeMillis()));
        if (stepDatas != null && stepDatas.size() > 0) {
            loadStepData();
        }
    }

    /**
     * 上传计步
     */
    private void loadStepData() {
        UserStepsReportRequest request = new UserStepsReportRequest();
        request.setDataList(stepDatas);
        UserStepReportServiceApi api = new UserStepReportServiceApi(new HttpOnNextListener<DataReport>() {
            @Override
            public void onSuccess(DataReport dataReport) {
                // Stored times change only when the server reports both a positive step count and
                // a positive sync time.
                if (dataReport != null && dataReport.getSteps() > 0 && dataReport.getSyncTime() > 0) {
                    // Each saved time only moves forward, so an older server value never
                    // overwrites a newer one.
                    if (appPreferences.getLong("stepSyncTime", 0) < dataReport.getSyncTime()) {
                        appPreferences.put("stepSyncTime", dataReport.getSyncTime());
                    }
                    if (appPreferences.getLong("lastSyncTime", 0) < dataReport.getDeviceSyncTime()) {
                        appPreferences.put("lastSyncTime", dataReport.getDeviceSyncTime());
                    }
                    if (dataReport.getSteps() > 0) {
                        StepRefreshEvent refreshEvent = new StepRefreshEvent(dataReport.getSteps());
                        EventBus.getDefault().post(refreshEvent);
                    }
                    LogUtil.writeLog("上传" + DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                            + ",网-" + dataReport.getSteps() + " ,同步" + dataReport.getSyncTime(), "step_log");
                }
                // Runs on every success callback, even when the report was null or carried no
                // steps.
                stepDatas = null;
            }
        }, this);
        api.addRequstBody(request);
        HttpManager.getInstance().doHttpDealService(api);
    }
}
