/*
 * Holds the title and time views of one message row.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.TextView;

class MessageItemHolder {

    public TextView titleText;
    public TextView timeText;

    MessageItemHolder() {
    }
}
