/*
 * Wraps the default SharedPreferences in overloads chosen by the type of the default or the value,
 * so a key stored as an int has to be read with an int default, e.g. 0 rather than 0L. Each put
 * commits synchronously before returning, and reading a key stored under another type throws
 * ClassCastException.
 */
package app.settings;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Typed reads and writes of the app's default shared preferences; each getter takes the value to
 * return when the key is not set.
 */
public class PrefsBase {

    public static int getValue(Context ctx, String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key, def);
    }

    public static long getValue(Context ctx, String key, long def) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getLong(key, def);
    }

    public static boolean getValue(Context ctx, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(key, def);
    }

    public static String getValue(Context ctx, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(key, def);
    }

    public static void putValue(Context ctx, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt(key, value).commit();
    }

    public static void putValue(Context ctx, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putLong(key, value).commit();
    }

    public static void putValue(Context ctx, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(key, value).commit();
    }

    public static void putValue(Context ctx, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(key, value).commit();
    }
}
