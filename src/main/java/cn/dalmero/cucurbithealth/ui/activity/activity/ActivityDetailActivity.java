/*
 * Shows the detail screen for one activity: it takes the activity from the launching intent,
 * fetches its full detail from the server, and draws the header, status badge, countdown, tabs and
 * bottom buttons from that detail. All drawing goes through setData, which draws only while the
 * screen is resumed. Otherwise it hides the header's bottom strip, the rule button and the bottom
 * bar, and sets pendingDraw so that onResume draws later. Joining, quitting, the retry button and
 * a RefreshEvent reaching getStepData all lead to loadActivityDetail, so every change of state is
 * shown by fetching the detail again. activityDetail is the shared state that the click handlers
 * read and that each successful fetch replaces.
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
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityJoinApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityQuitApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.ActivityTimeTextView;
import cn.dalmero.cucurbithealth.ui.view.JZADScoreTextView;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ActivityDetailActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for the Activity list item this screen was opened from; loadActivityDetail
     * reads the id from it before anything else.
     */
    public static final String DATA = "data";
    /**
     * Intent extra key for a bare activity id; loadActivityDetail uses it only when neither the
     * Activity nor a detail object was passed in.
     */
    public static final String ID = "ID";

    @BindView(R.id.topSpaceItem)
    View topSpaceItem;

    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;

    @BindView(R.id.id_stickynavlayout_indicator)
    XTabLayout tabLayout;

    @BindView(R.id.guideLayout)
    FrameLayout guideLayout;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;

    @BindView(R.id.noData)
    TextView noData;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @BindView(R.id.topItem1)
    FrameLayout topItem1;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.btnRightTxt)
    TextView btnActivityRule;

    @BindView(R.id.topPic)
    ImageView topPic;

    @BindView(R.id.topBg)
    ImageView topBg;

    @BindView(R.id.topItem2)
    LinearLayout topItem2;

    @BindView(R.id.topBg2)
    ImageView topBg2;

    @BindView(R.id.topBottomLayout)
    LinearLayout topBottomLayout;

    @BindView(R.id.state)
    JZADScoreTextView state;

    @BindView(R.id.stateBg2)
    ImageView stateBg2;

    @BindView(R.id.state2)
    TextView state2;

    @BindView(R.id.stateItem2)
    FrameLayout stateItem2;

    @BindView(R.id.distanceTime)
    ActivityTimeTextView distanceTime;

    @BindView(R.id.distanceDesc)
    TextView distanceDesc;

    @BindView(R.id.actvityType)
    TextView actvityType;

    @BindView(R.id.activityName)
    TextView activityName;

    @BindView(R.id.slogan)
    TextView slogan;

    @BindView(R.id.titleItem)
    LinearLayout titleItem;

    @BindView(R.id.titleLine)
    View titleLine;

    @BindView(R.id.titleStatus)
    View titleStatus;

    @BindView(R.id.titleStausSub)
    View titleStausSub;

    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    @BindView(R.id.btnExit)
    TextView btnExit;

    @BindView(R.id.btnJoin)
    TextView btnJoin;

    @BindView(R.id.btnResult)
    TextView btnResult;

    /**
     * Rebuilt at the end of every full setData so that the tab pages get the latest detail;
     * initView's first instance may hold a null detail.
     */
    private ActivityDetailAdapter adapter;

    /**
     * Comes only from the intent and is never replaced. The join, quit and detail requests prefer
     * its id over the one in activityDetail.
     */
    private Activity activity;

    /**
     * Can be preset from the "da_data" extra. Each non-null server response replaces it. Null
     * means nothing has been drawn yet, and the loading and error views depend on that.
     */
    private ActivityDetail activityDetail;

    /**
     * Fallback id from the ID extra; it can be null if the launcher passed none.
     */
    private String activityId;

    /**
     * True only between onResume and onPause; setData refuses to draw while it is false.
     */
    private boolean isVisible = false;

    /**
     * Set by setData when it was skipped because the screen was not visible. onResume clears it
     * and runs setData once.
     */
    private boolean pendingDraw = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: the views must be set up and the adapter created before setData
        // touches them, and the network load starts last so its callbacks find everything bound.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();

        loadActivityDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must be set before the pendingDraw check, because setData tests isVisible again and
        // would skip a second time without it.
        isVisible = true;
        if(pendingDraw){
            pendingDraw = false;
            setData();
        }
    }

    /**
     * Clearing the flag here makes a response that arrives in the background defer its drawing to
     * the next onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    private void initData(){
        // Any of these three extras may be absent, and loadActivityDetail picks whichever is
        // present to build its request id.
        activity = (Activity) getIntent().getSerializableExtra(DATA);
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("da_data");
        activityId = getIntent().getStringExtra(ID);

    }

    private void initView(){
        // The two status bar spacer views are shown only on API 19 and up, and are removed from
        // layout on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleStatus.setVisibility(View.VISIBLE);
            titleStausSub.setVisibility(View.VISIBLE);
        } else {
            titleStatus.setVisibility(View.GONE);
            titleStausSub.setVisibility(View.GONE);
        }
        // The title bar is made fully opaque white with a light gray divider, and the back icon
        // and text colours are set to match the light background.
        titleItem.setBackgroundColor(Color.argb(255, 255, 255, 255));
        titleLine.setBackgroundColor(Color.argb(255, 229, 229, 229));

        btnBack.setImageResource(R.drawable.nav_return_dark);

        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));

        btnActivityRule.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));

        // Created here with whatever detail exists (possibly null) so the tab layout has an
        // adapter before the first fetch. setData replaces it once data arrives.
        adapter = new ActivityDetailAdapter(getSupportFragmentManager(), getContext(), activityDetail);
        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean ifsticked) {
            }

            @Override
            public void scrollPercent(float percent) {
            }
        });
    }

    /**
     * Maps activityDetail onto every header, status and button view. It is safe to call repeatedly
     * because each branch sets visibility both ways.
     */
    private void setData(){
        // isVisible is set only in onResume. The call from onCreate always takes this branch, so
        // the content is drawn by the network response or by onResume instead.
        if(activityDetail == null || getContext() == null || isDestroyed() || !isVisible){
            // If the skip happened only because activityDetail is null while the screen is
            // visible, pendingDraw becomes false, because an onResume redraw would have nothing to
            // show.
            pendingDraw = !isVisible;
            topBottomLayout.setVisibility(View.GONE);
            btnActivityRule.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        setTitleText(activityDetail.getActivityName());

        // Classify 2 is shown as a team activity; 1 and every other value fall back to individual.
        if(activityDetail.getClassify() == 1){
            actvityType.setText("个人");
        }else if(activityDetail.getClassify() == 2){
            actvityType.setText("团队");
        }else{
            actvityType.setText("个人");
        }

        // With no big poster, the small poster is shown in topItem1 over a blurred copy of itself.
        // With a big poster, topItem2 shows that picture alone.
        if(StringUtils.isEmpty(activityDetail.getBigPosterPicture())){
            topItem1.setVisibility(View.VISIBLE);
            topItem2.setVisibility(View.GONE);
            PicUtils.showPic(activityDetail.getPosterPicture(), topPic);

            // Loaded through the application context, with the logo drawable as both placeholder
            // and error image. The blur uses radius 23 and sampling 4.
            GlideApp.with(CuApplication.getContext()).load(activityDetail.getPosterPicture())
                    .placeholder(R.drawable.loading_bg_logo)
                    .error(R.drawable.loading_bg_logo)
                    .optionalTransform(new BlurTransformation(23, 4))
                    .into(topBg);
        }else{
            topItem1.setVisibility(View.GONE);
            topItem2.setVisibility(View.VISIBLE);
            PicUtils.showPic(activityDetail.getBigPosterPicture(), topBg2);
        }

        stateItem2.setVisibility(View.VISIBLE);
        topBottomLayout.setVisibility(View.VISIBLE);

        // Called after the header views change visibility so the sticky layout can re-measure the
        // header height it scrolls against. It is called again after the pager is rebuilt.
        stickyNavLayout.updateTopViews();

        //进行中或已结束时显示活动规则
        if(activityDetail.getStatus() == 5
                || activityDetail.getStatus() == 6){
            // The same status test also shows topSpaceItem, so the rule button and its spacer
            // always appear together.
            btnActivityRule.setVisibility(View.VISIBLE);
            topSpaceItem.setVisibility(View.VISIBLE);
        }else{
            btnActivityRule.setVisibility(View.GONE);
            topSpaceItem.setVisibility(View.GONE);
        }

        // Tabs and their divider are shown only while the activity is in progress (status 5).
        if(activityDetail.getStatus() == 5){
            line.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            // The guide overlay appears only if it has never been dismissed and the activity has
            // at least two comma-separated types. For example, "a,b" splits into 2 and shows it,
            // while "a" splits into 1 and hides it.
            if(CuApplication.getAppPrivicer().isActivityGuide()
                    || StringUtils.isEmpty(activityDetail.getActivityTypes())
                    || activityDetail.getActivityTypes().split(",").length <= 1){
                guideLayout.setVisibility(View.GONE);
            }else{
                guideLayout.setVisibility(View.VISIBLE);
            }
        }else{
            line.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            guideLayout.setVisibility(View.GONE);
        }

        // In status 3 (registration open) the bar offers quit to a joined user and join to
        // everyone else. In status 6 only a joined user with a non-empty report URL gets the
        // result button. Every other case hides the whole bar.
        if(activityDetail.getStatus() == 3){
            bottomLayout.setVisibility(View.VISIBLE);
            if(activityDetail.getHasJoin() == 1){
                btnExit.setVisibility(View.VISIBLE);
                btnJoin.setVisibility(View.GONE);
                btnResult.setVisibility(View.GONE);
            }else{
                btnExit.setVisibility(View.GONE);
                btnJoin.setVisibility(View.VISIBLE);
                btnResult.setVisibility(View.GONE);
            }
        }else if(activityDetail.getStatus() == 6
                && activityDetail.getHasJoin() == 1
                && !StringUtils.isEmpty(activityDetail.getReportUrl())) {
            // Reached only for a finished activity the user joined that has a report to open.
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
        if(!StringUtils.isEmpty(activityDetail.getSlogan())){
            slogan.setVisibility(View.VISIBLE);
            slogan.setText(activityDetail.getSlogan());
        }else{
            slogan.setVisibility(View.GONE);
        }
        // Each case sets the list badge (state) and the detail badge (state2, stateBg2) to the
        // same label. Finished and cancelled use gray artwork and the other statuses use green.
        // The case also chooses the countdown target.
        switch (activityDetail.getStatus()){
            case 1:
                //未发布
                state.setBackgroundResource(R.drawable.activity_mark_green);
                state.setText("未发布");
                state2.setText("未发布");
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_green);
                distanceDesc.setText("活动即将发布");

                distanceTime.setVisibility(View.GONE);
                break;
            case 2:
                //未开始
                state.setBackgroundResource(R.drawable.activity_mark_green);
                state.setText("未开始");
                state2.setText("未开始");
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_green);
                // In status 2, joinType 1 shows a fixed "will start" message with no timer. Any
                // other join type counts down to the start time.
                if(activityDetail.getJoinType() == 1){
                    distanceDesc.setText(R.string.activity_will_start_text);
                    distanceTime.setVisibility(View.GONE);
                }else{
                    distanceDesc.setText(R.string.activity_distance_start_text);
                    // Remaining time is the target minus the server's nowTime, not the device
                    // clock. For example, startTime 5000 and nowTime 2000 give 3000 in the
                    // detail's time units.
                    distanceTime.setTimes(activityDetail.getStartTime() - activityDetail.getNowTime());
                    distanceTime.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //报名中
                state.setBackgroundResource(R.drawable.activity_mark_green);
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_green);
                state.setText("报名中");
                state2.setText("报名中");
                distanceDesc.setText(R.string.activity_join_in_distance_end_text);
                distanceTime.setVisibility(View.VISIBLE);
                distanceTime.setTimes(activityDetail.getJoinEndTime() - activityDetail.getNowTime());
                // When the countdown runs out, the posted RefreshEvent comes back to getStepData,
                // which fetches the detail again, so the status moves on without user action.
                distanceTime.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        //刷新事件
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
                break;
            case 4:
                //报名完
                state.setBackgroundResource(R.drawable.activity_mark_green);
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_green);
                state.setText("报名完");
                state2.setText("报名完");
                distanceDesc.setText(R.string.activity_distance_start_text);
                distanceTime.setVisibility(View.VISIBLE);
                distanceTime.setTimes(activityDetail.getStartTime() - activityDetail.getNowTime());
                distanceTime.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        //刷新事件
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
                break;
            case 5:
                //进行中
                state.setBackgroundResource(R.drawable.activity_mark_green);
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_green);
                state.setText("进行中");
                state2.setText("进行中");
                distanceDesc.setText(R.string.activity_distance_end_text);
                distanceTime.setVisibility(View.VISIBLE);
                distanceTime.setTimes(activityDetail.getEndTime() - activityDetail.getNowTime());
                distanceTime.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        //刷新事件
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
                break;
            case 6:
                //已结束
                state.setBackgroundResource(R.drawable.activity_mark_gray);
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_gray);
                state.setText("已结束");
                state2.setText("已结束");
                distanceDesc.setText(R.string.activity_finish_text);
                distanceTime.setVisibility(View.GONE);
                break;
            case 7:
                //已取消
                state.setBackgroundResource(R.drawable.activity_mark_gray);
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_gray);
                state.setText("已取消");
                state2.setText("已取消");
                distanceDesc.setText(R.string.activity_cancel_text);
                distanceTime.setVisibility(View.GONE);
                break;
            default:
                state.setBackgroundResource(R.drawable.activity_mark_gray);
                stateBg2.setBackgroundResource(R.drawable.activity_detail_mark_gray);
                state.setText("未知");
                state2.setText("未知");
                distanceDesc.setText("未知");
                distanceTime.setVisibility(View.GONE);
        }
        // A new adapter is set on every full draw so fragments built with the old detail are
        // replaced. The tabs are then reattached to the new adapter.
        adapter = new ActivityDetailAdapter(getSupportFragmentManager(), getContext(), activityDetail);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        stickyNavLayout.updateTopViews();
    }

    /**
     * Runs on the main thread for each RefreshEvent received, including those this screen's own
     * countdowns post, and refetches the detail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStepData(RefreshEvent event){
        loadActivityDetail();
    }

    /**
     * Does nothing until a detail exists, since the rule screen is given the whole detail object.
     */
    @OnClick({R.id.btnRightTxt})
    public void gotoActivityRule(View view) {
        if(activityDetail != null){
            Intent intent = new Intent(getContext(), ActivityRuleActivity.class);
            intent.putExtra("data", activityDetail);
            startActivity(intent);
        }
    }

    /**
     * The join request starts right away, with no confirmation dialog, unlike quitting.
     */
    @OnClick({R.id.btnJoin})
    public void gotoJoin(View view) {
        loadJoinActivity();
    }

    @OnClick({R.id.btnExit})
    public void gotoExit(View view) {
        showExitActivityDialog();
    }

    /**
     * The button is visible only when setData found a report URL. The result screen receives the
     * full detail under the "data" key.
     */
    @OnClick({R.id.btnResult})
    public void gotoResult(View view) {
        Intent intent = new Intent(this, ActivityResultActivity.class);
        intent.putExtra("data", activityDetail);
        startActivity(intent);
    }

    /**
     * Builds a centred confirm dialog that slides in from the top and can be cancelled by touching
     * outside. Only the confirm button sends the quit request.
     */
    public void showExitActivityDialog() {

        final CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP)
                .setTouchOutSideCancelable(true);
        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.content);
        textView.setText("是否退出活动？");

        final TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        final TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
        builder.setView(dialogView);

        // The dialog is created and shown before the listeners are attached. The buttons are views
        // captured from dialogView, so the listeners still work once added.
        final Dialog dialog = builder.create();
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dismiss; its result arrives later through
                // loadExitActivity's listener.
                loadExitActivity();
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
     * Tapping the overlay hides it and saves the dismissed flag, so setData never shows the guide
     * again.
     */
    @OnClick({R.id.guideLayout})
    public void guideLayout(View view) {
        guideLayout.setVisibility(View.GONE);
        CuApplication.getAppPrivicer().setActivityGuide(true);
        CuApplication.getAppPrivicer().saveData();
    }

    /**
     * Fetches the detail and redraws on success. The loading spinner and error view are used only
     * when nothing has been drawn yet, so a refresh keeps the old content on screen.
     */
    private void loadActivityDetail(){
        ActivityRequest request = new ActivityRequest();
        // The id comes from the intent Activity first, then the current detail, then the ID extra.
        // The last can send a null id if none was supplied.
        if(activity != null){
            request.setActivityId(activity.getActivityId());
        }else if(activityDetail != null) {
            request.setActivityId(activityDetail.getActivityId());
        }else{
            request.setActivityId(activityId);
        }
        ActivityDetailApi hottestApi = new ActivityDetailApi(new HttpOnNextListener<ActivityDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                // Hides any earlier error at the start of each attempt. The full-screen loader
                // shows only for the first load, when activityDetail is still null.
                errorLayout.setVisibility(View.GONE);
                if(activityDetail == null) {
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A failed refresh leaves the existing content in place, and the error view with
                // its retry button shows only when there is nothing else to show.
                if(activityDetail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityDetail activity) {
                errorLayout.setVisibility(View.GONE);
                // A null body shows the no-data text and keeps any earlier detail.
                if(activity != null) {
                    stickyNavLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    activityDetail = activity;
                    // If the response has no id, the intent Activity's id is copied onto the
                    // stored detail, so the object later passed to the rule and result screens
                    // still carries one.
                    if(StringUtils.isEmpty(activity.getActivityId())
                            && ActivityDetailActivity.this.activity != null){
                        activityDetail.setActivityId(ActivityDetailActivity.this.activity.getActivityId());
                    }
                    // If this response arrives while the screen is paused, setData only hides the
                    // bars and onResume draws it.
                    setData();
                }else{
                    noData.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        hottestApi.addRequstBody(request);
        httpManager.doHttpDealF(hottestApi);
    }

    private void loadJoinActivity(){
        ActivityRequest request = new ActivityRequest();
        // activityDetail is read only when activity is null. The join button is shown only after
        // setData drew a non-null detail.
        request.setActivityId(activity != null ? activity.getActivityId() : activityDetail.getActivityId());
        ActivityJoinApi hottestApi = new ActivityJoinApi(new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String str) {
                ToastUtils.showToast(getContext(), "参与活动成功");
                // Refetching redraws the bottom bar, which then shows quit instead of join because
                // the server now reports hasJoin 1.
                loadActivityDetail();
            }
        }, this);
        hottestApi.setLoadContent("参加中");
        hottestApi.setShowProgress(true);
        hottestApi.addRequstBody(request);
        httpManager.doHttpDealF(hottestApi);
    }

    private void loadExitActivity(){
        ActivityRequest request = new ActivityRequest();
        // The id is chosen the same way as in loadJoinActivity. The dialog that calls this is
        // reachable only from the quit button drawn for a non-null detail.
        request.setActivityId(activity != null ? activity.getActivityId() : activityDetail.getActivityId());
        ActivityQuitApi hottestApi = new ActivityQuitApi(new HttpOnNextListener<Object>() {

            @Override
            public void onSuccess(Object str) {
                // On success the detail is reloaded so the bar switches back to the join button.
                // Unlike joining, no toast is shown.
                loadActivityDetail();
            }
        }, this);
        hottestApi.setLoadContent("退出中");
        hottestApi.setShowProgress(true);
        hottestApi.addRequstBody(request);
        httpManager.doHttpDealF(hottestApi);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // Only the first key-down of a held back key finishes the screen; repeats are passed
            // straight to the superclass.
            if(event.getRepeatCount()==0){
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The layout containing every view bound by the BindView fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_layout;
    }

    /**
     * The retry button inside errorLayout repeats the detail request with the same id rules.
     */
    @OnClick({R.id.retryLoad})
    public void retryLoad(View view){
        loadActivityDetail();
    }
}
