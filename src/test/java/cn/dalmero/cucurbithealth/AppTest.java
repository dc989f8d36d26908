package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app as the program starts it (CuApplication under Robolectric,
 * from the manifest), the backend stand-in running with its seed data, and a user who logs in
 * through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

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
        waitFor(() -> shadowOf(login).getNextStartedActivity());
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

    /** The screen the given one started last, opened. */
    protected static <A extends Activity> A next(Activity from) {
        return open(waitFor(() -> shadowOf(from).getNextStartedActivity()));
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
