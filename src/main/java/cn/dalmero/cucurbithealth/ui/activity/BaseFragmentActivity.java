/*
 * Gives every subclass the same setup: onCreate records the activity in ActivityList, forces
 * portrait, resets font scale and registers with EventBus, and onDestroy undoes the list entry and
 * the registration. Any EmptyEvent posted anywhere finishes every live instance, so one post
 * closes all such pages at once.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.utils.ActivityList;

import com.dalmero.library.activity.RxFragmentActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Base for full-screen FragmentActivity pages that set their own content view and bind their own
 * views: tracks itself in ActivityList, locks portrait, pins font scale to 1.0 and closes on
 * EmptyEvent like the other bases.
 */
public abstract class BaseFragmentActivity extends RxFragmentActivity {

    /**
     * Holds this activity itself, returned by getContext; it is set at the end of onCreate and is
     * null before then.
     */
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityList.add(this);
        // 不让横向显示
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resetFontSize();//重设字体
        EventBus.getDefault().register(this);
        context = this;
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void onDestroy() {
        ActivityList.remove(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到EmptyEvent时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {
        finish();
    }

    /**
     * 禁止app字体大小跟随系统字体大小调节
     */
    public void resetFontSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        // Works on a copy of the current configuration so only fontScale changes, and updating
        // with the same metrics keeps density and size as they are; with the system text size at
        // 1.3, text here still renders at 1.0.
        Configuration newConfig = new Configuration(config);
        newConfig.fontScale = 1.0f;
        getResources().updateConfiguration(newConfig, metrics);
    }
}
