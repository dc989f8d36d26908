/*
 * Application entry point that builds the app-wide singletons in onCreate and hands them out
 * through static getters. It stores itself first and lets BaseApplication create the HTTP
 * preference store. It then creates the shared-preference, challenge and run providers and
 * initializes the network base URL, page-loading adapter, file downloader, push service and
 * Bluetooth device support. StepService is started last. Every static getter returns a value set
 * in onCreate, so none is usable before the Application has been created.
 */
package cn.dalmero.cucurbithealth;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.dalmero.cucurbithealth.data.privider.ActivityDataProvider;
import cn.dalmero.cucurbithealth.data.privider.AppProvider;
import cn.dalmero.cucurbithealth.data.privider.BraceletConfigProvider;
import cn.dalmero.cucurbithealth.data.privider.ChallengeFinishProvide;
import cn.dalmero.cucurbithealth.data.privider.RunBrackerProvide;
import cn.dalmero.cucurbithealth.data.privider.SharedPreferenceProvider;
import cn.dalmero.cucurbithealth.data.privider.TrainDataProvider;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.data.privider.UserLocalSettingDataProvider;
import cn.dalmero.cucurbithealth.service.StepService;
import cn.dalmero.cucurbithealth.ui.adapter.GlobalAdapter;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.Gloading;
import cn.dalmero.cucurbithealth.utils.download.DownloadManager;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalmero.library.RxRetrofitApp;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 葫芦+ Application：初始化各数据提供者、网络、加载页、下载、推送、蓝牙设备，并启动计步服务
 */
public class CuApplication extends BaseApplication {

    /**
     * Static self-reference behind getContext and getApplication; assigned in onCreate.
     */
    private static CuApplication application;
    private static SharedPreferenceProvider sharedPreferenceProvider;
    private static ChallengeFinishProvide challengeFinishProvide;
    private static RunBrackerProvide runBrackerProvide;
    private static DownloadManager downloadManager;
    /** MainActivity 是否已创建 */
    private static boolean createMain;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so getContext and getApplication already return this
        // instance while BaseApplication.onCreate and everything after it runs.
        application = this;
        super.onCreate();
        sharedPreferenceProvider = new SharedPreferenceProvider(this);
        challengeFinishProvide = ChallengeFinishProvide.getInstance(this);
        runBrackerProvide = RunBrackerProvide.getInstance(this);
        // Registers the base URL from the base_url string resource; HttpManager builds every
        // Retrofit from RxRetrofitApp.getBaseUrl, so this must run before any request is sent.
        RxRetrofitApp.init(this, getString(R.string.base_url));
        Gloading.initDefault(new GlobalAdapter());
        FileDownloader.setup(this);
        downloadManager = new DownloadManager(this);
        initPush();
        DeviceManager.initDevice(this);
        // Started last, after the providers, network layer and device support above are ready.
        startService(new Intent(this, StepService.class));
    }

    private void initPush() {
        PushServiceFactory.init(this);
        // Registers this device with the cloud push service; both callbacks are empty, so the
        // outcome of registration is not acted on here.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static SharedPreferenceProvider getSharedPreferenceProvider() {
        return sharedPreferenceProvider;
    }

    /**
     * The getters from here to getActivityDataProvider each delegate to the shared
     * SharedPreferenceProvider, so calling them before onCreate throws a NullPointerException.
     */
    public static UserInfoDataProvider getUserInfoDataProvider() {
        return sharedPreferenceProvider.getUserInfoDataProvider();
    }

    public static BraceletConfigProvider getBraceletConfigPrivider() {
        return sharedPreferenceProvider.getBraceletConfigProvider();
    }

    public static AppProvider getAppPrivicer() {
        return sharedPreferenceProvider.getAppProvider();
    }

    public static TrainDataProvider getTrainDataProvider() {
        return sharedPreferenceProvider.getTrainDataProvider();
    }

    public static UserLocalSettingDataProvider getUserLocalSettingDataProvider() {
        return sharedPreferenceProvider.getUserLocalSettingDataProvider();
    }

    public static ActivityDataProvider getActivityDataProvider() {
        return sharedPreferenceProvider.getActivityDataProvider();
    }

    public static ChallengeFinishProvide getChallengeFinishProvide() {
        return challengeFinishProvide;
    }

    public static RunBrackerProvide getRunBrackerProvide() {
        return runBrackerProvide;
    }

    public static DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Plain static setter; nothing here resets the flag, so it keeps its last value for the life
     * of the process.
     */
    public static void createMain(boolean create) {
        createMain = create;
    }

    public static boolean isCreateMain() {
        return createMain;
    }
}
