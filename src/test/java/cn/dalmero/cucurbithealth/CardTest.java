/*
 * Tests the health-archive tab of MainActivity and the card screens it leads to, against the
 * backend's seed content. Each test logs in through managedUser, may add records with store or
 * edit stored records in place, then reaches the tab with archiveTab and moves between screens
 * with press, click and clickRow. Those helpers clear the intents already started before each
 * click, so next() opens the screen that click started and not a leftover one. Lists are read
 * through their adapters (row, boundRow, pageView), which bind fresh row views instead of reading
 * laid-out children. Data a screen should show is set up before that screen opens, or the tab is
 * shown again to reload it.
 */
package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CardHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CruxIndexInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CruxIndexInfoHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CruxListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAcmewayActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessAdultActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessCompositionActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.CustomFitnessPostureActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.DrugSituationListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.EnlargeImageviewActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.FitnessListReportActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.InterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.InterveneSchemeListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.RiskFactorHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.RiskFactorListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageInterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryDetailMore4Activity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryDetailMore5Activity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryDetailMore7Activity;
import cn.dalmero.cucurbithealth.ui.activity.card.StageSummaryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.card.VIPCardInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureActivity;
import cn.dalmero.cucurbithealth.ui.fragment.MainHealthCardFragment;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health archive (tab 2) and the card screens, against the stand-in's seed content. */
public class CardTest extends AppTest {

    /** The main screen, as archiveTab() opened it. */
    private MainActivity main;

    /** A logged-in user whose health manager's content (seed/card.json) is served (customType 2). */
    private JSONObject managedUser() {
        // login() stores the user with customType 0 and has finished logging in before this
        // change. The tests then expect type-2 content, so the change is made on the object login
        // returned from the store.
        JSONObject user = login();
        user.put("customType", 2);
        return user;
    }

    /**
     * Builds a record owned by the user: userId is the id the stored user carries, and dataTime is
     * now, so the record falls on the newest day. The varargs alternate name and value, e.g.
     * ("heartRate", 66) gives {userId, dataTime, heartRate: 66}. An odd count throws
     * ArrayIndexOutOfBoundsException on fields[i + 1], and a name that is not a String throws
     * ClassCastException.
     */
    private void store(String table, JSONObject user, Object... fields) {
        JSONObject record = new JSONObject();
        record.put("userId", user.getString("id"));
        // A later pair named userId or dataTime replaces these values, since put overwrites.
        record.put("dataTime", System.currentTimeMillis());
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        backend.store().insert(table, record);
    }

    /** MainActivity as the launcher reaches it, switched to tab 2 with the tab bar; the tab's view once loaded. */
    private View archiveTab() {
        Application app = RuntimeEnvironment.getApplication();
        // open() builds the launcher's screen, and next() opens the screen that one started, which
        // is the main screen for a logged-in user.
        main = next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        showTab(main, "健康档案");
        // The tab's fragment gets its view only after the main looper runs, so waitFor idles the
        // looper until a MainHealthCardFragment with a view turns up.
        View tab = waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainHealthCardFragment && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
        // Loading counts as done once the progress view is hidden and the refresh layout is shown.
        // Checking only one of them could pass before the data arrives.
        waitFor(() -> tab.findViewById(R.id.progressLoad).getVisibility() != View.VISIBLE
                && tab.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE);
        return tab;
    }

    private static void showTab(MainActivity main, String title) {
        // The result of clickText is ignored. If no tab has that title nothing is clicked, and
        // archiveTab then fails on its ten-second wait.
        clickText(main.findViewById(R.id.tabBar), title);
    }

    /**
     * Depth-first search for the first TextView whose text equals the title exactly. true stops
     * the search at that match; false means the subtree has none.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            ((View) view.getParent().getParent()).performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen a button of the given screen starts, opened. */
    private static <A extends Activity> A click(Activity from, View button) {
        // Clicks first and only then waits, through next(), for the screen that click started.
        press(from, button);
        return next(from);
    }

    /** Clicks a view as a user would, a while after the last click (ButterKnife ignores a click that follows another at once). */
    private static void press(Activity from, View view) {
        // Running the main looper first lets the frame ButterKnife waits for pass, so this click
        // is not dropped as a second click in the same frame.
        ShadowLooper.idleMainLooper();
        // Clearing the started intents makes sure the next intent read is one started by this
        // click.
        shadowOf(from).clearNextStartedActivities();
        view.performClick();
    }

