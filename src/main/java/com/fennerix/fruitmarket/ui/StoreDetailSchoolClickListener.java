/*
 * Saves the shown store's id and name in preferences as SchoolId and SchoolName, then opens
 * NavigationActivity. The detail screen is not finished and stays on the back stack.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.c.PrefsHelper;

class StoreDetailSchoolClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailSchoolClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        PrefsHelper.saveString(activity.getApplicationContext(), "SchoolId", activity.storeId);
        PrefsHelper.saveString(activity.getApplicationContext(), "SchoolName", activity.storeName);

        Intent intent = new Intent(activity, NavigationActivity.class);
        activity.startActivity(intent);
    }

}
