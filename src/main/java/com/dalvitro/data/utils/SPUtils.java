/*
 * Static wrappers that open a private SharedPreferences file by name on every call and read or
 * write one key; writes use apply, so they return before the value reaches disk.
 */
package com.dalvitro.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in a named SharedPreferences file.
 */
public class SPUtils {
    /**
     * Private mode lets only this app read the file.
     */
    private static SharedPreferences preferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void saveInfo(Context context, String fileName, String key, String value) {
        preferences(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * Read this value back with getLong; reading it through getStringInfo throws
     * ClassCastException.
     */
    public static void saveInfo(Context context, String fileName, String key, long value) {
        preferences(context, fileName).edit().putLong(key, value).apply();
    }

    /**
     * Returns "" when the key is missing.
     */
    public static String getStringInfo(Context context, String fileName, String key) {
        return preferences(context, fileName).getString(key, "");
    }

    /**
     * Returns 0 when the key is missing.
     */
    public static long getLong(Context context, String fileName, String key) {
        return preferences(context, fileName).getLong(key, 0);
    }

    public static void saveBoolean(Context context, String fileName, String key, boolean value) {
        preferences(context, fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * When the key is absent the caller's defValue comes back, unlike the string and long getters,
     * whose defaults are fixed.
     */
    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return preferences(context, fileName).getBoolean(key, defValue);
    }
}
