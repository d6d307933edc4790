/*
 * Click handler for the home screen's site option; it opens PickSiteActivity, the same screen
 * HomeFragment opens when no site id or name is saved.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.PickSiteActivity;

class PickSiteClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    PickSiteClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), PickSiteActivity.class));
    }
}
