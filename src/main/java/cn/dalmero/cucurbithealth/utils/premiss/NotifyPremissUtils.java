/*
 * Reports whether the user lets this app post notifications and logs the result, adding device
 * model, SDK level, release and package name when they are enabled.
 */
package cn.dalmero.cucurbithealth.utils.premiss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import cn.dalmero.cucurbithealth.utils.LogUtil;

public class NotifyPremissUtils {

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * The lint suppression covers API-level warnings; the actual check goes through
     * NotificationManagerCompat.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        return notifyIsOpen(context);
    }
    private static boolean notifyIsOpen(Context context){
        // This reflects the app-wide notification switch, not the state of individual channels.
        boolean isOpen = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isOpen){
            LogUtil.d("lysh_NotifyPremissUtils","通知权限已经被打开\n"
                    +"手机型号:"+Build.MODEL
                    +"\nSDK版本:"+Build.VERSION.SDK+"\n系统版本:"+ Build.VERSION.RELEASE+"\n"+"软件包名:"+context.getPackageName());
        }else{
            LogUtil.d("lysh_NotifyPremissUtils","还没有开启通知权限，点击去开启");
        }
        return isOpen;
    }
}
