/*
 * Password-reset screen. The user types an 11-character phone number, asks for an SMS code, then
 * enters the 6-character code and a new password of at least six characters. Three text watchers
 * keep the confirm button and its layout enabled only while all three fields meet those lengths. A
 * Handler runs a 60-second countdown that hides the obtain-code button until it reaches zero.
 * Confirming sends a modify-password request through httpManager. On success, the returned
 * profile, credentials, token and user id go into the application providers, and the user is sent
 * to InfoNameActivity or MainActivity depending on getIsConfirm.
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
import cn.dalmero.cucurbithealth.model.bean.account.ModifyPassword;
import cn.dalmero.cucurbithealth.model.http.api.account.ModifyPasswordApi;
import cn.dalmero.cucurbithealth.model.http.api.account.SmsVerifyCodeApi;
import cn.dalmero.cucurbithealth.model.http.request.account.ModifyPasswordRequest;
import cn.dalmero.cucurbithealth.model.http.request.account.SmsVerifyCodeRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;

public class FindPwActivity extends BaseAccountActivity {

    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @BindView(R.id.phone)
    ClearEditText phone;

    @BindView(R.id.code)
    ClearEditText code;

    @BindView(R.id.codePrompt)
    TextView codePrompt;

    @BindView(R.id.newPassword)
    ClearEditText newPassword;

    @BindView(R.id.btnPwShow)
    CheckBox btnPwShow;


    @BindView(R.id.btnObtainCode)
    TextView btnObtainCode;

    @BindView(R.id.countTime)
    TextView countTime;

    @BindView(R.id.PBLoadding)
    ProgressBar mPBLoadding;

    @BindView(R.id.tvConfirmInLayout)
    TextView mTvConfirmInLayout;

    @BindView(R.id.btnConfirmLayout)
    LinearLayout mBtnConfirmLayout;

    /**
     * The what-value used for every countdown tick; ticks are posted, checked and removed by this
     * value only.
     */
    private static final int HANDLER_CODE = 10086;

    /**
     * Seconds left in the countdown; it drops by one per tick and returns to 60 when the countdown
     * ends.
     */
    private int count = 60;
    /**
     * This no-argument Handler runs on the thread that builds the activity, so ticks may touch
     * views directly. Each tick shows count and posts the next tick 1000 ms later, then
     * decrements: from 60 the label reads 60s, 59s and so on down to 1s. The tick that finds 0
     * ends the cycle.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == HANDLER_CODE){
                // Pending ticks are removed and count is reset, so a later successful code request
                // starts again from 60.
                if(count == 0){
                    if(handler.hasMessages(HANDLER_CODE)) handler.removeMessages(HANDLER_CODE);
                    btnObtainCode.setVisibility(View.VISIBLE);
                    btnObtainCode.setText("重新获取");
                    countTime.setVisibility(View.GONE);
                    countTime.setText(count + "s");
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs first so that no countdown tick is queued before the views are set up.
        initData();
        initView();
    }

    private void initData() {
        if(handler.hasMessages(HANDLER_CODE)) handler.removeMessages(HANDLER_CODE);
    }

    private void initView() {
        // The show-password toggle is visible only while newPassword has focus.
        newPassword.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean b) {
                if(b){
                    btnPwShow.setVisibility(View.VISIBLE);
                } else {
                    btnPwShow.setVisibility(View.GONE);
                }
            }
        });
        // Both confirm views start disabled; only the watchers below enable them.
        btnConfirm.setEnabled(false);
        mBtnConfirmLayout.setEnabled(false);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String code = FindPwActivity.this.code.getText().toString();
                String password = newPassword.getText().toString();
                String phone = FindPwActivity.this.phone.getText().toString();
                // All three fields are read, not just the one that changed, so the three watchers
                // always agree. For example, an 11-character phone, a 6-character code and a
                // 6-character password enable both views. Shortening the password to 5 characters,
                // or typing a 7th code character, disables them again.
                if(!StringUtils.isEmpty(password) && password.length() >= 6 && !StringUtils.isEmpty(code) && code.length() == 6 && !StringUtils.isEmpty(phone) && phone.length() == 11){
                    btnConfirm.setEnabled(true);
                    mBtnConfirmLayout.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                    mBtnConfirmLayout.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String code = FindPwActivity.this.code.getText().toString();
                String password = newPassword.getText().toString();
                String phone = FindPwActivity.this.phone.getText().toString();
                if(!StringUtils.isEmpty(password) && password.length() >= 6 && !StringUtils.isEmpty(code) && code.length() == 6 && !StringUtils.isEmpty(phone) && phone.length() == 11){
                    btnConfirm.setEnabled(true);
                    mBtnConfirmLayout.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                    mBtnConfirmLayout.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String code = FindPwActivity.this.code.getText().toString();
                String password = newPassword.getText().toString();
                String phone = FindPwActivity.this.phone.getText().toString();
                if(!StringUtils.isEmpty(password) && password.length() >= 6 && !StringUtils.isEmpty(code) && code.length() == 6 && !StringUtils.isEmpty(phone) && phone.length() == 11){
                    btnConfirm.setEnabled(true);
                    mBtnConfirmLayout.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                    mBtnConfirmLayout.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.btnPwShow)
    public void btnPwShow(View view){
        // Only the exact masked text type counts as hidden and switches to visible; any other
        // input type, including the visible one set here, switches back to masked.
        if(newPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The cursor is put after the last character once the input type has changed.
            newPassword.setSelection(newPassword.getText().length());
            btnPwShow.setChecked(true);
        } else {
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPassword.setSelection(newPassword.getText().length());
            btnPwShow.setChecked(false);
        }
    }

    /**
     * Only finishes this screen, so whichever activity started it comes back.
     */
    @OnClick(R.id.btnLogin)
    public void btnLogin(View view){
        finish();
    }

    @OnClick(R.id.btnRegister)
    public void btnRegister(View view){
        // This screen is finished after starting registration, so pressing back there does not
        // return here.
        startActivity(new Intent(getContext(), RegisterPhoneActivity.class));
        finish();
    }

    @OnClick(R.id.btnObtainCode)
    public void btnObtainCode(View view){
        String phone = this.phone.getText().toString();
        // The number is checked with country code "86" before any request; a failing number only
        // gets a toast.
        if(!InputUtils.isMobile("86", phone)){
            ToastUtils.showToast(getContext(), "请输入正确的手机号码");
        } else {
            loadSmsVerifyCode();
        }
    }

    @OnClick({R.id.btnConfirm, R.id.btnConfirmLayout})
    public void btnConfirm(View view){
        // Sends whatever the three fields hold at this moment; the enable rules above decide when
        // a click can reach here.
        loadModifyPasswordRequest();
    }

    private void loadSmsVerifyCode(){
        SmsVerifyCodeRequest request = new SmsVerifyCodeRequest();
        request.setPhone(phone.getText().toString());
        // verify code type for password reset
        request.setType(3);

        // onStart clears the prompt. onSuccess drops any queued tick and posts one at once, so the
        // countdown and the hiding of btnObtainCode begin immediately.
        SmsVerifyCodeApi smsVerifyCodeApi = new SmsVerifyCodeApi(new HttpOnNextListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                codePrompt.setText("");
            }

            @Override
            public void onSuccess(String s) {
                if(handler.hasMessages(HANDLER_CODE)) handler.removeMessages(HANDLER_CODE);
                handler.sendEmptyMessage(HANDLER_CODE);
                // The prompt shows the number as returned by InputUtils.hidPhone, not the raw
                // input.
                codePrompt.setText("验证码已发送到" + InputUtils.hidPhone(phone.getText().toString()));
            }

            @Override
            public void onError(String e) {

            }
        }, this);
        smsVerifyCodeApi.setLoadContent("发送中");
        smsVerifyCodeApi.setShowProgress(true);
        smsVerifyCodeApi.addEncryptRequestBody(request);
        httpManager.doHttpDealF(smsVerifyCodeApi);
    }

    /**
     * The request is built from the fields' current text, the same values the watchers checked.
     */
    private void loadModifyPasswordRequest(){
        ModifyPasswordRequest modifyPasswordRequest = new ModifyPasswordRequest();
        modifyPasswordRequest.setVerifyCode(code.getText().toString());
        modifyPasswordRequest.setPassword(newPassword.getText().toString());
        modifyPasswordRequest.setPhone(phone.getText().toString());

        // onStart switches the confirm layout to its busy state, and onError switches it back. A
        // null result stores nothing and opens nothing.
        ModifyPasswordApi modifyPasswordApi = new ModifyPasswordApi(new HttpOnNextListener<ModifyPassword>() {
            @Override
            public void onStart() {
                super.onStart();
                showConfirming();
            }

            @Override
            public void onSuccess(ModifyPassword modifyPassword) {
                if (modifyPassword != null) {
                    CuApplication.getUserInfoDataProvider().setCustomType(modifyPassword.getCustomType());
                    CuApplication.getUserInfoDataProvider().setIsConfirm(modifyPassword.getIsConfirm());
                    CuApplication.getUserInfoDataProvider().setHeight(modifyPassword.getHeight());
                    CuApplication.getUserInfoDataProvider().setWeight(modifyPassword.getWeight());
                    CuApplication.getUserInfoDataProvider().setRealName(modifyPassword.getRealName());
                    CuApplication.getUserInfoDataProvider().setSex(modifyPassword.getSex());
                    CuApplication.getUserInfoDataProvider().setBirthday(modifyPassword.getBirthday());
                    CuApplication.getUserInfoDataProvider().setRegisterTime(modifyPassword.getRegisterTime());
                    CuApplication.getUserInfoDataProvider().setPicPath(modifyPassword.getPicPath());

                    // The phone and new password are taken from the fields, not from the response,
                    // and saveData follows the two setters.
                    CuApplication.getAppPrivicer().setPassword(newPassword.getText().toString());
                    CuApplication.getAppPrivicer().setPhone(phone.getText().toString());
                    CuApplication.getAppPrivicer().saveData();

                    // The token and user id from the response are stored for later HTTP calls.
                    CuApplication.getHttpDataPreference().setAuthToken(modifyPassword.getOauthToken());
                    CuApplication.getHttpDataPreference().setUserId(modifyPassword.getUserId());

                    // A getIsConfirm of 0 opens InfoNameActivity and any other value opens
                    // MainActivity; both paths finish this screen.
                    if(modifyPassword.getIsConfirm() == 0){
                        Intent intent = new Intent(getContext(), InfoNameActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(String e) {
                hideConfirming();
            }
        }, this);
        // The shared progress display is off because showConfirming puts a progress bar inside the
        // button layout instead.
        modifyPasswordApi.setShowProgress(false);
        modifyPasswordApi.setLoadContent("修改中");
        modifyPasswordApi.addEncryptRequestBody(modifyPasswordRequest);
        httpManager.doHttpDealF(modifyPasswordApi);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_find_pw_layout;
    }

    /**
     * Used while a modify request is running: taps on the layout only show a please-wait toast.
     */
    private View.OnClickListener mConfirmingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToastUtils.showToast(getContext(), "修改中请稍后。。。");
        }
    };

    /**
     * Restores the confirm action after a failure by calling btnConfirm with a null view, which
     * btnConfirm ignores.
     */
    private View.OnClickListener mConfirmNormalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            btnConfirm(null);
        }
    };

    private void showConfirming()
    {
        mPBLoadding.setVisibility(View.VISIBLE);
        mTvConfirmInLayout.setText("修改中");
        // isClickable is read before setOnClickListener, because that call marks the view
        // clickable. The earlier value then becomes the enabled state. setOnClickListener also
        // replaces the debounced listener installed by the view binding.
        boolean clickable = mBtnConfirmLayout.isClickable();
        mBtnConfirmLayout.setOnClickListener(mConfirmingListener);
        mBtnConfirmLayout.setEnabled(clickable);
    }

    /**
     * The reverse of showConfirming: it hides the progress bar, restores the label and installs
     * mConfirmNormalListener with the same clickable-to-enabled rule.
     */
    private void hideConfirming()
    {
        mPBLoadding.setVisibility(View.GONE);
        mTvConfirmInLayout.setText("确认");
        boolean clickable = mBtnConfirmLayout.isClickable();
        mBtnConfirmLayout.setOnClickListener(mConfirmNormalListener);
        mBtnConfirmLayout.setEnabled(clickable);
    }
}
