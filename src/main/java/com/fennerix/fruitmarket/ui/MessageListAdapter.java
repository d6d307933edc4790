/*
 * Feeds MessageActivity's messageContents and messageDates arrays to a list, one row per
 * messageContents entry. Rows are inflated from message_item once and carry a MessageItemHolder as
 * their tag, so a recycled row skips the findViewById lookups.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

class MessageListAdapter extends BaseAdapter {

    private Context context;
    final MessageActivity activity;

    public MessageListAdapter(MessageActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    public int getCount() {
        // messageDates is read with the same positions, so it must be at least as long as
        // messageContents.
        return activity.messageContents.length;
    }

    /**
     * No item objects or stable ids are exposed; the click listener works from positions alone.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        View view1;
        MessageItemHolder messageitemholder;
        view1 = view;
        if (view1 == null)
        {
            // Inflating with a null parent ignores the layout parameters declared on the row's
            // root view.
            view1 = LayoutInflater.from(context).inflate(R.layout.message_item, null);
            messageitemholder = new MessageItemHolder();
            messageitemholder.titleText = (TextView)view1.findViewById(R.id.text_msg_title);
            messageitemholder.timeText = (TextView)view1.findViewById(R.id.text_msg_time);
            view1.setTag(messageitemholder);
        }
        messageitemholder = (MessageItemHolder)view1.getTag();
        messageitemholder.titleText.setText(activity.messageContents[i]);
        messageitemholder.timeText.setText(activity.messageDates[i]);
        return view1;
    }
}
