/*
 * Keeps NotificationDetectService running. onCreate schedules a main-thread runnable that runs at
 * once and then every two minutes. Each run checks on a computation thread whether the listener is
 * enabled in secure settings. If it is, the run looks for the listener among the running services,
 * and when it is absent or has crashed, its component is toggled disabled then enabled.
 * onStartCommand decides whether the service runs in the foreground, and onDestroy removes the
 * pending runnable.
 */
package cn.dalmero.cucurbithealth.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import cn.dalmero.cucurbithealth.CuApplication;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppRunningService extends Service {

    /**
     * Two minutes, that is 120000 ms between checks.
     */
    private static final long delayMil = TimeUnit.MINUTES.toMillis(2);
    private Notification.Builder builder;

    private boolean showNotify = false;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        builder = new Notification.Builder(this);
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                setNotificationDetect();
                // Reposting itself at the end keeps the loop going until onDestroy clears the
                // handler.
                handler.postDelayed(this, delayMil);
            }
        });
    }

    private void setNotificationDetect() {
        //检查权限
        Observable.just(getApplication())
                .subscribeOn(Schedulers.computation())
                .filter(
                        new Func1<Application, Boolean>() {
                            @Override
                            public Boolean call(Application application) {
                                // When listener access is off, the filter emits nothing and next
                                // never runs.
                                return NotificationDetectService.checkNotification(AppRunningService.this.getApplicationContext());
                            }
                        })
                .subscribe(new Subscriber<Application>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onNext(Application application) {
                        // next runs on the computation thread chosen by subscribeOn, not on the
                        // main thread.
                        AppRunningService.this.next();
                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
    }

    private void next() {
        Context ctx = getApplicationContext();
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service entry.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        String serviceName = NotificationDetectService.class.getName();
        boolean idRunning = false;
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
            //存在该服务
            if (serviceName.equals(serviceInfo.service.getClassName())) {
                String T = serviceInfo.service.toShortString() + " , "
                        + serviceInfo.lastActivityTime + " ,"
                        + serviceInfo.crashCount + " ,";
                //服务异常则停止检查
                if (serviceInfo.crashCount != 0) {
                    break;
                }
                idRunning = true;

            }

        }
        //服务没起来,直接启动
        if (!idRunning) {
            //重启组件
            PackageManager packageManager = ctx.getPackageManager();
            ComponentName componentName = new ComponentName(ctx, serviceName);

            // The component is disabled and then enabled again. DONT_KILL_APP keeps this process
            // alive while its state changes.
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
            );
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            );

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null){
            // With an intent, the extra decides and defaults to true. A null intent comes from a
            // START_STICKY restart, so the stored preference is used instead.
            showNotify = intent.getBooleanExtra("show_notify", true);
        } else {
            showNotify = CuApplication.getAppPrivicer().isShowNotify();
        }
        if(showNotify){
            // The foreground notification uses id 200 and is built from the plain builder created
            // in onCreate.
            startForeground(200, builder.build());
        }else {
            stopForeground(true);
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
