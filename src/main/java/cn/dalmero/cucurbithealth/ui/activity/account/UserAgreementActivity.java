package cn.dalmero.cucurbithealth.ui.activity.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

/**
 * 用户协议Activity（与隐私条款同一个页面布局）
 */
public class UserAgreementActivity extends BaseTitleCompatActivity {

    private static final String URL = "http://privacy-host.example/v2/agreement.html";

    private WebView webView;
    private View errorLayout;
    private boolean loadError;

    @Override
    public int getLayoutId() {
        return R.layout.account_private_clause_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.account_user_agreement_title);
        setBackView();
        webView = (WebView) findViewById(R.id.webView);
        errorLayout = findViewById(R.id.errorLayout);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadError = false;
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                errorLayout.setVisibility(View.VISIBLE);
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadding();
                if (!loadError) {
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.btnRetryLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl(URL);
            }
        });
        webView.loadUrl(URL);
    }
}
