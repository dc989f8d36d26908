/*
 * Shows the details of one training action that is passed in the intent under "rx_data": its name
 * in bold, its HTML description in a transparent web view, and its picture. onCreate binds the
 * views before initData reads the extra. With no extra nothing is filled. With an empty
 * description neither the web view nor the picture is set up. Closing through the button or
 * through finish plays a fade-and-close animation.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.ui.activity.BaseFragmentActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

public class MotionSchemeDetailInfoActivity extends BaseFragmentActivity {

    @BindView(R.id.actionName)
    TextView actionName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pic)
    ImageView pic;

    private RxDetail rxDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_motion_scheme_detail_info_layout);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The extra is null when the caller did not pass it, and the screen then stays empty.
        rxDetail = (RxDetail) getIntent().getSerializableExtra("rx_data");
        if (rxDetail != null) {
            actionName.getPaint().setFakeBoldText(true);
            actionName.setText(rxDetail.getName());
            if (!StringUtils.isEmpty(rxDetail.getDescription())) {
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //根据webview大小自动适应
                webView.getSettings().setLoadWithOverviewMode(true);
                // The description is rendered as HTML text, and relative references inside it
                // resolve against the given base URL.
                webView.loadDataWithBaseURL("file:///assets/motion_detail.html", rxDetail.getDescription(), "text/html", "utf-8", null);
                //网页设置为透明
                webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Once the page has loaded, the web view is re-measured with unspecified
                        // size limits so it can take the full height of its content.
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        webView.measure(w, h);
                    }
                });
                // The picture sits inside the description check, so an action without a
                // description also shows no picture.
                PicUtils.showPic(rxDetail.getPicture(), pic);
            }
        }
    }

    @OnClick(R.id.btnClose)
    public void closeActivity(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that every way of closing, including the close button,
        // replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.motion_detail_close);
    }
}
