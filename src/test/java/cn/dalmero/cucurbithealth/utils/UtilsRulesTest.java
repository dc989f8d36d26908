/*
 * Checks the app's utility rules against fixed expected values, run under Robolectric so that
 * Android classes such as the main Looper are available. The step detector is fed synthetic
 * sine-wave acceleration, and the countdown timer is driven by advancing the shadowed main
 * looper's clock. The download check writes a real file into a JUnit temporary folder and compares
 * it against CRC32 and MD5 values computed in the test. The tests share no state except that
 * folder and the static SdcardUtils.videoPath that downloadCheck overwrites.
 */
package cn.dalmero.cucurbithealth.utils;

import android.app.Application;
import android.os.Looper;

import cn.dalmero.cucurbithealth.model.bean.sport.InfoDownload;
import cn.dalmero.cucurbithealth.utils.download.task.RxDetailDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FileUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The utilities' rules that screens and services rest on: Chinese numerals, distances in km, step
 * detection, the countdown timer, the download check and spans of dates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsRulesTest {

    /**
     * A fresh folder is created before each test and deleted after it, so the file written in
     * downloadCheck cannot leak into other runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Zeros inside and between sections read as one 零; a leading 一十 reads 十. */
    @Test
    public void chineseNumerals() {
        // The cases cover zero-runs of different lengths and where they fall. In 10010 the zeros
        // inside the thousands section and before the tens give one 零 each time, so "一万零一十". In
        // 100000001 the empty 万 section and the leading zeros of the last section collapse into a
        // single 零. The negative case checks the 负 prefix.
        int[] numbers = {0, 10, 11, 101, 110, 1001, 10001, 10010, 100100, 100000001, 100010000, 100001000, -15};
        String[] words = {"零", "十", "十一", "一百零一", "一百一十", "一千零一", "一万零一", "一万零一十", "十万零一百",
                "一亿零一", "一亿零一万", "一亿零一千", "负十五"};
        for (int i = 0; i < numbers.length; i++) {
            // The number itself is the failure message, so a broken case names its input.
            assertEquals(String.valueOf(numbers[i]), words[i], NumberToCH.numberToCH(numbers[i]));
        }
    }

    /** Meters shown as km: at most two decimals, rounded half up, no trailing zeros. */
    @Test
    public void kilometres() {
        // 1234 m is 1.234 km and keeps two decimals as 1.23. 1235 m is 1.235 and rounds half up to
        // 1.24. 5000 and 10000 lose their ".00". A null distance shows as "0", like zero.
        Integer[] meters = {5000, 2500, 1234, 1235, 10000, 0, null};
        String[] shown = {"5", "2.5", "1.23", "1.24", "10", "0", "0"};
        for (int i = 0; i < meters.length; i++) {
            assertEquals(shown[i], MyNumberFormat.formatFloatSimple(meters[i]));
        }
    }

    /** Peaks of the acceleration: a walk counts, a wobble and a swing do not, shaking stays under 4 steps/s. */
    @Test
    public void stepDetection() {
        // 2 Hz over 2 s gives four crests, each counted once. With a 20 ms step the loop feeds 100
        // samples.
        assertEquals(4, steps(2, 3, 20));     // 2 Hz walk for 2 s
        assertEquals(0, steps(2, 0.5, 20));   // wobble under the peak threshold
        assertEquals(0, steps(2, 12, 20));    // swing over the peak ceiling
        // At 8 Hz with 5 ms samples there are 16 crests 125 ms apart. Only every second one is
        // counted, so 8 steps in 2 s is the limit of 4 per second.
        assertEquals(8, steps(8, 4, 5));      // 8 Hz shaking: one peak in two, 250 ms apart
    }

    /** Steps counted in 2 s of 9.8 + amplitude·sin(2π·hz·t), sampled every sampleMs. */
    private static int steps(double hz, double amplitude, int sampleMs) {
        // A new detector per call, so no peak history carries over between the cases in
        // stepDetection.
        StepDetector detector = new StepDetector(null);
        int steps = 0;
        for (int t = 0; t < 2000; t += sampleMs) {
            float value = (float) (9.8 + amplitude * Math.sin(2 * Math.PI * hz * t / 1000.0));
            // Timestamps are in milliseconds and passed as 1000 + t, so the first sample is not at
            // time zero. The method returns true only on a sample that completes a step.
            if (detector.onAcceleration(value, 1000 + t)) {
                steps++;
            }
        }
        return steps;
    }

    /** Ticks every interval to the end, then finishes; restarts from onFinish; a cancel in onTick ends it. */
    @Test
    public void countDown() {
        List<String> calls = new ArrayList<>();
        // Three ticks of 1000 ms. The first tick comes at the start with the full 3000 remaining,
        // and no tick reports 0.
        new CountDownTimer(3000, 1000) {
            // Counts finished rounds, so the timer restarts only once and the second onFinish ends
            // it.
            int rounds = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                calls.add(String.valueOf(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                calls.add("end");
                // as UploadService does: cancel, then start the next round
                cancel();
                if (++rounds < 2) {
                    start();
                }
            }
        }.start();
        // Ten seconds of fake clock time covers both 3-second rounds. Nothing runs until the
        // looper is advanced, because the timer posts delayed messages to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList("3000", "2000", "1000", "end", "3000", "2000", "1000", "end"), calls);

        calls.clear();
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                calls.add(String.valueOf(millisUntilFinished));
                if (millisUntilFinished == 2000) {
                    // Cancelling here also drops the pending 1000 tick and onFinish, which the
                    // short list below confirms.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                calls.add("end");
            }
        }.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList("3000", "2000"), calls);
    }

    /**
     * A downloaded file passes on its CRC32 when given (before the MD5), else on its MD5, else on
     * being there; a training's file that fails is counted as still to download.
     */
    @Test
    public void downloadCheck() throws IOException {
        // The file's name matches the last segment of the URL that download() and addAudioInfo
        // use.
        File file = folder.newFile("clip.mp4");
        byte[] data = "video bytes".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        CRC32 crc = new CRC32();
        crc.update(data);
        // The CRC32 is compared as the decimal text of its unsigned value, not hex.
        String rightCrc = String.valueOf(crc.getValue());
        String md5 = StringUtils.md5("video bytes");
        String path = file.getPath();

        assertTrue(FileUtils.isFileExistAndChecked(download(path, rightCrc, null)));
        // A wrong CRC fails even though the MD5 is right, because a given CRC decides alone.
        assertFalse(FileUtils.isFileExistAndChecked(download(path, String.valueOf(crc.getValue() + 1), md5)));
        // A CRC of "0" counts as not given, so the MD5 decides, and its comparison ignores case.
        assertTrue(FileUtils.isFileExistAndChecked(download(path, "0", md5.toUpperCase())));
        assertFalse(FileUtils.isFileExistAndChecked(download(path, null, StringUtils.md5("other bytes"))));
        // An empty CRC and the text "null" as MD5 both count as absent, so existence alone passes.
        assertTrue(FileUtils.isFileExistAndChecked(download(path, "", "null")));
        assertFalse(FileUtils.isFileExistAndChecked(download(path + ".missing", rightCrc, null)));

        // The trailing slash matters: the task joins this directory with the file name to find
        // clip.mp4 in the temporary folder.
        SdcardUtils.videoPath = folder.getRoot().getPath() + "/";
        RxDetailDownloadTask task = new RxDetailDownloadTask(RuntimeEnvironment.getApplication(), null);
        // The wrong CRC makes the existing clip fail its check, so the task still counts it as a
        // download.
        task.addAudioInfo("http://127.0.0.1/clip.mp4", String.valueOf(crc.getValue() + 1));
        assertEquals(10 * 1024, task.getBytesToDownload());
    }

    /**
     * Builds a download record for the same URL with the given local path and optional checksums.
     */
    private static InfoDownload download(String path, String crc, String md5) {
        return new InfoDownload.DownloadInfoBuilder("http://127.0.0.1/clip.mp4", path).crc(crc).md5(md5).build();
    }

    /** Calendar days apart over several years, either way round; years ago in whole years. */
    @Test
    public void dateSpans() {
        long start = DateUtils.parseDateMill("2017-01-01", "yyyy-MM-dd");
        long end = DateUtils.parseDateMill("2019-01-01", "yyyy-MM-dd");
        // 2017 and 2018 are not leap years, so 365 + 365 = 730 days. Swapping the arguments gives
        // the same positive count.
        assertEquals(730, DateUtils.getOffectDay(start, end));
        assertEquals(730, DateUtils.getOffectDay(end, start));
        // 3 × 366 = 1098 days is more than three whole years whatever leap days fall inside, but
        // under four, so it truncates to "3年前".
        assertEquals("3年前", DateUtils.format(System.currentTimeMillis() - 3 * 366 * 24 * 3600000L));
    }
}
