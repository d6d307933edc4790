// Stand-in for Umeng push's PushAgent: registers on this device and keeps the app's message handlers.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled;
    private String registrationId = "";
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void onAppStart() {
    }

    // 注册后在主线程把 deviceToken 交给回调
    public void enable(final IUmengRegisterCallback callback) {
        enabled = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (registrationId.isEmpty()) {
                    // A random local UUID without dashes, not an id issued by the push service as
                    // in the SDK.
                    registrationId = UUID.randomUUID().toString().replace("-", "");
                }
                if (callback != null) {
                    callback.onRegistered(registrationId);
                }
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return !registrationId.isEmpty();
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
