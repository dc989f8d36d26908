/*
 * Immutable event carrying the file path of a finished installer download, fixed once it is
 * constructed.
 */
package cn.dalmero.cucurbithealth.model.event;

/**
 * 安装包下载完成
 */
public class DownFinishEvent {

    private String path;

    public DownFinishEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
