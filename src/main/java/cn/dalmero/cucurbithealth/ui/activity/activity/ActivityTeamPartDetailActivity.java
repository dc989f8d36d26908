/*
 * Shows the detail screen of one sports activity, personal or team, from an ActivityDetail that
 * may come with the launching Intent and is fetched again from the server on every resume.
 * initData reads the extras, initView wires the two pagers, and setData maps the detail's
 * classify, status, join flag and pictures onto the header, status badge, countdown and bottom
 * buttons. Joining, quitting, retrying and RefreshEvent all lead back to loadActivityDetail, whose
 * success replaces activityDetail and calls setData again. That field is the state every view and
 * action reads, so setData must run after each change to it.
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
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.GlideApp;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.event.activity.ActivityRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityJoinApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityQuitApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamPartDetailTopAdapter;
import cn.dalmero.cucurbithealth.ui.view.ActivityTimeTextView;
import cn.dalmero.cucurbithealth.ui.view.JZADScoreTextView;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.WrapContentHeightViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicOptions;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ActivityTeamPartDetailActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for a serialized Activity; when that extra is present its id is used for
     * every request. The detail extra is read under the literal key "da_data" instead of a
     * constant.
     */
    public static final String DATA = "data";
    /**
     * Intent extra key for a bare activity id, used only when neither the Activity nor the detail
     * extra is present.
     */
    public static final String ID = "ID";

    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.titleItem)
    LinearLayout titleItem;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.titleStatus)
    View titleStatus;
    @BindView(R.id.topBg2)
    ImageView topBg2;
    @BindView(R.id.activityName)
    TextView activityName;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.state)
    JZADScoreTextView state;
    @BindView(R.id.distanceDesc)
    TextView distanceDesc;
    @BindView(R.id.distanceTime)
    ActivityTimeTextView distanceTime;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.id_stickynavlayout_indicator)
    XTabLayout tabLayout;
    @BindView(R.id.actvityType)
    TextView actvityType;
    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noData)
    TextView noData;
    /**
     * Overlay hidden by a tap, which also stores a flag through the app provider.
     */
    @BindView(R.id.guideLayout)
    FrameLayout guideLayout;
    /**
     * The title bar's right-hand text, bound here as the rule button that setData shows only for
     * statuses 5 and 6.
     */
    @BindView(R.id.btnRightTxt)
    TextView btnActivityRule;
    @BindView(R.id.timeDesc)
    TextView timeDesc;
    @BindView(R.id.topSpaceItem)
    View topSpaceItem;
    @BindView(R.id.topItem)
    LinearLayout topItem;
    @BindView(R.id.titleStausSub)
    View titleStausSub;
    @BindView(R.id.topPic)
    ImageView topPic;
    @BindView(R.id.topItem1)
    FrameLayout topItem1;
    @BindView(R.id.topItem2)
    LinearLayout topItem2;
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager topViewPager;
    @BindView(R.id.trainRadio)
    RadioButton trainRadio;
    @BindView(R.id.runRadio)
    RadioButton runRadio;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.stateItem2)
    FrameLayout stateItem2;
    @BindView(R.id.distanceDesc5)
    TextView distanceDesc5;
    @BindView(R.id.distanceTime5)
    ActivityTimeTextView distanceTime5;
    @BindView(R.id.activityState4)
    LinearLayout activityState4;
    @BindView(R.id.activityState5)
    LinearLayout activityState5;
    @BindView(R.id.actvityType5)
    TextView actvityType5;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.stateBg2)
    ImageView stateBg2;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.btnExit)
    TextView btnExit;
    @BindView(R.id.btnJoin)
    TextView btnJoin;
    @BindView(R.id.btnResult)
    TextView btnResult;
    @BindView(R.id.topBottomLayout)
    LinearLayout topBottomLayout;

    /**
     * Lower tabbed pager adapter; setData builds a new one each time it runs so the pages get the
     * current detail.
     */
    private ActivityTeamPartDetailAdapter adapter;

    /**
     * Two-page top pager adapter built once in initView; later details reach its pages through a
     * sticky ActivityRefreshEvent instead of a new adapter.
     */
    private ActivityTeamPartDetailTopAdapter topAdapter;

    /**
     * Activity passed in by the caller; when non-null its id wins over the detail's id in the
     * detail, join and quit requests.
     */
    private Activity activity;

    /**
     * Current detail, from the Intent or the last successful load; while it is null the loading
     * spinner and error layout are used instead of stale content.
     */
    private ActivityDetail activityDetail;

    private String activityId;

    /**
     * Set true after each resume and false on pause.
     */
    private boolean isVisible = false;


    /**
     * initData must come first because initView builds both adapters with activityDetail, and
     * setData renders a detail passed in the Intent at once, before the network reply; with no
     * detail it only hides the rule button and bottom areas.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * Reloads every time the screen comes back, for example from the rule or result screen, so the
     * join state and countdowns follow the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadActivityDetail();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Each extra may be absent, leaving its field null; loadActivityDetail falls back through the
     * three in turn.
     */
    private void initData() {
        activity = (Activity)getIntent().getSerializableExtra(DATA);
        activityDetail = (ActivityDetail)getIntent().getSerializableExtra("da_data");
        activityId = getIntent().getStringExtra(ID);
    }

    /**
     * Status bar spacers are shown from KitKat (API 19) up and removed below it. The title is set
     * to opaque white with a light grey divider (229, 229, 229) and dark back icon and text. Both
     * adapters may be built with a null detail here; setData replaces or refreshes them once data
     * exists.
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleStatus.setVisibility(View.VISIBLE);
            titleStausSub.setVisibility(View.VISIBLE);
        } else {
            titleStatus.setVisibility(View.GONE);
            titleStausSub.setVisibility(View.GONE);
        }
        titleItem.setBackgroundColor(Color.argb(255, 255, 255, 255));
        titleLine.setBackgroundColor(Color.argb(255, 229, 229, 229));
        btnBack.setImageResource(R.drawable.nav_return_dark);
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
        btnActivityRule.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
        adapter = new ActivityTeamPartDetailAdapter(getSupportFragmentManager(), getContext(), activityDetail);
        // Keeps up to two pages on each side of the current tab alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        topAdapter = new ActivityTeamPartDetailTopAdapter(getSupportFragmentManager(), getContext(), activityDetail);
        topViewPager.setAdapter(topAdapter);
        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean stick) {
            }

            @Override
            public void scrollPercent(float percent) {
            }
        });

        // The radio buttons and the top pager mirror each other: a checked radio moves the pager,
        // and a selected page checks its radio. This does not loop, because checking an already
        // checked RadioButton fires no change callback.
        trainRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    topViewPager.setCurrentItem(0);
                }
            }
        });

        runRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    topViewPager.setCurrentItem(1);
                }
            }
        });

        topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to the train radio; any other position checks the run radio.
                if (position == 0) {
                    trainRadio.setChecked(true);
                } else {
                    runRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Renders activityDetail into every part of the screen; safe to call repeatedly because every
     * branch sets visibility both ways. Classify 1 is personal and 2 is team. Any other classify
     * value is also labelled personal, but only on actvityType, so actvityType5 keeps its earlier
     * text.
     */
    private void setData() {
        if (activityDetail != null) {
            setTitleText(activityDetail.getActivityName());

            if (activityDetail.getClassify() == 1) {
                actvityType.setText("个人");
                actvityType5.setText("个人");
            } else if (activityDetail.getClassify() == 2){
                actvityType.setText("团队");
                actvityType5.setText("团队");
                // Team header by status: 5 hides the name and shows the top pager with its radios,
                // 6 hides all three, and 7 or any other value shows only the name.
                switch (activityDetail.getStatus()) {
                    case 5:
                        activityName.setVisibility(View.GONE);
                        topItem.setVisibility(View.VISIBLE);
                        radioGroup.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        activityName.setVisibility(View.GONE);
                        topItem.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.GONE);
                        break;
                    case 7:
                    default:
                        activityName.setVisibility(View.VISIBLE);
                        topItem.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.GONE);
                        break;

                }
            } else {
                actvityType.setText("个人");
            }
            // Without a big poster, the small poster is shown in topPic and a blurred copy (radius
            // 23, sampling 4) fills topBg behind it; with one, only the big poster is shown full
            // width in topBg2.
            if (StringUtils.isEmpty(activityDetail.getBigPosterPicture())) {
                topItem1.setVisibility(View.VISIBLE);
                topItem2.setVisibility(View.GONE);
                PicUtils.showPic(activityDetail.getPosterPicture(), topPic);
                GlideApp.with(CuApplication.getContext()).load(activityDetail.getPosterPicture()).placeholder(PicOptions.defaultOption())
                        .error(PicOptions.defaultOption()).transforms(new BlurTransformation(23, 4)).into(topBg);
            } else {
                topItem1.setVisibility(View.GONE);
                topItem2.setVisibility(View.VISIBLE);
                PicUtils.showPic(activityDetail.getBigPosterPicture(), topBg2);
            }

            stateItem2.setVisibility(View.VISIBLE);

            // The top bottom area is hidden only for status 6; every other status, including
            // unknown ones, shows it.
            if (activityDetail.getStatus() == 6) {
                topBottomLayout.setVisibility(View.GONE);
            } else {
                topBottomLayout.setVisibility(View.VISIBLE);
            }

            // The sticky layout is told of header changes here and again after the pagers are
            // rebuilt, since their visibility and content change in between.
            stickyNavLayout.updateTopViews();

            // Status 5 builds a week label: the week number from start time and server now time,
            // as 第N周, followed by (MM.dd—MM.dd) only when both personal dates are above zero.
            // Missing personInfo or a zero date leaves just 第N周.
            if (activityDetail.getStatus() == 5) {
                btnActivityRule.setVisibility(View.VISIBLE);
                topSpaceItem.setVisibility(View.VISIBLE);
                timeDesc.setVisibility(View.VISIBLE);
                StringBuilder timeDescStr = new StringBuilder();
                timeDescStr.append("第").append(DateUtils.getWeekNum(activityDetail.getStartTime(), activityDetail.getNowTime())).append("周");
                if (activityDetail.getPersonInfo() != null) {
                    if (activityDetail.getPersonInfo().getStartDate() > 0 && activityDetail.getPersonInfo().getEndDate() > 0) {
                        timeDescStr.append("(")
                                .append(DateUtils.getStringByFormat(activityDetail.getPersonInfo().getStartDate(), "MM.dd"))
                                .append("—")
                                .append(DateUtils.getStringByFormat(activityDetail.getPersonInfo().getEndDate(), "MM.dd"))
                                .append(")");
                    }
                }
                timeDesc.setText(timeDescStr.toString());
            } else {
                // Outside status 5, the rule button stays only for status 6, and the week row and
                // its spacer are hidden.
                if (activityDetail.getStatus() == 6) {
                    btnActivityRule.setVisibility(View.VISIBLE);
                } else {
                    btnActivityRule.setVisibility(View.GONE);
                }

                topSpaceItem.setVisibility(View.GONE);
                timeDesc.setVisibility(View.GONE);
            }

            // Tabs and their divider appear only for status 5 and 6; other statuses show the pager
            // without a tab strip.
            if (activityDetail.getStatus() == 5 || activityDetail.getStatus() == 6) {
                line.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            }


            // At most one action button shows. Status 3 offers exit when hasJoin is 1 and join
            // otherwise. Status 6 offers the result only when the user joined and a report URL
            // exists. Every other case hides the whole bottom bar.
            if (activityDetail.getStatus() == 3) {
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
            } else if (activityDetail.getStatus() == 6 && activityDetail.getHasJoin() == 1 && !StringUtils.isEmpty(activityDetail.getReportUrl())){
                bottomLayout.setVisibility(View.VISIBLE);
                btnExit.setVisibility(View.GONE);
                btnJoin.setVisibility(View.GONE);
                btnResult.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
                btnExit.setVisibility(View.GONE);
                btnJoin.setVisibility(View.GONE);
                btnResult.setVisibility(View.GONE);
            }

            activityName.setText(activityDetail.getActivityName());
            if (!StringUtils.isEmpty(activityDetail.getSlogan())) {
                slogan.setVisibility(View.VISIBLE);
                slogan.setText(activityDetail.getSlogan());
            } else {
                slogan.setVisibility(View.GONE);
            }


            // Sets the badge text and colour and the countdown for each status. Countdowns are the
            // server's target time minus the server's nowTime, so the device clock does not shift
            // them. Statuses 1 to 5 use the green marks, while 6, 7 and unknown values use grey.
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
                    // For status 2, joinType 1 shows a fixed message with no countdown; any other
                    // joinType counts down to the start time.
                    if (activityDetail.getJoinType() == 1) {
                        distanceDesc.setText(R.string.activity_will_start_text);
                        distanceTime.setVisibility(View.GONE);
                    } else {
                        distanceDesc.setText(R.string.activity_distance_start_text);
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
                    // When the countdown reaches zero a RefreshEvent is posted; getStepData
                    // handles it by reloading, so the screen moves to the next status from server
                    // data.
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
                // Status 5 uses the second state block and its own countdown to the end time, and
                // hides the block that the other statuses use.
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

            // initView always sets topAdapter, so in this class the else branch runs. The sticky
            // event carries the new detail to the top pager's pages, which still hold the detail
            // given when the adapter was built, and stays available to subscribers that register
            // later.
            if (topAdapter == null) {
                topAdapter = new ActivityTeamPartDetailTopAdapter(getSupportFragmentManager(), getContext(), activityDetail);
                topViewPager.setAdapter(topAdapter);
            } else {
                EventBus.getDefault().postSticky(new ActivityRefreshEvent(activityDetail));
            }

            stickyNavLayout.updateTopViews();

            // A new lower adapter and tab setup replace the old ones, because the old adapter was
            // built with the previous detail.
            adapter = new ActivityTeamPartDetailAdapter(getSupportFragmentManager(), getContext(), activityDetail);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            stickyNavLayout.updateTopViews();

        } else {
            topBottomLayout.setVisibility(View.GONE);
            btnActivityRule.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Whatever its name says, this handles RefreshEvent on the main thread, including the ones
     * posted by the countdowns, by reloading the detail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStepData(RefreshEvent refreshEvent) {

        loadActivityDetail();

    }

    /**
     * Taps before any detail has loaded are ignored; otherwise the rule screen gets the current
     * detail under the "data" key.
     */
    @OnClick(R.id.btnRightTxt)
    public void gotoActivityRule(View view) {
        if (activityDetail != null) {
            Intent intent = new Intent(getContext(), ActivityTeamRuleActivity.class);
            intent.putExtra("data", activityDetail);
            startActivity(intent);
        }
    }

    /**
     * Joining starts immediately with no confirmation, unlike exit, which asks first.
     */
    @OnClick(R.id.btnJoin)
    public void gotoJoin(View view) {
        loadJoinActivity();
    }

    @OnClick(R.id.btnExit)
    public void gotoExit(View view) {
        showExitActivityDialog();
    }

    /**
     * The result button is shown only when a detail with a report URL exists, so the detail passed
     * here is the loaded one.
     */
    @OnClick(R.id.btnResult)
    public void gotoResult(View view) {
        Intent intent = new Intent(this, ActivityResultActivity.class);
        intent.putExtra("data", activityDetail);
        startActivity(intent);
    }

    /**
     * Builds a confirm dialog from a custom layout. The listeners are attached after show, which
     * works because the views belong to the shown dialog. Confirm dismisses and then sends the
     * quit request. Cancel or a tap outside only closes it.
     */
    public void showExitActivityDialog() {
        final CBDialogBuilder dialog = new CBDialogBuilder(this, 1f);
        dialog.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        dialog.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("是否退出活动？");
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        dialog.setView(view);
        final Dialog conformDialog = dialog.create();
        conformDialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conformDialog.dismiss();
                loadExitActivity();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conformDialog.dismiss();
            }
        });
    }

    /**
     * Hides the guide overlay and stores the seen flag, calling saveData after setting the flag so
     * the change is written.
     */
    @OnClick(R.id.guideLayout)
    public void guideLayout(View view) {
        guideLayout.setVisibility(View.GONE);
        CuApplication.getAppPrivicer().setActivityGuide(true);
        CuApplication.getAppPrivicer().saveData();
    }

    /**
     * Picks the request id from the passed Activity, then the current detail, then the ID extra.
     * When launched with only an ID, the first load uses that id, and later loads use the detail's
     * id.
     */
    private void loadActivityDetail() {
        ActivityRequest activityRequest = new ActivityRequest();
        if (activity != null) {
            activityRequest.setActivityId(activity.getActivityId());
        } else if (activityDetail != null){
            activityRequest.setActivityId(activityDetail.getActivityId());
        } else {
            activityRequest.setActivityId(activityId);
        }


        ActivityDetailApi activityDetailApi = new ActivityDetailApi(new HttpOnNextListener<ActivityDetail>() {

            // The spinner appears only when nothing has been rendered yet; reloads keep the
            // current content on screen.
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                if (activityDetail == null) {
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            // Errors show the error layout only when no detail exists; otherwise the last rendered
            // data stays visible.
            @Override
            public void onError(String message) {
                super.onError(message);
                if (activityDetail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityDetail activityDetailHttpResult) {
                // A null body keeps the old detail and shows the no-data view on top instead of
                // calling setData.
                errorLayout.setVisibility(View.GONE);
                if (activityDetailHttpResult != null) {
                    stickyNavLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    // If the server's detail has no activityId, it is copied from the id that was
                    // requested. Later reloads and the rule and result screens then still carry the
                    // id.
                    if (StringUtils.isEmpty(activityDetailHttpResult.getActivityId())) {
                        activityDetailHttpResult.setActivityId(activity != null ? activity.getActivityId()
                                : activityDetail != null ? activityDetail.getActivityId() : activityId);
                    }
                    // The field must be replaced before setData, because setData and every button
                    // handler read activityDetail rather than a parameter.
                    activityDetail = activityDetailHttpResult;

                    setData();
                } else {
                    noData.setVisibility(View.VISIBLE);
                }

            }
        }, this);
        activityDetailApi.addRequstBody(activityRequest);
        httpManager.doHttpDealF(activityDetailApi);
    }


    /**
     * Sends a join request with a progress indicator. The id comes from the passed Activity, else
     * from the current detail. On success it shows a toast and reloads, so the bottom bar switches
     * from join to exit through setData.
     */
    private void loadJoinActivity() {
        ActivityRequest joinActivity = new ActivityRequest();
        joinActivity.setActivityId(activity != null ? activity.getActivityId() : activityDetail.getActivityId());

        ActivityJoinApi activityJoinApi = new ActivityJoinApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String o) {
                ToastUtils.showToast(getContext(), "参与活动成功");
                loadActivityDetail();
            }
        }, this);
        activityJoinApi.setLoadContent("参加中");
        activityJoinApi.setShowProgress(true);
        activityJoinApi.addRequstBody(joinActivity);
        httpManager.doHttpDealF(activityJoinApi);
    }


    /**
     * Sends the quit request the same way as joining, with its own progress text, and reloads on
     * success so the bottom bar shows join again. No toast is shown.
     */
    private void loadExitActivity() {
        ActivityRequest joinActivity = new ActivityRequest();
        joinActivity.setActivityId(activity != null ? activity.getActivityId() : activityDetail.getActivityId());

        ActivityQuitApi activityJoinApi = new ActivityQuitApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                loadActivityDetail();
            }
        }, this);
        activityJoinApi.setLoadContent("退出中");
        activityJoinApi.setShowProgress(true);
        activityJoinApi.addRequstBody(joinActivity);
        httpManager.doHttpDealF(activityJoinApi);
    }

    /**
     * Only the first back press event finishes the screen; key repeats from holding the key do not
     * call finish again. The event is still passed on to the superclass in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        // Layout resource holding every view bound above.
        return R.layout.activity_team_part_detail_layout;
    }

    /**
     * Re-runs the detail request; its onStart hides the error layout again and shows the spinner
     * if there is still no detail.
     */
    @OnClick(R.id.retryLoad)
    public void retryLoad(View view) {
        loadActivityDetail();
    }
}
