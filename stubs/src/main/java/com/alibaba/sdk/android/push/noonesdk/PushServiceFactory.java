package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Stand-in for the Alibaba push SDK (not served): registration and account binding succeed
 * locally (the device id is the Android id), and no message ever arrives by itself; a test
 * delivers one with {@link com.alibaba.sdk.android.push.MessageReceiver#deliverNotification}.
 */
public class PushServiceFactory {

    private static PushService service;

    public static void init(Context context) {
        if (service == null) {
            service = new PushService(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
    }

    public static CloudPushService getCloudPushService() {
        if (service == null) {
            throw new IllegalStateException("PushServiceFactory.init was not called");
        }
        return service;
    }

    /** Test hook: the account bound now (null before init or after unbind). */
    public static String boundAccount() {
        return service == null ? null : service.account;
    }

    private static final class PushService implements CloudPushService {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Context context;
        private String account;

        PushService(Context context) {
            this.context = context;
        }

        /**
         * Succeeds at once with the Android id, ignores ctx and never calls onFailed, unlike the
         * SDK, which registers with its servers and can fail.
         */
        @Override
        public void register(Context ctx, CommonCallback callback) {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            succeed(callback, deviceId);
        }

        @Override
        public void bindAccount(String newAccount, CommonCallback callback) {
            account = newAccount;
            succeed(callback, newAccount);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old = account;
            account = null;
            succeed(callback, old);
        }

        private void succeed(final CommonCallback callback, final String response) {
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }
}
