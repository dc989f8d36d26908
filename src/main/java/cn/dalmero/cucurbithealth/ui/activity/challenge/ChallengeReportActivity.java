/*
 * Shows a challenge activity's report page in a WebView and lets the user share it to WeChat.
 * onCreate first resolves the report URL from the intent extra and then has the WebView load it.
 * In parallel, a background thread downloads the same page, reads its title and its description
 * and image meta tags into a ShareBean, and signals a main-thread handler. The handler reveals the
 * share button and loads the meta image into mSharePic. A share then combines the ShareBean text
 * with that image's bitmap as a thumbnail. The retry button calls load again, which clears the
 * error layout before reloading.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;

import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.NodeClassFilter;
import org.htmlparser.filters.OrFilter;
import org.htmlparser.tags.MetaTag;
import org.htmlparser.tags.TitleTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class ChallengeReportActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key under which callers pass a serializable ActivityDetail.
     */
    public static final String DATA = "DATA";

    /**
     * Share button in the title bar; it starts hidden and is shown only after the page metadata
     * has been parsed.
     */
    @BindView(R.id.btnRightImg)
    ImageView mBtnShare;

    /**
     * Receives the page's meta image; its bitmap later becomes the WeChat thumbnail.
     */
    @BindView(R.id.sharePic)
    ImageView mSharePic;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.titleItem)
    View titleItem;

    @BindView(R.id.errorLayout)
    LinearLayout mErrorLayout;

    @BindView(R.id.noDataLayout)
    TextView mNoDataLayout;

    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;

    private ActivityDetail activityDetail;

    /**
     * Written by the parsing thread and read on the main thread after message 10001 arrives; it is
     * null until then.
     */
    private ShareBean shareBean;

    /**
     * Replaced on each share click; shareWX creates its own separate instance for sending.
     */
    private IWXAPI api;
    /**
     * Thumbnail width in pixels; the height is scaled from the source bitmap to keep its aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init fills in activityDetail and its URL, and initDate reads both before
        // loading.
        init();
        initDate();
        initEvent();
    }

    private void init() {
        // Restyles the base title bar for a light page: translucent background, dark back and
        // share icons, white title strip.
        subItem.setBackgroundResource(R.drawable.top_bg_tran_50);
        setBackView();
        setTitleText("活动报告");
        titleText.setTextColor(ContextCompat.getColor(this, R.color.title_right_text_press_color));
        titleItem.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        mBtnShare.setImageResource(R.drawable.nav_share_black);
        mBtnShare.setVisibility(View.GONE);
        btnBack.setImageResource(R.drawable.nav_return_dark);

        activityDetail = (ActivityDetail) getIntent().getSerializableExtra(DATA);
        // A missing extra and an empty URL both fall back to the same fixed report URL, so the
        // code after this always sees a non-empty URL.
        if (activityDetail == null) {
            activityDetail = new ActivityDetail();
            activityDetail.setReportUrl("http://report.example/test.html");
        } else {
            if (StringUtils.isEmpty(activityDetail.getReportUrl())) {
                activityDetail.setReportUrl("http://report.example/test.html");
            }
        }
    }

    private void initDate() {

        if (activityDetail == null || StringUtils.isEmpty(activityDetail.getReportUrl())) {
            return;
        }

        final WebSettings webSettings = mWebView.getSettings();
        // JavaScript is on and wide-viewport with overview mode makes the page fit the screen
        // width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets media on the report page start without a user tap.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // After a main-frame error the error layout is visible, so finishing the error
                // page leaves the web view hidden. The null check covers a callback that arrives
                // after unbind has cleared the field.
                if (mErrorLayout != null && mErrorLayout.getVisibility() != View.VISIBLE) {
                    mWebView.setVisibility(View.VISIBLE);
                }

                hideLoadding();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures, such as an image, are ignored; only a failure of the main
                // document swaps in the error layout.
                if (request.isForMainFrame()) {
                    mWebView.setVisibility(View.INVISIBLE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        load();

        // The page is fetched a second time, off the main thread where Android forbids network
        // I/O, only to parse its HTML for share metadata.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Parser parser = new Parser(new URL(activityDetail.getReportUrl()).openConnection());
                    //opens a connection to the page
                    parser.setEncoding("utf-8");
                    NodeFilter filter1 = new NodeClassFilter(TitleTag.class);//返回title标签里的文本
                    NodeFilter filter2 = new NodeClassFilter(MetaTag.class);//获取meta标签
                    OrFilter lastFilter = new OrFilter();
                    lastFilter.setPredicates(new NodeFilter[]{filter1, filter2});

                    // The OrFilter keeps nodes matching either class, so title and meta tags come
                    // back together in one pass.
                    NodeList nodes = parser.extractAllNodesThatMatch(lastFilter);
                    shareBean = new ShareBean();
                    for (int i = 0; i < nodes.size(); i++) {
                        if (nodes.elementAt(i) instanceof TitleTag) {
                            TitleTag titleTag = (TitleTag) nodes.elementAt(i);
                            // If a page has several title tags, the last one parsed wins.
                            shareBean.setTitle(titleTag.getTitle());
                        }
                        if (nodes.elementAt(i) instanceof MetaTag) {
                            MetaTag metaTag = (MetaTag) nodes.elementAt(i);
                            String name = metaTag.getMetaTagName();
                            // Meta tags without a name attribute are skipped before the string
                            // comparisons.
                            if (StringUtils.isEmpty(name)) {
                                continue;
                            }
                            // Only the names "description" and "image" are used; a later tag with
                            // the same name overwrites an earlier value.
                            if (name.equals("description")) {
                                shareBean.setDesc(metaTag.getMetaContent());
                            }
                            if (name.equals("image")) {
                                shareBean.setImgUrl(metaTag.getMetaContent());
                            }
                        }
                    }
                    // Completion is handed to the main thread because only that thread may touch
                    // views. A parse or I/O failure never reaches this line, so the share button
                    // stays hidden.
                    handler.sendEmptyMessage(10001);
                } catch (ParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * A Handler built with no looper binds to the creating thread's looper, here the main thread,
     * so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001) {
                // Because the button appears only after parsing succeeded, share always runs with
                // shareBean set.
                mBtnShare.setVisibility(View.VISIBLE);
                setWxData();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity so its page stops extra
        // work while in the background.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView releases them along with itself.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    private void setWxData() {
        if (shareBean != null) {
            // The image is loaded through PicUtils. shareWX reads whatever drawable mSharePic
            // holds at click time, so a share made before loading finishes goes without a
            // thumbnail.
            PicUtils.showPic(shareBean.getImgUrl(), mSharePic);
        }
    }

    @OnClick({R.id.btnRightImg})
    public void share(View view) {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Without WeChat installed, a toast is shown instead of the share dialog.
        if (api.isWXAppInstalled()) {
            showShareDialog();
        } else {
            ToastUtils.showErrorToast(this, "您未安装微信，请安装后重试");
        }

    }

    private void showShareDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_list_layout, null);
        TextView btnFriend = (TextView) view.findViewById(R.id.btnFriend);
        TextView btnFriends = (TextView) view.findViewById(R.id.btnFriends);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        builder.setView(view);
        // The dialog is shown before its listeners are set; only the cancel button dismisses it,
        // and the two share buttons leave it open.
        final Dialog dialog = builder.create();
        dialog.show();
        // The values 0 and 1 go straight into req.scene; in the WeChat SDK they select the chat
        // session and the timeline.
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX(0);
            }
        });
        btnFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX(1);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void shareWX(int scence) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpageObject = new WXWebpageObject();
        // The share flag is appended with the right separator, so for example "…/r?id=5" becomes
        // "…/r?id=5&share=1", while "…/r" becomes "…/r?share=1".
        if (activityDetail.getReportUrl().contains("?")) {
            webpageObject.webpageUrl = activityDetail.getReportUrl() + "&share=1";
        } else {
            webpageObject.webpageUrl = activityDetail.getReportUrl() + "?share=1";
        }

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDesc();
        Drawable drawable = mSharePic.getDrawable();
        // the share image may not have loaded
        Bitmap b = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (b != null) {
            Bitmap thumbBmp;
            BigDecimal bd1 = new BigDecimal(b.getWidth());
            BigDecimal bd2 = new BigDecimal(THUMB_SIZE);
            // shang is the width scale factor, rounded to two decimals. For a 400×300 bitmap it is
            // 4.00, the height becomes 300/4.00 = 75, and the thumbnail is 100×75; for 333×500 it
            // is 3.33 and the height is 150.
            float shang = bd1.divide(bd2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
            bd1 = new BigDecimal(b.getHeight());
            bd2 = new BigDecimal(shang);
            int bHeight = bd1.divide(bd2, 2, BigDecimal.ROUND_HALF_UP).intValue();
            thumbBmp = Bitmap.createScaledBitmap(b, THUMB_SIZE, bHeight, true);
            PuzzlePicUtil.saveMyBitmap(thumbBmp);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id identifying this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scence;
        wxapi.sendReq(req);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the activity; auto-repeat events skip it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets the view state and loads the URL; used both at start-up and by the retry button.
     */
    private void load() {
        showLoadding();
        mErrorLayout.setVisibility(View.GONE);
        if (activityDetail == null || StringUtils.isEmpty(activityDetail.getReportUrl())) {
            // The toast text names which of the two checks failed.
            ToastUtils.showErrorToast(this, activityDetail == null ? "activityDetail == null" : "无效的url:empty");
            hideLoadding();
            mWebView.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        mWebView.loadUrl(activityDetail.getReportUrl());
    }

    @OnClick(R.id.btnRetryLoad)
    public void onViewClicked() {
        load();
    }

    private void initEvent() {
    }

    /**
     * Holds the page title, description and image URL; a field stays null when the page lacks that
     * tag. It is an inner class, so each instance keeps a reference to the activity.
     */
    public class ShareBean {
        private String title;
        private String desc;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_report;
    }
}
