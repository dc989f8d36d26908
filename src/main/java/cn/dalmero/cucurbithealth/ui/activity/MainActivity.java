/*
 * Hosts the app's four-page home screen: a pager of four fragments that cannot be swiped and is
 * driven by a tab bar, plus app-wide background work that starts when the screen is created and
 * stops when it is destroyed. onCreate runs a fixed sequence. It registers the step and network
 * receivers, starts the upload and blood-sugar services, schedules a periodic job, and sends user
 * and aerobic requests through httpManager. Their success callbacks write into CuApplication
 * providers. Page changes, step counts and message refreshes go out as EventBus events, and
 * fragments reach back through the public setters for badges, sport plan and flags. Back must be
 * pressed twice within two seconds to leave.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.arch.lifecycle.Lifecycle;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.bloodsugardevice.BloodSugarDeviceService;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeInfo;
import cn.dalmero.cucurbithealth.model.bean.user.UserInfo;
import cn.dalmero.cucurbithealth.model.event.DownFinishEvent;
import cn.dalmero.cucurbithealth.model.event.message.MessageNewRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.model.event.sport.StepEvent;
import cn.dalmero.cucurbithealth.model.event.viewpage.MainVPIndexChangeEvent;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.AerobicInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.receiver.NetReceiver;
import cn.dalmero.cucurbithealth.service.DaemonService;
import cn.dalmero.cucurbithealth.service.UploadService;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeMainActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.MainFindFragment;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthActionFragment;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthCardFragment;
import cn.dalmero.cucurbithealth.ui.fragment.MainMeFragment;
import cn.dalmero.cucurbithealth.ui.fragment.dialog.UpdateDF;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification;
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder;
import com.google.gson.Gson;
import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.dalmero.library.utils.permissions.PermissionsManager;
import com.dalmero.library.utils.permissions.PermissionsResultAction;
import com.onecoder.devicelib.FitBleKit;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseCompatActivity implements BadgeDismissListener, OnTabSelectListener {

    private boolean isAutoLink = true;
    private boolean isCheck = false;
    private boolean isStartService = false;
    private NetReceiver netReceiver;
    private HealthSportPlan sportPlan;
    @BindView(R.id.viewPager) CustomNoSwipeViewPager viewPager;
    @BindView(R.id.tabBar) JPTabBar tabBar;

    @Override
    public void onDismiss(int index) {
    }

    /**
     * Returning false never interrupts a tab selection.
     */
    @Override
    public boolean onInterruptSelect(int index) {
        return false;
    }

    private List<Fragment> list = new ArrayList<>();
    /**
     * The tab bar reads the titles and both icon arrays through their annotations. Their four
     * entries line up by index with the four fragments added in initView, and that same index is
     * what setMessageCount and hideMessageCount take.
     */
    @Titles
    private static final String[] mTitles = {"健康行动", "健康档案", "活动", "我的"};
    @SeleIcons
    private static final int[] mSeleIcons = {
            R.drawable.tab_action_s, R.drawable.tab_record_s, R.drawable.tab_find_s, R.drawable.tab_mine_s
    };
    @NorIcons
    private static final int[] mNormalIcons = {
            R.drawable.tab_action_n, R.drawable.tab_record_n, R.drawable.tab_find_n, R.drawable.tab_mine_n
    };
    private MainHealthActionFragment mTab1;
    private MainHealthCardFragment mTab2;
    private MainFindFragment mTab3;
    private MainMeFragment mTab4;

    @Override
    public int getContentViewId() {
        return R.layout.main_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences the bound viewPager and tabBar, so the layout from
        // getContentViewId must already be set and bound when the steps below run.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
        getPermissions();
        initPushMessageNotify();
        loadUserInfo();
        initNetWorkReceiver();
        if (CuApplication.getHttpDataPreference() != null && CuApplication.getHttpDataPreference().getUserId() != null) {
            CrashReport.setUserId(CuApplication.getHttpDataPreference().getUserId());
        }
        startBloodSugarService();
        checkJobService();
        loadAerobicInfo();
    }

    private void startBloodSugarService(){
        startService(new Intent(this, BloodSugarDeviceService.class));
    }

    private void initData() {
        // stepCountReceiver is assigned by its field initialiser, so it already exists before the
        // views are built. It stays registered until onDestroy.
        IntentFilter filter = new IntentFilter("step_count");
        registerReceiver(stepCountReceiver, filter);
        startService(new Intent(this, UploadService.class));
    }

    public void checkJobService() {
        // JobScheduler exists from Lollipop on, so older devices get no job at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        JobScheduler mJobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        boolean hasBeenScheduled = false;
        // Scanning the pending jobs for the fixed id keeps each new activity instance from
        // scheduling a second copy of a job that is already queued.
        for (JobInfo jobInfo : mJobScheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == 111_123_232) {
                hasBeenScheduled = true;
                break;
            }
        }
        if (hasBeenScheduled) {
            return;
        }
        JobInfo.Builder builder = new JobInfo.Builder(111_123_232, new ComponentName(getPackageName(),
                DaemonService.class.getName()));

        builder.setPeriodic(TimeUnit.SECONDS.toMillis(30));
        // The job is not persisted, so it is dropped on reboot and only comes back when
        // MainActivity is created again.
        builder.setPersisted(false);
        mJobScheduler.schedule(builder.build());
    }

    private BroadcastReceiver stepCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the step_count action is registered, so this check matches every delivery. A
            // missing step extra posts a StepEvent of 0.
            if (intent.getAction().equals("step_count")) {
                EventBus.getDefault().post(new StepEvent(intent.getIntExtra("step", 0)));
            }
        }
    };

    private void initView() {
        mTab1 = new MainHealthActionFragment();
        mTab2 = new MainHealthCardFragment();
        mTab3 = new MainFindFragment();
        mTab4 = new MainMeFragment();
        tabBar.setGradientEnable(true);
        tabBar.setPageAnimateEnable(true);
        tabBar.setTabListener(this);
        tabBar.setBadgeColor(Color.parseColor("#FF7272"));
        list.add(mTab1);
        list.add(mTab2);
        list.add(mTab3);
        list.add(mTab4);
        // The adapter serves fragments in list order, so pager index 0 is mTab1 and index 3 is
        // mTab4.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), list));
        tabBar.setContainer(viewPager);
        tabBar.setDismissListener(this);
        tabBar.setTabListener(this);
        // The middle view is optional in the tab bar. When it is present, tapping it fetches tree
        // info instead of switching pages.
        if(tabBar.getMiddleView()!=null){
            tabBar.getMiddleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadTreeInfo();
                }
            });
        }
        // Swiping is turned off, so pages change only through the tab bar linked by setContainer
        // above.
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Fragments learn which page is visible only through this event.
                EventBus.getDefault().post(new MainVPIndexChangeEvent(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager does not fire onPageSelected for its initial page, so the starting index is
        // posted by hand.
        EventBus.getDefault().post(new MainVPIndexChangeEvent(viewPager.getCurrentItem()));
    }

    private void setData() {
        // Raises the application-wide main flag; onDestroy lowers it again.
        CuApplication.createMain(true);
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: the main flag, both receivers, both started services, and
        // the heart and BLE SDK singletons. unregisterReceiver throws for a receiver that was
        // never registered, so these calls must stay paired with the registrations in initData and
        // initNetWorkReceiver.
        CuApplication.createMain(false);
        unregisterReceiver(stepCountReceiver);
        unregisterReceiver(netReceiver);
        stopService(new Intent(this, UploadService.class));
        stopService(new Intent(this, BloodSugarDeviceService.class));
        HeartManager.getInstance(getApplication()).stop();
        FitBleKit.getInstance().resetSDK();
        super.onDestroy();
    }

    private void loadUserInfo() {
        UserRequest requestParam = new UserRequest();
        requestParam.setUserId(CuApplication.getHttpDataPreference().getUserId());
        UserInfoApi httpHealthListApi = new UserInfoApi(new HttpOnNextListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null body leaves the stored profile values untouched.
                if (userInfo != null) {
                    setData(userInfo);
                }
            }
        }, this);
        httpHealthListApi.addRequstBody(requestParam);
        httpManager.doHttpDealF(httpHealthListApi);
    }

    /**
     * Copies only the picture path, custom type, weight and waistline into the shared provider; no
     * other UserInfo field is stored here.
     */
    private void setData(UserInfo userInfo) {
        CuApplication.getUserInfoDataProvider().setPicPath(userInfo.getPicPath());
        CuApplication.getUserInfoDataProvider().setCustomType(userInfo.getCustomType());
        CuApplication.getUserInfoDataProvider().setWeight(userInfo.getWeight());
        CuApplication.getUserInfoDataProvider().setWaistline(userInfo.getWaistline());
    }

    private void getPermissions() {
        // Every permission declared in the manifest is requested. Both outcomes are ignored, so
        // nothing here waits on the result.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {}
            @Override
            public void onDenied(String permission) {}
        });
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isStartService() {
        return isStartService;
    }

    public void setStartService(boolean startService) {
        isStartService = startService;
    }

    private void loadTreeInfo() {
        UserRequest requestParam = new UserRequest();
        TreeInfoApi treeInfoApi = new TreeInfoApi(new HttpOnNextListener<TreeInfo>() {
            @Override
            public void onSuccess(TreeInfo treeInfo) {
                // Only a non-null result opens the tree screen. sportPlan is passed as it is, and
                // it stays null until a caller has used setSportPlan.
                if (treeInfo != null) {
                    Intent intent = new Intent(MainActivity.this.getContext(), TreeMainActivity.class);
                    intent.putExtra("CHALLENGR_TYPE", treeInfo);
                    intent.putExtra("PLAN_DATA", sportPlan);
                    MainActivity.this.startActivity(intent);
                    // Slides the new screen up from the bottom while this one stays in place.
                    MainActivity.this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_stay);
                }
            }
        }, this);
        treeInfoApi.setLoadContent("加载中");
        // Shows a progress message with the loading text while the request runs, because the user
        // is waiting on the tap.
        treeInfoApi.setShowProgress(true);
        treeInfoApi.addRequstBody(requestParam);
        httpManager.doHttpDealF(treeInfoApi);

    }

    public void setSportPlan(HealthSportPlan sportPlan) {
        this.sportPlan = sportPlan;
    }

    /**
     * i is a tab index from 0 to 3 in mTitles order. The null check covers calls made while tabBar
     * is not bound.
     */
    public void setMessageCount(int i, String count) {
        if(tabBar!=null){
            tabBar.showBadge(i, count);
        }
    }

    public void hideMessageCount(int i) {
        if(tabBar!=null){
            tabBar.hideBadge(i);
        }
    }

    private void initPushMessageNotify() {
        BasicCustomPushNotification buttonNotification = new BasicCustomPushNotification();
        // Builds the notification even while the app is in the foreground, and does not put
        // server-sent options first.
        buttonNotification.setBuildWhenAppInForeground(true);
        buttonNotification.setServerOptionFirst(false);
        // Registered under id 1; the boolean result is only logged.
        boolean result1 = CustomNotificationBuilder.getInstance().setCustomNotification(1, buttonNotification);
        LogUtil.i("lysh_", "onCreate: " + result1);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pushMessage(PushMessageEvent event) {
        if (this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) { // 仅在前台时收到推送后刷新消息列表
            loadMessageCount();
        }
        // While UpdateDF.getmAutoDF() returns an instance, the base handling of the push is
        // skipped. The count refresh above has already run by then.
        if (UpdateDF.getmAutoDF() != null) {
            return;
        }
        super.pushMessage(event);
    }

    private void loadMessageCount() {
        UserRequest requestParam = new UserRequest();
        MessageNewestListApi messageNewestListApi = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>() {
            @Override
            public void onSuccess(MessageNewestList messageNewestList) {
                if (messageNewestList != null) {
                    // Subscribers get the whole list through the event, and the unread number is
                    // stored separately in PushMessageManager.
                    EventBus.getDefault().post(new MessageNewRefreshEvent(messageNewestList));
                    PushMessageManager.setUnReadMessageCount(messageNewestList.getUnreadNum());
                }
            }
        }, this);
        messageNewestListApi.addRequstBody(requestParam);
        httpManager.doHttpDealF(messageNewestListApi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume re-posts index 0 with the resume flag set only while the first page is showing,
        // so subscribers can tell a return to the screen from a tab switch. Other pages get
        // nothing on resume.
        if (viewPager == null || viewPager.getCurrentItem() != 0) {
            return;
        }
        MainVPIndexChangeEvent event = new MainVPIndexChangeEvent(0);
        event.setResume(true);
        EventBus.getDefault().post(event);
    }

    public boolean isAutoLink() {
        return isAutoLink;
    }

    public void setAutoLink(boolean autoLink) {
        isAutoLink = autoLink;
    }

    //点击返回键退出整个程序
    private final int INIT_BACK_CLICK_COUNT = 1;
    /**
     * Counts the presses left before exit. It starts at 1, so one press that shows the toast arms
     * the next press to exit.
     */
    private int mBackClickCount = INIT_BACK_CLICK_COUNT;
    private long mLastClickTime = 0;
    private Toast mBackToast;
    private View exitView;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // abs guards against the clock moving backwards. Example: a first press at 10 000 ms shows
        // the toast and drops the count to 0. A press at 11 500 ms (gap 1 500) then exits, while a
        // press at 12 500 ms (gap 2 500) resets the count to 1 and shows the toast again.
        long timeD = Math.abs(currentTime - mLastClickTime);
        if (timeD > 2000) {
            mBackClickCount = INIT_BACK_CLICK_COUNT;
        }
        if (mBackClickCount < 1) {
            mLastClickTime = 0;
            super.onBackPressed();
            return;
        }
        // Cancelling the previous toast keeps repeated presses from queueing several toasts.
        if (mBackToast != null) {
            mBackToast.cancel();
        }
        mBackToast = Toast.makeText(this, "再按一次退出葫芦+", Toast.LENGTH_SHORT);
        // The custom view is inflated once and reused by every later toast.
        if (exitView == null && getContext() != null) {
            exitView = LayoutInflater.from(getContext()).inflate(R.layout.d_exit_tips, null);
        }
        // Each early return from here on leaves the count and the time unchanged, so that press
        // neither shows a toast nor arms the exit.
        if (exitView == null) {
            return;
        }
        mBackToast.setView(exitView);
        int height = 0;
        try {
            height = DensityUtil.dp2px(74);
        } catch (Throwable e) {
            return;
        }
        if (height == 0) {
            return;
        }
        // Shown 74 dp above the bottom edge.
        mBackToast.setGravity(Gravity.BOTTOM, 0, height);
        mBackToast.show();
        mLastClickTime = currentTime;
        mBackClickCount--;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any pending exit toast when the screen leaves the foreground.
        if (mBackToast != null) {
            mBackToast.cancel();
        }
    }


    private void initNetWorkReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter mFilter = new IntentFilter();
        // Connectivity changes and both Wi-Fi state actions all go to the same NetReceiver, which
        // onDestroy unregisters.
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, mFilter);
    }


    private void loadAerobicInfo() {
        UserRequest userRequest = new UserRequest();
        AerobicInfoApi getInfoListApi = new AerobicInfoApi(new HttpOnNextListener<AerobicInfoResponse>() {
            @Override
            public void onSuccess(AerobicInfoResponse aerobicList) {
                if (aerobicList != null) {
                    // The whole response is stored as one JSON string in the user info provider.
                    Gson gson = new Gson();
                    String listStr = gson.toJson(aerobicList);
                    CuApplication.getUserInfoDataProvider().setAerobicInfo(listStr);
                }
            }
        }, this);
        getInfoListApi.setCache(true);
        getInfoListApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(getInfoListApi);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DownFinishEvent event) {
        // Opens the downloaded package with the system installer. NEW_TASK is set so the installer
        // runs in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(event.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(event.getPath())), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Page changes are already reported through the pager listener, so nothing is done here.
     */
    @Override
    public void onTabSelect(int index) {

    }
}
