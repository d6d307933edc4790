/*
 * Shows a new FeedbackTypeDialog on each tap, passing the feedback activity as both constructor
 * arguments, so repeated taps create separate dialogs.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.fennerix.fruitmarket.view.FeedbackTypeDialog;

class FeedbackDialogClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackDialogClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedbackTypeDialog feedbackTypeDialog = new FeedbackTypeDialog(activity, activity);
        feedbackTypeDialog.show();

    }
}
