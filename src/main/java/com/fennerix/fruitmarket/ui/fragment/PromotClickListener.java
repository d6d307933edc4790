/*
 * Opens the promotion screen with the promotion id that PromotQueryCallback stored on the
 * fragment. Until that callback succeeds, the extra is null.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.ui.PromotActivity;

class PromotClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    PromotClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PromotActivity.class);
        intent.putExtra("promotId", fragment.promotId);
        fragment.startActivity(intent);
    }
}
