/*
 * Plain holder for one cart row's count, name and price text views, two promotion image views and
 * a thumbnail image; the public fields are set directly by whoever fills it.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.ImageView;
import android.widget.TextView;

class CartItemHolder {

    public TextView countText;
    public TextView nameText;
    public TextView priceText;
    public ImageView promotionImage1;
    public ImageView promotionImage2;
    public ImageView thumbImage;

    CartItemHolder() {
    }
}
