/*
 * Shows a phone-and-password sign-in screen that also signs in through WeChat, QQ and Weibo, and
 * preloads two data sets before leaving for the next screen. A password login runs login, then
 * loadLoginRequest. Every third-party flow ends in loadLoginThirdRequest, reached from iUiListener
 * or wbAuthListener (which onActivityResult feeds) or from a WxLoginEvent received by RecWxMsg.
 * Both success paths store the profile, token and user id in CuApplication's providers, then call
 * preLoadCache, whose two request callbacks meet in setFTodayCache. Only when both have reported
 * does startLoginAfterActivity open the next screen, which collects the fetched objects once
 * through the static getters.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.account.LoginBind;
import cn.dalmero.cucurbithealth.model.bean.account.LoginOauth;
import cn.dalmero.cucurbithealth.model.bean.account.QQLogin;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.user.LoginThird;
import cn.dalmero.cucurbithealth.model.event.account.InfoCloseEvent;
import cn.dalmero.cucurbithealth.model.event.account.WxLoginEvent;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.model.http.api.account.LoginOauthApi;
import cn.dalmero.cucurbithealth.model.http.api.account.LoginThirdApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.account.LoginOauthRequest;
import cn.dalmero.cucurbithealth.model.http.request.account.LoginThirdRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;
import cn.dalmero.cucurbithealth.ui.view.message.MessageNotifyMassager;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * httpManager is not declared here, so it comes from the superclass. Its doHttpDealF method runs
 * every request this screen makes.
 */
