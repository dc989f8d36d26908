/*
 * Posts a sticky NetWorkChangeEvent to the default EventBus for every broadcast it receives, so
 * subscribers that register later still get the latest one.
 */
package cn.dalmero.cucurbithealth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dalmero.cucurbithealth.model.event.network.NetWorkChangeEvent;

import de.greenrobot.event.EventBus;

public class NetReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().postSticky(new NetWorkChangeEvent());
    }
}
