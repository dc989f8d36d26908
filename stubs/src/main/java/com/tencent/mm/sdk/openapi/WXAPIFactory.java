package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Stand-in for the old WeChat SDK (not served): WeChat counts as not installed, so sign-in and
 * share requests go nowhere and the app's own fallbacks run. A test may call
 * {@link #setWXAppInstalled(boolean)} to have requests accepted, and {@link #supplyAuthCode} to
 * have WeChat answer a sign-in: it then starts the app's {@code .wxapi.WXEntryActivity}, whose
 * {@link IWXAPI#handleIntent} call hands a {@link SendAuth.Resp} with that code to its handler.
 */
public final class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "wx_resp_errcode";
    private static final String EXTRA_CODE = "wx_resp_code";
    private static final String EXTRA_STATE = "wx_resp_state";

    private static boolean installed;
    private static String authCode;

    private WXAPIFactory() {
    }

    /** Test hook: whether WeChat counts as installed. */
    public static void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** Test hook: the code WeChat answers the next sign-in with (needs WeChat installed). */
    public static void supplyAuthCode(String code) {
        authCode = code;
    }

    /**
     * This stub ignores appId, whereas the WeChat SDK binds the handle to that app id.
     */
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (installed && req instanceof SendAuth.Req && authCode != null) {
                    String packageName = context.getPackageName();
                    context.startActivity(new Intent()
                            .setComponent(new ComponentName(packageName, packageName + ".wxapi.WXEntryActivity"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(EXTRA_ERR_CODE, 0)
                            .putExtra(EXTRA_CODE, authCode)
                            .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state));
                    authCode = null;
                }
                return installed;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                resp.code = intent.getStringExtra(EXTRA_CODE);
                resp.state = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
