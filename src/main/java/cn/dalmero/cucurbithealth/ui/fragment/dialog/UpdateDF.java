/*
 * Shows an app-update prompt built from a SystemVersion and, when the user confirms, downloads the
 * APK through HttpDownManager while a separate progress dialog shows the status. A forced update
 * (getForceUpdate()==1) removes every way to close either dialog without updating. For automatic
 * checks, UpdateDayProvide stores an "updating" flag and the last check time. show() uses them to
 * skip a non-forced prompt shown earlier the same day, or while a download is in progress. The
 * static mAutoDF holds the instance currently shown, and DialogManager is told when the prompt
 * enters and leaves, if the host is MainActivity. When the download finishes, a DownFinishEvent
 * carrying the file path is posted on EventBus.
 */
package cn.dalmero.cucurbithealth.ui.fragment.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.UpdateDayProvide;
import cn.dalmero.cucurbithealth.http.download.DownInfo;
import cn.dalmero.cucurbithealth.http.download.DownState;
import cn.dalmero.cucurbithealth.http.download.HttpDownManager;
import cn.dalmero.cucurbithealth.http.listener.HttpDownOnNextListener;
import cn.dalmero.cucurbithealth.listener.UpdateDFListener;
import cn.dalmero.cucurbithealth.model.bean.account.SystemVersion;
import cn.dalmero.cucurbithealth.model.event.DownFinishEvent;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.adapter.dialog.MaxHeightLayoutManager;
import cn.dalmero.cucurbithealth.ui.adapter.dialog.UpdateDFRVAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.sport.MainTodayActionFragment;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.dialog.manager.DialogManager;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class UpdateDF extends DialogFragment implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Argument key under which newInstance stores the SystemVersion.
     */
    private static String DATA = "data";
    @BindView(R.id.df_update_iv_close)
    ImageView mDfUpdateIvClose;
    @BindView(R.id.df_update_tv_title)
    TextView mDfUpdateTvTitle;
    @BindView(R.id.df_update_rv_content)
    RecyclerView mDfUpdateRvContent;
    @BindView(R.id.df_update_tv_cancel)
    TextView mDfUpdateTvCancel;
    @BindView(R.id.df_update_tv_confirm)
    TextView mDfUpdateTvConfirm;
    private SystemVersion mInfo;
    private String filePath;
    private Activity mActivity;
    private TextView mDTvContent;
    private TextView mDTvConfirm;
    private TextView mDTvCancel;
    /**
     * Second dialog, created in showDownloadDialog. The mD* views below belong to it, so they stay
     * null until confirm is pressed, and the download callbacks check them for null.
     */
    private Dialog mDownLoadDialog;
    private ProgressBar mDPBDownload;
    private View rootView;
    private static boolean isAuto;
    private UpdateDayProvide mUpdateDayProvide;
    /**
     * Set in show() and cleared in dismiss(), so getmAutoDF returns the prompt currently on
     * screen, or null.
     */
    private static UpdateDF mAutoDF;
    private UpdateDFListener mListener;
    private Unbinder bind;
    /**
     * True when show() was called for an automatic check. It decides whether update() persists the
     * updating flag.
     */
    private boolean mAuto;

    public static UpdateDF newInstance(SystemVersion info) {
        UpdateDF df = new UpdateDF();
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(DATA, info);
            df.setArguments(bundle);
            // Also set directly because show() reads mInfo before onCreate has run; onCreate
            // restores it from the arguments after recreation.
            df.setmInfo(info);
        }
        return df;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mInfo = (SystemVersion) bundle.getSerializable(DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.df_update, null);
        bind = ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        if (mActivity == null) {
            return null;
        }
        init();
        initDate();
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroyView() {

        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();

    }

    private void init() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    private void initDate() {
        if (mUpdateDayProvide == null) {
            mUpdateDayProvide = new UpdateDayProvide(CuApplication.getContext());
        }
        if (mInfo != null) {
            mDfUpdateTvTitle.setText("版本" + mInfo.getVersionName() + "更新内容");
            // Each remark becomes one row. MaxHeightLayoutManager caps the list height at 200dp,
            // so long notes scroll inside the dialog.
            List remarks = Arrays.asList(mInfo.getRemarks());
            if (mActivity != null) {
                mDfUpdateRvContent.setLayoutManager(new MaxHeightLayoutManager(mActivity, DensityUtil.dp2px(200)));
            }
            mDfUpdateRvContent.setAdapter(new UpdateDFRVAdapter(remarks, R.layout.i_update_info));
            if (mInfo.getForceUpdate() == 1) {
                //强制更新
                mDfUpdateIvClose.setVisibility(View.GONE);
                mDfUpdateTvCancel.setText("需更新版本才可以使用葫芦+");
                // Replaces the ButterKnife @OnClick listener bound earlier, so the cancel text
                // becomes a plain message that does nothing when tapped.
                mDfUpdateTvCancel.setOnClickListener(null);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consumes only the back key, so a forced update cannot be backed out of;
                        // other keys pass through.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
            } else {
                // Duplicates the @OnClick handler; both simply dismiss the prompt.
                mDfUpdateTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }

    private void initEvent() {

    }

    /**
     * Holds the UI views only through the progress-dialog fields, so it works while the prompt's
     * own dialog is already dismissed.
     */
    private HttpDownOnNextListener httpDownOnNextListener = new HttpDownOnNextListener<DownInfo>() {
        @Override
        public void onNext(DownInfo downInfo) {
            if (mDTvConfirm != null) {
                mDTvConfirm.setText("直接安装");
                mDTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lets the user resend the finish event if the first one did not lead to
                        // installation.
                        EventBus.getDefault().post(new DownFinishEvent(filePath));
                    }
                });
            }
            if (mDTvConfirm != null) {
                mDTvConfirm.setVisibility(View.VISIBLE);
            }
            if (mDTvCancel != null) {
                mDTvCancel.setVisibility(View.VISIBLE);
            }
            // Posted right away on completion. The "install directly" button above only re-posts
            // the same event with the same filePath.
            EventBus.getDefault().post(new DownFinishEvent(filePath));
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
            updateProgressUi(readLength, countLength);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
            // A failed download must clear the persisted flag, or later automatic checks would
            // treat an update as still running.
            clearUpdatting();
            if (mDPBDownload != null) {
                mDPBDownload.setProgress(0);
            }
            if (mDTvContent != null) {
                mDTvContent.setText("下载失败,请检查网络是否正常");
            }
            if (mDTvConfirm != null) {
                mDTvConfirm.setVisibility(View.VISIBLE);
                mDTvConfirm.setText("重新下载");
                mDTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInfo != null) {
                            if (mDTvContent != null) {
                                mDTvContent.setText("正在更新");
                            }
                            if (mDTvConfirm != null) {
                                mDTvConfirm.setVisibility(View.GONE);
                            }
                            if (mDTvCancel != null) {
                                mDTvCancel.setVisibility(View.GONE);
                            }
                            // Retries with the same SystemVersion and saves to the same path that
                            // downloadApk builds from the version name.
                            downloadApk(mInfo);
                        }
                    }
                });
            }
            if (mDTvCancel != null) {
                mDTvCancel.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(R.id.df_update_tv_confirm)
    public void onMDfUpdateTvConfirmClicked() {
        update();
    }

    @OnClick(R.id.df_update_tv_cancel)
    public void onMDfUpdateTvCancelClicked() {
        dismiss();
    }

    /**
     * Hides the prompt's content rather than dismissing it, so that doNext can show it again if
     * storage permission is refused.
     */
    private void update() {
        if (mInfo != null) {
            rootView.setVisibility(View.GONE);
            if (mAuto) {
                // Only automatic prompts set the persisted flag. The 4-argument show() then
                // returns early while it is set.
                mUpdateDayProvide.setUpdatting(true).saveData();
            }
            showDownloadDialog(mInfo);
        }
    }

    private void showDownloadDialog(final SystemVersion info) {
        CBDialogBuilder builder = new CBDialogBuilder(mActivity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(CuApplication.getContext()).inflate(R.layout.dialog_update_progress_layout, null);
        mDTvContent = (TextView) view.findViewById(R.id.content);
        mDTvContent.setText("正在更新");
        mDPBDownload = (ProgressBar) view.findViewById(R.id.progressBarDownload);
        mDTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mDTvCancel = (TextView) view.findViewById(R.id.tv_cancle);
        builder.setView(view);
        mDownLoadDialog = builder.create();
        // Cancelling the progress dialog in any way resets the updating flag.
        mDownLoadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clearUpdatting();
            }
        });
        // In a forced update, the cancel button only shows the explanatory text; otherwise it
        // clears the flag and closes the progress dialog.
        if (info.getForceUpdate() == 1) {
            mDTvCancel.setText("需更新版本才可以使用葫芦+");
            mDTvCancel.setOnClickListener(null);
        } else {
            mDTvCancel.setText("下次再说");
            mDTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearUpdatting();
                    if (mDownLoadDialog != null) {
                        mDownLoadDialog.dismiss();
                    }
                }
            });
        }
        mDownLoadDialog.show();
        mDownLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed only when getIsUpdate()==1; otherwise it is handed on, and back
                // can cancel the dialog.
                if (info.getIsUpdate() == 1) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
                return false;
            }
        });
        // 判断SD有没有读写权限
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the check in doNext. The download starts from there once
            // the permission is granted.
            FragmentCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            try {
                downloadApk(info);
            } catch (Exception e) {
                e.printStackTrace();
                // Unexpected download setup failures are reported instead of crashing, and the
                // progress dialog stays on screen.
                MyCrashReport.reportCaughtException(mActivity.getBaseContext(), e);
            }
        }
    }

    private void downloadApk(SystemVersion info) {
        if (getDialog() != null) {
            // Closes the prompt dialog. The progress dialog is a separate Dialog and stays open.
            getDialog().dismiss();
        }
        // One file per version name under the "dalmero/" folder on the path from SdcardUtils, so
        // each version is saved to its own file and downloading the same version again uses the
        // same path.
        filePath = SdcardUtils.sdPath + "dalmero/dalmero_" + info.getVersionName() + ".apk";
        File file = new File(filePath);
        DownInfo downInfo = new DownInfo(info.getUrl());
        downInfo.setSavePath(file.getAbsolutePath());
        downInfo.setState(DownState.START);
        downInfo.setListener(httpDownOnNextListener);
        HttpDownManager.getInstance().startDown(downInfo);
    }

    private void installApk() {
        //执行安装应用程序
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }

    private void updateProgressUi(long readLength, long countLength) {
        // Clamps the bytes read to the total, so the text and bar never pass 100%. For example,
        // 1200 read of 1000 is shown as 1000/1000.
        readLength = Math.min(readLength, countLength);
        Object[] objects = {StringUtils.formatSize(readLength), StringUtils.formatSize(
                countLength)};
        mDTvContent.setText("正在下载" + objects[0] + "/" + objects[1]);
        mDPBDownload.setProgress(InputUtils.getPercentage(readLength, countLength));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }


    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array counts as a denial, which can happen when the request is
            // interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mInfo != null) {
                    downloadApk(mInfo);
                }
            } else {
                clearUpdatting();
                // On denial, the progress dialog is closed and the hidden prompt content is shown
                // again so the user can retry.
                mDownLoadDialog.dismiss();
                rootView.setVisibility(View.VISIBLE);
                ToastUtils.showToast(mActivity, R.string.no_use_prompt_text);
            }
        }
    }

    private void setmInfo(SystemVersion mInfo) {
        this.mInfo = mInfo;
    }

    private void clearUpdatting() {
        if (mUpdateDayProvide != null && mUpdateDayProvide.isUpdatting()) {
            mUpdateDayProvide.setUpdatting(false).saveData();
        }
    }

    /**
     * Shows the prompt only when mInfo exists and getIsUpdate() is not 0. With auto set, it stays
     * silent while a download is flagged as running, or when a non-forced prompt was already
     * checked today. Otherwise it clears any stale updating flag.
     */
    public void show(Activity activity, FragmentManager fm, boolean auto, boolean isAdd) {
        mActivity = activity;
        mAuto = auto;
        if (mInfo != null && mInfo.getIsUpdate() != 0) {
            if (auto) {
                if (mUpdateDayProvide == null) {
                    mUpdateDayProvide = new UpdateDayProvide(CuApplication.getContext());
                }
                if (mUpdateDayProvide.isUpdatting()) {
                    return;
                }
                if (todayHadCheckUpdate()) {
                    if (mInfo.getForceUpdate() == 0) {
                        return;
                    }
                }
                if (activity instanceof MainActivity) {
                    // Registers the prompt with the MainActivity dialog queue; dismiss() removes
                    // the same key.
                    DialogManager.getInstance((MainActivity) activity).addDialog(MainTodayActionFragment.appUpdateDialogKey,
                            MainTodayActionFragment.appUpdateDialogPriority);
                }
            }
            mAutoDF = this;
            super.show(fm, "升级弹窗");
        } else {
            if (mUpdateDayProvide == null) {
                mUpdateDayProvide = new UpdateDayProvide(CuApplication.getContext());
            }
            if (auto) {
                if (mUpdateDayProvide.isUpdatting()) {
                    mUpdateDayProvide.setUpdatting(false).saveData();
                }
            }
        }
    }

    /**
     * Same as the 4-argument overload except that it does not check the updating flag before
     * todayHadCheckUpdate. That method clears a set flag and returns false, so the prompt is then
     * shown.
     */
    public void show(Activity activity, FragmentManager fm, boolean auto) {
        mAuto = auto;
        if (mInfo != null && mInfo.getIsUpdate() != 0) {
            if (auto) {
                if (todayHadCheckUpdate()) {
                    if (mInfo.getForceUpdate() == 0) {
                        return;
                    }
                }
                if (activity instanceof MainActivity) {
                    DialogManager.getInstance((MainActivity) activity).addDialog(MainTodayActionFragment.appUpdateDialogKey,
                            MainTodayActionFragment.appUpdateDialogPriority);
                }
            }
            mAutoDF = this;
            super.show(fm, "升级弹窗");
        } else {
            if (mUpdateDayProvide == null) {
                mUpdateDayProvide = new UpdateDayProvide(CuApplication.getContext());
            }
            if (auto) {
                if (mUpdateDayProvide.isUpdatting()) {
                    mUpdateDayProvide.setUpdatting(false).saveData();
                }
            }
        }
    }

    /**
     * Returns true when the stored check time falls on today's date. Every false result also saves
     * the current time and clears the updating flag. Example: stored time is yesterday, so the
     * date strings differ, now is saved, false is returned, and the prompt shows; a second call on
     * the same day returns true.
     */
    private boolean todayHadCheckUpdate() {
        if (mUpdateDayProvide == null) {
            mUpdateDayProvide = new UpdateDayProvide(CuApplication.getContext());
        }
        boolean updatting = mUpdateDayProvide.isUpdatting();
        long currentTime = System.currentTimeMillis();
        if (updatting) {
            mUpdateDayProvide.setUpdateTime(currentTime).setUpdatting(false).saveData();
            return false;
        }
        long updateTime = mUpdateDayProvide.getUpdateTime();
        // A stored time of 0 means no earlier check was recorded, so this counts as the first
        // check.
        if (updateTime == 0) {
            mUpdateDayProvide.setUpdateTime(currentTime).setUpdatting(false).saveData();
            return false;
        }
        String currentTimeStr = DateUtils.getStringByFormat(currentTime, "yyyy/MM/dd");
        String updateTimeStr = DateUtils.getStringByFormat(updateTime, "yyyy/MM/dd");
        if (updateTimeStr != null && currentTimeStr != null) {
            boolean equals = updateTimeStr.equals(currentTimeStr);//如果两个时间从数据上判断相等则认为是同一天已经更新过了
            if (!equals) {
                mUpdateDayProvide.setUpdateTime(currentTime).setUpdatting(false).saveData();
            }
            return equals;
        }
        // If either date cannot be formatted, this is treated as already checked, which suppresses
        // non-forced automatic prompts.
        return true;
    }

    public void setDfListener(UpdateDFListener listener) {
        mListener = listener;
    }

    @Override
    public void dismiss() {
        // Clears the static reference and the listener before closing, so getmAutoDF no longer
        // returns this dismissed instance.
        mAutoDF = null;
        if (mListener != null) {
            mListener = null;
        }
        if (mActivity instanceof MainActivity) {
            // The key is removed with getInstance(null). This relies on DialogManager already
            // holding an instance for the MainActivity registered in show().
            DialogManager.getInstance(null).removeDialog(MainTodayActionFragment.appUpdateDialogKey);
        }
        super.dismiss();
    }

    public static UpdateDF getmAutoDF() {
        return mAutoDF;
    }
}
