/*
 * Reports a request's outcome: onCallback receives zero for success or one of the negative status
 * codes, together with the typed result data.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnBleRequestCallback<T> {
    static final int STATUS_SUCEESS = 0;

    //未知错误
    static final int STATUS_FAIL = -1;
    //非法参数
    static final int STATUS_INVALID_PARAMS = -2;
    //设备正在运动
    static final int STATUS_FAIL_DEVICE_SPORTING = -3;
    //设备型号不对
    static final int STATUS_INVALID_DEVICE = -4;


    void onCallback(int code, T data);
}
