/*
 * Carries download events from DownloadThread to the looper of the thread that created the
 * manager. Message 1 pushes the stored percentage into the progress bar, message 2 starts the APK
 * install, and other messages are ignored.
 */
package com.fennerix.fruitmarket.c;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final UpdateManager manager;
    ProgressHandler(UpdateManager manager) {
        this.manager = manager;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                manager.progressBar.setProgress(manager.progress);
                break;
            case 2:
                manager.installApk();
                break;
            default:
                break;
        }
    }
}
