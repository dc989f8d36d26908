/*
 * Builds a shareable summary picture for a map-based challenge and sends it to WeChat. onCreate
 * reads the activity detail and the user's own rank from the intent. It finds the user's team
 * entry for team activities, then fills two off-screen cards (a top team card and a bottom
 * personal card) with target, progress and reward texts. Which texts appear depends on map type,
 * classify and status. When an avatar finishes loading, the Glide callback posts a delayed handler
 * message; the handler renders the cards to bitmaps, shows a preview and stores the composite in
 * shareBitmap. The share buttons send shareBitmap, so they do nothing until the handler has run at
 * least once.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.GlideApp;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamRank;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.view.PicOptions;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmero.library.utils.common.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

/**
 * activityDetail, mineRankDetail and teamRankOwn are filled once by initData and then read by
 * setData and by the handler, so they must be set before either runs.
 */
public class ActivityMapShareActivity extends BaseCompatActivity {
    /**
     * Preview image; it always gets the top and bottom cards without the logo strip, even when the
     * shared bitmap includes it.
     */
    @BindView(R.id.showContent)
    ImageView showContent;

    /**
     * Shown only on API 19 and above, as decided in onCreate.
     */
    @BindView(R.id.subItem)
    View subItem;
    /**
     * The three views below are inflated in setData with no parent and are not added to this
     * screen's layout; the handler reads them back as bitmaps, so their texts and images must be
     * set before the handler message arrives.
     */
    private View viewLogo;
    private View viewTop;
    private View viewBottom;


