/*
 * The "Me" tab of the main screen shows the user's name, avatar, app version and unread-message
 * badge, and opens the other account screens. When it becomes visible in the view pager, it
 * fetches the profile and the newest-message summary from the server. It shows the results and
 * writes the profile back into the application's user data provider. The version-check entry asks
 * the server about updates and shows an update dialog. A separate path uses the shared fields
 * dialog, content, progressBarDownload and filePath to download the APK with progress, request
 * storage permission if needed, and then launch the installer. Badge updates also arrive as
 * EventBus events.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.download.DownInfo;
import cn.dalmero.cucurbithealth.http.download.DownState;
import cn.dalmero.cucurbithealth.http.download.HttpDownManager;
import cn.dalmero.cucurbithealth.http.listener.HttpDownOnNextListener;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.account.SystemVersion;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.bean.user.UserInfo;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.message.MessageNewRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.account.SystemVersionApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.account.SystemVersionRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceTypeActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MyMessageNormalActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.PlanHistoryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.HealthRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.SettingActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.UserFeedbackActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.UserInfoEditActivity;
import cn.dalmero.cucurbithealth.ui.fragment.dialog.UpdateDF;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.AppUtil;
import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

/**
 * Hosted in a view pager and cast to MainActivity in onCreate, so any other host activity fails
 * there with a ClassCastException.
 */
