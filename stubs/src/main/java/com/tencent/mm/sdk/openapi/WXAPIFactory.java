// Stand-in for the WeChat SDK's WXAPIFactory: WeChat is never installed here, so nothing is shared, paid or handled.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    /** Test hook: when a test sets it, createWXAPI returns it instead of the not-installed stand-in. */
    public static IWXAPI testApi;

    // 不使用 context（可能在 Activity 字段初始化时调用）
    public static IWXAPI createWXAPI(Context context, String appId) {
        if (testApi != null) {
            return testApi;
        }
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always false here, unlike the WeChat SDK, which reports whether WeChat is
                // installed on the device.
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
