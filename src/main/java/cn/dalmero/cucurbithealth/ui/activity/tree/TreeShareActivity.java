/*
 * Shows a seed's share page with a square background image, an optional avatar and a QR code of
 * the share link, and lets the user send that link to a WeChat chat or to the WeChat timeline.
 * onCreate reads a TreeInfo and an optional SeedShare from the intent. When the SeedShare is
 * missing it is fetched through TreeSeedShareApi, and the request callbacks switch between the
 * loading, error, no-data and content views. Once a SeedShare is known, setData(SeedShare) stores
 * it in seedShare, draws the QR code and, on a background thread, reads the shared page's title
 * and meta tags into shareBean. shareWX reads seedShare, so it must be set before a share button
 * in the dialog is pressed.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.tree.SeedShare;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeInfo;
import cn.dalmero.cucurbithealth.model.bean.user.ShareBean;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeSeedShareApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.NodeClassFilter;
import org.htmlparser.filters.OrFilter;
import org.htmlparser.tags.MetaTag;
import org.htmlparser.tags.TitleTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class TreeShareActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key under which a caller may pass a ready SeedShare; when it is present, no
     * network request is made for the share data.
     */
    public static final String DATA = "share_data";

    @BindView(R.id.bgPic)
    ImageView bgPic;
    @BindView(R.id.codePic)
    ImageView codePic;
    @BindView(R.id.headPic)
    RoundedImageView headPic;
    @BindView(R.id.headBg)
    ImageView headBg;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.btnShare)
    TextView btnShare;

    /**
     * Tree passed under the "CHALLENGR_TYPE" extra; when it is null, the avatar and its background
     * are hidden.
     */
    private TreeInfo treeInfo;
    /**
     * Current share data. It stays null until it arrives from the intent or from a successful
     * load, and the load callbacks test it to decide whether to show the loading and error views.
     */
    private SeedShare seedShare;
    /**
     * Filled on the background thread in setData from the shared page's title and its
     * "description" and "image" meta tags.
     */
    private ShareBean shareBean;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, which branches on the two extras that initData reads.
        initData();
        initView();
        setData();
    }

    private void initData() {
        treeInfo = (TreeInfo) getIntent().getSerializableExtra("CHALLENGR_TYPE");
        seedShare = (SeedShare) getIntent().getSerializableExtra(DATA);
    }

    private void initView() {
        setBackView();
        setTitleText("分享种子");
        // Keeps the background image square: after each layout pass its height is set to its
        // current width, so a 1080 px wide view becomes 1080 px tall.
        bgPic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgPic.getLayoutParams();
                params.height = bgPic.getWidth();
                bgPic.setLayoutParams(params);
            }
        });
    }

    private void setData() {
        if (treeInfo != null) {
            PicUtils.showPersonPic(treeInfo.getPicPath(), headPic);
            headBg.setVisibility(View.VISIBLE);
            headPic.setVisibility(View.VISIBLE);
        } else {
            headBg.setVisibility(View.GONE);
            headPic.setVisibility(View.GONE);
        }
        // A SeedShare taken from the intent is shown at once; otherwise it is requested from the
        // server.
        if (seedShare != null) {
            contentLayout.setVisibility(View.VISIBLE);
            setData(seedShare);
        } else {
            loadShare();
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View v) {
        // Retry repeats the same request; because seedShare is still null, onStart hides the error
        // view again and shows the spinner.
        loadShare();
    }

    /**
     * Sends an empty UserRequest body; the listener's callbacks drive which of the state views is
     * visible.
     */
    private void loadShare() {
        UserRequest request = new UserRequest();
        TreeSeedShareApi treeSeedShareApi = new TreeSeedShareApi(new HttpOnNextListener<SeedShare>() {
            @Override
            public void onStart() {
                super.onStart();
                // The content and error views are hidden only while nothing has been shown yet, so
                // a request made after content appeared leaves that content visible.
                if (seedShare == null) {
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                if (seedShare == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(SeedShare seedShare) {
                // A null result, or one with an empty share URL, counts as no data, since both the
                // QR code and the WeChat link come from that URL.
                if (seedShare == null || StringUtils.isEmpty(seedShare.getShareUrl())) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    setData(seedShare);
                }

            }
        }, this);
        treeSeedShareApi.addRequstBody(request);
        httpManager.doHttpDealF(treeSeedShareApi);
    }

    private void setData(final SeedShare model) {
        // Stored first so that shareWX and later load callbacks see the shown data.
        seedShare = model;
        codePic.setImageBitmap(createQRcodeImage(model.getShareUrl()));

        // The page fetch runs off the main thread because Android forbids network access there. A
        // parse or IO failure is only printed, and shareBean keeps its previous value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Parser parser = new Parser(new URL(model.getShareUrl()).openConnection());
                    parser.setEncoding("utf-8");
                    NodeFilter title = new NodeClassFilter(TitleTag.class);
                    NodeFilter link = new NodeClassFilter(MetaTag.class);
                    // Matches both <title> and <meta> nodes in a single pass over the page.
                    NodeFilter og = new OrFilter(new NodeFilter[]{title, link});
                    NodeList list = parser.extractAllNodesThatMatch(og);
                    shareBean = new ShareBean();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.elementAt(i) instanceof TitleTag) {
                            TitleTag tag = (TitleTag) list.elementAt(i);
                            shareBean.setTitle(tag.getTitle());
                        }
                        if (list.elementAt(i) instanceof MetaTag) {
                            MetaTag tag = (MetaTag) list.elementAt(i);
                            String type = tag.getMetaTagName();
                            // Meta tags without a name attribute cannot match either wanted name,
                            // so they are skipped.
                            if (StringUtils.isEmpty(type)) {
                                continue;
                            }
                            // Only the meta names "description" and "image" are kept; when several
                            // tags match, a later one overwrites an earlier one.
                            if (type.equals("description")) {
                                shareBean.setDesc(tag.getMetaContent());
                            }
                            if (type.equals("image")) {
                                shareBean.setImgUrl(tag.getMetaContent());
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


    /**
     * 去生成二维码图片
     */
    public Bitmap createQRcodeImage(String url) {
        // The code is 150 dp square in pixels, for example 450 × 450 px at a screen density of 3.
        int width = DisplayUtil.dip2px(getContext(), 150);
        int height = DisplayUtil.dip2px(getContext(), 150);
        // A null or empty URL gives a null bitmap, which leaves the ImageView empty.
        if (url == null || "".equals(url) || url.length() < 1) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The hint table holds strings, so the error correction level is passed as its name.
            // Level H lets the code still scan with roughly 30% of it damaged.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H + "");
            //图像数据转换，使用了矩阵转换 编码转换  错误检验
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];
            //按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Rows are stored back to back, so cell (x, y) goes to index y * width +
                        // x. For example, (2, 1) in a 450-wide image is index 452. Set cells
                        // become opaque black and the others opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the pixels array holds full rows with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure returns null, the same as an empty URL.
            e.printStackTrace();
        }
        return null;
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        showShareDialog();
    }

    private void showShareDialog() {
        // The dialog slides in from the bottom and can be cancelled by touching outside it. Only
        // the cancel button dismisses it explicitly; the two share buttons leave it open.
        final CBDialogBuilder mDialogBuilder = new CBDialogBuilder(TreeShareActivity.this,1.0f);

        mDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        mDialogBuilder.setTouchOutSideCancelable(true);
        mDialogBuilder.setDialoglocation(11);
        View layout = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_share_list_layout, null);
        mDialogBuilder.setView(layout);
        final TextView btnFriend = (TextView) layout.findViewById(R.id.btnFriend);
        final TextView btnFriends = (TextView) layout.findViewById(R.id.btnFriends);
        final TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        final Dialog dialog = mDialogBuilder.create();
        dialog.show();
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WXSceneSession sends to a single chat, while the other button's WXSceneTimeline
                // posts to the timeline.
                shareWX(SendMessageToWX.Req.WXSceneSession);
            }
        });
        btnFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWX(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void shareWX(int where) {
        // Creates the WeChat API object on each share. The message carries seedShare's URL, title
        // and content, not the page data collected in shareBean.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = seedShare.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = seedShare.getTitle();
        msg.description = seedShare.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, which the WeChat SDK
        // returns with the response to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.about_luncher);
        // The app icon is scaled to 100 × 100 before encoding, which keeps the thumbnail data
        // small enough for WeChat to accept.
        msg.thumbData = WxUtil.bmpToByteArray(Bitmap.createScaledBitmap(thumb, 100, 100, true), true);  // 设置缩略图
        req.scene = where;
        api.sendReq(req);
    }

    @Override
    public int getLayoutId() {
        // Layout that the base class inflates for this screen.
        return R.layout.tree_share_layout;
    }
}
