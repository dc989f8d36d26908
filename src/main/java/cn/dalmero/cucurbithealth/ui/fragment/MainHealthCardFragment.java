/*
 * Fills the health-record tab from one archive request and one newest-message request, both sent
 * whenever the tab is shown and on pull-to-refresh. The archive result is stored in archiveInfo
 * before setData spreads it over the head, monitor, heart-rate, risk-factor, fitness and checkup
 * sections. The first load hides the page behind a spinner, error or no-data view; later loads
 * keep the last good content on failure. Unread badges come from the message list and from
 * MessageNewRefreshEvent. The public View-taking methods open the matching screens, passing ids or
 * dates from archiveInfo when it has them.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.ArchiveInfo;
import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.model.bean.card.CardInfo;
import cn.dalmero.cucurbithealth.model.bean.card.Fitness;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.HrRest;
import cn.dalmero.cucurbithealth.model.bean.card.NewestBloodPressureMonitor;
import cn.dalmero.cucurbithealth.model.bean.card.NewestBloodSugarMonitor;
import cn.dalmero.cucurbithealth.model.bean.card.NewestCruxIndex;
import cn.dalmero.cucurbithealth.model.bean.card.NewestFitness;
import cn.dalmero.cucurbithealth.model.bean.card.NewestWeightMonitor;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResult;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;
import cn.dalmero.cucurbithealth.model.event.message.MessageNewRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesListApi;
import cn.dalmero.cucurbithealth.model.http.api.message.MessageNewestListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CruxIndexInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CruxListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAcmewayActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAdultActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessCompositionActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessPostureActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.DrugSituationListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.FitnessListReportActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.InterveneSchemeListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.RiskFactorListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.VIPCardInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.HrRestIntroActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.WeightActivity;
import cn.dalmero.cucurbithealth.ui.view.BannerCard;
import cn.dalmero.cucurbithealth.ui.view.BannerScheme;
import cn.dalmero.cucurbithealth.ui.view.ContentViewPager;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.textParse.ArchivesCruxParse;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案（第二个tab）：服务卡或个人信息、体重/血压/血糖监测、静息心率、干预方案/阶段小结/危险因素/用药记录入口、
 * 危险因素、体适能报告、体检报告，各项点进对应页面；各入口的未读消息数来自最新消息列表。
 */
public class MainHealthCardFragment extends BaseViewPagerV4Fragment {

    /** 与消息类型对应：5干预方案 6阶段小结 7体适能报告 8体检报告 9危险因素 */
    private static final int MESSAGE_GAN_YU = 5;
    private static final int MESSAGE_JIE_DUAN = 6;
    private static final int MESSAGE_PFT = 7;
    private static final int MESSAGE_MR = 8;
    private static final int MESSAGE_WEI_XIAN = 9;

    /**
     * View fields filled from rootView by ButterKnife.bind in onCreateView.
     */
    TextView titleText;
    ImageView btnBack;
    View subItem;
    TextView noDataLayout;
    LinearLayout errorLayout;
    ProgressBar progressLoad;
    ScrollView contentLayout;
    LinearLayout vipLayout;
    TextView cardName;
    TextView cardState;
    RoundedImageView vipHeadPic;
    TextView manageDay;
    TextView totalDay;
    ProgressBar progressBar;
    TextView cardTime;
    RelativeLayout normalLayout;
    RoundedImageView normalHeadPic;
    TextView normalName;
    TextView normalSex;
    TextView normalAge;
    TextView normalHeight;
    LinearLayout vipLayout2;
    LinearLayout monitorLayout1;
    LinearLayout monitorLayout2;
    LinearLayout monitorLayout3;
    ContentViewPager viewPager2;
    ContentViewPager viewPager3;
    View monitorLine1;
    View monitorLine2;
    View monitorLine3;
    RelativeLayout monitorNodataLayout1;
    RelativeLayout monitorNodataLayout2;
    RelativeLayout monitorNodataLayout3;
    TextView weightValue1;
    TextView weightDate1;
    TextView weightValue2;
    TextView weightIndex2;
    TextView weightIndex3;
    TextView weightDate2;
    TextView weightValue3;
    TextView weightDate3;
    LinearLayout heartLayout;
    RelativeLayout heartNodataLayout;
    LinearLayout heartDataLayout;
    TextView heartValue;
    TextView heartDate;
    LinearLayout pftLayout;
    TextView pftValue1;
    TextView pftValue2;
    TextView pftValue3;
    BannerCard banner;
    LinearLayout mrLayout;
    TextView mrName;
    TextView mrDate;
    TextView mTvMessageCountGanYu;
    TextView mTvMessageCountJieDuan;
    TextView mTvMessageCountWeiXian;
    TextView mTvMessageCountYongYao;
    TextView mTvMessageCountPft;
    TextView mTvMessageCountMr;
    LinearLayout rfLayout;
    LinearLayout rfDataLayout;
    TextView rfValue;
    TextView rfDate;
    SmartRefreshLayout refreshLayout;

