/*
 * Static helpers that bind the cloud push service account to the current user ID and unbind it.
 * Both calls are asynchronous and their callbacks only log the outcome, so callers are not told of
 * success or failure.
 */
package cn.dalmero.cucurbithealth.ui.view.message;

import android.util.Log;

import cn.dalmero.cucurbithealth.CuApplication;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * 消息推送账号管理：登录后把推送账号绑定为当前用户 ID，退出时解绑，推送消息才能按用户送达。
 */
public class MessageNotifyMassager {

    private static final String TAG = "MessageNotifyMassager";

    public static void bindAccount() {
        // The ID is read from the stored preferences at call time, so call this after the user ID
        // has been saved.
        final String userId = CuApplication.getHttpDataPreference().getUserId();
        PushServiceFactory.getCloudPushService().bindAccount(userId, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "bind account " + userId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.w(TAG, "bind account failed: " + errorCode + " " + errorMessage);
            }
        });
    }

    public static void unBindAccount() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "unbind account " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.w(TAG, "unbind account failed: " + errorCode + " " + errorMessage);
            }
        });
    }
}
