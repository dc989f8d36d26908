/*
 * Shows a picture whose file path arrives in the intent, appends a footer rendered from a layout,
 * saves the combined image, and lets the user share it to QQ, WeChat chat, WeChat timeline or
 * Weibo. onCreate runs initData, initView and setData in that order, so the SDK clients and
 * picPath exist before the image is built. The combined bitmap in shareBitmap feeds the WeChat and
 * Weibo shares, while QQ gets the saved file path in picPath. Weibo and QQ report results through
 * this activity's callback methods as toasts, and onDestroy recycles the bitmap and deletes the
 * saved file.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleActivity;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.WxUtil;

import com.dalmero.library.utils.common.StringUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.math.BigDecimal;

public class HabitSignInResultShareActivity extends BaseTitleActivity implements WbShareCallback, IUiListener {

    /**
     * Intent extra key whose value is the file path of the source picture.
     */
    public static final String SHARE_PIC = "share_pic";
    private IWXAPI api;
    private WbShareHandler shareHandler;
    private Tencent mTencent;

    @BindView(R.id.sharePic)
    ImageView sharePic;
    /**
     * Holds the source picture path until setData runs, then the path of the saved combined image;
     * QQ sharing reads it and onDestroy deletes that file.
     */
    private String picPath;
    /**
     * Source image with the footer appended; it stays null when no path was passed, and shareWxPic
     * then returns without sending.
     */
    private Bitmap shareBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_sign_in_result_share_layout;
    }


    /**
     * All SDK setup shares one try block, so an exception in any call leaves the clients created
     * after it null.
     */
    private void initData() {
        picPath = getIntent().getStringExtra(SHARE_PIC);
        try {
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
            shareHandler = new WbShareHandler(this);
            shareHandler.registerApp();
            shareHandler.setProgressColor(ContextCompat.getColor(getContext(), R.color.main_color));
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, this);
        }
    }


    private void initView() {
        setBackView();
        setTitleText("分享");
    }

    private void setData() {
        // With an empty path nothing is decoded and shareBitmap stays null.
        if(!StringUtils.isEmpty(picPath)){
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            // The footer layout is inflated without a parent and rendered to a bitmap, then
            // stacked with the source; the preview shows only the source picture.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.share_bottom_layout, null);
            Bitmap bottomBitmap = PuzzlePicUtil.getBitmapFromView(getContext(), view);
            sharePic.setImageBitmap(bitmap);
            shareBitmap = PuzzlePicUtil.compoundPics(getContext(), bitmap, bottomBitmap);
            // The source file is removed and picPath is pointed at the newly saved combined image,
            // so later QQ shares and cleanup use the combined file.
            if (new File(picPath).exists()) {
                new File(picPath).delete();
            }
            picPath = PuzzlePicUtil.saveMyBitmap(shareBitmap);
        }
    }



    @OnClick(R.id.btnQQ)
    public void btnQQ(View v){
        shareQQPic();
    }


    @OnClick(R.id.btnWXF)
    public void btnWXF(View v){
        shareWxPic(SendMessageToWX.Req.WXSceneSession);
    }

    @OnClick(R.id.btnWXQ)
    public void btnWXQ(View v){
        shareWxPic(SendMessageToWX.Req.WXSceneTimeline);
    }


    @OnClick(R.id.btnWB)
    public void btnWB(View v){
        shareWbPic();
    }

    /**
     * mTargetScene picks the WeChat destination: chat session or timeline, as passed by the two
     * button handlers.
     */
    private void shareWxPic(int mTargetScene){
        if (shareBitmap == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        BigDecimal decimal = new BigDecimal(shareBitmap.getWidth());
        // The thumbnail is 120 wide with the height scaled by the same factor; for a 1080x1920
        // image the factor is 9.00 and the height 1920/9 = 213.33, truncated to 213.
        BigDecimal decimal1 = decimal.divide(new BigDecimal(120), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal decimal2 = new BigDecimal(shareBitmap.getHeight());
        BigDecimal decimal3 = decimal2.divide(new BigDecimal(decimal1.floatValue()), 2, BigDecimal.ROUND_HALF_UP);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 120, decimal3.intValue(), true);
        PuzzlePicUtil.saveMyBitmap(thumbBmp);
        msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string tags this request so a WeChat response can be matched to it.
        req.transaction = WxUtil.buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Sends the in-memory combined bitmap rather than the saved file.
     */
    private void shareWbPic(){
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(shareBitmap);
        weiboMessage.imageObject = imageObject;
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * QQ reads the image from the saved file at picPath, so that file must still exist when this
     * runs.
     */
    private void shareQQPic(){
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", picPath);
        params.putString("appName", getString(R.string.app_name));
        params.putInt("req_type", 5);
        mTencent.shareToQQ(this, params , this);
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showToast(this, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showToast(this, "分享取消");
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showErrorToast(this, "分享失败");
    }



    @Override
    public void onComplete(Object o) {
        ToastUtils.showToast(this, "分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showErrorToast(this, "分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(this, "分享取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(shareBitmap != null){
            shareBitmap.recycle();
        }
        if(picPath != null && new File(picPath).exists()){
            new File(picPath).delete();
        }
    }
}
