package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityPersonInfo;
import cn.dalmero.cucurbithealth.model.bean.user.AdPicture;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapQuestionActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapRuleActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapStationActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapStationLastActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMembersActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityResultActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityRuleActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamEditActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamListActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.TeamDetailInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeMenberActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeMyRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeRunDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeTeamGradeActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.AdPictureDialog;
import cn.dalmero.cucurbithealth.ui.fragment.challenge.SecurityCodeDF;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activities tab (G): online activity lists, map activities, challenges, individual and team
 * activities, against the backend stand-in's seed (routes/ActivityRoutes, seed/activity.json).
 */
public class ActivityTest extends AppTest {

    /** Tab 3 lists mine, new and past activities; each kind opens its own screen. */
    @Test
    public void onlineListsLeadToEachKind() {
        JSONObject me = login();
        joined(me, "6");
        MainActivity main = mainScreen();
        tab(main, "活动");

        ListView mine = waitFor(() -> shown(main, R.id.mineListView));
        ListView hot = waitFor(() -> shown(main, R.id.hotListView));
        ListView history = waitFor(() -> shown(main, R.id.hisListView));
        assertEquals("三十天跑步挑战", name(mine, 0));
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals(7, hot.getAdapter().getCount());
        assertEquals(2, history.getAdapter().getCount());

        // a running challenge I take part in: its running screen
        Intent run = click(main, mine, 0);
        assertEquals(ChallengeRunDetailActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("6", ((cn.dalmero.cucurbithealth.model.bean.activity.Activity)
                run.getSerializableExtra("CHALLENGR_TYPE")).getActivityId());
        // a challenge still open for sign-up: its detail before the start
        Intent challenge = click(main, hot, position(hot, "七日步数挑战"));
        assertEquals(ChallengeDetailActivity.class.getName(), challenge.getComponent().getClassName());
        // a map activity (individual and team): the route map
        Intent map = click(main, hot, position(hot, "运河徒步之旅"));
        assertEquals(ActivityMapActivity.class.getName(), map.getComponent().getClassName());
        Intent teamMap = click(main, hot, position(hot, "团队接力跑"));
        assertEquals(ActivityMapActivity.class.getName(), teamMap.getComponent().getClassName());
        // plain individual and team activities are not opened by this version
        assertNull(click(main, hot, position(hot, "万步健走挑战")));
        assertNull(click(main, hot, position(hot, "部门健步走团体赛")));
        assertTrue(banners(main).contains("此版本不支持该活动"));

        ChallengeDetailActivity detail = open(challenge);
        waitFor(() -> textOrEmpty(detail, R.id.challenge_a_detail_tv_challenge_title).equals("七日步数挑战"));
        ActivityMapActivity route = open(map);
        waitFor(() -> textOrEmpty(route, R.id.titleText).equals("运河徒步之旅"));
    }

    /**
     * A map activity, taken part in by opening it; the steps stored carry my marker to the
     * stations, each reached one unlocks; a station's question answered gives its reward; the
     * ranking follows.
     */
    @Test
    public void mapStationsQuestionAndRanking() {
        JSONObject me = login();
        JSONObject mate = user("13900000001", PASSWORD);
        mate.put("userName", "大葫芦");
        joined(mate, "3");
        walked(mate, 6300);
        walked(me, 6000);
        MainActivity main = mainScreen();
        tab(main, "活动");
        ActivityMapActivity map = open(listed(main, "运河徒步之旅"));
        waitFor(() -> textOrEmpty(map, R.id.message).equals("距离下一站\"济宁\"6000步"));
        assertEquals("6000", textOrEmpty(map, R.id.allStep));
        assertEquals("30000", textOrEmpty(map, R.id.targetStep));
        assertEquals("2", textOrEmpty(map, R.id.ownRank));
        assertNotNull(joinOf(me, "3"));

        // the rules once, then the start station
        Intent rules = started(map);
        assertEquals(ActivityMapRuleActivity.class.getName(), rules.getComponent().getClassName());
        Activity rule = open(rules);
        rule.findViewById(R.id.btnClick).performClick();
        back(map, rules, rule);
        Intent toStart = started(map);
        // (the station screen's arrow bobs without end: from here on frames come only as time passes)
        ShadowChoreographer.setPaused(true);
        ActivityMapStationActivity start = open(toStart);
        assertEquals("北京", textOrEmpty(start, R.id.stationName));
        assertEquals("新的挑战开始啦~", textOrEmpty(start, R.id.titleTop));
        assertNotNull(station(me, 301));
        start.findViewById(R.id.firstLayout).performClick();
        back(map, toStart, start);

        // my marker walks on and reaches 天津 (5000 steps): unlocked, with its question
        Intent toSecond = started(map);
        ActivityMapStationActivity second = open(toSecond);
        assertEquals("天津", textOrEmpty(second, R.id.stationName));
        assertEquals("哇！您解锁了第2关", textOrEmpty(second, R.id.titleTop));
        assertNotNull(station(me, 302));
        assertNull(station(me, 303));
        second.findViewById(R.id.gotoQuestion).performClick();
        Intent toQuestion = started(second);
        ActivityMapQuestionActivity question = open(toQuestion);
        assertEquals("大运河北端的起点城市是？", textOrEmpty(question, R.id.question));
        ListView answers = question.findViewById(R.id.listView);
        answers.performItemClick(rows(answers).get(0), 0, 0);
        question.findViewById(R.id.btnAnswer).performClick();
        Intent toResult = started(question);
        Activity result = open(toResult);
        assertEquals("恭喜您闯关成功", textOrEmpty(result, R.id.resultDesc));
        assertEquals("500", textOrEmpty(result, R.id.rewardValue));
        assertEquals(1, station(me, 302).getIntValue("isCorrect"));
        result.findViewById(R.id.btnClick).performClick();
        back(question, toResult, result);
        back(second, toQuestion, question);
        back(map, toSecond, second);

        // the reward counts: 6500 steps, first place
        after(() -> textOrEmpty(map, R.id.allStep).equals("6500"));
        assertEquals("1", textOrEmpty(map, R.id.ownRank));
        assertEquals("距离下一站\"济宁\"5500步", textOrEmpty(map, R.id.message));
        // the ranking opens once my marker has walked to where I stand
        Activity ranking = open(after(() -> {
            map.findViewById(R.id.gotoRank).performClick();
            return shadowOf(map).getNextStartedActivity();
        }));
        assertEquals(Arrays.asList("小葫芦", "大葫芦"), texts(ranking.findViewById(R.id.listView), R.id.name));
        assertEquals(Arrays.asList("6500步", "6300步"), texts(ranking.findViewById(R.id.listView), R.id.goldNum));
    }

    /**
     * A private challenge before its start is joined through the security-code dialog; its
     * members; a running challenge shows my progress, notices, records and share card, and likes a
     * teammate.
     */
    @Test
    public void challengeJoinMembersAndMyData() {
        JSONObject me = login();
        JSONObject mate = user("13900000001", PASSWORD);
        mate.put("userName", "大葫芦");
        joined(mate, "6");
        joined(me, "6");
        ran(mate, 0, 1000);
        for (int day = 0; day < 4; day++) {
            ran(me, day, 3000);
        }
        MainActivity main = mainScreen();
        tab(main, "活动");

        ChallengeDetailActivity detail = open(listed(main, "七日步数挑战"));
        waitFor(() -> textOrEmpty(detail, R.id.challenge_a_detail_tv_join_num).equals("0人报名"));
        assertEquals("健康运动俱乐部邀请您参加", textOrEmpty(detail, R.id.challenge_a_detail_tv_sponsor));
        detail.findViewById(R.id.challenge_a_detail_btn_join).performClick();
        SecurityCodeDF code = waitFor(() -> (SecurityCodeDF) detail.getSupportFragmentManager().findFragmentByTag("Security Code"));
        EditText digits = waitFor(() -> code.getView() == null ? null : first(code.getView(), EditText.class));
        digits.setText("4321");
        waitFor(() -> code.getView().findViewById(R.id.challenge_df_tv_code_err).getVisibility() == View.VISIBLE);
        assertTrue(banners(detail).contains("邀请码有误,请重试"));
        assertTrue(backend.store().find("activityJoin", "activityId", "5").isEmpty());
        digits.setText("1234");
        waitFor(() -> textOrEmpty(detail, R.id.challenge_a_detail_tv_join_num).equals("1人报名"));
        assertEquals(me.getString("id"), backend.store().first("activityJoin", "activityId", "5").getString("userId"));
        assertTrue(detail.findViewById(R.id.challenge_a_detail_layout_had_join).isShown());
        assertFalse(detail.findViewById(R.id.challenge_a_detail_btn_join).isShown());
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("ChallengeJoinSucceedDf"));

        detail.findViewById(R.id.challenge_a_detail_layout_participant).performClick();
        ChallengeMenberActivity members = next(detail);
        assertEquals(Arrays.asList("小葫芦"), texts(members.findViewById(R.id.challenge_am_rv), R.id.challenge_im_tv_name));

        // the running challenge: 12 of 50 km run
        ChallengeRunDetailActivity run = open(listed(main, "三十天跑步挑战"));
        waitFor(() -> textOrEmpty(run, R.id.challenge_ard_tv_progess_sb_value).equals("24%"));
        assertEquals("12.00", textOrEmpty(run, R.id.challenge_ard_tv_progess_value));
        assertEquals("开始跑步", textOrEmpty(run, R.id.challenge_ard_tv_start));
        waitFor(() -> run.findViewById(R.id.challenge_ard_cv_brocast).isShown());
        List<String> notices = texts(run.findViewById(R.id.challenge_ard_vf), 0);
        assertEquals(2, notices.size());
        assertTrue(notices.get(0), notices.get(0).matches("大葫芦今天\\d\\d:\\d\\d完成了跑步1\\.00公里"));
        assertTrue(notices.get(1), notices.get(1).matches("小葫芦今天\\d\\d:\\d\\d完成了跑步3\\.00公里"));
        waitFor(() -> run.findViewById(R.id.challenge_ard_tv_record_more).isShown());
        run.findViewById(R.id.challenge_ard_tv_record_more).performClick();
        ChallengeMyRecordActivity records = next(run);
        assertEquals("我的记录详情", textOrEmpty(records, R.id.titleText));
        waitFor(() -> texts(records.findViewById(R.id.challenge_aur_rv), R.id.challenge_ir_tv_value).size() == 4);
        assertEquals("3.00公里", texts(records.findViewById(R.id.challenge_aur_rv), R.id.challenge_ir_tv_value).get(0));
        // its share card: the title light on the card's dark bar
        run.findViewById(R.id.challenge_ard_iv_share).performClick();
        Activity share = next(run);
        assertEquals(Color.WHITE, ((TextView) share.findViewById(R.id.titleText)).getCurrentTextColor());

        run.findViewById(R.id.challenge_ard_tv_team).performClick();
        ChallengeTeamGradeActivity grades = next(run);
        RecyclerView ranked = grades.findViewById(R.id.challenge_atg_rv);
        waitFor(() -> texts(ranked, R.id.challenge_itg_tv_name).equals(Arrays.asList("小葫芦", "大葫芦")));
        assertEquals(Arrays.asList("12.00公里", "1.00公里"), texts(ranked, R.id.challenge_itg_tv_value));
        rows(ranked).get(1).findViewById(R.id.challenge_itg_tv_like).performClick();
        waitFor(() -> texts(ranked, R.id.challenge_itg_tv_like).get(1).equals("1"));
        JSONObject praise = backend.store().first("activityPraise", "praiseUserId", mate.getString("id"));
        assertEquals(me.getString("id"), praise.getString("userId"));
    }

