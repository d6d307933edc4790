/*
 * Caches a usage row's question and answer views for recycling.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.TextView;

/**
 * 使用说明
 */
class CouponUseinfoViewHolder {
    public TextView askText;
    public TextView answerText;
}
