/*
 * Dismisses the school edit dialog when its negative button is pressed. The school field and the
 * stored profile stay as they were.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.fennerix.fruitmarket.view.EditDialog;

/**
 * Dialog Dismiss Listener
 *
 */
class DialogDismissListener implements View.OnClickListener {
    ShowSchoolDialogListener outer;
    EditDialog dialog;

    DialogDismissListener(ShowSchoolDialogListener outer, EditDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
