/*
 * Runnable that PushMessageHandler posts for each custom push message. When run, it reports the
 * message as clicked to Umeng's UTrack through the application context, then shows msg.custom as a
 * long toast in the supplied context.
 */
package com.fennerix.fruitmarket;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

/**
 * 点击 task
 */
class MessageClickTask implements Runnable {
    final PushMessageHandler messageHandler;
    final UMessage msg;
    final Context context;

    MessageClickTask(PushMessageHandler messageHandler, UMessage msg, Context context) {
        this.messageHandler = messageHandler;
        this.msg = msg;
        this.context = context;
    }

    @Override
    public void run() {
        // 统计消息点击
        UTrack.getInstance(messageHandler.app.getApplicationContext()).trackMsgClick(msg);
        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();


    }
}
