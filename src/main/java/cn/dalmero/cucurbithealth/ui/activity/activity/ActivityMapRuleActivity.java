/*
 * Full-screen page that renders an ActivityDetail's rule text as HTML in a WebView. Either button
 * or the back key closes it with result code 10002. Every finish plays the dialog_close exit
 * animation.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.activity.BaseActivity;

import com.dalmero.library.utils.common.StringUtils;

public class ActivityMapRuleActivity extends BaseActivity {

    private ActivityDetail activityDetail;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 19 and above, the translucent status bar flag is set before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
    }

    @OnClick({R.id.btnClose, R.id.btnClick})
    public void btnClose(View view) {
        // The caller's onActivityResult receives 10002 whichever close button was pressed.
        setResult(10002);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key press closes the page, not auto-repeats. The event is still passed to
        // super afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(10002);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the next screen, and dialog_close for this one leaving.
        overridePendingTransition(0, R.anim.dialog_close);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_rule_layout;
    }

    private void initView() {
    }

    private void setData() {
        // Without a detail or with empty detail text, the WebView is left blank.
        if (activityDetail != null && !StringUtils.isEmpty(activityDetail.getDetail())) {
            // Single-column layout with overview mode fits the HTML to the screen width.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            String url = "file:///assets/motion_detail.html";

            // The asset URL serves as base URL, so relative references in the HTML resolve against
            // it.
            webView.loadDataWithBaseURL(url, activityDetail.getDetail(), "text/html", "utf-8", null);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    // re-measure the web view once its content has loaded
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    ActivityMapRuleActivity.this.webView.measure(w, h);
                }
            });
        }
    }
}
