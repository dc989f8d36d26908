package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.FirstMonitor;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.bean.user.AdPicture;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainReportApi;
import cn.dalmero.cucurbithealth.model.http.api.user.AdPictureListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunTrainAcitivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.AdPictureDialog;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
import cn.dalmero.cucurbithealth.utils.dialog.manager.DialogManager;
import cn.dalmero.cucurbithealth.utils.download.HaFileDownloadListener;
import cn.dalmero.cucurbithealth.utils.download.task.SingleDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

public class MainTodayActionFragment extends BaseViewPagerV4Fragment {

    private MainActivity activity;

    protected boolean isVisible;
    /**
     * Holds only the reward dialog; the other dialogs use locals of the same name.
     */
    private Dialog dialog;

    private AdPicture adPicture;
    private String activityAdDialogKey = "activityAd";
    private int activityAdDialogPriority = 2;


    private DialogManager mDialogManager;
    /**
     * Set while the ad dialog is up and cleared when a crash dialog closes; the ad response checks
     * it so no ad download starts while it is set.
     */
    private volatile boolean dialogShow = false;
    private String runCrashDialogKey = "runCarsh";
    private String planCrashDialogKey = "planCarsh";

    private int countDown = 3;

    /**
     * Each monitor block is optional; a missing one leaves the matching FirstMonitor flag
     * unchanged.
     */
    private void setFirstMoniror(HealthActionInfo healthActionInfo) {
        FirstMonitor firstMonitor = FirstMonitor.getInstance();
        if (healthActionInfo == null) {
            return;
        }
        if (healthActionInfo.getBloodSugarMonitor() != null) {
            firstMonitor.setFirstBloodSugar(FirstMonitor.getIsFirst(healthActionInfo.getBloodSugarMonitor().getIsFirstTime()));
        }
        if(healthActionInfo.getWeightMonitor() != null){
            firstMonitor.setFirstWeight(FirstMonitor.getIsFirst(healthActionInfo.getWeightMonitor().getIsFirstTime()));
        }
        if(healthActionInfo.getBloodPressureMonitor() != null){
            firstMonitor.setFirstBloodPressure(FirstMonitor.getIsFirst(healthActionInfo.getBloodPressureMonitor().getIsFirstTime()));
            firstMonitor.setFirstDeviceBloodPressure(FirstMonitor.getIsFirst(healthActionInfo.getBloodPressureMonitor().getIsFirstDeviceEnter()));
        }
    }

