package com.alibaba.sdk.android.push;

/** Stand-in for the Alibaba push SDK (not served): the answer to register/bind/unbind. */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
