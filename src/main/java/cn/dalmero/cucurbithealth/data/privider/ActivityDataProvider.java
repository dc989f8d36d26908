/*
 * Caches activity data in the private "activity_data" SharedPreferences file through two
 * PreferenceItem wrappers, a string item and a boolean rule flag. The constructor opens the file,
 * then loadData builds both items from a single getAll snapshot. saveData and clearAll act only on
 * the string item.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

import java.util.Map;

/**
 * 活动数据缓存
 */

public class ActivityDataProvider extends AbstractDataProvider {

    public final static String KEY_RULE_FLAG = "rule_flag_";
    private final static String KEY_ACTIVITY_MAP_DATA = "ACTIVITY_MAP_DATA_";

    private PreferenceItem.StringItem mapData;
    private PreferenceItem.BooleanItem ruleFlag;

    public ActivityDataProvider(Context context) {
        sharedPreferences = context.getSharedPreferences("activity_data", Context.MODE_PRIVATE);
        // Must come after sharedPreferences is assigned, because loadData reads from it.
        loadData();
    }


    @Override
    protected void loadData() {
        Map<String, ?> datas = sharedPreferences.getAll();
        mapData = new PreferenceItem.StringItem(KEY_ACTIVITY_MAP_DATA, sharedPreferences, datas);
        ruleFlag = new PreferenceItem.BooleanItem(KEY_RULE_FLAG, sharedPreferences, datas);

    }

    @Override
    public void saveData() {
        mapData.saveAll();
    }

    @Override
    public void clearAll() {
        mapData.clearAll();
    }

    public PreferenceItem.StringItem getMapData() {
        return mapData;
    }

    public void setMapData(PreferenceItem.StringItem mapData) {
        this.mapData = mapData;
    }

    public PreferenceItem.BooleanItem getRuleFlag() {
        return ruleFlag;
    }

    public void setRuleFlag(PreferenceItem.BooleanItem ruleFlag) {
        this.ruleFlag = ruleFlag;
    }
}