    public static final  String TEAM_DATA = "team_data";
    private ActivityDetail activityDetail;
    private ActivityDetailRankDetail mineRankDetail;
    /**
     * Created in initData and used only by sharePic to send the request.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        // initData must come before setData, because setData reads the activity detail, the own
        // rank and the matched team that initData fills; with those missing, setData returns
        // early.
        initData();
        initView();
        setData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_share_layout;
    }

    private void initData(){
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        // Either extra may be absent. setData returns early on a null activity detail, while a
        // null own rank is treated as zero progress in the target math.
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        mineRankDetail = (ActivityDetailRankDetail) getIntent().getSerializableExtra("mine_data");
        // Only classify 2 looks for the user's team; teamRankOwn otherwise stays null, and setData
        // stops early for classify 2 when no team matched.
        if(activityDetail != null && activityDetail.getClassify() == 2){
            if(activityDetail.getRankInfo() != null &&
                    activityDetail.getRankInfo().getTeamRankList() != null){
                for(ActivityTeamRank teamRank:activityDetail.getRankInfo().getTeamRankList()){
                    // setIndex(0) runs on each team visited up to and including the match; the
                    // loop breaks at the match, so later entries keep their index.
                    teamRank.setIndex(0);
                    if(mineRankDetail != null && teamRank.getId() == mineRankDetail.getTeamId()){
                        teamRankOwn = teamRank;
                        break;
                    }
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the first back press only (repeat count 0); the event is still handed to
        // super afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The team entry whose id equals the user's teamId; null when no team matched or the activity
     * is not classify 2.
     */
    private ActivityTeamRank teamRankOwn;
    private void setData(){
        // Inflating without a parent means layout params from the XML root are not applied; the
        // cards are only used as render sources for bitmaps.
        viewLogo = LayoutInflater.from(getContext()).inflate(R.layout.share_bottom_sub_layout, null);
        viewTop = LayoutInflater.from(getContext()).inflate(R.layout.activity_map_share_view1_layout,null);
        TextView activityName = viewTop.findViewById(R.id.activityName);
        TextView teamScene = viewTop.findViewById(R.id.teamScene);
        ImageView teamHeadPic = viewTop.findViewById(R.id.teamHeadPic);
        TextView teamTitle = viewTop.findViewById(R.id.teamTitle);
        TextView teamTitleSub = viewTop.findViewById(R.id.teamTitleSub);
        TextView teamDesc = viewTop.findViewById(R.id.teamDesc);
        ImageView teamMap = viewTop.findViewById(R.id.teamMap);
        FrameLayout teamLayout = viewTop.findViewById(R.id.teamLayout);

        viewBottom = LayoutInflater.from(getContext()).inflate(R.layout.activity_map_share_view2_layout,null);

        TextView mineScene = viewBottom.findViewById(R.id.mineScene);
        ImageView mineHeadPic = viewBottom.findViewById(R.id.mineHeadPic);
        TextView mineTitle = viewBottom.findViewById(R.id.mineTitle);
        TextView mineTitleSub = viewBottom.findViewById(R.id.mineTitleSub);
        TextView mineDesc = viewBottom.findViewById(R.id.mineDesc);
        ImageView mineMap = viewBottom.findViewById(R.id.mineMap);
        FrameLayout mineLayout = viewBottom.findViewById(R.id.mineLayout);
        View spaceItem = viewBottom.findViewById(R.id.spaceItem);
        // Each of these returns leaves the cards unfilled and starts no image load. The handler
        // then never runs, shareBitmap stays null and both share buttons do nothing.
        if(activityDetail == null)return;
        if(activityDetail.getMapInfo() == null || activityDetail.getMapInfo().getMapDataList() == null)return;
        if(activityDetail.getClassify() == 2 && teamRankOwn == null)return;
        String mineTarget,mineValue,mineLeftValue;
        String teamTarget, teamValue,teamLeftValue;
        String unit;
        int leftInt = 0,teamLeftInt = 0;
        // Map type 4 measures distance, type 5 cycle distance, and any other type steps. Kilometre
        // values go through DataUtils.getKm2 with unit 公里, while steps are printed as whole
        // numbers with unit 步.
        switch (activityDetail.getMapInfo().getType()){
            case 4:
                mineTarget = DataUtils.getKm2(activityDetail.getMapInfo().getTotalTarget());
                mineValue = DataUtils.getKm2(mineRankDetail == null?0:mineRankDetail.getDistance());
                // Remaining = total target minus own progress. With no own rank it is 0 rather
                // than the full target, which suppresses the "only X left" line. Example: target
                // 10000 steps and 7500 walked gives 2500; walking past the target gives a negative
                // value, which also takes the plain text branch.
                leftInt = (mineRankDetail == null ? 0:activityDetail.getMapInfo().getTotalTarget() - mineRankDetail.getDistance());
                mineLeftValue = DataUtils.getKm2(leftInt);
                unit = "公里";
                if(activityDetail.getClassify() == 2){
                    // Team target is member count times the per-member average. Example: 5 members
                    // × 8000 average = 40000; with the team at 31000, teamLeftInt is 9000.
                    teamTarget = DataUtils.getKm2(activityDetail.getTeamInfo().getNum() * activityDetail.getTeamInfo().getTeamConfig().getAvgDistance());
                    teamValue = DataUtils.getKm2(teamRankOwn.getDistance());
                    teamLeftInt = (activityDetail.getTeamInfo().getNum() * activityDetail.getTeamInfo().getTeamConfig().getAvgDistance() - teamRankOwn.getDistance());
                    teamLeftValue = DataUtils.getKm2(teamLeftInt);
                }else{
                    // Placeholders for activities that are not classify 2; teamLeftInt stays 0, so
                    // no team "left" line can appear.
                    teamTarget = "0";
                    teamValue = "";
                    teamLeftValue = "0";
                }
                break;
            case 5:
                mineTarget = DataUtils.getKm2(activityDetail.getMapInfo().getTotalTarget());
                mineValue = DataUtils.getKm2(mineRankDetail == null?0:mineRankDetail.getCycleDistance());
                leftInt = (mineRankDetail == null ? 0:activityDetail.getMapInfo().getTotalTarget() - mineRankDetail.getCycleDistance());
                mineLeftValue = DataUtils.getKm2(leftInt);
                unit = "公里";
                if(activityDetail.getClassify() == 2){
                    teamTarget = DataUtils.getKm2(activityDetail.getTeamInfo().getNum() * activityDetail.getTeamInfo().getTeamConfig().getAvgCycleDistance());
                    teamValue = DataUtils.getKm2(teamRankOwn.getCycleDistance());
                    teamLeftInt = (activityDetail.getTeamInfo().getNum() * activityDetail.getTeamInfo().getTeamConfig().getAvgCycleDistance() - teamRankOwn.getCycleDistance());
                    teamLeftValue = DataUtils.getKm2(teamLeftInt);
                }else{
                    teamTarget = "0";
                    teamValue = "";
                    teamLeftValue = "0";
                }
                break;
            default:
                mineTarget = StringUtils.valueOf(activityDetail.getMapInfo().getTotalTarget());
                mineValue = String.valueOf(mineRankDetail == null?0:mineRankDetail.getSteps());
                leftInt = (mineRankDetail == null ? 0:activityDetail.getMapInfo().getTotalTarget() - mineRankDetail.getSteps());
                mineLeftValue = StringUtils.valueOf(leftInt);
                unit = "步";
                if(activityDetail.getClassify() == 2){
                    teamTarget = StringUtils.valueOf(activityDetail.getTeamInfo().getNum() * activityDetail.getTeamInfo().getTeamConfig().getAvgSteps());
                    teamValue = String.valueOf(teamRankOwn.getSteps());
                    teamLeftInt = (activityDetail.getTeamInfo().getNum() * activityDetail.getTeamInfo().getTeamConfig().getAvgSteps() - teamRankOwn.getSteps());
                    teamLeftValue = StringUtils.valueOf(teamLeftInt);
                }else{
                    teamTarget = "0";
                    teamValue = "";
                    teamLeftValue = "0";
                }
                break;

        }

        // Classify 1 hides the team card and the spacer and fills only the personal card; any
        // other classify shows the team card.
        if(activityDetail.getClassify() == 1){
            teamLayout.setVisibility(View.GONE);
            spaceItem.setVisibility(View.GONE);
            // Status up to 4 shows an invitation with the activity length in days and the stage
            // count (size of the map data list). Status 5 shows progress up to nowTime. Higher
            // values show final results over the full start-to-end span. With status above 4 and
            // no own rank, the personal card keeps its inflated defaults.
            if(activityDetail.getStatus() <= 4){
                mineScene.setText("个人活动");
                mineTitle.setText(mineRankDetail == null ? "":mineRankDetail.getUserName());
                mineTitleSub.setText("本次活动"+ DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                        activityDetail.getStartTime()))+"天，需通过" + activityDetail.getMapInfo().getMapDataList().size() + "关卡");
                mineDesc.setText("走，我们一起挑战" + mineTarget + unit+"，无问西东");
            }else if(mineRankDetail != null){
                mineScene.setText("个人战绩");
                // A positive rank is appended to the name, e.g. rank 3 gives "name(No.3)"; rank 0
                // or below shows the name alone.
                if(mineRankDetail.getRank() > 0){
                    mineTitle.setText(mineRankDetail.getUserName() + "(No."+mineRankDetail.getRank()+")");
                }else{
                    mineTitle.setText(mineRankDetail.getUserName());
                }
                if(activityDetail.getStatus() == 5){
                    mineTitleSub.setText("到达第" + mineRankDetail.getStationNum() + "关[" + mineRankDetail.getStationName() +"]");
                    // The remaining-distance line is added only while progress is below the
                    // target.
                    if(leftInt > 0){
                        mineDesc.setText("活动进行了" + DateUtils.getStringTimeByDay((activityDetail.getNowTime() -
                                activityDetail.getStartTime())) + "天，我完成了" + mineValue + unit + "\n离目标只有"
                                + mineLeftValue +unit + "啦~");
                    }else{
                        mineDesc.setText("活动进行了" + DateUtils.getStringTimeByDay((activityDetail.getNowTime() -
                                activityDetail.getStartTime())) + "天，我完成了" + mineValue + unit);
                    }
                }else{
                    mineTitleSub.setText("最终到达第" + mineRankDetail.getStationNum() + "关[" + mineRankDetail.getStationName() +"]");
                    // The reward line is appended only when the reward text is non-empty.
                    if(StringUtils.isEmpty(mineRankDetail.getReward())){
                        mineDesc.setText("活动历时"+DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                                activityDetail.getStartTime())) +"天，个人累计" + mineValue + unit);
                    }else{
                        mineDesc.setText("活动历时"+DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                                activityDetail.getStartTime())) +"天，个人累计" + mineValue + unit +"\n获得" +
                                mineRankDetail.getReward());
                    }
                }
            }
        }else{
            teamLayout.setVisibility(View.VISIBLE);
            spaceItem.setVisibility(View.VISIBLE);
            // Before results, the personal card is hidden. The team card shows the nick, falling
            // back to the team name, and a default slogan when none is set. The team map is shown
            // here but hidden on result cards.
            if(activityDetail.getStatus() <= 4){
                mineLayout.setVisibility(View.GONE);
                teamScene.setText("团队活动");
                mineTitle.setText(mineRankDetail == null ? "":mineRankDetail.getUserName());
                mineTitleSub.setText("本次活动"+ DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                        activityDetail.getStartTime())) +"天，需通过" + activityDetail.getMapInfo().getMapDataList().size() + "关卡");
                if(StringUtils.isEmpty(activityDetail.getTeamInfo().getNick())){
                    teamTitle.setText(activityDetail.getTeamInfo().getName());
                }else{
                    teamTitle.setText(activityDetail.getTeamInfo().getNick());
                }
                mineDesc.setText("走，我们一起挑战" + mineTarget + unit +"，无问西东");
                teamDesc.setText("让我们" + DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                        activityDetail.getStartTime())) +"天，一起挑战"+teamTarget+unit+"吧\n" +
                        activityDetail.getTeamInfo().getNum() + "人小团队，前进不后退");
                if(StringUtils.isEmpty(activityDetail.getTeamInfo().getSlogan())){
                    teamTitleSub.setText("友谊第一，比赛第二");
                }else{
                    teamTitleSub.setText(activityDetail.getTeamInfo().getSlogan());
                }

                teamMap.setVisibility(View.VISIBLE);
            }else{
                // Result branch: both cards are shown, and titles carry a rank suffix only for
                // ranks above 0.
                mineLayout.setVisibility(View.VISIBLE);
                teamScene.setText("团队战绩");
                mineScene.setText("个人战绩");
                if(mineRankDetail.getRank() > 0){
                    mineTitle.setText(mineRankDetail.getUserName() + "(No." + mineRankDetail.getRank()+")");
                }else{
                    mineTitle.setText(mineRankDetail.getUserName());
                }
                // Nick is preferred over the team name, both with and without the rank suffix.
                if(teamRankOwn.getRank() > 0){
                    if(StringUtils.isEmpty(activityDetail.getTeamInfo().getNick())){
                        teamTitle.setText(activityDetail.getTeamInfo().getName() + "(No." +
                                teamRankOwn.getRank()+")");
                    }else{
                        teamTitle.setText(activityDetail.getTeamInfo().getNick() + "(No." +
                                teamRankOwn.getRank()+")");
                    }
                }else{
                    if(StringUtils.isEmpty(activityDetail.getTeamInfo().getNick())){
                        teamTitle.setText(activityDetail.getTeamInfo().getName());
                    }else{
                        teamTitle.setText(activityDetail.getTeamInfo().getNick());
                    }
                }
                if(StringUtils.isEmpty(activityDetail.getTeamInfo().getSlogan())){
                    teamTitleSub.setText("友谊第一，比赛第二");
                }else{
                    teamTitleSub.setText(activityDetail.getTeamInfo().getSlogan());
                }
                if(activityDetail.getStatus() == 5){
                    mineTitleSub.setText("到达第" + mineRankDetail.getStationNum() + "关[" + mineRankDetail.getStationName() +"]");
                    if(leftInt > 0){
                        mineDesc.setText("活动进行了" + DateUtils.getStringTimeByDay((activityDetail.getNowTime() -
                                activityDetail.getStartTime())) + "天，我完成了" + mineValue + unit + "\n离目标只有" + mineLeftValue +unit + "啦~");
                    }else{
                        mineDesc.setText("活动进行了" + DateUtils.getStringTimeByDay((activityDetail.getNowTime() -
                                activityDetail.getStartTime())) + "天，我完成了" + mineValue + unit);
                    }
                    // Same rule as the personal card: the "left" line appears only while
                    // teamLeftInt is positive.
                    if(teamLeftInt > 0){
                        teamDesc.setText("活动进行了" + DateUtils.getStringTimeByDay((activityDetail.getNowTime() -
                                activityDetail.getStartTime())) + "天，我们完成了" + teamValue +unit + "\n离目标只有" + teamLeftValue +unit + "啦~");
                    }else{
                        teamDesc.setText("活动进行了" + DateUtils.getStringTimeByDay((activityDetail.getNowTime() -
                                activityDetail.getStartTime())) + "天，我们完成了" + teamValue +unit);
                    }
                }else{
                    mineTitleSub.setText("最终到达第" + mineRankDetail.getStationNum() + "关[" + mineRankDetail.getStationName() +"]");
                    if(StringUtils.isEmpty(mineRankDetail.getReward())){
                        mineDesc.setText("活动历时"+DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                                activityDetail.getStartTime())) +"天，个人累计" + mineValue + unit);
                    }else{
                        mineDesc.setText("活动历时"+DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                                activityDetail.getStartTime())) + "天，个人累计" + mineValue + unit +"\n获得" +
                                mineRankDetail.getReward());
                    }
                    // The team reward line is added only when the matched team's reward text is
                    // non-empty.
                    if(StringUtils.isEmpty(teamRankOwn.getReward())){
                        teamDesc.setText("活动历时"+DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                                activityDetail.getStartTime())) +"天，团队总完成"+teamValue+unit);
                    }else{
                        teamDesc.setText("活动历时"+DateUtils.getStringTimeByDay((activityDetail.getEndTime() -
                                activityDetail.getStartTime())) +"天，团队总完成"+teamValue+unit+"\n获得" + teamRankOwn.getReward());
                    }

                }
                teamMap.setVisibility(View.GONE);
            }
            // Loads the team banner image into the team avatar view. On success it posts the same
            // delayed message as the personal avatar, so team activities can compose the picture
            // twice; the later run overwrites shareBitmap and the preview.
            GlideApp.with(ActivityMapShareActivity.this).load(activityDetail.getTeamInfo().getGuidon()).error(PicOptions.teamOptions()).placeholder(PicOptions.teamOptions()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    teamHeadPic.setImageDrawable(resource);
                    handler.sendEmptyMessageDelayed(10086, 500);
                }
            });
        }


        // Runs for every activity that passes the early returns; for classify 1 it is the only
        // trigger of the handler. A missing own rank passes a null model, and the rank head
        // options supply placeholder and error images.
        GlideApp.with(ActivityMapShareActivity.this).load(mineRankDetail == null ? null : mineRankDetail.getPicPath()).error(PicOptions.rankHeadOptions())
                .placeholder(PicOptions.rankHeadOptions()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mineHeadPic.setImageDrawable(resource);
                handler.sendEmptyMessageDelayed(10086, 500);
            }
        });
        activityName.setText(activityDetail.getActivityName());
        // The share path is decoded separately for each map view; when it is empty both maps keep
        // their layout images.
        if(!StringUtils.isEmpty(activityDetail.getSharePath())){
            mineMap.setImageBitmap(BitmapFactory.decodeFile(activityDetail.getSharePath()));
            teamMap.setImageBitmap(BitmapFactory.decodeFile(activityDetail.getSharePath()));
        }

    }

    @OnClick(R.id.btnFriend)
    public void btnFriend(View view) {
        // Scene 0 is passed straight into req.scene, which the WeChat SDK reads as a chat session.
        sharePic(0);
    }

    @OnClick(R.id.btnFriends)
    public void btnFriends(View view) {
        // Scene 1 is passed straight into req.scene, which the WeChat SDK reads as the timeline.
        sharePic(1);
    }

    @OnClick(R.id.btnClose)
    public void btnClose(View view) {
        finish();
    }


    private Bitmap shareBitmap;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Renders all three cards each time. The shared picture gets the logo strip only for
            // classify 1 or status up to 4, while the preview never gets it.
            if(msg.what == 10086){
                Bitmap top = PuzzlePicUtil.getBitmapFromView(getContext(),viewTop);
                Bitmap bottom = PuzzlePicUtil.getBitmapFromView(getContext(),viewBottom);
                Bitmap logo = PuzzlePicUtil.getBitmapFromView(getContext(),viewLogo);
                if(activityDetail.getClassify() == 1 || activityDetail.getStatus() <= 4){
                    shareBitmap = PuzzlePicUtil.compoundPics(getContext(),top,bottom,logo);
                }else{
                    shareBitmap = PuzzlePicUtil.compoundPics(getContext(),top,bottom);
                }
                showContent.setImageBitmap(PuzzlePicUtil.compoundPics(getContext(),top,bottom));
            }
        }
    };

    private void sharePic(int type) {
        // Nothing is sent until the handler has composed a picture.
        if(shareBitmap == null)return;
        WXImageObject imgObj = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Thumbnail is 120 px wide and keeps the aspect ratio. Example: 720×1280 gives scale 6.00
        // and height 1280/6 = 213.33, which truncates to 213. For 1000×1500, the scale rounds to
        // 8.33 and the height becomes 180.
        float scale = new BigDecimal(shareBitmap.getWidth()).divide(new BigDecimal(120),2, BigDecimal.ROUND_HALF_UP).floatValue();
        int newHeight = new BigDecimal(shareBitmap.getHeight()).divide(new BigDecimal(scale),2,BigDecimal.ROUND_HALF_UP).intValue();
        // Filtering is on, so the downscaled thumbnail is smoothed; the full bitmap is sent as the
        // image object and the thumbnail only as preview bytes.
        Bitmap thumb = Bitmap.createScaledBitmap(shareBitmap, 120, newHeight, true);
        PuzzlePicUtil.saveMyBitmap(thumb);
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxUtil.buildTransaction("img");
        req.message = msg;
        // 0 or 1 from the button handlers selects the WeChat scene.
        req.scene = type;
        api.sendReq(req);
    }

    @OnClick(R.id.btnClose)
    public void back(View view) {
        finish();
    }

    private void initView() {
    }
}
