package com.alibaba.sdk.android.push;

import android.content.Context;

/** Stand-in for the Alibaba push SDK (not served): registration of this device and the account bound to it. */
public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
