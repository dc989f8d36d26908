/*
 * Keeps a last-check timestamp and an in-progress flag in a private SharedPreferences file, and
 * loads both when the object is constructed. The setters change only the in-memory fields and
 * return this, so calls can be chained. Nothing reaches disk until saveData() is called.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

public class UpdateDayProvide extends AbstractDataProvider {

    //时间键值
    private final String KEY_DATE = "DATE";
    //是否正在更新
    private final String KEY_UPDATTING = "IS_UPDATTING";

    /**
     * Name of the SharedPreferences file; renaming it makes earlier saved values read back as the
     * defaults 0 and false.
     */
    private final String xmlName = "update_day_check";

    //上一次检查的时间（时间戳）
    private volatile long updateTime;

    //是否正在更新
    private volatile boolean isUpdatting;

    public UpdateDayProvide(Context context) {
        sharedPreferences = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    protected void loadData() {
        updateTime = sharedPreferences.getLong(KEY_DATE, 0L);
        isUpdatting = sharedPreferences.getBoolean(KEY_UPDATTING, false);
    }

    @Override
    public void saveData() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // and it reports no failure to the caller.
        sharedPreferences.edit()
                .putLong(KEY_DATE, updateTime)
                .putBoolean(KEY_UPDATTING, isUpdatting)
                .apply();
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public UpdateDayProvide setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public boolean isUpdatting() {
        return isUpdatting;
    }

    public UpdateDayProvide setUpdatting(boolean updatting) {
        isUpdatting = updatting;
        return this;
    }
}
