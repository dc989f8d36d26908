/*
 * Download states; HttpDownManager itself sets only DOWN, FINISH and ERROR.
 */
package cn.dalmero.cucurbithealth.http.download;

/**
 * 下载状态
 */
public enum DownState {
    START,
    DOWN,
    FINISH,
    ERROR
}
