/*
 * Builds a shareable card for a finished challenge, fills it from intent extras, lets the user
 * change its text and background, and sends a snapshot of it to a WeChat chat or to the timeline.
 * onCreate first runs init, which reads the challenge type string and an ActivityDetail to set the
 * header picture, colour, user, title, completion date and achieved value. It then runs initDate,
 * which loads the card sayings and picks one at random. Text edits, gallery picks and camera shots
 * come back through onActivityResult, keyed by request code. Sharing renders
 * mChallengeAShareLayoutContent to a bitmap, so the message shows whatever the card displays at
 * that moment.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.challenge.ChallengeType;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.MorePhotosActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.UpRoundImageView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChallengeShareActivity extends BaseTitleCompatActivity{
    /**
     * Extra key for the challenge type string; if it is missing or empty, the header falls back to
     * the step picture.
     */
    public static final String CHALLENGR_TYPE = "CHALLENGR_TYPE";
    /**
     * Extra key for the Serializable ActivityDetail that supplies the rank, title and challenge
     * values.
     */
    public static final String DATA = "DATA";

    @BindView(R.id.challenge_a_finish_share_layout_title)
    View mTitleItem;
    @BindView(R.id.btnLeftImg)
    ImageView mBtnLeftImg;
    /**
     * The group captured as the shared image, so every view inside it appears in the picture sent
     * to WeChat.
     */
    @BindView(R.id.challenge_a_share_layout_content)
    ViewGroup mChallengeAShareLayoutContent;
    @BindView(R.id.challenge_a_finish_share_tv_wechat)
    TextView mChallengeAFinishShareTvWechat;
    @BindView(R.id.challenge_a_finish_share_tv_friends)
    TextView mChallengeAFinishShareTvFriends;
    @BindView(R.id.challenge_df_share_iv_cbg)
    ImageView mChallengeDfShareIvCbg;
    @BindView(R.id.challenge_df_share_v_bg)
    UpRoundImageView mChallengeDfShareVBg;
    @BindView(R.id.challenge_df_share_iv_head)
    ImageView mChallengeDfShareIvHead;
    @BindView(R.id.challenge_df_share_iv_user)
    ImageView mChallengeDfShareIvUser;
    @BindView(R.id.challenge_df_share_tv_user)
    TextView mChallengeDfShareTvUser;
    @BindView(R.id.challenge_df_share_tv_text)
    TextView mChallengeDfShareTvText;
    @BindView(R.id.challenge_df_share_iv_qr)
    ImageView mChallengeDfShareIvQr;
    @BindView(R.id.challenge_df_share_tv_qr_desc)
    TextView mChallengeDfShareTvQrDesc;
    @BindView(R.id.challenge_df_share_v_cover)
    UpRoundImageView mChallengeDfShareVCover;
    @BindView(R.id.challenge_df_share_iv_finish_icon)
    ImageView mChallengeDfShareIvFinishIcon;
    @BindView(R.id.challenge_df_share_tv_challenge_title)
    TextView mChallengeDfShareTvChallengeTitle;
    @BindView(R.id.challenge_df_share_tv_finish_date)
    TextView mChallengeDfShareTvFinishDate;
    @BindView(R.id.challenge_df_share_line1)
    View mChallengeDfShareLine1;
    @BindView(R.id.challenge_df_share_tv_date)
    FontNumTextView mChallengeDfShareTvDate;
    @BindView(R.id.challenge_df_share_tv_challenge_target_value)
    FontNumTextView mChallengeDfShareTvChallengeTargetValue;
    @BindView(R.id.challenge_df_share_tv_challenge_target_pcs)
    TextView mChallengeDfShareTvChallengeTargetPcs;
    @BindView(R.id.challenge_df_share_group_activity)
    Group mChallengeDfShareGroupActivity;
    @BindView(R.id.challenge_df_share_cv_1)
    CardView mChallengeDfShareCv1;
    @BindView(R.id.challenge_df_share_cv_edit)
    CardView mChallengeDfShareCvEdit;
    @BindView(R.id.challenge_df_share_group_edit)
    Group mChallengeDfShareGroupEdit;

    /**
     * Sent to MorePhotosActivity under "list" as the current selection; nothing in this class adds
     * to it.
     */
    private List<PhotoBean> photoBeanList = new ArrayList<>();
    /**
     * Sent as "max_pic", so the picker allows one image, and setnewImageList only uses the first.
     */
    private int maxImageSize = 1;
    /**
     * Request code for the text editor; 3022 is the gallery picker and 3023 is the camera.
     */
    public static final int REQUEST_TEXT = 2001;
    /**
     * Filled by initDate from a string-array resource; it stays null until then, which
     * randomCardText checks for.
     */
    private String[] randomText;
    private Random random = new Random();
    /**
     * Created again on each share attempt and used right away by shareWechatImage in the same
     * call.
     */
    private IWXAPI iwxapi;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init fills the card from the extras before initDate picks the first saying; both use the
        // @BindView fields, so those must be bound by then.
        init();
        initDate();
        initEvent();
    }

    private void init() {

        mTitleItem.setBackgroundColor(Color.parseColor("#323246"));
        mBtnLeftImg.setImageResource(R.drawable.event_share_close);
        mBtnLeftImg.setVisibility(View.VISIBLE);
        setTitleText("活动分享");
        mChallengeDfShareGroupActivity.setVisibility(View.VISIBLE);
        mChallengeDfShareGroupEdit.setVisibility(View.VISIBLE);

        // With no extras at all, only the default step picture is set, and the other card fields
        // keep their layout values.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String type = bundle.getString(ChallengeShareActivity.CHALLENGR_TYPE);
            // A non-empty type chooses both the background colour and the header icon through
            // ChallengeType.
            if(StringUtils.isEmpty(type)){
                mChallengeDfShareIvHead.setImageResource(R.drawable.event_detail_pic_step);
            }else{
                mChallengeDfShareVBg.setImageDrawable(new ColorDrawable(ChallengeType.getColor(type)));
                mChallengeDfShareIvHead.setImageResource(ChallengeType.getResource(type));
            }

            ActivityDetail activityDetail = (ActivityDetail) bundle.getSerializable(ChallengeShareActivity.DATA);
            if(activityDetail != null) {
                // totalRank is a 1-based position in totalRankList. The user row is filled only
                // when 1 <= totalRank <= size: with totalRank 3 and 5 entries, index 2 is read.
                // With totalRank 0 or 6, the row is skipped.
                if (activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getTotalRankList() != null && activityDetail.getRankInfo().getTotalRankList().size() != 0
                        && activityDetail.getRankInfo().getTotalRankList().size() >= activityDetail.getRankInfo().getTotalRank() && activityDetail.getRankInfo().getTotalRank() >= 1) {
                    ActivityDetailRankDetail rankDetail =  activityDetail.getRankInfo().getTotalRankList().get(activityDetail.getRankInfo().getTotalRank() - 1);
                    PicUtils.showPersonPicCircle2(rankDetail.getPicPath(), mChallengeDfShareIvUser);
                    mChallengeDfShareTvUser.setText(rankDetail.getUserName());
                }
                mChallengeDfShareTvChallengeTitle.setText(activityDetail.getActivityName());
                ActivityDetail.Challenge challenge = activityDetail.getChallenge();
                if(challenge != null){
                    long completeTime = challenge.getCompleteTime();
                    long time = System.currentTimeMillis();
                    // A completeTime below 1 means unset, so today's date is shown as the finish
                    // date.
                    if(completeTime < 1){
                        completeTime = time;
                    }
                    mChallengeDfShareTvFinishDate.setText(DateUtils.getStringByFormat(completeTime, "yyyy年MM月dd日") + "已完成");
                    // This badge always shows today's month and day, not the completion time.
                    mChallengeDfShareTvDate.setText(DateUtils.getStringByFormat(System.currentTimeMillis(), "MM/dd"));
                    // Type 1 shows the completed amount, and any other type shows the day count
                    // with the days unit.
                    if(challenge.getType() == 1) {
                        if("运动".equals(type)){
                            // For the exercise type, complete is taken as seconds and rounded up
                            // to whole minutes: 61 gives (61+59)/60 = 2, 60 gives 1, 0 gives 0.
                            mChallengeDfShareTvChallengeTargetValue.setText(((challenge.getComplete().intValue() + 59) / 60) + "");
                            mChallengeDfShareTvChallengeTargetPcs.setText("分钟");
                        }else {
                            // Otherwise complete is taken as metres and shown as kilometres with
                            // two decimals and a leading zero: 5234 gives "5.23", and 800 gives
                            // "0.80".
                            DecimalFormat df = new DecimalFormat("#0.00");
                            mChallengeDfShareTvChallengeTargetValue.setText(df.format(challenge.getComplete().intValue() / 1000F));
                            mChallengeDfShareTvChallengeTargetPcs.setText("公里");
                        }
                    }else{
                        mChallengeDfShareTvChallengeTargetValue.setText(challenge.getDays() + "");
                        mChallengeDfShareTvChallengeTargetPcs.setText("天");
                    }
                }
            }
        }else{
            mChallengeDfShareIvHead.setImageResource(R.drawable.event_detail_pic_step);
        }
    }

    private void initDate() {
        randomText = getResources().getStringArray(R.array.challenge_share_card_text);
        // Passing null is fine because randomCardText never reads its view argument.
        randomCardText(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_share;
    }

    @OnClick(R.id.btnLeftImg)
    public void close(){
        finish();
    }

    /**
     * 分享到微信
     * @param view
     */
    @OnClick(R.id.challenge_a_finish_share_tv_wechat)
    public void onMChallengeAFinishShareTvWechatClicked(View view) {
        tryShare(SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享到微信朋友圈
     * @param view
     */
    @OnClick(R.id.challenge_a_finish_share_tv_friends)
    public void onMChallengeAFinishShareTvFriendsClicked(View view) {
        tryShare(SendMessageToWX.Req.WXSceneTimeline);
    }

    private void tryShare(int scene){
        // The API object is created with the app id before every share, so an install check always
        // runs first; without WeChat, only an error toast appears.
        iwxapi = WXAPIFactory.createWXAPI(this.getContext(), "YOUR_WECHAT_APP_ID");
        if(iwxapi.isWXAppInstalled()){
            shareWechatImage(scene);
        }else{
            ToastUtils.showErrorToast(this, "您未安装微信，请安装后重试");
        }
    }

    /**
     * 分享图片到微信
     * @param scene
     */
    private void shareWechatImage(int scene){
        // If the snapshot fails, nothing is sent and the user gets no message.
        Bitmap bmp = getBitmapFromRootView(mChallengeAShareLayoutContent);
        if (bmp == null) {
            return;
        }
        WXImageObject wxImageObject = new WXImageObject(bmp);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        // The 70x95 thumbnail has to be scaled from bmp before bmp.recycle(), because a recycled
        // bitmap cannot be drawn from.
        Bitmap thumbBitmap2 = Bitmap.createScaledBitmap(bmp,70, 95, true); // 设置缩略图
        bmp.recycle();
        wxMediaMessage.thumbData = WxUtil.bmpToByteArray(thumbBitmap2, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is built from "img" so that the WeChat reply can be matched to this
        // request.
        req.transaction = WxUtil.buildTransaction("img");
        req.message = wxMediaMessage;
        // scene is WXSceneSession for a single chat or WXSceneTimeline for the timeline, set by
        // the two click handlers.
        req.scene = scene;
        iwxapi.sendReq(req);
    }

    /**
     * 获取ViewGroup bitmap格式
     * @param view
     * @return
     */
    private Bitmap getBitmapFromRootView(View view) {
        // Building the drawing cache renders the view into a bitmap; getDrawingCache returns null
        // if it cannot, for example when the view has zero size.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();

        if (bmp != null) {
            // The cache is copied because setDrawingCacheEnabled(false) destroys the cache bitmap;
            // returning the cache itself would hand back a released bitmap.
            final Bitmap nbm = Bitmap.createBitmap(bmp);
            view.setDrawingCacheEnabled(false);

            if (nbm != null) {
                return nbm;
            } else {
                return null;
            }
        }
        view.setDrawingCacheEnabled(false);
        return null;
    }

    @OnClick(R.id.challenge_df_share_iv_refresh)
    public void randomCardText(View view){
        // Guards against a call before initDate loads the array, or against an empty resource
        // array.
        if(randomText == null || randomText.length == 0){
            return;
        }
        // nextInt(length) gives an index from 0 to length-1, so a refresh can pick the same saying
        // again.
        changeCardText(randomText[random.nextInt(randomText.length)]);
    }

    /**
     * Shared by the random refresh and by the result of the text editor.
     */
    public void changeCardText(String text){
        mChallengeDfShareTvText.setText(text);
    }
    @OnClick(R.id.challenge_df_share_iv_edit)
    public void editCardText(View view){
        Intent intent = new Intent(this, ChallengeTextEditActivity.class);
        Bundle bundle = new Bundle();
        // The current text goes out under "TEXT", so the editor starts from it, and
        // onActivityResult reads the edited text back under the same key.
        bundle.putString("TEXT",mChallengeDfShareTvText.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TEXT);
    }

    @OnClick(R.id.challenge_df_share_iv_cbg)
    public void changeCardBg(){
        showfeedbackSelectorDialog();
    }

    /**
     * 选择背景图片
     */
    private void showfeedbackSelectorDialog(){
        final CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // A tap outside does not close the sheet; only Cancel or one of the two choices closes it.
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        // Reuses the head-picture selector layout: btnPhoto opens the camera,
        // btnFromPhonesSelector opens the gallery, and btnCancel closes.
        View view = LayoutInflater.from(this).inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btnPhoto);
        TextView btnFromPhonesSelector = (TextView) view.findViewById(R.id.btnFromPhonesSelector);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //系统照相机
                doPickPhotoAction();
                dialog.dismiss();
            }
        });
        btnFromPhonesSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicList();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The file the camera is told to write into; the 3023 result reads its path back from this
     * field.
     */
    private File mCurrentPhotoFile;
    private String mFileName;
    private File PHOTO_DIR = null;

    private void doPickPhotoAction() {
        String cachePath = SdcardUtils.cachePath;

        // When cachePath is empty, the toast is shown but the flow continues, and PHOTO_DIR keeps
        // its previous value, which is null on first use.
        if (StringUtils.isEmpty(cachePath)) {
            ToastUtils.showToast(this, "存储卡不存在");
        } else {
            PHOTO_DIR = new File(cachePath);
        }

        String status = Environment.getExternalStorageState();

        // The camera opens only when external storage is mounted and the CAMERA permission is
        // already granted; otherwise the permission is requested with code 2 and no photo is taken
        // in this call.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                doTakePhoto();
            }
        } else {
            ToastUtils.showToast(this, "没有可用的存储卡");
        }
    }

    protected void doTakePhoto() {
        try {
            System.gc();

            //Launch camera to take photo
            mFileName = System.currentTimeMillis() + ".jpg";
            // Naming the file by the current millisecond makes each shot a new file, unless two
            // shots happen in the same millisecond.
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // With EXTRA_OUTPUT set, the camera writes the full image to this file, so the result
            // intent is not read for the 3023 request.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, 3023);
        } catch (Exception e) {
            ToastUtils.showToast(this, "未找到系统相机程序");
            MyCrashReport.reportCaughtException(this, e);
        }
    }

    private void showPicList() {
        Intent intent = new Intent(this, MorePhotosActivity.class);
        // ArrayList is Serializable, so the cast lets the list travel as an intent extra.
        intent.putExtra("list", (Serializable) photoBeanList);
        intent.putExtra("max_pic", maxImageSize);
        startActivityForResult(intent, 3022);
    }

    /**
     * Called after a camera shot; a PhotoBean with an empty path is ignored, and any other path
     * becomes the card background.
     */
    public void setImageList(PhotoBean mPhotoBean) {
        if (mPhotoBean != null) {
            if (StringUtils.isEmpty(mPhotoBean.getPath())) {
                return;
            }
        }
        changebg(mPhotoBean.getPath());
    }

    /**
     * Only the first element is used. A null or empty list, or a first element with an empty path,
     * leaves the background unchanged.
     */
    public void setnewImageList(List<PhotoBean> imageQueue) {
        if (imageQueue != null) {
            if (imageQueue.size() == 0) {
                return;
            } else {
                if (imageQueue.get(0) != null) {
                    if (StringUtils.isEmpty(imageQueue.get(0).getPath())) {
                        return;
                    }
                }
                changebg(imageQueue.get(0).getPath());
            }
        }
    }

    private void changebg(String path){
        // The header icon is hidden so the chosen photo is not covered, and the transparent
        // background replaces the type colour.
        mChallengeDfShareIvHead.setVisibility(View.GONE);
        // Turning the drawing cache off and on again drops any cached rendering of the old
        // background before the new picture loads.
        mChallengeDfShareVBg.setDrawingCacheEnabled(false);
        mChallengeDfShareVBg.setDrawingCacheEnabled(true);
        mChallengeDfShareVBg.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        PicUtils.showPic(path, mChallengeDfShareVBg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each request code maps to the screen that started it: REQUEST_TEXT to the text editor,
        // 3022 to the gallery, and 3023 to the camera.
        switch (requestCode) {
            case REQUEST_TEXT:
                // Only the editor's own RESULT_TEXT code with a non-null "TEXT" extra changes the
                // card; a cancelled edit keeps the current text.
                if(resultCode == ChallengeTextEditActivity.RESULT_TEXT && intent != null && intent.getStringExtra("TEXT") != null){
                    changeCardText(intent.getStringExtra("TEXT"));
                }
                break;
            case 3022: {
                if (resultCode == MorePhotosActivity.RESULT_CODE) {
                    // The picker returns its selection as an ArrayList under "list", the same key
                    // used when it was started.
                    ArrayList<PhotoBean> imageQueue = (ArrayList<PhotoBean>) intent.getSerializableExtra("list");
                    setnewImageList(imageQueue);
                }
                break;
            }
            case 3023: {
                // The shot counts only if the camera reports RESULT_OK and the target file exists;
                // otherwise the user is told to enable storage permission.
                if (resultCode == RESULT_OK) {
                    if (mCurrentPhotoFile != null && mCurrentPhotoFile.exists()) {
                        String photoPath = mCurrentPhotoFile.getPath();
                        Log.e("拍照地址", photoPath);
                        PhotoBean mPhotoBean = new PhotoBean();
                        mPhotoBean.setPath(photoPath);
                        mPhotoBean.setUrlOr(1);
                        setImageList(mPhotoBean);
                    } else {
                        ToastUtils.showErrorToast(this, "照片未发现，请开启存储权限，重启app后再尝试");
                    }
                }
                break;
            }
            case 3024:
                // Request 3024 reads the "list" extra without checking resultCode, and
                // setnewImageList ignores a null or empty list.
                setnewImageList((ArrayList<PhotoBean>) intent.getSerializableExtra("list"));
                break;
            default:
                break;
        }
    }

    /**
     * Runs last in onCreate, after the card is filled and the first saying is picked.
     */
    private void initEvent() {

    }
}
