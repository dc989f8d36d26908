/*
 * Wraps one FileDownloader download for a single URL and save path, passing every library event to
 * the HaFileDownloadListener given through setListener. Each start() while not downloading creates
 * a new task with three automatic retries, and pause() stops the latest one.
 */
package cn.dalmero.cucurbithealth.utils.download.task;

import cn.dalmero.cucurbithealth.utils.download.HaFileDownloadListener;
import cn.dalmero.cucurbithealth.utils.download.IDownloadTask;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class SingleDownloadTask implements IDownloadTask {

    private boolean isDownloading;
    private HaFileDownloadListener listener;
    private String url;
    private String filePath;
    private BaseDownloadTask downloadTask;

    public SingleDownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    @Override
    public void onNetworkChangedToMobile() {
        // The listener is used without a null check, so setListener must be called before a
        // network change is reported.
        listener.onNetworkChangedToMobile();
    }

    @Override
    public void pause() {
        isDownloading = false;
        if (downloadTask != null) {
            downloadTask.pause();
        }
    }

    public void setListener(HaFileDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (!isDownloading) {
            downloadTask = FileDownloader.getImpl()
                    .create(url)
                    .setPath(filePath)
                    .setListener(listener)
                    .setAutoRetryTimes(3);
            downloadTask.start();
        }
    }
}
