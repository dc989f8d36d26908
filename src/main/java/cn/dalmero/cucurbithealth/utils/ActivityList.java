/*
 * Keeps one static list of live activities and shows an update dialog when the first activity is
 * registered. The dialog receives the version info stored by setUpdateInfo, so that call should
 * come before the first add. Both add and remove lock on the list itself, which getmActivityList
 * also returns.
 */
package cn.dalmero.cucurbithealth.utils;

import android.app.Activity;

import cn.dalmero.cucurbithealth.model.bean.account.SystemVersion;
import cn.dalmero.cucurbithealth.ui.fragment.dialog.UpdateDF;

import java.util.ArrayList;
import java.util.List;

public class ActivityList {
    private static SystemVersion mInfo;

    public static List<Activity> getmActivityList() {
        return mActivityList;
    }

    private static List<Activity> mActivityList = new ArrayList<>();

    public static void add(Activity mActivity){
        synchronized (mActivityList){
            // An empty list means this is the first activity, or every earlier one has been
            // removed, so the dialog opens over this one.
            if(mActivityList.size() == 0){
                showDialog(mActivity);
            }
            mActivityList.add(mActivity);
        }
    }

    public static void remove(Activity mActivity){
        synchronized (mActivityList){
            mActivityList.remove(mActivity);
        }
    }

    private static void showDialog(Activity mActivity){
        UpdateDF.newInstance(mInfo).show(mActivity, mActivity.getFragmentManager(), true);
    }

    public static void setUpdateInfo(SystemVersion info){
        mInfo = info;
    }

}
