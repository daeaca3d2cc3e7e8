/*
 * Static helpers over one private-mode SharedPreferences file. Each call fetches the preferences
 * again and writes with apply, so a new value is visible to the next read at once while the disk
 * write finishes in the background.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** The app's settings, in the SharedPreferences file "ConnectPreferences". A missing string reads "0". */
public class Prefs {
    public static final String FILE = "ConnectPreferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, 0);
    }

    public static String getString(Context context, String key) {
        // Because a missing key reads "0", callers cannot tell an unset key from one saved as "0".
        return prefs(context).getString(key, "0");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * get and put are plain aliases of getString and putString, so both pairs of names reach the
     * same keys.
     */
    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static int getInt(Context context, String key) {
        // A missing int reads 0. A key that was saved as a string makes getInt throw
        // ClassCastException.
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        // Every int write is logged with its key and value before it is saved.
        Log.e("Utils1", "Saving:" + key + ":" + value);
        prefs(context).edit().putInt(key, value).apply();
    }

    /** The stored place of a row field: its index in R.array.fields when chosen, or 10, 20, ... 60 when hidden. */
    public static int getFieldSetting(Context context, String key) {
        return getInt(context, key);
    }

    /**
     * saveThumbnail through saveSize all forward to putInt unchanged. Only the caller's choice of
     * key makes them differ.
     */
    public static void saveThumbnail(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void saveLength(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void saveFileExtension(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void saveResolution(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void saveLocation(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void saveSize(Context context, String key, int value) {
        putInt(context, key, value);
    }
}
