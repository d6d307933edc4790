/*
 * Caches a shop row's name, distance and map-icon views on the row's tag.
 */
package com.fennerix.fruitmarket.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SiteViewHolder {
    TextView nameView;
    TextView distanceView;
    ImageView mapIcon;
}
