/*
 * Links a login to a phone number using an SMS code; the login is a phone registration or a QQ or
 * Weibo login. initData prepares the Weibo and QQ SDK objects and reads the LoginBind and
 * PhoneCheck extras that every later step uses. btnObtainCode asks for an SMS code and, on
 * success, starts a 60-second countdown through the handler. btnBind is enabled only for a
 * 6-character code and picks a path by login type: type 1 binds directly, while types 2 and 3
 * first fetch the QQ or Weibo profile into a UserBindRequest. A successful bind saves the profile
 * and auth data in the application providers, opens the next screen and posts a sticky
 * InfoCloseEvent that closes earlier account screens.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.account.LoginBind;
import cn.dalmero.cucurbithealth.model.bean.account.PhoneCheck;
import cn.dalmero.cucurbithealth.model.bean.account.QQLogin;
import cn.dalmero.cucurbithealth.model.bean.account.QQUserInfo;
import cn.dalmero.cucurbithealth.model.bean.account.Register;
import cn.dalmero.cucurbithealth.model.bean.account.WBUserInfo;
import cn.dalmero.cucurbithealth.model.event.account.InfoCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.account.SmsVerifyCodeApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserBindApi;
import cn.dalmero.cucurbithealth.model.http.request.account.SmsVerifyCodeRequest;
import cn.dalmero.cucurbithealth.model.http.request.user.UserBindRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

/**
 * 第三方登录-验证手机号码
 * Action:第三方登录-绑定账号
 * @Field loginType: 标识第三方登录类型 1：手机号码注册  2：QQ登录  3：微博登录
 * @Field jsonData： 不同的第三方登录获得用户的数据
 */
public class ThirdLoginCodeActivity extends BaseAccountActivity {

    /**
     * 第三方登录
     */
    private Tencent mTencent;
    private SsoHandler mSsoHandler;

