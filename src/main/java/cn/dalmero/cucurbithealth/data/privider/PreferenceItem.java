/*
 * Groups SharedPreferences entries whose keys share a prefix into a typed in-memory map.
 * Subclasses supply how values are parsed, written and defaulted. The constructor filters a getAll
 * snapshot by prefix and parses each match. get and setAndSave take keys without the prefix and
 * add it, while the map itself stores full keys. Several items can share one SharedPreferences
 * file, and each touches only its own keys.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;

/**
 * 相同前缀的Preference
 */
public abstract class PreferenceItem<T> {

    private final String keyPrefix;
    private Map<String, T> items;
    private SharedPreferences sharedPreferences;

    public PreferenceItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> sharedPreferencesItems) {
        this.keyPrefix = keyPrefix;
        this.sharedPreferences = sharedPreferences;
        this.items = new HashMap<>();
        for (Map.Entry<String, ?> entry : sharedPreferencesItems.entrySet()) {
            // 过滤非该类配置项
            if (entry.getKey().startsWith(keyPrefix)) {
                // Matching uses startsWith. With prefix "train_plan_", the stored key
                // "train_plan_7" is kept under that full key and read back with get("7").
                items.put(entry.getKey(), parseInstance(entry.getValue().toString()));
            }
        }
    }

    public void clearAll(){
        // 清空SharedPreference中该类数据
        Editor editor = sharedPreferences.edit();
        // Only keys currently in the map are removed, so file entries belonging to other prefixes
        // stay untouched.
        for (String key : items.keySet()) {
            editor.remove(key);
        }
        editor.apply();
        // Once the map is cleared, later get calls return the empty instance.
        items.clear();
    }

    public void clearData(String key, boolean hasKeyPrefix){
        // 清空SharedPreference中该数据
        Editor editor = sharedPreferences.edit();
        // With hasKeyPrefix true, key is the bare suffix. Otherwise it must already be the full
        // stored key.
        if (hasKeyPrefix){
            editor.remove(keyPrefix + key);
            items.remove(keyPrefix + key);
        }else {
            editor.remove(key);
            items.remove(key);
        }
        editor.apply();
    }

    public int size(){
        return items != null ? items.size() : 0;
    }


    public T get(String key) {
        T item = items.get(keyPrefix + key);
        if(item != null){
            return item;
        } else {
            // A missing key gives the subclass default: "", 0 or false.
            return createEmptyInstance();
        }
    }

    public void saveAll(){
        // 将该类数据全部写入SharedPreference
        Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, T> entry : items.entrySet()) {
            // Every entry is rewritten with its subclass's typed put, such as putInt for IntItem.
            putInstance(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public Map<String, T> getItems() {
        // Returns the map object itself, so changes made through it affect this item without being
        // written to the file.
        return items;
    }

    public void setItems(Map<String, T> items) {
        // Replaces the map without touching the file. Keys in the new map need the full prefix for
        // get and setAndSave to match them.
        this.items = items;
    }


    public void setAndSave(String key, T item) {
        items.put(keyPrefix + key, item);
        Editor editor = sharedPreferences.edit();
        putInstance(editor, keyPrefix + key, item);
        editor.apply();
    }

    protected abstract T createEmptyInstance();

    protected abstract T parseInstance(String str);

    protected abstract void putInstance(Editor editor, String key, T item);

    public static class StringItem extends PreferenceItem<String> {

        public StringItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> sharedPreferencesItems) {
            super(keyPrefix, sharedPreferences, sharedPreferencesItems);
        }
        @Override
        protected String parseInstance(String str) {
            return String.valueOf(str);
        }

        @Override
        protected void putInstance(Editor editor, String key, String item) {
            editor.putString(key, item);
        }

        @Override
        protected String createEmptyInstance() {
            return "";
        }
    }


    public static class IntItem extends PreferenceItem<Integer> {

        public IntItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> sharedPreferencesItems) {
            super(keyPrefix, sharedPreferences, sharedPreferencesItems);
        }

        @Override
        protected Integer createEmptyInstance() {
            return 0;
        }



        @Override
        protected Integer parseInstance(String str) {
            // Values under this prefix must be integer text, because Integer.valueOf throws
            // NumberFormatException for anything else and that surfaces from the constructor.
            return Integer.valueOf(str);
        }

        @Override
        protected void putInstance(Editor editor, String key, Integer item) {
            editor.putInt(key, item);
        }
    }


    public static class BooleanItem extends PreferenceItem<Boolean> {

        public BooleanItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> sharedPreferencesItems) {
            super(keyPrefix, sharedPreferences, sharedPreferencesItems);
        }

        @Override
        protected Boolean createEmptyInstance() {
            return false;
        }


        @Override
        protected Boolean parseInstance(String str) {
            // Boolean.valueOf gives true only for "true", ignoring case; any other text reads as
            // false.
            return Boolean.valueOf(str);
        }

        @Override
        protected void putInstance(Editor editor, String key, Boolean item) {
            editor.putBoolean(key, item);
        }
    }


}
