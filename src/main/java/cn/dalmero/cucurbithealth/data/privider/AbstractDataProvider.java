/*
 * Base for providers backed by SharedPreferences: a subclass assigns sharedPreferences, builds its
 * items in loadData and writes them in saveData.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.SharedPreferences;

/**
 * 所有provider的父类
 * 封装基本方法
 */

public abstract class AbstractDataProvider {

    protected SharedPreferences sharedPreferences;

    protected abstract void loadData();

    public abstract void saveData();

    public void clearAll(){
        // apply updates the in-memory store at once, so the loadData call that follows rebuilds
        // items from the emptied store; sharedPreferences must already be set.
        sharedPreferences.edit().clear().apply();
        loadData();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