    public void showPlanNoFinishDialog(int trainType, final int runType, final RunReport finalRunReport, final PlayData finalPlayData, final boolean isRun){
        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        // Type 1 is labelled 运动计划 and 2 自选方案; any other value leaves the layout's own text.
        switch (trainType){
            case 1:
                content.setText(getString(R.string.train_no_finish_text, "运动计划"));
                break;
            case 2:
                content.setText(getString(R.string.train_no_finish_text, "自选方案"));
                break;
        }
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        TextView tvCancel = (TextView)view.findViewById(R.id.btnCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.btnConfirm);
        tvCancel.setText("不继续");
        tvSure.setText("继续训练");
        tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only a run-type session with a saved report resumes in RunTrainAcitivity by
                // report id; everything else resumes in TrainPlayActivity from its crash-continue
                // flag.
                if (runType == PlayData.TRAIN_TYPE_RUN && finalRunReport != null) {
                    Intent intent = new Intent(getContext(), RunTrainAcitivity.class);
                    intent.putExtra("run_report_id", finalRunReport.getId());
                    intent.putExtra("run_flag", true);
                    intent.putExtra(RunTrainAcitivity.CRASH_CONTINUE, true);
                    intent.putExtra("start_flag", true);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                    intent.putExtra(TrainPlayActivity.CRASH_CONTINUE, true);
                    startActivity(intent);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Runs after both continue and cancel, freeing the plan-crash slot in the dialog manager
        // so lower-priority dialogs such as the ad can show again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mDialogManager.removeDialog(planCrashDialogKey);
                dialogShow = false;
            }
        });
        //不是继续跑步，清理数据,上传数据
        final boolean finalIsRun = isRun;
        // Only cancel runs this: the 不继续 button, back, or a tap outside, since touch-outside
        // cancel is on. Choosing to continue only dismisses, so the crash data is kept for the
        // resumed session.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogShow = false;
                String.valueOf(finalIsRun);
                dialogInterface.dismiss();
                // && binds tighter than ||, so this branch uploads whenever runIsUpload passes for
                // the report, even with null finalPlayData; otherwise it needs play data whose
                // isUploadResult holds.
                if (finalPlayData != null && finalPlayData.isUploadResult(getContext()) || runIsUpload(finalRunReport)) {
                    uploadTrainPlanResult(finalPlayData, finalRunReport);
                } else if (runIsUpload(finalRunReport)){
                    finalRunReport.setRunDataType(0);
                    RunReportDao runReportDao = new RunReportDao(getContext());
                    runReportDao.update(finalRunReport);
                    clearCrashPlanData();
                    uploadRunData(finalRunReport, true);
                }else {
                    clearCrashData(finalRunReport);
                    showQuitDistanceInsufficientDialog("训练");
                }
            }
        });
    }

    public void showRunNoFinishDialog(final RunReport runReport, final boolean runDataCommit){

        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        String type = "";
        // Types 1 and 2 both show as 跑步; an unknown type leaves the label empty, so the button
        // reads just 继续.
        switch (runReport.getRunType()){
            case 1:
            case 2:
                type = "跑步";
                break;
            case 3:
                type = "健走";
                break;
            case 4:
                type = "骑行";
                break;
        }
        content.setText(getString(R.string.run_no_finish_text, type));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        TextView tvCancel = (TextView)view.findViewById(R.id.btnCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.btnConfirm);
        tvCancel.setText("不继续");
        tvSure.setText("继续" + type);
        tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), RunActivity.class);
                intent.putExtra("run_report_id", runReport.getId());
                intent.putExtra("run_flag", true);
                intent.putExtra("start_flag", true);
                startActivity(intent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Runs after both continue and cancel, freeing the run-crash slot in the dialog manager.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mDialogManager.removeDialog(runCrashDialogKey);
                dialogShow = false;
            }
        });
        final String finalType = type;
        // Only cancel runs this: the 不继续 button, back, or a tap outside. Continuing only dismisses
        // and leaves the report for RunActivity.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogShow = false;
                String.valueOf(runDataCommit);
                dialogInterface.dismiss();
                //上传服务器
                runReport.setRunDataType(0);
                // A report with a distance of at least 95 is saved and uploaded; a shorter one is
                // deleted from the local table and the user is told it was too short.
                if(runReport.getDistance() >= 95) {
                    RunReportDao runReportDao = new RunReportDao(getContext());
                    runReportDao.update(runReport);
                    uploadRunData(runReport, true);
                }else{
                    showQuitDistanceInsufficientDialog(finalType);
                    RunReportDao runReportDao = new RunReportDao(getContext());
                    runReportDao.deleteById(runReport.getId());
                }
            }
        });
    }

    private void uploadRunData(RunReport runReport, final boolean toFeeling){
        // A local photo is replaced by a copy scaled to 720 by 1280 before upload.
        if (!StringUtils.isEmpty(runReport.getLocalPicPath())) {
            runReport.setPicture(SdcardUtils.getScalePath(getContext(), new File(runReport.getLocalPicPath()),
                    720, 1280));
        }
        // runDataType goes to 1 only on success and back to 0 on error, so a report left at 0 is
        // one the server has not confirmed. The feelings page opens either way, with a null
        // response on failure.
        RunTrainReportApi runReportApi = new RunTrainReportApi(new HttpOnNextListener<ResultReportResponse>() {
            @Override
            public void onError(String e) {
                super.onError(e);
                //失败本地存储
                runReport.setRunDataType(0);
                RunReportDao runReportDao = new RunReportDao(activity);
                runReportDao.update(runReport);
                gotoRunfeeling(null, runReport);
                if (activity.isDestroyed()) {
                    return;
                }
            }

            @Override
            public void onSuccess(ResultReportResponse resultReportResponse) {
                runReport.setRunDataType(1);
                RunReportDao runReportDao = new RunReportDao(activity);
                runReportDao.update(runReport);

                gotoRunfeeling(resultReportResponse, runReport);
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }, activity);
        runReportApi.setShowProgress(true);
        runReportApi.setLoadContent("上传中...");
        runReportApi.addRequstBody(runReport);
        activity.httpManager.doHttpDealF(runReportApi);
    }

    /**
     * Skips once this fragment has shown an ad; adPicture is set only in showAdDialog.
     */
    private void loadAdPicture(){
        if (adPicture != null) {
            return;
        }
        UserRequest baseRequest = new UserRequest();
        AdPictureListApi adPictureListApi = new AdPictureListApi(new HttpOnNextListener<AdPicture>() {
            @Override
            public void onSuccess(AdPicture resultAd) {
                if (resultAd != null) {
                    // Rechecked on response: an ad may have been shown or a crash dialog opened
                    // while the request was pending, and the image goes to external storage, which
                    // needs write permission.
                    if (adPicture == null && !dialogShow && checkSdPermision()) {
                        downloadAd(resultAd);
                    }
                }
            }
        }, activity);
        adPictureListApi.addRequstBody(baseRequest);
        activity.httpManager.doHttpDealF(adPictureListApi);
    }

    private boolean checkSdPermision(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void downloadAd(final AdPicture model) {
        if (!StringUtils.isEmpty(model.getPicture())) {
            // The cached file is named after the last path segment, e.g. "a/b/c.png" is stored as
            // haPath + "c.png"; an existing file is shown without downloading.
            String[] names = model.getPicture().split("/");
            // A value made only of slashes, such as "///", splits to an empty array.
            if (names == null || names.length <= 0) {
                return;
            }
            String path = SdcardUtils.haPath + names[names.length - 1];
            File file = new File(path);
            if (file.exists()) {
                showAdDialog(model);
            }else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                SingleDownloadTask downloadTask = CuApplication.getDownloadManager().addSingleDownloadTask(model.getPicture(), path);
                downloadTask.setListener(new HaFileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // If the download finishes after the user has left this page, no ad is
                        // shown and adPicture stays null, so a later load tries again.
                        if (isVisible) {
                            showAdDialog(model);
                        }
                    }
                });
                downloadTask.start();
            }
        }
    }

    private void showAdDialog(AdPicture adPicture){
        // If a higher-priority dialog holds the manager, nothing is recorded and adPicture stays
        // null, so the ad can be offered again later.
        if (mDialogManager.canShow(activityAdDialogPriority)) {
            mDialogManager.addDialog(activityAdDialogKey, activityAdDialogPriority);
            dialogShow = true;
            Intent intent = new Intent(getContext(), AdPictureDialog.class);
            intent.putExtra("da_data", adPicture);
            startActivityForResult(intent, 10001);
            activity.overridePendingTransition(R.anim.dialog_open, 0);
            // Set only once the ad activity is started, which stops loadAdPicture from requesting
            // again.
            this.adPicture = adPicture;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 with result 1002 carries a reward; only a positive value shows the reward dialog.
        // 10001 is the ad dialog from showAdDialog, and its return clears dialogShow.
        if (requestCode == 1001 && resultCode == 1002) {
            if (data != null) {
                int value = data.getIntExtra("value", 0);
                if (value > 0) {
                    showRewardDialog(value);
                }
            }
        }
        if (requestCode == 10001) {
            dialogShow = false;
        }
    }

    private void showRewardDialog(int vitalityValue){
        countDown = 3;
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(activity, 1f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout,null);
        TextView vitalityValueText = (TextView) view.findViewById(R.id.vitalityValue);
        vitalityValueText.setText("恭喜您获得" + vitalityValue + "个活力值");
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.show();
        // Drops a pending 1001 message from an earlier reward dialog so only one one-second tick
        // is queued, with countDown restarted at 3.
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000);
    }

    private void showWeightAddWeight(){
        float weight = CuApplication.getUserInfoDataProvider().getWeight();
        // A missing or non-positive weight falls back to 70 for sex 1 and 50 otherwise.
        if (weight <= 0) {
            if (CuApplication.getUserInfoDataProvider().getSex() == 1) {
                weight = 70;
            }else {
                weight = 50;
            }
        }
        // 展示体重
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(getActivity(), 1f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setDialoglocation(11);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_weight_dialog_layout,null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnComfirm = (TextView) view.findViewById(R.id.btnComfirm);
        HeightRulerView rulerWeight = (HeightRulerView) view.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) view.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(weight));
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14),
                dip2px(7),dip2px(6), dip2px(12));
        // The range is widened to hold the start value: a weight of 250 gives 20 to 250, a weight
        // of 15 gives 15 to 200.
        float min = weight < 20? weight: 20;
        float max = weight > 200? weight: 200;
        rulerWeight.initViewParam(weight, min, max, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 marks a weight entry; the waistline dialog passes 2.
                loadDataSave(rulerWeight.getValue(), 1, dialog);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 7dp gives 10.5 + 0.5 = 11.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void showWeightAddWaistline(){
        float waistline = CuApplication.getUserInfoDataProvider().getWaistline();
        if (waistline <= 0) {
            if (CuApplication.getUserInfoDataProvider().getSex() == 1) {
                waistline = 80;
            }else {
                waistline = 75;
            }
        }
        // 展示腰围
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(getActivity(), 1f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setDialoglocation(11);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_waistline_dialog_layout,null);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnComfirm = (TextView) view.findViewById(R.id.btnComfirm);
        HeightRulerView rulerWeight = (HeightRulerView) view.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) view.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(waistline));
        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14),
                dip2px(7),dip2px(6), dip2px(12));
        // Unlike the weight ruler, this range stays 40 to 200 whatever the starting waistline.
        rulerWeight.initViewParam(waistline, 40, 200, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataSave(rulerWeight.getValue(), 2, dialog);
            }
        });
    }
}
