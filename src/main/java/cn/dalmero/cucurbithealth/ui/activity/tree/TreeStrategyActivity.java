/*
 * Shows a web page for the TreeInfo passed in the intent under "CHALLENGR_TYPE", loading its
 * strategy URL into a WebView when one is present. The WebViewClient drives the screen. Starting a
 * load hides the page and shows the spinner. A main-frame error shows the error layout and sets
 * loadError. Finishing hides the spinner and shows the page only if no error was recorded. The
 * retry button reloads the same URL, which restarts that cycle.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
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
import cn.dalmero.cucurbithealth.model.bean.tree.TreeInfo;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

import com.dalmero.library.utils.common.StringUtils;

public class TreeStrategyActivity extends BaseTitleCompatActivity{
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Tracks one load: it is reset on page start, set by a main-frame error, and read on page
     * finish to decide whether to reveal the page.
     */
    private boolean loadError;
    private TreeInfo treeInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must precede setData, which reads treeInfo. initView must also come first so
        // the WebViewClient is installed before the first load starts.
        initData();
        initView();
        setData();
    }


    private void initView() {
        setBackView();
        setTitleText("生命之树成长攻略");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Resetting here keeps an error from an earlier load, such as the one a retry
                // follows, from hiding a successful reload.
                loadError = false;
                // The activity's webView is qualified because the callback parameter shadows it.
                TreeStrategyActivity.this.webView.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // This overload is also called for subresources of the page; only an error of the
                // main frame sets loadError for the current load.
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                // The page itself stays hidden, as onPageStarted left it, while the error layout
                // and line are shown.
                errorLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is hidden whether or not the load failed.
                hideLoadding();
                // Only a load without a main-frame error reveals the page. After an error, the
                // error layout shown in onReceivedError stays visible.
                if (!loadError) {
                    errorLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    TreeStrategyActivity.this.webView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        // A missing extra leaves treeInfo null, and then both setData and the retry button do
        // nothing.
        treeInfo = (TreeInfo) getIntent().getSerializableExtra("CHALLENGR_TYPE");
    }

    private void setData() {
        // When there is no info or its URL is empty, nothing is loaded, so no WebViewClient
        // callback ever changes the layout's initial visibility.
        if(treeInfo != null && !StringUtils.isEmpty(treeInfo.getStrategyUrl())){
            webView.loadUrl(treeInfo.getStrategyUrl());
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        // Reloading the same URL fires onPageStarted again, which clears loadError and hides the
        // error layout.
        if(treeInfo != null && !StringUtils.isEmpty(treeInfo.getStrategyUrl())){
            webView.loadUrl(treeInfo.getStrategyUrl());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_strategy_layout;
    }
}
