/*
 * Runs the update download off the UI thread, streaming the manager's URL into download/FENNERIX
 * on external storage, 1 KB per read. After each read it stores a percentage in the manager and
 * posts message 1 to the manager's handler. At end of stream it posts message 2, which triggers
 * the install. The loop also stops when the cancel flag is set, and the progress dialog is
 * dismissed once run reaches its end.
 */
package com.fennerix.fruitmarket.c;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
    final UpdateManager manager;

    DownloadThread(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            // Without mounted storage nothing is downloaded and the thread goes straight to
            // dismissing the dialog.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String sdpath = Environment.getExternalStorageDirectory() + "/";
                manager.savePath = sdpath + "download";
                URL url = new URL(manager.downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // This is -1 when the server sends no length, and then progress is left unchanged.
                int length = conn.getContentLength();

                InputStream is = conn.getInputStream();
                File file = new File(manager.savePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(manager.savePath, "FENNERIX");
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte buf[] = new byte[1024];
                do {
                    int numRead = is.read(buf);
                    // read returns -1 at end of stream, and clamping keeps that from lowering the
                    // byte count.
                    count += Math.max(numRead, 0);
                    if (length > 0) {
                        // Float division avoids integer truncation to 0; for example, 51,200 of
                        // 204,800 bytes gives 25.
                        manager.progress = (int) (((float) count / length) * 100);
                    }

                    manager.handler.sendEmptyMessage(1);
                    // Message 2 is sent only here, at end of stream, and not after a cancel.
                    if (numRead <= 0) {
                        manager.handler.sendEmptyMessage(2);
                        break;
                    }

                    fos.write(buf, 0, numRead);
                } while (!manager.cancelled);

                fos.close();
                is.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        manager.progressDialog.dismiss();
    }
}
