/*
 * Base for portrait activities that host fragments. It does the same lifecycle setup as
 * BaseActivity, except that it requests no title-less window, makes the status bar translucent
 * from KitKat on, registers no crash reporter, and opens a private "app_info" SharedPreferences
 * for subclasses. Subclasses supply the layout through getContentViewId, and after onCreate the
 * bound views, httpManager and sharedPreferences are ready. A loading overlay is built lazily on
 * the first showLoadding or hideLoadding call, and EmptyEvent and PushMessageEvent are handled as
 * in BaseActivity.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.utils.ActivityList;
import cn.dalmero.cucurbithealth.utils.Gloading;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.activity.RxFragmentActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BaseCompatActivity extends RxFragmentActivity {

    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityList.add(this);
        // 不让横向显示
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat); older devices keep an opaque
        // status bar, and BaseTitleCompatActivity hides its subItem under the same condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Runs before setContentView so the layout inflates with font scale 1.0.
        resetFontSize();//重设字体
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initHttp();
        // MODE_PRIVATE keeps the "app_info" file readable only by this app; the field stays null
        // until onCreate reaches this line.
        sharedPreferences = getSharedPreferences("app_info", Context.MODE_PRIVATE);
        EventBus.getDefault().register(this);
        // Assigned last, so getContext returns null until this onCreate returns.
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
        // Any EmptyEvent posted to the default bus finishes every registered instance.
        finish();
    }

    /**
     * 显示推送消息处理事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pushMessage(PushMessageEvent pushMessageEvent) {
        LogUtil.d("lysh_" + getClass(), "pushMessage: ");
        // 只有在前面才显示
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // Shown only by the foreground activity; instances that are paused or stopped just log
            // the event.
            PushMessageManager.showMsg(pushMessageEvent, getContext());
        } else {
            LogUtil.d("lysh_" + getClass(), "pushMessage: no resume");
        }
    }

    /**
     * The Holder. 加载动画
     */
    private Gloading.Holder holder;

    public SharedPreferences sharedPreferences;

    /**
     * show loadding
     */
    protected void showLoadding() {
        // The holder is built on first use, so either method can be called first; later calls
        // reuse the same holder.
        if (holder == null) {
            initLoadding();
        }
        holder.showLoading();
    }

    /**
     * hide loadding
     */
    protected void hideLoadding() {
        if (holder == null) {
            initLoadding();
        }
        // Hiding is done by switching the holder to its load-success state; there is no separate
        // hide call.
        holder.showLoadSuccess();
    }

    /**
     * init loadding
     */
    private void initLoadding() {
        // Wraps this activity using the default Gloading instance; the result is cached in holder.
        holder = Gloading.getDefault().wrap(this);
    }

    /**
     * 禁止app字体大小跟随系统字体大小调节
     */
    public void resetFontSize(){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        Configuration newConfig = new Configuration(config);
        // Only a copy is changed, and then it is applied to this activity's resources; fontScale
        // is the only value that differs from the current configuration.
        newConfig.fontScale = 1.0f;
        getResources().updateConfiguration(newConfig, metrics);
    }
}
