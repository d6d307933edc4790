/*
 * Cancels the gender dialog when its cancel button is pressed. The shown sex and the stored
 * profile stay as they were.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;

class GenderCancelListener implements View.OnClickListener {
    ShowGenderDialogListener outer;
    AlertDialog dialog;

    GenderCancelListener(ShowGenderDialogListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
