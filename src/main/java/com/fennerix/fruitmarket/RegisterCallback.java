/*
 * On Umeng registration, posts a DeviceTokenTask to App.handler; syncDeviceToken then reads the id
 * again from PushAgent instead of using registrationId.
 */
package com.fennerix.fruitmarket;

import com.umeng.message.IUmengRegisterCallback;

/**
 * 推送服务处理
 */
class RegisterCallback implements IUmengRegisterCallback {
    final App app;

    RegisterCallback(App app) {
        this.app = app;
    }

    @Override
    public void onRegistered(String registrationId) {
        // 通过handler处理deviceToken
        app. handler.post(new DeviceTokenTask(this));

    }
}