public class LoginActivity extends BaseAccountActivity {

    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.btnPwShow)
    CheckBox btnPwShow;
    @BindView(R.id.btnWXLogin)
    ImageView btnWXLogin;
    @BindView(R.id.btnQQLogin)
    ImageView btnQQLogin;
    @BindView(R.id.btnWBLogin)
    ImageView btnWBLogin;
    /**
     * The three SDK handles are created in intiData and stay null if that creation throws.
     */
    private IWXAPI iwxapi;
    private SsoHandler mSsoHandler;
    private Tencent mTencent;
    @BindView(R.id.PBLoadding)
    ProgressBar mPBLoadding;
    @BindView(R.id.tvLoginInLayout)
    TextView mTvLoginInLayout;
    @BindView(R.id.btnLoginLayout)
    LinearLayout mBtnLoginLayout;
    @BindView(R.id.thirdLayout)
    LinearLayout mThirdLayout;
    @BindView(R.id.ivThirdBg)
    ImageView mIvThirdBg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intiData runs first so the SDK handles exist before any click. initView runs before
        // setData so that setData's setText calls reach the text watchers and set the login
        // button's state from the restored credentials.
        intiData();
        initView();
        setData();
    }

    private void initView() {
        setBackViewGone();
        // The show-password toggle is visible only while the password field has focus.
        password.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if(hasFocus) {
                    btnPwShow.setVisibility(View.VISIBLE);
                } else {
                    btnPwShow.setVisibility(View.GONE);
                }
            }
        });

        // The button starts disabled, and only the two text watchers below enable it.
        btnLogin.setEnabled(false);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read, whichever one changed, so the pair is always checked
                // together. For example, phone "13800000000" (11 chars) with password "abc123" (6
                // chars) enables the button, while a 10-digit phone or a 5-char password disables
                // it.
                String mPhoneCopy = phone.getText().toString();
                String mPasswordCopy = password.getText().toString();
                if(!StringUtils.isEmpty(mPasswordCopy) && mPasswordCopy.length() >= 6
                        && !StringUtils.isEmpty(mPhoneCopy) && mPhoneCopy.length() == 11) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This is the same rule as the phone watcher, so a change to one watcher's condition must
        // be made in both.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mPhoneCopy = phone.getText().toString();
                String mPasswordCopy = password.getText().toString();
                if(!StringUtils.isEmpty(mPasswordCopy) && mPasswordCopy.length() >= 6
                        && !StringUtils.isEmpty(mPhoneCopy) && mPhoneCopy.length() == 11) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void intiData() {
        try {
            // Any exception while creating the WeChat API, SsoHandler or Tencent instance is
            // printed and swallowed, leaving the remaining handles unset.
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            mSsoHandler = new SsoHandler(this);
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginActivity.this);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }


    private void setData() {
        // These are the credentials that a successful password login saves through getAppPrivicer
        // and saveData. Setting the text fires the watchers, so the login button reflects them at
        // once.
        password.setText(CuApplication.getAppPrivicer().getPassword());
        phone.setText(CuApplication.getAppPrivicer().getPhone());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each third-party click disables its own button to stop repeated authorization requests.
        // They are re-enabled here on every return to the screen, and again in the third-party
        // request's onCompleted.
        btnWXLogin.setEnabled(true);
        btnQQLogin.setEnabled(true);
        btnWBLogin.setEnabled(true);
    }

    @OnClick(R.id.btnForgetPw)
    public void btnForgetPw(View view) {
        startActivity(new Intent(getContext(), FindPwActivity.class));
    }

    @OnClick(R.id.btnRegister)
    public void btnRegister(View view) {
        startActivity(new Intent(getContext(), RegisterPhoneActivity.class));
    }

    @OnClick(R.id.btnPwShow)
    public void btnPwShow(View view) {
        // The masked type is the sum TYPE_TEXT_VARIATION_PASSWORD + TYPE_CLASS_TEXT, which the
        // else branch sets. Any other input type counts as visible and is switched back to masked.
        // Each branch moves the cursor to the end of the text and sets the checkbox to match.
        if(password.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(true);
        } else {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(false);
        }
    }

    /**
     * Both the button and its container call login(). showLogining and hideLogining later replace
     * the container's click listener, since a view holds only one.
     */
    @OnClick({R.id.btnLogin, R.id.btnLoginLayout})
    public void btnLogin(View view) {
        login();
    }

    @OnClick(R.id.btnQQLogin)
    public void btnQQLogin(View view) {
        // Both branches disable the button and request scope "all". A still-valid session is
        // logged out first, so authorization always runs again and iUiListener receives fresh
        // data.
        if(!mTencent.isSessionValid()){
            btnQQLogin.setEnabled(false);
            mTencent.login(this, "all", iUiListener);
        }else {
            btnQQLogin.setEnabled(false);
            mTencent.logout(this); 
            mTencent.login(this, "all", iUiListener);
        }
    }

    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // The QQ response is parsed with fastjson only to get the openid, sent as uid with
            // type 2. The raw JSON string is passed on as jsonData for the binding screen.
            QQLogin qqLogin = JSONObject.parseObject(o.toString(), QQLogin.class);
            loadLoginThirdRequest(null, qqLogin.getOpenid(), 2, o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(getContext(), "用户授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(getContext(), "用户取消授权");
        }
    };


    /**
     * 微信登录
     */
    @OnClick(R.id.btnWXLogin)
    public void btnWXLogin(View view) {
        // Without WeChat installed and supporting the API, only a toast appears and the button
        // stays enabled. This method does not wait for a result; RecWxMsg turns a WxLoginEvent's
        // code into the type 1 server login.
        if(!(iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI())) {
            ToastUtils.showToast(this, "未安装微信APP或版本不够");
            return;
        }
        btnWXLogin.setEnabled(false);
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds, so each request carries a different
        // value.
        req.state = String.valueOf(System.currentTimeMillis());
        iwxapi.sendReq(req);
    }


    /**
     * 微博登录
     */
    @OnClick(R.id.btnWBLogin)
    public void btnWBLogin(View view) {
        // Nothing happens if intiData failed to create the SsoHandler. Results reach
        // wbAuthListener, with onActivityResult forwarding the SSO result to the handler.
        if(mSsoHandler != null) {
            btnWBLogin.setEnabled(false);
            mSsoHandler.authorize(wbAuthListener);
        }
    }

    private WbAuthListener wbAuthListener = new WbAuthListener() {
        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            // Weibo sends the token's uid as type 3, and the whole token serialized to JSON as
            // jsonData.
            loadLoginThirdRequest(null, oauth2AccessToken.getUid(), 3, JSONObject.toJSONString(oauth2AccessToken));
        }

        @Override
        public void cancel() {
            ToastUtils.showToast(getContext(), "用户取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            ToastUtils.showToast(getContext(), "用户授权失败");
        }
    };

    private void login() {
        // This check is stricter than the button's 11-character rule, since InputUtils.isMobile
        // validates the number with "86" as the region. A number that fails shows a toast and
        // sends no request.
        if(!InputUtils.isMobile("86", phone.getText().toString())) {
            ToastUtils.showToast(getContext(), "请输入正确的手机号码");
            return;
        }
        loadLoginRequest();
    }

    /**
     * 加载登录接口
     */
    private void loadLoginRequest() {
        LoginOauthRequest loginRequest = new LoginOauthRequest();
        loginRequest.setPassword(password.getText().toString());
        loginRequest.setPhone(phone.getText().toString());

        LoginOauthApi loginOauthApi = new LoginOauthApi(new HttpOnNextListener<LoginOauth>() {

            @Override
            public void onStart() {
                super.onStart();
                // The login container switches to its in-progress state here and only returns to
                // normal on an error. After a success it stays in progress until preLoadCache's
                // requests navigate away or fail.
                showLogining();
            }

            @Override
            public void onSuccess(LoginOauth loginOauth) {
                if(loginOauth != null) {
                    CuApplication.getUserInfoDataProvider().setCustomType(loginOauth.getCustomType());
                    CuApplication.getUserInfoDataProvider().setIsConfirm(loginOauth.getIsConfirm());
                    CuApplication.getUserInfoDataProvider().setHeight(loginOauth.getHeight());
                    CuApplication.getUserInfoDataProvider().setWeight(loginOauth.getWeight());
                    CuApplication.getUserInfoDataProvider().setWaistline(loginOauth.getWaistline());
                    CuApplication.getUserInfoDataProvider().setRealName(loginOauth.getRealName());
                    CuApplication.getUserInfoDataProvider().setSex(loginOauth.getSex());
                    CuApplication.getUserInfoDataProvider().setBirthday(loginOauth.getBirthday());
                    CuApplication.getUserInfoDataProvider().setRegisterTime(loginOauth.getRegisterTime());
                    CuApplication.getUserInfoDataProvider().setPicPath(loginOauth.getPicPath());
                    // The phone and password saved here are what setData restores the next time
                    // the screen opens. The token and user id go to the HTTP preference, and
                    // bindAccount runs after both are stored.
                    CuApplication.getAppPrivicer().setPassword(password.getText().toString());
                    CuApplication.getAppPrivicer().setPhone(phone.getText().toString());
                    CuApplication.getAppPrivicer().saveData();
                    CuApplication.getHttpDataPreference().setAuthToken(loginOauth.getOauthToken());
                    CuApplication.getHttpDataPreference().setUserId(loginOauth.getUserId());

                    MessageNotifyMassager.bindAccount();

                    // An isConfirm of 0 gives isMain false, which leads to InfoNameActivity. Any
                    // other value, such as 1, leads to MainActivity.
                    preLoadCache(loginOauth.getIsConfirm() == 0 ? false : true);

                }
            }

            @Override
            public void specialNext(int code) {
                super.specialNext(code);
                // Server code 4005 opens a dialog offering the forgot-password screen. Every other
                // code is handled by the superclass alone.
                if(code == 4005) {
                    // 显示找回密码的dialog
                    showGotoFindPwDialog();
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                hideLogining();
            }
        }, this);
        // The API's own progress display is turned off because showLogining shows progress inside
        // the login container.
        loginOauthApi.setShowProgress(false);
        loginOauthApi.setLoadContent("登录中");
        loginOauthApi.addEncryptRequestBody(loginRequest);
        httpManager.doHttpDealF(loginOauthApi);
    }

    private void showGotoFindPwDialog() {

        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);

        // The dialog says the account is locked after five failed logins. Its view with id
        // btnConfirm gets the cancel text and only dismisses. The view with id btnCancel gets the
        // forgot-password text, opens FindPwActivity and then dismisses.
        View cView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView mContent = (TextView) cView.findViewById(R.id.content);
        mContent.setText("您已连续5次登录失败，账号已锁定，是否跳转到【忘记密码】找回？");

        TextView mBtnCancel = (TextView) cView.findViewById(R.id.btnCancel);
        TextView mBtnConfirm = (TextView) cView.findViewById(R.id.btnConfirm);
        mBtnConfirm.setText("取消");
        mBtnCancel.setText("忘记密码");
        builder.setView(cView);

        final Dialog dialog = builder.create();
        dialog.show();
        // The listeners are attached after show() and capture the final dialog, so either button
        // can dismiss it.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FindPwActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * 订阅 WxLoginEvent 消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void RecWxMsg(WxLoginEvent wxLoginEvent) {
        if(wxLoginEvent != null) {
            // WeChat supplies only a code, so uid and jsonData are null and the type is 1.
            loadLoginThirdRequest(wxLoginEvent.getCode(), null, 1, null);
        }
    }

    /**
     * The type selects the provider: 1 sends a WeChat code, 2 a QQ openid and 3 a Weibo uid.
     * Whichever of code or uid does not apply is null.
     */
    private void loadLoginThirdRequest(final String code, final String uid, final int type, final String jsonData) {
        LoginThirdRequest thirdRequest = new LoginThirdRequest();
        thirdRequest.setType(type);
        thirdRequest.setCode(code);
        thirdRequest.setUid(uid);
        LoginThirdApi loginThirdApi = new LoginThirdApi(new HttpOnNextListener<LoginThird>() {

            @Override
            public void onStart() {
                showLogining(true);
            }

            @Override
            public void onSuccess(LoginThird loginThird) {

                if (loginThird != null) {
                    // Status 0 opens ThirdLoginPhoneActivity with a LoginBind holding the server
                    // id, jsonData and type under the "json_data" key, and restores the login
                    // container. Any other status stores the profile, token and user id as the
                    // password login does, but saves no phone or password, then preloads.
                    if(loginThird.getStatus() == 0) {
                        Intent intent = new Intent(getContext(), ThirdLoginPhoneActivity.class);
                        intent.putExtra("json_data", new LoginBind(loginThird.getId(), jsonData, type));
                        startActivity(intent);
                        hideLogining(true);
                    } else {
                        CuApplication.getUserInfoDataProvider().setCustomType(loginThird.getCustomType());
                        CuApplication.getUserInfoDataProvider().setIsConfirm(loginThird.getIsConfirm());
                        CuApplication.getUserInfoDataProvider().setHeight(loginThird.getHeight());
                        CuApplication.getUserInfoDataProvider().setWeight(loginThird.getWeight());
                        CuApplication.getUserInfoDataProvider().setWaistline(loginThird.getWaistline());
                        CuApplication.getUserInfoDataProvider().setRealName(loginThird.getRealName());
                        CuApplication.getUserInfoDataProvider().setSex(loginThird.getSex());
                        CuApplication.getUserInfoDataProvider().setBirthday(loginThird.getBirthday());
                        CuApplication.getUserInfoDataProvider().setRegisterTime(loginThird.getRegisterTime());
                        CuApplication.getUserInfoDataProvider().setPicPath(loginThird.getPicPath());

                        CuApplication.getHttpDataPreference().setAuthToken(loginThird.getOauthToken());
                        CuApplication.getHttpDataPreference().setUserId(loginThird.getUserId());

                        MessageNotifyMassager.bindAccount();

                        preLoadCache(loginThird.getIsConfirm() == 0 ? false : true);
                    }

                }
            }

            @Override
            public void onCompleted() {
                // This runs after the request finishes and re-enables all three third-party
                // buttons, whatever the outcome.
                btnWXLogin.setEnabled(true);
                btnQQLogin.setEnabled(true);
                btnWBLogin.setEnabled(true);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                hideLogining(true);
            }
        }, this);
        loginThirdApi.setShowProgress(false);
        loginThirdApi.setLoadContent("登录中");
        loginThirdApi.addEncryptRequestBody(thirdRequest);
        httpManager.doHttpDealF(loginThirdApi);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login result
        if (requestCode == 11101) {
            // The forwarded QQ result is reported through iUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }

        // Weibo SSO result
        if (requestCode == 32973) {
            if (mSsoHandler != null) {
                // The forwarded Weibo result is reported through wbAuthListener.
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_login_layout;
    }

    @Override
    public void pushMessage(PushMessageEvent pushMessageEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void infoClose(InfoCloseEvent event) {
        finish();
    }

    /**
     * The no-argument forms always pass true.
     */
    private void showLogining() {
        showLogining(true);
    }

    private void hideLogining() {
        hideLogining(true);
    }

    /**
     * A true argument returns before the third-party area is hidden. Every caller in this file
     * passes true, so that area never changes here.
     */
    private void showLogining(boolean isShow) {
        mPBLoadding.setVisibility(View.VISIBLE);
        mTvLoginInLayout.setText("登录中");
        mBtnLoginLayout.setOnClickListener(mLoginingListener);

        if(isShow) {
            return;
        }
        mThirdLayout.setVisibility(View.GONE);
        mIvThirdBg.setVisibility(View.GONE);
    }

    private void hideLogining(boolean isHide) {
        mPBLoadding.setVisibility(View.GONE);
        mTvLoginInLayout.setText("登录");
        mBtnLoginLayout.setOnClickListener(mLoginNormalListener);

        if(isHide) {
            return;
        }
        mThirdLayout.setVisibility(View.VISIBLE);
        mIvThirdBg.setVisibility(View.VISIBLE);
    }

    /**
     * While a request is running, a tap on the login container only shows a wait toast, which
     * blocks a second request.
     */
    private View.OnClickListener mLoginingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToastUtils.showToast(getContext(), "登录中请稍后。。。");
        }
    };

    /**
     * The normal listener calls btnLogin(null), which leads to login().
     */
    private View.OnClickListener mLoginNormalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            btnLogin(null);
        }
    };



    /****************************************预加载登录后到达首页的数据****************************************/



    private void preLoadCache(final boolean isMain) {
        loadHealthActionList(isMain);
        loadMessageCount(isMain);
    }


    private void loadMessageCount(final boolean isMain) {
        UserRequest wxRequest = new UserRequest();
        MessageNewestListApi wxApi = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>() {

            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onSuccess(MessageNewestList messageInfo) {
                // The result is kept in the static field for getMessageNewestList, and this
                // request's flag is marked done.
                if (messageInfo != null) {
                    messageNewestList = messageInfo;
                    setFTodayCache(false, true, isMain);
                } else {
                    hideLogining();
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                hideLogining();
            }

        }, this);
        wxApi.addRequstBody(wxRequest);
        httpManager.doHttpDealF(wxApi);
    }

    private void loadHealthActionList(final boolean isMain) {
        UserRequest wxRequest = new UserRequest();
        HealthActionListApi wxApi = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                hideLogining();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(HealthActionInfo healthActionInfo) {
                if(healthActionInfo != null) {
                    // The result is kept in the static field for getHealthActionInfo, and this
                    // request's flag is marked done.
                    LoginActivity.healthActionInfo = healthActionInfo;
                    setFTodayCache(true, false, isMain);
                } else {
                    hideLogining();
                }

            }

        }, this);
        wxApi.setCache(true);
        wxApi.addRequstBody(wxRequest);
        httpManager.doHttpDealF(wxApi);
    }

    /**
     * Both flags are only ever set to true in this class, and the activity finishes right after
     * navigating.
     */
    private volatile boolean healthInfo;
    private volatile boolean messageInfo;
    /**
     * These fields are static so the next screen can read them after this activity has finished.
     */
    private static HealthActionInfo healthActionInfo;
    private static MessageNewestList messageNewestList;
    private void setFTodayCache(boolean isHealth, boolean isMessage, boolean isMain) {
        if(isHealth) {
            healthInfo = true;
        }
        if(isMessage) {
            messageInfo = true;
        }
        // The order of arrival does not matter. If the health list arrives first, the flags are
        // true and false, so it waits. When the message list arrives both are true, so navigation
        // runs once.
        if(healthInfo && messageInfo) {
            startLoginAfterActivity(isMain);
        }
    }

    private void startLoginAfterActivity(boolean isMain) {
        // Both branches finish this activity, so pressing back on the next screen does not return
        // here.
        if(!isMain) {
            startActivity(new Intent(getContext(), InfoNameActivity.class));
            finish();
        } else {
            startActivity(new Intent(getContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * The value can be taken once: it is returned and the field cleared, so a second call returns
     * null until another login loads it again.
     */
    public static HealthActionInfo getHealthActionInfo() {
        HealthActionInfo cacheHealthActionInfo = healthActionInfo;
        healthActionInfo = null;
        return cacheHealthActionInfo;
    }


    /**
     * This getter follows the same take-once rule, so a second call returns null until the next
     * preload stores a new message list.
     */
    public static MessageNewestList getMessageNewestList() {
        MessageNewestList cacheMessageNewestList = messageNewestList;
        messageNewestList = null;
        return cacheMessageNewestList;
    }
}
