/*
 * Exports the current sticker view as a PNG in a subfolder of the shared Pictures directory and
 * then opens it in LogoDetailsActivity. onPreExecute hides the grid and captures the view into the
 * bitmap field on the UI thread. doInBackground may rescale that bitmap and then writes it,
 * through MediaStore on Q and later or as a plain file before that, returning its Uri or null.
 * onPostExecute reports the outcome, opens the image and gives the grid back its earlier state.
 */
package app.poster.loader;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lanbenix.adsmodule.AdManager;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.mydesign.LogoDetailsActivity;
import com.solvenor.postermaker.utils.AndroidVersions;
import com.solvenor.postermaker.utils.FileStore;
import com.solvenor.postermaker.utils.UriHelper;
import com.solvenor.postermaker.wiget.LayerListView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.model.PosterSize;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import ui.LoadingDialogBuilder;

public class SaveImageTask extends AsyncTask<String, Integer, Uri> {
    public String fileName;
    public StickerView stickerView;
    public LayerListView layerListView;
    public Toolbar toolbar;
    public Activity activity;
    public AlertDialog progressDialog;
    /**
     * Written in onPreExecute and read in doInBackground; AsyncTask runs the first before the
     * second.
     */
    public Bitmap bitmap;
    public PosterRatio posterRatio;
    public boolean wasEditing;

    /**
     * The ratio is passed in rather than read from a view, and fileName is used exactly as given,
     * with no extension added.
     */
    public SaveImageTask(String fileName, PosterRatio posterRatio, Activity activity) {
        this.activity = activity;
        layerListView = this.activity.findViewById(R.id.layerListView);
        stickerView = (this.activity.findViewById(R.id.stickerView));
        toolbar = (this.activity.findViewById(R.id.toolbar));
        LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(this.activity);
        loadingDialogBuilder.setMessageRes(R.string.saving_file);
        progressDialog = loadingDialogBuilder.create();
        this.fileName = fileName;
        this.posterRatio = posterRatio;
    }


    @Override
    public Uri doInBackground(String... strings) {
        // Only a PosterSize forces exact pixel dimensions, e.g. 1200x628 output from a 720x377
        // capture; other ratios keep the captured size.
        if (posterRatio instanceof PosterSize) {
            bitmap = Bitmap.createScaledBitmap(bitmap, ((PosterSize) posterRatio).getWidth(), ((PosterSize) posterRatio).getHeight(), true);
        }

        if (AndroidVersions.isAtLeastQ()) {
            Uri capturedFileUri = null;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "BannerMaker";
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            // With IS_PENDING set to 1, the new entry stays hidden from other apps until the data
            // is written and the flag is cleared below.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            // insert returns null when no entry can be created, which leads to a null result and
            // the failure toast.
            capturedFileUri = activity.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values);

            // write the image data to the new file
            if (capturedFileUri != null) {
                try {
                    // The stream is closed, and so written out, before the image is published.
                    try (OutputStream imageOut = activity.getContentResolver().openOutputStream(capturedFileUri)) {
                        // PNG is lossless, so the quality argument of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                    }

                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    activity.getContentResolver().update(capturedFileUri, values, null, null);
                    return capturedFileUri;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        } else {
            // Before Q the image goes straight into the public Pictures directory, and the
            // subfolder is created if it is missing.
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File myDir = new File(root, "BannerMaker");
            if (!myDir.exists())
                myDir.mkdirs();
            File captureFile = new File(myDir, fileName);
            try {
                FileStore.getInstance(activity).writeBitmap(captureFile, bitmap);
                // A file Uri is returned here, whereas Q and later return a content Uri.
                return Uri.fromFile(captureFile);

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

    }

    /**
     * Runs when the dialog's button is pressed; the media scan and the launch sit inside the
     * callback passed to showInterstitialAd.
     */
    public final void onOpenConfirmed(Uri capturedFileUri, DialogInterface dialog, int id) {
        AdManager.getInstance().showInterstitialAd(activity, () -> {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, capturedFileUri));
            Intent intent = new Intent(activity, LogoDetailsActivity.class);
            intent.putExtra("key_image_uri", capturedFileUri);
            // The read grant lets the details screen open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        });

    }

    @Override
    public void onPostExecute(Uri capturedFileUri) {
        // Dialogs and launches are skipped once the activity is going away, while the progress
        // dialog and grid are still handled after this block.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (capturedFileUri != null) {
                String intelligenceImagePath = UriHelper.getPath(activity, capturedFileUri);
                // When UriHelper resolves a path, the user sees it and confirms before the ad and
                // launch; when it returns NO_PATH, the scan and launch run at once with no dialog
                // or ad.
                if (!intelligenceImagePath.equals(UriHelper.NO_PATH)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getResources().getString(R.string.save_image_at) + ":\n" + intelligenceImagePath)
                            .setCancelable(false)
                            .setNegativeButton(R.string.ok, (dialog, id) -> onOpenConfirmed(capturedFileUri, dialog, id));
                    builder.create().show();
                } else {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, capturedFileUri));
                    Intent intent = new Intent(activity, LogoDetailsActivity.class);
                    intent.putExtra("key_image_uri", capturedFileUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                }
            } else {
                Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
            }
        }

        if (!activity.isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        stickerView.setShowGrid(wasEditing);
        stickerView.invalidate();
    }

    /**
     * bitmap must be set before doInBackground reads it. onPreExecute captures it on the UI thread.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        stickerView.clearSelection();
        // wasEditing gets isShowGrid() either way. setShowGrid(false) is applied before the capture, and
        // onPostExecute passes the stored value back to setShowGrid().
        if (wasEditing = stickerView.isShowGrid()) {
            stickerView.setShowGrid(false);
            stickerView.invalidate();
        }
        progressDialog.show();
        // Capture the sticker view as a bitmap on the UI thread before saving. Waiting here for a
        // layout pass would block the thread that runs it, so the view is captured as it is.
        bitmap = stickerView.createBitmap();
    }
}
