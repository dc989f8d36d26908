package cn.dalmero.cucurbithealth.ui.view;

import android.app.Application;
import android.view.MotionEvent;

import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The widgets' rules that the area tests do not reach: the ruler's ends and its change reports.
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

    /** Drags the ruler slowly to the left by the given pixels and lets go. */
    private static void drag(HeightRulerView ruler, int pixels) {
        long t = 1000;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2000, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 2000 - pixels, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 2000 - pixels, 10, 0));
    }
}
