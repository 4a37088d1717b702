package prefs;

import android.content.SharedPreferences;

public class PrefsUtils {
    /** Stores value by its type; a String or null goes in as a string. */
    public static void put(String key, Object value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean b) {
            editor.putBoolean(key, b);
        } else if (value instanceof Integer i) {
            editor.putInt(key, i);
        } else if (value instanceof Long l) {
            editor.putLong(key, l);
        } else if (value instanceof Float f) {
            editor.putFloat(key, f);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