    /** A riding challenge before its start shows its target in kilometres with two decimals. */
    @Test
    public void challengeDistanceTargetInKilometres() {
        login();
        JSONObject ride = backend.store().get("activity", "5");
        ride.put("activityTypes", "5");
        ride.getJSONObject("challenge").put("target", 5500);
        MainActivity main = mainScreen();
        tab(main, "活动");
        ChallengeDetailActivity detail = open(listed(main, "七日步数挑战"));
        waitFor(() -> textOrEmpty(detail, R.id.challenge_a_detail_tv_target_pcs).equals("公里"));
        assertEquals("5.50", textOrEmpty(detail, R.id.challenge_a_detail_tv_target));
    }

    /**
     * A running challenge whose target I reached shows it finished on its first load; a sign-in
     * challenge's start button opens no screen.
     */
    @Test
    public void challengeRunButtonFollowsProgressAndType() {
        JSONObject me = login();
        joined(me, "6");
        ran(me, 0, 50000);
        MainActivity main = mainScreen();
        tab(main, "活动");
        ChallengeRunDetailActivity run = open(listed(main, "三十天跑步挑战"));
        waitFor(() -> textOrEmpty(run, R.id.challenge_ard_tv_progess_sb_value).equals("100%"));
        assertEquals(View.VISIBLE, run.findViewById(R.id.challenge_ard_tv_finish).getVisibility());
        assertEquals(View.GONE, run.findViewById(R.id.challenge_ard_tv_start).getVisibility());

        backend.store().get("activity", "6").put("activityTypes", "1");
        ChallengeRunDetailActivity signIn = open(listed(main, "三十天跑步挑战"));
        waitFor(() -> textOrEmpty(signIn, R.id.challenge_ard_tv_challenge_type).equals("签到"));
        assertEquals("开始签到", textOrEmpty(signIn, R.id.challenge_ard_tv_start));
        // as a device does, a start of no screen throws
        shadowOf(app()).checkActivities(true);
        signIn.findViewById(R.id.challenge_ard_btn_start).performClick();
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    /**
     * From the home tab's ad: an individual activity joined and quit; a running one
     * ranks its members by points; a team activity's team list, team detail and edit.
     */
    @Test
    public void individualAndTeamActivities() {
        JSONObject me = login();
        ActivityDetailActivity single = fromAd("1", "万步健走挑战", 1, 2);
        waitFor(() -> textOrEmpty(single, R.id.state2).equals("报名中"));
        assertEquals("个人", textOrEmpty(single, R.id.actvityType));
        single.findViewById(R.id.btnJoin).performClick();
        waitFor(() -> single.findViewById(R.id.btnExit).isShown());
        assertFalse(single.findViewById(R.id.btnJoin).isShown());
        assertNotNull(joinOf(me, "1"));
        single.findViewById(R.id.btnExit).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals("是否退出活动？", ((TextView) quit.findViewById(R.id.content)).getText().toString());
        quit.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> single.findViewById(R.id.btnJoin).isShown());
        assertNull(joinOf(me, "1"));

        // a running activity without sign-up: opening it takes part; points 10 a day + 1 per 1000 steps
        JSONObject mate = user("13900000001", PASSWORD);
        mate.put("userName", "大葫芦");
        joined(mate, "2");
        walked(mate, 12000);
        walked(me, 8000);
        ActivityDetailActivity running = fromAd("2", "健走打卡月", 1, 2);
        waitFor(() -> textOrEmpty(running, R.id.myRank).equals("我的排名：2/2"));
        assertEquals("进行中", textOrEmpty(running, R.id.state2));
        assertTrue(running.findViewById(R.id.btnRightTxt).isShown());
        assertFalse(running.findViewById(R.id.bottomLayout).isShown());
        ViewGroup names = (ViewGroup) running.findViewById(R.id.leftListView);
        assertEquals(Arrays.asList("大葫芦", "小葫芦"), texts(names, R.id.name));

        // a team activity: joining puts me in the smaller team, whose name and slogan I edit
        ActivityTeamDetailActivity team = fromAd("7", "部门健步走团体赛", 2, 2);
        waitFor(() -> team.findViewById(R.id.btnJoin).isShown());
        team.findViewById(R.id.btnJoin).performClick();
        waitFor(() -> team.findViewById(R.id.btnExit).isShown());
        assertEquals("71", joinOf(me, "7").getString("teamId"));
        team.findViewById(R.id.gotoMembers).performClick();
        ActivityTeamListActivity teams = next(team);
        waitFor(() -> textOrEmpty(teams, R.id.titleText).equals("团队列表(2)"));
        ListView list = teams.findViewById(R.id.listView);
        assertEquals(Arrays.asList("研发部", "市场部"), texts(list, R.id.teamName));
        list.performItemClick(rows(list).get(0), 0, 0);
        TeamDetailInfoActivity info;
        View loading;
        synchronized (backend.store()) {
            // the members' loading view lies over their list until the stand-in answers
            info = next(teams);
            ListView members = waitFor(() -> info.findViewById(R.id.listView));
            loading = withText((View) members.getParent(), app().getString(R.string.common_loading_text));
            assertTrue(loading != null && loading.isShown());
        }
        waitFor(() -> !loading.isShown());
        assertEquals("代码与步数齐飞", textOrEmpty(info, R.id.slogan));
        assertTrue(info.findViewById(R.id.btnRightTxt).isShown());
        info.findViewById(R.id.btnRightTxt).performClick();
        ActivityTeamEditActivity edit = next(info);
        ((EditText) edit.findViewById(R.id.nickName)).setText("码力全开");
        ((EditText) edit.findViewById(R.id.slogan)).setText("日行一万步");
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        JSONObject saved = backend.store().get("activityTeam", 71);
        assertEquals("码力全开", saved.getString("nick"));
        assertEquals("日行一万步", saved.getString("slogan"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
        waitFor(() -> textOrEmpty(info, R.id.teamName).equals("码力全开"));
    }

    /** A reload that comes in while a detail screen is paused is drawn when the user returns. */
    @Test
    public void aReloadWhilePausedIsDrawnOnReturn() {
        login();
        ActivityDetailActivity single = fromAd("1", "万步健走挑战", 1, 2);
        ActivityTeamDetailActivity team = fromAd("7", "部门健步走团体赛", 2, 2);
        for (Activity screen : new Activity[]{single, team}) {
            waitFor(() -> screen.findViewById(R.id.btnJoin).isShown());
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
            EventBus.getDefault().post(new RefreshEvent());
            waitFor(() -> screen.findViewById(R.id.bottomLayout).getVisibility() == View.GONE);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
            assertTrue(screen.findViewById(R.id.btnJoin).isShown());
        }
    }

    /** When sign-up closes, the detail screen counts down to the start. */
    @Test
    public void theCountdownGoesOnWhenSignUpCloses() {
        login();
        long now = System.currentTimeMillis();
        JSONObject activity = backend.store().get("activity", "1");
        activity.put("activityId", "1");
        activity.put("joinStartTime", now - 86400000L);
        activity.put("joinEndTime", now + 3000);
        activity.put("startTime", now + 2 * 3600000L);
        activity.put("endTime", now + 30 * 86400000L);
        ActivityDetailActivity single = fromAd("1", "万步健走挑战", 1, 2);
        waitFor(() -> textOrEmpty(single, R.id.state2).equals("报名中"));
        waitFor(() -> System.currentTimeMillis() > now + 3100);
        after(() -> textOrEmpty(single, R.id.state2).equals("报名完"));
        ShadowLooper.idleMainLooper();
        assertEquals("1小时", textOrEmpty(single, R.id.distanceTime));
    }

    /** A joined team whose config has no max distance shows no progress, and the screen stays. */
    @Test
    public void aTeamWithoutMaxDistanceShowsNoProgress() {
        login();
        backend.store().get("activityTeam", 71).getJSONObject("teamConfig").put("maxDistance", 0);
        ActivityTeamDetailActivity team = fromAd("7", "部门健步走团体赛", 2, 2);
        waitFor(() -> team.findViewById(R.id.btnJoin).isShown());
        team.findViewById(R.id.btnJoin).performClick();
        waitFor(() -> team.findViewById(R.id.btnExit).isShown());
        assertEquals(0, ((ProgressBar) team.findViewById(R.id.progressBar)).getProgress());
    }

    /** Before I join a team map activity, its team button opens the team screen without a team. */
    @Test
    public void theTeamScreenOpensBeforeJoiningATeam() {
        login();
        long now = System.currentTimeMillis();
        JSONObject activity = backend.store().get("activity", "4");
        activity.put("activityId", "4");
        activity.put("joinType", 1);
        activity.put("joinStartTime", now - 86400000L);
        activity.put("joinEndTime", now + 86400000L);
        activity.put("startTime", now + 2 * 86400000L);
        activity.put("endTime", now + 30 * 86400000L);
        ActivityMapActivity map = fromAd("4", "团队接力跑", 2, 4);
        waitFor(() -> map.findViewById(R.id.gotoTeam).isShown());
        map.findViewById(R.id.gotoTeam).performClick();
        Activity team = open(awaitStartedIntent(TeamDetailInfoActivity.class));
        assertFalse(team.isFinishing());
    }

    /** A team activity's part detail shows the activity's slogan. */
    @Test
    public void theTeamPartDetailShowsTheSlogan() {
        login();
        Activity part = fromAd("7", "部门健步走团体赛", 2, 3);
        waitFor(() -> textOrEmpty(part, R.id.slogan).equals("团队同心，健康同行"));
        assertEquals(View.VISIBLE, part.findViewById(R.id.slogan).getVisibility());
    }

    /** A person's figure follows the activity type: sign-ins, steps, training time, distance. */
    @Test
    public void aPersonsFigureFollowsTheActivityType() {
        ActivityPersonInfo person = new ActivityPersonInfo();
        person.setSignNum(3);
        person.setSteps(8000);
        person.setDuration(1800);
        person.setDistance(5000);
        assertEquals(Arrays.asList(3, 8000, 1800, 5000),
                Arrays.asList(person.getData(1), person.getData(2), person.getData(3), person.getData(4)));
    }

    /**
     * Tapping the screen's background closes the last station's card; the member row of an
     * activity's rules opens its members.
     */
    @Test
    public void theLastStationsBackgroundAndTheRulesMemberRowAnswerTaps() {
        login();
        Activity last = open(intent(ActivityMapStationLastActivity.class));
        tap(last, R.id.background);
        assertTrue(last.isFinishing());

        ActivityDetailActivity running = fromAd("2", "健走打卡月", 1, 2);
        waitFor(() -> running.findViewById(R.id.btnRightTxt).isShown());
        running.findViewById(R.id.btnRightTxt).performClick();
        Activity rule = started(ActivityRuleActivity.class);
        tap(rule, R.id.memberLayout);
        assertStarted(ActivityMembersActivity.class);
    }

    /**
     * What the detail screens show follows the status and whether I take part: an ended
     * activity I took part in offers its report; a cancelled one offers nothing and takes no one
     * in; a running challenge can no longer be joined or shared, and its screen shows before my
     * first record.
     */
    @Test
    public void detailScreensFollowStatusAndTakingPart() {
        JSONObject me = login();
        ActivityDetailActivity ended = fromAd("9", "新年健康跑", 1, 2);
        waitFor(() -> textOrEmpty(ended, R.id.state2).equals("已结束"));
        assertTrue(ended.findViewById(R.id.btnResult).isShown());
        assertFalse(ended.findViewById(R.id.btnJoin).isShown());
        assertFalse(ended.findViewById(R.id.id_stickynavlayout_indicator).isShown());
        ended.findViewById(R.id.btnResult).performClick();
        ActivityResultActivity report = next(ended);
        WebView page = report.findViewById(R.id.webView);
        JSONObject file = backend.store().get("file", backend.store().first("activityReport", "activityId", "9").get("fileId"));
        assertEquals(file.getString("url"), shadowOf(page).getLastLoadedUrl());
        waitFor(() -> report.findViewById(R.id.btnRightImg).isShown());

        ActivityDetailActivity cancelled = fromAd("10", "秋季登高活动", 1, 2);
        waitFor(() -> textOrEmpty(cancelled, R.id.state2).equals("已取消"));
        assertFalse(cancelled.findViewById(R.id.bottomLayout).isShown());
        assertFalse(cancelled.findViewById(R.id.btnRightTxt).isShown());
        assertNull(joinOf(me, "10"));

        MainActivity main = mainScreen();
        tab(main, "活动");
        ChallengeRunDetailActivity run = open(listed(main, "三十天跑步挑战"));
        waitFor(() -> textOrEmpty(run, R.id.challenge_ard_tv_progess_sb_value).equals("0%"));
        assertTrue(run.findViewById(R.id.challenge_ard_tv_challenge_title).isShown());
        assertTrue(run.findViewById(R.id.challenge_ard_tv_sponsor_name).isShown());
        waitFor(() -> !run.findViewById(R.id.challenge_ard_tv_record_rv).isShown());
        assertTrue(run.findViewById(R.id.challenge_ard_tv_challenge_title).isShown());
        run.findViewById(R.id.challenge_ard_tv_detail).performClick();
        ChallengeDetailActivity detail = next(run);
        waitFor(() -> textOrEmpty(detail, R.id.challenge_a_detail_tv_join_num).equals("1人报名"));
        assertFalse(detail.findViewById(R.id.challenge_a_detail_layout_join_layout).isShown());
        assertFalse(detail.findViewById(R.id.btnRightImg).isShown());
    }

    /** A full activity or challenge takes no one more: the screen says so and stays as it was. */
    @Test
    public void joiningAFullActivityIsRefused() {
        JSONObject me = login();
        JSONObject mate = user("13900000001", PASSWORD);
        for (String id : new String[]{"1", "5"}) {
            backend.store().get("activity", id).put("personLimit", 1);
            joined(mate, id);
        }
        ActivityDetailActivity single = fromAd("1", "万步健走挑战", 1, 2);
        waitFor(() -> single.findViewById(R.id.btnJoin).isShown());
        single.findViewById(R.id.btnJoin).performClick();
        waitFor(() -> banners(single).contains("活动人数已达到上限"));
        assertTrue(single.findViewById(R.id.btnJoin).isShown());
        assertNull(joinOf(me, "1"));

        MainActivity main = mainScreen();
        tab(main, "活动");
        ChallengeDetailActivity challenge = open(listed(main, "七日步数挑战"));
        waitFor(() -> textOrEmpty(challenge, R.id.challenge_a_detail_tv_join_num).equals("1人报名"));
        challenge.findViewById(R.id.challenge_a_detail_btn_join).performClick();
        SecurityCodeDF code = waitFor(() -> (SecurityCodeDF) challenge.getSupportFragmentManager().findFragmentByTag("Security Code"));
        waitFor(() -> code.getView() == null ? null : first(code.getView(), EditText.class)).setText("1234");
        waitFor(() -> banners(challenge).contains("活动人数已达到上限"));
        assertTrue(challenge.findViewById(R.id.challenge_a_detail_btn_join).isShown());
        assertNull(joinOf(me, "5"));
    }

    /** A running map counts the metres run, in kilometres; a team map shows my team's figures. */
    @Test
    public void aTeamMapCountsTheMetresRun() {
        JSONObject me = login();
        ran(me, 0, 3500);
        MainActivity main = mainScreen();
        tab(main, "活动");
        ActivityMapActivity map = open(listed(main, "团队接力跑"));
        waitFor(() -> textOrEmpty(map, R.id.message).equals("距离下一站\"湘湖\"6.50公里"));
        assertEquals("3.50", textOrEmpty(map, R.id.allStep));
        assertEquals("公里", textOrEmpty(map, R.id.allStepUnit));
        assertEquals("10.00", textOrEmpty(map, R.id.targetStep));
        assertEquals("41", joinOf(me, "4").getString("teamId"));
        map.findViewById(R.id.gotoTeam).performClick();
        Activity team = next(map);
        waitFor(() -> textOrEmpty(team, R.id.teamName).equals("飞毛腿"));
        assertEquals("3.50公里", textOrEmpty(team, R.id.totalDistance));
        assertEquals("共1人", textOrEmpty(team, R.id.totalParticipationNum));
    }

    // ---------------------------------------------------------------- helpers

    /** The user takes part in an activity, as the stand-in stores it. */
    private void joined(JSONObject user, String activityId) {
        JSONObject join = new JSONObject();
        join.put("activityId", activityId);
        join.put("userId", user.getString("id"));
        join.put("joinTime", System.currentTimeMillis());
        backend.store().insert("activityJoin", join);
    }

    /** A run the user made early that many days ago, as the run area stores it. */
    private void ran(JSONObject user, int daysAgo, int metres) {
        JSONObject run = new JSONObject();
        run.put("userId", user.getString("id"));
        run.put("runType", 1);
        run.put("distance", metres);
        long start = LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 60000;
        run.put("startTime", start);
        run.put("endTime", start + 600000);
        backend.store().insert("runReport", run);
    }

    /** Today's steps of the user, as the home tab's upload stores them. */
    private void walked(JSONObject user, int steps) {
        JSONObject total = new JSONObject();
        total.put("userId", user.getString("id"));
        total.put("day", LocalDate.now().toString());
        total.put("source", 1);
        total.put("steps", steps);
        total.put("syncTime", System.currentTimeMillis());
        backend.store().insert("stepTotal", total);
    }

    private static JSONObject joinOf(JSONObject user, String activityId) {
        for (JSONObject join : backend.store().find("activityJoin", "activityId", activityId)) {
            if (user.getString("id").equals(join.getString("userId"))) {
                return join;
            }
        }
        return null;
    }

    /** The home tab's ad of an activity (AdPictureDialog) tapped: the screen it opens. */
    private static <A extends Activity> A fromAd(String activityId, String name, int classify, int form) {
        AdPicture ad = new AdPicture();
        ad.setType(1);
        ad.setPicture("");
        ad.setExt("{\"activityId\":\"" + activityId + "\",\"name\":\"" + name + "\",\"classify\":" + classify
                + ",\"form\":" + form + "}");
        Activity dialog = open(new Intent(RuntimeEnvironment.getApplication(), AdPictureDialog.class).putExtra(AdPictureDialog.DATA, ad));
        dialog.findViewById(R.id.gotoWhere).performClick();
        return next(dialog);
    }

    /** The station of the map activity the user reached (and maybe answered), as stored. */
    private static JSONObject station(JSONObject user, int siteId) {
        for (JSONObject done : backend.store().find("activityBreak", "siteId", siteId)) {
            if (user.getString("id").equals(done.getString("userId"))) {
                return done;
            }
        }
        return null;
    }

    /** The screen the activity started next (time passing till then). */
    private static Intent started(Activity activity) {
        return after(() -> shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Lets time pass on the main thread, 100 ms a step, the stand-in's answers coming in between,
     * until the condition gives a value.
     */
    private static <T> T after(Callable<T> condition) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The screen opened for a result has finished: its result goes back, as the system does. */
    private static void back(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Clicks the activity of that name in the lists of tab 3; returns the screen it started. */
    private static Intent listed(MainActivity main, String name) {
        waitFor(() -> shown(main, R.id.hisListView));
        for (int id : new int[]{R.id.mineListView, R.id.hotListView, R.id.hisListView}) {
            ListView list = shown(main, id);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (name.equals(name(list, i))) {
                    return click(main, list, i);
                }
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    /** The rows a list shows (a list view's from its adapter, the others' laid out). */
    private static List<View> rows(ViewGroup list) {
        List<View> rows = new ArrayList<>();
        if (list instanceof ListView) {
            for (int i = 0; i < ((ListView) list).getAdapter().getCount(); i++) {
                rows.add(((ListView) list).getAdapter().getView(i, null, list));
            }
            return rows;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of the view of that id in each row (the rows themselves for id 0). */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            View view = id == 0 ? row : row.findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The program started from its launcher, reaching the main screen. */
    private MainActivity mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return next(launcher);
    }

    /** Clicks the tab bar's tab of that title. */
    private static void tab(Activity main, String title) {
        View text = withText(main.findViewById(R.id.tabBar), title);
        ((View) text.getParent().getParent()).performClick();
    }

    private static ListView shown(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
    }

    private static String name(ListView list, int position) {
        return ((cn.dalmero.cucurbithealth.model.bean.activity.Activity) list.getAdapter().getItem(position)).getActivityName();
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(name(list, i))) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Clicks a list row; returns the screen it started (null when none). */
    private static Intent click(Activity activity, ListView list, int position) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the screen started before (a permission request, say)
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the screen's view of that id, or "" while the screen has no such view (a page not made yet). */
    private static String textOrEmpty(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
