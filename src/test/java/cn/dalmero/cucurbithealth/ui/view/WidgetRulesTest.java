package cn.dalmero.cucurbithealth.ui.view;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.CruIndexItemModel;
import cn.dalmero.cucurbithealth.model.bean.card.HealthyReportCustomModel;
import cn.dalmero.cucurbithealth.model.bean.card.SummaryDetailChartData;
import cn.dalmero.cucurbithealth.model.bean.monitor.CompositionInfo;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardCruxHistoryRightItemAdapter;
import cn.dalmero.cucurbithealth.ui.view.calendar.CustomCalendar;
import cn.dalmero.cucurbithealth.ui.view.calendar.dao.CalendarDecoratorDao;
import cn.dalmero.cucurbithealth.ui.view.chart.CycChartView;
import cn.dalmero.cucurbithealth.ui.view.composition.BodyDataLineChartView;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The widgets' rules that the area tests do not reach: the ruler's ends and its change reports,
 * what the charts draw and show on a tap or drag, the report calendar's month pages, the body
 * data chart on a decimal comma and the report comparison's cells.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    /** The ruler stays within its range, and reports a value only when the mark lands on another tick. */
    @Test
    public void rulerRangeAndReports() {
        HeightRulerView ruler = new HeightRulerView(RuntimeEnvironment.getApplication());
        ruler.setParam(7, 14, 14, 7, 6, 12);
        List<Float> reported = new ArrayList<>();
        ruler.setValueChangeListener(reported::add);

        ruler.initViewParam(300, 100, 240, 10);
        assertEquals(240f, ruler.getValue(), 0f);
        ruler.initViewParam(170, 100, 240, 10);
        drag(ruler, 3);            // under half a tick: snaps back, nothing reported
        drag(ruler, 5 * 7);        // five ticks on
        drag(ruler, 200 * 7);      // past the end
        drag(ruler, -500 * 7);     // back past the start
        assertEquals(Arrays.asList(175f, 240f, 100f), reported);
        assertEquals(100f, ruler.getValue(), 0f);
    }

    /** A month page of the report calendar hides just the other months' cells, whichever page was filled last. */
    @Test
    public void calendarHidesOtherMonthsCells() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CustomCalendar calendar = new CustomCalendar(activity);
        activity.setContentView(calendar);
        shadowOf(Looper.getMainLooper()).idle();
        calendar.setActivityDataMaps(new HashMap<>());
        // two months back in turn: a month and the next start on the same weekday only after a 28-day February
        for (int back = 1; back <= 2; back++) {
            LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(back);
            calendar.setCurrentView(month.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            shadowOf(Looper.getMainLooper()).idle();
            GridView grid = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.calendarPager + ":" + (59 - back))
                    .getView().findViewById(R.id.gvCurrentMonthDayList);
            for (int i = 0; i < grid.getCount(); i++) {
                String date = ((CalendarDecoratorDao) grid.getAdapter().getItem(i)).getDate();
                View cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.date);
                assertEquals(date, date.startsWith(month.toString().substring(0, 8)), cell.getVisibility() == View.VISIBLE);
            }
        }
    }

    /** The body data chart takes fractional values on a phone that writes a decimal comma. */
    @Test
    public void bodyDataChartWithDecimalComma() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            BodyDataLineChartView chart = new BodyDataLineChartView(RuntimeEnvironment.getApplication(), null);
            long day = 24 * 3600 * 1000L;
            chart.setData(Arrays.asList(new CompositionInfo(2 * day, 72.25f), new CompositionInfo(day, 72.5f)));
            // the y axis runs from a unit below the lowest value to a unit above the highest
            assertEquals(71.25f, chart.getAxisLeft().getAxisMinValue(), 0f);
            assertEquals(73.5f, chart.getAxisLeft().getAxisMaxValue(), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Drags the ruler slowly to the left by the given pixels and lets go. */
    private static void drag(HeightRulerView ruler, int pixels) {
        long t = 1000;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2000, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 2000 - pixels, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 2000 - pixels, 10, 0));
    }

    /** The report bars place a score with a decimal part on a falling scale in whole-number form. */
    @Test
    public void reportBarsTakeDecimalScores() {
        HealthyReportCustomModel report = new HealthyReportCustomModel();
        report.setType(3);
        report.setTopValueList(Arrays.asList("正常", "偏高", "高"));
        report.setBottomValueList(Arrays.asList(100f, 80f, 60f, 0f));
        report.setScore("70.5");
        Context context = RuntimeEnvironment.getApplication();
        RoundRectChart chart = new RoundRectChart(context);
        chart.setHealthyReportData(report);
        RoundRectChartCard card = new RoundRectChartCard(context);
        card.setHealthyReportData(report);
        for (View bar : new View[]{chart, card}) {
            bar.layout(0, 0, 600, 200);
            Recorder canvas = new Recorder();
            bar.draw(canvas);
            // 70 lies half way from 80 to 60, the second of three 200-pixel parts.
            assertEquals(300f, canvas.rects.get(canvas.rects.size() - 1).width(), 0.01f);
        }
    }

    /** A tap just left of the last point of a cycling chart shows that point. */
    @Test
    public void cycleChartShowsLastPoint() {
        CycChartView chart = new CycChartView(RuntimeEnvironment.getApplication(), null);
        chart.addValue(Arrays.asList(new CycChartView.DataPoint(0, 100), new CycChartView.DataPoint(60000, 150),
                new CycChartView.DataPoint(120000, 120)), CycChartView.LINE_TYPE_BROKEN);
        List<Integer> shown = new ArrayList<>();
        chart.setmOnShowValueLineListener((point, value, index) -> shown.add(index));
        chart.layout(0, 0, 400, 300);
        chart.draw(new Recorder());
        // The plot runs from 27dp to 327dp, where the last point lies.
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, ResolutionRatioUtil.dpTPx(327) - 2, 100, 0));
        assertEquals(Arrays.asList(2), shown);
    }

    /** Days of zero get the scale 0 to 4, and a drag marks the day under the finger. */
    @Test
    public void summaryChartScaleAndMark() {
        SummaryDetailChartView chart = new SummaryDetailChartView(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 600, 400);
        List<SummaryDetailChartData> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SummaryDetailChartData day = new SummaryDetailChartData();
            day.setTime(1700000000000L + i * 86400000L);
            days.add(day);
        }
        chart.setValue(days, false, false);
        Recorder canvas = new Recorder();
        chart.draw(canvas);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4"), canvas.texts.subList(3, 8));
        assertEquals(0, canvas.marks);

        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        chart.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 300, 200, 0));
        canvas = new Recorder();
        chart.draw(canvas);
        assertEquals(1, canvas.marks);
    }

    /** A lone day shows its two values as dots, the higher one above the lower. */
    @Test
    public void summaryChartShowsALoneDay() {
        SummaryDetailChartView chart = new SummaryDetailChartView(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 600, 400);
        SummaryDetailChartData day = new SummaryDetailChartData();
        day.setTime(1700000000000L);
        day.setUpData(130);
        day.setDownData(85);
        chart.setValue(Arrays.asList(day), true, false);
        Recorder canvas = new Recorder();
        chart.draw(canvas);
        assertEquals(2, canvas.points.size());
        assertEquals(canvas.points.get(0).x, canvas.points.get(1).x, 0f);
        assertTrue(canvas.points.get(0).y < canvas.points.get(1).y);
    }

    /** A report column of the comparison shows a long index value whole. */
    @Test
    public void reportColumnShowsLongValues() {
        CruIndexItemModel index = new CruIndexItemModel("总胆固醇", "1234.56", null, null, false);
        index.setIllStatus(2);
        CardCruxHistoryRightItemAdapter column = new CardCruxHistoryRightItemAdapter(
                RuntimeEnvironment.getApplication(), Arrays.asList(index, index, index));
        View cell = column.getView(2, null, null);
        assertEquals("1234.56", ((TextView) cell.findViewById(R.id.itemName)).getText().toString());
    }

    /** Keeps the texts, the round rects, the dots and the count of the charts' red mark lines drawn on it. */
    private static class Recorder extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<RectF> rects = new ArrayList<>();
        final List<PointF> points = new ArrayList<>();
        int marks;

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            points.add(new PointF(cx, cy));
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            texts.add(text.substring(start, end));
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            rects.add(new RectF(rect));
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            if (paint.getColor() == 0xffff2d50) {
                marks++;
            }
        }
    }
}
