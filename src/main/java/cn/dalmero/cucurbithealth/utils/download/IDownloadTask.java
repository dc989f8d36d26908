package cn.dalmero.cucurbithealth.utils.download;

/**
 * 下载任务接口
 */
public interface IDownloadTask {

    /**
     * 开始下载
     */
    void start();

    /**
     * 暂停下载
     */
    void pause();

    /**
     * 网络改变到移动网络
     */
    void onNetworkChangedToMobile();
}
