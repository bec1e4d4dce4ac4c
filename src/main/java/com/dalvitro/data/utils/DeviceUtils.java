/*
 * Answers two device questions: whether the screen size class is large or bigger, and what the
 * random id is that is kept in the private "device" preferences file, so the id stays the same
 * until the app data is cleared.
 */
package com.dalvitro.data.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.UUID;

/**
 * Device facts: tablet-sized screen, and an id made once per install and kept in preferences.
 */
public class DeviceUtils {
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Synchronized so that two first calls cannot each make and store a different id.
     */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = preferences.getString("uniqueId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("uniqueId", id).apply();
        }
        return id;
    }
}
