/*
 * Handles the result of the art JSON sync for ArtGalleryActivity. On failure it dismisses the
 * progress dialog and shows a non-cancelable error dialog; Try again calls showDownloadDialog for
 * a full new attempt, and cancel finishes the activity. When the data is up to date it dismisses
 * the dialog and starts LoadCategoriesTask. Dialog work goes through runOnUiThread because the
 * sync is started from a background thread.
 */
package com.solvenor.postermaker.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.utils.ArtDownloader;
import com.solvenor.postermaker.utils.BannerDataSync;

public class DownloadCallback implements BannerDataSync.BannerSyncCallback{
    private final AlertDialog dialog;
    private final ArtGalleryActivity activity;

    public DownloadCallback(ArtGalleryActivity activity,AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailed() {
        // Does nothing once the activity is finishing or destroyed, so no error dialog is shown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(()->{
            dialog.dismiss();
        });
        // With a network connection the generic error message is used; without one, the user is
        // asked to connect.
        String msg = ArtDownloader.isNetworkAvailable(activity) ? activity.getString(R.string.something_wrong) : activity.getString(R.string.connect_internet);
        activity.runOnUiThread(()->{
            showErrorDialog(msg);
        });
    }

    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Starts a new loading dialog and a new fetch thread, so each retry gets a fresh
        // DownloadCallback.
        activity.showDownloadDialog();
    }

    private void onExitClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }

    private void showErrorDialog(String msg) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(msg)
                .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
                    onExitClicked(dialogInterface, i);
                })
                .setPositiveButton("Try again", (dialogInterface, i) -> {
                    onRetryClicked(dialogInterface, i);
                }).create()
                .show();
    }

    @Override
    public void onUpToDate() {
        // Only dismisses the progress dialog if the activity is still alive.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(()->{
                dialog.dismiss();
            });
        }
        // Loading categories starts after the sync, and the task shows its own loading dialog.
        activity.new LoadCategoriesTask().execute();
    }
}
