package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in a named SharedPreferences file. A value is stored with the
 * type it has (String, Integer, Boolean, Float, Long; anything else as its toString()), and read
 * back with the type of the default passed to get, so the default also decides which getter runs.
 * The forms without a file name use the app's default preferences.
 */
public class SpUtils {

    private SpUtils() {
    }

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        putValue(editor, key, value);
        editor.apply();
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        putValue(editor, key, value);
        editor.apply();
    }

    public static void putString(Context context, String fileName, String key, String value) {
        put(context, fileName, key, value);
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        return getValue(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), key, defaultValue);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return getValue(PreferenceManager.getDefaultSharedPreferences(context), key, defaultValue);
    }

    public static Object getParam(Context context, String fileName, String key, Object defaultValue) {
        return get(context, fileName, key, defaultValue);
    }

    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
    }

    private static Object getValue(SharedPreferences preferences, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
