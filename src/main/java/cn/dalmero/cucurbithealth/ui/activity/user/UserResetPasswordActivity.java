/*
 * Lets a signed-in user change their password. Three input fields must each hold at least six
 * characters before the submit button is enabled. Submitting first checks that the new and
 * repeated passwords match, then sends the old and new password to the server. On success it
 * clears the stored user info and HTTP preferences, posts an EmptyEvent on the default EventBus
 * and starts the login screen; server messages are shown as toasts.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.ModifyPasswordApi;
import cn.dalmero.cucurbithealth.model.http.request.user.ResetPasswordRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;
import cn.dalmero.cucurbithealth.ui.view.ClearEditText;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;

public class UserResetPasswordActivity extends BaseTitleCompatActivity {
    @BindView(R.id.oldPassword)
    ClearEditText oldPassword;

    @BindView(R.id.newPassword)
    ClearEditText newPassword;

    @BindView(R.id.rePassword)
    ClearEditText rePassword;

    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.reset_password);
        setBackView();
        // initView dereferences the bound fields, so they must already be assigned when it runs.
        initData();
        initView();
    }

    private void initView() {
        // The button starts disabled because all fields start empty; only the watchers below
        // enable it.
        btnSubmit.setEnabled(false);
        setLimitCount(oldPassword);
        setLimitCount(newPassword);
        setLimitCount(rePassword);
    }

    private void setLimitCount(ClearEditText text) {
        // Each field gets its own watcher, but every watcher re-reads all three fields, so editing
        // any one of them re-evaluates the button.
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String o = oldPassword.getText().toString();
                String n = newPassword.getText().toString();
                String r = rePassword.getText().toString();
                // Enabled only when every field has six or more characters. For example old
                // "abc123", new "abcdef" and repeat "abcde" keep it disabled, because the repeat
                // has length 5.
                if (StringUtils.isEmpty(o) || StringUtils.isEmpty(n) || StringUtils.isEmpty(r) || o.length() < 6 || n.length() < 6|| r.length() < 6) {
                    btnSubmit.setEnabled(false);
                }else {
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void submit(View view){
        submit();
    }

    private void submit() {
        // The length rule does not check that the two new entries agree, so this runs at submit
        // time. "abcdef" against "abcdeg" shows the toast and sends nothing.
        if (!newPassword.getText().toString().equals(rePassword.getText().toString())) {
            ToastUtils.showToast(getContext(), R.string.two_password_dif_text);
            return;
        }

        // Only the old and new passwords go into the request; the repeat serves just the local
        // check above.
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setOldPassword(oldPassword.getText().toString());
        request.setNewPassword(newPassword.getText().toString());
        ModifyPasswordApi api = new ModifyPasswordApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
            // Local user data and HTTP preferences are wiped and an event is broadcast before the
            // login screen opens, so the session from before the change is not reused.
            CuApplication.getUserInfoDataProvider().clearAll();
            CuApplication.getHttpDataPreference().clearAll();
            EventBus.getDefault().post(new EmptyEvent());
            Intent intent = new Intent(UserResetPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void showMsg(String msg) {
                // The message is toasted here and then passed on to the superclass listener's own
                // handling.
                ToastUtils.showToast(getContext(), msg);
                super.showMsg(msg);
            }
        }, this);
        // The request body is attached through addEncryptRequestBody, then httpManager starts the
        // call; the outcome arrives in the listener above.
        api.addEncryptRequestBody(request);
        httpManager.doHttpDealF(api);
    }

    private void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_reset_password_layout;
    }
}
