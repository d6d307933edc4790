/*
 * Click handler for a dialog button that only dismisses the dialog; the stored activity is kept
 * but never read by onClick.
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;

/**
 * Dialog dismiss click listener
 */
class BaseDialogDismissListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BaseDialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     *  Dismiss current dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