public class MainMeFragment extends BaseViewPagerV4Fragment {
    @BindView(R.id.fMainMeTvMessageCount)
    TextView mMainMeTvMessageCount;
    @BindView(R.id.fMainMeIvMessage)
    ImageView mFMainMeIvMessage;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.versionCode)
    TextView versionCode;
    @BindView(R.id.gotoNext4)
    View handRingReport;
    /**
     * Used for the HTTP manager, the bottom badge and dialogs; it is null until onCreate runs.
     */
    private MainActivity activity;
    /**
     * The last profile returned by the server, passed to the settings and edit screens; until the
     * first successful load, those screens get a null "user_data" extra.
     */
    private UserInfo userInfo;
    /**
     * The newest-message summary handed to the message screens; it is null until loadMessageCount
     * succeeds.
     */
    private MessageNewestList messageNewestList;

    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance.
     */
    protected View rootView;
    @BindView(R.id.userHead)
    RoundedImageView userHead;
    /**
     * Static so that doNext can still reach the version result after the permission dialog
     * returns; loadUpdateInfo sets it, and downloadApk reads it there.
     */
    private static SystemVersion update;
    /**
     * The download dialog, its ProgressBar and its TextView are assigned only in
     * showDownloadDialog; the download listener and updateProgressUi use them afterwards, and
     * updateProgressUi does not null-check the last two.
     */
    private Dialog dialog;
    private ProgressBar progressBarDownload;
    private TextView content;
    /**
     * Written by downloadApk and read later by installApk, so installApk needs downloadApk to have
     * run first.
     */
    private String filePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not MainActivity; every later use of activity
        // relies on this cast.
        activity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates the layout only on the first call; later calls reuse the cached view.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.main_me_layout, container, false);
            // Also gives the same view to the base class through baseRootView.
            baseRootView = rootView;
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onCreateView can run again for the same instance, so the check stops the fragment from
        // registering with EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding runs on every call, even with a cached view, because the fields must point at
        // views before initView reads them.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewPagerFagmentShow(boolean isShow, boolean isFirst, boolean isCallByLifeCircle) {
        // Loads only when the page is shown and the call came from a lifecycle callback or is the
        // first display. For example, isShow=true with isFirst=false and isCallByLifeCircle=false
        // does not reload, and isShow=false never reloads.
        if (isShow && (isCallByLifeCircle || isFirst)) {
            loadUserInfo();
            loadMessageCount();
        }
    }

    private void initView() {
        // Fills the screen from locally cached provider values, so something shows before any
        // network reply arrives.
        versionCode.setText(AppUtil.getVersion(activity));
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getNickname())) {
            userName.setVisibility(View.VISIBLE);
            userName.setText(CuApplication.getUserInfoDataProvider().getNickname());
        }
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getPicPath())) {
            PicUtils.showPic(CuApplication.getUserInfoDataProvider().getPicPath(), userHead, R.drawable.mine_avatar_original);
        } else {
            userHead.setImageResource(R.drawable.mine_avatar_original);
        }
        String mac = CuApplication.getUserInfoDataProvider().getBraceletMac();
        int connectType = CuApplication.getUserInfoDataProvider().getBrackletBrand();

        // The hand-ring report entry is visible only when a bracelet MAC is stored and the brand
        // is 1 or 2. With an empty MAC it is hidden whatever the brand; with a MAC and brand 3 it
        // is also hidden.
        if (StringUtils.isEmpty(mac) || (!(connectType == 1 || connectType == 2))) {
            handRingReport.setVisibility(View.GONE);
        } else {
            handRingReport.setVisibility(View.VISIBLE);
        }
    }

    private void loadUserInfo() {
        UserRequest userRequest = new UserRequest();
        // On success, the profile is shown and then each field is copied into the provider so the
        // next initView starts from fresh values; a null result changes nothing.
        UserInfoApi userInfoApi = new UserInfoApi(new HttpOnNextListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                if (user != null) {
                    userInfo = user;
                    setUserInfo(user);
                    CuApplication.getUserInfoDataProvider().setNickname(user.getUserName());
                    CuApplication.getUserInfoDataProvider().setRealName(user.getRealName());
                    CuApplication.getUserInfoDataProvider().setSex(user.getSex());
                    CuApplication.getUserInfoDataProvider().setBirthday(user.getBirthday());
                    CuApplication.getUserInfoDataProvider().setWeight(user.getWeight());
                    CuApplication.getUserInfoDataProvider().setWaistline(user.getWaistline());
                    CuApplication.getUserInfoDataProvider().setHeight(user.getHeight());
                    CuApplication.getUserInfoDataProvider().setPicPath(user.getPicPath());
                }
            }
        }, activity);
        userInfoApi.addRequstBody(userRequest);
        // Sent through the host activity's httpManager, which is why activity must already be set.
        activity.httpManager.doHttpDealF(userInfoApi);
    }

    private void setUserInfo(UserInfo user) {
        // Each view is checked for null before use, so a reply that arrives when no views are
        // bound is ignored. An empty name leaves the previous label unchanged.
        if (!StringUtils.isEmpty(user.getUserName()) && userName != null) {
            userName.setVisibility(View.VISIBLE);
            userName.setText(user.getUserName());
        }
        if (userHead != null) {
            if (!StringUtils.isEmpty(user.getPicPath())) {
                // Shows the avatar from the path held in the provider rather than from the user
                // argument; only the emptiness test uses user.getPicPath().
                PicUtils.showPic(CuApplication.getUserInfoDataProvider().getPicPath(), userHead, R.drawable.mine_avatar_original);
            } else {
                userHead.setImageResource(R.drawable.mine_avatar_original);
            }
        }
    }

    private void loadMessageCount() {
        UserRequest userRequest = new UserRequest();
        MessageNewestListApi messageNewestListApi = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MessageNewestList messageNewestList1) {
                if (messageNewestList1 != null) {
                    messageNewestList = messageNewestList1;
                    int count = messageNewestList1.getUnreadNum();
                    PushMessageManager.setUnReadMessageCount(messageNewestList1.getUnreadNum());
                    setUnReadMessageCount(count);
                }
            }
        }, activity);
        messageNewestListApi.addRequstBody(userRequest);
        activity.httpManager.doHttpDealF(messageNewestListApi);
    }

    /**
     * Does nothing if the badge view is null. A count below 1 hides both this badge and the
     * activity's badge at index 3. Above 99 it shows "99+". For example, 0 hides, 7 shows "7" and
     * 150 shows "99+", and the same text goes to the activity.
     */
    private void setUnReadMessageCount(int count) {
        if (mMainMeTvMessageCount != null) {
            if (count < 1) {
                mMainMeTvMessageCount.setVisibility(View.GONE);
                if (activity != null) {
                    activity.hideMessageCount(3);
                }
            } else {
                String countString;
                if (count > 99) {
                    countString = String.valueOf("99+");
                } else {
                    countString = String.valueOf(count);
                }
                mMainMeTvMessageCount.setText(countString);
                mMainMeTvMessageCount.setVisibility(View.VISIBLE);
                if (activity != null) {
                    activity.setMessageCount(3, countString);
                }
            }
        }
    }

    @OnClick(R.id.fMainMeIvMessage)
    public void toMessage(View view) {
        // A custom type of 2 opens MyMessageActivity and any other value opens
        // MyMessageNormalActivity; both get the cached summary, which may be null.
        if (CuApplication.getUserInfoDataProvider().getCustomType() == 2) {
            Intent intent = new Intent(getContext(), MyMessageActivity.class);
            intent.putExtra("MessageNewestList", messageNewestList);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), MyMessageNormalActivity.class);
            intent.putExtra("MessageNewestList", messageNewestList);
            startActivity(intent);
        }
    }

    @OnClick(R.id.gotoSetting)
    public void gotoSetting(View view) {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        intent.putExtra("user_data", userInfo);
        startActivity(intent);
    }

    @OnClick(R.id.gotoBasicInfo)
    public void gotoBasicInfo(View view) {
        Intent intent = new Intent(getContext(), UserInfoEditActivity.class);
        intent.putExtra("user_data", userInfo);
        startActivity(intent);
    }

    @OnClick(R.id.gotoPlanHistory)
    public void gotoPlanHistory() {
        startActivity(new Intent(activity, PlanHistoryListActivity.class));
    }



    @OnClick(R.id.gotoNext1)
    public void gotoNext1(View view) {
        // These three entries open the same record-list screen and differ only in the "type" extra
        // they pass: 5, 1 or 6.
        Intent intent = new Intent(activity, SportRecordListActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    @OnClick(R.id.gotoNext2)
    public void gotoNext2(View view) {
        Intent intent = new Intent(activity, SportRecordListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.gotoNext21)
    public void gotoNext21(View view) {
        Intent intent = new Intent(activity, SportRecordListActivity.class);
        intent.putExtra("type", 6);
        startActivity(intent);
    }

    @OnClick(R.id.gotoNext3)
    public void gotoNext3(View view) {
        startActivity(new Intent(activity, HabitHistoryListActivity.class));
    }

    @OnClick(R.id.gotoNext4)
    public void gotoNext4(View view) {
        startActivity(new Intent(getContext(), HealthRecordActivity.class));
    }

    @OnClick(R.id.gotoNext5)
    public void gotoNext5(View view) {
        startActivity(new Intent(getContext(), DeviceTypeActivity.class));
    }

    @OnClick(R.id.gotoNext6)
    public void gotoNext6(View view) {
        startActivity(new Intent(activity, UserFeedbackActivity.class));
    }

    @OnClick(R.id.gotoNext7)
    public void gotoNext7(View view) {
        // Starts the server version check; the result decides between a toast and the update
        // dialog.
        loadUpdateInfo();
    }

    private void loadUpdateInfo() {
        // The request carries type 1, the installed version code and the package name.
        SystemVersionRequest userRequest = new SystemVersionRequest();
        userRequest.setType(1);
        userRequest.setVersion(AppUtil.getVersionCode(activity));
        userRequest.setPackageName(activity.getPackageName());
        SystemVersionApi systemVersionApi = new SystemVersionApi(new HttpOnNextListener<SystemVersion>() {
            @Override
            public void onSuccess(SystemVersion systemVersion) {
                if (systemVersion != null) {
                    // The result is stored in the static field so a later permission callback can
                    // download it. An isUpdate of 0 shows a "no update" toast; any other value
                    // opens UpdateDF with the result.
                    update = systemVersion;
                    if (systemVersion.getIsUpdate() == 0) {
                        ToastUtils.showToast(getContext(), R.string.update_info_no_text);
                    } else {
                        UpdateDF updateDF = UpdateDF.newInstance(systemVersion);
                        updateDF.show(activity, activity.getFragmentManager(), false);
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        }, activity);
        systemVersionApi.addRequstBody(userRequest);
        // This request goes through the HttpManager singleton, not the activity's httpManager.
        HttpManager.getInstance().doHttpDealF(systemVersionApi);
    }

    /**
     * Builds a confirm dialog for an update. Confirm closes it and opens the download dialog.
     * Cancel closes it and, when forceUpdate is 1, also finishes the host activity.
     */
    private void showNoticeDialog(final SystemVersion update) {
        final CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        // Inflated with the application context and no parent; the dialog builder attaches it
        // afterwards.
        View dialogView = LayoutInflater.from(CuApplication.getContext()).inflate(R.layout.dialog_title_content_confirm_layout, null);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        title.setText("检测到版本更新");
        if (StringUtils.isEmpty(update.getRemark())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(update.getRemark());
        }

        final TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
        btnCancel.setTextColor(ContextCompat.getColor(activity, R.color.dialog_confirm_text_color));
        btnConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialog_cancel_text_color));
        if (update.getForceUpdate() == 1) {
            btnCancel.setText(R.string.app_name);
        } else {
            btnCancel.setText("取消");
        }
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        // Outside touches are already disabled, and this consumes the back key while isUpdate is
        // 1, so the user can leave only through the buttons.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && update.getIsUpdate() == 1) {
                    return true;
                }
                return false;
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDownloadDialog(update);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (update.getForceUpdate() == 1) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Assigns the shared dialog, content and progressBarDownload fields before any download
     * starts, so the listener and updateProgressUi find them. Without storage permission it only
     * asks for it and leaves the download to doNext; otherwise it downloads at once and reports
     * any exception instead of crashing.
     */
    private void showDownloadDialog(final SystemVersion update) {
        final CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View dialogView = LayoutInflater.from(CuApplication.getContext()).inflate(R.layout.dialog_content_progress_bar_layout, null);
        content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("正在更新");
        progressBarDownload = (ProgressBar) dialogView.findViewById(R.id.progressBarDownload);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && update.getIsUpdate() == 1) {
                    return true;
                }
                return false;
            }
        });
        //验证是否许可权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value that doNext checks.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            try {
                downloadApk(update);
            } catch (Exception e) {
                e.printStackTrace();
                MyCrashReport.reportCaughtException(getContext(), e);
            }
        }
    }

    private void downloadApk(SystemVersion update) {
        // Uses only the last path segment of the version name, so "1.2.0" gives
        // "…dalmero/dalmero_1.2.0.apk" and "a/b" gives "dalmero_b.apk"; a null name becomes the
        // string "null".
        String versionName = new File(String.valueOf(update.getVersionName())).getName();
        filePath = SdcardUtils.sdPath + "dalmero/dalmero_" + versionName + ".apk";
        File file = new File(filePath);
        DownInfo downInfo = new DownInfo(update.getUrl());
        downInfo.setSavePath(file.getAbsolutePath());
        // The state and the listener are set before startDown so that progress and completion
        // reach this fragment.
        downInfo.setState(DownState.START);
        downInfo.setListener(httpDownOnNextListener);
        HttpDownManager.getInstance().startDown(downInfo);
    }


    /**
     * Created with the fragment, so every download shares this one listener. It reads the dialog
     * field at callback time rather than capturing it.
     */
    private HttpDownOnNextListener httpDownOnNextListener = new HttpDownOnNextListener<DownInfo>() {

        @Override
        public void onNext(DownInfo subjects) {
            if (dialog != null) {
                dialog.dismiss();
            }
            installApk();
        }

        /**
         * 刷新操作UI
         */
        @Override
        public void updateProgress(long readLength, long countLength) {
            updateProgressUi(readLength, countLength);
        }

        // On failure it only closes the dialog; nothing is installed and no message is shown here.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };



    private void updateProgressUi(long readLength, long countLength) {
        // Clamps the read bytes to the total, so the label never goes past the total. For example,
        // 5.2 MB read of 5 MB shows "5 MB/5 MB", and the bar gets the percentage of the clamped
        // value.
        long length = Math.min(readLength, countLength);
        Object[] args = {StringUtils.formatSize(length), StringUtils.formatSize(countLength)};
        content.setText("正在下载" + args[0] + "/" + args[1]);
        progressBarDownload.setProgress(InputUtils.getPercentage(length, countLength));

    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Handles only request code 1. A grant downloads the stored static update. A denial or a
     * cancelled request, which gives an empty array, shows a prompt instead.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // 权限请求被取消时结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadApk(update);
            } else {
                //用户不同意，向用户展示该权限作用
                ToastUtils.showToast(activity, R.string.no_use_prompt_text);
            }
        }
    }

    /**
     * Delivered on the main thread, so the badge views can be changed directly; an event without a
     * list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pushNewMessage(MessageNewRefreshEvent event) {
        if (event.getNewestList() == null) return;
        if (event.getNewestList() != null) {
            setUnReadMessageCount(event.getNewestList().getUnreadNum());
        }
    }

    /**
     * Subscribes to EmptyEvent on the main thread and takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {

    }
}
