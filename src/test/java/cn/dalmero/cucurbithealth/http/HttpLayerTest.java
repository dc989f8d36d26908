/*
 * Drives real Api objects through an activity's httpManager against a Backend started once for the
 * class, and checks what reaches the listener. Recorder keeps every callback in fields, and
 * waitFor runs the main looper until a callback has set one, because the calls themselves run off
 * the main thread. setUp resets Backend, seeds one user row and opens a fresh LoginActivity, which
 * the Apis are bound to. Calls that need authentication log in first and copy the returned token
 * and user id into CuApplication's HTTP preferences. The steps of
 * replyCodesReachTheListenerAsMapped depend on state left by the steps before them, such as the
 * wrong-password count and the stored token.
 */
package cn.dalmero.cucurbithealth.http;

import android.content.Intent;
import android.os.Looper;

import backend.Backend;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.download.DownInfo;
import cn.dalmero.cucurbithealth.http.download.DownState;
import cn.dalmero.cucurbithealth.http.download.HttpDownManager;
import cn.dalmero.cucurbithealth.http.listener.HttpDownOnNextListener;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.account.LoginOauth;
import cn.dalmero.cucurbithealth.model.bean.account.PhoneCheck;
import cn.dalmero.cucurbithealth.model.bean.user.UserInfo;
import cn.dalmero.cucurbithealth.model.http.api.account.LoginOauthApi;
import cn.dalmero.cucurbithealth.model.http.api.account.PhoneCheckApi;
import cn.dalmero.cucurbithealth.model.http.api.user.ModifyPasswordApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.account.LoginOauthRequest;
import cn.dalmero.cucurbithealth.model.http.request.account.PhoneCheckRequest;
import cn.dalmero.cucurbithealth.model.http.request.user.ResetPasswordRequest;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.activity.RxFragmentActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HTTP layer against the backend stand-in: a real Api call from a screen, the reply codes
 * as FastJsonResponseBodyConverter and ProgressSubscriber hand them to the listener, the cache
 * and the download.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * Credentials of the seeded user: login(PASSWORD) succeeds, and any other password counts as
     * one wrong attempt against this phone.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret1";

    private static Backend backend;
    private LoginActivity activity;
    /**
     * The tests later read fields from this object that only Backend sets or changes (id after
     * insert, password after a change), so they expect the store to go on working with this very
     * object.
     */
    private JSONObject user;

    /** Records what reaches the listener. */
    private static class Recorder<T> extends HttpOnNextListener<T> {
        /**
         * Kept apart from result because onSuccess(null) is a valid outcome, so a null result
         * cannot show whether an answer came.
         */
        boolean succeeded;
        T result;
        String error;
        String msg;
        String cache;
        /**
         * Boxed, so that null means specialNext never ran, and login() can wait on it.
         */
        Integer special;
        /**
         * Counts onStart calls; a value of 2 shows that the same call was sent twice.
         */
        int starts;

        @Override
        public void onStart() {
            starts++;
        }

        @Override
        public void onSuccess(T t) {
            succeeded = true;
            result = t;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }

        @Override
        public void showMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public void specialNext(int code) {
            special = code;
        }

        @Override
        public void onCacheNext(String string) {
            cache = string;
        }
    }

    /** An endpoint the stand-in does not know. */
    private static class UnknownApi extends PostApi {
        /**
         * Retrofit service whose path is the same one given to setMethod, so the request goes to
         * an endpoint Backend has no handler for.
         */
        interface Service {
            @POST("v2/test/unknown")
            Observable<String> unknown(@Body RequestBody body);
        }

        UnknownApi(HttpOnNextListener listener, RxFragmentActivity activity) {
            super(listener, activity);
            // No auth, so the call needs no token and reaches Backend with whatever preferences
            // earlier steps left.
            setAuth(false);
            setMethod("v2/test/unknown");
            setHmpCode("000000");
        }

        @Override
        public Observable getObservable(Retrofit retrofit) {
            // The raw String reply goes to the layer's own parsing, which matches the
            // Recorder<String> this Api is used with.
            return retrofit.create(Service.class).unknown(getRequestBody());
        }
    }

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        // Clears the sessions, wrong-password counts and files that earlier tests left in the
        // shared Backend.
        backend.reset();
        user = new JSONObject();
        user.put("phone", PHONE);
        user.put("password", PASSWORD);
        user.put("isConfirm", 1);
        user.put("customType", 0);
        user.put("realName", "张三");
        user.put("height", 172f);
        backend.store().insert("user", user);
        // setup() runs the activity through create, start and resume; its httpManager is what
        // every test sends its calls through.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void apiCallReachesStandInAndParsesBean() throws Exception {
        Recorder<LoginOauth> login = login(PASSWORD);

        assertTrue(login.succeeded);
        LoginOauth bean = login.result;
        // The id was never put into the object by the test, so it is the one Backend assigned on
        // insert.
        assertEquals(user.getString("id"), bean.getUserId());
        // The token must be the one in the session row Backend created for this user at login.
        assertEquals(backend.store().first("session", "userId", user.get("id")).getString("token"), bean.getOauthToken());
        assertEquals(1, bean.getIsConfirm());
        assertEquals(0, bean.getCustomType());
        assertEquals("张三", bean.getRealName());
        assertEquals(172f, bean.getHeight(), 0.01f);
    }

    @Test
    public void replyCodesReachTheListenerAsMapped() throws Exception {
        // code 0: the server's message, as an error
        Recorder<LoginOauth> wrong = login("wrong");
        // The first wrong password: the message reports four attempts left.
        assertTrue(!wrong.succeeded);
        assertEquals("密码错误，还可以尝试4次", wrong.error);

        // 4005 after five wrong passwords: handed to specialNext
        login("wrong");
        login("wrong");
        login("wrong");
        assertEquals(Integer.valueOf(4005), login("wrong").special);

        // 3, a bad token: back to the login screen
        CuApplication.getHttpDataPreference().setAuthToken("not-a-token");
        CuApplication.getHttpDataPreference().setUserId(user.getString("id"));
        Recorder<UserInfo> info = new Recorder<>();
        UserInfoApi userInfoApi = new UserInfoApi(info, activity);
        userInfoApi.addRequstBody(new UserRequest());
        activity.httpManager.doHttpDealF(userInfoApi);
        // getNextStartedActivity stays null until the layer sends the user to the login screen, so
        // waitFor keeps running the looper until then.
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!info.succeeded);
        // the bad token closed every open screen (EmptyEvent): open the login screen again
        assertTrue(activity.isFinishing());
        // The old screen is finishing, so later Apis need a live activity to be bound to.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // 1 with empty content: the message, then onSuccess(null)
        backend.reset();
        backend.store().insert("user", user);
        user.put("wrongPasswords", 0);
        LoginOauth bean = login(PASSWORD).result;
        CuApplication.getHttpDataPreference().setAuthToken(bean.getOauthToken());
        CuApplication.getHttpDataPreference().setUserId(bean.getUserId());
        Recorder<String> modify = new Recorder<>();
        ModifyPasswordApi modifyApi = new ModifyPasswordApi(modify, activity);
        ResetPasswordRequest reset = new ResetPasswordRequest();
        reset.setOldPassword(PASSWORD);
        reset.setNewPassword("secret2");
        modifyApi.addEncryptRequestBody(reset);
        activity.httpManager.doHttpDealF(modifyApi);
        // waitFor waits for a non-null value, so the boolean is turned into true or null.
        waitFor(() -> modify.succeeded ? true : null);
        // The listener saw success together with a null result, which is what an empty content
        // with code 1 is expected to give.
        assertNull(modify.result);
        assertEquals("密码修改成功", modify.msg);
        // Backend changed the stored user's password, which proves the encrypted body was read on
        // its side.
        assertEquals("secret2", user.getString("password"));

        // any other code: the message to showMsg and onError
        Recorder<String> unknown = new Recorder<>();
        // Backend answers the unknown path with a code other than the mapped ones.
        activity.httpManager.doHttpDealF(new UnknownApi(unknown, activity));
        waitFor(() -> unknown.error);
        assertEquals(unknown.error, unknown.msg);
        // The message names the path, so it comes from Backend's reply for this call and not from
        // a local failure.
        assertTrue(unknown.msg.contains("v2/test/unknown"));

        // 2, the clock is off: the time difference is corrected and the call is sent again
        CuApplication.getHttpDataPreference().setTimeDifference(3600 * 1000L);
        Recorder<PhoneCheck> check = new Recorder<>();
        PhoneCheckApi phoneCheckApi = new PhoneCheckApi(check, activity);
        PhoneCheckRequest request = new PhoneCheckRequest();
        request.setPhone("13800000002");
        request.setType(1);
        phoneCheckApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(phoneCheckApi);
        waitFor(() -> check.succeeded ? true : null);
        // Two onStart calls: the first send, then the resend after the time difference was
        // corrected.
        assertEquals(2, check.starts);
        assertEquals(0, check.result.getStatus());
        // The corrected difference must end up within a minute of zero, not at the hour set above.
        assertTrue(Math.abs(CuApplication.getHttpDataPreference().getTimeDifference()) < 60 * 1000L);
    }

    @Test
    public void cachedReplyIsOfferedOnTheNextCall() throws Exception {
        LoginOauth bean = login(PASSWORD).result;
        CuApplication.getHttpDataPreference().setAuthToken(bean.getOauthToken());
        CuApplication.getHttpDataPreference().setUserId(bean.getUserId());

        // The anonymous subclass keeps UserInfo in its generic superclass, where reflection can
        // read it, unlike the plain new Recorder<>() used in the other tests.
        Recorder<UserInfo> first = new Recorder<UserInfo>() { };
        UserInfoApi firstApi = new UserInfoApi(first, activity);
        // With caching on, the first successful reply is stored for the next call with the same
        // request.
        firstApi.setCache(true);
        firstApi.addRequstBody(new UserRequest());
        activity.httpManager.doHttpDealF(firstApi);
        waitFor(() -> first.succeeded ? true : null);
        assertEquals(PHONE, first.result.getPhone());

        Recorder<UserInfo> second = new Recorder<UserInfo>() { };
        UserInfoApi secondApi = new UserInfoApi(second, activity);
        secondApi.setCache(true);
        secondApi.addRequstBody(new UserRequest());
        activity.httpManager.doHttpDealF(secondApi);
        // Checked right after the call, before any looper run, so the cached text must reach
        // onCacheNext at once, ahead of the network answer.
        assertNotNull(second.cache);
        assertTrue(second.cache.contains(PHONE));
        // The network call still completes after the cached text has been offered.
        waitFor(() -> second.succeeded ? true : null);
    }

    @Test
    public void cachedCallWithoutEntryHandsOnTheServerError() throws Exception {
        Recorder<LoginOauth> wrong = new Recorder<>();
        LoginOauthRequest request = new LoginOauthRequest();
        request.setPhone(PHONE);
        request.setPassword("wrong");
        LoginOauthApi api = new LoginOauthApi(wrong, activity);
        // Caching is on, but no entry exists yet, so the server's wrong-password error has to
        // reach onError unchanged.
        api.setCache(true);
        api.addEncryptRequestBody(request);
        activity.httpManager.doHttpDealF(api);
        waitFor(() -> wrong.error);
        assertEquals("密码错误，还可以尝试4次", wrong.error);
    }

    @Test
    public void downloadSavesTheFile() throws Exception {
        // 100 KiB whose byte values repeat 0 to 255, so a lost, repeated or misordered chunk shows
        // in the array comparison.
        byte[] data = new byte[100 * 1024];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // saveFile answers with JSON whose url field is the download address.
        String url = backend.saveFile("app.apk", data).getString("url");
        File target = new File(activity.getCacheDir(), "download/app.apk");
        // One-element arrays let the anonymous listener write results that the test then reads.
        final DownInfo[] done = new DownInfo[1];
        final long[] progress = new long[2];
        DownInfo info = new DownInfo(url);
        info.setSavePath(target.getAbsolutePath());
        info.setState(DownState.START);
        info.setListener(new HttpDownOnNextListener<DownInfo>() {
            @Override
            public void onNext(DownInfo downInfo) {
                done[0] = downInfo;
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                progress[0] = readLength;
                progress[1] = countLength;
            }
        });
        HttpDownManager.getInstance().startDown(info);
        waitFor(() -> done[0]);

        assertEquals(DownState.FINISH, done[0].getState());
        // The last progress report must cover the whole file, with read length equal to total
        // length, 102400 for both.
        assertEquals(data.length, progress[0]);
        assertEquals(data.length, progress[1]);
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }

    /**
     * Sends one login and returns once any outcome arrived: success, error or a special code.
     */
    private Recorder<LoginOauth> login(String password) throws Exception {
        Recorder<LoginOauth> recorder = new Recorder<>();
        LoginOauthRequest request = new LoginOauthRequest();
        request.setPhone(PHONE);
        request.setPassword(password);
        LoginOauthApi api = new LoginOauthApi(recorder, activity);
        api.addEncryptRequestBody(request);
        activity.httpManager.doHttpDealF(api);
        // Without the special check, the fifth wrong attempt, which only calls specialNext, would
        // wait until the deadline.
        waitFor(() -> recorder.succeeded || recorder.error != null || recorder.special != null ? true : null);
        return recorder;
    }

    /** Runs the main looper until the value is there (the calls run on io threads). */
    private static <T> T waitFor(Callable<T> value) throws Exception {
        // A ten-second deadline, measured on the wall clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs whatever the io threads have posted to the main looper, which is where the
            // listener callbacks arrive.
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("no answer from the stand-in in time");
            }
            // Gives the io threads time to answer before the next check.
            Thread.sleep(20);
        }
    }
}
