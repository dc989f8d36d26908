/*
 * Runs the phone-number registration screen, including the path that binds a QQ or Weibo login to
 * a new account. onCreate sets up the SDKs and reads the PhoneCheck and optional LoginBind extras
 * before wiring text watchers, which enable the register controls only when the inputs pass
 * checkInput. Requesting an SMS code starts a one-second countdown kept in the handler and the
 * count field. A register click either posts a plain registration or binds the third-party
 * account, first fetching the QQ or Weibo profile for nickname, avatar and sex. On success setData
 * stores the profile, credentials and token, then opens the next screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import cn.dalmero.cucurbithealth.model.http.api.account.RegisterApi;
import cn.dalmero.cucurbithealth.model.http.api.account.SmsVerifyCodeApi;
import cn.dalmero.cucurbithealth.model.http.api.user.UserBindApi;
import cn.dalmero.cucurbithealth.model.http.request.account.RegisterRequest;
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

public class RegisterActivity extends BaseAccountActivity{

    /**
     * Intent extra key for the PhoneCheck read in initData.
     */
    public static final String PHONECHECK = "check_phone";
    /**
     * The only message id the countdown handler reacts to, so other messages are ignored.
     */
    private final static int HANDLER_CODE = 10086;

    @BindView(R.id.btnRegister) TextView btnRegister;
    @BindView(R.id.invitationCode) ClearEditText invitationCode;
    @BindView(R.id.invitationCodeLayout) LinearLayout invitationCodeLayout;
    @BindView(R.id.code) ClearEditText code;

    @BindView(R.id.password) ClearEditText password;
    @BindView(R.id.btnPwShow) CheckBox btnPwShow;
    @BindView(R.id.btnObtainCode) TextView btnObtainCode;
    @BindView(R.id.countTime) TextView countTime;
    @BindView(R.id.codePrompt) TextView codePrompt;

    @BindView(R.id.PBLoadding) ProgressBar mPBLoadding;
    @BindView(R.id.tvRegisterInLayout) TextView mTvRegisterInLayout;
    @BindView(R.id.btnRegisterLayout) LinearLayout mBtnRegisterLayout;

    /**
     * A type of 1 switches on the invitation-code branch in initView, checkInput, btnObtainCode
     * and loadSmsVerifyCode.
     */
    private PhoneCheck phoneCheck;
    /**
     * Null means plain registration; otherwise getLoginType 1, 2 or 3 picks the bind path in
     * btnRegister.
     */
    private LoginBind jsonData;
    private Tencent mTencent;
    private SsoHandler mSsoHandler;

    /**
     * Seconds left in the SMS countdown, counted down by the handler and set back to 60 when it
     * reaches 0.
     */
    private int count = 60;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because initView reads phoneCheck to decide whether the
        // invitation field is shown.
        initData();
        initView();
    }

    private void initData(){
        // SDK setup is wrapped so a failure only prints a stack trace; mSsoHandler and mTencent
        // then stay null.
        try {
            WbSdk.install(this,new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
            mSsoHandler = new SsoHandler(this);
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both extras may be absent, leaving the fields null.
        jsonData = (LoginBind) getIntent().getSerializableExtra("json_data");
        phoneCheck = (PhoneCheck) getIntent().getSerializableExtra(PHONECHECK);
    }

    private void initView(){
        if(phoneCheck!=null && phoneCheck.getType() == 1){
            invitationCodeLayout.setVisibility(View.VISIBLE);
        } else {
            invitationCodeLayout.setVisibility(View.GONE);
        }
        // The show-password toggle is visible only while the password field has focus.
        password.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if(hasFocus){
                    btnPwShow.setVisibility(View.VISIBLE);
                } else {
                    btnPwShow.setVisibility(View.GONE);
                }
            }
        });
        // The register controls start disabled; only checkInput turns them on.
        btnRegister.setEnabled(false);
        mBtnRegisterLayout.setEnabled(false);
        // Each of the three watchers re-runs checkInput on every edit, so the enabled state always
        // follows the current text.
        invitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Enables registration when the password has at least 6 characters and the code exactly 6,
     * plus, in invitation mode, an invitation code of at least 6. For example, password "abc123"
     * with code "12345" stays disabled because the code length is 5.
     */
    private void checkInput(){
        String codeString = code.getText().toString();
        String passwordString = password.getText().toString();
        String invitationString = invitationCode.getText().toString();
        if(phoneCheck!=null && phoneCheck.getType() ==1){
            if(StringUtils.isEmpty(passwordString) || passwordString.length()<6
                    || StringUtils.isEmpty(codeString) || codeString.length()!=6
                    || StringUtils.isEmpty(invitationString) || invitationString.length()<6) {
                btnRegister.setEnabled(false);
                mBtnRegisterLayout.setEnabled(false);
            }else {
                btnRegister.setEnabled(true);
                mBtnRegisterLayout.setEnabled(true);
            }
        } else {
            if(StringUtils.isEmpty(passwordString) || passwordString.length()<6
                    || StringUtils.isEmpty(codeString) || codeString.length()!=6) {
                btnRegister.setEnabled(false);
                mBtnRegisterLayout.setEnabled(false);
            } else {
                btnRegister.setEnabled(true);
                mBtnRegisterLayout.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.gotoAgreement)
    public void gotoAgreement(View view){
        Intent intent = new Intent(this,UserAgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.gotoPrivateClause)
    public void gotoPrivateClause(View view){
        Intent intent = new Intent(this,PrivateClauseActivity.class);
        startActivity(intent);
    }

    /**
     * Bound to both the text button and its layout, and also called with null from
     * mRegisterNormalListener; the view argument is not used.
     */
    @OnClick({R.id.btnRegister, R.id.btnRegisterLayout})
    public void btnRegister(View view){
        if(jsonData == null){
            loadRegisterRequest();
        } else if(jsonData.getLoginType() == 1){
            loadBindRegisterRequest(null);
        } else if(jsonData.getLoginType() == 2){
            loadQQInfo(jsonData.getJsonData());
        } else if(jsonData.getLoginType() == 3){
            loadWBInfo(jsonData.getJsonData());
        }
    }

    @OnClick(R.id.btnObtainCode)
    public void btnObtainCode(View view){

        // In invitation mode the SMS request needs an invitation code of exactly 6 characters;
        // otherwise a toast is shown and no request is sent.
        if(phoneCheck!=null && phoneCheck.getType() ==1){
            if(StringUtils.isEmpty(invitationCode.getText().toString())
                    || invitationCode.getText().toString().length()!=6) {
                ToastUtils.showToast(getContext(),"请输入六位邀请码");
                return;
            }
        }
        loadSmsVerifyCode();
    }

    @OnClick(R.id.btnPwShow)
    public void btnPwShow(View view){
        // Toggles by comparing against the exact masked input type; setSelection keeps the cursor
        // at the end after each switch.
        if(password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(true);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(false);
        }
    }

    /**
     * 注册
     */
    private void loadRegisterRequest() {
        // The invitation text is sent as typed, even when its layout is hidden.
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phoneCheck.getPhone());
        request.setPassword(password.getText().toString());
        request.setInviteCode(invitationCode.getText().toString());
        request.setVerifyCode(code.getText().toString());
        // onStart switches the layout into its registering state and onError switches it back.
        RegisterApi api = new RegisterApi(new HttpOnNextListener<Register>() {
            @Override
            public void onStart() {
                super.onStart();
                // 设置 注册中 状态
                showRegistering();
            }

            @Override
            public void onSuccess(Register t) {
                if(t!=null){
                    setData(t);
                }
            }

            @Override
            public void onError(String msg) {
                // 恢复 注册 状态
                hideRegistering();
            }
        }, this);
        // With the dialog turned off, the progress bar shown by showRegistering is the only
        // loading indicator.
        api.setShowProgress(false);
        api.setLoadContent("注册中");
        // The plain registration body goes through addEncryptRequestBody, while the bind path uses
        // addRequstBody.
        api.addEncryptRequestBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Parses the stored QQ login JSON, puts its token and openid on mTencent, then asks the QQ SDK
     * for the user profile.
     */
    private void loadQQInfo(String jsonString){
        QQLogin qqLogin = JSONObject.parseObject(jsonString, QQLogin.class);

        mTencent.setAccessToken(qqLogin.getAccess_token(), qqLogin.getExpires_in());
        QQToken openId = mTencent.getQQToken();
        openId.setOpenId(qqLogin.getOpenid());
        openId.setAuthSource(2);
        UserInfo info = new UserInfo(this, openId);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The profile arrives as an object whose toString is parsed as JSON into
                // QQUserInfo.
                QQUserInfo qqUserInfo = JSONObject.parseObject(response.toString(),QQUserInfo.class);
                UserBindRequest userBindRequest = new UserBindRequest();
                userBindRequest.setNickName(qqUserInfo.getNickname());
                userBindRequest.setPicPath(qqUserInfo.getFigureurl_qq());
                // Gender maps "男" to 1 and "女" to 2, and anything else, including null, to 0.
                if("男".equals(qqUserInfo.getGender())){
                    userBindRequest.setSex(1);
                }else if("女".equals(qqUserInfo.getGender())){
                    userBindRequest.setSex(2);
                } else {
                    userBindRequest.setSex(0);
                }
                loadBindRegisterRequest(userBindRequest);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToast(getContext(),"获取用户信息失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(getContext(),"用户取消授权");
            }
        });
    }

    /**
     * Reads the Weibo token and uid from the stored JSON and fetches the public profile with them.
     */
    private void loadWBInfo(String jsonString){
        String url = "https://api.weibo.com/2/users/show.json";
        Oauth2AccessToken accessToken = JSONObject.parseObject(jsonString, Oauth2AccessToken.class);
        OkHttpUtils.get()
                .url(url)
                .addParams("access_token",accessToken.getToken())
                .addParams("uid",accessToken.getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(getContext(),"获取用户信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Weibo gender "m" becomes 1 and "f" becomes 2, and anything else becomes
                        // 0, matching the QQ mapping.
                        WBUserInfo wbUserInfo = JSONObject.parseObject(response,WBUserInfo.class);
                        UserBindRequest userBindRequest = new UserBindRequest();
                        userBindRequest.setNickName(wbUserInfo.getScreen_name());
                        userBindRequest.setPicPath(wbUserInfo.getAvatar_hd());
                        if("m".equals(wbUserInfo.getGender())){
                            userBindRequest.setSex(1);
                        } else if("f".equals(wbUserInfo.getGender())){
                            userBindRequest.setSex(2);
                        } else {
                            userBindRequest.setSex(0);
                        }
                        loadBindRegisterRequest(userBindRequest);
                    }
                });
    }

    /**
     * A null request (login type 1) gets a fresh one with no profile fields. Profile requests from
     * QQ or Weibo are completed with the bind id, phone, password, invitation and verify code.
     */
    private void loadBindRegisterRequest(UserBindRequest userBindRequest){
        if(userBindRequest == null) {
            userBindRequest = new UserBindRequest();
        }
        userBindRequest.setId(jsonData.getId());
        userBindRequest.setPhone(phoneCheck.getPhone());
        userBindRequest.setPassword(password.getText().toString());
        userBindRequest.setInviteCode(invitationCode.getText().toString());
        userBindRequest.setVerifyCode(code.getText().toString());
        // Unlike loadRegisterRequest, this path never calls showRegistering, so the layout keeps
        // its normal state while the bind is in flight.
        UserBindApi api = new UserBindApi(new HttpOnNextListener<Register>() {
            @Override
            public void onSuccess(Register t) {
                if (t != null) {
                    setData(t);
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, this);
        api.setShowProgress(false);
        api.setLoadContent("注册中");
        api.addRequstBody(userBindRequest);
        httpManager.doHttpDealF(api);
    }

    /**
     * Copies the returned profile into the user-info provider, the phone and typed password into
     * the app provider, and the token and user id into the HTTP preference.
     */
    private void setData(Register t){
        CuApplication.getUserInfoDataProvider().setCustomType(t.getCustomType());
        CuApplication.getUserInfoDataProvider().setIsConfirm(t.getIsConfirm());
        CuApplication.getUserInfoDataProvider().setHeight(t.getHeight());
        CuApplication.getUserInfoDataProvider().setWeight(t.getWeight());
        CuApplication.getUserInfoDataProvider().setRealName(t.getRealName());
        CuApplication.getUserInfoDataProvider().setSex(t.getSex());
        CuApplication.getUserInfoDataProvider().setBirthday(t.getBirthday());
        CuApplication.getUserInfoDataProvider().setRegisterTime(t.getRegisterTime());
        CuApplication.getUserInfoDataProvider().setPicPath(t.getPicPath());
        CuApplication.getAppPrivicer().setPassword(password.getText().toString());
        CuApplication.getAppPrivicer().setPhone(phoneCheck.getPhone());
        // saveData is called only on the app provider, after both of its setters.
        CuApplication.getAppPrivicer().saveData();
        CuApplication.getHttpDataPreference().setAuthToken(t.getOauthToken());
        CuApplication.getHttpDataPreference().setUserId(t.getUserId());

        // An isConfirm of 0 opens InfoNameActivity to fill in personal details; any other value
        // goes to MainActivity. Both paths finish this screen.
        if (t.getIsConfirm() == 0){ // 个人信息未确认时跳转个人信息填写页
            Intent intent = new Intent(getContext(), InfoNameActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
        // Posted sticky, so an InfoCloseEvent subscriber that registers after this call still
        // receives it.
        EventBus.getDefault().postSticky(new InfoCloseEvent());
    }

    /**
     * 发送短信验证码
     */
    private void loadSmsVerifyCode() {
        SmsVerifyCodeRequest request = new SmsVerifyCodeRequest();
        request.setPhone(phoneCheck.getPhone());
        // The invitation code is added only in invitation mode.
        if(phoneCheck!=null && phoneCheck.getType() ==1){
            request.setInviteCode(invitationCode.getText().toString());
        }
        request.setType(1);
        SmsVerifyCodeApi api = new SmsVerifyCodeApi(new HttpOnNextListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                codePrompt.setText("");
            }

            @Override
            public void onSuccess(String t) {
                // Clears any queued tick before sending one now, so only one countdown chain is
                // pending.
                if(handler.hasMessages(HANDLER_CODE)){
                    handler.removeMessages(HANDLER_CODE);
                }
                handler.sendEmptyMessage(HANDLER_CODE);
                // The prompt shows the phone masked by InputUtils.hidPhone; onStart clears it
                // before each request.
                codePrompt.setText("验证码已发送到"+ InputUtils.hidPhone(phoneCheck.getPhone()));
            }

            @Override
            public void onError(String msg) {

            }
        }, this);
        api.setLoadContent("发送中");
        api.setShowProgress(true);
        api.addEncryptRequestBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Each tick shows the count, schedules the next tick 1000 ms later and decrements. Starting
     * from 60, the field shows "60s" down to "1s"; the tick after count reaches 0 brings back the
     * button as "重新获取" and resets count, about 60 seconds in total.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == HANDLER_CODE){
                if(count ==0){
                    if(handler.hasMessages(HANDLER_CODE)){
                        handler.removeMessages(HANDLER_CODE);
                    }
                    btnObtainCode.setVisibility(View.VISIBLE);
                    btnObtainCode.setText("重新获取");
                    countTime.setVisibility(View.GONE);
                    // Writes "0s" into the field that was hidden just above.
                    countTime.setText(count+"s");
                    count = 60;
                }else {
                    btnObtainCode.setVisibility(View.GONE);
                    countTime.setVisibility(View.VISIBLE);
                    countTime.setText(count+"s");
                    handler.sendEmptyMessageDelayed(HANDLER_CODE, 1000);
                    count--;
                }
            }
        }
    };

    /**
     * Puts the layout into its registering state, where taps only show a toast. This listener
     * replaces the debouncing one set by the view binding; clickability is read before the swap,
     * and enabled is then set from it.
     */
    private void showRegistering() {
        mPBLoadding.setVisibility(View.VISIBLE);
        mTvRegisterInLayout.setText("注册中");
        boolean enable = mBtnRegisterLayout.isClickable();
        mBtnRegisterLayout.setOnClickListener(mRegisteringListener);
        mBtnRegisterLayout.setEnabled(enable);
    }


    /**
     * Restores the label and swaps in mRegisterNormalListener, so later layout taps call
     * btnRegister directly rather than through the binding's listener.
     */
    private void hideRegistering(){
        mPBLoadding.setVisibility(View.GONE);
        mTvRegisterInLayout.setText("注册");
        boolean enable = mBtnRegisterLayout.isClickable();
        mBtnRegisterLayout.setOnClickListener(mRegisterNormalListener);
        mBtnRegisterLayout.setEnabled(enable);
    }

    /**
     * Calls btnRegister with a null view, which that method ignores.
     */
    private View.OnClickListener mRegisterNormalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            btnRegister(null);
        }
    };

    /**
     * Active only between showRegistering and hideRegistering, so repeated taps during a request
     * send no second request.
     */
    private View.OnClickListener mRegisteringListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToastUtils.showToast(getContext(), "注册中请稍后。。。");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.account_register_layout;
    }
}
