/*
 * Handles the cancel button of the update progress dialog by closing it and raising the manager's
 * cancelled flag.
 */
package com.fennerix.fruitmarket.c;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    CancelClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // DownloadThread tests this flag after each chunk it writes and leaves its loop once it is
        // set.
        manager.cancelled = true;

    }
}
