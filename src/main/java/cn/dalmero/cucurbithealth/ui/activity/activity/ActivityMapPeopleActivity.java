/*
 * Shows a detail page for one participant of a map activity. onCreate reads three serialized
 * intent extras in initData, then builds the ViewPager pages in setData. initData must run first
 * because setData reads the rank entries it resolves: today's entry for the person, and for team
 * activities the person's team and the viewer's team. A personal page is always built; when
 * classify is 2, a team page is placed before it and the two indicator dots become visible. Status
 * 5 shows comparison messages, and any other status shows a reward line instead.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.GlideApp;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamRank;
import cn.dalmero.cucurbithealth.ui.activity.BaseActivity;
import cn.dalmero.cucurbithealth.ui.view.WrapContentHeightViewPager;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicOptions;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * All rank fields are filled once in initData and only read afterwards by setData; none of them is
 * refreshed while the page is open.
 */
public class ActivityMapPeopleActivity extends BaseActivity {

    /**
     * Key for the ActivityDetailRankDetail of the person being shown; initData dereferences it
     * without a null check, so callers must always supply it.
     */
    public static final String DATA = "da_data";
    /**
     * Key for the ActivityDetail holding status, classify, map info and the rank lists; unlike the
     * other two extras it may be null, and then setData builds no pages.
     */
    public static final String DATA_N = "data_d";
    /**
     * Key for the viewer's own ActivityDetailRankDetail, used as the baseline when another person
     * is shown; it is also dereferenced unchecked.
     */
    public static final String DATA_MINE = "data_mine";

    /**
     * Holds either the personal page alone or the team page followed by the personal page.
     */
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager viewPager;

    /**
     * First page indicator; it is invisible unless a team page exists.
     */
    @BindView(R.id.dot1)
    View dot1;

