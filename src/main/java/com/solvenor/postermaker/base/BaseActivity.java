/*
 * Base class for app screens. It chooses which storage permissions to ask for based on the Android
 * version, checks and requests them, reports network state, fixes screen orientation from an
 * intent extra and a user preference, and logs Firebase Analytics events. The permission flow
 * starts in requestStoragePermission, which uses shouldShowStorageRationale to choose between two
 * paths. One path shows a read or write rationale dialog whose OK button calls requestPermissions;
 * the other calls requestPermissions directly. Both paths use the same request code.
 */
package com.solvenor.postermaker.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvenor.postermaker.utils.AndroidVersions;
import com.solvenor.postermaker.utils.AppPreferences;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {
    public static final String EXTRA_LANDSCAPE = "landscape";

    // released in onDestroy
    public CompositeDisposable resourceManager = new CompositeDisposable();

    /**
     * Returns true as soon as shouldShowRequestPermissionRationale reports true for any one
     * required permission, and false if it reports true for none. requestStoragePermission uses
     * this result to decide whether a rationale dialog comes first.
     */
    private boolean shouldShowStorageRationale() {
        String[] requiredPermissions = getRequiredPermissions();

        for (String permission : requiredPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return true;
        }

        return false;
    }

    /**
     * The checks run in order and the first match wins. A version that uses READ_MEDIA_IMAGES asks
     * for only that permission, a read-only version asks for READ_EXTERNAL_STORAGE, and any other
     * version asks for both write and read. The array is never empty.
     */
    public String[] getRequiredPermissions() {
        if (AndroidVersions.usesMediaImagesPermission()) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else if (AndroidVersions.usesReadOnlyStoragePermission()) {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        } else {
            return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showWriteRationale(final int grantRequestCode) {
        // The dialog has only a positive button. The request code is captured by the lambda and
        // passed on to onWriteRationaleConfirmed.
        new AlertDialog.Builder(this).setTitle(R.string.request_permission).setMessage(R.string.rw_external_reason)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    onWriteRationaleConfirmed(grantRequestCode, dialog, which);
                }).create().show();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showReadRationale(final int grantRequestCode) {
        new AlertDialog.Builder(this).setTitle(R.string.request_permission).setMessage(R.string.read_external_reason)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    onReadRationaleConfirmed(grantRequestCode, dialog, which);
                }).create().show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network. Otherwise it returns whether that network
        // is connected.
        return (connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected());
    }

    /**
     * All required permissions must be granted. The loop stops at the first missing one; for
     * example, on the two-permission branch a missing WRITE gives false even if READ is granted.
     */
    public boolean hasPermissions() {
        boolean granted = true;
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isAlwaysPortrait = AppPreferences.getInstance(getApplicationContext()).isAlwaysPortrait();

        // Orientation is only set when the extra is present. Without it, the activity keeps
        // whatever orientation it would otherwise have.
        if (getIntent().hasExtra(EXTRA_LANDSCAPE)) {
            // Landscape needs the extra to equal 1 and the always-portrait preference to be off.
            // For example, an extra of 1 with always-portrait on, or an extra of 0, both give
            // portrait.
            if (getIntent().getIntExtra(EXTRA_LANDSCAPE, 0) == 1 && !isAlwaysPortrait) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The resource manager is released before super.onDestroy runs.
        resourceManager.dispose();
        super.onDestroy();
    }

    /**
     * The dialog and the button index are ignored. Both confirm handlers request the full
     * permission list from getRequiredPermissions.
     */
    public final void onWriteRationaleConfirmed(int grantRequestCode, final DialogInterface dialogInterface, int i) {
        requestPermissions(getRequiredPermissions(), grantRequestCode);
    }

    public final void onReadRationaleConfirmed(int grantRequestCode, final DialogInterface dialogInterface, int i) {
        requestPermissions(getRequiredPermissions(), grantRequestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestStoragePermission(final int grantRequestCode) {
        // When this check is true, a rationale dialog is shown first. The read text is used when
        // usesReadOnlyStoragePermission is true, and the write text in every other case.
        if (shouldShowStorageRationale()) {
            if (AndroidVersions.usesReadOnlyStoragePermission())
                showReadRationale(grantRequestCode);
            else
                showWriteRationale(grantRequestCode);
        } else {
            requestPermissions(getRequiredPermissions(), grantRequestCode);
        }
    }

    /**
     * item_id and item_name are stored under Firebase's standard ITEM_ID and ITEM_NAME keys, and
     * event_name is used as the event name.
     */
    public void logAnalyticsEvent(String item_id, String item_name, String event_name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
        FirebaseAnalytics.getInstance(this).logEvent(event_name, bundle);
    }
}
