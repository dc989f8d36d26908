/*
 * Base for data holders backed by a Tray AppPreferences store that subclasses load and save.
 * clearAll wipes the store only when one is set and, unlike the SharedPreferences base, does not
 * reload afterward.
 */
package cn.dalmero.cucurbithealth.data.privider;

import net.grandcentrix.tray.AppPreferences;

/**
 * 所有provider的父类
 * 封装基本方法
 */

public abstract class AbstractDataPreferences {

    protected AppPreferences appPreferences;

    protected abstract void loadData();

    public abstract void saveData();

    public void clearAll(){
        if(appPreferences != null){
            appPreferences.clear();
        }
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public void setAppPreferences(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }
}
