/*
 * Handles the update prompt's confirm button: it closes the prompt and asks the manager for the
 * progress dialog, which also starts the download.
 */
package com.fennerix.fruitmarket.c;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener{
    final UpdateManager manager;
    DownloadClickListener(UpdateManager manager) {
        this.manager = manager;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.showProgressDialog();

    }
}
