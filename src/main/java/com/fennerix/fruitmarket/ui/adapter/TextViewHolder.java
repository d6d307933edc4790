/*
 * Holds the single label view of a text list row so the row can be reused.
 */
package com.fennerix.fruitmarket.ui.adapter;

import android.widget.TextView;

/**
 * 页面列表显示的ViewHolder.
 */
class TextViewHolder {
    TextView label;
}
