/*
 * Handles a tap on a cart row's minus button. It lowers the item's count and the fragment's cart
 * count, then updates the navigation badge and the count text. For a checked row it also subtracts
 * one unit price from the shown total. The item is found through CartFragment.getCartItem using
 * the position fixed at construction.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennerix.fruitmarket.ui.NavigationActivity;

class CartDecrementListener implements View.OnClickListener {
    private final CartFragment fragment;
    private final TextView countView;
    private final Button decreaseButton;
    private final int position;
    private final CheckBox checkBox;

    CartDecrementListener(CartFragment fragment, int position, TextView countView, Button decreaseButton, CheckBox checkBox) {
        this.fragment = fragment;
        this.position = position;
        this.countView = countView;
        this.decreaseButton = decreaseButton;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        int count = CartFragment.getCartItem(this.fragment, this.position).item.count - 1;
        CartFragment.getCartItem(this.fragment, this.position).item.count = count;
        this.fragment.cartCount --;
        if (fragment.getActivity() instanceof NavigationActivity)	{
            ((NavigationActivity)fragment.getActivity()).updateCartBadge(fragment.cartCount);
        }
        this.countView.setText("" + count);
        // Disabling at 1 stops the count from reaching 0: from 3 a tap shows 2 and leaves the
        // button on, while from 2 it shows 1 and turns the button off.
        if(count==1){
            decreaseButton.setEnabled(false);
        }else{
            decreaseButton.setEnabled(true);
        }
        if (this.checkBox.isChecked()) {
            // parseFloat throws if sell_price is not numeric.
            this.fragment.totalPrice -= Float.parseFloat(CartFragment.getCartItem(this.fragment, this.position).item.sell_price);
            this.fragment.totalText.setText("总额：" + this.fragment.priceFormat.format(this.fragment.totalPrice) + "元");
        }

    }
}
