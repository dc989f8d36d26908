/*
 * Saves run-related ints in the private "crash_run" file as strings, mirrored by an in-memory map
 * loaded in the constructor. Writers store the decimal form of an int and readers parse it back. A
 * reader falls back to a default when the key is absent or the text is not an integer.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;

/**
 * 运动跑步保存相关数据
 */
public class CrashRunSaveProvider extends AbstractDataProvider{

    public static final String TARGET_TYPE = "targetType";
    public static final String RUN_TYPE = "runtype";
    public static final String RUN_TARGET = "runTarget";

    private String xmlName = "crash_run";

    private Map<String, String> valueMap;

    public CrashRunSaveProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        valueMap = new HashMap<>();
        loadData();
    }

    @Override
    protected void loadData() {
        Map<String, ?> originSp = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : originSp.entrySet()) {
            valueMap.put(entry.getKey(), entry.getValue().toString());
        }
    }

    public int getValue(String key){
        // Absent or unparsable values come back as -1.
        return getValue(key, -1);
    }

    public int getValue(String key, int initDefault){
        String data =  valueMap.get(key);
        if (data != null){
            try {
                // For example, "3" returns 3. "abc" prints the NumberFormatException stack trace
                // and falls through to initDefault.
                return Integer.valueOf(data);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        return initDefault;
    }

    @Override
    public void saveData() {
        Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void addValueAndSave(String key, int value){
        // The map and the file are updated together, so getValue sees the new value at once.
        valueMap.put(key, String.valueOf(value));
        Editor editor = sharedPreferences.edit();
        editor.putString(key, String.valueOf(value));
        editor.apply();
    }

}
