/*
 * Robolectric tests drive the app's screens through intents and taps, then check what each screen
 * shows, loads or hands back. They cover the privacy and agreement pages and their retry after a
 * failed load, rule text and bundled assets, sharing a run's picture to WeChat, and picking,
 * previewing and cropping photos from the media store. They also cover runs stored locally and
 * offered again when the app starts. Test data is built with the app's own DAOs, its crash stores
 * and a fake media provider. login, open, tap, waitFor, launchMain and the backend stub come from
 * the AppTest base, and clearRuns empties the run tables after each test.
 */
package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.data.privider.CrashPlayDataSaveProvider;
import cn.dalmero.cucurbithealth.data.privider.CrashRunSaveProvider;
import cn.dalmero.cucurbithealth.database.dao.DataBaseHelper;
import cn.dalmero.cucurbithealth.database.dao.RunPaceDao;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.dao.RunTrackDao;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.training.utils.SingleSoundPlayerHelper;
import cn.dalmero.cucurbithealth.ui.activity.account.PrivateClauseActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.UserAgreementActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeReportActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.CropHeadPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.GotoPrePicActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.MorePhotosActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.PhotosActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunResultActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeDetailInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.SettingActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and assets, sharing, picking and cropping photos, local runs and crash resume. */
public class CommonTest extends AppTest {

    /**
     * The address the privacy screen must load; every simulated WebView callback below also uses
     * it, so the client sees events for the page it actually loaded.
     */
    private static final String PRIVACY = "https://privacy-host.example/v2/privacy.html";

    /** The app's database helper outlives the test: its runs go. */
    @After
    public void clearRuns() throws SQLException {
        // The helper is obtained for the application, not per test, so rows written by run() would
        // reach the next test's crash-resume checks unless they are removed here.
        ConnectionSource db = DataBaseHelper.getHelper(app()).getConnectionSource();
        // These are the three tables run() writes to: reports, their track points and their paces.
        for (Class<?> table : new Class<?>[]{RunReport.class, RunTrack.class, RunPace.class}) {
            TableUtils.clearTable(db, table);
        }
    }

