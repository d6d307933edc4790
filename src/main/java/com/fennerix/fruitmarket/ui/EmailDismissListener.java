/*
 * Dismisses the email edit dialog when its negative button is pressed. The email field and the
 * stored profile stay as they were.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.fennerix.fruitmarket.view.EditDialog;

class EmailDismissListener implements View.OnClickListener {
    ShowEmailDialogListener outer;
    EditDialog dialog;

    EmailDismissListener(ShowEmailDialogListener outer, EditDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
