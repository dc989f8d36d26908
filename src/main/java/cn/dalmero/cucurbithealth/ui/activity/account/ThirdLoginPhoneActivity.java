/*
 * Collects a phone number for binding a third-party account. The next button unlocks only at 11
 * characters; a click checks the number format, then sends a phone check of type 2, and the server
 * status picks the next screen. The LoginBind received under "json_data" and the PhoneCheck
 * result, with the typed phone added, are both forwarded to that screen. This page stays open
 * behind it and finishes when an InfoCloseEvent arrives on the main thread.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.account.LoginBind;
import cn.dalmero.cucurbithealth.model.bean.account.PhoneCheck;
import cn.dalmero.cucurbithealth.model.event.account.InfoCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.account.PhoneCheckApi;
import cn.dalmero.cucurbithealth.model.http.request.account.PhoneCheckRequest;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.dalmero.library.utils.common.InputUtils;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 第三方登录-输入手机号码
 * Action: 第三方账号未绑定时验证手机号码：已注册的号码用验证码绑定（ThirdLoginCodeActivity），
 * 未注册的号码设置密码，注册并绑定（RegisterActivity）
 */
public class ThirdLoginPhoneActivity extends BaseAccountActivity {

    private ClearEditText phone;
    private View btnNextLayout;

    /**
     * 第三方登录的数据，原样交给下一页
     */
    private LoginBind jsonData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the starting intent carries no "json_data"; it is forwarded unchanged,
        // null included.
        jsonData = (LoginBind) getIntent().getSerializableExtra("json_data");
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.titleText)).setText(R.string.account_third_phone_title);
        phone = (ClearEditText) findViewById(R.id.phone);
        btnNextLayout = findViewById(R.id.btnNextLayout);
        // Disabled until the watcher below sees exactly 11 characters, so an empty field can't
        // start a request.
        btnNextLayout.setEnabled(false);
        btnNextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnNext();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The only rule here is length 11, e.g. "1380013800" (10 chars) keeps the button
                // disabled; the number's format is checked later in btnNext.
                String phoneStr = phone.getText().toString();
                btnNextLayout.setEnabled(!StringUtils.isEmpty(phoneStr) && phoneStr.length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void btnNext() {
        // Length alone lets letters or a wrong prefix through, so the number is also checked as a
        // mobile number for country code 86 before any request goes out.
        if (!InputUtils.isMobile("86", phone.getText().toString())) {
            ToastUtils.showToast(getContext(), "请输入正确的手机号码");
            return;
        }
        loadPhoneCheckRequest();
    }

    private void loadPhoneCheckRequest() {
        //HTTP:   验证手机请求接口（绑定）
        PhoneCheckRequest phoneCheckRequest = new PhoneCheckRequest();
        phoneCheckRequest.setPhone(phone.getText().toString());
        phoneCheckRequest.setType(2);
        PhoneCheckApi phoneCheckApi = new PhoneCheckApi(new HttpOnNextListener<PhoneCheck>() {
            @Override
            public void onSuccess(PhoneCheck phoneCheck) {
                if (phoneCheck != null) {
                    // The phone is copied into the result from the field, so the next screen gets
                    // the number along with the status.
                    phoneCheck.setPhone(phone.getText().toString());
                    // status 0：号码未注册
                    Intent intent = new Intent(getContext(), phoneCheck.getStatus() == 0
                            ? RegisterActivity.class : ThirdLoginCodeActivity.class);
                    intent.putExtra("json_data", jsonData);
                    intent.putExtra(RegisterActivity.PHONECHECK, phoneCheck);
                    startActivity(intent);
                }
            }
        }, this);
        phoneCheckApi.setShowProgress(true);
        phoneCheckApi.setLoadContent("检测中");
        phoneCheckApi.addRequstBody(phoneCheckRequest);
        httpManager.doHttpDealF(phoneCheckApi);
    }

    /**
     * Finishes when the flow posts InfoCloseEvent, so the pages left on the stack during binding
     * close together.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void infoClose(InfoCloseEvent infoCloseEvent) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_register_phone_layout;
    }
}
