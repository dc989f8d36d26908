/*
 * Base for full-screen portrait activities. onCreate sets up the window with no title bar,
 * portrait only and the font scale pinned at 1.0. It then inflates the layout a subclass names
 * through getContentViewId, binds its views, takes the shared HttpManager, and registers with the
 * default EventBus and the crash reporter; onDestroy removes those registrations again. While
 * registered, the activity finishes on any EmptyEvent and shows a PushMessageEvent only when it is
 * in the foreground.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.utils.ActivityList;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.activity.RxAppActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BaseActivity extends RxAppActivity {

    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityList.add(this);
        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 不让横向显示
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView so the inflated views are sized with the pinned font scale;
        // requestWindowFeature above likewise has to come before setContentView or Android throws.
        resetFontSize();//重设字体
        setContentView(getContentViewId());
        // Must follow setContentView, because binding looks up the annotated views in the inflated
        // layout.
        ButterKnife.bind(this);
        initHttp();
        EventBus.getDefault().register(this);
        MyCrashReport.register(CuApplication.getContext());
        // Assigned last, so getContext returns null if called before this onCreate has finished.
        context = this;
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void onDestroy() {
        PushMessageManager.dismissMsg();
        ActivityList.remove(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyCrashReport.unregister();
    }

    /** 得到contentViewId */
    public abstract int getContentViewId();

    public HttpManager httpManager;

    /**
     * 初始化HTTP管理对象
     */
    private void initHttp() {
        httpManager = HttpManager.getInstance();
    }

    /**
     * 收到EmptyEvent时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {
        // Every registered activity receives the same EmptyEvent, so one post closes all of them
        // at once.
        finish();
    }

    /**
     * 显示推送消息处理事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pushMessage(PushMessageEvent pushMessageEvent) {
        Log.d("lysh_" + getClass(), "pushMessage: ");
        // 只有在前面才显示
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // RESUMED means the activity is in the foreground; paused or stopped instances that
            // also receive the event only log it.
            PushMessageManager.showMsg(pushMessageEvent, getContext());
        } else {
            Log.d("lysh_" + getClass(), "pushMessage: no resume");
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.onBackPressed, so the superclass's back handling
        // is bypassed.
        finish();
    }

    /**
     * 禁止app字体大小跟随系统字体大小调节
     */
    public void resetFontSize(){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        Configuration newConfig = new Configuration(config);
        // Example: with the system font size at 1.3x, the copy is reset to 1.0, so 14sp text
        // renders at 14sp rather than about 18sp.
        newConfig.fontScale = 1.0f;
        getResources().updateConfiguration(newConfig, metrics);
    }
}
