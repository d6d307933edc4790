/*
 * Dialog button handler that exits the app: it dismisses the dialog, finishes the owning activity,
 * then calls App.getInstance().finishAll().
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;

import com.fennerix.fruitmarket.App;

class BaseExitDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BaseExitDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        App.getInstance().finishAll();
    }
}
