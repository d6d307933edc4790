// Stand-in for the Baidu map SDK's SDKInitializer: no native map engine to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