    /** The privacy page from the settings, its retry after a failed load; the agreement; a rule text; the assets. */
    @Test
    public void webPagesAndAssets() throws IOException {
        // Settings is opened as a logged-in user; each link is then judged by the screen it
        // starts: its title and the URL its WebView last loaded.
        login();
        SettingActivity settings = open(new Intent(app(), SettingActivity.class));
        tap(settings, R.id.gotoPrivateClause);
        PrivateClauseActivity privacy = started(PrivateClauseActivity.class);
        assertEquals("隐私条款", text(privacy, R.id.titleText));
        WebView web = privacy.findViewById(R.id.webView);
        assertEquals(PRIVACY, shadowOf(web).getLastLoadedUrl());

        // offline: the page fails, the error panel stays once loading ends
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The callbacks are fired by hand in a real WebView's order: start, main-frame error,
        // finish. The finish comes after the error, so the screen must not take the end of loading
        // as success.
        client.onPageStarted(web, PRIVACY, null);
        client.onReceivedError(web, request(PRIVACY), error());
        client.onPageFinished(web, PRIVACY);
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // online again: retry loads the page once more and shows it
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        tap(privacy, R.id.btnRetryLoad);
        // Idling the main looper runs any work the retry queued before the visibilities are read.
        ShadowLooper.idleMainLooper();
        assertEquals(PRIVACY, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, privacy.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // The agreement link sits on the same settings screen, so it is tapped there and not from
        // the privacy screen.
        tap(settings, R.id.gotoUserAgreement);
        UserAgreementActivity agreement = started(UserAgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.titleText));
        // The agreement page shares the privacy page's host and path prefix.
        assertEquals("https://privacy-host.example/v2/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        // a rule text is shown against the page in the assets, which the app carries
        RxDetail rx = new RxDetail();
        // The rule travels as an RxDetail extra under rx_data. Its HTML description is loaded as
        // data with the assets page as base URL, so relative references in it resolve against the
        // packaged assets.
        rx.setName("深蹲");
        rx.setDescription("<p>双脚与肩同宽</p>");
        MotionSchemeDetailInfoActivity info = open(new Intent(app(), MotionSchemeDetailInfoActivity.class).putExtra("rx_data", rx));
        WebView rule = info.findViewById(R.id.webView);
        assertEquals("file:///assets/motion_detail.html", shadowOf(rule).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>双脚与肩同宽</p>", shadowOf(rule).getLastLoadDataWithBaseURL().data);
        // Opening the asset proves the page is packaged; the \A delimiter makes next() return the
        // whole stream as one token.
        try (Scanner page = new Scanner(app().getAssets().open("motion_detail.html"), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<body>"));
        }
        // the countdown's voice, opened and played as the run screens play it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // A one-element array lets the lambda set the flag, because a captured local must be
        // effectively final.
        boolean[] played = new boolean[1];
        SingleSoundPlayerHelper.playAsset("go.mp3", () -> played[0] = true);
        // Each poll advances the main looper by 600 ms, and waitFor keeps polling until the
        // completion callback has set the flag.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return played[0];
        });
        // the numbers' font
        assertNotSame(Typeface.DEFAULT, new FontNumTextView(app()).getTypeface());
    }

    /** The privacy page is shown when only an icon of it fails to load. */
    @Test
    public void pageShownWhenASubResourceFails() {
        PrivateClauseActivity privacy = open(new Intent(app(), PrivateClauseActivity.class));
        WebView web = privacy.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, PRIVACY, null);
        // isForMainFrame is false for this request, so the screen must ignore the failure; only a
        // main-frame error, as in the test above, brings up the error panel.
        client.onReceivedError(web, request("http://privacy-host.example/favicon.ico", false), error());
        client.onPageFinished(web, PRIVACY);
        assertEquals(View.GONE, privacy.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /** A run's result shared to a WeChat chat: the picture header, content and footer; WeChat is not installed. */
    @Test
    public void shareRun() {
        login();
        // the name the me tab stored from the profile
        CuApplication.getUserInfoDataProvider().setNickname("葫芦娃");
        // Only one track point and no pace: 1234 m is under a kilometre, and with points equal to
        // 1 the single point carries the whole distance.
        RunReport report = run(1234, 600, 0, 1);
        // as the run screens open it (no server report when the upload failed)
        RunResultActivity result = open(new Intent(app(), RunResultActivity.class)
                .putExtra("run_report_id", report.getId())
                .putExtra("response", (Serializable) null)
                .putExtra("runType", 1));
        assertEquals("恭喜您，完成跑步！", text(result, R.id.title));
        // The distance is shown in kilometres with two decimals, so 1234 m reads as 1.23, drawn in
        // the numbers' own typeface.
        assertEquals("1.23", text(result, R.id.actionNum));
        assertNotSame(Typeface.DEFAULT, ((TextView) result.findViewById(R.id.actionNum)).getTypeface());

        // The screen's WeChat API object is read by reflection and replaced with a dynamic proxy.
        // The proxy forwards every call to the real object and records each sendReq request
        // together with its return value.
        IWXAPI wx = ReflectionHelpers.getField(result, "api");
        List<BaseReq> sent = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        ReflectionHelpers.setField(result, "api", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Forwarding keeps the real behaviour, so the false asserted below is what the
                    // real object answers with WeChat not installed.
                    Object answer = method.invoke(wx, args);
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        answers.add(answer);
                    }
                    return answer;
                }));

