/*
 * Collects an 11-character phone number for registration, checks it with a server request, and
 * when the check returns status 0 passes the result on to RegisterActivity. A text watcher enables
 * both next controls only while the input is exactly 11 characters long. A click on either control
 * runs btnNext, which tests the number as a mobile number for "86" before sending the check. While
 * the request runs, showNexting swaps the layout's click listener for one that only shows a wait
 * toast, and hideNexting puts back a listener that calls btnNext again. The activity closes itself
 * when an InfoCloseEvent arrives on the main thread.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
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
 * 用户注册-输入手机号码
 * Action: 注册-验证手机号码
 */
public class RegisterPhoneActivity extends BaseAccountActivity {

    /**
     * Phone input; its text is read again at each step (length check, format check, request,
     * success) and never kept in a field.
     */
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.btnNext)
    TextView btnNext;
    /**
     * Wraps the "next" label and the progress bar; its click listener changes between the normal
     * and busy states.
     */
    @BindView(R.id.btnNextLayout)
    LinearLayout mBtnNextLayout;
    @BindView(R.id.tvNextInLayout)
    TextView mTvNextInLayout;
    @BindView(R.id.PBLoadding)
    ProgressBar mPBLoadding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView disables the next controls before any text is entered, so the button stays off
        // until the input reaches 11 characters.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {}

    private void initView() {
        btnNext.setEnabled(false);
        mBtnNextLayout.setEnabled(false);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phoneStr = phone.getText().toString();
                // Only the length is tested here: "1381234567" (10 characters) keeps both controls
                // off, and one more digit enables them. The mobile format is checked only on
                // click.
                if (!StringUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
                    btnNext.setEnabled(true);
                    mBtnNextLayout.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                    mBtnNextLayout.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.account_register_phone_layout;
    }

    /**
     * The text button and its layout both come here, and so does mNextNormalListener, which passes
     * null; the view argument is never read.
     */
    @OnClick(value = {R.id.btnNext, R.id.btnNextLayout})
    public void btnNext(View view) {
        // A number that fails the format test only shows a toast, and no request is sent.
        if (!InputUtils.isMobile("86", phone.getText().toString())) {
            ToastUtils.showToast(getContext(), "请输入正确的手机号码");
            return;
        }
        loadPhoneCheckRequest();
    }

    private void loadPhoneCheckRequest() {
        //HTTP:   验证手机请求接口
        PhoneCheckRequest phoneCheckRequest = new PhoneCheckRequest();
        phoneCheckRequest.setPhone(phone.getText().toString());
        phoneCheckRequest.setType(1);
        // onStart shows the busy state; onCompleted and onError both restore the normal state.
        PhoneCheckApi phoneCheckApi = new PhoneCheckApi(new HttpOnNextListener<PhoneCheck>() {
            @Override
            public void onStart() {
                super.onStart();
                showNexting();
            }

            @Override
            public void onSuccess(PhoneCheck phoneCheck) {
                // Only status 0 moves on. A null result or any other status leaves the user on
                // this screen, and this code shows no message.
                if (phoneCheck != null) {
                    if (phoneCheck.getStatus() == 0) {
                        // The typed number is copied into the result, so RegisterActivity gets the
                        // number and the check result together under "check_phone".
                        phoneCheck.setPhone(phone.getText().toString());
                        Intent intent = new Intent(getContext(), RegisterActivity.class);
                        intent.putExtra("check_phone", phoneCheck);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(String message) {
                hideNexting();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideNexting();
            }
        }, this);
        // The shared progress dialog is turned off because showNexting draws the busy state inside
        // the layout.
        phoneCheckApi.setShowProgress(false);
        phoneCheckApi.setLoadContent("检测中");
        phoneCheckApi.addRequstBody(phoneCheckRequest);
        httpManager.doHttpDealF(phoneCheckApi);
    }

    /**
     * Finishes this screen when a later account step posts InfoCloseEvent, so going back does not
     * return to phone entry.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void infoClose(InfoCloseEvent infoCloseEvent) {
        finish();
    }


    private void showNexting() {
        mPBLoadding.setVisibility(View.VISIBLE);
        mTvNextInLayout.setText("检测中");
        // The clickable state is read before setOnClickListener, because setting a listener makes
        // the view clickable. That earlier value is then applied as the enabled state.
        boolean isClickable = mBtnNextLayout.isClickable();
        mBtnNextLayout.setOnClickListener(mNextingListener);
        mBtnNextLayout.setEnabled(isClickable);
    }

    private void hideNexting() {
        mPBLoadding.setVisibility(View.GONE);
        mTvNextInLayout.setText("下一步");
        boolean isClickable = mBtnNextLayout.isClickable();
        mBtnNextLayout.setOnClickListener(mNextNormalListener);
        mBtnNextLayout.setEnabled(isClickable);
    }

    /**
     * 检测手机号码时
     * 点击下一步控件只提示正在检测
     */
    private View.OnClickListener mNextingListener = new View.OnClickListener() {
        // While the check runs, a click on the layout only shows this toast, so it cannot start a
        // second request.
        @Override
        public void onClick(View view) {
            ToastUtils.showToast(getContext(), "检测中请稍后。。。");
        }
    };

    /**
     * Installed by hideNexting. It replaces the debouncing listener bound to the layout, so later
     * clicks on the layout call btnNext directly with a null view.
     */
    private View.OnClickListener mNextNormalListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            btnNext(null);
        }
    };


}
