/*
 * Shows a guide page in a WebView, with a progress indicator while it loads and an error layout
 * with a retry button if the page fails. load() hides the error layout, shows the loader and
 * starts the request. The WebViewClient then either reveals the page when loading finishes or, on
 * a main-frame error, hides the page and shows the error layout. The retry click simply runs
 * load() again.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

public class WechatAccreditManualActivity extends BaseTitleCompatActivity {

    @BindView(R.id.webvWechatAccredit)
    WebView webView;
    /**
     * 网络错误显示
     */
    @BindView(R.id.errorLayout)
    LinearLayout mErrorLayout;
    /**
     * 加载显示
     */
    @BindView(R.id.progressLoad)
    ProgressBar mProgressLoad;

    /**
     * 无数据显示
     */
    @BindView(R.id.noDataLayout)
    TextView mNoDataLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
    }

    private void initDate() {
        setBackView();
        setTitleText("授权微信运动指南");
        //WebView加载web资源
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成
                if (mErrorLayout != null && mErrorLayout.getVisibility() != View.VISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }
                hideLoadding();

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors on images, scripts and other sub-resources are ignored; only a failure of
                // the page itself switches to the error layout.
                if (request.isForMainFrame()) {
                    webView.setVisibility(View.INVISIBLE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        load();
    }

    private void load() {
        showLoadding();
        // The error layout is hidden before loading so the next onPageFinished can show the page
        // again after a successful retry.
        mErrorLayout.setVisibility(View.GONE);
        webView.loadUrl("http://hmp.vendor.example/wxstep.html");
    }

    @OnClick(R.id.btnRetryLoad)
    public void onViewClicked() {
        load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.step_wechar_accredit_manual;
    }
}
