/*
 * Callbacks for location success or failure and for service start, plus an isUseful check, each
 * given a Context and, for results, task and Wi-Fi flags.
 */
package cn.dalmero.cucurbithealth.listener;

import android.content.Context;

public interface IWifiAutoCloseDelegate {
    void onLocateSuccess(final Context context, boolean bSetTask, boolean bOpenWifi);
    void onLocateFail(final Context context, int failCode, boolean bSetTask, boolean bOpenWifi);
    void initOnServiceStarted(final Context context);
    boolean isUseful(final Context context);

}
