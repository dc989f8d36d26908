/*
 * Builds a queue of files for one training plan and downloads them one at a time with
 * FileDownloader, reporting byte progress, success and errors to a Listener. The add methods fill
 * downloadInfoList, skip URLs already seen through downloadUrlSet, and raise totalBytes and
 * bytesToDownload. start() then walks the list by currentDownloadIndex: downloadNext starts each
 * entry, and the download callbacks hand it to doWhenFileReady or reportError. Workout packets and
 * zipped commentary are unpacked before the walk goes on, and isUnZipping holds the walk back
 * meanwhile. pause() and the isPaused flag stop the walk at its next step without losing its
 * position.
 */
package cn.dalmero.cucurbithealth.utils.download.task;

import android.content.Context;
import android.text.TextUtils;

import cn.dalmero.cucurbithealth.data.privider.SharedPreferenceProvider;
import cn.dalmero.cucurbithealth.model.bean.sport.InfoDownload;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailAction;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailActionComment;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailDownloadPacket;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailImg;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailVideo;
import cn.dalmero.cucurbithealth.utils.CollectionUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.download.DownloadManager;
import cn.dalmero.cucurbithealth.utils.download.HaFileDownloadListener;
import cn.dalmero.cucurbithealth.utils.download.IDownloadTask;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;
import cn.dalmero.cucurbithealth.utils.file.FileUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

public class RxDetailDownloadTask implements IDownloadTask {

    /**
     * Passed to FileDownloader as the automatic retry count for each file; once those retries are
     * used up, the error callback rolls the counters back and stops the walk.
     */
    private static final int AUTO_RETRY_TIMES = 3;
    /**
     * Fixed size estimates used for audio, commentary and cover entries in place of a real file
     * size, both on the entry and in the byte counters.
     */
    private static final int AUDIO_SIZE = 10 * 1024; //10kb
    private static final int COVER_SIZE = 80 * 1024; //80kb

    /**
     * Position in downloadInfoList of the entry being handled; it only moves forward, through
     * resetSingleFileCounter, so start() after a pause or error resumes at the same entry.
     */
    private int currentDownloadIndex;
    /**
     * The add methods raise totalBytes and bytesToDownload, progress moves bytes from
     * bytesToDownload to finishedBytes, and reportError moves them back.
     */
    private int bytesToDownload;
    private int finishedBytes;
    private int totalBytes;
    /**
     * isRunning is set by start() and cleared on success or error; isPaused makes downloadNext and
     * the download callbacks return without advancing; isUnZipping keeps downloadNext from
     * starting while an archive is unpacked.
     */
    private boolean isRunning;
    private boolean isPaused;
    private boolean isUnZipping;
    private int currentRetryHostIndex;
    private Context context;

    private int trainMode;
    private boolean isTrainMale;
    private boolean isNeedUpdateCommentary;

    private BaseDownloadTask currentDownloadTask;
    private List<InfoDownload> downloadInfoList;
    private SharedPreferenceProvider preferenceProvider;

    private int retryCount = 0;
    private DownloadManager downloadManager;
    private Listener listener;
    /**
     * Holds every URL an add method accepted, queued or not, so a URL shared by several steps or
     * several calls is handled once.
     */
    private Set downloadUrlSet;

    /**
     * The listener starts as a do-nothing implementation, so callbacks have somewhere to go until
     * setListener replaces it.
     */
    public RxDetailDownloadTask(Context context, DownloadManager downloadManager) {
        this.context = context;
        this.downloadManager = downloadManager;
        listener = new Listener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String url, Throwable throwable) {

            }

            @Override
            public void onProgress(int finished, int total) {

            }

