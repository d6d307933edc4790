/*
 * Back button handler for the feedback screen that starts NavigationActivity with the Index extra
 * set to TAB_PERSON. The feedback activity itself is not finished.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.config.Constants;

class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens navigation at the TAB_PERSON tab instead of simply going back.
        Intent intent = new Intent(activity, NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_PERSON);
        activity.startActivity(intent);
    }
}
