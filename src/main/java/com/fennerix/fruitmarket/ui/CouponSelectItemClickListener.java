/*
 * Returns RESULT_OK to the caller on any row tap and closes the screen. The intent carries no
 * extras, so the caller learns only that a row was chosen.
 */
package com.fennerix.fruitmarket.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CouponSelectItemClickListener implements AdapterView.OnItemClickListener {
    final CouponActivity activity;

    CouponSelectItemClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