            @Override
            public void onNetworkChangedToMobile() {

            }
        };
        downloadUrlSet = new HashSet();
        downloadInfoList = new ArrayList<>();
    }

    /**
     * With no download packet, or with a packet whose md5 is already marked downloaded, each
     * step's audio, videos and action and rest commentary are queued one by one; otherwise only
     * the packet is queued. The preference provider kept here is used by the unzip callbacks, so
     * this must run before start().
     */
    public void addRxDownloadInfo(RxDetail detail, SharedPreferenceProvider preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
        boolean isWorkoutDownloaded = detail.getDownloadPacket() != null && preferenceProvider.getTrainDataProvider().getIsWorkoutDownloaded().get(detail.getDownloadPacket().getMd5());
        if (isWorkoutDownloaded || detail.getDownloadPacket() == null) {//是否已经下载
            if (detail.getSteps() != null) {
                for (RxDetailStep detailStep : detail.getSteps()) {
                    RxDetailAction action = detailStep.getAction();
                    //音频
                    addAudioInfo(action.getAudio(), String.valueOf(action.getAudioCrc32()));
                    //视频
                    addVideoInfo(CollectionUtils.notNull(action.getVideoList()));
                    // Commentary URLs pass through the same dedupe, so a clip listed under both
                    // action and rest commentary is queued once.
                    for (RxDetailActionComment actionComment : detailStep.getActionComment()) {
                        addCommentInfo(actionComment.getUrl(), String.valueOf(actionComment.getCrc32()));
                    }

                    for (RxDetailActionComment restComment : detailStep.getRestComment()) {
                        addCommentInfo(restComment.getUrl(), String.valueOf(restComment.getCrc32()));
                    }
                }
            }
        } else {
            // The plan's template id is stored as the entry's daily workout id, which becomes the
            // preference key when the packet is unpacked.
            addRxDetailPacket(detail.getTemplateId(), detail.getDownloadPacket());
        }
    }

    /**
     * Cover entries are queued even when the file is on disk; such a cover adds 81920 to
     * totalBytes only, and downloadNext later skips it after its own check. Empty URLs are
     * ignored.
     */
    private void addCoverInfo(List<RxDetailImg> imgList) {
        for (RxDetailImg img : imgList) {
            String url = img.getUrl();
            File file = new File(FilePathUtils.getTrainImagePath(url));
            if (!TextUtils.isEmpty(url) && !downloadUrlSet.contains(url)) {
                InfoDownload downloadInfo = new InfoDownload.DownloadInfoBuilder(url, file.getPath()).size(RxDetailDownloadTask.COVER_SIZE).build();
                downloadUrlSet.add(url);
                downloadInfoList.add(downloadInfo);
                LogUtil.e("图片下载地址-->", downloadInfo.getUrl() + "，是否存在--->" + file.exists());
                addBytes(file.exists(), RxDetailDownloadTask.COVER_SIZE);
            }

        }
    }

    private void addVideoInfo(List<RxDetailVideo> rxDetailVideos) {
        for (RxDetailVideo rxDetailVideo : rxDetailVideos) {
            String url = rxDetailVideo.getUrl();
            if (downloadUrlSet.contains(url)) {
                continue;
            } else {
                File file = new File(FilePathUtils.getMovieFileName(url));
                // forceDownload makes the completed callback check the file again and discard it
                // if the check fails.
                InfoDownload downloadInfo = new InfoDownload.DownloadInfoBuilder(url, file.getPath())
                        .crc(String.valueOf(rxDetailVideo.getCrc32()))
                        .size(rxDetailVideo.getSize())
                        .forceDownload(true)
                        .build();
                downloadUrlSet.add(url);
                // The check covers the saved file and its crc; a present, valid video is marked as
                // seen but neither queued nor counted in any byte total.
                boolean exists = FileUtils.isFileExistAndChecked(downloadInfo);
                if (!exists) {
                    downloadInfoList.add(downloadInfo);
                    // Reaching here with file.exists() true means a file is present but failed the
                    // check. Its size goes into both totalBytes and bytesToDownload.
                    addBytes(false, rxDetailVideo.getSize());
                }
                LogUtil.e("视频下载地址-->", downloadInfo.getUrl() + "，是否存在--->" + file.exists());
            }
        }
    }

    /**
     * Queues one commentary clip under the fixed AUDIO_SIZE estimate; a null or already seen URL
     * is ignored, and a clip on disk that passes the crc check is marked seen without being queued
     * or counted.
     */
    public void addCommentInfo(String url, String crc) {
        if (url != null && !downloadUrlSet.contains(url)) {
            File file = new File(FilePathUtils.getMovieFileName(url));
            InfoDownload downloadInfo = new InfoDownload.DownloadInfoBuilder(url, file.getPath())
                    .crc(crc)
                    .size(RxDetailDownloadTask.AUDIO_SIZE)
                    .build();
            downloadUrlSet.add(url);
            boolean exists = FileUtils.isFileExistAndChecked(downloadInfo);
            if (!exists) {
                downloadInfoList.add(downloadInfo);
                addBytes(false, RxDetailDownloadTask.AUDIO_SIZE);
            }
            LogUtil.e("解说下载地址-->", downloadInfo.getUrl() + "，是否存在--->" + exists);
        }
    }

    /**
     * Same rules as addCommentInfo, applied to the step's action audio.
     */
    public void addAudioInfo(String url, String crc) {
        if (url != null && !downloadUrlSet.contains(url)) {
            File file = new File(FilePathUtils.getMovieFileName(url));
            InfoDownload downloadInfo = new InfoDownload.DownloadInfoBuilder(url, file.getPath())
                    .crc(crc)
                    .size(RxDetailDownloadTask.AUDIO_SIZE)
                    .build();
            downloadUrlSet.add(url);
            boolean exists = FileUtils.isFileExistAndChecked(downloadInfo);
            if (!exists) {
                downloadInfoList.add(downloadInfo);
                addBytes(false, RxDetailDownloadTask.AUDIO_SIZE);
            }
            LogUtil.e("音频下载地址-->", downloadInfo.getUrl() + "，是否存在--->" + file.exists());
        }
    }

    /**
     * Queues the whole workout as one entry, checked by md5 rather than crc and flagged so
     * doWhenFileReady unpacks it. It is only reached when the packet is not marked downloaded, so
     * its size always counts as still to download.
     */
    private void addRxDetailPacket(String dailyWorkoutId, RxDetailDownloadPacket packet) {
        if (downloadUrlSet.contains(packet.getUrl())) {
            return;
        } else {
            File file = new File(FilePathUtils.getPacketFileName(packet.getUrl()));
            InfoDownload downloadInfo = new InfoDownload.DownloadInfoBuilder(packet.getUrl(), file.getPath())
                    .size(packet.getSize()).md5(packet.getMd5()).isWorkoutPacket(true).dailyWorkoutId(dailyWorkoutId).forceDownload(true)
                    .audioPacketUrl("")
                    .build();
            downloadUrlSet.add(packet.getUrl());
            downloadInfoList.add(downloadInfo);
            LogUtil.e("音频下载地址-->", downloadInfo.getUrl() + "，是否存在--->" + file.exists());
            addBytes(false, packet.getSize());
        }
    }

    /**
     * totalBytes counts every queued entry, while bytesToDownload leaves out cached entries (a
     * cover already on disk). For example, a 10240-byte audio not on disk plus an 81920-byte
     * cover on disk gives totalBytes 92160 and bytesToDownload 10240.
     */
    private void addBytes(boolean isCached, int size) {
        totalBytes += size;
        if (isCached) {
            return;
        }
        bytesToDownload += size;
    }

    /**
     * Undoes the progress counted for a failed file: 4000 bytes received before a failure take
     * finishedBytes from 20000 to 16000 and raise bytesToDownload by 4000. The index is not
     * advanced, so start() retries the same entry.
     */
    private void reportError(String errorUrl, Throwable err, int bytesToRollback) {

        finishedBytes -= bytesToRollback;
        bytesToDownload += bytesToRollback;
        isRunning = false;
        if (listener != null) {
            listener.onError(errorUrl, err);
        }
    }

    /**
     * Called only once the current entry is fully handled, after its download or its unpacking.
     */
    private void resetSingleFileCounter() {
        currentDownloadIndex++;
        currentRetryHostIndex = 0;
    }

    /**
     * Unpacks a commentary zip, read from a path derived from its URL, into the movie directory;
     * the index moves on only in onSuccess, so a failed unpack leaves the same entry for the next
     * start().
     */
    private void unZipCommentary(final InfoDownload downloadInfo) {
        // Set before the asynchronous unpack so any downloadNext call in between returns early;
        // both result callbacks clear it again on the main thread.
        isUnZipping = true;
        String zipFilePath = FilePathUtils.getCommentaryFileName(downloadInfo.getUrl());
        FileUtils.unpackZip(FilePathUtils.getMoviePath(), zipFilePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object unzipFile) {
                        isUnZipping = false;
                        // 解压完毕，删除下载的安装包
                        preferenceProvider.getCommentaryDataProvider().addValueAndSave(downloadInfo.getDailyWorkoutId(), FilePathUtils.getFileName(downloadInfo.getUrl()));
                        // The zip is deleted only after the commentary file name has been stored
                        // under the entry's daily workout id.
                        FileUtils.deleteFileSafely(new File(zipFilePath));
                        resetSingleFileCounter();
                        downloadNext();
                    }

                    @Override
                    public void onError(Throwable error) {
                        isUnZipping = false;
                        reportError(downloadInfo.getUrl(), error, 0);
                    }
                });
    }

    /**
     * Unpacks a workout packet from its save path. On success the packet file is deleted, the walk
     * continues, and the packet's md5 is marked downloaded, so a later addRxDownloadInfo for the
     * same plan takes the per-file branch.
     */
    private void unZipWorkoutPacket(final InfoDownload downloadInfo) {
        isUnZipping = true;
        FileUtils.unpackWorkoutPacket(downloadInfo.getSavePath())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object unzipFile) {
                        isUnZipping = false;
                        // 解压完毕，删除下载的安装包
                        FileUtils.deleteFileSafely(new File(downloadInfo.getSavePath()));
                        resetSingleFileCounter();
                        downloadNext();
                        // These writes run after downloadNext returns, so when this packet was the
                        // last entry the listener's onSuccess has already fired before the packet
                        // is marked downloaded.
                        preferenceProvider.getCommentaryDataProvider().addValueAndSave(downloadInfo.getDailyWorkoutId(), FilePathUtils.getFileName(downloadInfo.getAudioPacketUrl()));
                        preferenceProvider.getTrainDataProvider().getIsWorkoutDownloaded().setAndSave(downloadInfo.getMd5(), true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        isUnZipping = false;
                        reportError(downloadInfo.getUrl(), error, 0);
                    }
                });
    }

    /**
     * Stops while paused or unpacking, finishes when nothing is left, skips entries already on
     * disk and valid, and otherwise starts a download whose callbacks lead to doWhenFileReady or
     * reportError.
     */
    private void downloadNext() {
        if (isPaused || isUnZipping) {
            return;
        }

        // Either condition ends the walk; an empty queue has bytesToDownload 0, so start() with
        // nothing queued reports success at once. bytesToDownload can still be above zero when the
        // index runs out, hence the reset.
        if (bytesToDownload == 0 || currentDownloadIndex >= downloadInfoList.size()) {
            bytesToDownload = 0;
            // 全部下载完毕，回调listener
            isRunning = false;
            if (listener != null) {
                listener.onSuccess();
            }
            // Once every entry is done, the task removes itself from its manager.
            downloadManager.removeRxDetailDownloadTask(RxDetailDownloadTask.this);
            return;
        }

        // When the entry's file already passes its check, for example one saved before a pause,
        // its whole declared size goes into finishedBytes without lowering bytesToDownload, and it
        // goes straight to doWhenFileReady.
        final InfoDownload downloadInfo = downloadInfoList.get(currentDownloadIndex);

        // 如果该文件已经下载并且通过了校验，则直接跳过
        if (FileUtils.isFileExistAndChecked(downloadInfo)) {
            //跳过的
                finishedBytes += downloadInfo.getSize();
            doWhenFileReady(downloadInfo);
            return;
        }

            // The task is kept so that pause() can stop it.
            currentDownloadTask = createDownloadTask(downloadInfo);
            currentDownloadTask.start();
        if (downloadInfo.getUrl().endsWith(".mp4")) {
        }
    }

    /**
     * Builds, without starting, the download for one entry; its listener updates the same counters
     * and flags as downloadNext.
     */
    private BaseDownloadTask createDownloadTask(final InfoDownload downloadInfo) {
        return FileDownloader.getImpl()
                .create(downloadInfo.getUrl())
                .setPath(downloadInfo.getSavePath())
                .setListener(new HaFileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);

                        // A completion that arrives after pause() does nothing; start() later runs
                        // downloadNext on the same index, which skips the file if it passes its
                        // check or downloads it again.
                        if (isPaused) {
                            return;
                        }

                        // Only forceDownload entries, the videos and the workout packet, are
                        // checked again here; a failing file is deleted and the bytes received for
                        // it are rolled back.
                        if (downloadInfo.isForceDownload() && !FileUtils.isFileExistAndChecked(downloadInfo)) {
                            FileUtils.deleteFileSafely(new File(downloadInfo.getSavePath()));
                            reportError(downloadInfo.getUrl(), new Throwable("Crc check error."), task.getSmallFileSoFarBytes());
                        } else {
                            doWhenFileReady(downloadInfo);
                        }

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // Any error the library reports after its own retries goes the same way,
                        // rolling back the bytes received so far.
                        reportError(downloadInfo.getUrl(), new Throwable("Crc check error."), task.getSmallFileSoFarBytes());
                    }

                    @Override
                    protected void slowProgress(BaseDownloadTask task, int offsetBytes, int totalBytes) {
                        super.slowProgress(task, offsetBytes, totalBytes);

                        if (isPaused) {
                            return;
                        }

                        // 统计当前已下载字节数和未下载字节数
                        finishedBytes += offsetBytes;
                        // Each progress step moves offsetBytes from bytesToDownload to
                        // finishedBytes, so their sum stays the same.
                        bytesToDownload -= offsetBytes;

                        if (listener != null) {
                            // The field is qualified because the callback's totalBytes parameter
                            // hides it.
                            listener.onProgress(finishedBytes, RxDetailDownloadTask.this.totalBytes);
                        }
                    }
                })
                .setAutoRetryTimes(AUTO_RETRY_TIMES);

     }

    /**
     * Runs for every entry once its file is in place, downloaded or skipped; archives go to an
     * unpack step that continues the walk itself, while other files advance at once.
     */
    private void doWhenFileReady(InfoDownload downloadInfo) {
        LogUtil.e("下载内容--->", downloadInfo.getOriginUrl());
        if (listener != null) {
            listener.onProgress(finishedBytes, totalBytes);
        }
        if (downloadInfo.isWorkoutPacket()) {
                 unZipWorkoutPacket(downloadInfo);
        } else if (downloadInfo.isZipPackage()) {
            unZipCommentary(downloadInfo);
        } else {
            resetSingleFileCounter();
            downloadNext();
        }
    }

    @Override
    public void onNetworkChangedToMobile() {
        // Only a running, unpaused task pauses and notifies, so repeated network changes are
        // reported once until start() runs again.
        if (isRunning && !isPaused) {
            pause();

            if (listener != null) {
                listener.onNetworkChangedToMobile();
            }
        }
    }

    @Override
    public void pause() {
        if (!isRunning || isPaused) {
            return;
        }

        // The flag alone is enough to stop the walk when no download has been created yet, because
        // the next downloadNext returns on it.
        isPaused = true;
        if (currentDownloadTask == null) {
            return;
        }
        currentDownloadTask.pause();
    }

    @Override
    public void start() {
        // Resumes from currentDownloadIndex; the queue and the byte counters keep their values.
        isRunning = true;
        isPaused = false;
        downloadNext();
    }

    public int getBytesToDownload() {
        return bytesToDownload;
    }

    public int getFinishedBytes() {
        return finishedBytes;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public int getTrainMode() {
        return trainMode;
    }

    public boolean isNeedUpdateCommentary() {
        return isNeedUpdateCommentary;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 给多文件下载添加监听器
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the result for the whole queue; after onError the walk stays stopped until start()
     * is called again.
     */
    public interface Listener {
        /**
         * 下载完成
         */
        void onSuccess();

        void onError(String url, Throwable err);

        /**
         * 通知当前的下载进度
         *
         * @param finished 已经下载好的字节数
         * @param total    总字节数
         */
        void onProgress(int finished, int total);

        void onNetworkChangedToMobile();
    }
}
