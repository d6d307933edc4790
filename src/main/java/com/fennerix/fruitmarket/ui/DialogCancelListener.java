/*
 * Negative-button handler for the promotion dialog built by PromotQueryCallback; it only dismisses
 * the dialog, so no promotion page opens.
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PromotQueryCallback parent;

    DialogCancelListener(PromotQueryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
