/*
 * Runs an in-app update: a prompt dialog, then, on confirm, a progress dialog and a background
 * download, then installation of the downloaded package. DownloadThread, ProgressHandler and the
 * click listeners read and write its package-private fields directly. The thread sets savePath and
 * progress, the cancel listener sets cancelled, and the handler pushes progress into progressBar.
 * showProgressDialog creates progressBar and progressDialog before the thread that uses them
 * starts.
 */
package com.fennerix.fruitmarket.c;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.fennerix.fruitmarket.R;

import java.io.File;

public class UpdateManager {

    String savePath;
    int progress;
    ProgressBar progressBar;
    Dialog progressDialog;
    boolean cancelled = false;
    /**
     * Bound to the looper of the thread that constructs the manager, where the progress updates
     * and the install then run.
     */
    Handler handler = new ProgressHandler(this);
    private Context context;
    String downloadUrl;

    public UpdateManager(Context context, String url) {
        this.context = context;
        this.downloadUrl = url;
    }

    public void checkUpdate() {
        showUpdateDialog();
    }

    /**
     * Compares a server version code with the installed one; "12" against an installed 11 returns
     * true. The string must be a whole number, or Integer.valueOf throws NumberFormatException.
     */
    static public boolean hasNewVersion(Context context, String version) {
        int ver = getVersionCode(context);

        return Integer.valueOf(version) > ver;
    }

    private static int getVersionCode(Context context) {
        // Falls back to 1 if the package is not found.
        int versionCode = 1;

        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    "com.fennerix.fruitmarket", PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.soft_update_title);
        builder.setMessage(R.string.soft_update_info);

        builder.setPositiveButton(R.string.soft_update_updatebtn, new DownloadClickListener(this));
        builder.setNegativeButton(R.string.soft_update_later, new LaterClickListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    final void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.soft_updating);

        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.softupdate_progress, null);
        // Taken before the download starts so handler messages have a bar to update.
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        builder.setView(view);

        builder.setNegativeButton(R.string.soft_update_cancel, new CancelClickListener(this));
        progressDialog = builder.create();
        progressDialog.show();

        // Started only after the dialog is shown, because the thread dismisses progressDialog when
        // it ends.
        startDownload();
    }

    private void startDownload() {

        Thread downLoadThread = new DownloadThread(this);
        downLoadThread.start();
    }

    final void installApk() {
        File apkfile = new File(savePath, "FENNERIX");
        // Does nothing when the downloaded file is absent.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);

        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");

        context.startActivity(i);
    }
}
