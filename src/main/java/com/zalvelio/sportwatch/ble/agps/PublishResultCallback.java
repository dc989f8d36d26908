/*
 * Passes the result of a userSetTime request to the owning retry runner's publish, as true only
 * when the code is zero.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

/**
 * 回调: 发布 userSetTime 请求是否成功
 */
class PublishResultCallback implements OnBleRequestCallback<Boolean> {

    final UserSetTimeRunner owner;

    PublishResultCallback(UserSetTimeRunner owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, Boolean aBoolean) {
        owner.publish(code == 0);
    }
}
