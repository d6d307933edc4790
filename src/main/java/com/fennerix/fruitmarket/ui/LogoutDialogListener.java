/*
 * Dialog button handler for a BaseActivity that first dismisses the dialog and then calls the App
 * singleton's finishAll.
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;

import com.fennerix.fruitmarket.App;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    LogoutDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        App.getInstance().finishAll();
    }
}
