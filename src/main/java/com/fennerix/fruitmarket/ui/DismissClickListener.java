/*
 * Dismisses the dialog it is attached to on any button press. The value of which is ignored, and
 * no other state changes.
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    BaseActivity activity;

    DismissClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
