/*
 * Eagerly created singleton that answers two network questions through ConnectivityManager:
 * whether mobile data is available and whether WiFi is connected.
 */
package cn.dalmero.cucurbithealth.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 定位服务用的网络状态
 */
public class NetUtil {

    private static final NetUtil instance = new NetUtil();

    public static NetUtil getInstance() {
        return instance;
    }

    /**
     * Returns null when the connectivity service is missing, and both checks then report false.
     */
    private NetworkInfo getNetworkInfo(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkInfo(type);
    }

    /**
     * 移动网络是否可用
     */
    public boolean isMobileAva(Context context) {
        // Mobile is tested with isAvailable, not isConnected, so a usable but idle mobile network
        // still counts as true.
        NetworkInfo info = getNetworkInfo(context, ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isAvailable();
    }

    /**
     * WiFi 是否已连接
     */
    public boolean isWifiCon(Context context) {
        NetworkInfo info = getNetworkInfo(context, ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
