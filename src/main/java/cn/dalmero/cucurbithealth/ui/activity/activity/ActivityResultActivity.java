/*
 * Shows an activity report page in a WebView and lets the user share it to WeChat. setData loads
 * the report URL and starts a background thread that fetches the same page. That thread parses the
 * page title and the "description" and "image" meta tags into a ShareBean, then posts message
 * 10001 to the handler. On the main thread, the handler reveals the share button and loads the
 * image into sharePic; shareWX later reads shareBean and that image to build the message. Because
 * the button stays hidden until this message arrives, sharing can only start after shareBean has
 * been filled.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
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

public class ActivityResultActivity extends BaseTitleCompatActivity {
    @BindView(R.id.btnRightImg)
    ImageView btnShare;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.sharePic)
    ImageView sharePic;
    private ActivityDetail activityDetail;
    /**
     * Target thumbnail width in pixels; the height follows the image's aspect ratio.
     */
    private static final int THUMB_SIZE = 100;
    /**
     * Written by the parser thread and read on the main thread after the handler message.
     */
    private ShareBean shareBean;
    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and may touch views for work done on the parser thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001) {
                btnShare.setVisibility(View.VISIBLE);
                setWxData();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackView();
        setTitleText("我的活动报告");
        // Stays hidden until the report page has been parsed; see the handler.
        btnShare.setVisibility(View.GONE);
        btnShare.setImageResource(R.drawable.nav_share);
        initData();
        setData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
    }

    private void setWxData() {
        if (shareBean != null) {
            // Puts the meta image into sharePic; shareWX takes the thumbnail from that view's
            // drawable, so without this step the message carries no thumbnail.
            PicUtils.showPic(shareBean.getImgUrl(), sharePic);
        }
    }

    private void setData() {
        // Nothing is loaded and no share data is fetched when the report URL is empty.
        if (activityDetail != null && !StringUtils.isEmpty(activityDetail.getReportUrl())) {
            webView.loadUrl(activityDetail.getReportUrl());
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
            webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
            // setMediaPlaybackRequiresUserGesture exists from API 17, hence the version check; it
            // lets media on the page start without a tap.
            if (Build.VERSION.SDK_INT >= 17) {
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                }
            });
            // Reads the report page's title and meta tags for sharing
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The page is fetched a second time over a plain URL connection, on this
                    // thread because Android rejects network access on the main thread.
                    Parser myParser;
                    NodeList nodeList = null;
                    try {
                        myParser = new Parser(new URL(activityDetail.getReportUrl()).openConnection());
                        myParser.setEncoding("utf-8");
                        nodeList = myParser.extractAllNodesThatMatch(new OrFilter(new NodeFilter[]{
                                new NodeClassFilter(TitleTag.class), new NodeClassFilter(MetaTag.class)}));
                        // shareBean is assigned only after parsing succeeds; on a parse or IO
                        // error no message is sent and the share button stays hidden.
                        shareBean = new ShareBean();
                        for (int i = 0; i < nodeList.size(); i++) {

                            // Later matching tags overwrite earlier ones, so the last title,
                            // description or image tag on the page wins.
                            if (nodeList.elementAt(i) instanceof TitleTag) {
                                TitleTag title = (TitleTag) nodeList.elementAt(i);
                                shareBean.setTitle(title.getTitle());
                            }

                            if (nodeList.elementAt(i) instanceof MetaTag) {
                                MetaTag metaTag = (MetaTag) nodeList.elementAt(i);  // meta标签
                                String name = metaTag.getMetaTagName();
                                if (!StringUtils.isEmpty(name)) {
                                    if (name.equals("description")) {
                                        shareBean.setDesc(metaTag.getMetaContent());
                                    }
                                    if (name.equals("image")) {
                                        shareBean.setImgUrl(metaTag.getMetaContent());
                                    }
                                }
                            }
                        }
                        handler.sendEmptyMessage(10001);
                    } catch (ParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Plain holder for the values read from the report page; each field stays null when the page
     * lacks the matching tag.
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

    private void initData() {
        // With no "data" extra, a fixed report URL is used, so setData always has a URL to load.
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        if (activityDetail == null) {
            activityDetail = new ActivityDetail();
            activityDetail.setReportUrl("http://reports.example/test.html");
        }
    }

    @OnClick(R.id.btnRightImg)
    public void gotoShare(View v) {
        showShareDialog();
    }

    private void showShareDialog() {
        final CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(this, 1.0F);
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_list_layout, null);
        TextView btnFriend = (TextView) view.findViewById(R.id.btnFriend);
        TextView btnFriends = (TextView) view.findViewById(R.id.btnFriends);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        // The two share buttons differ only in the scene value, 0 or 1, which shareWX copies into
        // req.scene.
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
        // Only cancel dismisses the dialog; the share buttons leave it open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void shareWX(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        // Adds share=1 as an extra query parameter: ".../r.html" becomes ".../r.html?share=1",
        // while ".../r.html?id=5" becomes ".../r.html?id=5&share=1".
        if (activityDetail.getReportUrl().contains("?")) {
            webpage.webpageUrl = activityDetail.getReportUrl() + "&share=1";
        } else {
            webpage.webpageUrl = activityDetail.getReportUrl() + "?share=1";
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDesc();
        // A thumbnail is produced only from a bitmap drawable; if the image has not loaded or is
        // another drawable type, the message is sent without one.
        Bitmap thumb = sharePic.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) sharePic.getDrawable()).getBitmap() : null;
        if (thumb != null) {
            BigDecimal bigDecimal = new BigDecimal(thumb.getWidth());
            // The scale factor is the width divided by 100, rounded to two decimals, and the
            // height is then divided by it. A 400×300 image gives 4.00, then 300 / 4.00 = 75, so
            // the thumbnail is 100×75.
            BigDecimal scan = bigDecimal.divide(new BigDecimal(THUMB_SIZE), 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal bigDecimalThum = new BigDecimal(thumb.getHeight()).divide(new BigDecimal(scan.floatValue()), 2, BigDecimal.ROUND_HALF_UP);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, bigDecimalThum.intValue(), true);
            PuzzlePicUtil.saveMyBitmap(thumbBmp);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags this request's transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes the activity; the event is still passed to the base class
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_layout;
    }
}
