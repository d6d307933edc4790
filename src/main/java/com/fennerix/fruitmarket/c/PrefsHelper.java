/*
 * Stores and reads string values by key in the private CacheFile preferences; a missing key reads
 * back as an empty string.
 */
package com.fennerix.fruitmarket.c;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static void saveString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                "CacheFile", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes to disk before returning; its boolean result is ignored here.
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(
                "CacheFile", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
}
