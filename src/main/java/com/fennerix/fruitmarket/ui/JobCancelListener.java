/*
 * Cancels the job dialog when its cancel button is pressed. The shown job and the stored profile
 * stay as they were.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.view.View;

class JobCancelListener implements View.OnClickListener {
    ShowJobDialogListener outer;
    AlertDialog dialog;

    JobCancelListener(ShowJobDialogListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
