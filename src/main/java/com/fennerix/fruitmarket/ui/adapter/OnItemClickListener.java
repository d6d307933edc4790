/*
 * Callback that receives the position of a list row when a control inside that row is clicked;
 * SiteClickListener calls it with the row it was bound to.
 */
package com.fennerix.fruitmarket.ui.adapter;

public interface OnItemClickListener{
    void onItemClick(int pos);
}
