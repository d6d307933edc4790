/*
 * Handles taps on push notifications that carry a custom action by showing the message's custom
 * text as a long toast in the given context.
 */
package com.fennerix.fruitmarket;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 通知点击
 */
class NotificationClickHandler extends UmengNotificationClickHandler {


    final App app;

    NotificationClickHandler(App app) {
        this.app = app;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
    }


}
