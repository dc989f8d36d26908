/*
 * Shows one activity passed in through the intent, fetches its full detail from the server,
 * renders it, and lets the user join or share it. initDate reads the intent's Activity extra and
 * calls loadDetail, whose success callback hands the result to setData; setData fills the views,
 * sets the join bar and share button, and last of all stores the detail in mNetactivityDetail.
 * That stored detail is the state the other paths read. needScCode uses it to decide whether
 * joining first asks for an invitation code through SecurityCodeDF, whose afterTextChange callback
 * submits the code via netCheckCode. shareWX builds the WeChat message from it, and a successful
 * join reloads the detail.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.challenge.ChallengeType;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityJoinApi;
import cn.dalmero.cucurbithealth.model.http.request.challenge.ActivityIdRequest;
import cn.dalmero.cucurbithealth.model.http.request.challenge.ActivityJoinRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.fragment.challenge.ChallengeJoinSucceedDf;
import cn.dalmero.cucurbithealth.ui.fragment.challenge.SecurityCodeDF;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChallengeDetailActivity extends BaseTitleCompatActivity implements SecurityCodeDF.SecurityCodeRightListener {

    /**
     * Intent extra key for the Activity object that identifies which activity to show; without it
     * loadDetail does nothing.
     */
    public static final String DATA = "CHALLENGR_TYPE";
    /**
     * Intent extra key for a flag that, when true, hides both the join bar and the share button
     * after every render.
     */
    public static final String NOT_SHARE_JOIN = "NOT_SHARE_JOIN";
    private Bitmap mShareBitmap;
    /**
     * Type name taken from the fetched detail; it stays empty until setData resolves a
     * ChallengeType. setHeadBg and the share thumbnail read it.
     */
    private String mChallengeType = "";
    private boolean mNotShareJoin;

    /**
     * Activity from the intent. It is the source of the id for every detail request and the
     * preferred source for joining.
     */
    private Activity mExActivity;
    /**
     * Last successfully fetched detail, or null before the first success. loadDetail's callbacks
     * test it to tell a first load from a later refresh.
     */
    private ActivityDetail mNetactivityDetail;

    /**
     * Invitation-code dialog, created on first need and reused so its error state and input can be
     * reset after a failed join.
     */
    private SecurityCodeDF codeDF;

    /**
     * Two-decimal formatter for distance targets, so 0.5 renders as "0.50".
     */
    private DecimalFormat df;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.challenge_a_detail_layout_join_layout)
    FrameLayout mChallengeADetailLayoutJoinLayout;
    @BindView(R.id.f_main_today_sv)
    ScrollView mFMainTodaySv;
    @BindView(R.id.challenge_a_detail_tv_duration)
    TextView mChallengeADetailTvDuration;
    @BindView(R.id.challenge_a_detail_tv_duration_pcs)
    TextView mChallengeADetailTvDurationPcs;
    @BindView(R.id.challenge_a_detail_cv_duration)
    CardView mChallengeADetailCvDuration;
    @BindView(R.id.challenge_a_detail_tv_target)
    TextView mChallengeADetailTvTarget;
    @BindView(R.id.challenge_a_detail_tv_target_desc)
    TextView mChallengeADetailTvTargetDesc;
    @BindView(R.id.challenge_a_detail_tv_target_pcs)
    TextView mChallengeADetailTvTargetPcs;
    @BindView(R.id.challenge_a_detail_cv_target)
    CardView mChallengeADetailCvTarget;
    @BindView(R.id.challenge_a_detail_tv_join_time)
    TextView mChallengeADetailTvJoinTime;
    @BindView(R.id.challenge_a_detail_tv_valid_time)
    TextView mChallengeADetailTvValidTime;
    @BindView(R.id.challenge_a_detail_tv_join_num)
    TextView mChallengeADetailTvJoinNum;
    @BindView(R.id.challenge_a_detail_btn_join)
    FrameLayout mChallengeADetailBtnJoin;
    @BindView(R.id.challenge_a_detail_layout_had_join)
    FrameLayout mChallengeADetailLayoutHadJoin;
    @BindView(R.id.content)
    ConstraintLayout mContent;
    @BindView(R.id.challenge_a_detail_iv_head_bg)
    ImageView mChallengeADetailIvHeadBg;
    @BindView(R.id.challenge_a_detail_iv_user1)
    ImageView mChallengeADetailIvUser1;
    @BindView(R.id.challenge_a_detail_iv_user2)
    ImageView mChallengeADetailIvUser2;
    @BindView(R.id.challenge_a_detail_iv_user3)
    ImageView mChallengeADetailIvUser3;
    @BindView(R.id.challenge_a_detail_cv_type)
    CardView mChallengeADetailCvType;
    @BindView(R.id.challenge_a_detail_cv_layout1)
    CardView mChallengeADetailCvLayout1;
    @BindView(R.id.challenge_a_detail_tv_sponsor)
    TextView mChallengeADetailTvSponsor;
    @BindView(R.id.challenge_a_detail_iv_sponsor)
    ImageView mChallengeADetailIvSponsor;
    @BindView(R.id.challenge_a_detail_cv_info)
    View mChallengeADetailCvInfo;
    @BindView(R.id.challenge_a_detail_v_head_bg1)
    View mChallengeADetailVHeadBg1;
    @BindView(R.id.challenge_a_detail_v_head_bg2)
    View mChallengeADetailVHeadBg2;
    @BindView(R.id.challenge_a_detail_tv_challenge_title)
    TextView mChallengeADetailTvChallengeTitle;
    @BindView(R.id.challenge_a_detail_tv_type)
    TextView mChallengeADetailTvType;
    @BindView(R.id.challenge_a_detail_line1)
    View mChallengeADetailLine1;
    @BindView(R.id.challenge_a_detail_challenge_desc)
    TextView mChallengeADetailChallengeDesc;
    @BindView(R.id.challenge_a_detail_wb)
    WebView mChallengeADetailWb;
    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar mProgressLoad;
    @BindView(R.id.btnRightImg)
    ImageView mBtnShare;
    @BindView(R.id.challenge_a_detail_layout_participant)
    LinearLayout mChallengeADetailLayoutParticipant;
    @BindView(R.id.challenge_a_detail_layout_title)
    LinearLayout mTitleItem;

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // init must run before initDate because the detail request started there eventually calls
        // setData, which uses df and the bound views.
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init(){

        // White title bar by default; setHeadBg replaces it with the type colour once a type is
        // known.
        mTitleItem.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        setBackView();
        // Pull-to-refresh and load-more are both disabled, so the layout serves only as a scroll
        // container and reloads happen through reload or after joining.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        df = new DecimalFormat("#0.00");
    }

    /**
     * Reads the intent extras, sets a provisional title from the extra so the bar is not blank
     * while loading, then starts the first detail request.
     */
    private void initDate(){

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Reading the extra with get and a cast means a value of another type under DATA
            // throws a ClassCastException here.
            mExActivity = (Activity) extras.get(DATA);
            mNotShareJoin = extras.getBoolean(NOT_SHARE_JOIN,false);
        }
        if(mExActivity != null){
            setTitleText(mExActivity.getActivityName());
        }else{
            setTitleText("");
        }
        loadDetail();
    }

    private void initEvent(){

    }


    /**
     * Retry handler for the error layout; it re-runs the same detail request.
     */
    @OnClick(2131296627)
    public void reload(View view) {
        loadDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_detail;
    }

    @Override
    protected void onDestroy() {
        // Releases the share bitmap, if one is held, before the superclass teardown.
        if(mShareBitmap != null){
            mShareBitmap.recycle();
            mShareBitmap = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.challenge_a_detail_btn_join)
    public void join(View view){

        if(needScCode()){
            checkCode();
        }else{
            netCheckCode(null);
        }
    }


    @OnClick(R.id.btnRightImg)
    public void share(View view){

        tryShare();
    }

    /**
     * True only when a detail has been fetched and its isPrivate flag is exactly 1. Before the
     * first load it is false, so a join tap then goes straight to netCheckCode(null).
     */
    private boolean needScCode(){
        if(mNetactivityDetail == null){
            return false;
        }
        if(mNetactivityDetail.getIsPrivate() == 1){
            return true;
        }else{
            return false;
        }
    }

    private void checkCode(){

        if(mNetactivityDetail == null){
            ToastUtils.showErrorToast(this, "无法获取到验证码");
        }else{
            if(codeDF == null){
                // The dialog instance is kept in codeDF, so later taps show the same fragment.
                codeDF = SecurityCodeDF.getInstance("0000");
            }
            codeDF.show(getSupportFragmentManager(), "Security Code");
        }
    }

    /**
     * Sends the join request. key is null for public activities and holds the entered code when
     * called from afterTextChange.
     */
    private void netCheckCode(final String key){
        String activityId = getActivityId();
        // Without an id from either the intent or the fetched detail, nothing is sent and only a
        // toast is shown.
        if(StringUtils.isEmpty(activityId)){
            ToastUtils.showErrorToast(getContext(),"无法获取到ActivityId");
            return;
        }

        ActivityJoinRequest request = new ActivityJoinRequest();
        request.setActivityId(activityId);

        // The private key goes into the request only when one was entered.
        if(key != null){
            request.setPrivateKey(key);
        }

        ActivityJoinApi api = new ActivityJoinApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The success dialog appears and the code dialog closes only on the
                // invitation-code path. Both paths then switch to the joined badge and re-fetch
                // the detail so counts and state match the server.
                if(key != null){
                    showJoinSucceedDF();
                    if(codeDF!= null){
                        codeDF.dismiss();
                    }
                }
                hadJoinNoStart();
                loadDetail();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Branches on exact server message text. A wrong-code message resets the code
                // dialog. Four known refusal messages are shown as they arrive. Any other text,
                // including changed wording of these, gets the generic failure toast.
                if("邀请码不正确".equals(message)){
                    if(codeDF != null){
                        codeDF.showKeyErr(0);
                        codeDF.clearInput();
                    }
                    ToastUtils.showErrorToast(getContext(), "邀请码有误,请重试");
                }else if("活动人数已达到上限".equals(message) || "活动已经截止报名".equals(message) || "活动未开始".equals(message) || "活动已取消".equals(message)){
                    ToastUtils.showErrorToast(getContext(), message);
                }else{
                    ToastUtils.showErrorToast(getContext(), "报名失败请重试");
                }
            }
        }, this);
        api.setLoadContent("参加中");
        api.setShowProgress(true);
        api.addRequstBody(request);

        httpManager.doHttpDealF(api);
    }

    /**
     * The intent's activity takes priority over the fetched detail, so a join or share uses the id
     * the page was opened with.
     */
    private String getActivityId(){
        if(mExActivity != null){
            return mExActivity.getActivityId();
        }else if(mNetactivityDetail != null){
            return mNetactivityDetail.getActivityId();
        }
        return null;
    }

    @Override
    public void afterTextChange(String text) {

        netCheckCode(text);
    }

    /**
     * Hides the whole join bar, including the join button and the joined badge.
     */
    private void canNotJoin(){

        mChallengeADetailLayoutJoinLayout.setVisibility(View.GONE);
    }

    /**
     * Join window open and not yet joined: shows the join button and hides the joined badge.
     */
    private void noJoinNoStart(){

        mChallengeADetailBtnJoin.setVisibility(View.VISIBLE);
        mChallengeADetailLayoutHadJoin.setVisibility(View.GONE);
    }

    /**
     * Shows the joined badge in place of the join button. The join success callback also calls it,
     * so the bar updates before the reload finishes.
     */
    private void hadJoinNoStart(){

        mChallengeADetailBtnJoin.setVisibility(View.GONE);
        mChallengeADetailLayoutHadJoin.setVisibility(View.VISIBLE);
    }


    private void hadStart(){
        mChallengeADetailBtnJoin.setVisibility(View.GONE);
        mChallengeADetailLayoutHadJoin.setVisibility(View.GONE);
    }

    private void showJoinSucceedDF(){

        ChallengeJoinSucceedDf succeedDf = new ChallengeJoinSucceedDf();
        succeedDf.show(getSupportFragmentManager(),"ChallengeJoinSucceedDf");
    }



    /**
     * Creates and registers the WeChat API client and checks that the app is installed before
     * offering share targets; if it is missing, only a toast appears.
     */
    private void tryShare(){

        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        boolean isWXInstall = api.isWXAppInstalled();

        if(isWXInstall){

            showShareDialog();
        }else{

            ToastUtils.showErrorToast(this,"您未安装微信，请安装后重试");
        }
    }

    private void showShareDialog(){
        // Bottom sheet that slides up and closes on an outside touch. Its two buttons pass the SDK
        // scene value, 0 for a chat and 1 for the timeline.
        final CBDialogBuilder builder = new CBDialogBuilder(this,1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_list_layout, null);
        final TextView btnFriend = contentView.findViewById(R.id.btnFriend);
        final TextView btnFriends = contentView.findViewById(R.id.btnFriends);
        final TextView btnCancel = contentView.findViewById(R.id.btnCancel);

        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();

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

    /**
     * Does nothing unless both the intent activity and a fetched detail exist. The activity name
     * comes from the intent object, and the invitation code comes from the detail.
     */
    private void shareWX(int flag){

        if(mExActivity == null || mNetactivityDetail == null){
            return;
        }
        String activityName = mExActivity.getActivityName();
        String privateKey = mNetactivityDetail.getPrivateKey();

        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");

        WXWebpageObject webPage = new WXWebpageObject();
        // Uses the server-supplied share URL when present, otherwise a fixed fallback address.
        if(!StringUtils.isEmpty(mNetactivityDetail.getShareUrl())) {
            webPage.webpageUrl = mNetactivityDetail.getShareUrl();
        }else{
            webPage.webpageUrl = "http://www.baidu.com";
        }
        WXMediaMessage msg = new WXMediaMessage(webPage);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("这是我的活动邀请,");

        // The title includes the invitation code only when the detail carries one, so recipients
        // of a private invite can join.
        if(!StringUtils.isEmpty(privateKey)){
            stringBuilder.append("邀请码为" + privateKey + "，");
        }
        stringBuilder.append("欢迎参加！");
        msg.title = stringBuilder.toString();
        msg.description = "邀请您参加#" + activityName + "#，你会拒绝吗？";

        Bitmap thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // Thumbnail source is the app icon when no type has been resolved, otherwise the small
        // icon for that type. It is scaled to 100 by 100 and the full-size decode is recycled once
        // the scaled copy exists.
        if(StringUtils.isEmpty(mChallengeType)){
            thumb = BitmapFactory.decodeResource(getResources(), R.drawable.about_luncher);
        }else{
            thumb= BitmapFactory.decodeResource(getResources(), ChallengeType.getResourceSmall(mChallengeType));
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
        thumb.recycle();
        msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
        // flag is used directly as the SDK scene, so it must be one of the scene constants the
        // dialog passes.
        req.scene = flag;

        api.sendReq(req);
    }


    @OnClick(R.id.challenge_a_detail_layout_participant)
    public void toMenber(){
        Intent intent =new Intent(this,ChallengeMenberActivity.class);

        if(mNetactivityDetail != null && mNetactivityDetail.getJoinUserList() != null && mNetactivityDetail.getJoinUserList().size() != 0) {
            ChallengeMenberActivity.setMenberData(mNetactivityDetail.getJoinUserList());
        }
        this.startActivity(intent);
    }

    /**
     * Shows the white cover instead of the scrollable content and hides the join bar with it.
     */
    private void hideContent(){
        mWhiteLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);

        mChallengeADetailLayoutJoinLayout.setVisibility(View.GONE);
    }

    /**
     * Reverses hideContent. setData runs afterwards and may hide the join bar again.
     */
    private void showContent(){
        mWhiteLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        mChallengeADetailLayoutJoinLayout.setVisibility(View.VISIBLE);
    }

    /**
     * No request is made without the intent activity, because the request id comes only from it.
     */
    private void loadDetail(){

        if(mExActivity == null){
            return;
        }
        ActivityIdRequest request = new ActivityIdRequest();
        request.setActivityId(mExActivity.getActivityId());
        ActivityDetailApi api = new ActivityDetailApi(new HttpOnNextListener<ActivityDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The white cover and spinner appear only on the first load. Later reloads, such
                // as after joining, keep the current content on screen.
                if(mNetactivityDetail == null){
                    hideContent();
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(ActivityDetail data) {
                errorLayout.setVisibility(View.GONE);
                if(data != null){
                    showContent();
                    // Fills a missing activity id in the response from the intent, so
                    // getActivityId and later requests see a consistent id.
                    if(StringUtils.isEmpty(data.getActivityId())){
                        if(mExActivity != null) {
                            data.setActivityId(mExActivity.getActivityId());
                        }
                    }

                    setData(data);
                }else{
                    hideContent();
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failed reload after an earlier success keeps the old content and shows no
                // error layout.
                if(mNetactivityDetail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(ActivityDetail activityDetail){

        setTitleText(activityDetail.getActivityName());
        mChallengeADetailTvSponsor.setText(activityDetail.getPublisherName() + "邀请您参加");
        PicUtils.showPersonPicCircle2(activityDetail.getPublisherPicture(),mChallengeADetailIvSponsor);
        mChallengeADetailTvChallengeTitle.setText(activityDetail.getActivityName());

        // The server status code selects the description text. Codes 3 and 5 show a countdown
        // built by DateUtils while the relevant deadline, join end or activity end, is still after
        // the server's now time. Unknown codes leave the text unchanged.
        switch (activityDetail.getStatus()) {
            case 1:
                mChallengeADetailChallengeDesc.setText("活动未发布");
                break;
            case 2:
                long timeDf = activityDetail.getStartTime()-activityDetail.getNowTime();
                if(timeDf > 0){
                    String time = DateUtils.getStringTimeChinaByMinute2(timeDf);
                    mChallengeADetailChallengeDesc.setText("报名即将开始");
                }else{
                    mChallengeADetailChallengeDesc.setText("报名已开始");
                }
                break;
            case 3:
                timeDf = activityDetail.getJoinEndTime()-activityDetail.getNowTime();
                if(timeDf > 0){
                    String time = DateUtils.getStringTimeChinaByMinute2(timeDf);
                    mChallengeADetailChallengeDesc.setText("报名截止倒计时" + time);
                }else{
                    mChallengeADetailChallengeDesc.setText("报名已结束");
                }
                break;
            case 4:
                mChallengeADetailChallengeDesc.setText("报名已结束");
                break;
            case 5:
                timeDf = activityDetail.getEndTime()-activityDetail.getNowTime();
                if(timeDf > 0){
                    String time = DateUtils.getStringTimeChinaByMinute2(timeDf);
                    mChallengeADetailChallengeDesc.setText("活动截止倒计时" + time);
                }else{
                    mChallengeADetailChallengeDesc.setText("活动已结束");
                }
                break;
            case 6:
                mChallengeADetailChallengeDesc.setText("活动已结束");
                break;
            case 7:
                mChallengeADetailChallengeDesc.setText("活动已取消");
                break;
        }

        // When no type matches, mChallengeType and the target views keep their previous values.
        ChallengeType challengeType = ChallengeType.getInstance(activityDetail.getActivityTypes(),activityDetail.getSubType());

        if(challengeType != null){
            mChallengeType = challengeType.getType();
            mChallengeADetailTvType.setText(challengeType.getType());
            mChallengeADetailTvTargetDesc.setText(challengeType.getTargetDesc());
            ActivityDetail.Challenge challenge = activityDetail.getChallenge();
            if(challenge != null) {
                // Formatting depends on the type name. The four distance names use the existing
                // division by 1000. The exercise type divides by 60 rounding up, so 61 shows 2 and
                // 120 shows 2. All others show the raw number.
                if( "跑步".equals(challengeType.getType()) ||  "健走".equals(challengeType.getType()) || "跑步/健走".equals(challengeType.getType()) || "骑行".equals(challengeType.getType()))  {
                    // Distance types divide the target by 1000 for display with two decimals, so
                    // 5500 shows as 5.50.
                    String challengeTargetStr = df.format(challenge.getTarget() / 1000.0);
                    mChallengeADetailTvTarget.setText(challengeTargetStr);
                }else if ("运动".equals(challengeType.getType())){
                    mChallengeADetailTvTarget.setText((challenge.getTarget()+59)/60 + "");
                }else{
                    mChallengeADetailTvTarget.setText(challenge.getTarget() + "");
                }
                mChallengeADetailTvTargetPcs.setText(challengeType.getPcs());
            }else{
                mChallengeADetailTvTarget.setText("none");
                mChallengeADetailTvTargetPcs.setText("none");
            }
        }

        // Both times are first cut to the start of their day, so the count is in calendar days. An
        // activity starting and ending on the same day gives 0 + 1 = 1, and a Monday-to-Wednesday
        // span gives 2 + 1 = 3.
        long startTime = DateUtils.getDayStartTime(activityDetail.getEndTime());
        long endTime = DateUtils.getDayStartTime(activityDetail.getStartTime());

        long day = (startTime - endTime)/(1000 * 60 * 60 * 24)+1;
        // A negative result is clamped to 0, and a zero count leaves the duration text untouched.
        if(day < 0){
            day = 0;
        }
        if(day > 0) {
            mChallengeADetailTvDuration.setText(day + "");
        }
        mChallengeADetailTvJoinTime.setText(DateUtils.getStringByFormat(activityDetail.getJoinStartTime(),"yyyy.MM.dd HH:mm")
                + "-" + DateUtils.getStringByFormat(activityDetail.getJoinEndTime(),"yyyy.MM.dd HH:mm"));
        mChallengeADetailTvValidTime.setText(DateUtils.getStringByFormat(activityDetail.getStartTime(),"yyyy.MM.dd HH:mm")
                + "-" + DateUtils.getStringByFormat(activityDetail.getEndTime(),"yyyy.MM.dd HH:mm"));

        List<ActivityDetail.JoinUser> userList = activityDetail.getJoinUserList();
        int menberNum = 0;
        // With a null list menberNum stays 0, so every j takes the null branch and userList.get is
        // never reached.
        if(userList != null){
            menberNum = userList.size();
        }
        mChallengeADetailTvJoinNum.setText(menberNum+"人报名");
        // Avatars are filled from the right. The list is left-padded with nulls to three entries
        // and the views are ordered third, second, first. With one member the list becomes [null,
        // null, u0], so only the first view shows u0 and the other two are hidden.
        ImageView [] userImgs = {mChallengeADetailIvUser3,mChallengeADetailIvUser2,mChallengeADetailIvUser1};
        List<ActivityDetail.JoinUser> imgUseList = new ArrayList<>();
        for(int j = 0;j<3;j++){
            if(j > menberNum-1){
                imgUseList.add(0,null);
            }else{
                imgUseList.add(userList.get(j));
            }
        }
        for(int i = 0;i<userImgs.length;i++){
            ImageView img = userImgs[i];
            ActivityDetail.JoinUser ju= imgUseList.get(i);
            if(ju != null) {
                img.setVisibility(View.VISIBLE);
                PicUtils.showPersonPicCircle2(ju.getPicPath(),img);
            }else{
                img.setVisibility(View.GONE);
            }
        }
        // Renders the HTML rule text into the WebView.
        loadRuler(activityDetail.getDetail());

        // Joining is offered only while the server's now time lies within the join window, both
        // ends inclusive. Inside it, hasJoin of 1 shows the joined badge instead of the button.
        if(activityDetail.getNowTime() >= activityDetail.getJoinStartTime() && activityDetail.getNowTime() <= activityDetail.getJoinEndTime()){
            if(activityDetail.getHasJoin() == 1){
                hadJoinNoStart();
            }else{
                noJoinNoStart();
            }
        }else{
            canNotJoin();
        }

        // Sharing is allowed for the publisher, or for anyone on a non-private activity, and only
        // before the join window closes. An empty publisher id always hides it.
        if(!StringUtils.isEmpty(activityDetail.getPublisherId())
                && (activityDetail.getPublisherId().equals(CuApplication.getHttpDataPreference().getUserId()) || activityDetail.getIsPrivate() != 1)){

            if(activityDetail.getNowTime() < activityDetail.getJoinEndTime()) {
                mBtnShare.setVisibility(View.VISIBLE);
                mBtnShare.setImageResource(R.drawable.nav_share);
            }else{
                mBtnShare.setVisibility(View.GONE);
            }
        }else{
            mBtnShare.setVisibility(View.GONE);
        }

        setHeadBg();
        // The detail is stored only after all views are set. loadDetail's first-load checks and
        // the join and share paths depend on this field.
        this.mNetactivityDetail = activityDetail;

        // The NOT_SHARE_JOIN extra overrides the join and share decisions made above, on every
        // render.
        if(mNotShareJoin){
            canNotJoin();
            mBtnShare.setVisibility(View.GONE);
        }
    }

    /**
     * Without a resolved type the default white title bar and header are kept. Otherwise the
     * header image, both header background views and the title bar take the type's colour.
     */
    private void setHeadBg(){

        if(StringUtils.isEmpty(mChallengeType)){
            return;
        }
        int resourId = ChallengeType.getResource(mChallengeType);
        mChallengeADetailIvHeadBg.setImageResource(resourId);
        int resourCol = ChallengeType.getColor(mChallengeType);
        mChallengeADetailVHeadBg1.setBackgroundColor(resourCol);
        mChallengeADetailVHeadBg2.setBackgroundColor(resourCol);
        mTitleItem.setBackgroundColor(resourCol);
    }

    /**
     * Does nothing when the detail text is empty, so the WebView keeps any earlier content.
     */
    private void loadRuler(String detail){

        mChallengeADetailWb.setFocusable(false);
        if(!StringUtils.isEmpty(detail)) {
            // 设置WebView属性
            mChallengeADetailWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mChallengeADetailWb.getSettings().setLoadWithOverviewMode(true);
            mChallengeADetailWb.getSettings().setSupportZoom(false); // 不支持缩放
            mChallengeADetailWb.getSettings().setDefaultTextEncodingName("UTF-8");
            // Loads the server HTML as a string with UTF-8 as the text encoding, single-column
            // layout and zoom off.
            mChallengeADetailWb.loadDataWithBaseURL("file:///assets/motion_detail.html", detail, "text/html", "utf-8", null);
            //设置背景颜色 透明
            mChallengeADetailWb.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
            Build build = new Build();
            String model = build.MODEL;
            // Devices whose model name starts with this prefix draw the WebView with a software
            // layer instead of the default.
            if(model != null && model.toLowerCase().startsWith("mi 2")){
                mChallengeADetailWb.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            }
        }
    }

}
