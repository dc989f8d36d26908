/*
 * Reports whether the device has a connected network and classifies it. Both public queries go
 * through getActiveNetwork, which yields null unless the active network is connected.
 * getNetWorkType maps the result to the five constants, and getNetworkType narrows that to none,
 * mobile or WiFi.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public class NetWorkUtils {

    /** 无网络 */
    public static final int NETWORK_NONE = 0;
    /** 2G（getNetworkType 中表示任意移动网络） */
    public static final int NETWORK_2G = 1;
    public static final int NETWORK_3G = 2;
    public static final int NETWORK_4G = 3;
    /** WiFi（以太网也按不计流量的网络算作 4） */
    public static final int NETWORK_WIFI = 4;

    /**
     * Gets the system service through the application Context. A missing manager, no active
     * network, or a network that is not yet connected all give null.
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetConnected(Context context) {
        return getActiveNetwork(context) != null;
    }

    /**
     * 网络类型：0 无网络，1 2G，2 3G，3 4G 及以上，4 WiFi
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null) {
            return NETWORK_NONE;
        }
        // Any non-mobile transport, such as WiFi, Ethernet or Bluetooth tethering, counts as
        // NETWORK_WIFI.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case 20: // TelephonyManager.NETWORK_TYPE_NR
                return NETWORK_4G;
            // GPRS, EDGE, CDMA, 1xRTT, unknown and any other subtype not listed above fall to 2G.
            default:
                return NETWORK_2G;
        }
    }

    /**
     * 网络类型：0 无网络，1 移动网络，4 WiFi
     */
    public static int getNetworkType(Context context) {
        // Example: LTE gives 3 from getNetWorkType, which is returned here as 1.
        int type = getNetWorkType(context);
        if (type == NETWORK_NONE || type == NETWORK_WIFI) {
            return type;
        }
        return NETWORK_2G;
    }
}
