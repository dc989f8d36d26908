package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.CrashPlayDataSaveProvider;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.sport.StepRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunResultActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayResultActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleIsCloseListener;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.manager.DialogManager;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.onecoder.devicelib.tracker.api.entity.HealthSetEntity;
import com.onecoder.devicelib.tracker.api.entity.RemindEntity;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainTodayActionFragment extends BaseViewPagerV4Fragment {

    protected boolean isVisible;
    private MainActivity activity;

    private DialogManager mDialogManager;
    private String notificationDialogKey = "notification";
    private String runCrashDialogKey = "runCarsh";
    private String planCrashDialogKey = "planCarsh";
    /**
     * Reset from dismiss callbacks; volatile makes the write visible to any thread that reads it.
     */
    private volatile boolean dialogShow;
    public void showNofiDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(R.string.message_remind_open_prompt_text);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system notification-listener access screen, then closes this dialog.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm, cancel and outside touch all pass through here, so the notification key is
        // always released.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialogManager.removeDialog(notificationDialogKey);
                dialogShow = false;
            }
        });
    }

    private DeviceManager mDeviceManager;
    /**
     * Retry reloads both the action list and the message count.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadHealthActionList();
        loadMessageCount();
    }

    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;
    /**
     * Does nothing unless a tracker is connected. A config flag of 1 maps to 1, and every other
     * value, including 0, maps to 2.
     */
    private void sendConfigDalmero(){
        if(mDeviceManager.isTrackerConnect()) {
            BraceletConfig braceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
            RemindEntity framlisteningSet = new RemindEntity();
            framlisteningSet.setWeChat(braceletConfig.getWchatMsgRemind() == 1 ? 1 : 2);
            framlisteningSet.setMissedCall(braceletConfig.getIncomeRemind() == 1 ? 1 : 2);
            framlisteningSet.setQq(braceletConfig.getQqMsgRemind() == 1 ? 1 : 2);
            framlisteningSet.setShortMessage(braceletConfig.getShortMsgRemind() == 1 ? 1 : 2);
            mDeviceManager.setRemindSwitch(framlisteningSet);
            // The long-sit reminder is switched on only for a value of exactly 1.
            mDeviceManager.setLongSitSwitch(braceletConfig.getActivityRemind() == 1);

            // Remind times are stored as "HH:mm-HH:mm"
            int amStartHour = 7;
            int amStartMinute = 0;
            int amEndHour = 10;
            int amEndMinute = 0;
            // Java drops a trailing empty part when splitting, so "08:30-" gives one part and
            // falls back to the defaults entirely. "-11:00" gives two parts and keeps only the
            // default start.
            if(!StringUtils.isEmpty(braceletConfig.getRemindAMTime()) && braceletConfig.getRemindAMTime().split("-").length == 2) {
                String[] amTimeRange = braceletConfig.getRemindAMTime().split("-");
                if(!StringUtils.isEmpty(amTimeRange[0])) {
                    String[] startTime = amTimeRange[0].split(":");
                    amStartHour = Integer.valueOf(startTime[0]);
                    amStartMinute = Integer.valueOf(startTime[1]);
                }
                if(!StringUtils.isEmpty(amTimeRange[1])) {
                    String[] endTime = amTimeRange[1].split(":");
                    amEndHour = Integer.valueOf(endTime[0]);
                    amEndMinute = Integer.valueOf(endTime[1]);
                }
            }

            int pmStartHour = 14;
            int pmStartMinute = 0;
            int pmEndHour = 18;
            int pmEndMinute = 0;
            if(!StringUtils.isEmpty(braceletConfig.getRemindPMTime()) && braceletConfig.getRemindPMTime().split("-").length == 2) {
                String[] pmTimeRange = braceletConfig.getRemindPMTime().split("-");
                if(!StringUtils.isEmpty(pmTimeRange[0])) {
                    String[] startTime = pmTimeRange[0].split(":");
                    pmStartHour = Integer.valueOf(startTime[0]);
                    pmStartMinute = Integer.valueOf(startTime[1]);
                }
                if(!StringUtils.isEmpty(pmTimeRange[1])) {
                    String[] endTime = pmTimeRange[1].split(":");
                    pmEndHour = Integer.valueOf(endTime[0]);
                    pmEndMinute = Integer.valueOf(endTime[1]);
                }

            }

            HealthSetEntity updatePunctuateSet = new HealthSetEntity();
            updatePunctuateSet.setAmStartHH(amStartHour);
            updatePunctuateSet.setAmStartMM(amStartMinute);
            updatePunctuateSet.setAmEndHH(amEndHour);
            updatePunctuateSet.setAmEndMM(amEndMinute);

            updatePunctuateSet.setPmStartHH(pmStartHour);
            updatePunctuateSet.setPmStartMM(pmStartMinute);
            updatePunctuateSet.setPmEndHH(pmEndHour);
            updatePunctuateSet.setPmEndMM(pmEndMinute);
            // The split time is sent to the device unchanged.
            updatePunctuateSet.setIntervalTime(braceletConfig.getSplitTime());
            mDeviceManager.setLongSitInfo(updatePunctuateSet);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(StepRefreshEvent event) {
        // Refreshes only while the page is visible; events that arrive while it is hidden are
        // dropped.
        if(isVisible) {
            loadHealthActionListRefresh();
        }
    }

    /**
     * Missing Bluetooth permissions stop here with a toast. A missing location permission is only
     * requested, and the method still returns true; the answer arrives later in
     * onRequestPermissionsResult under request code 1.
     */
    private boolean checkBlePermission(Context context) {
        int bluetoothCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int bluetoothAdminCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);
        List<String> deniedPermissions = new ArrayList<>();

        if (bluetoothCheck != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add(Manifest.permission.BLUETOOTH);
        }
        if (bluetoothAdminCheck != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add(Manifest.permission.BLUETOOTH_ADMIN);
        }

        if(!deniedPermissions.isEmpty()) {
            ToastUtils.showToast(activity, "请检查蓝牙权限");
            return false;
        }

        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        return true;
    }

    private boolean isFirstCheckBlu = true;
    /**
     * With no context attached, this reports false and clears isFirstCheckBlu. When Bluetooth is
     * off, the listener sets the shared DeviceManager flag.
     */
    public boolean checkBleDevice(){
        if(getContext() == null) {
            isFirstCheckBlu = false;
            return false;
        }
        return DeviceManager.checkBleOpen(getContext(), new BleIsCloseListener(){
            @Override
            public void isClose() {
                DeviceManager.IS_NOT_OPEN_BLE = true;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one checkBlePermission uses. The bracelet is connected only when
        // exactly the fine location permission comes back granted.
        if(requestCode == 1) {
            if(permissions.length == 1 && TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //允许
                connectBracelet();
            } else {
                isFirstCheckBlu = isFirstCheckBlu;
                ToastUtils.showToast(activity, "请允许获取该权限，否则此功能将无法正常使用");
            }
        }
    }

    /**
     * Plan crash data is cleared even when report is null.
     */
    private void clearCrashData(RunReport report) {
        clearCrashPlanData();
        clearCrashRunData(report);
    }

    private void clearCrashPlanData() {
        mCrashPlayDataSaveProvider.clearAll();
    }

    /**
     * A null report is ignored. Otherwise the report is marked type 4 and saved.
     */
    private void clearCrashRunData(RunReport report) {
        if (report == null) {
            return;
        }
        report.setRunDataType(4);
        RunReportDao reportDao = new RunReportDao(getContext());
        reportDao.update(report);
    }

    /**
     * Outside touch cannot close this dialog, so only the OK button dismisses it. str is formatted
     * into the message.
     */
    private void showQuitDistanceInsufficientDialog(String str) {
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(false);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quit_distance_insufficient, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dQPRCTvContent);
        tvContent.setText(getString(R.string.train_distance_insufficient, str));
        TextView tvOk = (TextView) contentView.findViewById(R.id.dQDITvOk);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * When isPlan is false, runReport must be non-null, because its run type picks the wording: 4
     * is cycling, 3 is walking and anything else is running.
     */
    private void showOuOfTimeDialog(final boolean isPlan, final boolean isUpload, final PlayData playData, final RunReport runReport) {
        CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setTouchOutSideCancelable(false);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quit_distance_insufficient, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dQPRCTvContent);
        TextView tvOk = (TextView) contentView.findViewById(R.id.dQDITvOk);
        if (isPlan) {
            tvContent.setText(getString(R.string.train_out_of_time_text, "训练", "训练"));
        } else if (runReport.getRunType() == 4) {
            tvContent.setText(getString(R.string.train_out_of_time_text, "骑行", "骑行"));
        } else if (runReport.getRunType() == 3) {
            tvContent.setText(getString(R.string.train_out_of_time_text, "健走", "健走"));
        } else {
            tvContent.setText(getString(R.string.train_out_of_time_text, "跑步", "跑步"));
        }

        if (isUpload) {
            tvOk.setText("知道了，点击上传数据");
        } else {
            tvOk.setText("我知道了");
        }
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUpload) {
                    if (isPlan) {
                        uploadTrainPlanResult(playData, runReport);
                    } else {
                        // Only run data of type 0 or 2 that can still be uploaded is reset to 0,
                        // saved and uploaded. Only the plan crash data is cleared, because the run
                        // record is still needed for the upload.
                        if ((runReport.getRunDataType() == 0 || runReport.getRunDataType() == 2) && runIsUpload(runReport)) {
                            runReport.setRunDataType(0);
                            RunReportDao dao = new RunReportDao(getContext());
                            dao.update(runReport);
                            uploadRunData(runReport, false);
                            clearCrashPlanData();
                        } else if (!runIsUpload(runReport)) {
                            clearCrashData(runReport);
                        }
                    }

                } else {
                    // Without upload, both the crash plan data and the run record are discarded.
                    clearCrashData(runReport);
                }
                dialog.dismiss();
            }
        });

        // Runs however the dialog closes. It releases the plan or run key and resets dialogShow so
        // the next queued dialog can show.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String typeKey;
                if(isPlan) {
                    typeKey = planCrashDialogKey;
                } else {
                    typeKey = runCrashDialogKey;
                }
                mDialogManager.removeDialog(typeKey);
                dialogShow = false;
            }
        });
    }

    /**
     * A null playData returns before anything is cleared. An uploadable report gets type 5 and
     * joins the train id list; any other report gets type 4, the same value clearCrashRunData
     * writes.
     */
    private void uploadTrainPlanResult(PlayData playData, RunReport runReport) {
        if (playData == null) {
            return;
        }

        if(runReport != null) {
            if (runIsUpload(runReport)) {
                runReport.setRunDataType(5);
                RunReportDao reportDao = new RunReportDao(getContext());
                reportDao.update(runReport);
                TrainUploadRequest uploadRequest = playData.getUploadRequest();
                if(uploadRequest == null) {
                    uploadRequest = new TrainUploadRequest();
                }
                // Module name and sort number are only recorded when the id list is first created,
                // so they come from the first attached report.
                if(uploadRequest.getTrainIds() == null) {
                    uploadRequest.setTrainIds(new ArrayList<Integer>());
                    runReport.setModuleName(playData.getCurrentModule().getName());
                    runReport.setModuleSortNo(playData.getCurrentModule().getModuleSortNo());
                    runReport.setRunDataType(5);
                    RunReportDao dao = new RunReportDao(getContext());
                    dao.update(runReport);
                    playData.setUploadRequest(uploadRequest);
                }
                uploadRequest.getTrainIds().add(runReport.getId());
            } else {
                runReport.setRunDataType(4);
                RunReportDao reportDao = new RunReportDao(getContext());
                reportDao.update(runReport);
            }
        }

        clearCrashPlanData();
        uploadTrainPlanResult(playData);
    }


    /**
     * 0 until the first successful upload sets it. It is a field, so the value carries over
     * between uploads.
     */
    private int planFinish = 0;
    /**
     * First-day results open the full result screen. Otherwise the record screen needs the
     * server's train id, so nothing opens without a response.
     */
    private void startResult(PlayData playData, TrainResultReportResponse response) {
        if (!isSecondDay) {
            Intent intent = new Intent(getContext(), TrainPlayResultActivity.class);
            intent.putExtra("train_result", playData.getUploadRequest());
            intent.putExtra("planFinish", planFinish);
            intent.putExtra("response", response);
            startActivity(intent);
        } else if (response != null){
            Intent intent = new Intent(getContext(), SchemeRecordActivity.class);
            intent.putExtra("train_id", response.getTrainId());
            startActivity(intent);
        }
    }

    private boolean isSecondDay = false;

    private void uploadTrainPlanResult(final PlayData playData) {
        if(playData.getReportRequest().getTrainResultRequestList() != null && playData.getReportRequest().getTrainResultRequestList().size() > 0) {
            double sumCalorie = 0d;
            int sumDuration = 0;
            for(TrainResultRequest trainResultRequest : playData.getReportRequest().getTrainResultRequestList()) {
                // Completed share of the item's time, kept to 4 decimals (HALF_UP). For example,
                // 20 of 30 seconds gives 0.6667, and with a calorie value of 100 that becomes
                // 66.67.
                double temp = new BigDecimal(trainResultRequest.getDuration().intValue()).divide(new BigDecimal(trainResultRequest.getOriDuration().intValue()),4,BigDecimal.ROUND_HALF_UP).doubleValue();
                temp = new BigDecimal(temp).multiply(new BigDecimal(trainResultRequest.getCalorie().intValue())).doubleValue();
                // Each item's calorie is rounded up on its own, but the total below adds the
                // unrounded values. So two items of 10.2 are stored as 11 + 11 = 22, while the
                // report total is ceil(20.4) = 21.
                trainResultRequest.setCalorie((int) Math.ceil(temp));
                sumCalorie = new BigDecimal(sumCalorie).add(new BigDecimal(temp)).doubleValue();
                sumDuration += trainResultRequest.getDuration().intValue();
            }
            // Total calorie and duration are only rewritten when the result list is non-empty;
            // otherwise the report keeps what it already had.
            playData.getReportRequest().setCalorie((int) Math.ceil(sumCalorie));
            playData.getReportRequest().setDuration(sumDuration);
        }

        // This overload reads the upload and report requests without null checks, so both must
        // already be set on playData.
        List<Integer> trainIds = playData.getUploadRequest().getTrainIds();
        if (trainIds != null && trainIds.size() > 0) {
            RunReportDao reportDao = new RunReportDao(getContext());
            List<RunReport> runReports = new ArrayList<>();
            for (Integer trainId : trainIds) {
                // One lookup per id, in list order, so the run result list follows the order the
                // ids were added.
                RunReport runReport = reportDao.getRunResport(trainId.intValue());
                runReports.add(runReport);
            }
            playData.getUploadRequest().setRunTrainResultList(runReports);
        }
        playData.getReportRequest().setStatus(0);
        playData.getUploadRequest().setTrainResult(playData.getReportRequest());
        playData.checkBrackerSource();
        TrainResultReportApi trainResultReportApi = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {
            @Override
            public void onSuccess(TrainResultReportResponse trainResultReportResponse) {
                // Any progress below 1 counts as partly finished (1), otherwise finished (2). On
                // error planFinish keeps its previous value.
                if (trainResultReportResponse.getProgress() < 1f) {
                    planFinish = 1;
                } else {
                    planFinish = 2;
                }
                startResult(playData, trainResultReportResponse);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                startResult(playData, null);
            }

        }, activity);
        trainResultReportApi.setShowProgress(true);
        trainResultReportApi.setLoadContent("上传中...");
        trainResultReportApi.addRequstBody(playData.getUploadRequest());
        activity.httpManager.doHttpDealF(trainResultReportApi);
    }

    /**
     * In the second-day branch the train id comes from the response, so response must be non-null
     * there.
     */
    private void gotoRunfeeling(ResultReportResponse response,
                                                RunReport runReport) {
        if (!isSecondDay) {
            if (runReport != null) {
                Intent intent = new Intent(getContext(), RunResultActivity.class);
                intent.putExtra("run_report_id", runReport.getId());
                intent.putExtra("response", response);
                intent.putExtra("runType", runReport.getRunType());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getContext(), RunRecordDetailActivity.class);
            intent.putExtra("train_id", response.getTrainId());
            startActivity(intent);
        }
    }

}
