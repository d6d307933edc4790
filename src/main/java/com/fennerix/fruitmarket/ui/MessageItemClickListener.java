/*
 * Opens MessageInfoActivity for a tapped message row, passing the row's position and the matching
 * messageContents entry as extras.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageActivity activity;

    MessageItemClickListener(MessageActivity messageactivity) {
        activity = messageactivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, MessageInfoActivity.class);
        // msgId is the list position, not an id read from the data; the first row sends msgId 0.
        intent.putExtra("msgId", i);
        intent.putExtra("msgTitle", activity.messageContents[i]);
        activity.startActivity(intent);
    }
}
