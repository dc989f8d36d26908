/*
 * Thins out download progress callbacks into two overridable slowProgress hooks, and leaves the
 * other download events empty for subclasses to fill.
 */
package cn.dalmero.cucurbithealth.utils.download;

import com.dalmero.library.utils.common.DisplayUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 下载监听基类
 */
public class HaFileDownloadListener extends FileDownloadListener{

    /**
     * Byte count at the last reported step; it starts at 0 and belongs to this listener, so one
     * listener should serve one download.
     */
    private int lastSoFarBytes;

    private final static int MIN_DIFF_BYTES = 10240;

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Reports when the download is finished or after more than max(10240, 1% of the total) new
        // bytes. E.g. a 5,000,000-byte file reports after each 50,000-plus bytes, and a
        // 200,000-byte file after each 10,240-plus bytes.
        int maxDiffBytes = Math.max(MIN_DIFF_BYTES, totalBytes/100);
        if(soFarBytes == totalBytes || soFarBytes - lastSoFarBytes > maxDiffBytes){
            slowProgress(task, soFarBytes - lastSoFarBytes, totalBytes);
            slowProgress(task, DisplayUtil.getPercentage(soFarBytes, totalBytes));
            lastSoFarBytes = soFarBytes;
        }
    }

    protected void slowProgress(BaseDownloadTask task, int diffBytes, int totalBytes){}

    //僅僅用于更新下载显示
    protected void slowProgress(BaseDownloadTask task, int percent){
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        progress(task, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {

    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    public void onNetworkChangedToMobile(){

    }
}
