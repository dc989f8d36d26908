/*
 * Shows one training template passed in through the intent, fetches its full detail from the
 * server, and manages downloading the template's media before it opens playback. onCreate reads
 * the Rx extra and, when it is present, requests the detail. A successful response is stored, fed
 * to the list adapter and handed to fillData, which gets a download task from the application's
 * download manager and attaches listeners to it. The start button then pauses or resumes a running
 * task, or checks the network and starts a download, sometimes after a confirm dialog. On success,
 * doDownloadFinish records the packet's md5 as downloaded and opens TrainPlayActivity if the
 * screen is in front and on, with isActivityPaused shared between the lifecycle methods and these
 * callbacks.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.listener.SimpleAnimationListener;
import cn.dalmero.cucurbithealth.model.bean.train.Rx;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.RxTemplateDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainDetailAdapter;
import cn.dalmero.cucurbithealth.utils.NetWorkUtils;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.download.task.RxDetailDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.dialog.pnikosis.materialishprogress.ProgressWheel;
import com.dalmero.library.utils.common.InputUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

public class TrainDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the Serializable Rx template; initData reads it
     * back.
     */
    public static final String RX_DATA = "rx_data";

    @BindView(R.id.titleItemBg)
    RelativeLayout titleItembg;

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.btnLeftImg)
    ImageView btnBack;

    @BindView(R.id.progressLoad)
    ProgressWheel progressLoad;

    @BindView(R.id.contentItem)
    LinearLayout contentItem;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.btnStartTrain)
    LinearLayout btnStartTrain;

    @BindView(R.id.startTrainItem)
    RelativeLayout startTrainItem;

    @BindView(R.id.progressTex)
    TextView progressTex;

    /**
     * Created on the first successful detail response and reused afterwards through setRxDetail.
     */
    private TrainDetailAdapter adapter;

    /**
     * Null when the intent lacks the extra; then no detail request is sent.
     */
    private Rx rxBean;

    /**
     * Null until the detail request succeeds; fillData returns early while it is null, and the
     * download methods rely on it being set.
     */
    private RxDetail rxDetail;

    /**
     * Null until fillData runs, so startTrain does nothing before the detail has arrived.
     */
    private RxDetailDownloadTask downloadTask;

    /**
     * Loaded once so resumeDownload can reuse it and hideProgressBar can cancel it.
     */
    private Animation animationUp;

    /**
     * True between onPause and onResume; the download callbacks read it so that a background
     * screen neither pauses the task nor launches the player.
     */
    private boolean isActivityPaused;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationUp = AnimationUtils.loadAnimation(getContext(), R.anim.progress_bar_text_up);
        initData();
        initView();
        // Without a template there is no id to request, so the fetch is skipped.
        if (rxBean != null) {
            getRxTemplateDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPaused = false;
    }

    /**
     * Runs after each successful detail response. Gets this detail's task from the download
     * manager and attaches a listener that forwards progress, pauses on a switch to mobile data,
     * resets the bar on error and finishes on success. It then rebuilds the UI for a task that is
     * already running, so its current progress and paused state show at once.
     */
    private void fillData() {
        if (rxDetail == null) {
            return;
        }

        downloadTask = CuApplication.getDownloadManager()
                .addRxDetail(rxDetail, CuApplication.getSharedPreferenceProvider());
        downloadTask.setListener(new RxDetailDownloadTask.Listener() {
            @Override
            public void onProgress(int finished, int total) {
                updateProgress(finished, total);
            }

            @Override
            public void onNetworkChangedToMobile() {
                // Only a visible screen that is not finishing pauses the task; in the background
                // the download keeps going.
                if (!isFinishing() && !isActivityPaused) {
                    pauseDownload();
                }
            }

            @Override
            public void onError(String message, Throwable e) {
                hideProgressBar();
                showDownloadErrorToast();
            }

            @Override
            public void onSuccess() {
                doDownloadFinish();
            }
        });
        // When nothing remains to fetch, the packet's md5 is marked as downloaded and saved, which
        // later makes checkDownLoad use the update wording.
        if (downloadTask.getBytesToDownload() == 0) {
            CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(rxDetail.getDownloadPacket().getMd5(), true);
        }

        if (downloadTask.isRunning()) {
            showProgressBar();
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
            // The paused text replaces the progress text that showProgressBar and updateProgress
            // have just written.
            if (downloadTask.isPaused()) {
                Object[] args = new Object[] {
                        FormatUtils.formatSize(downloadTask.getFinishedBytes()),
                        FormatUtils.formatSize(downloadTask.getTotalBytes())
                };
                progressTex.setText(getString(R.string.downloading_paused_desc, args));
            }
        }
    }

    /**
     * Chooses the toast string resource from the network type reported by NetWorkUtils, then shows
     * it.
     */
    private void showDownloadErrorToast() {
        int text = NetWorkUtils.getNetWorkType(getContext()) == 4 ?
                R.string.download_failed_tip_wifi :
                NetWorkUtils.getNetWorkType(getContext()) == 4 ?
                        R.string.download_failed_tip_3g : R.string.download_failed;
        ToastUtils.showToast(getContext(), text);
    }

    private void initData() {
        // The cast yields null when the extra is absent.
        rxBean = (Rx)getIntent().getSerializableExtra(RX_DATA);
    }

    private void initView() {
        titleText.setText(R.string.train_plan_text);
        btnBack.setVisibility(View.VISIBLE);

        // Fades the title background in over the first 50 px of scrolling. Distance is -top plus
        // the first visible position times the first child's height. For example, position 0 with
        // top -20 gives distance 20 and alpha 0.4, and once a row of 50 px or more has scrolled
        // off, the background is fully opaque.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View c= view.getChildAt(0);
                // An empty list has no child to measure, for example before the adapter is set.
                if(c==null){
                    return;
                }
                int firstPostion = view.getFirstVisiblePosition();
                int top = c.getTop();
                int distance = -top + firstPostion * c.getHeight();
                if (distance <= 0) {
                    titleItembg.setAlpha(0f);
                } else if (distance >= 50) {
                    titleItembg.setAlpha(1f);
                } else {
                    titleItembg.setAlpha(distance / 50f);
                }
            }
        });
    }

    /**
     * Requests the template detail by the id of rxBean. The listener shows the loading wheel on
     * start and swaps it for the content on completion. onSuccess ignores a null body.
     */
    private void getRxTemplateDetail() {
        RxTemplateDetailRequest request = new RxTemplateDetailRequest();
        request.setTemplateId(rxBean.getId());
        HttpOnNextListener<RxDetail> listener = new HttpOnNextListener<RxDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                progressLoad.setVisibility(View.VISIBLE);
                contentItem.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                progressLoad.setVisibility(View.GONE);
                contentItem.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);

            }

            @Override
            public void onSuccess(RxDetail rxDetail) {
                if (rxDetail != null) {
                    TrainDetailActivity.this.rxDetail = rxDetail;
                    // Copies the template id from rxBean onto the received detail, which is what
                    // the download task and the player later receive.
                    TrainDetailActivity.this.rxDetail.setTemplateId(rxBean.getId());
                    // The first response creates the adapter; later ones update the existing one.
                    if (adapter == null) {
                        adapter = new TrainDetailAdapter(getContext(), rxDetail);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setRxDetail(rxDetail);
                    }
                    // Must come after rxDetail is assigned, because fillData returns on null.
                    fillData();
                }
            }
        };
        RxTemplateDetailApi api = new RxTemplateDetailApi(listener, this);
        api.addRequstBody(request);
        httpManager.doHttpDeal(api);
    }

    /**
     * 开始训练
     */
    @OnClick(R.id.btnStartTrain)
    public void startTrain(View v) {
        // With a running task the button toggles between pause and resume. Otherwise it makes sure
        // the image and video directories exist and a task is present, and then goes through the
        // network check.
        if (downloadTask != null && downloadTask.isRunning()) {
            if (downloadTask.isPaused()) {
                resumeDownload();
            } else {
                pauseDownload();
            }
        } else {
            SdcardUtils.mkImageAndVideoDirs();
            // Returns silently when either directory still does not exist after the create call.
            if (!new File(SdcardUtils.imagePath).exists() || !new File(SdcardUtils.videoPath).exists()) {
                return;
            }
            if (downloadTask == null) {
                return;
            }
            checkDownLoad();
        }
    }

    private void checkDownLoad() {
        // Starts at once when nothing remains to fetch or the network type is 4. Type 0 shows a
        // network error toast. Any other type asks for confirmation in a dialog showing the
        // remaining size.
        if (downloadTask.getBytesToDownload() == 0 || 4 == NetWorkUtils.getNetWorkType(getContext())) {
            startDownload();
        } else if (NetWorkUtils.getNetWorkType(getContext()) == 0) {
            ToastUtils.showToast(getContext(), R.string.network_wrong_tip);
        } else {
            String downloadSize = FormatUtils.formatSize(downloadTask.getBytesToDownload());
            CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
            dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            // Touching outside cannot close the dialog, so only its two buttons dismiss it.
            dialogBuilder.setTouchOutSideCancelable(false);

            String textString;
            // The md5 flag, set by fillData or doDownloadFinish, decides between the update
            // wording and the first-download wording.
            if (CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().get(rxDetail.getDownloadPacket().getMd5())) {
                textString = getString(R.string.update_3G_tip, downloadSize);
            } else {
                textString = getString(R.string.download_3G_tip, downloadSize);
            }
            View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
            TextView dialogContent = (TextView) mView.findViewById(R.id.content);
            dialogContent.setText(textString);
            TextView dialogCancel = (TextView) mView.findViewById(R.id.btnCancel);
            TextView dialogConfirm = (TextView) mView.findViewById(R.id.btnConfirm);
            dialogBuilder.setView(mView);
            final Dialog dialog = dialogBuilder.create();
            dialog.show();
            // The listeners go on the inflated views, so attaching them after show still takes
            // effect.
            dialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload();
                    dialog.dismiss();
                }
            });

            dialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the bar, asks the download manager to pause its detail tasks, and then starts this
     * task.
     */
    private void startDownload() {
        showProgressBar();
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    /**
     * Swaps the start-button area for the bar and its text, refreshing the figures from the task
     * when one exists.
     */
    private void showProgressBar() {
        progress.setVisibility(View.VISIBLE);
        progressTex.setVisibility(View.VISIBLE);
        if (downloadTask != null) {
            updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
        }
        startTrainItem.setVisibility(View.GONE);
    }

    /**
     * Writes the paused text with the current counts, plays the downward text animation and hides
     * the bar before pausing the task. Both the button and the mobile-network callback reach this
     * method.
     */
    private void pauseDownload() {
        Object[] args = new Object[] {
                FormatUtils.formatSize(downloadTask.getFinishedBytes()),
                FormatUtils.formatSize(downloadTask.getTotalBytes())
        };
        progressTex.setText(getString(R.string.downloading_paused_desc, args));
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_bar_text_down);
        progressTex.startAnimation(animation);
        progress.setVisibility(View.GONE);
        downloadTask.pause();
    }

    /**
     * Keeps the bar INVISIBLE, so its layout space stays, until the shared up animation ends, then
     * shows it. Each call replaces the animation's listener. After that, the other tasks are
     * paused and this one is restarted.
     */
    private void resumeDownload() {
        updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
        progress.setVisibility(View.INVISIBLE);
        progressTex.startAnimation(animationUp);
        animationUp.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                progress.setVisibility(View.VISIBLE);
            }
        });
        CuApplication.getDownloadManager().paseAllRxDetailTasks();
        downloadTask.start();
    }

    /**
     * 显示下载进度
     */
    private void updateProgress(int finished, int total) {
        // Clamps finished to total so the text never reads past the total and the bar never
        // exceeds full; for example, 5,300,000 of 5,000,000 is shown as 5,000,000 of 5,000,000.
        finished = Math.min(finished, total);
        Object[] args = new Object[] {
                FormatUtils.formatSize(finished),
                FormatUtils.formatSize(total)
        };

        progressTex.setText(getString(R.string.downloading_progress_desc, args));
        progress.setProgress(InputUtils.getPercentage(finished, total));
    }

    private void doDownloadFinish() {
        // The md5 is recorded even when the player is not opened below.
        CuApplication.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(rxDetail.getDownloadPacket().getMd5(), true);
        // Navigates only while the screen is in front and the display is on; otherwise the
        // progress UI is left as it is.
        if (!isFinishing() && !isActivityPaused) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager.isScreenOn()) {
                hideProgressBar();
                Intent intent = new Intent(this, TrainPlayActivity.class);
                intent.putExtra(TrainPlayActivity.TRAIN_DATA, rxDetail);
                startActivity(intent);
            }
        }
    }

    private void hideProgressBar() {
        // The up animation is cancelled before the visibility changes below, so its end listener,
        // which makes the bar visible, comes first and is overridden.
        if (animationUp != null) {
            animationUp.cancel();
        }
        progress.setProgress(0);
        progress.setVisibility(View.GONE);
        progressTex.setVisibility(View.GONE);
        progressTex.clearAnimation();
        startTrainItem.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnLeftImg)
    public void back(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key finishes the screen; the event is still passed to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Overrides the base subscriber with an empty body, so an EmptyEvent delivered on the main
     * thread causes no action here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void noneGoEvent(EmptyEvent emptyEvent) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.train_detail_layout;
    }
}
