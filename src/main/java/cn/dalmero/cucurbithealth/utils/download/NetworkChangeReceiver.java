/*
 * Calls its listener each time the type from NetWorkUtils stops being Wi-Fi after having been
 * Wi-Fi; any other change only updates the stored state.
 */
package cn.dalmero.cucurbithealth.utils.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import cn.dalmero.cucurbithealth.utils.NetWorkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private Listener listener;
    /**
     * Whether the last known type was Wi-Fi. It is seeded in the constructor, so the first
     * broadcast fires the listener only if Wi-Fi was up at construction and is gone now.
     */
    private boolean isWifiConnecting;

    public NetworkChangeReceiver(Context context, Listener listener) {
        this.listener = listener;
        // 网络类型 4 表示 WiFi
        boolean isWifi = NetWorkUtils.getNetWorkType(context) == 4;
        if(!isWifi){
            isWifiConnecting = false;
        }else{
            isWifiConnecting = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
            boolean isWifi = NetWorkUtils.getNetWorkType(context) == 4;

            if(isWifiConnecting && !isWifi){
                isWifiConnecting = false;
                listener.onNetworkChangedToMobile();
            }
            isWifiConnecting = isWifi;
        }
    }

    public interface Listener {
        void onNetworkChangedToMobile();
    }
}
