/*
 * Holds a category cell's image and caption views so they are not looked up again.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
    public ImageView image;
    public TextView text;
}
