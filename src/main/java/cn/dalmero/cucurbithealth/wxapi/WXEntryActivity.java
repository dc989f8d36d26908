/*
 * Serves as the entry the WeChat SDK opens. onCreate hands the launching intent to the SDK with
 * this activity as the handler, then finishes at once, so the page never shows any content. Only a
 * successful authorisation response is passed on, as a WxLoginEvent carrying the code on the
 * default EventBus, where any subscriber can receive it.
 */
package cn.dalmero.cucurbithealth.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.dalmero.cucurbithealth.model.event.account.WxLoginEvent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调页：微信授权登录成功后把 code 交给登录页（WxLoginEvent），然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        iwxapi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 只处理授权登录的成功结果，取消、拒绝和分享结果不处理
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) resp).code));
        }
    }
}