    @BindView(R.id.dot2)
    View dot2;
    /**
     * Entry of the person shown, replaced by the viewer's own entry when both share a user id.
     */
    private ActivityDetailRankDetail activityDetailRankDetail;
    /**
     * That person's entry in the day rank list; it stays null when no entry matches, and the today
     * figure then shows 0.
     */
    private ActivityDetailRankDetail activityDetailRankToday;
    /**
     * Team whose id equals the shown person's team id; null if none matches.
     */
    private ActivityTeamRank activityTeamRank;
    /**
     * Viewer's team, matched against getTeamInfo; the comparison message for another team needs
     * it.
     */
    private ActivityTeamRank activityTeamOwnRank;
    private ActivityDetail activityDetail;
    private ActivityDetailRankDetail activityDetailRankDetailOwn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Translucent status is requested before super.onCreate and only on KitKat or later, the
        // first level that has FLAG_TRANSLUCENT_STATUS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        // initData fills the fields that setData reads, so this order must stay; initView
        // currently does nothing.
        initData();
        initView();
        setData();
    }

    private void initData() {
        activityDetailRankDetail = (ActivityDetailRankDetail) getIntent().getSerializableExtra(DATA);
        activityDetail = (ActivityDetail)getIntent().getSerializableExtra(DATA_N);
        activityDetailRankDetailOwn = (ActivityDetailRankDetail) getIntent().getSerializableExtra(DATA_MINE);
        // When the shown person is the viewer, both names refer to the viewer's own object, so
        // later comparisons use the same data.
        if (activityDetailRankDetail.getUserId().equals(activityDetailRankDetailOwn.getUserId())){
            activityDetailRankDetail = activityDetailRankDetailOwn;
        }
        // Linear search of the day rank list by user id; the first match wins and the loop stops
        // there.
        if (activityDetail != null && activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getDayRankList() != null && activityDetailRankDetail != null){
            for (ActivityDetailRankDetail activityDetail:activityDetail.getRankInfo().getDayRankList()){
                if (activityDetail.getUserId().equals(activityDetailRankDetail.getUserId())){
                    this.activityDetailRankToday = activityDetail;
                    break;
                }
            }
        }
        // For classify 2 each team gets its list position through setIndex. setData later fetches
        // the team ranked just above with getIndex() - 1. Example: for the list [A, B, C], B gets
        // index 1, so its upper neighbour is get(0), which is A.
        if (activityDetail != null && activityDetail.getClassify()==2 && activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getTeamRankList() != null){
           int i = 0;
           for (ActivityTeamRank activityTeamRank:activityDetail.getRankInfo().getTeamRankList()){
               activityTeamRank.setIndex(i);
               // One pass resolves both the shown person's team (by teamId) and the viewer's team
               // (by getTeamInfo id), and it keeps the last match of each.
               if (activityTeamRank.getId() == activityDetailRankDetail.getTeamId())
                   this.activityTeamRank = activityTeamRank;
               if (activityDetail.getTeamInfo().getId() == activityTeamRank.getId())
                   this.activityTeamOwnRank = activityTeamRank;
               i++;
           }

        }
    }

    /**
     * Empty; the bound views need no setup beyond what setData does.
     */
    private void initView() {

    }

    /**
     * Builds the pager pages from the resolved fields. It does nothing if the detail or the shown
     * entry is null, and then the pager keeps no adapter.
     */
    private void setData() {
        if (activityDetail != null && activityDetailRankDetail != null) {
            List<View> views = new ArrayList<>();

            // Inflated with no parent; the adapter attaches the view to the pager in
            // instantiateItem.
            final View playView = LayoutInflater.from(this).inflate(R.layout.activity_map_people_info_layout, null);
            final TextView playTotalStepsTitle = (TextView) playView.findViewById(R.id.totalStepsTitle),
                    playTotalSteps = (TextView) playView.findViewById(R.id.totalSteps),
                    playTotalStepsUnit = (TextView) playView.findViewById(R.id.totalStepsUnit),
                    playTodaySteps = (TextView) playView.findViewById(R.id.todaySteps),
                    playTodayStepsTitle = (TextView) playView.findViewById(R.id.todayStepsTitle),
                    playTodayStepsUnit = (TextView) playView.findViewById(R.id.todayStepsUnit),
                    rankText = (TextView) playView.findViewById(R.id.rank),
                    userName = (TextView) playView.findViewById(R.id.userName),
                    desc = (TextView) playView.findViewById(R.id.desc),
                    rankNoneText = (TextView) playView.findViewById(R.id.rankNone);
            final CircularImageView headPic = (CircularImageView) playView.findViewById(R.id.headPic);
            LinearLayout rankItem = (LinearLayout) playView.findViewById(R.id.rankItem),
                        todayItem = (LinearLayout) playView.findViewById(R.id.todayItem);
            // Status 5 shows today's figure and a comparison message. Any other status hides
            // today's figure and shows only the reward.
            if (activityDetail.getStatus() == 5) {

                todayItem.setVisibility(View.VISIBLE);

                // "Is this me" is decided against the user id in the HTTP preferences, not against
                // the DATA_MINE entry.
                if (activityDetailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())) {
                    if (activityDetailRankDetail.getRank() > 0) {
                        // Rank 1 has nobody above it, so it gets a fixed message. Rank 0 or less
                        // means no rank yet and falls to the else branch below.
                        if (activityDetailRankDetail.getRank() == 1) {
                            desc.setVisibility(View.VISIBLE);
                            desc.setText("无敌是多么~多么寂寞~");
                        } else {
                            // The person ranked just above is taken by list position, so getIndex
                            // must match the entry's position in getTotalRankList. Example: an
                            // entry with index 2 compares with get(1).
                            ActivityDetailRankDetail previousDetail = activityDetail.getRankInfo().getTotalRankList().get(activityDetailRankDetail.getIndex() - 1);
                            // getData picks the value that matches the map type, so both sides are
                            // compared in the same measure.
                            int d = activityDetailRankDetail.getData(activityDetail.getMapInfo().getType());
                            int d1 = previousDetail.getData(activityDetail.getMapInfo().getType());
                            // With equal values the one above still ranks higher, so the message
                            // says that rank got here first rather than giving a distance.
                            if (d == d1)
                                {
                                    desc.setVisibility(View.VISIBLE);
                                    desc.setText("第" + previousDetail.getRank() + "名比你早到达这里");
                                }

                            else {
                                desc.setVisibility(View.VISIBLE);
                                // Types 4 and 5 format the gap with DataUtils.getKm2; any other
                                // type prints the raw difference. Example: d = 8000, d1 = 9500
                                // gives 1500.
                                switch (activityDetail.getMapInfo().getType()) {
                                    case 4:
                                        desc.setText("还" + DataUtils.getKm2(d1 - d) + "公里就能追上第" + previousDetail.getRank() + "名");
                                        break;
                                    case 5:
                                        desc.setText("还" + DataUtils.getKm2(d1 - d) + "公里就能追上第" + previousDetail.getRank() + "名");
                                        break;
                                    default:
                                        desc.setText("还" +(d1 -d)+ "步就能追上第" + previousDetail.getRank() + "名");
                                        break;
                                }
                            }

                        }
                    } else {
                        desc.setVisibility(View.VISIBLE);
                        desc.setText("你还没出发呢~");
                    }
                } else {
                    if (activityDetailRankDetail.getRank() > 0) {
                        // Here d is the viewer's value and d1 is the shown person's value. Its
                        // sign chooses the "ahead" or "behind" text, and only the magnitude is
                        // printed.
                        int d = activityDetailRankDetailOwn.getData(activityDetail.getMapInfo().getType());
                        int d1 = activityDetailRankDetail.getData(activityDetail.getMapInfo().getType());
                        if (d > d1)
                        {
                            desc.setVisibility(View.VISIBLE);
                            switch (activityDetail.getMapInfo().getType()) {
                                case 4:
                                    desc.setText("\"遥遥领先\"他" + DataUtils.getKm2(d - d1) + "公里~");
                                    break;
                                case 5:
                                    desc.setText("\"遥遥领先\"他" + DataUtils.getKm2(d - d1) + "公里~");
                                    break;
                                default:
                                    desc.setText("\"遥遥领先\"他" + (d-d1) + "步~");
                                    break;
                            }
                        }
                        else if (d < d1){
                            desc.setVisibility(View.VISIBLE);
                            switch (activityDetail.getMapInfo().getType()) {
                                case 4:
                                    desc.setText("\"微微落后\"他" + DataUtils.getKm2(d1 - d) + "公里~");
                                    break;
                                case 5:
                                    desc.setText("\"微微落后\"他" + DataUtils.getKm2(d1 - d) + "公里~");
                                    break;
                                default:
                                    desc.setText("\"微微落后\"他" + (d1-d) + "步~");
                                    break;
                            }
                        }
                        else {
                            desc.setVisibility(View.VISIBLE);
                            // On a tie the rank numbers decide. A larger rank number for the shown
                            // person means the viewer is placed ahead of them.
                            if (activityDetailRankDetail.getRank() > activityDetailRankDetailOwn.getRank()) {
                                desc.setText("小样追上来了，快闪");
                            } else {
                                desc.setText("小样别跑，我追上来了");
                            }
                        }

                    } else {
                        // A shown person with no positive rank gets a fixed message, and no values
                        // are compared.
                        desc.setVisibility(View.VISIBLE);
                        desc.setText("他也还没出发呢~");
                    }
                }
            } else {
                todayItem.setVisibility(View.GONE);
                // The text is set even when the reward is empty, but the line is then hidden, so
                // an empty reward is never shown.
                desc.setText("奖励[" + activityDetailRankDetail.getReward() + "]");
                if (StringUtils.isEmpty(activityDetailRankDetail.getReward())) {
                    desc.setVisibility(View.GONE);
                } else {
                    desc.setVisibility(View.VISIBLE);
                }
            }
            // Glide loads with the application context, and a SimpleTarget puts the result on the
            // circular view. PicOptions supplies both the placeholder and the error image.
            GlideApp.with(CuApplication.getContext()).load(activityDetailRankDetail.getPicPath())
                    .placeholder(PicOptions.rankHeadOptions())
                    .error(PicOptions.rankHeadOptions())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // getCurrent gives the drawable currently shown, which for a
                            // state-based drawable is its active child.
                            headPic.setImageDrawable(resource.getCurrent());
                        }
                    });
            userName.setText(activityDetailRankDetail.getUserName());
            // The rank number is always written. Visibility then shows either the rank block (rank
            // > 0) or the no-rank label, whose text depends on status 5.
            rankText.setText(String.valueOf(activityDetailRankDetail.getRank()));
            if (activityDetailRankDetail.getRank() > 0) {
                rankNoneText.setVisibility(View.GONE);
                rankItem.setVisibility(View.VISIBLE);
            } else {
                rankNoneText.setVisibility(View.VISIBLE);
                rankItem.setVisibility(View.GONE);
            }
            if (activityDetail.getStatus() == 5 ){
                rankNoneText.setText("暂无");
            }else {
                rankNoneText.setText("无排名");
            }

            // Without map info the titles, units and totals keep their layout defaults.
            if (activityDetail.getMapInfo() != null) {
                switch (activityDetail.getMapInfo().getType()) {
                    case 4:
                        playTotalStepsTitle.setText("累计公里数");
                        playTotalStepsUnit.setText("公里");
                        playTotalSteps.setText(DataUtils.getKm2(activityDetailRankDetail.getDistance()));
                        playTodayStepsTitle.setText("今日公里数");
                        playTodayStepsUnit.setText("公里");
                        // A null today entry becomes "0". Otherwise the formatted distance string
                        // passes through String.valueOf unchanged.
                        playTodaySteps.setText(String.valueOf(activityDetailRankToday == null ? 0 : DataUtils.getKm2(activityDetailRankToday.getDistance())));
                        break;
                    case 5:
                        playTotalStepsTitle.setText("累计公里数");
                        playTotalStepsUnit.setText("公里");
                        // Type 5 reads getCycleDistance, while type 4 reads getDistance; both use
                        // the same labels.
                        playTotalSteps.setText(DataUtils.getKm2(activityDetailRankDetail.getCycleDistance()));
                        playTodayStepsTitle.setText("今日公里数");
                        playTodayStepsUnit.setText("公里");
                        playTodaySteps.setText(String.valueOf(activityDetailRankToday == null ? 0 : DataUtils.getKm2(activityDetailRankToday.getCycleDistance())));
                        break;
                    default:
                        playTotalStepsTitle.setText("累计步数");
                        playTotalStepsUnit.setText("步");
                        playTotalSteps.setText(String.valueOf(activityDetailRankDetail.getSteps()));
                        playTodayStepsTitle.setText("今日步数");
                        playTodayStepsUnit.setText("步");
                        playTodaySteps.setText(String.valueOf(activityDetailRankToday == null ? 0 : activityDetailRankToday.getSteps()));
                        break;
                }
            }
            // A team page is only built for classify 2, and it is still added when no team
            // matched, keeping its layout defaults.
            if (activityDetail.getClassify() == 2) {
                final View teamView = LayoutInflater.from(this).inflate(R.layout.activity_map_people_team_layout, null);
                final TextView totalStepsTitle = (TextView) teamView.findViewById(R.id.totalStepsTitle),
                        totalSteps = (TextView) teamView.findViewById(R.id.totalSteps),
                        totalStepsUnit = (TextView) teamView.findViewById(R.id.totalStepsUnit),
                        score = (TextView) teamView.findViewById(R.id.score),
                        teamRankText = (TextView) teamView.findViewById(R.id.rank),
                        teamName = (TextView) teamView.findViewById(R.id.teamName),
                        teamDesc = (TextView) teamView.findViewById(R.id.desc),
                        teamRankNoneText = (TextView) teamView.findViewById(R.id.rankNone);

                final CircularImageView picPath = (CircularImageView) teamView.findViewById(R.id.picPath);
                LinearLayout teamRankItem = (LinearLayout) teamView.findViewById(R.id.rankItem);
                // Every team field below depends on this match from initData.
                if (activityTeamRank != null) {
                    GlideApp.with(CuApplication.getContext()).load(activityTeamRank.getGuidon())
                            .placeholder(PicOptions.teamOptions())
                            .error(PicOptions.teamOptions())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    picPath.setImageDrawable(resource.getCurrent());
                                }
                            });
                    // A non-empty nick takes priority over the team name.
                    if (!StringUtils.isEmpty(activityTeamRank.getNick())) {
                        teamName.setText(activityTeamRank.getNick());
                    } else {
                        teamName.setText(activityTeamRank.getName());
                    }
                    if (activityDetail.getStatus() == 5) {
                        // The viewer's own team is compared with the team above it. Any other team
                        // is compared with the viewer's team.
                        if (activityTeamRank.getId() == activityDetail.getTeamInfo().getId())
                        {
                            if (activityTeamRank.getRank() > 0) {
                                if (activityTeamRank.getRank() == 1) {
                                    teamDesc.setVisibility(View.VISIBLE);
                                    teamDesc.setText("无敌是多么~多么寂寞~");
                                } else {
                                    // This local shadows the field: this.activityTeamRank is the
                                    // shown team and the local is the one just above it. It relies
                                    // on the indexes initData assigned. Example: a team at index 3
                                    // compares with get(2).
                                    ActivityTeamRank activityTeamRank = activityDetail.getRankInfo().getTeamRankList().get(this.activityTeamRank.getIndex() - 1);
                                    int d = this.activityTeamRank.getScore();
                                    int d1 = activityTeamRank.getScore();
                                    if (d == d1) {
                                        teamDesc.setVisibility(View.VISIBLE);
                                        teamDesc.setText("与第" + activityTeamRank.getRank() + "名还有一些差距");
                                    } else {
                                        teamDesc.setVisibility(View.VISIBLE);
                                        // A score gap prints d1 - d, which is positive when the
                                        // team above has more points. Example: 120 against 150
                                        // gives 30.
                                        teamDesc.setText("还" + (d1 - d) + "分就能追上第" + activityTeamRank.getRank() + "名");
                                    }
                                }
                            } else {
                                teamDesc.setVisibility(View.VISIBLE);
                                teamDesc.setText("你们还没出发呢~");
                            }
                        }
                        else {
                            teamDesc.setVisibility(View.VISIBLE);
                            // When the viewer's team is not in the list there is nothing to
                            // compare with, so the description is hidden.
                            if (activityTeamRank.getRank() > 0 && activityTeamOwnRank == null) {
                                teamDesc.setVisibility(View.GONE);
                            } else if (activityTeamRank.getRank() > 0) {
                                // activityTeamOwnRank is set only if the initData loop found the
                                // team from getTeamInfo in the team rank list. This branch runs
                                // only when it was found.
                                int d = activityTeamOwnRank.getScore();
                                int d1 = activityTeamRank.getScore();
                                if (d > d1)
                                {
                                    teamDesc.setVisibility(View.VISIBLE);
                                    teamDesc.setText("\"遥遥领先\"他们" + (d - d1) + "分~");
                                }
                                else if (d < d1) {
                                    teamDesc.setVisibility(View.VISIBLE);
                                    teamDesc.setText("\"微微落后\"他们" + (d1 - d) + "分~");
                                }
                                else {
                                    teamDesc.setVisibility(View.VISIBLE);
                                    // On equal scores a larger rank number for the shown team
                                    // means the viewer's team is placed ahead.
                                    if (activityTeamRank.getRank() > activityTeamOwnRank.getRank()) {
                                        teamDesc.setText("他们追上来了，快闪");
                                    } else {
                                        teamDesc.setText("终于赶上他们了，加油");
                                    }
                                }
                            } else {
                                teamDesc.setVisibility(View.VISIBLE);
                                teamDesc.setText("他们也还没出发呢~");
                            }
                        }
                    } else {
                        // Same reward rule as the personal page: the text is set first and hidden
                        // when empty.
                        teamDesc.setText("奖励[" + activityTeamRank.getReward() + "]");
                        if (StringUtils.isEmpty(activityTeamRank.getReward())) {
                            teamDesc.setVisibility(View.GONE);
                        } else {
                            teamDesc.setVisibility(View.VISIBLE);
                        }
                    }
                    teamRankText.setText(String.valueOf(activityTeamRank.getRank()));
                    if (activityTeamRank.getRank() > 0) {
                        teamRankNoneText.setVisibility(View.GONE);
                        teamRankItem.setVisibility(View.VISIBLE);
                    } else {
                        teamRankNoneText.setVisibility(View.VISIBLE);
                        teamRankItem.setVisibility(View.GONE);
                    }
                    if (activityDetail.getStatus() == 5 ){
                        teamRankNoneText.setText("暂无");
                    }else {
                        teamRankNoneText.setText("无排名");
                    }
                    // The score is shown for every status, unlike the comparison messages.
                    score.setText(String.valueOf(activityTeamRank.getScore()));
                    if (activityDetail.getMapInfo() != null) {
                        // Same type switch as the personal page; types 4 and 5 show team distance
                        // and other types show team steps.
                        switch (activityDetail.getMapInfo().getType()) {
                            case 4:
                                totalStepsTitle.setText("团队公里数");
                                totalStepsUnit.setText("公里");
                                totalSteps.setText(DataUtils.getKm2(activityTeamRank.getDistance()));
                                break;
                            case 5:
                                totalStepsTitle.setText("团队公里数");
                                totalStepsUnit.setText("公里");
                                totalSteps.setText(DataUtils.getKm2(activityTeamRank.getCycleDistance()));
                                break;
                            default:
                                totalStepsTitle.setText("团队步数");
                                totalStepsUnit.setText("步");
                                totalSteps.setText(String.valueOf(activityTeamRank.getSteps()));
                                break;
                        }
                    }
                }
                // The team page is added first, so it is page 0 and the personal page is page 1.
                views.add(teamView);
                dot1.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
            } else {
                // With a single page the dots are INVISIBLE rather than GONE, so they still take
                // up their layout space.
                dot1.setVisibility(View.INVISIBLE);
                dot2.setVisibility(View.INVISIBLE);
            }
            // The personal page is always the last page.
            views.add(playView);
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
            viewPager.setAdapter(viewPagerAdapter);
            // The dots only change on selection; before any swipe they keep their layout
            // backgrounds.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 highlights dot1 and position 1 highlights dot2. Positions 2 and 3
                    // grey both, though at most two pages are built here.
                    switch (position) {
                        case 0:
                            dot1.setBackgroundResource(R.drawable.welcome_dot);
                            dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                            break;
                        case 1:
                            dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                            dot2.setBackgroundResource(R.drawable.welcome_dot);
                            break;
                        case 2:
                            dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                            dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                            break;
                        case 3:
                            dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                            dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_people_layout;
    }


    /**
     * A pager over a fixed list of prebuilt views. Each view is its own page key, so
     * isViewFromObject is an identity check, and pages are attached and detached rather than
     * rebuilt.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing.
            return views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view object is added to the container and returned as the key that
            // isViewFromObject matches.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list and can be re-added later.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The close button and view1 both end the screen through the overridden finish.
     */
    @OnClick({R.id.btnClose, R.id.view1})
    public void btnClose(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish plays dialog_close as the exit animation, with no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.dialog_close);
    }
}
