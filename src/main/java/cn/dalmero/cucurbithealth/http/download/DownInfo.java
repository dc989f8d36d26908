/*
 * Describes one download and is changed by HttpDownManager while it runs: state moves to DOWN once
 * the response is accepted, then to FINISH or ERROR.
 */
package cn.dalmero.cucurbithealth.http.download;

import cn.dalmero.cucurbithealth.http.listener.HttpDownOnNextListener;

/**
 * 一个下载任务：下载地址、保存路径、状态和回调
 */
public class DownInfo {

    private String url;

    /**
     * Must be set before startDown; the file and any missing parent directories are created from
     * it.
     */
    private String savePath;

    private DownState state;

    /**
     * Called without a null check by HttpDownManager, so it must be set before startDown.
     */
    private HttpDownOnNextListener listener;

    public DownInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public HttpDownOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpDownOnNextListener listener) {
        this.listener = listener;
    }
}
