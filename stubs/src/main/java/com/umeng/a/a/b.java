// Stand-in for Umeng push's device-config helper (obfuscated name kept): the app's version code and name.
package com.umeng.a.a;

import android.content.Context;
import android.content.pm.PackageInfo;

public class b {
    // versionCode
    public static String a(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    // versionName
    public static String b(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
