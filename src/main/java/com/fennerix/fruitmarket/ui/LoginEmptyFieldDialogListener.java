/*
 * Click handler for the button of the dialog shown when a login field is empty; its onClick does
 * nothing, so the click only dismisses the dialog, as AlertDialog buttons do.
 */
package com.fennerix.fruitmarket.ui;

import android.content.DialogInterface;

class LoginEmptyFieldDialogListener implements android.content.DialogInterface.OnClickListener {

    final LoginSubmitClickListener owner;

    LoginEmptyFieldDialogListener(LoginSubmitClickListener loginsubmitclicklistener) {
        owner = loginsubmitclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
