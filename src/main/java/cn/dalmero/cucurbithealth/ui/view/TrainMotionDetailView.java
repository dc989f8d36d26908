/*
 * Shows one training step: the step's first video plays on loop from a local file, and the
 * action's remark HTML is shown in a WebView. setData is the entry point; it stores the step and
 * either plays the cached file at once or starts a download whose completion callback calls
 * videoPlay. The view fields are injected in onFinishInflate, so setData must only be called after
 * inflation. downLoad and videoPlay read the stored step, so they depend on an earlier setData
 * whose step had a non-empty video list.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailVideo;
import cn.dalmero.cucurbithealth.ui.view.media.VideoView;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.download.HaFileDownloadListener;
import cn.dalmero.cucurbithealth.utils.download.task.SingleDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.net.UnknownHostException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TrainMotionDetailView extends LinearLayout {

    /**
     * Null until ButterKnife.bind runs in onFinishInflate; every method below dereferences these
     * views.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.videoView)
    VideoView videoView;
    /**
     * Assigned only when the incoming step has at least one video, so a step without videos leaves
     * the previous value in place.
     */
    private RxDetailStep rxDetailStep;
    private SingleDownloadTask singleDownloadTask;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    /**
     * Makes the delayed reveal of videoView happen once per view instance, not on every setData
     * call.
     */
    private boolean isFirst = true;

    public TrainMotionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * The local path comes from the first video's URL. When that file exists it plays at once;
     * otherwise a download starts only if write-storage permission is already granted. The remark
     * is loaded whether or not the step has videos.
     */
    public void setData(RxDetailStep rxDetailStep, FragmentActivity context) {
        if (rxDetailStep.getAction().getVideoList() != null && rxDetailStep.getAction().getVideoList().size() > 0) {
            this.rxDetailStep = rxDetailStep;
            String movieFileName = FilePathUtils.getMovieFileName(rxDetailStep.getAction().getVideoList().get(0).getUrl());
            // On the first call only, videoView becomes visible 100 ms later through the Handler;
            // later calls skip this.
            if (isFirst) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoView.setVisibility(VISIBLE);
                    }
                }, 100);
                isFirst = false;
            }
            if (new File(movieFileName).exists()) {
                videoPlay();
            } else {
                if (ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Returns immediately with request code 1 and the result goes to the activity;
                    // nothing here starts the download afterwards, so setData has to be called
                    // again once permission is granted.
                    ActivityCompat.requestPermissions(context,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    try {
                        downLoad();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
            webView.setFocusable(false);
            // A null or empty remark leaves the WebView content untouched.
            if (!StringUtils.isEmpty(rxDetailStep.getAction().getSportRemark())) {
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                // The remark is passed as HTML text, not a URL, decoded as UTF-8 under the fixed
                // base URL.
                webView.loadDataWithBaseURL("file:///assets/motion_detail.html", rxDetailStep.getAction().getSportRemark(), "text/html", "utf-8", null);
                webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                Build data = new Build();
                String model = data.MODEL;
                // Mi 2 models render this WebView with a software layer
                if (model != null && model.toLowerCase().startsWith("mi 2")) {
                    webView.setLayerType(LAYER_TYPE_SOFTWARE, null);
                }
            }
    }

    /**
     * Uses the same path rule as setData, so a finished download is found as the cached file next
     * time. The listener toggles the spinner and starts playback when the download finishes.
     */
    public void downLoad() {
        final RxDetailVideo video = rxDetailStep.getAction().getVideoList().get(0);
        final String videoPath = FilePathUtils.getMovieFileName(video.getUrl());
        // Creates the missing parent directories so the download manager can write the file.
        new File(videoPath).getParentFile().mkdirs();
        singleDownloadTask = CuApplication.getDownloadManager().addSingleDownloadTask(video.getUrl(), videoPath);
        singleDownloadTask.setListener(new HaFileDownloadListener() {
            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                progressLoad.setVisibility(VISIBLE);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                progressLoad.setVisibility(GONE);
                // Plays only if the file is really on disk, then clears the manager's
                // single-download tasks.
                if (new File(videoPath).exists()) {
                    videoPlay();
                    CuApplication.getDownloadManager().clearSingleDownloadTasks();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                // An unresolvable host gets the network tip; any other failure gets the
                // server-down message.
                if(e instanceof UnknownHostException){
                    ToastUtils.showErrorToast(getContext(), R.string.network_wrong_tip);
                }else {
                    ToastUtils.showErrorToast(getContext(), R.string.http_error_server_down);
                }
                progressLoad.setVisibility(GONE);
            }
        });
        singleDownloadTask.start();
    }

    /**
     * Rebuilds the path from the stored step's first video URL rather than taking one from the
     * caller.
     */
    private void videoPlay(){
        String movieFileName = FilePathUtils.getMovieFileName(rxDetailStep.getAction().getVideoList().get(0).getUrl());
        videoView.setVideoPath(movieFileName);
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                videoView.setLooping(true);
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Returning true marks the error as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Call when the view is no longer shown, so playback of the looping video stops.
     */
    public void stopPlayback(){
        videoView.stopPlayback();
    }

}
