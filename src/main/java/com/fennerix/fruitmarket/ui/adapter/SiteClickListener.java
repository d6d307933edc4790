/*
 * Click handler bound to a single row. On click it passes its stored position to the adapter's
 * listener, so the reported position is the one that was current when the row was bound.
 */
package com.fennerix.fruitmarket.ui.adapter;

import android.view.View;

class SiteClickListener implements View.OnClickListener {
    final SiteListAdapter adapter;
    final int position;

    SiteClickListener(SiteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
