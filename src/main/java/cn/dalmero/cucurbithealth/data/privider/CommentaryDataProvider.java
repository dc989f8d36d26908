/*
 * Keeps commentary strings in a private SharedPreferences file, mirrored by an in-memory map, and
 * adds a fixed prefix to every caller key before it is stored or looked up. The constructor loads
 * the whole file into the map, and later reads are served from the map only.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;

// 点评共享参数添加
public class CommentaryDataProvider extends AbstractDataProvider{

    private static final String KEY_COMMENTARY_PREFIX = "sp_key_commentary_prefix";

    private Map<String, String> valueMap;

    public CommentaryDataProvider(Context context) {
        sharedPreferences = context.getSharedPreferences("sp_name_commentary", Context.MODE_PRIVATE);
        valueMap = new HashMap<>();
        loadData();
    }

    @Override
    protected void loadData() {
        Map<String, ?> originSp = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : originSp.entrySet()) {
            // Keys are copied as stored, so they already carry the prefix and getValue's prefixed
            // lookup finds them. Values of any type are kept as their toString form.
            valueMap.put(entry.getKey(), entry.getValue().toString());
        }
    }

    private String getKey(String key){
        // For example, key "42" becomes "sp_key_commentary_prefix42".
        return KEY_COMMENTARY_PREFIX + key;
    }

    @Override
    public void saveData() {
        Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * Updates the map and writes this one entry straight through with apply, so no later saveData
     * call is needed for it.
     */
    public void addValueAndSave(String key, String value){
        valueMap.put(getKey(key), value);
        Editor editor = sharedPreferences.edit();
        editor.putString(getKey(key), value);
        editor.apply();
    }

    public String getValue(String key){
        String data =  valueMap.get(getKey(key));
        if (data != null){
            return data;
        }
        // A missing key yields "" rather than null.
        return "";
    }
}
