/*
 * Shows a challenge-completion card filled from intent extras, and shares a screenshot of that
 * card to WeChat as an image. onCreate styles the title bar, switches which Group is visible, and
 * then fills the card's texts and avatar from the extras bundle. The two share buttons call
 * tryShare with scene 0 or 1. tryShare checks that WeChat is installed, renders
 * mChallengeAFinishShareLayoutContent to a bitmap through its drawing cache, and sends it with a
 * 70x95 thumbnail through the IWXAPI. The iwxapi field is created anew on each attempt and read by
 * shareWechatImage.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ChallengeFinishShareActivity extends BaseTitleCompatActivity {
    @BindView(R.id.challenge_a_finish_share_layout_title)
    View mTitleItem;
    @BindView(R.id.btnLeftImg)
    ImageView mBtnLeftImg;
    @BindView(R.id.challenge_df_f_share_group_dialog)
    Group mChallengeDfFShareGroupDialog;
    @BindView(R.id.challenge_df_f_share_iv_user)
    ImageView mChallengeDfFShareIvUser;
    @BindView(R.id.challenge_df_f_share_tv_user)
    TextView mChallengeDfFShareTvUser;
    @BindView(R.id.challenge_df_f_share_tv_challenge_title)
    TextView mChallengeDfFShareTvChallengeTitle;
    @BindView(R.id.challenge_df_f_share_tv_challenge_target_value)
    FontNumTextView mChallengeDfFShareTvChallengeTargetValue;
    @BindView(R.id.challenge_df_f_share_tv_finish_time)
    TextView mChallengeDfFShareTvFinishTime;
    @BindView(R.id.challenge_df_f_share_tv_challenge_target_pcs)
    TextView mChallengeDfFShareTvChallengeTargetPcs;
    @BindView(R.id.challenge_df_f_share_group_activity)
    Group mChallengeDfFShareGroupActivity;
    @BindView(R.id.challenge_a_finish_share_layout_content)
    ViewGroup mChallengeAFinishShareLayoutContent;

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init() {
        mTitleItem.setBackgroundColor(Color.parseColor("#323246"));
        mBtnLeftImg.setImageResource(R.drawable.event_share_close);
        mBtnLeftImg.setVisibility(View.VISIBLE);
        setTitleText("活动分享");
        // Hides the dialog group and shows the activity group, so this screen displays the
        // full-page variant of the shared card layout.
        mChallengeDfFShareGroupDialog.setVisibility(View.GONE);
        mChallengeDfFShareGroupActivity.setVisibility(View.VISIBLE);

    }

    private void initDate() {
        // Without extras the card keeps its layout defaults, including the finish-time text.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String userName = bundle.getString("userName");

            String userPic = bundle.getString("userPic");

            String challengeTitle = bundle.getString("challengeTitle");

            String finishTarget = bundle.getString("finishTarget");

            String targetPcs = bundle.getString("targetPcs");

            // -1 stands in for a missing extra and is caught by the fallback below.
            long finishTime = bundle.getLong("finishTime", -1);

            // A null or empty extra leaves that view's layout text unchanged instead of blanking
            // it; the same rule applies to each field below.
            if (!StringUtils.isEmpty(userName)) {
                mChallengeDfFShareTvUser.setText(userName);
            }
            if (!StringUtils.isEmpty(userPic)) {
                PicUtils.showPersonPicCircle2(userPic, mChallengeDfFShareIvUser);
            }
            if (!StringUtils.isEmpty(challengeTitle)) {
                mChallengeDfFShareTvChallengeTitle.setText(challengeTitle);
            }
            if (!StringUtils.isEmpty(finishTarget)) {
                mChallengeDfFShareTvChallengeTargetValue.setText(finishTarget);
            }
            if (!StringUtils.isEmpty(targetPcs)) {
                mChallengeDfFShareTvChallengeTargetPcs.setText(targetPcs);
            }
            // Any value below 1 falls back to the current time: a missing extra (-1), zero or a
            // negative value. A card opened without finishTime therefore shows today's date.
            finishTime = finishTime < 1 ? System.currentTimeMillis() : finishTime;
            mChallengeDfFShareTvFinishTime.setText(DateUtils.getStringByFormat(finishTime, "yyyy年MM月dd日") + "完成挑战");

        }

    }

    /**
     * btnLeftImg is given the close icon in init, and tapping it simply finishes this screen.
     */
    @OnClick(R.id.btnLeftImg)
    public void close(){
        finish();
    }

    @OnClick(R.id.challenge_a_finish_share_tv_wechat)
    public void onMChallengeAFinishShareTvWechatClicked(View view) {
        // Scene 0 is the SDK's chat-session target.
        tryShare(0);
    }

    @OnClick(R.id.challenge_a_finish_share_tv_friends)
    public void onMChallengeAFinishShareTvFriendsClicked(View view) {
        // Scene 1 is the SDK's timeline target.
        tryShare(1);
    }



    private void tryShare(int scene) {
        // The client is created on every share attempt and kept in the field so that
        // shareWechatImage sends through the same instance.
        iwxapi = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID");
        // When WeChat is missing, an error toast is shown and no bitmap is rendered.
        if (iwxapi.isWXAppInstalled()) {
            shareWechatImage(scene);
        } else {
            ToastUtils.showErrorToast(ChallengeFinishShareActivity.this, "您未安装微信，请安装后重试");
        }
    }



    private void shareWechatImage(int scene) {
        // A null bitmap means the drawing cache could not be produced, and the share is silently
        // skipped.
        Bitmap bmp = getBitmapFromRootView(mChallengeAFinishShareLayoutContent);
        if(bmp==null){
            return;
        }
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 70, 95, true);
        // bmp is recycled only after the scaled thumbnail has been made from it, since
        // createScaledBitmap reads its pixels.
        bmp.recycle();
        msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);


        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        wxReq.transaction = WxUtil.buildTransaction("img");
        wxReq.message = msg;
        // scene comes from the clicked button and selects the WeChat target.
        wxReq.scene = scene;

        iwxapi.sendReq(wxReq);
    }
    /**
     * Enables and builds the view's drawing cache and copies it with createBitmap before disabling
     * the cache again. The returned bitmap therefore does not depend on the view's cache, and the
     * cache is disabled on both branches.
     */
    private Bitmap getBitmapFromRootView(View activityRootView) {
        activityRootView.setDrawingCacheEnabled(true);
        activityRootView.buildDrawingCache();
        Bitmap bitmapTmp = activityRootView.getDrawingCache();
        if(null != bitmapTmp){
            Bitmap bitmap = Bitmap.createBitmap(bitmapTmp);
            activityRootView.setDrawingCacheEnabled(false);
            if(null != bitmap){
                return bitmap;
            }
        } else {
            activityRootView.setDrawingCacheEnabled(false);
        }
        return null;
    }



    private void initEvent() {
    }
    @Override
    public int getLayoutId() {
        // The layout whose ids the @BindView and @OnClick annotations above refer to.
        return R.layout.challenge_a_finish_share;
    }
}
