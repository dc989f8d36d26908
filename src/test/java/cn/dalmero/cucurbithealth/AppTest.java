package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.utils.ActivityList;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app as the program starts it (CuApplication under Robolectric,
 * from the manifest), the backend stand-in running with its seed data, and a user who logs in
 * through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.DeviceToast.class)
public abstract class AppTest {

    /**
     * The host's toasts: Robolectric's Toast.makeText gives a toast without a view, where a device
     * gives one to an app that targets API 29 or lower (this one targets 28); ToastUtils, which
     * shows the app's banners, reads that view.
     */
    @Implements(Toast.class)
    public static class DeviceToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            TextView view = new TextView(context);
            view.setText(text);
            toast.setView(view);
            return toast;
        }
    }

    protected static final String PHONE = "13900000000";
    protected static final String PASSWORD = "123456";

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    /**
     * Robolectric destroys no screen, so the screens of earlier tests stay subscribed to the
     * EventBus; as the system would have destroyed them, they stop hearing events.
     */
    @Before
    public void forgetOldScreens() {
        for (Activity old : new ArrayList<>(ActivityList.getmActivityList())) {
            if (EventBus.getDefault().isRegistered(old)) {
                EventBus.getDefault().unregister(old);
            }
        }
    }

    /**
     * A new process starts with a new EventBus: no subscriber (activity, fragment or service of an
     * earlier test) and no sticky event carries over.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * ButterKnife takes one click per frame: a click in an earlier test whose next frame never
     * came would leave every later click ignored.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A registered user with a confirmed profile, as the stand-in keeps users. */
    protected JSONObject user(String phone, String password) {
        JSONObject user = new JSONObject();
        user.put("phone", phone);
        user.put("password", password);
        user.put("customType", 0);
        user.put("isConfirm", 1);
        user.put("registerTime", System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        user.put("picPath", "");
        user.put("userName", "小葫芦");
        user.put("realName", "张三");
        user.put("sex", 1);
        user.put("birthday", 631152000000L);
        user.put("height", 170f);
        user.put("weight", 65f);
        user.put("waistline", 80f);
        user.put("wrongPasswords", 0);
        return backend.store().insert("user", user);
    }

    /** Stores a user and logs in with the login screen's own fields and button; returns the user. */
    protected JSONObject login() {
        JSONObject user = user(PHONE, PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.btnLoginLayout).performClick();
        awaitStartedIntent();
        return user;
    }

    /** Opens the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next screen the app started (intents without a component, such as the system's
     * permission requests, are passed over).
     */
    protected static Intent awaitStartedIntent() {
        return waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    return intent;
                }
            }
            return null;
        });
    }

    /** The next screen the app started, opened. */
    protected static <A extends Activity> A next(Activity from) {
        return open(awaitStartedIntent());
    }

    /**
     * Runs the main looper until the condition gives a value other than null or false (answers
     * of the stand-in come back on other threads); fails after ten seconds.
     */
    protected static <T> T waitFor(Callable<T> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            try {
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
