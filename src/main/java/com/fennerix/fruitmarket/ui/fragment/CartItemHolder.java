/*
 * Holds one cart row's state for CartFragment: its position, the CartData behind it and the row's
 * checkbox, all mutable fields set by the constructor.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.widget.CheckBox;

import com.fennerix.fruitmarket.model.response.CartResult.CartData;

class CartItemHolder {
    final CartFragment owner;
    public int position;
    public CartData item;
    public CheckBox checkBox;

    public CartItemHolder(CartFragment owner, int position, CartData item, CheckBox checkBox) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.checkBox = checkBox;
    }
}
