/*
 * Umeng message handler that App registers in onCreate. Notifications always use the library's
 * default style, whatever builder_id the message carries, since the switch has only a default
 * branch. Custom messages are not handled inline: each is wrapped in a MessageClickTask and posted
 * to a new Handler on the calling thread's looper, so tracking and the toast run later.
 */
package com.fennerix.fruitmarket;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 处理push消息-- 监听接收数据
 */
class PushMessageHandler extends UmengMessageHandler {
    final App app;

    PushMessageHandler(App app) {
        this.app = app;
    }
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        switch (msg.builder_id) {
            default:
                // 使用默认通知样式
                return super.getNotification(context, msg);
        }

    }
    /**
     * 处理自定义消息
     */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        new Handler().post(new MessageClickTask(this,msg,context));
    }


}
