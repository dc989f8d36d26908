package com.tencent.tauth;

/** Stand-in for the QQ SDK (not served): the answer to a sign-in, share or user-info call. */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
