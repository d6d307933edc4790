/*
 * Search button handler: if the search field holds any text, even only spaces, it opens
 * GoodsListActivity with source "search" and the text as searchKey; empty text does nothing.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.GoodsListActivity;

class SearchClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(!this.fragment.searchField.getText().toString().isEmpty()) {
            Intent intent = new Intent(this.fragment.getActivity(), GoodsListActivity.class);
            intent.putExtra("source", "search");
            intent.putExtra("searchKey", this.fragment.searchField.getText().toString());
            this.fragment.startActivity(intent);
        }

    }
}