    /** Waits until a view's text is shown, and returns it. */
    private static String waitText(Activity activity, int id) {
        // Empty text counts as not loaded yet. A view whose loaded text really is empty would make
        // this time out.
        return waitFor(() -> {
            String text = text(activity, id);
            return text.isEmpty() ? null : text;
        });
    }

    /** A list's row as its adapter binds it, once the list has rows. */
    private static View row(AbsListView list, int position) {
        // getView with a null convertView inflates a new row, not the one on screen. State changed
        // by pressing parts of it shows only on this copy, which is why tests assert on the same
        // copy they pressed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    /** The number of rows of a list, once it has some. */
    private static int rows(AbsListView list) {
        // Waits for at least one row, so a list that stays empty fails on the timeout instead of
        // returning 0.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getCount();
    }

    private static <A extends Activity> A clickRow(Activity from, ListView list, int position) {
        // The row is built before the started intents are cleared, since row() runs the looper
        // while it waits.
        View row = row(list, position);
        shadowOf(from).clearNextStartedActivities();
        // The position is passed as the item id as well.
        list.performItemClick(row, position, position);
        return next(from);
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void archiveOverview() {
        JSONObject user = managedUser();
        // The height is set before the tab loads. It shows later in the normal user's profile as
        // 172cm.
        user.put("height", 172f);
        // Type 1 with indexValue 76.5 is expected as the tab's weight reading.
        store("weight", user, "type", 1, "indexValue", 76.5f);
        View tab = archiveTab();

        assertEquals("慢病管理服务卡", text(tab, R.id.cardName));
        assertEquals("进行中", text(tab, R.id.cardState));
        assertEquals("76.5", text(tab, R.id.weightValue1));
        assertEquals("5个", text(tab, R.id.rfValue));
        assertEquals("2", text(tab, R.id.pftValue1));
        assertTrue(text(tab, R.id.mrName), text(tab, R.id.mrName).endsWith("年体检报告(市第一人民医院体检中心)"));
        // Only the intent is checked here, so it is read straight from the shadow rather than
        // opened with next().
        press(main, tab.findViewById(R.id.gotoGanYu));
        assertEquals(InterveneSchemeListActivity.class.getName(), className(shadowOf(main).getNextStartedActivity()));

        // A normal user: the profile instead of the card, no manager-made sections.
        user.put("customType", 0);
        // Showing another tab and coming back makes the archive tab load again, now with
        // customType 0. The wait below then sees the normal layout.
        showTab(main, "健康行动");
        showTab(main, "健康档案");
        waitFor(() -> tab.findViewById(R.id.normalLayout).getVisibility() == View.VISIBLE);
        // Period.getYears counts only whole years from the birthday to today in the system zone.
        // The profile's age is expected to count the same way.
        int age = Period.between(LocalDate.of(1990, 1, 1), LocalDate.now(ZoneId.systemDefault())).getYears();
        assertEquals("张三", text(tab, R.id.normalName));
        assertEquals("男", text(tab, R.id.normalSex));
        assertEquals(age + "岁", text(tab, R.id.normalAge));
        assertEquals("172cm", text(tab, R.id.normalHeight));
        assertEquals(View.GONE, tab.findViewById(R.id.vipLayout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.vipLayout2).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rfLayout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.pftLayout).getVisibility());
    }

    /** The overview's readings (newest day, a page per monitoring point), unread counts and entries. */
    @Test
    public void readingsCountsAndEntries() {
        JSONObject user = managedUser();
        // Two readings at monitoring points 1 and 2 give two pages in the blood-pressure pager,
        // one per point.
        store("bloodPressure", user, "monitorPoint", 1, "systolic", 128, "diastolic", 82, "heartRate", 70);
        store("bloodPressure", user, "monitorPoint", 2, "systolic", 135, "diastolic", 88, "heartRate", 72);
        // Both sugar readings share one page and show as "before/after", i.e. 5.6/7.8.
        store("bloodSugar", user, "monitorPoint", 1, "bloodSugar", 5.6f);
        store("bloodSugar", user, "monitorPoint", 2, "bloodSugar", 7.8f);
        store("hrRest", user, "heartRate", 66);
        View tab = archiveTab();

        ViewPager pressures = tab.findViewById(R.id.viewPager2);
        assertEquals(2, pressures.getAdapter().getCount());
        assertEquals("128/82", text(page(pressures, 0), R.id.weightValue1));
        assertEquals("上午", text(tab, R.id.weightValue2));
        assertEquals("1/2", text(tab, R.id.weightIndex2));
        // Moving the pager updates the shared labels beside it: the point's name and "page/total",
        // here 2/2.
        pressures.setCurrentItem(1);
        assertEquals("下午", text(tab, R.id.weightValue2));
        assertEquals("2/2", text(tab, R.id.weightIndex2));
        ViewPager sugars = tab.findViewById(R.id.viewPager3);
        assertEquals(1, sugars.getAdapter().getCount());
        assertEquals("5.6/7.8", text(page(sugars, 0), R.id.weightValue1));
        assertEquals("早餐", text(tab, R.id.weightValue3));
        assertEquals("66", text(tab, R.id.heartValue));

        // Unread manager messages (seed/message.json) per entry; medication has no message type.
        assertEquals("1", waitFor(() -> tab.findViewById(R.id.tvMessageCountWeiXian).getVisibility() == View.VISIBLE
                ? text(tab, R.id.tvMessageCountWeiXian) : null));
        assertEquals("1", text(tab, R.id.tvMessageCountGanYu));
        assertEquals("1", text(tab, R.id.tvMessageCountMr));
        assertEquals(View.GONE, tab.findViewById(R.id.tvMessageCountYongYao).getVisibility());

        press(main, tab.findViewById(R.id.monitorLayout2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BloodPressureActivity.class.getName(), className(intent));
        // The screen is started with the dataTime of the second blood-pressure record in the
        // store's list as its date extra.
        assertEquals(backend.store().list("bloodPressure").get(1).getLongValue("dataTime"), intent.getLongExtra("date", 0));

        FitnessListReportActivity reports = click(main, tab.findViewById(R.id.fMainHealthCardLayout2));
        // The body-composition tab is preselected when the screen is reached from this entry.
        assertEquals(FitnessListReportActivity.INDEX_BODY, ((ViewPager) reports.findViewById(R.id.viewPager)).getCurrentItem());

        // The banner: the newest report of each kind; the second one is the body composition.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        press(main, page(banner, 1));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomFitnessCompositionActivity.class.getName(), className(intent));
        // The report is handed over as a serialized FitnessResult; id 4 is that body-composition
        // report in the seed data.
        assertEquals(4, ((FitnessResult) intent.getSerializableExtra("fitnessResult")).getId());

        CruxIndexInfoActivity report = click(main, tab.findViewById(R.id.gotoMrDetail));
        assertEquals("市第一人民医院体检中心", text(report, R.id.cardCruxIndexInfoTvSubTitle));
        // The index list of the newest medical report has seven rows.
        assertEquals(7, rows(report.findViewById(R.id.ex_listView)));
    }

    private static View page(ViewPager pager, int position) {
        // Works only for pagers whose adapter returns the page view itself. Fragment pagers need
        // pageView instead.
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void serviceCardAndHistory() {
        managedUser();
        View tab = archiveTab();
        VIPCardInfoActivity card = click(main, tab.findViewById(R.id.vipLayout));
        assertEquals("慢病管理服务卡", waitText(card, R.id.aVIPCardInfoTvCardName));
        assertEquals("进行中", text(card, R.id.aVIPCardInfoTvCardState));
        assertEquals("张三", text(card, R.id.aVIPCardInfoTvUserName));
        assertEquals("李敏", text(card, R.id.aVIPCardInfoTvDoctorName));

        CardHistoryActivity history = click(card, card.findViewById(R.id.btnRightTxt));
        RecyclerView list = history.findViewById(R.id.ACardHistoryRV);
        // boundRow waits until the list has at least two rows; the count is checked afterwards.
        View second = boundRow(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("体重管理服务卡", text(second, R.id.iCardHistoryTvCardName));
        assertEquals("已到期", text(second, R.id.iCardHistoryTvState));

        // A card the user no longer has: the error, then a retry once it is theirs again.
        JSONObject user = backend.store().first("user", "phone", PHONE);
        user.put("customType", 0);
        VIPCardInfoActivity gone = click(main, tab.findViewById(R.id.vipLayout));
        waitFor(() -> gone.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        user.put("customType", 2);
        // The retry runs after customType is back to 2, so it must bring the content back and hide
        // the error layout.
        press(gone, gone.findViewById(R.id.btnRetryLoad));
        assertEquals("慢病管理服务卡", waitText(gone, R.id.aVIPCardInfoTvCardName));
        assertEquals(View.GONE, gone.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, gone.findViewById(R.id.aVIPCardInfoContent).getVisibility());

        // An old card opens without its own history button.
        VIPCardInfoActivity old = click(history, second);
        // The click reaches the listener set on the bound copy second, which opens that older
        // card.
        assertEquals("已到期", waitText(old, R.id.aVIPCardInfoTvCardState));
        assertEquals(View.GONE, old.findViewById(R.id.btnRightTxt).getVisibility());
    }

    /** A demand of the card given without indexes: the card and its demands still show. */
    @Test
    public void demandWithoutIndexes() {
        managedUser();
        // Changed before anything loads: the second demand of the first stored card loses its
        // index list, and both demands must still be listed.
        backend.store().list("cardServiceCard").get(0).getJSONArray("demandList").getJSONObject(1).remove("indexList");
        View tab = archiveTab();
        VIPCardInfoActivity card = click(main, tab.findViewById(R.id.vipLayout));
        assertEquals("慢病管理服务卡", waitText(card, R.id.aVIPCardInfoTvCardName));
        assertEquals(2, rows(card.findViewById(R.id.aVIPCardInfoLV)));
    }

    @Test
    public void medicalReports() {
        managedUser();
        View tab = archiveTab();
        CruxListActivity reports = click(main, tab.findViewById(R.id.gotoMr));
        ListView list = reports.findViewById(R.id.listView);
        // Both reports start out unread in the seed data.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvNewMessage).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvNewMessage).getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        CruxIndexInfoActivity detail = clickRow(reports, list, 0);
        ListView indexes = detail.findViewById(R.id.ex_listView);
        View first = row(indexes, 0);
        assertEquals(7, indexes.getAdapter().getCount());
        assertEquals("收缩压", text(first, R.id.tv_indexName));
        assertEquals("142", text(first, R.id.tv_indexValue));
        assertEquals("高", text(first, R.id.tv_indexValueIcon));

        // Opened again, the report read is no longer new.
        CruxListActivity again = click(main, tab.findViewById(R.id.gotoMr));
        ListView list2 = again.findViewById(R.id.listView);
        assertEquals(View.GONE, row(list2, 0).findViewById(R.id.tvNewMessage).getVisibility());
        assertEquals(View.VISIBLE, row(list2, 1).findViewById(R.id.tvNewMessage).getVisibility());

        CruxIndexInfoHistoryActivity compare = click(again, again.findViewById(R.id.btnRightTxt));
        ListView names = compare.findViewById(R.id.listView);
        assertEquals("指标", text(row(names, 0), R.id.itemName));
        // Two header rows (date and source) plus the seven indexes.
        assertEquals(2 + 7, names.getAdapter().getCount());
        RecyclerView columns = columns(compare);
        assertEquals(2, columns.getAdapter().getItemCount());
        // A column per report, newest first, its cells in the rows of the index column: date,
        // source, then the indexes (the older report has no 总胆固醇).
        ListView newest = boundRow(columns, 0).findViewById(R.id.listView);
        ListView older = boundRow(columns, 1).findViewById(R.id.listView);
        assertEquals("142", text(row(newest, 2), R.id.itemName));
        assertEquals("高", text(row(newest, 2), R.id.itemFlag));
        assertEquals("136", text(row(older, 2), R.id.itemName));
        assertEquals("总胆固醇", text(row(names, 7), R.id.itemName));
        assertEquals("5.1", text(row(newest, 7), R.id.itemName));
        // The older report lacks that index, so its cell shows the placeholder "--".
        assertEquals("--", text(row(older, 7), R.id.itemName));
    }

    @Test
    public void riskFactors() {
        managedUser();
        View tab = archiveTab();
        RiskFactorListActivity risks = click(main, tab.findViewById(R.id.gotoWeiXian));
        ListView list = risks.findViewById(R.id.listView);
        View classify = row(list, 1);
        PieChart pie = (PieChart) row(list, 0).findViewById(R.id.pieChart);
        // The pie's center text is read from PieChart's private field mCenterText through
        // reflection, with its line break.
        assertEquals("5个\n危险因素", ReflectionHelpers.getField(pie, "mCenterText").toString());
        assertEquals("生活方式(2个)", text(classify, R.id.typeName));

        RiskFactorHistoryActivity history = click(risks, risks.findViewById(R.id.btnRightTxt));
        RecyclerView columns = columns(history);
        assertEquals(2, columns.getAdapter().getItemCount());
        // The history marks the risk-factor messages read.
        assertEquals(1, backend.store().first("message", "messageType", 9).getIntValue("status"));
    }

    @Test
    public void medication() {
        managedUser();
        View tab = archiveTab();
        DrugSituationListActivity drugs = click(main, tab.findViewById(R.id.gotoYongYao));
        ListView list = drugs.findViewById(R.id.listView);
        View drug = row(list, 1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("二甲双胍缓释片", text(drug, R.id.tv_medicationName));
        // Pressing the header of the bound row copy expands the detail of that same copy, which is
        // asserted next.
        press(drugs, drug.findViewById(R.id.rel_medication));
        assertEquals(View.VISIBLE, drug.findViewById(R.id.lin_medicationDetail).getVisibility());
        assertEquals("口服", text(drug, R.id.tv_dosage));
        assertEquals("2次/天", text(drug, R.id.tv_takeTime));
        assertEquals("饭后", text(drug, R.id.tv_medicationTime));
    }

    @Test
    public void interventionSchemes() {
        managedUser();
        View tab = archiveTab();
        InterveneSchemeListActivity schemes = click(main, tab.findViewById(R.id.gotoGanYu));
        RecyclerView list = schemes.findViewById(R.id.aSchemeListRV);
        View scheme = boundRow(list, 0);
        assertEquals("控制血糖/减轻体重", text(scheme, R.id.desc));
        // Each scheme row holds its own nested list of stages.
        RecyclerView stages = scheme.findViewById(R.id.iCruxListRV);
        assertEquals(2, stages.getAdapter().getItemCount());

        InterveneSchemeDetailActivity detail = click(schemes, scheme);
        ViewPager pages = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        waitFor(() -> pages.getAdapter() != null);
        // The adapter is set only once the scheme has loaded, hence the wait before reading page
        // titles.
        assertEquals("存在的问题", pages.getAdapter().getPageTitle(0));
        assertEquals("解决方案", pages.getAdapter().getPageTitle(1));
        View problems = pageView(pages, 0);
        assertEquals("二级低危", text(problems, R.id.value1));
        assertEquals("低风险", text(problems, R.id.fCardDetailProblemTvLevel));
        assertEquals(View.VISIBLE, problems.findViewById(R.id.layout11).getVisibility());
        assertEquals(View.VISIBLE, problems.findViewById(R.id.layout2).getVisibility());
        assertEquals(3, rows(problems.findViewById(R.id.listView2)));
        ListView interventions = pageView(pages, 1).findViewById(R.id.listView1);
        assertEquals("运动干预", text(row(interventions, 0), R.id.title));
        assertEquals(2, interventions.getAdapter().getCount());

        // Unfolding the scheme row comes before a stage row is clicked.
        press(schemes, scheme.findViewById(R.id.layoutFold));
        StageInterveneSchemeDetailActivity stage = click(schemes, boundRow(stages, 1));
        assertEquals("中等强度有氧加抗阻", waitText(stage, R.id.stageISDTvSpot));
        assertEquals("低脂控糖饮食", text(stage, R.id.stageISDTvDiet));
        ViewPager stagePages = stage.findViewById(R.id.id_stickynavlayout_viewpager);
        assertEquals("运动干预原则", stagePages.getAdapter().getPageTitle(0));
        View sport = pageView(stagePages, 0);
        assertEquals("目的：降低体脂，改善胰岛素敏感性", text(sport, R.id.stageISTvIntent));
        assertEquals("抗阻训练", text(boundRow((RecyclerView) sport.findViewById(R.id.stageISRv), 1), R.id.stageISItemContentTvTitle));
        View diet = pageView(stagePages, 1);
        assertEquals("注意事项", text(boundRow((RecyclerView) diet.findViewById(R.id.stageISRv), 1), R.id.stageISItemContentTvTitle));
    }

    @Test
    public void stageSummaries() {
        JSONObject user = managedUser();
        // One blood-pressure reading, which the summary detail's reading section shows as 128.
        store("bloodPressure", user, "monitorPoint", 1, "systolic", 128, "diastolic", 82, "heartRate", 70);
        View tab = archiveTab();
        StageSummaryListActivity summaries = click(main, tab.findViewById(R.id.gotoJieDuan));
        ListView list = summaries.findViewById(R.id.listView);
        View first = row(list, 0);
        assertEquals("第一阶段小结", text(first, R.id.desc));
        // The date line ends with the stage length in days.
        assertTrue(text(first, R.id.date).endsWith("(30天)"));

        StageSummaryDetailActivity detail = clickRow(summaries, list, 0);
        assertEquals("健康管理师：李敏", waitText(detail, R.id.manager));
        assertTrue(text(detail, R.id.summary).startsWith("本阶段运动执行较好"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout8).getVisibility());
        assertEquals("128", text(detail, R.id.value811));

        // More data: the two medical reports, and the somatosensory tests, the later against the first.
        StageSummaryDetailMore4Activity reports = click(detail, detail.findViewById(R.id.btnMore4));
        assertEquals(2, columns(reports).getAdapter().getItemCount());
        StageSummaryDetailMore5Activity tests = click(detail, detail.findViewById(R.id.btnMore5));
        // Column 1 is the later test; its value is shown against the first test, here with the
        // flag for a rise.
        View later = boundRow(columns(tests), 1);
        assertEquals("68(中等)", text(later, R.id.itemValue1));
        assertEquals("升", text(later, R.id.itemFlag1));
        StageSummaryDetailMore7Activity inBody = click(detail, detail.findViewById(R.id.btnMore7));
        assertEquals("71", text(boundRow(columns(inBody), 1), R.id.itemValue1));
    }

    /**
     * A summary without its text, its first report missing a value of a later row and its last
     * report one of an earlier row: the detail and the reports still show.
     */
    @Test
    public void summaryGaps() {
        managedUser();
        // The first stored summary is edited in place before any screen loads it. Its text is
        // removed and one index value is blanked in each of its first two reports.
        JSONObject summary = backend.store().list("cardSummary").get(0);
        summary.remove("summary");
        summary.getJSONArray("cruxIndexList").getJSONObject(0).getJSONArray("indexList").getJSONObject(1).put("indexValue", "");
        summary.getJSONArray("cruxIndexList").getJSONObject(1).getJSONArray("indexList").getJSONObject(0).put("indexValue", "");
        View tab = archiveTab();
        StageSummaryListActivity summaries = click(main, tab.findViewById(R.id.gotoJieDuan));
        StageSummaryDetailActivity detail = clickRow(summaries, summaries.findViewById(R.id.listView), 0);
        assertEquals("健康管理师：李敏", waitText(detail, R.id.manager));
        assertEquals(View.GONE, detail.findViewById(R.id.layout1).getVisibility());
        // The blanked value shows as empty text rather than breaking the row.
        assertEquals("", text(row((ListView) detail.findViewById(R.id.listView4), 0), R.id.value42));

        StageSummaryDetailMore4Activity reports = click(detail, detail.findViewById(R.id.btnMore4));
        ListView later = boundRow(columns(reports), 1).findViewById(R.id.listView);
        // Only the blanked cell is empty; the later report's other values still line up in their
        // rows.
        assertEquals("1.9", text(row(later, 2), R.id.itemName));
    }

    private static RecyclerView columns(Activity activity) {
        // These screens wrap their list in PullRefreshRecyclerView; getRefreshableView returns the
        // inner RecyclerView that holds the adapter.
        return ((PullRefreshRecyclerView) activity.findViewById(R.id.pRecycleView)).getRefreshableView();
    }

    @Test
    public void fitnessReports() {
        managedUser();
        // saveFile stores the bytes and answers with a url. That url is set as the front photo of
        // fitness record 3, the posture report.
        String front = backend.saveFile("front.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}).getString("url");
        backend.store().get("cardFitness", 3).getJSONObject("detail").getJSONObject("front").put("frontFile", front);
        View tab = archiveTab();
        FitnessListReportActivity reports = click(main, tab.findViewById(R.id.gotoPft));
        ViewPager pages = reports.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());

        // Tab 0 holds two reports, the first opening the Acmeway screen and the second the adult
        // test screen.
        CustomFitnessAcmewayActivity acmeway = click(reports, boundRow(reportList(reports, 0), 0));
        assertEquals("72分", waitText(acmeway, R.id.value3));
        assertEquals("综合评级-良好", text(acmeway, R.id.evaluation));

        CustomFitnessAdultActivity adult = click(reports, boundRow(reportList(reports, 0), 1));
        assertEquals("62", waitText(adult, R.id.score));
        assertEquals("3", text(adult, R.id.value1));
        assertEquals("(中等)", text(adult, R.id.value2));

        CustomFitnessCompositionActivity composition = click(reports, boundRow(reportList(reports, 1), 0));
        assertEquals("76.5kg", waitText(composition, R.id.value1));

        CustomFitnessPostureActivity posture = click(reports, boundRow(reportList(reports, 2), 0));
        assertEquals("整体体态良好", waitText(posture, R.id.value1));
        // The front photo, enlarged; a tap closes it.
        EnlargeImageviewActivity photo = click(posture, posture.findViewById(R.id.pic3));
        // The enlarged screen gets the url unchanged as its frontFile extra.
        assertEquals(front, photo.getIntent().getStringExtra("frontFile"));
        photo.findViewById(R.id.touchImageView).performClick();
        assertTrue(photo.isFinishing());
    }

    /**
     * The fitness reports of a managed user: a pull to refresh shows the changed list, and the
     * screen rebuilt by the system still shows each tab's own kind of report.
     */
    @Test
    public void fitnessReportsRefreshAndRebuild() {
        managedUser();
        // Opened straight from an intent, without the archive tab, with the managed user logged
        // in.
        ActivityController<FitnessListReportActivity> screen =
                Robolectric.buildActivity(FitnessListReportActivity.class, intent(FitnessListReportActivity.class)).setup();
        RecyclerView list = reportList(screen.get(), 0);
        // Waits for exactly two rows, so the count after the delete shows the refresh and not the
        // first load.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Removing record 2 changes the list the refresh will fetch.
        backend.store().delete("cardFitness", 2);
        // The report list sits directly in the SmartRefreshLayout, which is the view that takes
        // the gesture.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        pullToRefresh(refresh);
        // The refresh starts as soon as the finger is released, before any answer comes back.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());

        // recreate() destroys and rebuilds the screen as the system does; the pager's fragments
        // are restored, not created from scratch.
        screen.recreate();
        View body = pageView(screen.get().findViewById(R.id.viewPager), 1);
        RecyclerView bodyList = body.findViewById(R.id.listView);
        // Waits for either outcome, so a rebuilt tab that wrongly shows no data fails the next
        // assertion instead of timing out.
        waitFor(() -> bodyList.getAdapter() != null || body.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, body.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals("人体成分分析", text(boundRow(bodyList, 0), R.id.tv_typeName));
    }

    /** An intervention scheme of the medium second-level risk shows that level. */
    @Test
    public void schemeOfMediumRisk() {
        managedUser();
        // The risk level is changed on the stored scheme before its screen opens.
        backend.store().get("cardScheme", "IS20240001").put("riskLevel", "TWO_WARNING_MEDIUM");
        Intent intent = intent(InterveneSchemeDetailActivity.class);
        // The detail screen takes the scheme id as an extra, so it opens without going through the
        // scheme list.
        intent.putExtra(InterveneSchemeDetailActivity.INTERVENE_SCHEME_ID, "IS20240001");
        InterveneSchemeDetailActivity detail = open(intent);
        ViewPager pages = detail.findViewById(R.id.id_stickynavlayout_viewpager);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals("二级中危", text(pageView(pages, 0), R.id.value1));
    }

    /** The report list of a tab of the fitness report screen. */
    private static RecyclerView reportList(FitnessListReportActivity reports, int page) {
        // The pager's page is a fragment, so its list is found through pageView.
        return pageView(reports.findViewById(R.id.viewPager), page).findViewById(R.id.listView);
    }

    /** The view of the fragment on a page of a ViewPager. */
    private static View pageView(ViewPager pages, int position) {
        // For a fragment adapter instantiateItem returns the fragment, whose view exists only
        // after the looper has run; waitFor idles until getView is not null.
        Fragment fragment = (Fragment) pages.getAdapter().instantiateItem(pages, position);
        return waitFor(fragment::getView);
    }
}
