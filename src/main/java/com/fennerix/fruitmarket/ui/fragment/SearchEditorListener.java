/*
 * Starts the same search as the search button when the editor action is IME_NULL, as sent for the
 * Enter key, and the field is not empty; other editor actions are ignored.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennerix.fruitmarket.ui.GoodsListActivity;

class SearchEditorListener implements TextView.OnEditorActionListener {
    private final HomeFragment fragment;

    SearchEditorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_NULL) {
            if(!fragment.searchField.getText().toString().isEmpty()) {
                Intent intent = new Intent(this.fragment.getActivity(), GoodsListActivity.class);
                intent.putExtra("source", "search");
                intent.putExtra("searchKey", this.fragment.searchField.getText().toString());
                this.fragment.startActivity(intent);
            }

        }
        // Returning false leaves the action unconsumed, so the field's default handling still
        // runs.
        return false;
    }
}
