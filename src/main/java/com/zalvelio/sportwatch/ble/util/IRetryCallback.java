package com.zalvelio.sportwatch.ble.util;

/**
 * Steps a RetryRunner calls on its owner: one attempt is callbackInterface, the request itself and
 * threadWait; the request's answer wakes the owner with threadWakeup.
 */
public interface IRetryCallback {

    /** 是否还能继续(重试) */
    boolean canRetry();

    /** 每次尝试前调用 */
    void callbackInterface();

    /** 重试前调用 */
    void retryInterface();

    /** 所有尝试都失败 */
    void resultFail();

    /** 等待请求结果 */
    void threadWait();

    /** 请求结果已到, 唤醒等待的线程 */
    void threadWakeup();
}
