/*
 * Cancels the birthday dialog when its cancel button is pressed. The shown birthday and the stored
 * profile stay as they were.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;

class BirthCancelListener implements View.OnClickListener {
    ShowBirthDialogListener outer;
    AlertDialog dialog;

    BirthCancelListener(ShowBirthDialogListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
