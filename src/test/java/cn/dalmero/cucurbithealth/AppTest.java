package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.utils.ActivityList;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    /** The app under test. */
    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An intent for the app's screen or service of the given class. */
    protected static Intent intent(Class<?> screen) {
        return new Intent(app(), screen);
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

    /** The next screen the app started, which is of the given class, opened as the system would. */
    protected static <A extends Activity> A started(Class<A> screen) {
        Intent intent = awaitStartedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** The next screen the app started is of the given class. */
    protected static void assertStarted(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), awaitStartedIntent().getComponent().getClassName());
    }

    /**
     * The next screen of the given class the app has started so far, or null; the screens started
     * before it (and permission requests) are passed over.
     */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The next screen of the given class the app started, once it has (other starts are passed over). */
    protected static Intent awaitStartedIntent(Class<? extends Activity> type) {
        return waitFor(() -> nextStarted(type));
    }

    /** Starts the app from its launcher (the user logged in); the main screen it opens. */
    protected static MainActivity launchMain() {
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return started(MainActivity.class);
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

    /** As waitFor, the clock moving on a frame (20 ms) before each look. */
    protected static <T> T await(Callable<T> condition) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /**
     * A tap as the user makes it on a view they can reach (ButterKnife takes one tap per frame: the
     * frame runs first).
     */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
    }

    /** A tap on the screen's view of that id. */
    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the screen's view of that id, then lets the main looper run (ButterKnife takes one click per turn). */
    protected static void clickAndIdle(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the text into the screen's field of that id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text a text view shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the view of that id under root. */
    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text of the screen's view of that id. */
    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The view under root (the first one found) that shows the given text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A list's row as its adapter makes and binds it, once the list has that row. */
    protected static View boundRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The fragment of the given class among these (it fails if there is none). */
    protected static Fragment fragment(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragment of the given class among the manager's fragments and theirs, or null. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
            F found = fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The views the screen's window manager holds (ToastUtils' banners, popups). */
    protected static ShadowWindowManagerImpl windows(Activity activity) {
        return Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
    }

    /** The texts of the banners ToastUtils shows (views on the window manager), the last one last. */
    protected static List<String> banners(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : windows(activity).getViews()) {
            TextView text = view.findViewById(R.id.contentTex);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The text of the last banner ToastUtils shows, or null. */
    protected static String lastBanner(Activity activity) {
        List<String> texts = banners(activity);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /** The text of the last banner ToastUtils shows, once one shows. */
    protected static String banner(Activity activity) {
        return waitFor(() -> lastBanner(activity));
    }

    /** Waits until ToastUtils shows a banner with the text. */
    protected static void assertBanner(Activity activity, String text) {
        waitFor(() -> banners(activity).contains(text));
    }

    /** Takes the banners shown so far off the screen. */
    protected static void clearBanners(Activity activity) {
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        for (View view : new ArrayList<>(windows(activity).getViews())) {
            if (view.findViewById(R.id.contentTex) != null) {
                manager.removeView(view);
            }
        }
    }

    /** A record the stand-in stores, of the given fields and values. */
    protected static JSONObject insert(String table, Object... fields) {
        JSONObject record = new JSONObject();
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        return backend.store().insert(table, record);
    }

    /** A photo file in the app's cache folder, as the crop screen or the album leaves it. */
    protected static File picture(String name, Bitmap.CompressFormat format) {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1440, 1080, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** A finger pulls the list down and lets go: the refresh layout reloads. */
    protected static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 1000, 0));
    }

    /** Pulls a refresh layout's content up a long way and lets go. */
    protected static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = 100;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 550, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 0, 0));
    }

    /** Drags a ruler slowly to the left by the given pixels and lets go. */
    protected static void drag(View ruler, int pixels) {
        long t = SystemClock.uptimeMillis();
        float y = 10;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 200 - pixels, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 200 - pixels, y, 0));
    }
}
