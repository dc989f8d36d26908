/*
 * Shows a profile page for one challenge sponsor, whose id arrives in the launching Intent's
 * extras under SPONSOR_ID. onCreate reads that id and requests the sponsor's info through the
 * inherited httpManager, and the listener switches between a white placeholder, an error view, a
 * no-data view and the scrolling content. On success, setData fills the header, training card,
 * habit grid, challenge list and a day-grouped activity feed, hiding each section whose data is
 * empty, then sets the dividers to match. mSponsorInfo is stored by setHead and tells later loads
 * and errors whether content is already on screen. Tapping a challenge opens a map page or a
 * challenge detail page, chosen by its classify, form and status codes.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.model.bean.challenge.SponsorInfo;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityPublisherInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.challenge.ActivityPublisherInfoRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapActivity;
import cn.dalmero.cucurbithealth.ui.adapter.HomeActivityAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.GridItemDecoration;
import cn.dalmero.cucurbithealth.ui.adapter.challenge.SponsorHabitRvAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.challenge.SponsorTrendsRvAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.challenge.TestTrendsBean;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.layoutManager.MaxRecyclerView;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChallengeSponsorDetailActivity extends BaseTitleCompatActivity {

    /**
     * Extras key that callers must fill with the sponsor id as a String; without it no request is
     * sent.
     */
    public final static String SPONSOR_ID = "SPONSOR_ID";
    @BindView(R.id.challenge_asd_iv_head)
    CircularImageView mChallengeAsdIvHead;
    @BindView(R.id.challenge_asd_tv_name)
    TextView mChallengeAsdTvName;
    @BindView(R.id.challenge_asd_tv_gender)
    TextView mChallengeAsdTvGender;
    @BindView(R.id.challenge_asd_tv_join_date)
    TextView mChallengeAsdTvJoinDate;
    @BindView(R.id.challenge_asd_tv_value_date)
    TextView mChallengeAsdTvValueDate;
    @BindView(R.id.challenge_asd_tv_time)
    TextView mChallengeAsdTvTime;
    @BindView(R.id.challenge_asd_tv_run)
    TextView mChallengeAsdTvRun;
    @BindView(R.id.challenge_asd_tv_bike)
    TextView mChallengeAsdTvBike;
    @BindView(R.id.challenge_asd_tv_powercar)
    TextView mChallengeAsdTvPowercar;
    @BindView(R.id.challenge_asd_tv_diet)
    TextView mChallengeAsdTvDiet;
    @BindView(R.id.challenge_asd_tv_desc1)
    TextView mChallengeAsdTvDesc1;
    @BindView(R.id.challenge_asd_tv_desc2)
    TextView mChallengeAsdTvDesc2;
    @BindView(R.id.challenge_asd_tv_desc3)
    TextView mChallengeAsdTvDesc3;
    @BindView(R.id.challenge_asd_tv_desc4)
    TextView mChallengeAsdTvDesc4;
    @BindView(R.id.challenge_asd_tv_desc5)
    TextView mChallengeAsdTvDesc5;
    @BindView(R.id.challenge_asd_tv_desc6)
    TextView mChallengeAsdTvDesc6;
    @BindView(R.id.challenge_asd_rv_habit)
    MaxRecyclerView mChallengeAsdRvHabit;
    @BindView(R.id.challenge_asd_lv_activity)
    ExpandListView mChallengeAsdLvActivity;
    @BindView(R.id.challenge_asd_rv_trends)
    MaxRecyclerView mChallengeAsdRvTrends;
    @BindView(R.id.challenge_asd_layout_healcar)
    ConstraintLayout mChallengeAsdLayoutHealcar;
    @BindView(R.id.challenge_asd_layout_habit)
    ConstraintLayout mChallengeAsdLayoutHabit;
    @BindView(R.id.challenge_asd_layout_challenge)
    ConstraintLayout mChallengeAsdLayoutChallenge;
    @BindView(R.id.challenge_asd_layout_dymaic)
    ConstraintLayout mChallengeAsdLayoutDymaic;
    /**
     * Blank view laid over the habit grid's last row; setHabit sizes it to hide the empty cells
     * left when the habit count is not a multiple of four.
     */
    @BindView(R.id.challenge_asd_v_cover)
    View mChallengeAsdVCover;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar mProgressLoad;
    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.content)
    ScrollView mContent;
    @BindView(R.id.challenge_asd_v_1)
    View mChallengeAsdV1;
    @BindView(R.id.challenge_asd_v_2)
    View mChallengeAsdV2;
    @BindView(R.id.challenge_asd_v_3)
    View mChallengeAsdV3;
    /**
     * Null until init finds it in the extras; loadSponsorInfo does nothing while it stays null.
     */
    private String mSponsorId;
    /**
     * Null until the first successful load, since setHead is the only place that assigns it; the
     * listener checks it so a reload or error does not hide content already shown.
     */
    private SponsorInfo mSponsorInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class is assumed to inflate getLayoutId() and bind the views here, so init must
        // run after this call.
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init() {
        setBackView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSponsorId = bundle.getString(SPONSOR_ID);
        }
        // A missing id only raises an error toast; the page stays open, and loadSponsorInfo
        // returns early.
        if (mSponsorId == null) {
            ToastUtils.showErrorToast(this, "发起人id未获取");
        }
        loadSponsorInfo();

    }

    private void hideContent() {
        mWhiteLayout.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.GONE);
    }

    private void showContent() {
        mWhiteLayout.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a publisher-info request for mSponsorId and hands it to httpManager; the reload
     * button calls this again.
     */
    private void loadSponsorInfo() {
        if (mSponsorId == null) {
            return;
        }
        ActivityPublisherInfoRequest request = new ActivityPublisherInfoRequest();
        request.setPublisherId(mSponsorId);
        ActivityPublisherInfoApi api = new ActivityPublisherInfoApi(new HttpOnNextListener<SponsorInfo>() {
            @Override
            public void onSuccess(SponsorInfo sponsorInfo) {
                // Clears any error view left by an earlier failure before the result is shown.
                errorLayout.setVisibility(View.GONE);
                if (sponsorInfo != null) {
                    showContent();
                    setData(sponsorInfo);
                } else {
                    // A null body counts as no data: content stays hidden and the no-data text is
                    // shown in its place.
                    hideContent();
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // The error view is shown only when nothing has loaded yet; after a success, a
                // failed reload leaves the old content visible.
                if (mSponsorInfo == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The placeholder and spinner appear only on the first load, so a reload over
                // loaded data does not blank the page.
                if (mSponsorInfo == null) {
                    hideContent();
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }
        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);

    }

    /**
     * Order matters: setLineView reads the visibility that the four section setters have just set,
     * so it must run last.
     */
    private void setData(SponsorInfo sponsorInfo) {
        setHead(sponsorInfo);
        setHealCard(sponsorInfo);
        setHabit(sponsorInfo);
        setChallenge(sponsorInfo);
        setDynamic(sponsorInfo);
        setLineView();
    }

    private void setHead(SponsorInfo sponsorInfo) {
        // Storing the result here marks the page as loaded for the listener's later checks.
        mSponsorInfo = sponsorInfo;
        mChallengeAsdTvName.setText(sponsorInfo.getName());
        PicUtils.showPersonPicCircle2(sponsorInfo.getPicture(), mChallengeAsdIvHead);
        // Codes 1 and 2 map to the two gender labels; any other value keeps the unknown label.
        Integer sex = sponsorInfo.getSex();
        String sexS = "未知";
        if (sex == 1) {
            sexS = "男";
        } else if (sex == 2) {
            sexS = "女";
        }
        mChallengeAsdTvGender.setText(sexS);
        // Join time is formatted as year.month.day with a joined suffix, for example 2021.03.07
        // followed by the suffix.
        mChallengeAsdTvJoinDate.setText(DateUtils.getStringByFormat(sponsorInfo.getJoinTime(), "yyyy.MM.dd") + "加入");
    }

    private void setHealCard(SponsorInfo sponsorInfo) {
        SponsorInfo.TrainInfo trainInfo = sponsorInfo.getTrainInfo();
        // With no training info the whole card is hidden, and setLineView then also hides its
        // divider.
        if (trainInfo == null) {
            mChallengeAsdLayoutHealcar.setVisibility(View.GONE);
        } else {
            mChallengeAsdLayoutHealcar.setVisibility(View.VISIBLE);
            // Days and diet count are shown as raw numbers; the other four values are rounded up
            // by the integer sums below, for example 61 seconds gives (61+59)/60 = 2 minutes and
            // 1001 metres gives (1001+999)/1000 = 2 km.
            mChallengeAsdTvValueDate.setText(trainInfo.getDays() + "");
            // 秒转成分钟，不足一分钟按一分钟算
            mChallengeAsdTvTime.setText(((trainInfo.getDuration() + 59) / 60) + "");
            // 米转成公里，不足一公里按一公里算
            mChallengeAsdTvRun.setText(((trainInfo.getRunDistance() + 999) / 1000) + "");
            // 米转成公里，不足一公里按一公里算
            mChallengeAsdTvBike.setText(((trainInfo.getCycleDistance() + 999) / 1000) + "");
            // 秒转成分钟，不足一分钟按一分钟算
            mChallengeAsdTvPowercar.setText(((trainInfo.getPowerCycleDuration() + 59) / 60) + "");
            mChallengeAsdTvDiet.setText(trainInfo.getDietNum() + "");

        }
    }

    /**
     * Lays the sponsor's habits out in a grid up to four columns wide, with each cell taken as
     * 84dp.
     */
    private void setHabit(SponsorInfo sponsorInfo) {
        List<MicroActPlanList> habits = sponsorInfo.getMicroActions();
        if (habits == null || habits.size() == 0) {
            mChallengeAsdLayoutHabit.setVisibility(View.GONE);
        } else {
            mChallengeAsdLayoutHabit.setVisibility(View.VISIBLE);
            int rvW = 84;
            List<MicroActPlanList> dataSource = null;
            int spanCount = 4;
            // Under four habits the grid is narrowed to exactly habits.size() cells (3 habits give
            // 252dp) and no cover is needed.
            if (habits.size() < 4) {
                mChallengeAsdRvHabit.getLayoutParams().width = (int) ResolutionRatioUtil.dpTPx(rvW * habits.size());
                mChallengeAsdVCover.setVisibility(View.GONE);
            } else if (habits.size() % spanCount != 0) {
                dataSource = new ArrayList<>(habits);
                dataSource.add(new MicroActPlanList());
                int diff = spanCount - habits.size() % spanCount;
                ViewGroup.LayoutParams layoutParams = mChallengeAsdVCover.getLayoutParams();
                // 遮住最后一行的空白格子
                layoutParams.width = (int) (ResolutionRatioUtil.dpTPx(rvW * diff) - ResolutionRatioUtil.dpTPx(1));
                mChallengeAsdVCover.setVisibility(View.VISIBLE);
            }
            // With four or fewer habits the span equals the count, so each one sits in a single
            // row; above four the span stays at 4.
            if (habits.size() <= 4) {
                spanCount = habits.size();
            }
            // The padded copy is used only when the remainder branch built one; otherwise the
            // original list is shown.
            mChallengeAsdRvHabit.setAdapter(new SponsorHabitRvAdapter(dataSource != null ? dataSource : habits, R.layout.challenge_i_habit));
            mChallengeAsdRvHabit.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
            // Half-dp line-coloured dividers are drawn between cells, without a line under the
            // last row.
            GridItemDecoration build = new GridItemDecoration.Builder(this)
                    .setColorResource(R.color.line_color)
                    .setHorizontalSpan(R.dimen.dp_0_5)
                    .setVerticalSpan(R.dimen.dp_0_5)
                    .setShowLastLine(false).build();
            mChallengeAsdRvHabit.addItemDecoration(build);
        }
    }

    private void setChallenge(final SponsorInfo sponsorInfo) {
        final List<Activity> challenges = sponsorInfo.getActivitys();
        if (challenges == null || challenges.size() == 0) {
            mChallengeAsdLayoutChallenge.setVisibility(View.GONE);
        } else {
            mChallengeAsdLayoutChallenge.setVisibility(View.VISIBLE);
            // The list view gets the same adapter used on the home page, fed with this sponsor's
            // activities.
            HomeActivityAdapter activityAdapter = new HomeActivityAdapter(getContext(), challenges);
            mChallengeAsdLvActivity.setAdapter(activityAdapter);
            mChallengeAsdLvActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Calls the overload below that takes a position and list, not the platform
                    // startActivity(Intent).
                    startActivity(position, challenges);
                }
            });
        }
    }

    /**
     * Positions outside the list are ignored. Both classify 1 and classify 2 send form 4 to the
     * map page and form 3 to startChanllengeActivity. Every other form, and any other classify,
     * shows the unsupported toast; for example, classify 2 with form 2 shows only the toast.
     */
    private void startActivity(int i, List<Activity> activities) {
        if (activities != null && activities.size() > 0 && i < activities.size()) {
            Activity activity = activities.get(i);
            if (activity != null) {
                if (activity.getClassify() == 1) {
                    if (activity.getForm() == 4) {
                        Intent intent = new Intent(getContext(), ActivityMapActivity.class);
                        // The map page reads the whole activity from the "data" extra, so Activity
                        // must be a type Intent extras can carry.
                        intent.putExtra("data", activity);
                        startActivity(intent);
                    } else if (activity.getForm() == 2) {
                        ToastUtils.showToast(getContext(), "此版本不支持该活动");
                    } else if (activity.getForm() == 3) {
                        startChanllengeActivity(activity);
                    } else {
                        ToastUtils.showToast(getContext(), "此版本不支持该活动");
                    }
                } else if (activity.getClassify() == 2) {
                    if (activity.getForm() == 3) {
                        startChanllengeActivity(activity);
                    } else if (activity.getForm() == 2) {
                        ToastUtils.showToast(getContext(), "此版本不支持该活动");
                    } else if (activity.getForm() == 4) {
                        Intent intent = new Intent(getContext(), ActivityMapActivity.class);
                        intent.putExtra("data", activity);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getContext(), "此版本不支持该活动");
                    }
                } else {
                    ToastUtils.showToast(getContext(), "此版本不支持该活动");
                }
            }
        }
    }

    /**
     * Status 1 shows an unpublished error. Statuses 2 through 7 open the challenge detail page,
     * and anything else shows an unsupported error; intent stays null unless a detail page should
     * open.
     */
    private void startChanllengeActivity(Activity activity) {
        if (activity != null) {
            Intent intent = null;
            switch (activity.getStatus()) {
                case 1:
                    ToastUtils.showErrorToast(getContext(), "活动未发布");
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    intent = new Intent(ChallengeSponsorDetailActivity.this, ChallengeDetailActivity.class);
                    intent.putExtra("CHALLENGR_TYPE", activity);
                    // The activity travels under the "CHALLENGR_TYPE" key, spelled as the detail
                    // page reads it, together with a NOT_SHARE_JOIN flag set to true.
                    intent.putExtra("NOT_SHARE_JOIN", true);
                    break;
                default:
                    ToastUtils.showErrorToast(getContext(), "此版本不支持该活动");
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Turns the flat dynamic list into one TestTrendsBean per day, each holding its entries as
     * Content items with an hour:minute time.
     */
    private void setDynamic(SponsorInfo sponsorInfo) {
        List<SponsorInfo.Dynamic> dynamics = sponsorInfo.getDynamics();
        if (dynamics == null || dynamics.size() == 0) {
            mChallengeAsdLayoutDymaic.setVisibility(View.GONE);
        } else {
            long curTime;
            // -1 can never equal a day start, so the first dynamic always opens a new group.
            long oTime = -1;
            TestTrendsBean testTrendsBean = null;
            List<TestTrendsBean.Content> contents = null;
            List<TestTrendsBean> data = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            for (SponsorInfo.Dynamic dynamic : dynamics) {
                // Grouping compares each entry only with the one before it, so same-day entries
                // must be next to each other in the response; the same day split by another day
                // forms two groups.
                curTime = DateUtils.getDayStartTime(dynamic.getDataTime());
                if (curTime != oTime) {
                    testTrendsBean = new TestTrendsBean();
                    data.add(testTrendsBean);
                    // A group whose day start equals today's is labelled with the today word; any
                    // other day uses the month and day format.
                    if (curTime == DateUtils.getTodayStatTime()) {
                        testTrendsBean.setDate("今天");
                    } else {
                        testTrendsBean.setDate(DateUtils.getStringByFormat(curTime, "MM月dd日"));
                    }
                    calendar.setTimeInMillis(curTime);
                    int i = calendar.get(Calendar.DAY_OF_MONTH);
                    // The day of the month is zero-padded to two digits, so the 5th gives "05" and
                    // the 15th gives "15".
                    testTrendsBean.setIcDate(i < 10 ? "0" + i : "" + i);
                    contents = new ArrayList<>();
                    testTrendsBean.setContents(contents);
                    oTime = curTime;
                }
                // Content is an inner class, so each entry is created on the current day's bean
                // and added to that day's list.
                TestTrendsBean.Content content = testTrendsBean.new Content();
                contents.add(content);
                content.setContent(dynamic.getDynamic());
                content.setDate(DateUtils.getStringByFormat(dynamic.getDataTime(), "HH:mm"));
            }
            mChallengeAsdLayoutDymaic.setVisibility(View.VISIBLE);
            mChallengeAsdRvTrends.setLayoutManager(new LinearLayoutManager(this));
            SponsorTrendsRvAdapter trendsRvAdapter = new SponsorTrendsRvAdapter(data, R.layout.challenge_i_habit);
            mChallengeAsdRvTrends.setAdapter(trendsRvAdapter);
        }
    }

    /**
     * Dividers one to three follow the health card, habit and challenge sections; the feed has no
     * divider of its own.
     */
    private void setLineView() {
        if (mChallengeAsdLayoutHealcar.getVisibility() == View.GONE) {
            mChallengeAsdV1.setVisibility(View.GONE);
        } else {
            mChallengeAsdV1.setVisibility(View.VISIBLE);
        }

        if (mChallengeAsdLayoutHabit.getVisibility() == View.GONE) {
            mChallengeAsdV2.setVisibility(View.GONE);
        } else {
            mChallengeAsdV2.setVisibility(View.VISIBLE);
        }

        if (mChallengeAsdLayoutChallenge.getVisibility() == View.GONE) {
            mChallengeAsdV3.setVisibility(View.GONE);
        } else {
            mChallengeAsdV3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the reload button in the error view; it retries the same request with the same
     * sponsor id.
     */
    @OnClick(R.id.reload)
    public void reLoad(View view) {
        loadSponsorInfo();
    }

    /**
     * Empty hook, called from onCreate after init.
     */
    private void initDate() {

    }

    /**
     * Empty hook, called last from onCreate.
     */
    private void initEvent() {
    }

    /**
     * The layout must contain every view id bound above, including the shared noDataLayout,
     * progressLoad, whiteLayout, errorLayout, content and reload views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_sponsor_detail;
    }
}
