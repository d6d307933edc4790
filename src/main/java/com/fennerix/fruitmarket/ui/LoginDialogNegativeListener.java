package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the register-and-login prompt that AddToCartResponseListener shows; it only
 * closes the dialog and leaves the detail screen as it is.
 */
class LoginDialogNegativeListener implements DialogInterface.OnClickListener {
    /**
     * 所属对象
     */
    final AddToCartResponseListener owner;

    LoginDialogNegativeListener(AddToCartResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
