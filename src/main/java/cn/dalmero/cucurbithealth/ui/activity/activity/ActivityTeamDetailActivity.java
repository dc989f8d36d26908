/*
 * Shows one sports activity, either individual or team, with a poster header, a status badge and
 * countdown, team progress, a tabbed pager, and join, exit or result buttons at the bottom. The
 * screen starts from intent extras, then fetches the full detail through ActivityDetailApi; each
 * successful fetch stores the detail and calls setData, which redraws every view and rebuilds the
 * pager adapter. Join and quit requests, countdown timeouts (through RefreshEvent) and the retry
 * tap all run loadActivityDetail again. setData draws only while the screen is resumed; a call
 * made while paused sets pendingDraw, and onResume replays it.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.GlideApp;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityJoinApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityQuitApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.ActivityTimeTextView;
import cn.dalmero.cucurbithealth.ui.view.JZADScoreTextView;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.progress.RoundProgressBar;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicOptions;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ActivityTeamDetailActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra keys for the list item (DATA) and a bare activity id (ID); the full detail
     * arrives under a separate "da_data" key read in initData.
     */
    public static final String DATA = "data";
    public static final String ID = "ID";

    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    XTabLayout tabLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.topPic)
    ImageView topPic;
    @BindView(R.id.topItem1)
    FrameLayout topItem1;

    @BindView(R.id.topBg2)
    ImageView topBg2;
    @BindView(R.id.topItem2)
    LinearLayout topItem2;

    @BindView(R.id.stateItem2)
    FrameLayout stateItem2;
    @BindView(R.id.stateBg2)
    ImageView stateBg2;
    @BindView(R.id.state2)
    TextView state2;

    @BindView(R.id.titleStatus)
    View titleStatus;
    @BindView(R.id.titleStausSub)
    View titleStausSub;
    @BindView(R.id.titleItem)
    LinearLayout titleItem;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.distanceDesc)
    TextView distanceDesc;
    @BindView(R.id.distanceDesc5)
    TextView distanceDesc5;
    @BindView(R.id.activityState4)
    LinearLayout activityState4;
    @BindView(R.id.activityState5)
    LinearLayout activityState5;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.actvityType5)
    TextView actvityType5;
    @BindView(R.id.activityName)
    TextView activityName;
    @BindView(R.id.topSpaceItem)
    View topSpaceItem;
    @BindView(R.id.actvityType)
    TextView actvityType;
    @BindView(R.id.distanceTime)
    ActivityTimeTextView distanceTime;
    @BindView(R.id.distanceTime5)
    ActivityTimeTextView distanceTime5;
    @BindView(R.id.state)
    JZADScoreTextView state;
    @BindView(R.id.topBottomLayout)
    LinearLayout topBottomLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.guideLayout)
    FrameLayout guideLayout;
    @BindView(R.id.btnJoin)
    TextView btnJoin;
    @BindView(R.id.btnExit)
    TextView btnExit;
    @BindView(R.id.btnResult)
    TextView btnResult;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.teamInfoItem)
    FrameLayout teamInfoItem;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.teamDistance)
    TextView teamDistance;
    @BindView(R.id.teamTarget)
    TextView teamTarget;
    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.teamScore)
    TextView teamScore;
    @BindView(R.id.teamTarggetUnit)
    TextView teamTarggetUnit;
    @BindView(R.id.btnRightTxt)
    TextView btnActivityRule;

    //加载失败
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;

    /**
     * Up to three sources of the activity id: the list item, the detail and the plain id string.
     * loadActivityDetail checks them in that order, and activityDetail is replaced by each
     * successful fetch.
     */
    private Activity activity;
    private ActivityDetail activityDetail;
    private ActivityTeamDetailAdapter adapter;

    private String activityId;
    /**
     * isVisible follows onResume and onPause; pendingDraw records that setData was skipped because
     * the screen was not resumed.
     */
    private boolean isVisible = false;
    private boolean pendingDraw = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView builds the pager adapter from the
        // detail read out of the intent, which may still be null at this point.
        initData();
        initView();
        setData();
        loadActivityDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Replays a draw that was skipped while paused, such as a load that finished in the
        // background; the flag is cleared first so the draw runs only once.
        if (pendingDraw){
            pendingDraw = false;
            setData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    private void initData(){
        // Any of these extras may be absent; loadActivityDetail falls back through them and may
        // end up sending a null id.
        activity = (Activity) getIntent().getSerializableExtra(DATA);
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("da_data");
        activityId = getIntent().getStringExtra(ID);
    }

    private void initView(){
        // Status-bar spacer views are shown only on KITKAT (API 19) and later, and removed from
        // the layout on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleStatus.setVisibility(View.VISIBLE);
            titleStausSub.setVisibility(View.VISIBLE);
        }else {
            titleStatus.setVisibility(View.GONE);
            titleStausSub.setVisibility(View.GONE);
        }

        titleItem.setBackgroundColor(Color.argb(255, 255, 255, 255));
        titleLine.setBackgroundColor(Color.argb(255, 229, 229, 229));

        btnBack.setImageResource(R.drawable.nav_return_white);
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
        btnActivityRule.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));

        // This first adapter gets whatever detail came with the intent, possibly null; setData
        // replaces it with a new adapter each time it draws.
        adapter = new ActivityTeamDetailAdapter(getSupportFragmentManager(),getContext(), activityDetail);
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener(){

            @Override
            public void isStick(boolean isStick) {

            }

            @Override
            public void scrollPercent(float scrollPercent) {
            }
        });
    }

    private void setData(){
        // setData draws only while the screen is resumed (isVisible) and has a detail. onCreate
        // calls it before onResume sets isVisible, so that first call always ends here: the top
        // bar, rule button and bottom bar are hidden until a later load succeeds, or until the
        // screen resumes when the call came while it was paused.
        if (activityDetail == null || getContext() == null || isDestroyed() || !isVisible){
            // pendingDraw is set only when the skip came from the screen not being resumed. A skip
            // caused by a null detail while visible leaves it false, so onResume does not retry
            // and only a later load redraws.
            pendingDraw = !isVisible;
            topBottomLayout.setVisibility(View.GONE);
            btnActivityRule.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            return;
        }

        setTitleText(activityDetail.getActivityName());

        // classify 1 and 2 choose between the two type labels; any other value falls back to the
        // classify-1 label but sets only actvityType, leaving actvityType5 as it was.
        if (activityDetail.getClassify() == 1) {
            actvityType.setText("个人");
            actvityType5.setText("个人");
            teamInfoItem.setVisibility(View.GONE);
        } else if (activityDetail.getClassify() == 2) {
            actvityType.setText("团队");
            actvityType5.setText("团队");
            // Team figures are filled only when team info is present and the user has joined
            // (hasJoin == 1); otherwise the team panel stays hidden.
            if (activityDetail.getTeamInfo() != null && activityDetail.getHasJoin() == 1) {
                ActivityTeamInfo activityTeamInfo = activityDetail.getTeamInfo();
                // Shows the team nick when it is set and falls back to the team name when it is
                // empty.
                if (!StringUtils.isEmpty(activityTeamInfo.getNick())){
                    teamName.setText(activityTeamInfo.getNick());
                }else {
                    teamName.setText(activityTeamInfo.getName());
                }
                teamScore.setText(String.valueOf(activityTeamInfo.getScore()));
                DecimalFormat df = new DecimalFormat("#0.00");
                // Distance is divided by 1000 and rounded half-up to two places, for example 4567
                // becomes 4.567, which rounds to 4.57.
                teamDistance.setText(df.format(new BigDecimal(activityTeamInfo.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                if (activityTeamInfo.getTeamConfig() != null) {
                    // The target is the per-member max distance times the member count, formatted
                    // by DataUtils.getChKm; without a team config it shows 0.
                    teamTarget.setText(DataUtils.getChKm(activityTeamInfo.getTeamConfig().getMaxDistance() * activityTeamInfo.getNum()));
                } else {
                    teamTarget.setText(String.valueOf(0));
                }
                if (activityTeamInfo.getTeamConfig() != null && activityTeamInfo.getTeamConfig().getMaxDistance() != 0 && activityTeamInfo.getNum() != 0) {
                    // Progress is team distance over the team target (per-member max distance
                    // times member count). It is rounded to two decimals before scaling, so it
                    // moves in whole percent. Example: 4500 / (3000 × 2) = 0.75, which gives 75.
                    // The guard tests getMaxDistance and getNum for zero before dividing.
                    int progerss = new BigDecimal(activityTeamInfo.getDistance()).divide(new BigDecimal(new BigDecimal(activityTeamInfo.getTeamConfig().getMaxDistance()).multiply(new BigDecimal(activityTeamInfo.getNum())).intValue()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                    progressBar.setProgress(progerss);
                } else {
                    progressBar.setProgress(0);
                }
                // Participation rate is scaled to a percentage and rounded, for example 0.456
                // gives 45.6, which rounds to 46.
                roundProgressBar.setProgress(Math.round(activityTeamInfo.getParticipationRate() * 100));
                // Whatever was filled above, only status 5 leaves the team panel visible; statuses
                // 6 and 5 also hide the activity name, while 7 and all others show it.
                switch (activityDetail.getStatus()) {
                    case 7:
                        activityName.setVisibility(View.VISIBLE);
                        teamInfoItem.setVisibility(View.GONE);
                        break;
                    case 6:
                        activityName.setVisibility(View.GONE);
                        teamInfoItem.setVisibility(View.GONE);
                        break;
                    case 5:
                        activityName.setVisibility(View.GONE);
                        teamInfoItem.setVisibility(View.VISIBLE);
                        break;
                    default:
                        activityName.setVisibility(View.VISIBLE);
                        teamInfoItem.setVisibility(View.GONE);
                        break;
                }
            } else {
                teamInfoItem.setVisibility(View.GONE);
            }
        } else {
            teamInfoItem.setVisibility(View.GONE);
            actvityType.setText("个人");
        }

        // With no big poster, the small poster is shown in the header and also loaded through
        // Glide with a blur into the background view; with a big poster only that image is shown.
        if (StringUtils.isEmpty(activityDetail.getBigPosterPicture())){
            topItem1.setVisibility(View.VISIBLE);
            topItem2.setVisibility(View.GONE);
            PicUtils.showPic(activityDetail.getPosterPicture(), topPic);
            GlideApp.with(CuApplication.getContext())
                    .load(activityDetail.getPosterPicture())
                    .placeholder(PicOptions.defaultOption())
                    .error(PicOptions.defaultOption())
                    .transforms(new BlurTransformation(23,4))
                    .into(topBg);
        }else{
            topItem1.setVisibility(View.GONE);
            topItem2.setVisibility(View.VISIBLE);
            PicUtils.showPic(activityDetail.getBigPosterPicture(), topBg2);
        }

        stateItem2.setVisibility(View.VISIBLE);
        // The header's bottom strip is hidden for status 6 and shown for every other status.
        if (activityDetail.getStatus() == 6) {
            topBottomLayout.setVisibility(View.GONE);
        } else {
            topBottomLayout.setVisibility(View.VISIBLE);
        }
        // Called after the header's visibility changes and again at the end of setData, after the
        // pager is rebuilt.
        stickyNavLayout.updateTopViews();

        // The rule button shows for statuses 5 and 6; the extra top spacer shows only for 5.
        if (activityDetail.getStatus() == 5){
            btnActivityRule.setVisibility(View.VISIBLE);
            topSpaceItem.setVisibility(View.VISIBLE);
        }else{
            if (activityDetail.getStatus() == 6){
                btnActivityRule.setVisibility(View.VISIBLE);
            }else{
                btnActivityRule.setVisibility(View.GONE);
            }
            topSpaceItem.setVisibility(View.GONE);
        }

        // Tabs and their divider appear only for statuses 5 and 6; for other statuses the pager is
        // still set but has no tab strip.
        if (activityDetail.getStatus() == 5 || activityDetail.getStatus() == 6){
            line.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        }else{
            line.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }

        //判断底部参加和退出按钮的显示
        if (activityDetail.getStatus() == 3){
            bottomLayout.setVisibility(View.VISIBLE);
            if (activityDetail.getHasJoin() == 1) {
                btnExit.setVisibility(View.VISIBLE);
                btnJoin.setVisibility(View.GONE);
                btnResult.setVisibility(View.GONE);
            } else {
                btnExit.setVisibility(View.GONE);
                btnJoin.setVisibility(View.VISIBLE);
                btnResult.setVisibility(View.GONE);
            }
        }else if (activityDetail.getStatus() == 6 && activityDetail.getHasJoin() == 1 && !StringUtils.isEmpty(activityDetail.getReportUrl())){
            bottomLayout.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.GONE);
            btnJoin.setVisibility(View.GONE);
            btnResult.setVisibility(View.VISIBLE);
        }else{
            bottomLayout.setVisibility(View.GONE);
            btnExit.setVisibility(View.GONE);
            btnJoin.setVisibility(View.GONE);
            btnResult.setVisibility(View.GONE);
        }

        activityName.setText(activityDetail.getActivityName());

        if (!StringUtils.isEmpty(activityDetail.getSlogan())) {
            slogan.setVisibility(View.GONE);
            slogan.setText(activityDetail.getSlogan());
        } else {
            slogan.setVisibility(View.GONE);
        }

        // Each status sets the badge text, the badge and background images, and which of the two
        // info rows is visible. Status 5 uses the separate "5" row and counts down to the end
        // time; statuses 2, 3 and 4 count down to the start or join-end time.
        switch (activityDetail.getStatus()) {
            case 1:
                state.setBackgroundResource(R.drawable.activity_mark_green);
                state.setText("未发布");
                state2.setText("未发布");
                stateBg2.setImageResource(R.drawable.activity_detail_mark_green);
                distanceDesc.setText("活动即将发布");
                distanceTime.setVisibility(View.GONE);
                activityState4.setVisibility(View.VISIBLE);
                activityState5.setVisibility(View.GONE);
                break;
            case 2:
                state.setBackgroundResource(R.drawable.activity_mark_green);
                state.setText("未开始");
                state2.setText("未开始");
                stateBg2.setImageResource(R.drawable.activity_detail_mark_green);
                // With joinType 1 no countdown is shown; any other join type counts down to the
                // start time.
                if (activityDetail.getJoinType() == 1) {
                    distanceDesc.setText(R.string.activity_will_start_text);
                    distanceTime.setVisibility(View.GONE);
                } else {
                    distanceDesc.setText(R.string.activity_distance_start_text);
                    // Countdowns subtract the server's nowTime rather than the device clock, for
                    // example a start time of 1000000 and a nowTime of 940000 pass 60000 to
                    // setTimes.
                    distanceTime.setTimes(activityDetail.getStartTime() - activityDetail.getNowTime());
                    distanceTime.setVisibility(View.VISIBLE);
                }
                activityState4.setVisibility(View.VISIBLE);
                activityState5.setVisibility(View.GONE);
                break;
            case 3:
                state.setBackgroundResource(R.drawable.activity_mark_green);
                stateBg2.setImageResource(R.drawable.activity_detail_mark_green);
                state.setText("报名中");
                state2.setText("报名中");
                distanceDesc.setText(R.string.activity_join_in_distance_end_text);
                distanceTime.setVisibility(View.VISIBLE);
                distanceTime.setTimes(activityDetail.getJoinEndTime() - activityDetail.getNowTime());
                // When the countdown runs out a RefreshEvent is posted, so a subscribed instance
                // reloads the detail and picks up the next status.
                distanceTime.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
                activityState4.setVisibility(View.VISIBLE);
                activityState5.setVisibility(View.GONE);
                break;
            case 4:
                state.setBackgroundResource(R.drawable.activity_mark_green);
                stateBg2.setImageResource(R.drawable.activity_detail_mark_green);
                state.setText("报名完");
                state2.setText("报名完");
                distanceDesc.setText(R.string.activity_distance_start_text);
                distanceTime.setVisibility(View.VISIBLE);
                distanceTime.setTimes(activityDetail.getStartTime() - activityDetail.getNowTime());
                distanceTime.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
                activityState4.setVisibility(View.VISIBLE);
                activityState5.setVisibility(View.GONE);
                break;
            case 5:
                state.setBackgroundResource(R.drawable.activity_mark_green);
                stateBg2.setImageResource(R.drawable.activity_detail_mark_green);
                state.setText("进行中");
                state2.setText("进行中");
                distanceDesc5.setText(R.string.activity_distance_end_text);
                distanceTime5.setVisibility(View.VISIBLE);
                distanceTime5.setTimes(activityDetail.getEndTime() - activityDetail.getNowTime());
                distanceTime5.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
                activityState4.setVisibility(View.GONE);
                activityState5.setVisibility(View.VISIBLE);
                break;
            case 6:
                state.setBackgroundResource(R.drawable.activity_mark_gray);
                stateBg2.setImageResource(R.drawable.activity_detail_mark_gray);
                state.setText("已结束");
                state2.setText("已结束");
                distanceDesc.setText(R.string.activity_finish_text);
                distanceTime.setVisibility(View.GONE);
                activityState4.setVisibility(View.VISIBLE);
                activityState5.setVisibility(View.GONE);
                break;
            case 7:
                state.setBackgroundResource(R.drawable.activity_mark_gray);
                stateBg2.setImageResource(R.drawable.activity_detail_mark_gray);
                state.setText("已取消");
                state2.setText("已取消");
                distanceDesc.setText(R.string.activity_cancel_text);
                distanceTime.setVisibility(View.GONE);
                activityState4.setVisibility(View.VISIBLE);
                activityState5.setVisibility(View.GONE);
                break;
            default:
                state.setBackgroundResource(R.drawable.activity_mark_gray);
                stateBg2.setImageResource(R.drawable.activity_detail_mark_gray);
                state.setText("未知");
                state2.setText("未知");
                distanceDesc.setText("未知");
                distanceTime.setVisibility(View.GONE);
                activityState4.setVisibility(View.VISIBLE);
                activityState5.setVisibility(View.GONE);
                break;
        }

        // The adapter is rebuilt from the latest detail on every draw, and the tab strip is set up
        // again against it.
        adapter = new ActivityTeamDetailAdapter(getSupportFragmentManager(),getContext(), activityDetail);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        stickyNavLayout.updateTopViews();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStepData(RefreshEvent refreshEvent){
        loadActivityDetail();
    }

    @OnClick(R.id.btnRightTxt)
    public void gotoActivityRule(View view){
        // Does nothing until a detail has been loaded or passed in.
        if (activityDetail != null){
            Intent intent = new Intent(getContext(), ActivityTeamRuleActivity.class);
            intent.putExtra("data", activityDetail);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnJoin)
    public void gotoJoin(View view){
        // Joining is sent at once with no confirmation, unlike exiting, which goes through a
        // dialog first.
        loadJoinActivity();
    }

    @OnClick(R.id.btnExit)
    public void gotoExit(View view){
        showExitActivityDialog();
    }

    @OnClick(R.id.btnResult)
    public void gotoResult(View view){
        // Passes the current detail, which is only shown when status is 6, the user joined and a
        // report URL exists.
        Intent intent = new Intent(this, ActivityResultActivity.class);
        intent.putExtra("data", activityDetail);
        startActivity(intent);
    }

    public void showExitActivityDialog(){
        // Builds a confirm dialog from a shared layout; a tap outside cancels it. Confirm
        // dismisses the dialog before starting the quit request, and cancel only dismisses.
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this, 1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        dialogBuilder.setTouchOutSideCancelable(true);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View contentView = layoutInflater.inflate(R.layout.dialog_content_center_confirm_layout, null);

        TextView contentText = (TextView) contentView.findViewById(R.id.content);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.btnCancel);
        TextView confirmBtn = (TextView) contentView.findViewById(R.id.btnConfirm);

        contentText.setText("是否退出活动？");

        dialogBuilder.setView(contentView);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadExitActivity();
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.guideLayout)
    public void guideLayout(View view){
        // Hides the guide overlay and stores the flag through the app's provider; saveData
        // persists the change.
        guideLayout.setVisibility(View.GONE);
        CuApplication.getAppPrivicer().setActivityGuide(true);
        CuApplication.getAppPrivicer().saveData();
    }

    private void loadActivityDetail() {
        ActivityRequest activityRequest = new ActivityRequest();
        // The id is taken from the list item first, then the detail, then the plain id extra.
        if (activity != null){
            activityRequest.setActivityId(activity.getActivityId());
        }else if (activityDetail != null){
            activityRequest.setActivityId(activityDetail.getActivityId());
        }else {
            activityRequest.setActivityId(activityId);
        }
        // Captures the same id choice as a final value so onSuccess can reuse it after
        // activityDetail has been replaced.
        final String requestedId = activity != null ? activity.getActivityId() : (activityDetail != null ? activityDetail.getActivityId() : activityId);
        ActivityDetailApi activityListApi =
                new ActivityDetailApi(new HttpOnNextListener<ActivityDetail>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        errorLayout.setVisibility(View.GONE);
                        // The full loading indicator appears only on a first load; reloads over an
                        // existing detail run without it.
                        if (activityDetail == null){
                            showLoadding();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadding();//停止刷新
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // The error panel is shown only when there is nothing to display; on a
                        // reload failure the old detail stays on screen.
                        if (activityDetail == null){
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(ActivityDetail activityDetailResult) {
                        errorLayout.setVisibility(View.GONE);
                        if (activityDetailResult != null) {
                            stickyNavLayout.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            activityDetail = activityDetailResult;
                            // The response may carry no activity id. The id is then the one this
                            // request was sent with.
                            if (StringUtils.isEmpty(activityDetailResult.getActivityId())){
                                activityDetail.setActivityId(requestedId);
                            }
                            setData();
                        } else {
                            // A null result shows the empty notice but keeps the previous
                            // activityDetail and does not redraw.
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }, this);
        activityListApi.addRequstBody(activityRequest);
        httpManager.doHttpDealF(activityListApi);
    }

    private void loadJoinActivity(){
        ActivityRequest activityRequest = new ActivityRequest();
        // The id comes from the list item when present, otherwise from the loaded detail.
        activityRequest.setActivityId(activity != null ? activity.getActivityId() : activityDetail.getActivityId());

        ActivityJoinApi activityListApi = new ActivityJoinApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast(ActivityTeamDetailActivity.this.getContext(), "参与活动成功");
                loadActivityDetail();
            }
        }, this);
        // The request shows its own progress with the given text while running, and on success a
        // toast is shown and the detail reloaded so the exit button replaces join.
        activityListApi.setLoadContent("参加中");
        activityListApi.setShowProgress(true);
        activityListApi.addRequstBody(activityRequest);
        httpManager.doHttpDealF(activityListApi);
    }

    private void loadExitActivity(){
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(activity != null ? activity.getActivityId() : activityDetail.getActivityId());

        // On success the response value is ignored and the detail is reloaded, which hides the
        // exit button when hasJoin changes.
        ActivityQuitApi activityQuitApi = new ActivityQuitApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object result) {
                loadActivityDetail();
            }
        }, this);
        activityQuitApi.setLoadContent("退出中");
        activityQuitApi.setShowProgress(true);
        activityQuitApi.addRequstBody(activityRequest);
        httpManager.doHttpDealF(activityQuitApi);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press closes the screen; the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.errorLayout)
    public void retryLoad(View view){
        loadActivityDetail();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; all the bound views above come from it.
        return R.layout.activity_team_detail_layout;
    }

    @OnClick(R.id.teamInfoItem)
    public void gotoTeamInfo(View view){
        Intent intent = new Intent(getContext(),ActivityTeamDetailRankInfoActivity.class);
        intent.putExtra("data", activityDetail);
        startActivity(intent);
    }

}
