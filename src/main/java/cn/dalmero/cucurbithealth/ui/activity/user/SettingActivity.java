/*
 * Shows and handles the user settings screen: on creation it displays the combined size of the
 * video and image folders and whether system notifications are allowed for the app, and it
 * rechecks the notification state on every resume. Click handlers bound to the layout open sibling
 * screens, confirm and clear the media and cache folders, or confirm logout. Logout runs exit,
 * which cancels the stored rest alarm, clears saved preferences and user data, unbinds push
 * messaging, stops the device link and opens the login screen. When notifications are off, the
 * message-settings entry shows a dialog that sends the user to the system notification settings
 * instead.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.alarm.AlarmNotificationService;
import cn.dalmero.cucurbithealth.model.bean.user.UserInfo;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.PrivateClauseActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.UserAgreementActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MessageSettingActivity;
import cn.dalmero.cucurbithealth.ui.view.message.MessageNotifyMassager;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.file.FileUtils;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.premiss.NotifyPremissUtils;

import com.dalmero.library.dialog.CBDialogBuilder;

import de.greenrobot.event.EventBus;

import java.io.File;

import net.grandcentrix.tray.AppPreferences;

public class SettingActivity extends BaseTitleCompatActivity {
    private static final String TAG = "SettingActivity";

    @BindView(R.id.totalSize)
    TextView totalSize;

    @BindView(R.id.tvMessageState)
    TextView mTvMessageState;
    /**
     * Obtained in initData and used by logout, both to disconnect a connected device and to stop
     * scans; it stays null until onCreate has run initData.
     */
    private DeviceManager mDeviceManager;

    /**
     * Set only by notifyCheck; it decides whether the message-settings entry opens its screen or
     * shows the enable-notifications dialog.
     */
    private boolean notifyOpen = false;
    /**
     * Guard so at most one enable-notifications dialog is open at a time; it is set when the
     * dialog opens and cleared in its dismiss listener.
     */
    private boolean dialogShow;

    private UserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.set_text);
        setBackView();

        // Cast from a Serializable extra; it is null when the starting intent carries no
        // "user_data" entry.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_data");

        initData();

        notifyCheck();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_setting_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        getDataSize();
        mDeviceManager = DeviceManager.getInstance(getApplication());
    }

    private void notifyCheck(){
        // Queried each time rather than cached, because the user can change the permission in
        // system settings while this screen is paused; onResume calls this again to pick that up.
        boolean flag = NotifyPremissUtils.isNotificationEnabled(getContext());
        if (flag){
            mTvMessageState.setText("已开启");
            notifyOpen = true;
        } else {
            mTvMessageState.setText("未开启");
            notifyOpen = false;
        }
    }

    /**
     * 获取缓存大小
     */
    private void getDataSize(){
        // Example: 3 MB of video and 2 MB of images give a total of 5 MB, which FormatUtils turns
        // into the label text; the cache folder that clearing also deletes is not counted here.
        long videoSize = FileUtils.getTotalSizeOfFilesInDir(new File(SdcardUtils.videoPath));
        long imageSize = FileUtils.getTotalSizeOfFilesInDir(new File(SdcardUtils.imagePath));
        final long total = videoSize + imageSize;

        totalSize.setText(FormatUtils.formatSize(total));
    }

    /**
     * 消息通知设置页面
     */
    @OnClick(R.id.gotoMessageSetting)
    public void gotoMessageSetting(View view){
        // notifyOpen reflects the last notifyCheck, so after the user enables notifications in
        // system settings, the onResume recheck lets this tap open the message settings.
        if(notifyOpen){
            Intent intent = new Intent(getContext(), MessageSettingActivity.class);
            startActivity(intent);
        } else {
            showNofiDialog();
        }
    }

    @OnClick(R.id.gotoUserInfo)
    public void gotoUserInfo(View view){
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        startActivity(intent);
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.gotoClearCache)
    public void gotoClearCache(View view){
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView contentTV = (TextView) contentView.findViewById(R.id.content);
        contentTV.setText(R.string.clear_cache_prompt_text);
        final TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        builder.setView(contentView);
        // The dialog is shown before the listeners are attached; the buttons already belong to its
        // view, and clicks can only be handled after this method returns on the UI thread.
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes first and then recomputes, so the label shows what remains after
                // deletion, before the dialog closes.
                deleteVideoAndImg();
                getDataSize();
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes the video, image and general cache folders through FileUtils.deleteAll; the caller
     * refreshes the size label afterwards.
     */
    private void deleteVideoAndImg(){
        FileUtils.deleteAll(new File(SdcardUtils.videoPath));
        FileUtils.deleteAll(new File(SdcardUtils.imagePath));
        FileUtils.deleteAll(new File(SdcardUtils.cachePath));
    }

    /**
     * 点击用户协议
     */
    @OnClick(R.id.gotoUserAgreement)
    public void gotoUserAgreement(View view){
        startActivity(new Intent(this, UserAgreementActivity.class));
    }

    /**
     * 点击隐私条款
     */
    @OnClick(R.id.gotoPrivateClause)
    public void gotoPrivateClause(View view){
        startActivity(new Intent(this, PrivateClauseActivity.class));
    }

    /**
     * 点击关于
     */
    @OnClick(R.id.gotoAbout)
    public void gotoAbout(View view){
        startActivity(new Intent(this, AbountAcvitiy.class));
    }


    /**
     * 退出登陆
     */
    @OnClick(R.id.btnLogout)
    public void gotoLogout(View view){
        showQuitDialog();
    }

    private void showQuitDialog(){
        final CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView contentTV = (TextView) contentView.findViewById(R.id.content);
        contentTV.setText(R.string.logout_confirm_text);
        final TextView btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from logout is printed and reported through MyCrashReport instead
                // of crashing, and the dialog is dismissed either way; a failure inside exit skips
                // the disconnect call after it.
                try {
                    exit();
                    mDeviceManager.deviceDisconnect();
                } catch (Exception e){
                    e.printStackTrace();
                    MyCrashReport.reportCaughtException(getContext(), e);
                }
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.gotoResetPassword)
    public void gotoResetPassword(View view){
        startActivity(new Intent(this, UserResetPasswordActivity.class));
    }

    private void exit() {
        // A stored id of -1 means there is no rest alarm, so only a real id is passed to
        // AlarmNotificationService for removal.
        long restId = CuApplication.getUserInfoDataProvider().getAlarmRestId();
        if (restId != -1) {
            AlarmNotificationService.removeAlarmTrigger(CuApplication.getContext(), restId);
        }
        // Clears the Tray preferences, then the user and HTTP data stores, so no session data
        // carries over to the next login.
        AppPreferences appPreferences = new AppPreferences(CuApplication.getContext());
        appPreferences.clear();
        CuApplication.getUserInfoDataProvider().clearAll();
        CuApplication.getHttpDataPreference().clearAll();
        MessageNotifyMassager.unBindAccount();
        // A connected device is disconnected; otherwise both stopDalmeroScan and r5sStopScan are
        // called to end any scanning.
        if (mDeviceManager.isConnect()) {
            mDeviceManager.deviceDisconnect();
        } else {
            mDeviceManager.stopDalmeroScan();
            mDeviceManager.r5sStopScan();
        }
        // LoginActivity is requested before the EmptyEvent is posted on the default EventBus, so
        // subscribers receive the event after the login screen has been started.
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new EmptyEvent());
    }
    
    /**
     * 未开启通知弹框
     */
    public void showNofiDialog() {
        // Returns early while a dialog from an earlier tap is still open, which prevents stacked
        // dialogs.
        if (dialogShow) {
            return;
        }
        dialogShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView contentTV = (TextView) view.findViewById(R.id.content);

        int customType = CuApplication.getUserInfoDataProvider().getCustomType();
        // A custom type of 2 selects the _vip prompt string, and every other value uses the
        // _normal one.
        if (customType == 2) {
            contentTV.setText(R.string.push_message_open_prompt_text_vip);
        } else {
            contentTV.setText(R.string.push_message_open_prompt_text_normal);
        }

        final TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        // The confirm button takes the cancel color resource and the cancel button takes the
        // confirm one, and the confirm label is replaced with its own text.
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        btnConfirm.setText("去开启");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // NEW_TASK lets the system settings screen open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Android O and later use the app notification settings action with
                    // EXTRA_APP_PACKAGE; Lollipop up to O use the same action string with
                    // app_package and app_uid extras; older versions only get the app details
                    // page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    } else {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    }

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }

                // Dismissing fires the listener below, which clears dialogShow.
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The listener runs however the dialog closes, including a touch outside it, so the
        // dialogShow guard is reset each time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShow = false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first Back press finishes the activity explicitly and still passes the event to the
        // base handler; repeated key events and other keys go straight to the base handler.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks after the user returns from system settings, so the status label and notifyOpen
        // match the current permission.
        notifyCheck();
    }
}
