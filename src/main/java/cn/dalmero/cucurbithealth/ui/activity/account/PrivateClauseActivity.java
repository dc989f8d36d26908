/*
 * Shows the privacy clause page in a WebView, with loading and error states. onCreate sets the
 * title and back action, installs the WebView settings and client, then starts the load. The
 * client callbacks share the loadError flag. A page start hides everything but the progress
 * indicator, a main-frame error shows the error layout, and a page finish reveals the WebView only
 * if no error was flagged. The retry button loads the same address again, which restarts that
 * cycle.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

/**
 * 隐私条款Activity
 */
public class PrivateClauseActivity extends BaseTitleCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    /**
     * Set by a main-frame error and read in onPageFinished; reset at each page start so a retry
     * begins clean.
     */
    private boolean loadError;

    @Override
    public int getLayoutId() {
        return R.layout.account_private_clause_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("隐私条款");
        setBackView();
        // initView runs before setData so the client callbacks are installed before the first load
        // starts.
        initView();
        setData();
    }

    private void initView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on, and scripts may open windows, with multi-window support enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load starts hidden, without the error layout, and with the loading
                // indicator until it finishes.
                loadError = false;
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for subresources such as images are ignored, so only a failed main
                // document shows the error layout.
                if (!request.isForMainFrame()) {
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so the indicator is always hidden
                // here. The WebView stays hidden when loadError is set, leaving the error layout
                // in view.
                hideLoadding();
                if (!loadError) {
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void setData() {
        webView.loadUrl("https://privacy-host.example/v2/privacy.html");
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        // Reloads the same address as setData; onPageStarted then resets the flag and hides the
        // error layout.
        webView.loadUrl("https://privacy-host.example/v2/privacy.html");
    }
}