    @BindView(R.id.btnBind)
    TextView btnBind;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.codePrompt)
    TextView codePrompt;
    @BindView(R.id.btnObtainCode)
    TextView btnObtainCode;
    @BindView(R.id.countTime)
    TextView countTime;


    /**
     * Message id for countdown ticks; the handler ignores messages with any other id.
     */
    private static final int HANDLER_CODE = 10086;
    /**
     * Seconds left in the resend countdown. Each tick lowers it by one, and it is set back to 60
     * when it reaches 0.
     */
    private int count = 60;
    /**
     * Holds the login type, the user id and the raw third-party JSON. If it is null, btnBind does
     * nothing.
     */
    private LoginBind jsonData;
    /**
     * Supplies the phone number used by both the SMS request and the bind request.
     */
    private PhoneCheck phoneCheck;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        // A setup exception is only printed, and the method goes on to read the intent extras
        // below.
        try {
            WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
            mSsoHandler = new SsoHandler(this);
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without "json_data", btnBind returns early. The SMS and bind steps both read the phone
        // from "check_phone".
        jsonData = (LoginBind)getIntent().getSerializableExtra("json_data");
        phoneCheck = (PhoneCheck)getIntent().getSerializableExtra("check_phone");
    }

    private void initView() {
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String codeStr = code.getText().toString();
                // The bind button is enabled only at exactly 6 characters; for example, 5 or 7
                // digits leave it disabled.
                if (!StringUtils.isEmpty(codeStr) && codeStr.length() == 6) {
                    btnBind.setEnabled(true);
                } else {
                    btnBind.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_third_login_code_layout;
    }

    @OnClick(R.id.btnObtainCode)
    public void btnObtainCode(View view) {
        //HTTP: 获取验证码
        loadSmsVerifyCode();
    }

    /**
     * Login type 1 binds right away with an empty request. Types 2 and 3 first need a profile
     * fetched from the third party. Any other type does nothing.
     */
    @OnClick(R.id.btnBind)
    public void btnBind(View view) {
        if (jsonData == null) {
            return;
        }

        //HTTP: 绑定手机号码请求
        if (jsonData.getLoginType() == 1) {
            loadBindRegisterRequest(null);

        } else if (jsonData.getLoginType() == 2) {
            loadQQInfo(jsonData.getJsonData());

        } else if (jsonData.getLoginType() == 3) {
            loadWBInfo(jsonData.getJsonData());
        }
    }

    /**
     * Restores a QQ session from the stored login JSON (token, expiry, openid) and then asks for
     * the user profile. Only the completion callback goes on to the bind.
     */
    private void loadQQInfo(String jsonData) {
        QQLogin qqLogin = JSONObject.parseObject(jsonData, QQLogin.class);
        mTencent.setAccessToken(qqLogin.getAccess_token(), qqLogin.getExpires_in());
        QQToken qqToken = mTencent.getQQToken();
        qqToken.setOpenId(qqLogin.getOpenid());
        qqToken.setAuthSource(2);
        UserInfo info = new UserInfo(this, qqToken);
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                QQUserInfo qqUserInfo = JSONObject.parseObject(o.toString(), QQUserInfo.class);

                UserBindRequest userBindRequest = new UserBindRequest();
                userBindRequest.setNickName(qqUserInfo.getNickname());
                userBindRequest.setPicPath(qqUserInfo.getFigureurl_qq());
                // Gender is mapped as "男" to 1, "女" to 2, and anything else, including null, to 0.
                // The Weibo path uses the same numbers for "m" and "f".
                if ("男".equals(qqUserInfo.getGender())) {
                    userBindRequest.setSex(1);
                } else if ("女".equals(qqUserInfo.getGender())) {
                    userBindRequest.setSex(2);
                } else {
                    userBindRequest.setSex(0);
                }
                loadBindRegisterRequest(userBindRequest);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showErrorToast(getContext(), "获取用户信息失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showErrorToast(getContext(), "用户取消授权");
            }
        };
        info.getUserInfo(listener);
    }

    /**
     * Turns the stored JSON into an Oauth2AccessToken and calls Weibo's users/show endpoint with
     * its token and uid. The screen name, HD avatar and gender become bind fields.
     */
    private void loadWBInfo(String jsonData) {
        Oauth2AccessToken accessToken = JSONObject.parseObject(jsonData, Oauth2AccessToken.class);
        OkHttpUtils.get()
                .url("https://api.weibo.com/2/users/show.json")
                .addParams("access_token", accessToken.getToken())
                .addParams("uid", accessToken.getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the user only sees a toast, and no bind is attempted.
                        ToastUtils.showErrorToast(getContext(), "获取用户信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        WBUserInfo wbUserInfo = JSONObject.parseObject(response, WBUserInfo.class);

                        UserBindRequest userBindRequest = new UserBindRequest();
                        userBindRequest.setNickName(wbUserInfo.getScreen_name());
                        userBindRequest.setPicPath(wbUserInfo.getAvatar_hd());
                        if ("m".equals(wbUserInfo.getGender())) {
                            userBindRequest.setSex(1);
                        } else if ("f".equals(wbUserInfo.getGender())) {
                            userBindRequest.setSex(2);
                        } else {
                            userBindRequest.setSex(0);
                        }
                        loadBindRegisterRequest(userBindRequest);
                    }
                });
    }

    private void loadBindRegisterRequest(UserBindRequest userBindRequest) {
        // The phone-registration path passes null, so an empty request is created here. This way
        // id, phone and code are set on every path.
        if (userBindRequest == null) {
            userBindRequest = new UserBindRequest();
        }

        // jsonData and phoneCheck must already be set by initData, because both are read without a
        // null check.
        userBindRequest.setId(jsonData.getId());
        userBindRequest.setPhone(phoneCheck.getPhone());
        userBindRequest.setVerifyCode(code.getText().toString());
        UserBindApi userBindApi = new UserBindApi(new HttpOnNextListener<Register>() {
            @Override
            public void onSuccess(Register register) {
                // A null result is ignored: nothing is saved, no navigation happens and no message
                // is shown.
                if (register != null) {
                    CuApplication.getUserInfoDataProvider().setCustomType(register.getCustomType());
                    CuApplication.getUserInfoDataProvider().setCustomType(register.getCustomType());
                    CuApplication.getUserInfoDataProvider().setIsConfirm(register.getIsConfirm());
                    CuApplication.getUserInfoDataProvider().setHeight(register.getHeight());
                    CuApplication.getUserInfoDataProvider().setWeight(register.getWeight());
                    CuApplication.getUserInfoDataProvider().setWaistline(register.getWaistline());
                    CuApplication.getUserInfoDataProvider().setRealName(register.getRealName());
                    CuApplication.getUserInfoDataProvider().setSex(register.getSex());
                    CuApplication.getUserInfoDataProvider().setBirthday(register.getBirthday());
                    CuApplication.getUserInfoDataProvider().setRegisterTime(register.getRegisterTime());
                    CuApplication.getUserInfoDataProvider().setPicPath(register.getPicPath());
                    // The saved phone comes from phoneCheck, not from the server response.
                    CuApplication.getAppPrivicer().setPhone(phoneCheck.getPhone());
                    CuApplication.getAppPrivicer().saveData();

                    // The token and user id are stored for later authenticated requests.
                    CuApplication.getHttpDataPreference().setAuthToken(register.getOauthToken());
                    CuApplication.getHttpDataPreference().setUserId(register.getUserId());
                    // isConfirm 0 opens InfoNameActivity to complete the profile; any other value
                    // opens MainActivity. Both branches finish this screen.
                    if (register.getIsConfirm() == 0) {
                        Intent intent = new Intent(getContext(), InfoNameActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    // Posted sticky, so a subscriber that registers later still receives it;
                    // RegisterPhoneActivity finishes when it gets the event.
                    EventBus.getDefault().postSticky(new InfoCloseEvent());
                }
            }

            @Override
            public void onError(String message) {

            }
        }, this);
        userBindApi.setShowProgress(true);
        userBindApi.setLoadContent("绑定中");
        userBindApi.addRequstBody(userBindRequest);
        httpManager.doHttpDealF(userBindApi);
    }

    private void loadSmsVerifyCode() {
        //HTTP: 获取验证码请求
        SmsVerifyCodeRequest smsVerifyCodeRequest = new SmsVerifyCodeRequest();
        smsVerifyCodeRequest.setPhone(phoneCheck.getPhone());
        smsVerifyCodeRequest.setType(4);
        SmsVerifyCodeApi smsVerifyCodeApi = new SmsVerifyCodeApi(new HttpOnNextListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                codePrompt.setText("");
            }

            // Any pending tick is removed before the countdown restarts, so two tick chains never
            // run at once. count is not reset here, so a resend in the middle of a countdown
            // continues from the current value.
            @Override
            public void onSuccess(String token) {
                if (handler.hasMessages(HANDLER_CODE)) {
                    handler.removeMessages(HANDLER_CODE);
                }
                handler.sendEmptyMessage(HANDLER_CODE);
                // hidPhone masks the number before it is shown in the prompt.
                codePrompt.setText("验证码已发送到" + InputUtils.hidPhone(phoneCheck.getPhone()));
            }

            @Override
            public void onError(String message) {

            }
        }, this);
        smsVerifyCodeApi.setLoadContent("发送中");
        smsVerifyCodeApi.setShowProgress(true);
        // This request body is sent encrypted, while the bind request uses addRequstBody.
        smsVerifyCodeApi.addEncryptRequestBody(smsVerifyCodeRequest);
        httpManager.doHttpDealF(smsVerifyCodeApi);
    }


    /**
     * Each tick shows count, schedules the next tick in 1000 ms and then lowers count. Starting
     * from 60, the labels show "60s" down to "1s" over 60 ticks. The tick at 0 brings the obtain
     * button back as "重新获取" and hides the counter.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_CODE) {
                if (count == 0) {
                    // Clears any tick that is still pending so the countdown fully stops at zero.
                    if (handler.hasMessages(HANDLER_CODE)) {
                        handler.removeMessages(HANDLER_CODE);
                    }
                    btnObtainCode.setVisibility(View.VISIBLE);
                    btnObtainCode.setText("重新获取");
                    countTime.setVisibility(View.GONE);
                    countTime.setText(count + "s");
                    // Set back to 60 so the next successful request starts a full countdown.
                    count = 60;
                } else {
                    btnObtainCode.setVisibility(View.GONE);
                    countTime.setVisibility(View.VISIBLE);
                    countTime.setText(count + "s");
                    handler.sendEmptyMessageDelayed(HANDLER_CODE, 1000);
                    count--;
                }
            }
        }
    };

}