        // The share button opens a dialog with two targets; tapping the chat target must send
        // exactly one request.
        tap(result, R.id.btnShare);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("微信好友", text(share.findViewById(R.id.btnFriend)));
        assertEquals("朋友圈", text(share.findViewById(R.id.btnFriends)));
        share.findViewById(R.id.btnFriend).performClick();
        assertEquals(1, sent.size());
        assertEquals(false, answers.get(0));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The chat button picks the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // Only the img prefix of the transaction id is checked; the rest of it is not fixed by the
        // test.
        assertTrue(req.transaction.startsWith("img"));

        // Header and footer are private fields of the screen, read by reflection; the header
        // carries the nickname stored above.
        View top = ReflectionHelpers.getField(result, "topView");
        View bottom = ReflectionHelpers.getField(result, "bottomView");
        View content = result.findViewById(R.id.shareContent);
        assertEquals("葫芦娃完成了一次运动", text(top.findViewById(R.id.userName)));
        // The shared image stacks header, content and footer: its width must equal the content's,
        // and its height the three views' heights added together.
        byte[] png = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(content.getWidth(), picture.getWidth());
        assertEquals(top.getHeight() + content.getHeight() + bottom.getHeight(), picture.getHeight());
        // The thumbnail is encoded separately from the full image; only its decoded width is
        // checked.
        assertEquals(150, BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length).getWidth());
    }

    /**
     * The challenge report page, at the address the server gave or at the fixed one when it
     * gave none; sharing it needs WeChat, which is not installed.
     */
    @Test
    public void shareReportPage() {
        login();
        // A minimal page with a title and a description meta tag is saved on the backend stub,
        // which returns the URL it serves it at.
        String html = "<html><head><meta charset=\"utf-8\"><title>健步挑战 · 活动报告</title>"
                + "<meta name=\"description\" content=\"小葫芦排名第1\"></head><body><h2>健步挑战</h2></body></html>";
        String url = backend.saveFile("report_c1.html", html.getBytes(StandardCharsets.UTF_8)).getString("url");
        ActivityDetail detail = new ActivityDetail();
        // The server's report address is the one the screen must load.
        detail.setReportUrl(url);
        // as the challenge's page opens it
        Bundle extras = new Bundle();
        // The detail travels under DATA in a bundle, as the challenge page sends it.
        extras.putSerializable("DATA", detail);
        ChallengeReportActivity report = open(new Intent(app(), ChallengeReportActivity.class).putExtras(extras));
        assertEquals("活动报告", text(report, R.id.titleText));
        assertEquals(url, shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());
        // the page is read for its share card, then the share button shows
        waitFor(() -> report.findViewById(R.id.btnRightImg).isShown());
        tap(report, R.id.btnRightImg);
        // With WeChat absent, the tap only shows a banner.
        assertBanner(report, "您未安装微信，请安装后重试");

        // The same bundle is reused with an empty detail whose report URL is unset, so the screen
        // falls back to its fixed address.
        extras.putSerializable("DATA", new ActivityDetail());
        ChallengeReportActivity fixed = open(new Intent(app(), ChallengeReportActivity.class).putExtras(extras));
        assertEquals("http://report.example/test.html", shadowOf((WebView) fixed.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Photos from the media store: one picked and cropped; one picked for a record; two picked; two previewed and deleted. */
    @Test
    public void photos() throws IOException {
        // Registering the fake provider under the media store authority lets photo() insert and
        // query images through the resolver.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        String first = photo("a.jpg");
        String second = photo("b.jpg");

        // one photo, cropped (the profile screen asks with request 3022)
        PhotosActivity photos = open(new Intent(app(), PhotosActivity.class));
        GridView grid = photos.findViewById(R.id.otherPhotosGridView);
        // The album fills after opening, so both the adapter count and the laid-out children must
        // reach two before a child can be clicked.
        waitFor(() -> grid.getAdapter().getCount() == 2 && grid.getChildCount() == 2);
        // On this screen a tap on a photo starts the crop screen for a result and does not return
        // the photo directly.
        grid.getChildAt(0).findViewById(R.id.otherPhoto).performClick();
        Intent crop = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(CropHeadPicActivity.class.getName(), crop.getComponent().getClassName());
        String picked = crop.getStringExtra(PhotosActivity.CROP_PATH);
        // The two photos' grid order is not fixed at this point, so either path is accepted.
        assertTrue(picked.equals(first) || picked.equals(second));
        // The recorded intent is opened as the crop screen itself, so it carries the same path
        // extra.
        CropHeadPicActivity cropper = open(crop);
        assertEquals("移动和缩放", text(cropper, R.id.titleText));
        tap(cropper, R.id.btnConfirm);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        String cropped = shadowOf(cropper).getResultIntent().getStringExtra(PhotosActivity.CROP_PATH);
        // The path is the assertion message, so a failure names the file.
        assertTrue(cropped, cropped.endsWith(".png") && new File(cropped).length() > 0);
        // the square inside the frame, 20dp in from either side
        int side = cropper.findViewById(R.id.imageView).getWidth() - 2 * (int) (20 * app().getResources().getDisplayMetrics().density + 0.5f);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, so the size is read without loading the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped, bounds);
        assertEquals(Arrays.asList(side, side), Arrays.asList(bounds.outWidth, bounds.outHeight));
        // Handing the crop result back to the album makes it pass the cropped path on to its own
        // caller and finish.
        shadowOf(photos).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertTrue(photos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        assertEquals(cropped, shadowOf(photos).getResultIntent().getStringExtra(PhotosActivity.CROP_PATH));

        // one photo for a record's feedback (the run and meal records ask with request 3034)
        PhotosPicActivity forFeedback = open(new Intent(app(), PhotosPicActivity.class));
        GridView feedbackGrid = forFeedback.findViewById(R.id.otherPhotosGridView);
        waitFor(() -> feedbackGrid.getChildCount() == 2);
        // A tap on the second photo returns it at once as a single PhotoBean, with no crop step.
        feedbackGrid.getChildAt(1).findViewById(R.id.otherPhoto).performClick();
        assertTrue(forFeedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forFeedback).getResultCode());
        PhotoBean chosen = (PhotoBean) shadowOf(forFeedback).getResultIntent().getSerializableExtra(PhotosPicActivity.PHOTOLIST_PATH);
        // The returned bean must match the adapter's item at the tapped position.
        assertEquals(((PhotoBean) feedbackGrid.getAdapter().getItem(1)).getPath(), chosen.getPath());

        // two photos, as the feedback screen asks for them
        MorePhotosActivity more = open(new Intent(app(), MorePhotosActivity.class).putExtra("list", new ArrayList<PhotoBean>()));
        // The list extra is empty, so nothing starts ticked, and without max_pic the counter reads
        // against a limit of five.
        GridView moreGrid = more.findViewById(R.id.otherPhotosGridView);
        waitFor(() -> moreGrid.getChildCount() == 2);
        // On this screen the check box toggles selection, not the photo itself.
        moreGrid.getChildAt(0).findViewById(R.id.otherPhotoCheck).performClick();
        moreGrid.getChildAt(1).findViewById(R.id.otherPhotoCheck).performClick();
        // Two ticked out of a limit of five.
        assertEquals("完成(2/5)", text(more, R.id.btnRightTxt));
        tap(more, R.id.btnRightTxt);
        // picked() also checks the result code and returns a serialized copy of the list.
        ArrayList<PhotoBean> list = picked(more);
        // Compared as sets, because grid order is not under test here.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(paths(list)));

        // the two previewed from the feedback grid, then deleted one by one
        GotoPrePicActivity preview = open(new Intent(app(), GotoPrePicActivity.class).putExtra("list", list).putExtra("position", 0));
        // Starting at position 0 the counter reads 1/2. Each delete removes the shown photo, and
        // deleting the last one finishes the screen with an empty list.
        assertEquals("1/2", text(preview, R.id.tv_picCount));
        tap(preview, R.id.tv_delelPic);
        assertEquals("1/1", text(preview, R.id.tv_picCount));
        tap(preview, R.id.tv_delelPic);
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(0, ((List<?>) shadowOf(preview).getResultIntent().getSerializableExtra("list")).size());
    }

    /**
     * A photo taken after the album was first opened shows the next time, newest first; the
     * challenge share's limit of one; a ticked photo given up for another; a photo gone from disk.
     */
    @Test
    public void pickRules() throws IOException {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        String first = photo("a.jpg");
        // Backdating the first file by a minute makes the second, written later, the newer one for
        // the newest-first order checked below.
        new File(first).setLastModified(System.currentTimeMillis() - 60_000);
        PhotosActivity photos = open(new Intent(app(), PhotosActivity.class));
        GridView grid = photos.findViewById(R.id.otherPhotosGridView);
        waitFor(() -> grid.getChildCount() == 1);
        // Leaving with the right button and no photo chosen ends the album with RESULT_CANCELED.
        tap(photos, R.id.btnRightTxt);
        assertTrue(photos.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(photos).getResultCode());

        String second = photo("b.jpg");
        // This photo is added after the album was first opened; the next album must still list it,
        // at the top, and max_pic lowers the limit to one for this opening only.
        MorePhotosActivity more = open(new Intent(app(), MorePhotosActivity.class)
                .putExtra("list", new ArrayList<PhotoBean>()).putExtra("max_pic", 1));
        GridView moreGrid = more.findViewById(R.id.otherPhotosGridView);
        waitFor(() -> moreGrid.getChildCount() == 2);
        assertEquals(second, ((PhotoBean) moreGrid.getAdapter().getItem(0)).getPath());
        moreGrid.getChildAt(0).findViewById(R.id.otherPhotoCheck).performClick();
        // Ticking a second photo past the limit shows a banner and leaves that box unticked.
        moreGrid.getChildAt(1).findViewById(R.id.otherPhotoCheck).performClick();
        assertBanner(more, "最多只能选择1张图片");
        assertFalse(moreGrid.getChildAt(1).findViewById(R.id.otherPhotoCheck).isSelected());
        assertEquals("完成(1/1)", text(more, R.id.btnRightTxt));
        tap(more, R.id.btnRightTxt);
        ArrayList<PhotoBean> list = picked(more);
        assertEquals(Arrays.asList(second), paths(list));
        // both collects this screen's pick and then the next screen's, in that order.
        ArrayList<PhotoBean> both = new ArrayList<>(list);

        // opened again with that photo (the limit back to five): it is ticked; given up for the other
        MorePhotosActivity again = open(new Intent(app(), MorePhotosActivity.class).putExtra("list", list));
        GridView againGrid = again.findViewById(R.id.otherPhotosGridView);
        waitFor(() -> againGrid.getChildCount() == 2);
        // The photo passed in is counted and shown ticked; without max_pic the limit is back to
        // five.
        assertEquals("完成(1/5)", text(again, R.id.btnRightTxt));
        assertTrue(againGrid.getChildAt(0).findViewById(R.id.otherPhotoCheck).isSelected());
        // Unticking the first and ticking the second keeps the count at one, now the older photo.
        againGrid.getChildAt(0).findViewById(R.id.otherPhotoCheck).performClick();
        againGrid.getChildAt(1).findViewById(R.id.otherPhotoCheck).performClick();
        assertEquals("完成(1/5)", text(again, R.id.btnRightTxt));
        tap(again, R.id.btnRightTxt);
        // both ends as [second, first]: the earlier pick, then its replacement.
        both.addAll(picked(again));
        assertEquals(Arrays.asList(second, first), paths(both));

        // the second photo deleted since: the preview leaves it out, the crop screen can't open it
        assertTrue(new File(second).delete());
        // The preview receives both paths but keeps only files that still exist, so it counts 1/1
        // and finishPhotoBeans holds only the first.
        GotoPrePicActivity preview = open(new Intent(app(), GotoPrePicActivity.class).putExtra("list", both).putExtra("position", 0));
        assertEquals("1/1", text(preview, R.id.tv_picCount));
        assertEquals(Arrays.asList(first), paths(preview.finishPhotoBeans));
        // Opening the crop screen on the deleted file finishes it at once with a banner.
        CropHeadPicActivity crop = open(new Intent(app(), CropHeadPicActivity.class).putExtra(PhotosActivity.CROP_PATH, second));
        assertTrue(crop.isFinishing());
        assertBanner(crop, "没有找到图片");
    }

    /** A run, its track and pace through the DAOs; the crash store; the today tab offers the unfinished run. */
    @Test
    public void localRunAndCrashResume() {
        login();
        // State 2 with three track points at 0, 617 and 1234 m (1234 * i / 2), and one pace at
        // 1000 m worth 600 * 1000 / 1234 = 486.
        RunReport report = run(1234, 600, 2, 3);
        RunTrackDao tracks = new RunTrackDao(app());
        // The first point carries 0 and the last the whole 1234.
        assertEquals(3, tracks.getTrack(report.getId()).size());
        assertEquals(0, tracks.getFirstTrack(report.getId()).getDistance());
        assertEquals(1234, tracks.getLastTrack(report.getId()).getDistance());
        assertEquals(1000, new RunPaceDao(app()).getLastPace(report.getId()).getDistance());
        // The report read back has its trail list filled with the three track points.
        assertEquals(3, new RunReportDao(app()).getRunResport(report.getId()).getTrailList().size());

        // A fresh provider reads back the saved run type, and a key never saved reads -1.
        new CrashRunSaveProvider(app()).addValueAndSave(CrashRunSaveProvider.RUN_TYPE, 1);
        assertEquals(1, new CrashRunSaveProvider(app()).getValue(CrashRunSaveProvider.RUN_TYPE));
        assertEquals(-1, new CrashRunSaveProvider(app()).getValue(CrashRunSaveProvider.RUN_TARGET));

        // the today tab offers to go on with the run
        launchMain();
        // waitFor polls until a dialog exists and returns it; a running report of this user is
        // what makes the today tab offer it.
        Dialog offer = waitFor(ShadowDialog::getLatestDialog);
        assertEquals("您有一次未完成的跑步，是否继续？", text(offer.findViewById(R.id.content)));
        assertEquals("继续跑步", text(offer.findViewById(R.id.btnConfirm)));
        offer.findViewById(R.id.btnConfirm).performClick();
        // Confirming resumes the run screen for the same report, with run_flag and start_flag both
        // set.
        Intent resume = awaitStartedIntent();
        assertEquals(RunActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(report.getId(), resume.getIntExtra("run_report_id", 0));
        assertTrue(resume.getBooleanExtra("run_flag", false) && resume.getBooleanExtra("start_flag", false));

        // the app started again: this time the run is not continued, it goes up and its result opens
        launchMain();
        // The first dialog stays the latest until the new launch shows its own, so the poll waits
        // for a different one.
        Dialog again = waitFor(() -> ShadowDialog.getLatestDialog() != offer ? ShadowDialog.getLatestDialog() : null);
        // Cancelling uploads the run and then opens the result screen with the server's response.
        again.findViewById(R.id.btnCancel).performClick();
        Intent result = awaitStartedIntent();
        assertEquals(RunResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(report.getId(), result.getIntExtra("run_report_id", 0));
        assertNotNull(result.getSerializableExtra("response"));
        // The backend stub received the report with its distance and all three track points.
        JSONObject stored = backend.store().list("runReport").get(0);
        assertEquals(1234, stored.getIntValue("distance"));
        assertEquals(3, stored.getJSONArray("trailList").size());
        // After the upload, the stored report's state has changed from 2 to 1.
        assertEquals(1, new RunReportDao(app()).getRunResport(report.getId()).getRunDataType());
    }

    /**
     * At the next start an empty run is dropped unasked, another account's is not offered and
     * a short one is not kept; a training left unfinished is offered too.
     */
    @Test
    public void crashResumeRules() {
        login();
        RunReportDao runs = new RunReportDao(app());
        // Three running reports: 50 m in 40 s with two points, an empty one with no points, and a
        // full run whose owner is changed below.
        RunReport tooShort = run(50, 40, 2, 2);
        RunReport empty = run(0, 0, 2, 0);
        RunReport someoneElses = run(1234, 600, 2, 3);
        // The owner is changed after run(), so its tracks and pace are written as usual; update
        // saves the new user id.
        someoneElses.setUserId("someone-else");
        runs.update(someoneElses);

        launchMain();
        Dialog offer = waitFor(ShadowDialog::getLatestDialog);
        assertEquals("您有一次未完成的跑步，是否继续？", text(offer.findViewById(R.id.content)));
        // The empty run is already deleted by the time the dialog shows, without any question
        // asked.
        assertNull(runs.getRunResport(empty.getId()));
        // Declining the short run shows a second dialog saying it is too short; it is deleted and
        // not uploaded.
        offer.findViewById(R.id.btnCancel).performClick();
        Dialog dropped = waitFor(() -> ShadowDialog.getLatestDialog() != offer ? ShadowDialog.getLatestDialog() : null);
        assertEquals("本次跑步距离过短，未能完成训练任务", text(dropped.findViewById(R.id.dQPRCTvContent)));
        assertNull(runs.getRunResport(tooShort.getId()));
        // The other account's run stays in place and is not offered, and nothing reached the
        // backend.
        assertNotNull(runs.getRunResport(someoneElses.getId()));
        assertTrue(backend.store().list("runReport").isEmpty());
        dropped.findViewById(R.id.dQDITvOk).performClick();

        // a plan's training left unfinished, saved as the plan and the player save it
        CrashPlayDataSaveProvider crash = new CrashPlayDataSaveProvider(app());
        // The training is recorded as TYPE_PLAN under TYPE, and its play data is saved under the
        // key "false".
        crash.addValueAndSave(CrashPlayDataSaveProvider.TYPE, CrashPlayDataSaveProvider.TYPE_PLAN);
        crash.addValueAndSave("false", new PlayData(new RxDetail()));
        launchMain();
        // Waits for a dialog other than the short-run one.
        Dialog training = waitFor(() -> ShadowDialog.getLatestDialog() != dropped ? ShadowDialog.getLatestDialog() : null);
        assertEquals("您有一个未完成的运动计划，是否继续？", text(training.findViewById(R.id.content)));
        assertEquals("继续训练", text(training.findViewById(R.id.btnConfirm)));
        // Confirming starts the player with CRASH_CONTINUE set.
        training.findViewById(R.id.btnConfirm).performClick();
        Intent resume = awaitStartedIntent();
        assertEquals(TrainPlayActivity.class.getName(), resume.getComponent().getClassName());
        assertTrue(resume.getBooleanExtra(TrainPlayActivity.CRASH_CONTINUE, false));
    }

    // ---------------------------------------------------------------- helpers

    /** The photos the album screen handed back, copied as the system delivers them (the host hands on the list itself). */
    @SuppressWarnings("unchecked")
    private static ArrayList<PhotoBean> picked(MorePhotosActivity screen) {
        // The album ends with its own RESULT_CODE and not RESULT_OK.
        assertEquals(MorePhotosActivity.RESULT_CODE, shadowOf(screen).getResultCode());
        Serializable list = shadowOf(screen).getResultIntent().getSerializableExtra("list");
        try {
            // The write-and-read round trip yields new PhotoBean objects, so a later screen that
            // edits its list leaves the list the test holds untouched.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(list);
            return (ArrayList<PhotoBean>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A serialization failure fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Paths are kept in list order, so order-sensitive asserts can compare against plain strings.
     */
    private static List<String> paths(List<PhotoBean> photos) {
        List<String> paths = new ArrayList<>();
        for (PhotoBean photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    /**
     * A run of the logged-in user as the run screen leaves it in the database: started ten
     * minutes ago, of the given state (2 while running), with tracks up to its distance and one
     * pace a kilometre.
     */
    private static RunReport run(int distance, int duration, int runDataType, int points) {
        // The owner is the logged-in user's id, so run() must be called after login() for the run
        // to belong to that account.
        RunReport report = new RunReport();
        report.setUserId(CuApplication.getHttpDataPreference().getUserId());
        report.setRunType(1);
        // Ten minutes before now; the track times then step one second from there.
        report.setStartTime(System.currentTimeMillis() - 600_000L);
        report.setDistance(distance);
        report.setDuration(duration);
        report.setRunDataType(runDataType);
        new RunReportDao(app()).add(report);
        RunTrackDao tracks = new RunTrackDao(app());
        for (int i = 0; i < points; i++) {
            RunTrack point = new RunTrack();
            point.setRunReport(report);
            point.setLatitude(30.25 + i * 0.001);
            point.setLongitude(120.15);
            // The first point is type 1 and every later one type 2.
            point.setType(i == 0 ? 1 : 2);
            // Distances are spread evenly from 0 to the total: 1234 m over 3 points gives 0, 617
            // and 1234. A single point takes the whole distance, which also keeps points - 1 from
            // being a zero divisor.
            point.setDistance(points == 1 ? distance : distance * i / (points - 1));
            point.setRecordTime(report.getStartTime() + i * 1000L);
            tracks.add(point);
        }
        // One pace per whole kilometre: 1234 m gives one at 1000, and 50 m or 0 m give none, so
        // the division below never runs with a zero distance.
        for (int km = 1; km * 1000 <= distance; km++) {
            RunPace pace = new RunPace();
            pace.setRunReport(report);
            pace.setDistance(km * 1000);
            // Integer arithmetic truncates: a duration of 600 over 1234 m gives 486.
            pace.setPace(duration * 1000 / distance);
            new RunPaceDao(app()).add(pace);
        }
        return report;
    }

    /** One JPEG in the device's media store, written through it; its path. */
    private static String photo(String name) throws IOException {
        ContentResolver resolver = app().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The insert returns the new row's URI; querying its DATA column yields the file path the
        // provider assigned.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // A missing row fails here and not later with a null path.
            assertTrue(cursor.moveToFirst());
            path = cursor.getString(0);
        }
        // (written to its file directly: the host's store hands out no file descriptors on this JVM)
        new File(path).getParentFile().mkdirs();
        // The parent folders were made first, because the assigned path's folder may not exist
        // yet.
        try (OutputStream out = new FileOutputStream(path)) {
            // An 800 x 600 bitmap compressed at quality 90 gives the file real JPEG content that
            // the screens can decode.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    /** The main-frame request of a page, as the WebView reports a failure of it. */
    private static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /** A request of a page or (not main frame) of one of its resources. */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        // A dynamic proxy answers the getters a client may call: the URL, the main-frame flag, the
        // method and empty headers.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUrl":
                            return Uri.parse(url);
                        case "isForMainFrame":
                            return mainFrame;
                        case "getMethod":
                            return "GET";
                        case "getRequestHeaders":
                            return Collections.emptyMap();
                        default:
                            // The remaining request getters return booleans, and they are answered
                            // false.
                            return false;
                    }
                });
    }

    /** The failure a WebView reports when the host can't be looked up (no network). */
    private static WebResourceError error() {
        // Only the code and description are overridden; ERROR_HOST_LOOKUP is the code
        // WebViewClient defines for a host name that can't be resolved.
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }
}
