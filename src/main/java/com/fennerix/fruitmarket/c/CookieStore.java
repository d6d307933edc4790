/*
 * Keeps a merged set of cookies in memory, keyed by cookie name, and mirrors it as one
 * semicolon-joined string under the key Cookie in the private CookieFile preferences. saveCookies
 * merges a header string into the map and rewrites the stored string, and getCookies reads that
 * string back. clearCookies rebuilds the map from storage, dropping login cookies and blanking
 * user cookies. The map is static and starts empty in each process, so a save before any clear
 * writes only cookies seen since launch.
 */
package com.fennerix.fruitmarket.c;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class CookieStore {

    /**
     * Maps a cookie name to its full name=value text; a later cookie with the same name replaces
     * the earlier one.
     */
    private static Map<String, String> cookieMap = new HashMap<String, String>();
    private static FileLogger logger;

    public static void saveCookies(Context context, String _cookies) {
        if (!StringUtils.isEmpty(_cookies)) {
            // For example "a=1;b=2" yields the entries a -> "a=1" and b -> "b=2".
            String[] cookies = _cookies.split(";");

            for (String cookie : cookies) {
                if (!StringUtils.isEmpty(cookie)) {
                    // The -1 limit keeps a trailing empty value, so "x=" splits into "x" and ""; a
                    // part with no "=" gives one element, the whole part, used as the name.
                    String[] cusCookie = cookie.split("=", -1);

                    // Whichever branch matches, the cookie is stored under its name, so an
                    // iweb_school_id with an empty value still reaches the final put.
                    if (cusCookie[0].equalsIgnoreCase("iweb_shoppingcart_s") ||
                            cusCookie[0].equalsIgnoreCase("iweb_shoppingcart")) {
                        cookieMap.put(cusCookie[0], cookie);
                    } else if (cusCookie[0].equalsIgnoreCase("iweb_school_id")
                            && cusCookie.length > 1 && !StringUtils.isEmpty(cusCookie[1])) {
                        cookieMap.put(cusCookie[0], cookie);
                    } else if (cusCookie[0].equalsIgnoreCase("iweb_school_id_s")
                            && cusCookie.length > 1 && !StringUtils.isEmpty(cusCookie[1])) {
                        cookieMap.put(cusCookie[0], cookie);
                    } else {
                        cookieMap.put(cusCookie[0], cookie);
                    }
                }
            }
        }


        // Walks the whole map, not only the new cookies, so the stored string holds every cookie
        // merged so far; HashMap order is unspecified and each entry ends with ";".
        String cookieStr = "";
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            cookieStr += entry.getValue() + ";";
        }

        SharedPreferences pCache = context.getSharedPreferences(
                "CookieFile", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pCache.edit();
        editor.putString("Cookie", cookieStr);
        // commit writes synchronously and returns false when the write fails.
        if (!editor.commit()) {
            logger.writeLog("保存save cookie 出错");
        }

    }

    /**
     * Returns an empty string when nothing has been saved.
     */
    public static String getCookies(Context context) {
        return context.getSharedPreferences(
                "CookieFile", context.MODE_PRIVATE).getString("Cookie", "");

    }

    public static void clearCookies(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "CookieFile", context.MODE_PRIVATE);
        String _cookies = preferences.getString("Cookie", "");

        Map<String, String> cookies = new HashMap<String, String>();

        if (!StringUtils.isEmpty(_cookies)) {
            String[] cookieArr = _cookies.split(";");
            for (String cookie : cookieArr) {
                // A part containing "login" anywhere, in its name or its value, is dropped.
                if (!StringUtils.isEmpty(cookie)
                        && !cookie.contains("login")) {
                    // A part containing "user" keeps its name but gets the value "deleted";
                    // "username=bob" becomes "username=deleted".
                    if (cookie.contains("user")) {
                        cookies.put(cookie.split("=")[0], cookie.split("=")[0] + "=deleted");
                    } else {
                        cookies.put(cookie.split("=")[0], cookie);
                    }
                }
            }
        }

        String cookieStr = "";
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            cookieStr += entry.getValue() + ";";
        }

        // Replacing the in-memory map makes later saveCookies calls merge on top of the cleared
        // set.
        cookieMap = cookies;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Cookie", cookieStr);
        if (!editor.commit()) {
            logger.writeLog("保存 clear cookie 出错");
        }
    }
}