    /**
     * The hosting MainActivity; its httpManager runs both requests.
     */
    private MainActivity activity;
    /**
     * Kept across onCreateView calls, so the same view tree and its loaded content are reused.
     */
    private View rootView;
    /** 最近一次加载成功的档案；为 null 时加载中显示整页加载，失败显示错误页 */
    private ArchiveInfo archiveInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment only works inside MainActivity; any other host fails this cast.
        activity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once; later calls return the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_health_card_layout, container, false);
            // baseRootView belongs to BaseViewPagerV4Fragment and is given the same tree.
            baseRootView = rootView;
        }
        // A view can have only one parent, so a cached tree still attached to an old container is
        // detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // The check avoids registering twice when onCreateView runs again for the cached view;
        // unregistration happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding runs on every onCreateView once the tree exists, and it must come before
        // initView, which uses the fields.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initView() {
        // 状态栏透明（KITKAT 起）时标题下移一个状态栏的高度
        subItem.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
        titleText.setText(R.string.card_tab_title_text);
        // Only pull-down refresh is used, and it reloads both the archive and the badges.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadArchives();
                loadMessageCount();
            }
        });
        // Swiping a blood-pressure or blood-sugar page updates the time-point label and the n/m
        // index beside that pager.
        viewPager2.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPressurePage(position);
            }
        });
        viewPager3.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSugarPage(position);
            }
        });
    }

    /**
     * Both requests are sent every time the tab becomes visible, not only the first time.
     */
    @Override
    public void onViewPagerFagmentShow(boolean isShow, boolean isFirst, boolean isCallByLifeCircle) {
        if (isShow) {
            loadArchives();
            loadMessageCount();
        }
    }

    private void loadArchives() {
        // The callbacks check refreshLayout or errorLayout for null and leave the views alone when
        // it is null.
        ArchivesListApi api = new ArchivesListApi(new HttpOnNextListener<ArchiveInfo>() {
            @Override
            public void onStart() {
                // 第一次加载整页显示加载中，之后刷新保留旧内容
                if (archiveInfo == null && refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                    progressLoad.setVisibility(View.VISIBLE);
                }
                if (errorLayout != null) {
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(ArchiveInfo info) {
                // With no views to update, the result is dropped and archiveInfo stays as it was.
                if (refreshLayout == null) {
                    return;
                }
                // A non-null body replaces the shown content. A null body keeps earlier content if
                // there is any, and the no-data text appears only when nothing was ever loaded.
                if (info != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    // archiveInfo is assigned before setData because showPressurePage and
                    // showSugarPage, called from setData, read their lists from archiveInfo.
                    archiveInfo = info;
                    setData(info);
                } else if (archiveInfo == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                // An error after a successful load leaves the old content visible; only a page
                // that never loaded switches to the error layout.
                if (refreshLayout != null && archiveInfo == null) {
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                if (refreshLayout != null) {
                    // Stops the refresh animation and hides the first-load spinner.
                    refreshLayout.finishRefresh();
                    progressLoad.setVisibility(View.GONE);
                }
            }
        }, activity);
        api.addRequstBody(new UserRequest());
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Only success is handled; after a failure the badges keep their current state.
     */
    private void loadMessageCount() {
        MessageNewestListApi api = new MessageNewestListApi(new HttpOnNextListener<MessageNewestList>() {
            @Override
            public void onSuccess(MessageNewestList messageNewestList) {
                setMessageCount(messageNewestList);
            }
        }, activity);
        api.addRequstBody(new UserRequest());
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Runs on the main thread, so pushed events can set the badge views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void pushNewMessage(MessageNewRefreshEvent event) {
        setMessageCount(event.getNewestList());
    }

    /**
     * 各入口显示对应类型的未读数；用药记录没有消息类型，不显示。
     */
    private void setMessageCount(MessageNewestList newestList) {
        // mTvMessageCountGanYu stands in for all badge views: when it is null, nothing is set.
        if (newestList == null || newestList.getMessageList() == null || mTvMessageCountGanYu == null) {
            return;
        }
        // Indexed by message type; a size of 10 covers types 1 to 9.
        int[] counts = new int[10];
        for (MessageNewestList.MessageAllTypeListBean bean : newestList.getMessageList()) {
            // Types outside 1 to 9 and non-positive unread counts are skipped, and repeated types
            // add up. For example, two type-5 entries with 3 and 4 unread give 7 on the
            // intervention-scheme badge.
            if (bean.getMessageType() > 0 && bean.getMessageType() < counts.length && bean.getUnreadNum() > 0) {
                counts[bean.getMessageType()] += bean.getUnreadNum();
            }
        }
        showCount(mTvMessageCountGanYu, counts[MESSAGE_GAN_YU]);
        showCount(mTvMessageCountJieDuan, counts[MESSAGE_JIE_DUAN]);
        showCount(mTvMessageCountWeiXian, counts[MESSAGE_WEI_XIAN]);
        showCount(mTvMessageCountPft, counts[MESSAGE_PFT]);
        showCount(mTvMessageCountMr, counts[MESSAGE_MR]);
        showCount(mTvMessageCountYongYao, 0);
    }

    private void showCount(TextView textView, int count) {
        if (count < 1) {
            textView.setVisibility(View.GONE);
        } else {
            // 0 or less hides the badge; counts above 99, e.g. 120, show as 99+.
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each section decides its own visibility from its part of info; a null part hides the section
     * or shows its no-data layout.
     */
    private void setData(ArchiveInfo info) {
        setHead(info);
        setWeight(info.getWeightMonitor());
        setPressure(info.getBloodPressureMonitor());
        setSugar(info.getBloodSugarMonitor());
        setHeart(info.getHrRest());
        setRiskFactor(info.getRiskFactor());
        setFitness(info.getCustomFitness());
        setCrux(info.getCruxIndex());
    }

    /**
     * 有服务卡的用户显示服务卡（已管理天数/总天数）和干预方案等入口，其余显示个人信息。
     */
    private void setHead(ArchiveInfo info) {
        CardInfo card = info.getCardInfo();
        // The card view needs both isVip equal to 1 and a card object; otherwise the personal info
        // is shown.
        if (info.getIsVip() == 1 && card != null) {
            vipLayout.setVisibility(View.VISIBLE);
            vipLayout2.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            PicUtils.showPic(info.getPicture(), vipHeadPic, R.drawable.mine_avatar_original);
            cardName.setText(card.getName());
            String state;
            // Status 0, 1 and 2 map to not started, running and expired; any other value shows an
            // abnormal-status label.
            switch (card.getStatus()) {
                case 0:
                    state = "未开始";
                    break;
                case 1:
                    state = "进行中";
                    break;
                case 2:
                    state = "已到期";
                    break;
                default:
                    state = "状态异常";
                    break;
            }
            cardState.setText(state);
            // Only a running card is marked selected, which lets the layout style that state.
            cardState.setSelected(card.getStatus() == 1);
            // 起止两天都算在内
            int total = DateUtils.getOffectDay(card.getStartTime(), card.getEffectTime()) + 1;
            // Zero before the start time. Both counts include the first day: if getOffectDay gives
            // 29 from start to end, total is 30; 9 days after the start, managed is 10; past the
            // end, managed stays capped at 30.
            int managed = 0;
            long now = System.currentTimeMillis();
            if (now >= card.getStartTime()) {
                managed = Math.min(total, DateUtils.getOffectDay(card.getStartTime(), now) + 1);
            }
            manageDay.setText(String.valueOf(managed));
            totalDay.setText(getString(R.string.card_total_day_text, total));
            // Max and progress are both in days, so the bar shows managed out of total.
            progressBar.setMax(total);
            progressBar.setProgress(managed);
            // Shows start and end as yyyy.MM.dd joined by a dash.
            cardTime.setText(DateUtils.getStringByFormat(card.getStartTime(), "yyyy.MM.dd") + "-"
                    + DateUtils.getStringByFormat(card.getEffectTime(), "yyyy.MM.dd"));
        } else {
            vipLayout.setVisibility(View.GONE);
            vipLayout2.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
            PicUtils.showPic(info.getPicture(), normalHeadPic, R.drawable.mine_avatar_original);
            normalName.setText(info.getUserName());
            // Sex 1 and 2 map to male and female; any other sex, and an age or height of 0 or
            // less, shows --.
            normalSex.setText(info.getSex() == 1 ? "男" : info.getSex() == 2 ? "女" : "--");
            normalAge.setText(info.getAge() > 0 ? info.getAge() + "岁" : "--");
            normalHeight.setText(info.getHeight() > 0 ? info.getHeight() + "cm" : "--");
        }
    }

    private void setWeight(NewestWeightMonitor monitor) {
        // A missing monitor and a null weight both show the no-data layout.
        boolean hasData = monitor != null && monitor.getWeight() != null;
        monitorLayout1.setVisibility(hasData ? View.VISIBLE : View.GONE);
        monitorNodataLayout1.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (hasData) {
            weightValue1.setText(String.valueOf(monitor.getWeight()));
            weightDate1.setText(DateUtils.getStringByFormat(monitor.getLastAddTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 最近一天的血压，每个测量时段一页。
     */
    private void setPressure(NewestBloodPressureMonitor monitor) {
        // Only a non-empty record list counts as data; otherwise the no-data layout shows and the
        // pager keeps its previous adapter.
        List<BloodPressure> list = monitor == null ? null : monitor.getMonitorRecordList();
        boolean hasData = list != null && list.size() > 0;
        monitorLayout2.setVisibility(hasData ? View.VISIBLE : View.GONE);
        monitorNodataLayout2.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) {
            return;
        }
        List<String[]> pages = new ArrayList<>();
        for (BloodPressure bp : list) {
            // Each page holds the value, the unit, and the time point plus HH:mm, e.g. 120/80,
            // mmHg, 上午 08:30.
            pages.add(new String[]{bp.getSystolic() + "/" + bp.getDiastolic(), "mmHg",
                    pressurePoint(bp.getMonitorPoint()) + " " + DateUtils.getStringByFormat(bp.getDataTime(), "HH:mm")});
        }
        weightDate2.setText(DateUtils.getStringByFormat(monitor.getLastAddTime(), "yyyy-MM-dd"));
        // A new adapter replaces the old one on every load.
        viewPager2.setAdapter(new ReadingAdapter(getContext(), pages));
        // Setting an adapter fires no onPageSelected, so the labels for the first page are set
        // directly.
        showPressurePage(0);
    }

    private void showPressurePage(int position) {
        // Reads from archiveInfo rather than the pager's pages; both come from the same list
        // because onSuccess stores info before setData.
        List<BloodPressure> list = archiveInfo == null || archiveInfo.getBloodPressureMonitor() == null ? null
                : archiveInfo.getBloodPressureMonitor().getMonitorRecordList();
        // A position past the end of the list changes nothing.
        if (list == null || position >= list.size()) {
            return;
        }
        weightValue2.setText(pressurePoint(list.get(position).getMonitorPoint()));
        // The second of three pages shows 2/3.
        weightIndex2.setText((position + 1) + "/" + list.size());
    }

    /**
     * 最近一天的血糖，每个测量时段一页；三餐时段有餐前和餐后2小时两个值。
     */
    private void setSugar(NewestBloodSugarMonitor monitor) {
        List<BloodSugar> list = monitor == null ? null : monitor.getMonitorRecordList();
        boolean hasData = list != null && list.size() > 0;
        monitorLayout3.setVisibility(hasData ? View.VISIBLE : View.GONE);
        monitorNodataLayout3.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) {
            return;
        }
        List<String[]> pages = new ArrayList<>();
        for (BloodSugar bs : list) {
            // A missing first reading shows --, and a second reading is appended after a slash:
            // 5.6 and 7.8 give 5.6/7.8, while a missing first with 7.8 gives --/7.8.
            String value = bs.getBloodSugar() == null ? "--" : String.valueOf(bs.getBloodSugar());
            if (bs.getBloodSugar2() != null) {
                value += "/" + bs.getBloodSugar2();
            }
            pages.add(new String[]{value, "mmol/L",
                    sugarPoint(bs.getMonitorPoint()) + " " + DateUtils.getStringByFormat(bs.getDataTime(), "HH:mm")});
        }
        weightDate3.setText(DateUtils.getStringByFormat(monitor.getLastAddTime(), "yyyy-MM-dd"));
        viewPager3.setAdapter(new ReadingAdapter(getContext(), pages));
        // As for blood pressure, the first page's labels are set directly.
        showSugarPage(0);
    }

    /**
     * Works like showPressurePage, using the blood-sugar list and its own labels.
     */
    private void showSugarPage(int position) {
        List<BloodSugar> list = archiveInfo == null || archiveInfo.getBloodSugarMonitor() == null ? null
                : archiveInfo.getBloodSugarMonitor().getMonitorRecordList();
        if (list == null || position >= list.size()) {
            return;
        }
        weightValue3.setText(sugarPoint(list.get(position).getMonitorPoint()));
        weightIndex3.setText((position + 1) + "/" + list.size());
    }

    private String pressurePoint(int point) {
        switch (point) {
            case BloodPressure.AM:
                return "上午";
            case BloodPressure.PM:
                return "下午";
            case BloodPressure.BEFOR_EXERCISE:
                return "运动前";
            case BloodPressure.AFTER_EXERCISE:
                return "运动后";
            // An unknown time point gives an empty label, so only the time is shown.
            default:
                return "";
        }
    }

    private String sugarPoint(int point) {
        switch (point) {
            case 1:
                return "早餐";
            case 2:
                return "午餐";
            case 3:
                return "晚餐";
            case 4:
                return "睡前";
            case 5:
                return "运动前";
            case 6:
                return "运动后";
            case 7:
                return "夜间";
            // Any other code gives an empty label.
            default:
                return "";
        }
    }

    private void setHeart(HrRest hrRest) {
        // A heart rate of 0 or less counts as no data.
        boolean hasData = hrRest != null && hrRest.getHeartRate() > 0;
        heartDataLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        heartNodataLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (hasData) {
            heartValue.setText(String.valueOf(hrRest.getHeartRate()));
            heartDate.setText(DateUtils.getStringByFormat(hrRest.getLastAddTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    private void setRiskFactor(RiskFactorResult riskFactor) {
        if (riskFactor == null) {
            rfLayout.setVisibility(View.GONE);
            return;
        }
        rfLayout.setVisibility(View.VISIBLE);
        // A null total shows as 0 in the count text.
        rfValue.setText(getString(R.string.card_count_text, riskFactor.getTotalNum() == null ? 0 : riskFactor.getTotalNum()));
        rfDate.setText(DateUtils.getStringByFormat(riskFactor.getTestDate(), "yyyy-MM-dd"));
    }

    /**
     * 三类报告的份数，以及最近报告的轮播（点开对应的报告）。
     */
    private void setFitness(Fitness fitness) {
        if (fitness == null) {
            pftLayout.setVisibility(View.GONE);
            return;
        }
        pftLayout.setVisibility(View.VISIBLE);
        pftValue1.setText(String.valueOf(fitness.getFitnessNum()));
        pftValue2.setText(String.valueOf(fitness.getBodyNum()));
        pftValue3.setText(String.valueOf(fitness.getPostureNum()));
        // Final so the click listener can read it; banner positions index into this list.
        final List<NewestFitness> newestList = fitness.getNewestList();
        // An empty list hides only the banner; the three counts stay visible.
        if (newestList == null || newestList.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setImages(newestList).setImageLoader(new BannerScheme.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner item is the NewestFitness itself, so the loader sets a fixed
                // drawable chosen by its type rather than loading an image.
                imageView.setImageResource(fitnessPicture(((NewestFitness) path).getType()));
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                openFitness(newestList.get(position));
            }
        }).start();
    }

    /**
     * Types 2 and 4 share the adult image; every type other than 2, 4, 5 and 6 uses the acmeway
     * image.
     */
    private int fitnessPicture(int type) {
        switch (type) {
            case 2:
            case 4:
                return R.drawable.card_banner_adult;
            case 5:
                return R.drawable.card_banner_posture;
            case 6:
                return R.drawable.card_banner_composition;
            default:
                return R.drawable.card_banner_acmeway;
        }
    }

    /**
     * Types 1 and 3 open the acmeway report, 2 and 4 the adult report, 5 the posture report and 6
     * the composition report; any other type opens nothing.
     */
    private void openFitness(NewestFitness fitness) {
        Class<?> target;
        switch (fitness.getType()) {
            case 1:
            case 3:
                target = CustomFitnessAcmewayActivity.class;
                break;
            case 2:
            case 4:
                target = CustomFitnessAdultActivity.class;
                break;
            case 5:
                target = CustomFitnessPostureActivity.class;
                break;
            case 6:
                target = CustomFitnessCompositionActivity.class;
                break;
            default:
                return;
        }
        // The report screen gets a FitnessResult that carries only the id and type.
        FitnessResult fitnessResult = new FitnessResult();
        fitnessResult.setId(fitness.getId());
        fitnessResult.setType(fitness.getType());
        Intent intent = new Intent(getContext(), target);
        intent.putExtra("fitnessResult", fitnessResult);
        startActivity(intent);
    }

    private void setCrux(NewestCruxIndex cruxIndex) {
        if (cruxIndex == null) {
            mrLayout.setVisibility(View.GONE);
            return;
        }
        mrLayout.setVisibility(View.VISIBLE);
        mrName.setText(ArchivesCruxParse.parseName(cruxIndex));
        mrDate.setText(DateUtils.getStringByFormat(cruxIndex.getTestDate(), "yyyy-MM-dd"));
    }

    private void startMonitor(Class<?> target, long date) {
        Intent intent = new Intent(getContext(), target);
        // A date of 0 or less, passed when no record exists, adds no extra, so the target opens
        // without a date.
        if (date > 0) {
            intent.putExtra("date", date);
        }
        startActivity(intent);
    }

    public void startVIPCardList(View view) {
        // Without a loaded card there is no id to pass, so the tap is ignored.
        if (archiveInfo == null || archiveInfo.getCardInfo() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), VIPCardInfoActivity.class);
        intent.putExtra(VIPCardInfoActivity.CARD_ID, archiveInfo.getCardInfo().getId());
        startActivity(intent);
    }

    /**
     * Opens the weight history at the last record's time when a record exists.
     */
    public void monitorLayout1(View view) {
        NewestWeightMonitor monitor = archiveInfo == null ? null : archiveInfo.getWeightMonitor();
        startMonitor(WeightActivity.class, monitor == null ? 0 : monitor.getLastAddTime());
    }

    public void monitorLayout2(View view) {
        NewestBloodPressureMonitor monitor = archiveInfo == null ? null : archiveInfo.getBloodPressureMonitor();
        startMonitor(BloodPressureActivity.class, monitor == null ? 0 : monitor.getLastAddTime());
    }

    public void monitorLayout3(View view) {
        NewestBloodSugarMonitor monitor = archiveInfo == null ? null : archiveInfo.getBloodSugarMonitor();
        startMonitor(BloodSugarActivity.class, monitor == null ? 0 : monitor.getLastAddTime());
    }

    public void gotoMonitor(View view) {
        startActivity(new Intent(getContext(), WeightActivity.class));
    }

    public void gotoMonitor1(View view) {
        startActivity(new Intent(getContext(), WeightActivity.class));
    }

    public void gotoMonitor2(View view) {
        startActivity(new Intent(getContext(), BloodPressureActivity.class));
    }

    public void gotoMonitor3(View view) {
        startActivity(new Intent(getContext(), BloodSugarActivity.class));
    }

    /** 体重在体重页里记录 */
    public void btnAddMonitor1(View view) {
        startActivity(new Intent(getContext(), WeightActivity.class));
    }

    public void btnAddMonitor2(View view) {
        startActivity(new Intent(getContext(), BloodPressureAddActivity.class));
    }

    public void btnAddMonitor3(View view) {
        startActivity(new Intent(getContext(), BloodSugarAddActivity.class));
    }

    public void gotoHeartDate(View view) {
        HrRest hrRest = archiveInfo == null ? null : archiveInfo.getHrRest();
        startMonitor(HrRestActivity.class, hrRest == null ? 0 : hrRest.getLastAddTime());
    }

    public void gotoHeart(View view) {
        startActivity(new Intent(getContext(), HrRestActivity.class));
    }

    /**
     * Adding a resting heart rate starts at the intro screen, not the history.
     */
    public void btnAddHeart(View view) {
        startActivity(new Intent(getContext(), HrRestIntroActivity.class));
    }

    public void gotorfDate(View view) {
        Intent intent = new Intent(getContext(), RiskFactorListActivity.class);
        // The risk-factor list gets the latest test date only when a result has been loaded.
        if (archiveInfo != null && archiveInfo.getRiskFactor() != null) {
            intent.putExtra(RiskFactorListActivity.DATE, archiveInfo.getRiskFactor().getTestDate());
        }
        startActivity(intent);
    }

    public void gotoRiskFactor(View view) {
        startActivity(new Intent(getContext(), RiskFactorListActivity.class));
    }

    public void gotoGanYu(View view) {
        startActivity(new Intent(getContext(), InterveneSchemeListActivity.class));
    }

    public void gotoJieDuan(View view) {
        startActivity(new Intent(getContext(), StageSummaryListActivity.class));
    }

    public void gotoWeiXian(View view) {
        startActivity(new Intent(getContext(), RiskFactorListActivity.class));
    }

    public void gotoYongYao(View view) {
        startActivity(new Intent(getContext(), DrugSituationListActivity.class));
    }

    public void gotoPft(View view) {
        startActivity(new Intent(getContext(), FitnessListReportActivity.class));
    }

    /**
     * 三类报告的份数：健康体适能、人体成分、体姿体态，打开报告列表的对应页。
     */
    public void onViewClicked(View view) {
        int index;
        switch (view.getId()) {
            case R.id.fMainHealthCardLayout2:
                index = FitnessListReportActivity.INDEX_BODY;
                break;
            case R.id.fMainHealthCardLayout3:
                index = FitnessListReportActivity.INDEX_POSTURE;
                break;
            // Layout2 opens the body-composition page, layout3 the posture page, and any other
            // view the fitness page.
            default:
                index = FitnessListReportActivity.INDEX_FITNESS;
                break;
        }
        Intent intent = new Intent(getContext(), FitnessListReportActivity.class);
        intent.putExtra(FitnessListReportActivity.CURRENT_INDEX, index);
        startActivity(intent);
    }

    public void gotoMr(View view) {
        startActivity(new Intent(getContext(), CruxListActivity.class));
    }

    public void gotoMrDetail(View view) {
        NewestCruxIndex cruxIndex = archiveInfo == null ? null : archiveInfo.getCruxIndex();
        if (cruxIndex == null) {
            return;
        }
        // The detail screen takes an ArchivesCruxList, so one is built from the newest index's id,
        // agency name and test date.
        ArchivesCruxList crux = new ArchivesCruxList();
        crux.setCruxId(cruxIndex.getId());
        crux.setAgencyName(cruxIndex.getAgencyName());
        crux.setTestDate(cruxIndex.getTestDate());
        Intent intent = new Intent(getContext(), CruxIndexInfoActivity.class);
        intent.putExtra(CruxIndexInfoActivity.DATA, crux);
        startActivity(intent);
    }

    /**
     * Retry reloads only the archive; the badges are not requested again.
     */
    public void btnRetryLoad(View view) {
        loadArchives();
    }

    /**
     * 血压、血糖读数的分页：每页一条读数（数值、单位、时段和时间）。
     */
    private static class ReadingAdapter extends PagerAdapter {
        /**
         * Each entry is {value, unit, time label}, as built by setPressure or setSugar.
         */
        private final LayoutInflater inflater;
        private final List<String[]> pages;

        ReadingAdapter(Context context, List<String[]> pages) {
            this.inflater = LayoutInflater.from(context);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching; the addView below attaches it once.
            View view = inflater.inflate(R.layout.main_health_card_monitor1_item_layout, container, false);
            String[] page = pages.get(position);
            ((TextView) view.findViewById(R.id.weightValue1)).setText(page[0]);
            ((TextView) view.findViewById(R.id.weightUnit1)).setText(page[1]);
            ((TextView) view.findViewById(R.id.weightDate1)).setText(page[2]);
            container.addView(view);
            return view;
        }

        /**
         * Removes the view that instantiateItem added, which is also its key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
