package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Confirm button of the register-and-login prompt from AddToCartResponseListener; it closes the
 * dialog and opens the login screen from the goods detail activity.
 */
class LoginDialogPositiveListener implements DialogInterface.OnClickListener {
    /**
     * 所属对象
     */
    final AddToCartResponseListener owner;

    LoginDialogPositiveListener(AddToCartResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(owner.owner.activity, LoginActivity.class);
        // The "from" extra tells LoginActivity which screen started it; the detail screen stays
        // open.
        intent.putExtra("from", "NavigationActivity");
        owner.owner.activity.startActivity(intent);
    }
}
