/*
 * Click handler for the home screen's category option; it opens CategoryActivity from the
 * HomeFragment's activity, with no extras.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.CategoryActivity;

class CategoryClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    CategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), CategoryActivity.class));
    }
}
