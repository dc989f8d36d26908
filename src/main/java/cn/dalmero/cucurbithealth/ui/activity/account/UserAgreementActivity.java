/*
 * Shows the user agreement through the privacy-clause screen it extends: it sets its own title
 * after the parent's onCreate, and setData, which the retry button also calls, loads this
 * agreement's URL into the inherited web view.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.dalmero.cucurbithealth.R;

/**
 * 用户协议Activity（与隐私条款同一个页面，只是标题和地址不同）
 */
public class UserAgreementActivity extends PrivateClauseActivity {

    private static final String URL = "https://privacy-host.example/v2/agreement.html";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.account_user_agreement_title);
    }

    @Override
    protected void setData() {
        webView.loadUrl(URL);
    }

    @Override
    public void btnRetryLoad(View view) {
        setData();
    }
}
