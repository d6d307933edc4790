/*
 * Handles the update prompt's postpone button; it only closes the dialog, so no download starts.
 */
package com.fennerix.fruitmarket.c;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;
    LaterClickListener(UpdateManager manager) {
        this.manager = manager;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
