/*
 * Stores rehabilitation-training detail strings in the private "crash_rxDetail" file, mirrored by
 * an in-memory map filled in the constructor. addValueAndSave writes one entry to both the map and
 * the file, getValue reads only from the map, and saveData rewrites every map entry.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;

/**
 * 康复训练 保存详情
 */
public class CrashRxDetailSaveProvider extends AbstractDataProvider{

    public static final String RXDRTAIL = "rxDetail";
    public static final String PLAYTYPE = "targetType";
    
    private String xmlName = "crash_rxDetail";
    
    private Map<String, String> valueMap;

    public CrashRxDetailSaveProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        valueMap = new HashMap<>();
        loadData();
    }

    @Override
    protected void loadData() {
        Map<String, ?> originSp = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : originSp.entrySet()) {
            // Every stored value is kept as its toString form, whatever type it was saved as.
            valueMap.put(entry.getKey(), entry.getValue().toString());
        }
    }

    public String getValue(String key){
        String data =  valueMap.get(key);
        if (data != null){
            return data;
        }
        // Returns "" when the key is absent.
        return "";
    }

    @Override
    public void saveData() {
        Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void addValueAndSave(String key, String value){
        // Unlike saveData, this writes only the given entry.
        valueMap.put(key, value);
        Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }


}
