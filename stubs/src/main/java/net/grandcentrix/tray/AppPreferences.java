package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for tray's AppPreferences (net.grandcentrix.tray, not served by any registry): the
 * app's key-value store, kept on SharedPreferences. Every value is stored as text, so a number
 * put as an int can be read back as a long or a float.
 */
public class AppPreferences {

    private static final String NAME = "tray_app_preferences";

    private final SharedPreferences mPreferences;

    public AppPreferences(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public float getFloat(String key, float defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public boolean clear() {
        return mPreferences.edit().clear().commit();
    }
}
